/*
 * Post-processes one page of a user list. Items are always refreshed; when syncAll is set, each
 * user is also marked followed in UserCache and added to the shared FollowRegistry. Page 1 clears
 * the registry first so a full re-sync starts empty, while later pages only append.
 */
package app.api.controller;

import android.os.Bundle;

import app.network.cache.FollowRegistry;
import app.network.cache.UserCache;
import app.network.cache.UserEntry;
import app.callback.ResultTransformer;

import jp.co.bravolix.openrecviewapp.legacy.network.model.User;
import jp.co.bravolix.openrecviewapp.legacy.network.model.UserListItem;

public class UserListUpdater implements ResultTransformer {
    /**
     * When false, only updateItems() runs and neither cache nor registry is touched.
     */
    public final boolean syncAll;
    public final long page;

    public UserListUpdater(FollowController controller, boolean syncAll, long page) {
        this.syncAll = syncAll;
        this.page = page;
    }

    @Override
    public Object transform(Object item, Bundle params) {
        UserListItem userList = (UserListItem) item;
        if (userList != null) {
            userList.updateItems();
            if (syncAll) {
                // E.g. loading pages 1, 2, 3 in order leaves the registry holding the users of all
                // three; loading page 1 again wipes them first.
                if (page == 1) {
                    FollowRegistry.getInstance().items.clear();
                }

                for (User user : userList.getItems()) {
                    // Only users already in UserCache get the flag; the others are still added to
                    // the registry.
                    User cachedUser = UserCache.getInstance().getUser(user.getUserId());
                    if (cachedUser != null) {
                        cachedUser.setFollow(true);
                    }

                    UserEntry entry = new UserEntry(true, user);
                    FollowRegistry registry = FollowRegistry.getInstance();
                    // contains() keeps one entry per user when a user appears on two pages or is
                    // already registered.
                    if (!registry.contains(entry)) {
                        registry.items.add(entry);
                    }
                }
            }
        }

        return userList;
    }
}
