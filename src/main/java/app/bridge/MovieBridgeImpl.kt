/*
 * Implements the movie contract with fire-and-forget coroutines on GlobalScope, so calls return at
 * once and their work outlives any screen. postViewLog only logs its failures, while delete
 * reports its outcome through the listener, on the coroutine's background thread rather than the
 * caller's.
 */
package app.bridge

import app.data.repository.ItemMover
import app.data.repository.TokenStore
import app.support.util.Logger2
import jp.co.bravolix.openrecviewapp.legacy.network.model.Movie
import jp.co.bravolix.openrecviewapp.legacy.toFenronorErrorException
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class MovieBridgeImpl(
    private val movieRepository: TokenStore,
    private val viewLogRepository: ItemMover,
) : MovieBridge {

    override fun postViewLog(movie: Movie, playlist: String?) {
        GlobalScope.launch {
            // Appends the playlist to a debug message, printing "null" when it is absent; for
            // example "postViewLog movie: 42" becomes "postViewLog movie: 42 playlist: null".
            fun String.withPlaylist() = "$this playlist: $playlist"
            try {
                // Capture movies send captureId through copyItem, and all others send identifyId
                // through moveItem.
                if (movie.isCaptureMovie) {
                    Logger2.d("postViewLog capture: ${movie.captureId}".withPlaylist())
                    viewLogRepository.copyItem(movie.captureId, playlist)
                } else {
                    Logger2.d("postViewLog movie: ${movie.identifyId}".withPlaylist())
                    viewLogRepository.moveItem(movie.identifyId, playlist)
                }
            } catch (e: Exception) {
                // The error is only logged, because this method has no listener to report to.
                Logger2.e("postViewLog $e")
            }
        }
    }
    override fun delete(movie : Movie, listener : ResultListener<Unit>) {
       GlobalScope.launch {
           try {
               movieRepository.deleteToken(movie.identifyId)
               // onSuccess runs only after deleteToken returns without throwing.
               listener.onSuccess(Unit)
           } catch (e: Exception) {
               // Errors are converted to FenronorErrorException for legacy callers.
               listener.onError(e.toFenronorErrorException())
           }
       }
    }
}
