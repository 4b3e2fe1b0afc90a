/*
 * Ties the dialog's positive button to a checkbox: checking it enables the button at full opacity,
 * and unchecking it disables the button at 0.3, the same state the button gets when the dialog is
 * shown.
 */
package app.bugreport.dialog

import android.content.DialogInterface
import android.widget.CompoundButton
import androidx.appcompat.app.AlertDialog

internal class PositiveButtonToggleListener(private val dialog: AlertDialog) : CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(buttonView: CompoundButton?, isChecked: Boolean) {
        dialog.getButton(DialogInterface.BUTTON_POSITIVE)?.apply {
            if (isChecked) {
                alpha = 1f
                isEnabled = true
            } else {
                alpha = 0.3f
                isEnabled = false
            }
        }
    }
}
