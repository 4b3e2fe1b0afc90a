/*
 * Turns every change notification from a wrapped adapter into a full refresh of its
 * InfiniteAdapter. Because that adapter repeats each inner position across many outer ones, a
 * ranged notice has no single outer range, so every callback ignores its arguments.
 */
package app.ui.discover

import androidx.recyclerview.widget.RecyclerView

class AdapterChangeObserver(private val infiniteAdapter: InfiniteAdapter<*>) : RecyclerView.AdapterDataObserver() {

    override fun onItemRangeInserted(positionStart: Int, itemCount: Int) = infiniteAdapter.notifyDataSetChanged()
    override fun onChanged() = infiniteAdapter.notifyDataSetChanged()
    override fun onItemRangeMoved(fromPosition: Int, toPosition: Int, itemCount: Int) = infiniteAdapter.notifyDataSetChanged()
    override fun onItemRangeChanged(positionStart: Int, itemCount: Int, payload: Any?) = infiniteAdapter.notifyDataSetChanged()
    override fun onItemRangeChanged(positionStart: Int, itemCount: Int) = infiniteAdapter.notifyDataSetChanged()
    override fun onItemRangeRemoved(positionStart: Int, itemCount: Int) = infiniteAdapter.notifyDataSetChanged()

}
