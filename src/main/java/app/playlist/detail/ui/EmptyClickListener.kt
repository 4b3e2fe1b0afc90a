/*
 * Dialog button listener that does nothing, used where a button only dismisses.
 */
package app.playlist.detail.ui

import android.content.DialogInterface

class EmptyClickListener : DialogInterface.OnClickListener {

    override fun onClick(dialog: DialogInterface?, which: Int) {
    }

}
