/*
 * Tracks the live poll for one video and exposes it to observers only when voting is allowed and
 * the poll's isEnabled check passes. startPoll stores the movie, followee and flags, and only on
 * its first call launches collectors for follow state and poll updates, then fetches the current
 * poll. It must run before fetchPoll, votePoll or getPollState, which read the lateinit movie and
 * followee. pollState is shared: the update collector, fetchPoll and votePoll all write it, and
 * poll combines it with canVote.
 */
package app.poll.usecase

import app.base.booleanOrFalse
import app.base.isEnabled
import app.channel.model.Followee
import app.chat.model.VideoItem
import app.data.repository.BalanceSource
import app.data.repository.ItemRepository
import app.domain.Toggle
import app.domain.resource.Result2
import app.support.util.Logger2
import app.poll.LivePoll
import app.poll.PollTarget
import jp.co.bravolix.openrecviewapp.data.usecase.poll.PollUseCase
import jp.co.bravolix.openrecviewapp.model.exception.RequireLoginException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

class PollUseCaseImpl(
    private val pollRepository: BalanceSource,
    private val followRepository: ItemRepository,
    private val authCheckUseCase: Toggle,
) : PollUseCase {

    private lateinit var movie: VideoItem
    private lateinit var followee: Followee
    private var subscribed = false
    private var dataInitialized = false
    private val canVote = MutableStateFlow(false)
    private val pollState = MutableStateFlow<LivePoll?>(null)

    /**
     * Yields the held poll only when canVote is true and isEnabled returns true for the current
     * movie; a null poll or null check result becomes null, and repeated values are dropped.
     */
    private val poll = canVote.combine(pollState) { enabled, livePoll ->
        if (enabled && livePoll?.poll?.isEnabled(
                movie,
                authCheckUseCase
            ).booleanOrFalse()
        ) livePoll
        else null
    }.distinctUntilChanged()

    override fun startPoll(
        movie: VideoItem,
        followee: Followee,
        subscribed: Boolean,
        canVote: Boolean,
        scope: CoroutineScope,
    ) {
        this.movie = movie
        this.followee = followee
        this.subscribed = subscribed
        this.canVote.value = canVote
        // Repeat calls only refresh the stored context, so collectors stay bound to the first
        // call's scope, movie and channel.
        if (dataInitialized) return
        dataInitialized = true

        //フォロー状態の監視
        followRepository.observeSelected(followee.channel)
            .onEach { isFollow -> this.followee = followee.copy(isFollow = isFollow) }
            .launchIn(scope)

        //投票状態の監視
        pollRepository.observeBalance(movie).filterNotNull()
            .onEach { p ->
                Logger2.d("flowPoll:$p")
                // An update with the same id as the held poll keeps its votedIndex; a different
                // id, or no held poll, starts with votedIndex null.
                val livePoll = pollState.value
                //同じ投票なら投票結果を引き継ぐ
                val result = livePoll?.takeIf { it.poll.id == p.id }?.copy(poll = p)
                    ?: LivePoll(poll = p, votedIndex = null)
                Logger2.d("livePoll:$result")
                pollState.value = result
            }.launchIn(scope)

        scope.launch { fetchPoll() }
    }

    override suspend fun fetchPoll(): Result2<Unit> = try {
        // Takes the first started poll and asks the repository for its voted index; if none is
        // started, pollState becomes null.
        pollState.value = pollRepository.listEntries(movie.id).orEmpty().filterNotNull()
            .firstOrNull { it.isStarted }
            ?.let {
                LivePoll(poll = it, votedIndex = pollRepository.countItems(movie.id, it.id))
            }
        Result2.Success(Unit)
    } catch (e: Throwable) {
        Result2.Failure(e)
    }

    override fun observePolls() = poll

    override suspend fun votePoll(index: Int): Result2<Unit> = try {
        // With no poll held, nothing is sent and Success is still returned.
        pollState.value?.let {
            val votedNum =
                pollRepository.countByRange(
                    movie.id,
                    it.poll.id,
                    index
                )
            pollState.value = it.copy(votedIndex = votedNum)
        }
        Result2.Success(Unit)
    } catch (e: Throwable) {
        Result2.Failure(e)
    }

    override fun getPollState(): Result2<Unit> = try {
        // No poll, or a target other than these three, gives Success; an unmet requirement throws
        // and is returned as Failure carrying that exception.
        pollState.value?.poll
            ?.let { poll ->
                when (poll.target) {
                    PollTarget.LOGIN_USERS -> if (authCheckUseCase.isActive()) Unit else throw RequireLoginException()
                    PollTarget.FOLLOWERS -> if (followee.isFollow) Unit else throw PollUseCase.PollRequireFollowException()
                    PollTarget.SUBSCRIBERS -> if (subscribed) Unit else throw PollUseCase.PollRequireSubscriptionException(
                        movie.subsChannel!!
                    )

                    else -> Unit
                }
            }
        Result2.Success(Unit)
    } catch (e: Throwable) {
        Result2.Failure(e)
    }
}
