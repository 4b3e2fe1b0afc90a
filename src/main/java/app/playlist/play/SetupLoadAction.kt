/*
 * Triggers refresh on the view model's playUseCase. The argument is ignored.
 */
package app.playlist.play

class SetupLoadAction(private val viewModel: MoviePlaylistPlayViewModel) {
    suspend operator fun invoke(arg: Any?) {
        viewModel.playUseCase.refresh()
    }
}
