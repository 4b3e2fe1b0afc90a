package app.ui.livedata

import r0.a.e0
import v0.p.f0_2

/**
 * If job throws, the flag stays true because the reset below is not in a finally block.
 */
suspend fun launchWithLoading(scope: e0, loadingLiveData: f0_2<Boolean>, job: suspend e0.() -> Unit) {
    loadingLiveData.k(true)
    scope.job()
    loadingLiveData.k(false)
}
