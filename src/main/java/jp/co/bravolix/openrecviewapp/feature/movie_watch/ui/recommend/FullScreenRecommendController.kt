/*
 * Builds the full-screen recommendation list from a paging resource. The resource maps to one of
 * four results: nothing, a loading item, a retry error item, or the video list. A trailing loader
 * is also added while more pages exist. Retry calls start() on the listener, and binding the
 * trailing loader calls stop() on it.
 */
package jp.co.bravolix.openrecviewapp.feature.movie_watch.ui.recommend

import app.domain.resource.PagingResource
import app.chat.model.VideoItem
import app.ui.epoxy.models.fullScreenEmptyModel
import app.ui.epoxy.models.fullScreenErrorModel
import app.ui.epoxy.models.fullScreenItemModel
import app.ui.epoxy.models.fullScreenLoadingModel
import e.a.a.a.b.a.binding.Lifecycle
import com.airbnb.epoxy.TypedEpoxyController

class FullScreenRecommendController(
    internal val listener: FullScreenRecommendListener
) : TypedEpoxyController<PagingResource<List<VideoItem>>>() {

    interface FullScreenRecommendListener : Lifecycle {
        fun onMovieClicked(movie: VideoItem)
    }

    companion object {
        /**
         * Fixed model ids, so the empty, error and loading items keep their identity across
         * rebuilds.
         */
        private const val EMPTY = "empty"
        private const val ERROR = "error"
        private const val LOADING = "loading"
    }

    init {
        setFilterDuplicates(true)
    }

    private fun buildList(list: List<VideoItem>) {
        when {
            // An empty list produces one empty item. If hasMore is also true, the trailing loader
            // still follows it.
            list.isEmpty() -> {
                fullScreenEmptyModel {
                    id(EMPTY)
                }
            }
            else -> {
                list.forEach { video ->
                    fullScreenItemModel {
                        // Video ids become model ids. With duplicate filtering on, a repeated
                        // video shows only once.
                        id(video.id)
                        data(video)
                        onClick(FullScreenRecommendItemClickHandler(video, this@FullScreenRecommendController))
                    }
                }
            }
        }
    }

    override fun buildModels(data: PagingResource<List<VideoItem>>?) {
        when {
            data == null -> {
                // nop
            }
            // A resource that is loading but already holds a value skips this branch and shows
            // that value.
            data.isLoadingWithoutValue() -> {
                fullScreenLoadingModel {
                    id(LOADING)
                }
            }
            data.isFailed() -> {
                fullScreenErrorModel {
                    id(ERROR)
                    // Tapping the error item calls start() on the listener.
                    onClickListener { _ ->
                        listener.start()
                    }
                }
            }
            else -> {
                val value = data.value
                // A loaded resource with a null value adds no rows, but can still add the trailing
                // loader below.
                if (value != null) {
                    buildList(value)
                }

                if (data.hasMore) {
                    fullScreenLoadingModel {
                        // The id combines LOADING with the resource's hash. A changed resource
                        // therefore yields a new id, which makes Epoxy treat it as a new item and
                        // bind it again. For example, a hash of 42 gives an id built from
                        // "loading" and "42", which stays distinct from the plain LOADING id.
                        id(LOADING, data.hashCode().toString())
                        // Each bind of this loader calls stop() on the listener.
                        onBind { _, _, _ ->
                            listener.stop()
                        }
                    }
                }
            }
        }
    }
}
