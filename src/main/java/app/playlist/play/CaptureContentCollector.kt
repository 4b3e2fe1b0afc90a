/*
 * Flow collector for the capture play screen: each summary it receives builds a fresh
 * SetupValueSetter for the view model, which is then applied to that summary.
 */
package app.playlist.play

import app.playlist2.PlaylistSummary
import kotlin.coroutines.Continuation

/**
 * Hands each summary of the capture playlist being played to its view model. The completion argument
 * is the flow call's, unused here.
 */
class CaptureContentCollector(
    private val viewModel: CapturePlaylistPlayViewModel,
    completion: Continuation<*>?
) : suspend (PlaylistSummary) -> Unit {
    override suspend fun invoke(summary: PlaylistSummary) {
        SetupValueSetter(viewModel)(summary)
    }
}
