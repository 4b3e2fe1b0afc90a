package app.capture.list

import app.capture.Capture
import app.capture.GameCaptureSortType
import app.data.repository.ActionDispatcher
import app.data.repository.FilteredQuery
import app.data.repository.TagStore
import app.data.watch.PagingResourceFlow
import app.data.watch.PagingResult
import app.domain.capture.list.GameCaptureListWatcher
import app.feed.search.SearchSuggester
import app.usecase.filter.CaptureListUtil
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

/**
 * 指定したゲームのキャプチャ一覧監視ユースケース
 */
class GameCaptureListWatchUseCase(
    private val captureRepository: ActionDispatcher,
    private val captureListRepository: FilteredQuery,
    private val hiddenChannelRepository: TagStore
) : PagingResourceFlow<List<Capture>, Int, GameCaptureSortType>(GameCaptureSortType.DEFAULT),
    GameCaptureListWatcher, SearchSuggester {

    /**
     * Assigned only in setup; fetching before setup throws UninitializedPropertyAccessException.
     */
    private lateinit var gameId: String

    private suspend fun fetchData(sort: GameCaptureSortType, index: Int): Pair<List<Capture>, Boolean> {
        val result = captureListRepository.queryByTag(gameId, sort, index)
        // Filtering runs on each page after the query, so a page can come back shorter than the
        // query returned, even empty.
        return CaptureListUtil.filterHiddenChannel(result, hiddenChannelRepository) to result.isNotEmpty()
    }

    override suspend fun fetchInitialData(sort: GameCaptureSortType) = fetchData(sort = sort, index = 1).let { (it, hasMore) ->
        // Emptiness is checked on the query result before filtering, so a first page whose
        // captures are all from hidden channels keeps paging.
        PagingResult(it, if (hasMore) 2 else null)
    }

    override suspend fun fetchMoreData(
        current: List<Capture>,
        key: Int,
        sort: GameCaptureSortType
    ) = fetchData(sort = sort, index = key).let { (it, hasMore) ->
        // An all-hidden later page likewise keeps paging, since later pages may still hold
        // visible captures.
        PagingResult(current + it, if (hasMore) key + 1 else null)
    }

    /**
     * The game captures screen starts the watch under this name.
     */
    override fun load(query: String, scope: CoroutineScope) = setup(query, scope)

    override fun setup(gameId: String, scope: CoroutineScope) {
        this.gameId = gameId
        // Each setup call starts another pair of collectors in the scope; they stop only when the
        // scope is cancelled.
        captureRepository.observeResult().onEach { capture -> update { current -> current.updateCapture(capture) } }
            .launchIn(scope)
        captureRepository.observeMessage().onEach { message -> update { current -> current.updateCaptureByMessage(message) } }
            .launchIn(scope)
    }
}
