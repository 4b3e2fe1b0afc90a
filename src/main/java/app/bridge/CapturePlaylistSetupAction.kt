/*
 * Runnable that, when run, seeks the activity's player back to position zero.
 */
package app.bridge

import jp.co.bravolix.openrecviewapp.legacy.ui.video.VideoPlayerActivity

class CapturePlaylistSetupAction(private val activity: VideoPlayerActivity) : Runnable {

    override fun run() {
        activity.player.seekTo(0)
    }
}
