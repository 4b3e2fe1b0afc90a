/*
 * Turns the shared playlist state into capture-only rows for the list screen. The owner writes
 * playlistState and toggles sortingEnabled, and data rebuilds the rows whenever either one
 * changes. Nothing is emitted until playlistState holds a non-null value. Mapping failures are
 * folded into the emitted Resource, so they do not end the flow.
 */
package app.playlist.detail.ui

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import app.domain.resource.Resource
import app.playlist.ui.item.CapturePlaylistItemViewData
import app.playlist.ui.item.PlaylistItemStatus
import app.playlist2.ContentEntry
import app.playlist2.PlaylistContent
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filterNotNull

class CapturePlaylistViewModel: ViewModel() {
    val sortingEnabled = MutableStateFlow(false)
    val playlistState = MutableStateFlow<Resource<PlaylistContent>?>(null)
    val data: LiveData<Resource<List<CapturePlaylistItemViewData>>> = playlistState.filterNotNull().combine(sortingEnabled) { playlistValue, sorting ->
        try {
            val content = playlistValue.value
            // A null content still emits a Resource that carries only the source exception and
            // loading flag. The flag passed to each row is true when the summary has my info or
            // the entry has content. Switching sorting on emits every row again with the Sorting
            // status.
            Resource(
                value = content?.let { playlist ->
                    playlist.items
                        .filterIsInstance<ContentEntry.CaptureEntry>()
                        .map { item ->
                            CapturePlaylistItemViewData(item, if (sorting) PlaylistItemStatus.Sorting else PlaylistItemStatus.Default, playlist.summary.hasMyInfo() || !item.hasNoContent())
                        }
                },
                exception = playlistValue.exception,
                isLoading = playlistValue.isLoading
            )
        } catch (e: Throwable) {
            // The caught error replaces any exception from the source, but the loading flag is
            // kept.
            Resource<List<CapturePlaylistItemViewData>>(
                value = null,
                exception = e,
                isLoading = playlistValue.isLoading
            )
        }
    }.asLiveData()
}
