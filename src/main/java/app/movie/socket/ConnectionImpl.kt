/*
 * Manages one Socket.IO connection for a movie. connect builds a URL from the chat base URL and
 * from Auth's uuid and token, registers the handlers and starts the socket. The handler callbacks
 * push ConnectionState values into a conflated broadcast channel, which getStates exposes, while
 * MessageListener supplies the message and text streams. connect, disconnect and the handlers
 * share the connecting flag and the socket field, and each handler that fires clears connecting.
 * SocketHolder's OkHttp client is installed as the IO default once, under its lock.
 */
package app.movie.socket

import app.support.util.Logger2
import app.chat.model.ChannelType
import app.chat.model.ConnectionState
import app.chat.model.VideoItem
import auth.Auth
import app.movie.socket.listener.MessageListener
import app.movie.socket.listener.MovieTimeoutTask
import app.movie.socket.listener.OnConnectErrorListener
import app.movie.socket.listener.OnConnectListener
import app.movie.socket.listener.OnDisconnectListener
import app.movie.socket.listener.OnErrorListener
import app.settings.general.SocketSetting
import io.socket.client.IO
import io.socket.client.Socket
import jp.co.bravolix.openrecviewapp.data.source.socket.model.Message
import kotlinx.coroutines.channels.ConflatedBroadcastChannel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.asFlow
import kotlinx.coroutines.flow.filterNotNull
import java.net.URI

class ConnectionImpl(
    private val movie: VideoItem,
    private val auth: Auth,
    private val socketInitializer: SocketHolder,
) : Connection {

    private var socket: Socket? = null

    /**
     * True while a connect attempt is pending. The connect, disconnect, error and timeout handlers
     * clear it, as does a failed setup. Both connect and disconnect read it.
     */
    private var connecting = false

    /**
     * Because the channel is conflated, a late collector of getStates receives only the latest
     * state. trySend does not suspend, so the plain handler lambdas can publish to it.
     */
    private val stateChannel = ConflatedBroadcastChannel<ConnectionState>()
    private val eventHub = MessageListener()

    /**
     * Drops null values from the listener's message stream.
     */
    private val messageFlow = eventHub.messageFlow.filterNotNull()
    override val textFlow: Flow<String> = eventHub.textChannel.asFlow()

    private val connectHandler = OnConnectListener(movie.durationSeconds) {
        stateChannel.trySend(ConnectionState.CONNECTED)
        connecting = false
    }
    private val disconnectHandler = OnDisconnectListener(movie.durationSeconds) {
        stateChannel.trySend(ConnectionState.DISCONNECTED)
        connecting = false
    }
    private val errorHandler = OnErrorListener(movie.durationSeconds) {
        stateChannel.trySend(ConnectionState.ERROR)
        connecting = false
    }
    private val connectErrorHandler = OnConnectErrorListener(movie.durationSeconds) {

    }
    private val timeoutHandler = MovieTimeoutTask(movie.durationSeconds) {
        stateChannel.trySend(ConnectionState.TIMEOUT)
        connecting = false
    }

    override fun getMessages(): Flow<Message> {
        return this.messageFlow
    }

    override fun getStates(): Flow<ConnectionState> = stateChannel.asFlow()

    override suspend fun connect(setting: SocketSetting) {
        // Returns early while an attempt is pending or the socket is already connected, so
        // repeated calls don't open duplicate sockets.
        if (this.connecting) return
        if (isConnected) return
        this.connecting = true
        stateChannel.send(ConnectionState.CONNECTING)
        // Any earlier socket is disconnected and stripped of all its listeners before a new one is
        // made, so its handlers stop changing this connection's state.
        val oldSocket = socket
        oldSocket?.disconnect()
        oldSocket?.off()
        // If fetching auth, building the URL or creating the socket fails, ERROR is published and
        // connecting is cleared. By then the old socket has already been torn down.
        runCatching {
            val newSocket = createSocket(movie, setting.isEnableXhrPolling)
            newSocket.on(Socket.EVENT_MESSAGE, eventHub)
            newSocket.on(Socket.EVENT_CONNECT, connectHandler)
            newSocket.on(Socket.EVENT_DISCONNECT, disconnectHandler)
            newSocket.on(Socket.EVENT_ERROR, errorHandler)
            newSocket.on(Socket.EVENT_CONNECT_TIMEOUT, timeoutHandler)
            newSocket.on(Socket.EVENT_CONNECT_ERROR, connectErrorHandler)
            newSocket.connect()
            // The field is set only after connect() is called, so isConnected reads the previous
            // socket until then.
            this.socket = newSocket
        }.onFailure {
            stateChannel.send(ConnectionState.ERROR)
            connecting = false
        }
    }

    override fun disconnect() {
        // Does nothing when the socket is neither connected nor mid-attempt. The socket field
        // keeps its reference, and the next connect tears it down again.
        if (!isConnected && !connecting) return
        connecting = false
        stateChannel.trySend(ConnectionState.DISCONNECTING)
        socket?.disconnect()
        socket?.off()
    }

    /**
     * False when no socket has been created yet.
     */
    override val isConnected get() = socket?.connected() ?: false

    suspend fun createSocket(movie: VideoItem, isEnableXhrPolling: Boolean): Socket {

        val baseUrl = app.endpoints.ServiceUrls.chatUrl
        val pair = auth.getAuthInfo()
        val uuid = pair.uuid
        val accessToken = pair.accessToken

        val textType = when (movie.broadcastType) {
            ChannelType.Normal -> "normal"
            ChannelType.Talk -> "talk"
            ChannelType.Radio -> "radio"
            ChannelType.Game -> "game"
            null -> null
        }

        val url = buildString {
            append(baseUrl)
            append("?movieId=")
            append(movie.durationSeconds)
            append("&broadcastType=")
            append(textType)
            append("&uuid=")
            append(uuid)
            // The token parameter is added only when Auth provides one.
            if (accessToken != null) {
                append("&accessToken=")
                append(accessToken)
            }
        }

        // forceNew makes IO.socket build its own Manager instead of reusing a cached one for the
        // host. With XHR polling enabled, polling is listed first and can upgrade to websocket.
        val opts = IO.Options().apply {
            forceNew = true
            transports = if (isEnableXhrPolling) {
                arrayOf("polling", "websocket")
            } else {
                arrayOf("websocket")
            }
        }
        // Installs the holder's OkHttp client as the IO default for websocket and HTTP calls only
        // once per holder. The flag is checked and set under the lock, so concurrent connects
        // don't both install it.
        synchronized(socketInitializer.lock) {
            if (!socketInitializer.connected) {
                socketInitializer.connected = true
                val newOkHttpClient = socketInitializer.okHttpClient
                IO.setDefaultOkHttpWebSocketFactory(newOkHttpClient)
                IO.setDefaultOkHttpCallFactory(newOkHttpClient)
            }
        }

        // The access token is kept out of the log line.
        Logger2.logDebug("url:${url.substringBefore("&accessToken=")}, isEnableXhrPolling:$isEnableXhrPolling")

        val uri = URI(url)
        val socket = IO.socket(uri, opts)
        return socket
    }
}
