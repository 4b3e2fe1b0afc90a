/*
 * Title-view click handler that opens the stop flow through purchaseHelper, disabling the view for
 * 500 ms so quick repeat taps are ignored.
 */
package app.movie.stamp.list

import android.view.View
import android.widget.TextView

class RetryClickListener (private val view: View, private val fragment: StampListFragment) : View.OnClickListener {
    override fun onClick(v: View?) {
        view.isEnabled = false
        view.handler?.postDelayed({
            view.isEnabled = true
        }, 500)

        (view as TextView).run {
            fragment.activity?.let {
                fragment.purchaseHelper.openStop(it)
            }
        }
    }
}
