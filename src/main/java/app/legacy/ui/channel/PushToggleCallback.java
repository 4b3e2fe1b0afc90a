/*
 * Completes a push notification toggle for UserDetailActivity. Errors are shown through the
 * activity; on success it records the new state and refreshes member state.
 */
package app.legacy.ui.channel;

import app.callback.AsyncCallback;

import jp.co.bravolix.openrecviewapp.legacy.network.FenronorErrorException;
import jp.co.bravolix.openrecviewapp.legacy.network.model.FollowListItem;
import jp.co.bravolix.openrecviewapp.legacy.ui.user.UserDetailActivity;

public class PushToggleCallback extends AsyncCallback<FollowListItem> {

    public final UserDetailActivity activity;
    public final boolean enabled;

    public PushToggleCallback(UserDetailActivity activity, FollowListItem[] placeholders,
                              boolean enabled) {
        super(placeholders);

        this.activity = activity;
        this.enabled = enabled;
    }

    @Override
    public void onError(FenronorErrorException error) {
        activity.showError(error);
    }

    @Override
    public void onSuccess(FollowListItem result) {
        // The stored flag is the value requested at construction, not one read from the response,
        // and it stays unchanged after an error.
        activity.isFollowNotified = enabled;
        activity.onMemberStateChanged();
    }
}
