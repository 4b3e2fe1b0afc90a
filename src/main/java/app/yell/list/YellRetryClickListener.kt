/*
 * Blocks repeat taps for 500 ms and asks the host Callbacks for a point purchase, checking the
 * parent fragment first and then the context. The click does nothing if neither implements them.
 */
package app.yell.list

import android.view.View
import android.widget.TextView

class YellRetryClickListener(private val view: View, private val fragment: YellListFragment) : View.OnClickListener {
    override fun onClick(v: View) {
        view.isEnabled = false
        view.handler?.postDelayed({ view.isEnabled = true }, 500)
        (view as TextView).apply {
            (fragment.parentFragment as? YellListFragment.Callbacks
                ?: fragment.context as? YellListFragment.Callbacks)?.onPointPurchaseRequested()
        }
    }
}
