/*
 * Empty button handler; a tap just lets the dialog close as usual.
 */
package app.share.kit

import android.content.DialogInterface

class OkButtonListener : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        // Do nothing
    }
}
