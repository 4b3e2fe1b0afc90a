/*
 * Upgrades stamps from version 6 to 7 by rebuilding the table. It creates stamps_temp with the
 * final columns, copies every row across, drops stamps and renames stamps_temp into its place. The
 * order matters: the copy has to read stamps before the drop, and the rename needs the name stamps
 * to be free.
 */
package app.data.migration

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

class Migration6To7 : Migration(6, 7) {
    override fun migrate(database: SupportSQLiteDatabase) {
        database.execSQL(
            """
            CREATE TABLE stamps_temp (
            _id INTEGER, 
            stampId INTEGER,
            groupId INTEGER, 
            stampUrl TEXT, 
            channelId TEXT, 
            subsProductId TEXT, 
            subsProductTier INTEGER, 
            lastUsedDate INTEGER, 
            PRIMARY KEY(_id)
            )
            """.trimIndent()
        )

        // Positional copy: subsProductChannelId lands in the new channelId, so a row holding "abc"
        // there comes out with channelId "abc", and subsProductChannelId itself is not carried
        // over.
        database.execSQL(
            """
            INSERT INTO stamps_temp (
            _id, 
            stampId, 
            groupId, 
            stampUrl, 
            channelId, 
            subsProductId, 
            subsProductTier, 
            lastUsedDate
            ) SELECT 
            _id, 
            stampId, 
            groupId, 
            stampUrl, 
            subsProductChannelId, 
            subsProductId, 
            subsProductTier, 
            lastUsedDate 
            FROM stamps
            """.trimIndent()
        )

        database.execSQL(
            """
            DROP TABLE stamps
            """.trimIndent()
        )

        database.execSQL(
            """
            ALTER TABLE stamps_temp RENAME TO stamps
            """.trimIndent()
        )
    }
}
