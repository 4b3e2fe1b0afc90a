/*
 * Runs a lambda on any dialog button click, ignoring which button fired.
 */
package app.share.kit

import android.content.DialogInterface

class InvokeOnClickListener(private val callback: () -> Unit) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        callback()
    }
}
