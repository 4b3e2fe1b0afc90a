/*
 * Declares a SelectableSource of Channel lists ordered by SearchResultChannelSortType, with a
 * suspending page load for each query string.
 */
package app.feed.items

import app.channel.model.Channel
import app.data.base.SelectableSource
import app.search.SearchResultChannelSortType

interface PageLoader : SelectableSource<List<Channel>, SearchResultChannelSortType> {
    suspend fun loadPage(query: String)
}
