package app.base

import android.content.Context
import app.feed.result.EventSource
import app.nav.MainRouter
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job

class ForceLogoutObserver(
  internal val context: Context,
  forceLogOutCheckUseCase: EventSource,
  internal val discoverRouter: MainRouter
) {

  internal val logOutCheckUseCase = forceLogOutCheckUseCase
  private val parentJob = Job()
  var observeJob: Job? = null
  /**
   * Coroutines in this scope run on the main thread and are cancelled together by cancelling
   * parentJob.
   */
  private val scope = CoroutineScope(Dispatchers.Main + parentJob)
}
