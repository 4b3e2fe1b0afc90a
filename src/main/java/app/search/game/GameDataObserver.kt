/*
 * Receives each pair of a paging resource and a search order, casts the resource to a game detail
 * list and passes both to the page's controller.
 */
package app.search.game

import app.game.model.GameDetail
import androidx.lifecycle.Observer
import app.domain.resource.PagingResource
import app.search.ChannelSearchOrder

class GameDataObserver(
        private val fragment: SearchResultPage
) : Observer<Pair<PagingResource<*>, ChannelSearchOrder>> {

    override fun onChanged(it: Pair<PagingResource<*>, ChannelSearchOrder>) {
        @Suppress("UNCHECKED_CAST")
        fragment.controller.setData(it.first as PagingResource<List<GameDetail>>, it.second)
    }
}
