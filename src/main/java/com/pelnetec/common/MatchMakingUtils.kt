/*
 * Runs a matchmaking call for one table and turns its outcome into an ApiResponse for a callback,
 * logging the request, each retry and the response as JSON events. doMatchMakingRequest gathers
 * player, device, location and config values into a request body and headers, logs the body, then
 * passes both to MatchMakingPresenter.fetchMatches with two lambdas: a suspend retry hook and a
 * result handler. The retry hook reads the game definition's URL from the database again to decide
 * whether to keep retrying. The result handler maps Error, Success and ProcessTerminated onto the
 * shared response object. cancelMatchMaking cancels a request by the same table name that is used
 * as requestIdentifier.
 */
package com.pelnetec.common

import android.os.Handler
import android.os.Looper

import com.app.location.toJsonObject
import com.a23.matchmakingservice.domain.model.ApiResult
import com.a23.matchmakingservice.domain.model.MatchMakingRequestBody
import com.a23.matchmakingservice.domain.model.MatchMakingRequestModel
import com.a23.matchmakingservice.domain.model.RequestConfig
import com.a23.matchmakingservice.domain.model.ResponseLogDetails
import com.a23.matchmakingservice.domain.model.RetryConfig
import com.a23.matchmakingservice.domain.model.UpdatedDetails
import com.a23.matchmakingservice.presentation.MatchMakingPresenter
import com.lordetia.client.context.ApplicationContext
import com.pelnetec.game.fragments.BaseGameFragment
import com.pelnetec.lobby.uiutils.DisplayUtils
import com.pelnetec.lobby.utils.DeviceInfo
import com.pelnetec.db.RummyDBAccess
import com.pelnetec.startup.ConfigRummy
import com.pelnetec.tracking.Connectivity

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive

/**
 * Any exception from the presenter is printed and swallowed, so callers never see a failed cancel.
 */
fun cancelMatchMaking(tableName:String) {
    try {
        MatchMakingPresenter.cancelRequest(tableName);
    } catch (e:Exception) {
        e.printStackTrace()
    }
}

/**
 * requestIdentifier also serves as the table name: it looks up the table in gameTablesMap, becomes
 * the requestId, and is written as table_name in every log event.
 */
fun doMatchMakingRequest(apiUrl: String,
                         retryConfig: RetryConfig,
                         requestIdentifier:String,
                         gameDefId:Int,
                         playPassId:String?,
                         event:String?,
                         previousTableId:String?,
                         segmentOverride:Boolean,
                         responseListener: (response: ApiResponse) -> Unit) {

    val applicationContainer = ApplicationContext.getInstance().abstractContainer as ApplicationContainer;
    val player = applicationContainer.player
    val androidDeviceId = DeviceInfo.getInstance().androidId
    val locationData = ConfigRummy.getInstance().rummyModel.locationData
    val isGPSBlocked = ConfigRummy.getInstance().rummyModel.isGPSBlocked
    // If no table is registered under requestIdentifier, baseGameFragment stays null and each
    // later refreshTable call is skipped by the safe call.
    val table = applicationContainer.gameTablesMap.get(requestIdentifier)
    var baseGameFragment:BaseGameFragment ?= null
    if (table != null) {
        baseGameFragment = applicationContainer.getGameActivityForTable(table!!).getFragmentForTable(table!!)
    }
    // Declared var because the Error and ProcessTerminated branches reassign it through
    // markResponseFailed. connectToGameDefIp starts false, so only those paths set it to true.
    var response = ApiResponse()
    response.connectToGameDefIp = false;


    val requestBody = MatchMakingRequestBody(
        gameDefId,
        playPassId,
        androidDeviceId,
        player.loginSessionID,
        locationData.latitude,
        locationData.longitude,
        isGPSBlocked,
        event,
        previousTableId,
        segmentOverride
    )

    // Falls back to 5000L when clientConfigsModel is null. doException likewise defaults to true.
    val requestTimeout = applicationContainer.clientConfigsModel?.getMatchMakingAPITimeOut() ?: 5000L

    val doException = applicationContainer.clientConfigsModel?.isDoContinuousRetryOnNetworkException ?: true

    val channelName = ConfigRummy.getInstance().rummyModel.appType.toString()

    val requestConfig = RequestConfig(
        headers = mapOf(
            "Content-Type" to "application/json",
            "Authorization" to "Bearer ${ConfigRummy.getInstance().rummyModel.token}",
            "channel" to channelName,
            "clientVersion" to "7.6.2"
        ),
        apiURL = apiUrl,
        requestId = requestIdentifier,
        timeOut = requestTimeout,
        doContinuousRetryOnIOException = doException
    )

    try {
        // Logging failures are caught here so they cannot stop the request from being sent.
        logMatchMakingRequest(requestBody.toJsonObject(),requestIdentifier)
    } catch (e:Exception) {
        e.printStackTrace()
    }

    // When offline, the table refresh is posted to the main looper so that the fragment work runs
    // on the UI thread before fetching starts.
    if (!Connectivity.isConnected()) {
        val handler = Handler(Looper.getMainLooper())
        handler.post {
            baseGameFragment?.refreshTable(table)
        }
    }


    // Call fetchMatches with request and retry config
    MatchMakingPresenter.fetchMatches(
        MatchMakingRequestModel(requestConfig, requestBody, retryConfig),
        { currentRetryCount,isTimeOutException ->
            if (!Connectivity.isConnected()) {
                // Runs each time the presenter invokes the retry hook, repeating the same offline
                // refresh used before the call.
                val handler = Handler(Looper.getMainLooper())
                handler.post {
                    baseGameFragment?.refreshTable(table)
                }
            }
            try {
                logRetryException(currentRetryCount, requestIdentifier, isTimeOutException)
            } catch (e:Exception) {
                e.printStackTrace()
            }
            // The hook is a suspend lambda, so the database read moves to Dispatchers.IO and the
            // resulting UpdatedDetails becomes the hook's return value. For example, a stored URL
            // of "NA", "Null" or "" gives retryNeeded = false with a null URL. A missing game
            // definition row also gives false. Any other non-null string gives retryNeeded = true
            // with that URL.
            withContext(Dispatchers.IO) {
                var gameDefBO = RummyDBAccess.gameDefDao.getGameById(gameDefId)
                val apiUrl = gameDefBO?.matchMakingURL
                if (apiUrl != null && apiUrl.isNotEmpty() && // Check if the URL is not empty
                    !apiUrl.equals("NA", ignoreCase = true) && // Check if it's not "NA"
                    !apiUrl.equals("null", ignoreCase = true)) { // Check if it's not "null"
                    UpdatedDetails(retryNeeded = true, matchMakingURL = apiUrl)
                } else {
                    UpdatedDetails(retryNeeded = false, matchMakingURL = null)
                }
            }

        },
        { result ->
            when(result) {
                is ApiResult.Error -> {
                    try {
                        // The non-null assertion on clientConfigsModel throws inside this try,
                        // which skips the log; the check below treats a missing config as false.
                        logMatchMakingResponse(result.toJsonObject(),result.responseLogDetails, requestIdentifier,"failure",applicationContainer.clientConfigsModel!!.shouldTryOldConOnMMFail())
                    } catch (e:Exception) {
                        e.printStackTrace()
                    }
                    // When the flag is true, the response is marked failed with connectToGameDefIp
                    // = true. Otherwise only isSuccessResponse is cleared, and connectToGameDefIp
                    // keeps the false value it was given at creation.
                    if (applicationContainer.clientConfigsModel?.shouldTryOldConOnMMFail() == true) {
                        response = markResponseFailed(response)
                        DisplayUtils.getInstance().logError("MMS_Log Error"," connecting to GameDef : $result : ${response.toString()}")
                        responseListener(response);
                    }
                    else {
                        response.isSuccessResponse = false;
                        DisplayUtils.getInstance().logError("MMS_Log Error",result.toString())
                        responseListener(response);
                    }
                }

                is ApiResult.Success -> {
                    // Copies the match fields into the shared response, storing the port as a
                    // string. The listener is called before the success log, so a logging
                    // exception cannot prevent it from running.
                    response.isSuccessResponse = true
                    response.cookie = result.data.cookie
                    response.gameId = result.data.gameId
                    response.gameServerIp = result.data.gameServerIp
                    response.gameServerPort = result.data.gameServerPort.toString()
                    response.tableId = result.data.tableId
                    DisplayUtils.getInstance().logError("MMS_Log Success","${result.toString()}")
                    responseListener(response);
                    try {
                        logMatchMakingResponse(response.toJsonObject(),result.data.responseLogDetails,requestIdentifier,"success",)
                    } catch (e:Exception) {
                        e.printStackTrace()
                    }
                }

                is ApiResult.ProcessTerminated -> {
                    // Always marks the response failed, which sets connectToGameDefIp to true
                    // whatever the config flag says.
                    response = markResponseFailed(response)
                    DisplayUtils.getInstance().logError("MMS_Log Process Terminated","${result.toString()}")
                    responseListener(response);
                }
            }
        }
    )
}

/**
 * Mutates and returns the same instance, so reassigning the result at the call sites still refers
 * to the original object.
 */
fun markResponseFailed(response: ApiResponse): ApiResponse {
    response.isSuccessResponse = false
    response.connectToGameDefIp = true
    return response
}

/**
 * Builds a flat JSON event with response_type "fallback" for a direct host and port connection.
 * Errors while logging are printed and dropped.
 */
fun logFallbackResponse(ip: String, port: Int,tableName:String) {
    try {
        val jsonObject = JsonObject(
            mapOf(
                "host" to JsonPrimitive(ip),
                "port" to JsonPrimitive(port),
                "response_type" to JsonPrimitive("fallback"),
                "table_name" to JsonPrimitive(tableName)
            )
        )

        MLTLoggerUtils.logJson(MLTType.RUMMY_GAME_MATCH_MAKING, jsonObject)

    } catch (e:Exception) {
        e.printStackTrace()
    }
}

private fun logMatchMakingRequest(requestBody:JsonObject,requestIdentifier:String) {
    try {

        val jsonObject = JsonObject(
            requestBody.toMutableMap().apply {
                put("table_name", JsonPrimitive(requestIdentifier))
            }
        )

        MLTLoggerUtils.logJson(MLTType.RUMMY_GAME_MATCH_MAKING, jsonObject)
    } catch (e:Exception) {
        e.printStackTrace()
    }
}

private fun logMatchMakingResponse(response: JsonObject, responseLogDetails:ResponseLogDetails?, requestIdentifier:String, responseType:String, shouldTryOldConOnMMFail:Boolean = false) {
    try {
        val jsonObject = JsonObject(
            response.toMutableMap().apply {
                put("table_name", JsonPrimitive(requestIdentifier))
                put("response_type", JsonPrimitive(responseType))
                // For failures, the flag is recorded and the nested responseLogDetails key from
                // the serialized result is removed, because the details are merged in flat below.
                if (responseType.equals("failure",true)) {
                    put("should_try_old_con_on_MMFail", JsonPrimitive(shouldTryOldConOnMMFail))
                }
                if (responseType.equals("failure",true)) {
                    remove("responseLogDetails")
                }
                // putAll adds the details' keys at the top level and overwrites existing keys with
                // the same name, including table_name or response_type if the details contain
                // them. Null details or null JSON add nothing.
                responseLogDetails?.let {
                    val responseLogDetailsJson = it.toJsonObject()
                    responseLogDetailsJson?.let { json ->
                        putAll(json)
                    }
                }
            }
        )

        MLTLoggerUtils.logJson(MLTType.RUMMY_GAME_MATCH_MAKING, jsonObject)
    } catch (e:Exception) {
        e.printStackTrace()
    }
}

/**
 * Logs one "exception" event per retry, with the retry count and whether the failure was a
 * timeout.
 */
private fun logRetryException(currentRetryCount: Int,tableName:String,isTimeOutException:Boolean) {
    try {
        val logObject = JsonObject(mapOf(
            "response_type" to JsonPrimitive("exception"),
            "retry_count" to JsonPrimitive(currentRetryCount),
            "time_out" to JsonPrimitive(isTimeOutException),
            "table_name" to JsonPrimitive(tableName)
        ))
        MLTLoggerUtils.logJson(MLTType.RUMMY_GAME_MATCH_MAKING,logObject)
    } catch (e:Exception) {
        e.printStackTrace()
    }
}
