package co.belrabex.hyperkyc.utils.extensions

import android.util.Log
import co.belrabex.hyperlogger.HyperLogger

/*
 * The SDK's log helpers: each line goes to the session log (HyperLogger) under the caller's plain
 * class name, and to logcat in a debug build.
 */

internal fun logTagOf(source: Any): String {
    val cls = if (source is Class<*>) source else source.javaClass
    val name = ANON_CLASS_PATTERN.matcher(cls.name).replaceAll("").substringAfterLast('.')
    return if (name.length > 23) name.substring(0, 23) else name
}

private fun write(source: Any, level: HyperLogger.Level, message: String, tr: Throwable? = null) {
    val tag = logTagOf(source)
    val text = if (tr != null) "$message ${Log.getStackTraceString(tr)}" else message
    HyperLogger.getInstance().log(level, "$tag - $text ")
    if (isDebug()) {
        val priority = when (level) {
            HyperLogger.Level.VERBOSE -> Log.VERBOSE
            HyperLogger.Level.DEBUG -> Log.DEBUG
            HyperLogger.Level.INFO -> Log.INFO
            HyperLogger.Level.WARN -> Log.WARN
            HyperLogger.Level.ERROR -> Log.ERROR
        }
        Log.println(priority, tag, "$text ")
    }
}

fun Any.log(message: String, tr: Throwable? = null) = write(this, HyperLogger.Level.DEBUG, message, tr)
fun Any.v(message: String) = write(this, HyperLogger.Level.VERBOSE, message)
fun Any.d(message: String) = write(this, HyperLogger.Level.DEBUG, message)
fun Any.w(message: String, tr: Throwable? = null) = write(this, HyperLogger.Level.WARN, message, tr)
fun Any.logD(message: String) = write(this, HyperLogger.Level.DEBUG, message)
fun Any.logd(message: String) = write(this, HyperLogger.Level.DEBUG, message)
fun Any.logDebug(message: String) = write(this, HyperLogger.Level.DEBUG, message)
@JvmName("logDebugFrom")
fun logDebug(source: Any, message: String) = write(source, HyperLogger.Level.DEBUG, message)
fun Any.logDebugInfo(message: String) = write(this, HyperLogger.Level.DEBUG, message)
fun Any.logHV(message: String) = write(this, HyperLogger.Level.DEBUG, message)
fun Any.hyperLogI(message: String) = write(this, HyperLogger.Level.INFO, message)
inline fun Any.logVerbose(message: () -> String) = v(message())
fun Any.logWarn(message: String, tr: Throwable? = null) = write(this, HyperLogger.Level.WARN, message, tr)
fun Any.logE(message: String, tr: Throwable? = null) = write(this, HyperLogger.Level.ERROR, message, tr)
fun Any.loge(message: String, tr: Throwable? = null) = write(this, HyperLogger.Level.ERROR, message, tr)
fun Any.logErrorInfo(message: String, tr: Throwable? = null) = write(this, HyperLogger.Level.ERROR, message, tr)
inline fun Any.logDebug(message: () -> String) = logDebug(message())
inline fun Any.logd(message: () -> String) = logd(message())
