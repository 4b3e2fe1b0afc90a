/*
 * Builds a CaptureRanking section from top captures after CaptureListUtil.filterHiddenChannel has
 * applied the TagStore, in the same way as the movie ranking builder.
 */
package app.feed.builder2

import app.base.fetchTopCaptures
import app.data.repository.FilteredQuery
import app.data.repository.TagStore
import app.feed.FeedFrame
import app.feed.Section
import app.usecase.filter.CaptureListUtil

class CaptureRankingFeedBuilder(
    private val captureListRepository: FilteredQuery,
    private val hiddenChannelRepository: TagStore
) : FeedBuilder {
    override suspend fun build(frame: FeedFrame): Section {
        val captures = fetchTopCaptures(captureListRepository)
        val filteredCaptures = CaptureListUtil.filterHiddenChannel(captures, hiddenChannelRepository)
        // Arguments are positional, so their order must stay key, label, then captures.
        return Section.CaptureRanking(frame.key, frame.label, filteredCaptures)
    }
}
