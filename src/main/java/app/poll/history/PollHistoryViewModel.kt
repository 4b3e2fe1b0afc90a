/*
 * Holds the poll history screen state. The editor's data flow is combined with the latest list of
 * result-visible poll ids, turned into `PollHistoryViewData` wrapped in a Resource, and mirrored
 * into LiveData. Public methods launch extension actions in `viewModelScope`. Scroll targets reach
 * the view through a buffered channel.
 */
package app.poll.history

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope
import app.share.kit.Downloader
import app.base.StateProvider
import app.base.launchWithLoading
import app.support.util.LiveEvent
import app.base.toSingleLiveEvent
import app.chat.model.VideoItem
import app.domain.playlist.PlaylistEditor
import app.domain.resource.Resource
import app.nav.args.PollSelection
import app.poll.share.PollShareData
import kotlinx.coroutines.launch
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.channels.ConflatedBroadcastChannel
import kotlinx.coroutines.flow.asFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.receiveAsFlow

class PollHistoryViewModel(
    val pollHistoryWatchUseCase: PlaylistEditor,
    val downloader: Downloader,
) : ViewModel(), StateProvider {

    /**
     * Read each time a combined value is built, so changing it has no effect until the next
     * emission.
     */
    var isPlayEnabled: Boolean = false
    var selectedPoll: VideoItem? = null
    var isInitialized = false

    private val membershipStatus = MutableLiveData(false)
    override fun getMembershipStatus(): LiveData<Boolean> = membershipStatus

    /**
     * There is no initial value, so the combined flow below emits nothing until this channel has
     * received a list. It is conflated, so only the latest list is kept.
     */
    val showResultPollIds = ConflatedBroadcastChannel<List<String>>()
    /**
     * If building the view data throws, the error is turned into a Resource with a null value and
     * that exception, and the loading flag is kept.
     */
    val resourceFlow =
        pollHistoryWatchUseCase
            .data
            .combine(showResultPollIds.asFlow()) { data, showResultsPollIds ->
                try {
                    Resource(
                        data.value?.let {
                            PollHistoryViewData.fromSources(
                                source = it,
                                showResultPollIds = showResultsPollIds,
                                isEnabledPlay = isPlayEnabled,
                            )
                        },
                        data.exception,
                        data.isLoading,
                    )
                } catch (e: Throwable) {
                    Resource(null, e, data.isLoading)
                }
            }
    val data = MutableLiveData<Resource<PollHistoryViewData>>()

    /**
     * The indices sent here are consumed as `scrollPosition`. Buffering lets a send complete
     * before a collector is attached, and `receiveAsFlow` hands each index to only one collector.
     */
    val retry = Channel<Int>(Channel.BUFFERED)
    val scrollPosition = retry.receiveAsFlow()

    /**
     * This must follow the declaration of `data`, because initializers run top to bottom and the
     * collector writes into it.
     */
    init {
        // Mirror every emitted resource into the observable LiveData
        resourceFlow
            .onEach { data.value = it }
            .launchIn(viewModelScope)
    }

    /**
     * Every Resource maps to its exception, including null when there is none.
     */
    val errorMessage = data.map { it.exception }.toSingleLiveEvent()
    val share = LiveEvent<PollShareData>()

    fun setup() {
        viewModelScope.launch { setupAction() }
    }

    fun setupPoll(pollSelection: PollSelection) {
        viewModelScope.launch { setupPollAction(pollSelection) }
    }

    fun share(poll: PollHistoryPollViewData) {
        viewModelScope.launch { shareAction(poll) }
    }

    fun retry() {
        viewModelScope.launch { retryAction() }
    }

    override fun refresh() {
        viewModelScope.launchWithLoading(membershipStatus) {
            pollHistoryWatchUseCase.refresh()
        }
    }

}
