/*
 * Orders lobby grids so that an optional pinned block comes first: the last-played segmented game,
 * then other segmented games from newest to oldest, then a last-played cash game without a
 * segmented bet. The remaining cash grids follow, ordered by bet from high to low, and practice
 * grids are placed before or after everything else. Each sort call rebuilds a private record of
 * the cash section in output order. sortType and iconRes read that record, so they describe the
 * most recent call; before any call the record is empty, which counts as descending.
 */
package com.pelnetec.common.filter

import com.pelnetec.R
import com.pelnetec.composelobyy.model.DisplayGameDef

/**
 * Being a data class, equality and copy use only the three flags, so the recorded list is neither
 * compared nor carried over by copy.
 */
data class GridLobbyDescending(
    val isPlayerBeginner : Boolean,
    val pinLastPlayedAtTop: Boolean = true,
    val isPracticeTop: Boolean = false
) : GridLobbySort<DisplayGameDef> {

    // Cash grids in the order of the last sort, used to detect the descending state
    private val defaultSortedCashGames: MutableList<DisplayGameDef> = mutableListOf()

    override fun sort(items: List<DisplayGameDef>): List<DisplayGameDef> {
        // Without this clear, entries from earlier sorts would pile up and the state getters would
        // judge stale data.
        defaultSortedCashGames.clear()

        // ✅ Extract Last Played segmented game (only if enabled)
        val lastPlayed = if (pinLastPlayedAtTop) {
            items.firstOrNull { it.isLastPlayed && it.showSegmentedBet }
        } else null
        val lastPlayedGid = lastPlayed?.gameDef?.gid ?: 0

        // ✅ Extract MRU segmented games ONLY if pinning enabled
        val mruSegmented = if (pinLastPlayedAtTop) {
            // Segmented games other than the last-played one are ordered by newest
            // segmentCreatedAt, then higher bet, then fewer players.
            items.filter { it.showSegmentedBet && !it.isLastPlayed }
                .sortedWith(
                    compareByDescending<DisplayGameDef> { it.segmentCreatedAt }
                        .thenByDescending { it.gameDef.bet }
                        .thenBy { it.gameDef.playerCount }
                )
        } else emptyList()

        val mruGids = if (pinLastPlayedAtTop) mruSegmented.map { it.gameDef.gid }.toSet() else emptySet()


        // A last-played cash grid without a segmented bet is pinned after the MRU block rather than at
        // the very top.
        val nonSegmentedLastPlayed = if (pinLastPlayedAtTop) {
            items.firstOrNull { it.isLastPlayed && !it.showSegmentedBet && it.gameDef.isCashGame }
        } else null
        val nonSegmentedLastPlayedGid = nonSegmentedLastPlayed?.gameDef?.gid ?: 0


        // Cash games excluding already pinned
        val cashGames = items.filter {
            // Pinned grids are removed by gid, and the rest are ordered by bet and then player
            // count, both from high to low.
            it.gameDef.isCashGame && it.gameDef.gid != nonSegmentedLastPlayedGid &&
                    (!pinLastPlayedAtTop || it.gameDef.gid !in mruGids) &&
                    ( it.gameDef.gid != lastPlayedGid)
        }.sortedWith(compareByDescending<DisplayGameDef> { it.gameDef.bet }.thenByDescending { it.gameDef.playerCount })


        // Practice grids sort the other way: bets 5, 1, 3 come out as 1, 3, 5.
        val practiceGrids = items.filter { !it.gameDef.isCashGame }
            .sortedWith(compareBy<DisplayGameDef> { it.gameDef.bet }.thenBy { it.gameDef.playerCount })

        val finalGrids = mutableListOf<DisplayGameDef>()

        // The pinned block has the same order in both branches; only the position of the practice
        // grids changes.
        if (isPracticeTop) {
            // ✅ Practice first
            finalGrids.addAll(practiceGrids)

            // ✅ MRU + Last Played go together BEFORE cash grids
            if (pinLastPlayedAtTop) {
                lastPlayed?.let { finalGrids.add(it); defaultSortedCashGames.add(it)}
                if (mruSegmented.isNotEmpty()) {finalGrids.addAll(mruSegmented); defaultSortedCashGames.addAll(mruSegmented)}
                nonSegmentedLastPlayed?.let {
                        finalGrids.add(it); defaultSortedCashGames.add(it)}}
            finalGrids.addAll(cashGames)
            defaultSortedCashGames.addAll(cashGames)
        }
        else {
            // ✅ When NOT top, place MRU before cash grids
            if (pinLastPlayedAtTop) {
                lastPlayed?.let { finalGrids.add(it); defaultSortedCashGames.add(it)}
                if (mruSegmented.isNotEmpty()) {finalGrids.addAll(mruSegmented); defaultSortedCashGames.addAll(mruSegmented)}
                nonSegmentedLastPlayed
                        ?.let { finalGrids.add(it); defaultSortedCashGames.add(it)}}
            finalGrids.addAll(cashGames)
            finalGrids.addAll(practiceGrids)
            // Practice grids are kept out of the record, so the reported state reflects only the
            // cash ordering.
            defaultSortedCashGames.addAll(cashGames)
        }
        return finalGrids
    }

    override val sortType: SortType
        get() = if (isDescending(defaultSortedCashGames)) SortType.Descending
        else SortType.Default

    override val iconRes: Int
        get() = if (isDescending(defaultSortedCashGames))
            R.drawable.entry_amount_label else R.drawable.default_sort_icon

    /**
     * The rotation is 180 whatever the current sort state.
     */
    override val rotation: Float
        get() = 180f

    /**
     * The list is compared with a stable sort on bet alone, so equal bets keep their order and
     * still pass. A pinned low bet breaks the check: bets 10, 50, 20 sort to 50, 20, 10, so the
     * state reads Default.
     */
    fun isDescending(list: List<DisplayGameDef>): Boolean {
        return list == list.sortedWith(compareByDescending { it.gameDef.bet })
    }
}
