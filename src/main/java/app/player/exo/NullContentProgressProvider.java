/*
 * Gives the IMA ad loader a content progress that is always not ready. The constructor ignores the
 * AdVideoView it is given, and no state is kept.
 */
package app.player.exo;

import com.google.ads.interactivemedia.v3.api.player.ContentProgressProvider;
import com.google.ads.interactivemedia.v3.api.player.VideoProgressUpdate;

import jp.co.bravolix.openrecviewapp.legacy.ui.video.player.AdVideoView;

public class NullContentProgressProvider implements ContentProgressProvider {

    public NullContentProgressProvider(AdVideoView view) {
    }

    // Content progress is never reported.
    @Override
    public VideoProgressUpdate getContentProgress() {
        return VideoProgressUpdate.VIDEO_TIME_NOT_READY;
    }
}
