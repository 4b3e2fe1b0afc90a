/*
 * Builds the RiseChannel section from the movies fetched with fetchByCount(1), filtered against
 * the tag store for hidden channels and passed on without lightweight conversion.
 */
package app.feed.builder2

import app.data.repository.ContentRepository
import app.data.repository.TagStore
import app.feed.FeedFrame
import app.feed.Section
import app.usecase.filter.MovieListUtil

class RiseChannelFeedBuilder(
    private val movieListRepository: ContentRepository,
    private val hiddenChannelRepository: TagStore
) : FeedBuilder {

    override suspend fun build(frame: FeedFrame): Section.RiseChannel {
        val list = movieListRepository.fetchByCount(1)
        val movies = MovieListUtil.filterHiddenChannel(list, hiddenChannelRepository)
        // As in every builder here, the section reuses the frame's key and label unchanged.
        return Section.RiseChannel(frame.key, frame.label, movies)
    }
}
