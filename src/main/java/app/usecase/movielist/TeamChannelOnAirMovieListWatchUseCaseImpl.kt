/*
 * Pages through the VideoItem list that ContentRepository.fetchByFlag returns for one team channel
 * id. After bindScope, it narrows the loaded data by each token that TokenStore emits. Pages start
 * at 1, and each fetch appends its page to the current data.
 */
package app.usecase.movielist

import app.chat.model.VideoItem
import app.data.repository.ContentRepository
import app.data.repository.TokenStore
import app.data.watch.PagingResult
import app.data.watch.PagingResourceFlowBase
import app.live.view.Notice
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

class TeamChannelOnAirMovieListWatchUseCaseImpl(private val movieRepository: TokenStore,
                                                private val movieListRepository: ContentRepository,
                                                private val teamChannelId: String) :
    PagingResourceFlowBase<List<VideoItem>, Int>(), Notice {

    override suspend fun fetchInitialData(): PagingResult<List<VideoItem>, Int> {
        val movies = movieListRepository.fetchByFlag(teamChannelId, 1)
        return PagingResult(movies, if (movies.isNotEmpty()) 2 else null)
    }

    /**
     * Example: key 2 with 5 new movies appends them and sets the next key to 3; an empty page sets
     * it to null.
     */
    override suspend fun fetchMoreData(currentData: List<VideoItem>, currentKey: @JvmSuppressWildcards Int): PagingResult<List<VideoItem>, Int> {
        val newMovies = movieListRepository.fetchByFlag(teamChannelId, currentKey)
        return PagingResult(currentData + newMovies, if (newMovies.isNotEmpty()) currentKey + 1 else null)
    }

    override fun bindScope(coroutineScope: CoroutineScope) {
        movieRepository.observeToken().onEach {
            // Each emitted token becomes a StringMatchLambda passed to mapData, so the token
            // serves as the filterByQuery query.
            mapData(StringMatchLambda(it))
        }.launchIn(coroutineScope)
    }
}
