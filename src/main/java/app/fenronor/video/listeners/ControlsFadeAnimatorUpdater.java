/*
 * On each animation frame, maps the animator's float value linearly onto a time and passes that
 * time to VideoControllerView.updateCurrentTime for the held controller.
 */
package app.fenronor.video.listeners;

import android.animation.ValueAnimator;

import jp.co.bravolix.openrecviewapp.legacy.ui.video.VideoControllerView;

public class ControlsFadeAnimatorUpdater implements ValueAnimator.AnimatorUpdateListener {
    public final VideoControllerView controlsView;
    public final long offset;
    public final float scale;

    public ControlsFadeAnimatorUpdater(VideoControllerView controlsView, long offset, float scale) {
        this.controlsView = controlsView;
        this.offset = offset;
        this.scale = scale;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        float current = (float) animation.getAnimatedValue();
        // For example, offset 10000, scale 5000 and animated value 0.5 give 12500; the cast to
        // long truncates any fraction toward zero.
        long time = (long) (offset + scale * current);
        VideoControllerView.updateCurrentTime(controlsView, time);
    }
}
