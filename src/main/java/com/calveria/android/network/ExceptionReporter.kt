/*
 * Builds a JSON POST request from a stored message, version, extras and headers. When the request
 * fails, it logs the error through Logger and keeps that error for getException. Headers from
 * createHeaders are merged into one map that lives as long as the reporter. The companion object's
 * decodeString mixes each character with a fixed key and with its position.
 */
package com.calveria.android.network

import com.calveria.android.ShieldException
import com.calveria.android.logging.Logger

internal class ExceptionReporter(private val hostName: String, private val appId: String, private val secret: String) : BaseRequest() {

    private var extras: Map<String, Any?>? = null
    private var version = decodeString("")
    private var exception: ShieldException? = null
    private var headers: HashMap<String, String> = hashMapOf()
    private var message = decodeString("")

    public override val host: String
        get() = hostName

    /**
     * Stores a reference to the caller's map, not a copy, so later changes to that map show up in
     * getExtras.
     */
    fun setExtras(extras: Map<String, Any?>) {
        this.extras = extras
    }

    public override fun getExtras(): Map<String, Any?> {
        return if (extras != null) extras!! else mutableMapOf()
    }

    public override fun getMessage(): String {
        return message
    }

    public override fun getHeaders(): HashMap<String, String> {
        // Same merge as in ErrorReporter: keys from createHeaders overwrite their earlier values,
        // and other entries stay.
        headers.putAll(createHeaders(hostName, secret))
        return headers
    }

    public override fun getVersion(): String {
        return version
    }

    public override fun setToken(id: String?) {
    }

    fun setMessage(message: String?) {
        this.message = message ?: decodeString("")
    }

    fun setVersion(version: String?) {
        this.version = version ?: decodeString("")
    }

    public override val category: BaseRequest.RequestMethod
        get() = BaseRequest.RequestMethod.POST

    public override val encoding: BaseRequest.ReportFormat
        get() = BaseRequest.ReportFormat.JSON

    override fun getDefaultMessage(): String {
        return decodeString("")
    }

    public override fun onError(exception: ShieldException?) {
        try {
            if (exception != null && exception.kind == ShieldException.Kind.HTTP) {
                Logger.getInstance().log(exception, decodeString(""), exception.message, exception.body)
            } else {
                Logger.getInstance().log(exception, exception?.message)
            }
            // Stored only after logging succeeds. If Logger throws, the catch skips this line and
            // getException keeps returning the earlier value.
            this.exception = exception
        } catch (ex: Exception) {
        }
    }

    fun getException(): ShieldException? {
        return exception
    }

    companion object {

        // XORs each character with a fixed key and with its position in the string
        @JvmStatic
        fun decodeString(string: String): String {
            val result = StringBuilder()
            for (i in 0 until string.length) {
                val data = string[i].code
                // i % 0xFFFF keeps the position below 65535, and the XOR of 16-bit values stays a
                // valid Char. At index 0 the character is XORed only with the fixed key. Applying
                // the function twice restores the input, because both terms depend only on
                // position.
                result.append((i % 0xFFFF xor (data xor 0xADA7)).toChar())
            }
            return result.toString()
        }
    }

}
