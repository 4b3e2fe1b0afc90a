/*
 * Declares a SelectableSource of VideoItem lists ordered by ChannelSortOrder, with a suspending
 * page load for each query.
 */
package app.feed.items

import app.chat.model.VideoItem
import app.data.base.SelectableSource
import app.search.ChannelSortOrder

interface ListPageLoader : SelectableSource<List<VideoItem>, ChannelSortOrder> {
    suspend fun loadPage(query: String)
}
