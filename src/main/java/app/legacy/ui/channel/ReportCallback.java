/*
 * Finishes a user report request for UserDetailActivity: errors are shown through the activity,
 * and success shows the report-done message.
 */
package app.legacy.ui.channel;

import app.callback.AsyncCallback;

import jp.co.bravolix.openrecviewapp.R;
import jp.co.bravolix.openrecviewapp.legacy.network.FenronorErrorException;
import jp.co.bravolix.openrecviewapp.legacy.network.model.SpamItem;
import jp.co.bravolix.openrecviewapp.legacy.ui.user.UserDetailActivity;

public class ReportCallback extends AsyncCallback<SpamItem> {

    public final UserDetailActivity activity;

    public ReportCallback(UserDetailActivity activity, SpamItem... placeholders) {
        super(placeholders);

        this.activity = activity;
    }

    @Override
    public void onError(FenronorErrorException error) {
        activity.showError(error);
    }

    @Override
    public void onSuccess(SpamItem result) {
        // The response body is not read, so every successful reply gives the same message.
        activity.showMessageRes(R.string.message_report_done);
    }
}
