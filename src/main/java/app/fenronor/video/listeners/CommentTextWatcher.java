/*
 * Keeps the comment send control in step with the input: after each edit it enables sending when a
 * comment is pending or the text is not blank by CoroutineUtils.isBlank, so sending stays enabled
 * with an empty field while a comment is pending.
 */
package app.fenronor.video.listeners;

import android.text.Editable;

import app.legacy.observer.CoroutineUtils;
import app.fenronor.text.SimpleTextWatcher;
import jp.co.bravolix.openrecviewapp.legacy.ui.video.VideoPlayerActivity;

public class CommentTextWatcher extends SimpleTextWatcher {
    public final VideoPlayerActivity activity;

    public CommentTextWatcher(VideoPlayerActivity videoPlayerActivity) {
        this.activity = videoPlayerActivity;
    }

    @Override
    public void afterTextChanged(Editable editable) {
        this.activity.setSendEnabled(this.activity.pendingComment != null || !CoroutineUtils.isBlank(editable.toString()));
    }
}
