package app.discover.history

import android.content.DialogInterface

/**
 * Used for the cancel button so clicking only dismisses the dialog.
 */
class NoOpDialogClickListener : DialogInterface.OnClickListener {
    // Nothing to do for no operation
    override fun onClick(dialog: DialogInterface?, which: Int) {
    }
}
