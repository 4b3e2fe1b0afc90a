/*
 * Wraps a RecyclerView adapter so that, once it holds more items than the threshold, the list
 * reports Int.MAX_VALUE positions and maps each back onto the wrapped items with a modulo, giving
 * an endless, repeating scroll. Binding, view types and ids go through the mapped position, while
 * view-holder creation and lifecycle callbacks pass straight through. Changes in the wrapped
 * adapter reach this one through an AdapterChangeObserver registered at construction.
 */
package app.ui.discover

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

class InfiniteAdapter<T : RecyclerView.ViewHolder>(
    private val adapter: RecyclerView.Adapter<T>,
    private val infiniteThreshold: Int = 0
) : RecyclerView.Adapter<T>() {

    private val dataObserver: RecyclerView.AdapterDataObserver = AdapterChangeObserver(this)

    init {
        adapter.registerAdapterDataObserver(dataObserver)
    }

    val realItemCount: Int
        get() = adapter.itemCount

    // Above the threshold the list reports Int.MAX_VALUE items and wraps positions around.
    val isInfinite
        get() = realItemCount > infiniteThreshold

    override fun getItemCount(): Int = isInfinite.takeIf { it }?.let { Int.MAX_VALUE } ?: realItemCount

    /**
     * With 5 real items, position 12 maps to 12 % 5 = 2. When the list is not infinite the
     * position passes unchanged, so an empty list (0 > 0 is false with the default threshold)
     * never divides by zero.
     */
    private fun infinitePosition(position: Int) = isInfinite.takeIf { it }?.let { position % realItemCount } ?: position

    override fun getItemId(position: Int): Long = adapter.getItemId(infinitePosition(position))

    override fun getItemViewType(position: Int): Int = adapter.getItemViewType(infinitePosition(position))

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) = adapter.onAttachedToRecyclerView(recyclerView)

    override fun onBindViewHolder(holder: T, position: Int) = adapter.onBindViewHolder(holder, infinitePosition(position))

    override fun onBindViewHolder(holder: T, position: Int, payloads: MutableList<Any>) = adapter.onBindViewHolder(holder, infinitePosition(position), payloads)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): T = adapter.onCreateViewHolder(parent, viewType)

    override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) = adapter.onDetachedFromRecyclerView(recyclerView)

    override fun onFailedToRecycleView(holder: T): Boolean = adapter.onFailedToRecycleView(holder)

    override fun onViewAttachedToWindow(holder: T) = adapter.onViewAttachedToWindow(holder)

    override fun onViewDetachedFromWindow(holder: T) = adapter.onViewDetachedFromWindow(holder)

    override fun onViewRecycled(holder: T) = adapter.onViewRecycled(holder)

    /**
     * Observers subscribing to this adapter are attached to the wrapped one instead.
     */
    override fun registerAdapterDataObserver(observer: RecyclerView.AdapterDataObserver) = adapter.registerAdapterDataObserver(observer)

    override fun setHasStableIds(hasStableIds: Boolean) {
        super.setHasStableIds(hasStableIds)
        adapter.setHasStableIds(hasStableIds)
    }

    override fun unregisterAdapterDataObserver(observer: RecyclerView.AdapterDataObserver) = adapter.unregisterAdapterDataObserver(observer)

}
