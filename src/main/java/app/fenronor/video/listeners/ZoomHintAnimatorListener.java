/*
 * When a zoom animation on the video player view ends, shows a zoom text hint on the scale
 * indicator and fades it out, only when zoomedBeforeScale is false and the zoom grew past
 * zoomScale.
 */
package app.fenronor.video.listeners;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

import jp.co.bravolix.openrecviewapp.R;
import jp.co.bravolix.openrecviewapp.legacy.ui.video.VideoPlayerView;

public class ZoomHintAnimatorListener extends AnimatorListenerAdapter {

    public final VideoPlayerView view;
    public final float zoomLevel;
    public final float previousZoom;

    public ZoomHintAnimatorListener(VideoPlayerView view, float zoomLevel, float previousZoom) {
        this.view = view;
        this.zoomLevel = zoomLevel;
        this.previousZoom = previousZoom;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        super.onAnimationEnd(animation);
        // Example: zoomScale 1.0, previousZoom 1.0 and zoomLevel 1.5 pass; zooming back from 1.5
        // to 1.0 fails both zoom tests.
        if (!view.zoomedBeforeScale && zoomLevel > view.zoomScale && previousZoom < zoomLevel) {
            view.scaleIndicator.setVisibility(View.VISIBLE);
            // Alpha is reset to 1 because an earlier fade leaves it at 0.
            view.scaleIndicator.setAlpha(1.0f);
            view.scaleIndicator.setText(R.string.video_size_zoom);
            view.scaleIndicator.animate().setDuration(1000).alpha(0.0f).setListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    super.onAnimationEnd(animation);
                    // Set to GONE after the one-second fade so the hidden indicator takes no
                    // layout space.
                    view.scaleIndicator.setVisibility(View.GONE);
                }
            });
        }
    }
}
