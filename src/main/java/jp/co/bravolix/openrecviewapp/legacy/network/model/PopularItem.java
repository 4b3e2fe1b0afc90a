/*
 * Groups five popular lists, for users, games, live movies, movies and archives, each in its own
 * ListItem. Getters create an empty ListItem when a field is null, so callers never get null back,
 * and setters replace a list as a whole. updateItems rebuilds each non-empty list: users through
 * UserStore, games through GameStore and the three movie lists through MovieStore.collect.
 */
package jp.co.bravolix.openrecviewapp.legacy.network.model;

import java.util.ArrayList;
import java.util.List;

import jp.co.bravolix.openrecviewapp.legacy.network.store.GameStore;
import jp.co.bravolix.openrecviewapp.legacy.network.store.MovieStore;
import jp.co.bravolix.openrecviewapp.legacy.network.store.UserStore;

public class PopularItem extends Item {
    private ListItem<User> user;
    private ListItem<Game> game;
    private ListItem<Movie> live;
    private ListItem<Movie> movie;
    private ListItem<Movie> archive;

    public ListItem<User> getUser() {
        // The created ListItem is stored, so later changes made through it stay in this object.
        if (user == null) {
            user = new ListItem<>();
        }
        return user;
    }

    public void setUser(ListItem<User> user) {
        this.user = user;
    }

    public ListItem<Game> getGame() {
        if (game == null) {
            game = new ListItem<>();
        }
        return game;
    }

    public void setGame(ListItem<Game> game) {
        this.game = game;
    }

    public ListItem<Movie> getLive() {
        if (live == null) {
            live = new ListItem<>();
        }
        return live;
    }

    public void setLive(ListItem<Movie> live) {
        this.live = live;
    }

    public ListItem<Movie> getMovie() {
        if (movie == null) {
            movie = new ListItem<>();
        }
        return movie;
    }

    public void setMovie(ListItem<Movie> movie) {
        this.movie = movie;
    }

    public ListItem<Movie> getArchive() {
        if (archive == null) {
            archive = new ListItem<>();
        }
        return archive;
    }

    public void setArchive(ListItem<Movie> archive) {
        this.archive = archive;
    }

    public void updateItems() {
        // Reads the field directly so that unset lists are not created here; this assumes
        // user.getItems() is non-null, or size() would throw.
        if (user != null && user.getItems().size() > 0) {
            List<User> users = new ArrayList<>();
            for (User item : user.getItems()) {
                // Inside the loop the variable user shadows the field; after the loop, user again
                // names the field, which then receives the converted list.
                User user = UserStore.getInstance().convert(item);
                users.add(user);
            }
            user.setItems(users);
        }

        if (game != null && game.getItems().size() > 0) {
            List<Game> games = new ArrayList<>();
            for (Game item : game.getItems()) {
                Game game = GameStore.getInstance().convert(item);
                games.add(game);
            }
            game.setItems(games);
        }

        // Movie lists go through collect with the target list, so collect decides what is appended
        // for each source item instead of a one-to-one convert.
        if (movie != null && movie.getItems().size() > 0) {
            List<Movie> movies = new ArrayList<>();
            for (Movie item : movie.getItems()) {
                MovieStore.collect(movies, item);
            }
            movie.setItems(movies);
        }

        // Live and archive follow the same steps as movie; each list is rebuilt on its own, so an
        // empty one does not affect the others.
        if (live != null && live.getItems().size() > 0) {
            List<Movie> movies = new ArrayList<>();
            for (Movie item : live.getItems()) {
                MovieStore.collect(movies, item);
            }
            live.setItems(movies);
        }

        if (archive != null && archive.getItems().size() > 0) {
            List<Movie> movies = new ArrayList<>();
            for (Movie item : archive.getItems()) {
                MovieStore.collect(movies, item);
            }
            archive.setItems(movies);
        }
    }
}
