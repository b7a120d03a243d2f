/*
 * Carries out AttributeDao against a RoomDatabase, building one insert adapter and one shared
 * UPDATE statement in the constructor and reusing them. Writes run in a transaction that commits
 * only after the statement succeeds. Reads bind a pooled query, map each cursor row through read,
 * and close the cursor and release the query in finally blocks even when reading throws.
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

public final class AttributeDaoImpl implements AttributeDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<Attribute> __insertionAdapterOfAttribute;

  private final SharedSQLiteStatement __preparedStmtOfUpdateValue;

  public AttributeDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    // Binds the name and value in column order; the name has no null check, while a null value is
    // stored as SQL NULL.
    this.__insertionAdapterOfAttribute = new EntityInsertionAdapter<Attribute>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR ABORT INTO `attributes` (`attributeName`,`attribute_value`) VALUES (?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Attribute value) {
        stmt.bindString(1, value.attributeName);
        if (value.attributeValue == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.attributeValue);
        }
      }
    };
    // Shared so every updateValue call reuses one compiled UPDATE instead of preparing it again.
    this.__preparedStmtOfUpdateValue = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE attributes SET attribute_value = ? WHERE attributeName = ?";
        return _query;
      }
    };
  }

  @Override
  public void insert(final Attribute attribute) {
    // If the insert throws, setTransactionSuccessful is skipped and endTransaction rolls the write
    // back.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfAttribute.insert(attribute);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updateValue(final String attributeName, final String attributeValue) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateValue.acquire();
    // Positions follow the SQL, value first and name second; swapping them would search for the
    // value as a name.
    int _argIndex = 1;
    if (attributeValue == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, attributeValue);
    }
    _argIndex = 2;
    if (attributeName == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, attributeName);
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Released in finally, after the transaction ends, so a failed update still hands the shared
      // statement back for the next call.
      __preparedStmtOfUpdateValue.release(_stmt);
    }
  }

  @Override
  public Attribute findByName(final String attributeName) {
    final String _sql = "SELECT * FROM attributes WHERE attributeName = ? LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null name is bound as NULL, and "= NULL" never matches in SQL, so the method returns null.
    if (attributeName == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, attributeName);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false);
    try {
      return _cursor.moveToFirst() ? read(_cursor) : null;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<Attribute> getAttributesByName(final List<String> attributeNames) {
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT * FROM attributes WHERE attributeName IN (");
    // One placeholder per element: three names give "IN (?,?,?)", bound at positions 1 to 3 in
    // list order. Names with no row are missing from the result, and the result's order is not
    // tied to the list's.
    final int _inputSize = attributeNames.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _inputSize);
    int _argIndex = 1;
    for (String _item : attributeNames) {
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
      final List<Attribute> _result = new ArrayList<Attribute>(_cursor.getCount());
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
   * Looks up both column indexes for every row, throwing if one is absent; a NULL value column
   * becomes a null field rather than text.
   */
  private static Attribute read(Cursor _cursor) {
    final int _cursorIndexOfAttributeName = CursorUtil.getColumnIndexOrThrow(_cursor, "attributeName");
    final int _cursorIndexOfAttributeValue = CursorUtil.getColumnIndexOrThrow(_cursor, "attribute_value");
    final Attribute _item = new Attribute();
    _item.attributeName = _cursor.getString(_cursorIndexOfAttributeName);
    _item.attributeValue = _cursor.isNull(_cursorIndexOfAttributeValue) ? null : _cursor.getString(_cursorIndexOfAttributeValue);
    return _item;
  }
}
