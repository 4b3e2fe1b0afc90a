/*
 * Shows each non-null emitted value as an error snackbar on the binding's coordinator, then tells
 * the activity's repository to clear the message.
 */
package app.notification.ui.more

import androidx.lifecycle.Observer
import app.error.AppError
import app.notification.binding.MoreNotificationBaseBinding
import app.ui.alert.SnackbarHelper
import jp.co.bravolix.openrecviewapp.feature.notification.ui.more.MoreNotificationActivity

class MoreSnackbarObserver<T>(
    private val activity: MoreNotificationActivity,
    private val binding: MoreNotificationBaseBinding
) : Observer<T> {
    override fun onChanged(t: T?) {
        t?.let {
            // Every non-null value must be an AppError, or this cast throws.
            val error = it as AppError
            SnackbarHelper.showError(
                binding.coordinator,
                error.getErrorMessage()
            )
            activity.repository.clearMessage()
        }
    }
}
