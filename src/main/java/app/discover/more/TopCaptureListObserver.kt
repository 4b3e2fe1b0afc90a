/*
 * Handles a non-null emission by casting it to AppError and passing it to
 * StringHelper.bindViewAction with the binding's root view. It then clears the activity view
 * model's message. Null emissions are ignored.
 */
package app.discover.more

import androidx.lifecycle.Observer
import app.databinding.TabsBinding
import app.error.AppError
import app.strings.StringHelper
import jp.co.bravolix.openrecviewapp.feature.discover.ui.more.TopCaptureListActivity

class TopCaptureListObserver<T>(
    private val activity: TopCaptureListActivity,
    private val binding: TabsBinding
) : Observer<T> {
    override fun onChanged(error: T?) {
        if (error != null) {
            StringHelper.bindViewAction(binding.root, "binding.root", error as AppError, binding.root)
            activity.viewModel.clearMessage()
        }
    }
}
