/*
 * One suspending call that fetches playlist content from type, id, pin flag and name, wrapped in
 * Result2.
 */
package app.domain.request

import app.domain.resource.Result2
import app.playlist2.ItemType
import app.playlist2.PlaylistContent

interface SummaryFetcher {
    suspend fun fetchSummary(
        type: ItemType,
        id: String,
        pinned: Boolean,
        name: String,
    ): Result2<PlaylistContent>
}
