/*
 * Dismisses the dialog on a click, then passes the clicked row index to the wrapped function.
 */
package app.discover.ui.observers

import android.content.DialogInterface

class CancelClickListener(
    private val listener: (Int) -> Unit
) : DialogInterface.OnClickListener {
    override fun onClick(di: DialogInterface, i: Int) {
        di.dismiss()
        listener.invoke(i)
    }
}
