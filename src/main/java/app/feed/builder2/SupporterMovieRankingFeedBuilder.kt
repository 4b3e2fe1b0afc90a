/*
 * Turns a feed frame into a supporter movie ranking section. The section holds the repository's
 * favorites after MovieListUtil.filterHiddenChannel has run them against the TagStore.
 */
package app.feed.builder2

import app.data.repository.ContentRepository
import app.data.repository.TagStore
import app.feed.FeedFrame
import app.feed.Section
import app.usecase.filter.MovieListUtil

class SupporterMovieRankingFeedBuilder(
    private val movieListRepository: ContentRepository,
    private val hiddenChannelRepository: TagStore
) : FeedBuilder {
    override suspend fun build(frame: FeedFrame): Section {
        val movies = movieListRepository.fetchFavorites()
        val filtered = MovieListUtil.filterHiddenChannel(movies, hiddenChannelRepository)
        // Key and label come straight from the frame.
        return Section.SupporterMovieRanking(
            frame.key,
            frame.label,
            filtered
        )
    }
}
