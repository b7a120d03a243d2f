package co.belrabex.hyperlogger.data.models

/**
 * Settings of a logging session: the name of the session's log file.
 */
data class HyperLoggerConfig(val sessionName: String)
