/*
 * Handles a report result with SpamItem params passed to AsyncCallback, and either result hides
 * the loading view and resets the "press_api" key through ViewUtil.resetOnce. An error is passed
 * to the activity's showError. Success shows the report-done message, and its dialog listener
 * sends a back press to the activity.
 */
package e.a.a.a.c.a.a.report;

import app.legacy.observer.CoroutineUtils;
import app.callback.AsyncCallback;
import app.account.ViewUtil;

import jp.co.bravolix.openrecviewapp.R;
import jp.co.bravolix.openrecviewapp.legacy.network.FenronorErrorException;
import jp.co.bravolix.openrecviewapp.legacy.network.model.SpamItem;
import jp.co.bravolix.openrecviewapp.legacy.ui.video.report.ReportActivity;

/** 投稿 通報 */
public class ReportSpamRetryCallback extends AsyncCallback<SpamItem> {
    public final ReportActivity activity;

    public ReportSpamRetryCallback(ReportActivity activity, SpamItem... params) {
        super(params);
        this.activity = activity;
    }

    @Override
    public void onError(FenronorErrorException e) {
        ReportActivity.setLoadingVisibility(activity, false);
        ViewUtil.resetOnce("press_api");
        activity.showError(e);
    }

    @Override
    public void onSuccess(SpamItem response) {
        // 完了ダイアログを表示
        ReportActivity.setLoadingVisibility(activity, false);
        ViewUtil.resetOnce("press_api");
        CoroutineUtils.showMessageDialog(activity, R.string.message_report_done, new ReportFailedDialogListener(this));
    }
}
