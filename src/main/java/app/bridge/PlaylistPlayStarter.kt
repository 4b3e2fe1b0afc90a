/*
 * Opens a capture within its playlist from the video player activity by passing both to
 * NavigatorActions.openMedia. The first call resolves the lazily injected Koin service.
 */
package app.bridge

import app.capture.Capture
import app.playlist2.PlaylistSummary
import jp.co.bravolix.openrecviewapp.legacy.ui.video.VideoPlayerActivity

internal class PlaylistPlayStarter(
    private val activity: VideoPlayerActivity,
) {
    operator fun invoke(input: Pair<Capture, PlaylistSummary>) {
        val (capture, playlist) = input
        KoinLocator.serviceLazy.value.openMedia(
            activity,
            capture,
            playlist,
        )
    }
}
