/*
 * Upgrades the database from version 5 to 6 by adding three nullable columns to stamps, and
 * existing rows get NULL in each. The statements run in order, and nothing here catches a failure
 * such as a duplicate column name.
 */
package app.data.migration

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

class Migration5To6 : Migration(5, 6) {
    override fun migrate(database: SupportSQLiteDatabase) {
        database.execSQL(
            """
            ALTER TABLE stamps ADD COLUMN subsProductChannelId TEXT
			""".trimIndent()
        )
        database.execSQL(
            """
            ALTER TABLE stamps ADD COLUMN subsProductId TEXT
			""".trimIndent()
        )
        database.execSQL(
            """
            ALTER TABLE stamps ADD COLUMN subsProductTier INTEGER
			""".trimIndent()
        )
    }
}
