/*
 * Passes each non-null Throwable it observes to the activity's user view model through postError,
 * and ignores null values.
 */
package app.accountconfirmation.viewmodel

import androidx.lifecycle.Observer
import jp.co.bravolix.openrecviewapp.feature.setting.ui.account_confirmation.AccountConfirmationActivity

class ErrorObserver(private val activity: AccountConfirmationActivity) : Observer<Any> {
    override fun onChanged(t: Any?) {
        val e = t as Throwable? ?: return
        activity.userViewModel.postError(e)
    }
}
