/*
 * Exposes a playlist detail screen's state by merging watchUseCase.data with optional playlist
 * items and mirroring each loaded summary into contentState. The init block starts three
 * collectors: summaries go to contentState, exceptions go to errorChannel, and the first summary
 * is passed once to editUseCase.deleteItem. UI actions run as viewModelScope coroutines that set
 * the refreshing or deleting flags around the call. Failures from edit calls are sent to
 * errorChannel. One-shot events leave through three buffered channels.
 */
package app.playlist.detail.ui

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import androidx.lifecycle.distinctUntilChanged
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope
import app.base.StateProvider
import app.domain.Toggle
import app.domain.request.DetailFetcher
import app.domain.request.EventRequests
import app.domain.request.ItemStore
import app.domain.resource.Resource
import app.domain.resource.Result2
import app.playlist2.ContentEntry
import app.playlist2.PlaylistSummary
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.mapNotNull
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

/**
 * Manages data & communications with UI components
 */
class PlaylistDetailViewModel(
    private val watchUseCase: EventRequests,
    internal val editUseCase: ItemStore,
    internal val deleteUseCase: DetailFetcher,
    private val authCheckUseCase: Toggle
) : ViewModel(),
    StateProvider {

    /**
     * Null until assigned. When loadingState is true, detailState attaches it to each value,
     * treating null as an empty list.
     */
    @JvmField internal val playlistItems = MutableStateFlow<List<ContentEntry>?>(null)
    /**
     * Selects detailState's mode: false passes watchUseCase.data through unchanged, and true
     * rewrites each value with playlistItems.
     */
    @JvmField internal val loadingState = MutableStateFlow(false)
    val isLoading = loadingState.asLiveData()
    /**
     * Buffered channels hold events sent before the UI collects; receiveAsFlow lets a recreated
     * activity collect again, each event going to one collector.
     */
    private val itemAddChannel: Channel<ContentEntry> = Channel(Channel.BUFFERED)
    val itemAddFlow = itemAddChannel.receiveAsFlow()
    private val otherAddChannel: Channel<Unit> = Channel(Channel.BUFFERED)
    val otherAddFlow = otherAddChannel.receiveAsFlow()
    internal val errorChannel: Channel<Throwable> = Channel(Channel.BUFFERED)
    val errorFlow = errorChannel.receiveAsFlow()
    /**
     * flatMapLatest cancels the previous inner flow on every toggle of loadingState, so only the
     * current mode emits. Eager sharing keeps the latest Resource available before any UI
     * collects.
     */
    val detailState = loadingState.flatMapLatest { isLoading ->
        watchUseCase.data.run {
            when {
                isLoading -> {
                    // Each new data emission restarts the mapping over playlistItems, so a change
                    // to either source re-emits.
                    flatMapLatest { content ->
                        playlistItems.map {
                            try {
                                with(content) {
                                    Resource(
                                        value = value?.withItems(it.orEmpty()),
                                        exception = exception,
                                        isLoading = content.isLoading
                                    )
                                }
                            } catch (e: Throwable) {
                                // If withItems throws, the value is dropped and the throwable is
                                // carried as the exception, keeping the source's isLoading.
                                Resource(
                                    value = null,
                                    exception = e,
                                    isLoading = content.isLoading
                                )
                            }
                        }
                    }
                }
                else -> this
            }
        }
    }.stateIn(
        viewModelScope,
        SharingStarted.Eagerly,
        initialValue = Resource.loading
    )
    val detailLiveData = detailState.asLiveData()

    val contentState = MutableStateFlow<PlaylistSummary?>(null)
    val contentLiveData = contentState.filterNotNull().asLiveData()
    /**
     * distinctUntilChanged stops repeated summaries with the same type from re-notifying
     * observers.
     */
    val itemsLiveData = contentLiveData.map { it.type }.distinctUntilChanged()

    /**
     * True only while no summary has arrived and the latest detail carries an exception. For
     * example, a failed first load gives null and error, so true; a later failure after a summary
     * gives false.
     */
    val isFirstTimeError = combine(contentState, detailState.filterNotNull()) { content, data ->
        content == null && data.exception != null
    }.asLiveData()

    internal var refreshed = false
    init {
        // Mirror the summary of the loaded data into contentState
        viewModelScope.launch {
            // Emissions without a summary are skipped, so contentState keeps the last summary
            // instead of reverting to null.
            watchUseCase.data.mapNotNull { detail ->
                detail.value?.summary
            }.collect { summary ->
                contentState.value = summary
            }
        }

        // Errors from watchUseCase
        viewModelScope.launch {
            watchUseCase.data.mapNotNull {
                it.exception
            }.collect {
                // send suspends only when the buffer is full.
                errorChannel.send(it)
            }
        }

        // Hand the first available summary to the edit use case
        viewModelScope.launch {
            // first() suspends until a summary exists and then ends, so deleteItem runs at most
            // once per ViewModel.
            val content = contentState.filterNotNull().first()
            editUseCase.deleteItem(content)
        }
    }

    fun fetch(
        playlistId: String,
        channelId: String
    ) {
        // The request is registered before refresh is launched, so the refresh acts on these ids.
        watchUseCase.sendMessage(
            playlistId,
            channelId,
            viewModelScope
        )
        viewModelScope.launch {
            watchUseCase.refresh()
        }
    }

    /**
     * Backed by the refreshing flag, which only refresh() sets.
     */
    override fun getMembershipStatus(): LiveData<Boolean>
        = refreshing

    fun getContent() = contentState.value

    val dataEvents = watchUseCase.observeEvents()
    val refreshing = MutableLiveData(false)
    val deleting = MutableLiveData(false)
    /**
     * A null value or null items maps to null and yields false. Sizes 0 and 1 give false, and 2 or
     * more give true.
     */
    val hasMultipleItems = detailLiveData.map {
        it.value?.items?.size
    }.map {
        it != null && it > 1
    }

    override fun refresh() {
        viewModelScope.launch {
            refreshing.value = true
            watchUseCase.refresh()
            refreshing.value = false
        }
    }

    fun addOther(content: ContentEntry) {
        viewModelScope.launch {
            when {
                // When the toggle is active, the entry itself is emitted. Otherwise only a Unit
                // signal goes to otherAddFlow.
                authCheckUseCase.isActive() -> itemAddChannel.send(content)
                else -> otherAddChannel.send(Unit)
            }
        }
    }

    fun removeItem(content: ContentEntry) {
        viewModelScope.launch {
            // The deleting flag is shared with selectThumbnail, so overlapping calls can clear it
            // while the other call is still running.
            deleting.value = true
            when (
                val result =
                    editUseCase.updateItem(content)
            ) {
                is Result2.Failure -> errorChannel.send(result.exception)
                is Result2.Success -> {}
            }
            deleting.value = false
        }
    }

    fun selectThumbnail(content: ContentEntry) {
        viewModelScope.launch {
            deleting.value = true
            when (
                val result =
                    editUseCase.loadById(content)
            ) {
                is Result2.Failure -> errorChannel.send(result.exception)
                is Result2.Success -> {}
            }
            deleting.value = false
        }
    }

    fun retry() {
        // Unlike refresh(), this leaves the refreshing flag untouched.
        viewModelScope.launch {
            watchUseCase.refresh()
        }
    }
}
