/*
 * Dismisses the dialog on a row click, then passes the row index to the wrapped function.
 */
package app.discover.ui.observers

import android.content.DialogInterface

class ItemClickListener(
    private val listener: (Int) -> Unit
) : DialogInterface.OnClickListener {
    override fun onClick(di: DialogInterface, i: Int) {
        di.dismiss()
        listener.invoke(i)
    }
}
