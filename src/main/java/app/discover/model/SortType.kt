package app.discover.model

import app.search.ChannelSearchOrder

/**
 * Sort orders for discover lists. Reordering the entries changes their ordinal values.
 */
public enum class SortType {
    LiveViews,
    Recently,
    CreatorCount,
    MovieCount,
    ;

    public companion object {
        /**
         * The sort shown for a game search order; each order has the entry of the same name.
         */
        public fun of(order: ChannelSearchOrder): SortType = when (order) {
            ChannelSearchOrder.Recently -> Recently
            ChannelSearchOrder.CreatorCount -> CreatorCount
            ChannelSearchOrder.MovieCount -> MovieCount
        }
    }
}
