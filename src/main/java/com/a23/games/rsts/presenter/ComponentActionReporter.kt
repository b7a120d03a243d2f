/*
 * Reports a ComponentAction as an analytics event to up to three sinks, chosen by the action's
 * flags, plus a legacy log that runs on every call. Each sink rebuilds the same parameter map from
 * the action's eventProperties list. Known keys are filled from the action itself or from the
 * logged-in user data held by AppDataContainer. RstsPresenter also uses getScreenName as the
 * trigger location when it opens deep links.
 */
package com.a23.games.rsts.presenter

import com.example.games.GamesApplication
import com.a23.games.activity.WebViewActivity
import com.a23.games.analytics.clevertap.CleverTapEvents
import com.a23.games.analytics.mixpanel.MixPanelHelper
import com.a23.games.common.AppDataContainer
import com.a23.games.common.MLTLoggerHelper
import com.app.games.communication.CommunicationHandler
import com.a23.rsts.ui.jsondrivenui.templatemodels.ComponentAction
import com.google.gson.Gson
import org.json.JSONObject

object ComponentActionReporter {
    /**
     * For a WebViewActivity the name is the stored webViewComponent, with "redeem" mapped to
     * "Redeempage". Otherwise it is the activity's local class name after its last dot, so
     * "ui.LobbyActivity" gives "LobbyActivity".
     */
    fun getScreenName(): String {
        val activity = GamesApplication.getInstance().currentActivity
        return if (activity is WebViewActivity) {
            if ("redeem" == AppDataContainer.getInstance().webViewComponent) {
                "Redeempage"
            } else AppDataContainer.getInstance().webViewComponent
        } else {
            activity.localClassName?.substringAfterLast(".") ?: ""
        }
    }

    private fun reportClevertap(componentAction: ComponentAction?) {
        CleverTapEvents.getInstance()
            .sendAsyncEvent(componentAction?.eventName, buildParams(componentAction))
    }

    private fun reportMixpanel(componentAction: ComponentAction?) {
        MixPanelHelper.getInstance().sendEvent(componentAction?.eventName, buildParams(componentAction))
    }

    private fun reportLegacyLog(componentAction: ComponentAction?) {
        MLTLoggerHelper.logJsonWithJourney(
            JSONObject(Gson().toJson(buildParams(componentAction))),
            componentAction?.eventName,
            "RTCS",
        )
    }

    /**
     * Only names listed in eventProperties and matched below become keys. Unknown names hit
     * return@forEach and are skipped, and a null action gives an empty map. For example,
     * ["action","foo"] yields {action=<actionLabel>}.
     */
    private fun buildParams(componentAction: ComponentAction?): HashMap<String, Any> {
        val outParams = hashMapOf<String, Any>()
        componentAction?.eventProperties?.forEach { prop ->
            outParams[prop] = when (prop) {
                "popup_type" -> componentAction.title.orEmpty()
                "final_state" -> componentAction.finalState.orEmpty()
                "action" -> componentAction.actionLabel.orEmpty()
                "preference_type" -> componentAction.actionType.orEmpty()
                "ace_level" -> AppDataContainer.getInstance().loginAck.user.currentAceLevelName
                "subscription_type" -> AppDataContainer.getInstance().loginAck.user.subscriptionType
                "channel" -> AppDataContainer.getInstance().appInfo.channel.orEmpty()
                "user_id" -> AppDataContainer.getInstance().loginAck.user.screenName
                "trigger_location" -> getScreenName()
                "initial_state" -> componentAction.initialState.orEmpty()
                else -> return@forEach
            }
        }
        return outParams
    }

    private fun sendCommunication(componentAction: ComponentAction?) {
        CommunicationHandler.getInstance()
            .logEvent(componentAction?.eventName, buildParams(componentAction))
    }

    fun handleAction(componentAction: ComponentAction?) {
        if (componentAction?.rsts == true) sendCommunication(componentAction)
        if (componentAction?.ct == true) reportClevertap(componentAction)
        if (componentAction?.mixpannel == true) reportMixpanel(componentAction)
        // The legacy log is sent whatever the flags are, even for a null action, which yields an
        // empty parameter map.
        reportLegacyLog(componentAction)
    }
}
