/*
 * Builds the playlist screen's state by combining five flows into one CapturePlaylistPlayViewData:
 * the playlist summary, the capture list, the use case's current item, the show-all flag and the
 * continuous-play flag. The result is published through LiveData. isEnabledState decides whether
 * the list comes from the use case's loaded content or from its pending requests. Each entry is
 * marked Playing when its id matches the current item. Nothing is published until summaryState
 * holds a summary. Selections leave as one-shot navigation events carrying that summary, retries
 * ask the use case to refresh, and CaptureQueue reads the last published list to pick the next
 * capture.
 */
package app.playlist.play

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.base.CoroutineScopeHolder
import app.capture.Capture
import app.domain.request.RequestHandle
import app.domain.resource.Resource
import app.playlist.ui.item.CapturePlaylistItemViewData
import app.playlist.ui.item.PlaylistItemStatus
import app.playlist2.ContentEntry
import app.playlist2.PlaylistContent
import app.playlist2.PlaylistSummary
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch

class CapturePlaylistPlayViewModel(
    val playUseCase: RequestHandle,
) : CoroutineScopeHolder() {

    /**
     * Null until the playlist is set; the combined view data waits for the first non-null value.
     */
    internal val summaryState = MutableStateFlow<PlaylistSummary?>(null)
    var isFinishHandled: Boolean = false
    /** Set once the player has set up, collected and loaded this playlist. */
    @JvmField var initialized = false

    private val mutableViewData = MutableLiveData<CapturePlaylistPlayViewData>()
    val viewData: LiveData<CapturePlaylistPlayViewData> = mutableViewData

    /**
     * The captures after the one playing, in the order the list shows them; continuous play takes
     * the next one from here.
     */
    @JvmField
    val queue = CaptureQueue(this)

    /**
     * Passed on as the view data's isShowAll flag; true lists the loaded playlist content, false
     * lists the pending requests.
     */
    val isEnabledState = MutableStateFlow(false)

    /**
     * flatMapLatest drops the previous source whenever isEnabledState changes, so only the current
     * mode's list reaches the screen; either source is then narrowed by toEntries.
     */
    private val captures = isEnabledState.flatMapLatest { enabled ->
        if (enabled) {
            playUseCase.data.map { pl -> toItems(pl) }
        } else {
            playUseCase.pendingRequests()
        }
    }.map { pl -> toEntries(pl) }

    init {
        // combine emits nothing until all five flows have emitted at least once, then emits again
        // whenever any of them changes.
        val viewData = combine(
            summaryState.filterNotNull(),
            captures,
            playUseCase.currentItem(),
            isEnabledState,
            playUseCase.activeFlow()
        ) { summary, resource, currentItem, isEnabled, active ->
            val captureList: Resource<List<CapturePlaylistItemViewData>> = try {
                Resource(
                    resource.value?.map { item ->
                        CapturePlaylistItemViewData(
                            item,
                            if (currentItem != null && item.value?.id == currentItem.id) {
                                PlaylistItemStatus.Playing
                            } else {
                                PlaylistItemStatus.Default
                            }
                        )
                    },
                    resource.exception, resource.isLoading
                )
            } catch (e: Throwable) {
                // A failure while mapping keeps the loading flag but drops the list and carries
                // the error instead.
                Resource(null, e, resource.isLoading)
            }

            CapturePlaylistPlayViewData(
                summary,
                captureList, isEnabled, active
            )
        }

        scope.launch {
            viewData.collect {
                mutableViewData.value = it
            }
        }
    }

    // Unwraps the entries of a capture list; any other content type fails the resource.
    private fun toItems(m: Resource<PlaylistContent>): Resource<List<ContentEntry.CaptureEntry>> =
        try {
            Resource(
                m.value?.let { (it as PlaylistContent.CaptureList).items },
                m.exception,
                m.isLoading
            )
        } catch (e: Throwable) {
            Resource(null, e, m.isLoading)
        }

    /**
     * filterIsInstance drops elements that are not capture entries, so a mixed list of pending
     * requests yields only its captures.
     */
    private fun toEntries(m: Resource<List<*>>): Resource<List<ContentEntry.CaptureEntry>> =
        try {
            Resource(
                m.value?.filterIsInstance<ContentEntry.CaptureEntry>(),
                m.exception,
                m.isLoading
            )
        } catch (e: Throwable) {
            Resource(null, e, m.isLoading)
        }

    /**
     * BUFFERED lets send return without waiting for a collector until the buffer fills;
     * receiveAsFlow hands each event to a single collector.
     */
    private val navigationChannel = Channel<Pair<Capture, PlaylistSummary>>(Channel.BUFFERED)
    val navigationFlow = navigationChannel.receiveAsFlow()

    val retryChannel = Channel<Unit>(Channel.BUFFERED)
    val retryFlow = retryChannel.receiveAsFlow()

    fun navigateTo(capture: Capture) {
        // Before a summary is set, the selection is dropped, because the navigation event needs
        // both the capture and the summary.
        val summary = summaryState.value ?: return
        scope.launch {
            navigationChannel.send(Pair(capture, summary))
        }
    }

    /** Plays the selected capture; selecting the one already playing does nothing. */
    fun onSelected(item: CapturePlaylistItemViewData) {
        if (item.isPlaying) return
        item.item.value?.let { navigateTo(it) }
    }

    fun retry() {
        // Calls refresh on the use case; nothing is sent to retryChannel here.
        scope.launch { RetryAction(this@CapturePlaylistPlayViewModel)() }
    }

    /** Turns continuous play on or off. */
    fun toggleStartSelection(enabled: Boolean) = playUseCase.setActive(enabled)
}

/** Reads the next capture to play from a playlist view model's latest list. */
class CaptureQueue(private val viewModel: CapturePlaylistPlayViewModel) {
    fun hasNext(): Boolean = next() != null

    /** The first capture after the one playing (the first of the list when none plays), or null. */
    fun next(): Capture? {
        // Reads the last published list, so it only reflects the view data after it has emitted;
        // with no list yet, or a failed resource, the result is null.
        val items = viewModel.viewData.value?.items?.value ?: return null
        val playing = items.indexOfFirst { it.isPlaying }
        // indexOfFirst gives -1 when nothing plays, so drop(0) keeps the whole list. Entries with
        // a null value are skipped: if index 2 plays and index 3 is null, index 4 is returned.
        return items.drop(playing + 1).firstOrNull { it.item.value != null }?.item?.value
    }
}
