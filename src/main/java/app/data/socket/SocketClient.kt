/*
 * Declares the per-movie socket operations: flows for incoming messages, texts and connection
 * state, owner-keyed subscription, and suspend sends.
 */
package app.data.socket

import app.chat.model.ConnectionState
import app.chat.model.VideoItem
import app.settings.general.SocketSetting
import jp.co.bravolix.openrecviewapp.data.source.socket.model.Message
import kotlinx.coroutines.flow.Flow

/**
 * The live-chat socket of a movie, as the data layer sees it: one connection per movie, shared by
 * the owners that subscribed to it.
 */
interface SocketClient {
    fun observeMessages(movie: VideoItem): Flow<Message>

    /**
     * The raw JSON text of each message, as the socket received it.
     */
    fun observeTexts(movie: VideoItem): Flow<String>

    fun observeConnectionState(movie: VideoItem): Flow<ConnectionState>

    /**
     * A one-time check, unlike the flow of connection states above.
     */
    fun isConnected(movie: VideoItem): Boolean

    /**
     * The owner given here is the one unsubscribe takes to release this movie.
     */
    fun subscribe(movie: VideoItem, owner: String)

    fun unsubscribe(movie: VideoItem, owner: String)

    /**
     * The messages of the movie's poll channel.
     */
    fun subscribePoll(movie: VideoItem): Flow<Message>

    /**
     * Both sends suspend and take the socket setting to use.
     */
    suspend fun sendMovieStatus(movie: VideoItem, setting: SocketSetting)

    suspend fun sendPlaybackPosition(movie: VideoItem, position: String, setting: SocketSetting)
}
