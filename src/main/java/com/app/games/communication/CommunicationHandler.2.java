package com.app.games.communication;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.activity.result.ActivityResult;
import androidx.annotation.NonNull;
import com.example.games.GamesApplication;
import com.example.games.Utils.ConnectionMonitor;
import com.example.games.Utils.DateTime;
import com.example.games.Utils.VersionUpdateHelper;
import com.a23.games.analytics.apxor.ApxorEventTracker;
import com.a23.games.analytics.clevertap.CleverTapEvents;
import com.a23.games.analytics.clevertap.EventModel;
import com.a23.games.analytics.plotline.PlotlineEventTracker;
import com.a23.games.common.AppDataContainer;
import com.a23.games.common.AppHelper;
import com.a23.games.common.MLTLoggerHelper;
import com.games.dialogs.OtpDialog2;
import com.games.dialogs.OtpPasswordDialog;
import com.games.dialogs.SetPasswordDialog;
import com.a23.games.login.loginpresenters.LoginPresenterImpl;
import com.a23.games.permissions.LocationTracker;
import com.a23.games.preferences.PreferenceHelper;
import com.a23.games.socket.PlaySocketManager;
import com.a23.games.socket.SocketApiEncoder;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.CopyOnWriteArrayList;

import org.json.JSONObject;

/**
 * Bridges server and socket messages to dialogs, analytics and the host callback. Nearly every
 * method catches its own exceptions, so a failure inside one handler is logged or printed and
 * never reaches the caller.
 */
public class CommunicationHandler {
    public static CommunicationHandler instance;
    public Context context;
    public TextView textView;
    public int pendingAction;
    public Handler handler;
    public Activity activity;
    public String logTag = getClass().getSimpleName();
    public int selectedIndex = -1;
    public String statusFlag = "N";
    public int mode = 2;
    public boolean isRunning = false;
    public boolean isPending = false;

    @NonNull
    public final HashMap<String, Object> buildUpdateColumnMap() {
        List<HashMap<String, String>> updateColumnEventModel = new ArrayList<HashMap<String,String>>();
        HashMap<String, String> eventColumModel = new HashMap();
        eventColumModel.put("fromColumn","samplingGroup");
        eventColumModel.put("toColumn","ca");
        eventColumModel.put("updateType","update");
        updateColumnEventModel.add(eventColumModel);
        HashMap<String, Object> dataList = new HashMap<>();
        dataList.put("updateColumnEventModel",updateColumnEventModel);
        dataList.put("tableName","player_profile");
        return  dataList;
    }

    /**
     * Frames the map as "RSTS#" followed by its JSON, e.g. {"tableName":"player_profile"} becomes
     * RSTS#{"tableName":"player_profile"}. If there is no socket manager, nothing is sent and
     * nothing is queued.
     */
    public void sendJsonToSocket(HashMap<String, Object> value) {
        try {
            Gson gson = new Gson();
            String json = gson.toJson(value);
            StringBuilder stringBuilder = new StringBuilder();
            stringBuilder.append("RSTS#");
            stringBuilder.append(json);
            if (AppDataContainer.getInstance().getSocketManager() != null) {
                AppDataContainer.getInstance().getSocketManager().sendMessage2(stringBuilder.toString());
            }
        } catch (Exception e) { e.printStackTrace();  }
    }

    public Activity getActivity() {return this.activity;}

    public void logKycJourney(String message, JSONObject json) {
        try {
            MLTLoggerHelper.INSTANCE.logJsonWithJourney(json, message, "KYCJourney");
        } catch (Exception e) { e.printStackTrace();  }
    }

    public void updateLoginSession(String message) {
        try {
            LoginPresenterImpl.getInstance().updatePassword(PreferenceHelper.getInstance().getToken(), message);
        } catch (Exception e) { e.printStackTrace();  }
    }

    /**
     * One EventModel instance is reused for all twelve events, and only its name changes between
     * sends. Every event therefore carries the same properties map. If any getter returns null,
     * the exception stops the remaining events from being sent.
     */
    public final void sendPromoEvents() {
        try {
            String userId = AppDataContainer.getInstance().getUserModel().getUserName();
            String eventName = AppDataContainer.getInstance().getUserModel().getUserType();
            EventModel model = new EventModel();
            HashMap<String, Object> logEventDataModel = new HashMap<>();
            logEventDataModel.put("username", userId);
            logEventDataModel.put("pf_timestamp", VersionUpdateHelper.getInstance().getCurrentDateTime());
            logEventDataModel.put("channel", AppDataContainer.getInstance().getAppConfig().channel);
            logEventDataModel.put("user type", eventName);
            logEventDataModel.put("gps state", AppDataContainer.getInstance().getUserModel().getGpsState());
            model.setProperties(logEventDataModel);
            model.setEventName("PRLobby_Promo1");
            CleverTapEvents.getInstance().sendModelEvent(model);
            model.setEventName("PRLobby_Promo2");
            CleverTapEvents.getInstance().sendModelEvent(model);
            model.setEventName("PRLobby_Promo3");
            CleverTapEvents.getInstance().sendModelEvent(model);
            model.setEventName("PRLobby_Topbanner1");
            CleverTapEvents.getInstance().sendModelEvent(model);
            model.setEventName("PRLobby_Topbanner2");
            CleverTapEvents.getInstance().sendModelEvent(model);
            model.setEventName("PRLobby_Topbanner3");
            CleverTapEvents.getInstance().sendModelEvent(model);
            model.setEventName("PRLobby_Topbanner4");
            CleverTapEvents.getInstance().sendModelEvent(model);
            model.setEventName("PRLobby_Topbanner5");
            CleverTapEvents.getInstance().sendModelEvent(model);
            model.setEventName("PR_Client_LBLobby_Slot1");
            CleverTapEvents.getInstance().sendModelEvent(model);
            model.setEventName("PR_Client_LBLobby_Slot2");
            CleverTapEvents.getInstance().sendModelEvent(model);
            model.setEventName("PR_Client_LBLobby_Slot3");
            CleverTapEvents.getInstance().sendModelEvent(model);
            model.setEventName("PR_Client_LBLobby_Slot4");
            CleverTapEvents.getInstance().sendModelEvent(model);
        } catch (Exception e) { e.printStackTrace();  }
    }

    /**
     * Only an open change-password dialog shows the error. The key argument is not read.
     */
    public void updateDialogMessage(String key, String message) {
        try {
            if ((AppDataContainer.getInstance().getChangePasswordDialog() != null)) {
                if (AppDataContainer.getInstance().getChangePasswordDialog().isShowing()) {
                    AppDataContainer.getInstance().getChangePasswordDialog().showChangeError(message);
                }
            }
        } catch (Exception e) {
            AppHelper.getInstance().logException(null,e);
        }
    }

    /**
     * Merges the JSON after the "purchaseBonusDetails#" prefix into the stored purchase-bonus map.
     * It then sends that map as PF_c_mywallet_pageview. Nothing is sent when the stored map is
     * empty.
     */
    public void sendMyWalletPageview(String inputArgument) {
        try {
            if (!AppDataContainer.getInstance().getPurchaseBonusDetails().isEmpty()){
                String mywalletJsonString = inputArgument.replace("purchaseBonusDetails#", "");
                Gson gson = new Gson();
                Type type = new TypeToken<HashMap<String, Object>>(){}.getType();
                // The list only ever holds the single stored map. putAll and remove act on that
                // stored map itself, so the merge and the key removals stay in it after this call.
                List<HashMap<String,Object>> myWalletPageViewPropertyList = new CopyOnWriteArrayList<>();
                myWalletPageViewPropertyList.add(AppDataContainer.getInstance().getPurchaseBonusDetails());
                Iterator<HashMap<String,Object>> iterator = myWalletPageViewPropertyList.iterator();
                HashMap<String,Object> propertyList = gson.fromJson(mywalletJsonString, type);
                while (iterator.hasNext()) {
                    HashMap<String,Object> resultMap = iterator.next();
                    // A null or empty parsed payload leaves the stored values unchanged.
                    if (propertyList!= null && !propertyList.isEmpty() ){
                        resultMap.putAll(propertyList);
                    }
                    String eventName = (String) resultMap.get("eventName");
                    // eventName and userId are taken out before sending, so neither is part of the
                    // event properties. eventName is kept only for the debug log.
                    resultMap.remove("eventName");
                    resultMap.remove("userId");
                    CleverTapEvents.getInstance().sendPendingEventsFlush("PF_c_mywallet_pageview", resultMap);
                    AppHelper.getInstance().logDebug("mywallet_pageview resultMap", "eventName.." + eventName + "..resultMap." + resultMap);
                }
            }
        } catch (Exception e) { e.printStackTrace();  }
    }

    /**
     * Code 1140 is treated as success. On 1140, and on any other code, the new password is saved
     * when remember-me is on and the dialog is closed. The success dialog is shown only for 1140
     * and 1170.
     */
    public void handleChangePasswordResponse(Context context, String key, String message) {
        try {
            if (message.equalsIgnoreCase("1140")) {
                if (PreferenceHelper.getInstance().isRememberMe()) {
                    PreferenceHelper.getInstance().setPassword(AppDataContainer.getInstance().getNewPassword());
                }
                if (AppDataContainer.getInstance().getChangePasswordDialog() != null) {
                    if (AppDataContainer.getInstance().getChangePasswordDialog().isShowing()) {
                        AppDataContainer.getInstance().getChangePasswordDialog().dismiss();
                    }
                }
                SetPasswordDialog setPasswordDialog = new SetPasswordDialog(context, "on_changepwd_success");
                AppDataContainer.getInstance().showDialog(setPasswordDialog);
            } else {
                if (AppDataContainer.getInstance().getChangePasswordDialog() != null) {
                    if (AppDataContainer.getInstance().getChangePasswordDialog().isShowing()) {
                        AppDataContainer.getInstance().getChangePasswordDialog().dismiss();
                    }
                }
                if (PreferenceHelper.getInstance().isRememberMe()) {
                    PreferenceHelper.getInstance().setPassword(AppDataContainer.getInstance().getNewPassword());
                }
                if (message.equalsIgnoreCase("1170")) {
                    SetPasswordDialog setPasswordDialog = new SetPasswordDialog(context, "on_changepwd_success");
                    AppDataContainer.getInstance().showDialog(setPasswordDialog);
                }
            }
        } catch (Exception e) {
            AppHelper.getInstance().logException(null,e);
        }
    }

    public void sendWalletPageviewToSocket(String str) {
        try {
            if (AppDataContainer.getInstance().getSocketManager() != null) {
                AppDataContainer.getInstance().getSocketManager().sendMessage2(str);
                AppHelper.getInstance().logDebug("PF_c_mywallet_pageview", str);
            }
        } catch (Exception e) { e.printStackTrace();  }
    }

    public void onActivityResultReceived(ActivityResult activityResult) {
        try {
            if(AppDataContainer.getInstance().activityResultHandler != null) {
                AppDataContainer.getInstance().activityResultHandler.handleResult(activityResult);
            }
        }catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Runs only when a communication callback is set. The same data map is sent to CleverTap and
     * also passed to the callback's logAppEvent.
     */
    public final void sendGamePassInfoEvent() {
        try {
            if (AppDataContainer.getInstance().getCommunicationCallback() != null) {
                HashMap<String, Object> data = new HashMap<>();
                data.put("gamepass_available", isRummyGamePassAvailable2());
                if (AppDataContainer.getInstance().getUserModel() != null) {
                    data.put("Username", AppDataContainer.getInstance().getUserModel().getUserName());
                }
                data.put("channel", AppDataContainer.getInstance().getAppConfig().channel);
                data.put("timestamp", DateTime.formatShortDateTime(System.currentTimeMillis(), "|"));
                data.put("status", "success");
                EventModel model = new EventModel();
                model.setProperties(data);
                model.setEventName("Rummy_login_gamepassinfo");
                CleverTapEvents.getInstance().sendModelEvent(model);
                AppDataContainer.getInstance().getCommunicationCallback().logAppEvent("Rummy_login_gamepassinfo", data);
            }
        } catch (Exception e) { e.printStackTrace();  }
    }

    /**
     * An open OTP dialog shows the error itself. If no OTP dialog is open, only status 2023 opens
     * the exceeded-OTP dialog. Either way, an open change-password dialog also gets the message.
     */
    public void handleOtpError(Context context, String status, String errorMessage) {
        try {
            if (AppDataContainer.getInstance().getOtpPasswordDialog() != null
                    && AppDataContainer.getInstance().getOtpPasswordDialog().isShowing()) {
                AppDataContainer.getInstance().getOtpPasswordDialog().showOtpError(status,errorMessage);
            } else {
                if ("2023".equalsIgnoreCase(status)) {
                    SetPasswordDialog setPasswordDialog = new SetPasswordDialog(context, errorMessage, "exceededOTPError");
                    AppDataContainer.getInstance().showDialog(setPasswordDialog);
                }
            }
            if ((AppDataContainer.getInstance().getChangePasswordDialog() != null)) {
                if (AppDataContainer.getInstance().getChangePasswordDialog().isShowing()) {
                    AppDataContainer.getInstance().getChangePasswordDialog().showChangeError(errorMessage);
                }
            }
        } catch (Exception e) { e.printStackTrace();  }
    }

    public void logApiCall(String message) {
        try {
            AppHelper.getInstance();
            String deviceInfo = AppHelper.getDeviceInfo();
            if (AppDataContainer.getInstance().getCommunicationCallback() != null) {
                AppDataContainer.getInstance().getCommunicationCallback().sendAnalyticsEvent(message, deviceInfo);
            }
        } catch (Exception e) { e.printStackTrace();  }
    }

    /**
     * The test is whether the fixed sentence contains the message, not the other way round. So a
     * shorter fragment such as "Password updated" also counts as success. An empty message counts
     * too, because every string contains the empty string.
     */
    public void handlePasswordUpdated(Context context, String message) {
        try {
            if ("Password updated successfully.".contains(message)) {
                if ((AppDataContainer.getInstance().getOtpPasswordDialog() != null)) {
                    if (AppDataContainer.getInstance().getOtpPasswordDialog().isShowing()) {
                        AppDataContainer.getInstance().getOtpPasswordDialog().dismiss();
                        // The reference is cleared so that a later non-success message builds a
                        // fresh OtpPasswordDialog.
                        AppDataContainer.getInstance().setOtpPasswordDialog(null);
                    }
                }
                // The KYC flag is cleared before the dialog is shown, so the KYC variant appears
                // at most once per set flag.
                if (AppDataContainer.getInstance().isKycFlow()) {
                    AppDataContainer.getInstance().setKycFlow(false);
                    ApxorEventTracker.getInstance().trackPasswordSet(null, "success");
                    SetPasswordDialog setPasswordDialog = new SetPasswordDialog(context, "kycsetPwd");
                    AppDataContainer.getInstance().showDialog(setPasswordDialog);
                } else {
                    SetPasswordDialog setPasswordDialog = new SetPasswordDialog(context, "onsuccess");
                    AppDataContainer.getInstance().showDialog(setPasswordDialog);
                }
                AppDataContainer.getInstance().getUserModel().setPasswordRequired(false);
                AppDataContainer.getInstance().setPasswordUpdated(true);
            } else {
                // A new OTP dialog is created only when none is stored. An existing one is left as
                // it is.
                if (AppDataContainer.getInstance().getOtpPasswordDialog() == null) {
                    OtpPasswordDialog otpPasswordDialog = new OtpPasswordDialog(context,message);
                    AppDataContainer.getInstance().setOtpPasswordDialog(otpPasswordDialog);
                } else {
                    message.contains("OTP has been sent");
                }
            }
        } catch (Exception e) {
            AppHelper.getInstance().logException(null,e);
        }
    }

    /**
     * All the work is posted to the main looper, so it runs after this call returns and on the UI
     * thread. A null params map skips the whole tracking block below and sends the flow to the
     * logout branch.
     */
    public void onLoginSuccess(HashMap<String, String> params) {
        new android.os.Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                LocationTracker.getInstance().fromScreen = "lobby";
                AppDataContainer.getInstance().setLoggedIn(true);
                // The value is stored as the string "false", not as a boolean.
                PreferenceHelper.getInstance().saveRefreshToken("false");
                // Any login type containing "signup", such as "social_signup", becomes "signup"
                // here. Every other value, including null, becomes "login". Because of this, the
                // social_* branches further down never match.
                if (AppDataContainer.getInstance().getPlayerLoginType() != null) {
                    if (AppDataContainer.getInstance().getPlayerLoginType().contains("signup")) {
                        AppDataContainer.getInstance().setPlayerLoginType("signup");
                    } else {
                        AppDataContainer.getInstance().setPlayerLoginType("login");
                    }
                } else {
                    AppDataContainer.getInstance().setPlayerLoginType("login");
                }
                if (params != null) {
                    params.put("loginMode", AppDataContainer.getInstance().getLoginMode());
                }
                try {
                    if (AppDataContainer.getInstance().getLoginAck() != null) {
                        if(AppDataContainer.getInstance().getLoginAck().getRummyQuestionnaire() != null){
                            Gson gson = new Gson();
                            String playerLoginAck = gson.toJson(AppDataContainer.getInstance().getLoginAck().getRummyQuestionnaire());
                            // This line sits inside the try. With params null it throws and is
                            // caught, so the config entries are skipped without any further
                            // effect.
                            params.put("rummyQuestionnare", playerLoginAck);
                        }
                        if(AppDataContainer.getInstance().getLoginAck().getRummySchoolConfig() != null){
                            Gson gson = new Gson();
                            String playerLoginAck = gson.toJson(AppDataContainer.getInstance().getLoginAck().getRummySchoolConfig());
                            params.put("rummySchoolConfig", playerLoginAck);
                        }

                    }
                } catch (Exception e) {e.printStackTrace();}
                if (AppDataContainer.getInstance().getLoginAck() != null) {
                    AppDataContainer.getInstance().setSignupSource(AppDataContainer.getInstance().getLoginAck().getSignupSource());
                }
                if (AppDataContainer.getInstance().getCommunicationCallback() != null && params != null) {
                    AppDataContainer.getInstance().getCommunicationCallback().trackConversion(params);
                    try{
                        JSONObject jsonObject = new JSONObject();
                        if(AppDataContainer.getInstance().getUserModel() != null) {
                            jsonObject.put("screenName",AppDataContainer.getInstance().getUserModel().getUserName());
                        }
                        // An empty or missing token is only logged to the journey. It does not
                        // stop the login flow.
                        if(params.get("authToken") == null || "".equalsIgnoreCase(params.get("authToken"))) {
                            MLTLoggerHelper.INSTANCE.logJsonWithJourney(jsonObject, "tokenNullAtLoginSuccessCallback", "Journey");
                        }
                        if(params.get("token") == null || "".equalsIgnoreCase(params.get("token"))){
                            MLTLoggerHelper.INSTANCE.logJsonWithJourney(jsonObject, "a23TokenNullAtLoginSuccessCallback", "Journey");
                        }
                    }catch (Exception e) {
                        e.printStackTrace();
                    }

                    CleverTapEvents.getInstance().sendIdentityEvent();
                    if (AppDataContainer.getInstance().getLobbyFragment() != null) {
                        if (AppDataContainer.getInstance().getUserModel() != null) {
                            if (AppDataContainer.getInstance().getUserModel().getPreferredName() != null
                                    && !"null".equalsIgnoreCase(AppDataContainer.getInstance().getUserModel().getPreferredName())
                                    && !"".equalsIgnoreCase(AppDataContainer.getInstance().getUserModel().getPreferredName())) {
                                AppDataContainer.getInstance().getUserModel().getPreferredName();
                            } else {
                                AppDataContainer.getInstance().getUserModel().getUserType();
                            }
                        }
                        if ("social_login".equalsIgnoreCase(AppDataContainer.getInstance().getPlayerLoginType())) {
                            CleverTapEvents.getInstance().sendLoginStatusEvent();
                            PlotlineEventTracker.getInstance().trackLoginStatus();
                            if (AppDataContainer.getInstance().getLobbyFragment() != null) {
                                AppDataContainer.getInstance().getLobbyFragment().refresh();
                            }
                        } else if ("social_signup".equalsIgnoreCase(AppDataContainer.getInstance().getPlayerLoginType())) {
                            CleverTapEvents.getInstance().sendRegistrationEvent(null, null, null);
                            PlotlineEventTracker.getInstance().trackSignupStatus(null,null,null);
                            if (AppDataContainer.getInstance().getLobbyFragment() != null) {
                                AppDataContainer.getInstance().getLobbyFragment().refresh();
                            }
                        } else if ("login".equalsIgnoreCase(AppDataContainer.getInstance().getPlayerLoginType()) || "signup".equalsIgnoreCase(AppDataContainer.getInstance().getPlayerLoginType())) {
                            CleverTapEvents.getInstance().sendLoginStatusEvent();
                            PlotlineEventTracker.getInstance().trackLoginStatus();
                            if (AppDataContainer.getInstance().getLobbyFragment() != null) {
                                AppDataContainer.getInstance().getLobbyFragment().refresh();
                            }
                        }
                    }

                    if (AppDataContainer.getInstance().getPlayerLoginType() != null) {
                        if (AppDataContainer.getInstance().getUserModel() != null) {
                            AppDataContainer.getInstance().getUserModel().getUserName();
                        }
                        if ("login".equalsIgnoreCase(AppDataContainer.getInstance().getPlayerLoginType())) {
                            if (AppDataContainer.getInstance().getLoginFlag() != null) {
                                "Y".equalsIgnoreCase(AppDataContainer.getInstance().getLoginFlag());
                            }
                            if (AppDataContainer.getInstance().getUserModel() != null) {
                                if (AppDataContainer.getInstance().getUserModel().getPreferredName() != null
                                        && !"null".equalsIgnoreCase(AppDataContainer.getInstance().getUserModel().getPreferredName())
                                        && !"".equalsIgnoreCase(AppDataContainer.getInstance().getUserModel().getPreferredName())) {
                                    AppDataContainer.getInstance().getUserModel().getPreferredName();
                                } else {
                                    AppDataContainer.getInstance().getUserModel().getUserType();
                                }
                            }
                            CleverTapEvents.getInstance().sendLoginStatusEvent();
                            PlotlineEventTracker.getInstance().trackLoginStatus();
                        } else if ("signup".equalsIgnoreCase(AppDataContainer.getInstance().getPlayerLoginType())) {
                            CleverTapEvents.getInstance().sendRegistrationEvent(null, null, null);
                            PlotlineEventTracker.getInstance().trackSignupStatus(null,null,null);
                        }
                        AppHelper.getInstance().logMessage("getPlayerLoginType:::" + AppDataContainer.getInstance().getPlayerLoginType());
                    }
                    try {
                        // This checks the login mode, not the normalised login type. getLoginAck()
                        // or getUserDetails() being null throws here, and the exception is only
                        // logged.
                        if ("signup".equalsIgnoreCase(AppDataContainer.getInstance().getLoginMode())
                                || "social_signup".equalsIgnoreCase(AppDataContainer.getInstance().getLoginMode())) {
                            CleverTapEvents.getInstance().sendSignupPageDetails("Signup_page", AppDataContainer.getInstance().getLoginAck().getUserDetails().getSignupChannel());
                            if (AppDataContainer.getInstance().getLoginAck().getUserDetails().getSignupChannel() != null)
                                CleverTapEvents.getInstance().sendSignupDetailsEvent(AppDataContainer.getInstance().getLoginAck().getUserDetails().getSignupChannel());
                        }
                    } catch (Exception e) {
                        AppHelper.getInstance().logException(null, e);
                    }
                    // resetLoginState runs after every event has been sent, so the events still
                    // see the login state.
                    AppDataContainer.getInstance().resetLoginState("");
                    CommunicationHandler.refreshState(CommunicationHandler.this);
                } else {
                    try {
                        HashMap<String, Object> map = new HashMap<>();
                        map.put("channel", AppDataContainer.getInstance().getAppConfig().channel);
                        CleverTapEvents.getInstance().sendAsyncEvent("Deeplinkmap_exception",map);
                        // Without params there is no login data to act on, so the user is logged
                        // out from the current activity.
                        AppHelper.getInstance().performLogout(GamesApplication.getInstance().currentActivity, "deepLinkMapLoginNull");
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        });
    }

    /**
     * Key 1176 is sent to password verification. Key 1138 opens the VerifyPwd OTP dialog unless
     * one is already showing. Any other key is ignored.
     */
    public void handleServerErrorCode(Context context, String key, String errorMessage) {
        if ("1176".equalsIgnoreCase(key)) {
            CommunicationHandler.getInstance().handleVerifyPwdData(context,errorMessage,key);
        } else if ("1138".equalsIgnoreCase(key)) {
            if (AppDataContainer.getInstance().getUserModel() != null) {
                AppDataContainer.getInstance().setUserMobile(AppDataContainer.getInstance().getUserModel().getUserMobile());
            }
            if (AppDataContainer.getInstance().getVerifyPwdDialog() == null || !AppDataContainer.getInstance().getVerifyPwdDialog().isShowing()) {
                OtpDialog2 phoneNumberDialog = new OtpDialog2(context,android.R.style.Theme_Translucent_NoTitleBar_Fullscreen,false,false,"VerifyPwd");
                AppDataContainer.getInstance().setVerifyPwdDialog(phoneNumberDialog);
            }
        }
    }
    /**
     * Does nothing when no callback is set. The success flag is also passed to setSoundEnabled.
     */
    public void onSilentLoginResult(boolean success, String reason) {
        CommunicationCallback communicationCallback = AppDataContainer.getInstance().getCommunicationCallback();
        if (communicationCallback != null) {
            communicationCallback.setSoundEnabled(success);
            if (!success) {
                getInstance().processLogout2(GamesApplication.appContext,"API fail");
                AppDataContainer.getInstance().getCommunicationCallback().startGameSession("","API fail","silentLoginFail-"+reason);
            } else {
                try {
                    // A new socket is created only when there is none or the lobby is not
                    // connected. This avoids replacing a live connection. connect() is called
                    // before the manager is stored.
                    if (AppDataContainer.getInstance().getSocketManager() == null || !AppDataContainer.getInstance().getSocketManager().isLobbyConnected()) {
                        AppDataContainer.getInstance().getCommunicationCallback().navigateTo("silentLogin");
                        CleverTapEvents.getInstance().sendSocketReconnectEvent("silentLogin");
                        AppDataContainer.getInstance().setSilentLoginInProgress(true);
                        PlaySocketManager socketManager = new PlaySocketManager("silentLogin");
                        socketManager.connect();
                        AppDataContainer.getInstance().setSocketManager(socketManager);
                        ConnectionMonitor.getInstance();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * The password-updated flag is set even when no location is stored. The location string is
     * read after clearLocation(), so what the map gets depends on what clearLocation leaves
     * behind.
     */
    public void handleVerifyPwdData(Context context, String message, String errorCode) {
        try {
            AppHelper.getInstance().logMessage("message::"+message+":::"+errorCode);
            AppDataContainer.getInstance().setPasswordUpdated(true);
            if (AppDataContainer.getInstance().getLocationString()!= null){
                AppDataContainer.getInstance().clearLocation();
                if ((AppDataContainer.getInstance().getVerifyPwdDialog() != null)) {
                    if (AppDataContainer.getInstance().getVerifyPwdDialog().isShowing()) {
                        AppDataContainer.getInstance().getVerifyPwdDialog().dismiss();
                        AppDataContainer.getInstance().setVerifyPwdDialog(null);
                    }
                }
                HashMap<String, String> location = new HashMap<>();
                location.put("Location", AppDataContainer.getInstance().getLocationString());
                CommunicationHandler.getInstance().openSelectedScreenOnAction(context, location, "fromhandleVerifyPwdData");
            }
        } catch (Exception e) { AppHelper.getInstance().logException(null, e);  }
    }
    /**
     * Only the A23APS, PKAPS and HPS channels send this key. A null channel throws, and the
     * exception is caught.
     */
    public final void sendReleaseKey() {
        try {
            if (AppDataContainer.getInstance().getAppConfig().channel.equalsIgnoreCase("A23APS") ||
                    AppDataContainer.getInstance().getAppConfig().channel.equalsIgnoreCase("PKAPS") ||
                    AppDataContainer.getInstance().getAppConfig().channel.equalsIgnoreCase("HPS")) {
                Context context = AppDataContainer.getInstance().getActivityContext();
                String pkname = context.getPackageName();
                PackageManager pm = context.getPackageManager();
                PackageInfo packageInfo = pm.getPackageInfo(pkname, PackageManager.GET_SIGNATURES);
                Signature[] signatures = packageInfo.signatures;

                // Only the hash of the last signature is kept
                String signatureHashStr = "";
                for (Signature signature : signatures) {
                    String sigStr = signature.toCharsString();
                    // Objects.hash combines the package name and the signature chars into one int.
                    // Only the value from the last signature is kept. With no signatures, the
                    // empty string is sent.
                    int hash = Objects.hash(pkname, sigStr);
                    signatureHashStr = String.valueOf(hash);
                }
                AppDataContainer.getInstance().getSocketManager().sendMessage2(SocketApiEncoder.getInstance().getReleaseUniqueKeyProtocol(signatureHashStr));
                EventModel model = new EventModel();
                HashMap<String, Object> logEventDataModel = new HashMap<>();
                logEventDataModel.put("uniqueReleaseKey", signatureHashStr);
                logEventDataModel.put("channel", AppDataContainer.getInstance().getAppConfig().channel);
                model.setProperties(logEventDataModel);
                model.setEventName("Release_Unique_key");
                CleverTapEvents.getInstance().sendModelEvent(model);
            }
        } catch (Exception e) { e.printStackTrace();  }
    }

    public void resetSession(String key, String errorMessage) {
        try {
            AppDataContainer.getInstance().clearLocation();
        } catch (Exception e) { AppHelper.getInstance().logException(null, e);  }
    }

    public void sendCallbackWithMap(String message, HashMap<String, Object> data) {
        try {
            AppHelper.getInstance();
            String deviceInfo = AppHelper.getDeviceInfo();
            if (AppDataContainer.getInstance().getCommunicationCallback() != null) {
                AppDataContainer.getInstance().getCommunicationCallback().logFirebaseEvent(message, data, deviceInfo);
            }
        } catch (Exception e) { e.printStackTrace();  }
    }

    public void sendViewEvent(View view) {
        try {
            AppHelper.getInstance();
            String deviceInfo = AppHelper.getDeviceInfo();
            if (AppDataContainer.getInstance().getCommunicationCallback() != null) {
                AppDataContainer.getInstance().getCommunicationCallback().showSnackbar(view,deviceInfo);
            }
        } catch (Exception e) { e.printStackTrace();  }
    }

    public void logApiPair(String message, String pair) {
        try {
            AppHelper.getInstance();
            String deviceInfo = AppHelper.getDeviceInfo();
            if (AppDataContainer.getInstance().getCommunicationCallback() != null) {
                AppDataContainer.getInstance().getCommunicationCallback().submitKycDetails(message,pair,deviceInfo);
            }
        } catch (Exception e) { e.printStackTrace();  }
    }
    /**
     * Returns true, and relaunches the login, only once per set maintenance flag, because the flag
     * is cleared first. On an exception, or when the flag is not set, it returns false.
     */
    public boolean checkMaintenanceAndRefresh(Context context){
        try {
            AppHelper.getInstance().logMessage("maintainance check hitApiCallAfterMaintenanceFlagDisabled value::"+AppDataContainer.getInstance().isApiHitAfterMaintenance());
            if (AppDataContainer.getInstance().isApiHitAfterMaintenance()) {
                AppHelper.getInstance().logMessage("maintainance check hitApiCallAfterMaintenanceFlagDisabled inside if::");
                AppDataContainer.getInstance().setApiHitAfterMaintenance(false);
                CleverTapEvents.getInstance().sendApiCallInitEvent("Api_after_maintanence_disable", PreferenceHelper.getInstance().getUserName(),"");
                getInstance().handleLaunchLogin(context);
                return true;
            }
        } catch (Exception e) { e.printStackTrace();  }
        return false;
    }

    public void sendBooleanEvent(String key, boolean value) {
        try {
            AppHelper.getInstance();
            String deviceInfo = AppHelper.getDeviceInfo();
            if (AppDataContainer.getInstance().getCommunicationCallback() != null) {
                AppDataContainer.getInstance().getCommunicationCallback().updateLoginState(key,value,deviceInfo);
            }
        } catch (Exception e) { e.printStackTrace();  }
    }

}
