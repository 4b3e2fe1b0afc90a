/*
 * Sends a Throwable given as the first event argument to the crash reporter, then logs the error
 * with the movie id and runs the callback.
 */
package app.movie.socket.listener

import app.common.util.CrashReporter
import app.support.util.Logger2
import io.socket.emitter.Emitter

class OnErrorListener(private val movieId : Long, private val callback : () -> Unit) : Emitter.Listener {
	override fun call(vararg args : Any) {
		// An empty argument list yields null here, so nothing is reported.
		val ex = args.getOrNull(0)
		if (ex != null && ex is Throwable) {
			CrashReporter.recordException(ex)
		}
		Logger2.error("[movieId:${movieId}] onError")
		callback()
	}
}
