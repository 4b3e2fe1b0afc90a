/*
 * Turns Stamp objects into StampEntityImpl rows and passes every operation on to StampDao. Each
 * save is stamped with the current time, so reads ordered by last use list it first.
 */
package app.data.source.db_impl

import app.channel.state.Stamp
import app.data.entity.StampEntityImpl
import app.data.source.database.StampRepository
import app.data.source.database.model.StampSummary
import app.data.source.db_impl.dao.StampDao
import kotlinx.coroutines.flow.Flow

class StampRepositoryImpl(private val dao: StampDao) : StampRepository {
    override suspend fun removeStamp(stamp: Stamp) {
        // Deletes by stamp_id, so every row with that stamp id is removed.
        dao.deleteStampById(stamp.id)
    }

    override suspend fun saveStamp(stamp: Stamp) {
        // Wall-clock milliseconds become lastUsedDate, which is the sort key of both DAO reads.
        val now = System.currentTimeMillis()
        dao.saveUsedStamp(
            StampEntityImpl(
                stampId = stamp.id,
                groupId = stamp.groupId,
                stampUrl = stamp.imageUrl,
                channelId = stamp.channelId,
                subsProductId = stamp.subsProduct?.id,
                subsProductTier = stamp.subsProduct?.tier,
                lastUsedDate = now
            )
        )
    }

    /**
     * Both branches return a Flow; observeStamps and findStamps carry the same SQL.
     */
    override fun getStamps(limit: Int, channelIds: List<String>, observe: Boolean): Flow<List<StampSummary>> =
        if (observe) {
            dao.observeStamps(limit, channelIds)
        } else {
            dao.findStamps(limit, channelIds)
        }

    /**
     * Removes every stamp row, whatever its channel.
     */
    override suspend fun clearStamps() = dao.deleteAll()
}
