/*
 * Writes tagged debug messages and error stack traces to Android's log, deriving the tag from the
 * calling class when none is given. Both public entry points go through writeLog, which drops
 * entries below logLevel and splits long text into several entries. Throwable logging then hands
 * the throwable to every registered listener.
 */
package com.a23.logger

import android.os.Build
import android.util.Log
import java.util.regex.Pattern

object Logger {

    /**
     * Messages longer than this many characters are written as several consecutive log entries.
     */
    private const val MAX_CUSTOM_LENGTH = 3000
    /**
     * Entries whose priority is below this are dropped; the default VERBOSE lets every level
     * through.
     */
    var logLevel = Log.VERBOSE

    var listeners = hashSetOf<ExceptionHandler>()

    // matches anonymous/lambda class suffixes such as "$1$2"
    private val CALLER_PATTERN = Pattern.compile("(\\$\\d+)+$")

    fun logThrowable(throwable: Throwable) {
        logThrowableWithMessage(throwable)
    }

    @JvmOverloads
    fun logThrowableWithMessage(throwable : Throwable,
                                message: String = "",
                                tag: String? = null,
                                stackNestIndex: Int = 0) {

        // Index 2 selects the first frame outside Logger, reaching the caller; stackNestIndex
        // skips extra wrapper frames.
        writeLog(Log.ERROR, tag ?: resolveCallerTag(2 + stackNestIndex), message + throwable.stackTraceToString())

        // Listeners are notified even when the level filter suppressed the log entry.
        listeners.forEach {
            it.handleException(throwable)
        }

    }

    @JvmOverloads
    fun logMessage(message: String, tag: String? = null, stackNestIndex: Int = 0) {
        writeLog(Log.DEBUG, tag ?: resolveCallerTag(2 + stackNestIndex), message)
    }

    private fun resolveCallerTag(callStackIndex : Int) : String {

        val stackTrace = Throwable().stackTrace

        // Logger's own frames, including generated overload and default-argument frames, are skipped.
        var loggerFrames = 0
        while (loggerFrames < stackTrace.size && stackTrace[loggerFrames].className == Logger::class.java.name) {
            loggerFrames++
        }
        // With two leading Logger frames and callStackIndex 2, index is 2, the first frame outside
        // Logger; each extra stackNestIndex step moves one frame further out.
        val index = loggerFrames + callStackIndex - 2

        // Falls back to a fixed tag when the requested frame lies beyond the captured stack.
        if(stackTrace.size <= index) return "A23Logger"

        val stackTraceElement = stackTrace[index]

        val tag = stackTraceElement.className
        val m = CALLER_PATTERN.matcher(tag)
        // A class name such as com.x.MainActivity$1$2 loses its numeric suffix here and its
        // package prefix on the next line, leaving MainActivity.
        val tagWithoutLambda = if (m.find()) m.replaceAll("") else tag
        var resolvedTag = tagWithoutLambda.substring(tagWithoutLambda.lastIndexOf('.') + 1)

        // Before API 24 (N), tags longer than 23 characters are cut to 23, the length Android's
        // logging accepted on those versions.
        if (resolvedTag.length > 23 && Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
            resolvedTag = resolvedTag.substring(0, 23)
        }

        return resolvedTag;
    }

    private fun writeLog(level: Int, tag: String, message: String) {

        if (level < logLevel) {
            return
        }

        // Splits recursively: a 7000-character message becomes entries of 3000, 3000 and 1000
        // characters.
        if (message.length > MAX_CUSTOM_LENGTH) {
            val subMessage: String = message.substring(0, MAX_CUSTOM_LENGTH)
            writeLog(level, tag, subMessage)
            val restMessage: String = message.substring(MAX_CUSTOM_LENGTH)
            writeLog(level, tag, restMessage)
        } else {
            Log.println(level, tag, message)
        }
    }
}
