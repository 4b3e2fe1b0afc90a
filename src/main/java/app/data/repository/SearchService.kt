/*
 * Declares two suspend searches with a nullable query and size that return VideoItem lists wrapped
 * in PagingCursor, plus an Int-paged fetch of VideoItem.ComingUp.
 */
package app.data.repository

import app.chat.model.VideoItem
import app.domain.sync.PagingCursor

interface SearchService {
    suspend fun searchItems(
        query: String?,
        count: Int?,
    ): PagingCursor<List<VideoItem>>

    suspend fun searchTopics(
        query: String?,
        pageSize: Int?,
    ): PagingCursor<List<VideoItem.OnAir>>

    suspend fun fetchPage(
        page: Int,
        pageSize: Int?,
    ): List<VideoItem.ComingUp>
}
