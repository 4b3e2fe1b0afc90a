/*
 * Forwards each emitted value, cast to a PagingResource of AccountConfirmationViewData, to the
 * activity's controller through setData.
 */
package app.accountconfirmation.viewmodel

import androidx.lifecycle.Observer
import app.domain.resource.PagingResource
import jp.co.bravolix.openrecviewapp.feature.setting.ui.account_confirmation.AccountConfirmationActivity

class ControllerDataObserver(private val activity: AccountConfirmationActivity) : Observer<Any> {
    override fun onChanged(t: Any?) {
        // Generic type arguments are erased at runtime, so this cast cannot check them.
        @Suppress("UNCHECKED_CAST")
        val pagingResource = t as PagingResource<AccountConfirmationViewData>
        activity.controller.setData(pagingResource)
    }
}
