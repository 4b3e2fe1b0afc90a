package app.yell.list

import app.error.AppError
import app.domain.resource.ResultWithError

internal class ListReceiptsCoroutine(
    private val viewModel: YellListViewModel
) {

    suspend operator fun invoke() {
        // The source is synced only after the session sync succeeds; a session failure skips it.
        when (val result = viewModel.session.sync()) {
            is ResultWithError.Failure -> {
                // Session failures go to the user-facing error, while source failures below are
                // kept apart in syncError.
                viewModel.errorMessage.value = AppError.from(result.exception)
            }
            is ResultWithError.Success -> run {
                // A successful session sync clears any earlier session error.
                viewModel.errorMessage.value = null
                when (val result2 = viewModel.syncSource.sync()) {
                    is ResultWithError.Failure -> {
                        viewModel.syncError.value = result2.exception
                    }
                    is ResultWithError.Success -> Unit
                }.run {}
            }
        }.run {}
    }

}
