/*
 * Copies a parsed follow list into the FollowRegistry cache, marking each user as followed and
 * skipping entries the registry already contains. Mode 1 clears the cache first, so the list
 * replaces it instead of extending it.
 */
package app.api.controller;

import android.os.Bundle;

import app.callback.ResultTransformer;
import app.network.cache.FollowRegistry;
import app.network.cache.UserEntry;

import java.util.List;

import jp.co.bravolix.openrecviewapp.legacy.network.model.FollowItem;
import jp.co.bravolix.openrecviewapp.legacy.network.model.FollowListItem;
import jp.co.bravolix.openrecviewapp.legacy.network.model.ListItem;
import jp.co.bravolix.openrecviewapp.legacy.network.model.User;

public class FollowListParser implements ResultTransformer {

    public final int mode;

    public FollowListParser(FollowController controller, int mode) {
        this.mode = mode;
    }

    @Override
    public Object transform(Object in, Bundle extra) {
        ListItem item = (FollowListItem) in;
        if (item != null) {

            // Any other mode keeps the existing entries and only adds new ones.
            if (mode == 1) {
                FollowRegistry.getInstance().items.clear();
            }

            for (FollowItem follow : (List<FollowItem>) item.getItems()) {

                User targetUser = follow.getUser().toUser();

                // The flag is forced to true for every listed user before caching.
                targetUser.setFollow(true);

                UserEntry entry =
                        new UserEntry(follow.isPushEnabled(),
                                targetUser
                        );

                FollowRegistry registry = FollowRegistry.getInstance();
                // contains() keeps a user from being added twice when it comes back in another
                // response.
                if (!registry.contains(entry)) {
                    registry.items.add(entry);
                }
            }
        }
        return item;
    }

}
