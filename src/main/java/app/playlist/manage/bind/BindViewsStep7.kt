/*
 * Shows a premium appeal dialog whose layout is inflated through data binding inside a
 * transparent-themed alert dialog, then reports a cancel to the callback. The dialog is created
 * before the button listeners are wired because both listeners hold it.
 */
package app.playlist.manage.bind

import android.app.Activity
import android.view.LayoutInflater
import androidx.databinding.DataBindingUtil
import app.feature.playlist.manage.DialogCallback
import app.playlist.databinding.TintButtonBinding
import app.playlist.ui2.ActivityDismissClickListener
import app.playlist.ui2.DismissClickListener
import jp.co.bravolix.openrecviewapp.R
import androidx.appcompat.app.AlertDialog

class BindViewsStep7(
    private val premium: Boolean,
    private val activity: Activity,
    private val listener: DialogCallback?
) {
    fun run() {
        val binding: TintButtonBinding = DataBindingUtil.inflate(
            LayoutInflater.from(activity),
            R.layout.dialog_playlit_premium_appeal,
            null,
            false
        )
        val dialog: AlertDialog = AlertDialog.Builder(activity, R.style.TransparentAlertDialogTheme)
            .setView(binding.root)
            .create()
        binding.premiumButton.setOnClickListener(
            ActivityDismissClickListener(
                binding.premiumButton,
                activity,
                dialog
            )
        )
        binding.closeButton.setOnClickListener(DismissClickListener(binding.closeButton, dialog))
        // The premium flag goes into the binding before show, so the layout shows the right state
        // from the first frame.
        binding.setPremium(premium)
        dialog.show()
        // The callback hears onCancel right after the dialog is shown, not when the user closes
        // it.
        listener?.onCancel()
    }
}
