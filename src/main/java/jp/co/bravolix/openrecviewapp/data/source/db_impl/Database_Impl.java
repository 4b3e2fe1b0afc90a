package jp.co.bravolix.openrecviewapp.data.source.db_impl;

import android.content.Context;

import app.data.source.db_impl.dao.StampDao;
import app.data.source.db_impl.dao.StampDao2;
import app.data.source.db_impl.dao.YellReplyDao;
import app.data.source.db_impl.dao.YellReplyDao2;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

import v0.x.h;
import v0.x.p;

public final class Database_Impl extends Database {
  public volatile StampDao stampDao;

  public volatile YellReplyDao yellReplyDao;

  @Override
  public v0.z.a.c e(v0.x.d configuration) {
    // Schema version 7; creating and validating both assume exactly the two tables below.
    final p _openHelper = new p(configuration, new p.a(7) {
      @Override
      public void a(v0.z.a.b _db) {
        // Statements run directly on the framework database wrapped by the helper
        final v0.z.a.f.a _frameworkDb = (v0.z.a.f.a) _db;
        _frameworkDb.a.execSQL("CREATE TABLE IF NOT EXISTS `stamps` (`_id` INTEGER PRIMARY KEY AUTOINCREMENT, `stampId` INTEGER, `groupId` INTEGER, `stampUrl` TEXT, `channelId` TEXT, `subsProductId` TEXT, `subsProductTier` INTEGER, `lastUsedDate` INTEGER)");
        _frameworkDb.a.execSQL("CREATE TABLE IF NOT EXISTS `yellReply` (`_id` INTEGER PRIMARY KEY AUTOINCREMENT, `userId` INTEGER, `yellReplyId` INTEGER)");
        _frameworkDb.a.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // The hash written here must equal the first hash passed to the helper below, or the
        // stored schema is seen as changed.
        _frameworkDb.a.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '9c401e403cbf28a3a6b0d920c99b9a61')");
      }

      @Override
      public p.b b(v0.z.a.b _db) {
        // The expected column list must match the CREATE statement exactly in name, type and key
        // position, or validation returns a failure.
        final HashMap<String, v0.x.w.d.a> _columnsStamps = new HashMap<String, v0.x.w.d.a>(8);
        // Position 1 marks _id as the primary key; all other columns are 0 and nullable.
        _columnsStamps.put("_id", new v0.x.w.d.a("_id", "INTEGER", false, 1, null, 1));
        _columnsStamps.put("stampId", new v0.x.w.d.a("stampId", "INTEGER", false, 0, null, 1));
        _columnsStamps.put("groupId", new v0.x.w.d.a("groupId", "INTEGER", false, 0, null, 1));
        _columnsStamps.put("stampUrl", new v0.x.w.d.a("stampUrl", "TEXT", false, 0, null, 1));
        _columnsStamps.put("channelId", new v0.x.w.d.a("channelId", "TEXT", false, 0, null, 1));
        _columnsStamps.put("subsProductId", new v0.x.w.d.a("subsProductId", "TEXT", false, 0, null, 1));
        _columnsStamps.put("subsProductTier", new v0.x.w.d.a("subsProductTier", "INTEGER", false, 0, null, 1));
        _columnsStamps.put("lastUsedDate", new v0.x.w.d.a("lastUsedDate", "INTEGER", false, 0, null, 1));
        final HashSet<v0.x.w.d.b> _foreignKeysStamps = new HashSet<v0.x.w.d.b>(0);
        final HashSet<v0.x.w.d.d_2> _indicesStamps = new HashSet<v0.x.w.d.d_2>(0);
        final v0.x.w.d _infoStamps = new v0.x.w.d("stamps", _columnsStamps, _foreignKeysStamps, _indicesStamps);
        // Reads the live table shape from the opened database to compare with the expected one.
        final v0.x.w.d _existingStamps = v0.x.w.d.a(_db, "stamps");
        // A mismatch stops at the first table and returns both shapes in the message, so yellReply
        // is not checked then.
        if (! _infoStamps.equals(_existingStamps)) {
          return new p.b(false, "stamps(jp.co.bravolix.openrecviewapp.data.source.db_impl.entity.StampEntityImpl).\n"
                  + " Expected:\n" + _infoStamps + "\n"
                  + " Found:\n" + _existingStamps);
        }
        final HashMap<String, v0.x.w.d.a> _columnsYellReply = new HashMap<String, v0.x.w.d.a>(3);
        _columnsYellReply.put("_id", new v0.x.w.d.a("_id", "INTEGER", false, 1, null, 1));
        _columnsYellReply.put("userId", new v0.x.w.d.a("userId", "INTEGER", false, 0, null, 1));
        _columnsYellReply.put("yellReplyId", new v0.x.w.d.a("yellReplyId", "INTEGER", false, 0, null, 1));
        final HashSet<v0.x.w.d.b> _foreignKeysYellReply = new HashSet<v0.x.w.d.b>(0);
        final HashSet<v0.x.w.d.d_2> _indicesYellReply = new HashSet<v0.x.w.d.d_2>(0);
        final v0.x.w.d _infoYellReply = new v0.x.w.d("yellReply", _columnsYellReply, _foreignKeysYellReply, _indicesYellReply);
        final v0.x.w.d _existingYellReply = v0.x.w.d.a(_db, "yellReply");
        if (! _infoYellReply.equals(_existingYellReply)) {
          return new p.b(false, "yellReply(jp.co.bravolix.openrecviewapp.data.source.db_impl.entity.YellReplyEntityImpl).\n"
                  + " Expected:\n" + _infoYellReply + "\n"
                  + " Found:\n" + _existingYellReply);
        }
        // Only reached when both tables match what the CREATE statements build.
        return new p.b(true, null);
      }
    }, "9c401e403cbf28a3a6b0d920c99b9a61", "f1acb328e67ca0704e1e1732428b4af6");
    final Context _context = configuration.b;
    final String _name = configuration.c;
    // Checked only after the helper is built, so a missing context fails before any database file
    // is opened.
    if (_context == null) {
      throw new IllegalArgumentException("Must set a non-null context to create the configuration.");
    }
    final v0.z.a.c.b _sqliteConfig = new v0.z.a.c.b(_context, _name, _openHelper);
    final v0.z.a.c _helper = configuration.a.a(_sqliteConfig);
    return _helper;
  }

  @Override
  public h d() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // Both table names must be listed for change tracking to cover them; no views or shadow tables
    // are used.
    return new h(this, _shadowTablesMap, _viewTables, "stamps","yellReply");
  }

  @Override
  public StampDao getSocketItemDao() {
    // Double-checked lazy init: the volatile field lets the unlocked read see a fully built DAO,
    // and the locked second check keeps two threads from each creating one.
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
    // Same double-checked lazy init as above, so at most one YellReplyDao is built per database.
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
