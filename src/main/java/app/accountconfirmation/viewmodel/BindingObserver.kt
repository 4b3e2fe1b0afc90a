/*
 * Reacts to each emitted AppError by passing it and the binding's root view to StringHelper, then
 * clearing the message on the activity's user view model.
 */
package app.accountconfirmation.viewmodel

import androidx.lifecycle.Observer
import app.error.AppError
import app.strings.StringHelper
import androidx.databinding.ViewDataBinding
import jp.co.bravolix.openrecviewapp.feature.setting.ui.account_confirmation.AccountConfirmationActivity

class BindingObserver<T>(
    private val activity: AccountConfirmationActivity,
    private val binding: ViewDataBinding
) : Observer<T> {
    override fun onChanged(t: T) {
        // A null emission returns early, so nothing is bound or cleared.
        val error = t as AppError? ?: return
        StringHelper.bindViewAction(binding.root, "binding.root", error, binding.root)
        activity.userViewModel.clearMessage()
    }
}
