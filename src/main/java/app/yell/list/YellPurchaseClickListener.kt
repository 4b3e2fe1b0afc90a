/*
 * Blocks repeat taps for 500 ms. If the fragment is attached to an activity, it calls
 * analyticsService.setFullscreen with that activity and false. The Boolean that the block yields
 * is not used.
 */
package app.yell.list

import android.view.View
import android.widget.TextView

class YellPurchaseClickListener(private val view: View, private val fragment: YellListFragment) : View.OnClickListener {
    override fun onClick(v: View) {
        view.isEnabled = false
        view.handler?.postDelayed({ view.isEnabled = true }, 500)
        (view as TextView).apply {
            fragment.activity?.run {
                fragment.analyticsService.setFullscreen(this, false)
                true
            } ?: false
        }
    }
}
