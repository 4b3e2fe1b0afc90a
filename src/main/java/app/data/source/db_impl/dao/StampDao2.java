/*
 * Reads and writes rows of the SQLite stamps table through Room and maps each row to and from
 * StampEntityImpl. The constructor builds one insert adapter and two reusable delete statements,
 * all tied to the same RoomDatabase that every method uses. The inserts and deletes each run in
 * their own transaction. The single-row lookup runs once as a suspending call. The two list
 * queries return Flows that query again whenever Room reports a change to stamps. saveUsedStamp
 * runs the inherited logic inside one suspending transaction, so the DAO calls it makes commit or
 * roll back together.
 */
package app.data.source.db_impl.dao;

import android.database.Cursor;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.data.entity.StampEntityImpl;

@SuppressWarnings("unchecked")
public final class StampDao2 extends StampDao {
	public final RoomDatabase database;
	
	/**
	 * Binds the eight entity fields to placeholders 1 to 8 in column order. Any null field is
	 * bound as SQL NULL.
	 */
	public final EntityInsertionAdapter<StampEntityImpl> insertionAdapter;
	
	public final SharedSQLiteStatement deleteByStampIdStatement;
	
	public final SharedSQLiteStatement deleteAllStatement;
	
	public StampDao2(RoomDatabase database) {
		this.database = database;
		this.insertionAdapter = new EntityInsertionAdapter<StampEntityImpl>(database) {
			@Override
			public String createQuery() {
				// OR REPLACE means a row that clashes with an existing row's key or unique
				// constraint replaces that row instead of making the insert fail.
				return "INSERT OR REPLACE INTO `stamps` (`_id`,`stampId`,`groupId`,`stampUrl`,`channelId`,`subsProductId`,`subsProductTier`,`lastUsedDate`) VALUES (?,?,?,?,?,?,?,?)";
			}
			
			@Override
			public void bind(SupportSQLiteStatement statement, StampEntityImpl value) {
				if (value.getId() == null) {
					statement.bindNull(1);
				} else {
					statement.bindLong(1, value.getId());
				}
				
				if (value.getStampId() == null) {
					statement.bindNull(2);
				} else {
					statement.bindLong(2, value.getStampId());
				}
				
				if (value.getGroupId() == null) {
					statement.bindNull(3);
				} else {
					statement.bindLong(3, value.getGroupId());
				}
				
				if (value.getStampUrl() == null) {
					statement.bindNull(4);
				} else {
					statement.bindString(4, value.getStampUrl());
				}
				
				if (value.getChannelId() == null) {
					statement.bindNull(5);
				} else {
					statement.bindString(5, value.getChannelId());
				}
				
				if (value.getSubsProductId() == null) {
					statement.bindNull(6);
				} else {
					statement.bindString(6, value.getSubsProductId());
				}
				
				if (value.getSubsProductTier() == null) {
					statement.bindNull(7);
				} else {
					statement.bindLong(7, value.getSubsProductTier());
				}
				
				if (value.getLastUsedDate() == null) {
					statement.bindNull(8);
				} else {
					statement.bindLong(8, value.getLastUsedDate());
				}
			}
		};
		// Shared statements are compiled once and reused. Each use has to acquire and then release
		// the statement so another caller can use it.
		this.deleteByStampIdStatement = new SharedSQLiteStatement(database) {
			@Override
			public String createQuery() {
				return "DELETE FROM stamps WHERE stampId == ?";
			}
		};
		this.deleteAllStatement = new SharedSQLiteStatement(database) {
			@Override
			public String createQuery() {
				return "DELETE FROM stamps";
			}
		};
	}
	
	@Override
	public void insertStamp(StampEntityImpl stamp) {
		// Runs on the calling thread. Room throws here if the call is made inside a suspending
		// transaction, because this blocking transaction would not join that one.
		this.database.assertNotSuspendingTransaction();
		this.database.beginTransaction();
		try {
			this.insertionAdapter.insert(stamp);
			this.database.setTransactionSuccessful();
		} finally {
			this.database.endTransaction();
		}
	}
	
	@Override
	public Object deleteStampById(final long stampId, kotlin.coroutines.Continuation<? super Unit> completion) {
		// The true flag marks this as a transactional call, so Room runs it on its transaction
		// executor. The completion resumes with Unit after the delete commits.
		return androidx.room.CoroutinesRoom.execute(database, true, new Callable<Unit>() {
			@Override
			public Unit call() throws Exception {
				final SupportSQLiteStatement _stmt = deleteByStampIdStatement.acquire();
				int _argIndex = 1;
				_stmt.bindLong(_argIndex, stampId);
				database.beginTransaction();
				try {
					// Every row whose stampId equals the argument is deleted, not just one, and a
					// missing id simply deletes nothing.
					_stmt.executeUpdateDelete();
					database.setTransactionSuccessful();
					return Unit.INSTANCE;
				} finally {
					// Ending the transaction before releasing the statement means the statement
					// goes back for reuse even when the delete throws.
					database.endTransaction();
					deleteByStampIdStatement.release(_stmt);
				}
			}
		}, completion);
	}
	
	@Override
	public Object deleteAll(kotlin.coroutines.Continuation<? super Unit> completion) {
		return androidx.room.CoroutinesRoom.execute(database, true, new Callable<Unit>() {
			@Override
			public Unit call() throws Exception {
				// No arguments to bind: the statement empties the whole stamps table.
				final SupportSQLiteStatement _stmt = deleteAllStatement.acquire();
				database.beginTransaction();
				try {
					_stmt.executeUpdateDelete();
					database.setTransactionSuccessful();
					return Unit.INSTANCE;
				} finally {
					database.endTransaction();
					deleteAllStatement.release(_stmt);
				}
			}
		}, completion);
	}
	
	@Override
	public Object findStamp(long id, kotlin.coroutines.Continuation<? super StampEntityImpl> completion) {
		// The query is bound once here and released in the finally below, because this call runs
		// only once.
		final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("Select * FROM stamps WHERE stampId = ? LIMIT 1", 1);
		int _argIndex = 1;
		_statement.bindLong(_argIndex, id);
		return androidx.room.CoroutinesRoom.execute(database, false, new Callable<StampEntityImpl>() {
			@Override
			public StampEntityImpl call() throws Exception {
				final Cursor _cursor = androidx.room.util.DBUtil.query(database, _statement, false, null);
				try {
					// Column indexes are looked up by name, so the mapping below does not depend
					// on the column order of SELECT *. A missing column throws.
					final int _cursorIndexOfId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
					final int _cursorIndexOfStampId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "stampId");
					final int _cursorIndexOfGroupId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "groupId");
					final int _cursorIndexOfStampUrl = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "stampUrl");
					final int _cursorIndexOfChannelId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "channelId");
					final int _cursorIndexOfSubsProductId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "subsProductId");
					final int _cursorIndexOfSubsProductTier = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "subsProductTier");
					final int _cursorIndexOfLastUsedDate = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "lastUsedDate");
					final StampEntityImpl _result;
					if(_cursor.moveToFirst()) {
						final Long _tmpId;
						if (_cursor.isNull(_cursorIndexOfId)) {
							_tmpId = null;
						} else {
							_tmpId = _cursor.getLong(_cursorIndexOfId);
						}
						final Long _tmpStampId;
						if (_cursor.isNull(_cursorIndexOfStampId)) {
							_tmpStampId = null;
						} else {
							_tmpStampId = _cursor.getLong(_cursorIndexOfStampId);
						}
						final Long _tmpGroupId;
						if (_cursor.isNull(_cursorIndexOfGroupId)) {
							_tmpGroupId = null;
						} else {
							_tmpGroupId = _cursor.getLong(_cursorIndexOfGroupId);
						}
						final String _tmpStampUrl;
						// The three text columns skip the isNull check because getString already
						// yields null for a NULL cell.
						_tmpStampUrl = _cursor.getString(_cursorIndexOfStampUrl);
						final String _tmpChannelId;
						_tmpChannelId = _cursor.getString(_cursorIndexOfChannelId);
						final String _tmpSubsProductId;
						_tmpSubsProductId = _cursor.getString(_cursorIndexOfSubsProductId);
						final Integer _tmpSubsProductTier;
						if (_cursor.isNull(_cursorIndexOfSubsProductTier)) {
							_tmpSubsProductTier = null;
						} else {
							_tmpSubsProductTier = _cursor.getInt(_cursorIndexOfSubsProductTier);
						}
						final Long _tmpLastUsedDate;
						if (_cursor.isNull(_cursorIndexOfLastUsedDate)) {
							_tmpLastUsedDate = null;
						} else {
							_tmpLastUsedDate = _cursor.getLong(_cursorIndexOfLastUsedDate);
						}
						_result = new StampEntityImpl(_tmpId,_tmpStampId,_tmpGroupId,_tmpStampUrl,_tmpChannelId,_tmpSubsProductId,_tmpSubsProductTier,_tmpLastUsedDate);
					} else {
						_result = null;
					}
					return _result;
				} finally {
					_cursor.close();
					_statement.release();
				}
			}
		}, completion);
	}
	
	@Override
	public Object saveUsedStamp(final StampEntityImpl stamp, kotlin.coroutines.Continuation<? super Unit> completion) {
		// withTransaction opens a suspending transaction and runs the inherited saveUsedStamp
		// inside it. Either all its database work commits, or none of it does if it throws.
		return androidx.room.RoomDatabaseKt.withTransaction(database, new Function1<kotlin.coroutines.Continuation<? super Unit>, Object>() {
			@Override
			public Object invoke(kotlin.coroutines.Continuation<? super Unit> __cont) {
				return StampDao2.super.saveUsedStamp(stamp, __cont);
			}
		}, completion);
	}
	
	@Override
	public kotlinx.coroutines.flow.Flow<List<StampEntityImpl>> findStamps(int n, List<String> channelIds) {
		final StringBuilder _stringBuilder = new StringBuilder();
		_stringBuilder.append("\n");
		_stringBuilder.append("        SELECT ");
		_stringBuilder.append("*");
		_stringBuilder.append(" FROM stamps");
		_stringBuilder.append("\n");
		_stringBuilder.append("        WHERE channelId IN (");
		final int _inputSize = channelIds.size();
		// One placeholder is appended per channel id. For ["a","b"] the clause reads "channelId IN
		// (?,?)" and _argCount is 3.
		androidx.room.util.StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
		_stringBuilder.append(")");
		_stringBuilder.append("\n");
		_stringBuilder.append("        ORDER BY lastUsedDate DESC");
		_stringBuilder.append("\n");
		_stringBuilder.append("        LIMIT ");
		_stringBuilder.append("?");
		_stringBuilder.append("\n");
		_stringBuilder.append("        ");
		final String _sql = _stringBuilder.toString();
		// One argument per channel id, plus the LIMIT argument.
		final int _argCount = _inputSize + 1;
		final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
		int _argIndex = 1;
		for (String _item : channelIds) {
			if (_item == null) {
				_statement.bindNull(_argIndex);
			} else {
				_statement.bindString(_argIndex, _item);
			}
			_argIndex ++;
		}
		// The LIMIT placeholder comes after all the channel ids. In the ["a","b"] example n goes
		// to index 3. With an empty list it goes to index 1.
		_argIndex = 1 + _inputSize;
		_statement.bindLong(_argIndex, n);
		// The false flag means the query runs outside a transaction. The stamps table name is what
		// Room watches to decide when to run the Callable again.
		return androidx.room.CoroutinesRoom.createFlow(database, false, new String[]{"stamps"}, new Callable<List<StampEntityImpl>>() {
			@Override
			public List<StampEntityImpl> call() throws Exception {
				final Cursor _cursor = androidx.room.util.DBUtil.query(database, _statement, false, null);
				try {
					final int _cursorIndexOfId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
					final int _cursorIndexOfStampId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "stampId");
					final int _cursorIndexOfGroupId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "groupId");
					final int _cursorIndexOfStampUrl = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "stampUrl");
					final int _cursorIndexOfChannelId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "channelId");
					final int _cursorIndexOfSubsProductId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "subsProductId");
					final int _cursorIndexOfSubsProductTier = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "subsProductTier");
					final int _cursorIndexOfLastUsedDate = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "lastUsedDate");
					// getCount only sets the starting capacity. The list holds exactly the rows
					// returned, and is empty when nothing matches.
					final List<StampEntityImpl> _result = new ArrayList<StampEntityImpl>(_cursor.getCount());
					while(_cursor.moveToNext()) {
						final StampEntityImpl _item_1;
						final Long _tmpId;
						if (_cursor.isNull(_cursorIndexOfId)) {
							_tmpId = null;
						} else {
							_tmpId = _cursor.getLong(_cursorIndexOfId);
						}
						final Long _tmpStampId;
						if (_cursor.isNull(_cursorIndexOfStampId)) {
							_tmpStampId = null;
						} else {
							_tmpStampId = _cursor.getLong(_cursorIndexOfStampId);
						}
						final Long _tmpGroupId;
						if (_cursor.isNull(_cursorIndexOfGroupId)) {
							_tmpGroupId = null;
						} else {
							_tmpGroupId = _cursor.getLong(_cursorIndexOfGroupId);
						}
						final String _tmpStampUrl;
						_tmpStampUrl = _cursor.getString(_cursorIndexOfStampUrl);
						final String _tmpChannelId;
						_tmpChannelId = _cursor.getString(_cursorIndexOfChannelId);
						final String _tmpSubsProductId;
						_tmpSubsProductId = _cursor.getString(_cursorIndexOfSubsProductId);
						final Integer _tmpSubsProductTier;
						if (_cursor.isNull(_cursorIndexOfSubsProductTier)) {
							_tmpSubsProductTier = null;
						} else {
							_tmpSubsProductTier = _cursor.getInt(_cursorIndexOfSubsProductTier);
						}
						final Long _tmpLastUsedDate;
						if (_cursor.isNull(_cursorIndexOfLastUsedDate)) {
							_tmpLastUsedDate = null;
						} else {
							_tmpLastUsedDate = _cursor.getLong(_cursorIndexOfLastUsedDate);
						}
						_item_1 = new StampEntityImpl(_tmpId,_tmpStampId,_tmpGroupId,_tmpStampUrl,_tmpChannelId,_tmpSubsProductId,_tmpSubsProductTier,_tmpLastUsedDate);
						_result.add(_item_1);
					}
					return _result;
				} finally {
					// Only the cursor is closed here. The bound statement must outlive this call,
					// because every re-emission runs the same query again.
					_cursor.close();
				}
			}
			
			@Override
			public void finalize() {
				// The statement goes back to Room's pool only when the Callable is finalized,
				// since the Flow may run the query many times before then.
				_statement.release();
			}
		});
	}
	
	@Override
	public kotlinx.coroutines.flow.Flow<List<StampEntityImpl>> observeStamps(int n, List<String> channelIds) {
		final StringBuilder _stringBuilder = new StringBuilder();
		_stringBuilder.append("\n");
		_stringBuilder.append("        SELECT ");
		_stringBuilder.append("*");
		_stringBuilder.append(" FROM stamps");
		_stringBuilder.append("\n");
		_stringBuilder.append("        WHERE channelId IN (");
		final int _inputSize = channelIds.size();
		androidx.room.util.StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
		_stringBuilder.append(")");
		// The OR sits outside the IN parentheses, so a NULL channelId matches even when channelIds
		// is empty. The NULL rows still count toward the LIMIT of n.
		_stringBuilder.append(" OR channelId IS NULL");
		_stringBuilder.append("\n");
		_stringBuilder.append("        ORDER BY lastUsedDate DESC");
		_stringBuilder.append("\n");
		_stringBuilder.append("        LIMIT ");
		_stringBuilder.append("?");
		_stringBuilder.append("\n");
		_stringBuilder.append("        ");
		final String _sql = _stringBuilder.toString();
		// One argument per channel id, plus the LIMIT argument.
		final int _argCount = _inputSize + 1;
		final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
		int _argIndex = 1;
		for (String _item : channelIds) {
			if (_item == null) {
				_statement.bindNull(_argIndex);
			} else {
				_statement.bindString(_argIndex, _item);
			}
			_argIndex ++;
		}
		// As in findStamps, the limit comes after the channel ids. The extra IS NULL test adds no
		// placeholder.
		_argIndex = 1 + _inputSize;
		_statement.bindLong(_argIndex, n);
		// The Flow queries again whenever stamps changes, so callers get a new ordered list after
		// each insert or delete.
		return androidx.room.CoroutinesRoom.createFlow(database, false, new String[]{"stamps"}, new Callable<List<StampEntityImpl>>() {
			@Override
			public List<StampEntityImpl> call() throws Exception {
				final Cursor _cursor = androidx.room.util.DBUtil.query(database, _statement, false, null);
				try {
					final int _cursorIndexOfId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
					final int _cursorIndexOfStampId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "stampId");
					final int _cursorIndexOfGroupId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "groupId");
					final int _cursorIndexOfStampUrl = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "stampUrl");
					final int _cursorIndexOfChannelId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "channelId");
					final int _cursorIndexOfSubsProductId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "subsProductId");
					final int _cursorIndexOfSubsProductTier = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "subsProductTier");
					final int _cursorIndexOfLastUsedDate = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "lastUsedDate");
					final List<StampEntityImpl> _result = new ArrayList<StampEntityImpl>(_cursor.getCount());
					while(_cursor.moveToNext()) {
						final StampEntityImpl _item_1;
						final Long _tmpId;
						if (_cursor.isNull(_cursorIndexOfId)) {
							_tmpId = null;
						} else {
							_tmpId = _cursor.getLong(_cursorIndexOfId);
						}
						final Long _tmpStampId;
						if (_cursor.isNull(_cursorIndexOfStampId)) {
							_tmpStampId = null;
						} else {
							_tmpStampId = _cursor.getLong(_cursorIndexOfStampId);
						}
						final Long _tmpGroupId;
						if (_cursor.isNull(_cursorIndexOfGroupId)) {
							_tmpGroupId = null;
						} else {
							_tmpGroupId = _cursor.getLong(_cursorIndexOfGroupId);
						}
						final String _tmpStampUrl;
						_tmpStampUrl = _cursor.getString(_cursorIndexOfStampUrl);
						final String _tmpChannelId;
						_tmpChannelId = _cursor.getString(_cursorIndexOfChannelId);
						final String _tmpSubsProductId;
						_tmpSubsProductId = _cursor.getString(_cursorIndexOfSubsProductId);
						final Integer _tmpSubsProductTier;
						if (_cursor.isNull(_cursorIndexOfSubsProductTier)) {
							_tmpSubsProductTier = null;
						} else {
							_tmpSubsProductTier = _cursor.getInt(_cursorIndexOfSubsProductTier);
						}
						final Long _tmpLastUsedDate;
						if (_cursor.isNull(_cursorIndexOfLastUsedDate)) {
							_tmpLastUsedDate = null;
						} else {
							_tmpLastUsedDate = _cursor.getLong(_cursorIndexOfLastUsedDate);
						}
						_item_1 = new StampEntityImpl(_tmpId,_tmpStampId,_tmpGroupId,_tmpStampUrl,_tmpChannelId,_tmpSubsProductId,_tmpSubsProductTier,_tmpLastUsedDate);
						_result.add(_item_1);
					}
					return _result;
				} finally {
					_cursor.close();
				}
			}
			
			@Override
			public void finalize() {
				_statement.release();
			}
		});
	}
}
