package com.a23.games.mlt_db

import com.example.games.GamesApplication
import com.a23.games.Utils.VersionUpdateHelper
import com.a23.games.common.AppDataContainer
import com.a23.games.common.AppHelper
import com.a23.games.common.CommonMethods
import com.a23.games.socket.SocketDataContainer
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.google.gson.annotations.SerializedName
import org.json.JSONObject

/**
 * Every default is computed at construction, so each instance captures session, user, latency and
 * protocol state as of that moment.
 */
data class RequestFormatObject(
    @SerializedName("epochTimeStamp") val epochTimeStamp: Long = System.currentTimeMillis(), // Epoch time stamp
    @SerializedName("sessionId") val sessionId: String? = SocketDataContainer.getInstance().getSessionId(), // User sessionid
    @SerializedName("channel") val channel: String? = AppDataContainer.getInstance().getConfigData().channelCode, // User selected "channelcode"
    @SerializedName("userName") val userName: String? = AppDataContainer.getInstance().getUserModel()?.screenName ?: "", // User name
    @SerializedName("deviceId") val deviceId: String? = CommonMethods.getDeviceId(GamesApplication.appContext), // User deviceid
    @SerializedName("timeStamp") val timeStamp: String? = VersionUpdateHelper.getInstance()
        .formatTimestamp(System.currentTimeMillis()), // Formatted timestamp
    @SerializedName("hbLatencyTrack") val hbLatencyTrack: Long = AppDataContainer.getInstance().getHbLatency(), // Socket HB latency
    @SerializedName("device_details") val deviceDetails: String? = AppHelper.getDeviceInfo(), // Device details
    @SerializedName("type") var type: String? = "loginJourney", // "type" specifies what type of data send to server ("journeyType")
    @SerializedName("loginJourney") var loginJourney: JsonObject? = null, // "loginJourney" is used to hold data related client login journey
    @SerializedName("CarnivalJourney") var carnivalJourney: JsonObject? = null, // "CarnivalJourney" is used to hold data related client carnival journey
    @SerializedName("homepageJourney") var homePageJourney: JsonObject? = null, // "homepageJourney" is used to hold data related client homepage journey
    @SerializedName("Journey") var journeyJson: JsonObject? = null, // "Journey" is used for holding any other journey
    @SerializedName("rstsJourney") var rstsJourneyJson: JsonObject? = null, // "rstsJourney" is used to hold data related client rsts journey
    @SerializedName("version") val version: String? = AppDataContainer.getInstance().getConfigData().version, // version
    @SerializedName("plLatestProtocol") val plLatestProtocol: String? = AppDataContainer.getInstance()
        .getLatestProtocol(), // "plLatestProtocol"
    @SerializedName("plLatestProtocolTime") val plLatestProtocolTime: String? =
        VersionUpdateHelper.getInstance()
            .formatTimestamp(AppDataContainer.getInstance().getPlLatestProtocolTime()), // Formatted plLatestProtocol time
    @SerializedName("addCashJourney") var addCashJourney: JsonObject? = null, // "addCashJourney" is used to hold data related add cash journey
    @SerializedName("kycJourney") var kycJourneyJson: JsonObject? = null, // "KYCJourney" is used to hold data related kyc journey
    @SerializedName("launchToLobbyJourney") var launchToLobbyJourney: JsonObject? = null, // "launchToLobbyJourney" is used to hold data related launch to lobby journey
    @SerializedName("LaunchToLobbyBreakUp") var launchToLobbyBreakUp: JsonObject? = null, // "LaunchToLobbyBreakUp" is used to hold data related launch to lobby break up journey
    @SerializedName("pokerCallbacksJourney") var pokerCallbacksJourney: JsonObject? = null, // "pokerCallbacksJourney" is used to hold data related poker call backs journey
) {

    companion object {

        /**
         * Only one journey field is set per object, and type names the JSON key that carries it.
         */
        fun parse(jsonObject: JSONObject?, dataStr: String?, journey: String): RequestFormatObject {

            // Built before the try so a value is always returned, even when parsing fails.
            val requestFormatObject: RequestFormatObject = RequestFormatObject()

            try {

                // With a null jsonObject the journey payload holds only eventName.
                val updatedJsonObject: JSONObject = jsonObject ?: JSONObject()

                // This mutates the caller's JSONObject when one is passed. A null dataStr removes
                // any existing eventName key instead of storing null.
                updatedJsonObject.put("eventName", dataStr)


                // Converts the org.json object into a Gson JsonObject so Gson serializes it as a
                // nested object, not an escaped string.
                val journeyObject: JsonObject =
                    JsonParser.parseString(updatedJsonObject.toString()).asJsonObject


                //Here, based on "journey"
                //we need to place the journey in appropriate journey
                when (journey.lowercase()) {
                    "userlogin" -> {
                        requestFormatObject.type = "loginJourney"
                        requestFormatObject.loginJourney = journeyObject
                    }

                    "carnival" -> {
                        requestFormatObject.type = "CarnivalJourney"
                        requestFormatObject.carnivalJourney = journeyObject
                    }

                    "homepage" -> {
                        requestFormatObject.type = "homepageJourney"
                        requestFormatObject.homePageJourney = journeyObject
                    }

                    "rstsjourney" -> {
                        requestFormatObject.type = "rstsJourney"
                        requestFormatObject.rstsJourneyJson = journeyObject
                    }

                    "addcashjourney" -> {
                        requestFormatObject.type = "addCashJourney"
                        requestFormatObject.addCashJourney = journeyObject
                    }

                    "kycjourney" -> {
                        // The type value is "KYCJourney" while the field serializes under
                        // "kycJourney".
                        requestFormatObject.type = "KYCJourney"
                        requestFormatObject.kycJourneyJson = journeyObject
                    }

                    "launchtolobbyjourney" -> {
                        requestFormatObject.type = "launchToLobbyJourney"
                        requestFormatObject.launchToLobbyJourney = journeyObject
                    }


                    "launchtolobbybreakup" -> {
                        requestFormatObject.type = "LaunchToLobbyBreakUp"
                        requestFormatObject.launchToLobbyBreakUp = journeyObject
                    }

                    "pokerCallbacksJourney".lowercase() -> {
                        requestFormatObject.type = "pokerCallbacksJourney"
                        requestFormatObject.pokerCallbacksJourney = journeyObject
                    }

                    else -> {
                        // An unknown journey name still gets sent, under the generic "Journey"
                        // key.
                        requestFormatObject.type = "Journey"
                        requestFormatObject.journeyJson = journeyObject
                    }
                }


            } catch (e: Exception) {
                // On failure the object keeps its defaults: type "loginJourney" with all journey
                // fields null.
                e.printStackTrace()
            }

            return requestFormatObject
        }

    }

}
