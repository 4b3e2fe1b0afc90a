/*
 * Runs a retry by calling refresh on the view model's play use case.
 */
package app.playlist.play

class RetryAction(private val viewModel: CapturePlaylistPlayViewModel) {

    suspend operator fun invoke() {
        viewModel.playUseCase.refresh()
    }
}
