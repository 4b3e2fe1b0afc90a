/*
 * Adapts a no-argument lambda into a View click listener.
 */
package app.ui.thumbnail

import android.view.View

class ActionClickListener(val callback: () -> Unit) : View.OnClickListener {
    override fun onClick(v: View?) {
        callback()
    }
}
