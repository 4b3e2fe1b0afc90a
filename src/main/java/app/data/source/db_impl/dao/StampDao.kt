/*
 * Room DAO for the stamps table. Both reads return up to limit rows for the given channels as
 * Flows, with the newest last_used_date first. The deletes clear either all rows or the rows
 * matching one stamp_id. saveUsedStamp does a find and then an insert, and the insert replaces on
 * conflict. Callers go through saveUsedStamp rather than insertStamp directly, so that an existing
 * row is overwritten instead of duplicated.
 */
package app.data.source.db_impl.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import app.data.entity.StampEntityImpl
import kotlinx.coroutines.flow.Flow

@Dao
abstract class StampDao {
    @Query("SELECT * FROM stamps WHERE channel_id IN (:channelIds) ORDER BY last_used_date DESC LIMIT :limit")
    abstract fun observeStamps(limit: Int, channelIds: List<String>): Flow<List<StampEntityImpl>>

    @Query("SELECT * FROM stamps WHERE channel_id IN (:channelIds) ORDER BY last_used_date DESC LIMIT :limit")
    abstract fun findStamps(limit: Int, channelIds: List<String>): Flow<List<StampEntityImpl>>

    @Query("DELETE FROM stamps")
    abstract suspend fun deleteAll()

    @Query("DELETE FROM stamps WHERE stamp_id = :id")
    abstract suspend fun deleteStampById(id: Long)

    /**
     * With no ORDER BY, LIMIT 1 returns any one row if several share the stamp_id.
     */
    @Query("SELECT * FROM stamps WHERE stamp_id = :id LIMIT 1")
    abstract suspend fun findStamp(id: Long): StampEntityImpl?

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract fun insertStamp(entity: StampEntityImpl)

    /**
     * Transaction runs the lookup and the insert as one unit, so no other write can land between
     * them.
     */
    @Transaction
    open suspend fun saveUsedStamp(entity: StampEntityImpl) {
        // If a row for this stamp already exists, reuse its id so the row is replaced
        val subsProductEntity = entity.stampId?.let { stampId ->
            findStamp(stampId)
        }
        // With no matching row, or a null stampId, the entity is inserted as given.
        val newEntity: StampEntityImpl = subsProductEntity?.let {
            StampEntityImpl(
                id = it.id,
                stampId = entity.stampId,
                groupId = entity.groupId,
                stampUrl = entity.stampUrl,
                channelId = entity.channelId,
                subsProductId = entity.subsProductId,
                subsProductTier = entity.subsProductTier,
                lastUsedDate = entity.lastUsedDate
            )
        } ?: entity
        insertStamp(newEntity)
    }
}
