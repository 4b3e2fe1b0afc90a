/*
 * Handles the subscription channel lookup for UserDetailActivity and logs both outcomes to the
 * debug log file. Errors are only logged, not shown to the user.
 */
package app.legacy.ui.channel;

import app.account.DebugLog;
import app.callback.AsyncCallback;
import app.endpoints.VideoPrefs;
import app.subscription.SubsChannel;

import jp.co.bravolix.openrecviewapp.legacy.network.FenronorErrorException;
import jp.co.bravolix.openrecviewapp.legacy.ui.user.UserDetailActivity;

public class SubsChannelCallback extends AsyncCallback<SubsChannel> {

    public final UserDetailActivity activity;

    public SubsChannelCallback(UserDetailActivity activity, SubsChannel... placeholders) {
        super(placeholders);

        this.activity = activity;
    }

    @Override
    public void onError(FenronorErrorException error) {
        DebugLog.logFile(UserDetailActivity.TAG, "getSubsChannel error:" + error);
    }

    @Override
    public void onSuccess(SubsChannel result) {
        DebugLog.logFile(UserDetailActivity.TAG, "getSubsChannel data:" + result);
        // A null result changes nothing. Otherwise the channel is stored, and then the membership
        // load starts when VideoPrefs.isAutoPlayEnabled() is true, or member state is refreshed at
        // once when it is false.
        if (result != null) {
            activity.subsInfo = result;
            if (VideoPrefs.isAutoPlayEnabled()) {
                activity.loadSubsMembership();
            } else {
                activity.onMemberStateChanged();
            }
        }
    }
}
