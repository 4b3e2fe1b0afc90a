/*
 * Shows each non-null AppError from an observed stream as an error snackbar on the coordinator
 * layout, then has the activity's MessageViewModel clear its message.
 */
package app.top

import androidx.lifecycle.Observer
import app.base.MessageViewModel
import app.databinding.MainBottomNavBinding
import app.error.AppError
import app.ui.alert.SnackbarHelper
import jp.co.bravolix.openrecviewapp.feature.discover.ui.top.TopActivity
import org.koin.androidx.viewmodel.ext.android.getViewModel

class SnackbarObserver(
    private val activity: TopActivity,
    private val binding: MainBottomNavBinding,
) : Observer<AppError?> {
    override fun onChanged(error: AppError?) {
        // Null means no pending error, so nothing is shown or cleared.
        error ?: return
        SnackbarHelper.showError(binding.coordinator, error.getErrorMessage())
        activity.getViewModel<MessageViewModel>().clearMessage()
    }
}
