package com.pelnetec.composelobyy.utils

import com.lordetia.client.context.ApplicationContext
import com.pelnetec.R
import com.pelnetec.common.ApplicationContainer
import com.pelnetec.composelobyy.model.WebGameDef
import com.pelnetec.composelobyy.presentation.GameDefValidationEnum
import com.pelnetec.db.GameDef
import com.pelnetec.db.PlayerRepository

object ComposeLobbyUtils {
    /**
     * Maps a [GameDef] to a [WebGameDef], or returns null when [gameDef] is null.
     */
    fun toWebGameDef(
        gameDef: GameDef?,
        isGamePassAvailable: Boolean,
        isLastPlayedGame: Boolean
    ): WebGameDef? {
        val g = gameDef ?: return null
        // Arguments are positional, so their order must match the WebGameDef constructor.
        return WebGameDef(
            g.gameType,
            g.isDropAvailable,
            g.runCount,
            g.isCashGame,
            isGamePassAvailable,
            g.isI20M40,
            g.playerCount,
            g.gameIP,
            g.happyHoursStatus,
            g.iDrop.toString(),
            g.allowedAceLevelList,
            g.gameType,
            g.isLockedBet,
            g.gameServerName,
            g.isBeginner,
            g.gameStatus,
            g.dropNGoStatus,
            g.isDoubleScore,
            g.regCount,
            isLastPlayedGame,
            g.betText,
            g.visibleAceLevelList,
            g.gid.toString(),
            g.isIDropBelow80,
            g.closeGameMsg,
            g.gameCloseStatus.equals("close", ignoreCase = true),
            g.shouldShowScore,
            g.isPanCheck,
            g.gameOpenAtTimeStamp,
            g.isOwnJoker,
            g.wrongShowValidateEnabled,
            g.isPractice,
            g.shouldValidateGroups,
            g.winUpto,
            g.rakeCategory,
            false,
            g.isRejoin,
            g.mDrop.toString(),
            g.gamePort.toInt(),
            g.isJoker,
            g.isTurbo,
            g.rakeValue,
            g.shouldHightlightJoker,
            g.isSNG,
            g.isEligibleForAnyLB,
            true,
            g.minScoreValidateEnabled
        )
    }

    /**
     * Returns the tag of the most recently created game data entry for the given [gid], or "NA" if none found.
     *
     * @param gid Game ID to search for.
     */
    fun getSegmentedBetTag(gid: Int): String {
        val gameDataInfoList = PlayerRepository.gameDataList
            .filter { (it.gameDefID?.toInt() ?: 0) == gid }
        val tag = gameDataInfoList
            .maxByOrNull { it.createdAt }
            ?.tag
            ?: ""
        // "NA" is returned both when no entry matches and when the newest entry's tag is null or
        // empty.
        return tag.ifEmpty { "NA" }
    }

    /**
     * Maps a [GameDefValidationEnum] to a triple of (drawable resource, short text, display text).
     */
    fun getValidationDisplay(validationValue: GameDefValidationEnum): Triple<Int, String, String> =
        when (validationValue) {
            // Both values share the add cash display.
            GameDefValidationEnum.ADD_CASH, GameDefValidationEnum.REDEEM_REQUEST -> {
                Triple(R.drawable.grid_add_cash, "Cash", "Add Cash")
            }

            GameDefValidationEnum.PLAY -> {
                Triple(R.drawable.grid_arrow, "Play", "Play")
            }

            GameDefValidationEnum.LOCK -> {
                Triple(R.drawable.grid_lock, "Play", "Lock")
            }

            else -> Triple(R.drawable.grid_lock, "Play", "Lock")
        }

    /**
     * Checks if a game is eligible based on the player's last played games and accessible ace levels.
     *
     * @param gId The specific game ID to check eligibility for
     * @param selectedPlayerCount Optional player count filter
     * @return Boolean indicating if the game is eligible
     */
    fun isLastPlayedGame(gId: Int, selectedPlayerCount: String?): Boolean {
        // Any exception, including a failed cast of the container, is printed and reported as not
        // eligible.
        try {
            val application = ApplicationContext.getInstance()
                .getAbstractContainer() as ApplicationContainer

            val playerGamesId: Collection<Int>
            // A null or empty count uses every last played game. Otherwise player counts are
            // compared ignoring case.
            if (selectedPlayerCount.isNullOrEmpty()) {
                val lastPlayedGames = PlayerRepository.lastPlayedGames.tabWise
                val allGames = lastPlayedGames.values.flatten()
                playerGamesId = allGames.map { it.gameDefId }.toSet()
            } else {
                val lastPlayedGames = PlayerRepository.lastPlayedGames.tabWise
                val allGames = lastPlayedGames.values.flatten()
                val filteredGames = allGames.filter {
                    it.playerCount.equals(selectedPlayerCount, ignoreCase = true)
                }
                playerGamesId = filteredGames.map { it.gameDefId }
            }

            val accessibleLevels =
                application.clientConfigsModel.allowedLevels

            // Check if the specific game ID is eligible based on last played games and accessible levels
            val isGameEligible = playerGamesId.contains(gId)

            // Eligibility needs all three: the game is among the matching last played games, the
            // allowed levels list is non-null and non-empty, and it contains the current player's
            // level. A null or empty levels list always gives false.
            return isGameEligible && !accessibleLevels.isNullOrEmpty() &&
                (accessibleLevels.contains(PlayerRepository.getAceLevel().getAceLevel().level))

        } catch (e: Exception) {
            e.printStackTrace()
            return false
        }
    }

    /**
     * Strip trailing zeros from a decimal string while preserving integer values.
     * Examples:
     * - "50.00" → "50"
     * - "49.50" → "49.5"
     * - "100" → "100"
     * - "0.50" → "0.5"
     */
    fun stripTrailingZeros(amount: String): String {
        // Trailing zeros are stripped only when a dot is present, so whole numbers such as "100"
        // keep their zeros. The second pass removes a dot left bare, e.g. "50.00" to "50." to "50"
        // and "0.00" to "0". On any exception the input is returned unchanged.
        try { return if (!amount.contains(".")) amount else amount.replace("0*$".toRegex(), "").replace("\\.$".toRegex(), "") }
        catch (e: Exception) { e.printStackTrace(); return amount }
    }
}
