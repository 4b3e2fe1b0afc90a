/*
 * Forwards clicks to onActionClicked and disables the stored view for 500 ms to drop repeated
 * taps.
 */
package app.ui.support.click

import android.view.View

class DebouncedClickListener(val view: View, val callback: ClickCallback) : View.OnClickListener {
    override fun onClick(v: View?) {
        view.isEnabled = false
        view.handler?.postDelayed({ view.isEnabled = true }, 500L)
        callback.onActionClicked()
    }
}
