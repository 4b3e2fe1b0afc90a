/*
 * Builds the PickupMovie section from the movies fetchAll returns, after removing the entries that
 * the hidden-channel filter rejects against the tag store.
 */
package app.feed.builder2

import app.data.repository.ContentRepository
import app.data.repository.TagStore
import app.feed.FeedFrame
import app.feed.Section
import app.usecase.filter.MovieListUtil

class PickupMovieFeedBuilder(
    private val movieListRepository: ContentRepository,
    private val hiddenChannelRepository: TagStore
) : FeedBuilder {

    override suspend fun build(frame: FeedFrame): Section.PickupMovie {
        val list = movieListRepository.fetchAll()
        val movies = MovieListUtil.filterHiddenChannel(list, hiddenChannelRepository)
        // Only the frame's key and label are read, so nothing else in the frame affects which
        // movies appear.
        return Section.PickupMovie(frame.key, frame.label, movies)
    }
}
