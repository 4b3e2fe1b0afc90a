/*
 * Builds the LatestOnAir section for a feed frame: movies from fetchTop(1) pass through the
 * hidden-channel filter, are converted to a lightweight list, and are returned under the frame's
 * key and label.
 */
package app.feed.builder2

import app.data.repository.ContentRepository
import app.data.repository.TagStore
import app.feed.FeedFrame
import app.feed.Section
import app.usecase.filter.MovieListUtil

class LatestOnAirFeedBuilder(
    private val movieListRepository: ContentRepository,
    private val hiddenChannelRepository: TagStore
) : FeedBuilder {

    override suspend fun build(frame: FeedFrame): Section.LatestOnAir {
        val list = movieListRepository.fetchTop(1)
        val filtered = MovieListUtil.filterHiddenChannel(list, hiddenChannelRepository)
        val movies = MovieListUtil.toLightweightList(filtered)
        return Section.LatestOnAir(frame.key, frame.label, movies)
    }
}
