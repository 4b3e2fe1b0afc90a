/*
 * Records one yell reply id per legacy user and checks it.
 */
package app.data.source.database

interface YellReplyDatabase {
    suspend fun save(legacyUserId: Long, yellReplyId: Long)
    suspend fun isShown(legacyUserId: Long, yellReplyId: Long): Boolean
}
