/*
 * For every event from the observer's source, collected in the given scope, calls the router's
 * startIntent with the observer's context and null.
 */
package app.base

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

class ForceLogoutCollector(private val observer: ForceLogoutObserver) {

  operator fun invoke(scope: CoroutineScope) {
    observer.logOutCheckUseCase.events
        .onEach { observer.discoverRouter.startIntent(observer.context, null) }
        .launchIn(scope)
  }
}
