/*
 * Lobby helpers that decide which game definitions a player sees and what a locked game shows.
 * Counting and filtering check GameDef flags (type key, cash, joker, own joker, beginner) against
 * a requested GameType. getUpsellBet reads the same flags from the database to pick a neighbouring
 * stake. getLockMessage and buildValidationModel turn the validator's lockType into a message and
 * a GameDefValidationModel, reading shared player state in PlayerRepository.
 */
package com.pelnetec.game.utils

import android.view.View
import com.rensalia.models.RummyTheme
import com.pelnetec.R
import com.pelnetec.constants.LobbyStrings
import com.pelnetec.constants.StringManager
import com.pelnetec.db.GameDef
import com.pelnetec.db.PlayerRepository
import com.pelnetec.db.RummyDBAccess
import com.pelnetec.db.buildGameClosedMessage
import com.pelnetec.lobby.decoder.LobbyDecoder
import com.pelnetec.lobby.domain.GameType
import com.pelnetec.lobby.pojo.lobby.GameDefStatus
import com.pelnetec.lobby.validation.GameDefValidations
import com.pelnetec.startup.ConfigRummy
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

object GameDefUtils {

    /**
     * True only when the amounts of all redeem requests held in PlayerRepository add up to more
     * than zero. For example, amounts 0 and 0 give false and one of 25 gives true. An empty list
     * also gives false.
     */
    fun hasRedeemBalance(gameDef: GameDef):Boolean {
        val betAmount = getBetAmount(gameDef)
        val inGameBalance = PlayerRepository.realBalanceLiveData.value
        var totalReedemAmount = 0f
        for(i in 0 until PlayerRepository.redeemRequests.size){
            val redeemRequest = PlayerRepository.redeemRequests[i]
                val redeemAmount = redeemRequest.amount.toFloat()
                totalReedemAmount += redeemAmount
        }
        return totalReedemAmount>0
    }

    // Function to count the number of matching games
    fun countMatchingGames(gameDefKey: String, isBeginner: Boolean, isJoker: Boolean, isOwnJoker: Boolean, games: List<GameDef>): Int {
        val list = ArrayList<GameDef>()
        for (game in games) {
            if (game.gameType.equals(gameDefKey,true)) {
                // Only cash games count. Since && binds tighter than ||, an own-joker request
                // matches any own-joker game whatever its joker flag. Otherwise both joker flags
                // must equal the request, and the type key match ignores case.
                if (game.isCashGame) {
                    // Check ownJoker matching condition or regular joker condition
                    val condition = isOwnJoker && game.isOwnJoker || game.isOwnJoker == isOwnJoker && game.isJoker == isJoker
                    if (condition){
                        // A beginner request keeps every matching game; otherwise beginner games
                        // are left out.
                        if(isBeginner)
                            list.add(game)
                        else{
                            if(!game.isBeginner)
                                list.add(game)
                        }
                    }
                }
            }
        }
        return list.size
    }

     fun getBetAmount(gameDef: GameDef): Double {
        val gameDefStatus = LobbyDecoder.getInstance().toGameDefStatus(gameDef)
        val bet: Double = this.calculateBet(gameDefStatus)
        return bet
    }


    /**
     * Types whose lowercased name contains pool, best, gunshot or spin keep the raw bet. Any other
     * type is multiplied by 80, so a bet of 0.5 becomes 40.0.
     */
    fun calculateBet(gameDefStatus: GameDefStatus): Double {
        val bet: Double = if (gameDefStatus.gameType.lowercase().contains("pool")||gameDefStatus.gameType.lowercase().contains("best")||gameDefStatus.gameType.lowercase().contains("gunshot")||gameDefStatus.gameType.lowercase().contains("spin"))
            gameDefStatus.bet.toDouble()
        else gameDefStatus.bet.toDouble() * 80
        return bet
    }

    // Returns the message shown for a locked game
    fun getLockMessage(gameJoinValidationValue: GameDefValidations.GameJoinValidationValue, gameDef: GameDef): String? {
        // Only an addCash lock gets a balance message. It gets the redeem text when redeem
        // requests exist and total above zero, else the low-balance text. Every other lock type,
        // notify included, gets the game-closed message.
        val message = if (gameJoinValidationValue.lockType.equals("addCash",true)) {
            if(PlayerRepository.redeemRequests.size>0)
                if( hasRedeemBalance(gameDef = gameDef) )
                    StringManager.getInstance().getLobbyData().get(LobbyStrings.LOW_BAL_TO_REDEEM_MSG) as String?
                else
                    StringManager.getInstance().getLobbyData().get(LobbyStrings.lowBalanceInJoinGame) as String?
                    else
                    StringManager.getInstance().getLobbyData().get(LobbyStrings.lowBalanceInJoinGame) as String?
                } else if (gameJoinValidationValue.lockType.equals("notify",true))
                    gameDef.buildGameClosedMessage()
                else gameDef.buildGameClosedMessage()
        return message
    }

    // Builds the button and notify state for the given lock type
    fun buildValidationModel(
        gameJoinValidationValue: GameDefValidations.GameJoinValidationValue,
        gameDef: GameDef,
        rummyTheme: RummyTheme,
    ): GameDefValidationModel {
        // buttonText starts empty and each branch except notify sets it; notify hides the button
        // instead.
        val status = GameDefValidationModel("")

        if (gameJoinValidationValue.lockType.equals("pass",true)) {
            status.buttonIconVisibility = View.GONE
            status.buttonText =  "Play"
        } else if (gameJoinValidationValue.lockType.equals("addCash",true)) {
            status.buttonIconResource = R.drawable.add
            status.buttonIconVisibility = View.VISIBLE
            status.buttonText = "Cash"
        } else if (gameJoinValidationValue.lockType.equals("notify",true)) {
            status.buttonVisibility = View.GONE
            status.notifyText =  "${StringManager.getInstance().getLobbyData().get(LobbyStrings.NOTIFY_SMS_TEXT)}${gameDef.gameOpenAtTimeStamp}"
            status.notifyVisibility = View.VISIBLE
            var isNotificationOn = gameDef.isScheduledToNotify
            // A scheduled reminder stays on only while push is enabled. With push off, the stored
            // GameDef is rewritten with the flag cleared on an IO coroutine without waiting, and
            // the toggle shows disabled. If reading the push flag throws, the scheduled value is
            // kept.
            if(isNotificationOn){
                try {
                    isNotificationOn = (ConfigRummy.getInstance().rummyCallbacks.isPushEnabled)
                    if (!isNotificationOn){
                        CoroutineScope(Dispatchers.IO).launch { RummyDBAccess.gameDefDao.insertGameDefs(gameDef.copy(isScheduledToNotify = false)) }
                    }
                }catch (exception:Exception){
                    exception.printStackTrace()
                }
            }
            status.notifyIconResource = if (isNotificationOn) rummyTheme.toggleOn else R.drawable.toogle_disable
        } else {
            // Any unrecognised lock type shows the lock icon with a Play label.
            status.buttonIconResource =  R.drawable.grid_lock_white_yellow
            status.buttonIconVisibility = View.VISIBLE
            status.buttonText = "Play"
        }
        return status
    }

    // Utility function to filter by gameType and also isJoker and isOwnJoker
    fun filterGamesByType(gameType: GameType, gameDefs: List<GameDef>): List<GameDef> {
        // Unlike countMatchingGames, this key match is case-sensitive and ignores the cash and
        // beginner flags. A key with no games yields an empty list.
        val gameDefMap: Map<String, List<GameDef>> =
            gameDefs.groupBy { it.gameType }
        val ownJokerGame = gameDefMap[gameType.getGameDefKey()]?.toMutableList() ?: mutableListOf()
        val filteredGames = ownJokerGame.filter {
            it.isJoker == gameType.isJoker && it.isOwnJoker == gameType.isOwnJoker
        }
        return filteredGames
    }

     fun getUpsellBet(gid:Int):Int{
        // Returns a gid rather than a bet, or -1 when the game is unknown or there are no
        // candidates. Candidates are cash games of the same type and player count with matching
        // cash and joker flags.
        val gameDef = RummyDBAccess.gameDefDao.getGameById(gid)?:return -1
        val filterGamesByType = RummyDBAccess.gameDefDao.getCashGames(gameDef.gameType,gameDef.playerCount).filterTo(ArrayList<GameDef>()) {
            it.isCashGame == gameDef.isCashGame && it.isJoker == gameDef.isJoker && it.isOwnJoker == gameDef.isOwnJoker
        }
        // A single candidate is returned as is, even when it is this game itself.
        return if(filterGamesByType.size == 1)
            filterGamesByType[0].gid
        else
            if(filterGamesByType.size > 1) {
                // After an ascending sort by bet, the next higher stake wins and the top stake
                // falls back to the next lower. For example, with bets 10, 20 and 50, 20 gives the
                // 50 game and 50 gives the 20 game. If the current game is absent, the index is -1
                // and the lowest bet is returned.
                filterGamesByType.sortBy { it.bet }
                val indexOfCurrent = filterGamesByType.indexOfFirst { it.gid == gameDef.gid }
                val nextAppAtIndex = indexOfCurrent + 1
                if (nextAppAtIndex in 0 ..< filterGamesByType.size)
                        filterGamesByType[nextAppAtIndex].gid
                else{
                    val prevAppAtIndex = indexOfCurrent - 1
                    if (prevAppAtIndex in 0 ..< filterGamesByType.size)
                        filterGamesByType[prevAppAtIndex].gid
                    else
                       -1
                }
            }else
                    -1
    }
    /**
     * Removes, in place through the iterator, each GameType with no matching game and returns the
     * same list. The account-blocked flag is passed as isBeginner.
     */
    fun filterAvailableGameTypes(gameTypes: ArrayList<GameType>, gameDefs: List<GameDef>): ArrayList<GameType>{
        val iterator = gameTypes.iterator()
        while (iterator.hasNext()) {
            val gameType = iterator.next()
            val gameCount = GameDefUtils.countMatchingGames(gameType.gameDefKey,
                PlayerRepository.isAccountBlocked(),gameType.isJoker,gameType.isOwnJoker, gameDefs)
            if(gameCount==0) {
               iterator.remove()
            }
        }
        return gameTypes
    }
}
