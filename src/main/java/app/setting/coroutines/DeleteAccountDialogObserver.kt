/*
 * Shows the account-deletion confirmation dialog each time the observed value changes, ignoring
 * the value itself. Its positive button runs a listener that starts DeleteAccountCoroutine on the
 * activity's view model through launchWithLoading. The checkbox's change events go to
 * PositiveButtonToggleListener together with the same dialog.
 */
package app.setting.coroutines

import android.view.LayoutInflater
import androidx.appcompat.app.AlertDialog
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.viewModelScope
import app.base.launchWithLoading
import app.bugreport.dialog.ActionClickListener
import app.bugreport.dialog.DialogShowListener
import app.bugreport.dialog.PositiveButtonToggleListener
import app.settings.binding.CheckBoxBinding2
import jp.co.bravolix.openrecviewapp.R
import jp.co.bravolix.openrecviewapp.feature.setting.ui.setting.SettingActivity

class DeleteAccountDialogObserver<T>(private val activity: SettingActivity) : Observer<T> {
    override fun onChanged(t: T?) {
        // Built before the dialog but run only through the positive button's ActionClickListener;
        // it passes the same premiumState that the screen's other launchWithLoading calls use.
        val listener: () -> Unit = { with(activity) {
            launchWithLoading(
                viewModel.viewModelScope,
                viewModel.premiumState,
                DeleteAccountCoroutine(this@with.viewModel)
            )
        } }
        // Inflated with no parent and not attached, because the root is handed to the dialog
        // through setView.
        val binding =
            DataBindingUtil.inflate<CheckBoxBinding2>(
                LayoutInflater.from(activity),
                R.layout.layout_dialog_delete_account,
                null,
                false
            )
        val dialog = AlertDialog.Builder(activity)
            .setView(binding.root)
            .setTitle(R.string.delete_account_title)
            .setPositiveButton(R.string.withdraw, ActionClickListener(listener))
            .setNegativeButton(R.string.no, null)
            .create()
        // Registered before show() so the show callback fires for this dialog.
        dialog.setOnShowListener(DialogShowListener(dialog))
        binding.checkBox.setOnCheckedChangeListener(PositiveButtonToggleListener(dialog))
        dialog.show()
    }
}
