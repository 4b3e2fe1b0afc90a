/*
 * Toggles the window's secure flag from a Boolean LiveData: true adds the flag and false clears
 * it, so the window follows the last value seen. A null value fails when it is unboxed.
 */
package app.fenronor.video.listeners;

import android.app.Activity;

import jp.co.bravolix.openrecviewapp.legacy.ui.video.VideoPlayerActivity;

public final class KeepScreenObserver implements androidx.lifecycle.Observer {
    public final VideoPlayerActivity activity;

    public KeepScreenObserver(VideoPlayerActivity videoPlayerActivity) {
        this.activity = videoPlayerActivity;
    }

    @Override
    public final void onChanged(Object o) {
        Activity activity = this.activity;
        Boolean enabled = (Boolean) o;
        // 8192 = WindowManager.LayoutParams.FLAG_SECURE
        if (enabled) {
            activity.getWindow().addFlags(8192);
        } else {
            activity.getWindow().clearFlags(8192);
        }
    }
}
