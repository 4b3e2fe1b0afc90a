/*
 * Builds a paged capture list for a sort type from a FilteredQuery and keeps it in step with
 * ActionDispatcher events. Pages come from fetchInitialData and fetchMoreData, which the
 * PagingResourceFlow base calls, and a null next key marks the end of paging. Each page is
 * filtered against the TagStore before it joins the list, and the collectors started in setup
 * later reshape the held list through mapData.
 */
package app.capture.list

import app.capture.Capture
import app.capture.SyleVioSortType
import app.data.repository.ActionDispatcher
import app.data.repository.FilteredQuery
import app.data.repository.TagStore
import app.data.watch.PagingResourceFlow
import app.data.watch.PagingResult
import app.feed.search.SearchOptionSource
import app.legacy.observer.CoroutineUtils
import app.usecase.filter.CaptureListUtil
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

/**
 * 人気キャプチャ一覧監視ユースケース実装
 *
 * 指定されたPopularCaptureSortTypeに基づいて、
 * ページング付きで人気キャプチャのリストを取得します。
 */
class SyleVioListWatchUseCaseImpl(
    private val captureRepository: ActionDispatcher,
    private val captureListRepository: FilteredQuery,
    private val hiddenChannelRepository: TagStore
) : PagingResourceFlow<List<Capture>, Int, SyleVioSortType>(SyleVioSortType.DEFAULT),
    SearchOptionSource {

    /**
     * 初回データ取得
     */
    override suspend fun fetchInitialData(
        sortType: SyleVioSortType
    ): PagingResult<List<Capture>, Int> {
        // A null page key asks the repository for the first page, so the next request uses page 2.
        val result = captureListRepository.queryByRange(sortType, null)
        // Paging continues while the raw result is non-empty, checked before hidden-channel
        // filtering, so a page whose captures are all hidden still yields a next key.
        val hasNext = if (result.isNotEmpty()) 2 else null
        return PagingResult(
            CaptureListUtil.filterHiddenChannel(result, hiddenChannelRepository),
            hasNext
        )
    }

    /**
     * 追加データ取得
     */
    override suspend fun fetchMoreData(
        currentList: List<Capture>,
        nextPage: Int,
        sortType: SyleVioSortType
    ): PagingResult<List<Capture>, Int> {
        val result = captureListRepository.queryByRange(sortType, nextPage)
        // For example, nextPage 3 returning captures gives next key 4, while an empty result gives
        // null and stops paging.
        val hasNext = if (result.isNotEmpty()) nextPage + 1 else null
        return PagingResult(
            currentList + CaptureListUtil.filterHiddenChannel(
                result,
                hiddenChannelRepository
            ),
            hasNext
        )
    }

    /**
     * 操作結果の監視をセットアップ
     */
    override fun setup(scope: CoroutineScope) {
        // Both collectors run in the given scope and stop when it is cancelled. Each event
        // rewrites the current list through mapData.
        captureRepository.observeResult()
            .onEach { capture ->
                mapData { list ->
                    CoroutineUtils.addCapture(list, capture)
                }
            }
            .launchIn(scope)

        // Message changes narrow the held list through filterByKeyword without querying the
        // repository again.
        captureRepository.observeMessage()
            .onEach { messageChange ->
                mapData {
                    CoroutineUtils.filterByKeyword(it, messageChange)
                }
            }
            .launchIn(scope)
    }
}
