/*
 * Koin module that builds a single Room database and registers its DAOs and the two repository
 * implementations as singletons. The implementations get their DAOs through get().
 */
package app.data.source.db_impl.module

import androidx.room.Room
import app.data.migration.Migration4To5
import app.data.migration.Migration5To6
import app.data.migration.Migration6To7
import app.data.source.database.StampRepository
import app.data.source.database.YellReplyDatabase
import app.data.source.db_impl.StampRepositoryImpl
import app.data.source.db_impl.YellReplyDatabaseImpl
import jp.co.bravolix.openrecviewapp.data.source.db_impl.Database
import org.koin.dsl.module

val databaseModule = module {
    single<Database> {
        // Upgrading from version 1, 2 or 3 drops and recreates the tables. Upgrades from 4 onward
        // run the listed migrations step by step up to 7.
        Room.databaseBuilder(get(), Database::class.java, "fenronor.db")
            .fallbackToDestructiveMigrationFrom(1, 2, 3)
            .addMigrations(Migration4To5(), Migration5To6(), Migration6To7())
            .build()
    }
    single { get<Database>().getSocketItemDao() }
    single { get<Database>().getSocketStampDao() }
    single<StampRepository> { StampRepositoryImpl(get()) }
    single<YellReplyDatabase> { YellReplyDatabaseImpl(get()) }
}
