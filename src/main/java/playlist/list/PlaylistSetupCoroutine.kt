/*
 * Calls the view model's suspending fetch when invoked as a function.
 */
package playlist.list

internal class PlaylistSetupCoroutine(private val viewModel: UserPlaylistViewModel) {
    suspend operator fun invoke() {
        viewModel.fetch()
    }
}
