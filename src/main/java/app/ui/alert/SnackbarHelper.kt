/*
 * Shows short coloured snackbars on a view. showError and showInfo differ only in their background
 * and text colour resources. Each stores its snackbar as a tag on the view. A later call on the
 * same view while that snackbar is still shown only replaces its text, so bars do not stack.
 */
package app.ui.alert

import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.google.android.material.snackbar.Snackbar
import jp.co.bravolix.openrecviewapp.R

object SnackbarHelper {
    fun showError(view: View, message: String) {
        val backgroundColor = ContextCompat.getColor(view.context, R.color.error_bg)
        val textColor = ContextCompat.getColor(view.context, R.color.whitetxt_0)

        // Attempt to reuse an existing Snackbar for this view
        // in order to prevent Snackbars from stacking
        val oldSnackbar = view.getTag(R.id.tag_snackbar) as? Snackbar
        if (oldSnackbar != null) {
            // takeIf yields null once the old bar is hidden, so execution falls through and a new
            // bar is made. A non-null setText result means the bar was reused. A reused bar keeps
            // its earlier colours, e.g. showError over a visible info bar changes only the text.
            if (oldSnackbar.takeIf { it.isShown }?.setText(message) != null) return
        }

        val snackbar = Snackbar.make(view, message, Snackbar.LENGTH_SHORT)
        val snackbarView = snackbar!!.getView()
        // A tap dismisses the bar and disables its view for 500 ms, so repeated taps are ignored.
        snackbarView.setOnClickListener(SnackbarDismissClickListener(snackbarView, snackbar, view, message, backgroundColor, textColor))
        snackbarView.setBackgroundColor(backgroundColor)
        // The text view is looked up by the library's id. Its colour is set only if the lookup
        // finds it.
        val snackbarTextView = snackbarView.findViewById<View?>(com.google.android.material.R.id.snackbar_text) as TextView?
        if (snackbarTextView != null) {
            snackbarTextView.setTextColor(textColor)
        }
        // Window insets and the gesture-bar inset are both ignored, so the bar is not padded or
        // lifted above the bottom edge.
        snackbarView.setOnApplyWindowInsetsListener(InsetsIgnoringListener)
        snackbar.setGestureInsetBottomIgnored(true)
        snackbar.show()
        // The tag is stored after show(), which overwrites a previous bar that is no longer shown.
        view.setTag(R.id.tag_snackbar, snackbar)
    }

    fun showInfo(view: View, message: String) {
        val backgroundColor = ContextCompat.getColor(view.context, R.color.info_bg)
        val textColor = ContextCompat.getColor(view.context, R.color.base_txt)

        // Attempt to reuse an existing Snackbar for this view
        // in order to prevent Snackbars from stacking
        val oldSnackbar = view.getTag(R.id.tag_snackbar) as? Snackbar
        if (oldSnackbar != null) {
            // This follows the same reuse rule as showError.
            if (oldSnackbar.takeIf { it.isShown }?.setText(message) != null) return
        }

        val snackbar = Snackbar.make(view, message, Snackbar.LENGTH_SHORT)
        val snackbarView = snackbar!!.getView()
        snackbarView.setOnClickListener(SnackbarDismissClickListener(snackbarView, snackbar, view, message, backgroundColor, textColor))
        snackbarView.setBackgroundColor(backgroundColor)
        val snackbarTextView = snackbarView.findViewById<View?>(com.google.android.material.R.id.snackbar_text) as TextView?
        if (snackbarTextView != null) {
            snackbarTextView.setTextColor(textColor)
        }
        snackbarView.setOnApplyWindowInsetsListener(InsetsIgnoringListener)
        snackbar.setGestureInsetBottomIgnored(true)
        snackbar.show()
        view.setTag(R.id.tag_snackbar, snackbar)
    }
}
