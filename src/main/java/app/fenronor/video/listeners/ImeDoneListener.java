/*
 * Makes the keyboard's done action tap the search button.
 */
package app.fenronor.video.listeners;

import android.view.KeyEvent;
import android.widget.TextView;

import jp.co.bravolix.openrecviewapp.legacy.ui.video.VideoPlayerActivity;

public class ImeDoneListener implements TextView.OnEditorActionListener {
    public final VideoPlayerActivity activity;

    public ImeDoneListener(VideoPlayerActivity videoPlayerActivity) {
        this.activity = videoPlayerActivity;
    }

    @Override
    public boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
        // 6 = EditorInfo.IME_ACTION_DONE
        if (i != 6) {
            return false;
        }
        this.activity.searchButton.callOnClick();
        // Returns false even after handling the action, so the event stays unconsumed and the
        // editor still runs its default done handling.
        return false;
    }
}
