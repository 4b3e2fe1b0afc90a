/*
 * Answers a dialog button click with no action; the dialog still closes itself.
 */
package app.studio.upload.manager

import android.content.DialogInterface

class CancelClickListener : DialogInterface.OnClickListener {

    override fun onClick(dialog: DialogInterface, which: Int) {
    }

}
