/*
 * Builds Epoxy rows for channel search results from a paged resource plus the active sort. The
 * result is a loading row, an error row with retry, or a header that names the sort and offers a
 * sort action. Under the header comes an empty message, or one row per channel followed by a
 * loading-more row while more pages exist. The sort goes both to the header title and to every
 * channel row, and taps on the sort action and on channels go to the listener. Header, empty,
 * error and loading-more rows span the full grid width, while channel rows keep the default span.
 */
package jp.co.bravolix.openrecviewapp.feature.discover.ui.search.channel

import android.content.res.Resources
import app.base.addLoadingFull
import app.base.emptyView
import e.a.a.a.b.a.binding.Lifecycle
import app.base.loadError
import app.base.loadingMore
import app.base.sectionHeaderWithAction
import app.channel.model.Channel
import app.domain.resource.PagingResource
import app.search.SearchResultChannelSortType
import app.ui.binding.channelItem
import com.airbnb.epoxy.Typed2EpoxyController
import jp.co.bravolix.openrecviewapp.R

internal class SearchResultChannelController(
    private val resources: Resources,
    private val listener: Listener) : Typed2EpoxyController<PagingResource<out List<Channel>>,
        SearchResultChannelSortType>() {

    internal interface Listener : Lifecycle {
        fun onSortClicked()
        fun onChannelClicked(channel: Channel)
    }

    init {
        // With duplicate filtering on, Epoxy drops any later model whose id repeats one already
        // added. A channel id that appears twice in the list therefore yields one row.
        setFilterDuplicates(true)
    }

    /**
     * A resource that is neither loading without a value nor failed, and has no value, builds no
     * rows.
     */
    override fun buildModels(data: PagingResource<out List<Channel>>?, sort: SearchResultChannelSortType) {
        if (data == null) return
        when {
            data.isLoadingWithoutValue -> addLoadingFull()
            data.isFailed -> loadError {
                id("error")
                onRetryClick { listener.start() }
                // Occupy the whole row
                spanSizeOverride { totalSpanCount, _, _ -> totalSpanCount }
            }
            data.value != null -> {
                val list = data.value!!
                // The header is built before the empty check, so the sort action stays reachable
                // even when there are no results.
                buildHeader(sort)
                if (list.isEmpty()) {
                    buildEmpty()
                } else {
                    buildChannels(list, sort)
                    if (data.hasMore) {
                        loadingMore {
                            // Adding the list's hash to the id gives this row a new id whenever
                            // the page contents change, so Epoxy binds it as a new model after
                            // each page arrives.
                            id("loadingMore", list.hashCode().toString())
                            spanSizeOverride { totalSpanCount, _, _ -> totalSpanCount }
                            // Request the next page when the loading row changes visibility
                            onVisibilityStateChanged { _, _, _ -> listener.stop() }
                        }
                    }
                }
            }
        }
    }

    private fun buildHeader(currentSortType: SearchResultChannelSortType) {
        // Because this when is an expression, it must cover every Sort value; for example,
        // CreatedAt gives the header the sort_ud title.
        val headerResId = when (currentSortType.sort) {
            SearchResultChannelSortType.Sort.TotalViews -> R.string.order_by_viewers
            SearchResultChannelSortType.Sort.CreatedAt -> R.string.sort_ud
            SearchResultChannelSortType.Sort.MovieCounts -> R.string.sort_mc
        }
        sectionHeaderWithAction {
            id(HEADER_ID)
            title(resources.getString(headerResId))
            actionText(resources.getString(R.string.sort))
            onActionClick { _, _, _, _ -> listener.onSortClicked() }
            spanSizeOverride { totalSpanCount, _, _ -> totalSpanCount }
        }
    }

    private fun buildEmpty() {
        emptyView {
            id(EMPTY_ID)
            image(R.drawable.img_empty_search)
            title(resources.getString(R.string.message_empty_search_result))
            spanSizeOverride { totalSpanCount, _, _ -> totalSpanCount }
        }
    }

    private fun buildChannels(
        list: List<Channel>,
        sort: SearchResultChannelSortType) {
        for (channel in list) {
            channelItem {
                // The channel id serves as the row id, so repeated channels are removed by the
                // duplicate filtering set in init.
                id(channel.id)
                data(channel)
                sortType(sort.sort)
                onClick { model, _, _, _ ->
                    listener.onChannelClicked(model.data())
                }
            }
        }
    }

    companion object {
        private const val HEADER_ID = "header"
        private const val EMPTY_ID = "empty"
    }
}
