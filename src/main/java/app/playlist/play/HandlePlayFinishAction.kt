/*
 * Sends one Unit to the view model's retryChannel for retryFlow collectors.
 */
package app.playlist.play

class HandlePlayFinishAction(private val viewModel: CapturePlaylistPlayViewModel) {

    suspend operator fun invoke() {
        return viewModel.retryChannel.send(Unit)
    }
}
