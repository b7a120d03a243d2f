/*
 * Turns a JSON array of game passes into GamePassModel objects and stores them on
 * PlayerRepository, but only while the "GamePass" feature is enabled; it then signals a player
 * update. The query helpers take that list back and pick usable passes, meaning passes that are
 * active, within their dates at the server time, and have cap remaining. They match passes by game
 * id, voucher or recommendation. Other helpers format discount labels and build a per-player
 * refresh key that is handed to the rummy callbacks.
 */
package com.pelnetec.rummylobby.gamepass

import com.lordetia.client.context.ApplicationContext
import com.google.gson.Gson
import com.google.gson.JsonArray
import com.google.gson.reflect.TypeToken
import com.pelnetec.common.ApplicationContainer
import com.pelnetec.db.GameDef
import com.pelnetec.db.PlayerRepository
import com.pelnetec.redirection.RedirectionUtils
import com.pelnetec.startup.ConfigRummy
import java.text.DecimalFormat

object GamePassUtils {

    fun protocolSet(gamePasses: JsonArray) {

        // The anonymous TypeToken subclass keeps the generic ArrayList<GamePassModel> type at
        // runtime, so Gson builds GamePassModel elements rather than generic maps.
        val listType = object : TypeToken<ArrayList<GamePassModel>>() {}.type
        val models: ArrayList<GamePassModel> = Gson().fromJson(gamePasses, listType)
        saveGamePasses(models)
    }

    fun saveGamePasses(gamePasses: ArrayList<GamePassModel>) {

        storeGamePasses(gamePasses)
    }

    fun storeGamePasses(gamePasses: List<GamePassModel>) {

        // With the feature off, the decoded passes are dropped: nothing is stored and no update is
        // bumped.
        if (!RedirectionUtils.isFeatureEnabled("GamePass")) return

        PlayerRepository.setGamePassData(gamePasses)
        // The bump comes after the write, so an update signalled here never runs ahead of the
        // stored list.
        PlayerRepository.bumpPlayerUpdate()
    }

    fun findRecommended(allGamePassData: List<GamePassModel>): GamePassModel? {

        val container = ApplicationContext.getInstance().abstractContainer as? ApplicationContainer
        // When the container is missing or not an ApplicationContainer, the time falls back to -1,
        // and isWithinDates still receives that value; later helpers read the time the same way.
        val serverTime = container?.serverTimeMillis ?: -1L
        // Matches are taken in list order, so when two recommended passes are usable the earlier
        // one wins.
        return allGamePassData.firstOrNull {
            it.isRecommended && it.isActive && it.isWithinDates(serverTime) &&
                    it.hasCapRemaining
        }
    }

    fun hasPassExcludingVoucher(gamePassData: List<GamePassModel>, voucherId: String): Boolean {

        val container = ApplicationContext.getInstance().abstractContainer as? ApplicationContainer
        val serverTime = container?.serverTimeMillis ?: -1L
        return gamePassData.any {
            it.isActive && it.isWithinDates(serverTime) &&
                    it.hasCapRemaining && !it.voucherId.equals(voucherId, ignoreCase = true)
        }
    }

    fun findByVoucherId(voucherID: String?, gamePasses: List<GamePassModel>): GamePassModel? {

        // Unlike hasPassExcludingVoucher, this match is exact and case-sensitive.
        return gamePasses.firstOrNull { pass ->
            pass.voucherId == voucherID
        }
    }

    fun format(value: Double): String {

        // The "0.##" pattern drops trailing zeros and keeps at most two decimals: 10.0 gives "10",
        // 12.5 gives "12.5" and 3.456 gives "3.46".
        return DecimalFormat("0.##").format(value)
    }

    fun countActive(gamePasses: List<GamePassModel>): Int {

        return gamePasses.count { it.isActive }
    }

    fun getDiscountLabel(gamePassModel: GamePassModel?): String {

        // A null model falls to the empty label; otherwise PERCENT 15.0 gives "15%" and AMOUNT
        // 50.5 gives "₹50.5".
        return when {
            gamePassModel?.parsedDiscountType == GamePassDiscountType.PERCENT -> "${format(gamePassModel.discountValue)}%"
            gamePassModel?.parsedDiscountType == GamePassDiscountType.AMOUNT -> "₹${
                format(
                    gamePassModel.discountValue
                )
            }"

            else -> ""
        }
    }

    /** The first pass that lists the game def id; the caller checks its usability at server time. */
    fun findGamePass(gameDefId: String, gamePassData: List<GamePassModel>): GamePassModel? {
        return gamePassData.firstOrNull { pass -> pass.gameIDs.contains(gameDefId) }
    }

    fun hasPassForGame(gid: Int, gamePassData: List<GamePassModel>): Boolean {

        val container = ApplicationContext.getInstance().abstractContainer as? ApplicationContainer
        val serverTime = container?.serverTimeMillis ?: -1L
        // The gid is compared as text because gameIDs holds strings, so gid 7 matches "7" but not
        // "07".
        return gamePassData.any { pass ->
            pass.gameIDs.contains(gid.toString()) &&
                    pass.isActive && pass.isWithinDates(serverTime) && pass.hasCapRemaining
        }
    }

    fun hasPassForGames(gameDefs: List<GameDef>, gamePassData: List<GamePassModel>): Boolean {

        val container = ApplicationContext.getInstance().abstractContainer as? ApplicationContainer
        val serverTime = container?.serverTimeMillis ?: -1L

        // Ids from all usable passes are merged into one set; the result is true if any gameDef's
        // gid is in it, and false for an empty gameDefs list.
        return gamePassData.filter { pass ->
            pass.isActive && pass.isWithinDates(serverTime) && pass.hasCapRemaining
        }.flatMap { it.gameIDs }.toSet().let { applicableIds ->
            gameDefs.any { gameDef ->
                applicableIds.contains(gameDef.gid.toString())
            }
        }
    }

    fun getApplicableGameIds(gamePassData: List<GamePassModel>, specificIds: List<String>?): List<String> {

        val container = ApplicationContext.getInstance().abstractContainer as? ApplicationContainer
        val serverTime = container?.serverTimeMillis ?: -1L
        val filteredIds = gamePassData.filter { pass ->
            pass.isActive && pass.isWithinDates(serverTime) && pass.hasCapRemaining
        }.flatMap { it.gameIDs }.toSet()

        // A null specificIds returns every usable id, while an empty list returns none; the
        // intersection keeps the order of filteredIds.
        return if (specificIds != null) {
            filteredIds.intersect(specificIds)
        } else {
            filteredIds
        }.toList()
    }

    fun refreshGamePass(from: String) {

        ConfigRummy.getInstance().rummyCallbacks.setLastScreen(getRefreshKey(from))
    }

    fun getRefreshKey(@Suppress("UNUSED_PARAMETER") from: String): String {

        // The key depends only on the player id, so every caller gets the same key whatever from
        // is.
        return "gamePassRefresh#${PlayerRepository.getPlayerId()}"
    }

    fun getGamePassesForGame(gid: Int, gamePassData: List<GamePassModel>): List<GamePassModel> {

        val container = ApplicationContext.getInstance().abstractContainer as? ApplicationContainer
        val serverTime = container?.serverTimeMillis ?: -1L
        // Uses the same usability test as hasPassForGame but returns every matching pass in list
        // order.
        return gamePassData.filter {
            it.gameIDs.contains(gid.toString()) &&
                    it.isActive && it.isWithinDates(serverTime) && it.hasCapRemaining
        }
    }
}
