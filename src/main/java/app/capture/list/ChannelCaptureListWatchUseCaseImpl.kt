/*
 * Pages a channel's captures from FilteredQuery into a PagingResourceFlow, keyed by page number
 * and sorted by ChannelCaptureSortType. load stores the channel id and starts two collectors on
 * ActionDispatcher whose events rewrite the loaded list through update.
 */
package app.capture.list

import app.capture.Capture
import app.capture.ChannelCaptureSortType
import app.data.repository.ActionDispatcher
import app.data.repository.FilteredQuery
import app.data.watch.PagingResourceFlow
import app.data.watch.PagingResult
import app.feed.search.SearchListener
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

class ChannelCaptureListWatchUseCaseImpl(
    private val captureRepository: ActionDispatcher,
    private val captureListRepository: FilteredQuery

) : PagingResourceFlow<List<Capture>, Int, ChannelCaptureSortType>(ChannelCaptureSortType.DEFAULT),
    SearchListener {

    /**
     * Only load sets this, so fetching before load throws UninitializedPropertyAccessException.
     */
    private lateinit var channelId: String

    override suspend fun fetchInitialData(sortType: ChannelCaptureSortType): PagingResult<List<Capture>, Int> {
        val list = captureListRepository.queryByOwner(channelId, sortType,1)
        // Page 1 leads to key 2. An empty first page gives a null key, which ends paging.
        val nextKey = if (list.isNotEmpty()) 2 else null
        return PagingResult(list, nextKey)
    }

    override suspend fun fetchMoreData(prevList: List<Capture>, nextKey: Int, sortType: ChannelCaptureSortType): PagingResult<List<Capture>, Int> {
        val newList = captureListRepository.queryByOwner(channelId,sortType, nextKey)
        // Example: key 3 returning items gives key 4 with those items appended. An empty page
        // gives a null key and keeps prevList unchanged.
        val newKey =  if(newList.isNotEmpty()) nextKey + 1 else null
        return PagingResult(prevList + newList,newKey)
    }



    /**
     * Each call launches another pair of collectors, which run as long as scope is active.
     */
    override fun load(channelId: String, scope: CoroutineScope) {
        this.channelId = channelId

        // Apply capture events from the repository to the loaded list
        captureRepository
            .observeResult()
            .onEach {
                update(CaptureFilter(it))
            }.launchIn(scope)

        captureRepository
            .observeMessage()
            .onEach {
                update(ChannelIdFilter(it))
            }.launchIn(scope)
    }


}
