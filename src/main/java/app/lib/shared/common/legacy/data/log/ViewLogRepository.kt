/*
 * Builds ViewLog lazily, so MovieBridge is resolved from Koin only when viewLog.value is first
 * read. ViewLog.post forwards the movie and the optional playlist id to the bridge unchanged, and
 * @JvmField lets Java read the Lazy directly.
 */
package app.lib.shared.common.legacy.data.log

import app.bridge.MovieBridge
import jp.co.bravolix.openrecviewapp.legacy.network.model.Movie
import org.koin.java.KoinJavaComponent

/**
 * Sends the view log of a played movie (once per playback) through the movie bridge.
 */
class ViewLogRepository {

    @JvmField
    val viewLog: Lazy<ViewLog> = lazy { ViewLog(KoinJavaComponent.get(MovieBridge::class.java)) }

    class ViewLog(private val bridge: MovieBridge) {
        /** Logs one view of movie, played from the playlist when playlistId is given. */
        fun post(movie: Movie, playlistId: String?) = bridge.postViewLog(movie, playlistId)
    }
}
