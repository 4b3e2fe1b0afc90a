/*
 * Page of users whose entries are swapped for the shared cached instances after parsing.
 */
package jp.co.bravolix.openrecviewapp.legacy.network.model;

import java.util.ArrayList;
import java.util.List;

import app.network.cache.UserCache;

/**
 * A page of blocked users.
 */
public class BlacklistUserListItem extends ListItem<User> {

    /**
     * Replaces every user with the cached instance, so later updates share it.
     */
    @Override
    public void updateItems() {
        // Uses the items field inherited from ListItem. A null or empty list is left exactly as it
        // is.
        if (items == null || items.isEmpty()) {
            return;
        }
        List<User> cached = new ArrayList<>();
        for (User user : items) {
            if (user != null) {
                // cacheUser returns the instance to keep, which may differ from the parsed object.
                // Null users are dropped, so three entries with one null become two.
                cached.add(UserCache.getInstance().cacheUser(user));
            }
        }
        // The field is replaced with a new list rather than edited, so any list obtained earlier
        // keeps the old objects.
        items = cached;
    }
}
