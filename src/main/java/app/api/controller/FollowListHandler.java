/*
 * Transforms the follow lookup for one user by updating the shared FollowRegistry, then returns
 * the response object itself. When the list has a first item, a new entry for the user is merged
 * with its follow field taken from isPushEnabled(). When there is no first item, any entry already
 * registered for that user gets follow set false, both on the entry and on its User.
 */
package app.api.controller;

import android.os.Bundle;

import app.network.cache.FollowRegistry;
import app.network.cache.UserEntry;
import app.callback.ResultTransformer;

import jp.co.bravolix.openrecviewapp.legacy.network.model.FollowItem;
import jp.co.bravolix.openrecviewapp.legacy.network.model.FollowListItem;
import jp.co.bravolix.openrecviewapp.legacy.network.model.User;

public class FollowListHandler implements ResultTransformer {
    public final User targetUser;

    public FollowListHandler(FollowController c, User user) {
        this.targetUser = user;
    }

    @Override
    public Object transform(Object item, Bundle params) {
        // A null response skips every registry update and is returned as null.
        if ((FollowListItem) item != null) {
            UserEntry targetEntry = new UserEntry(true, targetUser);
            UserEntry existing = (UserEntry) FollowRegistry.getInstance().find(targetEntry);
            FollowItem followItem = (FollowItem) ((FollowListItem) item).getFirstItem();

            if (followItem != null) {
                targetEntry.follow = followItem.isPushEnabled();
                FollowRegistry.getInstance().merge(targetEntry);
            } else {
                if (existing != null) {
                    existing.follow = false;
                    existing.getUser().setFollow(false);
                }
            }
        }
        return item;
    }
}
