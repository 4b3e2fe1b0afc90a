/*
 * Contract for connecting a Movie with a callback; the nested callback type declares no members.
 */
package app.bridge

import jp.co.bravolix.openrecviewapp.legacy.network.model.Movie

interface MovieConnection {

    interface MoviePlaybackCallback

    fun connect(movie: Movie, callback: MoviePlaybackCallback)
    fun disconnect()
    fun release()
    fun isConnected(): Boolean
}
