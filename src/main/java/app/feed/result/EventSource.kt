/*
 * Exposes a flow of Unit signals, each carrying no data beyond the fact that an event occurred.
 */
package app.feed.result

import kotlinx.coroutines.flow.Flow

interface EventSource {
    val events: Flow<Unit>
}
