/*
 * LiveData observer for the selected quality option: it first applies the option to the player
 * view, then calls the activity's onQualityChanged, so that handler runs after the view already
 * uses the new quality.
 */
package app.fenronor.video.listeners;

import androidx.lifecycle.Observer;
import app.player.exo.VideoQuality.QualityOption;
import jp.co.bravolix.openrecviewapp.legacy.ui.video.VideoPlayerActivity;

public final class PlayerStateObserver implements Observer {

    public final VideoPlayerActivity activity;

    @Override
    public final void onChanged(Object obj) {
        VideoPlayerActivity videoPlayerActivity = activity;
        QualityOption qualityOption = (QualityOption) obj;
        videoPlayerActivity.playerView.applyQuality(qualityOption);
        videoPlayerActivity.onQualityChanged();
    }

    public PlayerStateObserver(VideoPlayerActivity videoPlayerActivity) {
        activity = videoPlayerActivity;
    }
}
