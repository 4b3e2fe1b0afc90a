/*
 * A suspend function object that passes each selected capture and its playlist to a new
 * PlaylistPlayStarter for the activity.
 */
package app.bridge

import app.capture.Capture
import app.playlist2.PlaylistSummary
import jp.co.bravolix.openrecviewapp.legacy.ui.video.VideoPlayerActivity
import kotlin.coroutines.Continuation

/**
 * Opens each capture chosen from the capture playlist being played, with its playlist. The
 * completion argument is the flow call's, unused here.
 */
class CapturePlaylistSelectCoroutine(
    private val activity: VideoPlayerActivity,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (Pair<Capture, PlaylistSummary>) -> Unit {
    override suspend fun invoke(selected: Pair<Capture, PlaylistSummary>) {
        // A fresh starter is built for every selection, so no state carries over between
        // selections.
        PlaylistPlayStarter(activity)(selected)
    }
}
