/*
 * Declares, without implementing, the callbacks that game-side code uses to reach its host app.
 * Judging by the signatures, these cover analytics maps, location and permission checks, dialogs,
 * toasts and snackbars, sound and notification settings, payments, navigation, login state and
 * WebView handles. The interface keeps no state and fixes no order between calls, so every effect,
 * including threading and null handling, comes from the implementing class. Most payloads travel
 * as mutable HashMap instances of String or Object values.
 */
package com.app.games.communication;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.IntentSenderRequest;
import androidx.fragment.app.FragmentActivity;

import com.app.location.LocationFeature;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.rensalia.models.LocationUpdatedConfigs;
import com.rensalia.models.rummySchool.RummySchoolConfig;

import java.util.HashMap;
import java.util.List;

import org.json.JSONObject;

public interface CommunicationCallback {
    void trackScreen(HashMap<String, String> analyticsModel);

    void requestLocationUpdates(Context context);

    void setNotificationsEnabled(boolean message);

    void showBottomSheet(FragmentActivity contextView, String eventName);

    void setBadgeCount(int message);

    void sendAdjustEvent(HashMap<String, String> events);

    String getSessionToken();

    void restartApp();

    /**
     * The returned launcher is used to start an IntentSenderRequest and receive its result.
     * AndroidX requires launchers made with registerForActivityResult to be registered before the
     * activity is started, so an implementation that registers here must be called early in the
     * activity's lifecycle.
     */
    ActivityResultLauncher<IntentSenderRequest> createIntentSenderLauncher(Activity ctx);

    void applyRummySchoolConfig(RummySchoolConfig rsConfig);

    void dismissLoader();

    void finishActivity();

    void showTitledDialog(String title, String message, String dialog);

    void sendAnalyticsEvent(String eventName, String params);

    void trackUserProperties(HashMap<String, String> events);

    void copyToClipboard(String message);

    boolean isNotificationEnabled();

    void requestAppUpdate(Context context);

    void updateBalance(String balance, String player_referral_code);

    void clearCache();

    void logAppEvent(String name, HashMap<String, Object> params);

    /**
     * Returns a boxed Boolean, so a null result is possible. Testing it directly in an if
     * statement would unbox null and throw NullPointerException.
     */
    Boolean isLocationEnabled(LocationFeature location);

    void checkForUpdates(Context context);

    void logCustomEvent(String eventName, HashMap<String, Object> params);

    void setMusicEnabled(boolean b);

    void refreshWallet();

    /**
     * Boxed like isLocationEnabled, so compare with Boolean.TRUE rather than unboxing.
     */
    Boolean checkLocationPermission(LocationFeature location);

    void dismissAllDialogs();

    void attachWebView(WebView appWebView);

    void setVibrationEnabled(boolean b);

    void toggleFeature(boolean loaded, String feature);

    void startLocationService(Context context);

    void updateUserProfile(HashMap<String, String> userData);

    void navigateTo(String message);

    boolean isLoggedIn();

    void refreshSession();

    boolean isNetworkAvailable(Context context);

    /**
     * Takes a Gson JsonObject, whereas handleServerResponse takes an org.json JSONObject. The two
     * types are unrelated, so a body built with one library cannot be passed where the other is
     * expected.
     */
    void postJson(Context activity, JsonObject body, String url);

    void trackPurchase(HashMap<String, String> order);

    void showSettingsPage(FragmentActivity activity, String message);

    void showRewardPopup(HashMap<String, Object> message);

    void openSupportChat(String message);

    void sendGameEvent(HashMap<String, String> gameEvent, String message);

    void showLoginScreen(String source);

    void shareContent(Context activity, HashMap<String, String> shareData);

    void setSoundEnabled(boolean b);

    void submitKycDetails(String registrationType, String panNumber, String aadhaarNumber);

    void trackSessionStart(HashMap<String, String> session);

    void updateLoginState(String message, boolean click, String authToken);

    void clearAcceptedBitmapData();

    void storeValue(String key, String value);

    boolean checkStoragePermission(Activity ctx);

    /**
     * The array is a Gson JsonArray, the same library as postJson and not org.json.
     */
    void syncContacts(JsonArray finalArray);

    void startGameSession(String currency, String sessionId, String gameId);

    void resetGame();

    /**
     * The first parameter is an int and the other two are Strings. Swapping the two Strings
     * compiles without error but passes them to the wrong slots.
     */
    void showErrorDialog(int message, String message1, String context);

    void setReferralCode(String message);

    void loadWebView(WebView appWebView);

    void setUserAttribute(String key, String value);

    void saveUserPreference(String key, String value);

    void reloadHome();

    void openScreen(String path, Bundle bundle);

    void handleServerResponse(JSONObject response, String event, String balance);

    void openPaymentPage(Context activity, HashMap<String, String> payment);

    void showConfirmation(String title, String message, String icon, boolean canShow);

    /**
     * Three String parameters (orderId, paymentId, errorMessage) surround the map, and the
     * compiler cannot catch a mix-up among them.
     */
    void startPayment(Context context, String orderId, HashMap<String, String> payment, String paymentId, String errorMessage);

    void openUrl(String message);

    void handleDeepLink(String link);

    void hideKeyboard();

    void showSnackbar(View parentLayout, String gameId);

    void callApi(String source, HashMap<String, String> request, String event);

    void showFragment(FragmentActivity activity, HashMap<String, String> fragment);

    void updateUserDetails(HashMap<String, String> analyticsModel);

    void setUserToken(String authToken);

    void logFirebaseEvent(String message, HashMap<String, Object> message1, String eventName);

    void sendNotificationEvent(String type, HashMap<String, Object> notificationEvent);

    void saveSetting(String key, String value);

    void showRationale(Context context, String permission);

    void showPromoBanner(String banner);

    void handleResultCode(String path, int result, String source);

    void showMessage(String message);

    /**
     * Boxed Boolean again, so null is possible and direct unboxing would throw.
     */
    Boolean isBonusDescriptionEnabled();

    void onLocationConfigUpdated(LocationUpdatedConfigs locationConfig);

    void setLoadingVisible(boolean isVisible);

    Boolean isDateFormatToCurrentYear();

    void setLanguage(String language);

    void setUserId(String message);

    /** After the platform login succeeds: hands the login params on to the rummy lobby. */
    void trackConversion(HashMap<String, String> params);

    HashMap<String, String> getDeviceInfo();

    void openExternalLink(Context context, String message);

    /**
     * deniedValue is a boxed Boolean, so callers may pass null. Reading it as a primitive would
     * then throw NullPointerException.
     */
    void updateContactPermissions(List<String> permissionData, Boolean deniedValue);

    void showToast(String message);
}
