/*
 * Reports ANR errors as JSON logs. reportAnr builds a text form of the error with
 * buildStackTraceText, puts it under the StackTrace key and passes it to sendLog, which hands it
 * to MLTLoggerUtils with a log type. Each step catches and prints its own exceptions, so reporting
 * does not throw into the caller.
 */
package com.a23.rummy.lobby.utils

import com.github.anrwatchdog.ANRError
import com.pelnetec.common.MLTLoggerUtils
import com.pelnetec.common.MLTType
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put

class ANRLogHandler {

    companion object {

        fun buildStackTraceText(error: Throwable): String {
            val stackTrace = StringBuilder()
            try {
                // When a cause exists, its message is followed by its stack frames joined with no
                // separator. Otherwise only the error's own message is used.
                if (error.cause != null) {
                    stackTrace.append(error.cause!!.message)
                    for (stack in error.cause!!.stackTrace) {
                        stackTrace.append(stack.toString())
                    }
                } else
                    stackTrace.append(error.message)
            } catch (e: Exception) {
                stackTrace.append("Exception triggered while collecting stacktrace ")
                stackTrace.append(e.message)
            }
            // Text over 1500 characters keeps its first 1499 and gets a marker appended. For
            // example, 2000 characters become 1499 plus the suffix.
            return if (stackTrace.length > 1500) {
                stackTrace.toString().substring(0, 1499) + "... [Log truncated]"
            } else {
                stackTrace.toString()
            }
        }

        fun reportAnr(error: ANRError) {
            try {
                val logObject = buildJsonObject {
                    put("StackTrace", buildStackTraceText(error))
                }
                sendLog(MLTType.ANR, logObject)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        fun sendLog(type: MLTType, obj: JsonObject) {
            try {
                MLTLoggerUtils.logJson(type, obj)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

}
