/*
 * Builds an alert dialog from text dialog view data, resolving each text against the activity, and
 * shows it at once.
 */
package app.playlist.manage.bind

import android.app.Activity
import androidx.appcompat.app.AlertDialog
import app.dialog.text.TextDialogViewData
import unnamed.RetryDialogClickListener

class BindViewsStep5(private val viewData: TextDialogViewData, private val activity: Activity) {
    fun run() {
        val dialog = AlertDialog.Builder(activity)
            .setTitle(viewData.title?.resolveWithContext(activity))
            .setMessage(viewData.message.resolveWithContext(activity))
            .setCancelable(viewData.cancelable)
            .setPositiveButton(
                viewData.positiveButton.label.resolveWithContext(activity),
                RetryDialogClickListener(0, viewData.positiveButton)
            )
            .apply {
                // A negative button is added only when the view data supplies one; otherwise only
                // the positive button appears.
                viewData.negativeButton?.let {
                    setNegativeButton(it.label.resolveWithContext(activity), RetryDialogClickListener(1, it))
                }
            }
            .create()

        dialog.show()
    }
}
