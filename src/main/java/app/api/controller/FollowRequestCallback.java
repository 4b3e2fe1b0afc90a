/*
 * Callback for follow and unfollow requests. On success it stores isFollowing on the target user,
 * merges a matching UserEntry into FollowRegistry and notifies the listener. On error it passes
 * the resolved message to the host activity.
 */
package app.api.controller;

import app.base.BaseActivity;
import app.callback.AsyncCallback;
import app.network.cache.FollowRegistry;
import app.network.cache.UserEntry;

import jp.co.bravolix.openrecviewapp.legacy.network.FenronorErrorException;
import jp.co.bravolix.openrecviewapp.legacy.network.model.User;
import jp.co.bravolix.openrecviewapp.legacy.network.model.UserV5ListItem;

public class FollowRequestCallback extends AsyncCallback {

    public final FollowController followController;
    public final User targetUser;
    public final boolean isFollowing;
    public final FollowController.FollowListener listener;

    public FollowRequestCallback(FollowController controller, UserV5ListItem[] instance, User targetUser, boolean isFollowing, FollowController.FollowListener listener) {
        super(instance);

        this.followController = controller;
        this.targetUser = targetUser;
        this.isFollowing = isFollowing;
        this.listener = listener;
    }

    @Override
    public void onError(FenronorErrorException error) {

        // The host activity must be a BaseActivity, or the cast below throws ClassCastException.
        String message = error.resolveMessage();

        ((BaseActivity) followController.getHostActivity()).onTitleChanged(message);
    }

    @Override
    public void onSuccess(Object in) {
        UserV5ListItem items = (UserV5ListItem) in;

        targetUser.setFollow(isFollowing);

        UserEntry entry = new UserEntry(isFollowing, targetUser);

        FollowRegistry.getInstance().merge(entry);

        // listener must be non-null; it is called after the registry merge, so it sees the updated
        // cache.
        listener.onFollowChanged(targetUser);
    }
}
