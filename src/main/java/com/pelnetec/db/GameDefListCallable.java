/*
 * Runs a prepared Room query and turns every row of its result into a GameDef, returned as a list
 * in cursor order. call() gets the database through the GameDefDao_Impl in daoImpl and executes
 * the RoomSQLiteQuery in statement. It looks up every column position by name once, then walks the
 * rows, reading each column with the getter for its Java type and passing the values in a fixed
 * order to the GameDef constructor. Integer flag columns become booleans by comparison with zero,
 * and the two ace-level columns go through the converters of daoImpl. Both fields must be set
 * before call() runs; the statement is released only when the object is finalized, so one instance
 * can be called more than once.
 */
package com.pelnetec.db;

import android.database.Cursor;

import androidx.annotation.Nullable;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * As a Callable, the query runs only when call() is invoked, on whatever thread invokes it. The
 * instance keeps no per-call state besides its two fields, so every call re-runs the same query
 * against the current table contents.
 */
class GameDefListCallable implements Callable<List<GameDef>> {
    /**
     * Supplies both the database the query runs against and the converters used for the ace-level
     * columns. It has no initializer and no constructor sets it, so it must be assigned before
     * call().
     */
    GameDefDao_Impl daoImpl;
    /**
     * The query whose result is mapped. call() reuses it rather than consuming it, and it is
     * released only in finalize(), so it stays valid for as long as this object can be called.
     */
    RoomSQLiteQuery statement;

    /**
     * When no row matches, the method returns an empty list. A failure such as a missing column
     * surfaces as a thrown exception, and no path in the body returns null.
     */
    @Nullable
    @Override
    public java.util.List<GameDef> call() throws Exception {
        // The false argument tells Room not to copy the cursor, and null passes no cancellation
        // signal, so once the query starts it cannot be cancelled from here.
        final Cursor _cursor = DBUtil.query(GameDefDao_Impl.getDatabase(daoImpl), statement, false, null);
        // The try begins as soon as the cursor exists, so the finally below closes it on every
        // path, including when a column lookup throws.
        try {
            // Each index is looked up by name once, before the loop, and reused for every row.
            // getColumnIndexOrThrow throws when the name is absent from the result, so a query
            // that omits any of these columns fails before any row is read. Renaming a column in
            // the table means changing its string here as well.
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
            // Capacity is taken from the row count so the list never has to grow while rows are
            // added. A result with no rows gives an empty list, which is returned as it is.
            final java.util.List<GameDef> _result = new ArrayList<GameDef>(_cursor.getCount());
            // moveToNext starts before the first row and returns false after the last, so each row
            // is visited exactly once in query order. For a three-row result the body runs three
            // times and the list ends with three items.
            while(_cursor.moveToNext()) {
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
                // bet, iDrop and mDrop are read with getFloat, so a stored value with more
                // precision than a float can hold is rounded as it is read.
                _tmpBet = _cursor.getFloat(_cursorIndexOfBet);
                final boolean _tmpIsCashGame;
                final int _tmp;
                _tmp = _cursor.getInt(_cursorIndexOfIsCashGame);
                // Flag columns are stored as integers, and any nonzero value counts as true: 1
                // gives true, 0 gives false, and 2 or -1 also give true. Every boolean built in
                // this loop follows the same rule.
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
                // gamePort, like gameIP and gameServerName, is read as a String and passed on
                // unparsed. Nothing here checks that it holds a number.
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
                // The allowed-level and visible-level columns are stored as text and turned into
                // List<Integer> by decodeAceLevels from the converters of daoImpl. The converters
                // are fetched again for each of these columns on every row. Whatever the decoder
                // returns goes into GameDef unchanged.
                _tmpAllowedAceLevelList = GameDefDao_Impl.getConverters(daoImpl).decodeAceLevels(_tmp_22);
                final List<Integer> _tmpVisibleAceLevelList;
                final String _tmp_23;
                _tmp_23 = _cursor.getString(_cursorIndexOfVisibleAceLevelList);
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
                // referenceGameDefId is read as a plain int. Nothing here checks that a row with
                // that gid exists.
                _tmpReferenceGameDefId = _cursor.getInt(_cursorIndexOfReferenceGameDefId);
                final String _tmpPublicServerIp;
                _tmpPublicServerIp = _cursor.getString(_cursorIndexOfPublicServerIp);
                // The arguments must follow the parameter order of the GameDef constructor
                // exactly. Many neighbouring parameters share a type; for example isJoker,
                // isRejoin and isTurbo are all boolean. Swapping two of them still compiles but
                // quietly puts one column's value into another field.
                _item = new GameDef(_tmpGid,_tmpGameType,_tmpSubGameType,_tmpPlayerCount,_tmpBet,_tmpIsCashGame,_tmpGameStatus,_tmpIsJoker,_tmpIsRejoin,_tmpIsTurbo,_tmpIsSNG,_tmpIsI20M40,_tmpDropNGoStatus,_tmpIsEligibleForAnyLB,_tmpWinUpto,_tmpIsLockedBet,_tmpIsPseudoLockedBet,_tmpIsPanCheck,_tmpGameCloseStatus,_tmpIsBeginner,_tmpHappyHoursStatus,_tmpIsDropAvailable,_tmpIsDoubleScore,_tmpGameIP,_tmpGamePort,_tmpGameServerName,_tmpIDrop,_tmpMDrop,_tmpRakeCategory,_tmpRakeValue,_tmpRunCount,_tmpRegCount,_tmpShouldValidateGroups,_tmpShouldHightlightJoker,_tmpShouldShowScore,_tmpGameOpenAtTimeStamp,_tmpCloseGameMsg,_tmpIsScheduledToNotify,_tmpMinScoreValidateEnabled,_tmpWrongShowValidateEnabled,_tmpIsPractice,_tmpAllowedAceLevelList,_tmpVisibleAceLevelList,_tmpIsOwnJoker,_tmpIsInitialDropEnabled,_tmpIsMiddleDropEnabled,_tmpMatchMakingURL,_tmpReferenceGameDefId,_tmpPublicServerIp);
                // Items are appended in cursor order, so the list keeps whatever ordering the
                // query imposed.
                _result.add(_item);
            }
            // Returning inside the try still runs the finally, so the cursor is closed before the
            // caller receives the list. The list holds only GameDef objects and no reference to
            // the cursor.
            return _result;
        } finally {
            // Closing here frees the cursor on success and on any exception. statement is not
            // released here, which keeps it usable for a later call().
            _cursor.close();
        }
    }

    @Override
    public void finalize() {
        // This ties the statement's release to the garbage collector finalizing this instance, not
        // to the end of any single call().
        statement.release();
    }
}
