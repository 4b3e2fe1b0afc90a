/*
 * Builds the OnAirRanking section from the first page of the content repository, filtered for
 * hidden channels through the tag store.
 */
package app.feed.builder2

import app.base.fetchFirstPage
import app.data.repository.ContentRepository
import app.data.repository.TagStore
import app.feed.FeedFrame
import app.feed.Section
import app.usecase.filter.MovieListUtil

class OnAirRankingFeedBuilder(
    private val movieListRepository: ContentRepository,
    private val hiddenChannelRepository: TagStore
) : FeedBuilder {

    override suspend fun build(frame: FeedFrame): Section.OnAirRanking {
        val list = movieListRepository.fetchFirstPage()
        // Unlike the two latest-movie builders, this one puts the filtered list into the section
        // as is, with no lightweight conversion.
        val movies = MovieListUtil.filterHiddenChannel(list, hiddenChannelRepository)
        return Section.OnAirRanking(frame.key, frame.label, movies)
    }
}
