/*
 * Drives a full-screen recommend list. Picking a position in mutableRecommendTypes sets
 * mutableSelectedType, which triggers fetch; fetch switches the presenter's mode or refreshes the
 * playlist, then records the type as current. Whether the current type is a playlist header
 * decides which source flow feeds mutablePlaylistResult, which is exposed as both LiveData and
 * Flow. repository must be set before a playlist type is fetched or becomes current, and only
 * initialSetup with a non-null summary sets it. Clicks, retries and paging are handed to action
 * objects that receive this view model.
 */
package app.movie.recommend

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import app.chat.model.VideoItem
import app.di.definitions2.SharedScope
import app.di.module.MovieQualifiers
import app.domain.resource.PagingResource
import app.live.view.GameListPresenter
import app.playlist.di.PlaylistPlayQualifier
import app.playlist.play.MoviePlaylistPlayViewModel
import app.playlist.play.PlaylistContentsFlow
import app.playlist2.PlaylistSummary
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.drop
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import movie.watch.shared.viewmodel.SharedViewModel

@OptIn(ExperimentalCoroutinesApi::class)
class FullScreenRecommendViewModel(
    val recommendWatchUseCase: GameListPresenter
) : ViewModel() {

    /**
     * Playlist
     */
    var repository: MoviePlaylistPlayViewModel? = null
    /**
     * Updated from every player state in initialSetup. PlaylistFlowMapper reads it on each
     * emission and drops items with this id.
     */
    var selectedPlaylistId: String? = null // current viewing movie

    private var loading: Boolean = false

    val mutableRecommendTypes = MutableStateFlow<List<RecommendItem>?>(null)
    /**
     * Emits nothing until a non-null list is assigned.
     */
    val recommendTypes: LiveData<List<RecommendItem>> = mutableRecommendTypes.filterNotNull().asLiveData()

    /**
     * Each non-null value assigned here runs fetch. StateFlow ignores an equal value, so
     * reselecting the same type does not fetch again.
     */
    val mutableSelectedType = MutableStateFlow<RecommendItem?>(null)

    // 現在のタイプ
    private val mutableCurrentType = MutableStateFlow<RecommendItem?>(null)

    private val mutablePlaylistResult = MutableStateFlow<PagingResource<List<VideoItem>>?>(null)
    val playlistResult: LiveData<PagingResource<List<VideoItem>>> =
        mutablePlaylistResult.filterNotNull().asLiveData()

    /**
     * Buffered, so sends rarely suspend; with receiveAsFlow, each pair goes to only one collector
     * of typeFlow.
     */
    val typeChannel = Channel<Pair<VideoItem, PlaylistSummary?>>(Channel.BUFFERED)
    val typeFlow: Flow<Pair<VideoItem, PlaylistSummary?>> =
        typeChannel.receiveAsFlow()

    // Emits on every change of the current type, skipping the initial value
    val currentTypeFlow: Flow<Unit> =
        mutableCurrentType.drop(1).map {}

    init {
        // Fetches run one after another inside onEach, so a new selection waits until the previous
        // fetch returns.
        mutableSelectedType
            .filterNotNull()
            .onEach {
                fetch(it)
            }
            .launchIn(viewModelScope)

        // Switching between Channel and Game keeps the flag false, so distinctUntilChanged keeps
        // the presenter's data collected. A change to Playlist flips it to true, and flatMapLatest
        // cancels the old collection.
        mutableCurrentType
            .filterNotNull()
            .map { it.isPlaylistHeader }
            .distinctUntilChanged()
            .flatMapLatest { isPlaylist ->
                if (isPlaylist) {
                    PlaylistFlow(
                        PlaylistFlowMapper(
                            repository!!.let { d ->
                                if (d.playUseCase.firstItem() == null) {
                                    PlaylistContentsFlow(
                                        d.playUseCase.data,
                                        d
                                    )
                                } else {
                                    d.playUseCase.allItems()
                                }
                            },
                            this@FullScreenRecommendViewModel
                        )
                    )
                } else {
                    recommendWatchUseCase.data
                }
            }
            .onEach {
                // Whichever source is currently active writes its results here.
                mutablePlaylistResult.value = it
            }
            .launchIn(viewModelScope)

        recommendWatchUseCase.bindScope(viewModelScope)
    }

    /**
     * Every branch updates the presenter or repository before the type is made current. A playlist
     * selection also sets the presenter to Empty, and EndMarker maps to Popular.
     */
    suspend fun fetch(type: RecommendItem) {
        when (type) {
            is RecommendItem.Playlist -> {
                repository!!.playUseCase.refresh()
                recommendWatchUseCase.update(GameListPresenter.Mode.Empty)
            }

            is RecommendItem.ChannelGame -> {
                recommendWatchUseCase.update(GameListPresenter.Mode.ChannelGame)
            }

            is RecommendItem.Channel -> {
                recommendWatchUseCase.update(GameListPresenter.Mode.Channel)
            }

            is RecommendItem.Game -> {
                recommendWatchUseCase.update(GameListPresenter.Mode.Game)
            }

            is RecommendItem.EndMarker -> {
                recommendWatchUseCase.update(GameListPresenter.Mode.Popular)
            }
        }
        // Setting the type last means the source switch and currentTypeFlow happen only after the
        // calls above have returned.
        mutableCurrentType.value = type
    }

    private var initialized = false

    val playlistResultFlow: Flow<PagingResource<List<VideoItem>>?> get() = mutablePlaylistResult

    /**
     * Joins the watch screen's shared scope of [movieId] (and the play scope of [summary]'s
     * playlist, when there is one); every movie played there is left out of the playlist results
     * and rebuilds the recommend types. Runs once per view model.
     */
    fun initialSetup(movieId: String, summary: PlaylistSummary?) {
        // Later calls are ignored, even with a different movieId.
        if (initialized) return
        initialized = true
        summary?.let {
            // Without a summary, repository stays null.
            repository = SharedScope.getOrCreateScope(it.id, PlaylistPlayQualifier.PLAYLIST_PLAY_KEY).scope.get()
        }
        val shared = SharedScope.getOrCreateScope(movieId, MovieQualifiers.qualifier).scope.get<SharedViewModel>()
        shared.playerStateFlow.onEach {
            // Set before SetupAction runs, so any filtering it triggers already uses the new id.
            selectedPlaylistId = it.id
            SetupAction(this, summary)(it)
        }.launchIn(viewModelScope)
    }

    /**
     * Opens [movie]; within the playlist type it is opened as part of that playlist.
     */
    fun setup(movie: VideoItem) {
        // The summary is null unless the current type is Playlist.
        val summary = (mutableCurrentType.value as? RecommendItem.Playlist)?.summary
        viewModelScope.launch { HandleClickAction(this@FullScreenRecommendViewModel, movie, summary)() }
    }

    fun retry() {
        // Prefers the current type and falls back to the selection when fetch has not yet set it;
        // does nothing if both are null.
        val type = mutableCurrentType.value ?: mutableSelectedType.value ?: return
        viewModelScope.launch { RetryAction(this@FullScreenRecommendViewModel, type)() }
    }

    fun loadMore() {
        viewModelScope.launch { LoadMoreAction(this@FullScreenRecommendViewModel)() }
    }

    fun setSelectedRecommendType(position: Int) {
        // An out-of-range position or a null list stores null, which is skipped and runs no fetch.
        // Because the stored value then changes, reselecting the previous position fetches again.
        mutableSelectedType.value = mutableRecommendTypes.value?.getOrNull(position)
    }
}
