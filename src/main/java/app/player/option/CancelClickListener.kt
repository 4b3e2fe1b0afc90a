/*
 * Dialog click handler that ignores the click; AlertDialog still dismisses itself.
 */
package app.player.option

import android.content.DialogInterface

class CancelClickListener : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) {
        // no-op
    }
}
