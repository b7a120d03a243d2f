/*
 * Pushes a changed tourney status into whichever tourney dialogs the container currently holds.
 * notifyStatusUpdate posts updateOpenDialogs to the main looper, so dialog updates run on the UI
 * thread whatever thread received the message.
 */
@file:JvmName("TourneyUpdateV2HandlerKt")

package com.pelnetec.lobby.handlers

import android.os.Handler
import android.os.Looper
import com.lordetia.client.context.ApplicationContext
import com.pelnetec.common.ApplicationContainer
import com.pelnetec.lobby.dialog.PoolTourneyDialog
import com.pelnetec.lobby.dialog.StakeTourneyDialog
import com.pelnetec.lobby.pojo.lobby.TourneyGameDefStatus

fun notifyStatusUpdate(tourneyGameDefStatus: TourneyGameDefStatus)
{
    Handler(Looper.getMainLooper()).post{ updateOpenDialogs(tourneyGameDefStatus) }
}
fun updateOpenDialogs(tourneyGameDefStatus: TourneyGameDefStatus)
{
    try {
        val container = ApplicationContext.getInstance().abstractContainer as ApplicationContainer
        val stakeTourneyDialog: StakeTourneyDialog? = container.stakeTourneyDialog
        if (stakeTourneyDialog != null) {
            // The stake dialog is matched by its tourneyID against the status's tourneyName,
            // ignoring case. On a match it gets the new status and a full refresh.
            if (stakeTourneyDialog.tourneyModel.tourneyID.equals(tourneyGameDefStatus.tourneyName, true)) {
                stakeTourneyDialog.tourneyModel.setTourneyStatus(tourneyGameDefStatus.tourneyStatus)
                stakeTourneyDialog.updateFromGameDefStatus(tourneyGameDefStatus)
            }
        }
        val poolTourneyDialog: PoolTourneyDialog? = container.poolTourneyDialog
        if (poolTourneyDialog != null) {
            // The pool dialog is matched by tourney name, ignoring case. Only its status and its
            // registration button are refreshed.
            if (poolTourneyDialog.tourneyGameDefStatus.tourneyName.equals(tourneyGameDefStatus.tourneyName, true)) {
                poolTourneyDialog.tourneyGameDefStatus.setTourneyStatus(tourneyGameDefStatus.tourneyStatus)
                poolTourneyDialog.updateRegistrationButtonStatus()
            }
        }

    }catch (e:Exception){
        e.printStackTrace()
    }
}
