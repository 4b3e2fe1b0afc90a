/*
 * Turns a backward seek gesture into a player seek to currentTime minus the given amount. Amounts
 * of zero or less are ignored.
 */
package app.fenronor.video.listeners;

import jp.co.bravolix.openrecviewapp.legacy.ui.video.VideoPlayerView;
import jp.co.bravolix.openrecviewapp.legacy.ui.widget.SeekInteractionView;

public class SeekBackListener implements SeekInteractionView.SeekListener {
    public final VideoPlayerView playerView;

    public SeekBackListener(VideoPlayerView playerView) {
        this.playerView = playerView;
    }

    @Override
    public void onSeek(long second) {
        if(0 < second) this.playerView.requestSeek(this.playerView.currentTime - second);
    }
}
