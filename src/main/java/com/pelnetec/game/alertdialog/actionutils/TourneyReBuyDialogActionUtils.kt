/*
 * Runs the button actions of a tourney rebuy dialog, branching on dialogType. The right button
 * either sends a rejoin request (type 117) or accepts the rebuy with a blank protocol message. The
 * left button either exits the game (type 41) or closes the table and redirects. The class keeps
 * no state of its own: everything is read from or written to the shared Table. Where a game
 * message is sent, the per-table timer keyed "<tableId>-tourneyRebuyTimer" is stopped afterwards.
 * Rebuy and tourney-end analytics go through CTEventSender.
 */
package com.pelnetec.game.alertdialog.actionutils

import android.content.Context
import com.lordetia.clinet.threads.ThreadMonitors
import com.pelnetec.clevertaputils.CTEncoder
import com.pelnetec.clevertaputils.CTEventSender
import com.pelnetec.common.CommonMethods
import com.pelnetec.constants.GameConstants
import com.pelnetec.constants.GameStrings
import com.pelnetec.constants.StringManager
import com.pelnetec.encoders.EncoderLocator
import com.pelnetec.encoders.GameEncoderInt
import com.pelnetec.game.alertdialog.TourneyReBuyDialog
import com.pelnetec.game.dialog.ResultDialogFragment
import com.pelnetec.game.domain.Table
import com.pelnetec.game.fragments.BaseGameFragment
import com.pelnetec.game.utils.TableUtil
import com.pelnetec.game.utils.TableUtilKt
import com.pelnetec.lobby.messages.MessageSendHandler
import com.pelnetec.logging.RummyLogger
import com.pelnetec.startup.ConfigRummy

/**
 * dialogType selects the branches in the click handlers. When baseGameFragment is null, exiting
 * and closing the table are skipped without any error.
 */
class TourneyReBuyDialogActionUtils(
    private val dialogType: Int,
    private val dialog: TourneyReBuyDialog,
    private val table: Table,
    private val mContext: Context?,
    private val baseGameFragment: BaseGameFragment?,
) {


    fun acceptRebuy() {
        // The encoder is chosen by game type and cash flag. If it is not a GameEncoderInt, the
        // cast throws, and onRightButtonClick catches it before the timer is stopped.
        val enc =
            EncoderLocator.getInstance().getEncoder(table.getGameType(), table.getGameDefStatus().isCashGame())
        val proto = (enc as GameEncoderInt).buildBlankProtocol(table)
        MessageSendHandler.getInstance().sendGameMessage(table, proto)
        // The sendGameMessage result is ignored here, so the timer stops even if the send failed.
        // For table id 5 the key is "5-tourneyRebuyTimer".
        ThreadMonitors.getInstance()
            .stopTimer(table.getTableId().toString() + "-" + "tourneyRebuyTimer")
    }

    fun exitAfterDialogDismiss() {
        dialog.dismiss()
        baseGameFragment?.exitGame()
    }

    fun sendRejoinRequest() {
        dialog.dismiss()
        // A rejoin request is sent only once per table. The requested flag is set only when the
        // send returned true, so a failed send leaves the table able to retry.
        if (!table.isRejoinRequested()) {
                val enc =
                    EncoderLocator.getInstance().getEncoder(table.getGameType(), table.getGameDefStatus().isCashGame())
                val proto = (enc as GameEncoderInt).buildNoneProtocol(table)
                val status: Boolean =
                    MessageSendHandler.getInstance().sendGameMessage(table, proto)
                if (status) {
                    table.setRejoinRequestSent(true)
                }
                // The toast, the pending flag and the cleared status text are applied whether or
                // not the send succeeded.
                TableUtil.getInstance().showToast(
                    mContext,
                    StringManager.getInstance().getGameData()
                        .get(GameStrings.POOL_GAME_REJOIN_REQUEST) as String
                )
                table.setRejoinPending(true)
                table.setRejoinStatusText("")
            } else {
                CommonMethods.printLog(("GameAlertDialog Not sending rejoin request as the table request is false "
                        + table.isRejoinRequested()) as String)
            }
            // The rebuy timer is stopped in both branches, including when no request was sent.
            ThreadMonitors.getInstance()
                .stopTimer(table.getTableId().toString() + "-" + "tourneyRebuyTimer")

    }

    fun trackTourneyEnd() {
        // The same event name and payload go to two sinks: CleverTap and the app's rummy
        // callbacks.
        CTEventSender.getInstance().sendEvent("rummy_c_tourney_end",
               CTEncoder.getInstance().buildTourneyLevelEvent(table))

        ConfigRummy.getInstance().getRummyCallbacks().
        sendAnalyticsEvent("rummy_c_tourney_end",
            CTEncoder.getInstance().buildTourneyLevelEvent(table))
    }

    fun getRedirection(): GameConstants.Redirection = TableUtilKt.getRedirection(table)

    fun redirectAfterTourneyEnd() {
        // Order of steps: dismiss this dialog, close the table with code 200 and the computed
        // redirection, close any result dialog, then log tourney end only if the table reports it
        // finished.
        dialog.dismiss()
        baseGameFragment?.closeTable(table, 200, getRedirection())
        dismissResultDialog()

        if (table.isTourneyFinished()) trackTourneyEnd()

    }

    fun onLeftButtonClick() {
        try {
            // Type 41 exits the game; every other type closes the table and redirects. A declined
            // rebuy is tracked for all types except 117.
            if (dialogType == 41) {
                exitAfterDialogDismiss()
            } else {
                redirectAfterTourneyEnd()
            }
            if(dialogType != 117)
                trackRebuyAction(false)
        } catch (e: Exception) {
            RummyLogger.logException(e)
            // On failure the exception is logged and the dialog is still dismissed so it does not
            // stay on screen.
            dialog.dismiss()
        }
    }

    fun onRightButtonClick() {
        try {
            // trackRebuyAction(true) runs only if acceptRebuy did not throw.
            if (dialogType == 117) {
                sendRejoinRequest()
            } else {
                acceptRebuy()
                trackRebuyAction(true)
            }
        } catch (e: Exception) {
            RummyLogger.logException(e)
        }
        // This dismiss sits outside the try, so the dialog closes even when sending fails.
        dialog.dismiss()
    }

    /**
     * Stops the result timer and closes the result dialog, if one is showing.
     */
    fun dismissResultDialog() {
        try {
            ThreadMonitors.getInstance()
                .stopTimer(table.getTableId().toString() + "-" + "resultTimer")
            val resultDialogFragment: ResultDialogFragment? = TableUtil.getInstance().getResultDialogFragment(table)
            resultDialogFragment?.resetTourneyAndClose()
        } catch (e: Exception) {
            // Failures here are only printed, not sent to RummyLogger.
            e.printStackTrace()
        }
    }

    fun trackRebuyAction(rebuyAccepted: Boolean){
        try {
            // The remaining-rebuy field reports rebuyLeft minus one: "3" becomes "2", and a null
            // rebuyLeft becomes "-1". A non-numeric value throws NumberFormatException, which is
            // caught and logged, so no event is sent.
            CTEventSender.getInstance().sendEvent("tournament_rebuy_action_taken",
                CTEncoder.getInstance().buildRebuyEvent(rebuyAccepted,
                    table.getTourneyRebuyModel().chips,
                    ((table.getTourneyRebuyModel().rebuyLeft?.toInt() ?: 0) - 1).toString()))
        }
        catch (e: Exception){
            RummyLogger.logException(e)
        }
    }

    fun trackRebuyOffered(){
        try {
            // Reports the rebuy cost from the model's amount field. Failures are logged and
            // swallowed.
            CTEventSender.getInstance().sendEvent("tournament_rebuy_offered",
                CTEncoder.getInstance().buildRebuyCostEvent(table.getTourneyRebuyModel().amount))
        }
        catch (e: Exception){
            RummyLogger.logException(e)
        }
    }


}
