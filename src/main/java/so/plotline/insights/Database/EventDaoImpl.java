/*
 * Carries out EventDao against a RoomDatabase for the events table, whose primary key is
 * eventName. An insert adapter and a shared UPDATE statement are built once in the constructor and
 * reused. Writes run in a transaction that commits only after success. Reads bind a pooled query,
 * map each cursor row through read, and release the cursor and query in finally blocks. Inserting
 * and updating are separate: updateEvent changes an existing row and never creates one, and
 * insertEvents fails on a name that already exists.
 */
package so.plotline.insights.Database;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.List;

public final class EventDaoImpl implements EventDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<EventAttributeEntity> __insertionAdapterOfEventAttributeEntity;

  private final SharedSQLiteStatement __preparedStmtOfUpdateEvent;

  public EventDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfEventAttributeEntity = new EntityInsertionAdapter<EventAttributeEntity>(__db) {
      @Override
      public String createQuery() {
        // OR ABORT makes a duplicate eventName fail the statement with an exception rather than
        // replacing the row.
        return "INSERT OR ABORT INTO `events` (`eventName`,`count`,`first_used`,`last_used`,`timestamps`,`properties`) VALUES (?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, EventAttributeEntity value) {
        // eventName is bound without a null check, as the entity marks it @NonNull; every other
        // column stores SQL NULL when its field is null.
        stmt.bindString(1, value.eventName);
        if (value.count == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindLong(2, value.count);
        }
        if (value.firstUsed == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindLong(3, value.firstUsed);
        }
        if (value.lastUsed == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindLong(4, value.lastUsed);
        }
        if (value.timestamps == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.timestamps);
        }
        if (value.attributesJson == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.attributesJson);
        }
      }
    };
    this.__preparedStmtOfUpdateEvent = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // first_used is not in the SET list, so the time from the first insert is kept across
        // updates.
        final String _query = "UPDATE events SET count = ?, last_used = ?, timestamps = ?, properties = ? WHERE eventName = ?";
        return _query;
      }
    };
  }

  @Override
  public void insertEvents(final EventAttributeEntity... attributes) {
    __db.assertNotSuspendingTransaction();
    // All entities go in one transaction: if any insert throws, setTransactionSuccessful is
    // skipped and endTransaction rolls back the whole batch, so either every row is added or none.
    __db.beginTransaction();
    try {
      __insertionAdapterOfEventAttributeEntity.insert(attributes);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updateEvent(final String eventName, final Integer count, final Long lastUpdated,
      final String timestamps, final String properties) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateEvent.acquire();
    // Positions follow the SQL: the four SET values first in their listed order, then eventName
    // for the WHERE clause at position 5.
    int _argIndex = 1;
    if (count == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindLong(_argIndex, count);
    }
    _argIndex = 2;
    if (lastUpdated == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindLong(_argIndex, lastUpdated);
    }
    _argIndex = 3;
    if (timestamps == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, timestamps);
    }
    _argIndex = 4;
    if (properties == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, properties);
    }
    _argIndex = 5;
    // A null or unknown name matches no row, so nothing changes and no error is raised.
    if (eventName == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, eventName);
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Handed back in finally, after the transaction ends, so a failed update does not keep the
      // shared statement.
      __preparedStmtOfUpdateEvent.release(_stmt);
    }
  }

  @Override
  public EventAttributeEntity findByEventName(final String eventName) {
    final String _sql = "SELECT * FROM events where eventName = ? LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null name is bound as NULL; "= NULL" matches nothing in SQL, so the result is null.
    if (eventName == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, eventName);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false);
    try {
      final EventAttributeEntity _result;
      // The LIMIT 1 query gives at most one row; an empty cursor yields null rather than an
      // exception.
      if (_cursor.moveToFirst()) {
        _result = read(_cursor);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<EventAttributeEntity> findByEventNames(final List<String> eventNameValues) {
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT * FROM events where eventName IN (");
    // Builds one placeholder per name, for example "IN (?,?)" for two names, bound in list order;
    // names with no row are left out of the result, and the result's order is not tied to the
    // list.
    final int _inputSize = eventNameValues.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _inputSize);
    int _argIndex = 1;
    for (String _item : eventNameValues) {
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindString(_argIndex, _item);
      }
      _argIndex++;
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false);
    try {
      final List<EventAttributeEntity> _result = new ArrayList<EventAttributeEntity>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        _result.add(read(_cursor));
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Column indexes are looked up by name for each row and throw if a column is missing.
   */
  private static EventAttributeEntity read(Cursor _cursor) {
    final int _cursorIndexOfEventName = CursorUtil.getColumnIndexOrThrow(_cursor, "eventName");
    final int _cursorIndexOfCount = CursorUtil.getColumnIndexOrThrow(_cursor, "count");
    final int _cursorIndexOfFirstUsed = CursorUtil.getColumnIndexOrThrow(_cursor, "first_used");
    final int _cursorIndexOfLastUsed = CursorUtil.getColumnIndexOrThrow(_cursor, "last_used");
    final int _cursorIndexOfTimestamps = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamps");
    final int _cursorIndexOfProperties = CursorUtil.getColumnIndexOrThrow(_cursor, "properties");
    final EventAttributeEntity _item = new EventAttributeEntity();
    _item.eventName = _cursor.getString(_cursorIndexOfEventName);
    // Each nullable column is checked with isNull first, so a stored NULL count or time reads back
    // as null rather than 0.
    _item.count = _cursor.isNull(_cursorIndexOfCount) ? null : _cursor.getInt(_cursorIndexOfCount);
    _item.firstUsed = _cursor.isNull(_cursorIndexOfFirstUsed) ? null : _cursor.getLong(_cursorIndexOfFirstUsed);
    _item.lastUsed = _cursor.isNull(_cursorIndexOfLastUsed) ? null : _cursor.getLong(_cursorIndexOfLastUsed);
    _item.timestamps = _cursor.isNull(_cursorIndexOfTimestamps) ? null : _cursor.getString(_cursorIndexOfTimestamps);
    _item.attributesJson = _cursor.isNull(_cursorIndexOfProperties) ? null : _cursor.getString(_cursorIndexOfProperties);
    return _item;
  }
}
