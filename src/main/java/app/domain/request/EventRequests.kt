/*
 * Paged playlist content source that sends messages within a caller-supplied coroutine scope and
 * emits Unit event signals.
 */
package app.domain.request

import app.data.base.PagedSource
import app.playlist2.PlaylistContent
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow

/**
 * Extension of [PagedSource] for event entry flows.
 */
interface EventRequests : PagedSource<PlaylistContent> {
    fun sendMessage(id: String, message: String, scope: CoroutineScope)

    fun observeEvents(): Flow<Unit>
}
