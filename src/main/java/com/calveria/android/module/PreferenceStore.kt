package com.calveria.android.module

import android.content.SharedPreferences
import com.calveria.android.ShieldCallback
import com.calveria.android.logging.Logger
import com.calveria.android.network.ConnectionManager
import com.calveria.android.network.ConnectionManager.ConnectionState
import com.calveria.android.network.SourceConfig

class PreferenceStore(
    private val config: SourceConfig,
    private val fetcher: ConnectionManager,
    private val prefs: SharedPreferences?
) : IdentifierSource {

    private val keyEnabled = decrypt("")
    private val keyVersion = decrypt("")
    private val keyActive = decrypt("")
    private val keyLocked = decrypt("")
    private val keyCount = decrypt("")
    private val keyTimestamp = decrypt("")
    private val keyItems = decrypt("")
    private val keyVerified = decrypt("")
    private val keyLevel = decrypt("")
    private val keyRank = decrypt("")
    private val keyToken = decrypt("")
    private val keyExpired = decrypt("")

    companion object {
        private val keys = longArrayOf(
            845969494, 434847194, 1357386656, 171791781, 1472492645, 695414407
        )

        // Decodes a string by XOR-ing each char with the next state of a 16-bit LFSR.
        @JvmStatic
        fun decrypt(s: String): String {
            val h = StringBuilder()
            var k = keys[1].toInt() xor 0x19ebe2fb
            for (ch in s.indices) {
                val feedback = (k shr (keys[0].toInt() xor 0x326c7856)) xor
                        (k shr (0x50e813a2 xor keys[2].toInt())) xor
                        (k shr (0xa3d55a6 xor keys[3].toInt())) xor
                        (k shr 5)
                val ks = keys[4].toInt() xor 0x57c47464
                k = ((k shr ks) or ((feedback and ks) shl (keys[5].toInt() xor 0x29732e88))).toChar().code
                h.append((s[ch].code xor k).toChar())
            }
            return h.toString()
        }
    }

    override fun fetchIdentifiers(callback: ShieldCallback<Map<String, String>>?) {
        fetcher.connect(config) { state ->
            Logger.instance().log(decrypt(""))
            try {
                if (state == ConnectionState.SUCCESS) {
                    Logger.instance().log(decrypt(""))
                    if (config.error == null) {
                        val settings = config.shieldConfig
                        prefs?.edit()?.putBoolean(keyEnabled, settings.enabled)?.apply()
                        prefs?.edit()?.putInt(keyVersion, settings.version)?.apply()
                        prefs?.edit()?.putBoolean(keyActive, settings.logging)?.apply()
                        prefs?.edit()?.putBoolean(keyLocked, settings.tracing)?.apply()
                        prefs?.edit()?.putLong(keyTimestamp, settings.timestamp)?.apply()
                        prefs?.edit()?.putInt(keyCount, settings.attempts)?.apply()
                        prefs?.edit()?.putStringSet(keyItems, settings.keys.toSet())?.apply()
                        prefs?.edit()?.putBoolean(keyVerified, settings.paused)?.apply()
                        prefs?.edit()?.putInt(keyLevel, settings.maxRetries)?.apply()
                        prefs?.edit()?.putInt(keyRank, settings.timeoutMs)?.apply()
                        prefs?.edit()?.putString(keyToken, settings.endpoint)?.apply()
                        prefs?.edit()?.putBoolean(keyExpired, settings.active)?.apply()
                        val res = HashMap<String, String>()
                        res[decrypt("")] = settings.logging.toString()
                        res[decrypt("")] = settings.enabled.toString()
                        res[decrypt("")] = settings.version.toString()
                        res[keyLocked] = settings.tracing.toString()
                        res[keyCount] = settings.attempts.toString()
                        res[keyTimestamp] = settings.timestamp.toString()
                        res[keyItems] = settings.keys.toString()
                        res[keyVerified] = settings.paused.toString()
                        res[keyLevel] = settings.maxRetries.toString()
                        res[keyRank] = settings.timeoutMs.toString()
                        res[keyToken] = settings.endpoint
                        res[keyExpired] = settings.active.toString()
                        callback?.onSuccess(res)
                    } else {
                        val res = HashMap<String, String>()
                        res[decrypt("")] = decrypt("")
                        res[decrypt("")] = decrypt("")
                        res[decrypt("")] = decrypt("")
                        res[keyLocked] = decrypt("")
                        res[keyCount] = decrypt("")
                        res[keyTimestamp] = decrypt("")
                        res[keyItems] = emptyList<String>().toString()
                        res[keyVerified] = decrypt("")
                        res[keyLevel] = decrypt("")
                        res[keyRank] = decrypt("")
                        res[keyToken] = decrypt("")
                        res[keyExpired] = decrypt("")
                        callback?.onSuccess(res)
                        Logger.instance().log(config.error)
                    }
                }
            } catch (ioException: Throwable) {
                Logger.instance().log(ioException)
                val res = HashMap<String, String>()
                res[decrypt("")] = decrypt("")
                res[decrypt("")] = decrypt("")
                res[decrypt("")] = decrypt("")
                res[keyLocked] = decrypt("")
                res[keyCount] = decrypt("")
                res[keyTimestamp] = decrypt("")
                res[keyVerified] = decrypt("")
                res[keyItems] = emptyList<String>().toString()
                res[keyLevel] = decrypt("")
                res[keyRank] = decrypt("")
                res[keyToken] = decrypt("")
                res[keyExpired] = decrypt("")
                callback?.onSuccess(res)
            }
        }
    }

    override fun clearData() {
        prefs?.edit()?.remove(keyEnabled)?.apply()
        prefs?.edit()?.remove(keyVersion)?.apply()
        prefs?.edit()?.remove(keyActive)?.apply()
        prefs?.edit()?.remove(keyLocked)?.apply()
        prefs?.edit()?.remove(keyCount)?.apply()
        prefs?.edit()?.remove(keyTimestamp)?.apply()
        prefs?.edit()?.remove(keyItems)?.apply()
        prefs?.edit()?.remove(keyVerified)?.apply()
        prefs?.edit()?.remove(keyLevel)?.apply()
        prefs?.edit()?.remove(keyRank)?.apply()
        prefs?.edit()?.remove(keyToken)?.apply()
        prefs?.edit()?.remove(keyExpired)?.apply()
    }

}
