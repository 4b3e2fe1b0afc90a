/*
 * Maps a legacy Movie to a session and subscribes the given listener to five streams for that
 * session: socket texts, connection states, chat messages, events and notifications. Each stream
 * is collected in this object's own scope, and every handler reaches the listener's liveSocket by
 * casting the listener to LiveSocketCallback. Socket texts are parsed as JSON and sent to
 * liveSocket's listener callbacks according to their integer type. isConnected reports false until
 * connect has registered a session, and release cancels all collectors at once.
 */
package app.bridge

import app.account.DebugLog
import app.chat.ChatMessage
import app.chat.actions.LiveSocketCallback
import app.chat.actions.PermissionListType
import app.chat.actions.SocketController
import app.chat.session.SessionStore
import app.data.repository.SessionDataSource
import app.data.socket.SocketClient
import app.movie.mapper.MovieMapper
import app.network.cache.UserCache
import jp.co.bravolix.openrecviewapp.legacy.network.model.ChatMessageItem
import jp.co.bravolix.openrecviewapp.legacy.network.model.PermissionItem
import jp.co.bravolix.openrecviewapp.legacy.network.model.Movie
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import org.json.JSONObject
import app.chat.model.ConnectionState
import app.chat.model.VideoItem

/**
 * The concrete [MovieConnection]: forwards the socket and chat streams of a movie to the
 * legacy [SocketController] listener.
 */
class SocketBridgeImpl(
    private val socket: SocketClient,
    private val connectUseCase: SessionStore,
    private val chatRepository: SessionDataSource,
) : MovieConnection, CoroutineScope {
    /**
     * A SupervisorJob keeps a failure in one collector or launched store call from cancelling its
     * siblings, and cancelling it in release stops all of them together.
     */
    private val job = SupervisorJob()

    /**
     * Every launch and launchIn in this class runs on Dispatchers.Default under job, so the
     * handlers below never run on the main thread.
     */
    override val coroutineContext: CoroutineContext
        get() = Dispatchers.Default + job

    /** The session currently registered via [connect], or `null`. */
    private var connectedSession: VideoItem? = null

    /**
     * Does nothing when the mapper yields null. Streams are subscribed only while no session is
     * registered, so a later call, even with a different movie, only triggers sync, and the first
     * call's listener and session stay in use until release.
     */
    override fun connect(movie: Movie, listener: MovieConnection.MoviePlaybackCallback) {
        val session = MovieMapper.toKotlinMovie(movie) ?: return
        val connected = connectedSession
        if (connected == null) {
            // Subscribe the listener to the socket and chat streams.
            socket.observeTexts(session)
                .onEach {
                    @Suppress("UNCHECKED_CAST")
                    val live = (listener as LiveSocketCallback).liveSocket
                    val text = it
                    try {
                        // Text that is not a JSON object, or that lacks an integer type or an
                        // object data, throws here or on the next lines and is only logged by the
                        // catch below, so one bad frame does not stop the collector.
                        val `object` = JSONObject(text)
                        DebugLog.verbose("SocketController", "EVENT_MESSAGES : " + `object`.toString(), false)
                        val type = `object`.getInt("type")
                        val `data` = `object`.getJSONObject("data")
                        // Chat messages are handled before the when and leave through
                        // return@onEach, so they never reach the type switch.
                        if (type == 0) {
                            val chatMessageItem = live.gson.fromJson(`data`.toString(), ChatMessageItem::class.java)
                            // A repeat of the last chat id is dropped, so a message delivered
                            // twice in a row reaches the listener and queue once; only the
                            // immediately previous id is compared.
                            // LiveSocket keeps the last chat id in notifyDisconnected (reset to -1
                            // on connect).
                            if (live.notifyDisconnected != chatMessageItem.getChatId()) {
                                live.notifyDisconnected = chatMessageItem.getChatId()
                                // Without a listener the id is still recorded, but the message is
                                // neither reported nor queued.
                                if (live.listener != null) {
                                    // A message for which isYell is true goes to onMessageBacklog
                                    // and is also queued.
                                    if (chatMessageItem.isYell()) {
                                        live.listener!!.onMessageBacklog(chatMessageItem)
                                    }
                                    // The add runs in the queue's own scope, which must already be
                                    // set; if it is null the !! throws, and the catch below only
                                    // logs it.
                                    live.messageQueue.scope!!.launch {
                                        live.messageQueue.add(chatMessageItem)
                                    }
                                }
                            }
                            return@onEach
                        }
                        when (type) {
                            1 -> {
                                val now = System.currentTimeMillis()
                                // Count updates are throttled to one per 3000 ms: with lastRetry
                                // at 10000, an update at 12500 is dropped and one at 13000 passes
                                // and moves lastRetry to 13000. A dropped update is never
                                // replayed, and lastRetry moves even when no listener is set.
                                if (now - live.lastRetry >= 3000) {
                                    live.lastRetry = now
                                    // A missing count is reported as 0.
                                    val viewers = if (`data`.has("viewers")) `data`.getLong("viewers") else 0L
                                    val liveViewers = if (`data`.has("live_viewers")) `data`.getLong("live_viewers") else 0L
                                    if (live.listener != null) live.listener!!.onRange(viewers, liveViewers)
                                }
                            }
                            15 -> {
                                // A missing message is passed to onTitle as null.
                                val message = if (`data`.has("message")) `data`.getString("message") else null
                                if (live.listener != null) live.listener!!.onTitle(message)
                            }
                            10 -> {
                                if (live.listener != null) {
                                    if (`data`.has("title")) live.listener!!.onNotice(`data`.getString("title"))
                                    if (`data`.has("introduction")) live.listener!!.onComment(`data`.getString("introduction"))
                                    // Only an is_viewers_hidden of exactly 1 sends onRange(0, 0);
                                    // any other value, or none, sends nothing.
                                    var isViewersHidden: Int? = null
                                    if (`data`.has("is_viewers_hidden")) isViewersHidden = `data`.getInt("is_viewers_hidden")
                                    if (isViewersHidden != null && isViewersHidden == 1) live.listener!!.onRange(0, 0)
                                    var publicType: String? = null
                                    if (`data`.has("public_type")) publicType = `data`.getString("public_type")
                                    var chatPublicType: String? = null
                                    if (`data`.has("chat_public_type")) chatPublicType = `data`.getString("chat_public_type")
                                    var permissions: List<PermissionItem>? = null
                                    // The permissions value is read as text and parsed by gson
                                    // with the list type taken from PermissionListType.
                                    if (`data`.has("permissions")) permissions = live.gson.fromJson(`data`.getString("permissions"), PermissionListType(listener as LiveSocketCallback).getType())
                                    // onPermissions is sent when at least one of the three values
                                    // is present; the absent ones are passed as null.
                                    if (publicType != null || chatPublicType != null || permissions != null) live.listener!!.onPermissions(publicType, chatPublicType, permissions)
                                }
                            }
                            3 -> {
                                if (live.listener != null) live.listener!!.onOffAir()
                            }
                            5 -> {
                                if (live.listener != null) live.listener!!.onOnAir()
                            }
                            6 -> run {
                                // getLong throws when the id is missing, and the catch below then
                                // logs it without making any callback.
                                val userId = `data`.getLong("owner_to_banned_user_id")
                                if (live.listener != null) live.listener!!.onProgress(userId)
                            }
                            7 -> run {
                                val userId = `data`.getLong("owner_to_banned_user_id")
                                if (live.listener != null) live.listener!!.onSync(userId)
                            }
                            8 -> run {
                                val userId = `data`.getLong("owner_to_moderator_user_id")
                                if (live.listener != null) {
                                    // A cached user is marked as a moderator before the listener
                                    // is told; an id with no cached user is still reported.
                                    val moderator = UserCache.getInstance().getUser(userId)
                                    if (moderator != null) moderator.setIsModerator(true)
                                    live.listener!!.onBufferTime(userId)
                                }
                            }
                            9 -> run {
                                val userId = `data`.getLong("owner_to_moderator_user_id")
                                if (live.listener != null) {
                                    val moderator = UserCache.getInstance().getUser(userId)
                                    // A cached user loses the moderator flag before the listener
                                    // is told.
                                    if (moderator != null) moderator.setIsModerator(false)
                                    live.listener!!.onStartTime(userId)
                                }
                            }
                            else -> {
                                // Types not matched above are only logged.
                                DebugLog.trace("SocketController", "others message : " + `object`.toString())
                            }
                        }
                    } catch (e: Exception) {
                        DebugLog.trace("SocketController", "Live.EVENT_MESSAGE e:$e")
                    }
                }
                .launchIn(this)

            socket.observeConnectionState(session)
                .onEach {
                    @Suppress("UNCHECKED_CAST")
                    val live = (listener as LiveSocketCallback).liveSocket
                    when (it) {
                        ConnectionState.CONNECTED -> {
                            DebugLog.trace("SocketController", "EVENT_CONNECTED")
                            // Both flags are cleared before onConnected, so the listener sees a
                            // settled state.
                            live.connecting = false
                            live.pendingDisconnect = false
                            if (live.listener != null) live.listener!!.onConnected()
                        }
                        ConnectionState.DISCONNECTED -> {
                            DebugLog.trace("SocketController", "EVENT_DISCONNECT")
                            // Whether the listener hears of the disconnect is decided inside
                            // tryNotifyDisconnected.
                            live.tryNotifyDisconnected()
                        }
                        ConnectionState.TIMEOUT -> {
                            DebugLog.trace("SocketController", "EVENT_CONNECT_TIMEOUT")
                            live.pendingDisconnect = true
                            live.stop()
                            // A timeout is handled as an error as well.
                            DebugLog.trace("SocketController", "EVENT_ERROR")
                            live.pendingDisconnect = true
                            live.stop()
                        }
                        ConnectionState.ERROR -> {
                            DebugLog.trace("SocketController", "EVENT_ERROR")
                            live.pendingDisconnect = true
                            live.stop()
                        }
                        // Transitional states need no action, and listing them keeps the when
                        // exhaustive.
                        ConnectionState.CONNECTING, ConnectionState.DISCONNECTING -> {}
                    }
                }
                .launchIn(this)

            // Only ChatMessage items pass this filter, and other chat item types are dropped.
            chatRepository.observeChatItems(session)
                .filterIsInstance<ChatMessage>()
                .onEach {
                    @Suppress("UNCHECKED_CAST")
                    val live = (listener as LiveSocketCallback).liveSocket
                    if (live.listener != null) run {
                        live.listener!!.onSystemMessage(it)
                    }
                }
                .launchIn(this)

            chatRepository.observeEvents(session)
                .onEach {
                    @Suppress("UNCHECKED_CAST")
                    val live = (listener as LiveSocketCallback).liveSocket
                    if (live.listener != null) run {
                        live.listener!!.onEvent(it)
                    }
                }
                .launchIn(this)

            chatRepository.observeNotifications(session)
                .onEach {
                    @Suppress("UNCHECKED_CAST")
                    val live = (listener as LiveSocketCallback).liveSocket
                    if (live.listener != null) run {
                        live.listener!!.onNotification(it)
                    }
                }
                .launchIn(this)

            // The save runs in its own coroutine, so connectedSession is set before it completes;
            // the movie's chatForceWebsocket flag is saved with the session.
            launch { connectUseCase.save(session, movie.chatForceWebsocket()) }
            connectedSession = session
        }
        // sync is launched on every call that gets past the mapping, including repeat calls that
        // subscribe nothing.
        launch { connectUseCase.sync() }
    }

    override fun disconnect() {
        // Only launches load on the store; the collectors and connectedSession are left as they
        // are until release.
        launch { connectUseCase.load() }
    }

    /**
     * Returns false when no session is registered, including after release; otherwise the socket
     * is asked about that session.
     */
    override fun isConnected(): Boolean = connectedSession?.let { socket.isConnected(it) } ?: false

    /** Tears down the bridge's own values + its scope. */
    override fun release() {
        // The store is released before job is cancelled; cancelling job stops all five collectors
        // and any pending launched store call, and clearing connectedSession makes isConnected
        // return false.
        connectUseCase.release()
        job.cancel()
        connectedSession = null
    }
}
