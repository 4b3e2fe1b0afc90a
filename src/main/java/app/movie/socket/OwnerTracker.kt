package app.movie.socket

// OwnerTracker 类来跟踪每个 VideoId 的订阅者
class OwnerTracker(val connection: Connection) {
    val owners = mutableSetOf<String>()
    val activeOwners = mutableSetOf<String>()
    val lock = Object()

    /**
     * Disconnects once no active owner remains, calling disconnect under the lock; owners is
     * left untouched here.
     */
    fun removeOwner(owner: String) {
        synchronized(lock) {
            activeOwners.remove(owner)
            if (activeOwners.isEmpty()) {
                connection.disconnect()
            }
        }
    }
}
