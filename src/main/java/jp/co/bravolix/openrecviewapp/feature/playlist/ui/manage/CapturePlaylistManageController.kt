/*
 * Builds the capture playlist management list from a paged resource. It shows a loading item
 * before the first page, a retry error item on failure, or one checkbox model per playlist. A
 * trailing load-more item follows while more pages exist. Checkbox events go through the
 * PlaylistManageListener side of Listener, while retry and paging use its two own methods.
 */
package jp.co.bravolix.openrecviewapp.feature.playlist.ui.manage

import android.content.res.Resources
import app.base.error
import e.a.a.a.b.a.binding.Lifecycle
import app.base.loadMore
import app.base.loadingMore
import app.playlist2.PlaylistWithSpecified
import app.domain.resource.PagingResource
import app.playlist.ui.buildPlaylistCheckboxModels
import app.playlist.manage.bind.PlaylistManageListener
import com.airbnb.epoxy.TypedEpoxyController

class CapturePlaylistManageController(
    private val resources: Resources,
    private val listener: Listener
) : TypedEpoxyController<PagingResource<List<PlaylistWithSpecified>>>() {
    
    /**
     * Loading without a value is checked before failure, so only the initial load shows the
     * spinner. A null value in the final branch builds nothing.
     */
    override fun buildModels(data: PagingResource<List<PlaylistWithSpecified>>?) {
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
                    spanSizeOverride(CaptureErrorSpanLookup)
                }
            }
            
            else -> {
                data.value?.also {
                    // Passes an empty string where the movie screen passes its PLAYLIST key.
                    buildPlaylistCheckboxModels(it, resources, "", listener)
                    // The load-more item comes after all current playlists and is added only while
                    // the resource reports more pages.
                    if (data.hasMore) {
                        loadMore {
                            // Keying the id on the data's hash makes each new paging state a new
                            // item, so its bind, and with it the next-page request, fires again.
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
        private const val LOADING = "loading"
        private const val LOAD_MORE = "load_more"
    }
    
    interface Listener : PlaylistManageListener {
        fun onRetryLoadPlaylists()
        fun onLoadMorePlaylists()
    }
}
