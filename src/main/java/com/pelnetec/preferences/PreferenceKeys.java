/*
 * Names used by AnimUtils: the keys passed to the download tasks, the cached file names read back,
 * and the SharedPreferences keys for the last-modified timestamps.
 */
package com.pelnetec.preferences;

public class PreferenceKeys {
    public static final String key_SplashAnimation = "SplashAnimation";
    public static final String key_SplashAnimationFile = "splash_anim";
    public static final String key_ResultAnimation = "ResultAnimation";
    public static final String key_ResultAnimationFile = "result_anim";


    /**
     * The timestamp keys are read with a default of -1 when absent.
     */
    public static final String key_SplashModified = "SplashModified2";
    public static final String key_ResultModified = "ResultModified";
}
