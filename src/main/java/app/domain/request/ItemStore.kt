/*
 * Suspending store operations on content entries, each reporting through Result2 of Unit, plus a
 * non-suspending delete by playlist summary.
 */
package app.domain.request

import app.domain.resource.Result2
import app.playlist2.ContentEntry
import app.playlist2.PlaylistSummary

interface ItemStore {
    suspend fun addByUrl(url: String, suffix: Boolean): Result2<Unit>
    suspend fun updateItem(content: ContentEntry): Result2<Unit>
    suspend fun loadById(id: ContentEntry): Result2<Unit>

    suspend fun saveAll(entries: List<ContentEntry>): Result2<Unit>

    fun deleteItem(content: PlaylistSummary)
}
