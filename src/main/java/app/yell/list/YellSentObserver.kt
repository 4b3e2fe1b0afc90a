/*
 * Passes each emitted value, cast to YellDetail, to onYellSent on the host Callbacks, checking the
 * parent fragment before the context.
 */
package app.yell.list

import androidx.lifecycle.Observer
import app.yell.model.YellDetail

class YellSentObserver<T>(private val fragment: YellListFragment) : Observer<T> {
    override fun onChanged(t: T) {
        (fragment.parentFragment as? YellListFragment.Callbacks
            ?: fragment.context as? YellListFragment.Callbacks)?.onYellSent(t as YellDetail)
    }
}
