/*
 * Implements Deletable with two public buffered coroutine channels: one carries chat events of any
 * type, the other Unit signals.
 */
package app.data.usecase

import app.data.repository.SessionDataSource
import app.data.repository.TokenStore
import app.domain.Deletable
import kotlinx.coroutines.channels.Channel

class ChatMovieUseCaseImpl(
    private val chatRepository: SessionDataSource,
    private val movieRepository: TokenStore,
) : Deletable {
    /**
     * Capacity 10: a sender suspends once ten items wait unreceived.
     */
    val chatEvents: Channel<Any> = Channel(10)

    val movieEvents: Channel<Unit> = Channel(10)
}
