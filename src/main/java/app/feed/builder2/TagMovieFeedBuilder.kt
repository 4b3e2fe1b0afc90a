/*
 * Builds a tag movie section from the movies owned by the frame's target key, after
 * MovieListUtil.filterHiddenChannel runs them against the TagStore.
 */
package app.feed.builder2

import app.data.repository.ContentRepository
import app.data.repository.TagStore
import app.error2.MessageException2
import app.feed.FeedFrame
import app.feed.Section
import app.usecase.filter.MovieListUtil

class TagMovieFeedBuilder(
    private val movieListRepository: ContentRepository,
    private val hiddenChannelRepository: TagStore
) : FeedBuilder {
    override suspend fun build(frame: FeedFrame): Section {
        // A missing target or a null target key throws MessageException2 instead of producing an
        // empty section.
        val gameId = frame.target?.key
            ?: throw MessageException2("Can not get game id in TAG_MOVIE Feed")
        val movies = movieListRepository.fetchByOwner(gameId)
        val filtered = MovieListUtil.filterHiddenChannel(movies, hiddenChannelRepository)
        return Section.TagMovie(
            frame.key,
            frame.label,
            gameId,
            filtered
        )
    }
}
