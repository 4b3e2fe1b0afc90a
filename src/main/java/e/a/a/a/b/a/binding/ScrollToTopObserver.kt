/*
 * Calls the callback on item insertions and moves. Changes and removals do not trigger it.
 */
package e.a.a.a.b.a.binding

import androidx.recyclerview.widget.RecyclerView

class ScrollToTopObserver(private val callback: () -> Unit) : RecyclerView.AdapterDataObserver() {

    override fun onItemRangeInserted(start: Int, count: Int) {
        callback()
    }

    override fun onItemRangeMoved(fromPos: Int, toPos: Int, count: Int) {
        callback()
    }
}
