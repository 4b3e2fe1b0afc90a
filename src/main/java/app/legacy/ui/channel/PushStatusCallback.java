/*
 * Receives the follow item for a user page and stores on UserDetailActivity whether push
 * notifications are on, then asks the activity to refresh member state. Errors are shown by the
 * activity and leave the flag unchanged.
 */
package app.legacy.ui.channel;

import app.callback.AsyncCallback;

import jp.co.bravolix.openrecviewapp.legacy.network.FenronorErrorException;
import jp.co.bravolix.openrecviewapp.legacy.network.model.FollowListItem;
import jp.co.bravolix.openrecviewapp.legacy.ui.user.UserDetailActivity;

public class PushStatusCallback extends AsyncCallback<FollowListItem> {

    public final UserDetailActivity activity;

    public PushStatusCallback(UserDetailActivity activity, FollowListItem... placeholders) {
        super(placeholders);

        this.activity = activity;
    }

    @Override
    public void onError(FenronorErrorException error) {
        activity.showError(error);
    }

    @Override
    public void onSuccess(FollowListItem result) {
        // A missing first item counts as notifications off.
        activity.isFollowNotified = result.getFirstItem() != null &&
                result.getFirstItem().isPushEnabled();
        activity.onMemberStateChanged();
    }
}
