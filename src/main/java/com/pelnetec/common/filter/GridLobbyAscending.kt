package com.pelnetec.common.filter

import com.pelnetec.R
import com.pelnetec.composelobyy.model.DisplayGameDef

/**
 * Orders lobby games by pinned last-played, segmented bets, then bet and player count ascending.
 */
data class GridLobbyAscending(
    private val isPlayerBeginner: Boolean,
    private val pinLastPlayedAtTop: Boolean = true,
    private val isPracticeTop: Boolean = false
) : GridLobbySort<DisplayGameDef> {

    private val defaultSortedCashGames = mutableListOf<DisplayGameDef>()


    /**
     * Reads state left by the last sort call; before any sort the list is empty, so this reports
     * ascending.
     */
    override val iconRes: Int
        get() = if (isAscending(defaultSortedCashGames)) R.drawable.entry_amount_label else R.drawable.default_sort_icon

    override val sortType: SortType
        get() = if (isAscending(defaultSortedCashGames)) SortType.Ascending else SortType.Default

    override val rotation: Float
        get() = 0f

    override fun sort(items: List<DisplayGameDef>): List<DisplayGameDef> {
        // Cleared on every call so iconRes and sortType reflect only the cash games of the latest
        // sort.
        defaultSortedCashGames.clear()

        // Extract last played cash game
        val lastPlayedCashGame = if (pinLastPlayedAtTop) {
            items.firstOrNull { it.isLastPlayed && it.showSegmentedBet }
        } else null

        // 0 stands for "no pinned game"; a real game with id 0 would also be dropped from
        // otherCashGames.
        val lastPlayedGameID =lastPlayedCashGame?.gameDef?.gid ?:0;

        // Extract segmented bet games (excluding last played)
        val segmentedBetCashGames = if (pinLastPlayedAtTop) {
            // Newest segments first; equal timestamps fall back to bet, then player count.
            items.filter { it.showSegmentedBet && !it.isLastPlayed }
                .sortedWith(
                    compareByDescending<DisplayGameDef> { it.segmentCreatedAt }
                        .thenBy { it.gameDef.bet }
                        .thenBy { it.gameDef.playerCount }
                )
        } else emptyList()


        // Collect IDs of segmented games to exclude from other cash games list
        val segmentedBetGameIds = if (pinLastPlayedAtTop) {
            segmentedBetCashGames.map { it.gameDef.gid }.toSet()
        } else emptySet()

        // Extract last played cash game not part of segmented games
        val lastPlayedNonSegmentedCashGame = if (pinLastPlayedAtTop) {
            items.firstOrNull { it.isLastPlayed && !it.showSegmentedBet && it.gameDef.isCashGame }
        } else null

        val lastPlayedGameNonSegmentedCashGameID=lastPlayedNonSegmentedCashGame?.gameDef?.gid ?:0;

        // Other cash games excluding segmented bet games and last played cash game,
        // sorted by bet ascending, then playerCount ascending
        val otherCashGames = items
            .filter {
                // Excludes every cash game already placed above, so no game appears twice in the
                // result.
                it.gameDef.isCashGame && it.gameDef.gid != lastPlayedGameNonSegmentedCashGameID && it.gameDef.gid !in segmentedBetGameIds && it.gameDef.gid != lastPlayedGameID
            }
            .sortedWith(compareBy<DisplayGameDef> { it.gameDef.bet }.thenBy { it.gameDef.playerCount })

        // Non-cash games list sorted by bet ascending, then playerCount ascending
        val nonCashGames =
            items.filter { !it.gameDef.isCashGame }
                .sortedBy { it.gameDef.bet }
                .sortedWith(
                    compareBy<DisplayGameDef> { it.gameDef.bet }
                        .thenBy { it.gameDef.playerCount }
                )

        val finalList = mutableListOf<DisplayGameDef>()

        // Both branches place cash games in the same order; only the position of the practice
        // games changes.
        if (isPracticeTop) {
            // Practice games first
            finalList.addAll(nonCashGames)

            // Then cash games with last played included in same position as default
            if (pinLastPlayedAtTop && lastPlayedCashGame != null) {
                finalList.add(lastPlayedCashGame)
                // Practice games are never added here, so isAscending checks cash games only.
                defaultSortedCashGames.add(lastPlayedCashGame)
            }


            // Then segmented bet games
            if (pinLastPlayedAtTop) {
                if (segmentedBetCashGames.isNotEmpty()) {
                    finalList.addAll(segmentedBetCashGames)
                    defaultSortedCashGames.addAll(segmentedBetCashGames)
                }
            }

            // Pinned only after the segmented games, unlike the segmented last-played game which
            // goes first.
            if (pinLastPlayedAtTop && lastPlayedNonSegmentedCashGame != null) {
                finalList.add(lastPlayedNonSegmentedCashGame)
                defaultSortedCashGames.add(lastPlayedNonSegmentedCashGame)
            }
            // Then other cash games
            finalList.addAll(otherCashGames)
            defaultSortedCashGames.addAll(otherCashGames)


        } else {
            // 1. Last played (if exists)
            if (pinLastPlayedAtTop && lastPlayedCashGame != null) {
                finalList.add(lastPlayedCashGame)
                defaultSortedCashGames.add(lastPlayedCashGame)
            }

            // 2. Segmented bet games sorted by time
            if (pinLastPlayedAtTop) {
                if (segmentedBetCashGames.isNotEmpty()) {
                    finalList.addAll(segmentedBetCashGames)
                    defaultSortedCashGames.addAll(segmentedBetCashGames)
                }
            }

            if (pinLastPlayedAtTop && lastPlayedNonSegmentedCashGame != null) {
                finalList.add(lastPlayedNonSegmentedCashGame)
                defaultSortedCashGames.add(lastPlayedNonSegmentedCashGame)
            }

            // 4. Other cash games (ascending)
            finalList.addAll(otherCashGames)
            defaultSortedCashGames.addAll(otherCashGames)

            // 5. Practice games at the end
            finalList.addAll(nonCashGames)
        }

        return finalList
    }

    fun isAscending(list: List<DisplayGameDef>): Boolean {
        // Compares by bet only; equal bets in any order still count as ascending. An empty list is
        // ascending.
        return list == list.sortedWith(compareBy<DisplayGameDef> { it.gameDef.bet })
    }
}
