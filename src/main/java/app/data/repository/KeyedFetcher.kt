/*
 * Declares three suspend playlist lookups keyed by an ItemType and an Int index or range. One
 * returns PlaylistWithSpecified and two return PlaylistSummary lists.
 */
package app.data.repository

import app.playlist2.ItemType
import app.playlist2.PlaylistSummary
import app.playlist2.PlaylistWithSpecified

interface KeyedFetcher {
    suspend fun fetchByKey(
        type: ItemType,
        value: String,
        range: Int,
    ): List<PlaylistWithSpecified>

    suspend fun fetchByName(playlistId: String, mediaType: ItemType, index: Int): List<PlaylistSummary>

    suspend fun fetchKeyPage(
        mediaType: ItemType,
        index: Int,
    ): List<PlaylistSummary>
}
