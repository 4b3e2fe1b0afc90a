/*
 * Builds the coming-up ranking section from the movie list fetched with offset 1, keyed and
 * labelled from the frame.
 */
package app.feed.builder2

import app.data.repository.ContentRepository
import app.data.repository.TagStore
import app.feed.FeedFrame
import app.feed.Section
import app.usecase.filter.MovieListUtil

class ComingUpRankingFeedBuilder(
    private val movieListRepository: ContentRepository,
    private val hiddenChannelRepository: TagStore,
): FeedBuilder {

    override suspend fun build(frame: FeedFrame): Section {

        val movieList = movieListRepository.fetchByOffset(1)

        // Movies from hidden channels are dropped, so the section may hold fewer movies than were
        // fetched, or none.
        val filteredList = MovieListUtil.filterHiddenChannel(movieList, hiddenChannelRepository)

        return Section.ComingUpRanking(
            id = frame.key,
            label = frame.label,
            movies = filteredList
        )
    }
}
