package com.app.games.communication;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;

import com.example.games.AnimationResources;
import com.a23.games.Constants.Constants;
import com.a23.games.Constants.StringConstants;
import com.example.games.StringResources2;
import com.example.games.Utils.VersionUpdateHelper;
import com.a23.games.activity.A23OffersActivity;
import com.a23.games.activity.GiftVouchersActivity;
import com.a23.games.activity.KycActivity;
import com.a23.games.activity.KycVerificationActivity;
import com.a23.games.activity.MissionsActivity;
import com.a23.games.activity.PlatformAddcashlimitV2;
import com.a23.games.activity.PreferencesActivity;
import com.a23.games.activity.WebViewActivity;
import com.a23.games.analytics.apxor.ApxorEventTracker;
import com.a23.games.analytics.clevertap.CleverTapEvents;
import com.a23.games.analytics.clevertap.EventModel;
import com.a23.games.analytics.plotline.PlotlineEventTracker;
import com.a23.games.common.AppDataContainer;
import com.a23.games.common.AppHelper;
import com.a23.games.common.CommonMethods;
import com.a23.games.common.PlayAppConfig;
import com.games.dialogs.ChangePasswordDialog;
import com.games.dialogs.MessageDialog;
import com.games.dialogs.RedirectConfirmDialog;
import com.games.dialogs.TwoButtonDialog;
import com.a23.games.gstWallet.GSTWalletActivity;
import com.a23.games.hambergermenu.NewContactUsActivity;
import com.a23.games.login.loginpresenters.LoginPresenterImpl;
import com.a23.games.permissions.NotificationUtils;
import com.a23.games.preferences.PreferenceHelper;
import com.a23.games.refernearn.A23ReferralActivity;
import com.a23.games.socket.SocketApiEncoder;
import com.a23.games.upgrade.PlatformVersionDetailsModel;
import com.a23.games.userpreferences.models.UserPreferencesResponse;
import com.a23.games.userpreferences.presenters.UserPreferencesPresenter;
import com.google.gson.Gson;
import java.util.HashMap;

public class CommunicationHandler {

    public String logTag = getClass().getSimpleName();
    public int pendingAction;
    public String gamePassFlag = "N";
    public boolean actionInProgress = false, checkoutReady = false;

    // Opens the screen named by the "Location" entry of the given map.
    public void openSelectedScreenOnAction(final Context context, HashMap<String, String> hashMapData,
                                           String fromScreen) {
        final HashMap<String, String> hashMap = new HashMap<>();
        hashMap.putAll(hashMapData);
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
            VersionUpdateHelper.getInstance().stopProgressDialog2();
            Context mContext = context;
            if (mContext instanceof Application) {
                mContext = AppDataContainer.getInstance().getCurrentActivity();
            }
            gamePassFlag = "N";
            if ("openMyAccount".equalsIgnoreCase(screen) || "Myaccount".equalsIgnoreCase(screen) ||
                    "Profile".equalsIgnoreCase(screen) || "KYC".equalsIgnoreCase(screen)) {
                try {
                    if ((mContext != null) && (AppDataContainer.getInstance().getUserModel() != null) &&
                            (("deleted".equalsIgnoreCase(AppDataContainer.getInstance().getUserModel().getAccountStatus())) ||
                                    ("toBeDeleted".equalsIgnoreCase(AppDataContainer.getInstance().getUserModel().getAccountStatus())))) {
                        AppDataContainer.getInstance().showDialog(new MessageDialog(mContext, mContext.getResources().getString(StringResources2.pf_fb_restrict), Constants.getAccountDeletedMessage(), mContext.getResources().getString(StringResources2.ok_txt)));
                        return;
                    }
                    if (!isAccountRestricted(mContext) && !checkTimeOutRestriction(mContext, "myaccount")) {
                        if ((clickLocation != null) && (!"".equalsIgnoreCase(clickLocation))) {
                            if (clickLocation.toLowerCase().contains("quick")) {
                                CleverTapEvents.getInstance().sendEditNameEvent("menu", "quick menu");
                            } else if (clickLocation.toLowerCase().contains("wrench")) {
                                CleverTapEvents.getInstance().sendEditNameEvent("menu", "hamburger menu");
                            } else if (clickLocation.toLowerCase().contains("fromplbranchutils")) {
                                CleverTapEvents.getInstance().sendEditNameEvent("menu", "deepLink");
                            }
                        } else {
                            if (fromScreen.toLowerCase().contains("pllobbyfooter")) {
                                CleverTapEvents.getInstance().sendEditNameEvent("menu", "footer");
                            } else {
                                CleverTapEvents.getInstance().sendEditNameEvent("menu", fromScreen);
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
                            (("deleted".equalsIgnoreCase(AppDataContainer.getInstance().getUserModel().getAccountStatus())) ||
                            ("toBeDeleted".equalsIgnoreCase(AppDataContainer.getInstance().getUserModel().getAccountStatus())))) {
                            AppDataContainer.getInstance().showDialog(new MessageDialog(mContext, mContext.getResources().getString(StringResources2.pf_fb_restrict), Constants.getAccountDeletedMessage(), mContext.getResources().getString(StringResources2.ok_txt)));
                            return;
                        }
                    if (!isAccountRestricted(mContext) && !checkTimeOutRestriction(mContext, "myaccount")) {
                        if ((clickLocation != null) && (!"".equalsIgnoreCase(clickLocation))) {
                            if (clickLocation.toLowerCase().contains("quick")) {
                                CleverTapEvents.getInstance().sendEditNameEvent("menu", "quick menu");
                            } else if (clickLocation.toLowerCase().contains("wrench")) {
                                CleverTapEvents.getInstance().sendEditNameEvent("menu", "hamburger menu");
                            } else if (clickLocation.toLowerCase().contains("fromplbranchutils")) {
                                CleverTapEvents.getInstance().sendEditNameEvent("menu", "deepLink");
                            }
                        } else {
                            if (fromScreen.toLowerCase().contains("pllobbyfooter")) {
                                CleverTapEvents.getInstance().sendEditNameEvent("menu", "footer");
                            } else {
                                CleverTapEvents.getInstance().sendEditNameEvent("menu", fromScreen);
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
                    CleverTapEvents.getInstance().sendClickLocationPageEvent("PF_c_missions_click", clickLocation, "");
                    if ((mContext != null) && (AppDataContainer.getInstance().getUserModel() != null) &&
                            (("deleted".equalsIgnoreCase(AppDataContainer.getInstance().getUserModel().getAccountStatus())) ||
                             ("toBeDeleted".equalsIgnoreCase(AppDataContainer.getInstance().getUserModel().getAccountStatus())))) {
                        AppDataContainer.getInstance().showDialog(new MessageDialog(mContext, mContext.getResources().getString(StringResources2.pf_fb_restrict), Constants.getAccountDeletedMessage(), mContext.getResources().getString(StringResources2.ok_txt)));
                        return;
                    }
                    if ((AppDataContainer.getInstance().getPlayAppConfig() != null) &&
                            (!AppDataContainer.getInstance().getPlayAppConfig().isMissionsEnabled())) {
                        String message = Constants.getAccessRestrictedMessage();
                        AppDataContainer.getInstance().showDialog(new MessageDialog(mContext, mContext.getResources().getString(StringResources2.pf_access_restricted), message, mContext.getResources().getString(StringResources2.pf_pl_okay)));
                        return;
                    }
                    if (!isAccountRestricted(mContext) && !checkTimeOutRestriction(mContext, "mission")) {
                        try {
                            if (AppDataContainer.getInstance().getUserModel() != null) {
                                ApxorEventTracker.getInstance().trackMissionClicked(AppDataContainer.getInstance().getUserModel().getUsername(),
                                        "" + AppDataContainer.getInstance().getUserModel().getLevel(),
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
                    CleverTapEvents.getInstance().sendClickLocationPageEvent("PF_c_missions_click", "myA23", "");
                    if ((mContext != null) && (AppDataContainer.getInstance().getUserModel() != null) &&
                            (("deleted".equalsIgnoreCase(AppDataContainer.getInstance().getUserModel().getAccountStatus())) ||
                             ("toBeDeleted".equalsIgnoreCase(AppDataContainer.getInstance().getUserModel().getAccountStatus())))) {
                        AppDataContainer.getInstance().showDialog(new MessageDialog(mContext, mContext.getResources().getString(StringResources2.pf_fb_restrict), Constants.getAccountDeletedMessage(), mContext.getResources().getString(StringResources2.ok_txt)));
                        return;
                    }
                    if (!isAccountRestricted(mContext) && !checkTimeOutRestriction(mContext, "mission")) {
                        if ((AppDataContainer.getInstance().getPlayAppConfig() != null) &&
                                (!AppDataContainer.getInstance().getPlayAppConfig().isMissionsEnabled())) {
                            String message = "This feature is not available in this app.";
                            AppDataContainer.getInstance().showDialog(new MessageDialog(mContext, mContext.getResources().getString(StringResources2.pf_access_restricted), message, mContext.getResources().getString(StringResources2.pf_pl_okay)));
                            return;
                        }
                        try {
                            if (AppDataContainer.getInstance().getUserModel() != null) {
                                ApxorEventTracker.getInstance().trackMissionClicked(AppDataContainer.getInstance().getUserModel().getUsername(),
                                        "" + AppDataContainer.getInstance().getUserModel().getLevel(),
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
                        (!AppDataContainer.getInstance().getPlayAppConfig().isGiftVouchersEnabled())) {
                    String message = Constants.getAccessRestrictedMessage();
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
                            (("deleted".equalsIgnoreCase(AppDataContainer.getInstance().getUserModel().getAccountStatus())) ||
                             ("toBeDeleted".equalsIgnoreCase(AppDataContainer.getInstance().getUserModel().getAccountStatus())))) {
                        AppDataContainer.getInstance().showDialog(new MessageDialog(mContext, mContext.getResources().getString(StringResources2.pf_fb_restrict), Constants.getAccountDeletedMessage(), mContext.getResources().getString(StringResources2.ok_txt)));
                        return;
                    }
                    if (!isAccountRestricted(mContext) && !checkTimeOutRestriction(mContext, "gv")) {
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
                    CleverTapEvents.getInstance().sendClickLocationPageEvent("PF_c_Offers_click", "myA23", "A23Vouchers");
                    ApxorEventTracker.getInstance().trackClickLocation("PF_c_Offers_click", "myA23", "A23Vouchers");

                    if ((mContext != null) && (AppDataContainer.getInstance().getUserModel() != null) &&
                            (("deleted".equalsIgnoreCase(AppDataContainer.getInstance().getUserModel().getAccountStatus())) ||
                             ("toBeDeleted".equalsIgnoreCase(AppDataContainer.getInstance().getUserModel().getAccountStatus())))) {
                        AppDataContainer.getInstance().showDialog(new MessageDialog(mContext, mContext.getResources().getString(StringResources2.pf_fb_restrict), Constants.getAccountDeletedMessage(), mContext.getResources().getString(StringResources2.ok_txt)));
                        return;
                    }
                    if (!isAccountRestricted(mContext) && !checkTimeOutRestriction(mContext, "gv")) {
                        if ((AppDataContainer.getInstance().getPlayAppConfig() != null) &&
                                (!AppDataContainer.getInstance().getPlayAppConfig().isGiftVouchersEnabled())) {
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
                    CleverTapEvents.getInstance().sendClickLocationPageEvent("PF_c_Offers_click", "myA23", "A23Bonus");
                    ApxorEventTracker.getInstance().trackClickLocation("PF_c_Offers_click", "myA23", "A23Bonus");

                    if ((mContext != null) && (AppDataContainer.getInstance().getUserModel() != null) &&
                            (("deleted".equalsIgnoreCase(AppDataContainer.getInstance().getUserModel().getAccountStatus())) ||
                                    ("toBeDeleted".equalsIgnoreCase(AppDataContainer.getInstance().getUserModel().getAccountStatus())))) {
                        AppDataContainer.getInstance().showDialog(new MessageDialog(mContext, mContext.getResources().getString(StringResources2.pf_fb_restrict), Constants.getAccountDeletedMessage(), mContext.getResources().getString(StringResources2.ok_txt)));
                        return;
                    }
                    if (!isAccountRestricted(mContext) && !checkTimeOutRestriction(mContext, "gv")) {

                        if ((AppDataContainer.getInstance().getPlayAppConfig() != null) &&
                                (!AppDataContainer.getInstance().getPlayAppConfig().isGiftVouchersEnabled())) {
                            String message = "This feature is not available in this app.";
                            AppDataContainer.getInstance().showDialog(new MessageDialog(mContext, mContext.getResources().getString(StringResources2.pf_access_restricted), message, mContext.getResources().getString(StringResources2.pf_pl_okay)));
                            return;
                        }
                        PlayAppConfig config = AppDataContainer.getInstance().getPlayAppConfig();
                        if (config != null) config.isBonusEnabled();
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
                    if (getInstance().isAccountRestricted(mContext) || getInstance().checkTimeOutRestriction(mContext, "addcash")) {
                        AppHelper.getInstance().trackPlatformEvent(AppDataContainer.getInstance().getCurrentScreen(), "Other");
                        return;
                    }
                    if ((AppDataContainer.getInstance().getPlayAppConfig() != null) &&
                            (!AppDataContainer.getInstance().getPlayAppConfig().isAddCashEnabled())) {
                        String message = Constants.getAccessRestrictedMessage();
                        AppDataContainer.getInstance().showDialog(new MessageDialog(mContext, mContext.getResources().getString(StringResources2.pf_access_restricted), message, mContext.getResources().getString(StringResources2.pf_pl_okay)));
                        AppHelper.getInstance().trackPlatformEvent(AppDataContainer.getInstance().getCurrentScreen(), "Other");
                        return;
                    }
                    if (!isActionAllowed()) {
                        handleBlockedAction(mContext, screen);
                        return;
                    }
                    if (!AppDataContainer.getInstance().isAddCashAllowed()) {
                        String message = AppHelper.getInstance().getRestrictedMessage(mContext, AppDataContainer.getInstance().getPlatformInfo().channel);
                        AppHelper.getInstance().trackPlatformEvent(AppDataContainer.getInstance().getCurrentScreen(), "Other");
                        AppDataContainer.getInstance().showDialog(new MessageDialog(mContext, mContext.getResources().getString(StringResources2.pf_access_restricted),AppHelper.getInstance().rebrandText(message), mContext.getResources().getString(StringResources2.pf_pl_okay)));
                        return;
                    }
                    if ((AppDataContainer.getInstance().getUserModel() != null) &&
                            (("deleted".equalsIgnoreCase(AppDataContainer.getInstance().getUserModel().getAccountStatus())) ||
                             ("toBeDeleted".equalsIgnoreCase(AppDataContainer.getInstance().getUserModel().getAccountStatus())))) {
                        AppHelper.getInstance().trackPlatformEvent(AppDataContainer.getInstance().getCurrentScreen(), "Other");

                        AppDataContainer.getInstance().showDialog(new MessageDialog(mContext, mContext.getResources().getString(StringResources2.pf_fb_restrict), Constants.getAccountDeletedMessage(), mContext.getResources().getString(StringResources2.ok_txt)));
                        return;
                    }

                    if (executeLocationCheck("AddCash_Redeem", hashMap, mContext, screen)) {
                        AppDataContainer.getInstance().setAddCashFlow("false");
                        AppHelper.getInstance().trackPlatformEvent(AppDataContainer.getInstance().getCurrentScreen(), "Success");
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
                            (("deleted".equalsIgnoreCase(AppDataContainer.getInstance().getUserModel().getAccountStatus())) ||
                             ("toBeDeleted".equalsIgnoreCase(AppDataContainer.getInstance().getUserModel().getAccountStatus())))) {
                        AppDataContainer.getInstance().showDialog(new MessageDialog(mContext, mContext.getResources().getString(StringResources2.pf_fb_restrict), Constants.getAccountDeletedMessage(), mContext.getResources().getString(StringResources2.ok_txt)));
                        return;
                    }
                    if (!isAccountRestricted(mContext) && !checkTimeOutRestriction(mContext, "addcashlimits")) {
                        if ((AppDataContainer.getInstance().getPlayAppConfig() != null) &&
                                (!AppDataContainer.getInstance().getPlayAppConfig().isAddCashLimitsEnabled())) {
                            String message = Constants.getAccessRestrictedMessage();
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
                    CleverTapEvents.getInstance().sendClickLocationPageEvent("PF_c_mywallet_click", clickLocation, "");

                    if ((mContext != null) && (AppDataContainer.getInstance().getUserModel() != null) &&
                            (("deleted".equalsIgnoreCase(AppDataContainer.getInstance().getUserModel().getAccountStatus())) ||
                                    ("toBeDeleted".equalsIgnoreCase(AppDataContainer.getInstance().getUserModel().getAccountStatus())))) {
                        AppDataContainer.getInstance().showDialog(new MessageDialog(mContext, mContext.getResources().getString(StringResources2.pf_fb_restrict), Constants.getAccountDeletedMessage(), mContext.getResources().getString(StringResources2.ok_txt)));
                        return;
                    }
                    if ((AppDataContainer.getInstance().getPlayAppConfig() != null) &&
                            (!AppDataContainer.getInstance().getPlayAppConfig().isMyWalletEnabled())) {
                        String message = Constants.getAccessRestrictedMessage();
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
                CleverTapEvents.getInstance().sendClickLocationPageEvent("PF_c_Logout_click", clickLocation, "");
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
                if ((AppDataContainer.getInstance().getPlayAppConfig() != null) &&
                        (!AppDataContainer.getInstance().getPlayAppConfig().isPreferencesEnabled())) {
                    String message = Constants.getAccessRestrictedMessage();
                    AppDataContainer.getInstance().showDialog(new MessageDialog(mContext, mContext.getResources().getString(StringResources2.pf_access_restricted), message, mContext.getResources().getString(StringResources2.pf_pl_okay)));
                    return;
                }
                mContext.startActivity(new Intent(mContext, PreferencesActivity.class));

            } else if ("PersonalisationConsent".equalsIgnoreCase(screen)) {
                if ((AppDataContainer.getInstance().getPlayAppConfig() != null) &&
                        (!AppDataContainer.getInstance().getPlayAppConfig().isPreferencesEnabled())) {
                    String message = Constants.getAccessRestrictedMessage();
                    AppDataContainer.getInstance().showDialog(new MessageDialog(mContext, mContext.getResources().getString(StringResources2.pf_access_restricted), message, mContext.getResources().getString(StringResources2.pf_pl_okay)));
                    return;
                }
                Intent intent = new Intent(mContext, PreferencesActivity.class);
                intent.putExtra("PersonalisationConsent", "PersonalisationConsent");
                mContext.startActivity(intent);

            } else if ("openVIPCorner".equalsIgnoreCase(screen) || "vipCorner".equalsIgnoreCase(screen))
            {
                try {
                    if ((AppDataContainer.getInstance().getPlayAppConfig() != null) &&
                            (!AppDataContainer.getInstance().getPlayAppConfig().isVipCornerEnabled())) {
                        String message = Constants.getAccessRestrictedMessage();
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
                    CleverTapEvents.getInstance().sendClickLocationPageEvent("PF_c_VIP_click", clickLocation, "");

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
                    CleverTapEvents.getInstance().sendClickLocationPageEvent("PF_c_Security_click", null, "");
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
                    CleverTapEvents.getInstance().sendClickLocationPageEvent("PF_c_TermsAndConditions_click", null, "");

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
                try {
                    CleverTapEvents.getInstance().sendClickLocationPageEvent("PF_c_RG_click", clickLocation, "");
                    if ((mContext != null) && (AppDataContainer.getInstance().getUserModel() != null) &&
                            (("deleted".equalsIgnoreCase(AppDataContainer.getInstance().getUserModel().getAccountStatus())) ||
                                    ("toBeDeleted".equalsIgnoreCase(AppDataContainer.getInstance().getUserModel().getAccountStatus())))) {
                        AppDataContainer.getInstance().showDialog(new MessageDialog(mContext, mContext.getResources().getString(StringResources2.pf_fb_restrict), Constants.getAccountDeletedMessage(), mContext.getResources().getString(StringResources2.ok_txt)));
                        return;
                    }
                    if (mContext == null) {
                        return;
                    }
                    ApxorEventTracker.getInstance().sendScreenEvent("moreRG");
                    if ((AppDataContainer.getInstance().getPlayAppConfig() != null) &&
                            (!AppDataContainer.getInstance().getPlayAppConfig().isResponsibleGamingEnabled())) {
                        String message = Constants.getAccessRestrictedMessage();
                        AppDataContainer.getInstance().showDialog(new MessageDialog(mContext, mContext.getResources().getString(StringResources2.pf_access_restricted), message, mContext.getResources().getString(StringResources2.pf_pl_okay)));
                        return;
                    }
                    CommonMethods.showMoreAboutRg(mContext);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else if ("openR&E".equalsIgnoreCase(screen) || "ReferNEarn".equalsIgnoreCase(screen)) {
                try {
                    CleverTapEvents.getInstance().sendClickLocationPageEvent("PF_c_ReferAndEarn_click", clickLocation, "");
                    if ((AppDataContainer.getInstance().getPlayAppConfig() != null) &&
                            (!AppDataContainer.getInstance().getPlayAppConfig().isReferEarnEnabled())) {
                        String message = Constants.getAccessRestrictedMessage();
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
                    CleverTapEvents.getInstance().sendClickLocationPageEvent("PF_c_Legality_click", null, "");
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
                    ApxorEventTracker.getInstance().sendScreenEvent("bonussummary");
                    if ((AppDataContainer.getInstance().getPlayAppConfig() != null) &&
                            (!AppDataContainer.getInstance().getPlayAppConfig().isBonusSummaryEnabled())) {
                        String message = Constants.getAccessRestrictedMessage();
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
                            hashMap1.put("AceLevel",AppDataContainer.getInstance().getUserModel().getAceLevel());
                        }
                        hashMap1.put("channel",AppDataContainer.getInstance().getPlatformInfo().channel);
                        hashMap1.put("clickLocation", clickLocation);
                        EventModel eventModel = new EventModel();
                        eventModel.setEventName("PF_c_click_Royale_Club_icon");
                        eventModel.setProperties(hashMap1);
                        CleverTapEvents.getInstance().sendModelEvent(eventModel);
                        Intent intent = new Intent(mContext, WebViewActivity.class);
                        intent.putExtra("clickLocation", clickLocation);
                        AppDataContainer.getInstance().setScreenName("Loyality");
                        mContext.startActivity(intent);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else if ("ChangePassword".equalsIgnoreCase(screen)) {
                try {
                    if ((mContext != null) && (AppDataContainer.getInstance().getUserModel() != null) &&
                            (!AppDataContainer.getInstance().getUserModel().isPasswordSet())) {
                        AppDataContainer.getInstance().showChangePasswordDialog(new ChangePasswordDialog(mContext, "kyc"));
                        return;
                    }
                    VersionUpdateHelper.getInstance().showProgressDialog(mContext, StringConstants.progressMessage);
                    LoginPresenterImpl.getInstance().showMessage(mContext, "", "");
                    AppDataContainer.getInstance().setChangePasswordPending(false);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else if ("RedeemOptions".equalsIgnoreCase(screen)) {
                try {
                    if ((mContext != null) && (AppDataContainer.getInstance().getUserModel() != null) &&
                            (("deleted".equalsIgnoreCase(AppDataContainer.getInstance().getUserModel().getAccountStatus())) ||
                                    ("toBeDeleted".equalsIgnoreCase(AppDataContainer.getInstance().getUserModel().getAccountStatus())))) {
                        AppDataContainer.getInstance().showDialog(new MessageDialog(mContext, mContext.getResources().getString(StringResources2.pf_fb_restrict), Constants.getAccountDeletedMessage(), mContext.getResources().getString(StringResources2.ok_txt)));
                        return;
                    }
                    if ((AppDataContainer.getInstance().getPlayAppConfig() != null) &&
                            (!AppDataContainer.getInstance().getPlayAppConfig().isRedeemEnabled())) {
                        String message = Constants.getAccessRestrictedMessage();
                        AppDataContainer.getInstance().showDialog(new MessageDialog(mContext, mContext.getResources().getString(StringResources2.pf_access_restricted), message, mContext.getResources().getString(StringResources2.pf_pl_okay)));
                        return;
                    }
                    if (!isActionAllowed()) {
                        handleBlockedAction(mContext, screen);
                        return;
                    }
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
                            (("deleted".equalsIgnoreCase(AppDataContainer.getInstance().getUserModel().getAccountStatus())) ||
                                    ("toBeDeleted".equalsIgnoreCase(AppDataContainer.getInstance().getUserModel().getAccountStatus())))) {
                        AppDataContainer.getInstance().showDialog(new MessageDialog(mContext, mContext.getResources().getString(StringResources2.pf_fb_restrict), Constants.getAccountDeletedMessage(), mContext.getResources().getString(StringResources2.ok_txt)));
                        return;
                    }
                    if ((mContext != null) && (executeLocationCheck("RakeBack", hashMap, mContext, screen))) {
                        Intent intent = new Intent(mContext, WebViewActivity.class);
                        AppDataContainer.getInstance().setScreenName("RakeBack");
                        mContext.startActivity(intent);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else if ("openUpgradeApp".equalsIgnoreCase(screen)) {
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
                if ((AppDataContainer.getInstance().getPlayAppConfig() != null) &&
                        (!AppDataContainer.getInstance().getPlayAppConfig().isGamePassEnabled())) {
                    String message = Constants.getAccessRestrictedMessage();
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
                    String message = Constants.getAccessRestrictedMessage();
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
                openLeaderboard(mContext, clickLocation, hashMap, screen);
            } else if ("openPokerLeaderBoard".equalsIgnoreCase(screen) || "openLBAllWinnings".equalsIgnoreCase(screen))
            {
                try {
                    if ((mContext != null) && (AppDataContainer.getInstance().getUserModel() != null) &&
                            (("deleted".equalsIgnoreCase(AppDataContainer.getInstance().getUserModel().getAccountStatus())) ||
                                    ("toBeDeleted".equalsIgnoreCase(AppDataContainer.getInstance().getUserModel().getAccountStatus())))) {
                        AppDataContainer.getInstance().showDialog(new MessageDialog(mContext, mContext.getResources().getString(StringResources2.pf_fb_restrict), Constants.getAccountDeletedMessage(), mContext.getResources().getString(StringResources2.ok_txt)));
                        return;
                    }
                    if (mContext == null) {
                        return;
                    }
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
                        String message = Constants.getAccessRestrictedMessage();
                        AppDataContainer.getInstance().showDialog(new MessageDialog(mContext, mContext.getResources().getString(StringResources2.pf_access_restricted), message, mContext.getResources().getString(StringResources2.pf_pl_okay)));
                        return;
                    }
                    CleverTapEvents.getInstance().sendClickLocationPageEvent("PF_c_ContactUs_click", null, "");
                    Intent intent = new Intent(mContext, NewContactUsActivity.class);
                    intent.putExtra("newContactUsHashmapData", hashMap);
                    mContext.startActivity(intent);
                    if ((clickLocation != null) && (!"".equalsIgnoreCase(clickLocation))) {
                        if ((clickLocation.toLowerCase().contains("wrench")) || (clickLocation.toLowerCase().contains("sidemenu"))) {
                            CleverTapEvents.getInstance().sendSearchEvent("CS_ContactUs", VersionUpdateHelper.getInstance().getCurrentDateTime(), "");
                        }
                    }
                    PlotlineEventTracker.getInstance().trackUserEvent("PF_c_contactus_pageload");

                } catch (Exception e) {
                    AppHelper.getInstance().logException(mContext, e);
                }
            } else if ("checkForLocation".equalsIgnoreCase(screen))
            {
                hashMap.put("src", "react");
                executeLocationCheck(hashMap.get("from"), hashMap, mContext, screen);
            } else if ("MyReferrals".equalsIgnoreCase(screen) || "trackMyReferrals".equalsIgnoreCase(screen))
            {
                try {
                    if ((AppDataContainer.getInstance().getPlayAppConfig() != null) &&
                            (!AppDataContainer.getInstance().getPlayAppConfig().isReferEarnEnabled())) {
                        String message = Constants.getAccessRestrictedMessage();
                        AppDataContainer.getInstance().showDialog(new MessageDialog(mContext, mContext.getResources().getString(StringResources2.pf_access_restricted), message, mContext.getResources().getString(StringResources2.pf_pl_okay)));
                        return;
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
                    String message = hashMap.get("message");
                    AppHelper.getInstance().shareToApp(mContext, "com.whatsapp", "whatsapp", message);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else if ("shareVia".equalsIgnoreCase(screen))
            {
                try {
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
                    intent.putExtra("weburl", hashMap.get("url"));
                    mContext.startActivity(intent);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else if ("TargetLBAPI".equalsIgnoreCase(screen)) {
                try {
                    LoginPresenterImpl.getInstance().fetchTargetLeaderboard(hashMap);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else if ("verifyKYC".equalsIgnoreCase(screen))
            {
                try {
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
                showRestrictionDialog(mContext, "", null);
            } else if ("KycVerificationpage".equalsIgnoreCase(screen)) {
                openKycFlow(mContext, "KycVerificationpage");
            } else if ("Uploaddoc".equalsIgnoreCase(screen)) {
                openKycFlow(mContext, "Uploaddoc");
            } else if ("openPokerRules".equalsIgnoreCase(screen)) {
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
                if ((executeLocationCheck("ActiveOffers", hashMap, mContext, screen))) {
                    Intent intent = new Intent(mContext, WebViewActivity.class);
                    AppDataContainer.getInstance().setScreenName("PokerOffers");
                    mContext.startActivity(intent);
                }
            } else if ("openActiveOffers".equalsIgnoreCase(screen)
                    || "ActiveOffers".equalsIgnoreCase(screen)) {
                try {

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
                        CleverTapEvents.getInstance().sendClickLocationPageEvent("PF_c_Offers_click", type, "A23Bonus");
                    }
                    if ((AppDataContainer.getInstance().getPlayAppConfig() != null) &&
                            (!AppDataContainer.getInstance().getPlayAppConfig().isActiveOffersEnabled())) {
                        String message = Constants.getAccessRestrictedMessage();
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
                String message = Constants.getAccessRestrictedMessage();
                AppDataContainer.getInstance().showDialog(new MessageDialog(mContext, mContext.getResources().getString(StringResources2.pf_access_restricted), message, mContext.getResources().getString(StringResources2.pf_pl_okay)));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
