/*
 * Lazily created process-wide singleton that reads users from UserCache by id. get and findById
 * run the same lookup, so both return whatever UserCache.getUser gives for that id.
 */
package jp.co.bravolix.openrecviewapp.legacy.network.cache;

import app.network.cache.UserCache;
import jp.co.bravolix.openrecviewapp.legacy.network.model.User;

/**
 * Looks users up in the shared user cache by id; null when the user was never loaded.
 */
public class UserRepository {
    private static UserRepository instance;

    /**
     * Synchronized so that two threads calling this for the first time at once cannot each create
     * an instance.
     */
    public static synchronized UserRepository getInstance() {
        if (instance == null) {
            instance = new UserRepository();
        }
        return instance;
    }

    public User get(long userId) {
        return UserCache.getInstance().getUser(userId);
    }

    public User findById(long userId) {
        return get(userId);
    }
}
