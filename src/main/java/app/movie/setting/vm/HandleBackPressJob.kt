package app.movie.setting.vm

import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.withContext

internal class HandleBackPressJob(
    private val viewModel: XhrPollingSettingViewModel,
    private val enabledState: Boolean,
) {

    /**
     * Passes the captured enabledState to useCase.setNotified; the view model's own state is not
     * read here.
     */
    suspend fun invoke() {
        // The setting is still saved if the caller's scope is cancelled meanwhile
        withContext(NonCancellable) {
            viewModel.useCase.setNotified(enabledState)
        }
    }
}
