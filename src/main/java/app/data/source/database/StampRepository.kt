/*
 * Declares storage for used stamps, with removal and limited per-channel reads.
 */
package app.data.source.database

import app.channel.state.Stamp
import app.data.source.database.model.StampSummary
import kotlinx.coroutines.flow.Flow

interface StampRepository {
    suspend fun removeStamp(stamp: Stamp)
    suspend fun saveStamp(stamp: Stamp)
    suspend fun clearStamps()
    /**
     * A Flow is returned either way; observe only picks which query backs it.
     */
    fun getStamps(limit: Int, channelIds: List<String>, observe: Boolean): Flow<List<StampSummary>>
}
