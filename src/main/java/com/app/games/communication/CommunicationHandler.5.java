package com.app.games.communication;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import androidx.fragment.app.FragmentActivity;

import com.a23.games.Constants.Constants;
import com.example.games.Utils.ConnectionMonitor;
import com.example.games.Utils.VersionUpdateHelper;
import com.a23.games.activity.HyperKYCActivity;
import com.a23.games.activity.KycActivity;
import com.a23.games.activity.KycVerificationActivity;
import com.a23.games.activity.ResponsibleGamingActivity;
import com.a23.games.activity.WebViewActivity;
import com.a23.games.common.CommonMethods;
import com.a23.games.common.PlayAppConfig;
import com.a23.games.common.ReactCallbacksRequest;
import com.a23.games.common.RunTimePermissionUtils;
import com.a23.games.common.WebViewRedirectionInterface;
import com.a23.games.common.AppDataContainer;
import com.a23.games.common.AppHelper;
import com.games.dialogs.KYCVerificationBottomSheet;
import com.games.dialogs.LocationGpsDialog;
import com.games.dialogs.MessageDialog;
import com.games.dialogs.PseudoBonusDialog;
import com.games.dialogs.MobileVerifyDialog2;
import com.games.dialogs.AutoClaimGvDialog;
import com.games.dialogs.GiftVoucherDialog2;
import com.a23.games.giftvouchers.models.LoginGVDataModel;
import com.a23.games.giftvouchers.models.VoucherDataModel;
import com.a23.games.gstWallet.GSTWalletActivity;
import com.a23.games.hambergermenu.model.MenuHeaderData;
import com.a23.games.login.model.LoginAckModel;
import com.a23.games.login.model.UserModel;
import com.example.games.StringResources2;
import com.a23.games.notifications.NotificationActivity;
import com.a23.games.notifications.utils.CleverTapForNotifications;
import com.a23.games.permissions.LocationTracker;
import com.a23.games.analytics.apxor.ApxorEventTracker;
import com.a23.games.analytics.clevertap.CleverTapEvents;
import com.a23.games.wallet.walletpresenters.WalletPresenterImpl;
import com.google.gson.Gson;
import com.rensalia.models.LocationUpdatedConfigs;
import java.util.HashMap;

import org.json.JSONObject;

/**
 * Handles communication between AppData and other components like modules.
 * Acts as a bridge between different parts of the application.
 */
public class CommunicationHandler {
    public String logTag = this.getClass().getSimpleName();
    public static CommunicationHandler instance;
    public Context context;
    public String gamePassFlag = "N";
    public boolean devOptionEnabled = false, prebookEnabled = false, dnsEnabled = false;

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

            // Copies the lowercase key to "Location", which the blocked-state check below reads.
            // Without this copy, callers sending only "location" would never be tracked as
            // "openAddCash".
            if (dataMap.containsKey("location")) {
                dataMap.put("Location", dataMap.get("location"));
            }
            String locationDataForCommonFeatures = AppDataContainer.getInstance().getLocationDataForCommonFeatures();
            AppHelper.getInstance().logMessage("alex checkfor locationCheckForAddCash locationDataForCommonFeatures" + locationDataForCommonFeatures);

            // request code passed on to the location tracker
            int req_code = 1;
            // GSV add-cash uses its own location data and request code 123 instead of 1, so the
            // location tracker can tell the two flows apart. gamePassFlag stays on the instance
            // until the next call overwrites it.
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
            // Empty location data, or a pending "ask GPS" flag, forces a fresh location check
            // before add cash can continue.
            if ("".equalsIgnoreCase(locationDataForCommonFeatures) || "true".equalsIgnoreCase(askGPSForAddcash)) {
                // Nothing starts while a fetch is already running. A cached last-known location is
                // enough to go ahead even when GPS is off.
                if (!(AppDataContainer.getInstance().locationFetchInProgress) && (CommonMethods.isGpsEnabled(context) || AppDataContainer.getInstance().getLastKnownLocation() != null)) {
                    // With a cached location, the server is asked to verify it instead of starting
                    // a new fix.
                    if (AppDataContainer.getInstance().getLastKnownLocation() != null) {
                        LocationTracker.getInstance().checkLocationWithServer(context, req_code, dataMap);
                    } else {
                        LocationTracker.getInstance().initLocationTracker(context, req_code, dataMap, "lobby");
                    }
                } else {
                    boolean isGps = CommonMethods.isGpsEnabled(context);
                    // If a fetch is in progress, or GPS is on but no location is cached yet, this
                    // branch does nothing.
                    if (!(AppDataContainer.getInstance().locationFetchInProgress) && !isGps) {
                        // The tracker starts directly when permission is granted, or when both the
                        // permission and GPS prompts were already shown once. Otherwise the
                        // explanatory dialog is shown first.
                        if (RunTimePermissionUtils.getInstance().hasPermission(Manifest.permission.ACCESS_FINE_LOCATION, context) || (AppDataContainer.getInstance().getLocationPreferences().isPermissionPromptShown() && AppDataContainer.getInstance().getLocationPreferences().isGpsPromptShown())) {
                            LocationTracker.getInstance().initLocationTracker(context, req_code, dataMap, "lobby");
                        } else {
                            AppHelper.getInstance().logDebug("jordan calling Loc:::", "LocationCheck for AddCash");
                            LocationGpsDialog d = new LocationGpsDialog(context, req_code, dataMap);
                            AppDataContainer.getInstance().setLocationGpsDialog(d);
                        }
                    }
                }
            } else if ("true".equalsIgnoreCase(locationDataForCommonFeatures) && locationUpdatedConfigs != null && locationUpdatedConfigs.isLocationAllowed()) {
                AppDataContainer.getInstance().setAskGpsForAddCash("false");
                Intent walletIntent = new Intent(context, GSTWalletActivity.class);
                walletIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
                walletIntent.putExtra("addCashHashmapData", dataMap);
                context.startActivity(walletIntent);
            } else if (locationUpdatedConfigs != null && !locationUpdatedConfigs.isLocationAllowed()) {
                if ("openAddCash".equalsIgnoreCase(dataMap.get("Location"))) {
                    // The blocked-state event is sent only when the request came from the add-cash
                    // entry point.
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
                    // Each value is cast to String. A non-String value throws, and the exception
                    // is caught, so the whole event is dropped rather than just that key.
                    params.putString(key, (String) map.get(key));
                }
            }
            // Without a platform listener, events are dropped silently.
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
            // An already visible voucher dialog is dismissed before a new one replaces it, so only
            // one is ever kept.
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
            // An empty click event means no KYC gate applies, so the method returns false at once.
            if (!"".equalsIgnoreCase(value)) {
                if ("gameJoinsEvent".equalsIgnoreCase(value)) {
                    PlayAppConfig playAppConfig = AppDataContainer.getInstance().getPlayAppConfig();
                    // A null PlayAppConfig does not disable the gate; only a loaded config with
                    // the flag off skips KYC.
                    if (playAppConfig != null && !playAppConfig.isKycOnGameJoinEnabled()) {
                        return false;
                    }
                } else if ("achievementsEvent".equalsIgnoreCase(value)) {
                    PlayAppConfig playAppConfig = AppDataContainer.getInstance().getPlayAppConfig();
                    if (playAppConfig != null && !playAppConfig.isKycOnAchievementsEnabled()) {
                        return false;
                    }
                }
            } else {
                return false;
            }
            // When isKycVerified reports true, this method takes over the action and returns true.
            // When it reports false, the method falls through and returns false.
            if (kycVerifiedFlag) {
                if (userModel != null && userModel.getKycStatus() != null && userModel.getKycDocStatus() != null
                        && ("processing".equalsIgnoreCase(userModel.getKycStatus()) || "processing".equalsIgnoreCase(userModel.getKycDocStatus()))) {
                    // Lobby initialisation only needs to know the action is taken over, so it gets
                    // true without a dialog being shown.
                    if ("lobbyInit".equalsIgnoreCase(from)) {
                        return true;
                    }
                    AppHelper.getInstance().logMessage("checkfor displayKYCBanner kyc1" + kycVerifiedFlag);
                    String msg = context.getResources().getString(StringResources2.pf_kyc_redirect_msg);
                    MessageDialog msgDialog = new MessageDialog(context, context.getResources().getString(StringResources2.rg_mobile_verification_dialog_header_tv), msg, context.getResources().getString(StringResources2.ok_txt));
                    AppDataContainer.getInstance().setMessageDialog(msgDialog);
                    return true;
                }
                // This condition is always true here, because the enclosing block already requires
                // kycVerifiedFlag.
                if (kycVerifiedFlag) {
                    AppHelper.getInstance().logMessage("checkfor displayKYCBanner kyc2" + kycVerifiedFlag + ".." + from + ".." + AppDataContainer.getInstance().getKycRedirectSource() + ".." + AppDataContainer.getInstance().getKycRedirectAction());
                    try {
                        // The add-table action skips the bottom sheet and returns true even when
                        // openAddTable throws, so the caller always treats this action as taken
                        // over.
                        if (value.equalsIgnoreCase("gameJoinsEvent_AddTable")) {
                            try {
                                AppDataContainer.getInstance().getPlatformListener().openAddTable(context);
                                return kycVerifiedFlag;
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            return kycVerifiedFlag;
                        }
                        FragmentActivity activity = null;
                        if (context instanceof FragmentActivity) {
                            activity = (FragmentActivity) context;
                        }
                        // Any earlier sheet is dismissed first so two KYC sheets never stack.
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
                        // The bottom sheet needs a FragmentManager, so it is shown only for a
                        // FragmentActivity context. The method still returns true when no sheet
                        // could be shown.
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
            // The progress dialog is always closed first, whatever the response value.
            VersionUpdateHelper.getInstance().stopProgressDialog2();

            // Both branches make the same request, so any non-zero value queries order status and
            // 0 only closes the dialog. Offline devices make no request at all.
            if (responseValue == 2) {
                if (ConnectionMonitor.isActivityNetworkConnected(context)) {
                    WalletPresenterImpl.getInstance().requestRazorPayOrderStatusWithContext(context, AppDataContainer.getInstance().getPaymentOrderData().getOrderId());
                }
            } else if (responseValue != 0) {
                if (ConnectionMonitor.isActivityNetworkConnected(context)) {
                    WalletPresenterImpl.getInstance().requestRazorPayOrderStatusWithContext(context, AppDataContainer.getInstance().getPaymentOrderData().getOrderId());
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
            // Only these two country ids get a KYC flow. For any other id this method does
            // nothing.
            if ("GAPS".equalsIgnoreCase(AppDataContainer.getInstance().getAppConfig().countryId) || "GFPS".equalsIgnoreCase(AppDataContainer.getInstance().getAppConfig().countryId)) {
                // PAN verification comes only after the document is approved or processing and
                // kyc4Info is "true". Otherwise the Aadhaar step, or the mobile prompt, is used.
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
                    // Only a value of exactly "false" fills the placeholder with "mobile". Any
                    // other value, including one that differs only in case, leaves the message
                    // text unchanged.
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
            if (ConnectionMonitor.isActivityNetworkConnected(context)) {
                WalletPresenterImpl.getInstance().requestRazorPayOrderStatusWithContext(context, AppDataContainer.getInstance().getPaymentOrderData().getOrderId());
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
            // This method uses the shared context field and does nothing until that field is set.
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
                AppDataContainer.getInstance().setVoucherDataModel(voucherDataModel);
                // The dialog reads the voucher model stored just above, so the store must come
                // first.
                GiftVoucherDialog2 giftVoucherDialog = new GiftVoucherDialog2(context, "login_GV");
                AppDataContainer.getInstance().setGiftVoucherDialog(giftVoucherDialog);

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
            // Aadhaar types skip the email and mobile checks and always open HyperKYC.
            if ("AADHAR".equalsIgnoreCase(kycType) || "uploadAadhaar".equalsIgnoreCase(kycType)) {
                Intent hyperIntent = new Intent(context, HyperKYCActivity.class);
                hyperIntent.putExtra("kyc_type", kycType);
                hyperIntent.putExtra("fromAction", from);
                hyperIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
                context.startActivity(hyperIntent);
            } else {
                // Pending email verification takes priority over the PAN flow. An existing
                // KycActivity is reused instead of starting another one.
                if (CommonMethods.isEmailVerificationPending()) {
                    if (AppDataContainer.getInstance().getKycActivity() != null) {
                        ((KycActivity) AppDataContainer.getInstance().getKycActivity()).fromType = "verifyEmail";
                        ((KycActivity) AppDataContainer.getInstance().getKycActivity()).showVerifyEmailDialog();
                    } else {
                        Intent emailVerifyIntent = new Intent(context, KycActivity.class);
                        emailVerifyIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
                        emailVerifyIntent.putExtra("fromType", "verifyEmail");
                        context.startActivity(emailVerifyIntent);
                    }
                } else {
                    // An unverified mobile also routes to KycActivity with "verifyEmail", the same
                    // as pending email.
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
            if (loginGVDataModel != null) {
                AppDataContainer.getInstance().setLoginGVDataModel(loginGVDataModel);
                // Storing the model before showing the dialog keeps the voucher data available to
                // it.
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
            CleverTapForNotifications.getInstance().markNotificationsViewed();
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
            // A null PlayAppConfig is treated as leaderboard enabled.
            if (AppDataContainer.getInstance().getPlayAppConfig() != null && !AppDataContainer.getInstance().getPlayAppConfig().isLeaderboardEnabled()) {
                String featureUnavailableMsg = Constants.featureUnavailableMessage();
                MessageDialog messageDialog = new MessageDialog(context, context.getResources().getString(StringResources2.pf_access_restricted), featureUnavailableMsg, context.getResources().getString(StringResources2.pf_pl_okay));
                AppDataContainer.getInstance().setMessageDialog(messageDialog);
                return;
            }
            AppHelper.getInstance().logMessage("alex checkfor leaderboard clickLocation::" + clickLocation + "....dataMap.." + dataMap + "..action.." + from);
            if (AppHelper.getInstance().isHpsPlatformOnly()) {
                String featureUnavailableMsg = Constants.featureUnavailableMessage();
                MessageDialog messageDialog = new MessageDialog(context, context.getResources().getString(StringResources2.pf_access_restricted), featureUnavailableMsg, context.getResources().getString(StringResources2.pf_pl_okay));
                AppDataContainer.getInstance().setMessageDialog(messageDialog);
                return;
            }

            // Regular lobby users get the premium-access prompt instead of the leaderboard. The
            // recorded click location is kept for use after that prompt.
            if (VersionUpdateHelper.getInstance().isLobbyRegularUser()) {
                if (AppDataContainer.getInstance().getReactCallbacksRequest() != null) {
                    ReactCallbacksRequest reactCallbacksRequest = AppDataContainer.getInstance().getReactCallbacksRequest();
                    if (reactCallbacksRequest != null && "LB_c_lbicon_click".equalsIgnoreCase(reactCallbacksRequest.getEventName())) {
                        if (reactCallbacksRequest.getEventProperties() != null && reactCallbacksRequest.getEventProperties().size() > 0 && reactCallbacksRequest.getEventProperties().containsKey("clickLocation")) {
                            String reactClickLocation = (String) reactCallbacksRequest.getEventProperties().get("clickLocation");
                            AppDataContainer.getInstance().setLeaderboardClickLocation(reactClickLocation);
                        }
                    }
                    // The pending React callback is used once and cleared, whether or not it
                    // matched the leaderboard event.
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
                            // Cleared here too, so a stale callback cannot label a later click.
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


                try {
                    Activity mActivity = AppDataContainer.getInstance().getCurrentActivity();

                    // When the leaderboard web view is already showing, the deep link is passed to
                    // it instead of opening a second activity.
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
                // The leaderboard opens only if the location check passes. Otherwise that check
                // handles the user.
                if (executeLocationCheck("OpenLeaderBoard", dataMap, context, from)) {
                    Intent leaderBoardIntent = new Intent(context, WebViewActivity.class);
                    // The mapped URL is set before starting, so the already-open check above
                    // recognises this screen next time.
                    AppDataContainer.getInstance().setMappedUrl("Leaderboard");
                    if (dataMap != null) {
                        leaderBoardIntent.putExtra("leaderBoardDeeplinkMap", dataMap);
                        leaderBoardIntent.putExtra("platformDeeplinkDataMap", dataMap);
                    }
                    leaderBoardIntent.putExtra("clickLocation", clickLocation);
                    context.startActivity(leaderBoardIntent);
                    // Opening the leaderboard clears all three entry-point indicators.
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
        // The empty click event when the config is null or the flag is off makes displayKYCBanner2
        // return false. The flow then falls through to the premium check.
        boolean isDisplayedKyc = displayKYCBanner2(context, "pushTOKYC", t != null && t.isKycOnEventsEnabled() ? "eventsClick" : "", "OpenLeaderBoard");
        if (isDisplayedKyc) {
            // The pending action lets the leaderboard join resume after KYC finishes.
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
            // The header data travels as a JSON string, and the receiving activity must parse it
            // back.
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
            // The HPS family never shows the pseudo-bonus dialog.
            if (AppHelper.getInstance().isHpsFamily()) {
                return;
            }

            LoginAckModel loginAckModel = AppDataContainer.getInstance().getLoginAckModel();
            if (loginAckModel != null && loginAckModel.isShowBonus()) {
                if (loginAckModel.isPseudoGiven()) {
                    // A null or non-numeric amount throws and is caught, so no dialog is shown.
                    // Only an amount above zero, such as "50", shows it.
                    if (loginAckModel.getPseudoBonus() != null && Double.parseDouble(loginAckModel.getPseudoBonus().amount) > 0) {

                        AppDataContainer.getInstance().setPseudoBonusDialog(new PseudoBonusDialog(context, android.R.style.Theme_Black_NoTitleBar_Fullscreen, "", "lobbyPsuedo"));
                    }
                }
            }
        } catch (Exception e) {
            AppHelper.getInstance().logException(null, e);
        }
    }
}
