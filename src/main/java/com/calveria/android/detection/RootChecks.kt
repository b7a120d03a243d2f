/*
 * Sets root-indicator flags on a RootDetector. When the native library is loaded, each flag is
 * copied from a native check; otherwise a message is logged. The Kotlin package checks then always
 * run, and the package-manager result decides whether the Xposed flag is recomputed in Kotlin.
 */
package com.calveria.android.detection

import com.calveria.android.internal.NativeUtils
import com.calveria.android.logging.Logger

private val keys = longArrayOf(
    1495506263L,
    1110555816L,
    1634614135L,
    1439675970L,
)

internal fun RootDetector.runChecks() {
    native // result is not used

    if (NativeUtils.isLibraryLoaded()) {
        try {
            isDetectedDevKeys = native.isDetectedDevKeys()
            isDetectedTestKeys = native.isDetectedTestKeys()
            isNotFoundReleaseKeys = native.isNotFoundReleaseKeys()

            isFoundDangerousProps = native.isFoundDangerousProps()
            isPermissiveSelinux = native.isPermissiveSelinux()
            isSuExists = native.isSuExists()
            isAccessedSuperuserApk = native.isAccessedSuperuserApk()
            isFoundSuBinary = native.isFoundSuBinary()
            isFoundBusyboxBinary = native.isFoundBusyboxBinary()
            isFoundResetprop = native.isFoundResetprop()
            isFoundWrongPathPermission = native.isFoundWrongPathPermission()
            isFoundZygote = native.isFoundZygote()

            // The Xposed probe has its own try, so an exception there leaves the earlier flags as
            // assigned, is not logged, and keeps the previous Xposed value.
            try {
                isFoundXposed = native.isFoundXposed()
            } catch (e: Exception) {}
        } catch (e: Exception) {
            Logger.getInstance().logException(e)
        }
    } else {
        Logger.getInstance().log(decodeString(""))
    }

    try {
        isNotByPkg = checkNotByPackage()
        isNotByPm = checkNotByPackageManager()
        // Xposed detection is rerun only when the package-manager check returns false, and it then
        // overwrites any native result.
        if (!isNotByPm) {
            isFoundXposed = detectXposed()
        }
    } catch (e: Exception) {}
}

// Each character is XOR-ed with a fixed key derived from the constants above.
private fun decodeString(s: String): String {
    // The start index, per-character key and step are each derived from keys, and the same key is
    // XOR-ed into every visited character.
    return buildString {
        var i = (keys[1] xor 0x4231bca8L).toInt()
        while (i < s.length) {
            val key = (keys[2] xor 0x616e87d5L).toInt()
            append((key xor s[i].code).toChar())
            i += (keys[3] xor 0x55cfb643L).toInt()
        }
    }
}
