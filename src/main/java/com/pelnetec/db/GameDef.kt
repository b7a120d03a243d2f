package com.pelnetec.db

import androidx.room.Entity
import androidx.room.PrimaryKey

/** Represents a game definition stored as a Room entity */
@Entity
data class GameDef(
  @PrimaryKey
  var gid: Int = -1,
  var gameType: String = "",
  var subGameType: String = "",
  var playerCount: Int = 0,
  var bet: Float = 0f,
  var isCashGame: Boolean = false,
  var gameStatus: Int = 0,
  var isJoker: Boolean = false,
  var isRejoin: Boolean = false,
  var isTurbo: Boolean = false,
  var isSNG: Boolean = false,
  var isI20M40: Boolean = false,
  val dropNGoStatus: Boolean = false,
  var isEligibleForAnyLB: Boolean = false,
  var winUpto: Int = 0,
  var isLockedBet: Boolean = false,
  var isPseudoLockedBet: Boolean = false,
  var isPanCheck: Boolean = false,
  var gameCloseStatus: String = "",
  var isBeginner: Boolean = false,
  var happyHoursStatus: Boolean = false,
  var isDropAvailable: Boolean = false,
  var isDoubleScore: Boolean = false,
  var gameIP: String = "",
  var gamePort: String = "",
  var gameServerName: String = "",
  var iDrop: Float = 0f,
  var mDrop: Float = 0f,
  var rakeCategory: String = "",
  var rakeValue: String = "",
  var runCount: Int = 0,
  var regCount: Int = 0,
  var shouldValidateGroups: Boolean = false,
  var shouldHightlightJoker: Boolean = false,
  var shouldShowScore: Boolean = false,
  var gameOpenAtTimeStamp: String = "",
  var closeGameMsg: String = "",
  var isScheduledToNotify: Boolean = false,
  var minScoreValidateEnabled: Boolean = false,
  var wrongShowValidateEnabled: Boolean = false,
  var isPractice: Boolean = false,
  var allowedAceLevelList: List<Int> = emptyList(),
  var visibleAceLevelList: List<Int> = emptyList(),
  var isOwnJoker: Boolean = false,
  var isInitialDropEnabled: Boolean = false,
  var isMiddleDropEnabled: Boolean = false,
  var matchMakingURL: String = "",
  var referenceGameDefId: Int = -1,
  var publicServerIp: String = ""
) {

  // Lobby values that the gld# list and the lobby's GameDefStatus carry; not stored in the table.
  var subType: Int = 0
  var isRegisterEnabled: Boolean = false
  var isTableBooking: Boolean = false
  var jackpot: String = ""
  var featured: Boolean = false
  var promotional: Boolean = false
  var headerIcon: String = ""
  var minPlayers: Int = 0
  var dealsCount: Int = 0
  var description: String = ""
  
  // MARK: - Computed Properties
  
  /** Returns bet as text, keeping decimals for stake and points games */
  val betText: String
    get() = when {
      // Matching is case-insensitive and the last two checks ignore spaces, so "Real Stake" and
      // "points rummy" also keep decimals. Other types truncate toward zero, so a bet of 2.5 shows
      // as "2".
      gameType.contains("stake", ignoreCase = true) ||
      gameType.replace(" ", "").equals("RealStake", ignoreCase = true) ||
      gameType.replace(" ", "").equals("PointsRummy", ignoreCase = true) -> 
        bet.toString()
      else -> bet.toInt().toString()
    }
  
  /** Returns formatted bet text, with currency symbol for non-stake cash games */
  val formattedBet: String
    get() = if (isCashGame) {
      // These are exact, case-sensitive-free matches with no space stripping, unlike betText, so
      // "Real Stake" falls through to the rupee branch and shows as "₹" plus the whole-number bet.
      if (gameType.equals("RealStake", ignoreCase = true) || 
          gameType.equals("PlayStake", ignoreCase = true)) {
        // Float.toString always includes a decimal part, so 5.0 becomes "5.0" and is trimmed to
        // "5".
        trimTrailingZeros(bet.toString())
      } else {
        "₹${bet.toInt()}"
      }
    } else {
      // Non-cash games never show a currency symbol and drop any fraction.
      bet.toInt().toString()
    }
  
  /** Returns true if game has a close message to display */
  val hasCloseGameMsg: Boolean
    get() = this.closeGameMsg.isNotEmpty() && !this.closeGameMsg.equals("NA", ignoreCase = true)
  
  /** Returns true if there's a close message */
  val hasCloseMessage: Boolean
    get() = this.closeGameMsg.isNotEmpty() && this.closeGameMsg.equals("NA", ignoreCase = true).not()
  
  /** Returns true if is drop below 80 */
  val isIDropBelow80: Boolean
    get() = iDrop < 80

  /** A pool variant (the game type names a pool). */
  val isPool: Boolean
    get() = gameType.contains("pool", ignoreCase = true)

  /** The cash points (stake) variant. */
  val isRealStake: Boolean
    get() = gameType.equals("RealStake", ignoreCase = true)

  /** Run Rummy: a stake game played with the player's own joker (as LobbyUtils picks its result messages). */
  val isRunRummy: Boolean
    get() = gameType.contains("Stake", ignoreCase = true) && isOwnJoker

  /** Winnings of this game need the PAN check, so TDS rules apply. */
  val isTdsApplicable: Boolean
    get() = isPanCheck

  /** Remove trailing zeros and trailing decimal point */
  fun trimTrailingZeros(amount: String): String {
    return try {
      var result = amount
      if (result.contains(".")) {
        // Only runs when a "." is present, so a whole number like "100" keeps its zeros instead of
        // becoming "1". Example: "12.50" becomes "12.5", and "12.0" becomes "12." and then "12" on
        // the next step.
        result = result.replace(Regex("0*$"), "")
        // Remove trailing decimal point if no decimals remain
        result = result.replace(Regex("\\.$"), "")
      }
      result
    } catch (e: Exception) {
      // On failure, the untouched input is returned.
      e.printStackTrace()
      amount
    }
  }
}
