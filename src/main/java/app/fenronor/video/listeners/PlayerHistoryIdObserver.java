/*
 * LiveData observer that passes each emitted Long player history id straight to the activity's
 * player view; a null value is passed through unchanged.
 */
package app.fenronor.video.listeners;

import androidx.lifecycle.Observer;
import jp.co.bravolix.openrecviewapp.legacy.ui.video.VideoPlayerActivity;

public final class PlayerHistoryIdObserver implements Observer {

    public final VideoPlayerActivity activity;

    @Override
    public final void onChanged(Object obj) {
        VideoPlayerActivity videoPlayerActivity = activity;
        Long value = (Long) obj;
        videoPlayerActivity.playerView.setPlayerHistoryId(value);
    }

    public PlayerHistoryIdObserver(VideoPlayerActivity videoPlayerActivity) {
        activity = videoPlayerActivity;
    }
}
