/*
 * Builds the favorite-movies list as Epoxy models from a single paging resource of video items.
 * The resource state decides between nothing, a full loading row, a retryable error row, or
 * content. Content is a header with a sort action, one card per movie, and a trailing loading row
 * while more pages remain. Card taps and remove taps go to the MoviesListener, and its Lifecycle
 * start() and stop() are reached through with(listener).
 */
package jp.co.bravolix.openrecviewapp.feature.discover.ui.favorite

import android.content.res.Resources
import android.view.View
import app.chat.model.VideoItem
import app.domain.resource.PagingResource
import app.ui.binding.MovieCardModel_ as MovieCardModel
import app.base.EmptyStateModel
import app.base.ErrorStateModel
import app.base.HeaderModel
import app.base.LoadingMoreModel
import app.base.addLoadingFull
import e.a.a.a.b.a.binding.Lifecycle
import com.airbnb.epoxy.TypedEpoxyController
import jp.co.bravolix.openrecviewapp.R

class FavoriteMoviesController(
    private val resources: Resources,
    private val listener: MoviesListener
) : TypedEpoxyController<PagingResource<List<VideoItem>>>() {

    init {
        // With duplicate filtering on, Epoxy drops any later model whose id repeats an earlier
        // one, so two items with the same movie id yield a single card, the first.
        setFilterDuplicates(true)
    }

    /**
     * Tested in order: a null resource builds nothing, and a resource that is loading with a value
     * falls to the else branch so the current list stays visible; a null value there also builds
     * nothing.
     */
    override fun buildModels(data: PagingResource<List<VideoItem>>?) {
        with(listener) {
            when {
                data === null -> Unit
                data.isLoadingWithoutValue -> addLoadingFull()
                data.isFailed -> {
                    val error = ErrorStateModel()
                    error.id("error")
                    // Tapping the error row calls the listener's start().
                    error.onClickListener(View.OnClickListener { start() })
                    error.spanSizeOverride { totalSpanCount, _, _ -> totalSpanCount }
                    add(error)
                }
                else -> data.value?.run {
                    when {
                        isEmpty() -> buildEmpty()
                        else -> {
                            buildHeader()
                            buildMovies(this)
                            if (data.hasMore) {
                                val loadingMore = LoadingMoreModel()
                                // Here hashCode() belongs to the list receiver of run, so a
                                // changed page gives the loading row a new id. Epoxy then binds it
                                // afresh and onBind fires again.
                                loadingMore.id("loadingMore", hashCode().toString())
                                loadingMore.spanSizeOverride { totalSpanCount, _, _ -> totalSpanCount }
                                // Binding the loading row asks the listener for the next page.
                                loadingMore.onBind { _, _, _ ->
                                    stop()
                                }
                                add(loadingMore)
                            }
                        }
                    }
                }
            }
        }
    }

    private fun buildHeader() {
        val header = HeaderModel()
        header.id(HEADER_ID)
        header.title(resources.getString(R.string.see_later))
        header.actionText(resources.getString(R.string.sort))
        // Unlike the games header, this header and the empty row set no span override, so they
        // take the layout's default span.
        header.onActionClick { _, _, _, _ ->
            listener.onSortClick()
        }
        add(header)
    }

    private fun buildMovies(movies: List<VideoItem>) {
        movies.forEach { movie ->
            val card = MovieCardModel()
            // Cards are keyed by movie id, and repeated ids are dropped by the filter set in init.
            card.id(movie.id)
            card.data(movie)
            card.onClickListener { model, _, _, _ -> listener.onMovieClick(model.data()) }
            // Removal is only reported to the listener; the card stays until new data is set and
            // the models are rebuilt.
            card.onRemoveClickListener { model, _, _, _ -> listener.onMovieRemove(model.data()) }
            add(card)
        }
    }

    private fun buildEmpty() {
        val empty = EmptyStateModel()
        empty.id(EMPTY_ID)
        empty.image(R.drawable.img_empty_favorite)
        empty.message(resources.getString(R.string.message_empty_favorite_movie))
        add(empty)
    }

    /**
     * Lifecycle adds start() and stop(), which are called from the error-row tap and the
     * loading-row bind.
     */
    interface MoviesListener : Lifecycle {
        fun onMovieClick(item: VideoItem)
        fun onMovieRemove(item: VideoItem)
        fun onSortClick()
    }

    companion object {

        private const val HEADER_ID = "header"

        private const val EMPTY_ID = "empty"
    }
}
