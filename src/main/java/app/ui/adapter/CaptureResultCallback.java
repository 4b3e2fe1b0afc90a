/*
 * Handles the outcome of saving a capture from the edit screen. Both paths hide the loading
 * indicator first. On success, the returned capture and the share switch state go back to the
 * caller with RESULT_OK, and the activity closes. On error, the screen stays open and shows the
 * error.
 */
package app.ui.adapter;

import android.content.Intent;

import app.account.AccountFlags;
import app.callback.AsyncCallback;

import jp.co.bravolix.openrecviewapp.legacy.network.FenronorErrorException;
import jp.co.bravolix.openrecviewapp.legacy.network.model.CaptureDataItem;
import jp.co.bravolix.openrecviewapp.legacy.network.model.CaptureItem;
import jp.co.bravolix.openrecviewapp.legacy.ui.video.capture.CaptureEditActivity;

public class CaptureResultCallback extends AsyncCallback {
    public final CaptureEditActivity activity;

    public CaptureResultCallback(CaptureEditActivity captureEditActivity, CaptureItem... captureItemArr) {
        super(captureItemArr);
        this.activity = captureEditActivity;
    }

    @Override // app.callback.AsyncCallback
    public void onError(FenronorErrorException fenronorErrorException) {
        CaptureEditActivity.setLoadingVisible(this.activity, false);
        this.activity.showError(fenronorErrorException);
    }

    @Override // app.callback.AsyncCallback
    public void onSuccess(Object obj) {
        CaptureItem captureItem = (CaptureItem) obj;
        CaptureEditActivity.setLoadingVisible(this.activity, false);
        Intent intent = new Intent();
        CaptureDataItem capture = captureItem.getCapture();
        if (capture.isPublic()) {
            // Only a public capture sets the global flag; a private one leaves it as it was.
            AccountFlags.enabled = true;
        }
        intent.putExtra("extra_capture_data", capture);
        intent.putExtra("extra_share_twitter", this.activity.twitterSwitch.isChecked());
        // -1 is Activity.RESULT_OK; the caller gets the capture and the share flag through the two
        // extras.
        this.activity.setResult(-1, intent);
        this.activity.finish();
    }
}
