/*
 * Keeps one shared list of followed items and matches them only by the numeric id that idOf reads
 * from a Game, User, Movie or UserEntry. find scans the list, contains and findUser are built on
 * find, and merge updates a matching entry in place or appends a new one.
 */
package app.network.cache;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import jp.co.bravolix.openrecviewapp.legacy.network.model.Game;
import jp.co.bravolix.openrecviewapp.legacy.network.model.Movie;
import jp.co.bravolix.openrecviewapp.legacy.network.model.User;

public class FollowRegistry {

    public List items = new ArrayList();

    public final boolean contains(Object item) {
        return find(item) != null;
    }

    /**
     * A linear scan that returns the first item whose id equals the argument's. Type is ignored,
     * so a Game and a User that share an id match each other.
     */
    public Object find(Object item) {
        long itemId = idOf(item);
        Iterator it = items.iterator();
        while (it.hasNext()) {
            Object current = (Object) it.next();
            if (idOf(current) == itemId) {
                return current;
            }
        }
        return null;
    }

    public UserEntry findUser(User user) {
        return (UserEntry) getInstance().find(new UserEntry(true, user));
    }

    /**
     * Null or any other type yields 0, so such items all match one another and also match any
     * entry whose id is 0.
     */
    public final long idOf(Object item) {
        if (item != null) {
            if (item instanceof Game) {
                return ((Game) item).getGameId();
            } else if (item instanceof User) {
                return ((User) item).getUserId();
            } else if (item instanceof Movie) {
                return ((Movie) item).getMovieId();
            } else if (item instanceof UserEntry) {
                return ((UserEntry) item).getUser().getUserId();
            }
        }
        return 0L;
    }

    public void merge(UserEntry item) {
        UserEntry current = (UserEntry) find(item);
        if (current != null) {
            current.follow = item.follow;
            current.user = item.getUser();
        } else {
            if (find(item) == null)
                items.add(item);
        }
    }

    public static synchronized FollowRegistry getInstance() {
        if (instance == null) {
            instance = new FollowRegistry();
        }
        return instance;
    }

    public static FollowRegistry instance = null;
}
