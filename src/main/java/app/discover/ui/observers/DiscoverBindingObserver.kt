/*
 * Shows each non-null observed value as an error on the toolbar binding's root view through
 * StringHelper, then asks the presenter to clear its message.
 */
package app.discover.ui.observers

import androidx.lifecycle.Observer
import app.base.MessageViewModel
import app.databinding.AbstractToolbarBinding
import app.error.AppError
import app.strings.StringHelper

class DiscoverBindingObserver<T>(
    private val binding: AbstractToolbarBinding,
    private val presenter: MessageViewModel
) : Observer<T> {
    override fun onChanged(value: T) {
        if (value != null) {
            // Any non-null value that is not an AppError throws here.
            val error = value as AppError
            val root = binding.root
            StringHelper.bindViewAction(root, "this.root", error, root)
            presenter.clearMessage()
        }
    }
}
