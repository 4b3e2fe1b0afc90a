/*
 * A smooth scroller that uses one snap preference for both axes. The value is one of
 * LinearSmoothScroller's SNAP_TO_START, SNAP_TO_END or SNAP_TO_ANY constants, and it decides where
 * the target item comes to rest.
 */
package e.a.a.a.b.a.binding

import android.content.Context
import androidx.recyclerview.widget.LinearSmoothScroller
import androidx.recyclerview.widget.RecyclerView

class SnapScroller(view: RecyclerView, private val snapPreference: Int, context: Context) :
    LinearSmoothScroller(context) {
    override fun getHorizontalSnapPreference(): Int {
        return snapPreference
    }

    override fun getVerticalSnapPreference(): Int {
        return snapPreference;
    }
}
