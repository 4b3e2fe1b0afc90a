/*
 * Loads all captures page by page from page 1, drops hidden-channel captures from each page, and
 * appends later pages to the list already held. Paging stops only when the query itself returns an
 * empty page, so a page whose items are all hidden still yields a next key. setup watches two
 * repository streams in the given scope and patches the loaded list through mapData, updating
 * changed captures and removing emitted ids.
 */
package app.capture.list

import app.capture.Capture
import app.data.repository.ActionDispatcher
import app.data.repository.FilteredQuery
import app.data.repository.TagStore
import app.data.watch.PagingResourceFlowBase
import app.data.watch.PagingResult
import app.feed.search.SearchCallback
import jp.co.example.viewer.util.removeCapture
import jp.co.example.viewer.util.updateCapture
import app.usecase.filter.CaptureListUtil
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

class LatestCaptureListWatchUseCaseImpl(
    private val captureRepository: ActionDispatcher,
    private val captureListRepository: FilteredQuery,
    private val hiddenChannelRepository: TagStore
) : PagingResourceFlowBase<List<Capture>, Int>(), SearchCallback {


    override suspend fun fetchInitialData(): PagingResult<List<Capture>, Int> {
        val page = 1
        val data = captureListRepository.queryAll(page)
        return PagingResult(
            CaptureListUtil.filterHiddenChannel(data, hiddenChannelRepository),
            (page + 1).takeIf { data.isNotEmpty() }
        )
    }

    override suspend fun fetchMoreData(
        oldData: List<Capture>,
        oldPage: Int
    ): PagingResult<List<Capture>, Int> {
        // The key is used directly as the page number: asking with 2 returns key 3 if page 2 had
        // any items.
        val data = captureListRepository.queryAll(oldPage)
        return PagingResult(
            oldData + CaptureListUtil.filterHiddenChannel(data, hiddenChannelRepository),
            (oldPage + 1).takeIf { data.isNotEmpty() }
        )
    }


    override fun setup(scope: CoroutineScope) {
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
