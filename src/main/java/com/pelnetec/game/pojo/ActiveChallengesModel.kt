package com.pelnetec.game.pojo

import com.pelnetec.lobby.pojo.lobby.GameDefStatus
import java.util.Locale

class ActiveChallengesModel(private val challengeData: ChallengeData = ChallengeData(
    available = emptyMap(),
    activated = emptyMap()
),
                            private val activeChallenges: List<ActiveChallenge>? = emptyList()
,   private val userId: String? = "") {


    /**
     * Returns "Maxactive", "Activated", "Available" or "NA", and "" only if an exception is caught
     * while evaluating.
     */
    fun getChallengeStatus(gameDefStatus: GameDefStatus) : String {
        try {
            // Get the game type
            val gameType: String = gameDefStatus.gameType.replace(" ", "").lowercase(Locale.ROOT)

            // Normalize keys in availableGames and activatedGames to make them consistent
            val availableGames = normalizeKeys(challengeData.available)
            // Map keys get the same normalization as the game type; if two keys collapse to one,
            // mapKeys keeps the last.
            val activatedGames = normalizeKeys(challengeData.activated)
            // Get the game ID from the GameDefStatus object
            val gameId = gameDefStatus.gameDefID
            // Check if the activated list for this game type is full and holds this game
            if (activatedGames[gameType] != null && activatedGames[gameType]?.max == activatedGames[gameType]?.list?.size) {
                // Full means max equals the list size, e.g. max 3 with 3 ids; this check must
                // precede the "Activated" check or it is never returned.
                if (activatedGames[gameType]?.list?.contains(gameId) == true) {
                    return "Maxactive"
                }
            }

            // Check if the challenge is in Activated Tournament
            if (activatedGames[gameType] != null && activatedGames[gameType]?.list?.contains(gameId) == true) {
                return "Activated"
            }

            // Check if the challenge is in Available Tournament
            if (availableGames[gameType] != null && availableGames[gameType]?.list?.contains(gameId) == true) {
                return "Available"
            }
            // Regular Tournament or not associated
            return "NA"
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return ""
    }

    /**
     * A null list of active challenges counts as having none.
     */
    fun hasActiveChallenge(gameDefStatus: GameDefStatus) : Boolean {
        return activeChallenges?.any { it.gameDefId == gameDefStatus.gameDefID } ?: false
    }

    /**
     * Uses Locale.ROOT so lowercasing does not change with the device language.
     */
    fun normalizeKeys(map: Map<String, MaxList>): Map<String, MaxList> {
        return map.mapKeys { it.key.replace(" ", "").lowercase(Locale.ROOT) }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ActiveChallengesModel) return false

        if (challengeData != other.challengeData) return false
        if (activeChallenges != other.activeChallenges) return false
        if (userId != other.userId) return false

        return true
    }

    override fun hashCode(): Int {
        var result = challengeData.hashCode()
        result = 31 * result + (activeChallenges?.hashCode() ?: 0)
        result = 31 * result + (userId?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "ActiveChallengesModel(challengeData=$challengeData, activeChallenges=$activeChallenges, userId=$userId)"
    }


}
