/*
 * This is the second close hook. It cancels the given holder, and a null holder is skipped.
 */
package app.playlist.di

import app.base.CoroutineScopeHolder

object DisposeSecondAction : (CoroutineScopeHolder?) -> Unit {
    override operator fun invoke(p1: CoroutineScopeHolder?) {
        p1?.cancel()
    }
}
