package co.belrabex.hyperkyc.ui.viewmodels

import android.app.Application
import android.os.Build
import android.util.Log
import co.belrabex.hyperkyc.core.eval
import co.belrabex.hyperkyc.utils.extensions.ANON_CLASS_PATTERN
import co.belrabex.hyperkyc.utils.extensions.isDebug
import co.belrabex.hyperkyc.utils.extensions.isRelease
import co.belrabex.hyperlogger.HyperLogger

class VideoStatementVM {

    /* LogMap in this format: {
        "statements": [
            {
                "statementText": "...",
                "speechToText": "...",
                "speechToTextMatching": {
                    "results": {
                        "match": "yes/no"
                    },
                    "apiResponse": {
                        "sttOutput": ...,
                        "matchResult": {
                            "match": ...
                        }
                    }
                },
                "endTimestamp": "..."
            }
        ]
    }*/
    private var finalLogMap: MutableMap<String, Any>
    private var currentStatementIndex = 0

    // Tag is the caller's simple class name without anonymous class suffixes, cut to 23 chars before API 26
    private fun logTag(source: Any?): String {
        var tag = Throwable().stackTrace.firstOrNull()?.className?.substringAfterLast('.')
            ?: source?.javaClass?.canonicalName
            ?: "N/A"
        val matcher = ANON_CLASS_PATTERN.matcher(tag)
        if (matcher.find()) {
            tag = matcher.replaceAll("")
        }
        // Before API 26 logcat rejects tags longer than 23 characters.
        if (tag.length > 23 && Build.VERSION.SDK_INT < 26) {
            tag = tag.substring(0, 23)
        }
        return tag
    }

    // Logs to HyperLogger and, in debug builds of apps under co.belrabex, to logcat as well
    private fun logDebug(source: Any?, message: String) {
        HyperLogger.getInstance().log(HyperLogger.Level.DEBUG, "${logTag(source)} - $message ")
        if (!isRelease()) {
            // The package name is looked up by reflection; any failure yields an empty name, which
            // turns logcat output off.
            val packageName = runCatching {
                (
                    Class.forName("android.app.AppGlobals")
                        .getMethod("getInitialApplication")
                        .invoke(null) as Application
                    ).packageName
            }.getOrDefault("")
            if (isDebug() && packageName.contains("co.belrabex")) {
                Log.println(Log.DEBUG, logTag(source), "$message ")
            }
        }
    }

    private fun addSpeechToTextMatchDataToLog(
        responseMap: Map<String, Any?>,
        index: Int,
        text: String,
    ): Boolean {
        logDebug(this, "addSpeechToTextMatchDataToLog() called with: responseMap = $responseMap, index = $index, text = $text")
        // A missing or non-Boolean "match" is treated as no match rather than failing.
        val match = ((responseMap["matchResult"] as? Map<*, *>)?.get("match") as? Boolean) ?: false
        val speechToTextMatching =
            mutableMapOf<String, Any>(
                "results" to mutableMapOf("match" to match.asString()),
                "apiResponse" to responseMap,
            )
        addValueInLogMap(index, "statementText", text)
        // A missing "sttOutput" is logged as the text "null".
        addValueInLogMap(index, "speechToText", responseMap["sttOutput"].toString())
        addValueInLogMap(index, "speechToTextMatching", speechToTextMatching)
        return match
    }

    private fun addValueInLogMap(
        index: Int = currentStatementIndex,
        key: String,
        value: Any,
    ) {
        logDebug(this, "addValueInLogMap() called with: index = $index, key = $key, value = $value")
        // The list must already exist under "statements"; a missing key or another type makes this
        // cast throw.
        val statementsLog = finalLogMap["statements"] as ArrayList<MutableMap<String, Any>>
        // Only one entry is appended, so index may exceed the current size by at most one; a
        // larger gap leaves the next line out of range.
        if (statementsLog.size < index + 1) {
            statementsLog.add(LinkedHashMap())
        }
        statementsLog[index][key] = value
    }

    private fun String?.asBoolean(default: Boolean): Boolean {
        logDebug(this, "asBoolean() called with: default = $default")
        return when {
            this == "yes" -> true
            this == "no" -> false
            // Any other non-blank value is evaluated as an expression after variable injection;
            // blank or null falls back to default.
            !this.isNullOrBlank() -> eval(this.injectFromVariables(addQuotesIfEmpty = true))
            else -> default
        }
    }

    private fun Boolean.asString(): String {
        logDebug(this, "asString() called")
        return if (this) "yes" else "no"
    }

    private fun endStatement() {
        logDebug(this, "endStatement() called")
        // No timestamp is written once past the last statement, but the index still advances.
        if (!checkIsEndOfStatements()) {
            // update end timestamp
            addValueInLogMap(key = "endTimestamp", value = formatSecondsToHHMMSS())
        }
        currentStatementIndex++
    }

    companion object
}
