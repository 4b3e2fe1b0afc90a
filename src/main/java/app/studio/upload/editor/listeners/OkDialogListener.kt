/*
 * Dialog button listener that does nothing, so pressing the button only dismisses the dialog.
 */
package app.studio.upload.editor.listeners

import android.content.DialogInterface

object OkDialogListener : DialogInterface.OnClickListener {

    override fun onClick(dialog: DialogInterface, which: Int) = Unit
}
