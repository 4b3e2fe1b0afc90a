/*
 * When the dialog is shown, this dims its positive button to 0.3 alpha and disables it;
 * PositiveButtonToggleListener later turns it back on.
 */
package app.bugreport.dialog

import android.content.DialogInterface
import androidx.appcompat.app.AlertDialog

internal class DialogShowListener(private val dialog: AlertDialog) : DialogInterface.OnShowListener {
    override fun onShow(dialogInterface: DialogInterface) {
        // This runs on show because an AlertDialog creates its buttons only when it is shown, so
        // getButton may return null before then.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE)?.apply {
            alpha = 0.3f
            isEnabled = false
        }
    }
}
