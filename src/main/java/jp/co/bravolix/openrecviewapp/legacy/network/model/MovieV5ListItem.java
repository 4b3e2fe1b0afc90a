/*
 * List of MovieV5Item entries parsed from a JSON array with Gson, which toMovies can turn into
 * Movie objects; updateItems is overridden to do nothing.
 */
package jp.co.bravolix.openrecviewapp.legacy.network.model;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

public class MovieV5ListItem extends ListItem<MovieV5Item> {
    @Override
    public void setItems(Gson gson, String data) {
        super.setItems((List<MovieV5Item>)gson.fromJson(data, new TypeToken<ArrayList<MovieV5Item>>(){}.getType()));
    }

    public ArrayList<Movie> toMovies() {
        final ArrayList<Movie> mMovies = new ArrayList<>();
        // A null list yields an empty result; otherwise there is one Movie per entry, in item
        // order.
        if (getItems() != null) {
            for (MovieV5Item item : getItems()) {
                mMovies.add(item.toMovie());
            }
        }
        return mMovies;
    }

    @Override
    public void updateItems() {
    }
}
