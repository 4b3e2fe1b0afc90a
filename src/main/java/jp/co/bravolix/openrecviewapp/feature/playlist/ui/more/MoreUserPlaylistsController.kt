/*
 * Turns one paging resource of playlist summaries into Epoxy rows. While nothing has loaded,
 * buildModels shows a single loading row. A failure shows a full-width error whose retry calls the
 * listener's start(). Otherwise it adds one cell per playlist, then a footer: an error if the
 * resource carries an exception, or a loading row whose binding calls stop() while more remain.
 * Null data builds no rows.
 */
package jp.co.bravolix.openrecviewapp.feature.playlist.ui.more

import android.view.View
import com.airbnb.epoxy.TypedEpoxyController
import app.base.LoadingMoreModel as LoadingMoreModel_
import app.base.addLoadingFull
import app.base.ErrorStateModel as LoadErrorModel_
import e.a.a.a.b.a.binding.Lifecycle
import app.playlist.ui.PlaylistSummaryCellBindingModel as PlaylistItemModel_
import app.playlist2.PlaylistSummary
import app.domain.resource.PagingResource

class MoreUserPlaylistsController(private val listener: PlaylistListener) :
        TypedEpoxyController<PagingResource<List<PlaylistSummary>>>() {
    override fun buildModels(data: PagingResource<List<PlaylistSummary>>?) {
        with(listener) {
            // Before the first setData, data is null and the list stays empty.
            data ?: return@with

            // Branch order matters: loading-without-value is tested before failure, and failure
            // before rows, so a failed resource never shows cells.
            when {
                data.isLoadingWithoutValue() -> addLoadingFull()
                data.isFailed() -> {
                    val errorModel = LoadErrorModel_().id("error")
                    errorModel.retryClickListener(View.OnClickListener { start() })
                    // Returning totalSpanCount makes the row span every column; with 2 columns it
                    // takes 2 of 2.
                    errorModel.spanSizeOverride { totalSpanCount, _, _ -> totalSpanCount }
                    add(errorModel)
                }
                else -> {
                    data.value?.let { list ->
                        list.forEach {
                            // Ids come from the playlist id, keeping cells stable across rebuilds,
                            // and the click passes along the summary bound to that model.
                            add(PlaylistItemModel_().id(it.id).data(it).clickListener { model, _, _, _ ->
                                listener.onPlaylistClicked(model.data())
                            })
                        }

                        // A later page that failed keeps the rows and offers Redo, which asks that page again.
                        if (data.exception != null) {
                            add(LoadErrorModel_().id("loadMoreError").retryClickListener(View.OnClickListener { stop() })
                                .spanSizeOverride { totalSpanCount, _, _ -> totalSpanCount })
                        } else if (data.hasMore) {
                            // The id includes the list's hashCode, so a changed list usually gives
                            // a new id, the footer binds again, and stop() fires once more.
                            add(LoadingMoreModel_()
                                .id("loadingMore", list.hashCode().toString())
                                .spanSizeOverride { totalSpanCount, _, _ -> totalSpanCount }
                                .onBind { _, _, _ -> stop() })
                        }
                    }
                }
            }
        }
    }

    /**
     * Besides clicks, the listener supplies the start() and stop() used by the retry and loading
     * rows.
     */
    interface PlaylistListener : Lifecycle {
        fun onPlaylistClicked(playlist: PlaylistSummary)
    }
}
