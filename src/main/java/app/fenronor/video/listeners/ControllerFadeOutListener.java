/*
 * Animator end listener for the video controller view that hides the chat layout and sets its
 * alpha to 0 when chat is not flagged visible.
 */
package app.fenronor.video.listeners;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

import jp.co.bravolix.openrecviewapp.legacy.ui.video.VideoControllerView;

public class ControllerFadeOutListener extends AnimatorListenerAdapter {
    public final VideoControllerView view;

    public ControllerFadeOutListener(VideoControllerView view) {
        this.view = view;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        super.onAnimationEnd(animation);
        // The flag is read when the animation ends, so if chat was made visible again in the
        // meantime, the layout is left as it is.
        if (!view.chatVisible) {
            view.chatLayout.setVisibility(View.GONE);
            view.chatLayout.setAlpha(0.0f);
        }
    }
}
