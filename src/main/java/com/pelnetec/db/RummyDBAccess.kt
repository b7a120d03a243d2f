/*
 * Holds the single Room database and its GameDefDao, and supplies the SQL that filters and sorts
 * GameDef rows. initDB builds both on a background coroutine and returns at once, so the lateinit
 * gameDefDao throws if it is read before that job ends. queryGames turns the sort enums into the
 * strings the query compares and passes every filter to getFilteredGames.
 */
package com.pelnetec.db

import android.app.Application
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

object RummyDBAccess {
    private lateinit var rummyGamesDB: RummyGamesDB
    lateinit var gameDefDao: GameDefDao
        private set
    /**
     * Room binds Booleans as 0 or 1. A NULL or true parameter lets every row through, while false
     * keeps only rows whose isBeginner is also 0. IS gives NULL-safe equality.
     */
    private const val beginnerQuery = "(:isBeginner IS NULL " +
            "OR :isBeginner LIKE 1 " +
            "OR :isBeginner IS isBeginner)"

    /**
     * A row whose gid is listed skips the beginner and ace-level checks. An empty list matches no
     * row.
     */
    private const val dbSegmentQuery = "(gid in (:segmentGIDs))"

    /**
     * Example: aceLevelVisibility 3 builds '%AL3%' and keeps rows whose visibleAceLevelList
     * contains AL3. NULL keeps every row.
     */
    private const val dbAceLevelQuery = "(:aceLevelVisibility IS NULL " +
            "OR visibleAceLevelList LIKE '%AL'||:aceLevelVisibility||'%')"

    /**
     * A compile-time constant, so it can serve as an annotation argument. Each filter is skipped
     * when its parameter is NULL. Outside the segment, false for isBeginner also admits rows
     * listing AL-1, and true requires no AL-1 plus the ace-level match. Only the CASE matching
     * sortName and sortOrder yields values; the others are NULL for every row and add no order.
     * For example, 'bet' with 'DESC' sorts by bet descending, and a NULL sortOrder means
     * ascending.
     */
    const val dbPrimaryQuery =
        "Select * From GameDef WHERE (:gameType IS NULL OR gameType IS :gameType) " +
                "AND (:isCashGame IS NULL OR :isCashGame IS isCashGame) " +
                "AND (:isOwnJoker IS NULL OR :isOwnJoker IS isOwnJoker) " +
                "AND (:isJoker IS NULL OR :isJoker IS isJoker) " +
                "AND (:playerCount IS NULL OR :playerCount IS playerCount) " +
                "AND ($dbSegmentQuery OR ($beginnerQuery" +

                "AND ((:isBeginner IS NULL AND :aceLevelVisibility IS NULL AND :playerVIP IS NULL)" +
                "OR (:isBeginner IS NOT NULL AND((:isBeginner LIKE 0 AND (visibleAceLevelList LIKE '%AL-1%'" +
                " OR $dbAceLevelQuery" +
                "))OR (:isBeginner LIKE 1 AND visibleAceLevelList NOT LIKE '%AL-1%' AND $dbAceLevelQuery)))" +

                " OR $dbAceLevelQuery" +
                ")" +

                ")) " +

                "AND (:aceLevelEligibility IS NULL OR allowedAceLevelList LIKE '%AL'||:aceLevelEligibility||'%') " +

                "ORDER BY " +

                " CASE" +
                " WHEN :sortName = 'bet' AND (:sortOrder IS NULL OR :sortOrder LIKE 'ASC')" +
                " THEN bet END," +

                " CASE" +
                " WHEN :sortName = 'bet' AND :sortOrder LIKE 'DESC'" +
                " THEN bet END DESC," +

                " CASE" +
                " WHEN :sortName = 'playerCount' AND (:sortOrder IS NULL OR :sortOrder LIKE 'ASC')" +
                " THEN playerCount END," +

                " CASE" +
                " WHEN :sortName = 'playerCount' AND :sortOrder LIKE 'DESC'" +
                " THEN playerCount END DESC;"

    const val PLAYER_COUNT = "playerCount"
    const val BET = "bet"
    const val ASCENDING = "ASC"
    const val DESCENDING = "DESC"

    enum class SortingType(val columnName: String) {
        Bet(columnName = BET),
        PlayerCount(columnName = PLAYER_COUNT)
    }

    enum class SortingOrder(val sortOrder: String) {
        ASC(sortOrder = ASCENDING),
        DESC(sortOrder = DESCENDING)
    }

    fun queryGames(
        gameDefDao: GameDefDao,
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
        sortName: SortingType?,
        sortOrder: SortingOrder?
    ): List<GameDef> {
        // Null sort enums become NULL and match no CASE, so rows come back in no defined order.
        return gameDefDao.getFilteredGames(
            gameType,
            isCashGame,
            isBeginner,
            isJoker,
            isOwnJoker,
            playerCount,
            segmentGIDs,
            aceLevelVisibility,
            aceLevelEligibility,
            playerVIP,
            sortName?.columnName,
            sortOrder?.sortOrder
        )
    }

    fun initDB(application: Application) {
        // Runs on Dispatchers.Default so building the database stays off the calling thread.
        CoroutineScope(Dispatchers.Default).launch {
            try {
                rummyGamesDB = RummyGamesDB.getDatabase(application)
                gameDefDao = rummyGamesDB.getGameDefDao()
            } catch (e: Exception) {
            }
        }
    }
}
