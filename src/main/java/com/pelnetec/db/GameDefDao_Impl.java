/*
 * Room data access for the GameDef table: it turns GameDef objects into table rows and back, and
 * runs the inserts, deletes, updates and queries that GameDefDao declares. Every write goes
 * through the one RoomDatabase held in __db and runs in its own transaction (begin, mark
 * successful, end), so a failure part-way through rolls the write back. Reads bind their values to
 * a pooled RoomSQLiteQuery and open a cursor. They look up each column index by name once, then
 * build one GameDef per row from 49 constructor arguments. Booleans are stored as 1/0, and the two
 * ace-level lists are stored as text through the shared Converters instance. Several interface
 * methods are forwarded to GameDefDao.DefaultImpls with this DAO as receiver. The list-based
 * updates build their SQL on each call, because the number of gid placeholders depends on the list
 * size.
 */
package com.pelnetec.db;

import android.database.Cursor;

import androidx.annotation.NonNull;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlinx.coroutines.flow.Flow;

/**
 * Apart from the final fields set in the constructor, the class keeps no state between calls. Each
 * method acquires its own statement or cursor and gives it back before returning, except
 * observeAllGames, whose query object lives as long as its Callable.
 */
public final class GameDefDao_Impl implements GameDefDao {
  /**
   * Database that every adapter, shared statement and query in this class is bound to. All
   * transactions begin and end on it, so every write here uses its beginTransaction /
   * setTransactionSuccessful / endTransaction sequence.
   */
  private final RoomDatabase __db;

  /**
   * Writes whole GameDef rows with INSERT OR REPLACE. Both insert methods use it, and each wraps
   * it in a transaction so that a batch is stored as one unit.
   */
  private final EntityInsertionAdapter<GameDef> __insertionAdapterOfGameDef;

  /**
   * Removes one row by gid. Only the gid of the GameDef passed in is read, so the object's other
   * fields need not match what is stored.
   */
  private final EntityDeletionOrUpdateAdapter<GameDef> __deletionAdapterOfGameDef;

  /**
   * Reusable compiled statement for clearing the table. acquire hands back the cached compiled
   * statement when it is free, or compiles a new one when another call holds it, so deleteAll
   * normally avoids recompiling.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  /**
   * Reusable statement for updateGameDefSpecific. Its SQL never changes because that method always
   * has thirteen placeholders, unlike the list-based updates, which compile new SQL on every call.
   */
  private final SharedSQLiteStatement __preparedStmtOfUpdateGameDefSpecific;

  /**
   * Turns the ace-level integer lists into stored text and back. It is created here with new, not
   * supplied by the database builder, which fits getRequiredConverters returning an empty list.
   */
  private final Converters __converters = new Converters();


  /**
   * Static accessor for the private database field, visible within com.pelnetec.db, for package
   * code that holds a GameDefDao_Impl and needs the RoomDatabase behind it.
   */
  static RoomDatabase getDatabase(final GameDefDao_Impl dao) {
    return dao.__db;
  }

  /**
   * Static accessor for the private Converters instance, visible within com.pelnetec.db, so
   * package code can encode or decode ace-level lists the same way the DAO does.
   */
  static Converters getConverters(final GameDefDao_Impl dao) {
    return dao.__converters;
  }

  /**
   * Only creates the adapters and shared statements. Their SQL is returned by createQuery and
   * compiled when first acquired, not here. The database passed in must be the one that owns the
   * GameDef table, because every later call runs on it.
   */
  public GameDefDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfGameDef = new EntityInsertionAdapter<GameDef>(__db) {
      // Supplies the INSERT text. Its column order fixes the meaning of every bind index in bind
      // below.
      @Override
      @NonNull
      public String createQuery() {
        // The 49 columns and 49 placeholders must stay in the same order as the bind indexes. OR
        // REPLACE means that inserting a GameDef whose key already exists removes the old row and
        // writes this one, so insertion also serves as a full overwrite of a stored game.
        return "INSERT OR REPLACE INTO `GameDef` (`gid`,`gameType`,`subGameType`,`playerCount`,`bet`,`isCashGame`,`gameStatus`,`isJoker`,`isRejoin`,`isTurbo`,`isSNG`,`isI20M40`,`dropNGoStatus`,`isEligibleForAnyLB`,`winUpto`,`isLockedBet`,`isPseudoLockedBet`,`isPanCheck`,`gameCloseStatus`,`isBeginner`,`happyHoursStatus`,`isDropAvailable`,`isDoubleScore`,`gameIP`,`gamePort`,`gameServerName`,`iDrop`,`mDrop`,`rakeCategory`,`rakeValue`,`runCount`,`regCount`,`shouldValidateGroups`,`shouldHightlightJoker`,`shouldShowScore`,`gameOpenAtTimeStamp`,`closeGameMsg`,`isScheduledToNotify`,`minScoreValidateEnabled`,`wrongShowValidateEnabled`,`isPractice`,`allowedAceLevelList`,`visibleAceLevelList`,`isOwnJoker`,`isInitialDropEnabled`,`isMiddleDropEnabled`,`matchMakingURL`,`referenceGameDefId`,`publicServerIp`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      // Fills the 49 placeholders from one entity. Index n goes to the n-th column of createQuery:
      // for example index 1 is gid, 19 is gameCloseStatus and 49 is publicServerIp. Adding a
      // column means changing the column list, the placeholder count and every index after the new
      // column.
      @Override
      public void bind(@NonNull final SupportSQLiteStatement statement, @NonNull final GameDef entity) {
        // gid is bound as a long at index 1. This is the same value the deletion adapter and the
        // gid-based queries match on.
        statement.bindLong(1, entity.getGid());
        // String fields are bound with bindString and have no bindNull branch, unlike the nullable
        // query parameters in the methods below, so these getters are relied on to supply a value.
        statement.bindString(2, entity.getGameType());
        statement.bindString(3, entity.getSubGameType());
        statement.bindLong(4, entity.getPlayerCount());
        // bet is a float on the entity and is bound as a double. Widening a float to a double is
        // exact, and the readers narrow it back with getFloat, so a stored bet such as 12.5f reads
        // back as 12.5f.
        statement.bindDouble(5, entity.getBet());
        // SQLite has no boolean type, so every flag is stored as integer 1 or 0. The readers
        // convert it back with != 0, so any non-zero stored value reads as true.
        final int _tmp = entity.isCashGame() ? 1 : 0;
        statement.bindLong(6, _tmp);
        statement.bindLong(7, entity.getGameStatus());
        final int _tmp_1 = entity.isJoker() ? 1 : 0;
        statement.bindLong(8, _tmp_1);
        final int _tmp_2 = entity.isRejoin() ? 1 : 0;
        statement.bindLong(9, _tmp_2);
        final int _tmp_3 = entity.isTurbo() ? 1 : 0;
        statement.bindLong(10, _tmp_3);
        final int _tmp_4 = entity.isSNG() ? 1 : 0;
        statement.bindLong(11, _tmp_4);
        final int _tmp_5 = entity.isI20M40() ? 1 : 0;
        statement.bindLong(12, _tmp_5);
        final int _tmp_6 = entity.getDropNGoStatus() ? 1 : 0;
        statement.bindLong(13, _tmp_6);
        final int _tmp_7 = entity.isEligibleForAnyLB() ? 1 : 0;
        statement.bindLong(14, _tmp_7);
        statement.bindLong(15, entity.getWinUpto());
        final int _tmp_8 = entity.isLockedBet() ? 1 : 0;
        statement.bindLong(16, _tmp_8);
        final int _tmp_9 = entity.isPseudoLockedBet() ? 1 : 0;
        statement.bindLong(17, _tmp_9);
        final int _tmp_10 = entity.isPanCheck() ? 1 : 0;
        statement.bindLong(18, _tmp_10);
        statement.bindString(19, entity.getGameCloseStatus());
        final int _tmp_11 = entity.isBeginner() ? 1 : 0;
        statement.bindLong(20, _tmp_11);
        final int _tmp_12 = entity.getHappyHoursStatus() ? 1 : 0;
        statement.bindLong(21, _tmp_12);
        final int _tmp_13 = entity.isDropAvailable() ? 1 : 0;
        statement.bindLong(22, _tmp_13);
        final int _tmp_14 = entity.isDoubleScore() ? 1 : 0;
        statement.bindLong(23, _tmp_14);
        statement.bindString(24, entity.getGameIP());
        statement.bindString(25, entity.getGamePort());
        statement.bindString(26, entity.getGameServerName());
        // iDrop and mDrop follow the same float-to-double path as bet and come back through
        // getFloat.
        statement.bindDouble(27, entity.getIDrop());
        statement.bindDouble(28, entity.getMDrop());
        statement.bindString(29, entity.getRakeCategory());
        statement.bindString(30, entity.getRakeValue());
        statement.bindLong(31, entity.getRunCount());
        statement.bindLong(32, entity.getRegCount());
        final int _tmp_15 = entity.getShouldValidateGroups() ? 1 : 0;
        statement.bindLong(33, _tmp_15);
        final int _tmp_16 = entity.getShouldHightlightJoker() ? 1 : 0;
        statement.bindLong(34, _tmp_16);
        final int _tmp_17 = entity.getShouldShowScore() ? 1 : 0;
        statement.bindLong(35, _tmp_17);
        statement.bindString(36, entity.getGameOpenAtTimeStamp());
        statement.bindString(37, entity.getCloseGameMsg());
        final int _tmp_18 = entity.isScheduledToNotify() ? 1 : 0;
        statement.bindLong(38, _tmp_18);
        final int _tmp_19 = entity.getMinScoreValidateEnabled() ? 1 : 0;
        statement.bindLong(39, _tmp_19);
        final int _tmp_20 = entity.getWrongShowValidateEnabled() ? 1 : 0;
        statement.bindLong(40, _tmp_20);
        final int _tmp_21 = entity.isPractice() ? 1 : 0;
        statement.bindLong(41, _tmp_21);
        // The allowed list becomes a single text value through Converters. getFilteredGames later
        // searches this text with LIKE patterns such as '%AL3%', so that filter finds a level only
        // if the encoded text carries it as AL followed by the number.
        final String _tmp_22 = __converters.encodeAceLevels(entity.getAllowedAceLevelList());
        statement.bindString(42, _tmp_22);
        // The visible list is encoded the same way. It is the column the AL-1 and AL-number tests
        // in getFilteredGames search.
        final String _tmp_23 = __converters.encodeAceLevels(entity.getVisibleAceLevelList());
        statement.bindString(43, _tmp_23);
        final int _tmp_24 = entity.isOwnJoker() ? 1 : 0;
        statement.bindLong(44, _tmp_24);
        final int _tmp_25 = entity.isInitialDropEnabled() ? 1 : 0;
        statement.bindLong(45, _tmp_25);
        final int _tmp_26 = entity.isMiddleDropEnabled() ? 1 : 0;
        statement.bindLong(46, _tmp_26);
        statement.bindString(47, entity.getMatchMakingURL());
        // referenceGameDefId is an int on the entity, bound as a long, and read back with getInt.
        statement.bindLong(48, entity.getReferenceGameDefId());
        statement.bindString(49, entity.getPublicServerIp());
      }
    };
    // Delete adapter. handle binds the entity's gid and runs the DELETE once per call.
    this.__deletionAdapterOfGameDef = new EntityDeletionOrUpdateAdapter<GameDef>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // Matches on gid only. If no row has that gid, the delete removes nothing and raises no
        // error.
        return "DELETE FROM `GameDef` WHERE `gid` = ?";
      }

      @Override
      public void bind(@NonNull final SupportSQLiteStatement statement, @NonNull final GameDef entity) {
        // The single placeholder is taken from the entity's gid.
        statement.bindLong(1, entity.getGid());
      }
    };
    // Shared statement with a fixed query and no parameters. deleteAll acquires it and releases
    // it.
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // No WHERE clause, so every row is removed. The lowercase table name here refers to the
        // same table as GameDef elsewhere, because SQLite table names are case-insensitive.
        final String _query = "DELETE FROM gameDef";
        return _query;
      }
    };
    // Shared statement for the partial update of one game, reused across calls because its SQL
    // text never varies.
    this.__preparedStmtOfUpdateGameDefSpecific = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // Each column gets two placeholders: the first is the NULL test and the second supplies
        // the new value, so passing null for a field keeps its stored value. Placeholders 1–12
        // follow gameCloseStatus, closeGameMsg, gameOpenAtTimeStamp, runCount, regCount,
        // gameStatus in pairs. Placeholder 13 is the gid in the WHERE clause.
        final String _query = "UPDATE GameDef SET gameCloseStatus = CASE WHEN ? IS NOT NULL THEN ? ELSE gameCloseStatus END, closeGameMsg = CASE WHEN ? IS NOT NULL THEN ? ELSE closeGameMsg END, gameOpenAtTimeStamp = CASE WHEN ? IS NOT NULL THEN ? ELSE gameOpenAtTimeStamp END,runCount = CASE WHEN ? IS NOT NULL THEN ? ELSE runCount END, regCount = CASE WHEN ? IS NOT NULL THEN ? ELSE regCount END, gameStatus = CASE WHEN ? IS NOT NULL THEN ? ELSE gameStatus END WHERE gid = ?";
        return _query;
      }
    };
  }

  /**
   * Deletes a single game inside its own transaction. If the adapter throws,
   * setTransactionSuccessful is skipped and endTransaction rolls the delete back.
   */
  @Override
  public void delete(final GameDef game) {
    // Room checks that this blocking call is not made from inside a suspending (coroutine)
    // transaction, where blocking DAO calls are not allowed. The same check appears before every
    // query and write in this class.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle returns the number of rows removed, but this method discards it, so callers cannot
      // tell whether the gid existed.
      __deletionAdapterOfGameDef.handle(game);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * The body lives in GameDefDao.DefaultImpls and receives this DAO as its first argument, so any
   * DAO calls it makes are made on this instance and its database.
   */
  @Override
  public void updateGameDefStatus(final int gid, final String closeState, final String closeMsg,
      final String openAtTS) {
    GameDefDao.DefaultImpls.updateGameDefStatus(this, gid, closeState, closeMsg, openAtTS);
  }

  /**
   * Passes true for dropNGoStatus and null for the other six flags, so only dropNGoStatus changes:
   * each row gets 1 when its gid is in gidList and 0 otherwise. Example: gidList [5, 7] sets rows
   * 5 and 7 to 1 and every other row to 0, while the other six columns take the ELSE branch of
   * their CASE and keep their values.
   */
  public void updateDropNGoGames(final List<Integer> gidList) {
    updateGameDefCommonBooleans(gidList, true, null, null, null, null, null, null);
  }

  /**
   * Forwarded to the default body in GameDefDao.DefaultImpls with this DAO as receiver. What it
   * writes is decided there, not in this class.
   */
  @Override
  public void setI20M40Status(final List<Integer> gidList) {
    GameDefDao.DefaultImpls.setI20M40Status(this, gidList);
  }

  /**
   * Empties the table in one transaction, using the shared compiled DELETE statement.
   */
  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    // Acquired before the transaction and released in the outer finally, so the shared statement
    // is handed back even when the delete or the transaction throws. While it is held, another
    // caller's acquire would have to compile a second copy.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    try {
      __db.beginTransaction();
      try {
        // executeUpdateDelete returns the number of rows removed, which is ignored here.
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  /**
   * Stores the whole list in one transaction, so either every element is written or, if any insert
   * throws, none of them is. An empty list begins and commits a transaction that writes nothing.
   */
  @Override
  public void insertGameDefList(final List<GameDef> games) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The adapter acquires its INSERT statement once and rebinds it for each element, so a long
      // list costs a single compile. A later element with the same key as an earlier one replaces
      // it because of OR REPLACE.
      __insertionAdapterOfGameDef.insert(games);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Varargs form of insertGameDefList with the same all-or-nothing transaction. Calling it with no
   * arguments inserts nothing.
   */
  @Override
  public void insertGameDefs(final GameDef... games) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfGameDef.insert(games);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Every filter argument except idList is optional: null turns its test off. idList must be
   * non-null because its size is read. Its gids bypass the beginner and ace-level tests but must
   * still pass the gameType, cash, joker, own-joker, player-count and allowed-ace tests.
   * sortColumn selects 'bet' or 'playerCount', and sortOrder selects ascending (also when null) or
   * 'DESC'.
   */
  @Override
  public List<GameDef> getFilteredGames(final String gameType, final Boolean isCashGame,
      final Boolean isBeginner, final Boolean isJoker, final Boolean isOwnJoker,
      final Integer playerCount, final List<Integer> idList, final Integer selectedAceLevel,
      final Integer selectedMaxAceLevel, final Boolean isHighlightMode, final String sortColumn,
      final String sortOrder) {
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // The SQL is built on every call because the length of the IN list depends on idList. The
    // fixed parts are literal text, and every caller value becomes a bound placeholder rather than
    // part of the SQL string.
    _stringBuilder.append("Select * From GameDef WHERE (");
    _stringBuilder.append("?");
    // '? IS NULL OR gameType IS ?' uses the same value twice: a null argument makes the first test
    // true and switches the filter off. Otherwise IS compares like = and also treats two NULLs as
    // equal.
    _stringBuilder.append(" IS NULL OR gameType IS ");
    _stringBuilder.append("?");
    _stringBuilder.append(") AND (");
    _stringBuilder.append("?");
    _stringBuilder.append(" IS NULL OR ");
    _stringBuilder.append("?");
    // Each boolean filter compares an integer 1/0 argument with the stored 1/0 column. Example:
    // isCashGame true binds 1 at indexes 3 and 4 and keeps only rows whose isCashGame is 1.
    _stringBuilder.append(" IS isCashGame) AND (");
    _stringBuilder.append("?");
    _stringBuilder.append(" IS NULL OR ");
    _stringBuilder.append("?");
    // isOwnJoker and isJoker use the same NULL-or-equal pattern at indexes 5–6 and 7–8, and
    // playerCount uses it at 9–10.
    _stringBuilder.append(" IS isOwnJoker) AND (");
    _stringBuilder.append("?");
    _stringBuilder.append(" IS NULL OR ");
    _stringBuilder.append("?");
    _stringBuilder.append(" IS isJoker) AND (");
    _stringBuilder.append("?");
    _stringBuilder.append(" IS NULL OR ");
    _stringBuilder.append("?");
    // Everything up to this point is joined with AND. From here the clause is (gid in idList) OR
    // (beginner test AND ace-level test), so listed gids skip the beginner and ace checks.
    _stringBuilder.append(" IS playerCount) AND ((gid in (");
    final int _inputSize = idList.size();
    // Adds one placeholder per idList element. An empty list produces 'gid in ()', which SQLite
    // accepts and treats as false, so only the beginner/ace branch can admit rows.
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")) OR ((");
    _stringBuilder.append("?");
    _stringBuilder.append(" IS NULL OR ");
    _stringBuilder.append("?");
    // Beginner test: every row passes when isBeginner is null or true (through the '? LIKE 1'
    // arm). When the argument is false, only rows whose isBeginner column is 0 pass.
    _stringBuilder.append(" LIKE 1 OR ");
    _stringBuilder.append("?");
    _stringBuilder.append(" IS isBeginner)AND ((");
    _stringBuilder.append("?");
    _stringBuilder.append(" IS NULL AND ");
    _stringBuilder.append("?");
    _stringBuilder.append(" IS NULL AND ");
    _stringBuilder.append("?");
    // First ace arm: every row passes when isBeginner, selectedAceLevel and isHighlightMode are
    // all null.
    _stringBuilder.append(" IS NULL)OR (");
    _stringBuilder.append("?");
    _stringBuilder.append(" IS NOT NULL AND((");
    _stringBuilder.append("?");
    // Second ace arm, for isBeginner false: a row passes when its visible list contains 'AL-1',
    // when selectedAceLevel is null, or when the list contains 'AL' followed by that level.
    _stringBuilder.append(" LIKE 0 AND (visibleAceLevelList LIKE '%AL-1%' OR (");
    _stringBuilder.append("?");
    _stringBuilder.append(" IS NULL OR visibleAceLevelList LIKE '%AL'||");
    _stringBuilder.append("?");
    _stringBuilder.append("||'%')))OR (");
    _stringBuilder.append("?");
    // The same arm for isBeginner true: the visible list must not contain 'AL-1', and when
    // selectedAceLevel is set it must also contain that level's AL token.
    _stringBuilder.append(" LIKE 1 AND visibleAceLevelList NOT LIKE '%AL-1%' AND (");
    _stringBuilder.append("?");
    _stringBuilder.append(" IS NULL OR visibleAceLevelList LIKE '%AL'||");
    _stringBuilder.append("?");
    _stringBuilder.append("||'%')))) OR (");
    _stringBuilder.append("?");
    // The third ace arm is ORed with the other two: a null selectedAceLevel, or a visible list
    // containing 'AL' plus selectedAceLevel, passes on its own whatever isBeginner is.
    _stringBuilder.append(" IS NULL OR visibleAceLevelList LIKE '%AL'||");
    _stringBuilder.append("?");
    // Example: isBeginner false, selectedAceLevel 2, isHighlightMode null, empty idList. The
    // beginner test keeps rows with isBeginner 0, and the ace test keeps those whose
    // visibleAceLevelList contains 'AL-1' or 'AL2'.
    _stringBuilder.append("||'%')))) AND (");
    _stringBuilder.append("?");
    // This test sits outside the gid OR group, so rows admitted through idList must pass it as
    // well.
    _stringBuilder.append(" IS NULL OR allowedAceLevelList LIKE '%AL'||");
    _stringBuilder.append("?");
    // Sorting uses four CASE keys because a column name and a direction cannot be bound as
    // parameters. Each key yields its column only for its own sortColumn/sortOrder pair and NULL
    // otherwise, and a key that is NULL on every row has no effect on the order.
    _stringBuilder.append("||'%') ORDER BY  CASE WHEN ");
    _stringBuilder.append("?");
    _stringBuilder.append(" = 'bet' AND (");
    _stringBuilder.append("?");
    _stringBuilder.append(" IS NULL OR ");
    _stringBuilder.append("?");
    // The ascending key also applies when sortOrder is null, so passing sortColumn 'bet' alone
    // sorts by bet from low to high. SQLite's LIKE ignores ASCII case, so 'asc' and 'desc' also
    // work, but sortColumn is compared with = and must match 'bet' or 'playerCount' exactly.
    _stringBuilder.append(" LIKE 'ASC') THEN bet END, CASE WHEN ");
    _stringBuilder.append("?");
    _stringBuilder.append(" = 'bet' AND ");
    _stringBuilder.append("?");
    _stringBuilder.append(" LIKE 'DESC' THEN bet END DESC, CASE WHEN ");
    _stringBuilder.append("?");
    _stringBuilder.append(" = 'playerCount' AND (");
    _stringBuilder.append("?");
    _stringBuilder.append(" IS NULL OR ");
    _stringBuilder.append("?");
    _stringBuilder.append(" LIKE 'ASC') THEN playerCount END, CASE WHEN ");
    _stringBuilder.append("?");
    _stringBuilder.append(" = 'playerCount' AND ");
    _stringBuilder.append("?");
    // If sortColumn is null or any other text, every key is NULL and the rows come back in
    // whatever order SQLite returns them.
    _stringBuilder.append(" LIKE 'DESC' THEN playerCount END DESC;");
    final String _sql = _stringBuilder.toString();
    // 37 fixed placeholders plus one per idList entry; for example an idList of 3 gives 40. This
    // count must equal the number of '?' appended above, or binding goes out of range.
    final int _argCount = 37 + _inputSize;
    // acquire takes a pooled RoomSQLiteQuery sized for _argCount. It goes back to the pool through
    // release in the finally block below.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // Indexes 1 and 2 both carry gameType: one for the IS NULL test and one for the comparison.
    if (gameType == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, gameType);
    }
    _argIndex = 2;
    if (gameType == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, gameType);
    }
    _argIndex = 3;
    // Each Boolean argument becomes Integer 1, 0 or null, so a null Boolean binds SQL NULL and
    // switches its filter off instead of matching 0.
    final Integer _tmp;
    if (isCashGame == null) {
      _tmp = null;
    } else {
      _tmp = isCashGame ? 1 : 0;
    }
    if (_tmp == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, _tmp);
    }
    _argIndex = 4;
    final Integer _tmp_1;
    if (isCashGame == null) {
      _tmp_1 = null;
    } else {
      _tmp_1 = isCashGame ? 1 : 0;
    }
    if (_tmp_1 == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, _tmp_1);
    }
    _argIndex = 5;
    final Integer _tmp_2;
    if (isOwnJoker == null) {
      _tmp_2 = null;
    } else {
      _tmp_2 = isOwnJoker ? 1 : 0;
    }
    if (_tmp_2 == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, _tmp_2);
    }
    _argIndex = 6;
    final Integer _tmp_3;
    if (isOwnJoker == null) {
      _tmp_3 = null;
    } else {
      _tmp_3 = isOwnJoker ? 1 : 0;
    }
    if (_tmp_3 == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, _tmp_3);
    }
    _argIndex = 7;
    final Integer _tmp_4;
    if (isJoker == null) {
      _tmp_4 = null;
    } else {
      _tmp_4 = isJoker ? 1 : 0;
    }
    if (_tmp_4 == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, _tmp_4);
    }
    _argIndex = 8;
    final Integer _tmp_5;
    if (isJoker == null) {
      _tmp_5 = null;
    } else {
      _tmp_5 = isJoker ? 1 : 0;
    }
    if (_tmp_5 == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, _tmp_5);
    }
    _argIndex = 9;
    // Indexes 9 and 10 carry playerCount for its null test and its comparison.
    if (playerCount == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, playerCount);
    }
    _argIndex = 10;
    if (playerCount == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, playerCount);
    }
    // idList fills indexes 11 through 10+n, and every index after it is shifted by n. Elements are
    // unboxed for bindLong, so a null element in the list throws a NullPointerException.
    _argIndex = 11;
    for (Integer _item : idList) {
      _statement.bindLong(_argIndex, _item);
      _argIndex++;
    }
    // Resets to the fixed position after the list, so the remaining indexes are written as 11+n
    // onward regardless of how the loop ended.
    _argIndex = 11 + _inputSize;
    final Integer _tmp_6;
    // Indexes 11+n to 13+n carry isBeginner into the three arms of the beginner test, and 14+n
    // carries it into the all-null check.
    if (isBeginner == null) {
      _tmp_6 = null;
    } else {
      _tmp_6 = isBeginner ? 1 : 0;
    }
    if (_tmp_6 == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, _tmp_6);
    }
    _argIndex = 12 + _inputSize;
    final Integer _tmp_7;
    if (isBeginner == null) {
      _tmp_7 = null;
    } else {
      _tmp_7 = isBeginner ? 1 : 0;
    }
    if (_tmp_7 == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, _tmp_7);
    }
    _argIndex = 13 + _inputSize;
    final Integer _tmp_8;
    if (isBeginner == null) {
      _tmp_8 = null;
    } else {
      _tmp_8 = isBeginner ? 1 : 0;
    }
    if (_tmp_8 == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, _tmp_8);
    }
    _argIndex = 14 + _inputSize;
    final Integer _tmp_9;
    if (isBeginner == null) {
      _tmp_9 = null;
    } else {
      _tmp_9 = isBeginner ? 1 : 0;
    }
    if (_tmp_9 == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, _tmp_9);
    }
    // 15+n is the selectedAceLevel part of the all-null check, and 16+n is the only use of
    // isHighlightMode, which affects nothing else in the query.
    _argIndex = 15 + _inputSize;
    if (selectedAceLevel == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, selectedAceLevel);
    }
    _argIndex = 16 + _inputSize;
    final Integer _tmp_10;
    if (isHighlightMode == null) {
      _tmp_10 = null;
    } else {
      _tmp_10 = isHighlightMode ? 1 : 0;
    }
    if (_tmp_10 == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, _tmp_10);
    }
    // 17+n and 18+n carry isBeginner into the not-null guard and the LIKE 0 arm. The LIKE 1 arm
    // takes it again at 21+n.
    _argIndex = 17 + _inputSize;
    final Integer _tmp_11;
    if (isBeginner == null) {
      _tmp_11 = null;
    } else {
      _tmp_11 = isBeginner ? 1 : 0;
    }
    if (_tmp_11 == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, _tmp_11);
    }
    _argIndex = 18 + _inputSize;
    final Integer _tmp_12;
    if (isBeginner == null) {
      _tmp_12 = null;
    } else {
      _tmp_12 = isBeginner ? 1 : 0;
    }
    if (_tmp_12 == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, _tmp_12);
    }
    // 19+n and 20+n are the null test and the AL number of the first visible-list match. 22+n/23+n
    // and 24+n/25+n do the same for the second and third matches.
    _argIndex = 19 + _inputSize;
    if (selectedAceLevel == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, selectedAceLevel);
    }
    _argIndex = 20 + _inputSize;
    if (selectedAceLevel == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, selectedAceLevel);
    }
    _argIndex = 21 + _inputSize;
    final Integer _tmp_13;
    if (isBeginner == null) {
      _tmp_13 = null;
    } else {
      _tmp_13 = isBeginner ? 1 : 0;
    }
    if (_tmp_13 == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, _tmp_13);
    }
    _argIndex = 22 + _inputSize;
    if (selectedAceLevel == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, selectedAceLevel);
    }
    _argIndex = 23 + _inputSize;
    if (selectedAceLevel == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, selectedAceLevel);
    }
    _argIndex = 24 + _inputSize;
    if (selectedAceLevel == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, selectedAceLevel);
    }
    _argIndex = 25 + _inputSize;
    if (selectedAceLevel == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, selectedAceLevel);
    }
    _argIndex = 26 + _inputSize;
    if (selectedMaxAceLevel == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, selectedMaxAceLevel);
    }
    _argIndex = 27 + _inputSize;
    if (selectedAceLevel == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, selectedAceLevel);
    }
    // 28+n to 37+n feed the ORDER BY keys in order: column, order, order for bet ascending; then
    // column, order for bet descending; then the same five for playerCount.
    _argIndex = 28 + _inputSize;
    if (sortColumn == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, sortColumn);
    }
    _argIndex = 29 + _inputSize;
    if (sortOrder == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, sortOrder);
    }
    _argIndex = 30 + _inputSize;
    if (sortOrder == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, sortOrder);
    }
    _argIndex = 31 + _inputSize;
    if (sortColumn == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, sortColumn);
    }
    _argIndex = 32 + _inputSize;
    if (sortOrder == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, sortOrder);
    }
    _argIndex = 33 + _inputSize;
    if (sortColumn == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, sortColumn);
    }
    _argIndex = 34 + _inputSize;
    if (sortOrder == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, sortOrder);
    }
    _argIndex = 35 + _inputSize;
    if (sortOrder == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, sortOrder);
    }
    _argIndex = 36 + _inputSize;
    if (sortColumn == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, sortColumn);
    }
    _argIndex = 37 + _inputSize;
    if (sortOrder == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, sortOrder);
    }
    __db.assertNotSuspendingTransaction();
    // DBUtil.query with maybeCopy false returns the cursor directly without copying it, and null
    // means no cancellation signal.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column indexes are looked up once by name before the loop. getColumnIndexOrThrow throws if
      // the result lacks one of the 49 names, so a schema missing a column fails before any row is
      // read.
      final int _cursorIndexOfGid = CursorUtil.getColumnIndexOrThrow(_cursor, "gid");
      final int _cursorIndexOfGameType = CursorUtil.getColumnIndexOrThrow(_cursor, "gameType");
      final int _cursorIndexOfSubGameType = CursorUtil.getColumnIndexOrThrow(_cursor, "subGameType");
      final int _cursorIndexOfPlayerCount = CursorUtil.getColumnIndexOrThrow(_cursor, "playerCount");
      final int _cursorIndexOfBet = CursorUtil.getColumnIndexOrThrow(_cursor, "bet");
      final int _cursorIndexOfIsCashGame = CursorUtil.getColumnIndexOrThrow(_cursor, "isCashGame");
      final int _cursorIndexOfGameStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "gameStatus");
      final int _cursorIndexOfIsJoker = CursorUtil.getColumnIndexOrThrow(_cursor, "isJoker");
      final int _cursorIndexOfIsRejoin = CursorUtil.getColumnIndexOrThrow(_cursor, "isRejoin");
      final int _cursorIndexOfIsTurbo = CursorUtil.getColumnIndexOrThrow(_cursor, "isTurbo");
      final int _cursorIndexOfIsSNG = CursorUtil.getColumnIndexOrThrow(_cursor, "isSNG");
      final int _cursorIndexOfIsI20M40 = CursorUtil.getColumnIndexOrThrow(_cursor, "isI20M40");
      final int _cursorIndexOfDropNGoStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "dropNGoStatus");
      final int _cursorIndexOfIsEligibleForAnyLB = CursorUtil.getColumnIndexOrThrow(_cursor, "isEligibleForAnyLB");
      final int _cursorIndexOfWinUpto = CursorUtil.getColumnIndexOrThrow(_cursor, "winUpto");
      final int _cursorIndexOfIsLockedBet = CursorUtil.getColumnIndexOrThrow(_cursor, "isLockedBet");
      final int _cursorIndexOfIsPseudoLockedBet = CursorUtil.getColumnIndexOrThrow(_cursor, "isPseudoLockedBet");
      final int _cursorIndexOfIsPanCheck = CursorUtil.getColumnIndexOrThrow(_cursor, "isPanCheck");
      final int _cursorIndexOfGameCloseStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "gameCloseStatus");
      final int _cursorIndexOfIsBeginner = CursorUtil.getColumnIndexOrThrow(_cursor, "isBeginner");
      final int _cursorIndexOfHappyHoursStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "happyHoursStatus");
      final int _cursorIndexOfIsDropAvailable = CursorUtil.getColumnIndexOrThrow(_cursor, "isDropAvailable");
      final int _cursorIndexOfIsDoubleScore = CursorUtil.getColumnIndexOrThrow(_cursor, "isDoubleScore");
      final int _cursorIndexOfGameIP = CursorUtil.getColumnIndexOrThrow(_cursor, "gameIP");
      final int _cursorIndexOfGamePort = CursorUtil.getColumnIndexOrThrow(_cursor, "gamePort");
      final int _cursorIndexOfGameServerName = CursorUtil.getColumnIndexOrThrow(_cursor, "gameServerName");
      final int _cursorIndexOfIDrop = CursorUtil.getColumnIndexOrThrow(_cursor, "iDrop");
      final int _cursorIndexOfMDrop = CursorUtil.getColumnIndexOrThrow(_cursor, "mDrop");
      final int _cursorIndexOfRakeCategory = CursorUtil.getColumnIndexOrThrow(_cursor, "rakeCategory");
      final int _cursorIndexOfRakeValue = CursorUtil.getColumnIndexOrThrow(_cursor, "rakeValue");
      final int _cursorIndexOfRunCount = CursorUtil.getColumnIndexOrThrow(_cursor, "runCount");
      final int _cursorIndexOfRegCount = CursorUtil.getColumnIndexOrThrow(_cursor, "regCount");
      final int _cursorIndexOfShouldValidateGroups = CursorUtil.getColumnIndexOrThrow(_cursor, "shouldValidateGroups");
      final int _cursorIndexOfShouldHightlightJoker = CursorUtil.getColumnIndexOrThrow(_cursor, "shouldHightlightJoker");
      final int _cursorIndexOfShouldShowScore = CursorUtil.getColumnIndexOrThrow(_cursor, "shouldShowScore");
      final int _cursorIndexOfGameOpenAtTimeStamp = CursorUtil.getColumnIndexOrThrow(_cursor, "gameOpenAtTimeStamp");
      final int _cursorIndexOfCloseGameMsg = CursorUtil.getColumnIndexOrThrow(_cursor, "closeGameMsg");
      final int _cursorIndexOfIsScheduledToNotify = CursorUtil.getColumnIndexOrThrow(_cursor, "isScheduledToNotify");
      final int _cursorIndexOfMinScoreValidateEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "minScoreValidateEnabled");
      final int _cursorIndexOfWrongShowValidateEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "wrongShowValidateEnabled");
      final int _cursorIndexOfIsPractice = CursorUtil.getColumnIndexOrThrow(_cursor, "isPractice");
      final int _cursorIndexOfAllowedAceLevelList = CursorUtil.getColumnIndexOrThrow(_cursor, "allowedAceLevelList");
      final int _cursorIndexOfVisibleAceLevelList = CursorUtil.getColumnIndexOrThrow(_cursor, "visibleAceLevelList");
      final int _cursorIndexOfIsOwnJoker = CursorUtil.getColumnIndexOrThrow(_cursor, "isOwnJoker");
      final int _cursorIndexOfIsInitialDropEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "isInitialDropEnabled");
      final int _cursorIndexOfIsMiddleDropEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "isMiddleDropEnabled");
      final int _cursorIndexOfMatchMakingURL = CursorUtil.getColumnIndexOrThrow(_cursor, "matchMakingURL");
      final int _cursorIndexOfReferenceGameDefId = CursorUtil.getColumnIndexOrThrow(_cursor, "referenceGameDefId");
      final int _cursorIndexOfPublicServerIp = CursorUtil.getColumnIndexOrThrow(_cursor, "publicServerIp");
      // The list capacity is taken from the cursor's row count so the list does not have to grow
      // while it fills.
      final List<GameDef> _result = new ArrayList<GameDef>(_cursor.getCount());
      // moveToNext starts before the first row, so an empty result skips the loop and returns an
      // empty list, never null.
      while (_cursor.moveToNext()) {
        final GameDef _item_1;
        final int _tmpGid;
        _tmpGid = _cursor.getInt(_cursorIndexOfGid);
        final String _tmpGameType;
        _tmpGameType = _cursor.getString(_cursorIndexOfGameType);
        final String _tmpSubGameType;
        _tmpSubGameType = _cursor.getString(_cursorIndexOfSubGameType);
        final int _tmpPlayerCount;
        _tmpPlayerCount = _cursor.getInt(_cursorIndexOfPlayerCount);
        final float _tmpBet;
        // bet is read as a float, matching the float field on GameDef.
        _tmpBet = _cursor.getFloat(_cursorIndexOfBet);
        final boolean _tmpIsCashGame;
        final int _tmp_14;
        _tmp_14 = _cursor.getInt(_cursorIndexOfIsCashGame);
        // Flags are read as int and turned into boolean with != 0, the reverse of the 1/0 binding
        // in the insertion adapter.
        _tmpIsCashGame = _tmp_14 != 0;
        final int _tmpGameStatus;
        _tmpGameStatus = _cursor.getInt(_cursorIndexOfGameStatus);
        final boolean _tmpIsJoker;
        final int _tmp_15;
        _tmp_15 = _cursor.getInt(_cursorIndexOfIsJoker);
        _tmpIsJoker = _tmp_15 != 0;
        final boolean _tmpIsRejoin;
        final int _tmp_16;
        _tmp_16 = _cursor.getInt(_cursorIndexOfIsRejoin);
        _tmpIsRejoin = _tmp_16 != 0;
        final boolean _tmpIsTurbo;
        final int _tmp_17;
        _tmp_17 = _cursor.getInt(_cursorIndexOfIsTurbo);
        _tmpIsTurbo = _tmp_17 != 0;
        final boolean _tmpIsSNG;
        final int _tmp_18;
        _tmp_18 = _cursor.getInt(_cursorIndexOfIsSNG);
        _tmpIsSNG = _tmp_18 != 0;
        final boolean _tmpIsI20M40;
        final int _tmp_19;
        _tmp_19 = _cursor.getInt(_cursorIndexOfIsI20M40);
        _tmpIsI20M40 = _tmp_19 != 0;
        final boolean _tmpDropNGoStatus;
        final int _tmp_20;
        _tmp_20 = _cursor.getInt(_cursorIndexOfDropNGoStatus);
        _tmpDropNGoStatus = _tmp_20 != 0;
        final boolean _tmpIsEligibleForAnyLB;
        final int _tmp_21;
        _tmp_21 = _cursor.getInt(_cursorIndexOfIsEligibleForAnyLB);
        _tmpIsEligibleForAnyLB = _tmp_21 != 0;
        final int _tmpWinUpto;
        _tmpWinUpto = _cursor.getInt(_cursorIndexOfWinUpto);
        final boolean _tmpIsLockedBet;
        final int _tmp_22;
        _tmp_22 = _cursor.getInt(_cursorIndexOfIsLockedBet);
        _tmpIsLockedBet = _tmp_22 != 0;
        final boolean _tmpIsPseudoLockedBet;
        final int _tmp_23;
        _tmp_23 = _cursor.getInt(_cursorIndexOfIsPseudoLockedBet);
        _tmpIsPseudoLockedBet = _tmp_23 != 0;
        final boolean _tmpIsPanCheck;
        final int _tmp_24;
        _tmp_24 = _cursor.getInt(_cursorIndexOfIsPanCheck);
        _tmpIsPanCheck = _tmp_24 != 0;
        final String _tmpGameCloseStatus;
        _tmpGameCloseStatus = _cursor.getString(_cursorIndexOfGameCloseStatus);
        final boolean _tmpIsBeginner;
        final int _tmp_25;
        _tmp_25 = _cursor.getInt(_cursorIndexOfIsBeginner);
        _tmpIsBeginner = _tmp_25 != 0;
        final boolean _tmpHappyHoursStatus;
        final int _tmp_26;
        _tmp_26 = _cursor.getInt(_cursorIndexOfHappyHoursStatus);
        _tmpHappyHoursStatus = _tmp_26 != 0;
        final boolean _tmpIsDropAvailable;
        final int _tmp_27;
        _tmp_27 = _cursor.getInt(_cursorIndexOfIsDropAvailable);
        _tmpIsDropAvailable = _tmp_27 != 0;
        final boolean _tmpIsDoubleScore;
        final int _tmp_28;
        _tmp_28 = _cursor.getInt(_cursorIndexOfIsDoubleScore);
        _tmpIsDoubleScore = _tmp_28 != 0;
        final String _tmpGameIP;
        _tmpGameIP = _cursor.getString(_cursorIndexOfGameIP);
        final String _tmpGamePort;
        _tmpGamePort = _cursor.getString(_cursorIndexOfGamePort);
        final String _tmpGameServerName;
        _tmpGameServerName = _cursor.getString(_cursorIndexOfGameServerName);
        final float _tmpIDrop;
        _tmpIDrop = _cursor.getFloat(_cursorIndexOfIDrop);
        final float _tmpMDrop;
        _tmpMDrop = _cursor.getFloat(_cursorIndexOfMDrop);
        final String _tmpRakeCategory;
        _tmpRakeCategory = _cursor.getString(_cursorIndexOfRakeCategory);
        final String _tmpRakeValue;
        _tmpRakeValue = _cursor.getString(_cursorIndexOfRakeValue);
        final int _tmpRunCount;
        _tmpRunCount = _cursor.getInt(_cursorIndexOfRunCount);
        final int _tmpRegCount;
        _tmpRegCount = _cursor.getInt(_cursorIndexOfRegCount);
        final boolean _tmpShouldValidateGroups;
        final int _tmp_29;
        _tmp_29 = _cursor.getInt(_cursorIndexOfShouldValidateGroups);
        _tmpShouldValidateGroups = _tmp_29 != 0;
        final boolean _tmpShouldHightlightJoker;
        final int _tmp_30;
        _tmp_30 = _cursor.getInt(_cursorIndexOfShouldHightlightJoker);
        _tmpShouldHightlightJoker = _tmp_30 != 0;
        final boolean _tmpShouldShowScore;
        final int _tmp_31;
        _tmp_31 = _cursor.getInt(_cursorIndexOfShouldShowScore);
        _tmpShouldShowScore = _tmp_31 != 0;
        final String _tmpGameOpenAtTimeStamp;
        _tmpGameOpenAtTimeStamp = _cursor.getString(_cursorIndexOfGameOpenAtTimeStamp);
        final String _tmpCloseGameMsg;
        _tmpCloseGameMsg = _cursor.getString(_cursorIndexOfCloseGameMsg);
        final boolean _tmpIsScheduledToNotify;
        final int _tmp_32;
        _tmp_32 = _cursor.getInt(_cursorIndexOfIsScheduledToNotify);
        _tmpIsScheduledToNotify = _tmp_32 != 0;
        final boolean _tmpMinScoreValidateEnabled;
        final int _tmp_33;
        _tmp_33 = _cursor.getInt(_cursorIndexOfMinScoreValidateEnabled);
        _tmpMinScoreValidateEnabled = _tmp_33 != 0;
        final boolean _tmpWrongShowValidateEnabled;
        final int _tmp_34;
        _tmp_34 = _cursor.getInt(_cursorIndexOfWrongShowValidateEnabled);
        _tmpWrongShowValidateEnabled = _tmp_34 != 0;
        final boolean _tmpIsPractice;
        final int _tmp_35;
        _tmp_35 = _cursor.getInt(_cursorIndexOfIsPractice);
        _tmpIsPractice = _tmp_35 != 0;
        final List<Integer> _tmpAllowedAceLevelList;
        final String _tmp_36;
        _tmp_36 = _cursor.getString(_cursorIndexOfAllowedAceLevelList);
        // The stored text is turned back into a List<Integer> by the same Converters instance that
        // encoded it on insert.
        _tmpAllowedAceLevelList = __converters.decodeAceLevels(_tmp_36);
        final List<Integer> _tmpVisibleAceLevelList;
        final String _tmp_37;
        _tmp_37 = _cursor.getString(_cursorIndexOfVisibleAceLevelList);
        _tmpVisibleAceLevelList = __converters.decodeAceLevels(_tmp_37);
        final boolean _tmpIsOwnJoker;
        final int _tmp_38;
        _tmp_38 = _cursor.getInt(_cursorIndexOfIsOwnJoker);
        _tmpIsOwnJoker = _tmp_38 != 0;
        final boolean _tmpIsInitialDropEnabled;
        final int _tmp_39;
        _tmp_39 = _cursor.getInt(_cursorIndexOfIsInitialDropEnabled);
        _tmpIsInitialDropEnabled = _tmp_39 != 0;
        final boolean _tmpIsMiddleDropEnabled;
        final int _tmp_40;
        _tmp_40 = _cursor.getInt(_cursorIndexOfIsMiddleDropEnabled);
        _tmpIsMiddleDropEnabled = _tmp_40 != 0;
        final String _tmpMatchMakingURL;
        _tmpMatchMakingURL = _cursor.getString(_cursorIndexOfMatchMakingURL);
        final int _tmpReferenceGameDefId;
        _tmpReferenceGameDefId = _cursor.getInt(_cursorIndexOfReferenceGameDefId);
        final String _tmpPublicServerIp;
        _tmpPublicServerIp = _cursor.getString(_cursorIndexOfPublicServerIp);
        // Constructor arguments follow the column order of the INSERT. A new column in GameDef
        // needs matching changes here, in the five other row readers and in the insertion adapter.
        _item_1 = new GameDef(_tmpGid,_tmpGameType,_tmpSubGameType,_tmpPlayerCount,_tmpBet,_tmpIsCashGame,_tmpGameStatus,_tmpIsJoker,_tmpIsRejoin,_tmpIsTurbo,_tmpIsSNG,_tmpIsI20M40,_tmpDropNGoStatus,_tmpIsEligibleForAnyLB,_tmpWinUpto,_tmpIsLockedBet,_tmpIsPseudoLockedBet,_tmpIsPanCheck,_tmpGameCloseStatus,_tmpIsBeginner,_tmpHappyHoursStatus,_tmpIsDropAvailable,_tmpIsDoubleScore,_tmpGameIP,_tmpGamePort,_tmpGameServerName,_tmpIDrop,_tmpMDrop,_tmpRakeCategory,_tmpRakeValue,_tmpRunCount,_tmpRegCount,_tmpShouldValidateGroups,_tmpShouldHightlightJoker,_tmpShouldShowScore,_tmpGameOpenAtTimeStamp,_tmpCloseGameMsg,_tmpIsScheduledToNotify,_tmpMinScoreValidateEnabled,_tmpWrongShowValidateEnabled,_tmpIsPractice,_tmpAllowedAceLevelList,_tmpVisibleAceLevelList,_tmpIsOwnJoker,_tmpIsInitialDropEnabled,_tmpIsMiddleDropEnabled,_tmpMatchMakingURL,_tmpReferenceGameDefId,_tmpPublicServerIp);
        _result.add(_item_1);
      }
      return _result;
    } finally {
      // The cursor is closed and the query released even if building a GameDef throws. release
      // returns the RoomSQLiteQuery to its shared pool for reuse.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Forwarded to GameDefDao.DefaultImpls with this DAO as receiver. Any writes it performs run on
   * this instance and its database.
   */
  @Override
  public void setHappyHoursStatus(final List<Integer> gidList) {
    GameDefDao.DefaultImpls.setHappyHoursStatus(this, gidList);
  }

  /**
   * Returns the first row for a gid, or null when there is none, so callers must handle a missing
   * game.
   */
  @Override
  public GameDef getGameById(final int gid) {
    // 'gid IS ?' behaves like = for a non-null int. ORDER BY bet matters only if several rows
    // share the gid; then the one with the lowest bet is returned, because only the first row is
    // read.
    final String _sql = "SELECT * FROM gameDef WHERE gid IS ? Order by bet ASC";
    // One placeholder, for the gid.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, gid);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfGid = CursorUtil.getColumnIndexOrThrow(_cursor, "gid");
      final int _cursorIndexOfGameType = CursorUtil.getColumnIndexOrThrow(_cursor, "gameType");
      final int _cursorIndexOfSubGameType = CursorUtil.getColumnIndexOrThrow(_cursor, "subGameType");
      final int _cursorIndexOfPlayerCount = CursorUtil.getColumnIndexOrThrow(_cursor, "playerCount");
      final int _cursorIndexOfBet = CursorUtil.getColumnIndexOrThrow(_cursor, "bet");
      final int _cursorIndexOfIsCashGame = CursorUtil.getColumnIndexOrThrow(_cursor, "isCashGame");
      final int _cursorIndexOfGameStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "gameStatus");
      final int _cursorIndexOfIsJoker = CursorUtil.getColumnIndexOrThrow(_cursor, "isJoker");
      final int _cursorIndexOfIsRejoin = CursorUtil.getColumnIndexOrThrow(_cursor, "isRejoin");
      final int _cursorIndexOfIsTurbo = CursorUtil.getColumnIndexOrThrow(_cursor, "isTurbo");
      final int _cursorIndexOfIsSNG = CursorUtil.getColumnIndexOrThrow(_cursor, "isSNG");
      final int _cursorIndexOfIsI20M40 = CursorUtil.getColumnIndexOrThrow(_cursor, "isI20M40");
      final int _cursorIndexOfDropNGoStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "dropNGoStatus");
      final int _cursorIndexOfIsEligibleForAnyLB = CursorUtil.getColumnIndexOrThrow(_cursor, "isEligibleForAnyLB");
      final int _cursorIndexOfWinUpto = CursorUtil.getColumnIndexOrThrow(_cursor, "winUpto");
      final int _cursorIndexOfIsLockedBet = CursorUtil.getColumnIndexOrThrow(_cursor, "isLockedBet");
      final int _cursorIndexOfIsPseudoLockedBet = CursorUtil.getColumnIndexOrThrow(_cursor, "isPseudoLockedBet");
      final int _cursorIndexOfIsPanCheck = CursorUtil.getColumnIndexOrThrow(_cursor, "isPanCheck");
      final int _cursorIndexOfGameCloseStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "gameCloseStatus");
      final int _cursorIndexOfIsBeginner = CursorUtil.getColumnIndexOrThrow(_cursor, "isBeginner");
      final int _cursorIndexOfHappyHoursStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "happyHoursStatus");
      final int _cursorIndexOfIsDropAvailable = CursorUtil.getColumnIndexOrThrow(_cursor, "isDropAvailable");
      final int _cursorIndexOfIsDoubleScore = CursorUtil.getColumnIndexOrThrow(_cursor, "isDoubleScore");
      final int _cursorIndexOfGameIP = CursorUtil.getColumnIndexOrThrow(_cursor, "gameIP");
      final int _cursorIndexOfGamePort = CursorUtil.getColumnIndexOrThrow(_cursor, "gamePort");
      final int _cursorIndexOfGameServerName = CursorUtil.getColumnIndexOrThrow(_cursor, "gameServerName");
      final int _cursorIndexOfIDrop = CursorUtil.getColumnIndexOrThrow(_cursor, "iDrop");
      final int _cursorIndexOfMDrop = CursorUtil.getColumnIndexOrThrow(_cursor, "mDrop");
      final int _cursorIndexOfRakeCategory = CursorUtil.getColumnIndexOrThrow(_cursor, "rakeCategory");
      final int _cursorIndexOfRakeValue = CursorUtil.getColumnIndexOrThrow(_cursor, "rakeValue");
      final int _cursorIndexOfRunCount = CursorUtil.getColumnIndexOrThrow(_cursor, "runCount");
      final int _cursorIndexOfRegCount = CursorUtil.getColumnIndexOrThrow(_cursor, "regCount");
      final int _cursorIndexOfShouldValidateGroups = CursorUtil.getColumnIndexOrThrow(_cursor, "shouldValidateGroups");
      final int _cursorIndexOfShouldHightlightJoker = CursorUtil.getColumnIndexOrThrow(_cursor, "shouldHightlightJoker");
      final int _cursorIndexOfShouldShowScore = CursorUtil.getColumnIndexOrThrow(_cursor, "shouldShowScore");
      final int _cursorIndexOfGameOpenAtTimeStamp = CursorUtil.getColumnIndexOrThrow(_cursor, "gameOpenAtTimeStamp");
      final int _cursorIndexOfCloseGameMsg = CursorUtil.getColumnIndexOrThrow(_cursor, "closeGameMsg");
      final int _cursorIndexOfIsScheduledToNotify = CursorUtil.getColumnIndexOrThrow(_cursor, "isScheduledToNotify");
      final int _cursorIndexOfMinScoreValidateEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "minScoreValidateEnabled");
      final int _cursorIndexOfWrongShowValidateEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "wrongShowValidateEnabled");
      final int _cursorIndexOfIsPractice = CursorUtil.getColumnIndexOrThrow(_cursor, "isPractice");
      final int _cursorIndexOfAllowedAceLevelList = CursorUtil.getColumnIndexOrThrow(_cursor, "allowedAceLevelList");
      final int _cursorIndexOfVisibleAceLevelList = CursorUtil.getColumnIndexOrThrow(_cursor, "visibleAceLevelList");
      final int _cursorIndexOfIsOwnJoker = CursorUtil.getColumnIndexOrThrow(_cursor, "isOwnJoker");
      final int _cursorIndexOfIsInitialDropEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "isInitialDropEnabled");
      final int _cursorIndexOfIsMiddleDropEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "isMiddleDropEnabled");
      final int _cursorIndexOfMatchMakingURL = CursorUtil.getColumnIndexOrThrow(_cursor, "matchMakingURL");
      final int _cursorIndexOfReferenceGameDefId = CursorUtil.getColumnIndexOrThrow(_cursor, "referenceGameDefId");
      final int _cursorIndexOfPublicServerIp = CursorUtil.getColumnIndexOrThrow(_cursor, "publicServerIp");
      final GameDef _result;
      // moveToFirst reads at most one row. If there is no match, the else branch sets the result
      // to null.
      if (_cursor.moveToFirst()) {
        final int _tmpGid;
        _tmpGid = _cursor.getInt(_cursorIndexOfGid);
        final String _tmpGameType;
        _tmpGameType = _cursor.getString(_cursorIndexOfGameType);
        final String _tmpSubGameType;
        _tmpSubGameType = _cursor.getString(_cursorIndexOfSubGameType);
        final int _tmpPlayerCount;
        _tmpPlayerCount = _cursor.getInt(_cursorIndexOfPlayerCount);
        final float _tmpBet;
        _tmpBet = _cursor.getFloat(_cursorIndexOfBet);
        final boolean _tmpIsCashGame;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsCashGame);
        _tmpIsCashGame = _tmp != 0;
        final int _tmpGameStatus;
        _tmpGameStatus = _cursor.getInt(_cursorIndexOfGameStatus);
        final boolean _tmpIsJoker;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfIsJoker);
        _tmpIsJoker = _tmp_1 != 0;
        final boolean _tmpIsRejoin;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfIsRejoin);
        _tmpIsRejoin = _tmp_2 != 0;
        final boolean _tmpIsTurbo;
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfIsTurbo);
        _tmpIsTurbo = _tmp_3 != 0;
        final boolean _tmpIsSNG;
        final int _tmp_4;
        _tmp_4 = _cursor.getInt(_cursorIndexOfIsSNG);
        _tmpIsSNG = _tmp_4 != 0;
        final boolean _tmpIsI20M40;
        final int _tmp_5;
        _tmp_5 = _cursor.getInt(_cursorIndexOfIsI20M40);
        _tmpIsI20M40 = _tmp_5 != 0;
        final boolean _tmpDropNGoStatus;
        final int _tmp_6;
        _tmp_6 = _cursor.getInt(_cursorIndexOfDropNGoStatus);
        _tmpDropNGoStatus = _tmp_6 != 0;
        final boolean _tmpIsEligibleForAnyLB;
        final int _tmp_7;
        _tmp_7 = _cursor.getInt(_cursorIndexOfIsEligibleForAnyLB);
        _tmpIsEligibleForAnyLB = _tmp_7 != 0;
        final int _tmpWinUpto;
        _tmpWinUpto = _cursor.getInt(_cursorIndexOfWinUpto);
        final boolean _tmpIsLockedBet;
        final int _tmp_8;
        _tmp_8 = _cursor.getInt(_cursorIndexOfIsLockedBet);
        _tmpIsLockedBet = _tmp_8 != 0;
        final boolean _tmpIsPseudoLockedBet;
        final int _tmp_9;
        _tmp_9 = _cursor.getInt(_cursorIndexOfIsPseudoLockedBet);
        _tmpIsPseudoLockedBet = _tmp_9 != 0;
        final boolean _tmpIsPanCheck;
        final int _tmp_10;
        _tmp_10 = _cursor.getInt(_cursorIndexOfIsPanCheck);
        _tmpIsPanCheck = _tmp_10 != 0;
        final String _tmpGameCloseStatus;
        _tmpGameCloseStatus = _cursor.getString(_cursorIndexOfGameCloseStatus);
        final boolean _tmpIsBeginner;
        final int _tmp_11;
        _tmp_11 = _cursor.getInt(_cursorIndexOfIsBeginner);
        _tmpIsBeginner = _tmp_11 != 0;
        final boolean _tmpHappyHoursStatus;
        final int _tmp_12;
        _tmp_12 = _cursor.getInt(_cursorIndexOfHappyHoursStatus);
        _tmpHappyHoursStatus = _tmp_12 != 0;
        final boolean _tmpIsDropAvailable;
        final int _tmp_13;
        _tmp_13 = _cursor.getInt(_cursorIndexOfIsDropAvailable);
        _tmpIsDropAvailable = _tmp_13 != 0;
        final boolean _tmpIsDoubleScore;
        final int _tmp_14;
        _tmp_14 = _cursor.getInt(_cursorIndexOfIsDoubleScore);
        _tmpIsDoubleScore = _tmp_14 != 0;
        final String _tmpGameIP;
        _tmpGameIP = _cursor.getString(_cursorIndexOfGameIP);
        final String _tmpGamePort;
        _tmpGamePort = _cursor.getString(_cursorIndexOfGamePort);
        final String _tmpGameServerName;
        _tmpGameServerName = _cursor.getString(_cursorIndexOfGameServerName);
        final float _tmpIDrop;
        _tmpIDrop = _cursor.getFloat(_cursorIndexOfIDrop);
        final float _tmpMDrop;
        _tmpMDrop = _cursor.getFloat(_cursorIndexOfMDrop);
        final String _tmpRakeCategory;
        _tmpRakeCategory = _cursor.getString(_cursorIndexOfRakeCategory);
        final String _tmpRakeValue;
        _tmpRakeValue = _cursor.getString(_cursorIndexOfRakeValue);
        final int _tmpRunCount;
        _tmpRunCount = _cursor.getInt(_cursorIndexOfRunCount);
        final int _tmpRegCount;
        _tmpRegCount = _cursor.getInt(_cursorIndexOfRegCount);
        final boolean _tmpShouldValidateGroups;
        final int _tmp_15;
        _tmp_15 = _cursor.getInt(_cursorIndexOfShouldValidateGroups);
        _tmpShouldValidateGroups = _tmp_15 != 0;
        final boolean _tmpShouldHightlightJoker;
        final int _tmp_16;
        _tmp_16 = _cursor.getInt(_cursorIndexOfShouldHightlightJoker);
        _tmpShouldHightlightJoker = _tmp_16 != 0;
        final boolean _tmpShouldShowScore;
        final int _tmp_17;
        _tmp_17 = _cursor.getInt(_cursorIndexOfShouldShowScore);
        _tmpShouldShowScore = _tmp_17 != 0;
        final String _tmpGameOpenAtTimeStamp;
        _tmpGameOpenAtTimeStamp = _cursor.getString(_cursorIndexOfGameOpenAtTimeStamp);
        final String _tmpCloseGameMsg;
        _tmpCloseGameMsg = _cursor.getString(_cursorIndexOfCloseGameMsg);
        final boolean _tmpIsScheduledToNotify;
        final int _tmp_18;
        _tmp_18 = _cursor.getInt(_cursorIndexOfIsScheduledToNotify);
        _tmpIsScheduledToNotify = _tmp_18 != 0;
        final boolean _tmpMinScoreValidateEnabled;
        final int _tmp_19;
        _tmp_19 = _cursor.getInt(_cursorIndexOfMinScoreValidateEnabled);
        _tmpMinScoreValidateEnabled = _tmp_19 != 0;
        final boolean _tmpWrongShowValidateEnabled;
        final int _tmp_20;
        _tmp_20 = _cursor.getInt(_cursorIndexOfWrongShowValidateEnabled);
        _tmpWrongShowValidateEnabled = _tmp_20 != 0;
        final boolean _tmpIsPractice;
        final int _tmp_21;
        _tmp_21 = _cursor.getInt(_cursorIndexOfIsPractice);
        _tmpIsPractice = _tmp_21 != 0;
        final List<Integer> _tmpAllowedAceLevelList;
        final String _tmp_22;
        _tmp_22 = _cursor.getString(_cursorIndexOfAllowedAceLevelList);
        _tmpAllowedAceLevelList = __converters.decodeAceLevels(_tmp_22);
        final List<Integer> _tmpVisibleAceLevelList;
        final String _tmp_23;
        _tmp_23 = _cursor.getString(_cursorIndexOfVisibleAceLevelList);
        _tmpVisibleAceLevelList = __converters.decodeAceLevels(_tmp_23);
        final boolean _tmpIsOwnJoker;
        final int _tmp_24;
        _tmp_24 = _cursor.getInt(_cursorIndexOfIsOwnJoker);
        _tmpIsOwnJoker = _tmp_24 != 0;
        final boolean _tmpIsInitialDropEnabled;
        final int _tmp_25;
        _tmp_25 = _cursor.getInt(_cursorIndexOfIsInitialDropEnabled);
        _tmpIsInitialDropEnabled = _tmp_25 != 0;
        final boolean _tmpIsMiddleDropEnabled;
        final int _tmp_26;
        _tmp_26 = _cursor.getInt(_cursorIndexOfIsMiddleDropEnabled);
        _tmpIsMiddleDropEnabled = _tmp_26 != 0;
        final String _tmpMatchMakingURL;
        _tmpMatchMakingURL = _cursor.getString(_cursorIndexOfMatchMakingURL);
        final int _tmpReferenceGameDefId;
        _tmpReferenceGameDefId = _cursor.getInt(_cursorIndexOfReferenceGameDefId);
        final String _tmpPublicServerIp;
        _tmpPublicServerIp = _cursor.getString(_cursorIndexOfPublicServerIp);
        _result = new GameDef(_tmpGid,_tmpGameType,_tmpSubGameType,_tmpPlayerCount,_tmpBet,_tmpIsCashGame,_tmpGameStatus,_tmpIsJoker,_tmpIsRejoin,_tmpIsTurbo,_tmpIsSNG,_tmpIsI20M40,_tmpDropNGoStatus,_tmpIsEligibleForAnyLB,_tmpWinUpto,_tmpIsLockedBet,_tmpIsPseudoLockedBet,_tmpIsPanCheck,_tmpGameCloseStatus,_tmpIsBeginner,_tmpHappyHoursStatus,_tmpIsDropAvailable,_tmpIsDoubleScore,_tmpGameIP,_tmpGamePort,_tmpGameServerName,_tmpIDrop,_tmpMDrop,_tmpRakeCategory,_tmpRakeValue,_tmpRunCount,_tmpRegCount,_tmpShouldValidateGroups,_tmpShouldHightlightJoker,_tmpShouldShowScore,_tmpGameOpenAtTimeStamp,_tmpCloseGameMsg,_tmpIsScheduledToNotify,_tmpMinScoreValidateEnabled,_tmpWrongShowValidateEnabled,_tmpIsPractice,_tmpAllowedAceLevelList,_tmpVisibleAceLevelList,_tmpIsOwnJoker,_tmpIsInitialDropEnabled,_tmpIsMiddleDropEnabled,_tmpMatchMakingURL,_tmpReferenceGameDefId,_tmpPublicServerIp);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // The cursor is closed and the query returned to the pool on both the found and not-found
      // paths.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns the rows whose isPractice is 1 and whose isCashGame is 0, that is, practice games that
   * are not cash games.
   */
  @Override
  public List<GameDef> getPracticeCashGames() {
    // There is no ORDER BY, so the order of the returned rows is not fixed, unlike getCashGames
    // and getGamesByIds, which sort by bet.
    final String _sql = "Select * from GameDef where isPractice is '1' and isCashGame is '0'";
    // Zero arguments, because the query has no placeholders.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfGid = CursorUtil.getColumnIndexOrThrow(_cursor, "gid");
      final int _cursorIndexOfGameType = CursorUtil.getColumnIndexOrThrow(_cursor, "gameType");
      final int _cursorIndexOfSubGameType = CursorUtil.getColumnIndexOrThrow(_cursor, "subGameType");
      final int _cursorIndexOfPlayerCount = CursorUtil.getColumnIndexOrThrow(_cursor, "playerCount");
      final int _cursorIndexOfBet = CursorUtil.getColumnIndexOrThrow(_cursor, "bet");
      final int _cursorIndexOfIsCashGame = CursorUtil.getColumnIndexOrThrow(_cursor, "isCashGame");
      final int _cursorIndexOfGameStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "gameStatus");
      final int _cursorIndexOfIsJoker = CursorUtil.getColumnIndexOrThrow(_cursor, "isJoker");
      final int _cursorIndexOfIsRejoin = CursorUtil.getColumnIndexOrThrow(_cursor, "isRejoin");
      final int _cursorIndexOfIsTurbo = CursorUtil.getColumnIndexOrThrow(_cursor, "isTurbo");
      final int _cursorIndexOfIsSNG = CursorUtil.getColumnIndexOrThrow(_cursor, "isSNG");
      final int _cursorIndexOfIsI20M40 = CursorUtil.getColumnIndexOrThrow(_cursor, "isI20M40");
      final int _cursorIndexOfDropNGoStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "dropNGoStatus");
      final int _cursorIndexOfIsEligibleForAnyLB = CursorUtil.getColumnIndexOrThrow(_cursor, "isEligibleForAnyLB");
      final int _cursorIndexOfWinUpto = CursorUtil.getColumnIndexOrThrow(_cursor, "winUpto");
      final int _cursorIndexOfIsLockedBet = CursorUtil.getColumnIndexOrThrow(_cursor, "isLockedBet");
      final int _cursorIndexOfIsPseudoLockedBet = CursorUtil.getColumnIndexOrThrow(_cursor, "isPseudoLockedBet");
      final int _cursorIndexOfIsPanCheck = CursorUtil.getColumnIndexOrThrow(_cursor, "isPanCheck");
      final int _cursorIndexOfGameCloseStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "gameCloseStatus");
      final int _cursorIndexOfIsBeginner = CursorUtil.getColumnIndexOrThrow(_cursor, "isBeginner");
      final int _cursorIndexOfHappyHoursStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "happyHoursStatus");
      final int _cursorIndexOfIsDropAvailable = CursorUtil.getColumnIndexOrThrow(_cursor, "isDropAvailable");
      final int _cursorIndexOfIsDoubleScore = CursorUtil.getColumnIndexOrThrow(_cursor, "isDoubleScore");
      final int _cursorIndexOfGameIP = CursorUtil.getColumnIndexOrThrow(_cursor, "gameIP");
      final int _cursorIndexOfGamePort = CursorUtil.getColumnIndexOrThrow(_cursor, "gamePort");
      final int _cursorIndexOfGameServerName = CursorUtil.getColumnIndexOrThrow(_cursor, "gameServerName");
      final int _cursorIndexOfIDrop = CursorUtil.getColumnIndexOrThrow(_cursor, "iDrop");
      final int _cursorIndexOfMDrop = CursorUtil.getColumnIndexOrThrow(_cursor, "mDrop");
      final int _cursorIndexOfRakeCategory = CursorUtil.getColumnIndexOrThrow(_cursor, "rakeCategory");
      final int _cursorIndexOfRakeValue = CursorUtil.getColumnIndexOrThrow(_cursor, "rakeValue");
      final int _cursorIndexOfRunCount = CursorUtil.getColumnIndexOrThrow(_cursor, "runCount");
      final int _cursorIndexOfRegCount = CursorUtil.getColumnIndexOrThrow(_cursor, "regCount");
      final int _cursorIndexOfShouldValidateGroups = CursorUtil.getColumnIndexOrThrow(_cursor, "shouldValidateGroups");
      final int _cursorIndexOfShouldHightlightJoker = CursorUtil.getColumnIndexOrThrow(_cursor, "shouldHightlightJoker");
      final int _cursorIndexOfShouldShowScore = CursorUtil.getColumnIndexOrThrow(_cursor, "shouldShowScore");
      final int _cursorIndexOfGameOpenAtTimeStamp = CursorUtil.getColumnIndexOrThrow(_cursor, "gameOpenAtTimeStamp");
      final int _cursorIndexOfCloseGameMsg = CursorUtil.getColumnIndexOrThrow(_cursor, "closeGameMsg");
      final int _cursorIndexOfIsScheduledToNotify = CursorUtil.getColumnIndexOrThrow(_cursor, "isScheduledToNotify");
      final int _cursorIndexOfMinScoreValidateEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "minScoreValidateEnabled");
      final int _cursorIndexOfWrongShowValidateEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "wrongShowValidateEnabled");
      final int _cursorIndexOfIsPractice = CursorUtil.getColumnIndexOrThrow(_cursor, "isPractice");
      final int _cursorIndexOfAllowedAceLevelList = CursorUtil.getColumnIndexOrThrow(_cursor, "allowedAceLevelList");
      final int _cursorIndexOfVisibleAceLevelList = CursorUtil.getColumnIndexOrThrow(_cursor, "visibleAceLevelList");
      final int _cursorIndexOfIsOwnJoker = CursorUtil.getColumnIndexOrThrow(_cursor, "isOwnJoker");
      final int _cursorIndexOfIsInitialDropEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "isInitialDropEnabled");
      final int _cursorIndexOfIsMiddleDropEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "isMiddleDropEnabled");
      final int _cursorIndexOfMatchMakingURL = CursorUtil.getColumnIndexOrThrow(_cursor, "matchMakingURL");
      final int _cursorIndexOfReferenceGameDefId = CursorUtil.getColumnIndexOrThrow(_cursor, "referenceGameDefId");
      final int _cursorIndexOfPublicServerIp = CursorUtil.getColumnIndexOrThrow(_cursor, "publicServerIp");
      // Same row-to-GameDef mapping as the other readers; a result with no rows yields an empty
      // list.
      final List<GameDef> _result = new ArrayList<GameDef>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final GameDef _item;
        final int _tmpGid;
        _tmpGid = _cursor.getInt(_cursorIndexOfGid);
        final String _tmpGameType;
        _tmpGameType = _cursor.getString(_cursorIndexOfGameType);
        final String _tmpSubGameType;
        _tmpSubGameType = _cursor.getString(_cursorIndexOfSubGameType);
        final int _tmpPlayerCount;
        _tmpPlayerCount = _cursor.getInt(_cursorIndexOfPlayerCount);
        final float _tmpBet;
        _tmpBet = _cursor.getFloat(_cursorIndexOfBet);
        final boolean _tmpIsCashGame;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsCashGame);
        _tmpIsCashGame = _tmp != 0;
        final int _tmpGameStatus;
        _tmpGameStatus = _cursor.getInt(_cursorIndexOfGameStatus);
        final boolean _tmpIsJoker;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfIsJoker);
        _tmpIsJoker = _tmp_1 != 0;
        final boolean _tmpIsRejoin;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfIsRejoin);
        _tmpIsRejoin = _tmp_2 != 0;
        final boolean _tmpIsTurbo;
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfIsTurbo);
        _tmpIsTurbo = _tmp_3 != 0;
        final boolean _tmpIsSNG;
        final int _tmp_4;
        _tmp_4 = _cursor.getInt(_cursorIndexOfIsSNG);
        _tmpIsSNG = _tmp_4 != 0;
        final boolean _tmpIsI20M40;
        final int _tmp_5;
        _tmp_5 = _cursor.getInt(_cursorIndexOfIsI20M40);
        _tmpIsI20M40 = _tmp_5 != 0;
        final boolean _tmpDropNGoStatus;
        final int _tmp_6;
        _tmp_6 = _cursor.getInt(_cursorIndexOfDropNGoStatus);
        _tmpDropNGoStatus = _tmp_6 != 0;
        final boolean _tmpIsEligibleForAnyLB;
        final int _tmp_7;
        _tmp_7 = _cursor.getInt(_cursorIndexOfIsEligibleForAnyLB);
        _tmpIsEligibleForAnyLB = _tmp_7 != 0;
        final int _tmpWinUpto;
        _tmpWinUpto = _cursor.getInt(_cursorIndexOfWinUpto);
        final boolean _tmpIsLockedBet;
        final int _tmp_8;
        _tmp_8 = _cursor.getInt(_cursorIndexOfIsLockedBet);
        _tmpIsLockedBet = _tmp_8 != 0;
        final boolean _tmpIsPseudoLockedBet;
        final int _tmp_9;
        _tmp_9 = _cursor.getInt(_cursorIndexOfIsPseudoLockedBet);
        _tmpIsPseudoLockedBet = _tmp_9 != 0;
        final boolean _tmpIsPanCheck;
        final int _tmp_10;
        _tmp_10 = _cursor.getInt(_cursorIndexOfIsPanCheck);
        _tmpIsPanCheck = _tmp_10 != 0;
        final String _tmpGameCloseStatus;
        _tmpGameCloseStatus = _cursor.getString(_cursorIndexOfGameCloseStatus);
        final boolean _tmpIsBeginner;
        final int _tmp_11;
        _tmp_11 = _cursor.getInt(_cursorIndexOfIsBeginner);
        _tmpIsBeginner = _tmp_11 != 0;
        final boolean _tmpHappyHoursStatus;
        final int _tmp_12;
        _tmp_12 = _cursor.getInt(_cursorIndexOfHappyHoursStatus);
        _tmpHappyHoursStatus = _tmp_12 != 0;
        final boolean _tmpIsDropAvailable;
        final int _tmp_13;
        _tmp_13 = _cursor.getInt(_cursorIndexOfIsDropAvailable);
        _tmpIsDropAvailable = _tmp_13 != 0;
        final boolean _tmpIsDoubleScore;
        final int _tmp_14;
        _tmp_14 = _cursor.getInt(_cursorIndexOfIsDoubleScore);
        _tmpIsDoubleScore = _tmp_14 != 0;
        final String _tmpGameIP;
        _tmpGameIP = _cursor.getString(_cursorIndexOfGameIP);
        final String _tmpGamePort;
        _tmpGamePort = _cursor.getString(_cursorIndexOfGamePort);
        final String _tmpGameServerName;
        _tmpGameServerName = _cursor.getString(_cursorIndexOfGameServerName);
        final float _tmpIDrop;
        _tmpIDrop = _cursor.getFloat(_cursorIndexOfIDrop);
        final float _tmpMDrop;
        _tmpMDrop = _cursor.getFloat(_cursorIndexOfMDrop);
        final String _tmpRakeCategory;
        _tmpRakeCategory = _cursor.getString(_cursorIndexOfRakeCategory);
        final String _tmpRakeValue;
        _tmpRakeValue = _cursor.getString(_cursorIndexOfRakeValue);
        final int _tmpRunCount;
        _tmpRunCount = _cursor.getInt(_cursorIndexOfRunCount);
        final int _tmpRegCount;
        _tmpRegCount = _cursor.getInt(_cursorIndexOfRegCount);
        final boolean _tmpShouldValidateGroups;
        final int _tmp_15;
        _tmp_15 = _cursor.getInt(_cursorIndexOfShouldValidateGroups);
        _tmpShouldValidateGroups = _tmp_15 != 0;
        final boolean _tmpShouldHightlightJoker;
        final int _tmp_16;
        _tmp_16 = _cursor.getInt(_cursorIndexOfShouldHightlightJoker);
        _tmpShouldHightlightJoker = _tmp_16 != 0;
        final boolean _tmpShouldShowScore;
        final int _tmp_17;
        _tmp_17 = _cursor.getInt(_cursorIndexOfShouldShowScore);
        _tmpShouldShowScore = _tmp_17 != 0;
        final String _tmpGameOpenAtTimeStamp;
        _tmpGameOpenAtTimeStamp = _cursor.getString(_cursorIndexOfGameOpenAtTimeStamp);
        final String _tmpCloseGameMsg;
        _tmpCloseGameMsg = _cursor.getString(_cursorIndexOfCloseGameMsg);
        final boolean _tmpIsScheduledToNotify;
        final int _tmp_18;
        _tmp_18 = _cursor.getInt(_cursorIndexOfIsScheduledToNotify);
        _tmpIsScheduledToNotify = _tmp_18 != 0;
        final boolean _tmpMinScoreValidateEnabled;
        final int _tmp_19;
        _tmp_19 = _cursor.getInt(_cursorIndexOfMinScoreValidateEnabled);
        _tmpMinScoreValidateEnabled = _tmp_19 != 0;
        final boolean _tmpWrongShowValidateEnabled;
        final int _tmp_20;
        _tmp_20 = _cursor.getInt(_cursorIndexOfWrongShowValidateEnabled);
        _tmpWrongShowValidateEnabled = _tmp_20 != 0;
        final boolean _tmpIsPractice;
        final int _tmp_21;
        _tmp_21 = _cursor.getInt(_cursorIndexOfIsPractice);
        _tmpIsPractice = _tmp_21 != 0;
        final List<Integer> _tmpAllowedAceLevelList;
        final String _tmp_22;
        _tmp_22 = _cursor.getString(_cursorIndexOfAllowedAceLevelList);
        // The ace-level text is decoded per row, so every GameDef gets its own lists.
        _tmpAllowedAceLevelList = __converters.decodeAceLevels(_tmp_22);
        final List<Integer> _tmpVisibleAceLevelList;
        final String _tmp_23;
        _tmp_23 = _cursor.getString(_cursorIndexOfVisibleAceLevelList);
        _tmpVisibleAceLevelList = __converters.decodeAceLevels(_tmp_23);
        final boolean _tmpIsOwnJoker;
        final int _tmp_24;
        _tmp_24 = _cursor.getInt(_cursorIndexOfIsOwnJoker);
        _tmpIsOwnJoker = _tmp_24 != 0;
        final boolean _tmpIsInitialDropEnabled;
        final int _tmp_25;
        _tmp_25 = _cursor.getInt(_cursorIndexOfIsInitialDropEnabled);
        _tmpIsInitialDropEnabled = _tmp_25 != 0;
        final boolean _tmpIsMiddleDropEnabled;
        final int _tmp_26;
        _tmp_26 = _cursor.getInt(_cursorIndexOfIsMiddleDropEnabled);
        _tmpIsMiddleDropEnabled = _tmp_26 != 0;
        final String _tmpMatchMakingURL;
        _tmpMatchMakingURL = _cursor.getString(_cursorIndexOfMatchMakingURL);
        final int _tmpReferenceGameDefId;
        _tmpReferenceGameDefId = _cursor.getInt(_cursorIndexOfReferenceGameDefId);
        final String _tmpPublicServerIp;
        _tmpPublicServerIp = _cursor.getString(_cursorIndexOfPublicServerIp);
        _item = new GameDef(_tmpGid,_tmpGameType,_tmpSubGameType,_tmpPlayerCount,_tmpBet,_tmpIsCashGame,_tmpGameStatus,_tmpIsJoker,_tmpIsRejoin,_tmpIsTurbo,_tmpIsSNG,_tmpIsI20M40,_tmpDropNGoStatus,_tmpIsEligibleForAnyLB,_tmpWinUpto,_tmpIsLockedBet,_tmpIsPseudoLockedBet,_tmpIsPanCheck,_tmpGameCloseStatus,_tmpIsBeginner,_tmpHappyHoursStatus,_tmpIsDropAvailable,_tmpIsDoubleScore,_tmpGameIP,_tmpGamePort,_tmpGameServerName,_tmpIDrop,_tmpMDrop,_tmpRakeCategory,_tmpRakeValue,_tmpRunCount,_tmpRegCount,_tmpShouldValidateGroups,_tmpShouldHightlightJoker,_tmpShouldShowScore,_tmpGameOpenAtTimeStamp,_tmpCloseGameMsg,_tmpIsScheduledToNotify,_tmpMinScoreValidateEnabled,_tmpWrongShowValidateEnabled,_tmpIsPractice,_tmpAllowedAceLevelList,_tmpVisibleAceLevelList,_tmpIsOwnJoker,_tmpIsInitialDropEnabled,_tmpIsMiddleDropEnabled,_tmpMatchMakingURL,_tmpReferenceGameDefId,_tmpPublicServerIp);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Each of the seven flags is tri-state: null leaves its column as it is, and any non-null value,
   * true or false alike, sets the column to whether the row's gid is in gidList. There is no WHERE
   * clause, so every row of the table is rewritten for each non-null flag.
   */
  @Override
  public void updateGameDefCommonBooleans(final List<Integer> gidList, final Boolean dropNGoStatus,
      final Boolean isI20M40, final Boolean happyHours, final Boolean isScheduledToNotify,
      final Boolean isLockedBet, final Boolean isPseudoLockedBet, final Boolean isEligibleForAnyLB) {
    // The update is checked against suspending transactions before the SQL is built, the same
    // check the other writes make.
    __db.assertNotSuspendingTransaction();
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // Each SET item repeats the gid IN list, so the same gidList is bound once for each of the
    // seven columns.
    _stringBuilder.append("UPDATE GameDef SET dropNGoStatus = CASE WHEN ");
    _stringBuilder.append("?");
    // '(gid in (...))' evaluates to 1 or 0 in SQLite, which is the stored form of the boolean.
    _stringBuilder.append(" IS NOT NULL THEN (gid in (");
    final int _inputSize = gidList.size();
    // _inputSize is read once here, while the later appendPlaceholders calls read gidList.size()
    // again, so the list must not change during the call.
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")) ELSE dropNGoStatus END, isI20M40 = CASE WHEN ");
    _stringBuilder.append("?");
    _stringBuilder.append(" IS NOT NULL THEN (gid in (");
    StringUtil.appendPlaceholders(_stringBuilder, gidList.size());
    _stringBuilder.append(")) ELSE isI20M40 END, happyHoursStatus = CASE WHEN ");
    _stringBuilder.append("?");
    _stringBuilder.append(" IS NOT NULL THEN (gid in (");
    StringUtil.appendPlaceholders(_stringBuilder, gidList.size());
    _stringBuilder.append(")) ELSE happyHoursStatus END,isScheduledToNotify = CASE WHEN ");
    _stringBuilder.append("?");
    _stringBuilder.append(" IS NOT NULL THEN (gid in (");
    StringUtil.appendPlaceholders(_stringBuilder, gidList.size());
    _stringBuilder.append(")) ELSE isScheduledToNotify END, isLockedBet = CASE WHEN ");
    _stringBuilder.append("?");
    _stringBuilder.append(" IS NOT NULL THEN (gid in (");
    StringUtil.appendPlaceholders(_stringBuilder, gidList.size());
    _stringBuilder.append(")) ELSE isLockedBet END, isPseudoLockedBet = CASE WHEN ");
    _stringBuilder.append("?");
    _stringBuilder.append(" IS NOT NULL THEN (gid in (");
    StringUtil.appendPlaceholders(_stringBuilder, gidList.size());
    _stringBuilder.append(")) ELSE isPseudoLockedBet END, isEligibleForAnyLB = CASE WHEN ");
    _stringBuilder.append("?");
    _stringBuilder.append(" IS NOT NULL THEN (gid in (");
    StringUtil.appendPlaceholders(_stringBuilder, gidList.size());
    _stringBuilder.append(")) ELSE isEligibleForAnyLB END ");
    final String _sql = _stringBuilder.toString();
    // Compiled afresh for this exact SQL on each call, because the text depends on the list length
    // and cannot be held in a shared statement.
    final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
    // Arguments run flag, then its n gids, for each of the seven columns in SET order, so the k-th
    // flag sits at k + (k-1)n. With n = 2, the flags are at 1, 4, 7, 10, 13, 16 and 19, and the
    // gids fill 2–3, 5–6 and so on up to 20–21, 21 arguments in all.
    int _argIndex = 1;
    final Integer _tmp;
    if (dropNGoStatus == null) {
      _tmp = null;
    } else {
      _tmp = dropNGoStatus ? 1 : 0;
    }
    if (_tmp == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindLong(_argIndex, _tmp);
    }
    // The gid blocks are bound by looping; after each block the index is set again from the
    // formula rather than carried over from the loop.
    _argIndex = 2;
    for (Integer _item : gidList) {
      _stmt.bindLong(_argIndex, _item);
      _argIndex++;
    }
    // 2 + n is the isI20M40 flag, right after the first block of gids.
    _argIndex = 2 + _inputSize;
    final Integer _tmp_1;
    if (isI20M40 == null) {
      _tmp_1 = null;
    } else {
      _tmp_1 = isI20M40 ? 1 : 0;
    }
    if (_tmp_1 == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindLong(_argIndex, _tmp_1);
    }
    _argIndex = 3 + _inputSize;
    for (Integer _item_1 : gidList) {
      _stmt.bindLong(_argIndex, _item_1);
      _argIndex++;
    }
    // 3 + 2n is the happyHours flag, after two flags and two gid blocks.
    _argIndex = 3 + _inputSize + _inputSize;
    final Integer _tmp_2;
    if (happyHours == null) {
      _tmp_2 = null;
    } else {
      _tmp_2 = happyHours ? 1 : 0;
    }
    if (_tmp_2 == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindLong(_argIndex, _tmp_2);
    }
    _argIndex = 4 + _inputSize + _inputSize;
    for (Integer _item_2 : gidList) {
      _stmt.bindLong(_argIndex, _item_2);
      _argIndex++;
    }
    // 4 + 3n is the isScheduledToNotify flag.
    _argIndex = 4 + _inputSize + _inputSize + _inputSize;
    final Integer _tmp_3;
    if (isScheduledToNotify == null) {
      _tmp_3 = null;
    } else {
      _tmp_3 = isScheduledToNotify ? 1 : 0;
    }
    if (_tmp_3 == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindLong(_argIndex, _tmp_3);
    }
    _argIndex = 5 + _inputSize + _inputSize + _inputSize;
    for (Integer _item_3 : gidList) {
      _stmt.bindLong(_argIndex, _item_3);
      _argIndex++;
    }
    // 5 + 4n is the isLockedBet flag.
    _argIndex = 5 + _inputSize + _inputSize + _inputSize + _inputSize;
    final Integer _tmp_4;
    if (isLockedBet == null) {
      _tmp_4 = null;
    } else {
      _tmp_4 = isLockedBet ? 1 : 0;
    }
    if (_tmp_4 == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindLong(_argIndex, _tmp_4);
    }
    _argIndex = 6 + _inputSize + _inputSize + _inputSize + _inputSize;
    for (Integer _item_4 : gidList) {
      _stmt.bindLong(_argIndex, _item_4);
      _argIndex++;
    }
    // 6 + 5n is the isPseudoLockedBet flag.
    _argIndex = 6 + _inputSize + _inputSize + _inputSize + _inputSize + _inputSize;
    final Integer _tmp_5;
    if (isPseudoLockedBet == null) {
      _tmp_5 = null;
    } else {
      _tmp_5 = isPseudoLockedBet ? 1 : 0;
    }
    if (_tmp_5 == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindLong(_argIndex, _tmp_5);
    }
    _argIndex = 7 + _inputSize + _inputSize + _inputSize + _inputSize + _inputSize;
    for (Integer _item_5 : gidList) {
      _stmt.bindLong(_argIndex, _item_5);
      _argIndex++;
    }
    // 7 + 6n is the isEligibleForAnyLB flag, and its gid block that follows ends at the last
    // argument, 7 + 7n.
    _argIndex = 7 + _inputSize + _inputSize + _inputSize + _inputSize + _inputSize + _inputSize;
    final Integer _tmp_6;
    if (isEligibleForAnyLB == null) {
      _tmp_6 = null;
    } else {
      _tmp_6 = isEligibleForAnyLB ? 1 : 0;
    }
    if (_tmp_6 == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindLong(_argIndex, _tmp_6);
    }
    _argIndex = 8 + _inputSize + _inputSize + _inputSize + _inputSize + _inputSize + _inputSize;
    for (Integer _item_6 : gidList) {
      _stmt.bindLong(_argIndex, _item_6);
      _argIndex++;
    }
    // The transaction begins only after all values are bound, so an exception during binding
    // occurs before anything is written.
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Looks up several gids in one query and returns them sorted by bet ascending, not in the order
   * given. Gids with no row are left out, and a repeated gid yields its row only once. An empty
   * array gives 'gid IN ()', which matches no row.
   */
  @Override
  public List<GameDef> getGamesByIds(final int[] gidList) {
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT * FROM gameDef WHERE gid IN (");
    final int _inputSize = gidList.length;
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(") Order by bet ASC");
    final String _sql = _stringBuilder.toString();
    // The argument count is just the array length, because the IN list holds the only
    // placeholders.
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // A primitive int array, so no element can be null, unlike the Integer lists elsewhere in the
    // class.
    for (int _item : gidList) {
      _statement.bindLong(_argIndex, _item);
      _argIndex++;
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfGid = CursorUtil.getColumnIndexOrThrow(_cursor, "gid");
      final int _cursorIndexOfGameType = CursorUtil.getColumnIndexOrThrow(_cursor, "gameType");
      final int _cursorIndexOfSubGameType = CursorUtil.getColumnIndexOrThrow(_cursor, "subGameType");
      final int _cursorIndexOfPlayerCount = CursorUtil.getColumnIndexOrThrow(_cursor, "playerCount");
      final int _cursorIndexOfBet = CursorUtil.getColumnIndexOrThrow(_cursor, "bet");
      final int _cursorIndexOfIsCashGame = CursorUtil.getColumnIndexOrThrow(_cursor, "isCashGame");
      final int _cursorIndexOfGameStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "gameStatus");
      final int _cursorIndexOfIsJoker = CursorUtil.getColumnIndexOrThrow(_cursor, "isJoker");
      final int _cursorIndexOfIsRejoin = CursorUtil.getColumnIndexOrThrow(_cursor, "isRejoin");
      final int _cursorIndexOfIsTurbo = CursorUtil.getColumnIndexOrThrow(_cursor, "isTurbo");
      final int _cursorIndexOfIsSNG = CursorUtil.getColumnIndexOrThrow(_cursor, "isSNG");
      final int _cursorIndexOfIsI20M40 = CursorUtil.getColumnIndexOrThrow(_cursor, "isI20M40");
      final int _cursorIndexOfDropNGoStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "dropNGoStatus");
      final int _cursorIndexOfIsEligibleForAnyLB = CursorUtil.getColumnIndexOrThrow(_cursor, "isEligibleForAnyLB");
      final int _cursorIndexOfWinUpto = CursorUtil.getColumnIndexOrThrow(_cursor, "winUpto");
      final int _cursorIndexOfIsLockedBet = CursorUtil.getColumnIndexOrThrow(_cursor, "isLockedBet");
      final int _cursorIndexOfIsPseudoLockedBet = CursorUtil.getColumnIndexOrThrow(_cursor, "isPseudoLockedBet");
      final int _cursorIndexOfIsPanCheck = CursorUtil.getColumnIndexOrThrow(_cursor, "isPanCheck");
      final int _cursorIndexOfGameCloseStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "gameCloseStatus");
      final int _cursorIndexOfIsBeginner = CursorUtil.getColumnIndexOrThrow(_cursor, "isBeginner");
      final int _cursorIndexOfHappyHoursStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "happyHoursStatus");
      final int _cursorIndexOfIsDropAvailable = CursorUtil.getColumnIndexOrThrow(_cursor, "isDropAvailable");
      final int _cursorIndexOfIsDoubleScore = CursorUtil.getColumnIndexOrThrow(_cursor, "isDoubleScore");
      final int _cursorIndexOfGameIP = CursorUtil.getColumnIndexOrThrow(_cursor, "gameIP");
      final int _cursorIndexOfGamePort = CursorUtil.getColumnIndexOrThrow(_cursor, "gamePort");
      final int _cursorIndexOfGameServerName = CursorUtil.getColumnIndexOrThrow(_cursor, "gameServerName");
      final int _cursorIndexOfIDrop = CursorUtil.getColumnIndexOrThrow(_cursor, "iDrop");
      final int _cursorIndexOfMDrop = CursorUtil.getColumnIndexOrThrow(_cursor, "mDrop");
      final int _cursorIndexOfRakeCategory = CursorUtil.getColumnIndexOrThrow(_cursor, "rakeCategory");
      final int _cursorIndexOfRakeValue = CursorUtil.getColumnIndexOrThrow(_cursor, "rakeValue");
      final int _cursorIndexOfRunCount = CursorUtil.getColumnIndexOrThrow(_cursor, "runCount");
      final int _cursorIndexOfRegCount = CursorUtil.getColumnIndexOrThrow(_cursor, "regCount");
      final int _cursorIndexOfShouldValidateGroups = CursorUtil.getColumnIndexOrThrow(_cursor, "shouldValidateGroups");
      final int _cursorIndexOfShouldHightlightJoker = CursorUtil.getColumnIndexOrThrow(_cursor, "shouldHightlightJoker");
      final int _cursorIndexOfShouldShowScore = CursorUtil.getColumnIndexOrThrow(_cursor, "shouldShowScore");
      final int _cursorIndexOfGameOpenAtTimeStamp = CursorUtil.getColumnIndexOrThrow(_cursor, "gameOpenAtTimeStamp");
      final int _cursorIndexOfCloseGameMsg = CursorUtil.getColumnIndexOrThrow(_cursor, "closeGameMsg");
      final int _cursorIndexOfIsScheduledToNotify = CursorUtil.getColumnIndexOrThrow(_cursor, "isScheduledToNotify");
      final int _cursorIndexOfMinScoreValidateEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "minScoreValidateEnabled");
      final int _cursorIndexOfWrongShowValidateEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "wrongShowValidateEnabled");
      final int _cursorIndexOfIsPractice = CursorUtil.getColumnIndexOrThrow(_cursor, "isPractice");
      final int _cursorIndexOfAllowedAceLevelList = CursorUtil.getColumnIndexOrThrow(_cursor, "allowedAceLevelList");
      final int _cursorIndexOfVisibleAceLevelList = CursorUtil.getColumnIndexOrThrow(_cursor, "visibleAceLevelList");
      final int _cursorIndexOfIsOwnJoker = CursorUtil.getColumnIndexOrThrow(_cursor, "isOwnJoker");
      final int _cursorIndexOfIsInitialDropEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "isInitialDropEnabled");
      final int _cursorIndexOfIsMiddleDropEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "isMiddleDropEnabled");
      final int _cursorIndexOfMatchMakingURL = CursorUtil.getColumnIndexOrThrow(_cursor, "matchMakingURL");
      final int _cursorIndexOfReferenceGameDefId = CursorUtil.getColumnIndexOrThrow(_cursor, "referenceGameDefId");
      final int _cursorIndexOfPublicServerIp = CursorUtil.getColumnIndexOrThrow(_cursor, "publicServerIp");
      // Rows are added in cursor order, which is bet ascending because of the ORDER BY.
      final List<GameDef> _result = new ArrayList<GameDef>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final GameDef _item_1;
        final int _tmpGid;
        _tmpGid = _cursor.getInt(_cursorIndexOfGid);
        final String _tmpGameType;
        _tmpGameType = _cursor.getString(_cursorIndexOfGameType);
        final String _tmpSubGameType;
        _tmpSubGameType = _cursor.getString(_cursorIndexOfSubGameType);
        final int _tmpPlayerCount;
        _tmpPlayerCount = _cursor.getInt(_cursorIndexOfPlayerCount);
        final float _tmpBet;
        _tmpBet = _cursor.getFloat(_cursorIndexOfBet);
        final boolean _tmpIsCashGame;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsCashGame);
        _tmpIsCashGame = _tmp != 0;
        final int _tmpGameStatus;
        _tmpGameStatus = _cursor.getInt(_cursorIndexOfGameStatus);
        final boolean _tmpIsJoker;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfIsJoker);
        _tmpIsJoker = _tmp_1 != 0;
        final boolean _tmpIsRejoin;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfIsRejoin);
        _tmpIsRejoin = _tmp_2 != 0;
        final boolean _tmpIsTurbo;
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfIsTurbo);
        _tmpIsTurbo = _tmp_3 != 0;
        final boolean _tmpIsSNG;
        final int _tmp_4;
        _tmp_4 = _cursor.getInt(_cursorIndexOfIsSNG);
        _tmpIsSNG = _tmp_4 != 0;
        final boolean _tmpIsI20M40;
        final int _tmp_5;
        _tmp_5 = _cursor.getInt(_cursorIndexOfIsI20M40);
        _tmpIsI20M40 = _tmp_5 != 0;
        final boolean _tmpDropNGoStatus;
        final int _tmp_6;
        _tmp_6 = _cursor.getInt(_cursorIndexOfDropNGoStatus);
        _tmpDropNGoStatus = _tmp_6 != 0;
        final boolean _tmpIsEligibleForAnyLB;
        final int _tmp_7;
        _tmp_7 = _cursor.getInt(_cursorIndexOfIsEligibleForAnyLB);
        _tmpIsEligibleForAnyLB = _tmp_7 != 0;
        final int _tmpWinUpto;
        _tmpWinUpto = _cursor.getInt(_cursorIndexOfWinUpto);
        final boolean _tmpIsLockedBet;
        final int _tmp_8;
        _tmp_8 = _cursor.getInt(_cursorIndexOfIsLockedBet);
        _tmpIsLockedBet = _tmp_8 != 0;
        final boolean _tmpIsPseudoLockedBet;
        final int _tmp_9;
        _tmp_9 = _cursor.getInt(_cursorIndexOfIsPseudoLockedBet);
        _tmpIsPseudoLockedBet = _tmp_9 != 0;
        final boolean _tmpIsPanCheck;
        final int _tmp_10;
        _tmp_10 = _cursor.getInt(_cursorIndexOfIsPanCheck);
        _tmpIsPanCheck = _tmp_10 != 0;
        final String _tmpGameCloseStatus;
        _tmpGameCloseStatus = _cursor.getString(_cursorIndexOfGameCloseStatus);
        final boolean _tmpIsBeginner;
        final int _tmp_11;
        _tmp_11 = _cursor.getInt(_cursorIndexOfIsBeginner);
        _tmpIsBeginner = _tmp_11 != 0;
        final boolean _tmpHappyHoursStatus;
        final int _tmp_12;
        _tmp_12 = _cursor.getInt(_cursorIndexOfHappyHoursStatus);
        _tmpHappyHoursStatus = _tmp_12 != 0;
        final boolean _tmpIsDropAvailable;
        final int _tmp_13;
        _tmp_13 = _cursor.getInt(_cursorIndexOfIsDropAvailable);
        _tmpIsDropAvailable = _tmp_13 != 0;
        final boolean _tmpIsDoubleScore;
        final int _tmp_14;
        _tmp_14 = _cursor.getInt(_cursorIndexOfIsDoubleScore);
        _tmpIsDoubleScore = _tmp_14 != 0;
        final String _tmpGameIP;
        _tmpGameIP = _cursor.getString(_cursorIndexOfGameIP);
        final String _tmpGamePort;
        _tmpGamePort = _cursor.getString(_cursorIndexOfGamePort);
        final String _tmpGameServerName;
        _tmpGameServerName = _cursor.getString(_cursorIndexOfGameServerName);
        final float _tmpIDrop;
        _tmpIDrop = _cursor.getFloat(_cursorIndexOfIDrop);
        final float _tmpMDrop;
        _tmpMDrop = _cursor.getFloat(_cursorIndexOfMDrop);
        final String _tmpRakeCategory;
        _tmpRakeCategory = _cursor.getString(_cursorIndexOfRakeCategory);
        final String _tmpRakeValue;
        _tmpRakeValue = _cursor.getString(_cursorIndexOfRakeValue);
        final int _tmpRunCount;
        _tmpRunCount = _cursor.getInt(_cursorIndexOfRunCount);
        final int _tmpRegCount;
        _tmpRegCount = _cursor.getInt(_cursorIndexOfRegCount);
        final boolean _tmpShouldValidateGroups;
        final int _tmp_15;
        _tmp_15 = _cursor.getInt(_cursorIndexOfShouldValidateGroups);
        _tmpShouldValidateGroups = _tmp_15 != 0;
        final boolean _tmpShouldHightlightJoker;
        final int _tmp_16;
        _tmp_16 = _cursor.getInt(_cursorIndexOfShouldHightlightJoker);
        _tmpShouldHightlightJoker = _tmp_16 != 0;
        final boolean _tmpShouldShowScore;
        final int _tmp_17;
        _tmp_17 = _cursor.getInt(_cursorIndexOfShouldShowScore);
        _tmpShouldShowScore = _tmp_17 != 0;
        final String _tmpGameOpenAtTimeStamp;
        _tmpGameOpenAtTimeStamp = _cursor.getString(_cursorIndexOfGameOpenAtTimeStamp);
        final String _tmpCloseGameMsg;
        _tmpCloseGameMsg = _cursor.getString(_cursorIndexOfCloseGameMsg);
        final boolean _tmpIsScheduledToNotify;
        final int _tmp_18;
        _tmp_18 = _cursor.getInt(_cursorIndexOfIsScheduledToNotify);
        _tmpIsScheduledToNotify = _tmp_18 != 0;
        final boolean _tmpMinScoreValidateEnabled;
        final int _tmp_19;
        _tmp_19 = _cursor.getInt(_cursorIndexOfMinScoreValidateEnabled);
        _tmpMinScoreValidateEnabled = _tmp_19 != 0;
        final boolean _tmpWrongShowValidateEnabled;
        final int _tmp_20;
        _tmp_20 = _cursor.getInt(_cursorIndexOfWrongShowValidateEnabled);
        _tmpWrongShowValidateEnabled = _tmp_20 != 0;
        final boolean _tmpIsPractice;
        final int _tmp_21;
        _tmp_21 = _cursor.getInt(_cursorIndexOfIsPractice);
        _tmpIsPractice = _tmp_21 != 0;
        final List<Integer> _tmpAllowedAceLevelList;
        final String _tmp_22;
        _tmp_22 = _cursor.getString(_cursorIndexOfAllowedAceLevelList);
        _tmpAllowedAceLevelList = __converters.decodeAceLevels(_tmp_22);
        final List<Integer> _tmpVisibleAceLevelList;
        final String _tmp_23;
        _tmp_23 = _cursor.getString(_cursorIndexOfVisibleAceLevelList);
        _tmpVisibleAceLevelList = __converters.decodeAceLevels(_tmp_23);
        final boolean _tmpIsOwnJoker;
        final int _tmp_24;
        _tmp_24 = _cursor.getInt(_cursorIndexOfIsOwnJoker);
        _tmpIsOwnJoker = _tmp_24 != 0;
        final boolean _tmpIsInitialDropEnabled;
        final int _tmp_25;
        _tmp_25 = _cursor.getInt(_cursorIndexOfIsInitialDropEnabled);
        _tmpIsInitialDropEnabled = _tmp_25 != 0;
        final boolean _tmpIsMiddleDropEnabled;
        final int _tmp_26;
        _tmp_26 = _cursor.getInt(_cursorIndexOfIsMiddleDropEnabled);
        _tmpIsMiddleDropEnabled = _tmp_26 != 0;
        final String _tmpMatchMakingURL;
        _tmpMatchMakingURL = _cursor.getString(_cursorIndexOfMatchMakingURL);
        final int _tmpReferenceGameDefId;
        _tmpReferenceGameDefId = _cursor.getInt(_cursorIndexOfReferenceGameDefId);
        final String _tmpPublicServerIp;
        _tmpPublicServerIp = _cursor.getString(_cursorIndexOfPublicServerIp);
        _item_1 = new GameDef(_tmpGid,_tmpGameType,_tmpSubGameType,_tmpPlayerCount,_tmpBet,_tmpIsCashGame,_tmpGameStatus,_tmpIsJoker,_tmpIsRejoin,_tmpIsTurbo,_tmpIsSNG,_tmpIsI20M40,_tmpDropNGoStatus,_tmpIsEligibleForAnyLB,_tmpWinUpto,_tmpIsLockedBet,_tmpIsPseudoLockedBet,_tmpIsPanCheck,_tmpGameCloseStatus,_tmpIsBeginner,_tmpHappyHoursStatus,_tmpIsDropAvailable,_tmpIsDoubleScore,_tmpGameIP,_tmpGamePort,_tmpGameServerName,_tmpIDrop,_tmpMDrop,_tmpRakeCategory,_tmpRakeValue,_tmpRunCount,_tmpRegCount,_tmpShouldValidateGroups,_tmpShouldHightlightJoker,_tmpShouldShowScore,_tmpGameOpenAtTimeStamp,_tmpCloseGameMsg,_tmpIsScheduledToNotify,_tmpMinScoreValidateEnabled,_tmpWrongShowValidateEnabled,_tmpIsPractice,_tmpAllowedAceLevelList,_tmpVisibleAceLevelList,_tmpIsOwnJoker,_tmpIsInitialDropEnabled,_tmpIsMiddleDropEnabled,_tmpMatchMakingURL,_tmpReferenceGameDefId,_tmpPublicServerIp);
        _result.add(_item_1);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Forwarded to GameDefDao.DefaultImpls with this DAO as receiver. The gid list is passed through
   * unchanged.
   */
  @Override
  public void setLockedBetStatus(final List<Integer> gidList) {
    GameDefDao.DefaultImpls.setLockedBetStatus(this, gidList);
  }

  /**
   * Sets one close status on every listed gid and returns the number of rows executeUpdateDelete
   * reports as changed. Gids with no row add nothing to the count, and an empty list changes
   * nothing.
   */
  @Override
  public int updateGameCloseStatus(final List<Integer> gidList,
      final String gameCloseStatus) {
    __db.assertNotSuspendingTransaction();
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("UPDATE GameDef SET gameCloseStatus = ");
    _stringBuilder.append("?");
    _stringBuilder.append(" WHERE gid in (");
    final int _inputSize = gidList.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
    int _argIndex = 1;
    // The close status is placeholder 1, bound with bindString and no null branch. The gids fill 2
    // through n+1.
    _stmt.bindString(_argIndex, gameCloseStatus);
    _argIndex = 2;
    for (Integer _item : gidList) {
      _stmt.bindLong(_argIndex, _item);
      _argIndex++;
    }
    __db.beginTransaction();
    try {
      // The count is captured before the commit and returned from inside the try. The finally
      // still runs endTransaction, which commits because the transaction was marked successful.
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Exact match on gameType and playerCount with isCashGame 1, cheapest bet first. gameType is
   * bound with bindString and no null branch, so callers pass a value, and IS then acts like =.
   */
  @Override
  public List<GameDef> getCashGames(final String gameType, final int playerCount) {
    final String _sql = "Select * from GameDef where gameType is ? and playerCount is ? and isCashGame is '1' Order by bet ASC";
    // Two placeholders: gameType at 1 and playerCount at 2.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindString(_argIndex, gameType);
    _argIndex = 2;
    _statement.bindLong(_argIndex, playerCount);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfGid = CursorUtil.getColumnIndexOrThrow(_cursor, "gid");
      final int _cursorIndexOfGameType = CursorUtil.getColumnIndexOrThrow(_cursor, "gameType");
      final int _cursorIndexOfSubGameType = CursorUtil.getColumnIndexOrThrow(_cursor, "subGameType");
      final int _cursorIndexOfPlayerCount = CursorUtil.getColumnIndexOrThrow(_cursor, "playerCount");
      final int _cursorIndexOfBet = CursorUtil.getColumnIndexOrThrow(_cursor, "bet");
      final int _cursorIndexOfIsCashGame = CursorUtil.getColumnIndexOrThrow(_cursor, "isCashGame");
      final int _cursorIndexOfGameStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "gameStatus");
      final int _cursorIndexOfIsJoker = CursorUtil.getColumnIndexOrThrow(_cursor, "isJoker");
      final int _cursorIndexOfIsRejoin = CursorUtil.getColumnIndexOrThrow(_cursor, "isRejoin");
      final int _cursorIndexOfIsTurbo = CursorUtil.getColumnIndexOrThrow(_cursor, "isTurbo");
      final int _cursorIndexOfIsSNG = CursorUtil.getColumnIndexOrThrow(_cursor, "isSNG");
      final int _cursorIndexOfIsI20M40 = CursorUtil.getColumnIndexOrThrow(_cursor, "isI20M40");
      final int _cursorIndexOfDropNGoStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "dropNGoStatus");
      final int _cursorIndexOfIsEligibleForAnyLB = CursorUtil.getColumnIndexOrThrow(_cursor, "isEligibleForAnyLB");
      final int _cursorIndexOfWinUpto = CursorUtil.getColumnIndexOrThrow(_cursor, "winUpto");
      final int _cursorIndexOfIsLockedBet = CursorUtil.getColumnIndexOrThrow(_cursor, "isLockedBet");
      final int _cursorIndexOfIsPseudoLockedBet = CursorUtil.getColumnIndexOrThrow(_cursor, "isPseudoLockedBet");
      final int _cursorIndexOfIsPanCheck = CursorUtil.getColumnIndexOrThrow(_cursor, "isPanCheck");
      final int _cursorIndexOfGameCloseStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "gameCloseStatus");
      final int _cursorIndexOfIsBeginner = CursorUtil.getColumnIndexOrThrow(_cursor, "isBeginner");
      final int _cursorIndexOfHappyHoursStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "happyHoursStatus");
      final int _cursorIndexOfIsDropAvailable = CursorUtil.getColumnIndexOrThrow(_cursor, "isDropAvailable");
      final int _cursorIndexOfIsDoubleScore = CursorUtil.getColumnIndexOrThrow(_cursor, "isDoubleScore");
      final int _cursorIndexOfGameIP = CursorUtil.getColumnIndexOrThrow(_cursor, "gameIP");
      final int _cursorIndexOfGamePort = CursorUtil.getColumnIndexOrThrow(_cursor, "gamePort");
      final int _cursorIndexOfGameServerName = CursorUtil.getColumnIndexOrThrow(_cursor, "gameServerName");
      final int _cursorIndexOfIDrop = CursorUtil.getColumnIndexOrThrow(_cursor, "iDrop");
      final int _cursorIndexOfMDrop = CursorUtil.getColumnIndexOrThrow(_cursor, "mDrop");
      final int _cursorIndexOfRakeCategory = CursorUtil.getColumnIndexOrThrow(_cursor, "rakeCategory");
      final int _cursorIndexOfRakeValue = CursorUtil.getColumnIndexOrThrow(_cursor, "rakeValue");
      final int _cursorIndexOfRunCount = CursorUtil.getColumnIndexOrThrow(_cursor, "runCount");
      final int _cursorIndexOfRegCount = CursorUtil.getColumnIndexOrThrow(_cursor, "regCount");
      final int _cursorIndexOfShouldValidateGroups = CursorUtil.getColumnIndexOrThrow(_cursor, "shouldValidateGroups");
      final int _cursorIndexOfShouldHightlightJoker = CursorUtil.getColumnIndexOrThrow(_cursor, "shouldHightlightJoker");
      final int _cursorIndexOfShouldShowScore = CursorUtil.getColumnIndexOrThrow(_cursor, "shouldShowScore");
      final int _cursorIndexOfGameOpenAtTimeStamp = CursorUtil.getColumnIndexOrThrow(_cursor, "gameOpenAtTimeStamp");
      final int _cursorIndexOfCloseGameMsg = CursorUtil.getColumnIndexOrThrow(_cursor, "closeGameMsg");
      final int _cursorIndexOfIsScheduledToNotify = CursorUtil.getColumnIndexOrThrow(_cursor, "isScheduledToNotify");
      final int _cursorIndexOfMinScoreValidateEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "minScoreValidateEnabled");
      final int _cursorIndexOfWrongShowValidateEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "wrongShowValidateEnabled");
      final int _cursorIndexOfIsPractice = CursorUtil.getColumnIndexOrThrow(_cursor, "isPractice");
      final int _cursorIndexOfAllowedAceLevelList = CursorUtil.getColumnIndexOrThrow(_cursor, "allowedAceLevelList");
      final int _cursorIndexOfVisibleAceLevelList = CursorUtil.getColumnIndexOrThrow(_cursor, "visibleAceLevelList");
      final int _cursorIndexOfIsOwnJoker = CursorUtil.getColumnIndexOrThrow(_cursor, "isOwnJoker");
      final int _cursorIndexOfIsInitialDropEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "isInitialDropEnabled");
      final int _cursorIndexOfIsMiddleDropEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "isMiddleDropEnabled");
      final int _cursorIndexOfMatchMakingURL = CursorUtil.getColumnIndexOrThrow(_cursor, "matchMakingURL");
      final int _cursorIndexOfReferenceGameDefId = CursorUtil.getColumnIndexOrThrow(_cursor, "referenceGameDefId");
      final int _cursorIndexOfPublicServerIp = CursorUtil.getColumnIndexOrThrow(_cursor, "publicServerIp");
      // Same per-row mapping as the other readers; no match yields an empty list.
      final List<GameDef> _result = new ArrayList<GameDef>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final GameDef _item;
        final int _tmpGid;
        _tmpGid = _cursor.getInt(_cursorIndexOfGid);
        final String _tmpGameType;
        _tmpGameType = _cursor.getString(_cursorIndexOfGameType);
        final String _tmpSubGameType;
        _tmpSubGameType = _cursor.getString(_cursorIndexOfSubGameType);
        final int _tmpPlayerCount;
        _tmpPlayerCount = _cursor.getInt(_cursorIndexOfPlayerCount);
        final float _tmpBet;
        _tmpBet = _cursor.getFloat(_cursorIndexOfBet);
        final boolean _tmpIsCashGame;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsCashGame);
        _tmpIsCashGame = _tmp != 0;
        final int _tmpGameStatus;
        _tmpGameStatus = _cursor.getInt(_cursorIndexOfGameStatus);
        final boolean _tmpIsJoker;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfIsJoker);
        _tmpIsJoker = _tmp_1 != 0;
        final boolean _tmpIsRejoin;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfIsRejoin);
        _tmpIsRejoin = _tmp_2 != 0;
        final boolean _tmpIsTurbo;
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfIsTurbo);
        _tmpIsTurbo = _tmp_3 != 0;
        final boolean _tmpIsSNG;
        final int _tmp_4;
        _tmp_4 = _cursor.getInt(_cursorIndexOfIsSNG);
        _tmpIsSNG = _tmp_4 != 0;
        final boolean _tmpIsI20M40;
        final int _tmp_5;
        _tmp_5 = _cursor.getInt(_cursorIndexOfIsI20M40);
        _tmpIsI20M40 = _tmp_5 != 0;
        final boolean _tmpDropNGoStatus;
        final int _tmp_6;
        _tmp_6 = _cursor.getInt(_cursorIndexOfDropNGoStatus);
        _tmpDropNGoStatus = _tmp_6 != 0;
        final boolean _tmpIsEligibleForAnyLB;
        final int _tmp_7;
        _tmp_7 = _cursor.getInt(_cursorIndexOfIsEligibleForAnyLB);
        _tmpIsEligibleForAnyLB = _tmp_7 != 0;
        final int _tmpWinUpto;
        _tmpWinUpto = _cursor.getInt(_cursorIndexOfWinUpto);
        final boolean _tmpIsLockedBet;
        final int _tmp_8;
        _tmp_8 = _cursor.getInt(_cursorIndexOfIsLockedBet);
        _tmpIsLockedBet = _tmp_8 != 0;
        final boolean _tmpIsPseudoLockedBet;
        final int _tmp_9;
        _tmp_9 = _cursor.getInt(_cursorIndexOfIsPseudoLockedBet);
        _tmpIsPseudoLockedBet = _tmp_9 != 0;
        final boolean _tmpIsPanCheck;
        final int _tmp_10;
        _tmp_10 = _cursor.getInt(_cursorIndexOfIsPanCheck);
        _tmpIsPanCheck = _tmp_10 != 0;
        final String _tmpGameCloseStatus;
        _tmpGameCloseStatus = _cursor.getString(_cursorIndexOfGameCloseStatus);
        final boolean _tmpIsBeginner;
        final int _tmp_11;
        _tmp_11 = _cursor.getInt(_cursorIndexOfIsBeginner);
        _tmpIsBeginner = _tmp_11 != 0;
        final boolean _tmpHappyHoursStatus;
        final int _tmp_12;
        _tmp_12 = _cursor.getInt(_cursorIndexOfHappyHoursStatus);
        _tmpHappyHoursStatus = _tmp_12 != 0;
        final boolean _tmpIsDropAvailable;
        final int _tmp_13;
        _tmp_13 = _cursor.getInt(_cursorIndexOfIsDropAvailable);
        _tmpIsDropAvailable = _tmp_13 != 0;
        final boolean _tmpIsDoubleScore;
        final int _tmp_14;
        _tmp_14 = _cursor.getInt(_cursorIndexOfIsDoubleScore);
        _tmpIsDoubleScore = _tmp_14 != 0;
        final String _tmpGameIP;
        _tmpGameIP = _cursor.getString(_cursorIndexOfGameIP);
        final String _tmpGamePort;
        _tmpGamePort = _cursor.getString(_cursorIndexOfGamePort);
        final String _tmpGameServerName;
        _tmpGameServerName = _cursor.getString(_cursorIndexOfGameServerName);
        final float _tmpIDrop;
        _tmpIDrop = _cursor.getFloat(_cursorIndexOfIDrop);
        final float _tmpMDrop;
        _tmpMDrop = _cursor.getFloat(_cursorIndexOfMDrop);
        final String _tmpRakeCategory;
        _tmpRakeCategory = _cursor.getString(_cursorIndexOfRakeCategory);
        final String _tmpRakeValue;
        _tmpRakeValue = _cursor.getString(_cursorIndexOfRakeValue);
        final int _tmpRunCount;
        _tmpRunCount = _cursor.getInt(_cursorIndexOfRunCount);
        final int _tmpRegCount;
        _tmpRegCount = _cursor.getInt(_cursorIndexOfRegCount);
        final boolean _tmpShouldValidateGroups;
        final int _tmp_15;
        _tmp_15 = _cursor.getInt(_cursorIndexOfShouldValidateGroups);
        _tmpShouldValidateGroups = _tmp_15 != 0;
        final boolean _tmpShouldHightlightJoker;
        final int _tmp_16;
        _tmp_16 = _cursor.getInt(_cursorIndexOfShouldHightlightJoker);
        _tmpShouldHightlightJoker = _tmp_16 != 0;
        final boolean _tmpShouldShowScore;
        final int _tmp_17;
        _tmp_17 = _cursor.getInt(_cursorIndexOfShouldShowScore);
        _tmpShouldShowScore = _tmp_17 != 0;
        final String _tmpGameOpenAtTimeStamp;
        _tmpGameOpenAtTimeStamp = _cursor.getString(_cursorIndexOfGameOpenAtTimeStamp);
        final String _tmpCloseGameMsg;
        _tmpCloseGameMsg = _cursor.getString(_cursorIndexOfCloseGameMsg);
        final boolean _tmpIsScheduledToNotify;
        final int _tmp_18;
        _tmp_18 = _cursor.getInt(_cursorIndexOfIsScheduledToNotify);
        _tmpIsScheduledToNotify = _tmp_18 != 0;
        final boolean _tmpMinScoreValidateEnabled;
        final int _tmp_19;
        _tmp_19 = _cursor.getInt(_cursorIndexOfMinScoreValidateEnabled);
        _tmpMinScoreValidateEnabled = _tmp_19 != 0;
        final boolean _tmpWrongShowValidateEnabled;
        final int _tmp_20;
        _tmp_20 = _cursor.getInt(_cursorIndexOfWrongShowValidateEnabled);
        _tmpWrongShowValidateEnabled = _tmp_20 != 0;
        final boolean _tmpIsPractice;
        final int _tmp_21;
        _tmp_21 = _cursor.getInt(_cursorIndexOfIsPractice);
        _tmpIsPractice = _tmp_21 != 0;
        final List<Integer> _tmpAllowedAceLevelList;
        final String _tmp_22;
        _tmp_22 = _cursor.getString(_cursorIndexOfAllowedAceLevelList);
        _tmpAllowedAceLevelList = __converters.decodeAceLevels(_tmp_22);
        final List<Integer> _tmpVisibleAceLevelList;
        final String _tmp_23;
        _tmp_23 = _cursor.getString(_cursorIndexOfVisibleAceLevelList);
        _tmpVisibleAceLevelList = __converters.decodeAceLevels(_tmp_23);
        final boolean _tmpIsOwnJoker;
        final int _tmp_24;
        _tmp_24 = _cursor.getInt(_cursorIndexOfIsOwnJoker);
        _tmpIsOwnJoker = _tmp_24 != 0;
        final boolean _tmpIsInitialDropEnabled;
        final int _tmp_25;
        _tmp_25 = _cursor.getInt(_cursorIndexOfIsInitialDropEnabled);
        _tmpIsInitialDropEnabled = _tmp_25 != 0;
        final boolean _tmpIsMiddleDropEnabled;
        final int _tmp_26;
        _tmp_26 = _cursor.getInt(_cursorIndexOfIsMiddleDropEnabled);
        _tmpIsMiddleDropEnabled = _tmp_26 != 0;
        final String _tmpMatchMakingURL;
        _tmpMatchMakingURL = _cursor.getString(_cursorIndexOfMatchMakingURL);
        final int _tmpReferenceGameDefId;
        _tmpReferenceGameDefId = _cursor.getInt(_cursorIndexOfReferenceGameDefId);
        final String _tmpPublicServerIp;
        _tmpPublicServerIp = _cursor.getString(_cursorIndexOfPublicServerIp);
        _item = new GameDef(_tmpGid,_tmpGameType,_tmpSubGameType,_tmpPlayerCount,_tmpBet,_tmpIsCashGame,_tmpGameStatus,_tmpIsJoker,_tmpIsRejoin,_tmpIsTurbo,_tmpIsSNG,_tmpIsI20M40,_tmpDropNGoStatus,_tmpIsEligibleForAnyLB,_tmpWinUpto,_tmpIsLockedBet,_tmpIsPseudoLockedBet,_tmpIsPanCheck,_tmpGameCloseStatus,_tmpIsBeginner,_tmpHappyHoursStatus,_tmpIsDropAvailable,_tmpIsDoubleScore,_tmpGameIP,_tmpGamePort,_tmpGameServerName,_tmpIDrop,_tmpMDrop,_tmpRakeCategory,_tmpRakeValue,_tmpRunCount,_tmpRegCount,_tmpShouldValidateGroups,_tmpShouldHightlightJoker,_tmpShouldShowScore,_tmpGameOpenAtTimeStamp,_tmpCloseGameMsg,_tmpIsScheduledToNotify,_tmpMinScoreValidateEnabled,_tmpWrongShowValidateEnabled,_tmpIsPractice,_tmpAllowedAceLevelList,_tmpVisibleAceLevelList,_tmpIsOwnJoker,_tmpIsInitialDropEnabled,_tmpIsMiddleDropEnabled,_tmpMatchMakingURL,_tmpReferenceGameDefId,_tmpPublicServerIp);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns a cold Flow: nothing runs until it is collected. Then the Callable runs once, and
   * again each time Room sees a write to the gameDef table, emitting a fresh full list every time.
   */
  @Override
  public Flow<List<GameDef>> observeAllGames() {
    final String _sql = "SELECT * FROM gameDef";
    // Acquired once when the Flow is created and shared by every run of the Callable, not once per
    // emission.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // false means the Callable is not wrapped in a transaction. The table array tells Room's
    // invalidation tracker which table to watch, so writes made through any method of this class
    // trigger the query again.
    return CoroutinesRoom.createFlow(__db, false, new String[] {"gameDef"}, new Callable<List<GameDef>>() {
      // Runs the full-table query and maps every row. It is called once per emission.
      @Override
      @NonNull
      public List<GameDef> call() throws Exception {
        // Each run opens a new cursor on the shared query object.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfGid = CursorUtil.getColumnIndexOrThrow(_cursor, "gid");
          final int _cursorIndexOfGameType = CursorUtil.getColumnIndexOrThrow(_cursor, "gameType");
          final int _cursorIndexOfSubGameType = CursorUtil.getColumnIndexOrThrow(_cursor, "subGameType");
          final int _cursorIndexOfPlayerCount = CursorUtil.getColumnIndexOrThrow(_cursor, "playerCount");
          final int _cursorIndexOfBet = CursorUtil.getColumnIndexOrThrow(_cursor, "bet");
          final int _cursorIndexOfIsCashGame = CursorUtil.getColumnIndexOrThrow(_cursor, "isCashGame");
          final int _cursorIndexOfGameStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "gameStatus");
          final int _cursorIndexOfIsJoker = CursorUtil.getColumnIndexOrThrow(_cursor, "isJoker");
          final int _cursorIndexOfIsRejoin = CursorUtil.getColumnIndexOrThrow(_cursor, "isRejoin");
          final int _cursorIndexOfIsTurbo = CursorUtil.getColumnIndexOrThrow(_cursor, "isTurbo");
          final int _cursorIndexOfIsSNG = CursorUtil.getColumnIndexOrThrow(_cursor, "isSNG");
          final int _cursorIndexOfIsI20M40 = CursorUtil.getColumnIndexOrThrow(_cursor, "isI20M40");
          final int _cursorIndexOfDropNGoStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "dropNGoStatus");
          final int _cursorIndexOfIsEligibleForAnyLB = CursorUtil.getColumnIndexOrThrow(_cursor, "isEligibleForAnyLB");
          final int _cursorIndexOfWinUpto = CursorUtil.getColumnIndexOrThrow(_cursor, "winUpto");
          final int _cursorIndexOfIsLockedBet = CursorUtil.getColumnIndexOrThrow(_cursor, "isLockedBet");
          final int _cursorIndexOfIsPseudoLockedBet = CursorUtil.getColumnIndexOrThrow(_cursor, "isPseudoLockedBet");
          final int _cursorIndexOfIsPanCheck = CursorUtil.getColumnIndexOrThrow(_cursor, "isPanCheck");
          final int _cursorIndexOfGameCloseStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "gameCloseStatus");
          final int _cursorIndexOfIsBeginner = CursorUtil.getColumnIndexOrThrow(_cursor, "isBeginner");
          final int _cursorIndexOfHappyHoursStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "happyHoursStatus");
          final int _cursorIndexOfIsDropAvailable = CursorUtil.getColumnIndexOrThrow(_cursor, "isDropAvailable");
          final int _cursorIndexOfIsDoubleScore = CursorUtil.getColumnIndexOrThrow(_cursor, "isDoubleScore");
          final int _cursorIndexOfGameIP = CursorUtil.getColumnIndexOrThrow(_cursor, "gameIP");
          final int _cursorIndexOfGamePort = CursorUtil.getColumnIndexOrThrow(_cursor, "gamePort");
          final int _cursorIndexOfGameServerName = CursorUtil.getColumnIndexOrThrow(_cursor, "gameServerName");
          final int _cursorIndexOfIDrop = CursorUtil.getColumnIndexOrThrow(_cursor, "iDrop");
          final int _cursorIndexOfMDrop = CursorUtil.getColumnIndexOrThrow(_cursor, "mDrop");
          final int _cursorIndexOfRakeCategory = CursorUtil.getColumnIndexOrThrow(_cursor, "rakeCategory");
          final int _cursorIndexOfRakeValue = CursorUtil.getColumnIndexOrThrow(_cursor, "rakeValue");
          final int _cursorIndexOfRunCount = CursorUtil.getColumnIndexOrThrow(_cursor, "runCount");
          final int _cursorIndexOfRegCount = CursorUtil.getColumnIndexOrThrow(_cursor, "regCount");
          final int _cursorIndexOfShouldValidateGroups = CursorUtil.getColumnIndexOrThrow(_cursor, "shouldValidateGroups");
          final int _cursorIndexOfShouldHightlightJoker = CursorUtil.getColumnIndexOrThrow(_cursor, "shouldHightlightJoker");
          final int _cursorIndexOfShouldShowScore = CursorUtil.getColumnIndexOrThrow(_cursor, "shouldShowScore");
          final int _cursorIndexOfGameOpenAtTimeStamp = CursorUtil.getColumnIndexOrThrow(_cursor, "gameOpenAtTimeStamp");
          final int _cursorIndexOfCloseGameMsg = CursorUtil.getColumnIndexOrThrow(_cursor, "closeGameMsg");
          final int _cursorIndexOfIsScheduledToNotify = CursorUtil.getColumnIndexOrThrow(_cursor, "isScheduledToNotify");
          final int _cursorIndexOfMinScoreValidateEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "minScoreValidateEnabled");
          final int _cursorIndexOfWrongShowValidateEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "wrongShowValidateEnabled");
          final int _cursorIndexOfIsPractice = CursorUtil.getColumnIndexOrThrow(_cursor, "isPractice");
          final int _cursorIndexOfAllowedAceLevelList = CursorUtil.getColumnIndexOrThrow(_cursor, "allowedAceLevelList");
          final int _cursorIndexOfVisibleAceLevelList = CursorUtil.getColumnIndexOrThrow(_cursor, "visibleAceLevelList");
          final int _cursorIndexOfIsOwnJoker = CursorUtil.getColumnIndexOrThrow(_cursor, "isOwnJoker");
          final int _cursorIndexOfIsInitialDropEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "isInitialDropEnabled");
          final int _cursorIndexOfIsMiddleDropEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "isMiddleDropEnabled");
          final int _cursorIndexOfMatchMakingURL = CursorUtil.getColumnIndexOrThrow(_cursor, "matchMakingURL");
          final int _cursorIndexOfReferenceGameDefId = CursorUtil.getColumnIndexOrThrow(_cursor, "referenceGameDefId");
          final int _cursorIndexOfPublicServerIp = CursorUtil.getColumnIndexOrThrow(_cursor, "publicServerIp");
          final List<GameDef> _result = new ArrayList<GameDef>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final GameDef _item;
            final int _tmpGid;
            _tmpGid = _cursor.getInt(_cursorIndexOfGid);
            final String _tmpGameType;
            _tmpGameType = _cursor.getString(_cursorIndexOfGameType);
            final String _tmpSubGameType;
            _tmpSubGameType = _cursor.getString(_cursorIndexOfSubGameType);
            final int _tmpPlayerCount;
            _tmpPlayerCount = _cursor.getInt(_cursorIndexOfPlayerCount);
            final float _tmpBet;
            _tmpBet = _cursor.getFloat(_cursorIndexOfBet);
            final boolean _tmpIsCashGame;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsCashGame);
            _tmpIsCashGame = _tmp != 0;
            final int _tmpGameStatus;
            _tmpGameStatus = _cursor.getInt(_cursorIndexOfGameStatus);
            final boolean _tmpIsJoker;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfIsJoker);
            _tmpIsJoker = _tmp_1 != 0;
            final boolean _tmpIsRejoin;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfIsRejoin);
            _tmpIsRejoin = _tmp_2 != 0;
            final boolean _tmpIsTurbo;
            final int _tmp_3;
            _tmp_3 = _cursor.getInt(_cursorIndexOfIsTurbo);
            _tmpIsTurbo = _tmp_3 != 0;
            final boolean _tmpIsSNG;
            final int _tmp_4;
            _tmp_4 = _cursor.getInt(_cursorIndexOfIsSNG);
            _tmpIsSNG = _tmp_4 != 0;
            final boolean _tmpIsI20M40;
            final int _tmp_5;
            _tmp_5 = _cursor.getInt(_cursorIndexOfIsI20M40);
            _tmpIsI20M40 = _tmp_5 != 0;
            final boolean _tmpDropNGoStatus;
            final int _tmp_6;
            _tmp_6 = _cursor.getInt(_cursorIndexOfDropNGoStatus);
            _tmpDropNGoStatus = _tmp_6 != 0;
            final boolean _tmpIsEligibleForAnyLB;
            final int _tmp_7;
            _tmp_7 = _cursor.getInt(_cursorIndexOfIsEligibleForAnyLB);
            _tmpIsEligibleForAnyLB = _tmp_7 != 0;
            final int _tmpWinUpto;
            _tmpWinUpto = _cursor.getInt(_cursorIndexOfWinUpto);
            final boolean _tmpIsLockedBet;
            final int _tmp_8;
            _tmp_8 = _cursor.getInt(_cursorIndexOfIsLockedBet);
            _tmpIsLockedBet = _tmp_8 != 0;
            final boolean _tmpIsPseudoLockedBet;
            final int _tmp_9;
            _tmp_9 = _cursor.getInt(_cursorIndexOfIsPseudoLockedBet);
            _tmpIsPseudoLockedBet = _tmp_9 != 0;
            final boolean _tmpIsPanCheck;
            final int _tmp_10;
            _tmp_10 = _cursor.getInt(_cursorIndexOfIsPanCheck);
            _tmpIsPanCheck = _tmp_10 != 0;
            final String _tmpGameCloseStatus;
            _tmpGameCloseStatus = _cursor.getString(_cursorIndexOfGameCloseStatus);
            final boolean _tmpIsBeginner;
            final int _tmp_11;
            _tmp_11 = _cursor.getInt(_cursorIndexOfIsBeginner);
            _tmpIsBeginner = _tmp_11 != 0;
            final boolean _tmpHappyHoursStatus;
            final int _tmp_12;
            _tmp_12 = _cursor.getInt(_cursorIndexOfHappyHoursStatus);
            _tmpHappyHoursStatus = _tmp_12 != 0;
            final boolean _tmpIsDropAvailable;
            final int _tmp_13;
            _tmp_13 = _cursor.getInt(_cursorIndexOfIsDropAvailable);
            _tmpIsDropAvailable = _tmp_13 != 0;
            final boolean _tmpIsDoubleScore;
            final int _tmp_14;
            _tmp_14 = _cursor.getInt(_cursorIndexOfIsDoubleScore);
            _tmpIsDoubleScore = _tmp_14 != 0;
            final String _tmpGameIP;
            _tmpGameIP = _cursor.getString(_cursorIndexOfGameIP);
            final String _tmpGamePort;
            _tmpGamePort = _cursor.getString(_cursorIndexOfGamePort);
            final String _tmpGameServerName;
            _tmpGameServerName = _cursor.getString(_cursorIndexOfGameServerName);
            final float _tmpIDrop;
            _tmpIDrop = _cursor.getFloat(_cursorIndexOfIDrop);
            final float _tmpMDrop;
            _tmpMDrop = _cursor.getFloat(_cursorIndexOfMDrop);
            final String _tmpRakeCategory;
            _tmpRakeCategory = _cursor.getString(_cursorIndexOfRakeCategory);
            final String _tmpRakeValue;
            _tmpRakeValue = _cursor.getString(_cursorIndexOfRakeValue);
            final int _tmpRunCount;
            _tmpRunCount = _cursor.getInt(_cursorIndexOfRunCount);
            final int _tmpRegCount;
            _tmpRegCount = _cursor.getInt(_cursorIndexOfRegCount);
            final boolean _tmpShouldValidateGroups;
            final int _tmp_15;
            _tmp_15 = _cursor.getInt(_cursorIndexOfShouldValidateGroups);
            _tmpShouldValidateGroups = _tmp_15 != 0;
            final boolean _tmpShouldHightlightJoker;
            final int _tmp_16;
            _tmp_16 = _cursor.getInt(_cursorIndexOfShouldHightlightJoker);
            _tmpShouldHightlightJoker = _tmp_16 != 0;
            final boolean _tmpShouldShowScore;
            final int _tmp_17;
            _tmp_17 = _cursor.getInt(_cursorIndexOfShouldShowScore);
            _tmpShouldShowScore = _tmp_17 != 0;
            final String _tmpGameOpenAtTimeStamp;
            _tmpGameOpenAtTimeStamp = _cursor.getString(_cursorIndexOfGameOpenAtTimeStamp);
            final String _tmpCloseGameMsg;
            _tmpCloseGameMsg = _cursor.getString(_cursorIndexOfCloseGameMsg);
            final boolean _tmpIsScheduledToNotify;
            final int _tmp_18;
            _tmp_18 = _cursor.getInt(_cursorIndexOfIsScheduledToNotify);
            _tmpIsScheduledToNotify = _tmp_18 != 0;
            final boolean _tmpMinScoreValidateEnabled;
            final int _tmp_19;
            _tmp_19 = _cursor.getInt(_cursorIndexOfMinScoreValidateEnabled);
            _tmpMinScoreValidateEnabled = _tmp_19 != 0;
            final boolean _tmpWrongShowValidateEnabled;
            final int _tmp_20;
            _tmp_20 = _cursor.getInt(_cursorIndexOfWrongShowValidateEnabled);
            _tmpWrongShowValidateEnabled = _tmp_20 != 0;
            final boolean _tmpIsPractice;
            final int _tmp_21;
            _tmp_21 = _cursor.getInt(_cursorIndexOfIsPractice);
            _tmpIsPractice = _tmp_21 != 0;
            final List<Integer> _tmpAllowedAceLevelList;
            final String _tmp_22;
            _tmp_22 = _cursor.getString(_cursorIndexOfAllowedAceLevelList);
            _tmpAllowedAceLevelList = __converters.decodeAceLevels(_tmp_22);
            final List<Integer> _tmpVisibleAceLevelList;
            final String _tmp_23;
            _tmp_23 = _cursor.getString(_cursorIndexOfVisibleAceLevelList);
            _tmpVisibleAceLevelList = __converters.decodeAceLevels(_tmp_23);
            final boolean _tmpIsOwnJoker;
            final int _tmp_24;
            _tmp_24 = _cursor.getInt(_cursorIndexOfIsOwnJoker);
            _tmpIsOwnJoker = _tmp_24 != 0;
            final boolean _tmpIsInitialDropEnabled;
            final int _tmp_25;
            _tmp_25 = _cursor.getInt(_cursorIndexOfIsInitialDropEnabled);
            _tmpIsInitialDropEnabled = _tmp_25 != 0;
            final boolean _tmpIsMiddleDropEnabled;
            final int _tmp_26;
            _tmp_26 = _cursor.getInt(_cursorIndexOfIsMiddleDropEnabled);
            _tmpIsMiddleDropEnabled = _tmp_26 != 0;
            final String _tmpMatchMakingURL;
            _tmpMatchMakingURL = _cursor.getString(_cursorIndexOfMatchMakingURL);
            final int _tmpReferenceGameDefId;
            _tmpReferenceGameDefId = _cursor.getInt(_cursorIndexOfReferenceGameDefId);
            final String _tmpPublicServerIp;
            _tmpPublicServerIp = _cursor.getString(_cursorIndexOfPublicServerIp);
            _item = new GameDef(_tmpGid,_tmpGameType,_tmpSubGameType,_tmpPlayerCount,_tmpBet,_tmpIsCashGame,_tmpGameStatus,_tmpIsJoker,_tmpIsRejoin,_tmpIsTurbo,_tmpIsSNG,_tmpIsI20M40,_tmpDropNGoStatus,_tmpIsEligibleForAnyLB,_tmpWinUpto,_tmpIsLockedBet,_tmpIsPseudoLockedBet,_tmpIsPanCheck,_tmpGameCloseStatus,_tmpIsBeginner,_tmpHappyHoursStatus,_tmpIsDropAvailable,_tmpIsDoubleScore,_tmpGameIP,_tmpGamePort,_tmpGameServerName,_tmpIDrop,_tmpMDrop,_tmpRakeCategory,_tmpRakeValue,_tmpRunCount,_tmpRegCount,_tmpShouldValidateGroups,_tmpShouldHightlightJoker,_tmpShouldShowScore,_tmpGameOpenAtTimeStamp,_tmpCloseGameMsg,_tmpIsScheduledToNotify,_tmpMinScoreValidateEnabled,_tmpWrongShowValidateEnabled,_tmpIsPractice,_tmpAllowedAceLevelList,_tmpVisibleAceLevelList,_tmpIsOwnJoker,_tmpIsInitialDropEnabled,_tmpIsMiddleDropEnabled,_tmpMatchMakingURL,_tmpReferenceGameDefId,_tmpPublicServerIp);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Only the cursor is closed on each run. The query object has to stay usable for later
          // emissions.
          _cursor.close();
        }
      }

      // The RoomSQLiteQuery is returned to the pool only when the Callable is finalized by the
      // garbage collector, because the Flow may run it again any number of times before then.
      @Override
      public void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Forwarded to GameDefDao.DefaultImpls with this DAO as receiver. Which rows change is decided
   * there.
   */
  @Override
  public void setEligibleForAnyLB(final List<Integer> gidList) {
    GameDefDao.DefaultImpls.setEligibleForAnyLB(this, gidList);
  }

  /**
   * Forwarded to GameDefDao.DefaultImpls with the four ints unchanged and this DAO as receiver.
   */
  @Override
  public void updateRunRegStatus(final int gid, final int runCount, final int regCount,
      final int gameStatus) {
    GameDefDao.DefaultImpls.updateRunRegStatus(this, gid, runCount, regCount, gameStatus);
  }

  /**
   * Updates up to six fields of one game, and each null argument keeps the stored value of its
   * column. Example: runCount 3 with every other nullable argument null changes only runCount of
   * row gid, to 3.
   */
  @Override
  public void updateGameDefSpecific(final int gid, final String closeState,
      final String closeMsg, final String openAtTS, final Integer runCount, final Integer regCount,
      final Integer gameStatus) {
    __db.assertNotSuspendingTransaction();
    // Takes the shared compiled statement. It is given back in the outer finally at the end.
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateGameDefSpecific.acquire();
    // Each nullable value is bound at two consecutive indexes, the NULL test and then the new
    // value, matching the CASE pairs of the shared SQL.
    int _argIndex = 1;
    if (closeState == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, closeState);
    }
    _argIndex = 2;
    if (closeState == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, closeState);
    }
    _argIndex = 3;
    if (closeMsg == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, closeMsg);
    }
    _argIndex = 4;
    if (closeMsg == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, closeMsg);
    }
    _argIndex = 5;
    if (openAtTS == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, openAtTS);
    }
    _argIndex = 6;
    if (openAtTS == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, openAtTS);
    }
    _argIndex = 7;
    if (runCount == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindLong(_argIndex, runCount);
    }
    _argIndex = 8;
    if (runCount == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindLong(_argIndex, runCount);
    }
    _argIndex = 9;
    if (regCount == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindLong(_argIndex, regCount);
    }
    _argIndex = 10;
    if (regCount == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindLong(_argIndex, regCount);
    }
    _argIndex = 11;
    if (gameStatus == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindLong(_argIndex, gameStatus);
    }
    _argIndex = 12;
    if (gameStatus == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindLong(_argIndex, gameStatus);
    }
    _argIndex = 13;
    // 13, the last placeholder, is the gid in the WHERE clause. If no row has it, nothing changes.
    _stmt.bindLong(_argIndex, gid);
    // The outer finally returns the shared statement even if the update throws. The inner finally
    // ends the transaction, rolling it back unless it was marked successful.
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfUpdateGameDefSpecific.release(_stmt);
    }
  }

  /**
   * Writes isPseudoLockedBet on every row, because the SQL has no WHERE clause. Example: gidList
   * [4, 9] with true stores 1 in rows 4 and 9 and 0 in all others. With an empty list every row
   * gets the negated value.
   */
  @Override
  public void updatePseudoLockedBet(final List<Integer> gidList, final boolean isPseudoLockedBet) {
    __db.assertNotSuspendingTransaction();
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // Listed games get the flag, all other games get its negation.
    _stringBuilder.append("UPDATE GameDef SET isPseudoLockedBet = CASE WHEN gid IN (");
    // The IN list comes before the two flag placeholders in this SQL, so the placeholder count is
    // taken here.
    final int _inputSize = gidList.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(") THEN");
    _stringBuilder.append("?");
    _stringBuilder.append(" ELSE NOT ");
    _stringBuilder.append("?");
    _stringBuilder.append(" END");
    final String _sql = _stringBuilder.toString();
    final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
    // Unlike the other list methods, the gids come first, at 1 through n, and the flag follows at
    // n+1 and n+2, because the IN list precedes the flag placeholders in this SQL.
    int _argIndex = 1;
    for (Integer _item : gidList) {
      _stmt.bindLong(_argIndex, _item);
      _argIndex++;
    }
    _argIndex = 1 + _inputSize;
    // In SQLite, NOT 1 gives 0 and NOT 0 gives 1, so the ELSE branch stores the opposite integer
    // of the flag.
    final int _tmp = isPseudoLockedBet ? 1 : 0;
    _stmt.bindLong(_argIndex, _tmp);
    _argIndex = 2 + _inputSize;
    final int _tmp_1 = isPseudoLockedBet ? 1 : 0;
    _stmt.bindLong(_argIndex, _tmp_1);
    // The update runs as a single transaction, so the listed rows and all other rows change
    // together or not at all.
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Returns no classes, so the database builder has to supply no converter instances. __converters
   * is created directly in this class.
   */
  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
