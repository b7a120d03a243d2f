/*
 * Routes the app's navigation requests and much of its analytics traffic through one process-wide
 * singleton. Menu rows, quick-access items, tapped pushes and the open* helpers near the end all
 * reach openSelectedScreenOnAction. It reads the map's Location entry and, for most screens,
 * checks account status, self-exclusion, time-out, PlayAppConfig flags, platform restriction,
 * executeLocationCheck and displayKYCBanner2 before it starts an activity or a dialog. Events
 * leave through CleverTapEvents, the host and communication callbacks, or the socket as RSTS#
 * JSON. State lives in the AppDataContainer singleton and in this class's public fields.
 * setupLobby must run first to fill context, and initShieldOnLogin("firstTime") must come before
 * the shield methods that post to handler.
 */
package com.app.games.communication;

import android.app.Activity;
import android.content.Context;
import android.graphics.Point;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.fragment.app.FragmentActivity;
import com.a23.clevertap.util.CTUtil;
import com.example.games.R;
import com.a23.games.Utils.DortarixInitUtil;
import com.a23.games.Utils.VersionUpdateHelper;
import com.a23.games.analytics.apxor.ApxorEventTracker;
import com.a23.games.analytics.clevertap.CleverTapEvents;
import com.a23.games.analytics.clevertap.EventModel;
import com.a23.games.common.AccountAlertDialog;
import com.a23.games.common.AppDataContainer;
import com.a23.games.common.AppHelper;
import com.a23.games.common.CommonMethods;
import com.a23.games.common.LeaderboardListener;
import com.a23.games.common.PlayAppConfig;
import com.a23.games.common.ReactCallbacksRequest;
import com.games.dialogs.LocationGpsDialog;
import com.games.dialogs.MaintenanceDialog;
import com.games.dialogs.MessageDialog;
import com.a23.games.hambergermenu.presenters.LogoutPresenterImpl;
import com.a23.games.login.loginpresenters.LoginPresenterImpl;
import com.a23.games.login.model.SelfExclusionModel;
import com.a23.games.login.model.TimeOutModel;
import com.a23.games.login.model.UserModel;
import com.a23.games.loginredesign.A23GamesLoginActivity;
import com.a23.games.notifications.utils.modal.NotificationDataModal;
import com.a23.games.preferences.PreferenceHelper;
import com.a23.games.socket.SocketApiEncoder;
import com.a23.games.upgrade.PlatformVersionDetailsModel;
import com.a23.games.wallet.model.WelcomeAddcashRequestModel;
import com.a23.games.wallet.walletpresenters.WalletPresenterImpl;
import com.app.location.DeepLinkManager;
import com.app.location.DeepLinkNavigator;
import com.app.location.LocationFeature;
import com.airbnb.lottie.LottieAnimationView;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.rensalia.models.LocationUpdatedConfigs;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.view.View;
import androidx.activity.ComponentActivity;
import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import com.example.games.GamesApplication;
import com.example.games.Utils.ConnectionMonitor;
import com.a23.games.Utils.DateTime;
import com.a23.games.analytics.plotline.PlotlineEventTracker;
import com.a23.games.common.MLTLoggerHelper;
import com.games.dialogs.OtpDialog2;
import com.games.dialogs.OtpPasswordDialog;
import com.games.dialogs.SetPasswordDialog;
import com.a23.games.permissions.LocationTracker;
import com.a23.games.socket.PlaySocketManager;
import com.google.gson.reflect.TypeToken;
import java.lang.reflect.Type;
import java.util.Iterator;
import java.util.Objects;
import java.util.concurrent.CopyOnWriteArrayList;
import android.Manifest;
import com.example.games.Utils.ShieldHelper;
import com.example.games.GamesApplication;
import com.a23.games.common.RunTimePermissionUtils;
import com.example.games.StringResources2;
import com.a23.games.hambergermenu.presenters.HamburgerMenuPresenterImpl;
import com.a23.games.gstWallet.LoginSdata;
import com.a23.games.login.model.LoginAckModel;
import com.a23.games.loginredesign.fragments.SignUpFragment;
import com.a23.games.notifications.utils.CleverTapForNotifications;
import com.a23.games.permissions.NotificationUtils;
import com.games.dialogs.SurpriseBonusDialog;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.LinkProperties;
import android.net.Network;
import android.net.NetworkRequest;
import android.os.Build;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import com.a23.games.Utils.LoginUtils;
import com.a23.games.activity.KycActivity;
import com.a23.games.activity.WebViewActivity;
import com.games.dialogs.BlankHoursRestrictionDialog;
import com.games.dialogs.BlankHoursRestrictionDialogModel;
import com.games.dialogs.PseudoBonusDialog;
import com.a23.games.footermenu.footerviewpresenter.FooterPresenter;
import com.a23.games.footermenu.footerviewpresenter.FooterView2;
import com.a23.games.hambergermenu.presenters.HamburgerMenuPresenter;
import com.a23.games.kyc.kycpresenter.KycPresenter;
import com.a23.games.login.loginpresenters.LoginPresenter;
import com.a23.games.rsts.RSTSUtils;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.messaging.FirebaseMessaging;
import com.rensalia.models.BlankHoursClickListeners;
import com.rensalia.models.ResultCallback;
import com.razorpay.Checkout;
import android.os.Bundle;
import com.a23.games.Constants.Constants;
import com.a23.games.activity.HyperKYCActivity;
import com.a23.games.activity.KycVerificationActivity;
import com.a23.games.activity.ResponsibleGamingActivity;
import com.a23.games.common.WebViewRedirectionInterface;
import com.games.dialogs.KYCVerificationBottomSheet;
import com.games.dialogs.MobileVerifyDialog2;
import com.games.dialogs.AutoClaimGvDialog;
import com.games.dialogs.GiftVoucherDialog2;
import com.a23.games.giftvouchers.models.LoginGVDataModel;
import com.a23.games.giftvouchers.models.VoucherDataModel;
import com.a23.games.gstWallet.GSTWalletActivity;
import com.a23.games.hambergermenu.model.MenuHeaderData;
import com.a23.games.notifications.NotificationActivity;
import android.app.Application;
import com.example.games.AnimationResources;
import com.a23.games.Constants.StringConstants;
import com.a23.games.activity.A23OffersActivity;
import com.a23.games.activity.GiftVouchersActivity;
import com.a23.games.activity.MissionsActivity;
import com.a23.games.activity.PlatformAddcashlimitV2;
import com.a23.games.activity.PreferencesActivity;
import com.games.dialogs.ChangePasswordDialog;
import com.games.dialogs.RedirectConfirmDialog;
import com.games.dialogs.TwoButtonDialog;
import com.a23.games.hambergermenu.NewContactUsActivity;
import com.a23.games.refernearn.A23ReferralActivity;
import com.a23.games.refernearn.model.ReferNEarnModelV2;
import com.a23.games.userpreferences.models.UserPreferencesResponse;
import com.a23.games.userpreferences.presenters.UserPreferencesPresenter;

public class CommunicationHandler implements AppDataContainer.NavigationHandler, AppDataContainer.Navigator, AppDataContainer.RedirectionHandler,
        AppDataContainer.EventListener {
    /**
     * Resolves to the runtime class's simple name; the logDebug calls in this class use it as
     * their tag.
     */
    public String logTag = getClass().getSimpleName();

    /**
     * Public, so code elsewhere can read or replace it directly; getInstance fills it only while
     * it is null.
     */
    public static CommunicationHandler instance;

    /**
     * Builds the singleton lazily and takes the class lock only while the field is still null, so
     * later calls return without locking. Methods such as forceLogout, openAddCash and
     * executeLocationCheck reach other members through this accessor, so they act on the singleton
     * even when they are called on another instance.
     */
    public static CommunicationHandler getInstance() {
        if (instance == null) {
            synchronized (CommunicationHandler.class) {
                if (instance == null) {
                    instance = new CommunicationHandler();
                }
            }
        }
        return instance;
    }

    /**
     * Set by setupLobby from the lobby screen. showAadhaarDialog, showLobbyDialog,
     * openLoginGiftVoucher, showKycPanSuccess, showLottieAnimation, onLobbyResume,
     * routeChangePwdOrKyc and init all read it, so before the first lobby setup they see null.
     * showKycPanSuccess then does nothing; the others fail inside their catch blocks or pass the
     * null on.
     */
    public Context context;
    /**
     * Filled by updateScreenSize on non-tablet devices only. On tablets they keep their last
     * values, which are 0 if nothing was ever set.
     */
    public int screenWidth;
    public int screenHeight;

    public int errorCode = -1;

    /**
     * Stored by setupLobby from the lobby's views; no other method in this class writes them.
     */
    public TextView messageView;
    public RelativeLayout badgeLayout;

    /**
     * Guards the mandatory lobby alerts. setupLobby clears it, showMandatoryAlertsInLobby sets it
     * before it shows anything, and onLobbyResume skips the alerts while it is true. Together this
     * makes the alerts run once per lobby setup.
     */
    public boolean isShowing;

    /**
     * Created only by initShieldOnLogin when it is called with "firstTime", and bound to that
     * thread's Looper. initShieldOnLogin's later calls and scheduleShieldCheck post to it without
     * a null check, so the firstTime call must come first. triggerShieldCheck tests it for null
     * before clearing it.
     */
    public Handler handler;
    /**
     * Holds the shield runnable most recently built by scheduleShieldCheck.
     */
    public Runnable hideRunnable;
    public List<NotificationDataModal> notificationCache = new ArrayList<>();

    /**
     * How many more delayed shield sends scheduleShieldCheck may still make. Each run of its
     * runnable decrements it, and initShieldOnLogin("firstTime") replaces it with the login
     * acknowledgement's retry count. triggerShieldCheck("addCashSuccessPage") sets it to 0 to end
     * the cycle.
     */
    public int retryCount = 2;
    /**
     * Delay between shield sends, counted in seconds: scheduleShieldCheck multiplies it by 1000,
     * so a login acknowledgement value of 5 posts the send 5000 ms later.
     * initShieldOnLogin("firstTime") loads it and triggerShieldCheck("addCashSuccessPage") zeroes
     * it.
     */
    public int delayMillis = 5000;
    /**
     * While this is true, both shield senders skip the protocol message, and scheduleShieldCheck's
     * runnable treats it as the end of the cycle.
     */
    public boolean actionInProgress = false;
    /**
     * Set by checkLoginConsent to 100 when the top activity is a WebViewActivity and to 0
     * otherwise. This happens just before the consent task is built with this handler, which can
     * therefore read it.
     */
    public int counter = 0;

    public boolean isDnsEnabled = false;
    public boolean isConsentSkipped = false;
    public boolean isCheckoutReady = false;
    /**
     * The activity the consent flow works against. setActivity, showLoginconsentFragment and
     * checkLoginConsent overwrite it; checkLoginConsent uses GamesApplication's current activity.
     */
    public Activity activity;

    /**
     * Static bridge used at the end of onLoginSuccess. There the anonymous runnable passes
     * CommunicationHandler.this. It only calls sendReleaseKey on the handler it is given.
     */
    public static void refreshState(CommunicationHandler handler) {
        handler.sendReleaseKey();
    }

    /**
     * Null or empty tokens are ignored. The token is pushed to CTUtil and stored in
     * AppDataContainer before the socket message is built. getPushTokenProtocol2 takes no
     * argument, so the send comes after the store. The message goes out only when a socket client
     * exists. setupLobby calls this with the token FirebaseMessaging returns.
     */
    public static void onFirebaseTokenReceived(String firebaseToken) {
        if (!TextUtils.isEmpty(firebaseToken)) {
            CTUtil.INSTANCE.pushFcmRegistrationId(firebaseToken);
            AppHelper.getInstance().logDebug("getFirebaseToken:", firebaseToken);
            AppDataContainer.getInstance().setFirebaseToken(firebaseToken);
            if (AppDataContainer.getInstance() != null && AppDataContainer.getInstance().getSocketClient() != null) {
                AppDataContainer.getInstance().getSocketClient().sendMessage(SocketApiEncoder.getInstance().getPushTokenProtocol2());
            }
        }
    }

    /**
     * Holds "Y" only after locationCheckForAddCash runs for the rummyGSV variant. That method's
     * other calls and every openSelectedScreenOnAction dispatch reset it to "N".
     */
    public String gamePassFlag = "N";

    /**
     * Returns true only when the feature named by from may open now. That needs location data
     * reading "true", a loaded LocationUpdatedConfigs that allows the feature, a known user
     * location, and a KYC banner that does not take over. Most false outcomes have already acted
     * for the caller: they start a location check, show the GPS dialog, store the pending action
     * behind a KYC prompt, or show the restriction dialog. Exceptions are logged and give false.
     */
    public boolean executeLocationCheck(String from, HashMap<String, String> params, Context context, String pendingAction) {
        try {
            // All three values are read once up front. The branches below and the final decision
            // use these snapshots, not fresh reads.
            PlayAppConfig playAppConfig = AppDataContainer.getInstance().getPlayAppConfig();
            LocationUpdatedConfigs locationUpdatedConfigs = AppDataContainer.getInstance().getLocationUpdatedConfigs();
            String locationDataForCommonFeatures = AppDataContainer.getInstance().getLocationDataForCommonFeatures();
            boolean isFeatureAvailable = false;
            String bannerType = "";
            // Maps from to one LocationUpdatedConfigs permission and, for most sources, to a
            // PlayAppConfig banner flag that sets bannerType to "eventsClick". Several sources
            // share a permission: MyWallet, RedeemOptions and redeem use getLocationRedeem, and
            // AddCashLimits, RakeBack and pokerLeaderBoard use the add-cash-limits pair. An
            // unknown or null from, or missing configs, leaves the feature unavailable. Spellings
            // must match the callers exactly, including "A23Vochers".
            if ("ActiveOffers".equalsIgnoreCase(from) && locationUpdatedConfigs != null) {
                isFeatureAvailable = locationUpdatedConfigs.getLocationPromotionsActiveOffers();
                if (playAppConfig != null && playAppConfig.isPromotionsActiveOffersBanner())
                    bannerType = "eventsClick";
            } else if ("MyWallet".equalsIgnoreCase(from) && locationUpdatedConfigs != null) {
                isFeatureAvailable = locationUpdatedConfigs.getLocationRedeem();
                if (playAppConfig != null && playAppConfig.isRedeemBanner())
                    bannerType = "eventsClick";
            } else if ("AddCashLimits".equalsIgnoreCase(from) && locationUpdatedConfigs != null) {
                isFeatureAvailable = locationUpdatedConfigs.getLocationAddCashLimits();
                if (playAppConfig != null && playAppConfig.isAddCashLimitsBanner())
                    bannerType = "eventsClick";
            } else if ("GiftVouchers".equalsIgnoreCase(from) && locationUpdatedConfigs != null) {
                isFeatureAvailable = locationUpdatedConfigs.getLocationRewards();
                if (playAppConfig != null && playAppConfig.isRewardsBanner())
                    bannerType = "eventsClick";
            } else if ("Missions".equalsIgnoreCase(from) && locationUpdatedConfigs != null) {
                isFeatureAvailable = locationUpdatedConfigs.getLocationMissions();
                if (playAppConfig != null && playAppConfig.isMissionsBanner())
                    bannerType = "eventsClick";
            } else if ("Loyalty".equalsIgnoreCase(from) && locationUpdatedConfigs != null) {
                isFeatureAvailable = locationUpdatedConfigs.getLocationLoyalty();

            } else if ("RedeemOptions".equalsIgnoreCase(from) && locationUpdatedConfigs != null) {
                isFeatureAvailable = locationUpdatedConfigs.getLocationRedeem();
                if (playAppConfig != null && playAppConfig.isRedeemBanner())
                    bannerType = "eventsClick";
            } else if ("A23Vochers".equalsIgnoreCase(from) && locationUpdatedConfigs != null) {
                isFeatureAvailable = locationUpdatedConfigs.getLocationRewards();
                if (playAppConfig != null && playAppConfig.isRewardsBanner())
                    bannerType = "eventsClick";
            } else if ("Achievements".equalsIgnoreCase(from) && locationUpdatedConfigs != null) {
                isFeatureAvailable = locationUpdatedConfigs.getLocationMissions();
                if (playAppConfig != null && playAppConfig.isMissionsBanner())
                    bannerType = "eventsClick";
            } else if ("redeem".equalsIgnoreCase(from) && locationUpdatedConfigs != null) {
                isFeatureAvailable = locationUpdatedConfigs.getLocationRedeem();
                if (playAppConfig != null && playAppConfig.isRedeemBanner())
                    bannerType = "eventsClick";
            } else if ("OpenLeaderBoard".equalsIgnoreCase(from) && locationUpdatedConfigs != null) {
                isFeatureAvailable = locationUpdatedConfigs.getLocationPromotionsLeaderboard();
                if (playAppConfig != null && playAppConfig.isPromotionsLeaderboardBanner())
                    bannerType = "eventsClick";
            }
            else if ("AddCash_Redeem".equalsIgnoreCase(from) && locationUpdatedConfigs != null) {
                isFeatureAvailable = locationUpdatedConfigs.getLocationAddcash();

            }  else if ("RakeBack".equalsIgnoreCase(from) && locationUpdatedConfigs != null) {
                isFeatureAvailable = locationUpdatedConfigs.getLocationAddCashLimits();
                if (playAppConfig != null && playAppConfig.isAddCashLimitsBanner())
                    bannerType = "eventsClick";
            } else if ("verifyKYC".equalsIgnoreCase(from) && locationUpdatedConfigs != null) {
                isFeatureAvailable = locationUpdatedConfigs.getLocationKyc();
            } else if ("pokerLeaderBoard".equalsIgnoreCase(from) && locationUpdatedConfigs != null) {
                isFeatureAvailable = locationUpdatedConfigs.getLocationAddCashLimits();
                if (playAppConfig != null && playAppConfig.isAddCashLimitsBanner())
                    bannerType = "eventsClick";
            }
            AppHelper.getInstance().logMessage("sam checkfor location in executeLocationCheck locationDataForCommonFeatures.." + locationDataForCommonFeatures);
            AppHelper.getInstance().logMessage("sam checkfor location in executeLocationCheck from.." + from);
            AppHelper.getInstance().logMessage("sam checkfor location in executeLocationCheck featureAvailable.." + isFeatureAvailable);
            // An empty location-data string means no location result yet. The add-cash location
            // check runs with the caller's params and an empty game variant, and this call returns
            // false, so the caller does not open the screen.
            if ("".equalsIgnoreCase(locationDataForCommonFeatures)) {
                getInstance().locationCheckForAddCash(context, params, "");
            } else if (!"react".equalsIgnoreCase(params.get("src"))) {
                if ("true".equalsIgnoreCase(locationDataForCommonFeatures) && locationUpdatedConfigs != null && isFeatureAvailable) {
                    // Read before the location test because the GPS dialog below must not appear
                    // while location is blocked.
                    boolean isBlockedState = CommonMethods.isLocationBlocked(context);
                    // No user location yet: LocationGpsDialog opens with request code 1 and the
                    // caller's params, unless one was already shown or location is blocked. The
                    // result stays false either way.
                    if (AppDataContainer.getInstance().getUserLocation() == null) {
                        if (!AppDataContainer.getInstance().isLocationDialogShown && !isBlockedState) {
                            AppDataContainer.getInstance().setLocationGpsDialog(new LocationGpsDialog(context, 1, params));
                        }
                    } else {
                        // Loyalty, AddCash_Redeem and verifyKYC open without the KYC check. For
                        // the other sources an empty bannerType makes displayKYCBanner2 return
                        // false at once, so only features whose banner flag is on can be held
                        // back. When the banner takes over, pendingAction is stored in
                        // AppDataContainer and false is returned.
                        if (("Loyalty".equalsIgnoreCase(from) || "AddCash_Redeem".equalsIgnoreCase(from)) || "verifyKYC".equalsIgnoreCase(from) || !displayKYCBanner2(context, "pushTOKYC", bannerType, from)) {
                            return true;
                        } else {
                            AppDataContainer.getInstance().setPendingAction(pendingAction);
                        }
                    }
                } else {
                    // Reached when location data is neither empty nor "true", when the configs are
                    // missing, or when the feature is off. AddCash_Redeem also sets the
                    // add-cash-redeem flag to "false". Type "" makes showRestrictionDialog show
                    // its generic restricted-access message.
                    if ("AddCash_Redeem".equalsIgnoreCase(from)) {
                        AppDataContainer.getInstance().setAddCashRedeemFlag("false");
                    }
                    showGameRestriction(context, "");
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Adds a LottieAnimationView at the top right of rL and lets AppHelper.animateNumberIncrease
     * run the number change on customTextview with it. The view is built from the context field,
     * so setupLobby must have run. A null rL or text view returns at once. OutOfMemoryError gets
     * its own catch because it is an Error, not an Exception.
     */
    public void showLottieAnimation(String tempData, String string, TextView customTextview, RelativeLayout rL) {
        try {

            if (rL == null || customTextview == null) {
                return;
            }
            LottieAnimationView animationView = new LottieAnimationView(context);
            rL.addView(animationView);
            // addView comes first because the RelativeLayout gives its new child default
            // RelativeLayout.LayoutParams. Before that, getLayoutParams returns null and the cast
            // and margin changes would fail.
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) animationView.getLayoutParams();
            params.width = ViewGroup.LayoutParams.WRAP_CONTENT;
            params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            // Every family gets a _10sdp top margin. The APS family also gets a _1sdp right
            // margin, the fantasy platform a _20sdp one, and the others none.
            if (AppHelper.getInstance().isApsFamily()) {
                params.topMargin = context.getResources().getDimensionPixelOffset(R.dimen._10sdp);
                params.rightMargin = context.getResources().getDimensionPixelOffset(R.dimen._1sdp);
            } else if (AppHelper.getInstance().isFantasyPlatform()) {
                params.topMargin = context.getResources().getDimensionPixelOffset(R.dimen._10sdp);
                params.rightMargin = context.getResources().getDimensionPixelOffset(R.dimen._20sdp);
            } else {
                params.topMargin = context.getResources().getDimensionPixelOffset(R.dimen._10sdp);
            }
            params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
            params.addRule(RelativeLayout.ALIGN_PARENT_TOP);
            animationView.setScaleType(ImageView.ScaleType.FIT_XY);

            animationView.setLayoutParams(params);

            AppHelper.getInstance().animateNumberIncrease(tempData, string, customTextview, animationView);
        } catch (OutOfMemoryError e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Logs the player out first. Then, for "Self Exclusion" and "Time Out" only, it stores
     * getExclusionId's value as the exclusion value: the first self-exclusion entry's days, or the
     * first time-out entry's expiry. Other screens store nothing. A failure in that lookup, such
     * as a missing user model, is logged after the logout call has already been made.
     */
    public void forceLogout(String fromScreen, Context context) {
        try {
            AppHelper.getInstance().logDebug(logTag, "forceLogout():" + fromScreen);
            LogoutPresenterImpl.getInstance().logout(context, fromScreen);
            try {
                if ("Self Exclusion".equalsIgnoreCase(fromScreen)) {
                    String value = getInstance().getExclusionId(fromScreen);
                    AppDataContainer.getInstance().setExclusionValue(value);
                } else if ("Time Out".equalsIgnoreCase(fromScreen)) {
                    String value = getInstance().getExclusionId(fromScreen);
                    AppDataContainer.getInstance().setExclusionValue(value);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Starts the welcome-page add-cash flow from a JSON request. addCashData is stored as the
     * add-cash config before any check, so even null or "" is recorded. With a null context or
     * empty data nothing else happens, which is all that openPayment's call with "" does.
     * Otherwise the request passes self-exclusion, time-out, location and KYC checks in that
     * order, then is parsed into a WelcomeAddcashRequestModel and sent down the gateway path.
     */
    public void openAddCash(Context context, String addCashData) {
        try {
            // the add cash last asked for, which the add-cash result dialog opens again from the welcome page
            AppDataContainer.getInstance().setAddCashConfig(addCashData);

            if (context != null && addCashData != null && !"".equalsIgnoreCase(addCashData)) {
                // Both checks show their own dialog. The self-exclusion check short-circuits, so
                // time-out is not checked while a self-exclusion is active. Either refusal tracks
                // a platform event with status "Other" against the current activity.
                if (!getInstance().showSelfExclusionIfActive(context) && !getInstance().checkTimeOutRestriction(context, "addcash")) {

                    // Location rules apply only once a location response exists. When the platform
                    // listener needs a location check and the context is a DeepLinkNavigator, the
                    // welcome add-cash deep link is posted to the main thread. If that check is
                    // still pending, the loader is hidden and the flow stops. Otherwise the flow
                    // continues to the config test below, with the deep link already posted.
                    if (AppDataContainer.getInstance().getLocationResponse() != null) {
                        if (AppDataContainer.getInstance().getPlatformListener().isLocationCheckRequired(LocationFeature.ADD_CASH)) {
                            if (context instanceof DeepLinkNavigator) {
                                final String data = addCashData;
                                new Handler(Looper.getMainLooper()).post(new Runnable() {
                                    @Override
                                    public void run() {
                                        ((DeepLinkNavigator) context).onDeepLinkOpened(DeepLinkManager.INSTANCE.createWelcomePageAddCashParams(data), "addcashclick");
                                    }
                                });
                                if (AppDataContainer.getInstance().getPlatformListener().isLocationCheckPending()) {
                                    AppDataContainer.getInstance().getPlatformListener().hideLoader();
                                    return;
                                }
                            }

                        }
                        // A loaded config that forbids add cash hides the loader and ends the flow
                        // with the generic restriction dialog.
                        LocationUpdatedConfigs locationUpdatedConfigs = AppDataContainer.getInstance().getLocationUpdatedConfigs();
                        if (locationUpdatedConfigs != null && !locationUpdatedConfigs.getLocationAddcash()) {
                            if (AppDataContainer.getInstance().getPlatformListener() != null) {
                                AppDataContainer.getInstance().getPlatformListener().hideLoader();
                            }
                            showGameRestriction(context, "");
                            return;
                        }
                    }

                    // Stored before the KYC check, so the data is kept even when KYC takes over
                    // the action.
                    AppDataContainer.getInstance().setAddCashData(addCashData);
                    String bannerType = "";
                    PlayAppConfig playAppConfig = AppDataContainer.getInstance().getPlayAppConfig();
                    // bannerType stays empty unless the add-cash banner flag is on, and an empty
                    // value makes displayKYCBanner2 return false. With the flag off, KYC therefore
                    // never blocks add cash here.
                    if (playAppConfig != null && playAppConfig.isAddCashBanner())
                        bannerType = "eventsClick";
                    // KYC took over. The loader is hidden, the KYC restriction is recorded and an
                    // event is sent, and the flow ends without a payment request.
                    if (getInstance().displayKYCBanner2(
                            context,
                            "pushTOKYC",
                            bannerType,
                            "addCash"
                    )) {
                        if (AppDataContainer.getInstance().getPlatformListener() != null) {
                            AppDataContainer.getInstance().getPlatformListener().hideLoader();
                        }
                        AppDataContainer.getInstance().setKycRestricted(true);
                        // send KYC Restricted Event to CleverTap
                        CleverTapEvents.getInstance().sendKycRestrictedEvent();
                        return;
                    }
                    // Drops the previous welcome request so the payment path sees only the one
                    // parsed below.
                    if (AppDataContainer.getInstance().getWelcomeAddcashRequest() != null)
                        AppDataContainer.getInstance().setWelcomeAddcashRequest(null);
                    // The progress dialog appears before parsing. A malformed JSON string
                    // therefore throws after it is shown and lands in the outer catch, and this
                    // method does not stop the dialog in that case.
                    VersionUpdateHelper.getInstance().showProgressDialog(context, "" + context.getResources().getString(R.string.pf_processing));
                    WelcomeAddcashRequestModel welcomeAddcashRequestModel = new Gson().fromJson(addCashData, WelcomeAddcashRequestModel.class);
                    AppDataContainer.getInstance().setWelcomeAddcashRequest(welcomeAddcashRequestModel);
                    try {
                        // Any gateway other than razorPay goes through Dortarix. When Dortarix is not
                        // yet initialised, the payload request is not made here; the
                        // "welcomeScreen" tag is passed to init instead. The casts assume the
                        // context is a FragmentActivity.
                        if (!"razorPay".equalsIgnoreCase(AppDataContainer.getInstance().getPaymentGateway())) {
                            if (DortarixInitUtil.INSTANCE.isInitialised()) {
                                initDortarix2((FragmentActivity) context, "");
                                WalletPresenterImpl.getInstance().requestWelcomePaymentPayload(context, welcomeAddcashRequestModel);
                            } else {
                                initDortarix2((FragmentActivity) context, "welcomeScreen");
                            }
                        } else {
                            WalletPresenterImpl.getInstance().requestWelcomePaymentPayload(context, welcomeAddcashRequestModel);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    AppHelper.getInstance().trackPlatformEvent(AppDataContainer.getInstance().getCurrentActivity(), "Other");
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * param only picks the branch. A non-null value saves AppDataContainer's auth token, not param
     * itself, under the from tag. null reports a "fail" login response with the user's total
     * balance as totalBal, so a total of 250 is sent as "250". Without a user model that lookup
     * throws, and nothing is reported. logout passes the getA23Token value here.
     */
    public void handleLoginResult(String param, String from) {
        try {
            if (param != null) {
                LoginPresenterImpl.getInstance().saveToken(AppDataContainer.getInstance().getAuthToken(), from);

            } else {
                HashMap<String,String> map =new HashMap<>();
                map.put("totalBal","" +AppDataContainer.getInstance().getUserModel().getTotal());

                if (AppDataContainer.getInstance().getPlatformListener() != null)
                    AppDataContainer.getInstance().getPlatformListener().onLoginResponse("fail", map, from);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }



    /**
     * Builds the one-entry map that openSelectedScreenOnAction routes to its terms-and-conditions
     * web page.
     */
    public HashMap<String, String> getTermsAndConditionsParams() {
        HashMap<String, String> params = new HashMap<>();

        params.put("Location", "openT&C");
        return params;
    }


    /**
     * Runs AppHelper.performLogout at once, then builds the follow-up UI one second later on the
     * calling thread's Looper. The UI uses whichever login activity AppDataContainer holds at that
     * time. MANDATORY_UPGRADE shows the upgrade prompt and exits the game. UNDER_MAINTENANCE
     * parses the stored version details for the maintenance message. Any other type except "Self
     * Exclusion" shows an AccountAlertDialog when a login activity exists. On a thread without a
     * Looper the Handler constructor throws, and only the logout happens.
     */
    public void processLogout(Context context, String type) {
        try {
            AppHelper.getInstance().logDebug(logTag, "processLogout().type:" + type);
            AppHelper.getInstance().performLogout(context, type);
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    A23GamesLoginActivity topActivity = AppDataContainer.getInstance().getLoginActivity();
                    AppHelper.getInstance().logDebug("LANDING", "Logout if executed. topActivity:" + topActivity + " from type:" + type);
                    try {
                        if (type.equalsIgnoreCase("MANDATORY_UPGRADE")) {
                            AppDataContainer.getInstance().getPlatformListener().showMandatoryUpgrade(topActivity, "login");
                            AppDataContainer.getInstance().getPlatformListener().exitGame();
                        } else if (type.equalsIgnoreCase("UNDER_MAINTENANCE")) {
                            AppHelper.getInstance().logDebug("LANDING", "UNDER_MAINTENANCE data in login:" + AppDataContainer.getInstance().getPlatformVersionDetails());
                            PlatformVersionDetailsModel platformVersionDetailsModel = new Gson().fromJson(AppDataContainer.getInstance().getPlatformVersionDetails(), PlatformVersionDetailsModel.class);
                            AppDataContainer.getInstance().setMaintenanceDialog(new MaintenanceDialog(topActivity, platformVersionDetailsModel.getUnderMaintenanceMessage()));
                        } else if (topActivity != null && !"Self Exclusion".equalsIgnoreCase(type)) {
                            AppDataContainer.getInstance().setAccountAlertDialog(new AccountAlertDialog(topActivity, android.R.style.Theme_Translucent_NoTitleBar_Fullscreen, "", type));
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }, 1000L);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

  
    /**
     * Starts a game launch with the stored token; every other argument passes through unchanged.
     */
    public void requestLogin(LeaderboardListener guestSustainer, String source, String medium, String openPoint, boolean flag, String promoCode, String campaign) {
        try {
            LoginPresenterImpl.getInstance().submitGameLaunch(
                    PreferenceHelper.getInstance().getToken(),
                    guestSustainer,
                    source,
                    medium,
                    openPoint,
                    flag,
                    promoCode,
                    campaign);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Compares the fun balance with the playchips_threshold integer resource. Below it,
     * setMobileNumber is called with the stored token and ""; at or above it, a message dialog
     * says the request failed. With a threshold of 500, "499.5" requests chips and "500" shows the
     * dialog. A non-numeric balance throws in parseFloat, and nothing is shown.
     */
    public void reloadPlayChips(Context context) {
        try {
            String playChipsBalance = AppDataContainer.getInstance().getUserModel().getFunBalance();
            float playChips = Float.parseFloat(playChipsBalance);
            AppHelper.getInstance().logMessage("checkfor addplaychipsclick in reloadPlayChips" + context + "...playChips" + playChips);
            if (playChips < context.getResources().getInteger(R.integer.playchips_threshold)) {
                LoginPresenterImpl.getInstance().setMobileNumber(PreferenceHelper.getInstance().getToken(), "");
            } else
                AppDataContainer.getInstance().setMessageDialog(new MessageDialog(context, context.getResources().getString(R.string.pf_playchips_request_failed_message), context.getResources().getString(R.string.pf_playchips_messages), context.getResources().getString(R.string.pf_pl_okay)));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }



    /**
     * Records one of three leaderboard flags as "y" or "n" from status; names match ignoring case.
     * For example ("LB_end", false) stores "n" as the leaderboard-end flag. Unknown names change
     * no flag, but the user profile is tracked again in every case.
     */
    public void sendApxorLeaderboardEvent(String eventName, boolean status) {
        try {
            String yesStr = "y";
            String noStr = "n";
            String leaderBoardTargeted = "LB_targeted";
            String leaderBoardEnd = "LB_end";
            String leaderBoardRankUpdate = "LB_rank_update";
            AppHelper.getInstance().logDebug("LB Apxor Data from Rummy::", eventName + status);
            if (leaderBoardTargeted.equalsIgnoreCase(eventName)) {
                if (status)
                    AppDataContainer.getInstance().setLeaderboardTargeted(yesStr);
                else
                    AppDataContainer.getInstance().setLeaderboardTargeted(noStr);
            }
            if (leaderBoardEnd.equalsIgnoreCase(eventName)) {
                if (status)
                    AppDataContainer.getInstance().setLeaderboardEnd(yesStr);
                else
                    AppDataContainer.getInstance().setLeaderboardEnd(noStr);
            }
            if (leaderBoardRankUpdate.equalsIgnoreCase(eventName)) {
                if (status)
                    AppDataContainer.getInstance().setLeaderboardRankUpdate(yesStr);
                else
                    AppDataContainer.getInstance().setLeaderboardRankUpdate(noStr);
            }
            ApxorEventTracker.getInstance().trackUserProfile();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Sends the same properties under three slot event names by renaming one EventModel between
     * sends. Without a user model the first lookup throws, and no event goes out.
     */
    public void sendActiveOffersEvents() {
        try {
            String userName = AppDataContainer.getInstance().getUserModel().getScreenName();
            String subscriptionType = AppDataContainer.getInstance().getUserModel().getSubscriptionType();
            EventModel eventModel = new EventModel();
            HashMap<String, Object> map = new HashMap<>();
            map.put("username", userName);
            map.put("pf_timestamp", VersionUpdateHelper.getInstance().getCurrentDateTime());
            map.put("channel", AppDataContainer.getInstance().getDeviceInfo().channel);
            map.put("user type", subscriptionType);
            map.put("gps state", AppDataContainer.getInstance().getUserModel().getGpsState());

            eventModel.setProperties(map);
            eventModel.setEventName("PF_Client_Activeoffers_Slot1");
            CleverTapEvents.getInstance().sendEvent(eventModel);
            eventModel.setEventName("PF_Client_Activeoffers_Slot2");
            CleverTapEvents.getInstance().sendEvent(eventModel);
            eventModel.setEventName("PF_Client_Activeoffers_Slot3");
            CleverTapEvents.getInstance().sendEvent(eventModel);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

   
    /** A tapped push's deep link (GamesApplication's CleverTap callbacks): opens its screen as the app's own deep links do. */
    @Override
    public void handleDeeplink(Context context, HashMap<String, String> deeplinkMap) {
        openSelectedScreenOnAction(context, deeplinkMap, "push");
    }

    /** Keeps the tapped push's deep link for the web pages that read it (getDeeplinkData). */
    @Override
    public void setDeeplinkData(HashMap<String, String> deeplinkMap) {
        AppDataContainer.getInstance().setDeeplinkData(deeplinkMap);
    }

    /** An in-app message's button values: nothing in the tree records them, so they are logged. */
    @Override
    public void recordEvent(HashMap<String, String> values) {
        AppHelper.getInstance().logMessage("in-app button::" + values);
    }
   
    /**
     * Opens a rummy screen from a JSON callback. Every event property becomes a string through ""
     * + value, so a Gson-parsed number such as 5 arrives as "5.0". Parsing happens before the try,
     * so malformed JSON reaches the caller; a null string parses to null and then fails inside the
     * try. On the main thread, PlayNowType "GamePass" opens the game pass with the context cast to
     * FragmentActivity, and anything else opens rummy. With no platform listener nothing opens.
     */
    public void handleDeeplink(Context context, String json) {
        ReactCallbacksRequest reactCallbacksRequest = new Gson().fromJson(json, ReactCallbacksRequest.class);
        try {
            final HashMap<String, String> params = new HashMap<String, String>();
            if (reactCallbacksRequest.getEventProperties() != null) {
                for (Map.Entry<String, Object> pair : reactCallbacksRequest.getEventProperties().entrySet()) {
                    params.put(pair.getKey(), "" + pair.getValue());
                }
            }

            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    if (AppDataContainer.getInstance().getPlatformListener() != null) {
                        String playNowType = params.get("PlayNowType");//get play now type
                        if (playNowType != null && playNowType.equalsIgnoreCase("GamePass")) {
                            AppHelper.getInstance().logDebug("Deeplink data for Open Rummy gamepass::", params.toString());
                            AppDataContainer.getInstance().getPlatformListener().openGamePass((FragmentActivity) context, params);
                        } else {
                            AppHelper.getInstance().logDebug("Deeplink data for Open Rummy::", params.toString());
                            AppDataContainer.getInstance().getPlatformListener().openRummy(params);
                        }

                    }
                }
            });

        } catch (Exception e) {
            e.printStackTrace();
        }
    }



    /**
     * Builds the add_cash_click table event from the user model, the user's state and the channel.
     * blocked_state is added only once a location response exists. It is "No" when the loaded
     * config allows add cash, and "Yes" otherwise, including when the configs are missing.
     * sendJsonToSocket then sends eventData, isevent "yes" and tableName add_cash_click behind the
     * RSTS# prefix.
     */
    public void sendAddCashClickEvent() {
        try {
            UserModel userModel = AppDataContainer.getInstance().getUserModel();
            HashMap<String, Object> properties = new HashMap<>();
            if (userModel != null) {
                properties.put("player_id", userModel.getScreenName());
                properties.put("wallet_balance", userModel.getTotal());
                properties.put("subscription_type", userModel.getSubscriptionType());
                properties.put("acepoints_available", userModel.getCurrentTotalAcePoints());
                properties.put("acelevel", userModel.getCurrentAceLevelName());
            }
            if (AppDataContainer.getInstance().getUserLocation() != null)
                properties.put("state", AppDataContainer.getInstance().getUserLocation().getState());
            properties.put("channel", AppDataContainer.getInstance().getDeviceInfo().channel);
            //add blocked state event to indicate if add cash is blocked or not
            if (AppDataContainer.getInstance().getLocationResponse() != null) {
                String addCashAvailability = "";
                LocationUpdatedConfigs locationUpdatedConfigs = AppDataContainer.getInstance().getLocationUpdatedConfigs();
                if (locationUpdatedConfigs != null && locationUpdatedConfigs.getLocationAddcash()) {
                    addCashAvailability = "true";
                }
                properties.put("blocked_state", "true".equalsIgnoreCase(addCashAvailability) ? "No" : "Yes");
            }

            HashMap<String, Object> valueMap = new HashMap<String, Object>();
            valueMap.put("eventData", properties);
            valueMap.put("isevent", "yes");
            valueMap.put("tableName", "add_cash_click");
            sendJsonToSocket(valueMap);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

   
    /**
     * Caches the screen width and height on non-tablet devices.
     */
    public void updateScreenSize(Context context) {

        try {
            if (!AppHelper.getInstance().isTabletDevice()) {
                // Asks for the oriented size with false; its x and y become the cached width and
                // height.
                Point size = AppHelper.getInstance().getOrientedScreenSize(context, false);
                screenWidth = size.x;
                screenHeight = size.y;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Sends an org.json object as a plotline details message. The object is parsed again into a
     * Gson JsonObject, serialised again and wrapped by getPlotlineDetailsProtocol. A null object
     * is ignored, and without a socket client the message is dropped.
     */
    public void sendSocketMessage(JSONObject object) {
        if (object != null) {
            try {
                JsonObject extendedData = (JsonObject) new JsonParser().parse(object.toString());
                String result = new Gson().toJson(extendedData);
                String plotlinePayload = SocketApiEncoder.getInstance().getPlotlineDetailsProtocol(result);

                if (AppDataContainer.getInstance().getSocketClient() != null) {
                    AppDataContainer.getInstance().getSocketClient().sendMessage(plotlinePayload);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Returns the first entry's value for the screen: the self-exclusion list gives its days field
     * and the time-out list its expiry. Other screens and empty lists give null. A null user model
     * or list throws to the caller because nothing here catches it; forceLogout makes its call
     * inside a try.
     */
    public String getExclusionId(String currentScreen) {
        String id = null;
        String from = "Self Exclusion";
        if (from.equalsIgnoreCase(currentScreen)) {
            List<SelfExclusionModel> exclusionModel = AppDataContainer.getInstance().getUserModel().getSelfExclusion();
            if (exclusionModel.size() > 0) {
                id = exclusionModel.get(0).days;
            }
        } else if ("Time Out".equalsIgnoreCase(currentScreen)) {
            List<TimeOutModel> timeOutList = AppDataContainer.getInstance().getUserModel().getTimeOut();
            if (timeOutList.size() > 0) {
                id = timeOutList.get(0).timeOutExpiry;
            }
        }
        return id;
    }


    /**
     * Sends one CleverTapEvents event with username, channel, timestamp and subscription type.
     * setupLobby calls it for one platform name only.
     */
    public final void sendTargetedUpgradeEvent() {
        try {
            String userName = AppDataContainer.getInstance().getUserModel().getScreenName();
            String subscriptionType = AppDataContainer.getInstance().getUserModel().getSubscriptionType();
            EventModel eventModel = new EventModel();
            HashMap<String, Object> map = new HashMap<>();
            map.put("username", userName);
            map.put("channel", AppDataContainer.getInstance().getDeviceInfo().channel);
            map.put("pf_timestamp", VersionUpdateHelper.getInstance().getCurrentDateTime());
            map.put("user_type", subscriptionType);
            eventModel.setProperties(map);
            eventModel.setEventName("PL_client_targeted_upgrade");
            CleverTapEvents.getInstance().sendEvent(eventModel);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public TextView textView;
    public int pendingAction;
    public int selectedIndex = -1;
    public String statusFlag = "N";
    public int mode = 2;
    public boolean isRunning = false;
    public boolean isPending = false;

    /**
     * Describes a single column update for the player_profile table that moves samplingGroup into
     * ca. The result has the shape {updateColumnEventModel: [{fromColumn: samplingGroup, toColumn:
     * ca, updateType: update}], tableName: player_profile}. sendSamplingUpdate nests it as
     * updateProfileModel.
     */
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
     * Serialises the map with Gson and prefixes "RSTS#", so a map holding only isevent "yes" goes
     * out as RSTS#{"isevent":"yes"}. sendTableEvent, sendAddCashClickEvent and sendSamplingUpdate
     * all send through it. With no socket manager the message is dropped silently.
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

    /**
     * Writes the JSON under the KYCJourney journey; displayKYCBanner2 logs every bottom-sheet
     * display through it.
     */
    public void logKycJourney(String message, JSONObject json) {
        try {
            MLTLoggerHelper.INSTANCE.logJsonWithJourney(json, message, "KYCJourney");
        } catch (Exception e) { e.printStackTrace();  }
    }

    /**
     * Hands the stored token and message to LoginPresenterImpl.updatePassword. onLobbyResume makes
     * the same call with "lobbyOnResume".
     */
    public void updateLoginSession(String message) {
        try {
            LoginPresenterImpl.getInstance().updatePassword(PreferenceHelper.getInstance().getToken(), message);
        } catch (Exception e) { e.printStackTrace();  }
    }

    /**
     * Sends twelve events with the same properties by renaming one EventModel: three promo, five
     * top-banner and four lobby slots. It reads username and player type where
     * sendActiveOffersEvents reads screen name and subscription type. It takes the channel from
     * the app config rather than the device info. setupLobby calls it for three platform names.
     */
    public final void sendPromoEvents() {
        try {
            String userId = AppDataContainer.getInstance().getUserModel().getUsername();
            String eventName = AppDataContainer.getInstance().getUserModel().getPlayerType();
            EventModel model = new EventModel();
            HashMap<String, Object> logEventDataModel = new HashMap<>();
            logEventDataModel.put("username", userId);
            logEventDataModel.put("pf_timestamp", VersionUpdateHelper.getInstance().getCurrentDateTime());
            logEventDataModel.put("channel", AppDataContainer.getInstance().getAppConfig().channel);
            logEventDataModel.put("user type", eventName);
            logEventDataModel.put("gps state", AppDataContainer.getInstance().getUserModel().getGpsState());
            model.setProperties(logEventDataModel);
            model.setEventName("PRLobby_Promo1");
            CleverTapEvents.getInstance().sendEvent(model);
            model.setEventName("PRLobby_Promo2");
            CleverTapEvents.getInstance().sendEvent(model);
            model.setEventName("PRLobby_Promo3");
            CleverTapEvents.getInstance().sendEvent(model);
            model.setEventName("PRLobby_Topbanner1");
            CleverTapEvents.getInstance().sendEvent(model);
            model.setEventName("PRLobby_Topbanner2");
            CleverTapEvents.getInstance().sendEvent(model);
            model.setEventName("PRLobby_Topbanner3");
            CleverTapEvents.getInstance().sendEvent(model);
            model.setEventName("PRLobby_Topbanner4");
            CleverTapEvents.getInstance().sendEvent(model);
            model.setEventName("PRLobby_Topbanner5");
            CleverTapEvents.getInstance().sendEvent(model);
            model.setEventName("PR_Client_LBLobby_Slot1");
            CleverTapEvents.getInstance().sendEvent(model);
            model.setEventName("PR_Client_LBLobby_Slot2");
            CleverTapEvents.getInstance().sendEvent(model);
            model.setEventName("PR_Client_LBLobby_Slot3");
            CleverTapEvents.getInstance().sendEvent(model);
            model.setEventName("PR_Client_LBLobby_Slot4");
            CleverTapEvents.getInstance().sendEvent(model);
        } catch (Exception e) { e.printStackTrace();  }
    }

    /**
     * Shows message on the change-password dialog only while that dialog is showing. key is not
     * consulted, and with no dialog nothing happens.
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
     * Sends the wallet page view. inputArgument is "purchaseBonusDetails#" followed by a JSON
     * object. The JSON is parsed and merged with putAll into the map from getPurchaseBonusDetails,
     * so its keys overwrite stored ones; eventName and userId are then removed and the rest is
     * flushed as PF_c_mywallet_pageview. For example, purchaseBonusDetails#{"bonus":10} adds bonus
     * as 10.0. The list holds only that map, so the loop runs once, and an empty stored map sends
     * nothing.
     */
    public void sendMyWalletPageview(String inputArgument) {
        try {
            if (!AppDataContainer.getInstance().getPurchaseBonusDetails().isEmpty()){
                String mywalletJsonString = inputArgument.replace("purchaseBonusDetails#", "");
                Gson gson = new Gson();
                Type type = new TypeToken<HashMap<String, Object>>(){}.getType();
                List<HashMap<String,Object>> myWalletPageViewPropertyList = new CopyOnWriteArrayList<>();
                myWalletPageViewPropertyList.add(AppDataContainer.getInstance().getPurchaseBonusDetails());
                Iterator<HashMap<String,Object>> iterator = myWalletPageViewPropertyList.iterator();
                HashMap<String,Object> propertyList = gson.fromJson(mywalletJsonString, type);
                while (iterator.hasNext()) {
                    HashMap<String,Object> resultMap = iterator.next();
                    if (propertyList!= null && !propertyList.isEmpty() ){
                        resultMap.putAll(propertyList);
                    }
                    String eventName = (String) resultMap.get("eventName");
                    resultMap.remove("eventName");
                    resultMap.remove("userId");
                    CleverTapEvents.getInstance().sendPendingEventsFlush("PF_c_mywallet_pageview", resultMap);
                    AppHelper.getInstance().logDebug("mywallet_pageview resultMap", "eventName.." + eventName + "..resultMap." + resultMap);
                }
            }
        } catch (Exception e) { e.printStackTrace();  }
    }

    /**
     * Finishes a change-password attempt according to the server code. "1140" saves the new
     * password when remember-me is on, dismisses a showing dialog and shows the success
     * SetPasswordDialog. Any other code dismisses the dialog and saves the password the same way,
     * and only "1170" also shows the success dialog. key is not consulted, and a null message is
     * logged.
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

    /**
     * Sends str as it is, without the RSTS# prefix that sendJsonToSocket adds, and only when a
     * socket manager exists.
     */
    public void sendWalletPageviewToSocket(String str) {
        try {
            if (AppDataContainer.getInstance().getSocketManager() != null) {
                AppDataContainer.getInstance().getSocketManager().sendMessage2(str);
                AppHelper.getInstance().logDebug("PF_c_mywallet_pageview", str);
            }
        } catch (Exception e) { e.printStackTrace();  }
    }

    /**
     * Passes the result on to AppDataContainer's activityResultHandler; without one the result is
     * dropped.
     */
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
     * Reports whether the player has a game pass, as "Y" or "N" from isRummyGamePassAvailable2.
     * The report goes to CleverTapEvents and to the communication callback under
     * Rummy_login_gamepassinfo. Nothing is sent when no communication callback is set. The
     * timestamp uses DateTime.formatShortDateTime with "|" as its separator.
     */
    public final void sendGamePassInfoEvent() {
        try {
            if (AppDataContainer.getInstance().getCommunicationCallback() != null) {
                HashMap<String, Object> data = new HashMap<>();
                data.put("gamepass_available", isRummyGamePassAvailable2());
                if (AppDataContainer.getInstance().getUserModel() != null) {
                    data.put("Username", AppDataContainer.getInstance().getUserModel().getUsername());
                }
                data.put("channel", AppDataContainer.getInstance().getAppConfig().channel);
                data.put("timestamp", DateTime.formatShortDateTime(System.currentTimeMillis(), "|"));
                data.put("status", "success");
                EventModel model = new EventModel();
                model.setProperties(data);
                model.setEventName("Rummy_login_gamepassinfo");
                CleverTapEvents.getInstance().sendEvent(model);
                AppDataContainer.getInstance().getCommunicationCallback().logAppEvent("Rummy_login_gamepassinfo", data);
            }
        } catch (Exception e) { e.printStackTrace();  }
    }

    /**
     * Routes an OTP error. An OTP-password dialog that is showing displays it; otherwise only
     * status "2023" opens a SetPasswordDialog in its exceededOTPError mode. A showing
     * change-password dialog also displays the message, so both dialogs can receive it.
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

    /**
     * Forwards message with AppHelper's device info to the communication callback's
     * sendAnalyticsEvent; without a callback nothing is sent.
     */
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
     * Success is chosen when message is part of the fixed text "Password updated successfully.". A
     * showing OTP-password dialog is then dismissed and cleared. A SetPasswordDialog opens in
     * kycsetPwd mode for the KYC flow, which ends here, or in onsuccess mode otherwise, and the
     * user's set-password flag is cleared. Any other message opens a new OtpPasswordDialog with
     * that message, but only when none is stored.
     */
    public void handlePasswordUpdated(Context context, String message) {
        try {
            if ("Password updated successfully.".contains(message)) {
                if ((AppDataContainer.getInstance().getOtpPasswordDialog() != null)) {
                    if (AppDataContainer.getInstance().getOtpPasswordDialog().isShowing()) {
                        AppDataContainer.getInstance().getOtpPasswordDialog().dismiss();
                        AppDataContainer.getInstance().setOtpPasswordDialog(null);
                    }
                }
                if (AppDataContainer.getInstance().isKycFlow()) {
                    AppDataContainer.getInstance().setKycFlow(false);
                    ApxorEventTracker.getInstance().trackPasswordSet(null, "success");
                    SetPasswordDialog setPasswordDialog = new SetPasswordDialog(context, "kycsetPwd");
                    AppDataContainer.getInstance().showDialog(setPasswordDialog);
                } else {
                    SetPasswordDialog setPasswordDialog = new SetPasswordDialog(context, "onsuccess");
                    AppDataContainer.getInstance().showDialog(setPasswordDialog);
                }
                AppDataContainer.getInstance().getUserModel().setSetPassword(false);
                AppDataContainer.getInstance().setPasswordUpdated(true);
            } else {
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
     * Completes a login on the main thread. It marks the session logged in and sets a pending
     * redirect for the lobby. It sets the login type to "signup" when the stored type contains
     * signup, so social_signup also becomes signup, and to "login" otherwise. With a communication
     * callback and non-null params it reports the conversion, closes the login screen, sends
     * identity and login or signup events, resets login state and sends the release key. Otherwise
     * it reports Deeplinkmap_exception and logs out.
     */
    public void onLoginSuccess(HashMap<String, String> params) {
        new android.os.Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                LocationTracker.getInstance().fromScreen = "lobby";
                AppDataContainer.getInstance().setLoggedIn(true);
                // the lobby this login hands on to shows the mandatory alerts (setupLobby, onLobbyResume)
                AppDataContainer.getInstance().setPendingRedirect(true);
                // Saving "false" here undoes the "true" that handleLaunchLogin stores when it
                // starts an auto-login.
                PreferenceHelper.getInstance().saveRefreshToken("false");
                if (AppDataContainer.getInstance().getPlayerLoginType() != null) {
                    if (AppDataContainer.getInstance().getPlayerLoginType().contains("signup")) {
                        AppDataContainer.getInstance().setPlayerLoginType("signup");
                    } else {
                        AppDataContainer.getInstance().setPlayerLoginType("login");
                    }
                } else {
                    AppDataContainer.getInstance().setPlayerLoginType("login");
                }
                // loginMode is added for trackConversion. With null params this step is skipped,
                // the questionnaire step below fails inside its try, and the flow ends in the
                // logout branch.
                if (params != null) {
                    params.put("loginMode", AppDataContainer.getInstance().getLoginMode());
                }
                try {
                    // The login acknowledgement's rummy questionnaire and school config reach
                    // trackConversion as JSON strings inside params.
                    if (AppDataContainer.getInstance().getLoginAck() != null) {
                        if(AppDataContainer.getInstance().getLoginAck().getRummyQuestionnare() != null){
                            Gson gson = new Gson();
                            String playerLoginAck = gson.toJson(AppDataContainer.getInstance().getLoginAck().getRummyQuestionnare());
                            params.put("rummyQuestionnare", playerLoginAck);
                        }
                        if(AppDataContainer.getInstance().getLoginAck().getRummySchoolConfig() != null){
                            Gson gson = new Gson();
                            String playerLoginAck = gson.toJson(AppDataContainer.getInstance().getLoginAck().getRummySchoolConfig());
                            params.put("rummySchoolConfig", playerLoginAck);
                        }

                    }
                } catch (Exception e) {e.printStackTrace();}
                // The signup source is copied from the acknowledgement whenever one exists, before
                // the callback check decides the path.
                if (AppDataContainer.getInstance().getLoginAck() != null) {
                    AppDataContainer.getInstance().setSignupSource(AppDataContainer.getInstance().getLoginAck().getSignupSource());
                }
                if (AppDataContainer.getInstance().getCommunicationCallback() != null && params != null) {
                    AppDataContainer.getInstance().getCommunicationCallback().trackConversion(params);
                    // the login has handed on to the lobby: the login screen closes, with its OTP dialog and its progress
                    VersionUpdateHelper.getInstance().stopProgressDialog2();
                    if (AppDataContainer.getInstance().getOtpDialog() != null && AppDataContainer.getInstance().getOtpDialog().isShowing()) {
                        AppDataContainer.getInstance().getOtpDialog().dismiss();
                    }
                    if (AppDataContainer.getInstance().getLoginActivity() != null) {
                        AppDataContainer.getInstance().getLoginActivity().finish();
                    }
                    // Missing or empty authToken or token entries are only logged as journey
                    // events; the login still proceeds.
                    try{
                        JSONObject jsonObject = new JSONObject();
                        if(AppDataContainer.getInstance().getUserModel() != null) {
                            jsonObject.put("screenName",AppDataContainer.getInstance().getUserModel().getUsername());
                        }
                        if(params.get("authToken") == null || "".equalsIgnoreCase(params.get("authToken"))) {
                            MLTLoggerHelper.INSTANCE.logJsonWithJourney(jsonObject, "tokenNullAtLoginSuccessCallback", "Journey");
                        }
                        if(params.get("token") == null || "".equalsIgnoreCase(params.get("token"))){
                            MLTLoggerHelper.INSTANCE.logJsonWithJourney(jsonObject, "a23TokenNullAtLoginSuccessCallback", "Journey");
                        }
                    }catch (Exception e) {
                        e.printStackTrace();
                    }

                    // The identity event is sent before any login-status or registration event
                    // below.
                    CleverTapEvents.getInstance().sendIdentityEvent();
                    // With a lobby fragment present, the stored login type picks the events to
                    // send and the fragment is refreshed.
                    if (AppDataContainer.getInstance().getLobbyFragment() != null) {
                        if (AppDataContainer.getInstance().getUserModel() != null) {
                            if (AppDataContainer.getInstance().getUserModel().getDisplayName() != null
                                    && !"null".equalsIgnoreCase(AppDataContainer.getInstance().getUserModel().getDisplayName())
                                    && !"".equalsIgnoreCase(AppDataContainer.getInstance().getUserModel().getDisplayName())) {
                                AppDataContainer.getInstance().getUserModel().getDisplayName();
                            } else {
                                AppDataContainer.getInstance().getUserModel().getPlayerType();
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

                    // This block picks login-status or registration events from the same login
                    // type, whether or not a lobby fragment exists.
                    if (AppDataContainer.getInstance().getPlayerLoginType() != null) {
                        if (AppDataContainer.getInstance().getUserModel() != null) {
                            AppDataContainer.getInstance().getUserModel().getUsername();
                        }
                        if ("login".equalsIgnoreCase(AppDataContainer.getInstance().getPlayerLoginType())) {
                            if (AppDataContainer.getInstance().getLoginFlag() != null) {
                                "Y".equalsIgnoreCase(AppDataContainer.getInstance().getLoginFlag());
                            }
                            if (AppDataContainer.getInstance().getUserModel() != null) {
                                if (AppDataContainer.getInstance().getUserModel().getDisplayName() != null
                                        && !"null".equalsIgnoreCase(AppDataContainer.getInstance().getUserModel().getDisplayName())
                                        && !"".equalsIgnoreCase(AppDataContainer.getInstance().getUserModel().getDisplayName())) {
                                    AppDataContainer.getInstance().getUserModel().getDisplayName();
                                } else {
                                    AppDataContainer.getInstance().getUserModel().getPlayerType();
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
                        // or getUser() being null throws here, and the exception is only
                        // logged.
                        if ("signup".equalsIgnoreCase(AppDataContainer.getInstance().getLoginMode())
                                || "social_signup".equalsIgnoreCase(AppDataContainer.getInstance().getLoginMode())) {
                            CleverTapEvents.getInstance().sendSignupPageDetails("Signup_page", AppDataContainer.getInstance().getLoginAck().getUser().getSignupChannel());
                            if (AppDataContainer.getInstance().getLoginAck().getUser().getSignupChannel() != null)
                                CleverTapEvents.getInstance().sendSignupDetailsEvent(AppDataContainer.getInstance().getLoginAck().getUser().getSignupChannel());
                        }
                    } catch (Exception e) {
                        AppHelper.getInstance().logException(null, e);
                    }
                    // Clears the login state, then sends the release key through refreshState.
                    // That runs on the main thread because the whole runnable was posted there.
                    AppDataContainer.getInstance().resetLoginState("");
                    CommunicationHandler.refreshState(CommunicationHandler.this);
                } else {
                    // Reached when no communication callback is set or params is null. The failure
                    // is reported with the channel, and the player is logged out against the
                    // current activity with reason deepLinkMapLoginNull.
                    try {
                        HashMap<String, Object> map = new HashMap<>();
                        map.put("channel", AppDataContainer.getInstance().getAppConfig().channel);
                        CleverTapEvents.getInstance().sendAsyncEvent("Deeplinkmap_exception",map);
                        AppHelper.getInstance().performLogout(GamesApplication.getInstance().currentActivity, "deepLinkMapLoginNull");
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        });
    }

    /**
     * Handles two server codes and ignores the rest. "1176" hands the message to
     * handleVerifyPwdData. "1138" copies the profile's mobile number and opens an OtpDialog2 in
     * VerifyPwd mode unless one is already showing. Nothing here catches exceptions, so a failure
     * in either path reaches the caller.
     */
    public void handleServerErrorCode(Context context, String key, String errorMessage) {
        if ("1176".equalsIgnoreCase(key)) {
            CommunicationHandler.getInstance().handleVerifyPwdData(context,errorMessage,key);
        } else if ("1138".equalsIgnoreCase(key)) {
            if (AppDataContainer.getInstance().getUserModel() != null) {
                AppDataContainer.getInstance().setUserMobile(AppDataContainer.getInstance().getUserModel().getMobile());
            }
            if (AppDataContainer.getInstance().getVerifyPwdDialog() == null || !AppDataContainer.getInstance().getVerifyPwdDialog().isShowing()) {
                OtpDialog2 phoneNumberDialog = new OtpDialog2(context,android.R.style.Theme_Translucent_NoTitleBar_Fullscreen,false,false,"VerifyPwd");
                AppDataContainer.getInstance().setVerifyPwdDialog(phoneNumberDialog);
            }
        }
    }
    /**
     * Acts only when a communication callback is set, and passes success to its setSoundEnabled.
     * Failure logs the player out with "API fail" and restarts the game session with a reason tag,
     * so reason timeout gives silentLoginFail-timeout. Success reconnects when there is no socket
     * manager or its lobby is not connected. It navigates to silentLogin, flags a silent login in
     * progress, connects a new PlaySocketManager, and only then stores it in AppDataContainer.
     */
    public void onSilentLoginResult(boolean success, String reason) {
        CommunicationCallback communicationCallback = AppDataContainer.getInstance().getCommunicationCallback();
        if (communicationCallback != null) {
            communicationCallback.setSoundEnabled(success);
            if (!success) {
                getInstance().processLogout(GamesApplication.appContext,"API fail");
                AppDataContainer.getInstance().getCommunicationCallback().startGameSession("","API fail","silentLoginFail-"+reason);
            } else {
                try {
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
     * Marks the password updated in every case. Only when a location string is stored does it
     * clear the location, dismiss and forget a showing verify-password dialog, and reopen a screen
     * through openSelectedScreenOnAction. Location is read from getLocationString after
     * clearLocation has run.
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
     * Sends a release key only for three listed channels. The key is Objects.hash(packageName,
     * signatureChars), which equals 31 * (31 + packageName.hashCode()) +
     * signatureChars.hashCode(), written as a decimal string. It goes out through the socket
     * manager and as a Release_Unique_key event. A missing socket manager throws before the event,
     * so both are skipped.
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
                // Each pass overwrites the value, so the hash of the last signature in the array
                // is the one sent.
                for (Signature signature : signatures) {
                    String sigStr = signature.toCharsString();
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
                CleverTapEvents.getInstance().sendEvent(model);
            }
        } catch (Exception e) { e.printStackTrace();  }
    }

    /**
     * Both arguments are ignored; only the stored location is cleared.
     */
    public void resetSession(String key, String errorMessage) {
        try {
            AppDataContainer.getInstance().clearLocation();
        } catch (Exception e) { AppHelper.getInstance().logException(null, e);  }
    }

    /**
     * Forwards message and data with device info to the communication callback's logFirebaseEvent;
     * without a callback nothing is sent.
     */
    public void sendCallbackWithMap(String message, HashMap<String, Object> data) {
        try {
            AppHelper.getInstance();
            String deviceInfo = AppHelper.getDeviceInfo();
            if (AppDataContainer.getInstance().getCommunicationCallback() != null) {
                AppDataContainer.getInstance().getCommunicationCallback().logFirebaseEvent(message, data, deviceInfo);
            }
        } catch (Exception e) { e.printStackTrace();  }
    }

    /**
     * Hands the view and device info to the communication callback's showSnackbar; without a
     * callback nothing happens.
     */
    public void sendViewEvent(View view) {
        try {
            AppHelper.getInstance();
            String deviceInfo = AppHelper.getDeviceInfo();
            if (AppDataContainer.getInstance().getCommunicationCallback() != null) {
                AppDataContainer.getInstance().getCommunicationCallback().showSnackbar(view,deviceInfo);
            }
        } catch (Exception e) { e.printStackTrace();  }
    }

    /**
     * Forwards both strings and device info to the communication callback's submitKycDetails;
     * without a callback nothing is sent.
     */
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
     * Returns true and restarts login through handleLaunchLogin when an API call is still owed
     * after maintenance ended. The flag is cleared first, so a second call returns false without
     * launching again. An event records the restart with the stored username.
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

    /**
     * Forwards key and value with device info to the communication callback's updateLoginState;
     * without a callback nothing is sent.
     */
    public void sendBooleanEvent(String key, boolean value) {
        try {
            AppHelper.getInstance();
            String deviceInfo = AppHelper.getDeviceInfo();
            if (AppDataContainer.getInstance().getCommunicationCallback() != null) {
                AppDataContainer.getInstance().getCommunicationCallback().updateLoginState(key,value,deviceInfo);
            }
        } catch (Exception e) { e.printStackTrace();  }
    }
    public List<NotificationDataModal> notifications = new ArrayList<>();

    /**
     * Null or "" sdata is ignored. Otherwise the JSON becomes a LoginSdata and a
     * SurpriseBonusDialog is handed to AppDataContainer. showMandatoryAlertsInLobby passes the
     * stored login sdata here, and it sends the voucher claim protocols only when that value is
     * "".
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

    /**
     * Reports the screen name with device info to the host callback. trackScreenView calls this
     * after it records the screen.
     */
    public void reportScreenEvent(String screenName) {
        try {
            String deviceInfo = AppHelper.getInstance().getDeviceInfo();
            if (AppDataContainer.getInstance().getHostCallback() != null)
                AppDataContainer.getInstance().getHostCallback().onScreenEvent(screenName, deviceInfo);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Prefills the referral code on the sign-up fragment, but only while a current screen is
     * recorded and that fragment exists.
     */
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
     * True only when the user model's PAN-approved value is "true", compared ignoring case. A null
     * value or any failure gives false.
     */
    public boolean hasUserFlag() {
        try {
            return AppDataContainer.getInstance().getUserModel() != null
                    && AppDataContainer.getInstance().getUserModel().getPanApproved() != null
                    && "true".equalsIgnoreCase(AppDataContainer.getInstance().getUserModel().getPanApproved());
        } catch (Exception e) {
            AppHelper.getInstance().logException(null, e);
            return false;
        }
    }

    /**
     * Sends eventName with device info to the host callback's onStatusEvent; without a host
     * callback nothing is sent.
     */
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

    /**
     * Passes cnt to the host callback's onContextUpdated; init uses it with the lobby context
     * field.
     */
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
     * Shows the self-exclusion dialog and returns true for the first entry with game type "all"
     * whose expiry, parsed as a long, is later than the user model's system date. With sysDate
     * 100, expiry 200 blocks and expiry 100 does not. Entries for single games are ignored, and no
     * user model or list gives false. Non-numeric dates throw to the caller because nothing here
     * catches them.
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

    /**
     * Sends the event and message with device info to the host callback's onTrackingEvent; without
     * a host callback nothing is sent.
     */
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

    /**
     * Starts the payment SDK through DortarixInitUtil with from as its tag. openAddCash passes ""
     * when the SDK is already initialised and "welcomeScreen" when it is not, and initAndOpen
     * passes its own tag.
     */
    public void initDortarix2(FragmentActivity context, String from) {
        try {
            AppHelper.getInstance().logMessage("Dortarix check initDortarix() method called from...." + from + "..context.." + context);
            DortarixInitUtil.INSTANCE.initializeSDK(context, from);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Prepares Checkout only for the razorPay gateway and only while checkoutReady is false. The
     * work is posted to the calling thread's Looper, so it runs after the current message.
     * setupLobby resets checkoutReady, so each new lobby can prepare it again.
     */
    public void handleRazorPayInit(FragmentActivity activity, String from) {
        try {
            if ("razorPay".equalsIgnoreCase(AppDataContainer.getInstance().getPaymentGateway())
                    && !checkoutReady) {
                new Handler().post(() -> {
                    initRazorpayCheckout(activity);
                });
            }
        } catch (Exception e) {
            // A failure before the post leaves the SDK marked as not ready so a later call tries
            // again.
            checkoutReady = false;
            e.printStackTrace();
        }
    }

    /**
     * Decides whether the shield starts for the current login mode. Signup always does, login with
     * manualLogin always does, and login with autoLogin only when the player config's
     * shieldOnAutoLogin is "true"; any other mode or type gives false. In the true cases the
     * SDK-init event is sent only when shield is enabled. from appears only in the log, and a
     * failure such as a missing player config gives false.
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

    /**
     * Sets up the shield after login. With "firstTime" it first takes the check delay and retry
     * count from the login acknowledgement and creates handler. The posted runnable sets the login
     * mode from the login source. It then starts the shield and, when shield is enabled, schedules
     * a delayed check. For an auto-login that the shield rule declined, it sends one immediate
     * check on the first call, and on later calls starts the shield with from.
     */
    public void initShieldOnLogin(String from) {
        try {
            if ("firstTime".equalsIgnoreCase(from)) {
                LoginAckModel loginAckModel = AppDataContainer.getInstance().getLoginAck();
                if (loginAckModel != null) {
                    delayMillis = loginAckModel.getShieldCheckTimeToCheckInSeconds();
                    retryCount = loginAckModel.getShieldCheckRetryCount();
                }
                // The handler is bound to the Looper of the thread making the first call, so every
                // later shield post runs on that thread.
                if (handler == null)
                    handler = new Handler();
            }
            handler.post(new Runnable() {
                @Override
                public void run() {
                    // A login source containing signup makes the mode signup; anything else,
                    // including no source, makes it login. initializeShieldBasedOnLoginType reads
                    // this mode next.
                    if (AppDataContainer.getInstance().getLoginSource() != null
                            && AppDataContainer.getInstance().getLoginSource().contains("signup")) {
                        AppDataContainer.getInstance().setLoginMode("signup");
                    } else
                        AppDataContainer.getInstance().setLoginMode("login");
                    boolean shieldEnabled = initializeShieldBasedOnLoginType("");
                    AppHelper.getInstance().logMessage("sam checkfor shield initialization triggered in login::" + shieldEnabled + "..loginMode.." + AppDataContainer.getInstance().getLoginMode());
                    if (shieldEnabled) {
                        ShieldHelper.initShield(GamesApplication.getInstance().currentActivity, "firstTime");
                        if ("true".equalsIgnoreCase(AppDataContainer.getInstance().getShieldEnabled()))
                            scheduleShieldCheck();
                    } else {
                        if ("login".equalsIgnoreCase(AppDataContainer.getInstance().getLoginMode())
                                && "autoLogin".equalsIgnoreCase(AppDataContainer.getInstance().getLoginType())) {
                            if ("firstTime".equalsIgnoreCase(from)) {
                                triggerShieldCheck(from);
                            } else {
                                ShieldHelper.initShield(GamesApplication.getInstance().currentActivity, from);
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

    /**
     * Sends the change-password result to handleChangePasswordResponse for the changepwd and kyc
     * verification flows, with from as its key. The changepwd flow uses the lobby context field.
     * The kyc flow prefers the KYC context and falls back to that field. Any other flow does
     * nothing.
     */
    public void routeChangePwdOrKyc(String from, String message) {
        try {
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

    /**
     * Starts location tracking right after fine-location permission is granted, but only while the
     * location permission dialog is still showing. That dialog is dismissed first.
     */
    public void startLocationTracking(Activity context) {
        try {
            if (RunTimePermissionUtils.getInstance().hasPermission(Manifest.permission.ACCESS_FINE_LOCATION, context)
                    && AppDataContainer.getInstance() != null
                    && AppDataContainer.getInstance().getLocationPermissionDialog() != null
                    && AppDataContainer.getInstance().getLocationPermissionDialog().isShowing()) {
                AppDataContainer.getInstance().getLocationPermissionDialog().dismiss();
                HashMap<String, String> gameInfo = AppDataContainer.getInstance().getGameInfo();
                // Picks the tracker's game id from the channel, with "0" when no listed channel
                // matches. The id is stored only when no game info exists and isA23Aps is false,
                // so existing game info keeps its own id.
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

                if (gameInfo == null && !AppHelper.getInstance().isA23Aps()) {
                    gameInfo = new HashMap<>();
                    gameInfo.put("gameId", gameId);
                    AppDataContainer.getInstance().setGameInfo(gameInfo);
                }
                // Read again so a stored map and the one just built are handled alike. When
                // isA23Aps is true and no game info exists, nothing is tracked. The id is parsed
                // as an int, and a non-numeric value throws and is only logged.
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

    /**
     * Sends the event name, count and device info to the host callback's onEvent; without a host
     * callback nothing is sent.
     */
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
     * Sends one shield-id check, and only when shield is enabled. For addCashSuccessPage it first
     * zeroes the retry count and delay and clears every pending callback on handler, which ends
     * any scheduled cycle. The send is posted to the calling thread's Looper. It happens only for
     * firstTime or addCashSuccessPage and only when no action is in progress; other from values
     * post a runnable that does nothing.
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
                            if (!CommunicationHandler.getInstance().actionInProgress) {
                                String shieldMessage = SocketApiEncoder.getInstance().getShieldIdAvailableProtocol();
                                if (AppDataContainer.getInstance().getSocketClient() != null)
                                    AppDataContainer.getInstance().getSocketClient().sendMessage(shieldMessage);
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
     * Posts one delayed shield send on handler, delayMillis seconds away. The runnable does not
     * post itself again, so each call produces at most one send. With retryCount 2 and delay 5,
     * the first call sends after 5000 ms and leaves 1, the second sends and leaves 0, and the
     * third only clears handler. A run that finds no retries left or an action in progress sets
     * the count to 0 and clears handler.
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
                                AppDataContainer.getInstance().getSocketClient().sendMessage(shieldMessage);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    AppHelper.getInstance().logMessage("sam checkfor inside handler hitShieldProtocolForEvery5Seconds runnable count::::" + retryCount);
                    if (retryCount > 0 && !CommunicationHandler.getInstance().actionInProgress) {
                        AppHelper.getInstance().logMessage("shield check sam checkfor inside handler hitShieldProtocolForEvery5Seconds runnable if.." + retryCount);
                        retryCount--;
                    } else {
                        retryCount = 0;
                        // Clearing with null removes every pending callback and message on this
                        // handler, including any initShieldOnLogin post that has not run yet.
                        handler.removeCallbacksAndMessages(null);
                        AppHelper.getInstance().logMessage("shield check sam checkfor inside handler hitShieldProtocolForEvery5Seconds runnable else..." + retryCount);
                    }
                }
            };
            AppHelper.getInstance().logMessage("shield check sam checkfor outside handler hitShieldProtocolForEvery5Seconds..." + retryCount);
            if (retryCount > 0) {
                handler.postDelayed(hideRunnable, (delayMillis * 1000));
            } else {
                handler.removeCallbacksAndMessages(null);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Shows the once-per-lobby mandatory prompts. It sets isShowing before anything else so
     * onLobbyResume does not repeat them, then shows the pseudo-cash dialog. When isKycVerified is
     * false it sends the voucher-claim and GSV protocols, or on GAPS and GFPS with location
     * rewards off it tells the host. It then shows the surprise bonus from login sdata. 100 ms
     * later it opens the notification-permission screen if push permission is DontAllow and was
     * not shown at login.
     */
    public void showMandatoryAlertsInLobby(Context context) {
        try {
            AppHelper.getInstance().logDebug(logTag, "showMandatoryAlertsInLobby(): isMandatAlertShown:" + isShowing);

            isShowing = true;
            showPseudoCashDialog(context);

            if (AppDataContainer.getInstance().getUserModel() != null) {
                try {
                    if (!AppHelper.getInstance().isKycVerified(context)) {
                        String filter = AppDataContainer.getInstance().getConfig().channel;
                        // GAPS and GFPS channels need location details first. A missing
                        // LocationUpdatedConfigs counts as rewards allowed.
                        if ("GAPS".equalsIgnoreCase(filter) || "GFPS".equalsIgnoreCase(filter)) {
                            if (AppDataContainer.getInstance().getLocationDetails() != null) {
                                LocationUpdatedConfigs locationConfig = AppDataContainer.getInstance().getLocationUpdatedConfigs();

                                if (locationConfig == null || (locationConfig != null && locationConfig.getLocationRewards())) {
                                    // The protocols are sent only while login sdata is "". A
                                    // non-empty value is shown below as the surprise bonus, and
                                    // null sends nothing. The socket test passes when a socket
                                    // client exists, since the user model was already non-null on
                                    // entry. The claim protocol needs an active user, and the GSV
                                    // protocol needs isApsOrA23Aps.
                                    if ("".equalsIgnoreCase(AppDataContainer.getInstance().getLoginSdata())) {
                                        if (AppDataContainer.getInstance().getSocketClient() != null || AppDataContainer.getInstance().getUserModel() == null) {
                                            if (AppHelper.getInstance().isUserActive(AppDataContainer.getInstance().getUserModel()))
                                                AppDataContainer.getInstance().getSocketClient().sendMessage(SocketApiEncoder.getInstance().getClaimGvProtocol());
                                            if (AppHelper.getInstance().isApsOrA23Aps())
                                                AppDataContainer.getInstance().getSocketClient().sendMessage(SocketApiEncoder.getInstance().getGsvProtocol());
                                        }
                                    }
                                } else {
                                    if (AppDataContainer.getInstance().getHostCallback() != null)
                                        AppDataContainer.getInstance().getHostCallback().onLocationRewardsDisabled();
                                }

                            }
                        } else {

                            // The selfie-pending message shows only once while the shown flag
                            // stays set, because the flag is set right after the dialog.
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
                                        AppDataContainer.getInstance().getSocketClient().sendMessage(SocketApiEncoder.getInstance().getClaimGvProtocol());
                                    if (AppHelper.getInstance().isApsOrA23Aps())
                                        AppDataContainer.getInstance().getSocketClient().sendMessage(SocketApiEncoder.getInstance().getGsvProtocol());
                                }
                            }
                        }
                    }
                } catch (Exception e) {
                    AppHelper.getInstance().logException(context, e);
                }
            }
            try {
                // Runs whatever the KYC outcome was; handleLoginSdata ignores an empty value.
                CommunicationHandler.getInstance().handleLoginSdata(context, AppDataContainer.getInstance().getLoginSdata());
                try {
                    // The permission screen check runs 100 ms later on the calling thread's
                    // Looper, with context cast to Activity.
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

    /**
     * Sends an event row for tableName. When player_id is missing it is added from the login
     * acknowledgement's screen name, which changes the caller's map. Keys are then normalised,
     * values turned into strings and the table name lower-cased. For example {"Wallet Balance":
     * 10} for "Add_Cash" goes out behind RSTS# as eventData {wallet_balance: "10"} with tableName
     * add_cash. A missing acknowledgement makes the lookup throw, and nothing is sent.
     */
    public void sendTableEvent(String tableName, HashMap<String, Object> eventData) {
        try {
            HashMap<String, Object> finalMap = new HashMap<>();
            if (!eventData.containsKey("player_id")) {
                eventData.put("player_id", AppDataContainer.getInstance().getLoginAck().getUser().getScreenName());
            }
            finalMap.put("eventData", normalizeMapKeys(eventData));
            finalMap.put("isevent", "yes");
            finalMap.put("tableName", tableName.toLowerCase());
            sendJsonToSocket(finalMap);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Sends the player event with device info to the host callback's onPlayerEvent; without a host
     * callback nothing is sent.
     */
    public void sendPlayerEvent(String event) {
        try {
            String deviceInfo = AppHelper.getInstance().getDeviceInfo();
            if (AppDataContainer.getInstance().getHostCallback() != null)
                AppDataContainer.getInstance().getHostCallback().onPlayerEvent(event, deviceInfo);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * callerScreen is not consulted; only the notification count is refreshed.
     */
    public void refreshSession(String callerScreen) {
        AppDataContainer.getInstance().updateNotificationCount();
    }

    /**
     * Reloads the hamburger menu's play-store config. updateAceLevel calls it after pushing the
     * new level.
     */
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
     * Shows the inbox badge only when CleverTapForNotifications' identity equals the player's
     * screen name, or the username when no screen name is set, and the count is not zero. The
     * badge is hidden first, so it stays hidden until a match is found. On a mismatch, including
     * no identity or no user model, it tries again every 500 ms on the calling thread's Looper for
     * as long as a badge view is registered.
     */
    public void updateInAppNotificationBadge() {
        try {
            View notifyView = AppDataContainer.getInstance().getNotificationBadgeView();
            if (notifyView != null) {
                notifyView.setVisibility(View.INVISIBLE);
                String clevertapUserName = CleverTapForNotifications.getInstance().getIdentity();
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
                    int notificationsCount = CleverTapForNotifications.getInstance().countNotifications();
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

    /**
     * Sends the player's sampling group to player_competitor_apps_update through the RSTS# socket
     * path, together with the column-update description from buildUpdateColumnMap. Any failure,
     * such as a missing login acknowledgement, is dropped without a log.
     */
    public void sendSamplingUpdate(String samplingFlag) {
        try {

            HashMap<String, Object> finalMap = new HashMap<>();
            HashMap dataMap = new HashMap<>();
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
     * Returns "Y" when the stored game pass count is above 0 and "N" otherwise; the game pass
     * events send this string.
     */
    public final String isRummyGamePassAvailable2() {
        AppHelper.getInstance().logDebug(logTag, "isRummyGamePassAvailable(): gp count:" + AppDataContainer.getInstance().getGamePassCount());
        if (AppDataContainer.getInstance().getGamePassCount() > 0) {
            return "Y";
        }
        return "N";
    }
    public int pendingCount;
    public int retryLimit = 2;
    public boolean isStarted = false;
    /**
     * Set by setupLobby from isRegularSubscription.
     */
    public boolean dnsEnabled = false;
    /**
     * Set once checkLoginConsent has handed the consent screen on. Every later call then clears
     * the consent flag and returns false without scheduling again.
     */
    public boolean consentSkipped = false;
    /**
     * True after initRazorpayCheckout succeeds. setupLobby resets it, handleRazorPayInit skips its
     * work while it is true, and isPaymentSdkReady reports it.
     */
    public boolean checkoutReady = false;

    /**
     * Shows a restriction notice and returns the dialog only for the blank-hours types. "game" and
     * "tourney" use the location compliance message, or else the platform version JSON's one, in a
     * BlankHoursRestrictionDialog titled New Game Locked or Registration Locked; it is shown at
     * once with showNow and stored. Any other type, including "", replaces the message with
     * getRestrictedMessage, shows a MessageDialog and returns null. A non-FragmentActivity context
     * or a null type is logged and gives null.
     */
    @Nullable
    public DialogFragment showRestrictionDialog(Context context, String type, BlankHoursClickListeners listeners) {
        try {
            String message = "";
            LocationUpdatedConfigs model = AppDataContainer.getInstance().getLocationUpdatedConfigs();
            if (model != null && model.getLocationComplianceMessage() != null) {
                message = model.getLocationComplianceMessage();
            } else {
                String platformVersionJson = AppDataContainer.getInstance().getPlatformVersionJson();
                Gson gson = new Gson();
                PlatformVersionDetailsModel platformVersionDetailsModel = gson.fromJson(platformVersionJson, PlatformVersionDetailsModel.class);
                if (platformVersionDetailsModel != null && platformVersionDetailsModel.getAccessRestrictedMessageForCompliance() != null) {
                    message = platformVersionDetailsModel.getAccessRestrictedMessageForCompliance();
                }
            }
            if (type.equalsIgnoreCase("game")) {
                BlankHoursRestrictionDialog dialog = BlankHoursRestrictionDialog.Companion.create(new BlankHoursRestrictionDialogModel("New Game Locked", "" + message), listeners);
                FragmentManager fm = ((FragmentActivity) context).getSupportFragmentManager();
                dialog.showNow(fm, "BlankHoursRestrictionDialog");
                AppDataContainer.getInstance().setBlankHoursDialog(dialog);
                return dialog;
            }
            if (type.equalsIgnoreCase("tourney")) {
                BlankHoursRestrictionDialog dialog = BlankHoursRestrictionDialog.Companion.create(new BlankHoursRestrictionDialogModel("Registration Locked", "" + message), listeners);
                FragmentManager fm = ((FragmentActivity) context).getSupportFragmentManager();
                dialog.showNow(fm, "BlankHoursRestrictionDialog");
                AppDataContainer.getInstance().setBlankHoursDialog(dialog);
                return dialog;
            } else {
                message = AppHelper.getInstance().getRestrictedMessage(context, AppDataContainer.getInstance().getPlatformInfo().platformName);
                AppDataContainer.getInstance().showMessageDialog(new MessageDialog(context, context.getResources().getString(StringResources2.pf_access_restricted), AppHelper.getInstance().rebrandText(message), context.getResources().getString(StringResources2.pf_pl_okay)));
            }
            return null;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Launches the installed app through its launch intent, or opens fallbackUrl when the app is
     * not installed. A package with no launchable activity gives a null intent, and the failure
     * that follows is only logged.
     */
    public final void launchAppOrOpenUrl(Context context, String packageName, String fallbackUrl) {
        try {
            boolean isInstalled = AppHelper.getInstance().isPackageInstalled(packageName, context);

            if (isInstalled) {
                PackageManager pm = context.getPackageManager();
                Intent launchIntent = pm.getLaunchIntentForPackage(packageName);
                context.startActivity(launchIntent);
            } else {
                VersionUpdateHelper.getInstance().openUrl(context, fallbackUrl, "");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Works like showSelfExclusionIfActive, but for time-outs. The first "all" entry whose expiry,
     * parsed as a long, is later than the system date shows a dialog and makes the result true.
     * For "addcash" the dialog uses the add-cash message, while other screens name the end date.
     * Parse failures reach the caller.
     */
    public boolean checkTimeOutRestriction(Context context, String screenType) {
        boolean result = false;
        String message;
        UserModel userModel = AppDataContainer.getInstance().getUserModel();
        if (null != userModel) {
            List<TimeOutModel> timeOutModels = userModel.getTimeOut();
            if (null != timeOutModels && timeOutModels.size() > 0) {
                for (int i = 0; i < timeOutModels.size(); i++) {
                    if ("all".equalsIgnoreCase(timeOutModels.get(i).gameType)) {
                        String endDate = timeOutModels.get(i).timeOutExpiry;
                        if (Long.parseLong(userModel.getSysDate()) < Long.parseLong(endDate)) {
                            result = true;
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
        return result;
    }


    /**
     * The generic restriction path: no listeners, and a plain message dialog for any type other
     * than game or tourney.
     */
    public void showGameRestriction(Context context, String type) {
        showRestrictionDialog(context, type, null);
    }

    /**
     * Schedules the consent (player details) dialog through ConsentCheckTask, after the handler's
     * counter delay, when the user's consent flag is set.
     */
    public void showLoginconsentFragment(Activity activity, UserModel userModel, String path) {
        // run is called directly, not posted, so the consent task starts its work on the calling
        // thread before this method returns.
        this.activity = activity;
        new ConsentCheckTask(this, userModel, path).run();
    }

    /**
     * Returns the user's consent flag and may hand the consent screen on. Once consentSkipped is
     * set, every call clears the flag and returns false. Pseudo subscribers get false. Otherwise
     * counter is set and the work goes to runOnUiThread, which runs at once on the UI thread. On
     * the UI thread the returned flag therefore includes the work's effect; from another thread it
     * may not. With no user model the result is false.
     */
    public boolean checkLoginConsent(String from) {
        UserModel userModel = AppDataContainer.getInstance().getUserModel();
        try {
            // The current activity replaces the field. A null activity makes runOnUiThread throw,
            // which is logged, and the stored flag is returned.
            activity = GamesApplication.getInstance().currentActivity;
            if (null != userModel) {
                if (consentSkipped) {
                    userModel.setUserConsentFlag(false);
                    return false;
                }
                if ("pseudo".equalsIgnoreCase(userModel.getSubscriptionType())) {
                    userModel.setUserConsentFlag(false);
                } else {
                    if (activity instanceof WebViewActivity) {
                        counter = 100;
                    } else {
                        counter = 0;
                    }
                    AppHelper.getInstance().logMessage("tester checkfor topactivity in checkAndReturnToShowLoginConsent().." + activity);
                    activity.runOnUiThread(new Runnable() {
                        public void run() {
                            try {
                                if (null != userModel) {
                                    if (!AppDataContainer.getInstance().showUserConsent()) {
                                        userModel.setUserConsentFlag(false);
                                    } else if ("pseudo".equalsIgnoreCase(userModel.getSubscriptionType())) {
                                        userModel.setUserConsentFlag(false);
                                    } else {
                                        showLoginconsentFragment(activity, userModel, "checkConsent-" + from);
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

    /**
     * Preloads Checkout and runs its integration check, and marks checkoutReady only if both
     * return. The checkout callback is cleared either way.
     */
    public final void initRazorpayCheckout(FragmentActivity activity) {
        try {
            Checkout.preload(activity);
            Checkout.sdkCheckIntegration(activity);
            checkoutReady = true;
        } catch (Exception e) {
            checkoutReady = false;
            e.printStackTrace();
        }
        AppDataContainer.getInstance().setCheckoutCallback(null);
    }


    /**
     * With no login acknowledgement, the player is logged out with "API fail" and the token error
     * is logged with from. Otherwise the token is validated only when the player is not yet logged
     * in. reconnect calls this.
     */
    public void validateToken(String from) {
        AppHelper.getInstance().logDebug(logTag, "tokenValidationCheck():from:" + from);
        if (AppDataContainer.getInstance().getLoginAck() == null) {
            CommunicationHandler.getInstance().processLogout(GamesApplication.appContext, "API fail");
            AppDataContainer.getInstance().getSessionManager().logTokenError("", "" + "API fail", from);
        } else {
            if (!AppDataContainer.getInstance().isLoggedIn()) {
                ((LoginPresenterImpl) LoginPresenterImpl.getInstance()).validateToken();
            }
        }
    }

    /**
     * Registered once by registerLinkPropertiesCallback and then kept; its being non-null is what
     * stops a second registration.
     */
    private ConnectivityManager.NetworkCallback linkPropertiesCallback;

    public void registerLinkPropertiesCallback(Context context) {
        try {
            ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            // registerNetworkCallback with onLinkPropertiesChanged is used only on API 24 and
            // later, and the callback is registered once and then kept.
            if (cm != null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.N && linkPropertiesCallback == null) {
                cm.registerNetworkCallback(
                        new NetworkRequest.Builder().build(),
                        linkPropertiesCallback = new ConnectivityManager.NetworkCallback() {
                            @Override
                            public void onLinkPropertiesChanged(@NonNull Network network, @NonNull LinkProperties linkProperties) {
                                super.onLinkPropertiesChanged(network, linkProperties);
                                try {
                                    // Private-DNS fields need API 28, so link properties are
                                    // stored only there. setupLobby's delayed runnable reads them
                                    // a second later.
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

    /**
     * When a KycActivity is on top, the activity from getKycActivity refreshes its user info from
     * the current user model. Otherwise the connection listener receives kycStep, so kycStep is
     * used only in that second case.
     */
    public void updateKycStep(int kycStep) {
        try {
            if (AppDataContainer.getInstance().getTopActivity() != null && AppDataContainer.getInstance().getTopActivity() instanceof KycActivity) {
                AppDataContainer.getInstance().getKycActivity().setUserInfo(AppDataContainer.getInstance().getUserModel());
            } else {
                if(AppDataContainer.getInstance().getConnectionListener() != null){
                    AppDataContainer.getInstance().getConnectionListener().onKycStepUpdated(kycStep);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    /**
     * Returns true when the KYC prompt took over the action. The Loyalty source is gated by the
     * loyalty flag and every other source by the add-cash banner flag. With the relevant flag off,
     * the click location stays "" and displayKYCBanner2 returns false.
     */
    public boolean handlePushToKyc(Context context, String from) {
        boolean kycTriggered = false;
        try{
            PlayAppConfig config = AppDataContainer.getInstance().getPlayAppConfig();
            // Determine the appropriate click location based on the source
            String clickLocation = "";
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

    /**
     * The callback is stored in AppDataContainer before NotificationUtils loads the fragment.
     */
    public void loadPushNotifications(Context context, String from, ResultCallback callback, String title) {
        AppHelper.getInstance().logDebug("loadPushNotificationsFragment", from);
        AppDataContainer.getInstance().setResultCallback(callback);
        NotificationUtils.getInstance().loadPushNotificationsFragment(context, callback, from, title);
    }


    /**
     * Calls KycPresenter.showErrorMessage with the stored token, then handleLoginResult with the
     * getA23Token value: a non-null value saves the auth token and null reports a failed login.
     * The progress bar is hidden and the session is reset afterwards, unless an earlier step
     * throws.
     */
    public void logout(RelativeLayout progressBar) {
        try {

            KycPresenter.getInstance().showErrorMessage(PreferenceHelper.getInstance().getToken());
            String authToken = PreferenceHelper.getInstance().getA23Token();
            CommunicationHandler.getInstance().handleLoginResult(authToken, "");
            if (progressBar != null)
                progressBar.setVisibility(View.GONE);
            AppDataContainer.getInstance().resetSession();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Chooses how the app logs in at launch. The context is stored as the login activity, so it
     * must be a FragmentActivity. A pending auto-login marks login as bypassed. A saved refresh
     * token starts auto-login and saves "true". Otherwise manual login opens through the session
     * manager, and nothing happens without one.
     */
    public void handleLaunchLogin(Context context) {
        try {
            String refreshToken = PreferenceHelper.getInstance().getRefreshToken();
            AppDataContainer.getInstance().setLoginActivity((FragmentActivity) context);
            if (AppDataContainer.getInstance().isAutoLoginPending()) {
                AppDataContainer.getInstance().setLoginBypassed(true);
            } else if (refreshToken != null && !"".equalsIgnoreCase(refreshToken)) {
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

    /**
     * Prepares the lobby. It stores the context and views used later, resets isShowing and
     * checkoutReady, marks the lobby active and clears pending dialogs. A pending password change
     * clears the saved password and queues a change-password dialog instead of the mandatory
     * alerts. It then loads menus for the platform family, refreshes the badge, sends lobby
     * analytics, requests the push token and app instance id, reports private DNS after a second,
     * and logs app-start-to-lobby time and login type.
     */
    public void setupLobby(Context context, View lobbyView, TextView messageView, RelativeLayout badgeLayout) {
        try {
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

            if (AppDataContainer.getInstance().getUserModel() != null && "pseudo".equalsIgnoreCase(AppDataContainer.getInstance().getUserModel().getSubscriptionType())) {
                AppDataContainer.getInstance().getUserModel().setUserConsentFlag(false);
            }
            if (AppDataContainer.getInstance().getUserModel() != null) {
                boolean isChangePassword = AppDataContainer.getInstance().getUserModel().isChangePassword();
                AppHelper.getInstance().logDebug(logTag, "is ChangePassword:" + isChangePassword);
                if (isChangePassword) {
                    PreferenceHelper.getInstance().setPassword("");
                    AppDataContainer.getInstance().showDialogWhenReady(new SetPasswordDialog(context, "changepwd"));
                } else if (AppDataContainer.getInstance().hasPendingRedirect()) {
                    showMandatoryAlertsInLobby(context);
                }
            }
            // The hamburger menu loads outside the APS family, with the player menu for IPAPS. The
            // footer loads only outside the APS, fantasy, poker and ludo platforms.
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

            CleverTapForNotifications.getInstance().clearInbox();

            AppDataContainer.getInstance().setLobbyView(lobbyView);

            updateInAppNotificationBadge();

            try {
                // The login timestamp combines the user's document id with the current timestamp.
                // A missing user model is logged and the rest of the setup continues.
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
                // The token arrives asynchronously and goes through onFirebaseTokenReceived, which
                // also sends it on the socket.
                FirebaseMessaging.getInstance().getToken().addOnSuccessListener(token -> {
                    onFirebaseTokenReceived(token);
                });

                // The analytics app instance id is stored when the task completes. getResult on a
                // failed task throws, and that is only logged.
                FirebaseAnalytics.getInstance(context).getAppInstanceId()
                        .addOnCompleteListener(new OnCompleteListener<String>() {
                            @Override
                            public void onComplete(@NonNull Task<String> task) {
                                if (task != null) {
                                    try {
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
                registerLinkPropertiesCallback(context);
                try {
                    // Reports the private DNS state once the link properties have had time to arrive
                    Handler linkHandler = new Handler();
                    linkHandler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            LinkProperties linkProperties = AppDataContainer.getInstance().getLinkProperties();
                            if (linkProperties != null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                                boolean enabled = linkProperties.isPrivateDnsActive();
                                String hostName = linkProperties.getPrivateDnsServerName();
                                // The DNS protocol receives the active flag as "true" or "false"
                                // and the server host name; only a registered DNS listener gets
                                // the result.
                                String dnsData = SocketApiEncoder.getInstance().getDnsProtocol("" + enabled, hostName);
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
            if ("IPAPS".equalsIgnoreCase(AppDataContainer.getInstance().getPlatformInfo().platformName) || "A23APS".equalsIgnoreCase(AppDataContainer.getInstance().getPlatformInfo().platformName) || "HPS".equalsIgnoreCase(AppDataContainer.getInstance().getPlatformInfo().platformName)) {
                CleverTapEvents.getInstance().sendPlpBannerResumeEvent("Lobby Oncreate" + AppDataContainer.getInstance().getPlatformInfo().platformName);
            }

            long appStartTime = AppDataContainer.getInstance().getAppStartTime();
            JSONObject messageObject = new JSONObject();
            // An app start time above 0 marks the first lobby since start. The elapsed
            // milliseconds are logged, so a start 1500 ms ago gives "1500", along with the
            // acknowledgement's location-on-lobby-land flag. The time is then set to -1 so later
            // lobbies skip this.
            if (appStartTime > 0) {
                long duration = System.currentTimeMillis() - appStartTime;
                messageObject.put("app_start_to_lobby", "" + duration);
                messageObject.put("LocationOnLobbyLand", AppDataContainer.getInstance().getLoginAck().isShouldPromptLocationOnLobbyLand());
                AppDataContainer.getInstance().setAppStartTime(-1);
            }

            AppHelper.getInstance().logDebug("Lobby Created >>>>>", AppDataContainer.getInstance().getLoginType());
            // Only a stored login type equal to "Y", ignoring case, is logged as autoLogin; every
            // other value, including none, is logged as normalLogin.
            if (AppDataContainer.getInstance().getLoginType() != null && AppDataContainer.getInstance().getLoginType().equalsIgnoreCase("Y")) {
                messageObject.put("loginType", "autoLogin");
            } else {
                messageObject.put("loginType", "normalLogin");
            }
            AppDataContainer.getInstance().getSessionManager().logLoginEvent(messageObject, "Lobby Created", "userLogin");
            try {
                // On GAPS the lobby event needs the user's apps consent; every other platform
                // always sends it.
                if ("GAPS".equalsIgnoreCase(AppDataContainer.getInstance().getPlatformInfo().platformName)) {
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
            // For example "Wallet Balance.Amt" becomes wallet_balance_amt, and a null value
            // becomes the string "null". Lower-casing uses the default locale. Keys that normalise
            // to the same text keep whichever entry comes last in iteration.
            String normalizedKey = entry.getKey().toLowerCase().replace(" ", "_").trim().replace(".", "_").trim();
            normalizedMap.put(normalizedKey, String.valueOf(entry.getValue()));
        }
        return normalizedMap;
    }

    /**
     * Runs on each lobby resume. It refreshes the session through updatePassword with
     * "lobbyOnResume". It shows the mandatory alerts when a redirect is pending, none are showing
     * and no password change is due. It shows the RSTS prompt when the session data says "show",
     * clearing that marker first so the prompt does not repeat.
     */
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

            if (AppDataContainer.getInstance().hasPendingRedirect() && !isShowing && !isChangePassword) {
                showMandatoryAlertsInLobby(context);
            }

            if ("show".equalsIgnoreCase(PreferenceHelper.getInstance().getSessionData())) {
                PreferenceHelper.getInstance().setSessionData("");
                Map postParameters = new HashMap();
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

    /**
     * Stops the session manager's login timer; closeConnection uses it.
     */
    public void stopSession() {
        try {
            if (AppDataContainer.getInstance().getSessionManager() != null) {
                AppDataContainer.getInstance().getSessionManager().stopLoginTimer();
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * On GAPS, the first lobby start shows the pseudo-bonus dialog when a GAPS message is stored.
     * The handled flag is set first so this happens once. Every start then runs onLobbyResume,
     * even with a null context.
     */
    public void onLobbyStart(Context context) {
        try {
            if (context != null) {
                if ("GAPS".equalsIgnoreCase(AppDataContainer.getInstance().getPlatformInfo().platformName) && !AppDataContainer.getInstance().isGapsHandled()) {
                    AppDataContainer.getInstance().setGapsHandled(true);
                    String gapsmessage = AppDataContainer.getInstance().getGapsMessage();
                    if (gapsmessage != null && !"".equalsIgnoreCase(gapsmessage)) {
                        PseudoBonusDialog dialog = new PseudoBonusDialog(context, android.R.style.Theme_Black_NoTitleBar_Fullscreen, "", "");
                        AppDataContainer.getInstance().showDialog(dialog);
                    }
                }
            }
            onLobbyResume();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Dismisses AppDataContainer's active dialog only while it is showing.
     */
    public void dismissDialog() {
        if (AppDataContainer.getInstance().getActiveDialog() != null && AppDataContainer.getInstance().getActiveDialog().isShowing()) {
            AppDataContainer.getInstance().getActiveDialog().dismiss();
        }
    }
    public boolean devOptionEnabled = false, prebookEnabled = false;

    /**
     * Checks the location at the time of addCash.
     *
     * @param context     the current context
     * @param dataMap     the data map containing location-related information
     * @param gameVariant the game variant for checking location
     */
    public void locationCheckForAddCash(Context context, HashMap<String, String> dataMap, String gameVariant) {
        try {
            AppHelper.getInstance().logDebug("LOC_CHECK", "locationcheckforAddCash():" + dataMap + "...contexxt" + context);

            // The lower-case location key is copied to Location in the caller's own map, since the
            // map is not copied first.
            if (dataMap.containsKey("location")) {
                dataMap.put("Location", dataMap.get("location"));
            }
            String locationDataForCommonFeatures = AppDataContainer.getInstance().getLocationDataForCommonFeatures();
            AppHelper.getInstance().logMessage("alex checkfor locationCheckForAddCash locationDataForCommonFeatures" + locationDataForCommonFeatures);

            // request code passed on to the location tracker
            int req_code = 1;
            // The rummyGSV variant reads the GSV location data, uses request code 123 and sets
            // gamePassFlag to "Y". Every other variant keeps code 1 and resets the flag.
            if ("rummyGSV".equalsIgnoreCase(gameVariant)) {
                gamePassFlag = "Y";
                locationDataForCommonFeatures = AppDataContainer.getInstance().getGsvLocationDataForCommonFeatures();
                req_code = 123;
            } else {
                gamePassFlag = "N";
            }
            LocationUpdatedConfigs locationUpdatedConfigs = AppDataContainer.getInstance().getLocationUpdatedConfigs();
            String askGPSForAddcash = AppDataContainer.getInstance().getAskGpsForAddCash();
            AppHelper.getInstance().logMessage("location checkfor common features variable locationDataForCommonFeatures in locationCheckForAddCash.." + locationDataForCommonFeatures);
            AppHelper.getInstance().logMessage("location checkfor common features variable locationUpdatedConfigs in locationCheckForAddCash.." + locationUpdatedConfigs);
            AppHelper.getInstance().logMessage("location checkfor common features variable askGPSForAddcash in locationCheckForAddCash.." + askGPSForAddcash);
            // No location data yet, or a pending ask for GPS, starts a fetch. If no fetch is
            // running and GPS is on or a last location exists, the last location is checked with
            // the server, or else the tracker starts. If no fetch is running and GPS is off, the
            // tracker starts when permission is granted or both prompts were already shown, and
            // LocationGpsDialog opens if not. A fetch in progress does nothing.
            if ("".equalsIgnoreCase(locationDataForCommonFeatures) || "true".equalsIgnoreCase(askGPSForAddcash)) {
                if (!(AppDataContainer.getInstance().locationFetchInProgress) && (CommonMethods.isGpsEnabled(context) || AppDataContainer.getInstance().getLastKnownLocation() != null)) {
                    if (AppDataContainer.getInstance().getLastKnownLocation() != null) {
                        LocationTracker.getInstance().checkLocationWithServer(context, req_code, dataMap);
                    } else {
                        LocationTracker.getInstance().initLocationTracker(context, req_code, dataMap, "lobby");
                    }
                } else {
                    boolean isGps = CommonMethods.isGpsEnabled(context);
                    if (!(AppDataContainer.getInstance().locationFetchInProgress) && !isGps) {
                        if (RunTimePermissionUtils.getInstance().hasPermission(Manifest.permission.ACCESS_FINE_LOCATION, context) || (AppDataContainer.getInstance().getLocationPreferences().isPermissionPromptShown() && AppDataContainer.getInstance().getLocationPreferences().isGpsPromptShown())) {
                            LocationTracker.getInstance().initLocationTracker(context, req_code, dataMap, "lobby");
                        } else {
                            AppHelper.getInstance().logDebug("jordan calling Loc:::", "LocationCheck for AddCash");
                            LocationGpsDialog d = new LocationGpsDialog(context, req_code, dataMap);
                            AppDataContainer.getInstance().setLocationGpsDialog(d);
                        }
                    }
                }
            } else if ("true".equalsIgnoreCase(locationDataForCommonFeatures) && locationUpdatedConfigs != null && locationUpdatedConfigs.getLocationAddcash()) {
                AppDataContainer.getInstance().setAskGpsForAddCash("false");
                Intent walletIntent = new Intent(context, GSTWalletActivity.class);
                walletIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
                walletIntent.putExtra("addCashHashmapData", dataMap);
                context.startActivity(walletIntent);
            } else if (locationUpdatedConfigs != null && !locationUpdatedConfigs.getLocationAddcash()) {
                if ("openAddCash".equalsIgnoreCase(dataMap.get("Location"))) {
                    AppHelper.getInstance().trackPlatformEvent(AppDataContainer.getInstance().getAddCashEventName(), "BlockedState");
                }
                AppDataContainer.getInstance().setAskGpsForAddCash("false");
                showGameRestriction(context, "");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Displays the dialog to inform the user about Aadhaar verification.
     *
     * @param extra the extra information to display in the dialog
     */
    public void showAadhaarDialog(String extra) {
        try {
            // Uses the context field from setupLobby, not a context from the caller.
            MessageDialog messageDialog = new MessageDialog(context
                    , context.getResources().getString(StringResources2.aadhaar_verification)
                    , extra
                    , context.getResources().getString(StringResources2.pf_pl_okay));
            AppDataContainer.getInstance().setMessageDialog(messageDialog);
        } catch (Exception e) {
            AppHelper.getInstance().logException(null, e);
        }
    }

    /**
     * Logs an event with the given event name and parameters.
     *
     * @param eventName the name of the event to log
     * @param map       the parameters associated with the event
     */
    public void logEvent(String eventName, HashMap<String, Object> map) {
        try {
            Bundle params = new Bundle();
            if (null != map && map.size() > 0) {
                for (String key : map.keySet()) {
                    // Each value is cast to String, so one non-String value makes the cast throw
                    // and drops the whole event. onAddCashSuccess and sendSuccessEvent pass only
                    // strings. Nothing is sent without a platform listener.
                    params.putString(key, (String) map.get(key));
                }
            }
            if (null != AppDataContainer.getInstance().getPlatformListener()) {
                AppDataContainer.getInstance().getPlatformListener().logEvent(eventName, params);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Displays a lobby dialog with the specified value.
     *
     * @param value the value to display in the lobby dialog
     */
    public void showLobbyDialog(String value) {
        try {
            // A showing auto-claim dialog is dismissed first so only one is kept. The new one uses
            // the lobby context field.
            if (AppDataContainer.getInstance().getAutoClaimGvDialog() != null && AppDataContainer.getInstance().getAutoClaimGvDialog().isShowing()) {
                AppDataContainer.getInstance().getAutoClaimGvDialog().dismiss();
            }
            AutoClaimGvDialog autoClaimGvDialog = new AutoClaimGvDialog(context, "lobby", value);
            AppDataContainer.getInstance().setAutoClaimGvDialog(autoClaimGvDialog);
        } catch (Exception e) {
            AppHelper.getInstance().logException(null, e);
        }
    }

    /**
     * Logs a screen event with the specified screen name.
     *
     * @param screenName the name of the screen to log
     */
    public void logScreenEvent(String screenName) {
        try {
            // The user id comes from AppHelper, not from the caller. Nothing is sent without a
            // platform listener.
            String userId = AppHelper.getInstance().getUserId();
            if (null != AppDataContainer.getInstance().getPlatformListener()) {
                AppDataContainer.getInstance().getPlatformListener().logScreenEvent(screenName, userId);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Displays a KYC banner based on the given parameters.
     *
     * @param context     the current context
     * @param from        the source of the KYC banner request
     * @param value       the click event that triggered the check
     * @param actionFrom  the action from which the KYC banner is triggered
     * @return true if KYC handling took over the action, false otherwise
     */
    public boolean displayKYCBanner2(Context context, String from, String value, String actionFrom) {
        boolean kycVerifiedFlag = false;
        try {
            UserModel userModel = AppDataContainer.getInstance().getUserModel();
            kycVerifiedFlag = AppHelper.getInstance().isKycVerified(context);
            AppHelper.getInstance().logMessage("checkfor from value in displayKYCBanner()" + from + "actionFrom" + actionFrom + "...clickEvent" + value + "...context" + context);
            // An empty click value means no KYC gating and returns false at once. gameJoinsEvent
            // and achievementsEvent also return false when PlayAppConfig turns KYC off, while
            // every other non-empty value goes on.
            if (!"".equalsIgnoreCase(value)) {
                if ("gameJoinsEvent".equalsIgnoreCase(value)) {
                    PlayAppConfig playAppConfig = AppDataContainer.getInstance().getPlayAppConfig();
                    if (playAppConfig != null && !playAppConfig.isKyc()) {
                        return false;
                    }
                } else if ("achievementsEvent".equalsIgnoreCase(value)) {
                    PlayAppConfig playAppConfig = AppDataContainer.getInstance().getPlayAppConfig();
                    if (playAppConfig != null && !playAppConfig.isKyc()) {
                        return false;
                    }
                }
            } else {
                return false;
            }
            // The rest runs only when isKycVerified returned true; otherwise the result is false.
            // A processing KYC status or document status returns true, with a redirect message
            // unless from is lobbyInit.
            if (kycVerifiedFlag) {
                if (userModel != null && userModel.getKycStatus() != null && userModel.getKycDocStatus() != null
                        && ("processing".equalsIgnoreCase(userModel.getKycStatus()) || "processing".equalsIgnoreCase(userModel.getKycDocStatus()))) {
                    if ("lobbyInit".equalsIgnoreCase(from)) {
                        return true;
                    }
                    AppHelper.getInstance().logMessage("checkfor displayKYCBanner kyc1" + kycVerifiedFlag);
                    String msg = context.getResources().getString(StringResources2.pf_kyc_redirect_msg);
                    MessageDialog msgDialog = new MessageDialog(context, context.getResources().getString(StringResources2.rg_mobile_verification_dialog_header_tv), msg, context.getResources().getString(StringResources2.ok_txt));
                    AppDataContainer.getInstance().setMessageDialog(msgDialog);
                    return true;
                }
                if (kycVerifiedFlag) {
                    AppHelper.getInstance().logMessage("checkfor displayKYCBanner kyc2" + kycVerifiedFlag + ".." + from + ".." + AppDataContainer.getInstance().getKycRedirectSource() + ".." + AppDataContainer.getInstance().getKycRedirectAction());
                    try {
                        // gameJoinsEvent_AddTable opens the add-table screen instead of the sheet
                        // and still reports true.
                        if (value.equalsIgnoreCase("gameJoinsEvent_AddTable")) {
                            try {
                                AppDataContainer.getInstance().getPlatformListener().openAddTable(context);
                                return kycVerifiedFlag;
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            return kycVerifiedFlag;
                        }
                        // Any open KYC sheet is dismissed and the display is logged. A new
                        // KYCVerificationBottomSheet is then shown in hyperkyc mode with
                        // actionFrom. The result is true even when the context is not a
                        // FragmentActivity and no sheet appears.
                        FragmentActivity activity = null;
                        if (context instanceof FragmentActivity) {
                            activity = (FragmentActivity) context;
                        }
                        if (AppDataContainer.getInstance().getKycBottomSheet() != null) {
                            AppDataContainer.getInstance().getKycBottomSheet().dismiss();
                        }
                        try {
                            JSONObject jsonObject = new JSONObject();
                            jsonObject.put("FragmentActivity", activity + "");
                            if (activity != null) {
                                jsonObject.put("FragmentActivitySupportManager", activity.getSupportFragmentManager() + "");
                            }
                            jsonObject.put("displayKycFrom", actionFrom + "");
                            logKycJourney("KycBottomSheetDisplay", jsonObject);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        if (activity != null) {
                            KYCVerificationBottomSheet kycBottomSheet = new KYCVerificationBottomSheet(context, "hyperkyc", actionFrom);
                            AppDataContainer.getInstance().setKycBottomSheet(kycBottomSheet);
                            AppDataContainer.getInstance().getKycBottomSheet().show(activity.getSupportFragmentManager(), "KycMiniBtmSheet");
                        }


                        return kycVerifiedFlag;
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                return kycVerifiedFlag;
            }

        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }

        return kycVerifiedFlag;
    }

    /**
     * Handles the redirect for adding cash.
     *
     * @param context       the current context
     * @param responseValue the response value for the redirect
     */
    public void handleAddCashRedirect(FragmentActivity context, int responseValue) {

        try {
            VersionUpdateHelper.getInstance().stopProgressDialog2();

            // Any non-zero response, such as 2 or 5, checks the stored order's status when the
            // network is up; 0 only stops the progress dialog.
            if (responseValue == 2) {
                if (ConnectionMonitor.isActivityNetworkConnected(context)) {
                    WalletPresenterImpl.getInstance().checkRazorPayOrderStatus(context, AppDataContainer.getInstance().getPaymentOrderData().getOrderId());
                }
            } else if (responseValue != 0) {
                if (ConnectionMonitor.isActivityNetworkConnected(context)) {
                    WalletPresenterImpl.getInstance().checkRazorPayOrderStatus(context, AppDataContainer.getInstance().getPaymentOrderData().getOrderId());
                }
            }
        } catch (Exception e) {
            AppHelper.getInstance().logDebug(logTag, "" + e);
        }
    }

    /**
     * Opens the KYC flow based on the specified from parameter.
     *
     * @param context the current context
     * @param from    the source of the KYC request
     */
    public void openKycFlow(Context context, String from) {
        try {
            // Runs only when the app config's countryId is GAPS or GFPS; other countries do
            // nothing. An approved or processing document with kyc4Info "true" goes to PAN, and a
            // verified mobile goes to Aadhaar; anything else gets a message asking for
            // verification first. Each path picks HyperKYCActivity or KycActivity and
            // KycVerificationActivity by its Belrabex switch.
            if ("GAPS".equalsIgnoreCase(AppDataContainer.getInstance().getAppConfig().countryId) || "GFPS".equalsIgnoreCase(AppDataContainer.getInstance().getAppConfig().countryId)) {
                if (("approved".equalsIgnoreCase(AppDataContainer.getInstance().getUserModel().getKycDocStatus()) || "processing".equalsIgnoreCase(AppDataContainer.getInstance().getUserModel().getKycDocStatus()))
                        && "true".equalsIgnoreCase(AppDataContainer.getInstance().getUserModel().getKyc4Info())) {
                    if (AppDataContainer.getInstance().getUserModel().isBelrabexPanEnable())
                        openHyperKYCActivity(context, "PAN", from);
                    else {
                        Intent kycActIntent = new Intent(context, KycActivity.class);
                        kycActIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
                        context.startActivity(kycActIntent);
                    }
                } else if (AppDataContainer.getInstance().getUserModel().getMobileVerified().equals("true")) {
                    if (AppDataContainer.getInstance().getUserModel().isBelrabexAadhaarEnable())
                        openHyperKYCActivity(context, "AADHAR", from);
                    else {
                        Intent kycActIntent = new Intent(context, KycVerificationActivity.class);
                        kycActIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
                        if ("Uploaddoc".equalsIgnoreCase(from)) {
                            kycActIntent.putExtra("from", "Uploaddoc");
                        }
                        context.startActivity(kycActIntent);
                    }
                } else {
                    String msg = AppDataContainer.getInstance().getUserModel().getMobileVerified().equals("false") ? "Please verify your <STRING_Verify> to upload KYC documents.".replace("<STRING_Verify>", "mobile") : "Please verify your <STRING_Verify> to upload KYC documents.";
                    MessageDialog messageDialog = new MessageDialog(context, context.getResources().getString(StringResources2.pf_kyc_alert_heading), msg, context.getResources().getString(StringResources2.ok_txt));
                    AppDataContainer.getInstance().setMessageDialog(messageDialog);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Shows a processing dialog and requests the add-cash order status.
     *
     * @param context the current context
     */
    public void openAddCashProgress(FragmentActivity context) {
        try {
            VersionUpdateHelper.getInstance().showProgressDialog(context, "" + context.getResources().getString(StringResources2.pf_processing));
            // Online, the progress dialog stays up while the order status is requested; offline,
            // it is stopped here.
            if (ConnectionMonitor.isActivityNetworkConnected(context)) {
                WalletPresenterImpl.getInstance().checkRazorPayOrderStatus(context, AppDataContainer.getInstance().getPaymentOrderData().getOrderId());
            } else {
                VersionUpdateHelper.getInstance().stopProgressDialog2();
            }
        } catch (Exception e) {
            AppHelper.getInstance().logDebug(logTag, "" + e);
        }
    }

    /**
     * Displays a KYC Pan success message dialog.
     */
    public void showKycPanSuccess() {
        try {
            // Needs the context field from setupLobby; without it nothing is shown.
            if (context != null) {
                AppDataContainer.getInstance().setMessageDialog(new MessageDialog(context, context.getResources().getString(StringResources2.kyc_pan_success), context.getResources().getString(StringResources2.kyc_pan_success_message), context.getResources().getString(StringResources2.ok_txt)));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Refreshes user data.
     *
     * @param dataMap the data map (not used)
     */
    public void refreshUserData(HashMap<String, String> dataMap) {
        try {
            // Only asks AppDataContainer for a user-data refresh.
            AppDataContainer.getInstance().requestUserDataRefresh();
        } catch (Exception e) {
            AppHelper.getInstance().logException(context, e);
        }
    }

    /**
     * Opens a login gift voucher dialog.
     *
     * @param voucherDataModel the voucher data model to display in the dialog
     */
    public void openLoginGiftVoucher(VoucherDataModel voucherDataModel) {
        if (voucherDataModel != null) {
            try {
                // The voucher model is stored before the dialog is built, and the same dialog
                // object fills both the gift-voucher slot and the GSV slot. A null model does
                // nothing.
                AppDataContainer.getInstance().setVoucherDataModel(voucherDataModel);
                GiftVoucherDialog2 giftVoucherDialog = new GiftVoucherDialog2(context, "login_GV");
                AppDataContainer.getInstance().setGiftVoucherDialog(giftVoucherDialog);
                // the login GSV dialog, which an openGsvVoucher link from loginGSV needs showing
                AppDataContainer.getInstance().setGsvDialog(giftVoucherDialog);

            } catch (Exception e) {
                AppHelper.getInstance().logException(null, e);
            }
        }
    }

    /**
     * Opens the HyperKYC activity based on the specified KYC type.
     *
     * @param context the current context
     * @param kycType the type of KYC to be processed
     * @param from    the source of the KYC request
     */
    public void openHyperKYCActivity(Context context, String kycType, String from) {
        try {
            AppHelper.getInstance().logDebug(logTag, "openHyperKCYActivity()" + kycType + ".." + from);
            String countryId = AppDataContainer.getInstance().getAppConfig().countryId;
            // Aadhaar types go straight to HyperKYCActivity with kycType and from as extras. Any
            // other type first needs email verification: a pending one is shown on the existing
            // KycActivity, or KycActivity is started in verifyEmail mode. Without a pending email,
            // a verified mobile opens HyperKYCActivity and an unverified one goes to KycActivity
            // in verifyEmail mode.
            if ("AADHAR".equalsIgnoreCase(kycType) || "uploadAadhaar".equalsIgnoreCase(kycType)) {
                Intent hyperIntent = new Intent(context, HyperKYCActivity.class);
                hyperIntent.putExtra("kyc_type", kycType);
                hyperIntent.putExtra("fromAction", from);
                hyperIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
                context.startActivity(hyperIntent);
            } else {
                if (CommonMethods.isEmailVerificationPending()) {
                    if (AppDataContainer.getInstance().getKycActivity() != null) {
                        AppDataContainer.getInstance().getKycActivity().fromType = "verifyEmail";
                        AppDataContainer.getInstance().getKycActivity().showVerifyEmailDialog();
                    } else {
                        Intent emailVerifyIntent = new Intent(context, KycActivity.class);
                        emailVerifyIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
                        emailVerifyIntent.putExtra("fromType", "verifyEmail");
                        context.startActivity(emailVerifyIntent);
                    }
                } else {
                    if (AppDataContainer.getInstance().getUserModel().getMobileVerified().equals("true")) {
                        Intent hyperIntent = new Intent(context, HyperKYCActivity.class);
                        hyperIntent.putExtra("kyc_type", kycType);
                        hyperIntent.putExtra("fromAction", from);
                        hyperIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
                        context.startActivity(hyperIntent);
                    } else {
                        Intent emailVerifyIntent = new Intent(context, KycActivity.class);
                        emailVerifyIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
                        emailVerifyIntent.putExtra("fromType", "verifyEmail");
                        context.startActivity(emailVerifyIntent);
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Handles the login for gift vouchers.
     *
     * @param loginGVDataModel the gift voucher data model containing voucher information
     */
    public void handleGiftVoucherLogin(LoginGVDataModel loginGVDataModel) {
        try {
            // A voucher stores its model and shows the auto-claim dialog with its amount. A null
            // voucher tells the platform listener that the login voucher is unavailable.
            if (loginGVDataModel != null) {
                AppDataContainer.getInstance().setLoginGVDataModel(loginGVDataModel);
                showLobbyDialog(loginGVDataModel.getVoucherAmount());
            } else {
                if (AppDataContainer.getInstance().getPlatformListener() != null) {
                    AppDataContainer.getInstance().getPlatformListener().onLoginGiftVoucherUnavailable();
                }
            }
        } catch (Exception e) {
            AppHelper.getInstance().logException(null, e);
        }
    }

    /**
     * Opens the notifications screen.
     *
     * @param context the current context
     */
    public void openNotifications(Context context) {
        try {
            // Notifications are loaded before NotificationActivity starts.
            CleverTapForNotifications.getInstance().loadNotifications();
            Intent myIntent = new Intent(context, NotificationActivity.class);
            context.startActivity(myIntent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Shows a mobile verification translucent dialog.
     *
     * @param context  the current context
     * @param infoText the informational text to display in the dialog
     */
    public void showTranslucentDialog(Context context, String infoText) {
        try {
            // The dialog is built with the translucent full-screen theme and stored as the
            // mobile-verify dialog.
            AppDataContainer.getInstance().setMobileVerifyDialog(new MobileVerifyDialog2(context, android.R.style.Theme_Translucent_NoTitleBar_Fullscreen, infoText));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Opens the leaderboard screen based on the specified parameters.
     *
     * @param context       the current context
     * @param clickLocation the location of the click event
     * @param dataMap       the data map containing event information
     * @param from          the source of the leaderboard request
     */
    public void openLeaderboard(Context context, String clickLocation, HashMap<String, String> dataMap, String from) {
        try {
            // Disabled leaderboards and HPS-only platforms get the feature-unavailable message and
            // stop.
            if (AppDataContainer.getInstance().getPlayAppConfig() != null && !AppDataContainer.getInstance().getPlayAppConfig().isLeaderBoardEnabled()) {
                String featureUnavailableMsg = Constants.getFeatureUnavailableMessage();
                MessageDialog messageDialog = new MessageDialog(context, context.getResources().getString(StringResources2.pf_access_restricted), featureUnavailableMsg, context.getResources().getString(StringResources2.pf_pl_okay));
                AppDataContainer.getInstance().setMessageDialog(messageDialog);
                return;
            }
            AppHelper.getInstance().logMessage("alex checkfor leaderboard clickLocation::" + clickLocation + "....dataMap.." + dataMap + "..action.." + from);
            if (AppHelper.getInstance().isHpsPlatformOnly()) {
                String featureUnavailableMsg = Constants.getFeatureUnavailableMessage();
                MessageDialog messageDialog = new MessageDialog(context, context.getResources().getString(StringResources2.pf_access_restricted), featureUnavailableMsg, context.getResources().getString(StringResources2.pf_pl_okay));
                AppDataContainer.getInstance().setMessageDialog(messageDialog);
                return;
            }

            // A regular lobby user sees the premium-access message instead, after the click
            // location is recorded. A pending web callback for LB_c_lbicon_click supplies its own
            // clickLocation and is consumed. Otherwise Hamburger_QuickAccess is kept as it is, and
            // values containing quick, wrench or footer map to QuickMenu_Leaderboard,
            // Menu_Leaderboard and Footer_Leaderboard; anything else maps to ThirdPartyLink.
            // Hamburger_QuickAccess is tested first because it also contains quick.
            if (VersionUpdateHelper.getInstance().isLobbyRegularUser()) {
                if (AppDataContainer.getInstance().getReactCallbacksRequest() != null) {
                    ReactCallbacksRequest reactCallbacksRequest = AppDataContainer.getInstance().getReactCallbacksRequest();
                    if (reactCallbacksRequest != null && "LB_c_lbicon_click".equalsIgnoreCase(reactCallbacksRequest.getEventName())) {
                        if (reactCallbacksRequest.getEventProperties() != null && reactCallbacksRequest.getEventProperties().size() > 0 && reactCallbacksRequest.getEventProperties().containsKey("clickLocation")) {
                            String reactClickLocation = (String) reactCallbacksRequest.getEventProperties().get("clickLocation");
                            AppDataContainer.getInstance().setLeaderboardClickLocation(reactClickLocation);
                        }
                    }
                    AppDataContainer.getInstance().setReactCallbacksRequest(null);
                } else if (clickLocation != null && "Hamburger_QuickAccess".equalsIgnoreCase(clickLocation)) {
                    AppDataContainer.getInstance().setLeaderboardClickLocation(clickLocation);
                } else if (clickLocation != null && clickLocation.toLowerCase().contains("quick")) {
                    AppDataContainer.getInstance().setLeaderboardClickLocation("QuickMenu_Leaderboard");
                } else if (clickLocation != null && clickLocation.toLowerCase().contains("wrench")) {
                    AppDataContainer.getInstance().setLeaderboardClickLocation("Menu_Leaderboard");
                } else if (clickLocation != null && clickLocation.toLowerCase().contains("footer")) {
                    AppDataContainer.getInstance().setLeaderboardClickLocation("Footer_Leaderboard");
                } else {
                    AppDataContainer.getInstance().setLeaderboardClickLocation("ThirdPartyLink");
                }
                AppDataContainer.getInstance().setMessageDialog(new MessageDialog(context, context.getResources().getString(StringResources2.pf_pl_premium_access), context.getResources().getString(StringResources2.pf_pl_access_msg), context.getResources().getString(StringResources2.lobby_footer_addcash_tv)));
                return;
            } else {
                // Other players get only a leaderboard-icon event for the click source: a web
                // callback, Hamburger_QuickAccess, quick and wrench are reported, and footer
                // clicks are not.
                if (AppDataContainer.getInstance().getUserModel() != null) {
                    if (clickLocation != null && !"".equalsIgnoreCase(clickLocation)) {
                        if (AppDataContainer.getInstance().getReactCallbacksRequest() != null) {
                            ReactCallbacksRequest reactCallbacksRequest = AppDataContainer.getInstance().getReactCallbacksRequest();
                            if (reactCallbacksRequest != null && "LB_c_lbicon_click".equalsIgnoreCase(reactCallbacksRequest.getEventName())) {
                                if (reactCallbacksRequest.getEventProperties() != null && reactCallbacksRequest.getEventProperties().size() > 0 && reactCallbacksRequest.getEventProperties().containsKey("clickLocation")) {
                                    String reactClickLocation = (String) reactCallbacksRequest.getEventProperties().get("clickLocation");
                                    CleverTapEvents.getInstance().sendLeaderboardIconEvent(reactClickLocation, VersionUpdateHelper.getInstance().getCurrentDateTime());
                                }
                            }
                            AppDataContainer.getInstance().setReactCallbacksRequest(null);
                        } else if ("Hamburger_QuickAccess".equalsIgnoreCase(clickLocation)) {
                            CleverTapEvents.getInstance().sendLeaderboardIconEvent(clickLocation, VersionUpdateHelper.getInstance().getCurrentDateTime());
                        } else if (clickLocation.toLowerCase().contains("quick")) {
                            CleverTapEvents.getInstance().sendLeaderboardIconEvent("quick menu", VersionUpdateHelper.getInstance().getCurrentDateTime());
                        } else if (clickLocation.toLowerCase().contains("wrench")) {
                            CleverTapEvents.getInstance().sendLeaderboardIconEvent("Wrench", VersionUpdateHelper.getInstance().getCurrentDateTime());
                        }
                    }
                }


                // When the leaderboard page is already the current web view, the deep-link data is
                // handed to it instead of opening a second one.
                try {
                    Activity mActivity = AppDataContainer.getInstance().getCurrentActivity();

                    if (mActivity instanceof WebViewActivity) {
                        String mapped_url = AppDataContainer.getInstance().getMappedUrl();
                        if ("Leaderboard".equalsIgnoreCase(mapped_url)) {
                            WebViewRedirectionInterface eventsMap_instance = WebViewRedirectionInterface.Companion.getInstance();
                            eventsMap_instance.sendDeepLinkData(dataMap);
                            return;
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // Opening also needs the OpenLeaderBoard location check. On success the mapped URL
                // is set to Leaderboard, which the test above reads next time, and the three
                // leaderboard indicators are cleared.
                if (executeLocationCheck("OpenLeaderBoard", dataMap, context, from)) {
                    Intent leaderBoardIntent = new Intent(context, WebViewActivity.class);
                    AppDataContainer.getInstance().setMappedUrl("Leaderboard");
                    if (dataMap != null) {
                        leaderBoardIntent.putExtra("leaderBoardDeeplinkMap", dataMap);
                        leaderBoardIntent.putExtra("platformDeeplinkDataMap", dataMap);
                    }
                    leaderBoardIntent.putExtra("clickLocation", clickLocation);
                    context.startActivity(leaderBoardIntent);
                    AppDataContainer.getInstance().setQuickMenuLeaderboardIndicator("n");
                    AppDataContainer.getInstance().setMenuLeaderboardIndicator("n");
                    AppDataContainer.getInstance().setFooterLeaderboardIndicator("n");
                    ApxorEventTracker.getInstance().trackUserProfile();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Checks if the user has premium access and displays a KYC banner if required.
     *
     * @param context       the current context
     * @param clickLocation the location of the click event
     */
    public void checkPremiumAccess(Context context, String clickLocation) {

        PlayAppConfig t = AppDataContainer.getInstance().getPlayAppConfig();
        // The KYC check uses eventsClick only when PlayAppConfig enables KYC, and with an empty
        // value displayKYCBanner2 returns false. When KYC takes over, LeaderBoardJoin is stored as
        // the pending action. Otherwise only regular lobby users get the premium-access message,
        // and everyone else sees nothing here.
        boolean isDisplayedKyc = displayKYCBanner2(context, "pushTOKYC", t != null && t.isKyc() ? "eventsClick" : "", "OpenLeaderBoard");
        if (isDisplayedKyc) {
            AppDataContainer.getInstance().setKycPendingAction("LeaderBoardJoin");
        } else {
            if (VersionUpdateHelper.getInstance().isLobbyRegularUser()) {

                AppDataContainer.getInstance().setLeaderboardClickLocation(clickLocation);
                AppDataContainer.getInstance().setMessageDialog(new MessageDialog(context, context.getResources().getString(StringResources2.pf_pl_premium_access), context.getResources().getString(StringResources2.pf_pl_access_msg), context.getResources().getString(StringResources2.lobby_footer_addcash_tv)));
            }
        }
    }

    /**
     * Opens the responsible gaming screen.
     *
     * @param context        the current context
     * @param menuHeaderData the menu header data for responsible gaming
     */
    public void openResponsibleGaming(Context context, MenuHeaderData menuHeaderData) {
        try {
            Intent intent = new Intent(context, ResponsibleGamingActivity.class);
            // The menu header data is passed as a JSON string in the menuHeaderData extra.
            String jsonString = new Gson().toJson(menuHeaderData);
            intent.putExtra("menuHeaderData", jsonString);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
            context.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Shows the pseudo cash dialog if applicable.
     *
     * @param context the current context
     */
    public void showPseudoCashDialog(Context context) {

        try {
            // HPS-family platforms never show it. Otherwise the acknowledgement must allow the
            // bonus, mark a pseudo bonus given and carry an amount above 0: "50" shows the dialog
            // and "0.00" does not. A non-numeric amount is logged.
            if (AppHelper.getInstance().isHpsFamily()) {
                return;
            }

            LoginAckModel loginAckModel = AppDataContainer.getInstance().getLoginAckModel();
            if (loginAckModel != null && loginAckModel.isShowBonus()) {
                if (loginAckModel.isPseudoGiven()) {
                    if (loginAckModel.getPseudoBonus() != null && Double.parseDouble(loginAckModel.getPseudoBonus().amount) > 0) {

                        AppDataContainer.getInstance().setPseudoBonusDialog(new PseudoBonusDialog(context, android.R.style.Theme_Black_NoTitleBar_Fullscreen, "", "lobbyPsuedo"));
                    }
                }
            }
        } catch (Exception e) {
            AppHelper.getInstance().logException(null, e);
        }
    }

    /** The player menu's rows and links (AppDataContainer's navigation handler and navigator). */
    @Override
    public void navigate(Context context, HashMap<String, String> params) {
        openSelectedScreenOnAction(context, params, "menuDetails");
    }

    /** The player menu's quick-access items (AppDataContainer's redirection handler), as its rows. */
    @Override
    public void handleRedirection(Context context, java.util.Map<String, String> data) {
        // The map is copied into a HashMap because openSelectedScreenOnAction takes one; the
        // menuDetails tag matches the one navigate uses.
        openSelectedScreenOnAction(context, new HashMap<>(data), "menuDetails");
    }

    // Opens the screen named by the "Location" entry of the given map.
    public void openSelectedScreenOnAction(final Context context, HashMap<String, String> hashMapData,
                                           String fromScreen) {
        // Dispatches on the Location entry. Most branches follow the same order: deleted accounts
        // get the disabled message, then self-exclusion and time-out, the PlayAppConfig flag,
        // isActionAllowed, executeLocationCheck, and finally the activity start. Web pages set a
        // screen name on AppDataContainer before starting WebViewActivity. A branch that shows a
        // refusal returns at once. The method works on a copy, so branches can add keys without
        // touching the caller's map.
        final HashMap<String, String> hashMap = new HashMap<>();
        hashMap.putAll(hashMapData);
        // A lower-case location key is copied to Location so both spellings dispatch alike.
        if (hashMapData.containsKey("location")) {
            hashMap.put("Location", hashMap.get("location"));
        }
        String screen = hashMap.get("Location");
        String clickLocation = hashMap.get("clickLocation");
        AppHelper.getInstance().logDebug(logTag,
                "openSelectedScreenOnAction:..." + "context" + context + "..." + hashMap + ".."
                        + screen + "..." + "apkurl value" + hashMap.get("apkUrl") + "...."
                        + "fromScreen" + fromScreen + "...." + "clickLocation" + clickLocation);
        try {
            // Any progress dialog is stopped first. An Application context cannot host the dialogs
            // or start activities without a task, so the current activity replaces it.
            VersionUpdateHelper.getInstance().stopProgressDialog2();
            Context mContext = context;
            if (mContext instanceof Application) {
                mContext = AppDataContainer.getInstance().getCurrentActivity();
            }
            // gamePassFlag is reset on every dispatch.
            gamePassFlag = "N";
            // Account pages: a deleted or to-be-deleted account gets the disabled message.
            // Otherwise self-exclusion and time-out are checked with "myaccount", the click source
            // is reported, and KycActivity opens. The source comes from clickLocation (quick,
            // wrench or fromplbranchutils). Without a clickLocation it comes from fromScreen, with
            // the lobby footer reported as footer.
            if ("openMyAccount".equalsIgnoreCase(screen) || "Myaccount".equalsIgnoreCase(screen) ||
                    "Profile".equalsIgnoreCase(screen) || "KYC".equalsIgnoreCase(screen)) {
                try {
                    if ((mContext != null) && (AppDataContainer.getInstance().getUserModel() != null) &&
                            (("deleted".equalsIgnoreCase(AppDataContainer.getInstance().getUserModel().getPlayerStatus())) ||
                                    ("toBeDeleted".equalsIgnoreCase(AppDataContainer.getInstance().getUserModel().getPlayerStatus())))) {
                        AppDataContainer.getInstance().showDialog(new MessageDialog(mContext, mContext.getResources().getString(StringResources2.pf_fb_restrict), Constants.getAccountDisabledMessage(), mContext.getResources().getString(StringResources2.ok_txt)));
                        return;
                    }
                    if (!showSelfExclusionIfActive(mContext) && !checkTimeOutRestriction(mContext, "myaccount")) {
                        if ((clickLocation != null) && (!"".equalsIgnoreCase(clickLocation))) {
                            if (clickLocation.toLowerCase().contains("quick")) {
                                CleverTapEvents.getInstance().sendMyAccountClickEvent("menu", "quick menu");
                            } else if (clickLocation.toLowerCase().contains("wrench")) {
                                CleverTapEvents.getInstance().sendMyAccountClickEvent("menu", "hamburger menu");
                            } else if (clickLocation.toLowerCase().contains("fromplbranchutils")) {
                                CleverTapEvents.getInstance().sendMyAccountClickEvent("menu", "deepLink");
                            }
                        } else {
                            if (fromScreen.toLowerCase().contains("pllobbyfooter")) {
                                CleverTapEvents.getInstance().sendMyAccountClickEvent("menu", "footer");
                            } else {
                                CleverTapEvents.getInstance().sendMyAccountClickEvent("menu", fromScreen);
                            }
                        }
                        Intent intent = new Intent(mContext, KycActivity.class);
                        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
                        mContext.startActivity(intent);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else if("verifyPAN".equalsIgnoreCase(screen)) {
                try {
                    if ((mContext != null) && (AppDataContainer.getInstance().getUserModel() != null) &&
                            (("deleted".equalsIgnoreCase(AppDataContainer.getInstance().getUserModel().getPlayerStatus())) ||
                            ("toBeDeleted".equalsIgnoreCase(AppDataContainer.getInstance().getUserModel().getPlayerStatus())))) {
                            AppDataContainer.getInstance().showDialog(new MessageDialog(mContext, mContext.getResources().getString(StringResources2.pf_fb_restrict), Constants.getAccountDisabledMessage(), mContext.getResources().getString(StringResources2.ok_txt)));
                            return;
                        }
                    if (!showSelfExclusionIfActive(mContext) && !checkTimeOutRestriction(mContext, "myaccount")) {
                        if ((clickLocation != null) && (!"".equalsIgnoreCase(clickLocation))) {
                            if (clickLocation.toLowerCase().contains("quick")) {
                                CleverTapEvents.getInstance().sendMyAccountClickEvent("menu", "quick menu");
                            } else if (clickLocation.toLowerCase().contains("wrench")) {
                                CleverTapEvents.getInstance().sendMyAccountClickEvent("menu", "hamburger menu");
                            } else if (clickLocation.toLowerCase().contains("fromplbranchutils")) {
                                CleverTapEvents.getInstance().sendMyAccountClickEvent("menu", "deepLink");
                            }
                        } else {
                            if (fromScreen.toLowerCase().contains("pllobbyfooter")) {
                                CleverTapEvents.getInstance().sendMyAccountClickEvent("menu", "footer");
                            } else {
                                CleverTapEvents.getInstance().sendMyAccountClickEvent("menu", fromScreen);
                            }
                        }
                        Intent intent = new Intent(mContext, KycActivity.class);
                        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
                        intent.putExtra("fromType","verifyPAN");
                        mContext.startActivity(intent);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }else if ("openRedeemPolicy".equalsIgnoreCase(screen)) {
                try{
                    Intent intent = new Intent(mContext, WebViewActivity.class);
                    intent.putExtra("clickLocation", clickLocation);
                    AppDataContainer.getInstance().setScreenName("redeem_policy_page");
                    mContext.startActivity(intent);
                }catch (Exception e){
                    e.printStackTrace();
                }
            }else if ("openMissions".equalsIgnoreCase(screen) || "Missions".equalsIgnoreCase(screen)) {
                try {
                    CleverTapEvents.getInstance().sendMenuClickEvent("PF_c_missions_click", clickLocation, "");
                    if ((mContext != null) && (AppDataContainer.getInstance().getUserModel() != null) &&
                            (("deleted".equalsIgnoreCase(AppDataContainer.getInstance().getUserModel().getPlayerStatus())) ||
                             ("toBeDeleted".equalsIgnoreCase(AppDataContainer.getInstance().getUserModel().getPlayerStatus())))) {
                        AppDataContainer.getInstance().showDialog(new MessageDialog(mContext, mContext.getResources().getString(StringResources2.pf_fb_restrict), Constants.getAccountDisabledMessage(), mContext.getResources().getString(StringResources2.ok_txt)));
                        return;
                    }
                    if ((AppDataContainer.getInstance().getPlayAppConfig() != null) &&
                            (!AppDataContainer.getInstance().getPlayAppConfig().isMissions())) {
                        String message = Constants.getFeatureUnavailableMessage();
                        AppDataContainer.getInstance().showDialog(new MessageDialog(mContext, mContext.getResources().getString(StringResources2.pf_access_restricted), message, mContext.getResources().getString(StringResources2.pf_pl_okay)));
                        return;
                    }
                    if (!showSelfExclusionIfActive(mContext) && !checkTimeOutRestriction(mContext, "mission")) {
                        try {
                            if (AppDataContainer.getInstance().getUserModel() != null) {
                                ApxorEventTracker.getInstance().trackMissionClicked(AppDataContainer.getInstance().getUserModel().getUsername(),
                                        "" + AppDataContainer.getInstance().getUserModel().level,
                                        AppDataContainer.getInstance().getUserModel().getSubscriptionType());
                            }
                        } catch (Exception e) {
                            AppHelper.getInstance().logException(null, e);
                        }
                        if (!isActionAllowed()) {
                            handleBlockedAction(mContext, screen);
                            return;
                        }
                        if (executeLocationCheck("Missions", hashMap, mContext, screen)) {
                            if ("PKAPS".equalsIgnoreCase(AppDataContainer.getInstance().getPlatformInfo().channel) || "IPAPS".equalsIgnoreCase(AppDataContainer.getInstance().getPlatformInfo().channel)) {
                                Intent intent = new Intent(mContext, MissionsActivity.class);
                                intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
                                mContext.startActivity(intent);
                            } else {
                                Intent intent = new Intent(mContext, WebViewActivity.class);
                                AppDataContainer.getInstance().setScreenName("a23GamesMissions");
                                intent.putExtra("clickLocation", clickLocation);
                                mContext.startActivity(intent);
                            }
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else if ("A23Missions".equalsIgnoreCase(screen) || "A23Achievements".equalsIgnoreCase(screen)
                    || "Achievements".equalsIgnoreCase(screen) || "openAchievements".equalsIgnoreCase(screen)) {
                try {
                    CleverTapEvents.getInstance().sendMenuClickEvent("PF_c_missions_click", "myA23", "");
                    if ((mContext != null) && (AppDataContainer.getInstance().getUserModel() != null) &&
                            (("deleted".equalsIgnoreCase(AppDataContainer.getInstance().getUserModel().getPlayerStatus())) ||
                             ("toBeDeleted".equalsIgnoreCase(AppDataContainer.getInstance().getUserModel().getPlayerStatus())))) {
                        AppDataContainer.getInstance().showDialog(new MessageDialog(mContext, mContext.getResources().getString(StringResources2.pf_fb_restrict), Constants.getAccountDisabledMessage(), mContext.getResources().getString(StringResources2.ok_txt)));
                        return;
                    }
                    if (!showSelfExclusionIfActive(mContext) && !checkTimeOutRestriction(mContext, "mission")) {
                        if ((AppDataContainer.getInstance().getPlayAppConfig() != null) &&
                                (!AppDataContainer.getInstance().getPlayAppConfig().isMissions())) {
                            String message = "This feature is not available in this app.";
                            AppDataContainer.getInstance().showDialog(new MessageDialog(mContext, mContext.getResources().getString(StringResources2.pf_access_restricted), message, mContext.getResources().getString(StringResources2.pf_pl_okay)));
                            return;
                        }
                        try {
                            if (AppDataContainer.getInstance().getUserModel() != null) {
                                ApxorEventTracker.getInstance().trackMissionClicked(AppDataContainer.getInstance().getUserModel().getUsername(),
                                        "" + AppDataContainer.getInstance().getUserModel().level,
                                        AppDataContainer.getInstance().getUserModel().getSubscriptionType());
                            }
                        } catch (Exception e) {
                            AppHelper.getInstance().logException(null, e);
                        }
                        if (!isActionAllowed()) {
                            handleBlockedAction(mContext, screen);
                            return;
                        }
                        if (executeLocationCheck("Achievements", hashMap, mContext, screen)) {
                            Intent intent = new Intent(mContext, WebViewActivity.class);
                            AppDataContainer.getInstance().setScreenName("rummyMissions");
                            intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                            intent.putExtra("clickLocation", clickLocation);
                            intent.putExtra("activeTab", screen);
                            mContext.startActivity(intent);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else if ("openGiftVouchers".equalsIgnoreCase(screen) || "GiftVoucher".equalsIgnoreCase(screen)) {
                if ((AppDataContainer.getInstance().getPlayAppConfig() != null) &&
                        (!AppDataContainer.getInstance().getPlayAppConfig().isRewards())) {
                    String message = Constants.getFeatureUnavailableMessage();
                    AppDataContainer.getInstance().showDialog(new MessageDialog(mContext, mContext.getResources().getString(StringResources2.pf_access_restricted), message, mContext.getResources().getString(StringResources2.pf_pl_okay)));
                    return;
                }
                if ((AppDataContainer.getInstance().getUserModel() != null) && (clickLocation != null) && (!"".equalsIgnoreCase(clickLocation))) {
                    if (clickLocation.toLowerCase().contains("quick")) {
                        CleverTapEvents.getInstance().sendRewardsClickEvent("quick menu", AppDataContainer.getInstance().getUserModel().getUsername());
                    } else if (clickLocation.toLowerCase().contains("wrench")) {
                        CleverTapEvents.getInstance().sendRewardsClickEvent("hamburger menu", AppDataContainer.getInstance().getUserModel().getUsername());
                    } else if ((clickLocation.toLowerCase() == null) && ("APS".equalsIgnoreCase(AppDataContainer.getInstance().getPlatformInfo().channel) || "OEMAPS1".equalsIgnoreCase(AppDataContainer.getInstance().getPlatformInfo().channel))) {
                        CleverTapEvents.getInstance().sendRewardsClickEvent(null, AppDataContainer.getInstance().getUserModel().getUsername());
                    } else if (clickLocation.toLowerCase().contains("fromplbranchutils")) {
                        CleverTapEvents.getInstance().sendRewardsClickEvent("deepLink", AppDataContainer.getInstance().getUserModel().getUsername());
                    }
                }
                try {
                    if ((mContext != null) && (AppDataContainer.getInstance().getUserModel() != null) &&
                            (("deleted".equalsIgnoreCase(AppDataContainer.getInstance().getUserModel().getPlayerStatus())) ||
                             ("toBeDeleted".equalsIgnoreCase(AppDataContainer.getInstance().getUserModel().getPlayerStatus())))) {
                        AppDataContainer.getInstance().showDialog(new MessageDialog(mContext, mContext.getResources().getString(StringResources2.pf_fb_restrict), Constants.getAccountDisabledMessage(), mContext.getResources().getString(StringResources2.ok_txt)));
                        return;
                    }
                    if (!showSelfExclusionIfActive(mContext) && !checkTimeOutRestriction(mContext, "gv")) {
                        if (!isActionAllowed()) {
                            handleBlockedAction(mContext, screen);
                        } else {
                            if (executeLocationCheck("GiftVouchers", hashMap, mContext, screen)) {
                                Intent intent = new Intent(mContext, GiftVouchersActivity.class);
                                intent.putExtra("clickLocation", clickLocation);
                                intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
                                mContext.startActivity(intent);
                            }
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else if ("A23Vouchers".equalsIgnoreCase(screen)) {
                try {
                    CleverTapEvents.getInstance().sendMenuClickEvent("PF_c_Offers_click", "myA23", "A23Vouchers");
                    ApxorEventTracker.getInstance().trackClickLocation("PF_c_Offers_click", "myA23", "A23Vouchers");

                    if ((mContext != null) && (AppDataContainer.getInstance().getUserModel() != null) &&
                            (("deleted".equalsIgnoreCase(AppDataContainer.getInstance().getUserModel().getPlayerStatus())) ||
                             ("toBeDeleted".equalsIgnoreCase(AppDataContainer.getInstance().getUserModel().getPlayerStatus())))) {
                        AppDataContainer.getInstance().showDialog(new MessageDialog(mContext, mContext.getResources().getString(StringResources2.pf_fb_restrict), Constants.getAccountDisabledMessage(), mContext.getResources().getString(StringResources2.ok_txt)));
                        return;
                    }
                    if (!showSelfExclusionIfActive(mContext) && !checkTimeOutRestriction(mContext, "gv")) {
                        if ((AppDataContainer.getInstance().getPlayAppConfig() != null) &&
                                (!AppDataContainer.getInstance().getPlayAppConfig().isRewards())) {
                            String message = "This feature is not available in this app.";
                            AppDataContainer.getInstance().showDialog(new MessageDialog(mContext, mContext.getResources().getString(StringResources2.pf_access_restricted), message, mContext.getResources().getString(StringResources2.pf_pl_okay)));
                            return;
                        }
                        if (!isActionAllowed()) {
                            handleBlockedAction(mContext, screen);
                            return;
                        }
                        if (executeLocationCheck("A23Vochers", hashMap, mContext, screen)) {
                            Intent intent = new Intent(mContext, A23OffersActivity.class);
                            intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
                            intent.putExtra("activeTab", screen);
                            intent.putExtra("hashMapDataInOffers", hashMap);
                            mContext.startActivity(intent);
                            ((Activity) mContext).overridePendingTransition(AnimationResources.slide_in_top, 0);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else if ("A23Bonus".equalsIgnoreCase(screen)) {
                try {
                    CleverTapEvents.getInstance().sendMenuClickEvent("PF_c_Offers_click", "myA23", "A23Bonus");
                    ApxorEventTracker.getInstance().trackClickLocation("PF_c_Offers_click", "myA23", "A23Bonus");

                    if ((mContext != null) && (AppDataContainer.getInstance().getUserModel() != null) &&
                            (("deleted".equalsIgnoreCase(AppDataContainer.getInstance().getUserModel().getPlayerStatus())) ||
                                    ("toBeDeleted".equalsIgnoreCase(AppDataContainer.getInstance().getUserModel().getPlayerStatus())))) {
                        AppDataContainer.getInstance().showDialog(new MessageDialog(mContext, mContext.getResources().getString(StringResources2.pf_fb_restrict), Constants.getAccountDisabledMessage(), mContext.getResources().getString(StringResources2.ok_txt)));
                        return;
                    }
                    if (!showSelfExclusionIfActive(mContext) && !checkTimeOutRestriction(mContext, "gv")) {

                        if ((AppDataContainer.getInstance().getPlayAppConfig() != null) &&
                                (!AppDataContainer.getInstance().getPlayAppConfig().isRewards())) {
                            String message = "This feature is not available in this app.";
                            AppDataContainer.getInstance().showDialog(new MessageDialog(mContext, mContext.getResources().getString(StringResources2.pf_access_restricted), message, mContext.getResources().getString(StringResources2.pf_pl_okay)));
                            return;
                        }
                        PlayAppConfig config = AppDataContainer.getInstance().getPlayAppConfig();
                        if (config != null) config.isBonusSummary();
                        if (!isActionAllowed()) {
                            handleBlockedAction(mContext, screen);
                            return;
                        }
                        Intent intent = new Intent(mContext, A23OffersActivity.class);
                        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
                        intent.putExtra("activeTab", screen);
                        intent.putExtra("hashMapDataInOffers", hashMap);
                        mContext.startActivity(intent);
                        ((Activity) mContext).overridePendingTransition(AnimationResources.slide_in_top, 0);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else if ("openAddCash".equalsIgnoreCase(screen) || "BuyChips".equalsIgnoreCase(screen)
                    || "RedeemAcePoints".equalsIgnoreCase(screen)) {
                if (mContext == null) {
                    return;
                }
                try {
                    if ((clickLocation != null) && (!"".equalsIgnoreCase(clickLocation))) {
                        AppDataContainer.getInstance().setAddCashSource(clickLocation);
                    } else if (hashMap.get("addCashSrc") != null && "rummy".equalsIgnoreCase(hashMap.get("addCashSrc"))) {
                        if (hashMap.get("from") != null && "react".equalsIgnoreCase(hashMap.get("from"))) {
                            AppDataContainer.getInstance().setAddCashSource("Rummy_wallet page");
                        } else {
                            AppDataContainer.getInstance().setAddCashSource("Rummy_Lobby");
                        }
                    }
                    if (getInstance().showSelfExclusionIfActive(mContext) || getInstance().checkTimeOutRestriction(mContext, "addcash")) {
                        AppHelper.getInstance().trackPlatformEvent(String.valueOf(AppDataContainer.getInstance().getCurrentScreen()), "Other");
                        return;
                    }
                    if ((AppDataContainer.getInstance().getPlayAppConfig() != null) &&
                            (!AppDataContainer.getInstance().getPlayAppConfig().isAddCash())) {
                        String message = Constants.getFeatureUnavailableMessage();
                        AppDataContainer.getInstance().showDialog(new MessageDialog(mContext, mContext.getResources().getString(StringResources2.pf_access_restricted), message, mContext.getResources().getString(StringResources2.pf_pl_okay)));
                        AppHelper.getInstance().trackPlatformEvent(String.valueOf(AppDataContainer.getInstance().getCurrentScreen()), "Other");
                        return;
                    }
                    if (!isActionAllowed()) {
                        handleBlockedAction(mContext, screen);
                        return;
                    }
                    if (!AppDataContainer.getInstance().isAddCashAllowed()) {
                        String message = AppHelper.getInstance().getRestrictedMessage(mContext, AppDataContainer.getInstance().getPlatformInfo().channel);
                        AppHelper.getInstance().trackPlatformEvent(String.valueOf(AppDataContainer.getInstance().getCurrentScreen()), "Other");
                        AppDataContainer.getInstance().showDialog(new MessageDialog(mContext, mContext.getResources().getString(StringResources2.pf_access_restricted),AppHelper.getInstance().rebrandText(message), mContext.getResources().getString(StringResources2.pf_pl_okay)));
                        return;
                    }
                    if ((AppDataContainer.getInstance().getUserModel() != null) &&
                            (("deleted".equalsIgnoreCase(AppDataContainer.getInstance().getUserModel().getPlayerStatus())) ||
                             ("toBeDeleted".equalsIgnoreCase(AppDataContainer.getInstance().getUserModel().getPlayerStatus())))) {
                        AppHelper.getInstance().trackPlatformEvent(String.valueOf(AppDataContainer.getInstance().getCurrentScreen()), "Other");

                        AppDataContainer.getInstance().showDialog(new MessageDialog(mContext, mContext.getResources().getString(StringResources2.pf_fb_restrict), Constants.getAccountDisabledMessage(), mContext.getResources().getString(StringResources2.ok_txt)));
                        return;
                    }

                    // AddCash_Redeem skips the KYC check inside executeLocationCheck, so a true
                    // result opens the wallet directly. RedeemAcePoints adds sub_type
                    // acepointsredeem to the map the wallet receives.
                    if (executeLocationCheck("AddCash_Redeem", hashMap, mContext, screen)) {
                        AppDataContainer.getInstance().setAddCashFlow("false");
                        AppHelper.getInstance().trackPlatformEvent(String.valueOf(AppDataContainer.getInstance().getCurrentScreen()), "Success");
                        Intent intent = new Intent(mContext, GSTWalletActivity.class);
                        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
                        if ("RedeemAcePoints".equalsIgnoreCase(screen)) {
                            hashMap.put("sub_type", "acepointsredeem");
                        }
                        intent.putExtra("addCashHashmapData", hashMap);
                        mContext.startActivity(intent);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else if ("openAddCashLimits".equalsIgnoreCase(screen) || "PurchaseLimits".equalsIgnoreCase(screen)) {
                try {

                    if ("fromKYC".equalsIgnoreCase(fromScreen)) {
                        AppDataContainer.getInstance().setAddCashSource("MyAccount_AddCashLimits");
                    } else {
                        AppDataContainer.getInstance().setAddCashSource("Menu_AddCashLimits");
                    }

                    if ((mContext != null) && (AppDataContainer.getInstance().getUserModel() != null) &&
                            (("deleted".equalsIgnoreCase(AppDataContainer.getInstance().getUserModel().getPlayerStatus())) ||
                             ("toBeDeleted".equalsIgnoreCase(AppDataContainer.getInstance().getUserModel().getPlayerStatus())))) {
                        AppDataContainer.getInstance().showDialog(new MessageDialog(mContext, mContext.getResources().getString(StringResources2.pf_fb_restrict), Constants.getAccountDisabledMessage(), mContext.getResources().getString(StringResources2.ok_txt)));
                        return;
                    }
                    if (!showSelfExclusionIfActive(mContext) && !checkTimeOutRestriction(mContext, "addcashlimits")) {
                        if ((AppDataContainer.getInstance().getPlayAppConfig() != null) &&
                                (!AppDataContainer.getInstance().getPlayAppConfig().isAddCashLimits())) {
                            String message = Constants.getFeatureUnavailableMessage();
                            AppDataContainer.getInstance().showDialog(new MessageDialog(mContext, mContext.getResources().getString(StringResources2.pf_access_restricted), message, mContext.getResources().getString(StringResources2.pf_pl_okay)));
                            return;
                        }
                        if (VersionUpdateHelper.getInstance().isRegularSubscription()) {
                            if (AppHelper.getInstance().isFantasyPlatform()) {
                                AppDataContainer.getInstance().showDialog(new MessageDialog(mContext, mContext.getResources().getString(StringResources2.pf_pl_premium_access), mContext.getResources().getString(StringResources2.pf_pl_fantasy_access_msg), mContext.getResources().getString(StringResources2.lobby_footer_addcash_tv)));
                            } else if (AppHelper.getInstance().isPokerPlatform()) {
                                AppDataContainer.getInstance().showDialog(new MessageDialog(mContext, mContext.getResources().getString(StringResources2.pf_pl_premium_access), mContext.getResources().getString(StringResources2.pf_pl_poker_access_msg), mContext.getResources().getString(StringResources2.lobby_footer_addcash_tv)));
                            } else {
                                AppDataContainer.getInstance().showDialog(new MessageDialog(mContext, mContext.getResources().getString(StringResources2.pf_pl_premium_access), mContext.getResources().getString(StringResources2.pf_pl_access_msg), mContext.getResources().getString(StringResources2.lobby_footer_addcash_tv)));
                            }
                            return;
                        }
                        if (!isActionAllowed()) {
                            handleBlockedAction(mContext, screen);
                            return;
                        }
                        if ((mContext != null) && (executeLocationCheck("AddCashLimits", hashMap, mContext, screen))) {
                            Intent intent = new Intent(mContext, PlatformAddcashlimitV2.class);
                            intent.putExtra("tabToHighlight", hashMap.get("rgLimitsTab"));
                            intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
                            mContext.startActivity(intent);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else if ("openMyWallet".equalsIgnoreCase(screen)) {
                try {
                    CleverTapEvents.getInstance().sendMenuClickEvent("PF_c_mywallet_click", clickLocation, "");

                    if ((mContext != null) && (AppDataContainer.getInstance().getUserModel() != null) &&
                            (("deleted".equalsIgnoreCase(AppDataContainer.getInstance().getUserModel().getPlayerStatus())) ||
                                    ("toBeDeleted".equalsIgnoreCase(AppDataContainer.getInstance().getUserModel().getPlayerStatus())))) {
                        AppDataContainer.getInstance().showDialog(new MessageDialog(mContext, mContext.getResources().getString(StringResources2.pf_fb_restrict), Constants.getAccountDisabledMessage(), mContext.getResources().getString(StringResources2.ok_txt)));
                        return;
                    }
                    if ((AppDataContainer.getInstance().getPlayAppConfig() != null) &&
                            (!AppDataContainer.getInstance().getPlayAppConfig().isMyWallet())) {
                        String message = Constants.getFeatureUnavailableMessage();
                        AppDataContainer.getInstance().showDialog(new MessageDialog(mContext, mContext.getResources().getString(StringResources2.pf_access_restricted), message, mContext.getResources().getString(StringResources2.pf_pl_okay)));
                        return;
                    }
                    if (!isActionAllowed()) {
                        handleBlockedAction(mContext, screen);
                        return;
                    }
                    if (executeLocationCheck("MyWallet", hashMap, mContext, screen)) {
                        AppHelper.getInstance().logTrackTime("my wallet click");
                        Intent intent = new Intent(mContext, WebViewActivity.class);
                        intent.putExtra("clickLocation", clickLocation);
                        intent.putExtra("platformDeeplinkDataMap", hashMap);
                        AppDataContainer.getInstance().setScreenName("Walletinfo");
                        mContext.startActivity(intent);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else if ("openLogout".equalsIgnoreCase(screen) || "Logout".equalsIgnoreCase(screen)) {
                CleverTapEvents.getInstance().sendMenuClickEvent("PF_c_Logout_click", clickLocation, "");
                if (AppDataContainer.getInstance().getUserModel() != null) {
                    ApxorEventTracker.getInstance().trackLogout(AppDataContainer.getInstance().getUserModel().getUserId(), AppDataContainer.getInstance().getUserModel().getEmail());
                }
                AppDataContainer.getInstance().showTwoButtonDialog(new TwoButtonDialog(mContext, android.R.style.Theme_Translucent_NoTitleBar_Fullscreen, "logoutclick"));
            } else if ("Notification denied".equalsIgnoreCase(screen) || "Notification_denied".equalsIgnoreCase(screen)) {
                try {
                    NotificationUtils.getInstance().showPushPermissionInSettings2((Activity) mContext);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else if ("LanguagePreferences".equalsIgnoreCase(screen)) {
                // Language preferences and personalisation consent share the user-preferences
                // flag; consent adds an extra to the same activity.
                if ((AppDataContainer.getInstance().getPlayAppConfig() != null) &&
                        (!AppDataContainer.getInstance().getPlayAppConfig().isUserPreferencesEnabled())) {
                    String message = Constants.getFeatureUnavailableMessage();
                    AppDataContainer.getInstance().showDialog(new MessageDialog(mContext, mContext.getResources().getString(StringResources2.pf_access_restricted), message, mContext.getResources().getString(StringResources2.pf_pl_okay)));
                    return;
                }
                mContext.startActivity(new Intent(mContext, PreferencesActivity.class));

            } else if ("PersonalisationConsent".equalsIgnoreCase(screen)) {
                if ((AppDataContainer.getInstance().getPlayAppConfig() != null) &&
                        (!AppDataContainer.getInstance().getPlayAppConfig().isUserPreferencesEnabled())) {
                    String message = Constants.getFeatureUnavailableMessage();
                    AppDataContainer.getInstance().showDialog(new MessageDialog(mContext, mContext.getResources().getString(StringResources2.pf_access_restricted), message, mContext.getResources().getString(StringResources2.pf_pl_okay)));
                    return;
                }
                Intent intent = new Intent(mContext, PreferencesActivity.class);
                intent.putExtra("PersonalisationConsent", "PersonalisationConsent");
                mContext.startActivity(intent);

            } else if ("openVIPCorner".equalsIgnoreCase(screen) || "vipCorner".equalsIgnoreCase(screen))
            {
                // VIP corner has its own feature flag; VIP club below opens without one.
                try {
                    if ((AppDataContainer.getInstance().getPlayAppConfig() != null) &&
                            (!AppDataContainer.getInstance().getPlayAppConfig().isVipCornerEnabled())) {
                        String message = Constants.getFeatureUnavailableMessage();
                        AppDataContainer.getInstance().showDialog(new MessageDialog(mContext, mContext.getResources().getString(StringResources2.pf_access_restricted), message, mContext.getResources().getString(StringResources2.pf_pl_okay)));
                        return;
                    }
                    if (mContext != null) {
                        ApxorEventTracker.getInstance().trackVipCornerClicked("NA");
                        Intent intent = new Intent(mContext, WebViewActivity.class);
                        AppDataContainer.getInstance().setScreenName("VIP Corner");
                        mContext.startActivity(intent);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else if ("openVIP".equalsIgnoreCase(screen) || "vipClub".equalsIgnoreCase(screen)) {
                if (mContext == null) {
                    return;
                }
                try {
                    CleverTapEvents.getInstance().sendMenuClickEvent("PF_c_VIP_click", clickLocation, "");

                    Intent intent = new Intent(mContext, WebViewActivity.class);
                    AppDataContainer.getInstance().setScreenName("VIP Club");
                    mContext.startActivity(intent);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else if ("openaadharverifaction".equalsIgnoreCase(screen)) {
                if (mContext == null) {
                    return;
                }
                // A verified Aadhaar shows its status through showKycStatus, which opens
                // HyperKYCActivity for AADHAR. Otherwise KycVerificationActivity opens.
                try {
                    if (AppDataContainer.getInstance().getUserModel().isAadhaarVerified()) {
                        showKycStatus(mContext, "AADHAR", "");
                    } else {
                        Intent intent = new Intent(mContext, KycVerificationActivity.class);
                        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
                        mContext.startActivity(intent);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

            } else if ("openHyperKYC".equalsIgnoreCase(screen)) {
                if (mContext == null) {
                    return;
                }
                // A verified PAN goes through showKycStatus with PAN, which handles a pending
                // email verification first. Otherwise KycActivity opens.
                try {
                    if (AppDataContainer.getInstance().getUserModel().isPanVerified()) {
                        showKycStatus(mContext, "PAN", "");
                    } else {
                        Intent intent = new Intent(mContext, KycActivity.class);
                        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
                        mContext.startActivity(intent);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else if ("openSecurity".equalsIgnoreCase(screen) || "Security".equalsIgnoreCase(screen)) {
                if (mContext == null) {
                    return;
                }
                try {
                    CleverTapEvents.getInstance().sendMenuClickEvent("PF_c_Security_click", null, "");
                    if ("fromPLLobby".equalsIgnoreCase(fromScreen)) {
                        ApxorEventTracker.getInstance().trackAboutUsOption(screen);
                    }
                    Intent intent = new Intent(mContext, WebViewActivity.class);
                    intent.putExtra("clickLocation", clickLocation);
                    AppDataContainer.getInstance().setScreenName("Security");
                    mContext.startActivity(intent);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else if ("openT&C".equalsIgnoreCase(screen) || "TermsConditions".equalsIgnoreCase(screen)) {
                if (mContext == null) {
                    return;
                }
                try {
                    CleverTapEvents.getInstance().sendMenuClickEvent("PF_c_TermsAndConditions_click", null, "");

                    if ("fromPLLobby".equalsIgnoreCase(fromScreen)) {
                        ApxorEventTracker.getInstance().trackAboutUsOption(screen);
                    }
                    Intent intent = new Intent(mContext, WebViewActivity.class);
                    intent.putExtra("clickLocation", clickLocation);
                    AppDataContainer.getInstance().setScreenName("T&C");
                    mContext.startActivity(intent);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else if ("openMoreaboutRG".equalsIgnoreCase(screen)||
                    "openResponsibleGaming".equalsIgnoreCase(screen) || "ResponsibleGaming".equalsIgnoreCase(screen)) {
                // Responsible gaming checks account status and its own flag, then leaves the page
                // to CommonMethods.showMoreAboutRg.
                try {
                    CleverTapEvents.getInstance().sendMenuClickEvent("PF_c_RG_click", clickLocation, "");
                    if ((mContext != null) && (AppDataContainer.getInstance().getUserModel() != null) &&
                            (("deleted".equalsIgnoreCase(AppDataContainer.getInstance().getUserModel().getPlayerStatus())) ||
                                    ("toBeDeleted".equalsIgnoreCase(AppDataContainer.getInstance().getUserModel().getPlayerStatus())))) {
                        AppDataContainer.getInstance().showDialog(new MessageDialog(mContext, mContext.getResources().getString(StringResources2.pf_fb_restrict), Constants.getAccountDisabledMessage(), mContext.getResources().getString(StringResources2.ok_txt)));
                        return;
                    }
                    if (mContext == null) {
                        return;
                    }
                    ApxorEventTracker.getInstance().trackMenuClick("moreRG");
                    if ((AppDataContainer.getInstance().getPlayAppConfig() != null) &&
                            (!AppDataContainer.getInstance().getPlayAppConfig().isMoreAboutRg())) {
                        String message = Constants.getFeatureUnavailableMessage();
                        AppDataContainer.getInstance().showDialog(new MessageDialog(mContext, mContext.getResources().getString(StringResources2.pf_access_restricted), message, mContext.getResources().getString(StringResources2.pf_pl_okay)));
                        return;
                    }
                    CommonMethods.showMoreAboutRg(mContext);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else if ("openR&E".equalsIgnoreCase(screen) || "ReferNEarn".equalsIgnoreCase(screen)) {
                // Refer-and-earn opens its web page after the flag check and a redirect click
                // event.
                try {
                    CleverTapEvents.getInstance().sendMenuClickEvent("PF_c_ReferAndEarn_click", clickLocation, "");
                    if ((AppDataContainer.getInstance().getPlayAppConfig() != null) &&
                            (!AppDataContainer.getInstance().getPlayAppConfig().isReferAndEarnEnabled())) {
                        String message = Constants.getFeatureUnavailableMessage();
                        AppDataContainer.getInstance().showDialog(new MessageDialog(mContext, mContext.getResources().getString(StringResources2.pf_access_restricted), message, mContext.getResources().getString(StringResources2.pf_pl_okay)));
                        return;
                    }
                    if ("ReferNEarn".equalsIgnoreCase(screen)) {
                        hashMap.put("clicklocation", "Deeplink");
                    }
                    CleverTapEvents.getInstance().sendPlotlineClickEvent("RNE_Redirect", clickLocation);
                    Intent intent = new Intent(mContext, WebViewActivity.class);
                    intent.putExtra("clickLocation", clickLocation);
                    AppDataContainer.getInstance().setScreenName("Refer&amp;Earn");
                    mContext.startActivity(intent);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else if ("openLegality".equalsIgnoreCase(screen) || "Legality".equalsIgnoreCase(screen)) {
                try {
                    CleverTapEvents.getInstance().sendMenuClickEvent("PF_c_Legality_click", null, "");
                    if ("fromPLLobby".equalsIgnoreCase(fromScreen)) {
                        ApxorEventTracker.getInstance().trackAboutUsOption(screen);
                    }
                    Intent intent = new Intent(mContext, WebViewActivity.class);
                    intent.putExtra("clickLocation", clickLocation);
                    AppDataContainer.getInstance().setScreenName("Legality");
                    mContext.startActivity(intent);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else if ("openBonusSummary".equalsIgnoreCase(screen) || "BonusSummary".equalsIgnoreCase(screen)) {
                if (mContext == null) {
                    return;
                }
                try {
                    ApxorEventTracker.getInstance().trackMenuClick("bonussummary");
                    if ((AppDataContainer.getInstance().getPlayAppConfig() != null) &&
                            (!AppDataContainer.getInstance().getPlayAppConfig().isBonusSummary())) {
                        String message = Constants.getFeatureUnavailableMessage();
                        AppDataContainer.getInstance().showDialog(new MessageDialog(mContext, mContext.getResources().getString(StringResources2.pf_access_restricted), message, mContext.getResources().getString(StringResources2.pf_pl_okay)));
                        return;
                    }
                    Intent intent = new Intent(mContext, WebViewActivity.class);
                    intent.putExtra("clickLocation", clickLocation);
                    AppDataContainer.getInstance().setScreenName("bonussummary");
                    mContext.startActivity(intent);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else if ("openLoyalityProgram".equalsIgnoreCase(screen))
            {
                // The loyalty program page has no location check. A player without a regular
                // subscription first goes through handlePushToKyc, which may take over.
                try {
                    if (!VersionUpdateHelper.getInstance().isRegularSubscription()) {
                        if (getInstance().handlePushToKyc(mContext, "Loyalty")) {
                            return;
                        }
                    }
                    Intent intent = new Intent(mContext, WebViewActivity.class);
                    AppDataContainer.getInstance().setScreenName("Loyalty");
                    mContext.startActivity(intent);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else if ("openLoyalty".equalsIgnoreCase(screen))
            {
                // openLoyalty first passes the Loyalty location check, which skips KYC inside. It
                // then applies the same KYC push, reports the click with user id, subscription and
                // level, and opens the Loyality web page.
                try {
                    if ((executeLocationCheck("Loyalty", hashMap, mContext, screen))) {
                        if (!VersionUpdateHelper.getInstance().isRegularSubscription()) {
                            if (getInstance().handlePushToKyc(mContext, "Loyalty")) {
                                return;
                            }
                        }
                        HashMap<String,Object> hashMap1=new HashMap<>();
                        if((AppDataContainer.getInstance().getUserModel()!=null)) {
                            hashMap1.put("userID", AppDataContainer.getInstance().getUserModel().getUserId());
                            hashMap1.put("subscription_type",AppDataContainer.getInstance().getUserModel().getSubscriptionType());
                            hashMap1.put("AceLevel",AppDataContainer.getInstance().getUserModel().getCurrentAceLevel());
                        }
                        hashMap1.put("channel",AppDataContainer.getInstance().getPlatformInfo().channel);
                        hashMap1.put("clickLocation", clickLocation);
                        EventModel eventModel = new EventModel();
                        eventModel.setEventName("PF_c_click_Royale_Club_icon");
                        eventModel.setProperties(hashMap1);
                        CleverTapEvents.getInstance().sendEvent(eventModel);
                        Intent intent = new Intent(mContext, WebViewActivity.class);
                        intent.putExtra("clickLocation", clickLocation);
                        AppDataContainer.getInstance().setScreenName("Loyality");
                        mContext.startActivity(intent);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else if ("ChangePassword".equalsIgnoreCase(screen)) {
                // A player without a set password gets the change-password dialog in kyc mode.
                // Others see a progress dialog while LoginPresenterImpl.showMessage runs, and the
                // pending change-password flag is cleared.
                try {
                    if ((mContext != null) && (AppDataContainer.getInstance().getUserModel() != null) &&
                            (!AppDataContainer.getInstance().getUserModel().isSetPassword())) {
                        AppDataContainer.getInstance().showChangePasswordDialog(new ChangePasswordDialog(mContext, "kyc"));
                        return;
                    }
                    VersionUpdateHelper.getInstance().showProgressDialog(mContext, StringConstants.loadingMessage);
                    LoginPresenterImpl.getInstance().showMessage(mContext, "", "");
                    AppDataContainer.getInstance().setChangePasswordPending(false);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else if ("RedeemOptions".equalsIgnoreCase(screen)) {
                try {
                    if ((mContext != null) && (AppDataContainer.getInstance().getUserModel() != null) &&
                            (("deleted".equalsIgnoreCase(AppDataContainer.getInstance().getUserModel().getPlayerStatus())) ||
                                    ("toBeDeleted".equalsIgnoreCase(AppDataContainer.getInstance().getUserModel().getPlayerStatus())))) {
                        AppDataContainer.getInstance().showDialog(new MessageDialog(mContext, mContext.getResources().getString(StringResources2.pf_fb_restrict), Constants.getAccountDisabledMessage(), mContext.getResources().getString(StringResources2.ok_txt)));
                        return;
                    }
                    if ((AppDataContainer.getInstance().getPlayAppConfig() != null) &&
                            (!AppDataContainer.getInstance().getPlayAppConfig().isRedeem())) {
                        String message = Constants.getFeatureUnavailableMessage();
                        AppDataContainer.getInstance().showDialog(new MessageDialog(mContext, mContext.getResources().getString(StringResources2.pf_access_restricted), message, mContext.getResources().getString(StringResources2.pf_pl_okay)));
                        return;
                    }
                    if (!isActionAllowed()) {
                        handleBlockedAction(mContext, screen);
                        return;
                    }
                    // Redeem options open through the RedeemOptions location check for a
                    // kycPanVerification click or a non-regular subscription; otherwise a regular
                    // subscriber gets the premium-access message. A from entry is passed on as
                    // reactLocation.
                    if ("kycPanVerification".equalsIgnoreCase(hashMap.get("clickLocation")) || !VersionUpdateHelper.getInstance().isRegularSubscription()) {
                        if (executeLocationCheck("RedeemOptions", hashMap, mContext, screen)) {
                            Intent intent = new Intent(mContext, WebViewActivity.class);
                            intent.putExtra("clickLocation", clickLocation);
                            intent.putExtra("platformDeeplinkDataMap", hashMap);
                            if(hashMap.containsKey("from")) {
                                intent.putExtra("reactLocation", hashMap.get("from"));
                            }
                            AppDataContainer.getInstance().setScreenName("redeem");
                            mContext.startActivity(intent);
                        }
                    } else {
                        AppDataContainer.getInstance().showDialog(new MessageDialog(mContext, mContext.getResources().getString(StringResources2.pf_pl_premium_access),
                                mContext.getResources().getString(StringResources2.pf_pl_access_msg), mContext.getResources().getString(StringResources2.lobby_footer_addcash_tv)));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else if ("openRakeBack".equalsIgnoreCase(screen))
            {
                try {
                    if ((mContext != null) && (AppDataContainer.getInstance().getUserModel() != null) &&
                            (("deleted".equalsIgnoreCase(AppDataContainer.getInstance().getUserModel().getPlayerStatus())) ||
                                    ("toBeDeleted".equalsIgnoreCase(AppDataContainer.getInstance().getUserModel().getPlayerStatus())))) {
                        AppDataContainer.getInstance().showDialog(new MessageDialog(mContext, mContext.getResources().getString(StringResources2.pf_fb_restrict), Constants.getAccountDisabledMessage(), mContext.getResources().getString(StringResources2.ok_txt)));
                        return;
                    }
                    // RakeBack uses the add-cash-limits pair inside executeLocationCheck.
                    if ((mContext != null) && (executeLocationCheck("RakeBack", hashMap, mContext, screen))) {
                        Intent intent = new Intent(mContext, WebViewActivity.class);
                        AppDataContainer.getInstance().setScreenName("RakeBack");
                        mContext.startActivity(intent);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else if ("openUpgradeApp".equalsIgnoreCase(screen)) {
                // The upgrade manager launches the upgrade when it exists; the click is tracked
                // either way.
                try {
                    AppHelper.getInstance().logDebug("IPMANupgradeAPP3", "" + screen);
                    if (AppDataContainer.getInstance().getUpgradeManager() != null) {
                        AppHelper.getInstance().logDebug("IPMANupgradeAPP4", "" + screen);

                        AppDataContainer.getInstance().getUpgradeManager().launchUpgrade(mContext, "menuclick");
                    }
                    ApxorEventTracker.getInstance().trackUpgradeAppClicked(AppDataContainer.getInstance().getPlatformInfo().platformId);
                } catch (Exception e) {
                    AppHelper.getInstance().logException(null, e);
                }
            } else if ("openUpgradeAppCT".equalsIgnoreCase(screen)) {
                // Upgrade links from pushes act only when their channel entry matches the platform
                // channel. The JSON in versionUpgradeData becomes the dialog's model.
                try {
                    String upgradeDetails = hashMap.get("versionUpgradeData");
                    String channel = hashMap.get("channel");
                    if (AppDataContainer.getInstance().getPlatformInfo().channel.equalsIgnoreCase(channel)) {
                        Gson gson = new Gson();
                        PlatformVersionDetailsModel model = gson.fromJson(upgradeDetails, PlatformVersionDetailsModel.class);
                        VersionUpdateHelper.getInstance().showUpgradeMenuDialog(mContext, model);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else if ("downloadAppFromCT".equalsIgnoreCase(screen)) {
                // The parsed upgrade details are stored even when the channel does not match; the
                // download starts only on a match.
                try {
                    String channel = hashMap.get("channel");
                    String uJson = hashMap.get("versionUpgradeData");
                    Gson gson = new Gson();
                    PlatformVersionDetailsModel model = gson.fromJson(uJson, PlatformVersionDetailsModel.class);
                    AppDataContainer.getInstance().setUpgradeDetails(model);
                    if (AppDataContainer.getInstance().getPlatformInfo().channel.equalsIgnoreCase(channel)) {
                        VersionUpdateHelper.getInstance().startUpgradeDownload(mContext, model);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else if ("ExternalAppRedirection".equalsIgnoreCase(screen)) {
                // Only the HPS, GFPS and GAPS channels launch the target package or open its store
                // link.
                if (("HPS".equalsIgnoreCase(AppDataContainer.getInstance().getPlatformInfo().channel) || ("GFPS".equalsIgnoreCase(AppDataContainer.getInstance().getPlatformInfo().channel)) || ("GAPS".equalsIgnoreCase(AppDataContainer.getInstance().getPlatformInfo().channel)))) {
                    String storeUrl = hashMap.get("PlayStoreUrl");
                    String pkgName = hashMap.get("targetedPackageName");
                    launchAppOrOpenUrl(mContext, pkgName, storeUrl);
                }
            } else if ("openPlayContactUs".equalsIgnoreCase(screen)) {
                Intent intent = new Intent(mContext, WebViewActivity.class);
                intent.putExtra("clickLocation", clickLocation);
                AppDataContainer.getInstance().setScreenName("playcontactus");
                mContext.startActivity(intent);
            } else if ("RummyGamePass".equalsIgnoreCase(screen))
            {
                // Game pass pages need the game pass flag. A voucherCode entry switches the map's
                // Location to GamePass before the map goes out as deeplinkdata. The game-pass
                // viewed protocol is then stored as the socket session id, and the click is
                // reported with its availability.
                if ((AppDataContainer.getInstance().getPlayAppConfig() != null) &&
                        (!AppDataContainer.getInstance().getPlayAppConfig().isGamePassEnabled())) {
                    String message = Constants.getFeatureUnavailableMessage();
                    AppDataContainer.getInstance().showDialog(new MessageDialog(mContext, mContext.getResources().getString(StringResources2.pf_access_restricted), message, mContext.getResources().getString(StringResources2.pf_pl_okay)));
                    return;
                }
                try {
                    Intent intent = new Intent(mContext, WebViewActivity.class);
                    if (hashMap.containsKey("voucherCode")) {
                        hashMap.put("Location", "GamePass");
                    }
                    intent.putExtra("reactLocation", screen);
                    intent.putExtra("deeplinkdata", hashMap);
                    intent.putExtra("clickLocation", clickLocation);
                    AppDataContainer.getInstance().setScreenName("RummyGamePass");
                    mContext.startActivity(intent);
                    String viewed = SocketApiEncoder.getInstance().getGamePassRummyViewedProtocol();
                    if (AppDataContainer.getInstance().getSocketSession() != null) {
                        AppDataContainer.getInstance().getSocketSession().setSocketSessionId(viewed);
                    }

                    CleverTapEvents.getInstance().sendGamepassClickEvent( screen,isRummyGamePassAvailable2(), clickLocation);

                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else if ("GamePass".equalsIgnoreCase(screen))
            {
                if ((AppDataContainer.getInstance().getPlayAppConfig() != null) &&
                        (!AppDataContainer.getInstance().getPlayAppConfig().isGamePassEnabled())) {
                    String message = Constants.getFeatureUnavailableMessage();
                    AppDataContainer.getInstance().showDialog(new MessageDialog(mContext, mContext.getResources().getString(StringResources2.pf_access_restricted), message, mContext.getResources().getString(StringResources2.pf_pl_okay)));
                    return;
                }
                try {

                    Intent intent = new Intent(mContext, WebViewActivity.class);
                    intent.putExtra("reactLocation", screen);
                    intent.putExtra("deeplinkdata", hashMap);
                    intent.putExtra("clickLocation", clickLocation);
                    AppDataContainer.getInstance().setScreenName("GamePass");
                    mContext.startActivity(intent);
                    String gamePassRummyViewedProtocol = SocketApiEncoder.getInstance().getGamePassRummyViewedProtocol();
                    if (AppDataContainer.getInstance().getSocketSession() != null) {
                        AppDataContainer.getInstance().getSocketSession().setSocketSessionId(gamePassRummyViewedProtocol);
                    }

                    CleverTapEvents.getInstance().sendGamepassClickEvent( screen,isRummyGamePassAvailable2(), clickLocation);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else if ("openLeaderboard".equalsIgnoreCase(screen) || "Leaderboard".equalsIgnoreCase(screen)
                    || "SkillPointsLeaderBoard".equalsIgnoreCase(screen))
            {
                // Leaderboard names go to openLeaderboard with the screen name as from.
                openLeaderboard(mContext, clickLocation, hashMap, screen);
            } else if ("openPokerLeaderBoard".equalsIgnoreCase(screen) || "openLBAllWinnings".equalsIgnoreCase(screen))
            {
                try {
                    if ((mContext != null) && (AppDataContainer.getInstance().getUserModel() != null) &&
                            (("deleted".equalsIgnoreCase(AppDataContainer.getInstance().getUserModel().getPlayerStatus())) ||
                                    ("toBeDeleted".equalsIgnoreCase(AppDataContainer.getInstance().getUserModel().getPlayerStatus())))) {
                        AppDataContainer.getInstance().showDialog(new MessageDialog(mContext, mContext.getResources().getString(StringResources2.pf_fb_restrict), Constants.getAccountDisabledMessage(), mContext.getResources().getString(StringResources2.ok_txt)));
                        return;
                    }
                    if (mContext == null) {
                        return;
                    }
                    // Poker leaderboards pass the pokerLeaderBoard location check. Two listed
                    // channels open the poker leaderboard through AppDataContainer; others open a
                    // web page named after the screen.
                    if (executeLocationCheck("pokerLeaderBoard", hashMap, mContext, screen)) {
                        if (!(AppDataContainer.getInstance().getPlatformInfo().channel.equalsIgnoreCase("A23APS")
                                || (AppDataContainer.getInstance().getPlatformInfo().channel.equalsIgnoreCase("PAPS")))) {
                            Intent intent = new Intent(mContext, WebViewActivity.class);
                            if ("openLBAllWinnings".equalsIgnoreCase(screen)) {
                                AppDataContainer.getInstance().setScreenName("PklBAllWinnings");
                            } else {
                                AppDataContainer.getInstance().setScreenName("PokerLeaderBoard");
                            }
                            mContext.startActivity(intent);
                        } else {
                            HashMap<String, String> dat = new HashMap<>();
                            dat.put("Location", screen);
                            dat.put("Game", "Poker");
                            AppDataContainer.getInstance().openPokerLeaderboard();
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else if ("openApxorWebView".equalsIgnoreCase(screen)) {
                // Apxor and targeted web views receive the whole map as their deep-link extra and
                // are tracked through AppDataContainer.
                Intent intent = new Intent(mContext, WebViewActivity.class);
                intent.putExtra("apxorDeeplinkMap", hashMap);
                AppDataContainer.getInstance().setScreenName("apxorWebView");
                AppDataContainer.getInstance().trackApxorWebView("apxorWebView");
                mContext.startActivity(intent);
            } else if ("openTargetedWebView".equalsIgnoreCase(screen)) {
                Intent intent = new Intent(mContext, WebViewActivity.class);
                intent.putExtra("targetDeeplinkMap", hashMap);
                AppDataContainer.getInstance().setScreenName("targetedWebView");
                AppDataContainer.getInstance().trackTargetedWebView("targetedWebView");
                mContext.startActivity(intent);
            } else if (!"".equalsIgnoreCase(screen) && "openGsvVoucher".equalsIgnoreCase(screen)) {
                // GSV vouchers opened from loginGSV open as lobby, and only while the login GSV
                // dialog is showing. Otherwise they open as rewards when a rewards screen or the
                // lobby screen is registered, and nothing happens if neither is.
                try {
                    String openFrom = hashMap.get("openfrom");
                    String voucherSource;
                    if ("loginGSV".equalsIgnoreCase(openFrom)) {
                        voucherSource = "lobby";
                    } else {
                        voucherSource = "rewards";
                    }
                    if (!"".equalsIgnoreCase(openFrom) && "loginGSV".equalsIgnoreCase(openFrom)) {
                        if ((AppDataContainer.getInstance().getGsvDialog() != null)
                                && AppDataContainer.getInstance().getGsvDialog().isShowing()) {
                            AppHelper.getInstance().openGsvVoucher(mContext, AppDataContainer.getInstance().getPlatformInfo().channel, voucherSource);
                        }
                        return;
                    }
                    if (AppDataContainer.getInstance().getRewardsScreen() != null) {
                        AppHelper.getInstance().openGsvVoucher(mContext, AppDataContainer.getInstance().getPlatformInfo().channel, voucherSource);
                        return;
                    }
                    if (AppDataContainer.getInstance().getLobbyScreen() != null) {
                        AppHelper.getInstance().openGsvVoucher(mContext, AppDataContainer.getInstance().getPlatformInfo().channel, voucherSource);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else if ("openTransactionSummary".equalsIgnoreCase(screen)) {
                Intent intent = new Intent(mContext, WebViewActivity.class);
                intent.putExtra("clickLocation", clickLocation);
                intent.putExtra("referClickLocation", hashMap.get("referClickLocation"));
                intent.putExtra("platformDeeplinkDataMap", hashMap);
                AppDataContainer.getInstance().setScreenName("transactionsummary");
                mContext.startActivity(intent);
            } else if ("Redeem History Page".equalsIgnoreCase(screen)
                    || "Redeem_History_Page".equalsIgnoreCase(screen)) {
                // Both redeem-history names need the redeem location check; this one also sends
                // Redeem_History_Page as reactLocation.
                if (executeLocationCheck("redeem", hashMap, mContext, screen)) {
                    Intent intent = new Intent(mContext, WebViewActivity.class);
                    intent.putExtra("reactLocation", "Redeem_History_Page");
                    intent.putExtra("clickLocation", clickLocation);
                    AppDataContainer.getInstance().setScreenName("redeem");
                    mContext.startActivity(intent);
                }
            } else if ("openRedeemHistory".equalsIgnoreCase(screen)) {
                if (executeLocationCheck("redeem", hashMap, mContext, screen)) {
                    Intent intent = new Intent(mContext, WebViewActivity.class);
                    intent.putExtra("clickLocation", clickLocation);
                    AppDataContainer.getInstance().setScreenName("openRedeemHistory");
                    mContext.startActivity(intent);
                }
            } else if ("RedirectionOutsideApp".equalsIgnoreCase(screen)) {
                // Outside links are confirmed first through a RedirectConfirmDialog holding the
                // url entry.
                AppDataContainer.getInstance().showRedirectConfirmDialog(new RedirectConfirmDialog(mContext, hashMap.get("url")));
            } else if ("openFullScreenVideo".equalsIgnoreCase(screen)) {
                Intent intent = new Intent(mContext, WebViewActivity.class);
                intent.putExtra("weburl", hashMap.get("Url"));
                AppDataContainer.getInstance().setScreenName("openFullScreenVideo");
                mContext.startActivity(intent);
            } else if ("openContactUs".equalsIgnoreCase(screen)) {
                try {
                    if ((AppDataContainer.getInstance().getPlayAppConfig() != null) &&
                            (!AppDataContainer.getInstance().getPlayAppConfig().isContactUsEnabled())) {
                        String message = Constants.getFeatureUnavailableMessage();
                        AppDataContainer.getInstance().showDialog(new MessageDialog(mContext, mContext.getResources().getString(StringResources2.pf_access_restricted), message, mContext.getResources().getString(StringResources2.pf_pl_okay)));
                        return;
                    }
                    CleverTapEvents.getInstance().sendMenuClickEvent("PF_c_ContactUs_click", null, "");
                    Intent intent = new Intent(mContext, NewContactUsActivity.class);
                    intent.putExtra("newContactUsHashmapData", hashMap);
                    mContext.startActivity(intent);
                    if ((clickLocation != null) && (!"".equalsIgnoreCase(clickLocation))) {
                        if ((clickLocation.toLowerCase().contains("wrench")) || (clickLocation.toLowerCase().contains("sidemenu"))) {
                            CleverTapEvents.getInstance().sendSupportEvent("CS_ContactUs", VersionUpdateHelper.getInstance().getCurrentDateTime(), "");
                        }
                    }
                    PlotlineEventTracker.getInstance().trackUserEvent("PF_c_contactus_pageload");

                } catch (Exception e) {
                    AppHelper.getInstance().logException(mContext, e);
                }
            } else if ("checkForLocation".equalsIgnoreCase(screen))
            {
                // Web pages ask for a location check. src is set to react, so executeLocationCheck
                // starts a fetch only when no location data exists, and from names the feature.
                // The result is not used.
                hashMap.put("src", "react");
                executeLocationCheck(hashMap.get("from"), hashMap, mContext, screen);
            } else if ("MyReferrals".equalsIgnoreCase(screen) || "trackMyReferrals".equalsIgnoreCase(screen))
            {
                try {
                    // Referral pages check the refer-and-earn flag. MyReferrals adds a from extra,
                    // and trackMyReferrals opens without it.
                    if ((AppDataContainer.getInstance().getPlayAppConfig() != null) &&
                            (!AppDataContainer.getInstance().getPlayAppConfig().isReferAndEarnEnabled())) {
                        String message = Constants.getFeatureUnavailableMessage();
                        AppDataContainer.getInstance().showDialog(new MessageDialog(mContext, mContext.getResources().getString(StringResources2.pf_access_restricted), message, mContext.getResources().getString(StringResources2.pf_pl_okay)));
                        return;
                    }
                    // the screen shares the signed-in player's referral code: the profile's code that
                    // friends give as referBy when they sign up (the share message's <USERNAME>)
                    if (AppDataContainer.getInstance().getReferrerData() == null && AppDataContainer.getInstance().getUserModel() != null) {
                        ReferNEarnModelV2 referrerData = new ReferNEarnModelV2();
                        referrerData.setReferralCode(AppDataContainer.getInstance().getUserModel().code);
                        AppDataContainer.getInstance().setReferrerData(referrerData);
                    }
                    Intent intent = new Intent(mContext, A23ReferralActivity.class);
                    if ("MyReferrals".equalsIgnoreCase(screen)) {
                        intent.putExtra("from", "MyReferrals");
                    }
                    mContext.startActivity(intent);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else if ("whatsApp".equalsIgnoreCase(screen))
            {
                try {
                    // Shares the map's message to the app with the given package through
                    // AppHelper.shareToApp.
                    String message = hashMap.get("message");
                    AppHelper.getInstance().shareToApp(mContext, "com.whatsapp", "whatsapp", message);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else if ("shareVia".equalsIgnoreCase(screen))
            {
                try {
                    // The <USERNAME> placeholder takes the user id, or "" without a user model.
                    // The text is rebranded before it is shared with every app.
                    String userName = (AppDataContainer.getInstance().getUserModel() != null) ?
                            AppDataContainer.getInstance().getUserModel().getUserId() : "";
                    String message = hashMap.get("message");
                    String msg1 = AppHelper.getInstance().rebrandText("Exclusive gift from your friend <USERNAME> at Playfield Arena is here!");
                    msg1 = msg1.replace("<USERNAME>", userName);
                    AppHelper.getInstance().shareTextWithAllApps(mContext, message, msg1);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else if ("smartRedeemPolicy".equalsIgnoreCase(screen))
            {
                try {
                    // These help pages open with no checks; only the stored screen name differs.
                    Intent intent = new Intent(mContext, WebViewActivity.class);
                    AppDataContainer.getInstance().setScreenName("smartRedeemFAQS");
                    mContext.startActivity(intent);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else if ("openLBHowItWorks".equalsIgnoreCase(screen)) {
                try {
                    Intent intent = new Intent(mContext, WebViewActivity.class);
                    AppDataContainer.getInstance().setScreenName("leaderboadrHowItWorks");
                    mContext.startActivity(intent);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else if ("openChallengeHowItWorks".equalsIgnoreCase(screen)) {
                try {
                    Intent intent = new Intent(mContext, WebViewActivity.class);
                    AppDataContainer.getInstance().setScreenName("challengeHowItWorks");
                    mContext.startActivity(intent);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else if ("openWebviewWithUrl".equalsIgnoreCase(screen)) {
                try {
                    Intent intent = new Intent(mContext, WebViewActivity.class);
                    // The url entry becomes the weburl extra; openWebView and
                    // openWebViewWithParams arrive here.
                    intent.putExtra("weburl", hashMap.get("url"));
                    mContext.startActivity(intent);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else if ("TargetLBAPI".equalsIgnoreCase(screen)) {
                try {
                    // Hands the whole map to LoginPresenterImpl.trackEvent.
                    LoginPresenterImpl.getInstance().trackEvent(hashMap);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else if ("verifyKYC".equalsIgnoreCase(screen))
            {
                try {
                    // verifyKYC skips KYC inside executeLocationCheck; on success the KYC manager
                    // refreshes the status.
                    if ((executeLocationCheck("verifyKYC", hashMap, mContext, screen))) {
                        if (AppDataContainer.getInstance().getKycManager() != null) {
                            AppDataContainer.getInstance().getKycManager().refreshKycStatus();
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else if (StringConstants.SamplingPermissions.samplingPermissionAllow.equalsIgnoreCase(screen)) {
                try {
                    // Accepting the sampling permission saves preferences with NA placeholders, a
                    // null flag and apps consent true, using the stored token. The preferences
                    // manager then refreshes.
                    AppDataContainer.getInstance().trackSamplingEvent("UserSamplingAppsPermissionAllow");
                    UserPreferencesResponse preferencesModel = new UserPreferencesResponse();
                    preferencesModel.setPreferredLanguage("NA");
                    preferencesModel.setFromCSPreferredTime("NA");
                    preferencesModel.setToCSPreferredTime("NA");
                    preferencesModel.setWhatsappFlag(null);
                    preferencesModel.setUserConsentApps(Boolean.TRUE);
                    UserPreferencesPresenter.getInstance().updatePreferences(preferencesModel, PreferenceHelper.getInstance().getToken());

                    AppDataContainer.getInstance().getPreferencesManager().refreshUserPreferences(mContext);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else if ("showBlockedAlert".equalsIgnoreCase(screen)) {
                // Type "" gives the generic restricted-access message dialog.
                showRestrictionDialog(mContext, "", null);
            } else if ("KycVerificationpage".equalsIgnoreCase(screen)) {
                openKycFlow(mContext, "KycVerificationpage");
            } else if ("Uploaddoc".equalsIgnoreCase(screen)) {
                openKycFlow(mContext, "Uploaddoc");
            } else if ("openPokerRules".equalsIgnoreCase(screen)) {
                // Poker static pages open with no checks; only the stored screen name and, for
                // some, a title extra differ.
                Intent intent = new Intent(mContext, WebViewActivity.class);
                intent.putExtra("title", "Rules");
                AppDataContainer.getInstance().setScreenName("PokerRules");
                mContext.startActivity(intent);
            } else if ("openPokerFAQs".equalsIgnoreCase(screen)) {
                AppHelper.getInstance().logDebug("Open PokerFAQs1:::", screen);
                Intent intent = new Intent(mContext, WebViewActivity.class);
                intent.putExtra("title", "Poker FAQ's");
                AppDataContainer.getInstance().setScreenName("PokerFaq");
                mContext.startActivity(intent);
            } else if ("openPokerLegality".equalsIgnoreCase(screen) || "PokerLegality".equalsIgnoreCase(screen)) {
                Intent intent = new Intent(mContext, WebViewActivity.class);
                AppDataContainer.getInstance().setScreenName("PokerLegality");
                mContext.startActivity(intent);
            } else if ("openPokerSecurity".equalsIgnoreCase(screen) || "PokerSecurity".equalsIgnoreCase(screen)) {
                Intent intent = new Intent(mContext, WebViewActivity.class);
                intent.putExtra("title", "Security");
                AppDataContainer.getInstance().setScreenName("PokerSecurity");
                mContext.startActivity(intent);
            } else if ("openPokerT&C".equalsIgnoreCase(screen) || "PokerTermsConditions".equalsIgnoreCase(screen)) {
                Intent intent = new Intent(mContext, WebViewActivity.class);
                AppDataContainer.getInstance().setScreenName("TermsandConditions");
                mContext.startActivity(intent);
            } else if ("openPokerTDS".equalsIgnoreCase(screen) || "PokerTDS".equalsIgnoreCase(screen)) {
                Intent intent = new Intent(mContext, WebViewActivity.class);
                AppDataContainer.getInstance().setScreenName("PokerTDS");
                mContext.startActivity(intent);
            } else if ("openPokerTDSAndDualWallet".equalsIgnoreCase(screen)) {
                Intent intent = new Intent(mContext, WebViewActivity.class);
                AppDataContainer.getInstance().setScreenName("DualWallet");
                mContext.startActivity(intent);
            } else if ("openPokerRake".equalsIgnoreCase(screen)) {
                Intent intent = new Intent(mContext, WebViewActivity.class);
                AppDataContainer.getInstance().setScreenName("PokerRake");
                mContext.startActivity(intent);
            } else if ("openPokerActiveOffers".equalsIgnoreCase(screen))
            {
                // Poker active offers must pass the ActiveOffers location check before opening.
                if ((executeLocationCheck("ActiveOffers", hashMap, mContext, screen))) {
                    Intent intent = new Intent(mContext, WebViewActivity.class);
                    AppDataContainer.getInstance().setScreenName("PokerOffers");
                    mContext.startActivity(intent);
                }
            } else if ("openActiveOffers".equalsIgnoreCase(screen)
                    || "ActiveOffers".equalsIgnoreCase(screen)) {
                try {

                    // The analytics screen tag depends on the platform family. Quick and wrench
                    // clicks are reported, and other click locations still send the offers click
                    // with an empty type. The active-offers flag and the ActiveOffers location
                    // check follow, and IPAPS opens the poker offers page.
                    if (AppHelper.getInstance().isApsFamily()) {
                        AppDataContainer.getInstance().getAnalyticsTracker().setScreenTag("R_ActiveOffers");
                    } else if (AppHelper.getInstance().isFantasyPlatform() || AppHelper.getInstance().isPokerPlatform()) {
                        AppDataContainer.getInstance().getAnalyticsTracker().setScreenTag("FS_P_ActiveOffers");
                    } else {
                        AppDataContainer.getInstance().getAnalyticsTracker().setScreenTag("P_ActiveOffers");
                    }
                    if ((clickLocation != null) && (!"".equalsIgnoreCase(clickLocation))) {
                        String type = "";
                        if (clickLocation.toLowerCase().contains("quick")) {
                            type = "Quick menu";
                            CleverTapEvents.getInstance().sendActiveOffersEvent("Quick menu");
                            ApxorEventTracker.getInstance().trackActiveOffersClicked("Quick menu");
                        } else if (clickLocation.toLowerCase().contains("wrench")) {
                            type = "Wrench menu";
                            CleverTapEvents.getInstance().sendActiveOffersEvent("Wrench menu");
                            ApxorEventTracker.getInstance().trackActiveOffersClicked("Wrench menu");
                        }
                        CleverTapEvents.getInstance().sendMenuClickEvent("PF_c_Offers_click", type, "A23Bonus");
                    }
                    if ((AppDataContainer.getInstance().getPlayAppConfig() != null) &&
                            (!AppDataContainer.getInstance().getPlayAppConfig().isActiveOffers())) {
                        String message = Constants.getFeatureUnavailableMessage();
                        AppDataContainer.getInstance().showDialog(new MessageDialog(mContext, mContext.getResources().getString(StringResources2.pf_access_restricted), message, mContext.getResources().getString(StringResources2.pf_pl_okay)));
                        return;
                    }
                    boolean locationAllowed = executeLocationCheck("ActiveOffers", hashMap, mContext, screen);
                    AppHelper.getInstance().logDebug("ActiveOffers case1>>>", "" + locationAllowed);
                    if (locationAllowed) {
                        if ("IPAPS".equalsIgnoreCase(AppDataContainer.getInstance().getPlatformInfo().channel)) {
                            Intent intent = new Intent(mContext, WebViewActivity.class);
                            AppDataContainer.getInstance().setScreenName("PokerOffers");
                            mContext.startActivity(intent);
                        } else {
                            Intent intent = new Intent(mContext, WebViewActivity.class);
                            intent.putExtra("clickLocation", clickLocation);
                            AppDataContainer.getInstance().setScreenName("Active Offers");
                            mContext.startActivity(intent);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else if ("pllobbyfooter".equalsIgnoreCase(fromScreen) && !"openHome".equalsIgnoreCase(screen)) {
                // Any other screen from the lobby footer gets the feature-unavailable message.
                // openHome is excluded, and unknown screens from other sources do nothing.
                String message = Constants.getFeatureUnavailableMessage();
                AppDataContainer.getInstance().showDialog(new MessageDialog(mContext, mContext.getResources().getString(StringResources2.pf_access_restricted), message, mContext.getResources().getString(StringResources2.pf_pl_okay)));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // Entry points that the game side and the platform screens call.

    public boolean subscriptionStatus;
    public boolean shouldProceedWithPendingAction;
    public String gameMode;
    public String currentScreen;
    public JSONObject adsParams;
    public CommunicationListener listener;
    public boolean nativeScreenReady = true;

    private void route(Context context, String location, String from) {
        // Wraps a single Location entry into a map for openSelectedScreenOnAction.
        HashMap<String, String> data = new HashMap<>();
        data.put("Location", location);
        openSelectedScreenOnAction(context, data, from);
    }

    /** False on a restricted platform; handleBlockedAction then shows the restricted-access message. */
    public boolean isActionAllowed() {
        return !AppHelper.getInstance().isRestrictedPlatform();
    }

    public void handleBlockedAction(Context context, String screen) {
        // A null screen becomes "". The screen names the dispatcher passes are never game or
        // tourney, so the message-dialog branch is taken.
        showRestrictionDialog(context, screen == null ? "" : screen, null);
    }

    public void showKycStatus(Context context, String kycType, String from) {
        // Only forwards to openHyperKYCActivity, so from becomes the fromAction extra.
        openHyperKYCActivity(context, kycType, from);
    }

    public void openLobby(Context context) {
        route(context, "openHome", "lobby");
    }

    public void openLobby(HashMap<String, String> data) {
        // Uses the current activity rather than a caller's context.
        openSelectedScreenOnAction(AppDataContainer.getInstance().getCurrentActivity(), data, "lobby");
    }

    public void openTournamentLobby(FragmentActivity activity, String from) {
        route(activity, "openHome", from);
    }

    public void openWithCode(Context context, String code) {
        // The code travels in the map next to Location openHome.
        HashMap<String, String> data = new HashMap<>();
        data.put("Location", "openHome");
        data.put("code", code);
        openSelectedScreenOnAction(context, data, "code");
    }

    public void openSdkScreen(Context context, HashMap<String, String> data, String from) {
        openSelectedScreenOnAction(context, data, from);
    }

    public void openPayment(Context context) {
        // openAddCash with "" only stores the empty config, because empty data stops that flow.
        openAddCash(context, "");
    }

    public void initAndOpen(Context context, String from) {
        // Only a FragmentActivity can start the payment SDK; other contexts are ignored.
        if (context instanceof FragmentActivity) {
            initDortarix2((FragmentActivity) context, from);
        }
    }

    public void openForResult(Activity activity, int requestCode) {
        // Starts KycActivity for a result with the caller's request code.
        Intent intent = new Intent(activity, KycActivity.class);
        activity.startActivityForResult(intent, requestCode);
    }

    public void openWebView(String url, Context context) {
        HashMap<String, String> data = new HashMap<>();
        data.put("Location", "openWebviewWithUrl");
        data.put("url", url);
        openSelectedScreenOnAction(context, data, "webView");
    }

    public void openWebViewWithParams(Context context, String url, HashMap<String, String> params, String header) {
        // params is copied, so the caller's map stays unchanged. Location, url and header
        // overwrite any entries with the same keys.
        HashMap<String, String> data = params == null ? new HashMap<>() : new HashMap<>(params);
        data.put("Location", "openWebviewWithUrl");
        data.put("url", url);
        data.put("header", header);
        openSelectedScreenOnAction(context, data, "webView");
    }

    public void openExternalUrl(Context context, String url) {
        // A null context or empty url is ignored. NEW_TASK lets a non-activity context start the
        // viewer, and a device with no handler for the link only logs the failure.
        if (context == null || TextUtils.isEmpty(url)) {
            return;
        }
        Intent intent = new Intent(Intent.ACTION_VIEW, android.net.Uri.parse(url));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            context.startActivity(intent);
        } catch (android.content.ActivityNotFoundException e) {
            AppHelper.getInstance().logException(context, e);
        }
    }

    public void openStoreLink(Context context, String url) {
        openExternalUrl(context, url);
    }

    public void downloadUpdate(String url, String type) {
        // Uses the current activity to open url; type is not consulted.
        openExternalUrl(AppDataContainer.getInstance().getCurrentActivity(), url);
    }

    public void reconnect(FragmentActivity activity, String from) {
        // Only validates the token, with from as the log tag.
        validateToken(from);
    }

    public void closeConnection(String reason) {
        // Stops the session manager's login timer.
        stopSession();
    }

    public void clearScreen(String screen) {
        // Clears the recorded screen only on an exact, case-sensitive match, while isLaunchedFrom
        // compares ignoring case.
        if (screen != null && screen.equals(currentScreen)) {
            currentScreen = null;
        }
    }

    public void onLobbyExit(Context context) {
        // Clears currentScreen only when it is exactly rummy_lobby.
        clearScreen("rummy_lobby");
    }

    public void hideLoader() {
        AppHelper.getInstance().hideLoader();
    }

    public void init() {
        // Passes the lobby context field to the host callback, so it is null before setupLobby.
        getInstance().notifyContext(context);
    }

    public void setGameMode(String mode) {
        gameMode = mode;
    }

    public void setListener(CommunicationListener listener) {
        this.listener = listener;
    }

    public void setAdsParams(JSONObject adsParams) {
        this.adsParams = adsParams;
    }

    public void setAccessibilityTag(String tag) {
        AppHelper.getInstance().logDebug(logTag, "accessibility: " + tag);
    }

    public void setStringAttribute(String key, String value) {
        // Pushes a one-entry profile update through CTUtil; setIntAttribute does the same with an
        // int value.
        HashMap<String, Object> profile = new HashMap<>();
        profile.put(key, value);
        CTUtil.INSTANCE.pushProfile(profile);
    }

    public void setIntAttribute(String key, int value) {
        HashMap<String, Object> profile = new HashMap<>();
        profile.put(key, value);
        CTUtil.INSTANCE.pushProfile(profile);
    }

    public void updateAceLevel(String aceLevel) {
        // Stores the level as the AceLevel profile attribute, then reloads the menu config.
        setStringAttribute("AceLevel", aceLevel);
        refreshHamburgerMenu();
    }

    public void trackScreenView(String screen) {
        // Records the screen for isLaunchedFrom and clearScreen and reports it to the host
        // callback. The overload with data logs it through logEvent instead, whose values must be
        // strings.
        currentScreen = screen;
        reportScreenEvent(screen);
    }

    public void trackScreenView(String screen, HashMap<String, Object> data) {
        currentScreen = screen;
        logEvent(screen, data);
    }

    public boolean isLaunchedFrom(String screen) {
        // Compares ignoring case; null never matches.
        return screen != null && screen.equalsIgnoreCase(currentScreen);
    }

    public boolean isNativeScreenReady() {
        return nativeScreenReady;
    }

    public boolean isPaymentSdkReady() {
        return checkoutReady;
    }

    public boolean isFeatureEnabled(String key) {
        // True when a PlayAppConfig is loaded and the platform is not restricted.
        return AppDataContainer.getInstance().getPlayAppConfig() != null && !AppHelper.getInstance().isRestrictedPlatform();
    }

    public void onCleverTapInitialized() {
        CTUtil.INSTANCE.initializeInbox();
    }

    public void onPanCancelled() {
        // Cancelling PAN clears the stored KYC redirect.
        AppDataContainer.getInstance().clearKycRedirect();
    }

    public void onAddCashSuccess(String userId, String source) {
        HashMap<String, Object> data = new HashMap<>();
        // Both values are strings, so logEvent's String cast keeps them.
        data.put("userId", userId);
        data.put("source", source);
        logEvent("add_cash_success", data);
    }

    public void sendSuccessEvent(String playerId, String source) {
        HashMap<String, Object> data = new HashMap<>();
        data.put("playerId", playerId);
        data.put("source", source);
        logEvent("success", data);
    }

    public void requestNotificationPermission(Context context, String url, ResultCallback callback, String agentCode) {
        // Below API 33 notifications need no runtime permission, so the callback succeeds at once.
        boolean granted = android.os.Build.VERSION.SDK_INT < 33 || context.checkSelfPermission(android.Manifest.permission.POST_NOTIFICATIONS) == android.content.pm.PackageManager.PERMISSION_GRANTED;
        if (granted) {
            callback.onSuccess("true");
        } else if (context instanceof ComponentActivity) {
            // Asked through the screen's result registry, so the player's answer is what is reported.
            ActivityResultLauncher<String>[] ask = new ActivityResultLauncher[1];
            // Registers a one-shot launcher on the activity's result registry under a fixed key
            // and unregisters it inside its own callback. The next request can then register the
            // same key again.
            ask[0] = ((ComponentActivity) context).getActivityResultRegistry().register("notificationPermission",
                    new ActivityResultContracts.RequestPermission(), allowed -> {
                        ask[0].unregister();
                        if (allowed) callback.onSuccess("true"); else callback.onFailure("false");
                    });
            ask[0].launch(android.Manifest.permission.POST_NOTIFICATIONS);
        } else {
            // Any other context reports failure at once. A plain Activity still shows the system
            // request with code 1001, but its answer is not passed back here.
            if (context instanceof Activity) {
                ((Activity) context).requestPermissions(new String[]{android.Manifest.permission.POST_NOTIFICATIONS}, 1001);
            }
            callback.onFailure("false");
        }
    }

    /** Fetches the player's leaderboard; the listener gets the raw answer. */
    /** Opts the player into one leaderboard; the listener gets the server's answer. */
    public void fetchLeaderboard(LeaderboardListener leaderboardListener, String lbId, String game, String channel,
                                 boolean autoOpt, String screenName, String enrollSource) {
        try {
            // Builds the opt-in request from the user's document id and the arguments. It posts
            // the request to the leaderboard base URL plus "leaderboard/" with the getA23Token
            // value, and the listener receives the service's answer. A missing user model is
            // logged, and nothing is sent.
            com.a23.games.login.model.LBRequestModel lbRequestModel = new com.a23.games.login.model.LBRequestModel();
            lbRequestModel.setUserId(AppDataContainer.getInstance().getUserModel().getDocumentId());
            lbRequestModel.setLbId(lbId);
            lbRequestModel.setGame(game);
            lbRequestModel.setChannel(channel);
            lbRequestModel.setAutoOpt(autoOpt);
            lbRequestModel.setScreenName(screenName);
            lbRequestModel.setEnrollSource(enrollSource);
            String url = AppDataContainer.getInstance().getAppConfig().leaderboardBaseUrl + "leaderboard/";
            new com.a23.games.io.loginio.LoginService().fetchLoadBalancer(leaderboardListener, lbRequestModel, url, PreferenceHelper.getInstance().getA23Token());
        } catch (Exception e) {
            AppHelper.getInstance().logException(null, e);
        }
    }

    /**
     * Sends the same request with only the user id set.
     */
    public void fetchLeaderboard(LeaderboardListener leaderboardListener) {
        try {
            com.a23.games.login.model.LBRequestModel lbRequestModel = new com.a23.games.login.model.LBRequestModel();
            lbRequestModel.setUserId(AppDataContainer.getInstance().getUserModel().getDocumentId());
            String url = AppDataContainer.getInstance().getAppConfig().leaderboardBaseUrl + "leaderboard/";
            new com.a23.games.io.loginio.LoginService().fetchLoadBalancer(leaderboardListener, lbRequestModel, url, PreferenceHelper.getInstance().getA23Token());
        } catch (Exception e) {
            AppHelper.getInstance().logException(null, e);
        }
    }

    public void styleBanner(Context context, View banner, TextView closeButton, RelativeLayout content) {
        // Only wires the close button to hide content; with a null content the tap does nothing.
        if (closeButton != null) {
            closeButton.setOnClickListener(v -> {
                if (content != null) {
                    content.setVisibility(View.GONE);
                }
            });
        }
    }

    public void setupInputLayout(View inputLayout) {
        // Marks the layout important for autofill; registerInputLayout makes the same call, and
        // setupInputField does the opposite for a single field.
        if (inputLayout != null) {
            inputLayout.setImportantForAutofill(View.IMPORTANT_FOR_AUTOFILL_YES);
        }
    }

    public void registerInputLayout(View inputLayout) {
        setupInputLayout(inputLayout);
    }

    public void setupInputField(android.widget.EditText field) {
        if (field != null) {
            field.setImportantForAutofill(View.IMPORTANT_FOR_AUTOFILL_NO);
        }
    }
}
