/*
 * Builds the Epoxy list for movie playlist items from a Resource. Each build draws one state:
 * loading, a full-width error, or the items. The error's retry calls the listener's start(). Each
 * item model sends its drag-start, option and body clicks to MovieItemListener.
 */
package jp.co.bravolix.openrecviewapp.feature.playlist.ui.detail

import android.content.res.Resources
import android.view.View
import app.base.ErrorStateModel
import app.base.addLoadingFull
import e.a.a.a.b.a.binding.Startable
import app.playlist2.ItemType
import app.domain.resource.Resource
import app.playlist.ui.MovieEpoxyModel
import app.shared.core.common.playlist.ui.buildPlaylistItemEmptyModel
import app.playlist.ui.item.MoviePlaylistItemViewData
import com.airbnb.epoxy.TypedEpoxyController

/**
 * Controller for MovieItem in Playlist list
 */
class MoviePlaylistController(
    private val resources: Resources,
    val listener: MovieItemListener
) :
    TypedEpoxyController<Resource<List<MoviePlaylistItemViewData>>?>() {

    /**
     * No models are added for null data or a null loaded value. Loading wins over failure when
     * both flags are set.
     */
    override fun buildModels(data: Resource<List<MoviePlaylistItemViewData>>?) {
        listener.apply {
            if (data != null) {
                when {
                    data.isLoading -> addLoadingFull(this@MoviePlaylistController)
                    data.isFailed -> {
                        val error = ErrorStateModel()
                        error.id("error")
                        // Retrying restarts loading through the listener
                        error.onRetryClick(View.OnClickListener { start() })
                        // The span override returns totalSpanCount, so the error fills the whole
                        // row in any grid width.
                        error.spanSizeOverride { totalSpanCount, _, _ -> totalSpanCount }
                        add(error)
                    }
                    else -> data.value?.let { buildListModels(it) }
                }
            }
        }
    }

    /**
     * An empty list adds only the Movie empty-state model; a non-empty one adds one model per
     * item, in order.
     */
    private fun buildListModels(list: List<MoviePlaylistItemViewData>) {
        if (list.isEmpty()) {
            buildPlaylistItemEmptyModel(this, ItemType.Movie, resources)
            return
        }

        list.forEach {
            val model = MovieEpoxyModel().apply {
                // This id is the model's identity for Epoxy diffing, so it should not repeat
                // across items.
                id(it.item.id)
                data(it)
                // The drag-start callback passes the adapter position to onItemClicked, not the
                // item data.
                onMoveStart {
                    _, _, _, position ->
                    listener.onItemClicked(position)
                }
                // model.data() is the view data bound to the tapped model.
                onClickOption {
                    model, _, _, _ ->
                    listener.onMovieView(model.data())
                }
                onClick {
                    model, _, _, _ ->
                    listener.onMovieEdit(model.data())
                }

            }

            add(model)
        }
    }

    interface MovieItemListener : Startable {
        fun onItemClicked(position: Int)

        fun onMovieView(item: MoviePlaylistItemViewData)

        fun onMovieEdit(item: MoviePlaylistItemViewData)
    }
}
