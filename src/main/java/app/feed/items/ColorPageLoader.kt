/*
 * Declares a SelectableSource of GameDetail lists ordered by ChannelSearchOrder, with a suspending
 * page load for each query.
 */
package app.feed.items

import app.data.base.SelectableSource
import app.game.model.GameDetail
import app.search.ChannelSearchOrder

interface ColorPageLoader : SelectableSource<List<GameDetail>, ChannelSearchOrder> {
    suspend fun loadPage(query: String)
}
