/*
 * Implements FeatureFlagDao over a Room database by binding SQL for the feature_flags table
 * directly. Writing and reading use the same pairing of FeatureFlag fields to columns: key to
 * featureFlagId, name to `key`, enabled to inTargetGroup, valueOne to experimentType, valueTwo to
 * variantId, and valueThree to payload. Each write runs in its own transaction, which commits only
 * when setTransactionSuccessful is reached. The constructor builds the insert adapter and the
 * update statement once, and every later call reuses them.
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

public final class FeatureFlagDaoImpl implements FeatureFlagDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<FeatureFlag> __insertionAdapterOfFeatureFlag;

  private final SharedSQLiteStatement __preparedStmtOfUpdateFlag;

  public FeatureFlagDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfFeatureFlag = new EntityInsertionAdapter<FeatureFlag>(__db) {
      @Override
      public String createQuery() {
        // OR ABORT makes a constraint violation throw. insert then never reaches
        // setTransactionSuccessful, so endTransaction rolls the row back.
        return "INSERT OR ABORT INTO `feature_flags` (`featureFlagId`,`key`,`inTargetGroup`,`experimentType`,`variantId`,`payload`) VALUES (?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, FeatureFlag value) {
        // key is bound with no null check, so it must be set before the flag is inserted.
        stmt.bindString(1, value.key);
        if (value.name == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.name);
        }
        if (value.enabled == null) {
          stmt.bindNull(3);
        } else {
          // Booleans are stored as integers: true as 1, false as 0, and null as SQL NULL.
          stmt.bindLong(3, value.enabled ? 1 : 0);
        }
        if (value.valueOne == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.valueOne);
        }
        if (value.valueTwo == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.valueTwo);
        }
        if (value.valueThree == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.valueThree);
        }
      }
    };
    // One compiled UPDATE is shared across calls. updateFlag borrows it with acquire and returns
    // it with release.
    this.__preparedStmtOfUpdateFlag = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE feature_flags SET `key` = ?, inTargetGroup = ?, experimentType = ?, variantId = ?, payload = ? WHERE featureFlagId = ?";
        return _query;
      }
    };
  }

  @Override
  public void insert(final FeatureFlag flag) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfFeatureFlag.insert(flag);
      // Reached only when the insert did not throw. Without this call, endTransaction rolls the
      // insert back.
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updateFlag(final String featureFlagId, final String key, final Boolean inTargetGroup,
      final String experimentType, final String variantId, final String payload) {
    __db.assertNotSuspendingTransaction();
    // Arguments follow the SQL order: the five new values go in slots 1 to 5 and the featureFlagId
    // match goes in slot 6. So updateFlag("f1", "k", true, ...) binds "f1" last.
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateFlag.acquire();
    bindNullable(_stmt, 1, key);
    if (inTargetGroup == null) {
      _stmt.bindNull(2);
    } else {
      _stmt.bindLong(2, inTargetGroup ? 1 : 0);
    }
    bindNullable(_stmt, 3, experimentType);
    bindNullable(_stmt, 4, variantId);
    bindNullable(_stmt, 5, payload);
    bindNullable(_stmt, 6, featureFlagId);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Released in finally, so the shared statement is returned for reuse even when the update
      // throws.
      __preparedStmtOfUpdateFlag.release(_stmt);
    }
  }

  @Override
  public FeatureFlag findByKey(final String featureFlagId) {
    final String _sql = "SELECT * FROM feature_flags WHERE featureFlagId = ? LIMIT 1";
    // Borrows a pooled query with one argument slot. It is released in the finally block below.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    if (featureFlagId == null) {
      _statement.bindNull(1);
    } else {
      _statement.bindString(1, featureFlagId);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false);
    try {
      final int _cursorIndexOfKey = CursorUtil.getColumnIndexOrThrow(_cursor, "featureFlagId");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "key");
      final int _cursorIndexOfEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "inTargetGroup");
      final int _cursorIndexOfValueOne = CursorUtil.getColumnIndexOrThrow(_cursor, "experimentType");
      final int _cursorIndexOfValueTwo = CursorUtil.getColumnIndexOrThrow(_cursor, "variantId");
      final int _cursorIndexOfValueThree = CursorUtil.getColumnIndexOrThrow(_cursor, "payload");
      final FeatureFlag _result;
      // When no row matches, the cursor is empty and the method returns null.
      if (_cursor.moveToFirst()) {
        _result = new FeatureFlag();
        _result.key = _cursor.getString(_cursorIndexOfKey);
        _result.name = _cursor.isNull(_cursorIndexOfName) ? null : _cursor.getString(_cursorIndexOfName);
        // Any nonzero integer reads back as true, and NULL stays null.
        _result.enabled = _cursor.isNull(_cursorIndexOfEnabled) ? null : _cursor.getInt(_cursorIndexOfEnabled) != 0;
        _result.valueOne = _cursor.isNull(_cursorIndexOfValueOne) ? null : _cursor.getString(_cursorIndexOfValueOne);
        _result.valueTwo = _cursor.isNull(_cursorIndexOfValueTwo) ? null : _cursor.getString(_cursorIndexOfValueTwo);
        _result.valueThree = _cursor.isNull(_cursorIndexOfValueThree) ? null : _cursor.getString(_cursorIndexOfValueThree);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Binds SQL NULL for a null string, because bindString does not accept null.
   */
  private static void bindNullable(SupportSQLiteStatement _stmt, int _argIndex, String value) {
    if (value == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, value);
    }
  }
}
