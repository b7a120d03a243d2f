/*
 * Builds the text messages the lobby sends and the URLs it opens. Most methods write a command
 * name, a "#", then a body whose fields are split by ":", ",", "@" or "-". Values are read at call
 * time from shared singletons: ConfigRummy's model (auth token, app type, GPS flag, location),
 * AppDataPref (session ids, ucid), DeviceInfo, and the container's player and app data. Two
 * helpers sit under the others: buildJsonMessage writes a serialized model after the "#" for the
 * DB and GPS messages, and encodeBase64 encodes the values placed in URLs. Values are appended as
 * they are, with no escaping of separators.
 */
package com.pelnetec.encoders;

import android.util.Base64;

import com.lordetia.client.context.ApplicationContext;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.pelnetec.ClientApplication;
import com.pelnetec.common.ApplicationContainer;
import com.pelnetec.db.PlayerRepository;
import com.pelnetec.lobby.model.DBEventModel;
import com.pelnetec.lobby.model.GpsUpdateModel;
import com.pelnetec.lobby.uiutils.DisplayUtils;
import com.pelnetec.lobby.utils.DeviceInfo;
import com.pelnetec.logging.RummyLogger;
import com.pelnetec.preferences.AppDataPref;
import com.pelnetec.startup.ConfigRummy;

/**
 * Keeps no per-message state beyond the container and TAG, so each build call depends only on its
 * arguments and the shared singletons at that moment.
 */
public class LobbyEncoder implements LobbyEncoderInt {

   /**
    * Looked up once when the encoder is created and cast to ApplicationContainer; player, app
    * data, ping date and callbacks values are then read through it on every call. If the context
    * holds a container of another type, construction fails with ClassCastException.
    */
   protected ApplicationContainer container = (ApplicationContainer) ApplicationContext
                                                                      .getInstance()
                                                                      .getAbstractContainer();
   /**
    * Runtime simple class name, so a subclass logs under its own name; used as the tag for debug
    * logs.
    */
   String TAG = getClass().getSimpleName();

    /**
     * Generic helper that writes msgType and "#", then the model as JSON. Gson is built with
     * serializeNulls, so null fields appear in the JSON as null instead of being dropped. A null
     * model yields only the prefix, e.g. "DB#". If serialization throws, the exception is logged
     * and the prefix alone is returned.
     */
    public final <T> String buildJsonMessage(String msgType, T t) {
        StringBuilder builder = new StringBuilder(msgType);
        builder.append("#");
        try {
            if (t != null) {
                Gson gson = new GsonBuilder().serializeNulls().create();
                builder.append(gson.toJson(t));
            }
        }catch (Exception ex)    {
            RummyLogger.logException(ex);
        }
        return builder.toString();
    }

    /**
     * Encodes the UTF-8 bytes with Android's Base64.DEFAULT flags, which wrap long output and end
     * it with a newline, so callers strip whitespace before placing it in a URL. On any exception,
     * including a null input, an error is shown through DisplayUtils and the empty string is
     * returned.
     */
    public String encodeBase64(String input)
    {
        String base64 = "";
        try {
            base64 = Base64.encodeToString(input.getBytes("UTF-8"), Base64.DEFAULT);
        }
        catch (Exception e)
        {
            DisplayUtils.getInstance().showError(ClientApplication.getAppContext(), e);
        }
        return base64;
    }

    /**
     * Builds the web-view URL that carries the Base64-encoded auth token as the Authorization
     * query value. from is used only in a case-insensitive comparison with "TourneyLeaderBoard"; a
     * match appends "&view=LEADERBOARD". A null from throws NullPointerException at that
     * comparison.
     */
    public String buildWebViewUrl(String from) {
        String jwtToken = ConfigRummy.getInstance().getRummyModel().getAuthToken();
        DisplayUtils.getInstance().logDebug(TAG, "From : " + from);

        // Removes every whitespace character, including the line breaks Base64.DEFAULT inserts, so
        // the token stays a single query value.
        String encoded = encodeBase64(jwtToken).replaceAll("\\s", "");

       String localUrl = "https://web.example/";
        String formedUrl = localUrl + "/platform_webview.jsp?Authorization=" + encoded;
        if(from.equalsIgnoreCase("TourneyLeaderBoard"))
        {
            formedUrl+="&view=LEADERBOARD";
        }

        return formedUrl;
    }

    /**
     * Sends "sid" from the last known session id and "osid" from the last known old session id,
     * though the local names are the other way round. Both ids go out only when newSid is set. When the two are equal, "sid"
     * alone is sent.
     */
    public String buildAppSwitchMessage() {
        StringBuilder builder = new StringBuilder();
        builder.append("AppSwitch");
        builder.append("#");
        String oldSid = AppDataPref.getInstance().getLastKnownSessionID();
        String newSid = AppDataPref.getInstance().getLastKnownOldSessionID();
        // When the old session id is null, no session field is written at all, even if a session id
        // exists.
        if(null != newSid) {
            if (null != oldSid) {
                builder.append("sid").append(":").append(oldSid).append(",");
                if (!oldSid.equals(newSid)) {
                    builder.append("osid").append(":").append(newSid).append(",");
                }
            } else {
                builder.append("sid").append(":").append(newSid).append(",");
            }
        }
        // After the session ids the fields follow in a fixed order, each ending with a comma
        // except the last. Null values are written as the text null. With session "A" and old
        // session "B" the result is
        // "AppSwitch#sid:A,osid:B,profileImgUrl:…,gpsBlockedFlag:N,jwttoken:…,AppSignature:…".
        builder.append("profileImgUrl").append(":").append(ConfigRummy.getInstance().getRummyModel().getProfileImageURL()).append(",");
        builder.append("gpsBlockedFlag")
                .append(":")
                .append(ConfigRummy.getInstance().getRummyModel().isGPSBlocked()?"Y":"N")
                .append(",");
        builder.append("jwttoken")
                .append(":")
                .append(ConfigRummy.getInstance().getRummyModel().getAuthToken())
                .append(",");
        builder.append("AppSignature").append(":").append(ConfigRummy.getInstance().getAppSignature());

        return builder.toString();
    }

    public String buildChangeTabMessage(String tab) {
        StringBuilder builder = new StringBuilder();
        builder.append("changeTab");
        builder.append("#");
        // "RealStake", matched ignoring case, is sent as "PointsRummy". Every other tab name goes
        // out unchanged, e.g. "Tourney" gives "changeTab#Tourney". A null tab throws
        // NullPointerException.
        if(tab.equalsIgnoreCase("RealStake")) {
            builder.append("PointsRummy");
        }else{
            builder.append(tab);
        }

        return builder.toString();
    }

    /**
     * Writes comma-separated key:value pairs in a fixed order. Only the last field, AppSignature,
     * has no trailing comma.
     */
    public String buildConnectMessage() {
        StringBuilder builder = new StringBuilder();
        builder.append("Connect");
        builder.append("#");
        builder.append("type");
        builder.append(":");
        builder.append(ConfigRummy.getInstance().getRummyModel().getAppType().toString());
        builder.append(",");
        String ucid = AppDataPref.getInstance().getUcid();
        builder.append("ucid").append(":");
        // A missing ucid is sent as "NA", so this field never carries the text null;
        // buildJwtLoginMessage applies the same rule.
        if(ucid==null)
        {
            builder.append("NA");
        }else {
            builder.append(ucid);
        }
        builder.append(",");
        // The values for "sid" and "osid" come from the login and LD session ids. The ordering
        // rules match buildAppSwitchMessage: both are sent only when they differ.
        String oldSid = container.getPlayer().getLoginSessionID();
        String newSid = container.getPlayer().getLdSessionID();

        if(null != newSid) {
            if (null != oldSid) {
                builder.append("sid").append(":").append(oldSid).append(",");
                if (!oldSid.equals(newSid)) {
                    builder.append("osid").append(":").append(newSid).append(",");
                }
            } else {
                builder.append("sid").append(":").append(newSid).append(",");
            }
        }

        // Device identity and version fields come from the same DeviceInfo and app data sources
        // that buildJwtLoginMessage uses.
        builder.append("udid").append(":").append(DeviceInfo.getInstance().getAndroidId()).append(",");
        builder.append("name").append(":").append(DeviceInfo.getInstance().getManufacturer()).append(",");
        builder.append("model").append(":").append(DeviceInfo.getInstance().getModel()).append(",");
        builder.append("deviceVersion").append(":").append(DeviceInfo.getInstance().getOsVersion()).append(",");
        builder.append("clientver").append(":").append(container.getAppData().getAppVersion()).append(",");
        builder.append("apiver").append(":").append(container.getAppData().getApiVersion()).append(",");
        builder.append("AppSignature").append(":").append(ConfigRummy.getInstance().getAppSignature());

        return builder.toString();
    }

    /**
     * Result is "DB#" followed by the model's JSON, with null fields kept.
     */
    public String buildDbEventMessage(DBEventModel dbEventModel) {
        return buildJsonMessage("DB", dbEventModel);
    }

    /**
     * tableId is written before tableName, the reverse of the parameter order: ("Main", "7") gives
     * "fav#7-Main".
     */
    public String buildFavoriteMessage(String tableName, String tableId) {
        StringBuilder strBld = new StringBuilder();
        strBld.append("fav");
        strBld.append("#");
        strBld.append(tableId);
        strBld.append("-");
        strBld.append(tableName);
        return strBld.toString();
    }

    /**
     * Writes the id unchanged after "VGV#"; a null id becomes "VGV#null".
     */
    public String buildVgvMessage(String vgvId) {
        StringBuilder builder = new StringBuilder();
        builder.append("VGV");
        builder.append("#");
        builder.append(vgvId);
        return builder.toString();
    }

    /**
     * Result is "gpsUpdate#" followed by the model's JSON, with null fields kept.
     */
    public String buildGpsUpdateMessage(GpsUpdateModel gpsM) {
        return buildJsonMessage("gpsUpdate", gpsM);
    }

    /**
     * The body is the player name, tourneyId and id separated by commas, then "@" and tourneyId
     * again. For player "P" with ("T1", "5", …) the result is "LateRegister#P,T1,5@T1".
     */
    public String buildLateRegisterMessage(String tourneyId, String id, String playerId) {
        StringBuilder builder = new StringBuilder();

        builder.append("LateRegister");
        builder.append("#");
        builder.append(container.getPlayer().getPlayerName());
        builder.append(",");
        builder.append(tourneyId);
        builder.append(",");
        builder.append(id);
        builder.append("@");
        builder.append(tourneyId);
        return builder.toString();
    }

    /**
     * Joins the seven values with ":" in parameter order, with no escaping; null values become the
     * text null. For example a…g gives "RSActivityStatus#a:b:c:d:e:f:g".
     */
    public String buildRsActivityStatusMessage(String rsTourList, String rsTourRegList, String rsGameList, String rsTourExist, String rsTourUnRegister, String rsFavTbId, String rsAutoFavtb) {
        StringBuilder builder = new StringBuilder();
        builder.append("RSActivityStatus");
        builder.append("#");
        builder.append(rsTourList);
        builder.append(":");
        builder.append(rsTourRegList);
        builder.append(":");
        builder.append(rsGameList);
        builder.append(":");
        builder.append(rsTourExist);
        builder.append(":");
        builder.append(rsTourUnRegister);
        builder.append(":");
        builder.append(rsFavTbId);
        builder.append(":");
        builder.append(rsAutoFavtb);
        return builder.toString();
    }

    /**
     * Builds the JWT login message as comma-separated key:value pairs in a fixed order. The order
     * runs: device and version data, the GPS flag, the location, the profile image, the token,
     * silentLogin as Y or N, signup, and AppSignature last.
     */
    public String buildJwtLoginMessage(boolean isSilentLogin) {
        StringBuilder builder = new StringBuilder();
        builder.append("JWTLogin");
        builder.append("#");
        builder.append("type");
        builder.append(":");
        builder.append(ConfigRummy.getInstance().getRummyModel().getAppType().toString());
        builder.append(",");
        builder.append("ucid");
        builder.append(":");
        String ucid = AppDataPref.getInstance().getUcid();
        // A missing ucid is sent as "NA", as in buildConnectMessage.
        if(ucid==null)
        {
            builder.append("NA");
        }else {
            builder.append(ucid);
        }
        builder.append(",");
        builder.append("udid");
        builder.append(":");
        builder.append(DeviceInfo.getInstance().getAndroidId());

        builder.append(",");
        builder.append("name");
        builder.append(":");
        builder.append(DeviceInfo.getInstance().getManufacturer());

        builder.append(",");
        builder.append("model");
        builder.append(":");
        builder.append(DeviceInfo.getInstance().getModel());

        builder.append(",");
        builder.append("deviceVersion");
        builder.append(":");
        builder.append(DeviceInfo.getInstance().getOsVersion());

        builder.append(",");
        builder.append("clientver");
        builder.append(":");
        builder.append(container.getAppData().getAppVersion());

        builder.append(",");
        builder.append("appvercode");
        builder.append(":");
        builder.append(container.getAppData().getAppVersionCode());

        builder.append(",");
        builder.append("apiver");
        builder.append(":");
        builder.append(container.getAppData().getApiVersion());

        builder.append(",");
        builder.append("gpsBlockedFlag");
        builder.append(":");
        builder.append(ConfigRummy.getInstance().getRummyModel().isGPSBlocked()?"Y":"N");

        builder.append(",");
        builder.append("latitude");
        builder.append(":");
        // Latitude, longitude and state are read from the model's location data as it is at call
        // time.
        builder.append(ConfigRummy.getInstance().getRummyModel().getLocationData().getLatitude());

        builder.append(",");
        builder.append("longitude");
        builder.append(":");
        builder.append(ConfigRummy.getInstance().getRummyModel().getLocationData().getLongitude());

        builder.append(",");
        builder.append("state");
        builder.append(":");
        builder.append(ConfigRummy.getInstance().getRummyModel().getLocationData().getState());

        builder.append(",");
        builder.append("profileImgUrl");
        builder.append(":");
        builder.append(ConfigRummy.getInstance().getRummyModel().getProfileImageURL());

        builder.append(",");
        builder.append("jwttoken");
        builder.append(":");
        builder.append(ConfigRummy.getInstance().getRummyModel().getAuthToken());

        builder.append(",");
        builder.append("silentLogin");
        builder.append(":");
        builder.append(isSilentLogin?"Y":"N");

        // signup is "true" only when the repository's player name equals "signup" ignoring case.
        // If that lookup throws, for example on a null name, the stack trace is printed. Because
        // ",signup:" was already appended, the field then goes out with an empty value just before
        // AppSignature.
        try {
            builder.append(",");
            builder.append("signup");
            builder.append(":");
            if ((PlayerRepository.INSTANCE.getPlayerName().equalsIgnoreCase("signup"))) {
                builder.append("true");
            } else {
                builder.append("false");
            }
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }

        builder.append(",");
        builder.append("AppSignature");
        builder.append(":");
        builder.append(ConfigRummy.getInstance().getAppSignature());
        return builder.toString();
    }

    /**
     * Layout is name:reason:event@promo@player. For player "P" with ("lobby", "E1", "PR", "9") the
     * result is "TourneyRegister#P:lobby:E1@PR@9".
     */
    public String buildTourneyRegisterMessage(String tourneyReasonFrom,
                                              String eventId, String promoId, String playerId) {
        StringBuilder builder = new StringBuilder();
        builder.append("TourneyRegister");
        builder.append("#");
        builder.append(container.getPlayer().getPlayerName());
        builder.append(":");
        builder.append(tourneyReasonFrom);
        builder.append(":");
        builder.append(eventId);
        builder.append("@");
        builder.append(promoId);
        builder.append("@");
        builder.append(playerId);
        return builder.toString();
    }

    /**
     * Same command as buildTourneyRegisterMessage, but reason and eventId are split by "@". The
     * same arguments give "TourneyRegister#P:lobby@E1@PR@9".
     */
    public String buildTourneyRegisterAtMessage(String tourneyReasonFrom, String eventId, String promoId, String playerId) {
        StringBuilder builder = new StringBuilder();
        builder.append("TourneyRegister");
        builder.append("#");
        builder.append(container.getPlayer().getPlayerName());
        builder.append(":");
        builder.append(tourneyReasonFrom);
        builder.append("@");
        builder.append(eventId);
        builder.append("@");
        builder.append(promoId);
        builder.append("@");
        builder.append(playerId);
        return builder.toString();
    }

    /**
     * Produces "TourneyUnRegister#<name>:<id>", the same string
     * buildTourneyUnRegisterRequestMessage builds.
     */
    public String buildTourneyUnRegisterMessage(String id) {
        StringBuilder builder = new StringBuilder();
        builder.append("TourneyUnRegister");
        builder.append("#");
        builder.append(container.getPlayer().getPlayerName());
        builder.append(":");
        builder.append(id);
        return builder.toString();
    }

    /**
     * For player "P" with ("T1", "5", "9") the result is "ReRegister#P:T1:5@9".
     */
    public String buildReRegisterMessage(String tourneyId, String id, String playerId) {
        StringBuilder builder = new StringBuilder();

        builder.append("ReRegister");
        builder.append("#");
        builder.append(container.getPlayer().getPlayerName());
        builder.append(":");
        builder.append(tourneyId);
        builder.append(":");
        builder.append(id);
        builder.append("@");
        builder.append(playerId);
        return builder.toString();
    }

    /**
     * For the same arguments this yields the same string as buildTourneyRegisterMessage, with ":"
     * between reason and eventId.
     */
    public String buildTourneyRegisterColonMessage(String tourneyReasonFrom,
                                              String eventId, String promoId, String playerId) {
        StringBuilder builder = new StringBuilder();
        builder.append("TourneyRegister");
        builder.append("#");
        builder.append(container.getPlayer().getPlayerName());
        builder.append(":");
        builder.append(tourneyReasonFrom);
        builder.append(":");
        builder.append(eventId);
        builder.append("@");
        builder.append(promoId);
        builder.append("@");
        builder.append(playerId);
        return builder.toString();
    }

    /**
     * Writes the tourney id unchanged after the lower-case "getruncount#" command.
     */
    public String buildGetRunCountMessage(String tourneyId) {
        StringBuilder builder = new StringBuilder();
        builder.append("getruncount");
        builder.append("#");
        builder.append(tourneyId);
        return builder.toString();
    }

    /**
     * The full message is written to the debug log before it is returned.
     */
    public String buildTourneyEnterMessage(String tourneyID) {
        StringBuilder builder = new StringBuilder();
        builder.append("tourneyEnter");
        builder.append("#");
        builder.append("tid").append(":").append(tourneyID).append(",");
        builder.append("sid").append(":").append(container.getPlayer()
                                                       .getAceLevel()).append(",");
        builder.append("clientver").append(":")
               .append(ConfigRummy.getInstance().getRummyModel().getAppType().toString()).append(",");
        builder.append("apiver").append(":").append(container.getAppData().getAppVersion());
        DisplayUtils.getInstance().logDebug(TAG,"tourneyentry.."+builder.toString());
        return builder.toString();
    }


    /**
     * Unlike buildChangeTabMessage there is no RealStake mapping; "Pool" gives
     * "changeTab#Tourney:Pool".
     */
    public String buildChangeTabTourneyMessage(String tourneyType) {
        return "changeTab#Tourney:" + tourneyType;
    }


    /**
     * The flag string is passed as it is, e.g. "true" gives "tourneyHomeInfo#true".
     */
    public String buildTourneyHomeInfoMessage(String isLeaderboardEnabled) {
        return "tourneyHomeInfo#" + isLeaderboardEnabled;
    }

    /**
     * For the same arguments this yields the same string as buildTourneyRegisterAtMessage.
     */
    public String buildTourneyRegisterSimpleMessage(String tourneyReasonFrom, String eventId, String promoId, String playerId) {
        StringBuilder builder = new StringBuilder();
        builder.append("TourneyRegister");
        builder.append("#");
        builder.append(container.getPlayer().getPlayerName());
        builder.append(":");
        builder.append(tourneyReasonFrom);
        builder.append("@");
        builder.append(eventId);
        builder.append("@");
        builder.append(promoId);
        builder.append("@");
        builder.append(playerId);
        return builder.toString();
    }

    /**
     * Writes the day string unchanged after "TTimings#".
     */
    public String buildTourneyTimingsMessage(String dayofWeek) {
        StringBuilder builder = new StringBuilder();
        builder.append("TTimings");
        builder.append("#");
        builder.append(dayofWeek);
        return builder.toString();
    }

    /**
     * Same output as buildTourneyUnRegisterMessage.
     */
    public String buildTourneyUnRegisterRequestMessage(String id) {
        return "TourneyUnRegister" + "#" +
                container.getPlayer().getPlayerName() +
                ":" +
                id;
    }

    public String buildAuthenticatedUrl(String url) {
        if(url.contains("?")) {
            url = url + "&";
        }else{
            url = url + "?";
        }

        String newUrl = null;

        // With callbacks enabled, channel=Android and url=<path> are added after the four common
        // parameters; otherwise only asgid, acde, agldt and src are sent.
        if(container.getRummyCallbacksHolder().isEnabled()) {
            String path = null;
            try {
                // Cuts the callbacks path from the position after the url's last slash
                path = container.getRummyCallbacksHolder().getPath().substring(new StringBuilder(url)
                        .lastIndexOf("/") + 1, new StringBuilder(url).length());
            }catch (Exception e){
                // If the cut throws, the error is shown and path stays null, which the
                // concatenation below writes as the text null.
                DisplayUtils.getInstance().showError(ClientApplication.getAppContext(),e);
            }
            // The session id and user code are Base64-encoded and trimmed, which removes the
            // newline Base64.DEFAULT appends. agldt is the ping date in its URL format, and src is
            // the app type.
            newUrl = url + "asgid=" + encodeBase64(container.getPlayer().getLoginSessionID()).trim() +
                            "&acde=" + encodeBase64(container.getPlayer().getpUserCode()).trim() +
                            "&agldt=" + container.getPingDate().getUrlDateFormat() +
                            "&src=" + ConfigRummy.getInstance().getRummyModel().getAppType().toString() +
                            "&channel=Android" + "&url=" + path;
        }else {
            newUrl = url + "asgid=" + encodeBase64(container.getPlayer().getLoginSessionID()).trim() +
                            "&acde=" + encodeBase64(container.getPlayer().getpUserCode()).trim() +
                            "&agldt=" + container.getPingDate().getUrlDateFormat() +
                            "&src=" + ConfigRummy.getInstance().getRummyModel().getAppType().toString();
        }
        return newUrl;
    }

    /**
     * Appends the tourney id to the leaderboard web-view URL, giving
     * "…&view=LEADERBOARD&tourneyId=<id>". If anything throws, the stack trace is printed and the
     * empty string is returned.
     */
    public String buildTourneyLeaderBoardUrl(String tourneyID)
    {
        String url="";
        try
        {
            url= buildWebViewUrl("TourneyLeaderBoard")+"&tourneyId="+tourneyID;
        }catch (Exception ex) {
            ex.printStackTrace();
        }
        return  url;
    }
}
