/*
 * Opens a non-null URL, or shows a message flagged as a success or a failure.
 */
package app.nav

import android.app.Activity

interface ShareRouter {

    fun openUrl(
        activity: Activity,
        url: String
    )

    fun showMessage(
        activity: androidx.fragment.app.FragmentActivity,
        message: String,
        isSuccess: Boolean
    )
}
