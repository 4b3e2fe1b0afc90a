/*
 * Fans each unauthorized signal out to every open subscription through a buffered broadcast
 * channel; signals sent while nobody is subscribed are lost.
 */
package app.data.session

import app.data.api2.UnauthorizedEventSource
import kotlinx.coroutines.channels.BroadcastChannel
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.channels.trySendBlocking
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.consumeAsFlow

class UnauthorizedEventChannel : UnauthorizedEventSource {
    private val events = BroadcastChannel<Unit>(Channel.BUFFERED)

    // Each caller gets its own subscription to the broadcast
    override fun getEvents(): Flow<Unit> = events.openSubscription().consumeAsFlow()

    override fun notifyUnauthorized() {
        // If a subscriber's buffer is full, this blocks the calling thread rather than dropping
        // the signal.
        events.trySendBlocking(Unit)
    }
}
