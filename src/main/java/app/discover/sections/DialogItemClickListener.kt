package app.discover.sections

import android.content.DialogInterface

/**
 * Closes the dialog and then reports the clicked row position, counted from zero, to the callback.
 */
class DialogItemClickListener(private val callback: (position: Int) -> Unit) : DialogInterface.OnClickListener {

    override fun onClick(dialog: DialogInterface, which: Int) {
        dialog.dismiss()
        callback.invoke(which)
    }

}
