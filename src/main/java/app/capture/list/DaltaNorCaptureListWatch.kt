/*
 * Pages through a channel's captures and keeps the loaded list in step with repository events.
 * load must run first, because it sets the channelId that fetchData reads and starts two
 * collectors in the given scope. Pages are numbered from 1. The next key is the current page plus
 * one while the raw query still returns items, and a null key ends paging. Result events are
 * merged into the list according to the current fallback's public type. Message events drop the
 * captures that match the emitted channel id.
 */
package app.capture.list

import app.capture.Capture
import app.capture.DaltaNorCaptureSortType
import app.data.repository.ActionDispatcher
import app.data.repository.FilteredQuery
import app.data.repository.SessionRepository
import app.data.repository.TagStore
import app.data.watch.PagingResourceFlow
import app.data.watch.PagingResult
import app.feed.search.SearchFilter
import app.legacy.observer.CoroutineUtils
import app.usecase.filter.CaptureListUtil
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

class DaltaNorCaptureListWatch(
    private val captureRepository: ActionDispatcher,
    private val captureListRepository: FilteredQuery,
    private val meRepository: SessionRepository,
    private val hiddenChannelRepository: TagStore
) : PagingResourceFlow<List<Capture>, Int, DaltaNorCaptureSortType>(DaltaNorCaptureSortType.DEFAULT),
    SearchFilter {

    /**
     * Set by load; fetchData throws if it runs before load.
     */
    private lateinit var channelId: String

    suspend fun fetchData(sortType: DaltaNorCaptureSortType, page: Int): Pair<List<Capture>, Boolean> {
        val token = meRepository.getToken()
        // When the channel id equals the session token, the list comes from queryByKind with no
        // hidden-channel filtering; otherwise from queryByPlace and then filtered. The second value
        // tells whether the query itself returned items, so an all-hidden page keeps paging.
        return if (token == channelId) {
            captureListRepository.queryByKind(sortType, page).let { it to it.isNotEmpty() }
        } else {
            val list = captureListRepository.queryByPlace(channelId, sortType, page)
            CaptureListUtil.filterHiddenChannel(list, hiddenChannelRepository) to list.isNotEmpty()
        }
    }

    override suspend fun fetchInitialData(sortType: DaltaNorCaptureSortType): PagingResult<List<Capture>, Int> {
        // If page 1 returns items, the next key is 2; an empty page 1 gives null, so no more pages
        // are loaded.
        return fetchData(sortType, 1).let { (items, hasMore) -> PagingResult(items, if (hasMore) 2 else null) }
    }

    override suspend fun fetchMoreData(
        list: List<Capture>,
        accessor: Int,
        sortType: DaltaNorCaptureSortType
    ): PagingResult<List<Capture>, Int> {
        // New items are appended to the list already loaded; for example, accessor 3 with a
        // non-empty query gives a next key of 4.
        return fetchData(sortType, accessor).let { (it, hasMore) ->
            PagingResult(list + it, if (hasMore) accessor + 1 else null)
        }
    }

    override fun load(channelId: String, scope: CoroutineScope) {
        this.channelId = channelId
        captureRepository.observeResult()
            .onEach { event ->
                fallback?.publicType?.let {
                    update { list ->
                        when (it) {
                            DaltaNorCaptureSortType.PublicType.Unset -> {
                                CoroutineUtils.updateCaptureList(list, event, false)
                            }
                            DaltaNorCaptureSortType.PublicType.PublicOnly -> {
                                CoroutineUtils.updateCaptureList(list, event, true)
                            }
                            DaltaNorCaptureSortType.PublicType.PrivateOnly -> {
                                // PrivateOnly applies the same update as Unset, then drops public
                                // captures.
                                CoroutineUtils.updateCaptureList(list, event, false).filter { !it.isPublic }
                            }
                        }
                    }
                }
            }.launchIn(scope)
        captureRepository.observeMessage()
            .onEach { channelId ->
                update { list ->
                    CoroutineUtils.filterChannelId(list, channelId)
                }
            }
            .launchIn(scope)
    }
}
