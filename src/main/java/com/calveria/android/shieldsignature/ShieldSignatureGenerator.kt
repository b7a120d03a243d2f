/*
 * Builds signatures by hashing a timestamp with a stored secret key and then hashing the salt with
 * that result. initialize must run first, because reading an unset lateinit secretKey throws, and
 * that exception is not a GeneralSecurityException, so it is not caught.
 */
package com.calveria.android.shieldsignature

import android.content.Context
import com.calveria.android.shieldsignature.ntp.NtpClock
import java.security.GeneralSecurityException

object ShieldSignatureGenerator {

    lateinit var secretKey: String
        private set

    @JvmStatic
    fun initialize(
        context: Context,
        secretKey: String
    ) {
        try {
            this.secretKey = secretKey
            NtpClock.start(context)
        } catch (e: Exception) {}
    }

    @JvmStatic
    fun getShieldSignature(salt: String): ShieldSignature {
        // The first component becomes isNTP, and the second is both hashed and returned as the
        // timestamp.
        val (що, коли) = getNTPTime()
        val signature: String = getSignatureWithValues(
           salt = salt, timestamp = коли
        )

        return ShieldSignature(timestamp = коли, isNTP = що, signature = signature)
    }

    @JvmStatic
    fun getNTPTime() = NtpClock.currentTime()

    /**
     * Chains hash(timestamp as a decimal string, secretKey) into hash(salt, firstHash), so
     * 1700000000 is hashed as "1700000000". A GeneralSecurityException yields "".
     */
    private fun getSignatureWithValues(salt: String, timestamp: Long): String {
        return try {
            val timestampString = timestamp.toString()
            val signatureEngine = SignatureEngine

            val firstHash = signatureEngine.hash(timestampString, secretKey)
            signatureEngine.hash(salt, firstHash)
        } catch (e: GeneralSecurityException) {
            ""
        }
    }
}
