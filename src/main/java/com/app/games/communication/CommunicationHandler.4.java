package com.app.games.communication;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.LinkProperties;
import android.net.Network;
import android.net.NetworkRequest;
import android.os.Build;
import android.os.Handler;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import com.example.games.GamesApplication;
import com.example.games.StringResources2;
import com.example.games.Utils.LoginUtils;
import com.example.games.Utils.VersionUpdateHelper;
import com.a23.games.activity.KycActivity;
import com.a23.games.activity.WebViewActivity;
import com.a23.games.analytics.clevertap.CleverTapEvents;
import com.a23.games.common.AppDataContainer;
import com.a23.games.common.AppHelper;
import com.a23.games.common.CommonMethods;
import com.a23.games.common.PlayAppConfig;
import com.games.dialogs.BlankHoursRestrictionDialog;
import com.games.dialogs.DialogMessageModel;
import com.games.dialogs.MessageDialog;
import com.games.dialogs.PseudoBonusDialog;
import com.games.dialogs.SetPasswordDialog;
import com.a23.games.footermenu.footerviewpresenter.FooterPresenter;
import com.a23.games.footermenu.footerviewpresenter.FooterView2;
import com.a23.games.hambergermenu.presenters.HamburgerMenuPresenter;
import com.a23.games.hambergermenu.presenters.HamburgerMenuPresenterImpl;
import com.a23.games.kyc.kycpresenter.KycPresenter;
import com.a23.games.login.loginpresenters.LoginPresenter;
import com.a23.games.login.loginpresenters.LoginPresenterImpl;
import com.a23.games.login.model.TimeOutModel;
import com.a23.games.login.model.UserModel;
import com.a23.games.notifications.utils.CleverTapForNotifications;
import com.a23.games.permissions.NotificationUtils;
import com.a23.games.preferences.PreferenceHelper;
import com.a23.games.rsts.RSTSUtils;
import com.a23.games.socket.SocketApiEncoder;
import com.a23.games.upgrade.PlatformVersionDetailsModel;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.messaging.FirebaseMessaging;
import com.google.gson.Gson;
import com.rensalia.models.DialogClickListeners;
import com.rensalia.models.LocationUpdatedConfigs;
import com.rensalia.models.ResultCallback;
import com.razorpay.Checkout;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class CommunicationHandler {
    public Context context;
    public TextView messageView;
    public RelativeLayout badgeLayout;
    public boolean isShowing;
    public int pendingAction;
    public int pendingCount;
    public Handler handler;
    public Runnable hideRunnable;
    public Activity activity;
    public String logTag = getClass().getSimpleName();
    public int retryLimit = 2;
    public boolean isStarted = false;
    public int counter = 0;
    public boolean dnsEnabled = false;
    public boolean consentSkipped = false;
    public boolean checkoutReady = false;

    @Nullable
    public DialogFragment showRestrictionDialog(Context context, String type, DialogClickListeners listeners) {
        try {
            // Stays empty when neither the location config nor the platform version data carries a
            // restriction message, so the game and tourney dialogs then show a blank body.
            String message = "";
            LocationUpdatedConfigs model = AppDataContainer.getInstance().getLocationConfigs();
            if (model != null && model.getRestrictionMessage() != null) {
                message = model.getRestrictionMessage();
            } else {
                // Used only when the location config has no restriction message. Gson returns null
                // for a null or empty JSON string, and the null check below covers that case.
                String platformVersionJson = AppDataContainer.getInstance().getPlatformVersionJson();
                Gson gson = new Gson();
                PlatformVersionDetailsModel platformVersionDetailsModel = gson.fromJson(platformVersionJson, PlatformVersionDetailsModel.class);
                if (platformVersionDetailsModel != null && platformVersionDetailsModel.getRestrictionMessage() != null) {
                    message = platformVersionDetailsModel.getRestrictionMessage();
                }
            }
            // type must not be null; a null type throws here, the catch logs it and the method
            // returns null without showing anything.
            if (type.equalsIgnoreCase("game")) {
                BlankHoursRestrictionDialog dialog = BlankHoursRestrictionDialog.Companion.create(new DialogMessageModel("New Game Locked", "" + message), listeners);
                // The cast requires context to be a FragmentActivity. Any other Context throws
                // ClassCastException, which is caught, and no dialog appears.
                FragmentManager fm = ((FragmentActivity) context).getSupportFragmentManager();
                // showNow commits the dialog at once, so it is attached before it is stored and
                // returned. Any type other than "game" or "tourney" falls to the generic
                // restricted-access message instead.
                dialog.showNow(fm, "BlankHoursRestrictionDialog");
                // Keeps a reference to the shown dialog so that other code can reach it later.
                AppDataContainer.getInstance().setBlankHoursDialog(dialog);
                return dialog;
            }
            if (type.equalsIgnoreCase("tourney")) {
                BlankHoursRestrictionDialog dialog = BlankHoursRestrictionDialog.Companion.create(new DialogMessageModel("Registration Locked", "" + message), listeners);
                FragmentManager fm = ((FragmentActivity) context).getSupportFragmentManager();
                dialog.showNow(fm, "BlankHoursRestrictionDialog");
                AppDataContainer.getInstance().setBlankHoursDialog(dialog);
                return dialog;
            } else {
                // This replaces any message found above, so types other than "game" and "tourney"
                // always get the platform's restricted message.
                message = AppHelper.getInstance().getRestrictedMessage(context, AppDataContainer.getInstance().getPlatformInfo().platformName);
                AppDataContainer.getInstance().showMessageDialog(new MessageDialog(context, context.getResources().getString(StringResources2.pf_access_restricted), AppHelper.getInstance().rebrandText(message), context.getResources().getString(StringResources2.pf_pl_okay)));
            }
            // Only the game and tourney branches return a dialog; the generic message dialog is
            // owned by the container, so the caller gets null.
            return null;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    public final void launchAppOrOpenUrl(Context context, String packageName, String fallbackUrl) {
        try {
            boolean isInstalled = AppHelper.getInstance().isPackageInstalled(packageName, context);

            if (isInstalled) {
                PackageManager pm = context.getPackageManager();
                // getLaunchIntentForPackage returns null when the package has no launcher
                // activity. startActivity then throws, the catch logs it, and the fallback URL is
                // not opened.
                Intent launchIntent = pm.getLaunchIntentForPackage(packageName);
                context.startActivity(launchIntent);
            } else {
                VersionUpdateHelper.getInstance().openUrl(context, fallbackUrl, "");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public boolean checkTimeOutRestriction(Context context, String screenType) {
        boolean result = false;
        String message;
        UserModel userModel = AppDataContainer.getInstance().getUserModel();
        if (null != userModel) {
            List<TimeOutModel> timeOutModels = userModel.getTimeOut();
            if (null != timeOutModels && timeOutModels.size() > 0) {
                // Only timeouts of type "all" block. The first active one shows its dialog and
                // stops the loop, so the user sees at most one dialog per call.
                for (int i = 0; i < timeOutModels.size(); i++) {
                    if ("all".equalsIgnoreCase(timeOutModels.get(i).type)) {
                        String endDate = timeOutModels.get(i).endDate;
                        // sysDate and endDate are compared as numeric strings on the same scale. A
                        // null or non-numeric value throws NumberFormatException, which this
                        // method does not catch and so passes to the caller. For example, sysDate
                        // "1000" and endDate "2000" means the timeout is still active.
                        if (Long.parseLong(userModel.getSysDate()) < Long.parseLong(endDate)) {
                            result = true;
                            // The add-cash screen gets its own fixed text. Every other screen gets
                            // the generic message with the end date and a "know more" suffix.
                            if ("addcash".equalsIgnoreCase(screenType)) {
                                message = context.getResources().getString(StringResources2.add_cash_time_out_restriction_msg);
                            } else {
                                message = context.getResources().getString(StringResources2.pf_time_out_msg) + " till " + CommonMethods.formatDate(endDate) + ". " + context.getResources().getString(StringResources2.pf_knowmore_tv);
                            }
                            AppDataContainer.getInstance().showMessageDialog(new MessageDialog(context, context.getResources().getString(StringResources2.rg_mobile_verification_dialog_header_tv), message, context.getResources().getString(StringResources2.pf_pl_okay)));
                            break;
                        }
                    }
                }
            }
        }
        // true means a restriction dialog was shown and the caller should block the requested
        // screen.
        return result;
    }


    public void showGameRestriction(Context context, String type) {
        showRestrictionDialog(context, type, null);
    }

    /**
     * Returns the consent flag as it stands now. The consent screen is shown later on the UI
     * thread, so this call never returns its outcome.
     */
    public boolean checkLoginConsent(String from) {
        UserModel userModel = AppDataContainer.getInstance().getUserModel();
        try {
            activity = GamesApplication.getInstance().currentActivity;
            if (null != userModel) {
                // consentSkipped is set once the consent screen has been shown. After that, every
                // later call clears the flag and returns false, so the screen appears at most once
                // per handler instance.
                if (consentSkipped) {
                    userModel.setUserConsentFlag(false);
                    return false;
                }
                if ("pseudo".equalsIgnoreCase(userModel.getSubscriptionType())) {
                    userModel.setUserConsentFlag(false);
                } else {
                    // counter is set to 100 when the top activity is a WebViewActivity and to 0
                    // otherwise.
                    if (activity instanceof WebViewActivity) {
                        counter = 100;
                    } else {
                        counter = 0;
                    }
                    AppHelper.getInstance().logMessage("tester checkfor topactivity in checkAndReturnToShowLoginConsent().." + activity);
                    // activity comes from currentActivity and can be null; a null activity throws
                    // here, the outer catch logs it, and the current flag is returned.
                    activity.runOnUiThread(new Runnable() {
                        public void run() {
                            try {
                                // The server-side showUserConsent switch and the pseudo
                                // subscription are checked again on the UI thread, since either
                                // could have changed after the post.
                                if (null != userModel) {
                                    if (!AppDataContainer.getInstance().showUserConsent()) {
                                        userModel.setUserConsentFlag(false);
                                    } else if ("pseudo".equalsIgnoreCase(userModel.getSubscriptionType())) {
                                        userModel.setUserConsentFlag(false);
                                    } else {
                                        showLoginconsentFragment(activity, userModel, "checkConsent-" + from);
                                        // Set after the screen is shown so the early-return guard
                                        // above stops it from being shown again.
                                        consentSkipped = true;
                                    }
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    });
                }
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        if (null != userModel) {
            return userModel.isUserConsentFlag();
        } else {
            return false;
        }

    }

    public final void initRazorpayCheckout(FragmentActivity activity) {
        try {
            // Any failure during setup leaves checkoutReady false, so callers can tell whether
            // Razorpay checkout is usable.
            Checkout.h(activity);
            Checkout.z(activity);
            checkoutReady = true;
        } catch (Exception e) {
            checkoutReady = false;
            e.printStackTrace();
        }
        // Runs on both the success and the failure path, so any earlier checkout callback is
        // cleared either way.
        AppDataContainer.getInstance().setCheckoutCallback(null);
    }


    public void validateToken(String from) {
        AppHelper.getInstance().logDebug(logTag, "tokenValidationCheck():from:" + from);
        // A missing login ack logs the user out and records a token error; the refresh only
        // happens when an ack exists but the session is not logged in.
        if (AppDataContainer.getInstance().getLoginAck() == null) {
            CommunicationHandler.getInstance().processLogout2(GamesApplication.appContext, "API fail");
            AppDataContainer.getInstance().getSessionManager().logTokenError("", "" + "API fail", from);
        } else {
            if (!AppDataContainer.getInstance().isLoggedIn()) {
                LoginPresenterImpl.getInstance().refreshSession();
            }
        }
    }

    public void registerLinkPropertiesCallback(Context context) {
        try {
            ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            // registerNetworkCallback with onLinkPropertiesChanged is used only on API 24 and
            // later.
            if (cm != null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                cm.registerNetworkCallback(
                        new NetworkRequest.Builder().build(),
                        new ConnectivityManager.NetworkCallback() {
                            @Override
                            public void onLinkPropertiesChanged(@NonNull Network network, @NonNull LinkProperties linkProperties) {
                                super.onLinkPropertiesChanged(network, linkProperties);
                                try {
                                    // The later DNS check reads private-DNS fields that need API
                                    // 28, so link properties are stored only from API 28 on.
                                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P && linkProperties != null) {
                                        AppDataContainer.getInstance().setLinkProperties(linkProperties);
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }

                            }
                        }
                );
            }
        } catch (Exception e) {
        }
    }

    public void updateKycStep(int kycStep) {
        try {
            // The KYC screen refreshes itself from the user model. Otherwise the step number goes
            // to the connection listener, and nothing happens if no listener is registered.
            if (AppDataContainer.getInstance().getTopActivity() != null && AppDataContainer.getInstance().getTopActivity() instanceof KycActivity) {
                ((KycActivity) AppDataContainer.getInstance().getKycActivity()).setUserInfo(AppDataContainer.getInstance().getUserModel());
            } else {
                if(AppDataContainer.getInstance().getConnectionListener() != null){
                    AppDataContainer.getInstance().getConnectionListener().onKycStepUpdated(kycStep);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    public boolean handlePushToKyc(Context context, String from) {
        boolean kycTriggered = false;
        try{
            PlayAppConfig config = AppDataContainer.getInstance().getPlayAppConfig();
            // Determine the appropriate click location based on the source
            String clickLocation = "";
            // The click location stays empty unless the matching config switch is on. Loyalty uses
            // the isLoyalty switch and every other source uses isAddCashBanner.
            if("Loyalty".equalsIgnoreCase(from)){
                if(config != null && config.isLoyalty()){
                    clickLocation = "eventsClick";
                }
            }else{
                if(config != null && config.isAddCashBanner()){
                    clickLocation = "eventsClick";
                }
            }

            // Trigger KYC flow through the banner dialog
            kycTriggered = CommunicationHandler.getInstance().displayKYCBanner2(context, "pushTOKYC", clickLocation, from);

            // If KYC was successfully triggered, store the source for later reference
            if(kycTriggered){
                AppDataContainer.getInstance().setLastKycSource(from);
            }
        }catch(Exception ex){
            ex.printStackTrace();
        }
        return kycTriggered;
    }

    public void loadPushNotifications(Context context, String from, ResultCallback callback, String title) {
        AppHelper.getInstance().logDebug("loadPushNotificationsFragment", from);
        // The callback is stored globally before the permission check, so code that runs later can
        // find it.
        AppDataContainer.getInstance().setResultCallback(callback);
        NotificationUtils.getInstance().checkAndOpenPushPermission(context, callback, from, title);
    }


    public void logout(RelativeLayout progressBar) {
        try {

            KycPresenter.getInstance().showErrorMessage(PreferenceHelper.getInstance().getToken());
            String authToken = PreferenceHelper.getInstance().getPlatformToken();
            // The stored platform token is passed on before resetSession clears session state.
            CommunicationHandler.getInstance().handleLoginResult(authToken, "");
            if (progressBar != null)
                progressBar.setVisibility(View.GONE);
            AppDataContainer.getInstance().resetSession();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    public void handleLaunchLogin(Context context) {
        try {
            String refreshToken = PreferenceHelper.getInstance().getRefreshToken();
            AppDataContainer.getInstance().setLoginActivity((FragmentActivity) context);
            // A pending auto-login only sets the bypass flag. A stored refresh token starts
            // auto-login. With neither, the launch-login screen opens, but only if a session
            // manager exists.
            if (AppDataContainer.getInstance().isAutoLoginPending()) {
                AppDataContainer.getInstance().setLoginBypassed(true);
            } else if (refreshToken != null && !"".equalsIgnoreCase(refreshToken)) {
                // The refresh token is overwritten with the literal "true" here, so it is no
                // longer empty on later launches.
                PreferenceHelper.getInstance().saveRefreshToken("true");
                AppDataContainer.getInstance().setLoginType("autoLogin");
                LoginUtils.getInstance().onCreateLogin((Activity) context);
            } else {
                if (AppDataContainer.getInstance().getSessionManager() != null) {
                    AppDataContainer.getInstance().setLoginType("manualLogin");
                    AppDataContainer.getInstance().getSessionManager().openLaunchLogin(context, "initialLaunch");
                }
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    public void setupLobby(Context context, View lobbyView, TextView messageView, RelativeLayout badgeLayout) {
        try {
            // Resets per-lobby state and clears any pending dialog or popup from a previous lobby
            // before anything new is queued.
            isShowing = false;
            this.context = context;
            this.messageView = messageView;
            this.badgeLayout = badgeLayout;
            checkoutReady = false;
            AppDataContainer.getInstance().setLobbyActive(true);
            AppDataContainer.getInstance().setPendingDialog(null);
            AppDataContainer.getInstance().setPendingPopup(null);

            dnsEnabled = VersionUpdateHelper.getInstance().isRegularSubscription();
            updateScreenSize(context);

            // Pseudo subscribers never give login consent, so their flag is cleared up front.
            if (AppDataContainer.getInstance().getUserModel() != null && "pseudo".equalsIgnoreCase(AppDataContainer.getInstance().getUserModel().getSubscriptionType())) {
                AppDataContainer.getInstance().getUserModel().setUserConsentFlag(false);
            }
            if (AppDataContainer.getInstance().getUserModel() != null) {
                boolean isChangePassword = AppDataContainer.getInstance().getUserModel().isChangePassword();
                AppHelper.getInstance().logDebug(logTag, "is ChangePassword:" + isChangePassword);
                // A forced password change has priority: it clears the saved password, and
                // mandatory alerts are not shown at the same time.
                if (isChangePassword) {
                    PreferenceHelper.getInstance().setPassword("");
                    AppDataContainer.getInstance().showDialogWhenReady(new SetPasswordDialog(context, "changepwd"));
                } else if (AppDataContainer.getInstance().hasPendingRedirect()) {
                    showMandatoryAlertsInLobby2(context);
                }
            }
            HamburgerMenuPresenter hamPresenter = HamburgerMenuPresenterImpl.getInstance();
            if (hamPresenter != null && !AppHelper.getInstance().isApsFamily()) {
                if (AppDataContainer.getInstance().getPlatformInfo().platformName.equalsIgnoreCase("IPAPS")) {
                    hamPresenter.loadPlayerMenu();
                } else {
                    hamPresenter.loadMenu();
                }
            }
            if (!AppHelper.getInstance().isApsFamily() && !AppHelper.getInstance().isFantasyPlatform() && !AppHelper.getInstance().isPokerPlatform() && !AppHelper.getInstance().isLudoPlatform()) {
                FooterView2 footerView = FooterPresenter.getInstance();
                if (footerView != null) {
                    footerView.loadFooter();
                }
            }

            CleverTapForNotifications.getInstance().updateTokens();

            AppDataContainer.getInstance().setLobbyView(lobbyView);

            updateInAppNotificationBadge();

            try {
                // getUserModel can be null here, so this step has its own catch; a failure is
                // logged and the rest of the lobby setup still runs.
                AppDataContainer.getInstance().setLoginTimestamp(AppDataContainer.getInstance().getUserModel().getDocumentId() + VersionUpdateHelper.getInstance().getCurrentTimestamp());
            } catch (Exception e) {
                AppHelper.getInstance().logException(context, e);
            }

            getInstance().sendActiveOffersEvents();
            try {
                if ("A23APS".equalsIgnoreCase(AppDataContainer.getInstance().getPlatformInfo().platformName)) {
                    getInstance().sendTargetedUpgradeEvent();
                }
                if ("A23APS".equalsIgnoreCase(AppDataContainer.getInstance().getPlatformInfo().platformName) || "IPAPS".equalsIgnoreCase(AppDataContainer.getInstance().getPlatformInfo().platformName) || "HPS".equalsIgnoreCase(AppDataContainer.getInstance().getPlatformInfo().platformName)) {
                    getInstance().sendPromoEvents();
                }
            } catch (Exception ex) {
                ex.printStackTrace();
            }
            sendGamePassInfoEvent();
            try {
                // The token arrives asynchronously and only the success path is handled, so a
                // failed token fetch is silently ignored.
                FirebaseMessaging.getInstance().getToken().addOnSuccessListener(token -> {
                    onFirebaseTokenReceived(token);
                });

                FirebaseAnalytics.getInstance(context).getAppInstanceId()
                        .addOnCompleteListener(new OnCompleteListener<String>() {
                            @Override
                            public void onComplete(@NonNull Task<String> task) {
                                if (task != null) {
                                    try {
                                        // getResult throws when the task failed, and the catch
                                        // keeps that failure from reaching the caller.
                                        String appInstanceId = task.getResult();
                                        AppDataContainer.getInstance().setAppInstanceId(appInstanceId);
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                }
                            }
                        });
            } catch (Exception ex) {
                ex.printStackTrace();
            }
            try {
                // The callback fills the stored link properties, and the delayed task below reads
                // them. With no callback yet, or on API levels below 28, nothing is reported.
                registerLinkPropertiesCallback(context);
                try {
                    // Reports the private DNS state once the link properties have had time to arrive
                    Handler linkHandler = new Handler();
                    // The 1000 ms delay lets the first link-properties callback arrive before they
                    // are read. new Handler() binds to the calling thread's looper, so this must
                    // run on a thread that has one.
                    linkHandler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            LinkProperties linkProperties = AppDataContainer.getInstance().getLinkProperties();
                            if (linkProperties != null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                                boolean enabled = linkProperties.isPrivateDnsActive();
                                String hostName = linkProperties.getPrivateDnsServerName();
                                String dnsData = SocketApiEncoder.getInstance().getDnsProtocol("" + enabled, hostName);
                                // Nothing is sent if no DNS listener is registered when the delay
                                // ends.
                                if (AppDataContainer.getInstance().getDnsListener() != null) {
                                    AppDataContainer.getInstance().getDnsListener().onDnsUpdated(dnsData);
                                    AppHelper.getInstance().logDebug("DnsData", "" + dnsData);
                                }
                            }
                        }
                    }, 1000);
                } catch (Exception e) {
                    e.printStackTrace();
                }


            } catch (Exception ex) {
                ex.printStackTrace();
            }
            // sendGamePassInfoEvent also ran earlier in this method, so each lobby setup sends it
            // twice.
            sendGamePassInfoEvent();
            if ("IPAPS".equalsIgnoreCase(AppDataContainer.getInstance().getPlatformInfo().platformName) || "A23APS".equalsIgnoreCase(AppDataContainer.getInstance().getPlatformInfo().platformName) || "HPS".equalsIgnoreCase(AppDataContainer.getInstance().getPlatformInfo().platformName)) {
                CleverTapEvents.getInstance().sendPlpBannerResumeEvent("Lobby Oncreate" + AppDataContainer.getInstance().getPlatformInfo().platformName);
            }

            long appStartTime = AppDataContainer.getInstance().getAppStartTime();
            JSONObject messageObject = new JSONObject();
            // appStartTime is set to -1 after the first report, so the time from app start to
            // lobby is logged only once per app start. For example, a start at 10000 ms and a
            // lobby at 13500 ms gives "3500". getLoginAck must be non-null here, or the outer
            // catch ends setup early.
            if (appStartTime > 0) {
                long duration = System.currentTimeMillis() - appStartTime;
                messageObject.put("app_start_to_lobby", "" + duration);
                messageObject.put("LocationOnLobbyLand", AppDataContainer.getInstance().getLoginAck().getLongitude());
                AppDataContainer.getInstance().setAppStartTime(-1);
            }

            AppHelper.getInstance().logDebug("Lobby Created >>>>>", AppDataContainer.getInstance().getLoginType());
            // Only the login type "Y" counts as autoLogin. The "autoLogin" and "manualLogin"
            // values set in handleLaunchLogin both end up as normalLogin.
            if (AppDataContainer.getInstance().getLoginType() != null && AppDataContainer.getInstance().getLoginType().equalsIgnoreCase("Y")) {
                messageObject.put("loginType", "autoLogin");
            } else {
                messageObject.put("loginType", "normalLogin");
            }
            AppDataContainer.getInstance().getSessionManager().logLoginEvent(messageObject, "Lobby Created", "userLogin");
            try {
                if ("GAPS".equalsIgnoreCase(AppDataContainer.getInstance().getPlatformInfo().platformName)) {
                    // On GAPS the lobby event is sent only with app consent; every other platform
                    // always sends it.
                    if (AppDataContainer.getInstance().getUserModel().isUserConsentApps()) {
                        AppDataContainer.getInstance().getSessionManager().sendLobbyEvent(context);
                    }
                } else {
                    AppDataContainer.getInstance().getSessionManager().sendLobbyEvent(context);
                }
                AppHelper.getInstance().logTrackTime("Lobby Created");
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }


    // Lower-cases the keys, turns spaces and dots into underscores and stringifies the values
    public final Map<String, Object> normalizeMapKeys(Map<String, Object> original) {
        Map<String, Object> normalizedMap = new HashMap<>();
        for (Map.Entry<String, Object> entry : original.entrySet()) {
            // For example, "Game Type.Id" becomes "game_type_id". The keys are trimmed only after
            // the spaces have already been replaced, so a key with a leading space gains a leading
            // underscore. A null key throws, and later duplicate keys overwrite earlier ones.
            String normalizedKey = entry.getKey().toLowerCase().replace(" ", "_").trim().replace(".", "_").trim();
            // String.valueOf turns a null value into the text "null".
            normalizedMap.put(normalizedKey, String.valueOf(entry.getValue()));
        }
        return normalizedMap;
    }

    public void onLobbyResume() {
        try {
            try {
                LoginPresenter loginPresenter = LoginPresenterImpl.getInstance();
                String token = PreferenceHelper.getInstance().getToken();
                if(token != null){
                    loginPresenter.updatePassword(token, "lobbyOnResume");
                }
            } catch (Exception ex) {
                ex.printStackTrace();
            }
            boolean isChangePassword = false;
            if (AppDataContainer.getInstance().getUserModel() != null) {
                isChangePassword = AppDataContainer.getInstance().getUserModel().isChangePassword();
            }
            AppHelper.getInstance().logDebug(logTag, "is ChangePassword:" + isChangePassword);

            // Alerts are skipped while another dialog is showing or a password change is pending,
            // so they never stack over those screens.
            if (AppDataContainer.getInstance().hasPendingRedirect() && !isShowing && !isChangePassword) {
                showMandatoryAlertsInLobby2(context);
            }

            // The flag is cleared before use, so the real-time status dialog runs once for each
            // "show" marker.
            if ("show".equalsIgnoreCase(PreferenceHelper.getInstance().getSessionData())) {
                PreferenceHelper.getInstance().setSessionData("");
                Map postParameters = new HashMap();
                // currentActivity must not be null here; a null value throws, and the outer catch
                // then ends the resume handling.
                AppHelper.getInstance().logDebug("", "eventname::inside:::::activity::" + this.getClass().getName() + ":::topactivity::" + GamesApplication.getInstance().currentActivity + "::::" + this.getClass().getSimpleName() + "::::" + GamesApplication.getInstance().currentActivity.getClass().getSimpleName());
                try {
                    AppHelper.getInstance().logDebug(logTag, "------>rtcs data:" + AppDataContainer.getInstance().getRtcsData());
                    RSTSUtils userState = new RSTSUtils();
                    userState.showRsts(AppDataContainer.getInstance().getRtcsData());
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }

        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    public void stopSession() {
        try {
            if (AppDataContainer.getInstance().getSessionManager() != null) {
                AppDataContainer.getInstance().getSessionManager().stopLoginTimer();
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    public void onLobbyStart(Context context) {
        try {
            if (context != null) {
                // The GAPS message is handled once per session. The flag is set before the dialog
                // is shown, so a failure while showing it is not retried.
                if ("GAPS".equalsIgnoreCase(AppDataContainer.getInstance().getPlatformInfo().platformName) && !AppDataContainer.getInstance().isGapsHandled()) {
                    AppDataContainer.getInstance().setGapsHandled(true);
                    String gapsmessage = AppDataContainer.getInstance().getGapsMessage();
                    if (gapsmessage != null && !"".equalsIgnoreCase(gapsmessage)) {
                        PseudoBonusDialog dialog = new PseudoBonusDialog(context, android.R.style.Theme_Black_NoTitleBar_Fullscreen, "", "");
                        AppDataContainer.getInstance().showDialog(dialog);
                    }
                }
            }
            // Starting the lobby also runs the resume steps, so start and resume use the same
            // checks.
            onLobbyResume();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    public void dismissDialog() {
        // Only dismisses a dialog that is actually showing, which avoids dismissing one that was
        // never attached.
        if (AppDataContainer.getInstance().getActiveDialog() != null && AppDataContainer.getInstance().getActiveDialog().isShowing()) {
            AppDataContainer.getInstance().getActiveDialog().dismiss();
        }
    }
}
