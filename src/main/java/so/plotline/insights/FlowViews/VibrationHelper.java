/*
 * Plays a haptic waveform from settings supplied directly or taken from a flow step. Each
 * constructor keeps the vibrator and settings only when haptics are enabled, the API level is at
 * least 23 and the permission check passes. Otherwise both stay null, and vibrate and
 * cancelVibration do nothing.
 */
package so.plotline.insights.FlowViews;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.VibrationEffect;
import android.os.Vibrator;

import so.plotline.insights.Models.FlowStep;
import so.plotline.insights.Models.HapticSettings;

public class VibrationHelper {

    public HapticSettings vibrationConfig;
    public Vibrator vibrator;

    public VibrationHelper(Context context, FlowStep fs) {
        try {
            if (fs != null && fs.hapticSettings != null) {
                if (fs.hapticSettings.enabled && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && hasVibratePermission(context)) {
                   vibrator = context.getSystemService(Vibrator.class);
                   vibrationConfig = fs.hapticSettings;
                }
            }
        } catch (Exception ex) { ex.printStackTrace(); }
    }
    public VibrationHelper(Context context, HapticSettings config) {
        try {
            if (config != null) {
                if (config.enabled && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && hasVibratePermission(context)) {
                    vibrator = context.getSystemService(Vibrator.class);
                    vibrationConfig = config;
                }
            }
        } catch (Exception ex) { ex.printStackTrace(); }
    }

    public void cancelVibration() {
        try {
            if (vibrationConfig != null && vibrationConfig.enabled) {
                if (vibrator != null) {
                    vibrator.cancel();
                }
            }
        } catch (Exception ex) { ex.printStackTrace(); }
    }

    /**
     * Below API 29 this returns true without checking anything; from API 29 it asks
     * checkSelfPermission for VIBRATE.
     */
    public boolean hasVibratePermission(Context context) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
            return true;
        }

        if (context.checkSelfPermission(Manifest.permission.VIBRATE) == PackageManager.PERMISSION_GRANTED) {
            return true;
        }

        return false;
    }

    public void vibrate() {
        try {
            if (vibrationConfig != null && vibrationConfig.enabled) {
                // Plays only on API 29 and above, so on API 23 to 28 the helper can be configured
                // yet stay silent.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q && vibrator != null) {
                    // Repeat index 1 loops from the second timing entry until cancelled, and -1
                    // plays once. Pattern and amplitude arrays of different lengths make
                    // createWaveform throw, and the catch absorbs that.
                    VibrationEffect effect = VibrationEffect.createWaveform(vibrationConfig.pattern, vibrationConfig.amplitude, vibrationConfig.repeat ? 1 : -1);
                    if (effect != null) {
                        vibrator.vibrate(effect);
                    }
                }
            }
        } catch (Exception ex) { ex.printStackTrace(); }
    }
}
