/*
 * Ignores every dialog button press, adding no action of its own.
 */
package app.favorite

import android.content.DialogInterface

class NoOpDialogClickListener : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) {}
}
