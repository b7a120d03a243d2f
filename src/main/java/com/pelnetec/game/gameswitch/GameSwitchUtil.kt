/*
 * Keeps the table's game-switch source and refreshes the views registered in the container. The
 * handle methods turn table data (result status, rejoin status, a rebuy timer) into a source and
 * send it through setGameSwitchSource to updateGameSwitch. canSwitch may refuse the new source
 * there, but the views are told to hide the table either way.
 */
package com.pelnetec.game.gameswitch

import com.lordetia.client.context.ApplicationContext
import com.lordetia.clinet.threads.ThreadMonitors
import com.pelnetec.common.ApplicationContainer
import com.pelnetec.game.domain.Table
import com.pelnetec.game.pojo.RejoinPlayerStatus
import com.pelnetec.game.timers.TourneyRebuyTimer

object GameSwitchUtil {
    // Decides whether the new switch source may replace the table's current one.
    fun canSwitch(oldGSS: GameSwitchSource, newGSS: GameSwitchSource): Boolean {
        // An auto-drop selection is not replaced by a plain turn source for either side, though an
        // extra-time turn source still passes.
        if (oldGSS is GameSwitchSource.GSSActiveAutoDropSelected && (newGSS is GameSwitchSource.GSSActiveTurnOpponent || newGSS is GameSwitchSource.GSSActiveTurnPlayer)) return false
        // After a drop or a wrong show, none of the three active-turn sources may replace it.
        if ((oldGSS is GameSwitchSource.GSSEndDropped || oldGSS is GameSwitchSource.GSSEndWrongShow) && (newGSS is GameSwitchSource.GSSActiveTurnOpponent || newGSS is GameSwitchSource.GSSActiveTurnPlayer || newGSS is GameSwitchSource.GSSActiveTurnPlayerExtraTime)
        ) return false
        // Read as (not TourneyEnd and not TourneyEliminated and not EndWon) or new is not
        // ResultNextTourneyGameTime. Old EndWon with new ResultNextTourneyGameTime gives false,
        // while old EndLost with the same new source gives true.
        return oldGSS !is GameSwitchSource.GSSTourneyEnd &&
                oldGSS !is GameSwitchSource.GSSTourneyEliminated &&
                oldGSS !is GameSwitchSource.GSSEndWon || newGSS !is GameSwitchSource.GSSResultNextTourneyGameTime
    }

    fun getRejoinStatus(inTable: Table): String {
        val abstractContainer = ApplicationContext.getInstance().getAbstractContainer() as ApplicationContainer?
        val playerId = abstractContainer!!.getPlayer().getUserName()
        val list: List<RejoinPlayerStatus?> = inTable.getRejoinPlayerStatusModel()?.getUserStatusList() ?: emptyList()
        for (rejoinPlayerStatus in list) {
            // The first entry whose user id matches the logged-in user's name, ignoring case,
            // supplies the status.
            if (rejoinPlayerStatus!!.getUserId().equals(playerId, ignoreCase = true)) return rejoinPlayerStatus.getStatus()
        }
        return ""
    }

    fun resetGameSwitch(inTable: Table) {
        // With a null source the stored source stays as it is, and only the view refresh in
        // updateGameSwitch runs.
        setGameSwitchSource(inTable, null)
    }

    fun setGameSwitchSource(inTable: Table, gameSwitchSource: GameSwitchSource?) {
        updateGameSwitch(inTable, gameSwitchSource, false)
    }

    fun updateGameSwitch(inTable: Table, gameSwitchSource: GameSwitchSource?, forceUpdate: Boolean) {
        if (gameSwitchSource != null) {
            if (!forceUpdate) {
                val oldGSS: GameSwitchSource? = inTable.getGameSwitchSource()
                // The table must already hold a source or the !! throws. A source that canSwitch
                // refuses is dropped without notice.
                if (canSwitch(oldGSS!!, gameSwitchSource)) inTable.setGameSwitchSource(gameSwitchSource)
            } else {
                inTable.setGameSwitchSource(gameSwitchSource)
            }
        }
        val abstractContainer = ApplicationContext.getInstance().getAbstractContainer() as ApplicationContainer?
        for (gsvi: GameSwitchViewsInt? in abstractContainer!!.getGameTimersArray()) {
            // This runs even when the source was refused or was null.
            gsvi!!.hideTable(inTable)
        }
    }

    fun notifyViewsReset() {
        val abstractContainer = ApplicationContext.getInstance().getAbstractContainer() as ApplicationContainer?
        for (gsvi: GameSwitchViewsInt? in abstractContainer!!.getGameTimersArray()) {
            gsvi!!.showTable(null)
        }
    }

    fun handleGameEnd(inTable: Table) {
        if (!inTable.isGameEnded()) return
        val resultStatus: String? = inTable.getResultStatus()
        // Five statuses count as a win, ignoring case: won, game_winner, split, splita and splitb.
        // So "SPLITA" gives GSSEndWon, and any other value, null included, gives GSSEndLost.
        setGameSwitchSource(
            inTable,
            if ((resultStatus.equals(
                    "won",
                    ignoreCase = true
                ) || resultStatus.equals(
                    "game_winner",
                    ignoreCase = true
                )) || resultStatus.equals("split", ignoreCase = true) || resultStatus.equals(
                    "splita",
                    ignoreCase = true
                ) || resultStatus.equals("splitb", ignoreCase = true)
            ) GameSwitchSource.GSSEndWon() else GameSwitchSource.GSSEndLost()
        )
    }

    fun handleRejoin(inTable: Table, countDownTime: Int) {
        val rejoinStatus: String = getRejoinStatus(inTable)
        // Pending starts the rejoin countdown only if the table is not already flagged
        // rejoin-pending. Success starts the progress source, and any other status does nothing.
        if (rejoinStatus.equals("pending", ignoreCase = true) && !inTable.isRejoinPending()) setGameSwitchSource(
            inTable,
            GameSwitchSource.GSSEndRejoin(countDownTime)
        )
        else if (rejoinStatus.equals("success", ignoreCase = true)) setGameSwitchSource(
            inTable,
            GameSwitchSource.GSSEndRejoinProgress(countDownTime)
        )
    }

    fun handleNextTourneyGameTime(inTable: Table, seconds: Int) {
        // The key is the table id plus a suffix, so table 42 looks up "42-tourneyRebuyTimer". The
        // countdown is set only while no such timer exists.
        val tourneyRebuyTimer = ThreadMonitors.getInstance()
            .getTimer(inTable.getTableId().toString() + "-tourneyRebuyTimer") as TourneyRebuyTimer?
        if (tourneyRebuyTimer == null) setGameSwitchSource(
            inTable,
            GameSwitchSource.GSSResultNextTourneyGameTime(seconds)
        )
    }
}
