/*
 * Pairs a user with a follow flag. getUser never returns null: when no user is set, it creates an
 * empty User and stores it.
 */
package app.network.cache;

import jp.co.bravolix.openrecviewapp.legacy.network.model.User;

public class UserEntry {
    public boolean follow;
    public User user;

    public User getUser() {
        if (user == null) {
            user = new User();
        }
        return user;
    }

    public UserEntry(boolean follow, User user) {
        this.follow = follow;
        this.user = user;
    }
}
