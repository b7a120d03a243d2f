package com.calveria.android.shieldsignature

import java.security.GeneralSecurityException
import javax.crypto.Mac
import javax.crypto.spec.SecretKeySpec

/**
 * HMAC-SHA256 of a message under a key, as lowercase hex.
 */
object SignatureEngine {

    @Throws(GeneralSecurityException::class)
    fun hash(message: String, key: String): String {
        // Mac.getInstance and init may throw GeneralSecurityException, which is passed on to the
        // caller.
        val mac = Mac.getInstance("HmacSHA256")
        mac.init(SecretKeySpec(key.toByteArray(Charsets.UTF_8), "HmacSHA256"))
        // Each byte is printed as two hex digits, so the 32-byte MAC gives 64 characters.
        return mac.doFinal(message.toByteArray(Charsets.UTF_8)).joinToString("") { "%02x".format(it) }
    }
}
