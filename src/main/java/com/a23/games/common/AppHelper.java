/*
 * Keeps one shared helper object (getInstance) that screens call for small UI, logging, sharing
 * and image tasks, and for the yes/no checks the app branches on. The checks read two kinds of
 * state: the build model's channel, fetched from AppDataContainer on each call, and a set of
 * string flags. Event methods such as performLogout, onKycCompleted, openGsvVoucher and the
 * voucher claim add flags, and reset methods or clearUserSession remove them. Image work shares
 * tempFile: prepareImageFile names it, openCameraCapture writes the photo there, and
 * handleCameraResult routes results by request code.
 */
package com.a23.games.common;

import android.content.Context;

import com.example.games.GamesApplication;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

/**
 * Shared helpers of the platform screens: logging, toasts, screen sizes, keyboard, locale, sharing,
 * images, voucher texts and the flags that tell which app of the family is running (read from the
 * channel of the build model that GamesApplication.initialize stored).
 */
public class AppHelper implements AppDataContainer.CommonConfig {
    /**
     * Tag for the log calls that take no tag of their own (log, logInfo, logMessage, printMessage,
     * logTrackTime, and the error loggers).
     */
    private static final String TAG = "AppHelper";
    /**
     * Request code that startGoogleSignIn passes to startActivityForResult, so the activity's
     * onActivityResult receives the sign-in result under this number.
     */
    private static final int GOOGLE_SIGN_IN_REQUEST = 9001;
    /**
     * Created lazily by getInstance and kept for the life of the process.
     */
    private static AppHelper instance;

    /**
     * Named state flags such as "logout", "kyc_verified", "gv_claimed", "gsv_requested" and
     * "location_skipped". Because it is a set, adding a flag twice changes nothing.
     * clearUserSession empties it entirely.
     */
    private final Set<String> flags = new HashSet<>();
    /**
     * Overwritten by each logException, handleException or logHandledExceptions call, so it holds
     * only the most recent error.
     */
    private Exception lastException;
    /**
     * Path named by the most recent prepareImageFile call. It is the camera's output in
     * openCameraCapture and the crop source for codes 2001/2012. It is replaced whenever
     * prepareImageFile runs again, including for the crop destination and the saved social profile
     * picture.
     */
    private java.io.File tempFile;
    /**
     * Set by handleCameraResult from any result intent that carries data, whatever its request
     * code.
     */
    private android.net.Uri lastImageUri;
    /**
     * Built by both initGoogleSignIn and startGoogleSignIn; each call replaces the previous client
     * and listener.
     */
    private com.google.android.gms.auth.api.signin.GoogleSignInClient googleSignInClient;
    private com.a23.games.login.SocialLogin.GoogleCallBackListener googleCallBackListener;

    /**
     * synchronized so that two threads calling at once cannot each create an instance.
     */
    public static synchronized AppHelper getInstance() {
        if (instance == null) {
            instance = new AppHelper();
        }
        return instance;
    }

    /**
     * Can be null until the application has set its context; showToast and isTabletDevice check
     * for that.
     */
    private static Context appContext() {
        return GamesApplication.appContext;
    }

    /**
     * Lowercasing with Locale.ROOT keeps matches independent of the device language. A missing
     * model or channel gives "", which matches no named channel in isChannel and makes isRummyApp
     * true. The model is read on each call, so a model stored later takes effect at once.
     */
    private String channel() {
        com.app.games.communication.BuildModel model = AppDataContainer.getInstance().getBuildModel();
        return model == null || model.channelType == null ? "" : model.channelType.toLowerCase(java.util.Locale.ROOT);
    }

    /**
     * Exact, whole-string matches only: a channel of "oemaps" matches isChannel("oem", "oemaps")
     * through its second name, but not isChannel("oem").
     */
    private boolean isChannel(String... names) {
        String channel = channel();
        for (String name : names) {
            if (channel.equals(name)) {
                return true;
            }
        }
        return false;
    }

    /**
     * False when no build model is stored, so logDevToast then only logs.
     */
    private boolean isDebuggable() {
        com.app.games.communication.BuildModel model = AppDataContainer.getInstance().getBuildModel();
        return model != null && model.isDebug;
    }

    /** Sets or clears one of the state flags that the is* checks read. */
    public void setFlag(String flag, boolean on) {
        if (on) {
            flags.add(flag);
        } else {
            flags.remove(flag);
        }
    }

    public Exception getLastException() {
        return lastException;
    }

    public android.net.Uri getLastImageUri() {
        return lastImageUri;
    }

    /**
     * Tried in this order and the first that parses wins. For example, a date-only value fails
     * both time patterns and is read by the third.
     */
    private static final String[] DATE_FORMATS = {"yyyy-MM-dd'T'HH:mm:ss", "yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd", "dd-MM-yyyy"};

    /**
     * A plain number is taken as epoch milliseconds unchanged. Null, blank or unparseable text
     * returns 0, which reformat and remainingText treat as no time.
     */
    private static long parseTime(String value) {
        if (value == null || value.trim().isEmpty()) {
            return 0;
        }
        try {
            return Long.parseLong(value.trim());
        } catch (NumberFormatException ignored) {
        }
        for (String format : DATE_FORMATS) {
            try {
                java.util.Date date = new java.text.SimpleDateFormat(format, java.util.Locale.US).parse(value.trim());
                if (date != null) {
                    return date.getTime();
                }
            } catch (java.text.ParseException ignored) {
            }
        }
        return 0;
    }

    /**
     * Unparseable input comes back as given (null as ""), so a bad date still shows its raw text.
     * The US locale keeps month and AM/PM names in English.
     */
    private static String reformat(String value, String pattern) {
        long time = parseTime(value);
        return time == 0 ? (value == null ? "" : value) : new java.text.SimpleDateFormat(pattern, java.util.Locale.US).format(new java.util.Date(time));
    }

    /**
     * A null feature gives "This feature is not available in your location."
     */
    private String restrictionMessage(Context context, String feature) {
        return (feature == null ? "This feature" : feature) + " is not available in your location.";
    }

    /**
     * Puts the final text (text1) in the view at once and plays the animation; either view may be
     * null and is then skipped.
     */
    public void animateNumberIncrease(String text, String text1, android.widget.TextView textView, com.airbnb.lottie.LottieAnimationView lottieAnimationView) {
        if (textView != null) {
            textView.setText(text1);
        }
        if (lottieAnimationView != null) {
            lottieAnimationView.playAnimation();
        }
    }

    /**
     * Resize mode is set only on phones, because isKeyboardAdjustDisabled is true for tablets
     * (smallest width 600dp or more).
     */
    public void applyScreenSettings(com.a23.games.activity.KycActivity kycActivity) {
        if (kycActivity != null && kycActivity.getWindow() != null && !isKeyboardAdjustDisabled()) {
            kycActivity.getWindow().setSoftInputMode(android.view.WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        }
    }

    /**
     * Replaces any focus listener already on the field. The toast appears each time the field
     * gains focus, not when it loses it.
     */
    public void attachFocusTooltip(android.content.Context context, android.widget.EditText view, String text) {
        if (view != null) {
            view.setOnFocusChangeListener((v, hasFocus) -> {
                if (hasFocus) {
                    showPanelToast(context, text);
                }
            });
        }
    }

    /**
     * Timings are kept as strings. For example, request 1000 and response 1250 give
     * round_trip_time "250". The server's Date header is copied as sent.
     */
    public HashMap<String, String> buildRoundTripTimes(long millis, long millis1, okhttp3.Headers headers) {
        HashMap<String, String> times = new HashMap<>();
        times.put("request_time", String.valueOf(millis));
        times.put("response_time", String.valueOf(millis1));
        times.put("round_trip_time", String.valueOf(millis1 - millis));
        if (headers != null && headers.get("Date") != null) {
            times.put("server_date", headers.get("Date"));
        }
        return times;
    }

    /**
     * True only for non-null text outside the restricted channel that isRestrictedPlatform names.
     */
    public boolean checkGsvEligibility(android.content.Context context, String text) {
        return text != null && !isRestrictedPlatform();
    }

    /**
     * Pending when the flag is null or false.
     */
    public boolean checkKycPending(Boolean value, String text) {
        return value == null || !value;
    }

    /**
     * Permission is requested only on API 23 and later, and only from an Activity; it then returns
     * false, so the caller waits for the permission result under request code value. It returns
     * true when the permission is granted, on older APIs, or when the context is not an Activity.
     */
    public boolean checkStoragePermissionAndRetry(android.content.Context context, int value) {
        if (android.os.Build.VERSION.SDK_INT >= 23 && context instanceof android.app.Activity
                && context.checkSelfPermission(android.Manifest.permission.READ_EXTERNAL_STORAGE) != android.content.pm.PackageManager.PERMISSION_GRANTED) {
            ((android.app.Activity) context).requestPermissions(new String[]{android.Manifest.permission.READ_EXTERNAL_STORAGE}, value);
            return false;
        }
        return true;
    }

    /** Claims the voucher on show (the login voucher's dialog, GiftVoucherDialog2) at the server, as the vouchers' dialogs claim theirs. */
    public void claimGiftVoucher(android.content.Context context, String text, String text2) {
        // Without stored voucher data nothing happens and no request is sent.
        com.a23.games.giftvouchers.models.VoucherDataModel voucher = com.a23.games.common.AppDataContainer.getInstance().getVoucherData();
        if (voucher != null) {
            logDebug(TAG, "claim voucher " + voucher.getVoucherCode() + " (" + text + ") from " + text2);
            // The claim is sent with the voucher's code and the profile's document id, and the
            // callback runs when the server answers.
            com.a23.games.giftvouchers.giftvoucherpresenter.GiftVoucherPresenterImpl.getInstance().claimVoucher(voucher.getVoucherCode(),
                    com.a23.games.common.AppDataContainer.getInstance().getUserProfile().getDocumentId(), new com.rensalia.models.ResultCallback() {
                        @Override
                        public void onSuccess(String successData) {
                            // claimed (or refused, with the server's message in the answer's error)
                            com.a23.games.giftvouchers.models.GVScratchcardModel claimed = new com.google.gson.Gson().fromJson(successData, com.a23.games.giftvouchers.models.GVScratchcardModel.class);
                            // A server refusal arrives as a success with an error text; it is
                            // shown, and the dialog stays open.
                            if (claimed.getError() != null) {
                                showToast(claimed.getError());
                                return;
                            }
                            // After a claim, the open voucher dialog closes and the balance is
                            // refreshed. gv_claimed then makes shouldClaimGv false until
                            // clearUserSession.
                            if (com.a23.games.common.AppDataContainer.getInstance().getGiftVoucherDialog() != null) {
                                com.a23.games.common.AppDataContainer.getInstance().getGiftVoucherDialog().dismiss();
                            }
                            com.a23.games.common.AppDataContainer.getInstance().refreshBalance();
                            flags.add("gv_claimed");
                        }

                        @Override
                        public void onFailure(String failureData) {
                            // The failure text is shown as received.
                            showToast(failureData);
                        }
                    });
        }
    }

    /**
     * Clears every flag, including "logout" and "kyc_verified", so isLogoutInProgress and
     * isKycVerified are false afterwards.
     */
    public void clearUserSession() {
        com.a23.games.common.AppDataContainer.getInstance().resetSession();
        flags.clear();
    }

    public void copyToClipboard(android.content.Context context, String text) {
        android.content.ClipboardManager clipboard = (android.content.ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        if (clipboard != null) {
            clipboard.setPrimaryClip(android.content.ClipData.newPlainText("text", text));
        }
    }

    /**
     * The result of delete is ignored. The field is cleared even when no file existed, so the next
     * camera use needs a new prepareImageFile.
     */
    public void deleteTempFile() {
        if (tempFile != null && tempFile.exists()) {
            tempFile.delete();
        }
        tempFile = null;
    }

    /**
     * Only the one dialog that AppDataContainer tracks as visible is closed.
     */
    public void dismissAllDialogs() {
        android.app.Dialog dialog = com.a23.games.common.AppDataContainer.getInstance().getVisibleDialog();
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    /**
     * The dialog's context is compared by reference, so only a dialog whose getContext returns
     * that very object is closed.
     */
    public void dismissDialogsForContext(android.content.Context context) {
        android.app.Dialog dialog = com.a23.games.common.AppDataContainer.getInstance().getVisibleDialog();
        if (dialog != null && dialog.isShowing() && dialog.getContext() == context) {
            dialog.dismiss();
        }
    }

    /**
     * Trims surrounding whitespace; null becomes "".
     */
    public String formatMessage(String text) {
        return text == null ? "" : text.trim();
    }

    public String formatText(String text) {
        return text == null ? "" : text.trim();
    }

    /**
     * Gives 12-hour time with AM/PM, such as "09:05 PM". Text that cannot be read as a time is
     * returned unchanged.
     */
    public String formatTime(String text) {
        return reformat(text, "hh:mm a");
    }

    /**
     * An all-digit value is taken as seconds and scaled to milliseconds (86400 becomes 86400000)
     * before parseTime. Any other text goes through the date patterns.
     */
    public String formatVoucherDate(String text) {
        // a voucher's dates are epoch seconds, as GiftVoucherAdapter.formatDate reads them
        return reformat(text != null && text.trim().matches("\\d+") ? String.valueOf(Long.parseLong(text.trim()) * 1000) : text, "dd MMM yyyy");
    }

    /**
     * Null becomes an empty result instead of reaching Html.fromHtml.
     */
    public android.text.Spanned fromHtml(String text) {
        return android.text.Html.fromHtml(text == null ? "" : text, android.text.Html.FROM_HTML_MODE_LEGACY);
    }

    /**
     * With flag set, the size is reported as landscape whatever the current rotation: metrics of
     * 1080 by 2340 give Point(2340, 1080). Otherwise the metrics are returned as they are.
     */
    public android.graphics.Point getActualSize(android.content.Context context, boolean flag) {
        android.util.DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        int w = metrics.widthPixels;
        int h = metrics.heightPixels;
        // landscape: the longer side is x
        return flag ? new android.graphics.Point(Math.max(w, h), Math.min(w, h)) : new android.graphics.Point(w, h);
    }

    /**
     * Phone number from the stored platform version details, "" when none is stored.
     */
    public String getDefaultSupportPhone() {
        return supportPhone();
    }

    /** The platform's version answer that the upgrade check stored, which names the support contacts. */
    private com.a23.games.upgrade.PlatformVersionDetailsModel versionDetails() {
        try {
            return new com.google.gson.Gson().fromJson(AppDataContainer.getInstance().getPlatformVersionDetails(), com.a23.games.upgrade.PlatformVersionDetailsModel.class);
        } catch (RuntimeException e) {
            return null;
        }
    }

    /**
     * E-mail from the version details' write-us field, or "".
     */
    private String supportEmail() {
        com.a23.games.upgrade.PlatformVersionDetailsModel model = versionDetails();
        return model == null || model.getWriteUsEmailId() == null ? "" : model.getWriteUsEmailId();
    }

    /**
     * Phone number from the version details' call-us field, or "".
     */
    private String supportPhone() {
        com.a23.games.upgrade.PlatformVersionDetailsModel model = versionDetails();
        return model == null || model.getCallUsPhNumber() == null ? "" : model.getCallUsPhNumber();
    }

    /**
     * Joins the manufacturer, the model and "Android" with the release, separated by spaces.
     */
    public static String getDeviceInfo() {
        return android.os.Build.MANUFACTURER + " " + android.os.Build.MODEL + " Android " + android.os.Build.VERSION.RELEASE;
    }

    public String getEmail() {
        return supportEmail();
    }

    /**
     * Holds at most one entry, the definitions-count value, and is empty when the model or that
     * value is null.
     */
    public java.util.Set<String> getGameNames(com.a23.games.giftvouchers.models.VoucherDataModel voucherDataModel) {
        java.util.Set<String> names = new java.util.LinkedHashSet<>();
        if (voucherDataModel != null && voucherDataModel.getGsvGameDefinitionsCount() != null) {
            names.add(voucherDataModel.getGsvGameDefinitionsCount());
        }
        return names;
    }

    /**
     * Locale.toString form, language then optional country joined by an underscore, such as
     * "en_US".
     */
    public String getLocale() {
        return java.util.Locale.getDefault().toString();
    }

    /**
     * Same classification as getUserIdType: email, mobile or username.
     */
    public String getLoginKeyType(String text) {
        return getUserIdType(text);
    }

    /**
     * Remaining time until the given end, in the short form that remainingText builds.
     */
    public String getNextVoucherText(String text) {
        return remainingText(text);
    }

    /**
     * Same size logic as getActualSize.
     */
    public android.graphics.Point getOrientedScreenSize(android.content.Context context, boolean flag) {
        android.util.DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        int w = metrics.widthPixels;
        int h = metrics.heightPixels;
        // landscape: the longer side is x
        return flag ? new android.graphics.Point(Math.max(w, h), Math.min(w, h)) : new android.graphics.Point(w, h);
    }

    /**
     * Android release string only, for example "13".
     */
    public static String getOsVersion() {
        return android.os.Build.VERSION.RELEASE;
    }

    /**
     * Both restriction-message getters return the same sentence from restrictionMessage.
     */
    public String getRestrictedMessage(android.content.Context context, String text) {
        return restrictionMessage(context, text);
    }

    public String getRestrictionMessage(android.content.Context context, String text) {
        return restrictionMessage(context, text);
    }

    /**
     * Same size logic as getActualSize.
     */
    public android.graphics.Point getScreenSize(android.content.Context context, boolean flag) {
        android.util.DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        int w = metrics.widthPixels;
        int h = metrics.heightPixels;
        // landscape: the longer side is x
        return flag ? new android.graphics.Point(Math.max(w, h), Math.min(w, h)) : new android.graphics.Point(w, h);
    }

    /**
     * Both support-email getters read the same field of the version details.
     */
    public String getSupportEmail() {
        return supportEmail();
    }

    public String getSupportEmailByBrand() {
        return supportEmail();
    }

    public String getSupportMobile() {
        return supportPhone();
    }

    /**
     * All the support-phone getters return the same call-us number.
     */
    public String getSupportNumber() {
        return supportPhone();
    }

    public String getSupportPhone() {
        return supportPhone();
    }

    /** The gap between now and the time as "days:hours:minutes:seconds", which the missions rows split. */
    public String getTimeDifferenceText(String text) {
        return com.a23.games.Utils.DateTime.getTimeDifference(text);
    }

    /**
     * Days and hours are shown when a day or more remains, otherwise hours and minutes. A gap of
     * 90,000,000 ms gives "1d 1h", and 5,400,000 ms gives "1h 30m". A past end clamps to "0h 0m",
     * and unreadable text gives "".
     */
    private String remainingText(String text) {
        long end = parseTime(text);
        if (end <= 0) {
            return "";
        }
        long diff = Math.max(0, end - System.currentTimeMillis());
        long days = diff / 86400000L;
        long hours = (diff / 3600000L) % 24;
        long minutes = (diff / 60000L) % 60;
        if (days > 0) {
            return days + "d " + hours + "h";
        }
        return hours + "h " + minutes + "m";
    }

    /**
     * Same value as getUserName. A user whose username is null yields the text "null" through
     * String.valueOf.
     */
    public String getUserId() {
        com.a23.games.login.model.UserModel user = com.a23.games.common.AppDataContainer.getInstance().getUserModel();
        return user == null ? "" : String.valueOf(user.getUsername());
    }

    /**
     * Any "@" means email, and exactly ten digits mean mobile. "0123456789" is mobile, "12345" is
     * username, and null gives "".
     */
    public String getUserIdType(String text) {
        if (text == null) {
            return "";
        }
        if (text.contains("@")) {
            return "email";
        }
        return text.matches("\\d{10}") ? "mobile" : "username";
    }

    public String getUserName() {
        com.a23.games.login.model.UserModel user = com.a23.games.common.AppDataContainer.getInstance().getUserModel();
        return user == null ? "" : String.valueOf(user.getUsername());
    }

    /**
     * Screen coordinates of the view's top-left corner; before the view is laid out they are 0, 0.
     */
    public android.graphics.Point getViewScreenLocation(android.widget.TextView textView) {
        int[] location = new int[2];
        textView.getLocationOnScreen(location);
        return new android.graphics.Point(location[0], location[1]);
    }

    /**
     * Passes the text through, with null as "".
     */
    public String getVoucherErrorMessage(String text) {
        return text == null ? "" : text;
    }

    /**
     * Same size logic as getActualSize.
     */
    public android.graphics.Point getWindowSize(android.content.Context context, boolean flag) {
        android.util.DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        int w = metrics.widthPixels;
        int h = metrics.heightPixels;
        // landscape: the longer side is x
        return flag ? new android.graphics.Point(Math.max(w, h), Math.min(w, h)) : new android.graphics.Point(w, h);
    }

    /**
     * The request code chooses the branch: the profile-photo codes upload a picture, and the KYC
     * camera and gallery codes start the crop screen. Errors in the photo branch are logged and
     * not rethrown.
     */
    public void handleCameraResult(com.a23.games.activity.KycActivity kycActivity, int value, android.content.Intent intent) {
        if (intent != null && intent.getData() != null) {
            lastImageUri = intent.getData();
        }
        // the photo dialog's picture (its camera, 100: the photo KycActivity saved at profileImageUri, the captured file; 2005; or gallery): a picked image becomes the captured file, which the dialog uploads
        com.games.dialogs.ProfilePicDialog photoDialog = AppDataContainer.getInstance().getProfilePicDialog();
        // A request code equal to Constants.appVersionCode takes the same photo path as 100 and
        // 2005. Nothing happens unless the photo dialog is registered.
        if ((value == 100 || value == 2005 || value == com.a23.games.Constants.Constants.appVersionCode) && photoDialog != null) {
            try {
                if (intent != null && intent.getData() != null) {
                    // A gallery pick is copied into app storage as profile_pic.jpg, replacing any
                    // earlier copy, because the dialog uploads the captured file rather than the
                    // content URI.
                    java.io.File picked = new java.io.File(kycActivity.getFilesDir(), "profile_pic.jpg");
                    // try-with-resources closes the stream. A null stream fails inside Files.copy,
                    // and the catch below logs that.
                    try (java.io.InputStream in = kycActivity.getContentResolver().openInputStream(intent.getData())) {
                        java.nio.file.Files.copy(in, picked.toPath(), java.nio.file.StandardCopyOption.REPLACE_EXISTING);
                    }
                    AppDataContainer.getInstance().setCapturedFile(picked);
                }
                // Runs even without intent data, so camera results upload the file already set as
                // captured.
                photoDialog.uploadProfilePic("jpg");
            } catch (Exception e) {
                logException(kycActivity, e);
            }
        }
        // the KYC upload dialog's document (camera 2001/2012: the prepared file; gallery 2002/2013: the picked image) goes to the crop screen, whose result (REQUEST_CROP) KycActivity validates
        if (((value == 2001 || value == 2012) && tempFile != null) || ((value == 2002 || value == 2013) && intent != null && intent.getData() != null)) {
            // Camera codes need tempFile from the prepareImageFile call made before
            // openCameraCapture; gallery codes use the returned content URI.
            android.net.Uri source = value == 2001 || value == 2012 ? android.net.Uri.fromFile(tempFile) : intent.getData();
            // Stored so that the crop result, which arrives under UCrop's own request code, can be
            // matched to the picker that started it.
            cropRequestCode = value;
            // prepareImageFile here also replaces tempFile with the crop destination, so a later
            // deleteTempFile removes the crop output, not the camera capture.
            com.yalantis.ucrop.UCrop.of(source, android.net.Uri.fromFile(prepareImageFile(kycActivity, "pan_card"))).start(kycActivity);
        }
    }

    /**
     * 0 until a crop has been started.
     */
    private int cropRequestCode;

    /** The picker's request code whose image is on the crop screen. */
    public int getCropRequestCode() {
        return cropRequestCode;
    }

    /**
     * Logs at error level with the source's string form and keeps the exception as lastException,
     * exactly like logException.
     */
    public void handleException(Object source, Exception e) {
        android.util.Log.e(TAG, String.valueOf(source), e);
        lastException = e;
    }

    /**
     * Needs a view attached to a window, because its window token identifies the keyboard's
     * target.
     */
    public void hideKeyboard(android.content.Context context, android.view.View view) {
        android.view.inputmethod.InputMethodManager imm = (android.view.inputmethod.InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null && view != null) {
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    /**
     * Stops the loader through VersionUpdateHelper's second progress dialog.
     */
    public void hideLoader() {
        com.a23.games.Utils.VersionUpdateHelper.getInstance().stopProgressDialog2();
    }

    public void highlightContacts(android.content.Context context, String text, android.widget.TextView textView, String text3) {
        setClickableContactText(context, text, textView, text3);
    }

    /**
     * Prepares a client that asks for the account e-mail, but does not launch sign-in;
     * startGoogleSignIn does that.
     */
    public void initGoogleSignIn(com.a23.games.activity.KycActivity kycActivity, android.content.Context context, com.a23.games.login.SocialLogin.GoogleCallBackListener googleCallBackListener) {
        com.google.android.gms.auth.api.signin.GoogleSignInOptions options = new com.google.android.gms.auth.api.signin.GoogleSignInOptions.Builder(com.google.android.gms.auth.api.signin.GoogleSignInOptions.DEFAULT_SIGN_IN).requestEmail().build();
        googleSignInClient = com.google.android.gms.auth.api.signin.GoogleSignIn.getClient(context, options);
        this.googleCallBackListener = googleCallBackListener;
    }

    public boolean isA23Aps() {
        return isChannel("a23aps");
    }

    /** The signed-in player's ace level is the top one, Ambassador. */
    public boolean isAmbassador() {
        // Compares the user's current ace level with LEVEL5's level value; no signed-in user gives
        // false.
        com.a23.games.login.model.UserModel user = AppDataContainer.getInstance().getUserModel();
        return user != null && user.getCurrentAceLevel() == com.pelnetec.db.AceLevel.LEVEL5.getLevel();
    }

    /**
     * NameNotFoundException means not installed. On newer Android versions, packages hidden by
     * package-visibility rules read as not installed too.
     */
    public boolean isAppInstalled(String text, android.content.Context context) {
        try {
            context.getPackageManager().getPackageInfo(text, 0);
            return true;
        } catch (android.content.pm.PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /**
     * Covers all three APS-type channels. isApsOrA23Aps leaves out the OEM one.
     */
    public boolean isApsFamily() {
        return isChannel("aps", "a23aps", "oemaps");
    }

    public boolean isApsOrA23Aps() {
        return isChannel("aps", "a23aps");
    }

    public boolean isApsPokerLudo() {
        return isChannel("aps", "poker", "ludo");
    }

    /**
     * Set only through setFlag("balance_hidden", …) in this class.
     */
    public boolean isBalanceHidden() {
        return flags.contains("balance_hidden");
    }

    /**
     * isBannerEnabled, isProfileDataEnabled and isRupeeIconEnabled all turn off only on the
     * restricted channel.
     */
    public boolean isBannerEnabled() {
        return !isRestrictedPlatform();
    }

    public boolean isFantasyApp() {
        return isChannel("fantasy");
    }

    public boolean isFantasyLiteApp() {
        return isChannel("fantasylite");
    }

    /**
     * True for either fantasy channel; isFantasyApp and isFsMode match only the full one.
     */
    public boolean isFantasyPlatform() {
        return isChannel("fantasy", "fantasylite");
    }

    public boolean isFsLiteMode() {
        return isChannel("fantasylite");
    }

    public boolean isFsMode() {
        return isChannel("fantasy");
    }

    public boolean isGfpsGapsOrHps() {
        return isChannel("gfps", "gaps", "hps");
    }

    /**
     * Set only through setFlag("gps_check_disabled", …); isLocationCheckEnabled is its inverse.
     */
    public boolean isGpsCheckDisabled() {
        return flags.contains("gps_check_disabled");
    }

    public boolean isHpsFamily() {
        return isChannel("hps", "gfps");
    }

    public boolean isHpsOrAps() {
        return isChannel("hps", "aps");
    }

    public boolean isHpsPlatform() {
        return isChannel("hps");
    }

    public boolean isHpsPlatformOnly() {
        return isChannel("hps");
    }

    /**
     * Returns true on every channel.
     */
    public boolean isHtmlEnabled() {
        return true;
    }

    /** The rummy game's current screen (its lobby or a table, kept by the game container), null outside the game. */
    private Object gameScreen() {
        // Only an ApplicationContainer can give a current screen; any other container, or none,
        // reads as outside the game.
        Object container = com.lordetia.client.context.ApplicationContext.getInstance().getAbstractContainer();
        return container instanceof com.pelnetec.common.ApplicationContainer ? ((com.pelnetec.common.ApplicationContainer) container).getCurrentContext() : null;
    }

    public boolean isInGame() {
        return gameScreen() != null;
    }

    /**
     * True only when the current game screen is the rummy lobby activity.
     */
    public boolean isInGameLobby() {
        return gameScreen() instanceof com.pelnetec.rummylobby.activity.RummyLobbyActivity;
    }

    /**
     * True only when the current game screen is a table (GameActivity).
     */
    public boolean isInGameTable() {
        return gameScreen() instanceof com.pelnetec.activity.GameActivity;
    }

    /**
     * Tied to tablet detection, so applyScreenSettings leaves the soft-input mode unchanged on
     * tablets.
     */
    public boolean isKeyboardAdjustDisabled() {
        return isTabletDevice();
    }

    /**
     * True only when the flag is false and the status text equals "processing", ignoring case.
     */
    public boolean isKycProcessing(boolean flag, String text) {
        return !flag && "processing".equalsIgnoreCase(text);
    }

    /**
     * Upload stays allowed until onKycCompleted sets kyc_verified.
     */
    public boolean isKycUploadAllowed(android.content.Context context) {
        return !flags.contains("kyc_verified");
    }

    public boolean isKycVerified(android.content.Context context) {
        return flags.contains("kyc_verified");
    }

    /**
     * Exact channel names only; isRummyApp matches by substring instead.
     */
    public boolean isLobbyPlatform() {
        return isChannel("rummy", "lobby");
    }

    public boolean isLocationCheckEnabled() {
        return !isGpsCheckDisabled();
    }

    /**
     * Set only through setFlag; prepareForLocationCheck clears it, and refreshLocationStatus
     * reports it.
     */
    public boolean isLocationSkipped() {
        return flags.contains("location_skipped");
    }

    /**
     * Set by performLogout and cleared by resetLoginState or clearUserSession.
     */
    public boolean isLogoutInProgress() {
        return flags.contains("logout");
    }

    public boolean isLudoPlatform() {
        return isChannel("ludo");
    }

    /**
     * Denied for null text and while a logout is in progress.
     */
    public boolean isNavigationAllowed(android.content.Context context, String text) {
        return text != null && !isLogoutInProgress();
    }

    public boolean isNotSupported() {
        return isChannel("gaps");
    }

    public boolean isOemApp() {
        return isChannel("oem", "oemaps");
    }

    public boolean isOemAps() {
        return isChannel("oemaps");
    }

    public boolean isOemAps1() {
        return isChannel("oemaps");
    }

    public boolean isOemBuild() {
        return isChannel("oem", "oemaps");
    }

    /**
     * Same check as isAppInstalled.
     */
    public boolean isPackageInstalled(String text, android.content.Context context) {
        try {
            context.getPackageManager().getPackageInfo(text, 0);
            return true;
        } catch (android.content.pm.PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    public boolean isPokerPlatform() {
        return isChannel("poker");
    }

    public boolean isProfileDataEnabled() {
        return !isRestrictedPlatform();
    }

    /**
     * isRestrictedApp, isSocialLoginDisabled and isStoreBuild cover the same three channels,
     * listed in a different order.
     */
    public boolean isRestrictedApp() {
        return isChannel("oem", "oemaps", "gaps");
    }

    public boolean isRestrictedPlatform() {
        return isChannel("gaps");
    }

    public boolean isRummyApp() {
        // An empty channel (no build model) counts as rummy, and so does any channel that contains
        // "rummy" anywhere.
        return channel().isEmpty() || channel().contains("rummy");
    }

    public boolean isRupeeIconEnabled() {
        return !isRestrictedPlatform();
    }

    public boolean isSocialLoginDisabled() {
        return isChannel("oem", "oemaps", "gaps");
    }

    /** The splash has played once: the flag the host's splash callbacks set. */
    public boolean isSplashAnimationDone() {
        // Reads a static field directly, so the value is whatever the splash callbacks last set.
        return com.a23.rummy.callbacks.LoginUtil.splashCompleted;
    }

    public boolean isStoreBuild() {
        return isChannel("gaps", "oem", "oemaps");
    }

    public boolean isTablet() {
        return isTabletDevice();
    }

    public boolean isTabletDevice() {
        // Without an application context it is not treated as a tablet. The 600dp threshold uses
        // the smallest width, so rotating the device does not change the answer.
        Context context = appContext();
        return context != null && context.getResources().getConfiguration().smallestScreenWidthDp >= 600;
    }

    /**
     * Active means a user object with a non-null username.
     */
    public boolean isUserActive(com.a23.games.login.model.UserModel userModel) {
        return userModel != null && userModel.getUsername() != null;
    }

    /**
     * The logging helpers write at debug level; String.valueOf turns null into "null" instead of
     * failing.
     */
    public void log(String text) {
        android.util.Log.d(TAG, String.valueOf(text));
    }

    public void log(String text, String text1) {
        android.util.Log.d(String.valueOf(text), String.valueOf(text1));
    }

    public void logDebug(String text, Object source) {
        android.util.Log.d(String.valueOf(text), String.valueOf(source));
    }

    /**
     * Always logs, but shows the text as a toast only when the build model marks a debug build.
     */
    public void logDevToast(String text, String text1) {
        android.util.Log.d(String.valueOf(text), String.valueOf(text1));
        if (isDebuggable()) {
            showToast(text1);
        }
    }

    /**
     * Error-level log with the stack trace; the exception also becomes lastException.
     */
    public void logException(Object source, Exception e) {
        android.util.Log.e(TAG, String.valueOf(source), e);
        lastException = e;
    }

    public void logHandledExceptions(Object source, Exception e) {
        android.util.Log.e(TAG, String.valueOf(source), e);
        lastException = e;
    }

    public void logInfo(String text) {
        android.util.Log.d(TAG, String.valueOf(text));
    }

    public void logMessage(String text) {
        android.util.Log.d(TAG, String.valueOf(text));
    }

    public void logTagged(String text, String text1) {
        android.util.Log.d(String.valueOf(text), String.valueOf(text1));
    }

    public void logTrackTime(String text) {
        android.util.Log.d(TAG, String.valueOf(text));
    }

    public void logWithTag(String text, String text1) {
        android.util.Log.d(String.valueOf(text), String.valueOf(text1));
    }

    /**
     * The argument is not read; only the flag is set, which flips isKycVerified and
     * isKycUploadAllowed.
     */
    public void onKycCompleted(String text) {
        flags.add("kyc_verified");
    }

    public void onKycSubmitted() {
        flags.add("kyc_submitted");
    }

    /**
     * Only the first grant result is read. An empty or null result counts as denied.
     */
    public void onPermissionResult(android.content.Context context, int value, String[] permissions, int[] grantResults) {
        boolean granted = grantResults != null && grantResults.length > 0 && grantResults[0] == android.content.pm.PackageManager.PERMISSION_GRANTED;
        logDebug(TAG, "permission " + value + " granted: " + granted);
        // the camera permission (200) the KYC upload dialog asked for resumes its camera (pendingAction 1, as KycActivity's readers do);
        // the profile photo dialog asks for it only from its camera, which then starts
        com.games.dialogs.KycUploadDialog upload = AppDataContainer.getInstance().getKycUploadDialog();
        com.games.dialogs.ProfilePicDialog photo = AppDataContainer.getInstance().getProfilePicDialog();
        // The KYC upload dialog takes priority. pendingAction is reset before resuming so that a
        // repeated result cannot resume its camera twice.
        if (granted && value == 200 && upload != null && upload.isShowing() && upload.pendingAction == 1) {
            upload.pendingAction = 0;
            upload.resumeCamera();
        } else if (granted && value == 200 && photo != null && photo.isShowing()) {
            // Opens the camera with code 2005, so the photo comes back through
            // handleCameraResult's upload branch.
            photo.openCamera(AppDataContainer.getInstance().getCapturedImageFile(), 2005);
        }
    }

    /**
     * Call prepareImageFile first; without tempFile no output location is passed to the camera
     * app. The FileProvider authority is the package name plus ".provider".
     */
    public void openCameraCapture(android.app.Activity activity, int value) {
        android.content.Intent intent = new android.content.Intent(android.provider.MediaStore.ACTION_IMAGE_CAPTURE);
        if (tempFile != null) { // the picture goes to the file prepared for it (prepareImageFile)
            intent.putExtra(android.provider.MediaStore.EXTRA_OUTPUT, androidx.core.content.FileProvider.getUriForFile(activity, activity.getPackageName() + ".provider", tempFile)).addFlags(android.content.Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        }
        // When no app can take pictures, nothing is started and no result follows.
        if (intent.resolveActivity(activity.getPackageManager()) != null) {
            activity.startActivityForResult(intent, value);
        }
    }

    /** Shows the login voucher the platform socket sent (GSV#) in its dialog, GiftVoucherDialog2, opened from the lobby or the rewards screen. */
    public void openGsvVoucher(android.content.Context context, String text, String text2) {
        logDebug(TAG, "open voucher " + text + " from " + text2);
        // Without stored voucher data, no dialog is created and no flag is set.
        if (com.a23.games.common.AppDataContainer.getInstance().getVoucherData() != null) {
            com.games.dialogs.GiftVoucherDialog2 dialog = new com.games.dialogs.GiftVoucherDialog2(context, "login_GV");
            com.a23.games.common.AppDataContainer.getInstance().setGiftVoucherDialog(dialog);
            // The same dialog goes into both slots, so claimGiftVoucher dismisses it through
            // getGiftVoucherDialog.
            com.a23.games.common.AppDataContainer.getInstance().setGsvDialog(dialog);
            // Makes shouldRequestGsv false until resetVoucherState or clearUserSession.
            flags.add("gsv_requested");
        }
    }

    /**
     * text is the chooser title and value the request code under which the chosen image returns.
     */
    public void openImagePicker(android.app.Activity activity, String text, int value) {
        android.content.Intent intent = new android.content.Intent(android.content.Intent.ACTION_GET_CONTENT);
        intent.setType("image/*");
        activity.startActivityForResult(android.content.Intent.createChooser(intent, text), value);
    }

    public void openInvite(android.content.Context context) {
        // Shares the user name as the text, with "Invite" as subject and chooser title.
        shareTextWithAllApps(context, "Invite", getUserName());
    }

    public void openUrl(android.content.Context context, String text, String text2) {
        // A null address is ignored. An address no app can open is logged instead of thrown.
        if (text == null) {
            return;
        }
        android.content.Intent intent = new android.content.Intent(android.content.Intent.ACTION_VIEW, android.net.Uri.parse(text));
        // NEW_TASK lets a non-activity context, such as the application, start the viewer.
        intent.addFlags(android.content.Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            context.startActivity(intent);
        } catch (android.content.ActivityNotFoundException e) {
            logException(context, e);
        }
    }

    public void performLogout(android.content.Context context, String text) {
        // The local part of a logout (CommunicationHandler.processLogout calls this first): the
        // session goes and the login screen opens. The logout is in progress until the next login
        // (AppDataContainer.resetLoginState at its success).
        com.a23.games.preferences.PreferenceHelper.getInstance().setToken("");
        com.a23.games.common.AppDataContainer.getInstance().resetSession();
        flags.add("logout");
        com.a23.games.login.logininteractors.LoginInteractor.getInstance().redirectUserToLogin2(context, text);
    }

    /**
     * Returns false and does nothing when no user is signed in, so a second call after logout is a
     * no-op.
     */
    public boolean performLogoutIfUserExists(androidx.fragment.app.FragmentActivity activity, String text) {
        if (com.a23.games.common.AppDataContainer.getInstance().getUserModel() == null) {
            return false;
        }
        performLogout(activity, text);
        return true;
    }

    public void prepareForLocationCheck() {
        flags.remove("location_skipped");
    }

    /**
     * Uses app-specific external pictures storage, or the cache directory when that is
     * unavailable. The name carries the prefix and the current milliseconds, such as
     * "pan_card_<millis>.jpg". Only the path is made, not the file, and it becomes tempFile.
     */
    public java.io.File prepareImageFile(android.content.Context context, String text) {
        java.io.File dir = context.getExternalFilesDir(android.os.Environment.DIRECTORY_PICTURES);
        if (dir == null) {
            dir = context.getCacheDir();
        }
        tempFile = new java.io.File(dir, (text == null ? "image" : text) + "_" + System.currentTimeMillis() + ".jpg");
        return tempFile;
    }

    public void printLog(String text, String text1) {
        android.util.Log.d(String.valueOf(text), String.valueOf(text1));
    }

    public void printMessage(String text) {
        android.util.Log.d(TAG, String.valueOf(text));
    }

    public java.io.File processCroppedImage(android.content.Context context, java.io.File file, android.net.Uri uri, boolean flag) {
        // A given file takes precedence; otherwise the URI's path is wrapped as a File, and with
        // neither the result is null.
        return file != null ? file : (uri != null && uri.getPath() != null ? new java.io.File(uri.getPath()) : null);
    }

    public String rebrandText(String text) {
        return text == null ? "" : text;
    }

    public String reformatDate(String text) {
        return reformat(text, "dd MMM yyyy");
    }

    public void refreshLocationStatus() {
        // Reports "skipped" when the location_skipped flag is set, otherwise "pending".
        com.a23.games.common.AppDataContainer.getInstance().updateLocationStatus(isLocationSkipped() ? "skipped" : "pending");
    }

    /**
     * Only logs the restriction text.
     */
    public void reportRestriction(Object activity, String text) {
        logDebug(TAG, "restriction " + text);
    }

    public void resetLoginState() {
        flags.remove("logout");
    }

    public void resetVoucherState() {
        flags.remove("gsv_requested");
    }

    /**
     * A null bitmap is ignored. The picture is written as JPEG at quality 90 to a new file that
     * becomes tempFile; write errors are logged.
     */
    public void saveFacebookProfilePic(android.app.Activity activity, android.graphics.Bitmap bitmap, android.content.Context context) {
        if (bitmap == null) {
            return;
        }
        java.io.File file = prepareImageFile(context, "fb_profile");
        try (java.io.FileOutputStream out = new java.io.FileOutputStream(file)) {
            bitmap.compress(android.graphics.Bitmap.CompressFormat.JPEG, 90, out);
        } catch (java.io.IOException e) {
            logException(activity, e);
        }
    }

    /**
     * Only the first occurrence is linked. In "Call 1800 now" with contact "1800", characters 5 to
     * 9 become a tel: link. The movement method is set only when a link was added, since links
     * need it to respond to taps.
     */
    public void setClickableContactText(android.content.Context context, String text, android.widget.TextView textView, String text3) {
        if (textView == null || text == null) {
            return;
        }
        android.text.SpannableString spannable = new android.text.SpannableString(text);
        int start = text3 == null ? -1 : text.indexOf(text3);
        if (start >= 0) {
            spannable.setSpan(new android.text.style.URLSpan("tel:" + text3), start, start + text3.length(), 0);
            textView.setMovementMethod(android.text.method.LinkMovementMethod.getInstance());
        }
        textView.setText(spannable);
    }

    public void setEnglishLocale(android.content.Context context) {
        // Changes the process-wide default locale and the given context's resources; other
        // contexts keep their own configuration.
        java.util.Locale locale = java.util.Locale.ENGLISH;
        java.util.Locale.setDefault(locale);
        android.content.res.Configuration config = new android.content.res.Configuration(context.getResources().getConfiguration());
        config.setLocale(locale);
        context.getResources().updateConfiguration(config, context.getResources().getDisplayMetrics());
    }

    /** The referral share text; the app name in it is kept as written for every platform. */
    public String updateFantasyMessage(String message) {
        return message == null ? "" : message;
    }

    /** Shows an amount in short form: 1500 as 1.5K, 250000 as 2.5L, 30000000 as 3Cr. */
    public void setCompactAmountText(android.widget.TextView textView, String amount) {
        if (textView == null) {
            return;
        }
        // Anything that is not a number, null included, is shown unchanged.
        String text = amount;
        try {
            double value = Double.parseDouble(amount);
            // "0.#" keeps at most one decimal with half-even rounding: 1250 gives "1.2K", 999
            // gives "999".
            java.text.DecimalFormat format = new java.text.DecimalFormat("0.#");
            // Thresholds compare the absolute value, so -1500 gives "-1.5K".
            if (Math.abs(value) >= 10000000d) {
                text = format.format(value / 10000000d) + "Cr";
            } else if (Math.abs(value) >= 100000d) {
                text = format.format(value / 100000d) + "L";
            } else if (Math.abs(value) >= 1000d) {
                text = format.format(value / 1000d) + "K";
            } else {
                text = format.format(value);
            }
        } catch (Exception e) {
            // not a number: shown as given
        }
        textView.setText(text);
    }

    /**
     * Opens the system share chooser for plain text; NEW_TASK on both intents lets non-activity
     * contexts share. shareTextWithAllApps does exactly the same.
     */
    public void shareText(android.content.Context context, String text, String text2) {
        android.content.Intent intent = new android.content.Intent(android.content.Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(android.content.Intent.EXTRA_SUBJECT, text);
        intent.putExtra(android.content.Intent.EXTRA_TEXT, text2);
        intent.addFlags(android.content.Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(android.content.Intent.createChooser(intent, text).addFlags(android.content.Intent.FLAG_ACTIVITY_NEW_TASK));
    }

    public void shareTextWithAllApps(android.content.Context context, String text, String text2) {
        android.content.Intent intent = new android.content.Intent(android.content.Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(android.content.Intent.EXTRA_SUBJECT, text);
        intent.putExtra(android.content.Intent.EXTRA_TEXT, text2);
        intent.addFlags(android.content.Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(android.content.Intent.createChooser(intent, text).addFlags(android.content.Intent.FLAG_ACTIVITY_NEW_TASK));
    }

    /**
     * Sends to the one package named by text; if it is not installed, falls back to the general
     * chooser with the same subject and text.
     */
    public void shareToApp(android.content.Context context, String text, String text2, String text3) {
        android.content.Intent intent = new android.content.Intent(android.content.Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.setPackage(text);
        intent.putExtra(android.content.Intent.EXTRA_SUBJECT, text2);
        intent.putExtra(android.content.Intent.EXTRA_TEXT, text3);
        intent.addFlags(android.content.Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            context.startActivity(intent);
        } catch (android.content.ActivityNotFoundException e) {
            shareTextWithAllApps(context, text2, text3);
        }
    }

    /**
     * Claimable once per session: false after a successful claim until clearUserSession.
     */
    public boolean shouldClaimGv(com.a23.games.login.model.UserModel userModel) {
        return userModel != null && !flags.contains("gv_claimed");
    }

    public boolean shouldRequestGsv() {
        return !flags.contains("gsv_requested");
    }

    /**
     * Short toast; a null context or text shows nothing.
     */
    public void showCustomToast(android.content.Context context, String text) {
        if (context != null && text != null) {
            android.widget.Toast.makeText(context, text, android.widget.Toast.LENGTH_SHORT).show();
        }
    }

    /** The same toast; source names the flow that shows it (for example "addCash"). */
    public void showCustomToast(android.content.Context context, String text, String source) {
        logDebug("showCustomToast", source + ": " + text);
        showCustomToast(context, text);
    }

    public void showDatePicker(android.content.Context context, int value, int value2, int value3, android.widget.TextView textView, String text) {
        new android.app.DatePickerDialog(context, (view, year, month, day) -> {
            if (textView != null) {
                textView.setText(String.format(java.util.Locale.US, "%02d-%02d-%04d", day, month + 1, year));
            }
        }, value, value2, value3).show();
    }

    /**
     * Stretches the dialog window to the full screen, and shows it only when it is not already
     * showing.
     */
    public void showDialogFullScreen(android.app.Dialog dialog, android.content.Context context) {
        if (dialog == null || dialog.getWindow() == null) {
            return;
        }
        dialog.getWindow().setLayout(android.view.ViewGroup.LayoutParams.MATCH_PARENT, android.view.ViewGroup.LayoutParams.MATCH_PARENT);
        if (!dialog.isShowing()) {
            dialog.show();
        }
    }

    public void showPanelToast(android.content.Context context, String text) {
        if (context != null && text != null) {
            android.widget.Toast.makeText(context, text, android.widget.Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Shows the message first, then logs out with "session_expired" as the reason.
     */
    public void showSessionExpired(androidx.fragment.app.FragmentActivity activity, String text) {
        showPanelToast(activity, text);
        performLogout(activity, "session_expired");
    }

    /**
     * Uses the application context, so it works from callbacks that hold no activity.
     */
    public void showToast(String text) {
        Context context = appContext();
        if (context != null && text != null) {
            android.widget.Toast.makeText(context, text, android.widget.Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Sets the text as the image's accessibility description and shows it as a toast.
     */
    public void showTooltip(android.content.Context context, String text, android.widget.ImageView imageView) {
        if (imageView != null) {
            imageView.setContentDescription(text);
        }
        showPanelToast(context, text);
    }

    /**
     * Sorts in place, alphabetically by the status's text form; a null status sorts as "null". The
     * sort is stable, so vouchers with equal status keep their order.
     */
    public void sortVouchersByStatus(java.util.ArrayList<com.a23.games.giftvouchers.models.VoucherDataModel> arrayList) {
        if (arrayList != null) {
            java.util.Collections.sort(arrayList, (a, b) -> String.valueOf(a.getVoucherStatus()).compareTo(String.valueOf(b.getVoucherStatus())));
        }
    }

    /**
     * Builds the client just as initGoogleSignIn does, then starts the sign-in screen under
     * GOOGLE_SIGN_IN_REQUEST.
     */
    public void startGoogleSignIn(androidx.fragment.app.FragmentActivity activity, android.content.Context context, com.a23.games.login.SocialLogin.GoogleCallBackListener googleCallBackListener) {
        com.google.android.gms.auth.api.signin.GoogleSignInOptions options = new com.google.android.gms.auth.api.signin.GoogleSignInOptions.Builder(com.google.android.gms.auth.api.signin.GoogleSignInOptions.DEFAULT_SIGN_IN).requestEmail().build();
        googleSignInClient = com.google.android.gms.auth.api.signin.GoogleSignIn.getClient(context, options);
        this.googleCallBackListener = googleCallBackListener;
        activity.startActivityForResult(googleSignInClient.getSignInIntent(), GOOGLE_SIGN_IN_REQUEST);
    }

    public void startVoucherCountdown(long millis, android.widget.TextView textView) {
        if (textView == null) {
            return;
        }
        // Ticks every second. 3,725,000 ms left gives 3725 s, shown as "01:02:05". Hours do not
        // wrap, and the view is cleared when time runs out.
        new android.os.CountDownTimer(millis, 1000) {
            @Override
            public void onTick(long remaining) {
                long s = remaining / 1000;
                textView.setText(String.format(java.util.Locale.US, "%02d:%02d:%02d", s / 3600, (s / 60) % 60, s % 60));
            }
        
            @Override
            public void onFinish() {
                textView.setText("");
            }
        }.start();
    }

    /**
     * Both event trackers only log; this one logs text, the other logs only text1.
     */
    public void trackPlatformEvent(androidx.fragment.app.FragmentActivity activity, String text) {
        logDebug(TAG, "event " + text);
    }

    public void trackPlatformEvent(String text, String text1) {
        logDebug(TAG, "event " + text1);
    }

    /**
     * Compact text, configured terms address and simple signup text follow tablet detection or the
     * restricted-app channels.
     */
    public boolean useCompactText() {
        return isTabletDevice();
    }

    public boolean useConfiguredTermsUrl() {
        return isRestrictedApp();
    }

    public boolean useSimpleSignupText() {
        return isRestrictedApp();
    }

    public String validateImage(android.content.Context context, String text, String text2) {
        // Checks run in order: the file must exist, then be at most 5 MB (5,242,880 bytes). A
        // failure returns its message without touching the dialog.
        if (text2 == null || !new java.io.File(text2).exists()) {
            return "Image not found";
        }
        long size = new java.io.File(text2).length();
        if (size > 5L * 1024 * 1024) {
            return "Image is larger than 5 MB";
        }
        // a valid document is shown attached in the open upload dialog, whose Submit sends it
        com.games.dialogs.KycUploadDialog uploadDialog = AppDataContainer.getInstance().getKycUploadDialog();
        // Only an open upload dialog is told about the file; the success text is returned either
        // way.
        if (uploadDialog != null && uploadDialog.isShowing()) {
            uploadDialog.showAttachedDocument(new java.io.File(text2).getName());
        }
        return context.getString(com.example.games.R.string.selected_correct_image);
    }

    /** Shows the balance in the view, counting up from the old value to the new one. */
    public void animateBalance(String from, String to, android.widget.TextView view) {
        if (view == null) {
            return;
        }
        // Null or non-numeric values skip the animation and show the target text directly.
        double start;
        double end;
        try {
            start = Double.parseDouble(from);
            end = Double.parseDouble(to);
        } catch (NumberFormatException | NullPointerException e) {
            view.setText(to);
            return;
        }
        // Counts between the two values as floats over 800 ms, and each frame is formatted through
        // CommonMethods.formatAmount.
        android.animation.ValueAnimator animator = android.animation.ValueAnimator.ofFloat((float) start, (float) end);
        animator.setDuration(800);
        animator.addUpdateListener(a -> view.setText(CommonMethods.formatAmount((float) a.getAnimatedValue())));
        animator.start();
    }

    /** Sets the text and makes the web addresses, e-mail addresses and phone numbers in it clickable. */
    public void setLinkText(Context context, String text, android.widget.TextView view, String source) {
        if (view == null) {
            return;
        }
        // HTML is applied first, and then web addresses, e-mail addresses and phone numbers in the
        // resulting text are linked.
        view.setText(fromHtml(text));
        android.text.util.Linkify.addLinks(view, android.text.util.Linkify.WEB_URLS | android.text.util.Linkify.EMAIL_ADDRESSES | android.text.util.Linkify.PHONE_NUMBERS);
        view.setMovementMethod(android.text.method.LinkMovementMethod.getInstance());
    }

    /**
     * Same as setLinkText.
     */
    public void applyLinks(Context context, String text, android.widget.TextView view, String source) {
        setLinkText(context, text, view, source);
    }

    /**
     * Shows the message as a short toast through the application context.
     */
    public void displayMessage(String message) {
        showToast(message);
    }
}
