/*
 * Holds the state of a video playback screen: one-shot LiveEvent signals, and MutableLiveData
 * current values that the view observes. On creation it registers a network watcher and an
 * audio-becoming-noisy watcher, and onCleared unregisters both. The two lifecycle observers share
 * wasStopped, so a return to the foreground after a stop posts a refresh. The paywall checks read
 * playPage and movieDetail, which callers assign. Chat sends pass a chat-terms check whose result
 * goes to one of three events, and updateCurrentChapter maps a playback position to the shown
 * chapter and game.
 */
package jp.co.bravolix.openrecviewapp.legacy.ui.video

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.chat.session.ConnectionState
import app.data.search.SearchSource
import app.chat.terms2.ChatTermsRepository
import app.domain.settings.ReadyCheck
import app.domain.search.CodeObserver
import app.base.orFalse
import app.support.util.LiveEvent
import app.support.util.Logger2
import app.fenronor.video.listeners.PlayItemFactory
import app.player.exo.PlayPosition
import app.player.exo.VideoQuality
import app.account.AudioNoisyListener
import app.account.NetworkWatch
import app.account.NetworkWatchStateCallback
import app.game.model.Game2
import messaging.content.MessageContent
import app.chat.model.Chapter
import app.chat.model.MovieDetail
import app.chat.terms.ChatTermsViewData
import jp.co.bravolix.openrecviewapp.legacy.network.model.MoviePlayPage
import jp.co.bravolix.openrecviewapp.legacy.network.model.MoviePlayPagePermission
import jp.co.bravolix.openrecviewapp.legacy.network.model.YellItem
import jp.co.bravolix.openrecviewapp.legacy.util.AudioBecomingNoisyWatch
import kotlinx.coroutines.launch

class VideoPlayerViewModel(
    val deviceLimitWatchUseCase: ConnectionState,
    val membershipChangeObserveUseCase: SearchSource,
    val ppvTicketPurchasedObserveUseCase: CodeObserver,
    private val googlePlayServiceCheckUseCase: ReadyCheck,
    private val messageSendUseCase: ChatTermsRepository
) : ViewModel() {

    /**
     * With the defaults the player is not reset, there is no cache key, and external data and
     * details are both requested, so RefreshParams(false) equals RefreshParams().
     */
    data class RefreshParams(
        @JvmField val isResetPlayer: Boolean = false,
        @JvmField val cacheKey: String? = null,
        @JvmField val isRequestExternal: Boolean = true,
        @JvmField val isRequestDetail: Boolean = true
    )

    val refreshLiveData = LiveEvent<RefreshParams>()
    val errorLiveData = LiveEvent<Throwable>()
    val reloadEvent = LiveEvent<Unit>()
    val positionLiveData = LiveEvent<Long>()
    val audioNoisyEvent = LiveEvent<Unit>()
    val stateLiveData = LiveEvent<VideoQuality.QualityOption>()
    @JvmField val permissionChanged = LiveEvent<MoviePlayPagePermission>()
    val accessibleLiveData = LiveEvent<Boolean>()
    val sendSuccessEvent = LiveEvent<Unit>()
    val sendResultLiveData = LiveEvent<ChatTermsViewData>()
    @JvmField val chapterLiveData = LiveEvent<Game2?>()
    @JvmField val messageLiveData = LiveEvent<String>()
    @JvmField val toastEvent = LiveEvent<Long>()
    @JvmField val finishEvent = LiveEvent<Unit>()

    @JvmField val currentChapter = MutableLiveData<Game2?>()
    @JvmField val currentText = MutableLiveData<String>()
    val currentChapterIndex = MutableLiveData<Int?>()
    /**
     * Starts at PlayPosition(0L, 0L), so observers get a non-null value before any position is
     * reported.
     */
    @JvmField val positionState = MutableLiveData<PlayPosition>(PlayPosition(0L, 0L))

    /**
     * Stays DISCONNECTED until the first callback's coroutine runs.
     */
    @JvmField var networkState = NetworkWatch.NetworkWatchState.DISCONNECTED

    /**
     * The callback logs both the reported state and preparedNetworkState, then defers the
     * assignment, so networkState lags the callback until the launched coroutine runs.
     */
    private val networkWatch = NetworkWatch(NetworkWatchStateCallback { state ->
        Logger2.i("[Q]networkWatch now:${state} player:${preparedNetworkState}", tag = "VideoPlayerViewModel")

        // The state is written inside viewModelScope, whose dispatcher is the main thread, so
        // networkState is updated there.
        viewModelScope.launch {
            networkState = state
        }
    })

    private val audioNoisyWatch = AudioBecomingNoisyWatch(AudioNoisyListener {
        Logger2.i("onAudioBecomingNoisy", tag = "VideoPlayerViewModel")
        audioNoisyEvent.value = null
    })

    init {
        Logger2.i("init", tag = "VideoPlayerViewModel")
        // Registering here and unregistering in onCleared ties both watchers to this ViewModel's
        // lifetime.
        networkWatch.registerReceivers()
        audioNoisyWatch.register()
    }

    override fun onCleared() {
        Logger2.i("onCleared", tag = "VideoPlayerViewModel")
        networkWatch.unregisterReceivers()
        audioNoisyWatch.unregister()
    }

    /**
     * Only sets the flag; foregroundObserver must observe the same lifecycle for the refresh to
     * fire.
     */
    val backgroundObserver = object : DefaultLifecycleObserver {
        override fun onStop(owner: LifecycleOwner) {
            wasStopped = true
        }
    }

    val foregroundObserver = object : DefaultLifecycleObserver {
        override fun onStart(owner: LifecycleOwner) {
            // Refreshes only on a start that follows a stop, not on the first start.
            // RefreshParams(false) keeps the player and still requests external data and details.
            if (wasStopped) {
                refreshLiveData.value = RefreshParams(false)
                // Cleared so that later starts without a new stop do not refresh again.
                wasStopped = false
            }
        }
    }

    var isLoading: Boolean = false
    @JvmField var playPage: MoviePlayPage? = null
    @JvmField var movieDetail: MovieDetail? = null
    @JvmField var preparedNetworkState: NetworkWatch.NetworkWatchState? = null
    /** The movie's tag, which is its category: the same LiveData as currentText. */
    @JvmField val movieTag = currentText
    @JvmField var exceedsDeviceLimit: Boolean? = null
    @JvmField var started = false
    var pendingPlayback: Boolean? = null
    var wasStopped = false

    // If subs_channel is set as payable_android and overall conditions, return true
    fun isSubsChannelRestricted(): Boolean {
        // A required ticket, ready Play services or owner access each yield false. Otherwise it
        // returns subsChannel.payableAndroid, with false for any missing link. Example: no ticket,
        // not ready, not owner, payableAndroid true gives true.
        return if (isTicketRequired() ||
            googlePlayServiceCheckUseCase.isReady() ||
            playPage?.isOwnerMe.orFalse()) false
        else playPage?.permission?.subsChannel?.payableAndroid ?: false
    }

    // If there is payable_point_android and overall conditions, return true
    fun isTicketRequired(): Boolean {
        // Owner or ready Play services gives false. Otherwise it returns payablePointAndroid, with
        // false when movieDetail or its PPV event is null.
        return if (playPage?.isOwnerMe.orFalse() || googlePlayServiceCheckUseCase.isReady()) false
        else movieDetail?.moviePpvEvent?.payablePointAndroid ?: false
    }

    fun refresh(refresh: RefreshParams) {
        // The assignment runs in viewModelScope on the main dispatcher, so setting value does not
        // depend on the caller's thread.
        viewModelScope.launch {
            refreshLiveData.value = refresh
        }
    }

    /**
     * Nothing is sent when playPage, its movie or the built content is null.
     */
    fun sendMessageWithYell(text: String?, yell: YellItem?) {
        val movie = playPage?.movie
        if (movie != null) {
            val content = PlayItemFactory.buildPlayItem(movie, text, null, yell, null)
            if (content != null) {
                sendMessage(content)
            }
        }
    }

    fun sendMessage(data: MessageContent) {
        // Without movieDetail the call returns with no event posted.
        val movieDetail = this.movieDetail ?: return
        viewModelScope.launch {
            // Accepted fires sendSuccessEvent and OtherError forwards its exception.
            // RequireChatTermsError posts view data carrying the movie id, the original content
            // and isAgreed.
            when (val result = messageSendUseCase.checkChatTerms(movieDetail, data)) {
                is ChatTermsRepository.ChatTermsResult.Accepted -> sendSuccessEvent.value = null
                is ChatTermsRepository.ChatTermsResult.OtherError ->
                    errorLiveData.value = result.exception
                is ChatTermsRepository.ChatTermsResult.RequireChatTermsError ->
                    sendResultLiveData.value =
                        ChatTermsViewData(
                            movieId = movieDetail.movie.id,
                            params = data,
                            isAgreed = result.isAgreed
                        )
            }
        }
    }

    fun updateCurrentChapter(position: Long) {
        val movieDetail = this.movieDetail ?: return
        val chapters: List<Chapter> = movieDetail.chapters
        // last chapter starting at or before the position
        val chapter: Chapter? = chapters.lastOrNull { position >= it.position }
        // A non-game chapter, or no chapter at all, falls back to the movie's own game.
        val game: Game2? =
            (chapter as? Chapter.GameChapter)?.game ?: movieDetail.movie.game
        currentChapter.value = game
        // The index is null when no chapter matched. indexOf returns the first equal element, and
        // a negative result also maps to null.
        val chapterIndex = chapter?.let { chapters.indexOf(it) }?.let { index ->
            if (index >= 0) index else null
        }
        currentChapterIndex.value = chapterIndex
    }
}
