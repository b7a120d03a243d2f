/*
 * Runs the root and hook checks in Java. isLibraryLoaded is fixed at false, so
 * RootDetector.isMonitoringEnabled reports false, while isAvailable and isCollectionEnabled are
 * fixed at true. Each check reads build tags, system properties, files or the process memory map,
 * and any read failure counts as not found.
 */
package com.calveria.android.internal;

import android.os.Build;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;

/**
 * Access to the SDK's device checks. No native library ships with this build, so
 * isLibraryLoaded() is false and the checks below run in Java; key names are used as given.
 */
public final class NativeUtils {

    /**
     * Fixed locations checked in addition to the su search over the PATH directories in
     * isSuExists.
     */
    private static final String[] SU_PATHS = {"/system/bin/su", "/system/xbin/su", "/sbin/su", "/su/bin/su",
            "/data/local/su", "/data/local/bin/su", "/data/local/xbin/su", "/system/sd/xbin/su"};

    public static boolean isLibraryLoaded() {
        return false;
    }

    public static boolean isAvailable() {
        return true;
    }

    public static boolean isCollectionEnabled() {
        return true;
    }

    /** The name under which a collected value is reported. */
    public String getKeyValue(String key) {
        // Returns the key unchanged; BaseLoader uses the result as the reported key name.
        return key;
    }

    /** True when a Frida agent is mapped into this process. */
    public boolean listenForFrida() {
        return mapsContain("frida");
    }

    public boolean isDetectedDevKeys() {
        return Build.TAGS != null && Build.TAGS.contains("dev-keys");
    }

    public boolean isDetectedTestKeys() {
        return Build.TAGS != null && Build.TAGS.contains("test-keys");
    }

    public boolean isNotFoundReleaseKeys() {
        // Also true when Build.TAGS is null.
        return Build.TAGS == null || !Build.TAGS.contains("release-keys");
    }

    public boolean isFoundDangerousProps() {
        // SystemProperties is reached by reflection; if the lookup fails, both comparisons see
        // null and give false.
        return "1".equals(systemProperty("ro.debuggable")) || "0".equals(systemProperty("ro.secure"));
    }

    public boolean isPermissiveSelinux() {
        // Only a first line of exactly "0", after trimming, counts; an unreadable file gives null
        // and so false.
        return "0".equals(readFirstLine("/sys/fs/selinux/enforce"));
    }

    public boolean isSuExists() {
        // Checks su in each PATH directory: PATH "/sbin:/system/bin" checks /sbin/su and
        // /system/bin/su. A missing PATH checks nothing.
        for (String path : System.getenv("PATH") == null ? new String[0] : System.getenv("PATH").split(":")) {
            if (new File(path, "su").exists()) return true;
        }
        return false;
    }

    public boolean isAccessedSuperuserApk() {
        return new File("/system/app/Superuser.apk").exists();
    }

    public boolean isFoundSuBinary() {
        for (String path : SU_PATHS) {
            if (new File(path).exists()) return true;
        }
        return false;
    }

    public boolean isFoundBusyboxBinary() {
        return new File("/system/xbin/busybox").exists() || new File("/system/bin/busybox").exists();
    }

    public boolean isFoundResetprop() {
        return new File("/data/adb/magisk/resetprop").exists() || new File("/sbin/resetprop").exists();
    }

    public boolean isFoundWrongPathPermission() {
        String[] paths = {"/system", "/system/bin", "/system/sbin", "/system/xbin", "/vendor/bin", "/sbin", "/etc"};
        for (String path : paths) {
            // canWrite reflects this process's own access to the directory.
            if (new File(path).canWrite()) return true;
        }
        return false;
    }

    public boolean isFoundZygote() {
        return mapsContain("zygisk");
    }

    public boolean isFoundXposed() {
        return mapsContain("XposedBridge");
    }

    /**
     * Substring search over each line of this process's memory map; an unreadable map gives false.
     */
    private static boolean mapsContain(String needle) {
        try (BufferedReader reader = new BufferedReader(new FileReader("/proc/self/maps"))) {
            String line;
            while ((line = reader.readLine()) != null) {
                if (line.contains(needle)) return true;
            }
        } catch (Exception ignored) {
        }
        return false;
    }

    private static String readFirstLine(String path) {
        try (BufferedReader reader = new BufferedReader(new FileReader(path))) {
            String line = reader.readLine();
            // Null for an empty file as well as for a read failure.
            return line == null ? null : line.trim();
        } catch (Exception e) {
            return null;
        }
    }

    private static String systemProperty(String name) {
        try {
            Class<?> properties = Class.forName("android.os.SystemProperties");
            return (String) properties.getMethod("get", String.class).invoke(null, name);
        } catch (Exception e) {
            return null;
        }
    }
}
