/*
 * Declares suspend read-state changes, a sorted and limited VideoItem list and an existence check,
 * plus Flows of nullable ids and of VideoItem selections.
 */
package app.data.repository

import app.chat.model.VideoItem
import app.game.model.SortKey
import kotlinx.coroutines.flow.Flow

interface NoteSource {
    suspend fun markRead(messageId: String)

    suspend fun markUnread(targetId: String)

    suspend fun listNotes(sort: SortKey, limit: Int): List<VideoItem>

    suspend fun hasItem(itemId: String): Boolean

    fun observeIds(): Flow<String?>

    fun observeSelection(): Flow<VideoItem>
}
