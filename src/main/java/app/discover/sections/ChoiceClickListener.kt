package app.discover.sections

import android.content.DialogInterface

/**
 * Dismisses the dialog first, then passes the clicked row index, counted from zero, to the
 * callback.
 */
class ChoiceClickListener(private val callback: (Int) -> Unit) : DialogInterface.OnClickListener {

    override fun onClick(dialog: DialogInterface, which: Int) {
        dialog.dismiss()
        callback.invoke(which)
    }

}
