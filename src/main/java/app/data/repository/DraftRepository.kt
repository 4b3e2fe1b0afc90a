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
     * Updates the playlist and returns the resulting PlaylistContent. A null title, visibility or
     * thumbnail is left as it is.
     */
    suspend fun updateSummary(
        playlistId: String,
        title: String? = null,
        isPublic: Boolean? = null,
        thumbnail: ContentEntry? = null,
    ): PlaylistContent

    /**
     * Emits ListChange events for the playlists.
     */
    fun observeDrafts(): Flow<ListChange>
    suspend fun deleteDraft(playlistId: String)
    /**
     * Removes the item from the playlist.
     */
    suspend fun submitEntry(playlist: PlaylistSummary, item: ContentEntry)
    fun observePosts(): Flow<PlaylistContent>
    /**
     * Adds the content with the given id; the updated content is returned.
     */
    suspend fun updateEntry(summary: PlaylistSummary, title: String): PlaylistContent
    suspend fun findEntry(itemId: String, playlistId: String): PlaylistContent
    /**
     * Creates a playlist of the given type, title and visibility.
     */
    suspend fun confirmEntry(type: ItemType, id: String, confirm: Boolean): PlaylistContent
    /**
     * Saves the items in the order given.
     */
    suspend fun sendBatch(
        summary: PlaylistSummary,
        items: List<ContentEntry>,
    ): PlaylistContent

    /**
     * Unlike updateEntry, this removes the content with the given key.
     */
    suspend fun removeEntry(summary: PlaylistSummary, key: String)
}
