/*
 * Builds the text messages sent over the lobby socket. Each one is an event name and a "#",
 * followed by fields joined with "#" or "@" or by a JSON object. Fields come from the
 * AppDataContainer singleton (user details, app config, push token, shield data), from
 * SocketDataContainer's session id, from the device id and from the Shield session.
 * getLoginProtocol is the one builder that writes shared state: it stores its message in
 * AppDataContainer. Most builders catch exceptions and return null, so callers must check for
 * null. getConnectProtocol2, getLoginProtocol, getPushTokenProtocol2 and getReConnectProtocol2
 * have no catch and throw when config or user details are missing.
 */
package com.a23.games.socket;

import android.text.TextUtils;

import com.example.games.GamesApplication;
import com.a23.games.Utils.VersionUpdateHelper;
import com.a23.games.common.AppDataContainer;
import com.a23.games.common.AppHelper;
import com.a23.games.common.CommonMethods;
import com.a23.games.common.ReactSocketRequest;
import com.a23.games.preferences.PreferenceHelper;
import com.calveria.android.Shield;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class SocketApiEncoder {
    public String tag = "SocketAPIEncoder";

    public static SocketApiEncoder instance;

    /**
     * Creates the single shared encoder on first use; the second null check inside the lock stops
     * a thread that waited on the lock from replacing an instance another thread just made.
     */
    public static SocketApiEncoder getInstance() {
        if (instance == null) {
            synchronized (SocketApiEncoder.class) {
                instance = instance == null ? new SocketApiEncoder() : instance;
            }
        }

        return instance;
    }

    /**
     * Both singletons are captured once, when the encoder is built; several methods below call
     * AppDataContainer.getInstance() directly instead of using this field.
     */
    public final SocketDataContainer dataContainer = SocketDataContainer.getInstance();
    public final AppDataContainer session = AppDataContainer.getInstance();

    public String buildRequestKey(ReactSocketRequest eventRequest) {
        // Joins type and properties with "#", for example type "DB" and properties "{}" give
        // "DB#{}"; a null type throws from the StringBuilder constructor, while null properties
        // appear as "null".
        return new StringBuilder(eventRequest.getType()).append("#").append(eventRequest.getEventProperties()).toString();
    }

    public String getCarnivalHpProtocol() {
        StringBuilder carnivalHpMsg = new StringBuilder();
        carnivalHpMsg.append("carnivalHPData#");

        try {
            Map<String, String> carnivalHpData = new HashMap();

            // Without user details the map stays empty and the message becomes
            // "carnivalHPData#{}"; on any exception the prefix alone is returned, never null.
            if(session.getUserDetails() != null) {
                carnivalHpData.put("id", session.getUserDetails().getUserId());
                carnivalHpData.put("screen_name", session.getUserDetails().getScreenName());
            }

            carnivalHpMsg.append(new JSONObject(carnivalHpData));

            AppHelper.getInstance().logDebug("hello", "carnival..."+carnivalHpMsg.toString());

        } catch (Exception e) {
            AppHelper.getInstance().logException(null, e);
        }

        return carnivalHpMsg.toString();
    }

    public String getConnectProtocol2() {
        // Layout is "Connect#<channel>#<deviceId>"; the + "" turns a null value into the text
        // "null", and a null app config throws to the caller.
        StringBuilder connectMsgStringBuilder = new StringBuilder("Connect#");
        connectMsgStringBuilder.append(AppDataContainer.getInstance().getAppConfig().channel + "");
        connectMsgStringBuilder.append("#");
        connectMsgStringBuilder.append(CommonMethods.getDeviceId(GamesApplication.appContext) + "");
        AppHelper.getInstance().logDebug(tag, "getConnectProtocol():" + connectMsgStringBuilder.toString());
        return connectMsgStringBuilder.toString();
    }
    public String getGsvProtocol() {
        String tempString = null;
        try {
            StringBuilder gsvlStringBuilder = new StringBuilder("GSV#");
            // The user id is appended only when it is non-empty, and the channel only after it, so
            // with no user the result is just "GSV#"; user "u1" on channel "c" gives "GSV#u1#c".
            if (session.getUserDetails() != null && session.getUserDetails().getUserId() != null && !"".equalsIgnoreCase(session.getUserDetails().getUserId())) {
                gsvlStringBuilder.append(session.getUserDetails().getUserId() + "");
                if (session.getAppConfig() != null) {
                    gsvlStringBuilder.append("#");
                    gsvlStringBuilder.append(AppDataContainer.getInstance().getAppConfig().channel + "");
                }
            }
            tempString = gsvlStringBuilder.toString();
            AppHelper.getInstance().logDebug(tag, "getGSVData():" + tempString);
            return tempString;
        } catch (Exception ex) {
            AppHelper.getInstance().logException(null, ex);
        }
        // Reached only when building the message threw.
        return null;
    }

    public String getGamePassRummyViewedProtocol() {
        String gamePassRummyViewedString = null;
        try {
            // Null user details throw and are swallowed, returning null; a null user id instead
            // yields "gamePassRummyViewed#null".
            gamePassRummyViewedString = "gamePassRummyViewed#" + AppDataContainer.getInstance().getUserDetails().getUserId();
        } catch (Exception e) {
        }
        return gamePassRummyViewedString;
    }

    public String getHeartbeatProtocol() {
        try {
            StringBuilder hbStringBuilder = new StringBuilder("hb#");
            // Full layout is "hb#<userId>#<deviceId>#<channel>#<screenName>". The user id and
            // device id segments are dropped together when there is no user id, and the device id
            // alone is dropped without device info. So user "u1", device "d", channel "c" and
            // screen "s" give "hb#u1#d#c#s", while no user gives "hb#c#null".
            if (session.getUserDetails() != null && session.getUserDetails().getUserId() != null && !"".equalsIgnoreCase(session.getUserDetails().getUserId())) {
                hbStringBuilder.append(session.getUserDetails().getUserId() + "");
                if (session.getDeviceInfo() != null) {
                    hbStringBuilder.append("#");
                    hbStringBuilder.append(CommonMethods.getDeviceId(GamesApplication.appContext) + "");
                }
                hbStringBuilder.append("#");
            }
            hbStringBuilder.append(AppDataContainer.getInstance().getAppConfig().channel + "");
            hbStringBuilder.append("#");

            if (session.getUserDetails() != null && session.getUserDetails().getScreenName() != null && !"".equalsIgnoreCase(session.getUserDetails().getScreenName())) {
                hbStringBuilder.append(session.getUserDetails().getScreenName() + "");
            }else{
                // The literal "null" keeps the screen-name slot filled when no name is known.
                hbStringBuilder.append("null");
            }
            return hbStringBuilder.toString();
        } catch (Exception e) {
            AppHelper.getInstance().logException(null, e);
            return null;
        }
    }
    public String getHomePageRefreshProtocol() {
        try {
            StringBuilder homePageRefreshStringBuilder = new StringBuilder();
            homePageRefreshStringBuilder.append("homePageRefresh" + "#");
            JSONObject homePageRefreshObj = new JSONObject();
            homePageRefreshObj.put("channel", AppDataContainer.getInstance().getAppConfig().channel);
            homePageRefreshObj.put("sectionName", "All");
            return homePageRefreshStringBuilder.toString();
        } catch (Exception e) {
            AppHelper.getInstance().logException(null, e);
            return null;
        }
    }


    public String getLoginProtocol() {
        StringBuilder loginStringBuilder = new StringBuilder("Login#");
        Map<String, String> loginData = new HashMap();
        // No try here: null app config or user details throw to the caller.
        loginData.put("version", session.getAppConfig().version);
        // Any login type containing "signup", such as "google_signup", is sent as plain "signup";
        // other values pass through unchanged, null included.
        if (AppDataContainer.getInstance().getLoginType() != null && AppDataContainer.getInstance().getLoginType().contains("signup")) {
            loginData.put("login_type", "signup");
        } else {
            loginData.put("login_type", session.getLoginType());
        }
        // The push token key is left out entirely when the token is null or empty.
        if (!TextUtils.isEmpty(AppDataContainer.getInstance().getPushToken())) {
            loginData.put("pntoken", AppDataContainer.getInstance().getPushToken());
        }
        loginData.put("session_id", dataContainer.getSessionId());
        loginData.put("user_id", session.getUserDetails().getUserId());
        loginData.put("device_id", CommonMethods.getDeviceId(GamesApplication.appContext));
        loginData.put("channel", session.getAppConfig().channel);
        loginData.put("screen_name", session.getUserDetails().getScreenName());
        loginData.put("time_stamp", VersionUpdateHelper.getInstance().getCurrentDateTime());

        loginStringBuilder.append(new JSONObject(loginData));
        AppHelper.getInstance().logDebug(tag, "getLoginAPIProtocol()");
        // The finished message is stored in AppDataContainer before returning, so the container
        // always holds the last login message built.
        AppDataContainer.getInstance().setLoginRequest(loginStringBuilder.toString());
        return loginStringBuilder.toString();
    }

    public String getClaimGvProtocol() {
        String tempString = null;
        try {
            StringBuilder claimGvStringBuilder = new StringBuilder("claimGV#");
            // The user id is appended without a check; null user details throw, the exception is
            // logged and null is returned.
            claimGvStringBuilder.append(session.getUserDetails().getUserId() + "");

            if (session.getAppConfig() != null) {
                claimGvStringBuilder.append("#");
                claimGvStringBuilder.append(AppDataContainer.getInstance().getAppConfig().channel + "");
            }
            tempString = claimGvStringBuilder.toString();
            AppHelper.getInstance().logDebug(tag, "getLoginGVProtocol():" + tempString);
            return tempString;
        } catch (Exception ex) {
            AppHelper.getInstance().logException(null, ex);
        }

        return null;
    }


    public String getLogoutProtocol() {
        // Logout carries no fields, only "Logout#".
        StringBuilder logoutStringBuilder = new StringBuilder("Logout#");
        AppHelper.getInstance().logDebug(tag, "getLogoutAPIProtocol():" + logoutStringBuilder.toString());
        return logoutStringBuilder.toString();
    }

    /**
     * Layout is "Private_DNS_DATA#<channel>@<tableName>@<key>"; channel "c", table "t" and key "k"
     * give "Private_DNS_DATA#c@t@k", and null arguments appear as "null".
     */
    public String getDnsProtocol(String key, String tableName) {
        String dnsMsgStrinBuilder = null;
        try {
            StringBuilder getDnsStringBuilder = new StringBuilder("Private_DNS_DATA#");
            getDnsStringBuilder.append("" + AppDataContainer.getInstance().getAppConfig().channel + "");
            getDnsStringBuilder.append("@");
            getDnsStringBuilder.append(tableName + "");
            getDnsStringBuilder.append("@");
            getDnsStringBuilder.append(key + "");
            dnsMsgStrinBuilder = getDnsStringBuilder.toString();
            AppHelper.getInstance().logDebug("hello", "dnsMsg" + dnsMsgStrinBuilder);
            return dnsMsgStrinBuilder;
        } catch (Exception ex) {
            AppHelper.getInstance().logException(null, ex);
        }
        return null;
    }


    public String getPushTokenProtocol2() {
        StringBuilder tokenBuilder = new StringBuilder("PushTokenUpdate#");
        Map<String, String> tokenData = new HashMap();
        // A token that is empty or the literal text "null" in any case is omitted, so a stale
        // placeholder is never sent as a real token.
        if (!TextUtils.isEmpty(AppDataContainer.getInstance().getPushToken()) && !"null".equalsIgnoreCase(AppDataContainer.getInstance().getPushToken())) {
            tokenData.put("pntoken", AppDataContainer.getInstance().getPushToken());
        }
        if (session.getUserDetails() != null) {
            if (!TextUtils.isEmpty(session.getUserDetails().getUserId())) {
                tokenData.put("user_id", session.getUserDetails().getUserId());
            }
            if (!TextUtils.isEmpty(session.getUserDetails().getScreenName())) {
                tokenData.put("screen_name", session.getUserDetails().getScreenName());
            }

        }

        // No try around these lines: a null app config throws to the caller instead of returning
        // null.
        tokenData.put("device_id", CommonMethods.getDeviceId(GamesApplication.appContext));
        tokenData.put("channel", AppDataContainer.getInstance().getAppConfig().channel);
        tokenData.put("version", AppDataContainer.getInstance().getAppConfig().version);

        tokenBuilder.append(new JSONObject(tokenData));
        AppHelper.getInstance().logDebug(tag, "getPushTokenProtocol():" + tokenBuilder);
        return tokenBuilder.toString();
    }

    /**
     * Layout is "RConnect#<userId>#<deviceId>#<channel>#<sessionId>"; the session id is "null"
     * until SocketDataContainer.setSessionId has been called, and missing user details or config
     * throw.
     */
    public String getReConnectProtocol2() {

        StringBuilder reConnectStringBuilder = new StringBuilder("RConnect#");
        reConnectStringBuilder.append(session.getUserDetails().getUserId() + "");
        reConnectStringBuilder.append("#");
        reConnectStringBuilder.append(CommonMethods.getDeviceId(GamesApplication.appContext) + "");
        reConnectStringBuilder.append("#");
        reConnectStringBuilder.append(session.getAppConfig().channel + "");
        reConnectStringBuilder.append("#");
        reConnectStringBuilder.append(dataContainer.getSessionId() + "");
        AppHelper.getInstance().logDebug(tag, "getReConnectProtocol()");
        return reConnectStringBuilder.toString();
    }

    public String getShieldDetailsProtocol() {
        try {

            StringBuilder shieldDetailsMsg = new StringBuilder();
            shieldDetailsMsg.append("shieldDetails#");
            String screenName = (AppDataContainer.getInstance().getUserDetails() != null) ? AppDataContainer.getInstance().getUserDetails().getScreenName() : null;
            // A screen name that is null, empty or the text "null" is replaced by the one stored
            // in PreferenceHelper.
            shieldDetailsMsg.append((screenName == null || "null".equalsIgnoreCase(screenName) || "".equalsIgnoreCase(screenName) ? PreferenceHelper.getInstance().getScreenName() + "" : screenName + ""));
            shieldDetailsMsg.append("@");
            shieldDetailsMsg.append(AppDataContainer.getInstance().getAppConfig().channel + "");
            shieldDetailsMsg.append("@");
            shieldDetailsMsg.append(CommonMethods.getDeviceId(GamesApplication.appContext) + "");
            shieldDetailsMsg.append("@");
            shieldDetailsMsg.append(AppDataContainer.getInstance().getShieldId() + "");
            // The fifth field is "signup" when the auth flow is signup in any case, and otherwise
            // the login mode. The full layout is
            // "shieldDetails#<screen>@<channel>@<device>@<shieldId>@<flow or mode>@<version>".
            if ("signup".equalsIgnoreCase(AppDataContainer.getInstance().getAuthFlow())) {
                shieldDetailsMsg.append("@");
                shieldDetailsMsg.append(AppDataContainer.getInstance().getAuthFlow() + "");
            } else {
                shieldDetailsMsg.append("@");
                shieldDetailsMsg.append(AppDataContainer.getInstance().getLoginMode() + "");
            }
            shieldDetailsMsg.append("@");
            shieldDetailsMsg.append(AppDataContainer.getInstance().getAppConfig().version + "");
            AppHelper.getInstance().logDebug(tag, "shieldDetails():" + shieldDetailsMsg.toString());
            return shieldDetailsMsg.toString();
        } catch (Exception ex) {
            AppHelper.getInstance().logException(null, ex);
        }
        return null;
    }

    public String getShieldIdAvailableProtocol() {
        try {
            StringBuilder shieldDetailMsg = new StringBuilder();
            shieldDetailMsg.append("isShieldIDAvailable#");
            // Always returns the fixed text "isShieldIDAvailable#", with no fields.
            return shieldDetailMsg.toString();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    public String getReleaseUniqueKeyProtocol(String keyValue) {
        try {

            // Layout is "Release_Unique_key#<channel>@<keyValue>"; a null key appears as "null".
            String channel = AppDataContainer.getInstance().getAppConfig().channel + "";

            StringBuilder keyStringBuilder = new StringBuilder("Release_Unique_key#");
            keyStringBuilder.append(channel);
            keyStringBuilder.append("@");
            keyStringBuilder.append(keyValue + "");
            return keyStringBuilder.toString();
        } catch (Exception ex) {
            AppHelper.getInstance().logException(null, ex);
        }
        return null;
    }

    public String getUserOnHomePageProtocol(boolean value) {
        try {
            StringBuilder userOnHomePageStringBuilder = new StringBuilder("isUserOnHomePage#");
            JSONObject userOnHomePageObj = new JSONObject();
            if (AppDataContainer.getInstance().getUserDetails() != null) {
                userOnHomePageObj.put("userId", AppDataContainer.getInstance().getUserDetails().getUserId());
            }
            // The flag is sent inverted, so passing true produces "value":false, for example
            // {"userId":"u1","value":false}.
            userOnHomePageObj.put("value", !value);
            userOnHomePageStringBuilder.append(userOnHomePageObj.toString());
            AppHelper.getInstance().logMessage("alex checkfor homepage event:::" + userOnHomePageStringBuilder.toString());
            return userOnHomePageStringBuilder.toString();
        } catch (Exception e) {
            AppHelper.getInstance().logException(null, e);
            return null;
        }
    }

    public String getHomePageEventProtocol(String eventName, boolean navigateHomePage, String screen) {
        try {
            StringBuilder homePageEventStringBuilder = new StringBuilder();
            homePageEventStringBuilder.append("DB#");
            JSONObject dashBoardEventObj = new JSONObject();
            dashBoardEventObj.put("channel", AppDataContainer.getInstance().getAppConfig().channel);
            // Only the four named screens set webPageType, and navigateHomePage matters only for
            // "rummyLobby", where true gives "welcomePage" and false gives "homePage". Any other
            // screen omits the key.
            if ("rummyLobby".equalsIgnoreCase(screen)) {
                if (navigateHomePage) {
                    dashBoardEventObj.put("webPageType", "welcomePage");
                } else {
                    dashBoardEventObj.put("webPageType", "homePage");
                }
            } else if ("onLogin".equalsIgnoreCase(screen)) {
                dashBoardEventObj.put("webPageType", "loginMission");
            } else if ("onLobby".equalsIgnoreCase(screen)) {
                dashBoardEventObj.put("webPageType", "lobbyMission");
            } else if ("carnivalLandingPage".equalsIgnoreCase(screen)) {
                dashBoardEventObj.put("webPageType", "carnivalPage");
            }
            if (AppDataContainer.getInstance().getUserDetails() != null) {
                dashBoardEventObj.put("screenName", AppDataContainer.getInstance().getUserDetails().getScreenName());
            }
            // The caller's event name travels in the "status" field.
            dashBoardEventObj.put("status", eventName);
            dashBoardEventObj.put("version", AppDataContainer.getInstance().getAppConfig().version);
            dashBoardEventObj.put("timeStamp", VersionUpdateHelper.getInstance().getCurrentDateTime());
            homePageEventStringBuilder.append(dashBoardEventObj.toString());
            AppHelper.getInstance().logMessage("alex checkfor homepageevents to socket:::" + homePageEventStringBuilder.toString());
            return homePageEventStringBuilder.toString();
        } catch (Exception e) {
            AppHelper.getInstance().logException(null, e);
            return null;
        }
    }

    public String buildEventPropertiesProtocol(String eventProperties, HashMap<String, Object> eventPropertiesMap) {
        try {
            AppHelper.getInstance().logMessage("homepagerefresh alex checkfor eventProperties in sendHomePageRefreshEventToSocket::" + eventPropertiesMap);
            StringBuilder eventPropertiesStringBuilder = new StringBuilder(eventProperties);
            eventPropertiesStringBuilder.append("#");
            JSONObject userStatusObj = new JSONObject();
            // A null or empty map leaves only "<eventProperties>#" with no JSON after it;
            // otherwise entries are copied one at a time into the object.
            if (eventPropertiesMap != null && eventPropertiesMap.size() > 0) {
                for (String key : eventPropertiesMap.keySet()) {
                    userStatusObj.put(key, eventPropertiesMap.get(key));
                }
                eventPropertiesStringBuilder.append(userStatusObj.toString());
            }
            return eventPropertiesStringBuilder.toString();
        } catch (Exception e) {
            AppHelper.getInstance().logException(null, e);
        }
        return null;
    }

    public String getPlotlineDetailsProtocol(String plotLineId) {
        try {
            // A null id yields "plotlineDetails#null".
            return "plotlineDetails#" + plotLineId;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    public String getShieldCustomisedPullProtocol() {
        try {
            long timestamp = CommonMethods.getEpochTimestamp();
            // getEpochTimestamp signals failure with -1, and the fallback is the device clock in
            // whole seconds; for example, 12,345 ms becomes 12.
            long epochTimestamp = timestamp != -1L ? timestamp : System.currentTimeMillis() / 1000L;
            StringBuilder shieldDetailsMsg = new StringBuilder();
            shieldDetailsMsg.append("shieldCustomisedpullAtStart#");
            String screenName = (AppDataContainer.getInstance().getUserDetails() != null) ? AppDataContainer.getInstance().getUserDetails().getScreenName() : null;
            shieldDetailsMsg.append((screenName == null || "null".equalsIgnoreCase(screenName) || "".equalsIgnoreCase(screenName) ? PreferenceHelper.getInstance().getScreenName() + "" : screenName + ""));
            shieldDetailsMsg.append("@");
            shieldDetailsMsg.append(AppDataContainer.getInstance().getAppConfig().channel + "");
            shieldDetailsMsg.append("@");
            shieldDetailsMsg.append(CommonMethods.getDeviceId(GamesApplication.appContext) + "");
            shieldDetailsMsg.append("@");
            shieldDetailsMsg.append(epochTimestamp + "");
            shieldDetailsMsg.append("@");
            // Ends with the Shield SDK's session id, where getShieldInitProtocol ends with the app
            // version instead.
            shieldDetailsMsg.append(Shield.getInstance().getSessionId() + "");
            return shieldDetailsMsg.toString();
        } catch (Exception ex) {
            AppHelper.getInstance().logException(null, ex);
        }
        return null;
    }

    /**
     * Layout is "shieldInit#<screen>@<channel>@<device>@<epochSeconds>@<appVersion>", with the
     * same screen-name fallback and timestamp rule as getShieldCustomisedPullProtocol.
     */
    public String getShieldInitProtocol() {
        try {
            long timestamp = CommonMethods.getEpochTimestamp();
            long epochTimestamp = timestamp != -1L ? timestamp : System.currentTimeMillis() / 1000L;
            StringBuilder shieldDetailsMsg = new StringBuilder();
            shieldDetailsMsg.append("shieldInit#");
            String screenName = (AppDataContainer.getInstance().getUserDetails() != null) ? AppDataContainer.getInstance().getUserDetails().getScreenName() : null;
            shieldDetailsMsg.append((screenName == null || "null".equalsIgnoreCase(screenName) || "".equalsIgnoreCase(screenName) ? PreferenceHelper.getInstance().getScreenName() + "" : screenName + ""));
            shieldDetailsMsg.append("@");
            shieldDetailsMsg.append(AppDataContainer.getInstance().getAppConfig().channel + "");
            shieldDetailsMsg.append("@");
            shieldDetailsMsg.append(CommonMethods.getDeviceId(GamesApplication.appContext) + "");
            shieldDetailsMsg.append("@");
            shieldDetailsMsg.append(epochTimestamp + "");
            shieldDetailsMsg.append("@");
            shieldDetailsMsg.append(VersionUpdateHelper.getInstance().getAppVersion() + "");
            return shieldDetailsMsg.toString();
        } catch (Exception ex) {
            AppHelper.getInstance().logException(null, ex);
        }
        return null;
    }
}
