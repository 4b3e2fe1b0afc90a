package app.chat.actions

import jp.co.bravolix.openrecviewapp.legacy.network.model.ChatMessageItem
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

/**
 * Queue collecting chat messages and handing them to its listener every 500 ms.
 */
class SocketMessageQueue(val listener: Listener) {
    private val job = Job()
    @JvmField val scope = CoroutineScope(Dispatchers.Default + job)
    private val mutex: Mutex = Mutex()

    val pendingMessages: MutableList<ChatMessageItem> = arrayListOf()

    init {
        scope.launch {
            // Flushes every 500 ms (50 × 10) for as long as the scope is active.
            while (true) {
                notifyListener()
                delay(50L * 10L)
            }
        }
    }

    /**
     * Suspends until the lock is free, so adds never interleave with a flush.
     */
    suspend fun add(message: ChatMessageItem): Unit = mutex.withLock {
        // Messages past the first 100 pending ones are dropped
        if (pendingMessages.size > 100L) return@withLock
        pendingMessages.add(message)
    }

    /**
     * The lock is held during delivery, so messages added meanwhile wait for the next flush.
     */
    private suspend fun notifyListener() = mutex.withLock {
        // The listener must be a ChatActionCallbacks, or the cast throws.
        pendingMessages.forEach { (listener as ChatActionCallbacks).listener.listener?.onMessage(it) }
        pendingMessages.clear()
    }

    interface Listener
}
