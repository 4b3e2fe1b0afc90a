package app.playlist.play

/**
 * Retries by reloading the playlist through the shared use case.
 */
class RetryPlaylistAction(private val viewModel: MoviePlaylistPlayTabViewModel) {
    suspend operator fun invoke() {
        viewModel.playlistPlayViewModel.playUseCase.reload()
    }
}
