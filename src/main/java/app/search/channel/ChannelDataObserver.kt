/*
 * Receives each pair of a paging resource and a channel sort type, casts the resource to a channel
 * list and passes both to the fragment's controller.
 */
package app.search.channel

import app.channel.model.Channel
import androidx.lifecycle.Observer
import app.domain.resource.PagingResource
import app.search.SearchResultChannelSortType

class ChannelDataObserver(
        private val fragment: ChannelSearchResultFragment
) : Observer<Pair<PagingResource<*>, SearchResultChannelSortType>> {

    override fun onChanged(it: Pair<PagingResource<*>, SearchResultChannelSortType>) {
        @Suppress("UNCHECKED_CAST")
        fragment.controller.setData(it.first as PagingResource<List<Channel>>, it.second)
    }
}
