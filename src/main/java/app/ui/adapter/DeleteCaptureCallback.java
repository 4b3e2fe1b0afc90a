/*
 * Finishes a capture delete request. The loading overlay is hidden on both outcomes, and on
 * success the host activity is finished so the deleted capture's screen closes; an error leaves
 * the screen open.
 */
package app.ui.adapter;

import android.app.Activity;

import app.callback.AsyncCallback;
import jp.co.bravolix.openrecviewapp.legacy.network.FenronorErrorException;

public class DeleteCaptureCallback extends AsyncCallback {
    public final CapturePlayContentFragment fragment;

    public DeleteCaptureCallback(CapturePlayContentFragment capturePlayContentFragment, kotlin.Unit... units) {
        super(units);
        this.fragment = capturePlayContentFragment;
    }

    @Override
    public void onError(FenronorErrorException fenronorErrorException) {
        this.fragment.setLoadingVisible(false);
    }

    @Override
    public void onSuccess(Object result) {
        this.fragment.setLoadingVisible(false);
        // A null activity means the fragment is detached, so there is no screen left to close.
        Activity activity = this.fragment.getActivity();
        if (activity != null) {
            activity.finish();
        }
    }
}
