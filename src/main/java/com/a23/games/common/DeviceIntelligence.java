/*
 * Gson target for a device risk report. It holds boolean flags for detected conditions such as
 * emulation, hooking, tampering, clone apps, GPS or VPN spoofers and screen sharing, plus an
 * integer score and a shield id. Missing keys leave the flags false, the score 0 and the id null.
 */
package com.a23.games.common;

import com.google.gson.annotations.SerializedName;

public class DeviceIntelligence {
    @SerializedName("is_jailbroken")
    public boolean isJailbroken;
    @SerializedName("is_emulated")
    public boolean isEmulated;
    @SerializedName("hooking")
    public boolean hooking;
    @SerializedName("is_device_masked")
    public boolean isDeviceMasked;
    @SerializedName("debugging")
    public boolean debugging;
    @SerializedName("suspicious_factory_reset")
    public boolean suspiciousFactoryReset;
    @SerializedName("virtual_os")
    public boolean virtualOs;
    @SerializedName("app_tampering")
    public boolean appTampering;
    @SerializedName("running_clone_apps")
    public boolean runningCloneApps;
    @SerializedName("running_gps_spoofers")
    public boolean runningGpsSpoofers;
    @SerializedName("running_screen_sharing")
    public boolean runningScreenSharing;
    @SerializedName("auto_clicker_enabled")
    public boolean autoClickerEnabled;
    @SerializedName("running_vpn_spoofers")
    public boolean runningVpnSpoofers;
    @SerializedName("device_score")
    public int deviceScore;
    @SerializedName("shield_id")
    public String shieldId;

    /**
     * The only accessor here; every other field is public and read directly.
     */
    public String getShieldId() {
        return this.shieldId;
    }
}
