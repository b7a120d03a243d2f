/*
 * Gathers device, display, network, accessibility, running-task, device-admin, sticky-broadcast
 * and clock values and packs them into keyed maps split across six collection tasks.
 * collectInfoTasks is the entry point. It yields nothing unless native support is available.
 * Otherwise it wraps each group in a ConfigRequest whose lambda fills a fresh ConcurrentHashMap,
 * using keys looked up through nativeUtils. Stateless helpers sit in the companion and take the
 * Context explicitly. Instance methods share tag for logging and request names, and
 * checkSecureFlag falls back to fFlag when it cannot consult the LocationReporter. Most probes
 * catch their own exceptions and substitute a default, so one failing probe does not abort its
 * group.
 */
package com.calveria.android.device

import android.accessibilityservice.AccessibilityServiceInfo
import android.annotation.SuppressLint
import android.app.ActivityManager
import android.app.admin.DevicePolicyManager
import android.content.Context
import android.content.IntentFilter
import android.graphics.Typeface
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Build
import android.os.Debug
import android.os.SystemClock
import android.provider.Settings
import android.text.TextUtils
import android.util.DisplayMetrics
import android.view.WindowManager
import android.view.accessibility.AccessibilityManager
import com.calveria.android.internal.NativeUtils
import com.calveria.android.internal.ShieldUtils
import com.calveria.android.logging.Logger
import com.calveria.android.shieldsignature.ShieldSignatureGenerator
import org.json.JSONObject
import java.net.NetworkInterface
import java.util.Collections
import java.util.GregorianCalendar
import java.util.Locale
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.TimeUnit

/**
 * Abstract base for device info collectors. Gathers device, network and
 * environment values into keyed maps, using [NativeUtils] for key lookup.
 */
abstract class DeviceInfoCollector2(
    val context: Context,
    private val policy: LocationReporter,
    name: String,
    val nativeUtils: NativeUtils
) {

    companion object {
        /** Decodes an obfuscated string literal. */
        @JvmStatic
        fun decodeString(input: String): String {
            // The key is a 16-bit LFSR state advanced once per character. It shifts right by one
            // and feeds the XOR of bits 0, 2, 3 and 5 into bit 15, so it never leaves 16 bits and
            // the XORed code stays a valid char. Because the keystream depends only on position,
            // applying the function twice returns the input.
            var carry = 0xF562
            val out = StringBuilder()
            var i = 0
            while (i < input.length) {
                // 16-bit LFSR keystream, XORed with each character
                carry = (carry shr 1) or (((carry xor (carry shr 2)
                    xor (carry shr 3) xor (carry shr 5)) and 0x01) shl 15)
                out.append(
                    (input[i].code xor carry).toChar()
                )
                i++
            }
            return out.toString()
        }

        private fun isDebuggable(context: Context): Boolean {
            return try {
                // The mask 2 is ApplicationInfo.FLAG_DEBUGGABLE. Kotlin binds the infix and
                // tighter than !=, so this reads as (flags and 2) != 0.
                context.applicationContext.applicationInfo.flags and 2 != 0
            } catch (e: Exception) {
                false
            }
        }

        private fun isDebuggerAttached(): Boolean {
            return try {
                // This reflects only the moment of the call. A debugger attached later is not seen
                // by an already built map.
                Debug.isDebuggerConnected()
            } catch (e: Exception) {
                false
            }
        }

        private fun getFontScaleString(context: Context): String {
            return try {
                // The float is rendered as-is, so the default scale gives "1.0" and a larger
                // setting might give "1.15".
                val scale = context.resources.configuration.fontScale
                scale.toString()
            } catch (e: Exception) {
                decodeString("")
            }
        }

        private fun getActiveInterfaceName(): String {
            var name = decodeString("")
            try {
                val networkInterfaces = NetworkInterface.getNetworkInterfaces()
                while (networkInterfaces.hasMoreElements()) {
                    val ni = networkInterfaces.nextElement()
                    // name keeps the last up interface seen, and the substring check runs on every
                    // pass against that retained value. A down interface that follows a matching
                    // up one therefore still returns the up interface's name.
                    if (ni.isUp) name = ni.name
                    if (name.contains(decodeString("")) || name.contains(decodeString("")) ||
                        name.contains(decodeString(""))
                    ) {
                        return name
                    }
                }
            } catch (e: Exception) {
                // fall through to the default value
            }
            // This is reached when no interface matched or enumeration threw.
            return decodeString("")
        }

        private fun getDeviceAdminInfo(context: Context): Pair<String, String> {
            val datPac = decodeString("")
            val datRec = decodeString("")
            var pAndR = Pair(decodeString(""), decodeString(""))
            try {
                val pAndRaList = ArrayList<String>()
                val datPacList = ArrayList<String>()
                val dpm = context.getSystemService(
                    decodeString("")
                ) as DevicePolicyManager
                // activeAdmins may be null when no admin is active. forEach is then skipped, both
                // lists stay empty, and the datPac/datRec fallbacks are used.
                val devAdminRecs = dpm.activeAdmins
                devAdminRecs?.forEach { comp ->
                    val packageName = comp.packageName.replace(decodeString(""), decodeString(""))
                    val className = comp.className.replace(decodeString(""), decodeString(""))
                    datPacList.add(packageName)
                    pAndRaList.add(className)
                }
                // Package names and class names are joined in the same order, so index n of each
                // joined string refers to the same admin component.
                val datPac1 =
                    if (!datPacList.isEmpty()) TextUtils.join(decodeString(""), datPacList) else datPac
                val datRec1 =
                    if (!pAndRaList.isEmpty()) TextUtils.join(decodeString(""), pAndRaList) else datRec
                pAndR = Pair(datPac1, datRec1)
            } catch (e: Exception) {
                // On failure the pair built before the try is returned unchanged.
                Logger.defaultLogger().logException(e)
            }
            return pAndR
        }

        private fun isGlobalSettingEnabled(context: Context): Boolean {
            return try {
                val value = Settings.Global.getInt(
                    context.contentResolver,
                    decodeString("")
                )
                // Only the exact value 1 counts as enabled. A missing setting throws
                // SettingNotFoundException and yields false.
                value == 1
            } catch (e: Exception) {
                false
            }
        }

        @JvmStatic
        fun getRunningTaskList(context: Context): String {
            return try {
                val stringList = ArrayList<String>()
                val am = context.getSystemService(
                    decodeString("")
                ) as ActivityManager
                // Since API 21 getRunningTasks returns only a limited set, typically the caller's
                // own tasks, whatever limit is passed.
                val taskInfoList = am.getRunningTasks(Int.MAX_VALUE)
                for (taskInfo in taskInfoList) {
                    stringList.add(
                        "${taskInfo.baseActivity?.toShortString()}:" + "${taskInfo.numRunning}"
                    )
                }
                TextUtils.join(decodeString(""), stringList)
            } catch (e: Throwable) {
                decodeString("")
            }
        }

        private fun getSystemProperty(collector: DeviceInfoCollector2): String? {
            // This returns null when the property is absent. The caller maps that to "" before
            // storing it.
            return System.getProperty(decodeString(""))
        }

        /**
         * The booleans are appended as "true"/"false" between the decoded prefix, separator and
         * suffix. Both probes swallow their own errors, so this never throws from them.
         */
        private fun getDeveloperInfo(
            collector: DeviceInfoCollector2,
            context: Context
        ): String {
            return StringBuilder(
                decodeString("")
            ).apply {
                append(isDebuggable(context))
                append(decodeString(""))
                append(isDebuggerAttached())
                append(decodeString(""))
            }.toString()
        }

        private fun getTimezoneOffsetHours(collector: DeviceInfoCollector2): String {
            // rawOffset ignores daylight saving, and the conversion truncates toward zero.
            // UTC+5:30 (19,800,000 ms) gives "5", and UTC−3:30 gives "-3".
            return TimeUnit.HOURS.convert(
                GregorianCalendar().timeZone.rawOffset.toLong(),
                TimeUnit.MILLISECONDS
            ).toString()
        }
    }

    /**
     * checkSecureFlag returns this when it cannot query the location reporter. It is private and
     * never reassigned here, so that fallback is false.
     */
    private var fFlag = false

    /**
     * The class literal is static, so the value is "DeviceInfoCollector2" even for subclasses. It
     * prefixes every ConfigRequest name and logger tag.
     */
    private var tag: String = DeviceInfoCollector2::class.java.simpleName

    private fun getTimingInfo(): String {
        return try {
            // elapsedRealtime counts deep sleep and uptimeMillis does not, so their difference
            // shows how long the device has slept since boot.
            nativeUtils.getKeyValue(decodeString("")) + SystemClock.elapsedRealtime() +
                nativeUtils.getKeyValue(decodeString("")) + SystemClock.uptimeMillis()
        } catch (e: Exception) {
            Logger.forTag(tag).logException(e)
            decodeString("")
        }
    }

    private fun collectFontFamilyNames(): String {
        var fontsList = decodeString("")
        try {
            val defaultTf = Typeface.create(Typeface.DEFAULT, Typeface.NORMAL)
            // The field is read by reflection. Hidden-API restrictions or a changed field raise an
            // exception that is logged, which leaves fontsList at its initial value.
            val fontMapField = Typeface::class.java.getDeclaredField(decodeString(""))
            fontMapField.isAccessible = true
            val fontMap =
                fontMapField[defaultTf] as Map<String, Typeface>
            fontMap.forEach { (fontName, typeface) ->
                fontsList += "$fontName" + ""
            }
        } catch (e: Exception) {
            Logger.forTag(tag).logException(e)
        }

        return if (fontsList.isNotEmpty()) {
            fontsList.substring(0, fontsList.length - 1)
        } else {
            decodeString("")
        }
    }

    private fun getDisplayDetails(): String {
        return try {
            if (context == null) return decodeString("")
            val displayManager = ShieldUtils.getSystemService(
                context,
                decodeString("")
            ) as WindowManager
            val display = displayManager.defaultDisplay
            val metrics = DisplayMetrics()
            // getRealMetrics reports the full physical display, including areas covered by system
            // bars.
            display.getRealMetrics(metrics)
            val screenHeightPx = metrics.heightPixels
            val screenWidthPx = metrics.widthPixels
            val screenDensity = metrics.densityDpi
            val xdpi = metrics.xdpi
            val ydpi = metrics.ydpi
            val dInf = DisplayInfo(
                screenWidthPx,
                screenHeightPx,
                screenDensity,
                xdpi,
                ydpi
            )
            val or = context.resources.configuration.orientation
            val lx = dInf.width() / dInf.xdpi().toDouble()
            val ly = dInf.height() / dInf.ydpi().toDouble()
            // The diagonal is computed in inches from pixels over dpi. For 1080x2400 at 400 dpi on
            // both axes: lx = 2.7, ly = 6.0, and size = sqrt(7.29 + 36) ≈ 6.58.
            val size = Math.sqrt(Math.pow(lx, 2.0) + Math.pow(ly, 2.0))
            (
                dInf.width().toString() +
                    "" + dInf.height() +
                    "" + size +
                    "" + dInf.densityDpi()
                )
        } catch (e: Exception) {
            Logger.forTag(tag).logException(e)
            decodeString("")
        }
    }

    private fun buildReceiverStateJson(context: Context): String {
        val json = JSONObject()
        try {
            val stickyIntent =
                context.registerReceiver(
                    null,
                    IntentFilter(decodeString("")
                    )
                )
            if (stickyIntent != null) {
                json.put(decodeString(""), stickyIntent.getIntExtra(decodeString(""), -1).toString())
                json.put(decodeString(""), stickyIntent.getIntExtra(decodeString(""), -1).toString())
                json.put(decodeString(""), stickyIntent.getIntExtra(decodeString(""), -1).toString())
                val current = stickyIntent.getIntExtra(decodeString(""), -1)
                val maxvalue = stickyIntent.getIntExtra(decodeString(""), -1)
                json.put(decodeString(""), current.toString())
                json.put(decodeString(""), maxvalue.toString())
                // The ratio is computed as a float. For example, 45 of 100 gives "45.0".
                json.put(decodeString(""), ((current.toFloat() / maxvalue) * 100.0f).toString())
                json.put(decodeString(""), stickyIntent.getBooleanExtra(decodeString(""), true).toString())
                // getStringExtra can return null, and JSONObject.put with a null value removes the
                // key instead of storing null.
                json.put(decodeString(""), stickyIntent.getStringExtra(decodeString("")))
                json.put(decodeString(""), stickyIntent.getIntExtra(decodeString(""), -1).toString())
                val time = stickyIntent.getIntExtra(decodeString(""), -1).let { t ->
                    if (t < 1000) t * 1000 else t
                }
                json.put(decodeString(""), time.toString())
            }
        } catch (e: Exception) {
            Logger.forTag(tag).logException(e)
        }
        return json.toString()
    }

    /**
     * Any exception while building the three fields discards the whole object and returns the
     * default string.
     */
    private fun buildNetworkJson(context: Context): String {
        return try {
            val json = JSONObject()
            json.put(nativeUtils.getKeyValue(decodeString("")), isVpnActive(context).toString())
            json.put(nativeUtils.getKeyValue(decodeString("")), getActiveInterfaceName())
            json.put(
                nativeUtils.getKeyValue(decodeString("")),
                checkSecureFlag(context).toString()
            )
            json.toString()
        } catch (e: Exception) {
            Logger.forTag(tag).logException(e)
            decodeString("")
        }
    }

    @SuppressLint("MissingPermission")
    private fun isVpnActive(context: Context): Boolean {
        var isVpn = false
        var isSupposedVpn = false
        try {
            // activeNetwork exists only from API 23 (M). Below that, or without the permission,
            // the transport check is skipped and reports false.
            isVpn = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M &&
                ShieldUtils.isPermissionGranted(context, decodeString(""))
            ) {
                val connMgr = context.getSystemService(
                    decodeString("")
                ) as? ConnectivityManager
                val network = connMgr?.activeNetwork
                val capabilities = connMgr?.getNetworkCapabilities(network)
                capabilities?.hasTransport(NetworkCapabilities.TRANSPORT_VPN) ?: false
            } else {
                false
            }
            var name = decodeString("")
            // Collections.list copies the enumeration, and any stops at the first match. name
            // carries over between interfaces in the same way as in getActiveInterfaceName.
            isSupposedVpn = Collections.list(NetworkInterface.getNetworkInterfaces()).any {
                if (it.isUp) {
                    name = it.name
                }
                name.contains(decodeString("")) ||
                    name.contains(decodeString("")) ||
                    name.contains(decodeString(""))
            }
        } catch (e: Exception) {
            Logger.forTag(tag).logException(e, decodeString(""))
        }
        // The two checks are ORed. If the capability check set true before interface enumeration
        // threw, the result is still true.
        isVpn = isVpn || isSupposedVpn
        return isVpn
    }

    @SuppressLint("MissingPermission")
    private fun checkSecureFlag(context: Context): Boolean {
        // The reporter is consulted only when at least one of the two permissions is held and
        // location is enabled.
        if ((
                !ShieldUtils.hasPermission(
                        context,
                        decodeString("")
                    ) &&
                    !ShieldUtils.hasPermission(
                        context,
                        decodeString("")
                    )
                ) ||
            !ShieldUtils.isLocationEnabled(context)
        ) {
            return fFlag
        } else {
            return policy.isLastLocationMock()
        }
    }

    private fun getEnabledAccessibilityServices(context: Context): List<String> {
        val list = ArrayList<String>()
        try {
            val manager = context.getSystemService(
                decodeString("")
            ) as AccessibilityManager
            // FEEDBACK_ALL_MASK selects services of every feedback type.
            val enabledServices = manager.getEnabledAccessibilityServiceList(
                AccessibilityServiceInfo.FEEDBACK_ALL_MASK
            )
            enabledServices.forEach {
                val serviceInfo = it.resolveInfo.serviceInfo
                // skip system apps
                if (serviceInfo.applicationInfo.flags and 1 == 0) {
                    list.add(
                        serviceInfo.packageName.replace(
                            decodeString(""),
                            decodeString("")
                        )
                    )
                }
            }
        } catch (ex: Exception) {
            Logger.defaultLogger().logException(ex)
        }
        return list
    }

    private fun getInstalledAccessibilityServices(context: Context): List<String> {
        val list = ArrayList<String>()
        try {
            val manager = context.getSystemService(
                decodeString("")
            ) as AccessibilityManager
            // This includes installed services that are currently disabled, with the same
            // non-system filter and the same name rewrite.
            val services = manager.installedAccessibilityServiceList
            services.forEach {
                val serviceInfo = it.resolveInfo.serviceInfo
                // skip system apps
                if (serviceInfo.applicationInfo.flags and 1 == 0) {
                    list.add(
                        serviceInfo.packageName.replace(
                            decodeString(""),
                            decodeString("")
                        )
                    )
                }
            }
        } catch (ex: Exception) {
            Logger.defaultLogger().logException(ex)
        }
        return list
    }

    /**
     * Builds the list of collection tasks.
     * Returns an empty list when native support is unavailable.
     */
    fun collectInfoTasks(): List<ConfigRequest> {
        // When native support is missing, no task is built and no probe runs.
        if (!NativeUtils.isAvailable()) return emptyList()
        return listOf(
            ConfigRequest(tag + "") { ConcurrentHashMap<String, Any?>().apply {
                    put(nativeUtils.getKeyValue(""), buildNetworkJson(context))
                }
            },
            ConfigRequest(tag + "") { ConcurrentHashMap<String, Any?>().apply {
                    put(
                        nativeUtils.getKeyValue(""),
                        TextUtils.join("", getEnabledAccessibilityServices(context))
                    )
                    put(
                        nativeUtils.getKeyValue(""),
                        TextUtils.join("", getInstalledAccessibilityServices(context))
                    )
                }
            },
            ConfigRequest(tag + "") { ConcurrentHashMap<String, Any?>().apply {
                    put(nativeUtils.getKeyValue(""), getRunningTaskList(context))
                }
            },
            ConfigRequest(tag + "") { ConcurrentHashMap<String, Any?>().apply {
                    // Package names and class names come back as two parallel joined strings,
                    // stored under separate keys.
                    val (datPac, datRec) = getDeviceAdminInfo(context)
                    put(nativeUtils.getKeyValue(""), datPac)
                    put(nativeUtils.getKeyValue(""), datRec)
                }
            },
            ConfigRequest(tag + "") { ConcurrentHashMap<String, Any?>().apply {
                    put(nativeUtils.getKeyValue(""), buildReceiverStateJson(context))
                }
            },
            ConfigRequest(tag + "") { ConcurrentHashMap<String, Any?>().apply {
                    put(nativeUtils.getKeyValue(""), getTimingInfo())
                    // The explicit this@DeviceInfoCollector2 is needed because inside apply the
                    // receiver is the map.
                    put(nativeUtils.getKeyValue(""), getDeveloperInfo(this@DeviceInfoCollector2, context))
                    put(
                        nativeUtils.getKeyValue(""),
                        isGlobalSettingEnabled(context).toString()
                    )
                    put(
                        nativeUtils.getKeyValue(""),
                        getFontScaleString(context)
                    )
                    // This key is always stored with a fixed empty value.
                    put(
                        nativeUtils.getKeyValue(""),
                        ""
                    )
                    put(
                        nativeUtils.getKeyValue(""),
                        Locale.getDefault().displayLanguage
                    )
                    put(nativeUtils.getKeyValue(""), collectFontFamilyNames())
                    put(nativeUtils.getKeyValue(""), Build.VERSION.RELEASE)
                    put(nativeUtils.getKeyValue(""), getDisplayDetails())
                    put(
                        nativeUtils.getKeyValue(""),
                        getSystemProperty(this@DeviceInfoCollector2) ?: ""
                    )
                    put(
                        nativeUtils.getKeyValue(""),
                        getTimezoneOffsetHours(this@DeviceInfoCollector2)
                    )
                    val ntpTimestamp = ShieldSignatureGenerator.getNTPTime()
                    // The network timestamp is stored only when the generator reports a real NTP
                    // reading. The device clock below is stored unconditionally, so consumers can
                    // compare the two when both exist.
                    if (ntpTimestamp.isNTP) {
                        put(
                            nativeUtils.getKeyValue(""),
                            ntpTimestamp.timestamp.toString()
                        )
                    }
                    put(
                        nativeUtils.getKeyValue(""),
                        System.currentTimeMillis().toString()
                    )
                }
            }
        )
    }
}
