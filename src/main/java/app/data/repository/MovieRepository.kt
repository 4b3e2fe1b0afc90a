/*
 * Declares the movie operations that repositories offer: suspend calls for one-off requests and
 * socket sends, and flows for events that arrive over time.
 */
package app.data.repository

import app.chat.ChatDefaults
import app.chat.model.MovieDetail
import app.chat.model.VideoItem
import app.settings.general.SocketSetting
import kotlinx.coroutines.flow.Flow

/**
 * Movies: their detail, their socket subscription and the studio's deletions.
 */
interface MovieRepository {
    suspend fun sendMovieStatus(movie: VideoItem, setting: SocketSetting)

    /**
     * Takes the same owner that unsubscribeMovie later receives for this movie.
     */
    fun subscribeMovie(movie: VideoItem, owner: String)

    /**
     * Ids of the movies deleted through this repository.
     */
    fun observeDeletedMovieIds(): Flow<String>

    suspend fun delete(movieId: String)

    /**
     * The position travels as a String, alongside the socket setting.
     */
    suspend fun sendPlaybackPosition(movie: VideoItem, position: String, setting: SocketSetting)

    fun unsubscribeMovie(movie: VideoItem, owner: String)

    /**
     * Emits each time the socket reports that the account watches on too many devices.
     */
    fun getExceedsDeviceLimit(movie: VideoItem): Flow<ChatDefaults>

    suspend fun switchDevice(socketId: String)

    suspend fun getDetail(id: String): MovieDetail
}
