/*
 * Forwards each non-null Throwable it observes to the fragment's yellWatchViewModel through
 * postError.
 */
package app.yell.list

import androidx.lifecycle.Observer

class ErrorObserver<T>(private val fragment: YellListFragment) : Observer<T> {
    override fun onChanged(t: T) {
        (t as Throwable?)?.run { fragment.yellWatchViewModel.postError(this) }
    }
}
