package app.capture.list

import app.capture.Capture
import app.capture.GameSyleVioSortType
import app.data.repository.ActionDispatcher
import app.data.repository.FilteredQuery
import app.data.repository.TagStore
import app.data.watch.PagingResourceFlow
import app.data.watch.PagingResult
import app.feed.search.SearchHistory
import jp.co.example.viewer.util.removeCapture
import jp.co.example.viewer.util.updateCapture
import app.usecase.filter.CaptureListUtil
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

class GameSyleVioListWatchUseCaseImpl(
    private val captureRepository: ActionDispatcher,
    private val captureListRepository: FilteredQuery,
    private val hiddenChannelRepository: TagStore
) : PagingResourceFlow<List<Capture>, Int, GameSyleVioSortType>(GameSyleVioSortType.DEFAULT), SearchHistory {


    private lateinit var gameId: String


    /**
     * Hidden channels are removed here, so callers see only the filtered list. The second value
     * tells whether the query itself returned items, so an all-hidden page still keeps paging.
     */
    private suspend fun fetchData(sortType: GameSyleVioSortType, page: Int): Pair<List<Capture>, Boolean> {
        return captureListRepository.queryByDate(gameId, sortType, page).let {
            CaptureListUtil.filterHiddenChannel(it, hiddenChannelRepository) to it.isNotEmpty()
        }
    }

    /**
     * Paging starts at page 1. Only a page that the query returns empty ends paging with a null
     * key; a page whose items are all hidden keeps it going.
     */
    override suspend fun fetchInitialData(sortType: GameSyleVioSortType): PagingResult<List<Capture>, Int> {
        val page = 1
        val (data, hasMore) = fetchData(sortType, page)
        return PagingResult(data, if (hasMore) page + 1 else null)
    }

    override suspend fun fetchMoreData(
        oldData: List<Capture>,
        oldPage: Int,
        sortType: GameSyleVioSortType
    ): PagingResult<List<Capture>, Int> {
        // oldPage is the key returned by the previous call, so it is the page to load now, not the
        // one already loaded.
        val (data, hasMore) = fetchData(sortType, oldPage)
        return PagingResult(oldData + data, if (hasMore) oldPage + 1 else null)
    }

    /**
     * This must run before any fetch, since fetchData reads the lateinit gameId and throws until
     * it is set.
     */
    override fun load(gameId: String, scope: CoroutineScope) {
        this.gameId = gameId

        // Reflect updated captures in the loaded list
        captureRepository.observeResult().onEach { capture ->
            mapData { updateCapture(it, capture) }
        }.launchIn(scope)

        // Drop captures whose id is emitted
        captureRepository.observeMessage().onEach { captureId ->
            mapData { removeCapture(it, captureId) }
        }.launchIn(scope)
    }

}
