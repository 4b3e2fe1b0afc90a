/*
 * Result source of playlist summaries whose submit takes a nullable id and the caller's coroutine
 * scope.
 */
package app.domain.request

import app.data.base.ResultSource
import app.playlist2.ItemType
import app.playlist2.PlaylistSummary
import kotlinx.coroutines.CoroutineScope

interface HistoryRequests : ResultSource<List<PlaylistSummary>> {
    fun submit(type: ItemType, id: String?, scope: CoroutineScope)
}
