/*
 * Passes any button click on a dialog to VideoPlayerActivity.handleChargeDialogClick with the
 * charge view's activity; which button was pressed is ignored.
 */
package app.ui.video.overlay;

import android.content.DialogInterface;

import jp.co.bravolix.openrecviewapp.legacy.ui.video.VideoPlayerActivity;
import jp.co.bravolix.openrecviewapp.legacy.ui.video.bottomsheet.YellChargeView;

public class VideoPlayerDialogListener implements DialogInterface.OnClickListener {
    public final YellChargeView view;

    public VideoPlayerDialogListener(YellChargeView yellChargeView) {
        this.view = yellChargeView;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public void onClick(DialogInterface dialogInterface, int i) {
        VideoPlayerActivity.handleChargeDialogClick(this.view.getActivity());
    }
}
