/*
 * Generic contract for paged playlist content that also exposes pending entries, all items and a
 * current item as Flows, with filtering and enqueueing bound to a caller scope.
 */
package app.domain.request

import app.data.base.PagedSource
import app.domain.resource.Identifiable
import app.domain.resource.Resource
import app.playlist2.ContentEntry
import app.playlist2.PlaylistContent
import app.playlist2.PlaylistSummary
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow

/**
 * Shared contract for request flows backed by paged sources.
 */
interface RequestStore<T : PlaylistContent, U : Identifiable> : PagedSource<T> {
    fun pendingRequests(): Flow<Resource<List<ContentEntry>>>

    fun allItems(): Flow<Resource<List<U>>>

    fun currentItem(): Flow<U?>

    fun applyFilter(query: String)

    /**
     * Synchronous, nullable counterpart to the item Flows above.
     */
    fun firstItem(): U?

    /** scope によるライフサイクル管理を利用します。 */
    fun enqueue(summary: PlaylistSummary, scope: CoroutineScope)
}
