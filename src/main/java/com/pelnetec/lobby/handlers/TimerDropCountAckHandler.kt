/*
 * Decodes a timer drop count acknowledgement and sets PlayerRepository.badgeCount to its count;
 * exceptions go to DisplayUtils.logException, and the handler returns null.
 */
package com.pelnetec.lobby.handlers

import com.lordetia.client.Handler.HandlerInt
import com.lordetia.client.Handler.UIModel
import com.lordetia.client.impl.Command
import com.google.gson.Gson
import com.pelnetec.ClientApplication
import com.pelnetec.db.PlayerRepository
import com.pelnetec.lobby.pojo.TimerDropCountModel
import com.pelnetec.lobby.uiutils.DisplayUtils

class TimerDropCountAckHandler: HandlerInt {
    override fun handle(command: Command?): UIModel? {
        try {
            // A null command or null data becomes the text "null", which Gson decodes to null, so
            // let is skipped and badgeCount stays unchanged.
            val rewardData = command?.data.toString()
                    .replace("TimerDropCountA#", "")
            val timerDropRewardModel = Gson().fromJson(rewardData, TimerDropCountModel::class.java)
            timerDropRewardModel?.let {
                PlayerRepository.badgeCount = it.count
            }
        }catch (e: Exception)
        {
            DisplayUtils.getInstance().logException(ClientApplication.context, e)
        }
        return null
    }
}
