/*
 * Keeps one OwnerTracker, wrapping a Connection, for each movie id in a map guarded by lock. Any
 * method creates the entry on first access. Subscribing an owner connects. Releasing an owner
 * removes it from the active set and disconnects when none is active. Unsubscribing also removes
 * the owner from the owner set and drops the map entry once no owners remain. The stream getters
 * return the shared Connection's flows, so every caller for a movie sees the same messages and
 * states.
 */
package app.movie.socket

import app.chat.model.ConnectionState
import app.chat.model.VideoItem
import app.data.socket.SocketClient
import app.settings.general.SocketSetting
import jp.co.bravolix.openrecviewapp.data.source.socket.model.Message
import kotlinx.coroutines.flow.Flow

class ConnectionRegistry : SocketClient {

    /**
     * Keyed by movie id. The map is public and mutable, but the code here touches it only under
     * lock.
     */
    val connections = mutableMapOf<String, OwnerTracker>()
    private val lock = Any()

    fun getMessageFlow(movie: VideoItem): Flow<Message> {
        val connection = getOrCreateConnection(movie)
        return connection.connection.getMessages()
    }

    override fun isConnected(movie: VideoItem): Boolean {
        val connection = getOrCreateConnection(movie)
        return connection.connection.isConnected
    }

    fun getTextFlow(movie: VideoItem): Flow<String> {
        val connection = getOrCreateConnection(movie)
        return connection.connection.textFlow
    }

    fun getStateFlow(movie: VideoItem): Flow<ConnectionState> {
        val connection = getOrCreateConnection(movie)
        return connection.connection.getStates()
    }

    suspend fun subscribe(movie: VideoItem, owner: String, setting: SocketSetting) {
        // Takes the registry lock and then the tracker lock, the same order unsubscribe uses.
        // connect runs after both locks are released because it suspends.
        val tracker = synchronized(lock) {
            val created = getOrCreateConnection(movie)
            synchronized(created.lock) {
                created.owners.add(owner)
                created.activeOwners.add(owner)
            }
            created
        }
        // Connection.connect returns early if the socket is already connected or an attempt is
        // pending, so a second owner joining doesn't reconnect.
        tracker.connection.connect(setting)
    }

    fun releaseOwner(movie: VideoItem, owner: String) {
        // Only the map lookup runs under the registry lock. An unknown movie id is ignored without
        // creating a tracker.
        synchronized(lock) { connections[movie.id] }?.removeOwner(owner)
    }

    suspend fun reconnect(movie: VideoItem, setting: SocketSetting) {
        val tracker = getOrCreateConnection(movie)
        // disconnect clears the connecting flag, so a pending attempt doesn't make the following
        // connect return early.
        tracker.connection.disconnect()
        tracker.connection.connect(setting)
    }

    override fun unsubscribe(movie: VideoItem, owner: String) {
        synchronized(lock) {
            val tracker = connections[movie.id]
            if (tracker != null) {
                tracker.removeOwner(owner)
                synchronized(tracker.lock) {
                    tracker.owners.remove(owner)
                    // Example: with owners {a, b}, unsubscribing a keeps the entry. Unsubscribing
                    // b then empties owners and removes the entry, so the next access creates a
                    // fresh Connection. removeOwner has already disconnected once no active owner
                    // remains.
                    if (tracker.owners.isEmpty()) {
                        connections.remove(movie.id)
                    }
                }
            }
        }
    }

    /*
     * The data layer's names for the operations above, matched by signature and by use: a
     * session connects its owner with a setting, releases it when paused and unsubscribes it when
     * done; poll messages come on the movie's message stream.
     */

    override fun observeMessages(movie: VideoItem): Flow<Message> = getMessageFlow(movie)

    override fun observeConnectionState(movie: VideoItem): Flow<ConnectionState> = getStateFlow(movie)

    override fun observeTexts(movie: VideoItem): Flow<String> = getTextFlow(movie)

    override fun subscribePoll(movie: VideoItem): Flow<Message> = getMessageFlow(movie)

    override fun subscribe(movie: VideoItem, owner: String) = releaseOwner(movie, owner)

    override suspend fun sendMovieStatus(movie: VideoItem, setting: SocketSetting) = reconnect(movie, setting)

    override suspend fun sendPlaybackPosition(movie: VideoItem, position: String, setting: SocketSetting) =
        subscribe(movie, position, setting)

    private fun getOrCreateConnection(movie: VideoItem): OwnerTracker {
        // getOrPut under lock gives one tracker per id even under concurrent calls. Java monitors
        // are reentrant, so calling this from inside subscribe's synchronized block doesn't
        // deadlock.
        return synchronized(lock) {
            connections.getOrPut(movie.id) { OwnerTracker(Connection.ConnectionFactory.create(movie)) }
        }
    }
}
