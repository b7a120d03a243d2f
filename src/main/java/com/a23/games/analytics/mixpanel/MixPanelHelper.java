/*
 * Lazily builds and caches one Mixpanel client and routes logout, event and identity calls through
 * it. Every getInstance call re-reads the platform version details as JSON and sets the shared
 * isEnabled flag from the Mixpanel switch, so the flag follows the latest details. getMixpanelApi
 * returns null while the flag is off, and each caller then does nothing. The client is created
 * once, with the channel and environment properties and the configured token.
 */
package com.a23.games.analytics.mixpanel;

import com.example.games.GamesApplication;
import com.a23.games.common.AppDataContainer;
import com.a23.games.common.AppHelper;
import com.a23.games.upgrade.PlatformVersionDetailsModel;
import com.google.gson.Gson;
import com.mixpanel.android.mpmetrics.MixpanelAPI;

import java.util.HashMap;

import org.json.JSONObject;

public class MixPanelHelper {

    public String logTag = "MixPanelHelper";
    public AppDataContainer appManager = AppDataContainer.getInstance();
    public static MixPanelHelper instance;
    public MixpanelAPI mixpanelApi;
    /**
     * Static and shared; rewritten on each getInstance call and left unchanged only when the
     * details fail to parse.
     */
    public static boolean isEnabled = true;

    public static MixPanelHelper getInstance() {
        if (instance == null) {
            synchronized (MixPanelHelper.class) {
                // The second null check inside the lock keeps two racing threads from both
                // building an instance.
                instance = (instance == null) ? new MixPanelHelper() : instance;
            }
        }
        try {
            // Tracking is enabled only when the platform version details allow it
            String platformDetails = AppDataContainer.getInstance().getPlatformVersionDetails();
            Gson gson = new Gson();
            PlatformVersionDetailsModel details = gson.fromJson(platformDetails, PlatformVersionDetailsModel.class);
            // Details that parse to null disable tracking, the same as an explicit off switch.
            if (details != null && details.isMixPanelEnabled()) {
                isEnabled = true;
            } else {
                isEnabled = false;
            }
        } catch (Exception e) {
            // keep the previous setting when the details cannot be read
        }
        return instance;
    }

    public MixpanelAPI getMixpanelApi() {
        try {
            // Checked before the cache, so a client built earlier is withheld again as soon as the
            // flag turns off.
            if (!isEnabled) {
                return null;
            }
            if (mixpanelApi != null) {
                return mixpanelApi;
            }
            JSONObject properties = new JSONObject();
            properties.put("channel", appManager.getAppConfig().channel);
            properties.put("env", appManager.getAppConfig().environment);
            String token = appManager.getAppConfig().mixpanelToken;
            // Assigns and returns in one step so later calls reuse this client; if creation
            // throws, the field stays null and the next call tries again.
            return mixpanelApi = MixpanelAPI.getInstance(GamesApplication.appContext, token, properties, true);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    public void resetAtLogout() {
        try {
            MixpanelAPI mixpanelAPI = getMixpanelApi();
            AppHelper.getInstance().logDebug(logTag, "resetAtLogout() ,mixpanelAPI:" + mixpanelAPI);
            if (mixpanelAPI != null) {
                // The logout event is tracked before reset so it is still recorded under the
                // current identity.
                mixpanelAPI.track("logout");
                mixpanelAPI.reset();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void sendEvent(String eventName, HashMap<String, Object> map) {
        try {
            MixpanelAPI mixpanelAPI = getMixpanelApi();
            AppHelper.getInstance().logDebug(logTag, "sendEventToMixPanel()," + "eventName:" + eventName + " , " + "loginMap:" + map + " , " + "mixpanelAPI:" + mixpanelAPI);
            if (mixpanelAPI != null) {
                mixpanelAPI.track(eventName, new JSONObject(map));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Unlike the other calls, there is no try/catch here, so an exception from identify reaches
     * the caller.
     */
    public void setUserIdentity(String appsflyeruserId) {
        MixpanelAPI mixpanelAPI = getMixpanelApi();
        AppHelper.getInstance().logDebug(logTag, "setUserIdentity()," + "userName:" + appsflyeruserId + ", " + "mixpanelAPI:" + mixpanelAPI);
        if (mixpanelAPI != null)
            mixpanelAPI.identify(appsflyeruserId);
    }


}
