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
import com.example.games.Utils.DortarixInitUtil;
import com.example.games.Utils.VersionUpdateHelper;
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

public class CommunicationHandler {
    public String logTag = getClass().getSimpleName();

    public static CommunicationHandler instance;

    /**
     * Uses double-checked locking. Because the field is public and not volatile, it can also be
     * replaced from outside.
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

    public Context context;
    public int screenWidth;
    public int screenHeight;

    public int errorCode = -1;

    public TextView messageView;
    public RelativeLayout badgeLayout;

    public boolean isShowing;

    public Handler handler;
    public Runnable hideRunnable;
    public List<NotificationDataModal> notificationCache = new ArrayList<>();

    public int retryCount = 2;
    public int delayMillis = 5000;
    public boolean actionInProgress = false;
    public int counter = 0;

    public boolean isDnsEnabled = false;
    public boolean isConsentSkipped = false;
    public boolean isCheckoutReady = false;
    public Activity activity;

    /**
     * Delegates to the given handler, not the singleton.
     */
    public static void refreshState(CommunicationHandler handler) {
        handler.sendReleaseKey();
    }

    /**
     * Empty tokens are ignored. The token is cached before the socket push, so the push protocol
     * can include it.
     */
    public static void onFirebaseTokenReceived(String firebaseToken) {
        if (!TextUtils.isEmpty(firebaseToken)) {
            CTUtil.INSTANCE.pushFcmRegistrationId(firebaseToken);
            AppHelper.getInstance().logDebug("getFirebaseToken:", firebaseToken);
            AppDataContainer.getInstance().setFirebaseToken(firebaseToken);
            if (AppDataContainer.getInstance() != null && AppDataContainer.getInstance().getSocketClient() != null) {
                AppDataContainer.getInstance().getSocketClient().sendMessage(SocketApiEncoder.getInstance().getPushTokenProtocol());
            }
        }
    }

    public String gamePassFlag = "N";

    /**
     * Returns true only when the feature is enabled for the user's location, a location is known
     * and no KYC banner had to be shown. An unknown "from" value leaves the feature unavailable,
     * which ends in the restriction dialog when location data is "true".
     */
    public boolean executeLocationCheck(String from, HashMap<String, String> params, Context context, String pendingAction) {
        try {
            PlayAppConfig playAppConfig = AppDataContainer.getInstance().getPlayAppConfig();
            LocationUpdatedConfigs locationUpdatedConfigs = AppDataContainer.getInstance().getLocationUpdatedConfigs();
            String locationDataForCommonFeatures = AppDataContainer.getInstance().getLocationDataForCommonFeatures();
            boolean isFeatureAvailable = false;
            String bannerType = "";
            // Several sources share one config flag: redeem, MyWallet and RedeemOptions use the
            // redeem flag; RakeBack and pokerLeaderBoard use the add-cash-limits flag;
            // Achievements and Missions share one, as do GiftVouchers and A23Vochers.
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
            // An empty location-data string skips the per-feature check and hands off to the
            // add-cash location flow instead; any other value that is not "true" falls to the
            // restriction dialog unless the call came from react.
            if ("".equalsIgnoreCase(locationDataForCommonFeatures)) {
                getInstance().locationCheckForAddCash(context, params, "");
            } else if (!"react".equalsIgnoreCase(params.get("src"))) {
                if ("true".equalsIgnoreCase(locationDataForCommonFeatures) && locationUpdatedConfigs != null && isFeatureAvailable) {
                    boolean isBlockedState = CommonMethods.isLocationBlocked(context);
                    // With no known user location the GPS dialog is shown at most once and never
                    // for a blocked state, and the method returns false either way.
                    if (AppDataContainer.getInstance().getUserLocation() == null) {
                        if (!AppDataContainer.getInstance().isLocationDialogShown && !isBlockedState) {
                            AppDataContainer.getInstance().setLocationGpsDialog(new LocationGpsDialog(context, 1, params));
                        }
                    } else {
                        // Loyalty, AddCash_Redeem and verifyKYC never show the KYC banner and pass
                        // straight through; every other source passes only when displayKYCBanner
                        // returns false.
                        if (("Loyalty".equalsIgnoreCase(from) || "AddCash_Redeem".equalsIgnoreCase(from)) || "verifyKYC".equalsIgnoreCase(from) || !displayKYCBanner(context, "pushTOKYC", bannerType, from)) {
                            return true;
                        } else {
                            // The action is parked so it can be resumed once the KYC banner flow
                            // completes; the method still returns false here.
                            AppDataContainer.getInstance().setPendingAction(pendingAction);
                        }
                    }
                } else {
                    if ("AddCash_Redeem".equalsIgnoreCase(from)) {
                        AppDataContainer.getInstance().setAddCashRedeemFlag("false");
                    }
                    showGameRestriction(context, "");
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Reached on every path other than the explicit pass above, including any exception, so
        // false means "do not proceed now", not "feature unavailable".
        return false;
    }

    /**
     * Does nothing when the layout or text view is missing. The animation view is added to the
     * layout before its params are read, because only then does it have RelativeLayout params to
     * cast.
     */
    public void showLottieAnimation(String tempData, String string, TextView customTextview, RelativeLayout rL) {
        try {

            if (rL == null || customTextview == null) {
                return;
            }
            LottieAnimationView animationView = new LottieAnimationView(context);
            rL.addView(animationView);
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) animationView.getLayoutParams();
            params.width = ViewGroup.LayoutParams.WRAP_CONTENT;
            params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            if (AppHelper.getInstance().isApsFamily()) {
                params.topMargin = context.getResources().getDimensionPixelOffset(R.dimen._10sdp);
                params.rightMargin = context.getResources().getDimensionPixelOffset(R.dimen._1sdp);
            } else if (AppHelper.getInstance().isFantasyPlatform()) {
                params.topMargin = context.getResources().getDimensionPixelOffset(R.dimen._10sdp);
                params.rightMargin = context.getResources().getDimensionPixelOffset(R.dimen._20sdp);
            } else {
                params.topMargin = context.getResources().getDimensionPixelOffset(R.dimen._10sdp);
            }
            // Pins the animation to the top-right corner of the layout; only the margins vary by
            // platform.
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
     * The logout is started first. For Self Exclusion and Time Out, the first exclusion entry is
     * then stored so a later screen can show it.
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
     * Null or empty add-cash data does nothing. Restricted users or a restricted add-cash feature
     * only record an "Other" platform event.
     */
    public void openAddCash(Context context, String addCashData) {
        try {

            if (context != null && addCashData != null && !"".equalsIgnoreCase(addCashData)) {
                if (!getInstance().isUserRestricted(context) && !getInstance().isFeatureRestricted(context, "addcash")) {

                    if (AppDataContainer.getInstance().getLocationResponse() != null) {
                        if (AppDataContainer.getInstance().getPlatformListener().isLocationCheckRequired(LocationFeature.ADD_CASH)) {
                            if (context instanceof DeepLinkNavigator) {
                                final String data = addCashData;
                                new Handler(Looper.getMainLooper()).post(new Runnable() {
                                    @Override
                                    public void run() {
                                        ((DeepLinkNavigator) context).onDeepLinkOpened(DeepLinkManager.Companion.getEntryPointSource(data), "addcashclick");
                                    }
                                });
                                // The deep link is posted to the main thread, so it runs after
                                // this check; while a location check is still pending, add cash
                                // stops here and resumes from that flow.
                                if (AppDataContainer.getInstance().getPlatformListener().isLocationCheckPending()) {
                                    AppDataContainer.getInstance().getPlatformListener().hideLoader();
                                    return;
                                }
                            }

                        }
                        LocationUpdatedConfigs locationUpdatedConfigs = AppDataContainer.getInstance().getLocationUpdatedConfigs();
                        // A null config is treated as allowed; only an explicit false blocks add
                        // cash.
                        if (locationUpdatedConfigs != null && !locationUpdatedConfigs.getLocationAddcash()) {
                            if (AppDataContainer.getInstance().getPlatformListener() != null) {
                                AppDataContainer.getInstance().getPlatformListener().hideLoader();
                            }
                            showGameRestriction(context, "");
                            return;
                        }
                    }

                    // Stored before the KYC check so the request is still available if the KYC
                    // banner interrupts this flow.
                    AppDataContainer.getInstance().setAddCashData(addCashData);
                    String bannerType = "";
                    PlayAppConfig playAppConfig = AppDataContainer.getInstance().getPlayAppConfig();
                    if (playAppConfig != null && playAppConfig.isAddCashBanner())
                        bannerType = "eventsClick";
                    if (getInstance().displayKYCBanner(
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
                    // Clears any earlier welcome request so a failed parse below cannot leave a
                    // stale one in place.
                    if (AppDataContainer.getInstance().getWelcomeAddcashRequest() != null)
                        AppDataContainer.getInstance().setWelcomeAddcashRequest(null);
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
                                initDortarix((FragmentActivity) context, "");
                                WalletPresenterImpl.getInstance().requestWelcomePagePayload(context, welcomeAddcashRequestModel);
                            } else {
                                initDortarix((FragmentActivity) context, "welcomeScreen");
                            }
                        } else {
                            WalletPresenterImpl.getInstance().requestWelcomePagePayload(context, welcomeAddcashRequestModel);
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

    public void handleLoginResult(String param, String from) {
        try {
            // A non-null param only triggers saving the current auth token; its value is never
            // read. On null, the listener gets "fail" with the total balance.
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



    public HashMap<String, String> getTermsAndConditionsParams() {
        HashMap<String, String> params = new HashMap<>();

        params.put("Location", "openT&C");
        return params;
    }


    public void processLogout(Context context, String type) {
        try {
            AppHelper.getInstance().logDebug(logTag, "processLogout().type:" + type);
            AppHelper.getInstance().performLogout(context, type);
            // Delayed by one second after performLogout, so the login activity can be read as the
            // top activity before the follow-up dialog is shown. Uses the calling thread's looper.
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
                            // Throws inside the try if the stored version details are missing, so
                            // no maintenance dialog is shown in that case.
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
     * Play chips are reloaded only below the resource threshold; at or above it the user sees a
     * request-failed message. A non-numeric balance throws, and nothing is shown.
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
     * Only the three known event names update stored flags, as "y" or "n"; the user profile is
     * tracked for any name.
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

            // One model is reused: each send uses the same properties with only the name changed,
            // so the three slot events carry identical data.
            eventModel.setProperties(map);
            eventModel.setEventName("PF_Client_Activeoffers_Slot1");
            CleverTapEvents.getInstance().sendModelEvent(eventModel);
            eventModel.setEventName("PF_Client_Activeoffers_Slot2");
            CleverTapEvents.getInstance().sendModelEvent(eventModel);
            eventModel.setEventName("PF_Client_Activeoffers_Slot3");
            CleverTapEvents.getInstance().sendModelEvent(eventModel);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

   
    /**
     * The JSON is parsed outside the try, so malformed input throws to the caller. Every property
     * value is stored as a string, so a null becomes "null".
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
                        // Only PlayNowType "GamePass", in any case, opens the game pass;
                        // everything else, including a missing type, opens rummy.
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
                // Reported only once a location response exists. A missing config counts as
                // blocked, "Yes".
                properties.put("blocked_state", "true".equalsIgnoreCase(addCashAvailability) ? "No" : "Yes");
            }

            HashMap<String, Object> valueMap = new HashMap<String, Object>();
            valueMap.put("eventData", properties);
            // Marks the payload as an analytics event for the add_cash_click table instead of a
            // regular socket message.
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
            // Tablets keep the previously cached size, which stays 0 if it was never set.
            if (!AppHelper.getInstance().isTabletDevice()) {
                Point size = AppHelper.getInstance().getOrientedScreenSize(context, false);
                screenWidth = size.x;
                screenHeight = size.y;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The org.json object is re-parsed into Gson form before encoding; a null object sends
     * nothing.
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
     * Returns the days of the first self-exclusion entry or the expiry of the first time-out
     * entry, and null for any other screen or an empty list.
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
            CleverTapEvents.getInstance().sendModelEvent(eventModel);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
