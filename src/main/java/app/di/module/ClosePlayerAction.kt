package app.di.module

import app.base.CoroutineScopeHolder

/**
 * Calls cancel on the given scope holder; a null holder is ignored.
 */
object ClosePlayerAction : (CoroutineScopeHolder?) -> Unit {
    override fun invoke(scope: CoroutineScopeHolder?) {
        scope?.cancel()
    }
}
