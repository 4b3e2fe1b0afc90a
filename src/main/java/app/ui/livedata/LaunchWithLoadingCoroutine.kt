package app.ui.livedata

import kotlinx.coroutines.CoroutineScope
import androidx.lifecycle.MutableLiveData

/**
 * If job throws, the flag stays true because the reset below is not in a finally block.
 */
suspend fun launchWithLoading(scope: CoroutineScope, loadingLiveData: MutableLiveData<Boolean>, job: suspend CoroutineScope.() -> Unit) {
    loadingLiveData.value = true
    scope.job()
    loadingLiveData.value = false
}
