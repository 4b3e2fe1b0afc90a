/*
 * Builds the movie recommendation list. The list always starts with the optional next-movie header
 * and row, then the sort spinner, and then content chosen by the state of the paging resource. The
 * header and spinner are added before the state check, so they stay visible while loading, after a
 * failure, or when the resource is null. Movie rows are added by the OptionPicker into this
 * controller, and clicks go to onMovieClicked.
 */
package jp.co.bravolix.openrecviewapp.feature.movie_watch.ui.recommend

import android.content.Context
import app.text.UiText
import app.chat.model.VideoItem
import app.ui.epoxy.models.movieRecommendHeaderModel
import app.ui.epoxy.models.recommendSpinnerModel
import app.movie.recommend.MovieRecommendViewData
import app.base.addEmptyState
import app.base.addLoadingFull
import app.item.picker.OptionPicker
import app.base.errorStateModel
import e.a.a.a.b.a.binding.Lifecycle
import app.base.loadingMoreModel
import com.airbnb.epoxy.TypedEpoxyController
import jp.co.bravolix.openrecviewapp.R

class MovieRecommendController(
    private val context: Context,
    private val discoverComponents: OptionPicker,
    private val listener: MovieRecommendListener
) : TypedEpoxyController<MovieRecommendViewData>() {

    /**
     * Lifecycle gives the start() used by retry and the stop() used by the load-more handler.
     */
    interface MovieRecommendListener : Lifecycle {
        fun onSpinnerSelected(id: Int)
        fun onMovieClicked(movie: VideoItem)
    }

    companion object {
        private const val HEADER = "header"
        private const val NEXT_MOVIE = "next_movie"
        private const val SPINNER = "spinner"
    }

    init {
        setFilterDuplicates(true)
    }

    private fun buildMovies(movies: List<VideoItem>) {
        // An empty list shows the empty-state message instead of any rows.
        if (movies.isEmpty()) {
            addEmptyState(
                message = context.getString(R.string.message_empty_movie_recommend)
            )
            return
        }
        // This passes null where the next-movie row passes NEXT_MOVIE.
        discoverComponents.pick(this, movies, null) {
            listener.onMovieClicked(it)
        }
    }

    private fun buildNextMovie(nextMovie: VideoItem?) {
        if (nextMovie != null) {
            movieRecommendHeaderModel {
                // A composite id keeps the header apart from the picked next-movie row.
                id(NEXT_MOVIE, HEADER)
            }
            discoverComponents.pick(this, listOf(nextMovie), NEXT_MOVIE) {
                listener.onMovieClicked(it)
            }
        }
    }

    private fun buildSpinner(selectableLabels: List<UiText>, selectedIndex: Int) {
        // Labels are resolved to strings with the current context on every build.
        val labels = ArrayList(selectableLabels.map { it.resolveWithContext(context) })
        recommendSpinnerModel {
            id(SPINNER)
            entries(labels)
            selectedItemPosition(selectedIndex)
            // A null position is ignored, so onSpinnerSelected only ever gets a real index.
            onSelected { position ->
                position?.let { listener.onSpinnerSelected(it) }
            }
        }
    }

    override fun buildModels(data: MovieRecommendViewData?) {
        if (data == null) {
            return
        }

        // Header and spinner come first, so they lead the list in every state.
        buildNextMovie(data.nextMovie)
        buildSpinner(data.selectableLabels, data.selectedIndex)

        val resource = data.resources
        val listener = this.listener
        when {
            resource == null -> {
                // nop
            }
            resource.isLoadingWithoutValue() -> {
                addLoadingFull()
            }
            resource.isFailed() -> {
                errorStateModel {
                    id("error")
                    onClickListener(MovieRecommendRetryClickListener(listener))
                    spanSizeOverride(MovieRecommendGridSpan.SPAN_ZERO)
                }
            }
            else -> {
                // A loaded resource without a value stops the build after the header and spinner.
                val value = resource.value ?: return
                buildMovies(value)
                if (resource.hasMore) {
                    loadingMoreModel {
                        // Hashing the current list into the id gives the loader a new id after
                        // each page changes the list, so it binds again.
                        id("loadingMore", value.hashCode().toString())
                        spanSizeOverride(MovieRecommendGridSpan.SPAN_ONE)
                        onBind(MovieRecommendLoadMoreHandler(value, this@MovieRecommendController, resource, listener,
                            this@MovieRecommendController))
                    }
                }
            }
        }
    }
}
