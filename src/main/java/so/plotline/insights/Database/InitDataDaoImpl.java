/*
 * Implements InitDataDao over Room, mapping CachedConfig fields to init_data columns: data to
 * initData, savedAt to lastInitTime, and maxAge to ttl. insert and deleteAll each run in their own
 * transaction. A caller that deletes and then inserts therefore makes two separate commits.
 * getLatest reads back the row with the highest id.
 */
package so.plotline.insights.Database;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

public final class InitDataDaoImpl implements InitDataDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<CachedConfig> __insertionAdapterOfCachedConfig;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public InitDataDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfCachedConfig = new EntityInsertionAdapter<CachedConfig>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) turns an id of 0 into NULL, and SQLite then assigns the next rowid. A
        // CachedConfig whose id is still 0 gets a fresh id, while a nonzero id is stored as given.
        return "INSERT OR ABORT INTO `init_data` (`id`,`initData`,`lastInitTime`,`ttl`) VALUES (nullif(?, 0),?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, CachedConfig value) {
        stmt.bindLong(1, value.id);
        if (value.data == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.data);
        }
        // A null savedAt or maxAge is stored as SQL NULL and reads back as null.
        if (value.savedAt == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindLong(3, value.savedAt);
        }
        if (value.maxAge == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindLong(4, value.maxAge);
        }
      }
    };
    // Built once and reused. deleteAll acquires it and releases it in finally.
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM init_data";
        return _query;
      }
    };
  }

  @Override
  public void insert(final CachedConfig config) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfCachedConfig.insert(config);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    __db.beginTransaction();
    try {
      // Removes every row. If the delete throws, the rollback leaves the table as it was.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  @Override
  public CachedConfig getLatest() {
    // Sorting ids from highest and taking one row returns the newest id: with ids 3 and 4, row 4
    // comes back. An empty table gives null.
    final String _sql = "SELECT * FROM init_data ORDER BY id DESC LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfData = CursorUtil.getColumnIndexOrThrow(_cursor, "initData");
      final int _cursorIndexOfSavedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "lastInitTime");
      final int _cursorIndexOfMaxAge = CursorUtil.getColumnIndexOrThrow(_cursor, "ttl");
      final CachedConfig _result;
      if (_cursor.moveToFirst()) {
        _result = new CachedConfig();
        _result.id = _cursor.getInt(_cursorIndexOfId);
        _result.data = _cursor.isNull(_cursorIndexOfData) ? null : _cursor.getString(_cursorIndexOfData);
        // The isNull checks keep a missing lastInitTime or ttl as null, where getLong alone would
        // return 0.
        _result.savedAt = _cursor.isNull(_cursorIndexOfSavedAt) ? null : _cursor.getLong(_cursorIndexOfSavedAt);
        _result.maxAge = _cursor.isNull(_cursorIndexOfMaxAge) ? null : _cursor.getLong(_cursorIndexOfMaxAge);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
