/*
 * On each event, shows a dialog with the message_confirm_no_point text. Its charge button asks the
 * host for a point purchase, and cancel does nothing.
 */
package app.yell.list

import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.Observer
import jp.co.bravolix.openrecviewapp.R

class PointPurchaseObserver<T>(private val fragment: YellListFragment) : Observer<T> {
    override fun onChanged(t: T) {
        AlertDialog.Builder(fragment.requireContext())
            .setMessage(fragment.resources.getString(R.string.message_confirm_no_point))
            .setCancelable(false)
            .setPositiveButton(R.string.charge, PurchaseDialogClickListener(fragment))
            .setNegativeButton(R.string.cancel, NoOpDialogClickListener)
            .create()
            .show()
    }
}
