package app.ui.alert

import android.view.View
import androidx.annotation.ColorInt
import com.google.android.material.snackbar.Snackbar

/**
 * Dismisses the Snackbar and disables the view for a short time so repeated taps are ignored
 */
class SnackbarDismissClickListener constructor(private val view: View, private val snackbar: Snackbar, anchor: View, message: String, @ColorInt backgroundColor: Int, @ColorInt textColor: Int) : View.OnClickListener {
    override fun onClick(view: View?) {
        // Disabled for 500 ms so a second tap during the dismiss animation is ignored.
        this.view.isEnabled = false
        // With no handler (view detached) the view is never re-enabled.
        this.view.handler?.postDelayed(object : Runnable {
            override fun run() {
                this@SnackbarDismissClickListener.view.isEnabled = true
            }
        }, 500)
        this.snackbar.dismiss()
    }
}
