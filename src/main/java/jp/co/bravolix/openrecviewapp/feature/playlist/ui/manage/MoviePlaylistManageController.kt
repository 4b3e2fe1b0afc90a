/*
 * Builds the movie playlist management list from a paged resource. It shows a loader before any
 * value, a retry error item on failure, or the full list. The full list is a favorite action, a
 * see-later toggle, a spacer, then one checkbox per playlist, with a trailing load-more item while
 * pages remain. Taps, toggles, retry and paging all report to the Listener.
 */
package jp.co.bravolix.openrecviewapp.feature.playlist.ui.manage

import android.content.res.Resources
import app.base.scaledPx
import app.base.error
import e.a.a.a.b.a.binding.Lifecycle
import app.base.loadMore
import app.base.loadingMore
import app.playlist2.PlaylistWithSpecified
import app.domain.resource.PagingResource
import app.playlist.ui.buildPlaylistCheckboxModels
import app.playlist.ui.addToFavorite
import app.playlist.manage.bind.PlaylistManageListener
import app.playlist.ui.seeLaterToggle
import app.feature.playlist.manage.MoviePlaylistManageViewData
import com.airbnb.epoxy.TypedEpoxyController
import jp.co.bravolix.openrecviewapp.R

class MoviePlaylistManageController
(
    private val resources: Resources,
    private val listener: Listener
) : TypedEpoxyController<PagingResource<MoviePlaylistManageViewData>>() {
    
    // Both items share the FAVORITE key, and the extra HEADER part keeps the two ids distinct.
    private fun buildFavoriteModels(isFavorite: Boolean) {
        addToFavorite {
            id(FAVORITE, HEADER)
            title(resources.getString(R.string.add_movie_to_favorite))
            clickListener { _ ->
                listener.onAddToFavoriteClick()
            }
        }
        seeLaterToggle {
            id(FAVORITE)
            title(resources.getString(R.string.see_later))
            checked(isFavorite)
            // The toggle shows the state from the current data, so a tap reports its inverse. For
            // example, checked true sends onSeeLaterChanged(false).
            onClick { model, _, _, _ ->
                listener.onSeeLaterChanged(!model.checked())
            }
        }
    }
    
    private fun buildPlaylistModels(
        list: List<PlaylistWithSpecified>
    ) {
        // A load-more model with only a height set acts as 16 scaled px of space above the
        // playlists.
        loadMore {
            id(SPACING)
            spacingHeight(16.scaledPx.toFloat())
        }
        // Passes the PLAYLIST key where the capture screen passes an empty string.
        buildPlaylistCheckboxModels(
            list,
            resources,
            PLAYLIST,
            listener
        )
    }
    
    override fun buildModels(
        data: PagingResource<MoviePlaylistManageViewData>?
    ) {
        // A null state builds nothing, and a load with no value shows only the loader. A failure
        // shows only the retry item. Otherwise the favorite flag and the playlists come from the
        // value, and a null value builds nothing.
        when {
            data == null -> Unit
            
            data.isLoadingWithoutValue() -> {
                loadingMore {
                    id(LOADING)
                }
            }
            
            data.isFailed() -> {
                error {
                    id("error")
                    onRetryClick {
                        listener.onRetryLoadPlaylists()
                    }
                    spanSizeOverride(MovieErrorSpanLookup)
                }
            }
            
            else -> {
                data.value?.let {
                    buildFavoriteModels(it.isFavorite)
                    buildPlaylistModels(it.playlists)
                    // The load-more item is added last, after every playlist, and only while more
                    // pages exist.
                    if (data.hasMore) {
                        loadMore {
                            id(LOAD_MORE, data.hashCode().toString())
                            // Binding this trailing item requests the next page.
                            onBind { model, parentView, extraCallbackArguments ->
                                listener.onLoadMorePlaylists()
                            }
                        }
                    }
                }
            }
        }
    }
    
    companion object {
        private const val FAVORITE = "favorite"
        private const val HEADER = "header"
        private const val LOADING = "loading"
        private const val LOAD_MORE = "load_more"
        private const val SPACING = "spacing"
        private const val PLAYLIST = "playlist"
    }
    
    // Adds retry, next-page, favorite and see-later callbacks to the shared playlist-checkbox
    // listener.
    interface Listener : PlaylistManageListener {
        fun onRetryLoadPlaylists()
        fun onLoadMorePlaylists()
        fun onAddToFavoriteClick()
        
        fun onSeeLaterChanged(seeLater: Boolean)
    }
}
