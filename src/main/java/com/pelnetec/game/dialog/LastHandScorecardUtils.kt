/*
 * Forwards history rows, last-hand data or player scores to the table's last-hand scorecard
 * dialog, but only while that dialog is showing. If the dialog is missing or hidden, the update is
 * dropped and nothing is queued for later. Each method catches and prints its own exceptions, so a
 * failed update never reaches the caller.
 */
package com.pelnetec.game.dialog

import com.pelnetec.game.domain.Table
import com.pelnetec.game.pojo.HistoryScoreBoard
import com.pelnetec.game.uimodel.LastHandModel
import com.pelnetec.game.utils.TableUtil
import java.util.ArrayList

object LastHandScorecardUtils {
    fun updateScorecardHistory(
        playerHistoryData: Array<String>,
        historyScoreBoardArray: ArrayList<HistoryScoreBoard>,
        table: Table
    ) {
        try {
            val lhColorDialog = TableUtil.getInstance().getLastHandScorecardDialog(table)
            if (lhColorDialog != null && lhColorDialog.isShowing()) lhColorDialog.populateHistory(
                playerHistoryData,
                historyScoreBoardArray
            )
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun updateLastHand(table: Table, lastHandModel: LastHandModel) {
        try {
            val lhColorDialog = TableUtil.getInstance().getLastHandScorecardDialog(table)
            if (lhColorDialog != null && lhColorDialog.isShowing()) lhColorDialog.populateLastHand(
                lastHandModel
            )
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun updatePlayersData(table: Table, playersData: ArrayList<Array<String>>) {
        try {
            val lhColorDialog = TableUtil.getInstance().getLastHandScorecardDialog(table)
            if (lhColorDialog != null && lhColorDialog.isShowing()) lhColorDialog.populateScorecard(
                playersData
            )
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
