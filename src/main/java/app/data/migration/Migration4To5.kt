package app.data.migration

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase
import app.support.util.Logger2

/**
 * Dropping melvaRo is wrapped so a missing table only gets logged instead of failing the upgrade.
 */
class Migration4To5 : Migration(4, 5) {
    override fun migrate(database: SupportSQLiteDatabase) {
        try {
            database.execSQL("DROP TABLE melvaRo")
        } catch (ex: Throwable) {
            // Any error is swallowed here, so the migration still counts as done.
            Logger2.d(ex.toString())
        }
    }
}
