/*
 * Calls cancel on the given scope holder; a null holder is ignored.
 */
package app.di.module

import app.base.CoroutineScopeHolder

object CloseMovieAction : (CoroutineScopeHolder?) -> Unit {
    override fun invoke(scope: CoroutineScopeHolder?) {
        scope?.cancel()
    }
}
