package app.data.repository

import app.domain.sync.ListChange
import app.playlist2.ContentEntry
import app.playlist2.PlaylistContent
import app.playlist2.PlaylistSummary
import app.playlist2.ItemType
import kotlinx.coroutines.flow.Flow

/**
 * 播放列表仓库接口：定义播放列表的核心CRUD操作
 */
interface DraftRepository {
    /**
     * Creates a draft and returns the resulting PlaylistContent. notifyChange and
     * initializeContent may be null.
     */
    suspend fun createDraft(
        name: String,
        description: String,
        notifyChange: Boolean?,
        initializeContent: ContentEntry?,
    ): PlaylistContent

    /**
     * Emits ListChange events for the drafts.
     */
    fun observeDrafts(): Flow<ListChange>
    suspend fun removeEntry(playlistId: String)
    /**
     * A null item submits the playlist without any entry.
     */
    suspend fun submitEntry(playlist: PlaylistSummary, item: ContentEntry?)
    fun observeResults(): Flow<PlaylistContent>
    /**
     * The key may be null; the updated content is returned.
     */
    suspend fun updateEntry(summary: PlaylistSummary, key: String?): PlaylistContent
    suspend fun findEntry(itemId: String, playlistId: String?): PlaylistContent
    /**
     * All identifying arguments may be null, but the confirm flag is required.
     */
    suspend fun confirmEntry(type: ItemType?, id: String?, confirm: Boolean): PlaylistContent
    /**
     * The list itself is non-null, but its elements may be null.
     */
    suspend fun sendBatch(
        summary: PlaylistSummary,
        items: List<ContentEntry?>,
    ): PlaylistContent

    /**
     * Unlike updateEntry, the key here is required.
     */
    suspend fun deleteDraft(summary: PlaylistSummary, key: String)
}
