/*
 * Stores and looks up reply records in the yellReply table through Room, each record linking a
 * user id to a reply id. insertReply blocks and writes one row inside its own transaction through
 * the insert adapter built in the constructor. findReply suspends, reads at most one row for a
 * given user, and maps its three columns back into YellReplyEntityImpl, or gives null when there
 * is no match.
 */
package app.data.source.db_impl.dao;

import android.database.Cursor;

import java.util.concurrent.Callable;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.data.entity.YellReplyEntityImpl;

@SuppressWarnings("unchecked")
public final class YellReplyDao2 extends YellReplyDao {
	public final RoomDatabase database;
	
	public final EntityInsertionAdapter<YellReplyEntityImpl> insertionAdapter;
	
	public YellReplyDao2(RoomDatabase database) {
		this.database = database;
		// Binds id, legacy user id and reply id to placeholders 1 to 3. Each null field is bound
		// as SQL NULL. The entity's legacy user id is stored in the userId column.
		this.insertionAdapter = new EntityInsertionAdapter<YellReplyEntityImpl>(database) {
			@Override
			public String createQuery() {
				// OR REPLACE makes a row that clashes on a key or unique constraint replace the
				// stored row rather than fail.
				return "INSERT OR REPLACE INTO `yellReply` (`_id`,`userId`,`yellReplyId`) VALUES (?,?,?)";
			}
			
			@Override
			public void bind(SupportSQLiteStatement statement, YellReplyEntityImpl value) {
				if (value.getId() == null) {
					statement.bindNull(1);
				} else {
					statement.bindLong(1, value.getId());
				}
				
				if (value.getLegacyUserId() == null) {
					statement.bindNull(2);
				} else {
					statement.bindLong(2, value.getLegacyUserId());
				}
				
				if (value.getYellReplyId() == null) {
					statement.bindNull(3);
				} else {
					statement.bindLong(3, value.getYellReplyId());
				}
			}
		};
	}
	
	@Override
	public void insertReply(YellReplyEntityImpl reply) {
		// This is a blocking call. Room throws here if it is called from inside a suspending
		// transaction.
		this.database.assertNotSuspendingTransaction();
		this.database.beginTransaction();
		try {
			this.insertionAdapter.insert(reply);
			this.database.setTransactionSuccessful();
		} finally {
			this.database.endTransaction();
		}
	}
	
	@Override
	public Object findReply(long userId, kotlin.coroutines.Continuation<? super YellReplyEntityImpl> completion) {
		final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("Select * From yellReply WHERE userId = ? LIMIT 1", 1);
		int _argIndex = 1;
		_statement.bindLong(_argIndex, userId);
		return androidx.room.CoroutinesRoom.execute(database, false, new Callable<YellReplyEntityImpl>() {
			@Override
			public YellReplyEntityImpl call() throws Exception {
				final Cursor _cursor = androidx.room.util.DBUtil.query(database, _statement, false, null);
				try {
					final int _cursorIndexOfId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
					// The userId column is read back into the entity's legacy user id, matching
					// the binding used on insert.
					final int _cursorIndexOfLegacyUserId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
					final int _cursorIndexOfYellReplyId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "yellReplyId");
					final YellReplyEntityImpl _result;
					if(_cursor.moveToFirst()) {
						final Long _tmpId;
						if (_cursor.isNull(_cursorIndexOfId)) {
							_tmpId = null;
						} else {
							_tmpId = _cursor.getLong(_cursorIndexOfId);
						}
						final Long _tmpLegacyUserId;
						if (_cursor.isNull(_cursorIndexOfLegacyUserId)) {
							_tmpLegacyUserId = null;
						} else {
							_tmpLegacyUserId = _cursor.getLong(_cursorIndexOfLegacyUserId);
						}
						final Long _tmpYellReplyId;
						if (_cursor.isNull(_cursorIndexOfYellReplyId)) {
							_tmpYellReplyId = null;
						} else {
							_tmpYellReplyId = _cursor.getLong(_cursorIndexOfYellReplyId);
						}
						_result = new YellReplyEntityImpl(_tmpId,_tmpLegacyUserId,_tmpYellReplyId);
					} else {
						_result = null;
					}
					return _result;
				} finally {
					_cursor.close();
					// The query runs once, so the statement can be released as soon as the cursor
					// is closed.
					_statement.release();
				}
			}
		}, completion);
	}
}
