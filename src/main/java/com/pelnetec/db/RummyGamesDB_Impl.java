/*
 * Implements the Room database for one table, GameDef. createOpenHelper wraps a schema delegate
 * (version 1) in a RoomOpenHelper and passes that callback to the configured SQLite helper
 * factory. The delegate creates, drops, validates and opens the schema. createInvalidationTracker
 * registers GameDef so change observers can watch it, and clearAllTables empties it in a
 * transaction. One lazily built DAO instance is cached in a volatile field and shared by every
 * caller of getGameDefDao. onOpen stores the opened database in mDatabase and starts the
 * invalidation tracker, so queries depend on the helper built here having been opened.
 */
package com.pelnetec.db;

import androidx.annotation.NonNull;
import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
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

@SuppressWarnings({"unchecked", "deprecation"})
public final class RummyGamesDB_Impl extends RummyGamesDB {
  // Null until getGameDefDao first runs; volatile so a DAO published by one thread is fully
  // visible to threads that read it without taking the lock.
  private volatile GameDefDao _gameDefDao;

  @Override
  @NonNull
  public SupportSQLiteOpenHelper createOpenHelper(@NonNull DatabaseConfiguration configuration) {
    // The 1 given to the delegate is the schema version; the first string passed after the
    // delegate must equal the hash that createAllTables writes into room_master_table.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(@NonNull SupportSQLiteDatabase _db) {
        // Every column is NOT NULL and gid is the only primary key; any change to this statement
        // must be mirrored in the column map of onValidateSchema, or validation fails the next
        // time the database opens.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `GameDef` (`gid` INTEGER NOT NULL, `gameType` TEXT NOT NULL, `subGameType` TEXT NOT NULL, `playerCount` INTEGER NOT NULL, `bet` REAL NOT NULL, `isCashGame` INTEGER NOT NULL, `gameStatus` INTEGER NOT NULL, `isJoker` INTEGER NOT NULL, `isRejoin` INTEGER NOT NULL, `isTurbo` INTEGER NOT NULL, `isSNG` INTEGER NOT NULL, `isI20M40` INTEGER NOT NULL, `dropNGoStatus` INTEGER NOT NULL, `isEligibleForAnyLB` INTEGER NOT NULL, `winUpto` INTEGER NOT NULL, `isLockedBet` INTEGER NOT NULL, `isPseudoLockedBet` INTEGER NOT NULL, `isPanCheck` INTEGER NOT NULL, `gameCloseStatus` TEXT NOT NULL, `isBeginner` INTEGER NOT NULL, `happyHoursStatus` INTEGER NOT NULL, `isDropAvailable` INTEGER NOT NULL, `isDoubleScore` INTEGER NOT NULL, `gameIP` TEXT NOT NULL, `gamePort` TEXT NOT NULL, `gameServerName` TEXT NOT NULL, `iDrop` REAL NOT NULL, `mDrop` REAL NOT NULL, `rakeCategory` TEXT NOT NULL, `rakeValue` TEXT NOT NULL, `runCount` INTEGER NOT NULL, `regCount` INTEGER NOT NULL, `shouldValidateGroups` INTEGER NOT NULL, `shouldHightlightJoker` INTEGER NOT NULL, `shouldShowScore` INTEGER NOT NULL, `gameOpenAtTimeStamp` TEXT NOT NULL, `closeGameMsg` TEXT NOT NULL, `isScheduledToNotify` INTEGER NOT NULL, `minScoreValidateEnabled` INTEGER NOT NULL, `wrongShowValidateEnabled` INTEGER NOT NULL, `isPractice` INTEGER NOT NULL, `allowedAceLevelList` TEXT NOT NULL, `visibleAceLevelList` TEXT NOT NULL, `isOwnJoker` INTEGER NOT NULL, `isInitialDropEnabled` INTEGER NOT NULL, `isMiddleDropEnabled` INTEGER NOT NULL, `matchMakingURL` TEXT NOT NULL, `referenceGameDefId` INTEGER NOT NULL, `publicServerIp` TEXT NOT NULL, PRIMARY KEY(`gid`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // INSERT OR REPLACE with a fixed id keeps exactly one row, so creating the schema again
        // overwrites the stored hash instead of adding a second row.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '62121b9189c5a4589ab7eedd47116103')");
      }

      @Override
      public void dropAllTables(@NonNull SupportSQLiteDatabase _db) {
        // Only GameDef is dropped here; room_master_table stays and is rewritten when
        // createAllTables runs again.
        _db.execSQL("DROP TABLE IF EXISTS `GameDef`");
        // mCallbacks is read once into a local so the null check and the loop see the same list.
        List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (RoomDatabase.Callback _callback : _callbacks) {
            _callback.onDestructiveMigration(_db);
          }
        }
      }

      @Override
      public void onCreate(@NonNull SupportSQLiteDatabase _db) {
        List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (RoomDatabase.Callback _callback : _callbacks) {
            _callback.onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(@NonNull SupportSQLiteDatabase _db) {
        // mDatabase is assigned before the tracker starts and before user callbacks run, so both
        // can already use the open database.
        mDatabase = _db;
        internalInitInvalidationTracker(_db);
        final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (RoomDatabase.Callback _callback : _callbacks) {
            _callback.onOpen(_db);
          }
        }
      }

      @Override
      public void onPreMigrate(@NonNull SupportSQLiteDatabase _db) {
        // Any FTS sync triggers are removed before migrating, so they cannot fire while tables are
        // being changed.
        DBUtil.dropFtsSyncTriggers(_db);
      }

      @Override
      public void onPostMigrate(@NonNull SupportSQLiteDatabase _db) {
      }

      @Override
      @NonNull
      public RoomOpenHelper.ValidationResult onValidateSchema(@NonNull SupportSQLiteDatabase _db) {
        // Capacity 49 matches the 49 columns put below, one entry per column of the CREATE TABLE
        // statement.
        final HashMap<String, TableInfo.Column> _columnsGameDef = new HashMap<String, TableInfo.Column>(49);
        // The arguments are name, type affinity, not-null flag, and position in the primary key.
        // gid is 1, the only key column; every other column below uses 0, meaning it is not part
        // of the key.
        _columnsGameDef.put("gid", new TableInfo.Column("gid", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGameDef.put("gameType", new TableInfo.Column("gameType", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGameDef.put("subGameType", new TableInfo.Column("subGameType", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGameDef.put("playerCount", new TableInfo.Column("playerCount", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGameDef.put("bet", new TableInfo.Column("bet", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGameDef.put("isCashGame", new TableInfo.Column("isCashGame", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGameDef.put("gameStatus", new TableInfo.Column("gameStatus", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGameDef.put("isJoker", new TableInfo.Column("isJoker", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGameDef.put("isRejoin", new TableInfo.Column("isRejoin", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGameDef.put("isTurbo", new TableInfo.Column("isTurbo", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGameDef.put("isSNG", new TableInfo.Column("isSNG", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGameDef.put("isI20M40", new TableInfo.Column("isI20M40", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGameDef.put("dropNGoStatus", new TableInfo.Column("dropNGoStatus", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGameDef.put("isEligibleForAnyLB", new TableInfo.Column("isEligibleForAnyLB", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGameDef.put("winUpto", new TableInfo.Column("winUpto", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGameDef.put("isLockedBet", new TableInfo.Column("isLockedBet", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGameDef.put("isPseudoLockedBet", new TableInfo.Column("isPseudoLockedBet", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGameDef.put("isPanCheck", new TableInfo.Column("isPanCheck", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGameDef.put("gameCloseStatus", new TableInfo.Column("gameCloseStatus", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGameDef.put("isBeginner", new TableInfo.Column("isBeginner", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGameDef.put("happyHoursStatus", new TableInfo.Column("happyHoursStatus", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGameDef.put("isDropAvailable", new TableInfo.Column("isDropAvailable", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGameDef.put("isDoubleScore", new TableInfo.Column("isDoubleScore", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGameDef.put("gameIP", new TableInfo.Column("gameIP", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGameDef.put("gamePort", new TableInfo.Column("gamePort", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGameDef.put("gameServerName", new TableInfo.Column("gameServerName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGameDef.put("iDrop", new TableInfo.Column("iDrop", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGameDef.put("mDrop", new TableInfo.Column("mDrop", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGameDef.put("rakeCategory", new TableInfo.Column("rakeCategory", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGameDef.put("rakeValue", new TableInfo.Column("rakeValue", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGameDef.put("runCount", new TableInfo.Column("runCount", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGameDef.put("regCount", new TableInfo.Column("regCount", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGameDef.put("shouldValidateGroups", new TableInfo.Column("shouldValidateGroups", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGameDef.put("shouldHightlightJoker", new TableInfo.Column("shouldHightlightJoker", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGameDef.put("shouldShowScore", new TableInfo.Column("shouldShowScore", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGameDef.put("gameOpenAtTimeStamp", new TableInfo.Column("gameOpenAtTimeStamp", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGameDef.put("closeGameMsg", new TableInfo.Column("closeGameMsg", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGameDef.put("isScheduledToNotify", new TableInfo.Column("isScheduledToNotify", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGameDef.put("minScoreValidateEnabled", new TableInfo.Column("minScoreValidateEnabled", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGameDef.put("wrongShowValidateEnabled", new TableInfo.Column("wrongShowValidateEnabled", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGameDef.put("isPractice", new TableInfo.Column("isPractice", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGameDef.put("allowedAceLevelList", new TableInfo.Column("allowedAceLevelList", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGameDef.put("visibleAceLevelList", new TableInfo.Column("visibleAceLevelList", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGameDef.put("isOwnJoker", new TableInfo.Column("isOwnJoker", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGameDef.put("isInitialDropEnabled", new TableInfo.Column("isInitialDropEnabled", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGameDef.put("isMiddleDropEnabled", new TableInfo.Column("isMiddleDropEnabled", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGameDef.put("matchMakingURL", new TableInfo.Column("matchMakingURL", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGameDef.put("referenceGameDefId", new TableInfo.Column("referenceGameDefId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGameDef.put("publicServerIp", new TableInfo.Column("publicServerIp", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // Both sets are empty because GameDef declares no foreign keys and no indices; the table
        // read from disk must also have none for equals to succeed.
        final HashSet<TableInfo.ForeignKey> _foreignKeysGameDef = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesGameDef = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoGameDef = new TableInfo("GameDef", _columnsGameDef, _foreignKeysGameDef, _indicesGameDef);
        // Reads the schema as it exists in the database file, so the comparison below is against
        // real columns rather than the entity.
        final TableInfo _existingGameDef = TableInfo.read(_db, "GameDef");
        // A differing type, nullability or key position on any column, or an extra or missing
        // column, makes these unequal. The failure message lists both schemas so the mismatch can
        // be seen, and the open does not succeed.
        if (!_infoGameDef.equals(_existingGameDef)) {
          return new RoomOpenHelper.ValidationResult(false, "GameDef(com.pelnetec.db.GameDef).\n"
                  + " Expected:\n" + _infoGameDef + "\n"
                  + " Found:\n" + _existingGameDef);
        }
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "62121b9189c5a4589ab7eedd47116103", "e6439ce7e948582584a96c97aa51e7db");
    // The file name comes from the Room configuration, and the callback built above is what runs
    // create, open and migration on the database.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context).name(configuration.name).callback(_openCallback).build();
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  @NonNull
  public InvalidationTracker createInvalidationTracker() {
    // No shadow tables and no views exist, so the tracker watches only the single table name
    // passed below.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "GameDef");
  }

  @Override
  public void clearAllTables() {
    // Throws when called on the main thread, because deleting and vacuuming block.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      super.beginTransaction();
      // Rows are deleted but the table stays, so the schema and the stored hash are untouched.
      _db.execSQL("DELETE FROM `GameDef`");
      super.setTransactionSuccessful();
    } finally {
      // The transaction ends even if the DELETE throws; without setTransactionSuccessful having
      // run, the delete is rolled back.
      super.endTransaction();
      // A full checkpoint moves the committed deletion from the write-ahead log into the main file
      // before VACUUM shrinks it; the cursor is closed at once because only the side effect
      // matters.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // SQLite rejects VACUUM inside a transaction, so it runs only when no outer transaction is
      // still open on this connection.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  @NonNull
  public List<Migration> getAutoMigrations(
      @NonNull final Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
    // No automatic migrations are defined, so the spec map is ignored and an empty list is
    // returned.
    return new ArrayList<Migration>();
  }

  @Override
  @NonNull
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    // Empty because no automatic migration needs a spec class.
    return _autoMigrationSpecsSet;
  }

  @Override
  @NonNull
  public Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    // Keyed by the DAO interface, so Room can check that every converter the DAO needs has been
    // supplied before the DAO is used.
    _typeConvertersMap.put(GameDefDao.class, GameDefDao_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  @Override
  public GameDefDao getGameDefDao() {
    // Fast path without locking once the DAO exists.
    if (_gameDefDao != null) {
      return _gameDefDao;
    } else {
      synchronized(this) {
        // Checked again under the lock because another thread may have built the DAO between the
        // first check and entering the block; without this, two instances could be created.
        if(_gameDefDao == null) {
          _gameDefDao = new GameDefDao_Impl(this);
        }
        return _gameDefDao;
      }
    }
  }
}
