/*
 * Room DAO for yell_replies. It looks up one row by legacy_user_id, and its insert replaces any
 * existing row that has the same primary key.
 */
package app.data.source.db_impl.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import app.data.entity.YellReplyEntityImpl

@Dao
abstract class YellReplyDao {
    @Query("SELECT * FROM yell_replies WHERE legacy_user_id = :legacyUserId LIMIT 1")
    abstract suspend fun findReply(legacyUserId: Long): YellReplyEntityImpl?

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract fun insertReply(entity: YellReplyEntityImpl)
}
