/*
 * Dialog button callback that ignores the press and which button fired it.
 */
package app.studio.uploadnew.game

import android.content.DialogInterface

internal class NoOpDialogListener : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) {
        // NOP
    }
}
