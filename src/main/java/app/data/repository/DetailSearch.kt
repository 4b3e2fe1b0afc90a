/*
 * Contract for searching Game2 items by query and for fetching a ChannelCaptureCondition by query.
 */
package app.data.repository

import app.game.model.Game2
import app.capture.ChannelCaptureCondition

interface DetailSearch {
    suspend fun search(query: String): List<Game2>
    suspend fun getDetail(query: String): ChannelCaptureCondition
}
