/*
 * Implements UXCamCallbacks by logging the given user name through DisplayUtils and then passing
 * the same name to CommunicationHandler.logApiCall.
 */
package com.a23.rummy.callbacks

import com.app.games.communication.CommunicationHandler
import com.pelnetec.lobby.uiutils.DisplayUtils
import com.pelnetec.startup.listeners.UXCamCallbacks

class UXCamCallbacksImpl : UXCamCallbacks {

    override fun setUserName(userName: String) {
        DisplayUtils.getInstance().log("UXCamCallbacks sendScreenName", userName)
        CommunicationHandler.getInstance().logApiCall(userName)
    }

}
