/*
 * Abstract RoomDatabase declaring two DAO accessors that a concrete subclass must implement,
 * returning StampDao and YellReplyDao.
 */
package jp.co.bravolix.openrecviewapp.data.source.db_impl

import androidx.room.RoomDatabase
import app.data.source.db_impl.dao.StampDao
import app.data.source.db_impl.dao.YellReplyDao

abstract class Database : RoomDatabase() {
    abstract fun getSocketItemDao(): StampDao

    abstract fun getSocketStampDao(): YellReplyDao
}
