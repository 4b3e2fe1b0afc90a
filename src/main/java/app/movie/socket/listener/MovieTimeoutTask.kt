/*
 * Logs the movie id, then runs the supplied callback each time the socket event fires.
 */
package app.movie.socket.listener

import app.support.util.Logger2
import io.socket.emitter.Emitter

class MovieTimeoutTask(
    private val movieId: Long,
    private val onTimeout: () -> Unit
) : Emitter.Listener {

    override fun call(vararg args: Any?) {
        Logger2.d("[movieId:$movieId] onTimeout")
        onTimeout()
    }
}
