/*
 * Button handler with an empty body; clicks have no extra effect.
 */
package app.share.kit

import android.content.DialogInterface

class PremiumMembershipOkListener : DialogInterface.OnClickListener {
    override fun onClick(dialogInterface: DialogInterface, i: Int) {}
}
