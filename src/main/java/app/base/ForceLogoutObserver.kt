/*
 * Holds the context, event source and router used on a forced logout, plus a scope on the main
 * dispatcher. refreshObserve launches a coroutine in that scope that runs a ForceLogoutCollector.
 * cancelObserve stops that coroutine and clears the stored job.
 */
package app.base

import android.content.Context
import app.feed.result.EventSource
import app.nav.MainRouter
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class ForceLogoutObserver(
  internal val context: Context,
  forceLogOutCheckUseCase: EventSource,
  internal val discoverRouter: MainRouter
) {

  internal val logOutCheckUseCase = forceLogOutCheckUseCase
  private val parentJob = Job()
  var observeJob: Job? = null
  private val scope = CoroutineScope(Dispatchers.Main + parentJob)

  /**
   * Starts watching for forced logouts; each one opens the start screen.
   */
  fun refreshObserve() {
    // Calling this again does not cancel the previous job; only the newest job is kept, and that
    // is the one cancelObserve stops.
    observeJob = scope.launch { ForceLogoutCollector(this@ForceLogoutObserver)(this) }
  }

  fun cancelObserve() {
    observeJob?.cancel()
    observeJob = null
  }
}
