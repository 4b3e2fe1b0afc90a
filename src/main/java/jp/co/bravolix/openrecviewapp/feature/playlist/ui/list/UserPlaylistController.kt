/*
 * Builds the playlist screen's list from a loaded resource: a full loading item, a retry error
 * item, or a movie section followed by a capture section. Each section has a header and then
 * either at most two grid rows of playlist items or one empty-state item. Item taps, retry and the
 * per-section "more" taps all go to the Listener.
 */
package jp.co.bravolix.openrecviewapp.feature.playlist.ui.list

import android.content.res.Resources
import app.base.addLoadingFull
import app.base.emptyState
import app.base.error
import app.base.header
import e.a.a.a.b.a.binding.Startable
import app.playlist2.ItemType
import app.playlist2.PlaylistSummary
import app.domain.resource.Resource
import app.playlist.manage.bind.IdentityLookup
import app.playlist.ui.playlistItem
import playlist.list.UserPlaylistsViewData
import com.airbnb.epoxy.TypedEpoxyController
import jp.co.bravolix.openrecviewapp.R

class UserPlaylistController(
    private val listener: Listener,
    private val resources: Resources
) : TypedEpoxyController<Resource<UserPlaylistsViewData>>() {
    
    init {
        // Models whose id repeats are dropped instead of failing the build. Ids are prefixed with
        // the section key, so movie and capture items with the same playlist id never collide.
        setFilterDuplicates(true)
    }
    
    private fun buildSummaryModels(
        type: ItemType,
        list: List<PlaylistSummary>,
        onClickMore: () -> Unit
    ) {
        // Caps each section at two rows. With spanCount 3 the limit is 6: a list of 7 shows 6 and
        // makes the header clickable, while a list of exactly 6 shows all of them and leaves the
        // header without a click action.
        val limit = spanCount * ROW_NUM
        val visibleItems = list.take(limit)
        val hasMore = list.size > limit
        
        // This section key is prefixed to every model id built for the section.
        val id = when (type) {
            ItemType.Movie -> MOVIE
            ItemType.Capture -> CAPTURE
        }
        
        // The header is always added first and gets the "more" action only when items were cut
        // off.
        buildTitleModel(
            id,
            type,
            if (hasMore) onClickMore else null
        )
        
        // An empty section still shows its header, followed by a single placeholder with the
        // message and icon for that section type.
        if (visibleItems.isEmpty()) {
            val message = resources.getString(
                when (type) {
                    ItemType.Movie -> R.string.empty_movie_playlist
                    ItemType.Capture -> R.string.empty_capture_playlist
                }
            )
            
            val icon = when (type) {
                ItemType.Movie -> R.drawable.all_movie_playlist_icon
                ItemType.Capture -> R.drawable.all_capture_playlist_icon
            }
            
            emptyState {
                id(id, "empty")
                message(message)
                iconRes(icon)
                spanSizeOverride(IdentityLookup)
            }
        } else {
            visibleItems.forEach { playlist ->
                playlistItem {
                    // Keying on the playlist id under the section key keeps each item's identity
                    // stable across rebuilds.
                    id(id, playlist.id)
                    data(playlist)
                    onClick { model, _, _, _ ->
                        listener.onItemClick(model.data())
                    }
                }
            }
        }
    }
    
    private fun buildTitleModel(
        id: String,
        type: ItemType,
        onClickMore: (() -> Unit)?
    ) {
        header {
            
            id(id, TITLE)
            
            val title = resources.getString(
                when (type) {
                    ItemType.Movie -> R.string.movie
                    ItemType.Capture -> R.string.capture
                }
            )
            
            title(title)
            
            spanSizeOverride(TitleSpanLookup)
            
            // With no "more" action, no click listener is set on the header.
            if (onClickMore != null) {
                clickListener { _ -> onClickMore() }
            }
        }
    }
    
    /**
     * The checks run in order. A null state builds nothing, and loading with no value yet shows
     * only the full loader. A failure shows only the retry item. Any other state builds both
     * sections from its value, or nothing if that value is null.
     */
    override fun buildModels(data: Resource<UserPlaylistsViewData>?) {
        when {
            data == null -> Unit
            
            data.isLoadingWithoutValue() -> {
                addLoadingFull()
            }
            
            data.isFailed() -> {
                error {
                    id("error")
                    // Retry calls the listener's Startable start() to reload.
                    onRetryClick {
                        listener.start()
                    }
                    spanSizeOverride(ErrorSpanLookup)
                }
            }
            
            else -> {
                // The movie section is built before the capture section, so it appears above it.
                data.value?.run {
                    buildSummaryModels(ItemType.Movie, moviePlaylists) {
                        listener.onMovieMoreClick()
                    }
                    buildSummaryModels(ItemType.Capture, capturePlaylists) {
                        listener.onCaptureMoreClick()
                    }
                }
            }
        }
    }
    
    companion object {
        private const val MOVIE = "movie"
        private const val CAPTURE = "capture"
        private const val TITLE = "title"
        /**
         * Number of grid rows a section may fill before its items are cut off.
         */
        private const val ROW_NUM = 2
    }
    
    /**
     * Receives playlist taps, the two per-section "more" taps, and start() for retry.
     */
    interface Listener : Startable {
        fun onItemClick(playlist: PlaylistSummary)
        
        fun onMovieMoreClick()
        
        fun onCaptureMoreClick()
    }
}
