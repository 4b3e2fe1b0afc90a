/*
 * Turns a forward seek gesture into a player seek to currentTime plus the given amount. Amounts of
 * zero or less are ignored, so nothing is requested.
 */
package app.fenronor.video.listeners;

import jp.co.bravolix.openrecviewapp.legacy.ui.video.VideoPlayerView;
import jp.co.bravolix.openrecviewapp.legacy.ui.widget.SeekInteractionView;

public class SeekForwardListener implements SeekInteractionView.SeekListener {
    public final VideoPlayerView playerView;

    public SeekForwardListener(VideoPlayerView playerView) {
        this.playerView = playerView;
    }

    @Override
    public void onSeek(long second) {
        if(0 < second) this.playerView.requestSeek(this.playerView.currentTime + second);
    }
}
