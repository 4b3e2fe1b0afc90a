/*
 * Drives a channel's paged playlist list: load() sets item type and channel on the use case and
 * then refreshes; retry, loadMore and refresh each launch one use-case call in viewModelScope, and
 * only refresh toggles the refreshing flag.
 */
package app.playlist.ui.more

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import app.base.StateProvider
import app.domain.request.HistoryRequests
import app.domain.resource.PagingResource
import app.playlist2.ItemType
import app.playlist2.PlaylistSummary
import jp.co.bravolix.openrecviewapp.model.playlist.PlaylistType
import kotlinx.coroutines.launch

class MoreUserPlaylistsViewModel(
    val watchUseCase: HistoryRequests
) : ViewModel(), StateProvider {

    private val _refreshing: MutableLiveData<Boolean> = MutableLiveData(false)

    // True while a refresh started by refresh() is running
    override fun getMembershipStatus(): LiveData<Boolean>
        = _refreshing

    /**
     * The use case's flow is collected only while this LiveData has an active observer, so pages
     * arrive once the activity observes it.
     */
    val playlists: LiveData<PagingResource<List<PlaylistSummary>>> =
        watchUseCase.data.asLiveData()

    fun setup() {
        viewModelScope.launch {
            watchUseCase.refresh()
        }
    }

    /**
     * Points the use case at the channel's playlists of the given kind, then loads the first page.
     */
    fun load(type: PlaylistType, channelId: String?) {
        // Because this when is used as an expression, it must cover every PlaylistType, so a new
        // kind needs a branch here.
        val itemType = when (type) {
            PlaylistType.PLAYLIST -> ItemType.Movie
            PlaylistType.CAPTURE_PLAYLIST -> ItemType.Capture
        }
        // A null channelId is sent as an empty string; submit runs before setup so that the
        // refresh uses the new target.
        watchUseCase.submit(itemType, channelId.orEmpty(), viewModelScope)
        setup()
    }

    fun retry() {
        viewModelScope.launch {
            watchUseCase.refresh()
        }
    }

    override fun refresh() {
        viewModelScope.launch {
            _refreshing.value = true
            watchUseCase.refresh()
            _refreshing.value = false
        }
    }

    fun loadMore() {
        viewModelScope.launch {
            watchUseCase.loadMore()
        }
    }

    var hasLoaded = false
}
