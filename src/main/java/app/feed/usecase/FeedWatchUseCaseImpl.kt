/*
 * Loads feed frames for the attached scope, splits them into pages, and builds sections one page
 * at a time. The remaining pages are kept as the paging resource. attach must run before any
 * fetch, because it sets the scope and registers a listener. Through that listener, FeedUpdater
 * can trigger a refresh or rewrite the current sections in place.
 */
package app.feed.usecase

import app.data.repository.ActivityState
import app.data.repository.EntryQuery
import app.data.stream.StreamSource
import app.data.watch.PagingResourceFlowBase
import app.data.watch.PagingResult
import app.feed.FeedFrame
import app.feed.FeedFrameType
import app.feed.FeedScope
import app.feed.Section
import app.feed.builder2.FeedBuilderRegistry
import kotlinx.coroutines.CoroutineScope

internal class FeedWatchUseCaseImpl(
    private val feedRepository: EntryQuery,
    private val appRepository: ActivityState,
    private val feedListBuilder: FeedBuilderRegistry,
    private val feedUpdater: FeedUpdater
) : PagingResourceFlowBase<List<Section>, List<List<FeedFrame>>>(), StreamSource {

    /**
     * Lets FeedUpdater either refetch from the first page or apply a transformation to the
     * sections already loaded.
     */
    private val listener = object : FeedUpdater.FeedUpdateListener {
        override suspend fun reload() {
            refresh()
        }

        override fun transformMovies(block: (List<Section>) -> List<Section>) {
            this@FeedWatchUseCaseImpl.postWithoutRefreshing(block)
        }
    }

    /**
     * fetchFrames reads this, so fetching before attach throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var group: FeedScope

    private suspend fun fetchFrames(): List<FeedFrame> =
        feedRepository.queryEntries(group).filterNotNull().let { frames: List<FeedFrame> ->
            if (appRepository.isActive()) {
                frames.filter { it.type != FeedFrameType.INFORMATION }
            } else {
                frames
            }
        }

    override suspend fun fetchInitialData(): PagingResult<List<Section>, List<List<FeedFrame>>> {
        val frames = fetchFrames()
        // Split the frames into pages of at most five.
        val pages = frames.fold(listOf(listOf<FeedFrame>())) { sections, frame ->
            if (sections.last().size < 5) {
                sections.dropLast(1) + listOf(sections.last().plus(frame))
            } else {
                sections + listOf(listOf(frame))
            }
        }

        // Only the first page is built now; building costs one builder pass per frame on the page.
        val newSections = pages.first().let { feedListBuilder.run { it.build() } }
        val newPages = pages.drop(1)
        // Empty remaining pages become null, so a later resource handed back from here is never
        // empty.
        return PagingResult(newSections, newPages.takeIf { it.isNotEmpty() })
    }

    override suspend fun fetchMoreData(
        currentData: List<Section>,
        resource: List<List<FeedFrame>>
    ): PagingResult<List<Section>, List<List<FeedFrame>>> {
        val pages = resource
        // The next page's sections are appended after those already loaded, keeping feed order.
        val newSections = currentData + pages.first().let { feedListBuilder.run { it.build() } }
        val newPages = pages.drop(1)
        return PagingResult(newSections, newPages.takeIf { it.isNotEmpty() })
    }

    override fun attach(scope: CoroutineScope, feedGroup: FeedScope) {
        group = feedGroup
        // The same scope bounds how long listener callbacks can run.
        feedUpdater.observe(scope, listener)
    }

    override fun start() {
        // start and stop only flip the updater's loginState; they do not fetch or refresh anything
        // themselves.
        feedUpdater.loginState.value = true
    }

    override fun stop() {
        feedUpdater.loginState.value = false
    }
}
