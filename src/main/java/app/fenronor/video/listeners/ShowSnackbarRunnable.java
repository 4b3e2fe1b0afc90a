/*
 * Runnable that shows its message as an info snackbar in the activity's snackbar_container. The
 * container is found when the runnable runs, so it must be in the layout by then, while the
 * message is fixed when the runnable is built.
 */
package app.fenronor.video.listeners;

import app.ui.alert.SnackbarHelper;
import jp.co.bravolix.openrecviewapp.R;
import jp.co.bravolix.openrecviewapp.legacy.ui.video.VideoPlayerActivity;

public final class ShowSnackbarRunnable implements Runnable {
    public final VideoPlayerActivity activity;
    public final String message;

    public ShowSnackbarRunnable(VideoPlayerActivity videoPlayerActivity, String str) {
        this.activity = videoPlayerActivity;
        this.message = str;
    }

    @Override
    public final void run() {
        androidx.appcompat.app.AppCompatActivity activity = this.activity;
        String message = this.message;
        SnackbarHelper.INSTANCE.showInfo(activity.findViewById(R.id.snackbar_container), message);
    }
}
