/*
 * A dialog button listener that ignores the click, so the button only closes the dialog.
 */
package app.yell.list

import android.content.DialogInterface

object NoOpDialogClickListener : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
    }
}
