/*
 * Holds one movie's detail and patches the held value in place when channels are followed or
 * unfollowed, without fetching again. join stores the movie id that fetchData needs, then starts
 * two collectors in the given scope. The observeFavorites collector sets the favorite flag on
 * entries whose channel matches, and the observeItems collector clears it. Both rewrite the value
 * through transformData from the ResourceFlowWatch base, while add replaces the state outright.
 */
package app.movie.watch

import app.chat.model.MovieCast
import app.chat.model.MovieDetail
import app.chat.session.ChannelSubscriber
import app.data.repository.ItemRepository
import app.data.repository.TokenStore
import app.data.watch.ResourceFlowWatch
import app.domain.resource.Resource
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map

internal class MovieDetailWatchUseCaseImpl(
    private val movieRepository: TokenStore,
    private val followRepository: ItemRepository,
) : ResourceFlowWatch<MovieDetail>(), ChannelSubscriber {

    /**
     * fetchData throws if it runs before join sets this id.
     */
    private lateinit var movieId: String

    override fun join(value: String, scope: CoroutineScope) {
        movieId = value
        followRepository
            .observeFavorites()
            .map { channel ->
                transformData {
                    // Rebuilds the detail field by field; only authenticatedInfo and casts can
                    // change, and the other fields are carried over as they are.
                    MovieDetail(
                        it.movie,
                        it.melvaRoSetting,
                        if (it.movie.channel.id == channel.id) {
                            // Applies only when the movie's own channel matches; a null
                            // authenticatedInfo stays null.
                            it.authenticatedInfo?.copy(isFavorite = true)
                        } else {
                            it.authenticatedInfo
                        },
                        it.channelDetail,
                        it.casts.map { cast ->
                            if (cast.channel.id == channel.id) {
                                // Rebuilds a matching cast with the flag set and keeps its channel
                                // and membership. For example, with casts on channels A and B and
                                // an event for B, only the B cast changes.
                                MovieCast(cast.channel, true, cast.membership)
                            } else {
                                cast
                            }
                        },
                        it.chapters,
                        it.moviePpvEvent,
                    )
                }
            }
            .launchIn(scope)
        // Uses the same matching rules as the collector above, but sets the flag to false.
        followRepository
            .observeItems()
            .map { channel ->
                transformData {
                    MovieDetail(
                        it.movie,
                        it.melvaRoSetting,
                        if (it.movie.channel.id == channel.id) {
                            it.authenticatedInfo?.copy(isFavorite = false)
                        } else {
                            it.authenticatedInfo
                        },
                        it.channelDetail,
                        it.casts.map { cast ->
                            if (cast.channel.id == channel.id) {
                                MovieCast(cast.channel, false, cast.membership)
                            } else {
                                cast
                            }
                        },
                        it.chapters,
                        it.moviePpvEvent,
                    )
                }
            }
            .launchIn(scope)
    }

    /**
     * Loads the full detail for the id that join stored.
     */
    override suspend fun fetchData(): MovieDetail = movieRepository.findItem(movieId)

    override fun add(data: MovieDetail) {
        // Replaces the whole state with a new Resource and does not merge it with the current
        // value.
        stateFlow.value = Resource(data)
    }
}
