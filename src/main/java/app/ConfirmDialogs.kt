/*
 * Kotlin top-level entry to the confirmation dialog; it forwards to the helper without a cancel
 * callback.
 */
package app

import android.content.Context
import android.content.DialogInterface

/**
 * Shows an OK/Cancel confirmation of [messageRes]; OK calls [onOk] (see [ConfirmationHelper]).
 */
fun showConfirmDialog(context: Context?, messageRes: Int, onOk: DialogInterface.OnClickListener) {
    ConfirmationHelper.confirm(context, messageRes, onOk)
}
