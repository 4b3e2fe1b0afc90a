/*
 * Forwards every check change on a switch to updatePublicControls. The new checked state is
 * ignored, so the screen recomputes its controls from its own fields.
 */
package app.ui.adapter;

import android.widget.CompoundButton;

import jp.co.bravolix.openrecviewapp.legacy.ui.video.capture.CaptureEditActivity;

public final class ShareCheckListener implements CompoundButton.OnCheckedChangeListener {
    public final CaptureEditActivity activity;

    public ShareCheckListener(CaptureEditActivity captureEditActivity) {
        this.activity = captureEditActivity;
    }

    @Override // android.widget.CompoundButton.OnCheckedChangeListener
    public final void onCheckedChanged(CompoundButton compoundButton, boolean z) {
        this.activity.updatePublicControls();
    }
}
