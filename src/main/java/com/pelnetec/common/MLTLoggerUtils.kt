package com.pelnetec.common

import com.a23.mlt_logger.presentation.LoggerFacade
import com.lordetia.client.context.ApplicationContext
import com.pelnetec.game.domain.Table
import com.pelnetec.lobby.utils.DeviceInfo
import com.pelnetec.startup.ConfigRummy
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive

object MLTLoggerUtils {

    /**
     * setBaseUrl must be called before initialize; otherwise reading baseURL throws, and the catch
     * leaves the logger uninitialised.
     */
    private lateinit var baseURL: String
    private var isMLTInitialized: Boolean = false

    fun formatTimestamp(): String {
        // Timestamp like "2024-01-01 12:00:00.000 +0530", always in Asia/Kolkata time whatever the
        // device zone.
        val sdf = SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS Z", Locale.US)
        sdf.timeZone = TimeZone.getTimeZone("Asia/Kolkata")
        return sdf.format(Date())
    }

    // Initialize MLT logger-SDK using its initialize and setUserName methods
    fun initialize() {
        try {
            // Nothing is initialised when MLT logging is disabled, so isMLTInitialized stays
            // false.
            if (ConfigRummy.getInstance().isMltLoggingEnabled) {
                val rummyEnvironment = ConfigRummy.getInstance().rummyModel.environmentType.toString()
                val container =
                    ApplicationContext.getInstance().abstractContainer as ApplicationContainer
                val playerId = container.player.playerName
                val androidId = DeviceInfo.getInstance().androidId

                LoggerFacade.initialize(
                    rummyEnvironment.uppercase(),
                    androidId,
                    baseURL,
                    DeviceInfo.getInstance().manufacturer + "," + DeviceInfo.getInstance().model + "," + DeviceInfo.getInstance().osVersion,
                    "7.6.2"
                )
                LoggerFacade.setUserName(playerId)
                // Set only after initialize and setUserName both succeed, so a failed init is retried
                // on the next log call.
                isMLTInitialized = true
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    // These log maps are used for rummy typedEvent payload with key(typed event name) and value(bulk payload)
    fun logToMlt(type: MLTType, logMap: HashMap<String, Any>) {
        try {
            if (ConfigRummy.getInstance().isMltLoggingEnabled) {
                // Lazy init: the first log triggers initialisation, and it repeats on each call
                // until it succeeds.
                if (!isMLTInitialized) {
                    initialize()
                }
                LoggerFacade.logEvent(formatTimestamp(), type.value(), logMap)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun setBaseUrl(baseUrl: String) {
        this.baseURL = baseUrl
    }

    fun isTableTrackingEnabled(tableName: String): Boolean {
        try {
            val container =
                ApplicationContext.getInstance().abstractContainer as ApplicationContainer
            // The global table-tracking switch overrides the per-type switches below.
            if (!container.clientConfigsModel.shouldWriteGameLogsToMLT()) {
                return false
            }

            // Unknown table names are not tracked.
            val table = container.gameTablesMap[tableName] ?: return false
            return when {
                // Practice (fun) tables use their own switch before the cash/tourney check; a table
                // without game def status is not tracked.
                table.isPracticeGame -> container.clientConfigsModel.shouldWriteFunGameLogsToMLT()
                else -> table.gameDefStatus?.let {
                    if (it.isCashGame) {
                        container.clientConfigsModel.shouldWriteCashGameLogsToMLT()
                    } else {
                        container.clientConfigsModel.shouldWriteTourneyLogsToMLT()
                    }
                } ?: false
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // Reached only when an exception was caught; errors count as tracking disabled.
        return false
    }

    fun logGameProtocol(protocol: String, tableName: String) {
        try {
            if (!isTableTrackingEnabled(tableName)) {
                return
            }

            val container =
                ApplicationContext.getInstance().abstractContainer as ApplicationContainer
            // A missing table or game code is logged as an empty gameId rather than skipping the
            // log.
            val gameID = container.gameTablesMap[tableName]?.gameId ?: ""

            val data = JsonObject(
                mapOf(
                    "protocol" to JsonPrimitive(protocol),
                    "gameId" to JsonPrimitive(gameID),
                    "table_name" to JsonPrimitive(tableName)
                )
            )
            logJson(MLTType.RUMMY_GAME_PROTOCOL, data)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }


    // This method is used for sending log event. The LogEvent is a JsonObject so making commonMethod for typed Event name
    fun logJson(type: MLTType, log: JsonObject) {
        // The payload is wrapped under the type's own name as its key.
        logToMlt(type, hashMapOf(type.value() to log))
    }

    // we can pass string as payload param
    fun logString(type: MLTType, log: String) {
        logToMlt(type, hashMapOf(type.value() to log))
    }
}
