/*
 * Paged source of channel rank lists with a nullable search term setter.
 */
package app.domain.filter

import app.channel.model.ChannelRank
import app.data.base.PagedSource

interface SearchFilter : PagedSource<List<ChannelRank>> {
    fun setSearch(search: String?)
}
