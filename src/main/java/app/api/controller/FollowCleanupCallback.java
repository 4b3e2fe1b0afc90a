/*
 * Completion that clears the once-only mark keyed by the target user's id, so a new follow or
 * unfollow for that user can start.
 */
package app.api.controller;

import app.account.ViewUtil;
import app.callback.Completion;

import jp.co.bravolix.openrecviewapp.legacy.network.model.User;

public class FollowCleanupCallback implements Completion {

    public final User targetUser;

    public FollowCleanupCallback(FollowController controller, User targetUser) {
        this.targetUser = targetUser;
    }

    @Override
    public void complete() {
        ViewUtil.resetOnce(String.valueOf(targetUser.getUserId()));
    }
}
