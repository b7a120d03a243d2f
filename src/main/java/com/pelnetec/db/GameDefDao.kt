/*
 * Room data access for the GameDef table: bulk inserts that replace a row on key conflict,
 * filtered and sorted reads, and partial updates. Two generic update queries take nullable
 * parameters and leave a column unchanged when its parameter is null. The default methods below
 * them each fill in the parameters for one common change. The methods block the calling thread,
 * except observeAllGames, which returns a Flow that emits again whenever the table changes.
 */
package com.pelnetec.db

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import kotlinx.coroutines.flow.Flow

@Dao
interface GameDefDao {
    /**
     * With REPLACE, a row whose primary key is already stored is removed and the new row is
     * inserted in its place.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertGameDefs(vararg gameDef: GameDef)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertGameDefList(gameDef: List<GameDef>)

    @Query("DELETE FROM gameDef")
    fun deleteAll()

    @Delete
    fun delete(gameDef: GameDef)

    /**
     * Returns the number of rows changed; gids that are not in the table are ignored.
     */
    @Query("UPDATE GameDef SET gameCloseStatus = :status WHERE gid in (:gids)")
    fun updateGameCloseStatus(gids: List<Int>, status: String): Int

    /**
     * Returns only cash games of one type and player count, cheapest bet first.
     */
    @Query("Select * from GameDef where gameType is :gameType and playerCount is :playerCount and isCashGame is '1' Order by bet ASC")
    fun getCashGames(gameType: String, playerCount: Int): List<GameDef>

    @Query("Select * from GameDef where isPractice is '1' and isCashGame is '0'")
    fun getPracticeCashGames(): List<GameDef>

    /**
     * A null parameter turns its filter off. Rows whose gid is in segmentGIDs skip the beginner
     * and visibility tests but must still pass the type, cash, joker, player-count and eligibility
     * tests; an empty segmentGIDs list matches no gid. Visibility and eligibility are substring
     * LIKE tests on lists encoded by Converters, so aceLevelVisibility 2 looks for "AL2". Rows are
     * sorted only when sortName is bet or playerCount: DESC sorts descending, null or ASC sorts
     * ascending.
     */
    @Query("Select * From GameDef WHERE (:gameType IS NULL OR gameType IS :gameType) AND (:isCashGame IS NULL OR :isCashGame IS isCashGame) AND (:isOwnJoker IS NULL OR :isOwnJoker IS isOwnJoker) AND (:isJoker IS NULL OR :isJoker IS isJoker) AND (:playerCount IS NULL OR :playerCount IS playerCount) AND ((gid in (:segmentGIDs)) OR ((:isBeginner IS NULL OR :isBeginner LIKE 1 OR :isBeginner IS isBeginner)AND ((:isBeginner IS NULL AND :aceLevelVisibility IS NULL AND :playerVIP IS NULL)OR (:isBeginner IS NOT NULL AND((:isBeginner LIKE 0 AND (visibleAceLevelList LIKE '%AL-1%' OR (:aceLevelVisibility IS NULL OR visibleAceLevelList LIKE '%AL'||:aceLevelVisibility||'%')))OR (:isBeginner LIKE 1 AND visibleAceLevelList NOT LIKE '%AL-1%' AND (:aceLevelVisibility IS NULL OR visibleAceLevelList LIKE '%AL'||:aceLevelVisibility||'%')))) OR (:aceLevelVisibility IS NULL OR visibleAceLevelList LIKE '%AL'||:aceLevelVisibility||'%')))) AND (:aceLevelEligibility IS NULL OR allowedAceLevelList LIKE '%AL'||:aceLevelEligibility||'%') ORDER BY  CASE WHEN :sortName = 'bet' AND (:sortOrder IS NULL OR :sortOrder LIKE 'ASC') THEN bet END, CASE WHEN :sortName = 'bet' AND :sortOrder LIKE 'DESC' THEN bet END DESC, CASE WHEN :sortName = 'playerCount' AND (:sortOrder IS NULL OR :sortOrder LIKE 'ASC') THEN playerCount END, CASE WHEN :sortName = 'playerCount' AND :sortOrder LIKE 'DESC' THEN playerCount END DESC;")
    fun getFilteredGames(
        gameType: String?,
        isCashGame: Boolean?,
        isBeginner: Boolean?,
        isJoker: Boolean?,
        isOwnJoker: Boolean?,
        playerCount: Int?,
        segmentGIDs: List<Int>,
        aceLevelVisibility: Int?,
        aceLevelEligibility: Int?,
        playerVIP: Boolean?,
        sortName: String?,
        sortOrder: String?
    ): List<GameDef>

    @Query("SELECT * FROM gameDef")
    fun observeAllGames(): Flow<MutableList<GameDef>>

    /**
     * Returns null when no row has that gid.
     */
    @Query("SELECT * FROM gameDef WHERE gid IS :gid Order by bet ASC")
    fun getGameById(gid: Int): GameDef?

    @Query("SELECT * FROM gameDef WHERE gid IN (:gids) Order by bet ASC")
    fun getGamesByIds(gids: IntArray): List<GameDef>

    /**
     * For each of the seven flags, a non-null parameter sets the column to true for rows in gids
     * and to false for every other row; the parameter's own value is not read, so false acts the
     * same as true. A null parameter keeps the column unchanged, and with no WHERE clause every
     * row is visited.
     */
    @Query(
        "UPDATE GameDef " +
                "SET dropNGoStatus = " +
                "CASE WHEN :updateDropNGoStatus IS NOT NULL " +
                "THEN (gid in (:gids)) ELSE dropNGoStatus END, " +

                "isI20M40 = " +
                "CASE WHEN :updateIsI20M40 IS NOT NULL " +
                "THEN (gid in (:gids)) ELSE isI20M40 END, " +

                "happyHoursStatus = " +
                "CASE WHEN :updateHappyHoursStatus IS NOT NULL " +
                "THEN (gid in (:gids)) ELSE happyHoursStatus END," +

                "isScheduledToNotify = " +
                "CASE WHEN :updateIsScheduledToNotify IS NOT NULL " +
                "THEN (gid in (:gids)) ELSE isScheduledToNotify END, " +

                "isLockedBet = " +
                "CASE WHEN :updateIsLockedBet IS NOT NULL " +
                "THEN (gid in (:gids)) ELSE isLockedBet END, " +

                "isPseudoLockedBet = " +
                "CASE WHEN :updateIsPseudoLockedBet IS NOT NULL " +
                "THEN (gid in (:gids)) ELSE isPseudoLockedBet END, " +

                "isEligibleForAnyLB = " +
                "CASE WHEN :updateIsEligibleForAnyLB IS NOT NULL " +
                "THEN (gid in (:gids)) ELSE isEligibleForAnyLB END "
    )
    fun updateGameDefCommonBooleans(
        gids: List<Int>,
        updateDropNGoStatus: Boolean? = null,
        updateIsI20M40: Boolean? = null,
        updateHappyHoursStatus: Boolean? = null,
        updateIsScheduledToNotify: Boolean? = null,
        updateIsLockedBet: Boolean? = null,
        updateIsPseudoLockedBet: Boolean? = null,
        updateIsEligibleForAnyLB: Boolean? = null
    )

    /**
     * This helper and the four after it mark exactly the given gids and clear that flag on every
     * other game.
     */
    fun setHappyHoursStatus(gids: List<Int>) {
        updateGameDefCommonBooleans(gids = gids, updateHappyHoursStatus = true)
    }

    fun setI20M40Status(gids: List<Int>) {
        updateGameDefCommonBooleans(gids = gids, updateIsI20M40 = true)
    }

    fun setEligibleForAnyLB(gids: List<Int>) {
        updateGameDefCommonBooleans(gids = gids, updateIsEligibleForAnyLB = true)
    }

    fun setLockedBetStatus(gids: List<Int>) {
        updateGameDefCommonBooleans(gids = gids, updateIsLockedBet = true)
    }

    fun setScheduledToNotify(gids: List<Int>) {
        updateGameDefCommonBooleans(gids = gids, updateIsScheduledToNotify = true)
    }

    /**
     * Passes the close status, message and timestamp as null, so they stay as stored.
     */
    fun updateRunRegStatus(gid: Int, runCount: Int, regCount: Int, gameStatus: Int) {
        updateGameDefSpecific(gid, updateRunCount = runCount, updateRegCount = regCount, updateGameStatus = gameStatus)
    }

    /**
     * Unlike the boolean update, this changes only the row with the given gid and writes each
     * non-null parameter's value into its column.
     */
    @Query(
        "UPDATE GameDef " +
                "SET gameCloseStatus = CASE WHEN :updateGameCloseStatus IS NOT NULL " +
                "THEN :updateGameCloseStatus " +
                "ELSE gameCloseStatus END, " +

                "closeGameMsg = CASE WHEN :updateCloseGameMsg IS NOT NULL " +
                "THEN :updateCloseGameMsg " +
                "ELSE closeGameMsg END, " +

                "gameOpenAtTimeStamp = CASE WHEN :updateGameOpenAtTimeStamp IS NOT NULL " +
                "THEN :updateGameOpenAtTimeStamp " +
                "ELSE gameOpenAtTimeStamp END," +

                "runCount = CASE WHEN :updateRunCount IS NOT NULL " +
                "THEN :updateRunCount " +
                "ELSE runCount END, " +

                "regCount = CASE WHEN :updateRegCount IS NOT NULL " +
                "THEN :updateRegCount " +
                "ELSE regCount END, " +

                "gameStatus = CASE WHEN :updateGameStatus IS NOT NULL " +
                "THEN :updateGameStatus " +
                "ELSE gameStatus END " +

                "WHERE gid = :gid"
    )
    fun updateGameDefSpecific(
        gid: Int,
        updateGameCloseStatus: String? = null,
        updateCloseGameMsg: String? = null,
        updateGameOpenAtTimeStamp: String? = null,
        updateRunCount: Int? = null,
        updateRegCount: Int? = null,
        updateGameStatus: Int? = null
    )

    /**
     * Passes the first three optional parameters by position; run count, registration count and
     * game status stay unchanged.
     */
    fun updateGameDefStatus(
        gid: Int,
        gameCloseStatus: String,
        closeGameMsg: String,
        gameOpenAtTimeStamp: String
    ) {
        updateGameDefSpecific(
            gid,
            gameCloseStatus,
            closeGameMsg,
            gameOpenAtTimeStamp
        )
    }


    /**
     * Writes the given value for rows in gids and its negation for every other row; for example,
     * gids [4] with true makes only gid 4 true.
     */
    @Query("UPDATE GameDef SET isPseudoLockedBet = CASE WHEN gid IN (:gids) THEN" +
            ":updateIsPseudoLockedBet ELSE NOT :updateIsPseudoLockedBet END")
    fun updatePseudoLockedBet(gids: List<Int>, updateIsPseudoLockedBet: Boolean)
}
