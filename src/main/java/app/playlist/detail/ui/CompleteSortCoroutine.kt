package app.playlist.detail.ui

import app.domain.resource.Result2
import app.playlist2.ContentEntry

/**
 * Saves a whole reordered list of playlist entries through the view model's edit use case.
 */
class CompleteSortCoroutine(
    private val viewModel: PlaylistDetailViewModel,
    private val items: List<ContentEntry>
) {
    suspend operator fun invoke() {
        val deleting = viewModel.deleting
        // The deleting flag stays true for the whole save, including any wait while a failure is
        // sent to errorChannel.
        deleting.postValue(true)
        when (val result = viewModel.editUseCase.saveAll(items)) {
            is Result2.Failure -> {
                // Failure leaves loadingState untouched and only reports the exception.
                viewModel.errorChannel.send(result.exception)
            }
            is Result2.Success -> {
                viewModel.loadingState.value = false
            }
        }
        deleting.postValue(false)
    }
}
