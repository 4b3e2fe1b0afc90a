/*
 * Observer that turns each non-null emitted value into an error snackbar on the list binding's
 * root view, and ignores null values.
 */
package e.a.a.a.a.d.a.ticketsubs

import app.ui.alert.SnackbarHelper
import androidx.lifecycle.Observer
import app.ui.binding4.ListBinding
import app.error.AppError
import jp.co.bravolix.openrecviewapp.feature.setting.ui.ticket_subs.ManageTicketSubsActivity

class ManageTicketSubsBindingObserver<T>(
    private val activity: ManageTicketSubsActivity,
    private val binding: ListBinding
) : Observer<T> {

    override fun onChanged(t: T) {
        if (t != null) {
            // Shows the error on the screen, then clears the pending message
            val error = t as AppError
            SnackbarHelper.showError(binding.root, error.getErrorMessage())
            activity.membershipViewModel.clearMessage()
        }
    }
}
