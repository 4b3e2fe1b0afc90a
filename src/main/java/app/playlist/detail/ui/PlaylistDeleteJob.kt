/*
 * Calls the view model's deleteUseCase.fetchDetail for one playlist summary. A success does
 * nothing further, and a failure's exception is sent to errorChannel.
 */
package app.playlist.detail.ui

import app.domain.resource.Result2
import app.playlist2.PlaylistSummary

class PlaylistDeleteJob(
    private val viewModel: PlaylistDetailViewModel,
    private val request: PlaylistSummary
) {
    suspend operator fun invoke() {
        viewModel.run {
            when (val result = deleteUseCase.fetchDetail(request)) {
                is Result2.Success -> Unit
                is Result2.Failure -> errorChannel.send(result.exception)
            }
        }
    }
}
