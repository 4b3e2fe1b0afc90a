/*
 * Serves a paged list of playlist summaries for one item type, optionally for another user's
 * channel, and keeps the loaded list in step with draft changes. submit must run first: it sets
 * the type and channel that fetchData reads for every page, and starts collecting draft changes in
 * the caller's scope. Pages are requested from 1 upward, and an empty page ends paging. Draft
 * changes edit the already loaded value and are dropped while there is no state or value yet.
 */
package app.data.usecase.playlist

import app.data.repository.DraftRepository
import app.data.repository.KeyedFetcher
import app.data.repository.SessionRepository
import app.data.watch.PagingResourceFlowBase
import app.data.watch.PagingResult
import app.domain.request.HistoryRequests
import app.domain.sync.ListChange
import app.playlist2.ItemType
import app.playlist2.PlaylistSummary
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

class PlaylistSummariesWatchUseCaseImpl(
    private val playlistSummaryRepository: KeyedFetcher,
    private val playlistRepository: DraftRepository,
    private val meRepository: SessionRepository
) : PagingResourceFlowBase<List<PlaylistSummary>, Int>(), HistoryRequests {

    private lateinit var type: ItemType
    private var channelId: String? = null
    private var draftsJob: Job? = null


    /**
     * A non-null channelId selects the by-name fetch; otherwise the keyed page for the type is
     * fetched.
     */
    private suspend fun fetchData(page: Int): List<PlaylistSummary> {
        return channelId?.let { name ->
            playlistSummaryRepository.fetchByName(name, mediaType = type, index = page)
        } ?: playlistSummaryRepository.fetchKeyPage(mediaType = type, index = page)
    }

    override suspend fun fetchMoreData(
        loadedData: List<PlaylistSummary>,
        index: Int
    ): PagingResult<List<PlaylistSummary>, Int> {
        val newData = fetchData(index)
        // Example: index 3 returning 10 items appends them with nextKey 4; an empty page keeps the
        // data and returns a null key, which ends paging.
        val next = if (newData.isNotEmpty()) index + 1 else null
        return PagingResult(
            data = loadedData + newData,
            nextKey = next
        )
    }

    override fun submit(type: ItemType, channelId: String?, scope: CoroutineScope) {
        this.type = type
        // Own channel is treated like no channel at all
        this.channelId = channelId?.takeIf { meRepository.getToken() != channelId }

        // Each submit starts a new collector in the given scope and cancels the previous one.
        draftsJob?.cancel()
        draftsJob = playlistRepository.observeDrafts()
            .onEach { ls ->
                val current = state

                if (current != null) {
                    val oldData = current.value

                    if (oldData != null) {
                        val newData = when (ls) {
                            is ListChange.Create -> {
                                // Reads the fields, not the parameters, so a later submit changes
                                // which drafts are accepted; new drafts go first, and only into
                                // the unfiltered list of the matching type.
                                if (this.channelId == null && this.type == ls.summary.type)
                                    listOf(ls.summary) + oldData
                                else
                                    oldData
                            }

                            is ListChange.Delete -> oldData.filter { deleted ->
                                deleted.id != ls.id
                            }

                            is ListChange.Update -> oldData.map { summary ->
                                if (summary.id == ls.summary.id) ls.summary else summary
                            }
                        }
                        // Only the value changes; the rest of the current state is kept.
                        stateFlow.value = current.copy(value = newData)
                    }
                }
            }.launchIn(scope)
    }

    override suspend fun fetchInitialData(): PagingResult<List<PlaylistSummary>, Int> {
        val newData = fetchData(1)
        val next = if (newData.isNotEmpty()) 2 else null
        return PagingResult(
            data = newData,
            nextKey = next
        )
    }


}
