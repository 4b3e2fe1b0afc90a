package app.movie.socket

import app.chat.model.ConnectionState
import app.chat.model.VideoItem
import auth.Auth
import app.settings.general.SocketSetting
import jp.co.bravolix.openrecviewapp.data.source.socket.model.Message
import kotlinx.coroutines.flow.Flow
import org.koin.core.component.KoinComponent
import org.koin.core.component.get

interface Connection {
    fun getMessages(): Flow<Message>
    fun getStates(): Flow<ConnectionState>
    suspend fun connect(setting: SocketSetting)
    fun disconnect()

    val isConnected: Boolean
    val textFlow: Flow<String>

    /**
     * Each call builds a new ConnectionImpl for the movie, taking Auth and SocketHolder
     * from Koin; ConnectionRegistry keeps one per movie id.
     */
    companion object ConnectionFactory : KoinComponent {
        fun create(movie: VideoItem): Connection = ConnectionImpl(
            movie = movie,
            auth = get<Auth>(),
            socketInitializer = get<SocketHolder>()
        )
    }
}
