/*
 * Asks the host for a point purchase by looking up YellListFragment.Callbacks on the parent
 * fragment first, then on the context. If neither implements it, the click does nothing.
 */
package app.yell.list

import android.content.DialogInterface

class PurchaseDialogClickListener(private val fragment: YellListFragment) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        (fragment.parentFragment as? YellListFragment.Callbacks
            ?: fragment.context as? YellListFragment.Callbacks)?.onPointPurchaseRequested()
    }
}
