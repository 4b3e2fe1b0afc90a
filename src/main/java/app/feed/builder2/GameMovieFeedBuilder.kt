/*
 * Builds a game movie section from a frame whose target key is a game id. It loads the game and
 * that game's movie list at the same time. Movies from hidden channels are filtered out before
 * they reach the section.
 */
package app.feed.builder2

import app.data.repository.CatalogRepository
import app.data.repository.ContentRepository
import app.data.repository.TagStore
import app.error2.MessageException2
import app.feed.FeedFrame
import app.feed.Section
import app.usecase.filter.MovieListUtil
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope

internal class GameMovieFeedBuilder(
    private val gameRepository: CatalogRepository,
    private val movieListRepository: ContentRepository,
    private val hiddenChannelRepository: TagStore
) : FeedBuilder {
    override suspend fun build(feed: FeedFrame): Section {
        // A frame without a target key fails here before any repository call is made.
        val gameId = feed.target?.key ?: throw MessageException2("Can not get game id in GAME_MOVIE Feed")
        // Inside coroutineScope, if either fetch throws, the other is cancelled and the exception
        // leaves build, so the caller drops this feed.
        return coroutineScope {
            val deferredGame = async { gameRepository.findById(gameId) }
            val deferredMovies = async {
                MovieListUtil.filterHiddenChannel(
                    movieListRepository.fetchByKey(gameId),
                    hiddenChannelRepository
                )
            }
            Section.GameMovie(
                id = feed.key,
                label = feed.label,
                game = deferredGame.await() ?: throw MessageException2("Can not get game in GAME_MOVIE Feed"),
                movies = deferredMovies.await()
            )
        }
    }
}
