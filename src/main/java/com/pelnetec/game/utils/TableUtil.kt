/*
 * Stateless helpers used by a rummy game table's UI and messaging. Most helpers read state from a
 * Table (game definition status, tourney information, rebuy model, turn count) and turn it into
 * display strings or flags. Lookup failures are logged and replaced with an empty string, false or
 * a default value. A few helpers act on the table: they dismiss its dialogs, send a drop or lobby
 * event message, or route exit and terms clicks. The drop-text helpers all go through
 * isInitialDrop and isPoolTable to choose between initial and middle values and between pool
 * counts and bet-based values.
 */
package com.pelnetec.game.utils

import android.view.View
import com.lordetia.client.context.ApplicationContext
import com.rensalia.models.BlankHoursClickListeners
import com.pelnetec.common.ApplicationContainer
import com.pelnetec.constants.GameConstants
import com.pelnetec.db.GameDef
import com.pelnetec.db.PlayerRepository
import com.pelnetec.encoders.EncoderLocator
import com.pelnetec.encoders.GameEncoderInt
import com.pelnetec.encoders.LobbyEncoder
import com.pelnetec.game.domain.Table
import com.pelnetec.game.pojo.TourneyRebuyModel
import com.pelnetec.lobby.messages.MessageSendHandler
import com.pelnetec.lobby.model.DBEventModel
import com.pelnetec.lobby.model.DBEventTourneyReBuyInsufficientBalanceModel
import com.pelnetec.lobby.model.WalletBalance
import com.pelnetec.lobby.pojo.lobby.ABExpModel
import com.pelnetec.lobby.pojo.lobby.GameDefStatus
import com.pelnetec.lobby.pojo.lobby.TourneyStartModel
import com.pelnetec.lobby.utils.FlavorUtils
import com.pelnetec.lobby.utils.LobbyUtils
import com.pelnetec.lobby.validation.GameDefValidations
import com.pelnetec.logging.RummyLogger
import com.pelnetec.rummylobby.gamepass.GamePassUtils
import com.pelnetec.startup.ConfigRummy
import java.util.Locale

object TableUtilKt {

    fun onKnowMoreClicked(table: Table?, view: View?) {
        // The deep-link map is set before branching, so both the activity-level handler and the
        // game fragment path see the terms-and-conditions location.
        PlayerRepository.setDeepLinkMap(hashMapOf(Pair("Location", "openT&C")))
        if (table == null) {
            // With no table there is no game fragment to open the terms, so the deep link is
            // handed to the current activity with a copy of the stored map.
            ConfigRummy.getInstance().handleDeepLink(
                ConfigRummy.getInstance().currentActivity,
                PlayerRepository.getDeepLinkMap().toMutableMap() as HashMap<String?, String?>
            )
        } else {
            val baseGameFragment = TableUtil.getInstance().getGameFragment(table)
            baseGameFragment?.openTermsAndConditions()
        }
    }


    fun onExitClicked(isExitTable: Boolean, table: Table?, view: View?){
        if(isExitTable){
            val baseGameFragment = if (table != null) TableUtil.getInstance().getGameFragment(table) else null
            baseGameFragment?.exitTable(table, GameConstants.Redirection.Game)
        }
        // The table's dialog reference is cleared whether or not an exit was requested.
        table?.setDialogFragment(null)
    }

    fun isPoolTable(table: Table): Boolean {
        return try {
            // Non-tourney tables are never pool tables here. For tourneys the status is cast to
            // TourneyStartModel, and a failed cast is logged and yields false.
            if (!table.isTourney())
                return false

            return ((table.getGameDefStatus() as TourneyStartModel).gameType).uppercase(Locale.getDefault())
                .contains("POOL", false)
        } catch (e: Exception) {
            RummyLogger.logException(e)
            false
        }
    }

    fun findCardIndex(table: Table, card: String): Int {
        // Returns the last position of the card across all groups, in flattened order. If the card
        // is absent, it falls back to the last index of the user's cards, which is -1 when there
        // are none. The non-null assertion requires the table to have card groups.
        val lastIndex = table.getCardGroups()!!.flatten().lastIndexOf(card)
        return if (lastIndex != -1) lastIndex else table.getUserCards().size - 1
    }


    fun sendRebuyInsufficientBalance(table: Table, rebuyType: String) {
        try {
            val container: ApplicationContainer =
                ApplicationContext.getInstance().abstractContainer as ApplicationContainer
            // The cast assumes a tourney table. For any other status it throws, the exception is
            // logged, and no message is sent. Missing ids and a missing player name become empty
            // strings.
            val tableId = (table.getGameDefStatus() as TourneyStartModel).tableId ?: ""
            val tourneyId = (table.getGameDefStatus() as TourneyStartModel).tourneyID ?: ""
            val playerName = container.player?.playerName ?: ""
            val eventModel =
                DBEventTourneyReBuyInsufficientBalanceModel(
                    "tourney_rebuy",
                    rebuyType,
                    tourneyId,
                    tableId,
                    playerName
                )
            val obj = DBEventModel("event", "insufficientBalance", eventModel)
            val msg = lobbyEncoder().buildDbEventMessage(obj)
            sendLobbyMessage(msg)
        } catch (e: java.lang.Exception) {
            RummyLogger.logException(e)
        }

    }

    fun sendLobbyMessage(message: String) {
        MessageSendHandler.getInstance().sendLobbyMessage("Lobby", message)
    }

    fun isWonStatus(status: String): Boolean {
        return status == "won"
    }

    fun dismissDialogFragment(table: Table?) {
        val dialogFragment = table?.getDialogFragment()
        // Calling dismiss after the fragment manager has saved its state throws in Android, so the
        // dialog is only dismissed while state is unsaved and the dialog is visible. The reference
        // on the table is cleared in every case.
        if (dialogFragment != null && !dialogFragment.parentFragmentManager.isStateSaved &&
            dialogFragment.isVisible
        )
            dialogFragment.dismiss()
        table?.setDialogFragment(null)

    }

    fun dismissImmersiveDialog(table: Table?) {
        if (table != null) {
            TableUtil.getInstance().getImmersiveDialog(table)?.dismiss()
        }
    }

    fun dismissSettingsDialog(table: Table?) {
        if (table != null) {
            TableUtil.getInstance().getSettingsDialog(table)?.dismiss()
        }
    }

    fun dismissImmersiveDialogFragment(table: Table) {
        TableUtil.getInstance().getImmersiveDialogFragment(table)?.dismiss()
    }

    fun autoDrop(table: Table) {
        try {
            // An already-dropped table returns early, so repeated calls send at most one drop
            // message.
            if (table.isDropped()) return
            val encoder = EncoderLocator.getInstance()
                .getEncoder(table.getGameType(), table.getGameDefStatus().isCashGame()) as GameEncoderInt
            val msg = encoder.buildDropProtocol(table)
            table.isFromAutoDrop = false
            MessageSendHandler.getInstance().sendGameMessage(table, msg)

            // The dropped and sent flags are set only after the send call returns. If an exception
            // happens earlier, the table stays undropped and a later call can try again.
            table.setDropped(true)
            table.setDropSent(true)

            TableUtil.getInstance().logEvent(table, "TIDrop")
        } catch (e: Exception) {
            RummyLogger.logException(e)
        }
    }

    fun getDropLabel(table: Table): String {
        return try {
            if (isInitialDrop(table)) "Initial Drop" else "Middle Drop"
        } catch (e: java.lang.Exception) {
            RummyLogger.logException(e)
            return ""
        }
    }

    fun buildDialogModel(
        table: Table?,
        exitTable: Boolean,
        closeOnKnowMoreClick: Boolean
    ): BlankHoursClickListeners {
        // The exit listener is bound to the given exitTable flag and the know-more listener to the
        // same table, so both clicks act on the table this model was built for.
        return BlankHoursClickListeners(
            { onExitClicked(exitTable, table, it) },
            true,
            { onKnowMoreClicked(table, it) },
            closeOnKnowMoreClick
        )
    }

    fun getDropText(table: Table): String {
        return try {
            val isInitialDrop = isInitialDrop(table)
            // Tourney tables take their text from tourney information. Other tables use the game
            // definition's initial or middle drop value, and a null value becomes an empty string.
            if (table.isTourney()) {
                getDropDisplayText(table, isInitialDrop)
            } else {
                if (isInitialDrop) {
                    table.getGameDefStatus().iDrop
                } else {
                    table.getGameDefStatus().mDrop
                }
            } ?: ""
        } catch (e: java.lang.Exception) {
            RummyLogger.logException(e)
            ""
        }
    }

    fun getDropCountText(table: Table, isInitialDrop: Boolean): String {
        return try {
            if (isInitialDrop) {
                // Pool tourneys show drop counts rather than amounts. Any failure in the chain of
                // lookups gives an empty string.
                table.getTourneyInformation().getPoolTourneyDetails().getDropCount()
            } else {
                table.getTourneyInformation().getPoolTourneyDetails().getMiddleDropCount()
            }
        } catch (e: java.lang.Exception) {
            RummyLogger.logException(e)
            ""
        }
    }

    fun getDropValueText(table: Table, isInitialDrop: Boolean): String {
        return try {
            if (isInitialDrop) {
                // The drop value for the current tourney level is returned as text. getDropAmount
                // later multiplies it by the level bet.
                table.getTourneyInformation().getTourneyLevelInfo().getTourneyDropValuesModel().initialDrop.toString()
            } else {
                table.getTourneyInformation().getTourneyLevelInfo().getTourneyDropValuesModel().middleDrop.toString()
            }
        } catch (e: java.lang.Exception) {
            RummyLogger.logException(e)
            ""
        }
    }

    fun getDropDisplayText(table: Table, isInitialDrop: Boolean): String{
        return try{
            // Pool tables get count text and other tourneys get value text. Either way the choice
            // depends on isPoolTable, which also returns false on errors.
            if(isPoolTable(table)) getDropCountText(table, isInitialDrop) else
                getDropValueText(table, isInitialDrop)
        } catch (e: java.lang.Exception){
            RummyLogger.logException(e)
            ""
        }
    }

    fun lobbyEncoder(): LobbyEncoder {
        // The lobby encoder is looked up under "Lobby" with the production-build flag as the
        // second key, then cast to LobbyEncoder.
        return EncoderLocator.getInstance()
            .getEncoder("Lobby", FlavorUtils.getInstance().isProductionBuild) as LobbyEncoder
    }

    fun findLowerGameDef(gamesList: List<GameDef>, currentGameDef: GameDef , lowerIndex: Int) : GameDef {
        // A non-positive lowerIndex, or no cheaper joinable candidates, returns the current
        // definition unchanged.
        if(lowerIndex <= 0) return currentGameDef
        // Candidates are definitions with a lower bet whose join check gives low balance, redeem
        // request or lobby success. They keep the order of gamesList.
        val filteredGamesDefList: MutableList<GameDef> = gamesList.filter { gameDef -> (gameDef.bet < currentGameDef.bet) &&
                listOf(GameDefValidations.GameJoinValidationValue.lowBalance, GameDefValidations.GameJoinValidationValue.redeemRequest, GameDefValidations.GameJoinValidationValue.lobbySuccess).contains(GameDefValidations().getGameJoinValidation(gameDef, 1, null, GamePassUtils.getGamePassesForGame(gameDef.gid, PlayerRepository.getGamePasses()))) }
            .toMutableList()

        if (filteredGamesDefList.isEmpty()) return currentGameDef
        // Loop index i maps to position size - i. The first position that exists decides the
        // result: that definition if its join check is lobby success, otherwise the current one.
        // Example: with 3 candidates and lowerIndex 1, position 2 (the last candidate) is checked.
        // When lowerIndex exceeds the size, negative positions are skipped until one falls in
        // range.
        for (i in lowerIndex downTo 0) {
            val gameDef = filteredGamesDefList.getOrNull(filteredGamesDefList.size - i)
            gameDef?.let { nonNullGameDef ->
                val status = GameDefValidations().getGameJoinValidation(
                    nonNullGameDef, 1, null,
                    GamePassUtils.getGamePassesForGame(nonNullGameDef.gid, PlayerRepository.getGamePasses())
                )
                return if(status == GameDefValidations.GameJoinValidationValue.lobbySuccess) nonNullGameDef
                else currentGameDef
            }
        }

        return currentGameDef
    }


    fun findHigherGameDef(gamesList: List<GameDef>,
                          currentGameDef: GameDef,
                          walletBalance: WalletBalance?,
                          gameDefStatus: GameDefStatus) : GameDef{
        try {
            // The position of the first bet above the current one, or 0 if none exists. With an
            // empty list this is 0, which equals the size, so the current definition is returned.
            val lastIndex = gamesList.indexOfFirst { it.bet > currentGameDef.bet }
                .let { if(it == -1) null else it } ?: 0
            if(lastIndex >= gamesList.size) return currentGameDef

            // Definitions whose bet is not higher keep a null status and never match. A
            // low-balance result matches only if a wallet balance is given and is sufficient for
            // the bet and game passes. When nothing matches, first throws, the exception is
            // caught, and the current definition is returned.
            val higherGameDef = gamesList.first {
                var status: GameDefValidations.GameJoinValidationValue? = null
                if(it.bet > currentGameDef.bet) {
                    status = GameDefValidations().getGameJoinValidation(it, 1, null, GamePassUtils.getGamePassesForGame(it.gid, PlayerRepository.getGamePasses()))
                }
                when(status){
                    GameDefValidations.GameJoinValidationValue.lowBalance ->
                        walletBalance?.let { lastKnownWalletBalance -> TableUtil.getInstance().isBalanceSufficient(
                            GamePassUtils.getGamePassesForGame(it.gid, PlayerRepository.getGamePasses()), lastKnownWalletBalance.balance, it.bet.toString()) } ?: false


                    GameDefValidations.GameJoinValidationValue.lobbySuccess ->
                        true

                    else ->
                        false
                }
            }
            return higherGameDef

        }catch (e : Exception){
            e.printStackTrace()
        }
        return currentGameDef
    }

    fun getRedirection(table: Table): GameConstants.Redirection {
        return try {
            var redirection = GameConstants.Redirection.Game
            // Only the "HHY" happy-hours code, compared case-insensitively, redirects to the lobby. A
            // missing happy-hours status or any error keeps the game redirection.
            if (table.getHhStatus() != null && table.getHhStatus().getHappyhoursNo().equals("HHY", true)) {
                redirection = GameConstants.Redirection.Lobby
            }
            redirection
        } catch (e: java.lang.Exception) {
            RummyLogger.logException(e)
            GameConstants.Redirection.Game
        }
    }

    fun getDropAmount(table: Table): String {
        return try {
            // Non-tourney tables have no drop amount and return an empty string.
            if (!table.isTourney()) {
                return ""
            } else {
                val dropText = getDropDisplayText(table, isInitialDrop(table))
                // Pool drop text is a count and is returned as is. Otherwise the drop value is
                // multiplied by the current level bet. Example: "0.5" × "80" gives 40.0, which is
                // then passed to stripTrailingZeros. Non-numeric drop text, such as the empty
                // string from a failed lookup, makes toFloat throw, and the result is an empty
                // string.
                return if (isPoolTable(table)) {
                    dropText
                } else {
                    LobbyUtils.getInstance()
                        .stripTrailingZeros((dropText.toFloat() * table.getTourneyInformation().getTourneyLevelInfo().getCurrentLevelBet().toFloat()).toString())
                }
            }
        } catch (e: java.lang.Exception) {
            RummyLogger.logException(e)
            ""
        }
    }

    /**
     * Returns the rebuy model's amount field. The description and code helpers below return the
     * chips and rebuyLeft fields the same way, each giving an empty string when the model or field
     * is null.
     */
    fun getRebuyName(table: Table): String {
        return try {
            val model: TourneyRebuyModel? = table.getTourneyRebuyModel()
            if (model != null && model.amount != null) {
                model.amount ?: ""
            } else ""
        } catch (e: java.lang.Exception) {
            RummyLogger.logException(e)
            ""
        }
    }

    fun getRebuyDescription(table: Table): String {
        return try {
            val model: TourneyRebuyModel? = table.getTourneyRebuyModel()
            if (model != null && model.chips != null) {
                model.chips ?: ""
            } else ""
        } catch (e: java.lang.Exception) {
            RummyLogger.logException(e)
            ""
        }
    }

    fun getRebuyCode(table: Table): String {
        return try {
            val model: TourneyRebuyModel? = table.getTourneyRebuyModel()
            if (model != null && model.rebuyLeft != null) {
                model.rebuyLeft ?: ""
            } else ""
        } catch (e: java.lang.Exception) {
            RummyLogger.logException(e)
            ""
        }
    }

    fun getRebuyCurrencyUnit(table: Table): String {
        return try {
            // A missing rebuy model or prize pool is formatted as "0" instead of being left blank.
            LobbyUtils.getInstance()
                .formatAmount(table.getTourneyRebuyModel()?.prizePool ?: "0", true)
        } catch (e: java.lang.Exception) {
            RummyLogger.logException(e)
            ""
        }
    }

    fun isBetUpSellingEligible(table: Table, status: String, winningOrSplitStatuses: List<String>): Boolean {
        try {
            val abExpModel: ABExpModel? = PlayerRepository.getAbExp()
            val betUpsellingModel = abExpModel?.betUpsellingModel
            // Eligibility needs an A/B experiment model, its upselling flag set, and the table's
            // game definition id in the model's available id list. Without these the result is
            // false.
            if (betUpsellingModel != null) {
                val availableGameIds = betUpsellingModel.availableGameIds
                val gameDefStatus = table.getGameDefStatus()
                val betUpSellingFlag = betUpsellingModel.betUpsellingFlag
                val isProvidedGameId = availableGameIds.contains(gameDefStatus.gameDefID)
                val poolList = listOf("201 Pool", "101 Pool", "51 Pool")
                if (betUpSellingFlag && isProvidedGameId) {
                    val gameType = gameDefStatus.gameType
                    //Spin Logic
                    if (gameType.equals("SpinDeal1", true)) {
                        if (status.equals("won", true)) {
                            val spinPrizeModel = table.getSpinPrizeInfo()
                            val score = spinPrizeModel?.totalPrize?: return false
                            if (score.toFloat() <= 0 || betUpsellingModel.scoreMultiplier <= 0) return false
                            else {
                                val maxAmount = spinPrizeModel.totalPrize.toFloat()
                                return (maxAmount / gameDefStatus.betType.toFloat()) >= betUpsellingModel.scoreMultiplier
                            }
                        }
                    } else {
                        // Non-spin games must be one of the three listed pool types, and the
                        // status must match one of the winning or split statuses, ignoring case.
                        val isPoolRummy = poolList.any { item -> item.equals(gameType, true) }
                        if (!isPoolRummy) {
                            return false
                        }
                        if (winningOrSplitStatuses.none { item -> item.equals(status, true) })
                            return false
                        return true
                    }
                }
            }
        } catch (e: Exception) {
            // Errors such as non-numeric prize or bet text are printed, and the result is false.
            e.printStackTrace()
        }
        return false
    }

    fun isInitialDrop(table: Table): Boolean {
        return try {
            // Zero turns taken means the drop is an initial drop. Any exception counts as a middle
            // drop.
            table.getTurnCount() == 0
        } catch (e: java.lang.Exception) {
            RummyLogger.logException(e)
            false
        }
    }
}
