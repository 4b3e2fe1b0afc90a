/*
 * Runnable that shows its message as an error snackbar in the activity's snackbar_container. The
 * container is looked up when the runnable runs, not when it is built, so the view must be in the
 * layout by then.
 */
package app.fenronor.video.listeners;

import app.ui.alert.SnackbarHelper;
import jp.co.bravolix.openrecviewapp.R;
import jp.co.bravolix.openrecviewapp.legacy.ui.video.VideoPlayerActivity;

public final class HideSnackbarRunnable implements Runnable {
    public final VideoPlayerActivity activity;
    public final String message;

    public HideSnackbarRunnable(VideoPlayerActivity videoPlayerActivity, String str) {
        this.activity = videoPlayerActivity;
        this.message = str;
    }

    @Override
    public final void run() {
        androidx.appcompat.app.AppCompatActivity activity = this.activity;
        String message = this.message;
        SnackbarHelper.INSTANCE.showError(activity.findViewById(R.id.snackbar_container), message);
    }
}
