/*
 * Room database implementation for two tables, stamps and yellReply. createOpenHelper wraps a
 * RoomOpenHelper delegate at schema version 7 and hands it to the configured SQLite helper
 * factory. That delegate creates, drops and validates the tables and runs the registered
 * callbacks. createInvalidationTracker watches the same two tables and clearAllTables empties
 * them. The two DAO getters each build one DAO lazily and share it across threads through a
 * volatile field.
 */
package jp.co.bravolix.openrecviewapp.data.source.db_impl;

import android.content.Context;

import app.data.source.db_impl.dao.StampDao;
import app.data.source.db_impl.dao.StampDao2;
import app.data.source.db_impl.dao.YellReplyDao;
import app.data.source.db_impl.dao.YellReplyDao2;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;

public final class Database_Impl extends Database {
  /**
   * Written once under the lock in getSocketItemDao; volatile lets the unlocked first read see a
   * fully built instance.
   */
  public volatile StampDao stampDao;

  public volatile YellReplyDao yellReplyDao;

  @Override
  public androidx.sqlite.db.SupportSQLiteOpenHelper createOpenHelper(androidx.room.DatabaseConfiguration configuration) {
    final RoomOpenHelper _openHelper = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(7) {
      @Override
      public void createAllTables(androidx.sqlite.db.SupportSQLiteDatabase _db) {
        // Statements run directly on the database the helper opened
        final androidx.sqlite.db.SupportSQLiteDatabase _frameworkDb = _db;
        // Column names and types here must agree with the Column entries in onValidateSchema, or
        // the check on open reports the table as changed.
        _frameworkDb.execSQL("CREATE TABLE IF NOT EXISTS `stamps` (`_id` INTEGER PRIMARY KEY AUTOINCREMENT, `stampId` INTEGER, `groupId` INTEGER, `stampUrl` TEXT, `channelId` TEXT, `subsProductId` TEXT, `subsProductTier` INTEGER, `lastUsedDate` INTEGER)");
        _frameworkDb.execSQL("CREATE TABLE IF NOT EXISTS `yellReply` (`_id` INTEGER PRIMARY KEY AUTOINCREMENT, `userId` INTEGER, `yellReplyId` INTEGER)");
        // The identity hash stored here is the same string passed as the helper's first hash
        // argument below, so the two must be changed together.
        _frameworkDb.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        _frameworkDb.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '9c401e403cbf28a3a6b0d920c99b9a61')");
      }

      @Override
      public void dropAllTables(androidx.sqlite.db.SupportSQLiteDatabase _db) {
        // Only the data tables are dropped; room_master_table stays, and the INSERT OR REPLACE in
        // createAllTables overwrites its row.
        _db.execSQL("DROP TABLE IF EXISTS `stamps`");
        _db.execSQL("DROP TABLE IF EXISTS `yellReply`");
        // Callbacks hear of the destructive migration only after both tables are gone.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(_db);
          }
        }
      }

      @Override
      public void onCreate(androidx.sqlite.db.SupportSQLiteDatabase _db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(androidx.sqlite.db.SupportSQLiteDatabase _db) {
        // The database reference and the invalidation tracker are set before the user callbacks
        // loop, so both are in place when each onOpen callback runs.
        mDatabase = _db;
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(androidx.sqlite.db.SupportSQLiteDatabase _db) {
        final HashMap<String, androidx.room.util.TableInfo.Column> _columnsStamps = new HashMap<String, androidx.room.util.TableInfo.Column>(8);
        // Arguments are name, SQL type, not-null flag, primary-key position and default value, and
        // the last argument is 1 for every column. _id is key position 1, and every other column
        // is nullable with position 0.
        _columnsStamps.put("_id", new androidx.room.util.TableInfo.Column("_id", "INTEGER", false, 1, null, 1));
        _columnsStamps.put("stampId", new androidx.room.util.TableInfo.Column("stampId", "INTEGER", false, 0, null, 1));
        _columnsStamps.put("groupId", new androidx.room.util.TableInfo.Column("groupId", "INTEGER", false, 0, null, 1));
        _columnsStamps.put("stampUrl", new androidx.room.util.TableInfo.Column("stampUrl", "TEXT", false, 0, null, 1));
        _columnsStamps.put("channelId", new androidx.room.util.TableInfo.Column("channelId", "TEXT", false, 0, null, 1));
        _columnsStamps.put("subsProductId", new androidx.room.util.TableInfo.Column("subsProductId", "TEXT", false, 0, null, 1));
        _columnsStamps.put("subsProductTier", new androidx.room.util.TableInfo.Column("subsProductTier", "INTEGER", false, 0, null, 1));
        _columnsStamps.put("lastUsedDate", new androidx.room.util.TableInfo.Column("lastUsedDate", "INTEGER", false, 0, null, 1));
        final HashSet<androidx.room.util.TableInfo.ForeignKey> _foreignKeysStamps = new HashSet<androidx.room.util.TableInfo.ForeignKey>(0);
        final HashSet<androidx.room.util.TableInfo.Index> _indicesStamps = new HashSet<androidx.room.util.TableInfo.Index>(0);
        final androidx.room.util.TableInfo _infoStamps = new androidx.room.util.TableInfo("stamps", _columnsStamps, _foreignKeysStamps, _indicesStamps);
        // TableInfo.read describes the table as it exists on disk, and equality with the expected
        // info decides validity.
        final androidx.room.util.TableInfo _existingStamps = androidx.room.util.TableInfo.read(_db, "stamps");
        if (! _infoStamps.equals(_existingStamps)) {
          // The first mismatching table ends validation, so a mismatched stamps table hides any
          // problem in yellReply.
          return new RoomOpenHelper.ValidationResult(false, "stamps(jp.co.bravolix.openrecviewapp.data.source.db_impl.entity.StampEntityImpl).\n"
                  + " Expected:\n" + _infoStamps + "\n"
                  + " Found:\n" + _existingStamps);
        }
        final HashMap<String, androidx.room.util.TableInfo.Column> _columnsYellReply = new HashMap<String, androidx.room.util.TableInfo.Column>(3);
        _columnsYellReply.put("_id", new androidx.room.util.TableInfo.Column("_id", "INTEGER", false, 1, null, 1));
        _columnsYellReply.put("userId", new androidx.room.util.TableInfo.Column("userId", "INTEGER", false, 0, null, 1));
        _columnsYellReply.put("yellReplyId", new androidx.room.util.TableInfo.Column("yellReplyId", "INTEGER", false, 0, null, 1));
        final HashSet<androidx.room.util.TableInfo.ForeignKey> _foreignKeysYellReply = new HashSet<androidx.room.util.TableInfo.ForeignKey>(0);
        final HashSet<androidx.room.util.TableInfo.Index> _indicesYellReply = new HashSet<androidx.room.util.TableInfo.Index>(0);
        final androidx.room.util.TableInfo _infoYellReply = new androidx.room.util.TableInfo("yellReply", _columnsYellReply, _foreignKeysYellReply, _indicesYellReply);
        final androidx.room.util.TableInfo _existingYellReply = androidx.room.util.TableInfo.read(_db, "yellReply");
        if (! _infoYellReply.equals(_existingYellReply)) {
          return new RoomOpenHelper.ValidationResult(false, "yellReply(jp.co.bravolix.openrecviewapp.data.source.db_impl.entity.YellReplyEntityImpl).\n"
                  + " Expected:\n" + _infoYellReply + "\n"
                  + " Found:\n" + _existingYellReply);
        }
        // Reached only when both tables match.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "9c401e403cbf28a3a6b0d920c99b9a61", "f1acb328e67ca0704e1e1732428b4af6");
    final Context _context = configuration.context;
    final String _name = configuration.name;
    // Checked here because the context is needed to build the SQLite configuration on the next
    // lines.
    if (_context == null) {
      throw new IllegalArgumentException("Must set a non-null context to create the configuration.");
    }
    final androidx.sqlite.db.SupportSQLiteOpenHelper.Configuration _sqliteConfig = androidx.sqlite.db.SupportSQLiteOpenHelper.Configuration.builder(_context).name(_name).callback(_openHelper).build();
    // The factory from the configuration picks the concrete helper; _openHelper is installed as
    // its callback so database events reach the delegate above.
    final androidx.sqlite.db.SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  public InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // No shadow tables or views are registered, so only direct changes to stamps and yellReply are
    // tracked.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "stamps","yellReply");
  }

  @Override
  public void clearAllTables() {
    // Throws if called on the main thread, since the deletes, checkpoint and VACUUM below block.
    super.assertNotMainThread();
    final androidx.sqlite.db.SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // Both deletes share one transaction, so the tables empty together or not at all.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `stamps`");
      _db.execSQL("DELETE FROM `yellReply`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // Runs even when a delete fails; the full checkpoint moves write-ahead log pages into the
      // main file before space is reclaimed.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // SQLite cannot VACUUM inside a transaction, so this step is skipped while an outer
      // transaction is still open.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  public StampDao getSocketItemDao() {
    // Double-checked locking: once the DAO exists the fast path skips the lock, and the second
    // null check inside the lock stops two threads from each building one.
    if (stampDao != null) {
      return stampDao;
    } else {
      synchronized(this) {
        if(stampDao == null) {
          stampDao = new StampDao2(this);
        }
        return stampDao;
      }
    }
  }

  @Override
  public YellReplyDao getSocketStampDao() {
    // Same lazy pattern as getSocketItemDao, guarded by the same monitor.
    if (yellReplyDao != null) {
      return yellReplyDao;
    } else {
      synchronized(this) {
        if(yellReplyDao == null) {
          yellReplyDao = new YellReplyDao2(this);
        }
        return yellReplyDao;
      }
    }
  }
}
