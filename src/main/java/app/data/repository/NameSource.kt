package app.data.repository

import app.chat.model.VideoItem
import app.chat.model.ViewHistoryMovie
import app.domain.sync.PagingCursor
import kotlinx.coroutines.flow.Flow

/**
 * Holds a name stream and a paged history search.
 */
interface NameSource {
    fun observeName(): Flow<String?>

    suspend fun saveItem(item: VideoItem)

    /**
     * A null cursor asks for the first page.
     */
    suspend fun searchNames(name: String?): PagingCursor<List<ViewHistoryMovie>>
}
