/*
 * Scrolls a RecyclerView back to position 0 when the action is invoked.
 */
package e.a.a.a.b.a.binding

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

class ScrollToTopAction(private val recyclerView: RecyclerView) : () -> Unit {

    override fun invoke() {
        // The scroll runs only when a LinearLayoutManager reports position 0 as the first fully
        // visible item. Offset 0 then aligns that item's top with the list edge.
        if ((recyclerView.layoutManager as? LinearLayoutManager)?.findFirstCompletelyVisibleItemPosition() == 0) {
            if (recyclerView.layoutManager is LinearLayoutManager) {
                (recyclerView.layoutManager as LinearLayoutManager).scrollToPositionWithOffset(
                    0,
                    0
                )
            } else {
                recyclerView.scrollToPosition(0)
            }
        }
    }
}
