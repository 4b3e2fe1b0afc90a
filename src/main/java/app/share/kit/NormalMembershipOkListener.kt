/*
 * Empty dialog button handler, leaving only the dialog's default dismissal.
 */
package app.share.kit

import android.content.DialogInterface

class NormalMembershipOkListener : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {}
}
