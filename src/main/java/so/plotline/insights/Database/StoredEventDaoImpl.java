/*
 * Implements StoredEventDao over Room for the stored_events queue. getEventBatch returns rows in
 * ascending eventId order, and deleteByIds removes only the ids it is given. A caller can
 * therefore read a batch, send it, and then delete exactly those rows while later rows stay
 * queued. Each write runs in its own transaction.
 */
package so.plotline.insights.Database;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.List;

public final class StoredEventDaoImpl implements StoredEventDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<EventRecord> __insertionAdapterOfEventRecord;

  public StoredEventDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfEventRecord = new EntityInsertionAdapter<EventRecord>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) maps the default id 0 to NULL, so SQLite assigns the eventId. A nonzero id
        // is inserted as given, and one that repeats an existing primary key aborts.
        return "INSERT OR ABORT INTO `stored_events` (`eventId`,`eventName`,`eventProperties`,`timestamp`) VALUES (nullif(?, 0),?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, EventRecord value) {
        stmt.bindLong(1, value.id);
        if (value.eventName == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.eventName);
        }
        if (value.properties == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.properties);
        }
        if (value.timestamp == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindLong(4, value.timestamp);
        }
      }
    };
  }

  @Override
  public void insert(final EventRecord event) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfEventRecord.insert(event);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteByIds(final List<Integer> ids) {
    __db.assertNotSuspendingTransaction();
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // The IN list gets one placeholder per id, so ids [4, 7, 9] build "DELETE FROM stored_events
    // WHERE eventId IN (?,?,?)".
    _stringBuilder.append("DELETE FROM stored_events WHERE eventId IN (");
    final int _inputSize = ids.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    // The statement is compiled on each call because the number of placeholders changes with the
    // list size.
    final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
    int _argIndex = 1;
    for (Integer _item : ids) {
      // A null id binds NULL, which matches no row under SQL comparison rules.
      if (_item == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindLong(_argIndex, _item);
      }
      _argIndex++;
    }
    __db.beginTransaction();
    try {
      // The transaction makes the delete all or nothing across every listed id.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<EventRecord> getEventBatch(final int limit) {
    final String _sql = "SELECT * FROM stored_events ORDER BY eventId LIMIT ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    // limit caps the number of rows returned. SQLite treats a negative limit as no cap.
    _statement.bindLong(1, limit);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "eventId");
      final int _cursorIndexOfEventName = CursorUtil.getColumnIndexOrThrow(_cursor, "eventName");
      final int _cursorIndexOfProperties = CursorUtil.getColumnIndexOrThrow(_cursor, "eventProperties");
      final int _cursorIndexOfTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
      final List<EventRecord> _result = new ArrayList<EventRecord>(_cursor.getCount());
      // Each row becomes a new EventRecord. A NULL column stays null instead of turning into an
      // empty string or 0.
      while (_cursor.moveToNext()) {
        final EventRecord _item = new EventRecord();
        _item.id = _cursor.getInt(_cursorIndexOfId);
        _item.eventName = _cursor.isNull(_cursorIndexOfEventName) ? null : _cursor.getString(_cursorIndexOfEventName);
        _item.properties = _cursor.isNull(_cursorIndexOfProperties) ? null : _cursor.getString(_cursorIndexOfProperties);
        _item.timestamp = _cursor.isNull(_cursorIndexOfTimestamp) ? null : _cursor.getLong(_cursorIndexOfTimestamp);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      // The cursor is closed and the pooled query released even when reading a row throws.
      _statement.release();
    }
  }
}
