/*
 * Creates, checks and opens the SQLite store for MLTDatabase, which holds one table, mlt_events,
 * with an autoincrement id and a text column. createOpenHelper wraps a schema delegate in a
 * RoomOpenHelper and passes it to the configured helper factory. The delegate's onOpen stores the
 * open handle and starts invalidation tracking on mlt_events, the only table
 * createInvalidationTracker watches. clearAllTables empties the table and compacts the file, and
 * mltLogDao lazily builds one MLTLogDao_Impl that all callers then share.
 */
package com.a23.games.mlt_db;

import androidx.annotation.NonNull;
import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class MLTDatabase_Impl extends MLTDatabase {
    /**
     * Volatile so that the unlocked read in mltLogDao sees an instance fully published by another
     * thread's synchronized write.
     */
    public volatile MLTLogDao _mltLogDao;

    @Override // androidx.room.RoomDatabase
    @NonNull
    public SupportSQLiteOpenHelper createOpenHelper(@NonNull DatabaseConfiguration configuration) {
        // RoomOpenHelper compares the delegate's version 1 and the two hash strings passed below
        // with what the file stores when it decides whether to create, migrate or reject the
        // schema.
        RoomOpenHelper _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
            @Override // androidx.room.RoomOpenHelper.Delegate
            public void createAllTables(@NonNull SupportSQLiteDatabase _db) {
                // A nullable INTEGER PRIMARY KEY AUTOINCREMENT means inserting a null id gets the
                // next value from SQLite, and ids of deleted rows are not handed out again.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `mlt_events` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `requestFormatObject` TEXT)");
                _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // The stored identity hash is the same string passed to RoomOpenHelper below, so a
                // schema change must update both or they fall out of step.
                _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'fcc30b547ff1ab873796807dd99544ad')");
            }

            @Override // androidx.room.RoomOpenHelper.Delegate
            public void dropAllTables(@NonNull SupportSQLiteDatabase _db) {
                // Only the entity table is dropped; after that, each registered callback gets
                // onDestructiveMigration with the same handle.
                _db.execSQL("DROP TABLE IF EXISTS `mlt_events`");
                // mCallbacks can be null, so this hook, onCreate and onOpen each check it before
                // looping.
                if (MLTDatabase_Impl.this.mCallbacks != null) {
                    int _size = MLTDatabase_Impl.this.mCallbacks.size();
                    for (int _i = 0; _i < _size; _i++) {
                        MLTDatabase_Impl.this.mCallbacks.get(_i).onDestructiveMigration(_db);
                    }
                }
            }

            @Override // androidx.room.RoomOpenHelper.Delegate
            public void onCreate(@NonNull SupportSQLiteDatabase _db) {
                if (MLTDatabase_Impl.this.mCallbacks == null) {
                    return;
                }
                int _size = MLTDatabase_Impl.this.mCallbacks.size();
                for (int _i = 0; _i < _size; _i++) {
                    MLTDatabase_Impl.this.mCallbacks.get(_i).onCreate(_db);
                }
            }

            @Override // androidx.room.RoomOpenHelper.Delegate
            public void onOpen(@NonNull SupportSQLiteDatabase _db) {
                // The handle is stored and the invalidation tracker is set up on it before any
                // callback's onOpen runs.
                MLTDatabase_Impl.this.mDatabase = _db;
                MLTDatabase_Impl.this.internalInitInvalidationTracker(_db);
                if (MLTDatabase_Impl.this.mCallbacks == null) {
                    return;
                }
                int _size = MLTDatabase_Impl.this.mCallbacks.size();
                for (int _i = 0; _i < _size; _i++) {
                    MLTDatabase_Impl.this.mCallbacks.get(_i).onOpen(_db);
                }
            }

            @Override // androidx.room.RoomOpenHelper.Delegate
            public void onPreMigrate(@NonNull SupportSQLiteDatabase _db) {
                // Runs before each migration step; onPostMigrate has nothing to undo.
                DBUtil.dropFtsSyncTriggers(_db);
            }

            @Override // androidx.room.RoomOpenHelper.Delegate
            public void onPostMigrate(@NonNull SupportSQLiteDatabase _db) {
            }

            @Override // androidx.room.RoomOpenHelper.Delegate
            @NonNull
            public RoomOpenHelper.ValidationResult onValidateSchema(@NonNull SupportSQLiteDatabase _db) {
                // Expected shape of mlt_events: id is primary-key column 1, requestFormatObject is
                // not part of the key (0), both are nullable with no default, and the trailing 1
                // marks each column as coming from the entity.
                HashMap<String, TableInfo.Column> _columnsMlt_events = new HashMap<>(2);
                _columnsMlt_events.put("id", new TableInfo.Column("id", "INTEGER", false, 1, null, 1));
                _columnsMlt_events.put("requestFormatObject", new TableInfo.Column("requestFormatObject", "TEXT", false, 0, null, 1));
                HashSet<TableInfo.ForeignKey> _foreignKeysMlt_events = new HashSet<>(0);
                HashSet<TableInfo.Index> _indicesMlt_events = new HashSet<>(0);
                TableInfo _infoMlt_events = new TableInfo("mlt_events", _columnsMlt_events, _foreignKeysMlt_events, _indicesMlt_events);
                // The table actually in the file is read and compared; any difference in columns,
                // types, keys or indices fails validation with both descriptions in the message.
                TableInfo _existingMlt_events = TableInfo.read(_db, "mlt_events");
                if (!_infoMlt_events.equals(_existingMlt_events)) {
                    return new RoomOpenHelper.ValidationResult(false, "mlt_events(com.a23.games.mlt_db.MLTLog).\n Expected:\n" + _infoMlt_events + "\n Found:\n" + _existingMlt_events);
                }
                return new RoomOpenHelper.ValidationResult(true, null);
            }
        }, "fcc30b547ff1ab873796807dd99544ad", "c19c656d21bbb25fa39d10267baec1c7");
        SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
                .name(configuration.name).callback(_openCallback).build();
        return configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    }

    @Override // androidx.room.RoomDatabase
    @NonNull
    public InvalidationTracker createInvalidationTracker() {
        // With no shadow tables or views, mlt_events is the only name tracked, and flows that
        // watch it are re-run when it changes.
        Map<String, String> _shadowTablesMap = new HashMap<>(0);
        Map<String, Set<String>> _viewTables = new HashMap<>(0);
        return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "mlt_events");
    }

    @Override // androidx.room.RoomDatabase
    public void clearAllTables() {
        assertNotMainThread();
        SupportSQLiteDatabase _db = getOpenHelper().getWritableDatabase();
        try {
            // The delete runs in a transaction, and the finally block always ends it, even if the
            // delete throws.
            beginTransaction();
            _db.execSQL("DELETE FROM `mlt_events`");
            setTransactionSuccessful();
        } finally {
            endTransaction();
            // The cursor is closed at once because only the checkpoint's side effect is wanted:
            // pending WAL pages are written back to the main file.
            _db.query("PRAGMA wal_checkpoint(FULL)").close();
            // SQLite rejects VACUUM inside a transaction, so it runs only when no outer
            // transaction is still open.
            if (!_db.inTransaction()) {
                _db.execSQL("VACUUM");
            }
        }
    }

    @Override // androidx.room.RoomDatabase
    @NonNull
    public Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
        HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<>();
        // Lists the converter classes the DAO needs; MLTLogDao_Impl reports none.
        _typeConvertersMap.put(MLTLogDao.class, MLTLogDao_Impl.getRequiredConverters());
        return _typeConvertersMap;
    }

    @Override // androidx.room.RoomDatabase
    @NonNull
    public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
        // No auto-migration specs, and getAutoMigrations returns no migrations either.
        return new HashSet();
    }

    @Override // androidx.room.RoomDatabase
    @NonNull
    public List<Migration> getAutoMigrations(@NonNull Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecsMap) {
        return new ArrayList();
    }

    @Override
    public MLTLogDao mltLogDao() {
        MLTLogDao _result;
        // Double-checked locking: the fast path returns without locking, and the repeated null
        // test inside the lock makes two threads that both see null build only one MLTLogDao_Impl.
        if (this._mltLogDao != null) {
            return this._mltLogDao;
        }
        synchronized (this) {
            if (this._mltLogDao == null) {
                this._mltLogDao = new MLTLogDao_Impl(this);
            }
            _result = this._mltLogDao;
        }
        return _result;
    }
}
