package co.belrabex.hyperlogger

import co.belrabex.hyperlogger.data.models.HyperLoggerConfig
import java.io.File
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * The KYC SDK's session log: once set up, every line is appended with its time and level to the
 * session's file under filesDir/hyperlogger; before setup lines are not kept.
 */
class HyperLogger private constructor() {

    enum class Level { VERBOSE, DEBUG, INFO, WARN, ERROR }

    @Volatile
    private var logFile: File? = null
    private val timeFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSZ", Locale.US)

    fun setup(filesDir: File, hyperLoggerConfig: HyperLoggerConfig) {
        val dir = File(filesDir, "hyperlogger")
        dir.mkdirs()
        val name = hyperLoggerConfig.sessionName.replace(Regex("[^A-Za-z0-9._-]"), "_")
        logFile = File(dir, "$name.log")
    }

    fun log(level: Level, message: String) {
        val file = logFile ?: return
        val line = synchronized(timeFormat) { timeFormat.format(Date()) } + " " + level.name + " " + message + "\n"
        runCatching { synchronized(this) { file.appendText(line) } }
    }

    companion object {
        @get:JvmName("sharedInstance")
        val instance: HyperLogger by lazy { HyperLogger() }

        @JvmStatic
        fun getInstance(): HyperLogger = instance
    }
}
