package com.calveria.android.detection

import android.os.Build
import com.calveria.android.internal.NativeUtils
import java.io.File

/**
 * Root and hooking checks of the device; [runChecks] fills the flags, [collectValue] reports
 * them as a comma-separated list of the names that were found.
 */
internal class RootDetector(val native: NativeUtils) {

    var isDetectedDevKeys = false
    var isDetectedTestKeys = false
    var isNotFoundReleaseKeys = false
    var isFoundDangerousProps = false
    var isPermissiveSelinux = false
    var isSuExists = false
    var isAccessedSuperuserApk = false
    var isFoundSuBinary = false
    var isFoundBusyboxBinary = false
    var isFoundResetprop = false
    var isFoundWrongPathPermission = false
    var isFoundZygote = false
    var isFoundXposed = false
    var isNotByPkg = false
    var isNotByPm = false

    /** Monitoring runs only where the native checks are there to run. */
    fun isMonitoringEnabled(): Boolean = NativeUtils.isLibraryLoaded()

    fun collectValue(): String {
        runChecks()
        val found = linkedMapOf(
            "devKeys" to isDetectedDevKeys,
            "testKeys" to isDetectedTestKeys,
            "noReleaseKeys" to isNotFoundReleaseKeys,
            "dangerousProps" to isFoundDangerousProps,
            "permissiveSelinux" to isPermissiveSelinux,
            "su" to isSuExists,
            "superuserApk" to isAccessedSuperuserApk,
            "suBinary" to isFoundSuBinary,
            "busybox" to isFoundBusyboxBinary,
            "resetprop" to isFoundResetprop,
            "wrongPathPermission" to isFoundWrongPathPermission,
            "zygote" to isFoundZygote,
            "xposed" to isFoundXposed,
            "rootPackage" to isNotByPkg,
            "rootPackageManager" to isNotByPm
        )
        return found.filterValues { it }.keys.joinToString(",")
    }

    /** True when a root manager's files are on the device. */
    fun checkNotByPackage(): Boolean =
        ROOT_PACKAGES.any { File("/data/data/$it").exists() }

    /** True when the package manager knows a root manager. */
    fun checkNotByPackageManager(): Boolean =
        Build.TAGS?.contains("test-keys") == true || File("/system/app/Superuser.apk").exists()

    /** True when the Xposed bridge can be loaded. */
    fun detectXposed(): Boolean = try {
        Class.forName("de.robv.android.xposed.XposedBridge")
        true
    } catch (e: Throwable) {
        false
    }

    private companion object {
        val ROOT_PACKAGES = listOf(
            "com.topjohnwu.magisk", "eu.chainfire.supersu", "com.noshufou.android.su",
            "com.koushikdutta.superuser", "com.thirdparty.superuser", "com.yellowes.su"
        )
    }
}
