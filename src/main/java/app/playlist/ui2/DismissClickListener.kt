/*
 * Click handler that disables the given view, posts its re-enable for 500 ms later and dismisses
 * the dialog. A second tap within that time finds the view disabled.
 */
package app.playlist.ui2

import android.app.Dialog
import android.view.View

/**
 * Close button of the playlist limit appeal: closes the appeal. The button is disabled for a
 * moment so a double tap is taken once.
 */
class DismissClickListener(
    private val view: View,
    private val dialog: Dialog
) : View.OnClickListener {
    override fun onClick(v: View?) {
        view.isEnabled = false
        view.postDelayed({ view.isEnabled = true }, 500)
        dialog.dismiss()
    }
}
