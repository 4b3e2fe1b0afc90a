/*
 * Blocks repeat taps for 500 ms. When the selector view model has a yell source, it also switches
 * that view model's mode to YellMember.
 */
package app.yell.list

import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import app.yell.selector.YellSelectorViewModel

class ViewEnableClickListener(private val view: View, private val fragment: YellListFragment) : View.OnClickListener {
    override fun onClick(v: View) {
        view.isEnabled = false
        // View.getHandler is null while the view is detached, and in that case the view stays
        // disabled.
        view.handler?.postDelayed({ view.isEnabled = true }, 500)
        (view as ConstraintLayout).apply {
            // With no yell source set, the click only causes the brief disable.
            if (fragment.movieWatchViewModel.yellSource != null) {
                fragment.movieWatchViewModel.modeLiveData.value = YellSelectorViewModel.Mode.YellMember
            }
        }
    }
}
