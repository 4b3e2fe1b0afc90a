/*
 * Builds the daily live channel section from the recent movie list, keyed and labelled from the
 * frame.
 */
package app.feed.builder2

import app.data.repository.ContentRepository
import app.data.repository.TagStore
import app.feed.FeedFrame
import app.feed.Section
import app.usecase.filter.MovieListUtil

class DailyLiveChannelFeedBuilder(
    private val movieListRepository: ContentRepository,
    private val hiddenChannelRepository: TagStore
): FeedBuilder {

    override suspend fun build(frame: FeedFrame): Section {

        val movieList = movieListRepository.fetchRecent()
        // Movies from hidden channels are removed first, so the section may be shorter than the
        // fetched list, or empty.
        val filteredList = MovieListUtil.filterHiddenChannel(movieList, hiddenChannelRepository)

        return Section.DailyLiveChannel(
            id = frame.key,
            label = frame.label,
            movies = filteredList

        )
    }
}
