/*
 * Closes the dialog when a row is clicked, then reports the row index to the wrapped function.
 */
package app.discover.ui.observers

import android.content.DialogInterface

class ConfirmClickListener(
    private val listener: (Int) -> Unit
) : DialogInterface.OnClickListener {
    override fun onClick(di: DialogInterface, i: Int) {
        di.dismiss()
        listener.invoke(i)
    }
}
