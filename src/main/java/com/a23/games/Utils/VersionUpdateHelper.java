/*
 * Gathers app-wide helpers behind one lazily built singleton. They cover version checks that
 * choose between an upgrade dialog, a maintenance dialog, auto-login or a version info dialog,
 * plus a shared progress dialog, OTP capture from SMS, subscription checks, date formatting and
 * player lookups. Dialogs on display, the app config and the user profile live in
 * AppDataContainer, so these methods read and replace that shared state. Version checks run from
 * validateVersionCheck through getAppVersion, joinVersionParts, isNewerVersion and
 * compareVersionLists. SMS codes run from startSmsOtpListener through extractOtp, then into either
 * a text field plus dismissActiveDialog, or postOtpAck.
 */
package com.a23.games.Utils;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import com.example.games.AppStyleIds;
import com.a23.games.Constants.StringConstants;
import com.example.games.StringResources2;
import com.a23.games.common.AppDataContainer;
import com.a23.games.common.AppHelper;
import com.a23.games.common.RunTimePermissionUtils;
import com.a23.games.common.ThirdPartyCallbacksResponse;
import com.a23.games.common.WebViewRedirectionInterface;
import com.example.games.Utils.OtpSmsListener;
import com.games.dialogs.MaintenanceDialog;
import com.a23.games.preferences.PreferenceHelper;
import com.a23.games.upgrade.ApkDownloadTask;
import com.a23.games.upgrade.PlatformVersionDetailsModel;
import com.a23.games.upgrade.dialogs.UpgradeDialog;
import com.a23.games.upgrade.dialogs.VersionInfoDialog;
import com.google.gson.Gson;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.regex.Pattern;

public class VersionUpdateHelper {

    public final String className = getClass().getName();
    public static VersionUpdateHelper instance;

    public VersionUpdateHelper() {

    }

    /**
     * Double-checked lazy creation: the outer null test skips the lock once the instance is built,
     * and the inner test inside the lock keeps two racing threads from each building one.
     */
    public static VersionUpdateHelper getInstance() {
        if (instance == null) {
            synchronized (VersionUpdateHelper.class) {
                instance = instance == null ? new VersionUpdateHelper() : instance;
            }
        }
        return instance;
    }

    /**
     * Decides what the version check shows. s is the entry point: only "login" leads to
     * maintenance handling or auto-login. s1 is the trigger: only "menuclick" lets a
     * server-required upgrade through without a refresh token of "true". Any exception, including
     * a missing version JSON in AppDataContainer, is printed, and the method ends with no dialog.
     */
    public void validateVersionCheck(Context context, String s, PlatformVersionDetailsModel versionDetailsObj, String s1) {
        String vnumber = "";
        ArrayList<String> changeLog = null;
        ArrayList<String> supportedVersions = null;
        String url = "";
        boolean isUpdateAvailable = false;
        try {

            // With no server details, vnumber stays empty, so isNewerVersion returns false and no
            // upgrade dialog can be chosen here.
            if (null != versionDetailsObj) {
                vnumber = versionDetailsObj.getLatestVersion();
                url = versionDetailsObj.getUrl().trim();
                changeLog = versionDetailsObj.getChangelog();
                supportedVersions = versionDetailsObj.getSupportedVersions();
                isUpdateAvailable = versionDetailsObj.isInAppUpdateEnable();

            } else {
                AppHelper.getInstance().logDebug(className, "versionDetailsObj null");

            }

            String versionnumber = getAppVersion();
            // versionnumber is the app's own version cut to StringConstants.maxRetries parts, and
            // vnumber is the server's latest. Example: app 1.4.2 against server 1.5.0 gives true.
            boolean toShowUpgradeDialog = isNewerVersion(versionnumber, vnumber);

            String versionInPrefs = AppDataContainer.getInstance().getVersionDetailsJson();
            Gson gson = new Gson();
            // The copy of the version details kept in AppDataContainer decides whether the upgrade
            // is required, not the versionDetailsObj argument.
            PlatformVersionDetailsModel pldatavObj = gson.fromJson(versionInPrefs, PlatformVersionDetailsModel.class);
            String refreshTokenInIf = PreferenceHelper.getInstance().getRefreshTokenOrDefault();
            // an upgrade the server marks as required is only shown on refresh or on a menu click
            if (pldatavObj.isUpgradeRequired() && !("true".equalsIgnoreCase(refreshTokenInIf) || ("menuclick".equalsIgnoreCase(s1)))) {
                toShowUpgradeDialog = false;
            }
            AppHelper.getInstance().logDebug(className, "versionnumber" + versionnumber + "...vnumber" + vnumber + "...toShowUpgradeDialog" + toShowUpgradeDialog);

            AppHelper.getInstance().logDebug("PFTAG sam splash check vaidateVersionCheckDetails", "value of context::" + context);
            if (toShowUpgradeDialog) {
                getInstance().stopProgressDialog2();
                refreshTokenInIf = PreferenceHelper.getInstance().getRefreshTokenOrDefault();
                AppHelper.getInstance().logDebug("PFTAG sam splash check vaidateVersionCheckDetails in if at start", "value in refreshtoken in if::" + refreshTokenInIf);

                AppHelper.getInstance().logDebug("PFTAG sam splash check vaidateVersionCheckDetails in else", "value of context::" + context + "..." + AppDataContainer.getInstance().getCurrentContext());
                // While an upgrade dialog is already showing, the method returns without building
                // a second one.
                if (null != AppDataContainer.getInstance().getUpgradeDialog() && AppDataContainer.getInstance().getUpgradeDialog().isShowing()) {
                    return;
                }
                AppDataContainer.getInstance().setUpgradeDialog(new UpgradeDialog(context, changeLog,
                        supportedVersions, vnumber, url, s, versionnumber, isUpdateAvailable, s1));
            } else if ("login".equalsIgnoreCase(s)) {
                // Maintenance blocks auto-login. When there is no maintenance, any maintenance
                // dialog left from an earlier check is dismissed and cleared before LoginUtils
                // runs auto-login. context must be an Activity for that cast, or control ends in
                // the catch block.
                if (versionDetailsObj.isUnderMaintenance()) {
                    AppDataContainer.getInstance().setMaintenanceDialog(new MaintenanceDialog(context, versionDetailsObj.getUnderMaintenanceMessage()));
                } else {
                    if (null != AppDataContainer.getInstance().getMaintenanceDialog() && AppDataContainer.getInstance().getMaintenanceDialog().isShowing()) {
                        AppDataContainer.getInstance().getMaintenanceDialog().dismiss();
                        AppDataContainer.getInstance().setMaintenanceDialog(null);
                    }
                    LoginUtils.getInstance().autoLogin((Activity) context, "versionCheck");
                }
            } else {
                // Any other entry point with no upgrade due closes the shared progress dialog and
                // shows version info.
                getInstance().stopProgressDialog2();
                AppDataContainer.getInstance().setVersionInfoDialog(new VersionInfoDialog(context));
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Builds the upgrade dialog for the menu with "menuclick" as the entry and an empty trigger.
     * Nothing happens when versionDetailsObj is null. Unlike validateVersionCheck, it does not
     * trim the URL, compare versions or check for an upgrade dialog already showing.
     */
    public void showUpgradeMenuDialog(Context context, PlatformVersionDetailsModel versionDetailsObj) {
        String vnumber = "";
        ArrayList<String> changeLog = null;
        ArrayList<String> supportedVersions = null;
        String url = "";
        boolean isUpdateAvailable = false;
        if (versionDetailsObj != null) {

            changeLog = versionDetailsObj.getChangelog();
            supportedVersions = versionDetailsObj.getSupportedVersions();
            vnumber = versionDetailsObj.getLatestVersion();
            url = versionDetailsObj.getUrl();
            String versionnumber = getAppVersion();
            isUpdateAvailable = versionDetailsObj.isInAppUpdateEnable();
            AppDataContainer.getInstance().setUpgradeDialog(new UpgradeDialog(context, changeLog,
                    supportedVersions, vnumber, url, "menuclick", versionnumber, isUpdateAvailable, ""));
        }
    }


    /**
     * Acts only on the first showing dialog found, in this order: the stored OTP dialog, referral,
     * mobile OTP, email OTP, login OTP, sign-up OTP. Depending on the dialog, it submits the OTP
     * (passing event where the method takes one) or performs a click on one of the dialog's views.
     * Nothing happens when AppDataContainer has no current context, and exceptions are logged, not
     * thrown.
     */
    public void dismissActiveDialog(String event) {
        try {
            if (null != AppDataContainer.getInstance().getCurrentContext()) {
                if (null != AppDataContainer.getInstance().getOtpDialog() && AppDataContainer.getInstance().getOtpDialog().isShowing()) {
                    // The OTP dialog on display is the login/sign-up one or the KYC one.
                    if (AppDataContainer.getInstance().getOtpDialog() instanceof com.games.dialogs.OtpDialog2) {
                        ((com.games.dialogs.OtpDialog2) AppDataContainer.getInstance().getOtpDialog()).submitOtp(event);
                    } else if (AppDataContainer.getInstance().getOtpDialog() instanceof com.a23.games.loginredesign.dialogs.OtpDialog) {
                        ((com.a23.games.loginredesign.dialogs.OtpDialog) AppDataContainer.getInstance().getOtpDialog()).submitOtp(event);
                    }
                } else if (null != AppDataContainer.getInstance().getReferralDialog()
                        && AppDataContainer.getInstance().getReferralDialog().isShowing()) {
                    AppDataContainer.getInstance().getReferralDialog().binding.cancelReferalDialog.performClick();
                } else if (null != AppDataContainer.getInstance().getMobileOtpDialog()
                        && AppDataContainer.getInstance().getMobileOtpDialog().isShowing()) {
                    AppDataContainer.getInstance().getMobileOtpDialog().submitOtp();
                } else if (null != AppDataContainer.getInstance().getEmailOtpDialog()
                        && AppDataContainer.getInstance().getEmailOtpDialog().isShowing()) {
                    AppDataContainer.getInstance().getEmailOtpDialog().mCkdialog.performClick();
                } else if (null != AppDataContainer.getInstance().getLoginOtpDialog()
                        && AppDataContainer.getInstance().getLoginOtpDialog().isShowing()) {
                    AppDataContainer.getInstance().getLoginOtpDialog().submitOtp();
                } else if (null != AppDataContainer.getInstance().getSignupOtpDialog()
                        && AppDataContainer.getInstance().getSignupOtpDialog().isShowing()) {
                    AppDataContainer.getInstance().getSignupOtpDialog().submitOtp(event);
                }
            }
        } catch (Exception ex) {
            AppHelper.getInstance().logException(null, ex);
        }
    }


    /**
     * Returns true when the stored last launch date does not contain today's date as yyyyMMdd, or
     * when the stored server version differs from serverversion ignoring case. Example: stored
     * version 2.1 and serverversion 2.2 give true even if the app already launched today.
     */
    public boolean isDailyCheckDue(String serverversion) {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyyMMdd");
        String formatted = simpleDateFormat.format(new Date());
        boolean toShowUpgradeDialog = false;

        if (!PreferenceHelper.getInstance().getLastLaunchDate().contains(formatted)
                || !PreferenceHelper.getInstance().getServerVersion().equalsIgnoreCase(serverversion)) {
            toShowUpgradeDialog = true;
        }
        return toShowUpgradeDialog;
    }


    /**
     * The URL is passed both as the task's constructor argument and as its execute parameter.
     */
    public void startUpgradeDownload(Context context, PlatformVersionDetailsModel obj) {
        String url = obj.getUrl();
        new ApkDownloadTask(context, url).execute(url);
    }

    /**
     * Returns true only when both external storage read and write permissions are granted. A null
     * context or a check that throws gives false.
     */
    public boolean hasStoragePermissions(Context context) {
        boolean isAllPermissionAvaialbe = false;
        try {
            if (context != null) {
                boolean isReadPermissionAvaialbe = RunTimePermissionUtils.getInstance().hasPermission(Manifest.permission.READ_EXTERNAL_STORAGE, context);
                boolean isWritePermissionAvaialbe = RunTimePermissionUtils.getInstance().hasPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE, context);
                AppHelper.getInstance().logDebug(className, "isReadPermissionAvaialbe" + isReadPermissionAvaialbe + "..isWritePermissionAvaialbe" + isWritePermissionAvaialbe);

                if (isReadPermissionAvaialbe && isWritePermissionAvaialbe) {
                    isAllPermissionAvaialbe = true;
                }
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }

        return isAllPermissionAvaialbe;
    }

    /**
     * vversion is the installed version and vcode the candidate. The result is true only when
     * vcode is higher at the first part where they differ. The shorter list is padded with "0" so
     * both have the same length, and h is the difference in part counts. Either string empty gives
     * false. A part that is not a whole number makes Integer.parseInt throw NumberFormatException
     * to the caller.
     */
    public boolean isNewerVersion(String vversion, String vcode) {

        int h = 0;
        if (vversion.length() != 0 && vcode.length() != 0) {

            List vcodeList = Arrays.asList(vcode.split("\\."));

            List vVersionList = Arrays.asList(vversion.split("\\."));

            // pad the shorter list with zeros so both have the same length
            h = vcodeList.size() - vVersionList.size();
            List modifiedVersionList = new ArrayList<String>();

            // Example: app "1.2" and server "1.2.0" gives h=1. The app becomes "1.2.0", all parts
            // are equal, and the result is false.
            if (h > 0) {
                modifiedVersionList.addAll(vVersionList);
                for (int i = 0; i < h; i++) {
                    modifiedVersionList.add("0");
                }
                List modifiedVcodeList = vcodeList;
                return compareVersionLists(modifiedVersionList, modifiedVcodeList, h);
            } else if (h < 0) {
                modifiedVersionList.addAll(vcodeList);
                for (int i = 0; i < -h; i++) {
                    modifiedVersionList.add("0");
                }
                List modifiedVcodeList = modifiedVersionList;

                return compareVersionLists(vVersionList, modifiedVcodeList, h);
            } else {
                return compareVersionLists(vVersionList, vcodeList, h);
            }
        }
        return false;
    }

    /**
     * Joins the parts with dots, so [1, 2, 3] gives "1.2.3". An empty list makes get(-1) throw;
     * that is caught, and the full versionName from the app config is returned instead.
     */
    public final String joinVersionParts(List<String> modifiedVersionList) {
        try {
            String modifiedVersion = "";
            for (int i = 0; i < modifiedVersionList.size() - 1; i++) {
                modifiedVersion += modifiedVersionList.get(i) + ".";
            }
            modifiedVersion += modifiedVersionList.get(modifiedVersionList.size() - 1);

            AppHelper.getInstance().logDebug("lobbyutils", "ModifiedVersion" + modifiedVersion);
            return modifiedVersion;
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return AppDataContainer.getInstance().getAppConfig().versionName;
    }


    /**
     * Compares part by part and stops at the first difference. When every part is equal, the
     * result is false.
     */
    public boolean compareVersionLists(List<String> modifiedVersionList, List<String> vcodeList, int h) {

        boolean toShowUpgrade = false;
        // Both lists must be at least as long as modifiedVersionList, which isNewerVersion ensures
        // by padding. Example: 2.0.9 against 2.1.0 stops at the second part, where 1 > 0, and
        // returns true without reading the third part.
        for (int i = 0; i < modifiedVersionList.size(); i++) {
            if (Integer.parseInt(vcodeList.get(i)) > Integer.parseInt(modifiedVersionList.get(i))) {
                toShowUpgrade = true;
                break;
            }
            if (Integer.parseInt(vcodeList.get(i)) < Integer.parseInt(modifiedVersionList.get(i))) {
                toShowUpgrade = false;
                break;
            }

        }
        return toShowUpgrade;
    }

    /**
     * Splits the configured versionName and keeps exactly StringConstants.maxRetries parts, so
     * extra trailing parts are dropped before comparison. With fewer parts than that, subList
     * throws and the method returns null. A null versionName also returns null.
     */
    public String getAppVersion() {
        String versionname = "";
        try {
            String version = AppDataContainer.getInstance().getAppConfig().versionName;
            List versionList = Arrays.asList(version.split("\\."));
            AppHelper.getInstance().logMessage("checkfor version name:" + AppDataContainer.getInstance().getAppConfig().versionName + "...versionList" + versionList);
            if (versionList != null) {
                AppHelper.getInstance().logMessage("checkfor version name list size:" + AppDataContainer.getInstance().getAppConfig().versionName + "...versionList" + versionList.size());
            }
            if (versionList.size() == StringConstants.maxRetries) {
                versionname = joinVersionParts(versionList);
                return versionname;
            } else {
                List modifiedVersionList = versionList.subList(0, StringConstants.maxRetries);
                versionname = joinVersionParts(modifiedVersionList);
                return versionname;
            }

        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return null;
    }

    /**
     * Splits the SMS on dots, then each piece on single spaces, and returns the first token made
     * only of exactly six digits. Example: "Use 482913 to log in. Valid 10 min" yields "482913". A
     * code followed by a comma, as in "482913,", is not matched. Returns null when no token fits
     * or smsBody is null.
     */
    public String extractOtp(String smsBody) {

        String Otp = null;
        try {
            String[] dotBody = smsBody.split(Pattern.quote("."));

            ArrayList<String> aDotBody = new ArrayList<String>(Arrays.asList(dotBody));
            for (String sDotBody : aDotBody) {
                String[] spaceBody = sDotBody.split(" ");
                ArrayList<String> aSpaceBody = new ArrayList<String>(Arrays.asList(spaceBody));
                for (String sSpaceBody : aSpaceBody) {
                    if (Pattern.matches("\\d+", sSpaceBody)) {
                        if (sSpaceBody.length() == 6) {
                            Otp = sSpaceBody;
                            return Otp;
                        }
                    }
                }
            }
        } catch (Exception ex) {

        }

        return Otp;
    }

    /**
     * With a stored dialog and a non-empty message, the old dialog is dismissed first; either way,
     * showProgress builds the new one. If anything throws, the stored dialog is dismissed and
     * cleared.
     */
    public void showProgressDialog(Context context, String message) {
        try {
            Dialog progressDialog = AppDataContainer.getInstance().getProgressDialog();
            AppHelper.getInstance().logMessage("checkfor progressDialog showProgressDialog::" + progressDialog);
            if (progressDialog != null && message.length() > 0) {
                progressDialog.dismiss();
                showProgress(context, message);
            } else {
                showProgress(context, message);
            }
        } catch (Exception ex) {
            ex.printStackTrace();
            AppDataContainer.getInstance().getProgressDialog().dismiss();
            AppDataContainer.getInstance().setProgressDialog(null);

        }

    }

    /**
     * Replaces any showing progress dialog with a new spinner that cannot be cancelled. Its style
     * depends on whether the isTablet string resource reads "phone". The message and the dialog
     * are stored in AppDataContainer before the dialog is shown, so stopProgressDialog2 and
     * showProgressDialog can find it later.
     */
    public void showProgress(Context context, String msg) {

        try {
            if (AppDataContainer.getInstance().getProgressDialog() != null && AppDataContainer.getInstance().getProgressDialog().isShowing()) {
                AppDataContainer.getInstance().getProgressDialog().dismiss();
                AppDataContainer.getInstance().setProgressDialog(null);
                AppHelper.getInstance().logMessage("checkfor progressDialog getProgressDialog if::");
            }
            AppHelper.getInstance().logMessage("checkfor progressDialog getProgressDialog::");
            ProgressDialog progressDialog = null;
            if (context.getResources().getString(StringResources2.isTablet).equalsIgnoreCase("phone")) {
                progressDialog = new ProgressDialog(context, AppStyleIds.AppCompatAlertDialogStyle);
            } else {
                progressDialog = new ProgressDialog(context, AppStyleIds.AppCompatAlertDialogTabletStyle);
            }
            progressDialog.setProgressStyle(android.app.ProgressDialog.STYLE_SPINNER);
            progressDialog.setCancelable(false);
            progressDialog.setMessage(msg);
            AppDataContainer.getInstance().setProgressMessage(msg + "");
            AppDataContainer.getInstance().setProgressDialog(progressDialog);
            AppHelper.getInstance().showDialogFullScreen(progressDialog, context);
        } catch (Exception ex) {
            AppHelper.getInstance().logException(context, ex);
        }

    }

    /**
     * Returns true for a null, empty, "regular" or "pseudo" subscription type, ignoring case. A
     * config platform of GAPS or GFPS returns false before the type is checked. A missing user
     * profile throws inside the try and also gives false.
     */
    public boolean isFreeUser() {

        boolean status = false;
        try {

            String subscriptionType = AppDataContainer.getInstance().getUserProfile().getSubscriptionType();
            AppHelper.getInstance().logMessage("check for subscriptionType in getSubscriptionStatus" + subscriptionType);
            if ("GAPS".equalsIgnoreCase(AppDataContainer.getInstance().getAppConfig().platform) ||
                    "GFPS".equalsIgnoreCase(AppDataContainer.getInstance().getAppConfig().platform)) {
                return status;
            }

            if (null == subscriptionType || TextUtils.isEmpty(subscriptionType) || subscriptionType.equalsIgnoreCase("regular") || subscriptionType.equalsIgnoreCase("pseudo")) {
                status = true;
            }

        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return status;
    }

    /**
     * Same subscription test as isFreeUser, but with no platform check first.
     */
    public boolean isRegularSubscription() {
        boolean status = false;
        try {

            String subscriptionType = AppDataContainer.getInstance().getUserProfile().getSubscriptionType();
            AppHelper.getInstance().logMessage("check for subscriptionType in getSubscriptionStatus" + subscriptionType);
            if (null == subscriptionType || TextUtils.isEmpty(subscriptionType) || subscriptionType.equalsIgnoreCase("regular") || subscriptionType.equalsIgnoreCase("pseudo")) {
                status = true;
            }

        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return status;
    }


    /**
     * Uses 24-hour HH together with the aa marker, so 15:05 prints as "15:05:00 PM" after the
     * date. The English locale keeps the marker text fixed.
     */
    public String getCurrentDateTime() {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss aa", Locale.ENGLISH);
        Date date = new Date();
        String fomateddate = sdf.format(date);
        AppHelper.getInstance().logDebug(className, "Current Date : " + fomateddate);
        return fomateddate;
    }

    /**
     * Fourteen digits from year through seconds, in the device time zone, so the values sort
     * correctly as text.
     */
    public String getCurrentTimestamp() {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMddHHmmss", Locale.ENGLISH);
        Date date = new Date();
        String fomateddate = sdf.format(date);
        AppHelper.getInstance().logDebug(className, "Current Date::: " + fomateddate);
        return fomateddate;
    }


    /**
     * Day first, to minute precision.
     */
    public String getFormattedDate() {
        SimpleDateFormat sdf = new SimpleDateFormat("dd-MM-yyyy HH:mm", Locale.ENGLISH);
        Date date = new Date();
        String fomateddate = sdf.format(date);
        AppHelper.getInstance().logDebug(className, "Current Date : " + fomateddate);
        return fomateddate;
    }

    /**
     * timestamp is in milliseconds since the epoch. The output includes milliseconds and the zone
     * offset, such as +0530, in the device locale and zone.
     */
    public String formatTimestamp(long timestamp) {
        String formattedDate = "";

        Date date = new Date(timestamp);

        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS Z", Locale.getDefault());
        formattedDate = sdf.format(date);


        return formattedDate;
    }


    /**
     * Narrower than isRegularSubscription: "pseudo" does not count, only null, empty or "regular".
     */
    public boolean isLobbyRegularUser() {
        boolean resp = false;
        try {

            String subscriptionType = AppDataContainer.getInstance().getUserProfile().getSubscriptionType();
            AppHelper.getInstance().logMessage("checkfor user subscriptionType for LB in getSubscriptionStatus" + subscriptionType);

            if (null == subscriptionType || TextUtils.isEmpty(subscriptionType) || subscriptionType.equalsIgnoreCase("regular")) {
                resp = true;
            }

        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return resp;
    }

    /**
     * A number longer than 10 characters loses any '+' signs and then its first two characters.
     * Example: "+441234567890" becomes "441234567890", then "1234567890". A number of 10
     * characters or fewer is returned as given, and null throws.
     */
    public String stripPhonePrefix(String phNumber) {
        String c_phone_number = phNumber;
        if (c_phone_number.length() > 10) {
            c_phone_number = c_phone_number.replaceAll("\\+", "");
            c_phone_number = c_phone_number.substring(2);
        }
        return c_phone_number;
    }

    /**
     * Forwards only when a React activity is registered and eventType is "reactOTPRequest". The
     * OTP is wrapped with type "reactOTPAck" and sent as JSON through WebViewRedirectionInterface,
     * if one is present. OTP may be null when extractOtp found no code.
     */
    public final void postOtpAck(String OTP, String eventType) {
        try {
            if (AppDataContainer.getInstance().getReactActivity() != null &&
                    "reactOTPRequest".equalsIgnoreCase(eventType)) {
                ThirdPartyCallbacksResponse thirdPartyCallbacksResponse = new ThirdPartyCallbacksResponse();
                thirdPartyCallbacksResponse.setType("reactOTPAck");
                thirdPartyCallbacksResponse.setData(OTP);
                Gson gson = new Gson();
                String request = gson.toJson(thirdPartyCallbacksResponse);
                if (WebViewRedirectionInterface.Companion.getInstance() != null) {
                    WebViewRedirectionInterface.Companion.getInstance().sendDataToReact(request);
                }
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }

    }


    /**
     * Trims the URL and opens it with ACTION_VIEW. If starting the activity throws, for example
     * when no app handles the URL, a toast is shown. The result is true in both cases.
     */
    public boolean openUrl(Context context, String url, String action) {
        try {
            url = url.trim();
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
            context.startActivity(intent);
        } catch (Exception ex) {
            Toast.makeText(context, "Unable to Connect Try Again...", Toast.LENGTH_LONG).show();
            ex.printStackTrace();
        }

        return true;
    }

    /** The logged-in player's id (the user model's document id). */
    public String getPlayerId() {
        return AppDataContainer.getInstance().getPlayerId();
    }

    /** The logged-in player's screen name, or "" before login. */
    public String getPlayerName() {
        com.a23.games.login.model.UserModel user = AppDataContainer.getInstance().getUserProfile();
        return user == null || user.getScreenName() == null ? "" : user.getScreenName();
    }

    /**
     * Same value as getPlayerName.
     */
    public String getScreenName() {
        return getPlayerName();
    }

    /** The platform session token of this login. */
    public String getSessionId() {
        return AppDataContainer.getInstance().getSessionToken();
    }

    /** No player has logged in yet. */
    public boolean isGuestUser() {
        return AppDataContainer.getInstance().getUserProfile() == null;
    }

    /** Tells the screen on display that there is no network (screens that listen show their offline state). */
    public void showNoNetwork() {
        android.app.Activity activity = AppDataContainer.getInstance().getCurrentActivity();
        if (activity instanceof com.a23.games.common.ConnectionListener) {
            ((com.a23.games.common.ConnectionListener) activity).onNoInternet();
        }
    }

    /** The progress dialog under the name the OTP dialogs use. */
    public void showLoader(Context context, String msg) {
        showProgress(context, msg);
    }

    /**
     * Same as stopProgressDialog2.
     */
    public void hideProgress() {
        stopProgressDialog2();
    }

    /**
     * Only a showing dialog is dismissed and cleared; a stored dialog that is not showing stays in
     * AppDataContainer. With no stored dialog, the call returns quietly.
     */
    public void stopProgressDialog2() {
        try {
                AppHelper.getInstance().logDebug(className, "stopProgressDialog()");
                if (null != AppDataContainer.getInstance().getProgressDialog()) {
                    if (AppDataContainer.getInstance().getProgressDialog().isShowing()) {
                        AppDataContainer.getInstance().getProgressDialog().dismiss();
                        // this is where the progress dialog is set to null
                        AppDataContainer.getInstance().setProgressDialog(null);
                    }
                }
        } catch (Exception ex) {
            ex.printStackTrace();
        }

    }

    /**
     * Starts listening through otpSmsListener and handles each received SMS in the callback. For
     * ordinary event types, the extracted OTP is written into EditTextView, which must be an
     * EditText, and dismissActiveDialog("Automatic") then submits the showing OTP dialog. For
     * "reactOTPRequest", the OTP goes to postOtpAck instead, even when no code was found.
     */
    public void startSmsOtpListener(Activity activity, View EditTextView, String eventType, OtpSmsListener otpSmsListener) {
        try {
            otpSmsListener.startListening(activity, new OtpSmsListener.SmsCallback() {
                @Override
                public void onSuccess(Void unused) {

                }

                @Override
                public void onTimeout() {

                }

                @Override
                public void onSmsReceived(String smsBody) {
                    try {
                        AppHelper.getInstance().logDebug(className, "smsCallback:" + smsBody);
                        String OTP = VersionUpdateHelper.this.extractOtp(smsBody);
                        AppHelper.getInstance().logDebug("React OTP  from", eventType);
                        if (eventType == null || TextUtils.isEmpty(eventType) ||
                                !"reactOTPRequest".equalsIgnoreCase(eventType)) {
                            if (OTP != null && null != EditTextView) {
                                ((EditText) EditTextView).setText(OTP.trim());
                                VersionUpdateHelper.this.dismissActiveDialog("Automatic");
                            }
                        } else {
                            VersionUpdateHelper.this.postOtpAck(OTP, "reactOTPRequest");
                        }

                    } catch (Exception ex) {
                        AppHelper.getInstance().logException(null, ex);
                    }
                }

            });
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }


}
