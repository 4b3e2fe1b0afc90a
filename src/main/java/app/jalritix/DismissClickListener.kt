/*
 * Dialog click listener whose handler ignores the dialog and button and does nothing.
 */
package app.jalritix

import android.content.DialogInterface

class DismissClickListener : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) = Unit
}
