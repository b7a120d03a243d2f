package com.calveria.android.device

import android.content.Context
import android.content.pm.PackageManager
import android.content.pm.Signature
import android.os.Build
import android.text.TextUtils
import com.calveria.android.crypto.Digester
import com.calveria.android.encoding.Encoder
import com.calveria.android.internal.NativeUtils
import com.calveria.android.internal.ShieldUtils
import com.calveria.android.logging.Logger
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeout
import org.json.JSONObject
import java.util.ArrayList
import java.util.concurrent.ConcurrentHashMap
import kotlin.coroutines.coroutineContext

class DeviceInfo2(private val nativeUtils: NativeUtils) {

    /**
     * Loads the source's values with a timeout and stores them as a JSON string.
     */
    class JsonSerializer2(
        private val source: SettingsSource,
        private val owner: DeviceInfo2
    ) {
        suspend operator fun invoke(): Map<String, String> {
            val result = ConcurrentHashMap<String, String>()

            val settingsMap = withContext(coroutineContext, SettingsLoader(source, 10_000L)).toMap()

            val json = JSONObject(settingsMap)
            
            result[owner.nativeUtils.getKeyValue("")] = json.toString()

            return result
        }
    }

    /**
     * Collects the encoded APK signatures as a comma-separated string.
     */
    class SignatureCollector(private val context: Context) {

        fun collect(): String {
            return try {
                val arrayList: MutableList<String> = ArrayList()
                val pm: PackageManager = context.packageManager
                val packageName = context.packageName

                var signatures: Array<Signature>? = null

                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                    try {
                        val packageInfo =
                            pm.getPackageInfo(packageName, PackageManager.GET_SIGNING_CERTIFICATES)
                        signatures = packageInfo.signingInfo!!.apkContentsSigners
                    } catch (e: Throwable) {
                        Logger.forTag(TAG).error(e)
                        return ""
                    }
                }

                if (signatures == null) {
                    signatures = pm.getPackageInfo(
                        packageName,
                        PackageManager.GET_SIGNATURES
                    ).signatures
                }

                if (signatures != null) {
                    for (sig in signatures) {
                        val encoded = Encoder.encode(sig.toByteArray(), TAG)
                        if (!TextUtils.isEmpty(encoded)) {
                            arrayList.add(encoded)
                        }
                    }
                }

                TextUtils.join(",", arrayList)
            } catch (t: Throwable) {
                Logger.forTag(TAG).error(t)
                ""
            }
        }
    }

    /**
     * Computes the value with a timeout, returning an empty string on failure.
     */
    class TimedQuery(
        private val input: String,
        private val config: Digester
    ) {
        suspend fun run(): String {
            return try {
                withTimeout(8_000L) {
                    ShieldUtils.computeCertificateHash(input, config)
                }
            } catch (e: Exception) {
                ""
            }
        }
    }

    companion object {
        private val TAG = DeviceInfo2::class.java.simpleName
    }
}
