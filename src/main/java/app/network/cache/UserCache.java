/*
 * A shared map of users by id that keeps one instance for each id and looks up the current user by
 * the id read from VideoPrefs.
 */
package app.network.cache;

import java.util.HashMap;

import app.endpoints.VideoPrefs;

import jp.co.bravolix.openrecviewapp.legacy.network.model.User;

public class UserCache {

    public HashMap<Long, User> usersById = new HashMap<Long, User>();

    public User getUser(long userId) {
        return usersById.get(userId);
    }

    /**
     * Returns null when that id has not been cached.
     */
    public User getCurrentUser() {
        return getUser(VideoPrefs.getUserIdLong());
    }

    /**
     * A null user returns null. Otherwise the first user cached for an id is kept and later ones
     * are copied into it, so every caller shares that instance.
     */
    public User cacheUser(User user) {
        if (user == null) {
            return null;
        }
        User currentUser = getUser(user.getUserId());
        if (currentUser == null) {
            currentUser = user;
            usersById.put(user.getUserId(), user);
        } else {
            currentUser.copy(user);
        }
        return currentUser;
    }

    public static synchronized UserCache getInstance() {
        if (instance == null) {
            instance = new UserCache();
        }
        return instance;
    }

    public static UserCache instance = null;
}
