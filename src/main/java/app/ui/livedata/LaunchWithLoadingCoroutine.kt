package app.ui.livedata

import kotlinx.coroutines.CoroutineScope
import androidx.lifecycle.MutableLiveData

/**
 * The flag is reset in a finally block, so it is cleared even if job throws.
 */
suspend fun launchWithLoading(scope: CoroutineScope, loadingLiveData: MutableLiveData<Boolean>, job: suspend CoroutineScope.() -> Unit) {
    loadingLiveData.value = true
    try {
        scope.job()
    } finally {
        loadingLiveData.value = false
    }
}
