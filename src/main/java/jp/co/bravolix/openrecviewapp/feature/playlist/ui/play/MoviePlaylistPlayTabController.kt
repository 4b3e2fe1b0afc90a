/*
 * Builds the rows of a playlist play tab from two inputs: a playlist summary and a loading
 * resource that holds the playlist's items. A header row is added first on every build. The
 * resource's state then picks one branch: a full-size loading row, an error row with a retry
 * action, or one movie row per item. Both item taps and retries go back through the single
 * Listener passed to the constructor.
 */
package jp.co.bravolix.openrecviewapp.feature.playlist.ui.play

import android.view.View
import app.base.addLoadingFull
import app.base.ErrorStateModel as ErrorStateModel_
import e.a.a.a.b.a.binding.Startable
import app.playlist2.PlaylistSummary
import app.domain.resource.Resource
import app.playlist.ui.MovieEpoxyModel as MovieEpoxyModel_
import app.playlist.ui.MoviePlaylistPlayHeaderModel as PlaylistHeaderModel_
import app.playlist.ui.item.MoviePlaylistItemViewData
import com.airbnb.epoxy.DataBindingEpoxyModel
import com.airbnb.epoxy.EpoxyModel
import com.airbnb.epoxy.OnModelClickListener
import com.airbnb.epoxy.Typed2EpoxyController

class MoviePlaylistPlayTabController(private val listener: Listener) : Typed2EpoxyController<PlaylistSummary?, Resource<List<MoviePlaylistItemViewData>?>?>() {

    interface Listener : Startable {
        fun onItemClick(item: MoviePlaylistItemViewData)
    }

    companion object {
        private const val HEADER = "header"
    }

    /**
     * Epoxy calls this on every setData. The header keeps a fixed id, so it stays the same row
     * across rebuilds, and its summary may be null. When data2 is null, only the header is shown.
     */
    override fun buildModels(data1: PlaylistSummary?, data2: Resource<List<MoviePlaylistItemViewData>?>?) {

        PlaylistHeaderModel_()
                .id(HEADER)
                .summary(data1)
                .addTo(this)

        data2?.let { data ->
            when {
                // This checks for loading with no value, so a loading resource that already holds
                // a value is not caught here.
                data.isLoadingWithoutValue -> addLoadingFull()
                // A success with a null list falls to the last branch and adds nothing after the
                // header.
                data.isFailed -> {
                    ErrorStateModel_()
                            .id("error")
                            .onRetryClick(RetryClickListener(listener))
                            .spanSizeOverride(FullSpanLookup)
                            .addTo(this)
                }
                else -> data.value?.let { buildList(it) }
            }
        }
    }

    /**
     * Row ids come from each item's id, so Epoxy can match rows between rebuilds.
     */
    private fun buildList(list: List<MoviePlaylistItemViewData>) {
        list.forEach {
            MovieEpoxyModel_()
                    .id(it.item.id)
                    .data(it)
                    .onClick(ModelClickListener(it, this))
                    .addTo(this)
        }
    }

    class RetryClickListener(private val listener: Startable) : View.OnClickListener {
        override fun onClick(view: View) {
            listener.start()
        }
    }

    object FullSpanLookup : EpoxyModel.SpanSizeOverrideCallback {
        /**
         * Returning the full span count makes the error row fill a whole grid row, whatever its
         * position.
         */
        override fun getSpanSize(totalSpanCount: Int, position: Int, itemCount: Int): Int = totalSpanCount
    }

    class ModelClickListener(
            item: MoviePlaylistItemViewData,
            private val controller: MoviePlaylistPlayTabController
    ) : OnModelClickListener<MovieEpoxyModel_, DataBindingEpoxyModel.DataBindingHolder> {
        /**
         * Reads the item from the clicked model's data and reports it through the controller's
         * listener.
         */
        override fun onClick(model: MovieEpoxyModel_, parentView: DataBindingEpoxyModel.DataBindingHolder, clickedView: View, position: Int) {
            controller.listener.onItemClick(model.data())
        }
    }
}
