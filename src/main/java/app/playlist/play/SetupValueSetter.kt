package app.playlist.play

import app.playlist2.PlaylistSummary

/**
 * Stores each received summary in the owner's state.
 */
class SetupValueSetter(
    private val owner: CapturePlaylistPlayViewModel
) {

    suspend operator fun invoke(value: PlaylistSummary) {
        // Runs on whatever context the collector uses; each new summary replaces the previous one.
        owner.summaryState.value = value
    }
}
