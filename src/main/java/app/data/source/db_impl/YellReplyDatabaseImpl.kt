/*
 * Reuses the id of a legacy user's existing row, so the REPLACE insert overwrites it instead of
 * adding a second row. isShown compares the stored reply id with the one given.
 */
package app.data.source.db_impl

import app.data.entity.YellReplyEntityImpl
import app.data.source.database.YellReplyDatabase
import app.data.source.db_impl.dao.YellReplyDao

class YellReplyDatabaseImpl(private val dao: YellReplyDao) : YellReplyDatabase {
    override suspend fun save(legacyUserId: Long, yellReplyId: Long) {
        val current = dao.findReply(legacyUserId)
        dao.insertReply(
            if (current != null) {
                YellReplyEntityImpl(current.id, legacyUserId, yellReplyId)
            } else {
                YellReplyEntityImpl(null, legacyUserId, yellReplyId)
            }
        )
    }

    /**
     * Returns false when the user has no row, because a null never equals a Long.
     */
    override suspend fun isShown(legacyUserId: Long, yellReplyId: Long): Boolean =
        dao.findReply(legacyUserId)?.yellReplyId == yellReplyId
}
