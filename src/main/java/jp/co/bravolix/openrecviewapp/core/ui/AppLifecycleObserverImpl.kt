/*
 * Reacts to lifecycle start and stop of whatever owner it is registered on. On start it launches a
 * main-thread coroutine that resets data, flushes analytics and restarts force-logout observation.
 * On stop it starts an analytics session and cancels that observation.
 */
package jp.co.bravolix.openrecviewapp.core.ui

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import app.domain.settings.CacheResetter
import app.base.ForceLogoutObserver
import app.base.LifecycleListener
import app.analytics.AnalyticsTracker
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import org.koin.core.component.KoinComponent

class AppLifecycleObserverImpl(
    private val appUpdateCheckUseCase: CacheResetter,
    private val analytics: AnalyticsTracker,
    private val forceLogoutObserver: ForceLogoutObserver,
) : LifecycleListener, DefaultLifecycleObserver, KoinComponent {
    private val job = Job()
    /**
     * The scope belongs to this object, and nothing here cancels its job.
     */
    private val scope = CoroutineScope(Dispatchers.Main + job)

    override fun onStop(owner: LifecycleOwner) {
        analytics.startSession()
        forceLogoutObserver.apply {
            cancelObserve()
        }
    }

    override fun onStart(owner: LifecycleOwner) {
        // resetData runs asynchronously, so the flush and the observer refresh below do not wait
        // for it.
        scope.launch {
            appUpdateCheckUseCase.resetData()
        }
        analytics.flush()
        forceLogoutObserver.apply {
            // Cancelling before refreshing ends any earlier observation before a new one begins.
            cancelObserve()
            refreshObserve()
        }
    }
}
