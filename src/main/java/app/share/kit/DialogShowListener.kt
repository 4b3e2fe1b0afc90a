/*
 * Makes an AlertDialog's positive button open a fixed store page instead of closing the dialog.
 */
package app.share.kit

import android.content.DialogInterface
import android.view.View
import androidx.appcompat.app.AlertDialog

class DialogShowListener(private val dialog: AlertDialog) : DialogInterface.OnShowListener {
    override fun onShow(dialogInterface: DialogInterface) {
        // getButton returns a button only once the dialog is shown, which is why the listener is
        // set here.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).setOnClickListener(MarketLinkClickListener)
    }

    private object MarketLinkClickListener : View.OnClickListener {
        override fun onClick(v: View) {
            AnalyticsTracker.openMarketPage("jp.co.bravolix.openrecviewapp")
        }
    }
}
