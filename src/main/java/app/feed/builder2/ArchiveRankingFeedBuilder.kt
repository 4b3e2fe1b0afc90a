/*
 * Fetches top movies with fetchTopMovies, passes them through MovieListUtil.filterHiddenChannel
 * with the TagStore, and wraps the result in an ArchiveRanking section that takes its id and label
 * from the frame.
 */
package app.feed.builder2

import app.base.fetchTopMovies
import app.data.repository.ContentRepository
import app.data.repository.TagStore
import app.feed.FeedFrame
import app.feed.Section
import app.usecase.filter.MovieListUtil

class ArchiveRankingFeedBuilder(
    private val movieListRepository: ContentRepository,
    private val hiddenChannelRepository: TagStore
) : FeedBuilder {
    override suspend fun build(frame: FeedFrame): Section {
        val movies = fetchTopMovies(movieListRepository)
        // The frame is used only for id and label, so every frame yields the same list of movies.
        val filteredMovies = MovieListUtil.filterHiddenChannel(movies, hiddenChannelRepository)
        return Section.ArchiveRanking(
            id = frame.key,
            label = frame.label,
            movies = filteredMovies
        )
    }
}
