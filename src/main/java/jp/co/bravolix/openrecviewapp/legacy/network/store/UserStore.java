/*
 * Lazily created singleton that passes users to UserCache.cacheUser. Callers use the returned user
 * instead of the parsed one.
 */
package jp.co.bravolix.openrecviewapp.legacy.network.store;

import app.network.cache.UserCache;
import jp.co.bravolix.openrecviewapp.legacy.network.model.User;

/**
 * Turns parsed users into the shared cached instance per user id.
 */
public class UserStore {
    private static UserStore instance;

    public static synchronized UserStore getInstance() {
        if (instance == null) {
            instance = new UserStore();
        }
        return instance;
    }

    /**
     * Returns whatever cacheUser returns, which may be an earlier cached object rather than the
     * argument.
     */
    public User convert(User user) {
        return UserCache.getInstance().cacheUser(user);
    }
}
