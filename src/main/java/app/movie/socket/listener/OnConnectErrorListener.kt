/*
 * Logs a connect error tagged with the movie id, then runs the supplied callback, ignoring event
 * arguments.
 */
package app.movie.socket.listener

import app.support.util.Logger2
import io.socket.emitter.Emitter

class OnConnectErrorListener(private val movieId : Long, private val callback : () -> Unit) : Emitter.Listener {
	override fun call(vararg args : Any) {
		Logger2.error("[movieId:${movieId}] onConnectError")
		callback()
	}
}
