/*
 * Encrypts a string with a fresh 256-bit AES key in GCM mode and wraps that key with the RSA
 * public key registered for the instance's clientId. encrypt generates the key and a random IV,
 * encrypts the UTF-8 bytes, decodes the public key from PublicKeyRegistry and encrypts the raw AES
 * key bytes with RSA-OAEP. buildEncryptedPayload then Base64-encodes the ciphertext, IV and
 * wrapped key, and adds the clientId. No state is kept between calls, so each call uses a new key
 * and IV.
 */
package com.amazon.android.apay.commonlibrary.instrumentationlib.encryptor

import android.util.Base64
import com.amazon.android.apay.commonlibrary.instrumentationlib.constants.PublicKeyRegistry
import java.nio.charset.StandardCharsets
import java.security.KeyFactory
import java.security.SecureRandom
import java.security.spec.X509EncodedKeySpec
import javax.crypto.Cipher
import javax.crypto.KeyGenerator
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec

const val AES_ALGORITHM = "AES"
const val AES_TRANSFORMATION = "AES/GCM/NoPadding"
const val RSA_ALGORITHM = "RSA"
const val RSA_TRANSFORMATION = "RSA/ECB/OAEPWithSHA-1AndMGF1Padding"
const val AES_KEY_SIZE = 256
/**
 * Keys of the map that buildEncryptedPayload returns.
 */
const val ENCRYPTED_DATA = "encryptedData"
const val IV = "iv"
const val ENCRYPTED_SESSION_KEY = "encryptedSessionKey"
const val CLIENT_ID = "clientId"

class HybridEncryptor(val clientId: String) {
    fun encrypt(dataToBeEncrypted: String): Map<String, String> {
        try {
            // Generating AES Data Key
            val keyGenerator = KeyGenerator.getInstance(AES_ALGORITHM)
            // No SecureRandom is passed, so the generator supplies its own randomness.
            keyGenerator.init(AES_KEY_SIZE)
            val aesDataKey = keyGenerator.generateKey()

            // Initializing AES Cipher
            val aesCipher = Cipher.getInstance(AES_TRANSFORMATION)
            val aesKey = SecretKeySpec(aesDataKey.encoded, AES_ALGORITHM)
            // AES has a blockSize of 16, so this is a 16-byte IV; it is filled randomly and
            // returned to the caller for decryption.
            val iv = ByteArray(aesCipher.blockSize)
            val random = SecureRandom()
            random.nextBytes(iv)
            aesCipher.init(Cipher.ENCRYPT_MODE, aesKey, IvParameterSpec(iv))

            // Encrypting data using AES key
            val aesEncryptedData = aesCipher.doFinal(dataToBeEncrypted.toByteArray(StandardCharsets.UTF_8))
            // These are the raw 32 key bytes, and they are the only thing the RSA step encrypts.
            val aesDataKeyBytes = aesDataKey.encoded

            // !! throws NullPointerException for an unregistered clientId.
            val publicKey = PublicKeyRegistry.PUBLIC_KEYS[clientId]!!
            val publicPair = X509EncodedKeySpec(Base64.decode(publicKey.toByteArray(StandardCharsets.UTF_8), Base64.NO_WRAP))
            val keyFactory = KeyFactory.getInstance(RSA_ALGORITHM)
            val publicKeyObject = keyFactory.generatePublic(publicPair)

            // Encrypting the AES data key used to encrypt data earlier using the public key
            val encryptedSessionKey: ByteArray
            // This inner catch gives RSA failures their own message. The outer catch wraps it
            // again, so callers see the AES message with the RSA exception as its cause.
            try {
                // Using OAEP padding with asymmetric RSA encryption
                val rsaCipher = Cipher.getInstance(RSA_TRANSFORMATION)
                rsaCipher.init(Cipher.ENCRYPT_MODE, publicKeyObject)
                encryptedSessionKey = rsaCipher.doFinal(aesDataKeyBytes)
            } catch (exception: Exception) {
                throw Exception("Exception occured while encrypting session key using $RSA_ALGORITHM encryption algorithm.", exception)
            }
            val encryptedPayload = buildEncryptedPayload(encryptedSessionKey, aesEncryptedData, iv)
            return encryptedPayload
        } catch (exception: Exception) {
            // Every failure, including a missing clientId, leaves as a plain Exception with the
            // original as its cause.
            throw Exception("Exception occurred while encrypting data using $AES_ALGORITHM encryption algorithm.", exception)
        }
    }

    /**
     * All three byte arrays use URL-safe, unpadded, unwrapped Base64: - and _ replace + and /, and
     * there is no trailing =. For example, the 16-byte IV becomes 22 characters rather than 24.
     */
    fun buildEncryptedPayload(encryptedSessionKey: ByteArray, encryptedData: ByteArray, iv: ByteArray): Map<String, String> {
        // GCM output is the ciphertext followed by its authentication tag, so this is longer than
        // the plaintext.
        val encryptedDataBase64Bytes = Base64.encode(encryptedData, Base64.URL_SAFE or Base64.NO_PADDING or Base64.NO_WRAP)
        val encryptedDataPayload = String(encryptedDataBase64Bytes, Charsets.UTF_8)

        val ivBytes = Base64.encode(iv, Base64.URL_SAFE or Base64.NO_PADDING or Base64.NO_WRAP)
        val ivString = String(ivBytes, Charsets.UTF_8)

        val encryptedSessionKeyEncodedBytes = Base64.encode(encryptedSessionKey, Base64.URL_SAFE or Base64.NO_PADDING or Base64.NO_WRAP)
        val encryptedSessionKeyString = String(encryptedSessionKeyEncodedBytes, Charsets.UTF_8)

        return mapOf(
            ENCRYPTED_DATA to encryptedDataPayload,
            IV to ivString,
            ENCRYPTED_SESSION_KEY to encryptedSessionKeyString,

            // The clientId tells which public key was used to encrypt the session key.
            CLIENT_ID to this.clientId
        )
    }
}
