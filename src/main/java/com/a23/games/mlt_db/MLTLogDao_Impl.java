/*
 * Implements MLTLogDao over the mlt_events table. Suspend methods take a Kotlin Continuation and
 * run a Callable through CoroutinesRoom.execute, while countAll returns a Flow that re-runs its
 * query when mlt_events changes. Writes use statements built once in the constructor and reused
 * for every call, and each write runs in its own transaction. Reads borrow a pooled
 * RoomSQLiteQuery, bind its arguments, walk a cursor and then release the query. Rows map to
 * MLTLog objects that hold a nullable id and a nullable text value.
 */
package com.a23.games.mlt_db;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.annotation.NonNull;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.Flow;

public final class MLTLogDao_Impl implements MLTLogDao {
    /**
     * Shared with MLTDatabase_Impl, which passes itself in; every statement and transaction below
     * runs against it.
     */
    public final RoomDatabase __db;
    /**
     * Built once and reused for every insert; Room lends the compiled statement out and takes it
     * back on each call.
     */
    public final EntityInsertionAdapter<MLTLog> __insertionAdapterOfMLTLog;
    public final SharedSQLiteStatement __deleteAllStatement;
    public final SharedSQLiteStatement __deleteByIdStatement;

    public MLTLogDao_Impl(@NonNull RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfMLTLog = new EntityInsertionAdapter<MLTLog>(__db) {
            @Override // androidx.room.EntityInsertionAdapter
            public void bind(@NonNull SupportSQLiteStatement statement, @NonNull MLTLog value) {
                // A null id binds NULL, which the AUTOINCREMENT key turns into a fresh id. A
                // non-null id is stored as given, so under INSERT OR ABORT a duplicate id makes
                // the insert fail instead of replacing the row.
                if (value.getId() == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindLong(1, value.getId().longValue());
                }
                if (value.getRequestFormatObject() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, value.getRequestFormatObject());
                }
            }

            @Override // androidx.room.SharedSQLiteStatement
            @NonNull
            public String createQuery() {
                return "INSERT OR ABORT INTO `mlt_events` (`id`,`requestFormatObject`) VALUES (?,?)";
            }
        };
        this.__deleteAllStatement = new SharedSQLiteStatement(__db) {
            @Override // androidx.room.SharedSQLiteStatement
            @NonNull
            public String createQuery() {
                return "DELETE FROM mlt_events";
            }
        };
        this.__deleteByIdStatement = new SharedSQLiteStatement(__db) {
            @Override // androidx.room.SharedSQLiteStatement
            @NonNull
            public String createQuery() {
                return "DELETE FROM mlt_events WHERE id = ?";
            }
        };
    }

    @Override
    public Object insert(final MLTLog mltLog, Continuation<? super Unit> $completion) {
        // The true flag marks this as a write run inside a transaction; the Unit result resumes
        // $completion when the block finishes.
        return CoroutinesRoom.execute(this.__db, true, new Callable<Unit>() {
            @Override // java.util.concurrent.Callable
            @NonNull
            public Unit call() throws Exception {
                // If insert throws, setTransactionSuccessful is skipped and endTransaction in the
                // finally block rolls the insert back.
                MLTLogDao_Impl.this.__db.beginTransaction();
                try {
                    MLTLogDao_Impl.this.__insertionAdapterOfMLTLog.insert(mltLog);
                    MLTLogDao_Impl.this.__db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    MLTLogDao_Impl.this.__db.endTransaction();
                }
            }
        }, $completion);
    }

    @Override
    public Object deleteById(final long id, Continuation<? super Unit> $completion) {
        return CoroutinesRoom.execute(this.__db, true, new Callable<Unit>() {
            @Override // java.util.concurrent.Callable
            @NonNull
            public Unit call() throws Exception {
                // The shared statement is borrowed and bound before the transaction starts. The
                // inner finally ends the transaction and the outer one releases the statement, so
                // it goes back even when the delete fails.
                SupportSQLiteStatement _stmt = MLTLogDao_Impl.this.__deleteByIdStatement.acquire();
                _stmt.bindLong(1, id);
                try {
                    MLTLogDao_Impl.this.__db.beginTransaction();
                    try {
                        // An id with no matching row deletes nothing and still completes normally;
                        // the affected-row count is discarded.
                        _stmt.executeUpdateDelete();
                        MLTLogDao_Impl.this.__db.setTransactionSuccessful();
                        return Unit.INSTANCE;
                    } finally {
                        MLTLogDao_Impl.this.__db.endTransaction();
                    }
                } finally {
                    MLTLogDao_Impl.this.__deleteByIdStatement.release(_stmt);
                }
            }
        }, $completion);
    }

    @Override
    public Object countAfterId(long lastUploadedId, Continuation<? super Integer> $completion) {
        // Counts rows with a larger id: with ids 3, 5 and 9 and lastUploadedId 4 the result is 2.
        // The argument is bound now, before the callable runs.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT COUNT(*) FROM mlt_events WHERE id > ?", 1);
        _statement.bindLong(1, lastUploadedId);
        // The signal lets the running query be cancelled if the calling coroutine is cancelled.
        CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
        return CoroutinesRoom.execute(this.__db, false, _cancellationSignal, new Callable<Integer>() {
            @Override // java.util.concurrent.Callable
            @NonNull
            public Integer call() throws Exception {
                // COUNT(*) returns one non-null row, so the result stays null only if the cursor
                // comes back empty.
                Integer _result = null;
                Cursor _cursor = DBUtil.query(MLTLogDao_Impl.this.__db, _statement, false, null);
                try {
                    if (_cursor.moveToFirst()) {
                        if (!_cursor.isNull(0)) {
                            _result = Integer.valueOf(_cursor.getInt(0));
                        }
                    }
                    return _result;
                } finally {
                    _cursor.close();
                    // The query is released here after a single run, so this callable cannot be
                    // run a second time.
                    _statement.release();
                }
            }
        }, $completion);
    }

    @Override
    public Object getRecentLogs(int limit, Continuation<? super List<MLTLog>> $completion) {
        // Newest rows first: with ids 1 to 10 and a limit of 3 the result is 10, 9 and 8. A limit
        // of 0 gives an empty list, and SQLite treats a negative limit as no limit.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM mlt_events ORDER BY id DESC LIMIT ?", 1);
        _statement.bindLong(1, limit);
        CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
        return CoroutinesRoom.execute(this.__db, false, _cancellationSignal, new Callable<List<MLTLog>>() {
            @Override // java.util.concurrent.Callable
            @NonNull
            public List<MLTLog> call() throws Exception {
                Cursor _cursor = DBUtil.query(MLTLogDao_Impl.this.__db, _statement, false, null);
                try {
                    // Column positions are looked up by name once and used inside the loop; a
                    // missing column throws before any row is read.
                    int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                    int _cursorIndexOfRequestFormatObject = CursorUtil.getColumnIndexOrThrow(_cursor, "requestFormatObject");
                    // Sized from the row count; an empty table gives an empty list, never null.
                    List<MLTLog> _result = new ArrayList<>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        Long _tmpId = null;
                        if (!_cursor.isNull(_cursorIndexOfId)) {
                            _tmpId = Long.valueOf(_cursor.getLong(_cursorIndexOfId));
                        }
                        String _tmpRequestFormatObject = null;
                        if (!_cursor.isNull(_cursorIndexOfRequestFormatObject)) {
                            _tmpRequestFormatObject = _cursor.getString(_cursorIndexOfRequestFormatObject);
                        }
                        _result.add(new MLTLog(_tmpId, _tmpRequestFormatObject));
                    }
                    return _result;
                } finally {
                    _cursor.close();
                    _statement.release();
                }
            }
        }, $completion);
    }

    @Override
    public Flow<Integer> countAll() {
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT COUNT(*) FROM mlt_events", 0);
        // Each change to mlt_events re-runs call and emits a fresh count. Unlike the one-shot
        // reads, call does not release the statement, because every emission reuses it.
        return CoroutinesRoom.createFlow(this.__db, false, new String[]{"mlt_events"}, new Callable<Integer>() {
            @Override // java.util.concurrent.Callable
            @NonNull
            public Integer call() throws Exception {
                Integer _result = null;
                Cursor _cursor = DBUtil.query(MLTLogDao_Impl.this.__db, _statement, false, null);
                try {
                    if (_cursor.moveToFirst()) {
                        if (!_cursor.isNull(0)) {
                            _result = Integer.valueOf(_cursor.getInt(0));
                        }
                    }
                    return _result;
                } finally {
                    _cursor.close();
                }
            }

            // The query is reused for every emission, so it is released only when this callable is collected.
            @Override
            public void finalize() {
                _statement.release();
            }
        });
    }

    @NonNull
    public static List<Class<?>> getRequiredConverters() {
        // The DAO needs no type converters; MLTDatabase_Impl.getRequiredTypeConverters reads this
        // empty list.
        return Collections.emptyList();
    }
}
