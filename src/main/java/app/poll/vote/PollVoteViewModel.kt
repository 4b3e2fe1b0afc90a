/*
 * Turns the poll stream from PollUseCase into LiveData for a vote screen. Each emission picks one
 * case: no poll, finished, already voted or open for voting. It stores a PollState for that case
 * and rebuilds the option rows from it. Row building reads the current pollViewStatus, so it must
 * run after the state is set. A vote is sent one second after it is requested, under a mutex, and
 * its result is applied only if the poll is not finished and still has the same id.
 */
package app.poll.vote

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.domain.resource.Result2
import app.error.AppError
import app.support.util.LiveEvent
import app.support.util.Logger2
import app.poll.Poll
import app.poll.Vote
import app.subscription.SubsChannel
import jp.co.bravolix.openrecviewapp.data.usecase.poll.PollUseCase
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

class PollVoteViewModel(
    private val pollUseCase: PollUseCase
) : ViewModel() {

    val pollLiveData = MutableLiveData<Poll?>()
    var pollViewStatus = MutableLiveData<PollState?>()
    val voteItems = MutableLiveData<List<PollVoteItem>>()
    val errorEvent = LiveEvent<AppError>()
    val loadingEvent = LiveEvent<Unit>()
    val finishEvent = LiveEvent<Unit>()
    val toastEvent = LiveEvent<SubsChannel>()
    val isVoting = MutableLiveData<Boolean>()
    var job: Job? = null

    /** 投票処理の排他制御用Mutex */
    private val voteMutex = Mutex()

    init {
        // ライブ配信中のアンケート情報を取得する
        pollUseCase.observePolls().onEach {

            Logger2.log("updatePoll:$it")

            val poll = it?.poll
            // Non-null when the stream already reports this viewer's choice; it is used only if
            // the poll is not finished.
            val voted = it?.votedIndex
            pollLiveData.value = poll

            // The finished check comes before the voted check, so a closed poll shows results even
            // when the viewer had voted.
            when {
                poll == null -> {
                    // pollなし
                    pollViewStatus.value = null
                    isVoting.value = false
                }
                poll.isFinished -> {
                    Logger2.log("pollFinish:$poll")
                    job?.cancel()
                    // 締切済
                    pollViewStatus.value = PollState.Finished(poll)
                    updateVoteItems()
                    isVoting.value = true
                }
                voted != null -> {
                    applyVote(poll, voted)
                }
                else -> {
                    Logger2.log("pollStart:$poll")
                    job?.cancel()
                    pollViewStatus.value = PollState.Voting(poll, null)
                    updateVoteItems()
                    isVoting.value = true
                }
            }
        }.launchIn(viewModelScope)
    }

    private fun updateVoteItems() {
        // With no state the list is left as it was, so the old rows stay after the poll
        // disappears.
        val state = pollViewStatus.value ?: return
        // Only the voting and voted states mark a row as selected; finished rows are never
        // selected.
        fun Vote.isSelected(): Boolean {
            return when (state) {
                is PollState.Voting -> index == state.voteIndex
                is PollState.Voted -> index == state.voteIndex
                else -> false
            }
        }
        voteItems.value = state.poll.votes.map {
            when (state) {
                is PollState.Voting -> {
                    PollVoteItem.VotingItem(it, it.isSelected())
                }
                is PollState.Voted -> {
                    PollVoteItem.VotedItem(it, it.isSelected())
                }
                is PollState.Finished -> {
                    // Each option's alpha is its ratio over the state's maxRate, e.g. ratio 30
                    // with maxRate 60 gives 0.5.
                    PollVoteItem.FinishedItem(it, it.ratio.toFloat() / state.maxRate)
                }
            }
        }
    }

    private fun applyVote(poll: Poll, voteIndex: Int) {
        Logger2.log("voted:$poll, voteIndex:$voteIndex")
        // Called both from the stream and after a successful request, so either path ends in the
        // same voted rows.
        pollViewStatus.value = PollState.Voted(poll, voteIndex, false)
        updateVoteItems()
        isVoting.value = true
    }

    /**
     * Rebuilds the option rows after the vote card has flipped the voted state's expansion.
     */
    fun onExpandToggled() {
        updateVoteItems()
    }

    /** Starts the movie's poll for this channel and viewer state, in the view model's scope. */
    fun bind(
        movie: app.chat.model.VideoItem,
        followee: app.channel.model.Followee,
        subscribed: Boolean,
        canVote: Boolean
    ) {
        pollUseCase.startPoll(movie, followee, subscribed, canVote, viewModelScope)
    }

    /** アンケート情報を再取得する */
    fun refresh() {
        viewModelScope.launch {
            // A success result is not used here; only a failure is reported, through errorEvent.
            val poll = pollUseCase.fetchPoll()

            when (poll) {
                is Result2.Success -> {
                }
                is Result2.Failure -> {
                    errorEvent.value = AppError.fromThrowable(poll.exception)
                }
            }
        }
    }

    fun vote(poll: Poll, voteIndex: Int) {
        viewModelScope.launch {
            // Each call waits on its own. Two calls within a second both reach voteRequest, and
            // the mutex with the voted check stops the later one once the first has succeeded.
            delay(1000)
            voteRequest(poll, voteIndex)
        }
    }

    /**
     * 投票リクエストを行う。
     */
    private fun voteRequest(poll: Poll, voteIndex: Int) {
        viewModelScope.launch {
            voteMutex.withLock {
                // resultが1つでも選択済であれば何もしない
                val state1 = pollViewStatus.value
                // Checked under the lock, so a request queued behind a successful one sees Voted
                // and stops. After a failure the state is Voting again, so it proceeds.
                if (state1 is PollState.Voted) {
                    return@launch
                }
                isVoting.value = false
                val result = pollUseCase.votePoll(voteIndex)

                // Read again after the suspending call, because the stream may have changed the
                // state meanwhile.
                val state = pollViewStatus.value
                if (state is PollState.Finished) {
                    return@launch
                }
                // 既に他のpollに移った場合
                if (state?.poll?.id != poll.id) {
                    return@launch
                }

                when (result) {
                    is Result2.Success -> {
                        applyVote(poll, voteIndex)
                    }
                    is Result2.Failure -> {
                        errorEvent.value = AppError.fromThrowable(result.exception)
                        // A failure restores open voting with no selection, so the viewer can pick
                        // again.
                        pollViewStatus.value = PollState.Voting(poll, null)
                        updateVoteItems()
                        isVoting.value = true
                    }
                }
            }
        }
    }
}
