/*
 * LiveData observer that hands each emitted PlayerHistory to the activity's player view through
 * setPlayerHistory without filtering, so a null emission reaches the view unchanged.
 */
package app.fenronor.video.listeners;

import androidx.lifecycle.Observer;
import app.player.history.PlayerHistory;
import jp.co.bravolix.openrecviewapp.legacy.ui.video.VideoPlayerActivity;

public final class PlayerHistoryObserver implements Observer {
    public final VideoPlayerActivity activity;

    @Override
    public final void onChanged(Object obj) {
        VideoPlayerActivity videoPlayerActivity = activity;
        PlayerHistory historyItem = (PlayerHistory) obj;
        videoPlayerActivity.playerView.setPlayerHistory(historyItem);
    }

    public PlayerHistoryObserver(VideoPlayerActivity videoPlayerActivity) {
        activity = videoPlayerActivity;
    }
}
