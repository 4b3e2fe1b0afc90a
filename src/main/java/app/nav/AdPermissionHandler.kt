/*
 * A contract for showing a dialog that can be flagged as a retry, and for checking whether an
 * activity can open.
 */
package app.nav

import android.app.Activity

interface AdPermissionHandler {

    fun showDialog(activity: androidx.fragment.app.FragmentActivity, message: String, isRetry: Boolean)

    fun canOpen(activity: Activity, message: String): Boolean
}
