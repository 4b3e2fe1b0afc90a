/*
 * Click handler that closes a dialog and then opens the premium appeal from the given activity.
 */
package app.playlist.ui2

import android.app.Activity
import android.app.Dialog
import android.view.View
import app.account.ImageUtil

/**
 * Premium button of the playlist limit appeal: closes the appeal and opens the premium page.
 * The button is disabled for a moment so a double tap opens it once.
 */
class ActivityDismissClickListener(
    private val view: View,
    private val activity: Activity,
    private val dialog: Dialog
) : View.OnClickListener {
    override fun onClick(v: View?) {
        // The constructor's view is disabled, not the clicked v. A disabled view takes no clicks,
        // so further taps within the next 500 ms do nothing.
        view.isEnabled = false
        view.postDelayed({ view.isEnabled = true }, 500)
        dialog.dismiss()
        // The dialog is dismissed first, so it is already closing when the appeal opens.
        ImageUtil.openPremiumAppeal(activity)
    }
}
