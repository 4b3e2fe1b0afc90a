/*
 * Pairs a channel-only flag with a sort key for search results.
 */
package app.search

data class SearchResultChannelSortType(
    val isChannelOnly: Boolean,
    val sort: Sort
) {
    enum class Sort { TotalViews, CreatedAt, MovieCounts }

    companion object {
        /**
         * Preset used as the default: channel-only results ordered by total views.
         */
        val Default = SearchResultChannelSortType(
            isChannelOnly = true, sort = Sort.TotalViews
        )
    }
}
