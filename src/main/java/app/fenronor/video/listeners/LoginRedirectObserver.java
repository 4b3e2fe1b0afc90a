/*
 * Observer that opens LoginActivity from the player screen whenever its LiveData emits. The
 * emitted value is ignored, so any value, null included, starts the screen.
 */
package app.fenronor.video.listeners;

import jp.co.bravolix.openrecviewapp.legacy.ui.login.LoginActivity;
import jp.co.bravolix.openrecviewapp.legacy.ui.video.VideoPlayerActivity;

public final class LoginRedirectObserver implements androidx.lifecycle.Observer {
    public final VideoPlayerActivity activity;

    public LoginRedirectObserver(VideoPlayerActivity videoPlayerActivity) {
        this.activity = videoPlayerActivity;
    }

    @Override
    public final void onChanged(Object o) {
        LoginActivity.start(this.activity);
    }
}
