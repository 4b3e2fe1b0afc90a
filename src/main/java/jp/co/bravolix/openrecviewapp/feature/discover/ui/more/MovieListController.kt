/*
 * Turns a paging result of videos into Epoxy grid models: a full loader while loading, an error
 * row whose retry goes to the listener, an empty state, or one cell per video followed by a
 * load-more row. The listener is the only way out, and the host rebuilds the grid by calling
 * setData with each new resource.
 */
package jp.co.bravolix.openrecviewapp.feature.discover.ui.more

import android.view.View
import com.airbnb.epoxy.TypedEpoxyController
import app.base.addEmptyState
import app.base.addLoadingFull
import app.base.errorState
import e.a.a.a.b.a.binding.Lifecycle
import app.base.loadingMoreState
import app.chat.model.VideoItem
import app.domain.resource.PagingResource
import app.ui.binding.ChannelItemCell as ChannelItemCell_

class MovieListController(
    private val listener: MovieClickListener
) : TypedEpoxyController<PagingResource<List<VideoItem>>>() {

    init {
        // Models whose id was already added are dropped, so a video repeated across pages shows
        // once.
        setFilterDuplicates(true)
    }

    override fun buildModels(data: PagingResource<List<VideoItem>>?) {
        // Null data builds no models at all.
        data ?: return
        val listener = this.listener

        if (data.isLoading()) {
            addLoadingFull()
        } else if (data.isFailed()) {
            errorState {
                id("error")
                retryClickListener(View.OnClickListener { listener.start() })
                spanSizeOverride { totalSpanSize, _, _ -> totalSpanSize }
            }
        } else {
            data.value?.let { items ->
                if (!data.hasMore && items.isEmpty()) {
                    addEmptyState()
                    return
                }

                // Each cell spans totalSpanSize / spanCount, e.g. 3 / 3 = 1 span, so spanCount
                // cells share a row; the error and load-more rows return totalSpanSize to fill a
                // whole row.
                val spanCount = this.spanCount

                items.forEach { item ->
                    ChannelItemCell_()
                        .id(item.id, null)
                        .clickListener { model, _, _, _ ->
                            listener.onMovieClicked(model.data())
                        }
                        .spanSizeOverride { totalSpanSize, _, _ ->
                            totalSpanSize / spanCount
                        }
                        .data(item)
                        .addIf(true, this)
                }

                if (data.hasMore) {
                    loadingMoreState {
                        // Keying the id on the list's hash gives this row a new id after each page
                        // arrives, so Epoxy binds it again and onBind can ask for the next page.
                        id("loadingMore", items.hashCode().toString())
                        spanSizeOverride { totalSpanSize, _, _ -> totalSpanSize }
                        onBind { _, _, _ ->
                            listener.stop()
                        }
                    }
                }
            }
        }
    }

    /**
     * Retry and load-more come through Lifecycle: start() retries, stop() loads the next page.
     */
    interface MovieClickListener : Lifecycle {
        fun onMovieClicked(movie: VideoItem)
    }
}
