/*
 * Acts on the choice made in the capture option sheet that CapturePlayContentFragment builds,
 * where 0 is share, 1 is edit and 2 is delete. Share logs a capture_share event and then shares
 * the capture's share text. Edit opens the edit screen and slides the public panel away. Delete
 * asks for confirmation before sending the delete request, and DeleteCaptureCallback handles the
 * reply. Any other value does nothing.
 */
package app.ui.adapter;

import android.content.DialogInterface;
import android.os.Bundle;

import app.account.AnalyticsUtil;
import app.api.controller.CaptureController;
import app.bridge.ResultListener;
import app.legacy.observer.CoroutineUtils;
import app.share.kit.ToastUtil;

import jp.co.bravolix.openrecviewapp.R;
import jp.co.bravolix.openrecviewapp.legacy.network.model.CaptureItem;
import jp.co.bravolix.openrecviewapp.legacy.ui.video.capture.CaptureEditActivity;

public class CaptureOptionClickListener implements DialogInterface.OnClickListener {
    /**
     * The fragment is read when a choice is made, so the capture and controller used are the ones
     * current at that moment.
     */
    public final CapturePlayContentFragment fragment;

    public CaptureOptionClickListener(CapturePlayContentFragment capturePlayContentFragment) {
        this.fragment = capturePlayContentFragment;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int which) {
        if (which != 0) {
            if (which != 1) {
                if (which == 2) {
                    CoroutineUtils.showConfirmDialog(this.fragment.getActivity(), R.string.message_confirm_delete_capture, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int button) {
                            // The capture is read again when the user confirms; if it is null by
                            // then, nothing is sent.
                            CapturePlayContentFragment capturePlayContentFragment = CaptureOptionClickListener.this.fragment;
                            CaptureItem captureItem = capturePlayContentFragment.captureItem;
                            if (captureItem != null) {
                                // The loading overlay blocks touches until DeleteCaptureCallback
                                // hides it on either outcome.
                                capturePlayContentFragment.setLoadingVisible(true);
                                CaptureController captureController = capturePlayContentFragment.captureActionPresenter;
                                String id = captureItem.getCapture().getId();
                                ResultListener resultListener = captureController.createListener(new DeleteCaptureCallback(capturePlayContentFragment));
                                captureController.captureService.getValue().deleteCapture(id, resultListener);
                            }
                        }
                    }, null);
                    return;
                }
                return;
            }
            // Edit dereferences captureItem directly, because the fragment opens the sheet only
            // when a capture is set.
            CaptureEditActivity.start(this.fragment.getActivity(), this.fragment.captureItem.getCapture().getId());
            this.fragment.setPublicPanelVisible(false);
            return;
        }
        Bundle bundle = new Bundle();
        bundle.putString("sns", "others");
        bundle.putString("when", "viewing");
        AnalyticsUtil.sendEvent("capture_share", bundle);
        ToastUtil.shareText(this.fragment.captureItem.getCapture().getShareText());
    }
}
