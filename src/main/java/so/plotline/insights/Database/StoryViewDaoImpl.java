/*
 * Implements StoryViewDao over Room. save writes or overwrites one story's progress, and
 * findByStoryIds reads the progress of several stories in one query. storyId is the key in both
 * directions, while the slide index and the update time may be null.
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

public final class StoryViewDaoImpl implements StoryViewDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<StoryView> __insertionAdapterOfStoryView;

  public StoryViewDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfStoryView = new EntityInsertionAdapter<StoryView>(__db) {
      @Override
      public String createQuery() {
        // OR REPLACE means saving a storyId that already has a row replaces that row. Each story
        // thus keeps one row holding its latest index and time.
        return "INSERT OR REPLACE INTO `storyview` (`storyId`,`last_viewed_slide_index`,`lastUpdated`) VALUES (?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, StoryView value) {
        // storyId is bound with no null check. The entity defaults it to "" and marks it @NonNull.
        stmt.bindString(1, value.storyId);
        if (value.lastViewedSlideIndex == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindLong(2, value.lastViewedSlideIndex);
        }
        if (value.lastUpdated == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindLong(3, value.lastUpdated);
        }
      }
    };
  }

  @Override
  public void save(final StoryView storyView) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfStoryView.insert(storyView);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<StoryView> findByStoryIds(final List<String> storyIds) {
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT * FROM storyview WHERE storyId IN (");
    final int _inputSize = storyIds.size();
    // One placeholder is added per id, so ["s1", "s2"] gives "IN (?,?)" and a query with two bound
    // arguments.
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    // Borrows a pooled query sized to the argument count. It is released in finally.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _inputSize);
    int _argIndex = 1;
    for (String _item : storyIds) {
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
      final int _cursorIndexOfStoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "storyId");
      final int _cursorIndexOfIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "last_viewed_slide_index");
      final int _cursorIndexOfLastUpdated = CursorUtil.getColumnIndexOrThrow(_cursor, "lastUpdated");
      final List<StoryView> _result = new ArrayList<StoryView>(_cursor.getCount());
      // Stories that have no row are simply absent from the result. Rows come back in no
      // guaranteed order because the SQL has no ORDER BY, and a repeated input id still matches
      // its row only once.
      while (_cursor.moveToNext()) {
        final StoryView _item = new StoryView();
        _item.storyId = _cursor.getString(_cursorIndexOfStoryId);
        // A NULL index or time stays null instead of becoming 0.
        _item.lastViewedSlideIndex = _cursor.isNull(_cursorIndexOfIndex) ? null : _cursor.getInt(_cursorIndexOfIndex);
        _item.lastUpdated = _cursor.isNull(_cursorIndexOfLastUpdated) ? null : _cursor.getLong(_cursorIndexOfLastUpdated);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
