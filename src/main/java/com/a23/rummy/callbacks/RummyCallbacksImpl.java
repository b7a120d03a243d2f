/*
 * Implements RummyCallbacks by routing each request from the rummy module to the app's shared
 * singletons: CommunicationHandler for screen routing and dialogs, AppDataContainer for session
 * data and the socket client, PlayerRepository for home-page and deep-link data, and analytics
 * helpers for events. Many navigation methods build a small String map whose "Location" entry
 * picks the screen, then pass it to openSelectedScreenOnAction with a source tag. Shared state
 * ties calls together: showSnackbar stores a pending request that getPreferenceMap later reads and
 * clears, and openMenu and reconnectSocket create and remove the same location-deny dialog.
 * getDefaultWebviewModel hands deep-link data over only once. Many methods catch and print
 * failures and return false, 0 or null, while openSettingsScreen and canShowDialogIn rethrow them
 * unchecked.
 */
package com.a23.rummy.callbacks;

import air.com.ace2three.mobile.cash.R;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.activity.result.ActivityResult;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.a23.games.Constants.StringHashMap;
import com.a23.games.Utils.DortarixInitUtil;
import com.a23.games.Utils.VersionUpdateHelper;
import com.a23.games.analytics.clevertap.CleverTapEvents;
import com.a23.games.analytics.plotline.PlotlineEventTracker;
import com.a23.games.common.DBLoggerHelper;
import com.a23.games.common.ReactCallbacksRequest;
import com.a23.games.common.ReactSocketRequest;
import com.a23.clevertap.util.CTUtil;
import com.a23.games.common.AppDataContainer;
import com.a23.games.common.LeaderboardListener;
import com.a23.games.common.AppHelper;
import com.a23.games.common.MLTLoggerHelper;
import com.app.games.communication.CommunicationHandler;
import com.games.dialogs.LocationDenyDialog;
import com.games.dialogs.MessageDialog;
import com.a23.games.giftvouchers.giftvoucherpresenter.GiftVoucherPresenterImpl;
import com.a23.games.hambergermenu.presenters.HamburgerMenuPresenterImpl;
import com.a23.games.login.loginpresenters.LoginPresenterImpl;
import com.a23.games.loginredesign.A23GamesLoginActivity;
import com.a23.games.permissions.NotificationUtils;
import com.a23.games.playermenu.PlayerMenuFragment;
import com.a23.games.preferences.PreferenceHelper;
import com.a23.games.socket.SocketApiEncoder;
import com.app.location.DeepLinkNavigator;
import com.app.location.LocationFeature;
import com.a23.rummy.InAppUpdateUtil;
import com.a23.rummy.RummyApplication;
import com.a23.rummy.plotline.PlotlineEventsHelper;
import com.google.gson.Gson;
import com.rensalia.models.ResultCallback;
import com.rensalia.models.BlankHoursClickListeners;
import com.pelnetec.common.WebviewFragmentModel;
import com.pelnetec.db.PlayerRepository;
import com.pelnetec.game.fragments.LeaderBoardView;
import com.pelnetec.game.utils.LeaderboardUtil;
import com.pelnetec.lobby.utils.LobbyDynamicLocationUtils;
import com.pelnetec.lobby.utils.LobbyUtils;
import com.pelnetec.logging.RummyLogger;
import com.pelnetec.startup.ConfigRummy;
import com.pelnetec.startup.RummyCallbacks;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.jetbrains.annotations.NotNull;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Holds no fields of its own; every method reads or changes state kept in singletons such as
 * AppDataContainer, PlayerRepository and ConfigRummy, so any two instances behave the same.
 */
public class RummyCallbacksImpl implements RummyCallbacks {
    @Override
    public void showOfferDialog(String missionId, String voucherCode, @NotNull final ResultCallback resultCallback) {
        try {
            // The presenter takes the voucher code before the mission id, the reverse of this
            // method's parameter order. If it throws, the exception is only printed and
            // resultCallback is not called from here.
            GiftVoucherPresenterImpl.getInstance().startMission(voucherCode, missionId, resultCallback);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void openLobbyScreen(Context context) {
        CommunicationHandler.getInstance().openLobby(context);
    }

    @Override
    public void openAccountScreen(Context context) {
        // The single "Location" entry selects the responsible-gaming details screen, and
        // "Rummy_RGPopUp" tags where the request came from.
        HashMap<String, String> r = new HashMap<>();
        r.put("Location",  "openMoreaboutRG");
        CommunicationHandler.getInstance().openSelectedScreenOnAction(context, r, "Rummy_RGPopUp");

    }

    @Override
    public void openSettingsScreen(Context context) {

        try {
            // The protocol string is built before the socket check, so it is created even with no
            // socket client; in that case nothing is sent or forwarded.
            String carnivalHPProtocolMaster = SocketApiEncoder.getInstance().getCarnivalHpProtocol();
            if (AppDataContainer.getInstance().getSocketClient() != null) {
                AppDataContainer.getInstance().getSocketClient().sendMessage(carnivalHPProtocolMaster);
                AppHelper.getInstance().logTagged("carnivalLandingProtocol", "" + carnivalHPProtocolMaster);
                // After sending, the same protocol is wrapped as {"CarnivalHPProtocol": protocol}
                // and passed to handleServerMessage below, which forwards it with the "carnival"
                // marker to the game callbacks.
                JSONObject reqObject = new JSONObject();
                reqObject.put("CarnivalHPProtocol", "" + carnivalHPProtocolMaster);
                handleServerMessage(reqObject, "CarnivalHPProtocol", "carnival");
            }
        } catch (JSONException e) {
            // A failed JSON put is rethrown unchecked, so unlike most methods here the caller sees
            // the failure.
            throw new RuntimeException(e);
        }
    }

    @Override
    public void openUrlInWebView(Context context, String webViewURL) {
        CommunicationHandler.getInstance().openWebView(webViewURL, context);
    }

    @Override
    public void setSoundState(boolean keepSession, String logoutSourceAction) {
        final A23GamesLoginActivity a23GamesLoginActivity = AppDataContainer.getInstance().getLoginActivity();
        // Logout runs only when keepSession is false and a login activity is registered; with
        // keepSession true, or with no login activity, the call does nothing.
        boolean apkVersionUpdateRequired = keepSession;
        if (apkVersionUpdateRequired == false && a23GamesLoginActivity != null){

            // Order matters: the progress indicator is hidden and the login state reset before
            // performLogout. Only then is a web view opened on the login activity with an empty
            // URL.
            VersionUpdateHelper.getInstance().hideProgress();
            AppHelper.getInstance().resetLoginState();
            AppHelper.getInstance().performLogout(a23GamesLoginActivity, logoutSourceAction);
            CommunicationHandler.getInstance().openWebView("", a23GamesLoginActivity);

        }
    }

    @Override
    public String getDeviceId() {
        // Returns a fixed link string; no device data is read.
        return     "https://links.example/LuGW/RegisteringNow";
    }

    @Override
    public String getAuthToken() {
        return    AppDataContainer.getInstance().getAuthToken();
    }

    @Override
    public void showToast(String displayMessage) {
        AppHelper.getInstance().showToast(displayMessage);
    }

    @Override
    public boolean isGuestUser() {
        try {
            // True only when the free-user check says so; if that check throws, the exception is
            // printed and the result is false.
            if (VersionUpdateHelper.getInstance().isFreeUser()) {
                return true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    @Override
    public void onActivityResultReceived(ActivityResult result) {
        CommunicationHandler.getInstance().onActivityResultReceived(result);
    }

    @Override
    public void trackEvent(String str) {
    }


    @Override
    public boolean isAppInstalled(final Context context, final String str) {
        // The result is whatever the KYC banner check returns for source "pushToKYC" and product
        // "Rummy", with the caller's string passed as its third argument.
        return CommunicationHandler.getInstance().displayKYCBanner2(context, "pushToKYC", str, "Rummy");
    }

    @Override
    public HashMap<String, Object> getPreferenceMap(String eventName) {
        try {
            // Works with showSnackbar, which stores the parsed request as pending. With no pending
            // request the result is null. If its event name differs (ignoring case), the result is
            // an empty map and the request stays pending. On a match its properties are copied and
            // the pending request is cleared, so a second call for the same event gets null.
            if (AppDataContainer.getInstance().getPendingCallbackRequest() != null) {
                HashMap<String, Object> hashMap = new HashMap<>();
                ReactCallbacksRequest request = AppDataContainer.getInstance().getPendingCallbackRequest();
                // A pending request with a null event name throws here; the catch below prints it
                // and the method returns null.
                if (request.getEventName().equalsIgnoreCase(eventName)) {
                    if (request.getEventProperties() != null && request.getEventProperties().size() > 0) {
                        for (String s : request.getEventProperties().keySet()) {
                            // Every property value is copied as it is, so numeric and boolean
                            // values from JSON parsing are kept with their own types.
                            hashMap.put(s, request.getEventProperties().get(s));
                        }
                    }
                    AppDataContainer.getInstance().setPendingCallbackRequest(null);
                }
                return hashMap;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    @Override
    public void shareContent(@NotNull final ArrayList<String> refIdList, @NotNull final String channel, final @NotNull Context context, @NotNull final ResultCallback resultCallback) {
        // The progress indicator is shown before the fetch and is not hidden in this method; the
        // game-pass result reaches the caller through resultCallback.
        VersionUpdateHelper.getInstance().showProgress(context, "Please wait...");
        LoginPresenterImpl.getInstance().fetchGamePasses(refIdList, channel, resultCallback);
    }

    @Override
    public void launchWithParams(Context context, HashMap<String, String> hashMap) {

        // Wallet requests keep their click location unless they come from the header, in which
        // case it becomes "rummyHeader"; both string checks ignore case.
        if (hashMap != null && "openMyWallet".equalsIgnoreCase(hashMap.get("Location"))) {
            if ("header".equalsIgnoreCase(hashMap.get("from"))) {
                hashMap.put("clickLocation", "rummyHeader");
            }
        } else {
            // For every other request, clickLocation is kept when there is no src but a
            // clickLocation is already present, or when src is "sideMenu"; otherwise it is set to
            // "Deeplink". Example: {src: "push", clickLocation: "banner"} ends with clickLocation
            // "Deeplink", while {clickLocation: "banner"} is left alone.
            String src = hashMap.containsKey("src") ? hashMap.get("src") : "";
            if (("".equalsIgnoreCase(src) && hashMap.containsKey("clickLocation")) || "sideMenu".equalsIgnoreCase(src)) {
            } else {
                hashMap.put("clickLocation", "Deeplink");
            }
        }
        // The caller's map has been changed in place by this point and is sent to the router with
        // the "Rummy_DeepLink" tag.
        CommunicationHandler.getInstance().openSelectedScreenOnAction(context, hashMap, "Rummy_DeepLink");
    }

    @Override
    public void startGame(String gameId) {
        // Only records the game id in the shared container; nothing is launched here.
        AppDataContainer.getInstance().setCurrentGame(gameId);
    }

    @Override
    public String getUserId() {
        // Returns a fixed link string; no user data is read.
        return "https://links.example/LuGW/joinNow";
    }

    @Override
    public void openWebViewWithParams(Context context, String webViewURL, HashMap<String, String> requestParams, String webViewHeader) {

        CommunicationHandler.getInstance().openWebViewWithParams(context, webViewURL, requestParams, webViewHeader);
    }

    @Override
    public void sendAnalyticsEvent(String eventName, HashMap<String, Object> eventParams) {
        CommunicationHandler.getInstance().logEvent(eventName, eventParams);
    }

    @Override
    public void showInfoDialog(final Context context) {
        // Opens the MyAccount location tagged "Rummy_KYC"; openHelpScreen and showRewardScreen
        // open the same location with other tags.
        HashMap<String, String> r = new HashMap<>();
        r.put("Location", "MyAccount");
        CommunicationHandler.getInstance().openSelectedScreenOnAction(context, r, "Rummy_KYC");

    }

    /**
     * Copies every entry into the shared config map, replacing the values of keys already there.
     * The parameter is a raw HashMap, so no key or value type is checked.
     */
    @Override
    public void storeUserPreferences(HashMap map) {

        // the lobby's chips position and balance: what the login voucher's dialog (AutoClaimGvDialog) reads
        AppDataContainer.getInstance().getConfigMapData().putAll(map);
    }

    @Override
    public boolean isNetworkAvailable(Context context) {
        return AppDataContainer.getInstance().getGameCallbacks().isNetworkAvailable(context);
    }

    @Override
    public void openRulesScreen(Context context) {
        try {
            // The location flag defaults to allowed: only an "isAllowLocation" value equal to
            // "false", ignoring case, blocks. A null config, a missing key or any other value
            // leaves the method doing nothing.
            HashMap<String, String> reqMap = AppDataContainer.getInstance().getLocationConfig();
            boolean isAllowlocation = true;
            if (reqMap != null && reqMap.containsKey("isAllowLocation")) {
                String locationFlag = reqMap.get("isAllowLocation");
                if ("false".equalsIgnoreCase(locationFlag)) {
                    isAllowlocation = false;
                }
            }
            if (isAllowlocation == false) {
                String restrictedMessage;
                // The message text depends on the user's state and is formatted before the dialog
                // is built; the new MessageDialog is stored in the shared container. Missing user
                // data throws here, and the exception is only printed.
                restrictedMessage = AppHelper.getInstance().getRestrictedMessage(context, AppDataContainer.getInstance().getUserData().state);
                restrictedMessage = AppHelper.getInstance().formatMessage(restrictedMessage);
                AppDataContainer.getInstance().setMessageDialog(new MessageDialog(context,
                        context.getResources().getString(R.string.pf_access_restricted),
                        restrictedMessage, context.getResources().getString(R.string.pf_pl_okay)));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void setTimestamp(String key, Long latestTimeStamp) {
        // Passes the key and timestamp straight to the launch-journey logger.
        MLTLoggerHelper.INSTANCE.logLaunchJourneyEvent(key, latestTimeStamp);
    }

    @Override
    public boolean isTablet() {
        try {
            // Returns false when the push permission status is null, empty or anything other than
            // "Allow" (ignoring case). If reading the status throws, the exception is printed and
            // the result is true.
            String permissionStatus = NotificationUtils.getInstance().getPushPermissionStatus();
            if (TextUtils.isEmpty(permissionStatus) || !(permissionStatus.equalsIgnoreCase("Allow"))) {
                return false;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return true;
    }

    @Override
    public void showConfirmDialog(String voucherCode, String type, @NotNull final ResultCallback resultCallback) {
        try {
            // Claims the voucher through the shared presenter, which reports back through
            // resultCallback. An exception is only printed, and then no callback is made from
            // here.
            GiftVoucherPresenterImpl.getInstance().claimVoucher(voucherCode, type, resultCallback);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public Map<String, String> getHeaders() {
        return AppDataContainer.getInstance().getHeaders();
    }

    @Override
    public void onSessionExpired() {
        try {
            // Runs the session-expired handling on whichever activity the container holds as
            // current, with an empty message; failures are printed, not thrown.
            AppHelper.getInstance().showSessionExpired(AppDataContainer.getInstance().getCurrentActivity(), "");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public boolean isValidPackage(String eventName) {

        try {
            // Both deep-link keys hold event names joined by the literal separator
            // "<STRING_ARRAY_SEPARATOR>". Example: a key
            // "openLobby<STRING_ARRAY_SEPARATOR>openWallet" splits into [openLobby, openWallet],
            // so eventName "openWallet" returns true.
            String rDLKey = StringHashMap.getInstance().rummyDeepLinkMap.get("deepLinkKey");
            String pDLKey = StringHashMap.getInstance().plDeepLinkMap.get("deepLinkKey");
            AppHelper.getInstance().log("item check rummyDeepLinkKey::" + rDLKey);
            AppHelper.getInstance().log("item check plDeepLinkKey::" + pDLKey);
            AppHelper.getInstance().log("item check eventName::" + eventName);
            if (rDLKey != null) {
                // Matching is exact and case-sensitive through List.contains. The rummy list is
                // checked before the other one, and a null key skips its list.
                List<String> eventList = new ArrayList<>(Arrays.asList(rDLKey.split("<STRING_ARRAY_SEPARATOR>")));
                AppHelper.getInstance().log("item check eventList rummy::" + eventList);
                if (eventList.contains(eventName)) {
                    AppHelper.getInstance().log("item check rummy if::" + eventList);
                    return true;
                }
            }
            if (pDLKey != null) {
                List<String> eventList = new ArrayList<>(Arrays.asList(pDLKey.split("<STRING_ARRAY_SEPARATOR>")));
                AppHelper.getInstance().log("item check eventList PL::" + eventList);

                if (eventList.contains(eventName)) {
                    AppHelper.getInstance().log("item check PL if::" + eventList);
                    return true;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Reached when neither list contains the name, or when any lookup throws.
        return false;

    }

    @Override
    public void showErrorMessage(Context mActivity, int errorCode, String source) {
        // Builds the add-cash request with "Rummy" as its add-cash source and the caller's source
        // as clickLocation.
        HashMap<String, String> r = new HashMap<>();
        r.put("Location", "openAddCash");
        r.put("addCashSrc", "Rummy");
        r.put("clickLocation", source);
        LobbyDynamicLocationUtils navUtils = LobbyDynamicLocationUtils.INSTANCE;
        // When the location rules hide the add-cash block and the activity can take deep links,
        // the request goes to that activity first with the "addcashclick" tag. If a location block
        // must then be shown, the method stops; otherwise it falls through and also opens add cash
        // through the router below.
        if(navUtils.shouldHideBlock(LocationFeature.ADD_CASH) && mActivity instanceof DeepLinkNavigator) {
            ((DeepLinkNavigator) mActivity).onDeepLinkOpened(r, "addcashclick");
            if(navUtils.shouldShowLocationBlock()) {
                return;
            }
        }
        // The source is recorded in the shared container before the router call on every path that
        // reaches it.
        AppDataContainer.getInstance().setAddCashSource(source);
        CommunicationHandler.getInstance().openSelectedScreenOnAction(mActivity, r, "");

    }

    @Override
    public void setReferralCode(String jsonObj) {
        try {
            // Parses the JSON into a callback request and sends its event name, with a copy of its
            // properties, as a CleverTapEvents custom event; a missing or empty properties map
            // sends an empty map. A parse failure or a null parse result is caught and only
            // printed.
            ReactCallbacksRequest reactCallbacksRequest = new Gson().fromJson(jsonObj, ReactCallbacksRequest.class);
            HashMap<String, Object> evtProperty = new HashMap<>();
            if(evtProperty.size() > 0){
                evtProperty.clear();
            }
            if (reactCallbacksRequest.getEventProperties() != null && reactCallbacksRequest.getEventProperties().size() > 0) {
                evtProperty.putAll(reactCallbacksRequest.getEventProperties());
            }
            CleverTapEvents.getInstance().sendCustomEvent(reactCallbacksRequest.getEventName(), evtProperty);
        } catch(Exception e){
            e.printStackTrace();

        }
    }

    @Override
    public void openPaymentScreen(Context context) {
         CommunicationHandler.getInstance().openPayment(context);
    }

    @Override
    public void openHelpScreen(Context context) {
        // Same MyAccount location as showInfoDialog, tagged "Rummy_UpdateProfile".
        HashMap<String, String> r = new HashMap<>();
        r.put("Location", "MyAccount");
        CommunicationHandler.getInstance().openSelectedScreenOnAction(context, r, "Rummy_UpdateProfile");
    }

    @Override
    public String getSupportNumber() {
        return AppHelper.getInstance().getSupportMobile();
    }

    @Override
    public String getSupportEmail() {
        return AppHelper.getInstance().getSupportEmail();
    }

    @Override
    public String getMyTourneysUrl() {
        // Returns a fixed link string.
        return     "https://links.example/LuGW/MyTourneys1";
    }

    @Override
    public boolean isFeatureEnabled(String configKey) {
        return CommunicationHandler.getInstance().isFeatureEnabled(configKey);
    }

    @Override
    public void handleDeepLink(@NotNull String reactReq) {
        // An explicit socket protocol in the request is sent as is; otherwise SocketApiEncoder
        // builds the request key from the parsed request's fields.
        ReactSocketRequest reactSocketRequest = new Gson().fromJson(reactReq, ReactSocketRequest.class);
        String reactProtocol;
        if (reactSocketRequest.getSocketProtocol() != null) {
            reactProtocol = reactSocketRequest.getSocketProtocol();
        } else {
            reactProtocol = SocketApiEncoder.getInstance().buildRequestKey(reactSocketRequest);
        }
        AppHelper.getInstance().logTagged("", "reactProtocol:" + reactProtocol);
        // Nothing is sent when there is no socket client or no protocol could be made; the request
        // is not queued for later.
        if (AppDataContainer.getInstance().getSocketClient() != null && reactProtocol != null) {
            AppDataContainer.getInstance().getSocketClient().sendMessage(reactProtocol);
        }
    }

    @Override
    public DialogFragment createFragmentDialog(Context context, String code, BlankHoursClickListeners listener) {
        return CommunicationHandler.getInstance().showRestrictionDialog(context, code, listener);
    }

    @Override
    public boolean isDebugBuild() {
        return AppDataContainer.getInstance().getFeatureConfig().isDebugBuild();
    }

    @Override
    public boolean isPlaying() {

        // Open tables are checked only when the application instance exists; otherwise the answer
        // is false.
        if (RummyApplication.getInstance() != null) {
            return ConfigRummy.getInstance().hasOpenTables();
        } else {
            return false;
        }
    }

    @Override
    public void setMuted(boolean isMute) {
        // Only a mute resets the CleverTapEvents and Plotline trackers; an unmute does nothing.
        if (isMute) {
            CleverTapEvents.getInstance().reset();
            PlotlineEventTracker.getInstance().reset();
        }
    }

    @Override
    public void showRewardScreen(final Context context) {

        HashMap<String, String> r = new HashMap<>();
        r.put("Location", "MyAccount");
        // Same MyAccount location as showInfoDialog, tagged "Rummy_VerifyMobile".
        CommunicationHandler.getInstance().openSelectedScreenOnAction(context, r, "Rummy_VerifyMobile");

    }

    @Override
    public void openLeaderboard(FragmentActivity fragmentActivity) {
        // A new empty parameter map is passed, with "Rummy" as both the product and the source.
        CommunicationHandler.getInstance().openLeaderboard(fragmentActivity, "Rummy", new HashMap<>(), "Rummy");
    }

    @Override
    public void setOfflineMode(boolean subscriptionStatus) {
        AppHelper.getInstance().log("homepage alex checkfor subscriptionStatus in updateSubscriptionType()..." + subscriptionStatus);
        CommunicationHandler.getInstance().subscriptionStatus = subscriptionStatus;
        if(CommunicationHandler.getInstance().subscriptionStatus == true) {
            CommunicationHandler.getInstance().subscriptionStatus = false;
        }
    }

    @Override
    public void trackScreenView(String screenName, HashMap<String, Object> map) {
        CommunicationHandler.getInstance().trackScreenView(screenName, map);
    }

    @Override
    public void refreshBalance() {
        AppDataContainer.getInstance().refreshBalance();
    }

    @Override
    public void logErrorEvent(String eventName, HashMap<String, Object> map) {
       PlotlineEventsHelper.getInstance().trackEventWithProperties(eventName, map);
    }

    @Override
    public void clearCache() {
        HamburgerMenuPresenterImpl.getInstance().clearCache();

    }

    @Override
    public void logAppEvent(String eventName, HashMap<String, Object> eventParams) {
        AppDataContainer.getInstance().getGameCallbacks().logAppEvent(eventName, eventParams);
    }

    @Override
    public void logPurchaseEvent(String s, HashMap<String, Object> hashMap) {

    }

    @Override
    public void dismissAll() {
        InAppUpdateUtil.getInstance().dismissAll();
    }

    @Override
    public void styleBanner(Context context, View bannerImgBtn, TextView closeBtn, RelativeLayout contentLl) {
        // The banner is styled first, and the static login flags are reset afterwards in the same
        // call.
        CommunicationHandler.getInstance().styleBanner(context, bannerImgBtn, closeBtn,contentLl);
        LoginUtil.resetStaticFlags();

    }

    @Override
    public void updateSettings(HashMap<String, Object> hashMap) {
        // The map is handed to the login presenter as registration data.
        LoginPresenterImpl.getInstance().submitRegistration(hashMap);

    }

    @Override
    public String getTableId() {
        return AppDataContainer.getInstance().getTableId();
    }

    @Override
    public void saveStringPreference(String key, String value) {
        AppDataContainer.getInstance().getGameCallbacks().saveStringPreference(key, value);
    }

    @Override
    public void reconnectSocket() {
        try {
            // Pairs with openMenu: a location-deny dialog that is showing is dismissed and the
            // stored reference cleared, so openMenu builds a fresh one next time. A stored dialog
            // that is not showing is left in place.
            if (AppDataContainer.getInstance().getLocationDenyDialog() != null && AppDataContainer.getInstance().getLocationDenyDialog().isShowing()) {
                AppDataContainer.getInstance().getLocationDenyDialog().dismiss();
                AppDataContainer.getInstance().setLocationDenyDialog(null);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void handleServerMessage(JSONObject eventJSON, String key, String plotlineServer) {
        // openSettingsScreen also uses this method to forward the carnival protocol; all handling
        // is done by the game callbacks.
        AppDataContainer.getInstance().getGameCallbacks().handleServerMessage(eventJSON, key, plotlineServer);
    }

    @Override
    public void hideLoader() {
        // Only stores the string "true" as the loader state; no view is touched here.
        // dismissLoader is the method that asks the router to hide the loader.
        AppDataContainer.getInstance().setLoaderState("true");
    }

    @Override
    public void showSnackbar(String objJson) {
        try {
            // A null JSON string makes Gson return null, which the checks below allow for.
            ReactCallbacksRequest reactCallbacksRequest = new Gson().fromJson(objJson, ReactCallbacksRequest.class);
            // A leaderboard icon click whose clickLocation is "Homepage_ViewAll" (both checks
            // ignore case) also sends the leaderboard icon event, with the current screen name
            // from preferences.
            if (reactCallbacksRequest != null && reactCallbacksRequest.getEventName() != null && "LB_c_lbicon_click".equalsIgnoreCase(reactCallbacksRequest.getEventName())) {
                // clickLocation is cast to String. A non-string value throws ClassCastException,
                // and the catch then skips storing the pending request below.
                if (reactCallbacksRequest.getEventProperties() != null && reactCallbacksRequest.getEventProperties().size() > 0 && reactCallbacksRequest.getEventProperties().containsKey("clickLocation")
                        && "Homepage_ViewAll".equalsIgnoreCase((String) reactCallbacksRequest.getEventProperties().get("clickLocation"))) {
                    CleverTapEvents.getInstance().sendLeaderboardIconEvent(
                            (String) reactCallbacksRequest.getEventProperties().get("clickLocation"),
                            PreferenceHelper.getInstance().getScreenName());
                }
            }
            // Runs for every parsed request, not only for the leaderboard click, and replaces any
            // earlier pending request; a null result is stored as well. getPreferenceMap picks it
            // up later.
            AppDataContainer.getInstance().setPendingCallbackRequest(reactCallbacksRequest);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public WebviewFragmentModel getWebViewModel(String webviewLocationForEvents, boolean isForHPShield) {
        try {
            AppHelper.getInstance().logTagged("carnival Page alex checkfor", "carnivalPageData_getUSerData0.." + webviewLocationForEvents);
            WebviewFragmentModel webviewFragmentModel = new WebviewFragmentModel();
            // Every model gets the session token, device id, state and state code; missing user
            // data throws, and the method then returns null.
            webviewFragmentModel.setToken(AppDataContainer.getInstance().getSessionToken());
            webviewFragmentModel.setDeviceId(com.pelnetec.lobby.utils.DeviceInfo.getInstance().getAndroidId());
            webviewFragmentModel.setState(AppDataContainer.getInstance().getUserData().state);
            webviewFragmentModel.setStateCode(AppDataContainer.getInstance().getUserData().stateCode);
            boolean isOEMApp = AppHelper.getInstance().isOemApp();
            // OEM builds get the "OemBlack" theme; others keep the model's default theme.
            if (isOEMApp) {
                webviewFragmentModel.setThemeName("OemBlack");
            }
            // A pending sign-up event overrides the reported location
            if (ConfigRummy.getInstance().getSessionConfig().isPendingEvent() && "signup".equalsIgnoreCase(ConfigRummy.getInstance().getSessionConfig().getPendingEventType())) {
                webviewFragmentModel.setLocation("onSignUp");
            } else {
                webviewFragmentModel.setLocation(webviewLocationForEvents);
            }
            // Player fields are filled only when user info is loaded; isCashPlayer is sent as the
            // text "true" or "false".
            if (AppDataContainer.getInstance().getUserInfo() != null) {
                webviewFragmentModel.setUserName(AppDataContainer.getInstance().getUserInfo().getPlayerName());
                webviewFragmentModel.setPlayerId(AppDataContainer.getInstance().getUserInfo().getPlayerId());
                webviewFragmentModel.setAceLevel(AppDataContainer.getInstance().getUserInfo().getPlayerTier());
                webviewFragmentModel.setBalance(AppDataContainer.getInstance().getUserInfo().getTotalBalance());
                webviewFragmentModel.setCashPlayer("" + AppDataContainer.getInstance().getUserInfo().isCashPlayer());
            }
            // The shield id is added only for the HP-shield variant of the model.
            if (isForHPShield) {
                webviewFragmentModel.setShieldID(AppDataContainer.getInstance().getShieldData());
            }
            // "onLogin" and "onLobby" (ignoring case) end as "Bottomsheet" and skip all home-page
            // data, even when the sign-up override above set "onSignUp". Any other location gets
            // the home-page payload below.
            if ("onLogin".equalsIgnoreCase(webviewLocationForEvents) || "onLobby".equalsIgnoreCase(webviewLocationForEvents)) {
                webviewFragmentModel.setLocation("Bottomsheet");
            } else {
                AppHelper.getInstance().logTagged("carnival Page alex checkfor", "carnivalPageData_getUSerData2.." + webviewLocationForEvents);
                webviewFragmentModel.setAppVersion(""+LobbyUtils.getInstance().getAppVersion());
                webviewFragmentModel.setHomePage(true);
                webviewFragmentModel.setHomePageData(AppDataContainer.getInstance().getHomePageData());
                // The first-load flag is cleared right after it is read as true, so the first
                // model built while it is set reports "LoginLoad" and the following ones report
                // "SameSessionLoad".
                if (PlayerRepository.INSTANCE.isFirstLoad()) {
                    webviewFragmentModel.setPageVisit("LoginLoad");
                    PlayerRepository.INSTANCE.setFirstLoad(false);
                } else {
                    webviewFragmentModel.setPageVisit("SameSessionLoad");
                }
                // The "Game" and "Location" entries are removed from the repository's own map, so
                // the removal holds for later readers too.
                if (PlayerRepository.INSTANCE.getDeepLinkHomePageData() != null && PlayerRepository.INSTANCE.getDeepLinkHomePageData().size() > 0) {
                    if (PlayerRepository.INSTANCE.getDeepLinkHomePageData().containsKey("Game")) {
                        PlayerRepository.INSTANCE.getDeepLinkHomePageData().remove("Game");
                    }
                    if (PlayerRepository.INSTANCE.getDeepLinkHomePageData().containsKey("Location")) {
                        PlayerRepository.INSTANCE.getDeepLinkHomePageData().remove("Location");
                    }
                }
                // A map left with only "Click_Name_CT" is not passed on; any other content,
                // including a null or empty map, becomes the redirection details. Both branches
                // then call setPlayerMeta(null). Example: {Game, Location, Click_Name_CT} is left
                // with the lone key and dropped, while {Location, promo, Click_Name_CT} is passed
                // as {promo, Click_Name_CT}.
                if (PlayerRepository.INSTANCE.getDeepLinkHomePageData() != null && PlayerRepository.INSTANCE.getDeepLinkHomePageData().size() == 1 && PlayerRepository.INSTANCE.getDeepLinkHomePageData().containsKey("Click_Name_CT")) {
                    PlayerRepository.INSTANCE.setPlayerMeta(null);
                } else {
                    webviewFragmentModel.setRedirectionDetails(PlayerRepository.INSTANCE.getDeepLinkHomePageData());
                    PlayerRepository.INSTANCE.setPlayerMeta(null);
                }

                // Last played game, home-page order, dynamic update data and banner data are added
                // only when the model is not for the HP shield.
                if (!isForHPShield) {
                    AppHelper.getInstance().logTagged("carnival Page alex checkfor", "carnivalPageData_getUSerData4.." + webviewLocationForEvents);

                    String lastPlayedGameName = PlayerRepository.INSTANCE.getLastPlayedJSONInfoLiveData().getValue();
                    if (null != lastPlayedGameName && !"".equalsIgnoreCase(lastPlayedGameName)) {
                        // The stored last-played JSON is parsed into a HashMap with Gson, so JSON
                        // numbers arrive as Double values.
                        webviewFragmentModel.setLastPlayedData(new Gson().fromJson(lastPlayedGameName, HashMap.class));
                    }
                    HashMap dataMap = PlayerRepository.INSTANCE.getConfigMap();
                    AppHelper.getInstance().log("alex checkfor homepage order data::" + dataMap);
                    if(dataMap != null) {
                        webviewFragmentModel.setHomePageOrder(dataMap);
                    }
                    HashMap hashMap=  PlayerRepository.INSTANCE.getHomePageDynamicUpdateData();
                    AppHelper.getInstance().log("alex checkfor homepage dynamic update data::" + hashMap);
                    // Dynamic update data is passed only when it is non-empty, and
                    // setPlayerProps(null) is then called on the repository.
                    if(hashMap != null && hashMap.size() > 0) {
                        webviewFragmentModel.setHomePageDynamicData(hashMap);
                        PlayerRepository.INSTANCE.setPlayerProps(null);
                    }
                    String oldDynamicBanerHp = PlayerRepository.INSTANCE.getCommunicationSource();
                    // A non-empty banner JSON string is parsed to a map for the model before
                    // setCommunicationBannerData(null) runs. If the parse fails, that call is
                    // skipped and the whole method returns null.
                    if (null != oldDynamicBanerHp && !"".equalsIgnoreCase(oldDynamicBanerHp)) {
                        webviewFragmentModel.setCommunicationBannerData(new Gson().fromJson(oldDynamicBanerHp, HashMap.class));
                        PlayerRepository.INSTANCE.setCommunicationBannerData(null);
                    }

                }
            }
            return webviewFragmentModel;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Requests the leaderboard opt-in with product "Rummy" and the rummy model's app type
     * upper-cased; the listener then shows success or error on the given view.
     */
    @Override
    public void updateLeaderBoard(LeaderBoardView leaderBoardRootView, String tableType, boolean isPotEntry, String gameType, String reason) {
        // Success and failure both update the same view.
        CommunicationHandler.getInstance().fetchLeaderboard(new LeaderboardListener() {
            @Override
            public void onSuccess(String apiResponse) {
                leaderBoardRootView.showOptInSuccess();
            }

            @Override
            public void onFailure(String apiResponse) {
                leaderBoardRootView.showOptInError();
            }
        }, tableType, "Rummy", ConfigRummy.getInstance().getRummyModel().getAppType().toString().toUpperCase(), isPotEntry, gameType, reason);
    }

    @Override
    public void openProfileWithParams(Context context, HashMap<String, String> map) {

        HashMap<String, String> r = new HashMap<>();

        // Always opens "RedeemOptions" with "kycPanVerification" as the click location and an
        // empty source tag.
        r.put("clickLocation", "kycPanVerification");
        r.put("Location", "RedeemOptions");

        CommunicationHandler.getInstance().openSelectedScreenOnAction(context, r,"");
    }

    @Override
    public void showNotification(Context context) {

    }

    @Override
    public void onLogout() {
        // Starts an APK download with the version model's URL, or with null when no version model
        // is held.
        CommunicationHandler.getInstance().downloadUpdate(RummyApplication.getVersionModelFromCompanion() != null ? RummyApplication.getVersionModelFromCompanion().getDownloadUrl() : null, "APK");
    }

    @Override
    public void applyConfig(HashMap<String, String> hashMap) {
        // The config is appended only when the shared list exists; with no list it is dropped.
        // Duplicates are not checked.
        if (AppDataContainer.getInstance().getConfigList() != null) {
            AppDataContainer.getInstance().getConfigList().add(hashMap);
        }
    }

    @Override
    public boolean isPushEnabled() {
        try {
            // True only for a cash player whose notification setting is enabled. Missing user info
            // or settings throw, and the catch returns false.
            if (AppDataContainer.getInstance().getUserInfo().isCashPlayer() &&
                    AppDataContainer.getInstance().getNotificationSettings().isEnabled()) {
                return true;
            } else return false;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    @Override
    public void openUrlExternal(Context context, String url) {
        CommunicationHandler.getInstance().openExternalUrl(context, url);
    }

    @Override
    public void openStoreLink(final Context context, final String URL) {

        try {
            // A stored store dialog reference is only cleared, not dismissed, before the store
            // link opens; a failure in either step is printed.
            if (AppDataContainer.getInstance().getStoreDialog() != null) {
                AppDataContainer.getInstance().setStoreDialog(null);
            }
            CommunicationHandler.getInstance().openStoreLink(context, URL);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void showRateDialog(Context context) {

        // The lobby exit runs in order: stop tracking "rummy_lobby", clear that screen, run the
        // lobby-exit handling, then hide progress and finish the login activity if one is
        // registered.
        CommunicationHandler.getInstance().sendTrackingEvent("rummy_lobby", "stop");
        CommunicationHandler.getInstance().clearScreen("rummy_lobby");
        CommunicationHandler.getInstance().onLobbyExit( context);
        final A23GamesLoginActivity a23GamesLoginActivity = AppDataContainer.getInstance().getLoginActivity();
        if (a23GamesLoginActivity != null) {
            VersionUpdateHelper.getInstance().hideProgress();
            a23GamesLoginActivity.finish();
        }

    }

    @Override
    public String getLocale() {
        return AppHelper.getInstance().getLocale();
    }

    @Override
    public void updateUserFlag(String plotlineData, boolean isForUser, String aedlEvent) {
        try {
            // The home-page event protocol is built and written to the DB logger; nothing is sent
            // on the socket here.
            String apiRequest = SocketApiEncoder.getInstance().getHomePageEventProtocol(plotlineData, isForUser, aedlEvent);
            DBLoggerHelper.getInstance().log(apiRequest);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public boolean isSoundOn() {
        String refreshToken = PreferenceHelper.getInstance().getRefreshToken();
        // When login is required, the answer is true only with a non-empty stored refresh token;
        // otherwise it is always true.
        if (LoginUtil.loginRequired) {
            return refreshToken != null && !"".equalsIgnoreCase(refreshToken);
        }
        return true;
    }

    @Override
    public double getBalanceAmount() {

        try{
            if(AppDataContainer.getInstance().getUserInfo() != null) {
                // Computes total balance divided by last deposit, both read as strings. Example:
                // total "500" and last deposit "250" give 2.0.
                String lastDepositedAmount = AppDataContainer.getInstance().getUserInfo().getLastDepositedAmount();
                String total = AppDataContainer.getInstance().getUserInfo().getTotalBalance();
                AppHelper.getInstance().log("alex checkfor getWalletToDepositRatioValue() lastDepositedAmount.." + lastDepositedAmount);
                AppHelper.getInstance().log("alex checkfor getWalletToDepositRatioValue() total.." + total);
                if(lastDepositedAmount != null && !"".equalsIgnoreCase(lastDepositedAmount) &&
                        total != null && !"".equalsIgnoreCase(total)) {
                    // A last deposit written as "0", "0.0" or "0.00" returns 0 before dividing.
                    // Empty or missing values, missing user info and unparsable numbers also end
                    // in 0.
                    if("0".equalsIgnoreCase(lastDepositedAmount) || "0.00".equalsIgnoreCase(lastDepositedAmount) ||
                            "0.0".equalsIgnoreCase(lastDepositedAmount)) {
                        return 0;
                    } else {
                        return Double.parseDouble(total) / Double.parseDouble(lastDepositedAmount);
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return 0;
    }

    @Override
    public void setLastScreen(String gameName) {
        if (AppDataContainer.getInstance().getSocketClient() != null) {
            // The argument itself is sent as the raw socket message with no encoding; nothing is
            // sent without a socket client.
            AppDataContainer.getInstance().getSocketClient().sendMessage(gameName);
        }
    }



    @Override
    public void hideKeyboard(Context context) {

        // Opens the gift vouchers location tagged "Rummy_GiftVoucher".
        HashMap<String, String> r = new HashMap<>();
        r.put("Location", "openGiftVouchers");
        CommunicationHandler.getInstance().openSelectedScreenOnAction(context, r, "Rummy_GiftVoucher");
    }

    @Override
    public void setSessionToken(String jsonObj) {
        try {
            ReactCallbacksRequest reactCallbacksRequest = new Gson().fromJson(jsonObj, ReactCallbacksRequest.class);
            // Events with properties are tracked with them; a null or empty properties map tracks
            // the event name alone. Parse failures are printed.
            if (reactCallbacksRequest.getEventProperties() != null && reactCallbacksRequest.getEventProperties().size() > 0) {
                PlotlineEventsHelper.getInstance().trackEventWithProperties(reactCallbacksRequest.getEventName(), reactCallbacksRequest.getEventProperties());
            } else {
                PlotlineEventsHelper.getInstance().trackEvent(reactCallbacksRequest.getEventName());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public void openInviteScreen(Context mActivity) {
        AppHelper.getInstance().openInvite(mActivity);

    }

    @Override
    public void setRegion(String jsonObj) {
        try {
            ReactCallbacksRequest reactCallbacksRequest = new Gson().fromJson(jsonObj, ReactCallbacksRequest.class);
            // Pushes the parsed event name and properties, as they are, through CTUtil; a failed
            // parse is only printed.
            CTUtil.INSTANCE.pushEvent(reactCallbacksRequest.getEventName(), reactCallbacksRequest.getEventProperties());

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public String getUserName() {
        return AppHelper.getInstance().getUserName();
    }

    @Override
    public void showPromoBanner(Context mActivity, int bannerImgRes, String code, String source) {
        // Like the add-cash request in showErrorMessage, plus the amount and the bonus code. The
        // int argument becomes text, so 500 is sent as "500". This path has no location-block
        // check and always opens the router.
        HashMap<String, String> r = new HashMap<>();
        r.put("Location", "openAddCash");
        r.put("addCashSrc", "Rummy");
        r.put("clickLocation", source);
        r.put("amount", String.valueOf(bannerImgRes));
        r.put("Bonus code", code);
        AppDataContainer.getInstance().setAddCashSource(source);
        CommunicationHandler.getInstance().openSelectedScreenOnAction(mActivity, r, "");
    }

    @Override
    public String getAvatarUrl() {
        try {
            // Returns null when user data is missing, because the resulting exception is caught.
            return AppDataContainer.getInstance().getUserData().avatarUrl;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    @Override
    public boolean isKycVerified() {
        return AppDataContainer.getInstance().getFeatureConfig().isKycVerified();
    }

    @Override
    public WebviewFragmentModel getDefaultWebviewModel() {

        try {

            // Fills the same base fields as getWebViewModel, but here the location is always
            // "carnivalPage" and the shield id is always set.
            WebviewFragmentModel webviewFragmentModel = new WebviewFragmentModel();
            webviewFragmentModel.setToken(AppDataContainer.getInstance().getSessionToken());
            webviewFragmentModel.setDeviceId(com.pelnetec.lobby.utils.DeviceInfo.getInstance().getAndroidId());
            webviewFragmentModel.setState(AppDataContainer.getInstance().getUserData().state);
            webviewFragmentModel.setStateCode(AppDataContainer.getInstance().getUserData().stateCode);
            boolean isOEMApp = AppHelper.getInstance().isOemApp();
            if (isOEMApp) {
                webviewFragmentModel.setThemeName("OemBlack");
            }
            webviewFragmentModel.setLocation("carnivalPage");
            if (AppDataContainer.getInstance().getUserInfo() != null) {
                webviewFragmentModel.setUserName(AppDataContainer.getInstance().getUserInfo().getPlayerName());
                webviewFragmentModel.setPlayerId(AppDataContainer.getInstance().getUserInfo().getPlayerId());
                webviewFragmentModel.setAceLevel(AppDataContainer.getInstance().getUserInfo().getPlayerTier());
                webviewFragmentModel.setBalance(AppDataContainer.getInstance().getUserInfo().getTotalBalance());
                webviewFragmentModel.setCashPlayer(AppDataContainer.getInstance().getUserInfo().isCashPlayer()+"");
            }
            // Deep-link data is handed over once: after it is set on the model, the repository
            // gets a new empty map, so the next call finds nothing.
            if (PlayerRepository.INSTANCE.getMapValue() != null && PlayerRepository.INSTANCE.getMapValue().size() > 0 ) {
                webviewFragmentModel.setDeepLinkData(PlayerRepository.INSTANCE.getMapValue());
                PlayerRepository.INSTANCE.setMapValue(new HashMap<>());
            }

            // Same rule as in getWebViewModel: "Game" and "Location" are dropped, a map left with
            // only "Click_Name_CT" is discarded, and anything else becomes the redirection
            // details. Either way the repository gets a new empty map, while the model keeps the
            // old map object.
            if (PlayerRepository.INSTANCE.getPlayerMap() != null && PlayerRepository.INSTANCE.getPlayerMap().size() > 0 ) {
                if(PlayerRepository.INSTANCE.getPlayerMap().containsKey("Game")) {
                    PlayerRepository.INSTANCE.getPlayerMap().remove("Game");
                }
                if(PlayerRepository.INSTANCE.getPlayerMap().containsKey("Location")) {
                    PlayerRepository.INSTANCE.getPlayerMap().remove("Location");
                }
                if(PlayerRepository.INSTANCE.getPlayerMap() != null && PlayerRepository.INSTANCE.getPlayerMap().size() == 1 && PlayerRepository.INSTANCE.getPlayerMap().containsKey("Click_Name_CT")) {
                    PlayerRepository.INSTANCE.setPlayerMap(new HashMap<>());
                } else {
                    webviewFragmentModel.setRedirectionDetails(PlayerRepository.INSTANCE.getPlayerMap());
                    PlayerRepository.INSTANCE.setPlayerMap(new HashMap<>());
                }

            }
            webviewFragmentModel.setShieldID(AppDataContainer.getInstance().getShieldData());

            return webviewFragmentModel;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    @Override
    public void openTableSelection(FragmentActivity fc) {
        try {
              // Opens the tournament lobby with the "lobby" source; failures are printed.
              CommunicationHandler.getInstance().openTournamentLobby(fc, "lobby");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void openTournamentLink(Context mActivity, String code) {

        CommunicationHandler.getInstance().openWithCode(mActivity,code);

    }

    @Override
    public void openCashierScreen(Context mActivity) {
        // Goes through the game callbacks with an empty source.
        AppDataContainer.getInstance().getGameCallbacks().openCashierScreen(mActivity,"");
    }

    @Override
    public void showActivityForResult(FragmentActivity activity, int requestCode) {
        CommunicationHandler.getInstance().openForResult(activity, requestCode);
    }

    @Override
    public void sendInvitation(String url, Context context, ResultCallback resultCallback, String agentCode) {
        try {
            String permissionStatus = NotificationUtils.getInstance().getPushPermissionStatus();
            // With push permission already "Allow", the callback gets "true" at once. Otherwise
            // the router asks for permission and receives the url, callback and agent code. If
            // anything throws, the exception is printed and the callback is not called from here.
            if (!TextUtils.isEmpty(permissionStatus) && permissionStatus.equalsIgnoreCase("Allow")) {
                resultCallback.onSuccess("true");
            } else {
                CommunicationHandler.getInstance().requestNotificationPermission(context, url, resultCallback, agentCode);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void setLoadingState(boolean isPageActive) {
        try {
            AppHelper.getInstance().log("homepage alex checkfor sendHomePageActiveEventToSocket at start::");

            // Sends the user-on-home-page state only when there is a socket client and no pending
            // session event. In any other case the update is skipped, not queued.
            if (AppDataContainer.getInstance().getSocketClient() != null && !ConfigRummy.getInstance().getSessionConfig().isPendingEvent()) {
                AppHelper.getInstance().log("homepage alex checkfor sendHomePageActiveEventToSocket if::");
                AppDataContainer.getInstance().getSocketClient().sendMessage(SocketApiEncoder.getInstance().getUserOnHomePageProtocol(isPageActive));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public Fragment getCurrentFragment() {
        // Returns a new PlayerMenuFragment on each call, not a fragment already on screen.
        return new PlayerMenuFragment();
    }

    @Override
    public void dismissLoader() {
        CommunicationHandler.getInstance().hideLoader();
    }

    @Override
    public void openMenu(Context context) {
        try {
            // A new location-deny dialog is built only when none is stored or the stored one is
            // not showing, so a visible dialog is never replaced; reconnectSocket clears it.
            // Failures go to RummyLogger.
            if (AppDataContainer.getInstance().getLocationDenyDialog() == null || !AppDataContainer.getInstance().getLocationDenyDialog().isShowing()) {
                AppDataContainer.getInstance().setLocationDenyDialog(new LocationDenyDialog(context));
            }
        } catch (Exception e) {
            RummyLogger.logException(e);
        }
    }

    @Override
    public void resetState() {
        try {
            // Only a progress dialog that is showing is dismissed; the container keeps its
            // reference.
            if (AppDataContainer.getInstance().getProgressDialog() != null && AppDataContainer.getInstance().getProgressDialog().isShowing()) {
                AppDataContainer.getInstance().getProgressDialog().dismiss();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void clearSession() {
        // Clears the login session by setting it to an empty string.
        CommunicationHandler.getInstance().updateLoginSession("");
    }

    @Override
    public void logRummyEvent(String eventName, HashMap<String, Object> eventParams) {
        try {
            // Encodes the event name and parameters into a socket protocol and sends it only when
            // a socket client exists.
            if (AppDataContainer.getInstance().getSocketClient() != null) {
                AppDataContainer.getInstance().getSocketClient().sendMessage(SocketApiEncoder.getInstance().buildEventPropertiesProtocol(eventName, eventParams));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public boolean canShowUpgradeDialog() {
        // Not while a game table is open.
        com.pelnetec.common.ApplicationContainer container = (com.pelnetec.common.ApplicationContainer)
                com.lordetia.client.context.ApplicationContext.getInstance().getAbstractContainer();
        // A null container also allows the dialog.
        return container == null || container.getGameTablesMap().isEmpty();
    }

    @Override
    public boolean canShowDialogIn(FragmentActivity fc) {
        // A null activity returns false without calling DortarixInitUtil; any exception from it is
        // rethrown unchecked.
        if (fc != null) {
            try {
                return DortarixInitUtil.INSTANCE.onBackPressed();
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
        }
        return false;
    }

    /**
     * True when the pending deep-link params map has at least one entry.
     */
    @Override
    public boolean hasPendingDeepLink(Context context) {
        // A deep link that waits for the location result is held by the host's DeepLinkManager.
        return !com.app.location.DeepLinkManager.INSTANCE.getPendingDeepLinkParams().isEmpty();
    }

    @Override
    public void initCardsValidation(FragmentActivity activity) {
        // The lobby has added its hidden validation web view; it loads its page and takes the
        // repository's validation requests from here on.
        if (com.pelnetec.rummylobby.activity.RummyLobbyActivity.cardsValidationWebView != null) {
            com.pelnetec.rummylobby.activity.RummyLobbyActivity.cardsValidationWebView.observeRequests();
        }
    }

    /**
     * Example: visible true asks setLoadingState to send the not-on-home-page state, still subject
     * to its socket and pending-event checks.
     */
    @Override
    public void setCarnivalVisible(boolean visible) {
        // The carnival page covers the home page, so the user-on-home-page state is its opposite.
        setLoadingState(!visible);
    }

    @Override
    public void setupNotificationNudge(Context context, View nudgeIcon, TextView walletText, RelativeLayout badgeLayout) {
        // Passes the nudge icon, wallet text and badge layout to the router's lobby setup.
        CommunicationHandler.getInstance().setupLobby(context, nudgeIcon, walletText, badgeLayout);
    }
}
