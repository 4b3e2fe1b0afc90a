/*
 * Click listener for the video controller view that forwards a click to the controller's control
 * listener, casts it to VideoPlayerView and calls onClickClose; nothing happens when no control
 * listener is set.
 */
package app.fenronor.video.listeners;

import android.view.View;

import jp.co.bravolix.openrecviewapp.legacy.ui.video.VideoControllerView;
import jp.co.bravolix.openrecviewapp.legacy.ui.video.VideoPlayerView;

public final class ControllerClickListener implements View.OnClickListener {

    public final VideoControllerView view;

    public ControllerClickListener(VideoControllerView videoControllerView) {
        view = videoControllerView;
    }

    @Override
    public final void onClick(View view) {
        VideoControllerView.VideoControlListener videoControlListener = this.view.controlListener;
        if (videoControlListener != null) {
            ((VideoPlayerView) videoControlListener).onClickClose();
        }
    }
}
