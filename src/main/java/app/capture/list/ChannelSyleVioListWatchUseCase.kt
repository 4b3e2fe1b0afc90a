/*
 * Pages through one channel's capture list under the chosen sort, starting at page 1 and appending
 * each later page to the list so far. setup stores the channel id and starts two collectors in the
 * given scope that patch the current list from the dispatcher's results and messages. It must run
 * before any fetch because channelId is lateinit.
 */
package app.capture.list

import app.capture.Capture
import app.capture.ChannelSyleVioSortType
import app.data.repository.ActionDispatcher
import app.data.repository.FilteredQuery
import app.data.watch.PagingResourceFlow
import app.data.watch.PagingResult
import app.domain.capture.list.ChannelPopularCaptureListWatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

/**
 * 指定したチャンネルの総合ランキングキャプチャ一覧監視ユースケース
 */
class ChannelSyleVioListWatchUseCase(
    private val captureRepository: ActionDispatcher,
    private val captureListRepository: FilteredQuery
) : PagingResourceFlow<List<Capture>, Int, ChannelSyleVioSortType>(ChannelSyleVioSortType.DEFAULT),
    ChannelPopularCaptureListWatcher {

    private lateinit var channelId: String

    override suspend fun fetchInitialData(sort: ChannelSyleVioSortType) =
        captureListRepository.queryByTitle(channelId, sort, 1).let {
            // An empty first page gives a null next key, so paging stops; otherwise paging
            // continues with page 2.
            PagingResult(it, if (it.isNotEmpty()) 2 else null)
        }

    override suspend fun fetchMoreData(
        current: List<Capture>,
        key: Int,
        sort: ChannelSyleVioSortType
    ) = captureListRepository.queryByTitle(channelId, sort, key).let {
        // For example, key 3 with results gives next key 4; an empty page ends paging.
        PagingResult(current + it, if (it.isNotEmpty()) key + 1 else null)
    }

    override fun setup(channelId: String, scope: CoroutineScope) {
        this.channelId = channelId
        // Each setup call launches new collectors that run until the scope is cancelled.
        captureRepository.observeResult().onEach { capture -> update { current -> current.updateCapture(capture) } }
            .launchIn(scope)
        captureRepository.observeMessage().onEach { message -> update { current -> current.updateCaptureByMessage(message) } }
            .launchIn(scope)
    }
}
