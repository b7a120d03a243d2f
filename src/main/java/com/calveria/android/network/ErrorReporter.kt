/*
 * Builds a JSON POST request whose message, version and headers come from this reporter, and logs
 * request failures through Logger. When a request fails, onError writes the error to Logger and
 * includes the body for HTTP errors. The report functions store the formatted text as the message
 * and pass it on to Logger only when the reporter's level is above zero. The companion object
 * keeps one shared reporter per level.
 */
package com.calveria.android.network

import com.calveria.android.ShieldException
import com.calveria.android.logging.Logger

class ErrorReporter(private val hostName: String, private val appId: String, private val secret: String) : BaseRequest() {

    private var message = decodeString("")
    private var extras: Map<String, Any>? = null
    private var version = decodeString("")
    private var headers: HashMap<String, String> = hashMapOf()

    override val category: BaseRequest.RequestMethod
        get() = BaseRequest.RequestMethod.POST

    override val encoding: BaseRequest.ReportFormat
        get() = BaseRequest.ReportFormat.JSON

    override val host: String
        get() = this.hostName

    override fun getExtras(): Map<String, Any?> {
        // Returns the stored extras, or a new empty mutable map when none are set, so callers
        // never get null.
        return if (extras != null) extras!! else mutableMapOf()
    }

    override fun getHeaders(): HashMap<String, String> {
        // Each call merges the result of createHeaders into the same stored map. Keys it returns
        // overwrite their earlier values, and any other entries are kept.
        headers.putAll(createHeaders(hostName, secret))
        return headers
    }

    override fun getVersion(): String {
        return version
    }

    override fun setToken(id: String?) {}

    fun setMessage(message: String?) {
        this.message = message ?: decodeString("")
    }

    fun setVersion(version: String?) {
        this.version = version ?: decodeString("")
    }

    override fun getDefaultMessage(): String {
        return decodeString("")
    }

    override fun getMessage(): String {
        return message
    }

    override fun onError(e: ShieldException?) {
        // Any exception raised while logging is caught and dropped, so onError never throws.
        try {
            // Only HTTP-kind errors log their body. A null error takes the else branch and logs a
            // null message.
            if (e != null && e.kind == ShieldException.Kind.HTTP) {
                Logger.getInstance().log(e, decodeString(""), e.message, e.body)
            } else {
                Logger.getInstance().log(e, e?.message)
            }
        } catch (ex: Exception) {
        }
    }

    /** Log level this reporter writes at; 0 keeps it silent. */
    private var level = 0

    /**
     * Always stores the formatted text as the message. The raw format and args go to
     * Logger.logError only when level is above 0, so a level-0 reporter just records the text.
     */
    fun report(error: Throwable?, format: String?, args: Array<Any?>) {
        setMessage(format(format, args))
        if (level > 0) Logger.getInstance().logError(error, format, args)
    }

    fun logError(error: Throwable?, format: String?, args: Array<Any?>) {
        report(error, format, args)
    }

    fun log(error: Throwable?, message: String?) {
        // With no args, format() returns the message unchanged, so a % in it is never interpreted.
        report(error, message, emptyArray())
    }

    fun debug(format: String?, args: Array<Any?>) {
        if (level > 0) Logger.getInstance().logFormat(format, args)
    }

    fun logFormat(format: String?, args: Array<Any?>) {
        debug(format, args)
    }

    private fun format(format: String?, args: Array<Any?>): String? {
        // A null format or empty args returns format as it is. If String.format throws, for
        // example "%d" with the arg "x", the raw format is kept.
        return if (format == null || args.isEmpty()) format else runCatching { String.format(format, *args) }.getOrDefault(format)
    }

    companion object {

        /**
         * Keyed by level and guarded by synchronizing on this map itself.
         */
        private val reporters = HashMap<Int, ErrorReporter>()

        /** The shared reporter that writes at the given log level. */
        @JvmStatic
        fun forLevel(level: Int): ErrorReporter = synchronized(reporters) {
            // Creates a reporter with empty host, app id and secret the first time a level is
            // requested, then returns that same instance. For example, forLevel(2) called twice
            // gives one object with level 2.
            reporters.getOrPut(level) { ErrorReporter("", "", "").also { it.level = level } }
        }

        @JvmStatic
        fun instance(level: Int): ErrorReporter = forLevel(level)

        // XORs each character with the next value of a 16-bit LFSR keystream
        @JvmStatic
        fun decodeString(string: String): String {
            val result = StringBuilder()
            // Fixed seed, reset on every call, so the key for a character depends only on its
            // position.
            var state = 0xBED9
            for (i in 0 until string.length) {
                // Only bit 0 of feedback is used, and it equals bits 0, 2, 3 and 5 of state XORed
                // together.
                val feedback = state xor (state shr 2) xor (state shr 3) xor (state shr 5)
                // Shifting right and putting the feedback bit into bit 15 keeps state within 16
                // bits, so each XORed code stays a valid Char. Since the keystream ignores the
                // content, running the function on its own output gives back the input.
                state = (state shr 1) or ((feedback and 1) shl 15)
                result.append((string[i].code xor state).toChar())
            }
            return result.toString()
        }
    }

}
