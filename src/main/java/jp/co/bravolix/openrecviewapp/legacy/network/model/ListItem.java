/*
 * Generic holder for a parsed list of T. getItems lazily replaces a null list with an empty one.
 * The Gson overload of setItems works out the element type from the subclass's declared type
 * argument. getFirstItem returns the head of the list or a fallback.
 */
package jp.co.bravolix.openrecviewapp.legacy.network.model;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class ListItem<T> extends BaseListItem {

    /**
     * Public and possibly null. Subclasses such as LeagueRankingListItem read it directly,
     * bypassing the lazy creation in getItems.
     */
    public List<T> items;

    public List<T> getItems() {
        if(items == null) items = new ArrayList<T>();
        return items;
    }

    public void setItems(List<T> items) {
        this.items = items;
    }

    public void setItems(Gson gson, String result) {
        // T is erased at runtime, so this token alone only describes ArrayList<T>. It is kept when
        // the loop finds no concrete argument, for example on a raw ListItem instance, where the
        // loop never runs.
        Type type = new TypeToken<ArrayList<T>>(){}.getType();
        // Climbs from the runtime class up to ListItem and takes the first superclass whose first
        // type argument is a concrete Class. For example, ModeratorListItem extends
        // ListItem<ModeratorItem>, which yields ArrayList<ModeratorItem>.
        for (Class<?> c = getClass(); c != ListItem.class; c = c.getSuperclass()) {
            Type s = c.getGenericSuperclass();
            if (s instanceof ParameterizedType && ((ParameterizedType) s).getActualTypeArguments()[0] instanceof Class) {
                type = TypeToken.getParameterized(ArrayList.class, ((ParameterizedType) s).getActualTypeArguments()[0]).getType();
                break;
            }
        }
        this.setItems(gson.fromJson(result, type));
    }

    // Returns the first item, or a new instance of the given type when the list is empty.
    public T getFirstItem(Class<T> type) {
        if (this.getItems().size() > 0) {
            return this.getItems().get(0);
        } else {
            if (type != null) {
                try {
                    // Needs an accessible no-arg constructor. Any failure is swallowed and the
                    // method falls through to null.
                    return type.newInstance();
                } catch (Exception ignored) {
                }
            }
            return null;
        }
    }

    /**
     * Without a type, an empty list yields null.
     */
    public T getFirstItem() {
        return getFirstItem(null);
    }
}
