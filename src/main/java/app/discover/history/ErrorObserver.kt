/*
 * Passes each non-null error on to the activity-scoped message view model; null values are
 * ignored.
 */
package app.discover.history

import androidx.lifecycle.Observer

class ErrorObserver(private val fragment: HistoryFragment) : Observer<Throwable?> {
    override fun onChanged(error: Throwable?) {
        if (error != null) {
            fragment.errorViewModelLazy.value.postError(error)
        }
    }
}
