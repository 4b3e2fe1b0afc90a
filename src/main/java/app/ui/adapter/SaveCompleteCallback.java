/*
 * Ends a save request from the capture edit screen. On success it returns RESULT_FIRST_USER (1)
 * and closes the screen.
 */
package app.ui.adapter;

import app.callback.AsyncCallback;

import jp.co.bravolix.openrecviewapp.legacy.network.FenronorErrorException;
import jp.co.bravolix.openrecviewapp.legacy.ui.video.capture.CaptureEditActivity;

public class SaveCompleteCallback extends AsyncCallback {
    public final CaptureEditActivity activity;

    public SaveCompleteCallback(CaptureEditActivity captureEditActivity, kotlin.Unit... unitArr) {
        super(unitArr);
        this.activity = captureEditActivity;
    }

    @Override // app.callback.AsyncCallback
    public void onError(FenronorErrorException fenronorErrorException) {
        // On error the loading indicator is hidden, but no message is shown and the screen stays
        // open.
        CaptureEditActivity.setLoadingVisible(this.activity, false);
    }

    @Override // app.callback.AsyncCallback
    public void onSuccess(Object obj) {
        CaptureEditActivity.setLoadingVisible(this.activity, false);
        this.activity.setResult(1);
        this.activity.finish();
    }
}
