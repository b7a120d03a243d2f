/*
 * Builds structured log records and routes each one either to a remote log endpoint or to a local
 * database batching flow, depending on flags read from the cached version details. Every entry
 * point turns its input into a RequestFormatObject and hands it to sendLog. sendLog first calls
 * isLoggingBlocked, which parses the version details, updates the shared database-flow flag as a
 * side effect, and drops the record when logging is disabled or the details are absent. Event and
 * login records that arrive before version details exist are held in pendingLogs and leave only
 * when flushPendingLogs is called. logLaunchJourneyEvent stores launch timestamps in a shared
 * journey map; on the lobby load event it derives a launch-to-lobby duration breakdown, sends it
 * and clears both shared maps.
 */
package com.a23.games.common

import com.a23.games.Utils.VersionUpdateHelper
import com.a23.games.io.mltlogs.MltLogsClient
import com.a23.games.mlt_db.RequestFormatObject
import com.a23.games.upgrade.PlatformVersionDetailsModel
import com.google.gson.Gson
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import okhttp3.ResponseBody
import org.json.JSONObject
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Singleton object, so pendingLogs and mltDbFlowEnabled are shared by every caller in the process.
 */
object MLTLoggerHelper {

    val tag: String = "MLTLoggerHelper"
    /**
     * Created on first use as a buffer for records from logRstsEvent and logUserLoginEvent that
     * arrive while version details are null; flushPendingLogs empties it.
     */
    private var pendingLogs: ArrayList<RequestFormatObject>? = null
    /**
     * Makes sendLog choose the database path over direct posting. isLoggingBlocked rewrites it on
     * each send, so it follows the most recently cached version details.
     */
    private var mltDbFlowEnabled: Boolean = false

    /**
     * Replays buffered records through sendLog and then clears the buffer. Call it once version
     * details are cached. Each record is checked by isLoggingBlocked again, and any record still
     * blocked is dropped, because the list is cleared regardless.
     */
    fun flushPendingLogs() {
        pendingLogs?.let { list ->
            if (list.isEmpty()) return
            list.forEach { sendLog(it) }
            list.clear()
        }
    }

    /**
     * Sends a plain string under the given journey with no JSON payload. Unlike the event loggers,
     * this path never buffers, so a call made before version details exist is discarded by
     * sendLog.
     */
    fun logWithJourney(dataStr: String?, journey: String) {
        sendLog(RequestFormatObject.parse(null, dataStr, journey))
    }

    fun logJsonWithJourney(jsonObject: JSONObject?, dataStr: String?, journey: String) {
        sendLog(RequestFormatObject.parse(jsonObject, dataStr, journey))
    }

    /**
     * Serialises the whole map as the JSON payload and uses its eventName entry as the key name
     * (null if that entry is absent), under the rstsJourney journey.
     */
    fun logRstsEvent(dataMap: HashMap<String, String>) {
        val keyName: String? = dataMap["eventName"]
        val json = JSONObject(dataMap.toMap())
        val requestFormatObject = RequestFormatObject.parse(json, keyName, "rstsJourney")
        // Without version details, isLoggingBlocked would report blocked and the record would be
        // lost, so the record is buffered instead until flushPendingLogs runs.
        if (AppDataContainer.getInstance().getVersionDetailsJson() != null) {
            sendLog(requestFormatObject)
        } else {
            if (pendingLogs == null) {
                pendingLogs = ArrayList()
            }
            pendingLogs!!.add(requestFormatObject)
        }
    }

    /**
     * Uses the same buffering scheme as logRstsEvent but files the record under the userLogin
     * journey.
     */
    fun logUserLoginEvent(dataMap: MutableMap<String, String>) {
        val keyName: String? = dataMap["eventName"]
        val json = JSONObject(dataMap.toMap())
        val requestFormatObject = RequestFormatObject.parse(json, keyName, "userLogin")
        if (AppDataContainer.getInstance().getVersionDetailsJson() != null) {
            sendLog(requestFormatObject)
        } else {
            if (pendingLogs == null) {
                pendingLogs = ArrayList()
            }
            pendingLogs!!.add(requestFormatObject)
        }
        // Reports the buffer size; it prints null when no record has ever been buffered.
        AppHelper.getInstance().logDebug(
            tag,
            "requestObjectsList.size():" + pendingLogs?.size
        )
    }



    /**
     * Builds the path handed to postJson from the configured channel, matched case-insensitively.
     * APS, GAPS and OEMAPS1 give the ncr prefix, IPAPS gives ncp, and any other channel gives ncg.
     * For example, a channel of "gaps" yields a path starting with "ncr".
     */
    fun getLogUrl(): String {
        val logUrl = StringBuilder()
        when {
            "APS".equals(AppDataContainer.getInstance().getAppConfig().channel, ignoreCase = true) ||
                    "GAPS".equals(AppDataContainer.getInstance().getAppConfig().channel, ignoreCase = true) ||
                    "OEMAPS1".equals(AppDataContainer.getInstance().getAppConfig().channel, ignoreCase = true) -> {
                logUrl.append("ncr")
            }
            "IPAPS".equals(AppDataContainer.getInstance().getAppConfig().channel, ignoreCase = true) -> {
                logUrl.append("ncp")
            }
            else -> {
                logUrl.append("ncg")
            }
        }
        if ("PROD".equals("PROD", ignoreCase = true)) {
            logUrl.append("/api/v1/raw/")
        } else {
            logUrl.append("/loki/api/v1/raw/")
        }
        return logUrl.toString()
    }


    /**
     * Returns true when logging must be skipped: when the cached version details turn MLT off, or
     * when parsing fails for any reason. Gson returns null for null input, so with no cached
     * details the property access throws and the catch reports blocked. On success it also passes
     * the database-flow flag and batch size to setMltDbFlowEnabled before answering.
     */
    public fun  isLoggingBlocked() : Boolean {
        return try {
            val fetchedVersionDetails: String? = AppDataContainer.getInstance().getVersionDetailsJson()
            val model = Gson().fromJson<PlatformVersionDetailsModel>(
                fetchedVersionDetails,
                PlatformVersionDetailsModel::class.java
            )
            // This side effect runs on every check. sendLog reads mltDbFlowEnabled straight
            // afterwards, so routing uses the details just parsed.
            setMltDbFlowEnabled(model.isMLTDBEnabled,model.getMltDBBatchSize())

            !model.isMLTEnabled
        } catch (e: Exception) {
            e.printStackTrace()
            true
        }
    }

    /**
     * Posts one record asynchronously. The outcome is only written to the debug log, and neither
     * callback sends the record again.
     */
    fun postMLTLog(log: RequestFormatObject) {
        // A new scope is created per call, so the caller never waits for these jobs and nothing
        // here cancels them.
        CoroutineScope(Dispatchers.IO).launch {
            try {
                AppHelper.getInstance()
                    .logDebug(tag, "requestFormatObject(json): " + log)
                // Taken before enqueue, so the reported duration covers the whole request and
                // response.
                val startTime = System.currentTimeMillis()

                MltLogsClient.api.postJson(getLogUrl(), log).enqueue(object :
                    Callback<ResponseBody> {
                    override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {
                        val endTime = System.currentTimeMillis()
                        AppHelper.getInstance().logDebug(
                            tag,
                            "onResponse().response: " + response + " API duration:" + (endTime - startTime)
                        )
                    }

                    // Logs the call object; the throwable itself is not recorded.
                    override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                        AppHelper.getInstance()
                            .logDebug(tag, "onFailure().response: " + call)
                    }
                })
            } catch (e: Exception) {
                // Catches exceptions raised while building or enqueueing the request, including
                // any thrown by getLogUrl when it reads the app config.
                e.printStackTrace()
            }
        }
    }

    /**
     * Single gate for all outgoing records. A blocked record is dropped; otherwise the record goes
     * to the database batching flow when it is enabled, or is posted directly.
     */
    fun sendLog(dataStr: RequestFormatObject, ) {
        if (isLoggingBlocked()) {
            return
        }
        if(mltDbFlowEnabled) {
            MltDbFlowManager.pushToDB(dataStr)
        } else {
            postMLTLog(dataStr)
        }
    }
    /**
     * Records an API failure with the current time. The screen name is stored under the Username
     * key, and apiName serves as both the eventName field and the key name. Any exception while
     * building the record is printed and swallowed, and nothing is sent.
     */
    fun logApiError(
        apiName: String?,
        screenName: String?,
        errorMessage: String?,
        errorCode: String?
    ) {
        try {
            val map = HashMap<String, Any?>()
            map["timestamp"] = VersionUpdateHelper.getInstance().currentDateTime
            map["Username"] = screenName
            map["errorMessage"] = errorMessage
            map["errorCode"] = errorCode
            map["eventName"] = apiName
            logJsonWithJourney(JSONObject(map as Map<*, *>), apiName, "userLogin")
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Same layout as logApiError, with status, status code and message in place of the error
     * fields, also filed under userLogin.
     */
    fun logApiStatus(
        apiName: String?,
        screenName: String?,
        status: String?,
        statusCode: String?,
        message: String?
    ) {
        try {
            val map = HashMap<String, Any?>()
            map["timestamp"] = VersionUpdateHelper.getInstance().currentDateTime
            map["Username"] = screenName
            map["status"] = status
            map["statusCode"] = statusCode
            map["message"] = message
            map["eventName"] = apiName
            logJsonWithJourney(JSONObject(map as Map<*, *>), apiName, "userLogin")
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Logs the user's sampling group tagged with the current screen name. Any exception, for
     * example from reading the profile, is printed and the record is not sent.
     */
    fun logSamplingGroup(dataStr: String?) {
        try {
            AppHelper.getInstance().logDebug("MLT LOG>>>", "")
            val map = HashMap<String, Any?>()
            map["timestamp"] = VersionUpdateHelper.getInstance().currentDateTime
            map["Username"] = AppDataContainer.getInstance().getUserProfile().getScreenName()
            map["samplingGroup"] = dataStr
            val jSONObject = JSONObject(map as Map<*, *>)
            AppHelper.getInstance().logDebug("MLT LOG>>>", jSONObject.toString())
            logJsonWithJourney(jSONObject, "samplingGroup", "userLogin")
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Same record shape as logSamplingGroup, carrying the installed-apps fetch error under its own
     * key name.
     */
    fun logFetchInstalledAppsError(dataStr: String?) {
        try {
            AppHelper.getInstance().logDebug("MLT LOG>>>", "")
            val map = HashMap<String, Any?>()
            map["timestamp"] = VersionUpdateHelper.getInstance().currentDateTime
            map["Username"] = AppDataContainer.getInstance().getUserProfile().getScreenName()
            map["FetchInstalledApps_Error"] = dataStr
            val jSONObject = JSONObject(map as Map<*, *>)
            AppHelper.getInstance().logDebug("MLT LOG>>>", jSONObject.toString())
            logJsonWithJourney(jSONObject, "FetchInstalledApps_Error", "userLogin")
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Records a launch-journey timestamp. Only when the event is lobbyLoad does it turn all
     * recorded timestamps into durations and send two logs: the raw journey map and a breakdown.
     * Both shared maps are cleared after that, so the next launch journey starts empty.
     */
    fun logLaunchJourneyEvent(eventName: String, trackTime: Long) {
        try {
            val formatTimestamp = VersionUpdateHelper.getInstance().formatTimestamp(trackTime)
            val loginType = AppDataContainer.getInstance().getLoginType()
            val journeyMap = AppDataContainer.getInstance().getMltJourneyMap()
            val breakUpMap = AppDataContainer.getInstance().getMltJourneyBreakUpMap()
            // journeyMap must already exist. A null map throws, and the outer catch ends the call
            // without recording anything.
            val existingTime = journeyMap!![eventName]
            AppHelper.getInstance().logDebug("MLTLogsEventTime", "$existingTime..$trackTime..$eventName")
            // The first time wins: a repeated event keeps its earliest time. The "_RF" companion
            // key holds the formatted form of the same moment.
            if (existingTime == null) {
                journeyMap[eventName] = trackTime
                journeyMap[eventName + "_RF"] = formatTimestamp
            }
            val hashMap = HashMap<String, Any?>()
            hashMap["timestamp"] = VersionUpdateHelper.getInstance().currentDateTime
            // Username is added only when a profile exists, so a breakdown logged before login
            // omits it.
            if (AppDataContainer.getInstance().getUserProfile() != null) {
                hashMap["Username"] = AppDataContainer.getInstance().getUserProfile().getScreenName()
            }
            AppHelper.getInstance().logDebug("MLTLogsEventName", "$eventName..$trackTime")
            // Every other event stops here after being recorded.
            if (!"lobbyLoad".equals(eventName, ignoreCase = true)) {
                return
            }
            logJsonWithJourney(
                JSONObject(journeyMap as Map<*, *>),
                "LaunchToLobby",
                "launchToLobbyJourney"
            )
            // True for auto-login launches. It selects the _AL key suffix for most durations,
            // while manual logins get _L.
            val equals = "autoLogin".equals(loginType, ignoreCase = true)
            // Durations summed up as network/API time once the lobby load entry is reached
            var upgradeTime = 0L
            // These running totals are read when the lobbyLoad entry is processed, so only values
            // from entries visited earlier in journeyMap's iteration order count there. An entry
            // met later leaves its total at zero for that calculation.
            var loginPageLoadTime = 0L
            var signUpPageLoadTime = 0L
            var refreshTokenTime = 0L
            var gpsCheckTime = 0L
            var rummyLoginTime = 0L
            var gpsProcessTime = 0L
            var notificationPermTime = 0L
            // Each entry is compared against the known end-event keys. A matching end event
            // subtracts its start time, looked up in the same map, to give a duration in the units
            // of the stored times.
            for ((key, value) in journeyMap) {
                // Each entry has its own try block. If an entry fails, for instance because a
                // start time is absent, so its toString() gives "null" and toLong throws, the
                // exception is printed and the loop continues with the next entry.
                try {
                    // "_RF" entries hold formatted timestamps, not epoch times
                    if (!key.contains("RF")) {
                        // A null or empty value counts as zero; anything else must parse as a
                        // Long, or the entry fails.
                        val timeValue = if (value != null && value !== "") value.toString().toLong() else 0L

                        // Location fetch is measured from two starts: tracking init and the fetch
                        // process. For example, locationTrackInit 1000, locationFetchProcess 1400
                        // and locationFetchSuccess 2500 give 1500 and 1100.
                        if ("locationFetchSuccess".equals(key, ignoreCase = true)) {
                            val locationFetchTime = timeValue - journeyMap["locationTrackInit"].toString().toLong()
                            if (equals) {
                                hashMap["locationFetchTime_AL"] = locationFetchTime
                            } else {
                                hashMap["locationFetchTime_L"] = locationFetchTime
                                AppHelper.getInstance()
                                    .logDebug("locationFetchTime_Lmap", "" + locationFetchTime)
                            }
                            val gpsLocationFetchTime = timeValue - journeyMap["locationFetchProcess"].toString().toLong()
                            if (equals) {
                                hashMap["gpsLocationFetchTime_AL"] = gpsLocationFetchTime
                            } else {
                                hashMap["gpsLocationFetchTime_L"] = gpsLocationFetchTime
                            }
                            // gpsProcessTime is measured from the GPS popup and feeds the network
                            // total at lobby load.
                            if (journeyMap["GPSLocationPopupView"] != null) {
                                gpsProcessTime = timeValue - (journeyMap["GPSLocationPopupView"] as Long)
                            }
                        }
                        // Either permission outcome ends the same interval, which starts at the
                        // alert; the latest matching entry sets notificationPermTime.
                        if ("NotificationPermissionDenied".equals(key, ignoreCase = true) || "NotificationPermissionAllowed".equals(
                                key,
                                ignoreCase = true
                            )
                        ) {
                            val permissionTime = timeValue - journeyMap["NotificationPermissionAlertShown"].toString().toLong()
                            if (equals) {
                                hashMap["notificationPermTime_AL"] = permissionTime
                            } else {
                                hashMap["notificationPermTime_L"] = permissionTime
                            }
                            notificationPermTime = permissionTime
                        }
                        // The login response time counts only when a lobby connection start
                        // exists; otherwise 0 is stored.
                        if ("loginResponseReceived".equals(key, ignoreCase = true)) {
                            var loginResTime = 0L
                            if (journeyMap["createLobbyConnection"] != null) {
                                loginResTime = timeValue - (journeyMap["createLobbyConnection"] as Long)
                                rummyLoginTime = loginResTime
                            }
                            if (equals) {
                                hashMap["rummyLoginResTime_AL"] = loginResTime
                            } else {
                                hashMap["rummyLoginResTime_L"] = loginResTime
                            }
                        }
                        // Stores zero when no lackSent time was recorded.
                        if ("lackAckReceived".equals(key, ignoreCase = true)) {
                            var lackProcessTime = 0L
                            if (journeyMap["lackSent"] != null) {
                                lackProcessTime = timeValue - (journeyMap["lackSent"] as Long)
                            }
                            if (equals) {
                                hashMap["lackProcessTime_AL"] = lackProcessTime
                            } else {
                                hashMap["lackProcessTime_L"] = lackProcessTime
                            }
                        }
                        // Any of the three upgrade choices ends the interval that starts at the
                        // upgrade alert. The GAPS alert time takes precedence over the APS one;
                        // with neither present, upgradeTime keeps its previous value, which starts
                        // at zero.
                        if ("upgradeAppClick".equals(key, ignoreCase = true) || "upgradeLaterClick".equals(key, ignoreCase = true) || "upgradeErrorClick".equals(key, ignoreCase = true)) {
                            AppHelper.getInstance().logDebug("upgradeClick", "upgrade")
                            if (journeyMap["upgradeAlertShown_GAPS"] != null) {
                                AppHelper.getInstance().logDebug("upgradeClick1", "upgrade")
                                upgradeTime = timeValue - (journeyMap["upgradeAlertShown_GAPS"] as Long)
                            } else if (journeyMap["upgradeAlertShown_APS"] != null) {
                                AppHelper.getInstance().logDebug("upgradeClick2", "upgrade")
                                upgradeTime = timeValue - (journeyMap["upgradeAlertShown_APS"] as Long)
                            }
                            if (equals) {
                                hashMap["upgradeTime_AL"] = upgradeTime
                            } else {
                                hashMap["upgradeTime_L"] = upgradeTime
                            }
                        }
                        if ("locationFetchSuccess".equals(key, ignoreCase = true)) {
                            val gpsLocationFetchTime = timeValue - journeyMap["locationFetchProcess"].toString().toLong()
                            if (equals) {
                                hashMap["gpsLocationFetchTime_AL"] = gpsLocationFetchTime
                            } else {
                                hashMap["gpsLocationFetchTime_L"] = gpsLocationFetchTime
                            }
                        }
                        // The following measurements are stored only under _L keys, whatever the
                        // login type.
                        if ("apiRes_OtpReceived".equals(key, ignoreCase = true)) {
                            if (journeyMap["otpRequestStartTime"] != null) {
                                hashMap["loginOtpResTime_L"] = timeValue - (journeyMap["otpRequestStartTime"] as Long)
                            }
                        }
                        if ("apiRes_signUpSuccess".equals(key, ignoreCase = true)) {
                            if (journeyMap["ApiReq_loginbyScreenName"] != null) {
                                hashMap["signUpOtpVerifyTime_L"] = timeValue - (journeyMap["ApiReq_loginbyScreenName"] as Long)
                            }
                        }
                        if ("apiRes_loginSuccess".equals(key, ignoreCase = true)) {
                            // The start time is the screen-name request, falling back to the OTP
                            // request. If both are missing, the !! throws and the per-entry catch
                            // skips this entry.
                            var loginRequestTime = journeyMap["ApiReq_loginbyScreenName"] as Long?
                            if (loginRequestTime == null) {
                                loginRequestTime = journeyMap["ApiReq_loginbyScreenOtp"] as Long?
                            }
                            AppHelper.getInstance().logDebug("apiRes_loginSuccess", "" + journeyMap["ApiReq_loginbyScreenName"] + ".." + journeyMap["ApiReq_loginbyScreenOtp"])
                            hashMap["loginOtpVerifyTime_L"] = timeValue - loginRequestTime!!
                        }
                        if ("apiRes_signUpSuccess".equals(key, ignoreCase = true)) {
                            if (journeyMap["SignPageLoad"] != null) {
                                hashMap["signUpProcess_L"] = timeValue - (journeyMap["SignPageLoad"] as Long)
                            }
                        }
                        if ("apiRes_loginSuccess".equals(key, ignoreCase = true)) {
                            if (journeyMap["LoginPageLoad"] != null) {
                                hashMap["loginProcess_L"] = timeValue - (journeyMap["LoginPageLoad"] as Long)
                            }
                        }
                        if ("apiRes_OtpReceivedForSignup".equals(key, ignoreCase = true)) {
                            if (journeyMap["ApiReq_loginbyScreenName"] != null) {
                                hashMap["signUpOtpResTime_L"] = timeValue - (journeyMap["ApiReq_loginbyScreenName"] as Long)
                            }
                        }
                        if ("ApiRes_gpsCheckForStandAlone".equals(key, ignoreCase = true)) {
                            if (journeyMap["ApiReq_gpsCheckForStandAlone"] != null) {
                                gpsCheckTime = timeValue - (journeyMap["ApiReq_gpsCheckForStandAlone"] as Long)
                                if (equals) {
                                    hashMap["gpsCheckApiTime_AL"] = gpsCheckTime
                                } else {
                                    hashMap["gpsCheckApiTime_L"] = gpsCheckTime
                                }
                            }
                        }
                        if ("LocGPSAlertAllowClick".equals(key, ignoreCase = true)) {
                            if (journeyMap["apiRes_loginSuccess"] != null) {
                                val allowClickTime = timeValue - (journeyMap["apiRes_loginSuccess"] as Long)
                                if (equals) {
                                    hashMap["GpsAllowClick_AL"] = allowClickTime
                                } else {
                                    hashMap["GpsAllowClick_L"] = allowClickTime
                                }
                            }
                        }
                        if ("apiRes_signUpSuccess".equals(key, ignoreCase = true)) {
                            if (journeyMap["A23OTPPopupSubmitClick"] != null) {
                                hashMap["otpSignUpSuccess_L"] = timeValue - (journeyMap["A23OTPPopupSubmitClick"] as Long)
                            }
                        }
                        // Stored only under the _AL key.
                        if ("apiRes_refreshToken".equals(key, ignoreCase = true)) {
                            if (journeyMap["apiReq_refreshToken"] != null) {
                                refreshTokenTime = timeValue - (journeyMap["apiReq_refreshToken"] as Long)
                                hashMap["refreshTokenApiTime_AL"] = refreshTokenTime
                            }
                        }
                        if ("versionDataReceiveTime".equals(key, ignoreCase = true)) {
                            if (journeyMap["socketConnectionTime"] != null) {
                                val versionDataTime = timeValue - (journeyMap["socketConnectionTime"] as Long)
                                if (equals) {
                                    hashMap["versionDataReceiveTime_AL"] = versionDataTime
                                } else {
                                    hashMap["versionDataReceiveTime_L"] = versionDataTime
                                }
                            }
                        }
                        // The refresh-token request time also serves as the end of app launch,
                        // measured from AppstartTime.
                        if ("apiReq_refreshToken".equals(key, ignoreCase = true)) {
                            if (journeyMap["AppstartTime"] != null) {
                                hashMap["appLaunchTime_AL"] = timeValue - (journeyMap["AppstartTime"] as Long)
                            }
                        }
                        // Page load times are measured from app start and feed the manual-login
                        // breakdown at lobby load.
                        if ("SignPageLoad".equals(key, ignoreCase = true)) {
                            AppHelper.getInstance().logDebug("signupPageLoadTime", "$timeValue..")
                            if (journeyMap["AppstartTime"] != null) {
                                val appStartTime = journeyMap["AppstartTime"] as Long
                                signUpPageLoadTime = timeValue - appStartTime
                                AppHelper.getInstance().logDebug("signupPageLoadTime", "$timeValue..$appStartTime")
                            }
                        }
                        if ("LoginPageLoad".equals(key, ignoreCase = true)) {
                            if (journeyMap["AppstartTime"] != null) {
                                loginPageLoadTime = timeValue - (journeyMap["AppstartTime"] as Long)
                            }
                        }
                        if ("lobbyLoad".equals(key, ignoreCase = true)) {
                            // AppstartTime is required here; without it the cast throws and no
                            // lobby figures are produced for this entry.
                            val lobbyLoadTime = timeValue - (journeyMap["AppstartTime"] as Long)
                            // Example: lobbyLoadTime 5000, with a signup page load of 800 and a
                            // login page load of 0, gives networkApiCallsTime 4200 and
                            // lobbyLoadWithoutCalls 800, which equals the page-load part.
                            val networkApiCallsTime = (lobbyLoadTime - (signUpPageLoadTime + loginPageLoadTime))
                            val lobbyLoadWithoutCalls = lobbyLoadTime - networkApiCallsTime
                            if (equals) {
                                hashMap["lobbyLoadtime_AL"] = lobbyLoadTime
                            } else {
                                hashMap["lobbyLoadtime_L"] = lobbyLoadTime
                            }
                            val locationFetchKey = if (equals) "locationFetchTime_AL" else "locationFetchTime_L"
                            val notificationPermKey = if (equals) "notificationPermTime_AL" else "notificationPermTime_L"
                            // Reads the location and permission durations stored by earlier
                            // entries of this loop; missing ones count as zero. With lobby 5000,
                            // location 1500 and permission 500, the figure without GPS is 3000.
                            val locationFetchTime = if (hashMap[locationFetchKey] != null) hashMap[locationFetchKey] as Long else 0L
                            val permissionTime = if (hashMap[notificationPermKey] != null) hashMap[notificationPermKey] as Long else 0L
                            AppHelper.getInstance().logDebug("lobbyloadTimeWithout", "" + lobbyLoadTime + ".." + locationFetchTime + ".." + permissionTime + ".." + (hashMap["locationFetchTime_L"] as Long?) + ".." + hashMap["notificationPermTime_L"])
                            val withoutLocation = (lobbyLoadTime - locationFetchTime)
                            if (equals) {
                                hashMap["lobbyLoadtimeWithoutGPS_AL"] = withoutLocation - permissionTime
                            } else {
                                hashMap["lobbyLoadtimeWithoutGPS_L"] = withoutLocation - permissionTime
                            }
                            val breakUpLog = StringBuilder().append(lobbyLoadTime).append("..")
                            breakUpLog.append(refreshTokenTime).append("..")
                            breakUpLog.append(gpsCheckTime).append("..")
                            breakUpLog.append(rummyLoginTime).append("..")
                            breakUpLog.append(gpsProcessTime)
                            AppHelper.getInstance().logDebug("mltJourneyBreakUpMap::lobbyload", breakUpLog.toString())
                            // Example: refresh 300, GPS check 200, login 400, GPS process 1000,
                            // permission 500 and upgrade 0 sum to 2400, leaving 2600 for lobby
                            // load without network.
                            val networkCallsTime = refreshTokenTime + gpsCheckTime + rummyLoginTime + gpsProcessTime + notificationPermTime + upgradeTime
                            val lobbyLoadWithoutNetwork = (lobbyLoadTime - networkCallsTime)
                            hashMap["GPSProcessTime"] = gpsProcessTime
                            // Auto-login and manual login report different breakdowns: auto-login
                            // uses the summed network times, while manual login uses the page-load
                            // split.
                            if (equals) {
                                hashMap["LobbyLoadWithoutNetworkApiCalls_AL"] = lobbyLoadWithoutNetwork
                                hashMap["NetworkApicalls_AL"] = networkCallsTime
                            } else {
                                hashMap["LobbyLoadWithoutNetworkApicalls_L"] = lobbyLoadWithoutCalls
                                hashMap["SignUpPageLoad_L"] = signUpPageLoadTime
                                hashMap["LoginPageLoad_L"] = loginPageLoadTime
                                hashMap["NetworkApicalls_L"] = networkApiCallsTime
                            }
                        }
                        JSONObject(hashMap as Map<*, *>)
                        // Copies the figures collected so far after every entry that completes, so
                        // breakUpMap ends with the latest state of hashMap.
                        breakUpMap.putAll(hashMap)
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
            // The raw journey map is nested into the breakdown before the JSON is built and before
            // both maps are cleared below.
            breakUpMap["LaunchToLobbyTimeStamps"] = journeyMap
            val jSONObject = JSONObject(breakUpMap as Map<*, *>)
            // No breakdown is sent if a logout happened during the journey, but both maps are
            // still cleared.
            if (!journeyMap.containsKey("logoutSuccess")) {
                logJsonWithJourney(jSONObject, "LaunchToLobbyBreakTimes", "launchToLobbyBreakUp")
                AppHelper.getInstance().logDebug("MLT LOG>>>LaunchToLobbyBreakDiff", "" + jSONObject)
            }
            // Clearing both shared maps resets the journey, so the next launch records fresh
            // first-time entries.
            AppDataContainer.getInstance().getMltJourneyMap().clear()
            AppDataContainer.getInstance().getMltJourneyBreakUpMap().clear()
        } catch (e2: Exception) {
            e2.printStackTrace()
        }
    }
    /**
     * Called from isLoggingBlocked on each check. Enabling configures MltDbFlowManager with the
     * batch size every time; disabling only clears the flag.
     */
    fun setMltDbFlowEnabled(isMLTDBFlowEnabled: Boolean,mltDBBatchSize: Int) {
        this.mltDbFlowEnabled = isMLTDBFlowEnabled
        if(this.mltDbFlowEnabled)
            MltDbFlowManager.configure(true,mltDBBatchSize);
    }

}
