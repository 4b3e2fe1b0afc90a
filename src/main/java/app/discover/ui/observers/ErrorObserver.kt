/*
 * Forwards each non-null observed Throwable to the presenter as an error; a null value does
 * nothing.
 */
package app.discover.ui.observers

import androidx.lifecycle.Observer
import app.base.MessageViewModel

class ErrorObserver<T>(
    private val presenter: MessageViewModel
) : Observer<Any?> {
    override fun onChanged(error: Any?) {
        val throwable = error as Throwable?
        if (throwable != null) {
            presenter.postError(throwable)
        }
    }
}
