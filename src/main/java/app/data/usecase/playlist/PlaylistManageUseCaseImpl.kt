/*
 * Tracks which playlists should include one content item. It loads playlist summaries page by page
 * and lets the user toggle inclusion locally before any change is sent. attach must run before any
 * fetch, because contentType and contentId are lateinit. Fetched pages are kept in summaries as
 * the baseline, while select and detach rewrite the paged state. getUpdatedSummaries compares the
 * two lists, and checkStatus sends each difference to playlistRepository.
 */
package app.data.usecase.playlist

import app.data.repository.DraftRepository
import app.data.repository.KeyedFetcher
import app.data.watch.PagingResult
import app.data.watch.PagingResourceFlowBase
import app.domain.request.FileRequests
import app.domain.resource.PagingResource
import app.domain.resource.Result2
import app.domain.resource.wrapResult2
import app.playlist2.ItemType
import app.playlist2.PlaylistSummary
import app.playlist2.PlaylistWithSpecified
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope

class PlaylistManageUseCaseImpl(
    private val summaryRepository: KeyedFetcher,
    private val playlistRepository: DraftRepository,
) : PagingResourceFlowBase<List<PlaylistWithSpecified>, Int>(),
    FileRequests {

    /**
     * Reading this before attach throws UninitializedPropertyAccessException.
     */
    private lateinit var contentId: String

    private lateinit var contentType: ItemType

    /**
     * Baseline exactly as fetched, null until the first page loads, and never touched by select or
     * detach.
     */
    private var summaries: List<PlaylistWithSpecified>? = null

    // Entries whose inclusion flag differs from the loaded state.
    private fun getUpdatedSummaries(): List<PlaylistWithSpecified> {
        // zip pairs entries by index and stops at the shorter list, so this relies on both lists
        // keeping the same order. For example, baseline [A false, B true] against state [A true, B
        // true] yields [A true].
        return summaries.orEmpty().zip(state?.value.orEmpty())
            .filter { (a, b) -> a.isIncludeSpecified != b.isIncludeSpecified }
            .map { it.second }
    }

    private fun updateSummaryState(summary: PlaylistSummary, isSelected: Boolean) {
        // A toggle made before any state exists is dropped.
        val previous = state ?: return

        val result = runCatching {
            val updatedList = previous.value?.map { item ->
                if (item.summary.id == summary.id) {
                    PlaylistWithSpecified(item.summary, isIncludeSpecified = isSelected)
                } else {
                    item
                }
            }

            PagingResource(
                value = updatedList,
                exception = previous.exception,
                isLoading = previous.isLoading,
                hasMore = previous.hasMore
            )
        }

        result.onSuccess {
            stateFlow.value = it
        }.onFailure {
            // On failure the list is cleared and the exception kept, while the loading and paging
            // flags carry over.
            stateFlow.value = PagingResource(
                value = null,
                exception = it,
                isLoading = previous.isLoading,
                hasMore = previous.hasMore
            )
        }
    }

    override fun attach(type: ItemType, contentId: String) {
        this.contentId = contentId
        this.contentType = type
    }

    override fun select(summary: PlaylistSummary) = updateSummaryState(summary, true)

    /**
     * Busy means there are local toggles not yet pushed to the repository.
     */
    override fun isBusy(): Boolean = getUpdatedSummaries().isNotEmpty()

    override fun detach(summary: PlaylistSummary) = updateSummaryState(summary, false)

    /**
     * Returns false without calling the repository when nothing changed, and true once every job
     * finishes. A failing job cancels the others through coroutineScope, and runCatching turns
     * that failure into the result.
     */
    override suspend fun checkStatus(): Result2<Boolean> = runCatching {
        coroutineScope {
            val summaries = getUpdatedSummaries()
            if (summaries.isEmpty()) return@coroutineScope false

            val jobs = summaries.map { item ->
                if (item.isIncludeSpecified) {
                    async {
                        playlistRepository.updateEntry(
                            item.summary,
                            contentId
                        )
                    }
                } else {
                    async {
                        playlistRepository.removeEntry(
                            item.summary,
                            contentId
                        )
                    }
                }
            }
            jobs.forEach { it.await() }

            true
        }
    }.wrapResult2()


    override suspend fun fetchInitialData(): PagingResult<List<PlaylistWithSpecified>, Int> {
        // Page keys start at 1.
        val newData = summaryRepository.fetchByKey(contentType, contentId, 1)
        summaries = newData
        return PagingResult(
            data = newData,
            nextKey = if (newData.isNotEmpty()) 2 else null
        )
    }

    suspend fun loadMorePage(
        current: List<PlaylistWithSpecified>,
        pageKey: Int
    ): PagingResult<List<PlaylistWithSpecified>, Int> {
        return fetchMoreData(current, pageKey)
    }


    override suspend fun fetchMoreData(
        current: List<PlaylistWithSpecified>,
        pageKey: Int
    ): PagingResult<List<PlaylistWithSpecified>, Int> {
        val newData = summaryRepository.fetchByKey(contentType, contentId, pageKey)
        // New pages are appended so the baseline stays index-aligned with the accumulated state.
        summaries = (summaries.orEmpty() + newData)
        // A non-empty page 3 gives next key 4, and an empty page stops paging.
        val nextKey = if (newData.isNotEmpty()) pageKey + 1 else null
        return PagingResult(
            data = current + newData,
            nextKey = nextKey
        )
    }
}
