/*
 * Runs a prepared statement against the Room database reached through daoImpl and maps at most one
 * row of the result to a GameDef, returning null when the result is empty. call() resolves all 49
 * column indexes by name and moves to the first row. It then reads each column as int, float or
 * string, turns integer flags into booleans, decodes the two ace-level columns through the DAO's
 * converters, and builds the GameDef positionally. Rows after the first are never read. Both
 * fields must be set before call(); the cursor is closed in finally, and the statement is released
 * at finalization.
 */
package com.pelnetec.db;

import android.database.Cursor;

import androidx.annotation.Nullable;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import java.util.List;
import java.util.concurrent.Callable;

/**
 * Reads the same columns and applies the same per-column conversions as GameDefListQuery, but it
 * yields a single object or null instead of a list.
 */
class GameDefQuery implements Callable<GameDef> {
  /**
   * Supplies the database the statement runs against and the converters for the ace-level columns;
   * it must be assigned before call(), since there is no constructor.
   */
  GameDefDao_Impl daoImpl;

  /**
   * The statement decides which row comes first; unless it filters down to one row or sorts, the
   * GameDef returned follows whatever row order SQLite produces.
   */
  RoomSQLiteQuery statement;

  /**
   * Null is an ordinary result here, meaning the statement matched no rows, so callers must check
   * for it before using the object.
   */
  @Nullable
  @Override
  public GameDef call() throws Exception {
    // Executes the statement with no cursor copy and no cancellation signal; the cursor is opened
    // before the try, so a failure at this point leaves nothing open to close.
    final Cursor _cursor = DBUtil.query(GameDefDao_Impl.getDatabase(daoImpl), statement, false, null);
    // The try begins as soon as the cursor exists, so every later failure, including a missing
    // column or a converter error, still reaches the finally block.
    try {
      // Index lookups run even when the result is empty, so a statement whose result lacks any of
      // these columns throws IllegalArgumentException rather than returning null.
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
      // Assigned exactly once on one of the two branches below, as the final modifier requires.
      final GameDef _result;
      // moveToFirst returns false on an empty cursor, which sends control to the null branch; when
      // three rows match, only row 0 is mapped and the other two are ignored.
      if(_cursor.moveToFirst()) {
        final int _tmpGid;
        _tmpGid = _cursor.getInt(_cursorIndexOfGid);
        final String _tmpGameType;
        _tmpGameType = _cursor.getString(_cursorIndexOfGameType);
        final String _tmpSubGameType;
        _tmpSubGameType = _cursor.getString(_cursorIndexOfSubGameType);
        final int _tmpPlayerCount;
        _tmpPlayerCount = _cursor.getInt(_cursorIndexOfPlayerCount);
        final float _tmpBet;
        // Read as float, so a stored 25.75 becomes 25.75f, and values finer than float precision
        // are rounded.
        _tmpBet = _cursor.getFloat(_cursorIndexOfBet);
        final boolean _tmpIsCashGame;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsCashGame);
        // Integer flag to boolean: 0 gives false, and any other value, such as 1 or -1, gives
        // true; every flag column below follows the same rule.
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
        // The port is kept as the text stored in the column and is not parsed into a number.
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
        // decodeAceLevels turns the stored text into a List<Integer>, and its result is passed to
        // GameDef unchanged, whatever it returns for empty text.
        _tmpAllowedAceLevelList = GameDefDao_Impl.getConverters(daoImpl).decodeAceLevels(_tmp_22);
        final List<Integer> _tmpVisibleAceLevelList;
        final String _tmp_23;
        _tmp_23 = _cursor.getString(_cursorIndexOfVisibleAceLevelList);
        // The converters are fetched again through the static accessor for the second list rather
        // than reused from the line above.
        _tmpVisibleAceLevelList = GameDefDao_Impl.getConverters(daoImpl).decodeAceLevels(_tmp_23);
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
        // The constructor takes its 49 values positionally, so they must match its parameter
        // order; adjacent values of the same type can be swapped without a compile error, which
        // silently misassigns fields.
        _result = new GameDef(_tmpGid,_tmpGameType,_tmpSubGameType,_tmpPlayerCount,_tmpBet,_tmpIsCashGame,_tmpGameStatus,_tmpIsJoker,_tmpIsRejoin,_tmpIsTurbo,_tmpIsSNG,_tmpIsI20M40,_tmpDropNGoStatus,_tmpIsEligibleForAnyLB,_tmpWinUpto,_tmpIsLockedBet,_tmpIsPseudoLockedBet,_tmpIsPanCheck,_tmpGameCloseStatus,_tmpIsBeginner,_tmpHappyHoursStatus,_tmpIsDropAvailable,_tmpIsDoubleScore,_tmpGameIP,_tmpGamePort,_tmpGameServerName,_tmpIDrop,_tmpMDrop,_tmpRakeCategory,_tmpRakeValue,_tmpRunCount,_tmpRegCount,_tmpShouldValidateGroups,_tmpShouldHightlightJoker,_tmpShouldShowScore,_tmpGameOpenAtTimeStamp,_tmpCloseGameMsg,_tmpIsScheduledToNotify,_tmpMinScoreValidateEnabled,_tmpWrongShowValidateEnabled,_tmpIsPractice,_tmpAllowedAceLevelList,_tmpVisibleAceLevelList,_tmpIsOwnJoker,_tmpIsInitialDropEnabled,_tmpIsMiddleDropEnabled,_tmpMatchMakingURL,_tmpReferenceGameDefId,_tmpPublicServerIp);
      }
      else {
        // Reached only when moveToFirst found no row, so null signals "no match" and never a
        // partly read row.
        _result = null;
      }
      // The object returned holds only values already copied out of the cursor, so it stays usable
      // after the cursor is closed below.
      return _result;
    } finally {
      // Runs on both the found and the not-found paths and after any exception, so the cursor
      // never outlives this call.
      _cursor.close();
    }
  }

  /**
   * Hands the statement back to Room's pool when the object is garbage-collected; call() must not
   * run after this, and the timing depends on the collector rather than on the caller.
   */
  @Override
  public void finalize() {
    statement.release();
  }
}
