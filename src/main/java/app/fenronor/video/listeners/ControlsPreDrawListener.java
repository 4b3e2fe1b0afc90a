/*
 * One-shot pre-draw hook that hides the controller's comment layout just before the next draw,
 * then unregisters itself so that later frames are unaffected.
 */
package app.fenronor.video.listeners;

import android.view.View;
import android.view.ViewTreeObserver;

import jp.co.bravolix.openrecviewapp.legacy.ui.video.VideoControllerView;

public class ControlsPreDrawListener implements ViewTreeObserver.OnPreDrawListener {
    public final VideoControllerView controlsView;

    public ControlsPreDrawListener(VideoControllerView controlsView) {
        this.controlsView = controlsView;
    }

    @Override
    public boolean onPreDraw() {
        controlsView.commentLayout.setVisibility(View.GONE);
        controlsView.commentLayout.getViewTreeObserver().removeOnPreDrawListener(this);
        // Returning true lets the current draw go ahead.
        return true;
    }
}
