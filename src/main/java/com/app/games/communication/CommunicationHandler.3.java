package com.app.games.communication;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.fragment.app.FragmentActivity;
import com.example.games.Utils.ShieldHelper;
import com.example.games.Utils.DortarixInitUtil;
import com.example.games.A23GamesApplication;
import com.a23.games.common.CommonMethods;
import com.a23.games.common.RunTimePermissionUtils;
import com.a23.games.common.AppDataContainer;
import com.a23.games.common.AppHelper;
import com.example.games.StringResources2;
import com.a23.games.analytics.clevertap.CleverTapEvents;
import com.a23.games.hambergermenu.presenters.HamburgerMenuPresenterImpl;
import com.a23.games.socket.SocketApiEncoder;
import com.a23.games.gstWallet.LoginSdata;
import com.a23.games.login.model.LoginAckModel;
import com.a23.games.login.model.SelfExclusionModel;
import com.a23.games.login.model.UserModel;
import com.a23.games.loginredesign.fragments.SignUpFragment;
import com.a23.games.notifications.utils.CleverTapForNotifications;
import com.a23.games.notifications.utils.modal.NotificationDataModal;
import com.a23.games.permissions.LocationTracker;
import com.a23.games.permissions.NotificationUtils;
import com.rensalia.models.LocationUpdatedConfigs;
import com.games.dialogs.MessageDialog;
import com.games.dialogs.SurpriseBonusDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Coordinates the SDK side of the game app: forwards events to the host callback, shows login-time
 * dialogs and drives the shield check retry loop. Its fields are public and mutable, and other
 * methods reach shared state through getInstance(), so callers share one set of flags and
 * counters.
 */
public class CommunicationHandler {

    public String logTag = getClass().getSimpleName();
    public List<NotificationDataModal> notifications = new ArrayList<>();
    public TextView messageView;
    public RelativeLayout badgeLayout;
    public Activity activity;
    public boolean isShowing;
    public Context context;
    public boolean actionInProgress = false, dnsEnabled = false, consentSkipped = false,
            checkoutReady = false;
    public int errorCode = -1;
    public String gamePassFlag = "N";
    public Handler handler;
    public Runnable hideRunnable;
    public int retryCount = 2;
    public int delayMillis = 5000;

    /**
     * A null or empty string is ignored. Otherwise the JSON becomes a bonus dialog that is stored
     * for display. A parse failure is only printed, and no dialog is set.
     */
    public void handleLoginSdata(Context context, String sdata) {
        try {
            if (sdata != null && !"".equalsIgnoreCase(sdata)) {
                com.google.gson.Gson gson = new com.google.gson.Gson();
                LoginSdata sdataObject = gson.fromJson(sdata, LoginSdata.class);
                AppDataContainer.getInstance().setSurpriseBonusDialog(new SurpriseBonusDialog(context, sdataObject));

            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void setUserPreference(String sportsPref) {
        try {
            AppDataContainer.getInstance().setUserPreference(sportsPref);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void reportScreenEvent(String screenName) {
        try {
            String deviceInfo = AppHelper.getInstance().getDeviceInfo();
            if (AppDataContainer.getInstance().getHostCallback() != null)
                AppDataContainer.getInstance().getHostCallback().onScreenEvent(screenName, deviceInfo);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void refreshSignUpFragment() {
        try {
            if (AppDataContainer.getInstance().getCurrentScreen() != null) {
                SignUpFragment signUpFragment = AppDataContainer.getInstance().getSignUpFragment();
                if (signUpFragment != null) {
                    signUpFragment.prefillReferralCode();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * True only when the user flag is "true", ignoring case. A missing user or missing flag gives
     * false.
     */
    public boolean hasUserFlag() {
        try {
            return AppDataContainer.getInstance().getUserModel() != null
                    && AppDataContainer.getInstance().getUserModel().getUserFlag() != null
                    && "true".equalsIgnoreCase(AppDataContainer.getInstance().getUserModel().getUserFlag());
        } catch (Exception e) {
            AppHelper.getInstance().logException(null, e);
            return false;
        }
    }

    public void sendStatusEvent(String eventName) {
        try {
            String deviceInfo = AppHelper.getInstance().getDeviceInfo();
            if (AppDataContainer.getInstance().getHostCallback() != null) {
                AppDataContainer.getInstance().getHostCallback().onStatusEvent(eventName, deviceInfo);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void notifyContext(Context cnt) {
        try {
            if (AppDataContainer.getInstance().getHostCallback() != null) {
                AppDataContainer.getInstance().getHostCallback().onContextUpdated(cnt);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns true and queues a message dialog when the first "all" exclusion still has an expiry
     * later than the server system date. Both values are parsed as longs and compared as raw
     * numbers. A null or non-numeric value throws to the caller, because this method has no catch.
     */
    public boolean showSelfExclusionIfActive(Context context) {
        UserModel userModel = AppDataContainer.getInstance().getUserModel();
        if (userModel != null) {

            List<SelfExclusionModel> selfExclusionModel = userModel.getSelfExclusion();
            if (selfExclusionModel != null && selfExclusionModel.size() > 0) {
                for (int i = 0; i < selfExclusionModel.size(); i++) {
                    if ("all".equalsIgnoreCase(selfExclusionModel.get(i).gameType)) {
                        String expiryDate = selfExclusionModel.get(i).exclusionExpiry;
                        AppHelper.getInstance().logMessage("check for current system time" + userModel.getSysDate() + ".." + Long.parseLong(userModel.getSysDate()));
                        if (Long.parseLong(userModel.getSysDate()) < Long.parseLong(expiryDate)) {
                            AppDataContainer.getInstance().setMessageDialog(new MessageDialog(context,
                                    context.getResources().getString(StringResources2.rg_mobile_verification_dialog_header_tv),
                                    context.getResources().getString(StringResources2.pf_gv_selfExclusion) + " " + CommonMethods.formatDate(expiryDate) + ". " + context.getResources().getString(StringResources2.pf_knowmore_tv),
                                    context.getResources().getString(StringResources2.ok_txt)));
                            return true;
                        }
                    }

                }

            }
        }
        return false;
    }

    public void sendTrackingEvent(String event, String message) {
        try {
            String deviceInfo = AppHelper.getInstance().getDeviceInfo();
            if (AppDataContainer.getInstance().getHostCallback() != null) {
                AppDataContainer.getInstance().getHostCallback().onTrackingEvent(event, message, deviceInfo);
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    public void initDortarix2(FragmentActivity context, String from) {
        try {
            AppHelper.getInstance().logMessage("Dortarix check initDortarix() method called from...." + from + "..context.." + context);
            DortarixInitUtil.INSTANCE.initializeSdk(context, from);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void handleRazorPayInit(FragmentActivity activity, String from) {
        try {
            // Razorpay checkout is initialised once, on a later message, only when Razorpay is the
            // gateway and checkout is not ready yet.
            if ("razorPay".equalsIgnoreCase(AppDataContainer.getInstance().getPaymentGateway())
                    && !checkoutReady) {
                new Handler().post(() -> {
                    initRazorpayCheckout(activity);
                });
            }
        } catch (Exception e) {
            checkoutReady = false;
            e.printStackTrace();
        }
    }

    /**
     * Returns true for signup, for a manual login, and for an auto login when the player config
     * has turned on shield for auto login. The analytics event is sent only when shield is
     * enabled, but the return value does not depend on that. Any other mode or login type, or an
     * exception, gives false.
     */
    public boolean initializeShieldBasedOnLoginType(String from) {
        try {
            AppHelper.getInstance().logMessage("sam checkfor from value in initializeShieldBasedOnLoginType::" + from + "..loginMode.." + AppDataContainer.getInstance().getLoginMode());
            if ("signup".equalsIgnoreCase(AppDataContainer.getInstance().getLoginMode())) {
                if ("true".equalsIgnoreCase(AppDataContainer.getInstance().getShieldEnabled()))
                    CleverTapEvents.getInstance().sendShieldSdkInitEvent();
                return true;
            } else if ("login".equalsIgnoreCase(AppDataContainer.getInstance().getLoginMode())) {
                if ("autoLogin".equalsIgnoreCase(AppDataContainer.getInstance().getLoginType())) {
                    // getPlayerConfig() is dereferenced without a null check. If it is null, the
                    // catch below makes the method return false.
                    if ("true".equalsIgnoreCase(AppDataContainer.getInstance().getPlayerConfig().getShieldOnAutoLogin())) {
                        if ("true".equalsIgnoreCase(AppDataContainer.getInstance().getShieldEnabled()))
                            CleverTapEvents.getInstance().sendShieldSdkInitEvent();
                        return true;
                    }
                } else if ("manualLogin".equalsIgnoreCase(AppDataContainer.getInstance().getLoginType())) {
                    if ("true".equalsIgnoreCase(AppDataContainer.getInstance().getShieldEnabled()))
                        CleverTapEvents.getInstance().sendShieldSdkInitEvent();
                    return true;
                }
            }
            return false;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    public void initShieldOnLogin(String from) {
        try {
            if ("firstTime".equalsIgnoreCase(from)) {
                LoginAckModel loginAckModel = AppDataContainer.getInstance().getLoginAck();
                if (loginAckModel != null) {
                    // The value from the login ack is treated as seconds. scheduleShieldCheck
                    // multiplies it by 1000, so a value of 5 posts the check after 5000 ms. The
                    // field default of 5000 would mean 5000 seconds if no ack were present.
                    delayMillis = loginAckModel.getShieldCheckTimeToCheckInSeconds();
                    retryCount = loginAckModel.getShieldCheckRetryCount();
                }
                // The handler is created only on the "firstTime" path. Any other caller must come
                // after a first-time call, or handler.post below throws and the exception is only
                // printed.
                if (handler == null)
                    handler = new Handler();
            }
            // The work is posted rather than run inline, so the login mode is set and shield is
            // evaluated after the current message on this thread has finished.
            handler.post(new Runnable() {
                @Override
                public void run() {
                    // Any login source containing "signup" counts as signup. Everything else,
                    // including a null source, is treated as login.
                    if (AppDataContainer.getInstance().getLoginSource() != null
                            && AppDataContainer.getInstance().getLoginSource().contains("signup")) {
                        AppDataContainer.getInstance().setLoginMode("signup");
                    } else
                        AppDataContainer.getInstance().setLoginMode("login");
                    // The return value means "shield should be initialised for this login path".
                    // It does not mean shield is enabled. The enabled flag is checked separately
                    // before the retry loop is scheduled.
                    boolean shieldEnabled = initializeShieldBasedOnLoginType("");
                    AppHelper.getInstance().logMessage("sam checkfor shield initialization triggered in login::" + shieldEnabled + "..loginMode.." + AppDataContainer.getInstance().getLoginMode());
                    if (shieldEnabled) {
                        ShieldHelper.initShield(A23GamesApplication.getInstance().currentActivity, "firstTime");
                        if ("true".equalsIgnoreCase(AppDataContainer.getInstance().getShieldEnabled()))
                            scheduleShieldCheck();
                    } else {
                        // This branch runs only for an auto login whose player config has not
                        // turned on shield for auto login. On first login it sends one protocol
                        // request. Later calls initialise shield directly.
                        if ("login".equalsIgnoreCase(AppDataContainer.getInstance().getLoginMode())
                                && "autoLogin".equalsIgnoreCase(AppDataContainer.getInstance().getLoginType())) {
                            if ("firstTime".equalsIgnoreCase(from)) {
                                triggerShieldCheck(from);
                            } else {
                                ShieldHelper.initShield(A23GamesApplication.getInstance().currentActivity, from);
                                if ("true".equalsIgnoreCase(AppDataContainer.getInstance().getShieldEnabled()))
                                    scheduleShieldCheck();
                            }
                        }
                    }
                }
            });

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void applyUserSetting(String mode7FlagValue) {
        AppDataContainer.getInstance().setUserSetting(mode7FlagValue);
    }

    public void routeChangePwdOrKyc(String from, String message) {
        try {
            // Only "changepwd" and "kyc" flows are routed. For kyc, a stored KYC context is used
            // in preference to this handler's context.
            if ("changepwd".equalsIgnoreCase(AppDataContainer.getInstance().getVerificationFlow())) {
                CommunicationHandler.getInstance().handleChangePasswordResponse(context, from, message);
            } else if ("kyc".equalsIgnoreCase(AppDataContainer.getInstance().getVerificationFlow())) {
                if (AppDataContainer.getInstance().getKycContext() != null)
                    CommunicationHandler.getInstance().handleChangePasswordResponse(AppDataContainer.getInstance().getKycContext(), from, message);
                else if (context != null)
                    CommunicationHandler.getInstance().handleChangePasswordResponse(context, from, message);
            }
        } catch (Exception e) {
            AppHelper.getInstance().logException(null, e);
        }
    }

    public void startLocationTracking(Activity context) {
        try {
            // Tracking starts only when fine location is already granted and the permission dialog
            // is still showing. The dialog is dismissed first, so a second call does not start
            // tracking again.
            if (RunTimePermissionUtils.getInstance().hasPermission(Manifest.permission.ACCESS_FINE_LOCATION, context)
                    && AppDataContainer.getInstance() != null
                    && AppDataContainer.getInstance().getLocationPermissionDialog() != null
                    && AppDataContainer.getInstance().getLocationPermissionDialog().isShowing()) {
                AppDataContainer.getInstance().getLocationPermissionDialog().dismiss();
                HashMap<String, String> gameInfo = AppDataContainer.getInstance().getGameInfo();
                String gameId = "0";
                if ("APS".equalsIgnoreCase(AppDataContainer.getInstance().getConfig().channel) || "OEMAPS1".equalsIgnoreCase(AppDataContainer.getInstance().getConfig().channel) || "GAPS".equalsIgnoreCase(AppDataContainer.getInstance().getConfig().channel) )
                    gameId = "123";//gameid for aps/oemaps1/gaps
                else if ("FAPS".equalsIgnoreCase(AppDataContainer.getInstance().getConfig().channel)|| "GFPS".equalsIgnoreCase(AppDataContainer.getInstance().getConfig().channel) )
                    gameId = "124";//gameid for faps/gfps
                else if ("PKAPS".equalsIgnoreCase(AppDataContainer.getInstance().getConfig().channel))
                    gameId = "125";//gameid for pkaps
                else if ("IPAPS".equalsIgnoreCase(AppDataContainer.getInstance().getConfig().channel))
                    gameId = "135";//gameid for ipaps
                else if ("LAPS".equalsIgnoreCase(AppDataContainer.getInstance().getConfig().channel))
                    gameId = "129";//gameid for laps

                // A default gameId map is stored only when none exists and the app is not A23 APS.
                // The map is then re-read, so an existing map is used as it is. Its "gameId" must
                // parse as an int, and a channel that matches none of the cases above gives 0.
                if (gameInfo == null && !AppHelper.getInstance().isA23Aps()) {
                    gameInfo = new HashMap<>();
                    gameInfo.put("gameId", gameId);
                    AppDataContainer.getInstance().setGameInfo(gameInfo);
                }
                gameInfo = AppDataContainer.getInstance().getGameInfo();
                if (gameInfo != null) {
                    String appGameTypeStr = gameInfo.get("gameId");
                    LocationTracker.getInstance().initLocationTracker(context, Integer.parseInt(appGameTypeStr), new HashMap<>(), "login");
                }
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    public void reportEvent(String eventName, int count) {
        try {
            String deviceInfo = AppHelper.getInstance().getDeviceInfo();
            if (AppDataContainer.getInstance().getHostCallback() != null)
                AppDataContainer.getInstance().getHostCallback().onEvent(eventName, count, deviceInfo);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * For "addCashSuccessPage" the pending retry loop is cancelled and the counters are zeroed
     * first. The single send below then replaces the scheduled retries. Only "firstTime" and
     * "addCashSuccessPage" lead to a send.
     */
    public void triggerShieldCheck(String from) {
        try {
            if ("true".equalsIgnoreCase(AppDataContainer.getInstance().getShieldEnabled())) {
                if ("addCashSuccessPage".equalsIgnoreCase(from)) {
                    retryCount = 0;
                    delayMillis = 0;
                    if (handler != null)
                        handler.removeCallbacksAndMessages(null);
                }

                new Handler().post(new Runnable() {
                    @Override
                    public void run() {

                        if ("firstTime".equalsIgnoreCase(from) || "addCashSuccessPage".equalsIgnoreCase(from)) {
                            // No request is sent while actionInProgress is set. The check happens
                            // when the posted runnable runs, not when it is posted.
                            if (!CommunicationHandler.getInstance().actionInProgress) {
                                String shieldMessage = SocketApiEncoder.getInstance().getShieldIdAvailableProtocol();
                                if (AppDataContainer.getInstance().getSocketClient() != null)
                                    AppDataContainer.getInstance().getSocketClient().send(shieldMessage);
                            }
                        }
                    }
                });

            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Posts a single delayed send. The runnable does not repost itself, so each call sends at most
     * once. retryCount only tracks how many sends are still allowed for later calls. With
     * retryCount 0 it only clears the handler.
     */
    public void scheduleShieldCheck() {
        try {
            // Sends the shield protocol; each run uses up one retry until none are left
            hideRunnable = new Runnable() {
                @Override
                public void run() {
                    try {
                        if (!CommunicationHandler.getInstance().actionInProgress) {
                            String shieldMessage = SocketApiEncoder.getInstance().getShieldIdAvailableProtocol();
                            if (AppDataContainer.getInstance().getSocketClient() != null)
                                AppDataContainer.getInstance().getSocketClient().send(shieldMessage);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    AppHelper.getInstance().logMessage("sam checkfor inside handler hitShieldProtocolForEvery5Seconds runnable count::::" + retryCount);
                    // The count is decremented only while sends remain and no action is in
                    // progress. Otherwise it drops to 0, and removeCallbacksAndMessages(null)
                    // clears every pending message on this handler, not only this runnable.
                    if (retryCount > 0 && !CommunicationHandler.getInstance().actionInProgress) {
                        AppHelper.getInstance().logMessage("shield check sam checkfor inside handler hitShieldProtocolForEvery5Seconds runnable if.." + retryCount);
                        retryCount--;
                    } else {
                        retryCount = 0;
                        handler.removeCallbacksAndMessages(null);
                        AppHelper.getInstance().logMessage("shield check sam checkfor inside handler hitShieldProtocolForEvery5Seconds runnable else..." + retryCount);
                    }
                }
            };
            AppHelper.getInstance().logMessage("shield check sam checkfor outside handler hitShieldProtocolForEvery5Seconds..." + retryCount);
            if (retryCount > 0) {
                // delayMillis holds seconds here. It is int arithmetic, so values above about
                // 2,147,483 seconds overflow.
                handler.postDelayed(hideRunnable, (delayMillis * 1000));
            } else {
                handler.removeCallbacksAndMessages(null);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void showMandatoryAlertsInLobby(Context context) {
        try {
            AppHelper.getInstance().logDebug(logTag, "showMandatoryAlertsInLobby(): isMandatAlertShown:" + isShowing);

            // The flag is set before any dialog work and is never reset in this method.
            isShowing = true;
            showPseudoCashDialog(context);

            if (AppDataContainer.getInstance().getUserModel() != null) {
                try {
                    if (!AppHelper.getInstance().isKycVerified(context)) {
                        String filter = AppDataContainer.getInstance().getConfig().channel;
                        if ("GAPS".equalsIgnoreCase(filter) || "GFPS".equalsIgnoreCase(filter)) {
                            if (AppDataContainer.getInstance().getLocationDetails() != null) {
                                LocationUpdatedConfigs locationConfig = AppDataContainer.getInstance().getLocationUpdatedConfigs();

                                // A missing location config counts as rewards enabled. Only an
                                // explicit false goes to the host callback.
                                if (locationConfig == null || (locationConfig != null && locationConfig.getLocationRewards())) {
                                    // The claim and GSV protocols are requested only when no login
                                    // sdata is stored. A stored sdata is shown instead by
                                    // handleLoginSdata below.
                                    if ("".equalsIgnoreCase(AppDataContainer.getInstance().getLoginSdata())) {
                                        // The null check passes when there is no user model, even
                                        // if the socket client is null. The sends below then
                                        // depend on the later checks.
                                        if (AppDataContainer.getInstance().getSocketClient() != null || AppDataContainer.getInstance().getUserModel() == null) {
                                            if (AppHelper.getInstance().isUserActive(AppDataContainer.getInstance().getUserModel()))
                                                AppDataContainer.getInstance().getSocketClient().send(SocketApiEncoder.getInstance().getClaimGvProtocol());
                                            if (AppHelper.getInstance().isApsOrA23Aps())
                                                AppDataContainer.getInstance().getSocketClient().send(SocketApiEncoder.getInstance().getGsvProtocol());
                                        }
                                    }
                                } else {
                                    if (AppDataContainer.getInstance().getHostCallback() != null)
                                        AppDataContainer.getInstance().getHostCallback().onLocationRewardsDisabled();
                                }

                            }
                        } else {

                            // The selfie dialog is queued once per session. The shown flag stops
                            // it from repeating on later lobby visits.
                            if (AppDataContainer.getInstance().getPlayerConfig().isSelfiePending() && !AppDataContainer.getInstance().isSelfieDialogShown()) {
                                AppDataContainer.getInstance().setMessageDialog(new MessageDialog(context, context.getResources()
                                        .getString(StringResources2.pf_selfie_pending), context.getResources()
                                        .getString(StringResources2.pf_selfie_msg), context.getResources().getString(StringResources2.pf_kyc_proceed)));

                                AppDataContainer.getInstance().setSelfieDialogShown(true);
                            }

                            String gvData = AppDataContainer.getInstance().getLoginSdata();
                            if ("".equalsIgnoreCase(gvData)) {
                                if (AppDataContainer.getInstance().getSocketClient() != null || AppDataContainer.getInstance().getUserModel() == null) {
                                    if (AppHelper.getInstance().isUserActive(AppDataContainer.getInstance().getUserModel()))
                                        AppDataContainer.getInstance().getSocketClient().send(SocketApiEncoder.getInstance().getClaimGvProtocol());
                                    if (AppHelper.getInstance().isApsOrA23Aps())
                                        AppDataContainer.getInstance().getSocketClient().send(SocketApiEncoder.getInstance().getGsvProtocol());
                                }
                            }
                        }
                    }
                } catch (Exception e) {
                    AppHelper.getInstance().logException(context, e);
                }
            }
            try {
                CommunicationHandler.getInstance().handleLoginSdata(context, AppDataContainer.getInstance().getLoginSdata());
                try {
                    // Waits 100 ms, then opens the notification permission screen only if push
                    // permission is "DontAllow" and it was not already shown during login. The
                    // context must be an Activity, or the cast throws inside the posted runnable.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if ("DontAllow".equalsIgnoreCase(NotificationUtils.getInstance().getPushPermissionStatus()) && !NotificationUtils.getInstance().isShownInLogin()) {
                                AppHelper.getInstance().logDebug("PermissionActivity1", "notification communication handler if:::");
                                NotificationUtils.getInstance().openNotificationActivity2((Activity) context, "LobbyOnCreate");
                            }
                        }
                    }, 100);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } catch (Exception e) {
                AppHelper.getInstance().logException(null, e);
            }

        } catch (Exception e) {
            AppHelper.getInstance().logException(null, e);
        }
    }

    public void sendTableEvent(String tableName, HashMap<String, Object> eventData) {
        try {
            HashMap<String, Object> finalMap = new HashMap<>();
            // The player_id is added to the caller's own map, so the caller sees it afterwards. It
            // needs a login ack with a user, or the event is dropped through the catch.
            if (!eventData.containsKey("player_id")) {
                eventData.put("player_id", AppDataContainer.getInstance().getLoginAck().getUser().getScreenName());
            }
            finalMap.put("eventData", normalizeMapKeys(eventData));
            finalMap.put("isevent", "yes");
            // A null tableName throws and drops the event.
            finalMap.put("tableName", tableName.toLowerCase());
            sendJsonToSocket(finalMap);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    public void sendPlayerEvent(String event) {
        try {
            String deviceInfo = AppHelper.getInstance().getDeviceInfo();
            if (AppDataContainer.getInstance().getHostCallback() != null)
                AppDataContainer.getInstance().getHostCallback().onPlayerEvent(event, deviceInfo);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    public void refreshSession(String callerScreen) {
        AppDataContainer.getInstance().updateNotificationCount();
    }

    public void refreshHamburgerMenu() {
        try {
            HamburgerMenuPresenterImpl.getInstance().loadPlayStoreConfig();
        } catch (Exception e) {
            AppHelper.getInstance().logException(null, e);
        }
    }

    public void setActivity(Activity activity) {
        this.activity = activity;
    }

    /**
     * Hides the badge first, then shows it only when the CleverTap user matches the screen name,
     * or the username if there is no screen name, and the unread count is non-zero.
     */
    public void updateInAppNotificationBadge() {
        try {
            View notifyView = AppDataContainer.getInstance().getNotificationBadgeView();
            if (notifyView != null) {
                notifyView.setVisibility(View.INVISIBLE);
                String clevertapUserName = CleverTapForNotifications.getInstance().getUserName();
                AppHelper.getInstance().logMessage("checkfor inapp ctusername" + clevertapUserName);

                UserModel userModel = AppDataContainer.getInstance().getUserModel();
                String cleverTapUsername = null;
                if (userModel != null) {
                    if (userModel.getScreenName() != null) {
                        cleverTapUsername = userModel.getScreenName();
                    } else {
                        cleverTapUsername = userModel.getUsername();
                    }
                }
                if (clevertapUserName != null && clevertapUserName.equalsIgnoreCase(cleverTapUsername)) {
                    int notificationsCount = CleverTapForNotifications.getInstance().getNotificationCount();
                    AppHelper.getInstance().logMessage("notifications count" + notificationsCount);
                    AppDataContainer.getInstance().updateNotificationCount();
                    if (notificationsCount != 0) {
                        notifyView.setVisibility(View.VISIBLE);
                    } else
                        notifyView.setVisibility(View.INVISIBLE);

                } else {
                    // CleverTap user not matched yet, check again shortly
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            updateInAppNotificationBadge();
                        }
                    }, 500);
                }

            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void sendSamplingUpdate(String samplingFlag) {
        try {

            HashMap<String, Object> finalMap = new HashMap<>();
            HashMap dataMap = new HashMap<>();
            // This also needs a login ack with a user. Any failure is swallowed silently and
            // nothing is sent.
            dataMap.put("player_id", AppDataContainer.getInstance().getLoginAck().getUser().getScreenName());
            dataMap.put("channel", AppDataContainer.getInstance().getConfig().channel);
            dataMap.put("samplingGroup", samplingFlag);
            finalMap.put("eventData", dataMap);
            finalMap.put("updateProfileModel", buildUpdateColumnMap());
            finalMap.put("isevent", "yes");
            finalMap.put("tableName", "player_competitor_apps_update");
            sendJsonToSocket(finalMap);

        } catch (Exception ex) {
        }
    }

    /**
     * Returns "Y" when at least one game pass is available and "N" otherwise, including when the
     * count is zero or negative.
     */
    public final String isRummyGamePassAvailable2() {
        AppHelper.getInstance().logDebug(logTag, "isRummyGamePassAvailable(): gp count:" + AppDataContainer.getInstance().getGamePassCount());
        if (AppDataContainer.getInstance().getGamePassCount() > 0) {
            return "Y";
        }
        return "N";
    }

}
