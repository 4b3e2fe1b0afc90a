/*
 * Contract for posting a movie view log and for deleting a movie.
 */
package app.bridge

import jp.co.bravolix.openrecviewapp.legacy.network.model.Movie

interface MovieBridge {
    fun postViewLog(movie: Movie, playlist: String?)
    fun delete(movie : Movie, listener : ResultListener<Unit>)
}
