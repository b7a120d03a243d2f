/*
 * Routes login outcomes to whichever login screens, fragments and dialogs are currently registered
 * in the shared AppDataContainer, and after a successful login runs the hand-off into the lobby.
 * Most methods look up one UI target from the container, skip it when it is null, and catch and
 * log exceptions so a missing or failing view does not break the caller. gotoLobby2 is the main
 * flow: it saves the user's identity, reports analytics, sends the socket login, then either
 * starts a location check, applies the server-supplied location, or opens the lobby or
 * notification-permission screen. openLoginActivity and redirectUserToLogin2 send the user back to
 * the login activity with a reason extra. State is shared through the process-wide singleton and
 * the container, and isLoggedIn is set during the lobby hand-off.
 */
package com.a23.games.login.logininteractors;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.example.games.GamesApplication;
import com.a23.games.analytics.apxor.ApxorEventTracker;
import com.a23.games.common.AppDataContainer;
import com.a23.games.common.AppHelper;
import com.a23.games.common.CommonMethods;
import com.a23.games.common.MLTLoggerHelper;
import com.app.games.communication.CommunicationHandler;
import com.a23.games.login.loginpresenters.LoginPresenterImpl;
import com.a23.games.login.model.BannerModel;
import com.a23.games.login.model.ErrorModel;
import com.a23.games.login.model.GPSCheckResponseModel;
import com.a23.games.login.model.LoginAckModel;
import com.a23.games.loginredesign.A23GamesLoginActivity;
import com.a23.games.loginredesign.fragments.LoginFragment;
import com.a23.games.permissions.LocationTracker;
import com.a23.games.permissions.NotificationUtils;
import com.a23.games.permissions.model.LocationData;
import com.a23.games.preferences.PreferenceHelper;
import com.a23.games.socket.SocketApiEncoder;
import com.app.location.DynamicLocationController;
import com.app.location.DynamicLocationState;

import java.util.HashMap;

import org.json.JSONObject;

/**
 * The type Login interactor.
 */
public class LoginInteractor {
    /**
     * Container reference taken once when the interactor is built; it supplies the login view,
     * fragments and user model that the forwarding methods below target, while other methods fetch
     * AppDataContainer.getInstance() on each call.
     */
    public final AppDataContainer mAppLatestDataContainer = AppDataContainer.getInstance();
    /**
     * Single shared instance, created on the first getInstance call; because the field is public,
     * other code can also read or replace it directly.
     */
    public static LoginInteractor instance = null;
    /**
     * Set to true only in gotoLobby2, after the profile and analytics steps; nothing in this class
     * sets it back to false.
     */
    public boolean isLoggedIn = false;
    public boolean isLoginInProgress = false;

    /**
     * Gets instance.
     *
     * @return the instance
     */
    public static LoginInteractor getInstance() {
        // Double-checked creation: the outer check skips the lock once an instance exists, and the
        // inner check stops two threads that both passed the outer check from each building an
        // instance.
        if (instance == null) {
            synchronized (LoginInteractor.class) {
                if (instance == null) {
                    instance = new LoginInteractor();
                }
            }
        }
        return instance;
    }

    /**
     * Show login error.
     *
     * @param type  the type
     * @param title the title
     */
    public void notifyLoginView(String type, String title) {
        try {
            // Forwards the error to the login view only when one is registered; any exception
            // thrown by the view is logged here and not rethrown.
            if (mAppLatestDataContainer.getLoginView() != null) {
                mAppLatestDataContainer.getLoginView().showLoginError(type, title);
            }
        } catch (Exception e) {
            AppHelper.getInstance().logHandledExceptions(null, e);
        }
    }

    /**
     * Handle error code.
     *
     * @param errorCode the error code
     * @param message   the message
     */
    public void handleErrorCode(String errorCode, String message) {
        try {
            // Codes are compared as strings, ignoring case, and a null errorCode throws inside the
            // try and is only logged. Code "1141" closes the whole login flow through the login
            // dialog. The dialog is not null-checked here, so if it is absent the call also ends
            // in the catch block.
            if (errorCode.equalsIgnoreCase("1141")) {
                AppDataContainer.getInstance().getLoginDialog().closeLoginFlow();
            } else if (errorCode.equalsIgnoreCase("2023")) {
                // Code "2023" shows the message inline on the login fragment and then dismisses
                // any OTP, popup or login dialog that is still showing, so only the inline error
                // remains. Without a login fragment, nothing happens for this code.
                LoginFragment loginFragment = AppDataContainer.getInstance().getLoginFragment();
                if (loginFragment != null) {
                    loginFragment.loginErrorTv.setVisibility(View.VISIBLE);
                    // concat on an empty string yields the message text itself; a null message
                    // throws and is caught below.
                    loginFragment.loginErrorTv.setText("".concat(message));
                    if (AppDataContainer.getInstance().getOtpDialog() != null && AppDataContainer.getInstance().getOtpDialog().isShowing()) {
                        AppDataContainer.getInstance().getOtpDialog().dismiss();
                    }
                    if (AppDataContainer.getInstance().getPopupDialog() != null && AppDataContainer.getInstance().getPopupDialog().isShowing()) {
                        AppDataContainer.getInstance().getPopupDialog().dismiss();
                    }
                    if (AppDataContainer.getInstance().getLoginDialog() != null && AppDataContainer.getInstance().getLoginDialog().isShowing()) {
                        AppDataContainer.getInstance().getLoginDialog().dismiss();
                    }
                }
            } else {
                // Any other code goes to the OTP dialog if it is showing, otherwise to the login
                // dialog together with the code. If neither dialog is showing, the error is
                // silently dropped.
                if (AppDataContainer.getInstance().getOtpDialog() != null && AppDataContainer.getInstance().getOtpDialog().isShowing()) {
                    AppDataContainer.getInstance().getOtpDialog().showError(message);
                } else if (AppDataContainer.getInstance().getLoginDialog() != null && AppDataContainer.getInstance().getLoginDialog().isShowing()) {
                    AppDataContainer.getInstance().getLoginDialog().showError(errorCode, message);
                }
            }
        } catch (Exception e) {
            AppHelper.getInstance().logHandledExceptions(null, e);
        }
    }

    /**
     * Show loading message in dialogue.
     *
     * @param message the message
     */
    public void updateDialogMessage(String message) {
        // The message only reaches a loading dialog that exists and is currently visible;
        // otherwise it is discarded, not kept for later.
        if (AppDataContainer.getInstance().getLoadingDialog() != null && AppDataContainer.getInstance().getLoadingDialog().isShowing()) {
            AppDataContainer.getInstance().getLoadingDialog().updateMessage(message);
        }
    }

    /**
     * Show popup message.
     *
     * @param type    the type
     * @param message the message
     */
    public void showPopupMessage(String type, String message) {
        // Unlike updateDialogMessage, this forwards to the login dialog even when it is not
        // showing.
        if (AppDataContainer.getInstance().getLoginDialog() != null) {
            AppDataContainer.getInstance().getLoginDialog().showPopupMessage(type, message);
        }
    }

    /**
     * Set banner image.
     *
     * @param message the message
     */
    public void setSignupBanner(String message) {
        try {
            // The banner URL is stored in the container in both branches, so a signup fragment
            // created later can still pick it up; when the fragment already exists, it also loads
            // the banner immediately.
            if (mAppLatestDataContainer.getSignUpFragment() != null) {
                AppHelper.getInstance().printMessage("signup banner image viewimpl if::");
                mAppLatestDataContainer.getSignUpFragment().loadBanner(message);
                AppDataContainer.getInstance().setSignupBannerUrl(message);
            } else {
                AppHelper.getInstance().printMessage("signup banner image viewimpl else::");
                AppDataContainer.getInstance().setSignupBannerUrl(message);
            }
        } catch (Exception e) {
            AppHelper.getInstance().logHandledExceptions(null, e);
        }
    }

    /**
     * Show login message.
     *
     * @param type      the type
     * @param errorCode the error code
     */
    public void showLoginMessage(String type, String errorCode) {
        try {
            // Forwards the type and code to the login view's error dialog with no error model and
            // an empty screen name; the login type is read from the container on each call.
            if (mAppLatestDataContainer.getLoginView() != null) {
                if ("social_login".equalsIgnoreCase(AppDataContainer.getInstance().getLoginType()) || "login".equalsIgnoreCase(AppDataContainer.getInstance().getLoginType())) {
                    mAppLatestDataContainer.getLoginView().showLoginErrorDialog(type, errorCode, null, "");
                } else {
                    mAppLatestDataContainer.getLoginView().showLoginErrorDialog(type, errorCode, null, "");
                }
            }
        } catch (Exception e) {
            AppHelper.getInstance().logHandledExceptions(null, e);
        }
    }

    /**
     * Show login alert.
     *
     * @param title the title
     */
    public void showLoginAlert(String title) {
        try {
            // Passes the title to the login fragment's alert; without a registered fragment the
            // alert is skipped.
            if (mAppLatestDataContainer.getLoginFragment() != null) {
                mAppLatestDataContainer.getLoginFragment().showLoginAlert(title);
            }
        } catch (Exception e) {
            AppHelper.getInstance().logHandledExceptions(null, e);
        }
    }

    /**
     * Go to lobby.
     */
    public void gotoLobby2(LoginAckModel loginAckModel) {
        // subGameName starts as "GAPS". The platform chain below keeps this value for the GAPS
        // platform type, because that branch only sets platformId.
        String subGameName = "GAPS";
        try {
            AppHelper.getInstance().printLog("LoginViewImpl", "gotoLobby()");
            // Registration is submitted first, with an empty preferred language and
            // shouldUpdatePreferences false, before any stored identity is touched.
            HashMap<String, Object> outputMap = new HashMap<>();
            outputMap.put("learnRummyPreferredLanguage", "");
            outputMap.put("shouldUpdatePreferences", false);
            LoginPresenterImpl.getInstance().submitRegistration(outputMap);
            try {
                // The name stored from the previous login is compared with the current user model
                // before the save below overwrites it; a different name marks the session as not a
                // first-time registration.
                if ((PreferenceHelper.getInstance().getScreenName() != null && AppDataContainer.getInstance().getUserModel() != null) && !PreferenceHelper.getInstance().getScreenName().equalsIgnoreCase(AppDataContainer.getInstance().getUserModel().getScreenName())) {
                    AppDataContainer.getInstance().setFirstTimeRegistration(false);
                }
                // With no stored screen name, the device has no earlier saved login, so the
                // session is flagged as a new launch for NotificationUtils.
                if (PreferenceHelper.getInstance().getScreenName() == null) {
                    NotificationUtils.getInstance().setNewLaunch(true);
                } else {
                    NotificationUtils.getInstance().setNewLaunch(false);
                }
                // Persists the screen name and the document id, used as the user id, so the next
                // login's comparisons above have data to compare against.
                if (AppDataContainer.getInstance().getUserModel() != null) {
                    PreferenceHelper.getInstance().saveScreenName(AppDataContainer.getInstance().getUserModel().getScreenName());
                    PreferenceHelper.getInstance().setUserId(AppDataContainer.getInstance().getUserModel().getDocumentId());
                }
            } catch (Exception e) {
                AppHelper.getInstance().logHandledExceptions(null, e);
            }

            try {
                // Runs in its own try block, so a null user model or tracker only skips the
                // analytics calls and the rest of the flow still runs.
                AppDataContainer.getInstance().getAnalyticsTracker().setScreenName(AppDataContainer.getInstance().getUserModel().getScreenName());
                ApxorEventTracker.getInstance().trackUserProfile();
                ApxorEventTracker.getInstance().trackAppStatus();
            } catch (Exception e) {
                AppHelper.getInstance().logHandledExceptions(null, e);
            }
            // Set regardless of whether the profile and analytics steps succeeded, and before the
            // socket login and lobby routing.
            isLoggedIn = true;

            try {
                if (AppDataContainer.getInstance().getSocketManager() != null) {
                    // Sends the socket login (the encoded login data) when a socket manager exists.
                    // A failure here is printed and does not block the rest of the lobby flow.
                    AppDataContainer.getInstance().getSocketManager().sendMessage2(SocketApiEncoder.getInstance().getLoginProtocol());
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            // Logs a separate journey event for each of the two tokens that arrives null or empty,
            // tagged with the screen name when the ack carries a user; failures here are printed
            // and ignored.
            if (loginAckModel != null) {
                try {
                    JSONObject additionalInfoObj = new JSONObject();
                    if (loginAckModel.getUser() != null) {
                        additionalInfoObj.put("screenName", loginAckModel.getUser().getScreenName());
                    }
                    if (loginAckModel.getToken() == null || "".equalsIgnoreCase(loginAckModel.getToken())) {
                        MLTLoggerHelper.INSTANCE.logJsonWithJourney(additionalInfoObj, "tokenNullFromAPI", "Journey");
                    }
                    if (loginAckModel.getTokenForA23() == null || "".equalsIgnoreCase(loginAckModel.getTokenForA23())) {
                        MLTLoggerHelper.INSTANCE.logJsonWithJourney(additionalInfoObj, "a23TokenNullFromAPI", "Journey");
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            // The app context and communication handler are initialised before routing, because
            // the openLobby and setGameMode calls below go through the handler.
            CommonMethods.initAppContext(GamesApplication.appContext);
            CommunicationHandler.getInstance().init();
            FragmentActivity topActivity = AppDataContainer.getInstance().getTopActivity();
            AppHelper.getInstance().printLog("devlog splash check gotolobby", "...activity" + topActivity);
            // Routing continues only when a top activity and a GPS status listener both exist;
            // otherwise the method ends after the login bookkeeping without navigating anywhere.
            if (topActivity != null && AppDataContainer.getInstance().getGpsStatusListener() != null) {

                // Server data is the user model's map plus the stored token under both "token" and
                // "authToken". The same map is later passed to openLobby or stored as pending
                // notification data.
                HashMap<String, String> collectFromResponseMap = mAppLatestDataContainer.getUserModel().toMap();
                collectFromResponseMap.put("token", PreferenceHelper.getInstance().getToken());
                collectFromResponseMap.put("authToken", PreferenceHelper.getInstance().getToken());
                AppDataContainer.getInstance().setServerDataMap(collectFromResponseMap);
                LoginPresenterImpl.getInstance();
                // Defaults to "0", which is kept when the platform type matches none of the
                // branches below; unmatched types also set subGameName to empty.
                String platformId = "0";

                // All remaining routing needs login ack info. The chain maps the configured
                // platform type to a subGameName and platformId. For example, "FAPS" gives "FAPS"
                // and "124", "GAPS" keeps "GAPS" and gets "123", and an unknown type gives "" and
                // "0".
                if (null != AppDataContainer.getInstance().getLoginAckInfo()) {
                    if ("A23APS".equalsIgnoreCase(AppDataContainer.getInstance().getAppConfig().platformType)) {
                        subGameName = "A23APS";
                    } else if ("FAPS".equalsIgnoreCase(AppDataContainer.getInstance().getAppConfig().platformType)) {
                        subGameName = "FAPS";
                        platformId = "124";
                    } else if ("GFPS".equalsIgnoreCase(AppDataContainer.getInstance().getAppConfig().platformType)) {
                        subGameName = "GFPS";
                        platformId = "124";
                    } else if ("PKAPS".equalsIgnoreCase(AppDataContainer.getInstance().getAppConfig().platformType)) {
                        subGameName = "PKAPS";
                        platformId = "125";
                    } else if ("IPAPS".equalsIgnoreCase(AppDataContainer.getInstance().getAppConfig().platformType)) {
                        subGameName = "IPAPS";
                        platformId = "135";
                    } else if ("LAPS".equalsIgnoreCase(AppDataContainer.getInstance().getAppConfig().platformType)) {
                        subGameName = "LAPS";
                        platformId = "129";
                    } else if ("APS".equalsIgnoreCase(AppDataContainer.getInstance().getAppConfig().platformType)) {
                        subGameName = "APS";
                        platformId = "123";
                    } else if ("OEMAPS1".equalsIgnoreCase(AppDataContainer.getInstance().getAppConfig().platformType)) {
                        subGameName = "OEMAPS1";
                        platformId = "123";
                    } else if ("GAPS".equalsIgnoreCase(AppDataContainer.getInstance().getAppConfig().platformType)) {
                        platformId = "123";
                    } else {
                        subGameName = "";
                    }

                    // Creates a standalone location map holding only the platform's gameId when
                    // none exists and location is neither skipped nor GPS-check-disabled. A map
                    // already set by openLoginActivity is left as is.
                    if (AppDataContainer.getInstance().getStandaloneLocationMap() == null && !AppHelper.getInstance().isLocationSkipped() && !AppHelper.getInstance().isGpsCheckDisabled()) {
                        HashMap<String, String> isAllowLocationmap = new HashMap();
                        isAllowLocationmap.put("gameId", platformId);
                        AppDataContainer.getInstance().setStandaloneLocationMap(isAllowLocationmap);
                    }

                    HashMap<String, String> standaloneLocationMap = AppDataContainer.getInstance().getStandaloneLocationMap();
                    //show gps popup
                    AppHelper.getInstance().printLog("devlog", "api_log checkfor loginackinfor isCheckGPS()" + AppDataContainer.getInstance().getLoginAckInfo().isCheckGPS() +
                            "...AppDataContainer.getInstance().getLoginAckInfo()" + AppDataContainer.getInstance().getLoginAckInfo() +
                            "....standaloneLocationMap" + standaloneLocationMap + "....AppDataContainer.getInstance()" + AppDataContainer.getInstance());
                    // Branch one: a map exists, the server asks for a GPS check that has not been
                    // done, and checks are enabled. The location tracker is started for the map's
                    // gameId and the method returns, leaving the lobby hand-off to that flow.
                    if (standaloneLocationMap != null && AppDataContainer.getInstance().getLoginAckInfo().isCheckGPS()
                            && !AppDataContainer.getInstance().getLoginAckInfo().isGpsChecked() && !AppHelper.getInstance().isGpsCheckDisabled()) {
                        // The gameId is parsed with Integer.parseInt, so a non-numeric value
                        // throws and ends in the outer catch; the default "0" parses to 0.
                        String gameid = standaloneLocationMap.get("gameId");
                        AppHelper.getInstance().prepareForLocationCheck();

                        LocationTracker.getInstance().initLocationTracker(topActivity, Integer.parseInt(gameid), new HashMap<>(), "login");
                        return;
                    } else if (false == AppDataContainer.getInstance().getLoginAckInfo().isCheckGPS()) {
                        DynamicLocationController.INSTANCE.postState(DynamicLocationState.FETCHED);
                        LocationData savedLocationData = AppDataContainer.getInstance().getLocationData();
                        if (savedLocationData == null) {
                            savedLocationData = new LocationData();
                        }

                        savedLocationData.setLatitude(AppDataContainer.getInstance().getLoginAckInfo().getLatitude());
                        savedLocationData.setLongitude(AppDataContainer.getInstance().getLoginAckInfo().getLongitude());
                        savedLocationData.setState(AppDataContainer.getInstance().getLoginAckInfo().getState());

                        GPSCheckResponseModel gpsCheckResponseModel = new GPSCheckResponseModel();
                        // Only the first gamesAllowed entry is used: its allow flag and game data
                        // fill the response model, and its game data also updates the container,
                        // tagged "apiCall".
                        if (null != AppDataContainer.getInstance().getLoginAckInfo().getGamesAllowed() && AppDataContainer.getInstance().getLoginAckInfo().getGamesAllowed().size() > 0) {
                            gpsCheckResponseModel.setAllow(AppDataContainer.getInstance().getLoginAckInfo().getGamesAllowed().get(0).isAllow());
                            gpsCheckResponseModel.setState(AppDataContainer.getInstance().getLoginAckInfo().getState());
                            if (AppDataContainer.getInstance().getLoginAckInfo().getGamesAllowed().get(0).getGameData() != null) {
                                gpsCheckResponseModel.setGameData(AppDataContainer.getInstance().getLoginAckInfo().getGamesAllowed().get(0).getGameData());
                                AppDataContainer.getInstance().updateGameData(AppDataContainer.getInstance().getLoginAckInfo().getGamesAllowed().get(0).getGameData(), "apiCall");
                            }
                            // Saves a per-platform location permission only when platformId is not
                            // "123" and subGameName equals the configured type. For example, FAPS
                            // saves "true" or "false" under 124, while APS and GAPS, both "123",
                            // save nothing.
                            if (!"123".equalsIgnoreCase(platformId) && subGameName.equalsIgnoreCase(AppDataContainer.getInstance().getAppConfig().platformType)) {
                                HashMap<String, String> subGameAllowOrNotMap = new HashMap<>();
                                // Concatenating with an empty string turns the boolean into "true"
                                // or "false" for the stored preference.
                                subGameAllowOrNotMap.put("isAllowLocation", "" + AppDataContainer.getInstance().getLoginAckInfo().getGamesAllowed().get(0).isAllow());
                                PreferenceHelper.getInstance().saveLocationPermission(Integer.parseInt(platformId), subGameAllowOrNotMap.get("isAllowLocation"));
                            }
                        }

                        // The location data and the tracker's fromScreen are set before either
                        // hand-off below, so both paths see them.
                        AppDataContainer.getInstance().setLocationData(savedLocationData);
                        LocationTracker.getInstance().fromScreen = "lobby";
                        AppHelper.getInstance().printLog("devlog", "checkfor standaloneLocationMap in loginviewimpl" + standaloneLocationMap);
                        // With a standalone map, the built response goes to the presenter's GPS
                        // result handler, tagged as a standalone login check, and the method
                        // returns. Without a map, game mode becomes "firstTime", and a new launch
                        // whose push status is "DontAllow" opens the notification screen with the
                        // lobby data kept as pending. Otherwise the lobby opens directly.
                        if (standaloneLocationMap != null) {
                            LoginPresenterImpl.getInstance().handleGpsResult(gpsCheckResponseModel, "standalonegpscheckatlogin");
                            return;
                        } else {
                            CommunicationHandler.getInstance().setGameMode("firstTime");
                            if (NotificationUtils.getInstance().isNewLaunch2() && "DontAllow".equalsIgnoreCase(NotificationUtils.getInstance().getPushPermissionStatus())) {
                                NotificationUtils.getInstance().setPendingData(collectFromResponseMap);
                                NotificationUtils.getInstance().openNotificationActivity2(AppDataContainer.getInstance().getTopActivity(), "PlLogin");
                            } else {
                                CommunicationHandler.getInstance().openLobby(collectFromResponseMap);
                            }
                        }
                    } else {
                        // Branch three is reached when a check is requested but there is no map,
                        // it was already done, or checks are disabled. The state is posted as
                        // UNCHECKED, and if the presenter reports GPS enabled the method returns
                        // without opening the lobby here.
                        CommunicationHandler.getInstance().setGameMode("firstTime");
                        DynamicLocationController.INSTANCE.postState(DynamicLocationState.UNCHECKED);

                        if (LoginPresenterImpl.getInstance().isGpsEnabled()) {
                            return;
                        }

                        // The same notification-or-lobby choice as branch two, with a different
                        // source tag passed to the notification screen.
                        if (NotificationUtils.getInstance().isNewLaunch2() && "DontAllow".equalsIgnoreCase(NotificationUtils.getInstance().getPushPermissionStatus())) {
                            NotificationUtils.getInstance().setPendingData(collectFromResponseMap);
                            NotificationUtils.getInstance().openNotificationActivity2(AppDataContainer.getInstance().getTopActivity(), "PlLogin_else");
                        } else {
                            CommunicationHandler.getInstance().openLobby(collectFromResponseMap);
                        }
                    }
                }

            }
        } catch (Exception e) {
            // Any exception from the routing steps is logged here; in that case no navigation
            // happens from this call.
            AppHelper.getInstance().logHandledExceptions(null, e);
        }
    }


    /**
     * Show otp dialog.
     *
     * @param action the action
     */
    public void showLoginOtp(String action) {
        try {
            // Forwards the OTP action to the login view when one is registered, logging any
            // failure.
            if (mAppLatestDataContainer.getLoginView() != null) {
                mAppLatestDataContainer.getLoginView().showLoginOtp(action);
            }
        } catch (Exception e) {
            AppHelper.getInstance().logHandledExceptions(null, e);
        }
    }

    /**
     * Show login dialog.
     *
     * @param message the message
     */
    public void showLoginDialog(String message) {
        try {
            // Forwards the message to the login view's dialog when a view is registered.
            if (mAppLatestDataContainer.getLoginView() != null) {
                mAppLatestDataContainer.getLoginView().showLoginDialog(message);
            }
        } catch (Exception e) {
            AppHelper.getInstance().logHandledExceptions(null, e);
        }
    }

    /**
     * Show login screen.
     */
    public void showLoginScreen() {
        // Unlike most forwarding methods, this one has no try block, so an exception from the view
        // reaches the caller.
        if (mAppLatestDataContainer.getLoginView() != null) {
            mAppLatestDataContainer.getLoginView().showScreen("login");
        }
    }

    /**
     * Open login activity.
     *
     * @param activity              the activity
     * @param wasThereInternetError the was there internet error
     * @param model                 the model
     * @param screen                the screen
     */
    public void openLoginActivity(Context activity, boolean wasThereInternetError, HashMap<String, String> model, String screen) {
        // A non-null model replaces the stored standalone location map, so a later gotoLobby2 uses
        // its gameId instead of creating one.
        if (model != null) {
            AppDataContainer.getInstance().setStandaloneLocationMap(model);
        }
        // The splash counter is bumped only once the animation is done, and a redirect is
        // considered only at a count of at least 1. For example, count 0 with the animation done
        // becomes 1 and proceeds, while count 0 with the animation not done does nothing.
        if (AppHelper.getInstance().isSplashAnimationDone()) {
            int value = AppDataContainer.getInstance().getSplashAnimationComplete();
            AppDataContainer.getInstance().setSplashAnimationComplete(value + 1);

        }
        int value = AppDataContainer.getInstance().getSplashAnimationComplete();
        AppHelper.getInstance().printLog("devlog openLoginActivity", "value of splashAnimationComplete" + value);
        if (value >= 1) {

            String refreshToken = PreferenceHelper.getInstance().getRefreshToken();
            // Redirects when no refresh token is stored, whether null or empty, or when the caller
            // reports a refresh-token error; with a stored token and any other screen, it only
            // logs.
            if (refreshToken == null || "".equalsIgnoreCase(refreshToken) || "refreshTokenError".equalsIgnoreCase(screen)) {
                AppHelper.getInstance().printLog("devlog openLoginActivity", "inside else::" + refreshToken);
                redirectUserToLogin2(activity, screen);
            } else {
                AppHelper.getInstance().printLog("devlog openLoginActivity", "inside if::" + refreshToken);
            }


        }
    }


    /**
     * Set banner text.
     *
     * @param type  the type
     * @param title the title
     */
    public void setBannerText(String type, String title) {
        // Only the title reaches the signup fragment's banner; the type is not passed on.
        if (mAppLatestDataContainer.getSignUpFragment() != null) {
            mAppLatestDataContainer.getSignUpFragment().setBannerText(title);
        }
    }


    /**
     * Redirect user to login screen.
     *
     * @param fromActivity
     * @param screen
     */
    public void redirectUserToLogin2(Context fromActivity, String screen) {
        try {

            // When the login activity is already on top, the method returns before clearing the
            // logged-in flag or starting another copy.
            FragmentActivity topActivity = AppDataContainer.getInstance().getTopActivity();
            AppHelper.getInstance().printLog("devlog", "topActivity in redirectUserToLogin()" + topActivity);

            if (topActivity instanceof A23GamesLoginActivity) {
                return;
            }
            // The logged-in preference is stored as the string "false" before the login activity
            // is launched.
            PreferenceHelper.getInstance().setLoggedIn("false");
            Intent intent = new Intent(fromActivity, A23GamesLoginActivity.class);
            // These flags ask Android to reuse an existing login activity and clear activities
            // above it instead of stacking a new one; NEW_TASK lets the launch work from a
            // non-activity context.
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
            // The redirect reason becomes a single extra, keyed by the screen name with the value
            // "true"; a null or unrecognised screen adds no extra.
            if ("versionUpgrade".equalsIgnoreCase(screen)) {
                intent.putExtra("versionUpgrade", "true");
            } else if ("deleted".equalsIgnoreCase(screen)) {
                intent.putExtra("deleted", "true");
            } else if ("appOpenModelList".equalsIgnoreCase(screen)) {
                intent.putExtra("appOpenModelList", "true");
            } else if ("selfExclusion".equalsIgnoreCase(screen)) {
                intent.putExtra("selfExclusion", "true");
            } else if ("timeOut".equalsIgnoreCase(screen)) {
                intent.putExtra("timeOut", "true");
            } else if ("blockData".equalsIgnoreCase(screen)) {
                intent.putExtra("blockData", "true");
            } else if ("gotoLobby".equalsIgnoreCase(screen)) {
                intent.putExtra("gotoLobby", "true");
            } else if ("refreshTokenError".equalsIgnoreCase(screen)) {
                intent.putExtra("refreshTokenError", "true");
            }
            // After the login activity is started, the calling context is finished so it leaves
            // the back stack; any exception is printed, not rethrown.
            fromActivity.startActivity(intent);
            ((Activity) fromActivity).finish();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    public void refreshLoginView() {
        try {
            // The container and its login view are both null-checked before the view is asked to
            // refresh.
            AppDataContainer mAppDataContainer = AppDataContainer.getInstance();
            if (mAppDataContainer != null && mAppDataContainer.getLoginView() != null) {
                mAppDataContainer.getLoginView().refreshView();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * GPS check response from bio popup
     *
     * @param gpsCheckResponseModel
     */
    public void setGPSCheckAfterBioChange(GPSCheckResponseModel gpsCheckResponseModel) {
        AppHelper.getInstance().printLog("LoginView", "setGPSCheckAfterBioChange:" + gpsCheckResponseModel);
        // The response is saved before the status is set. An allowed response sets the GPS status
        // to "allow", and any other sets it to empty; then the location status is refreshed and
        // the listener, if any, is told the allow flag.
        CommonMethods.saveGpsCheckResponse(gpsCheckResponseModel);
        if (gpsCheckResponseModel.isAllow()) {
            AppDataContainer.getInstance().setGpsStatus("allow");
        } else {
            AppDataContainer.getInstance().setGpsStatus("");
        }
        AppHelper.getInstance().refreshLocationStatus();
        if (AppDataContainer.getInstance().getGpsStatusListener() != null) {
            AppDataContainer.getInstance().getGpsStatusListener().onGpsStatusChanged(gpsCheckResponseModel.isAllow());
        }
    }


    /**
     * Show login error dialog.
     *
     * @param errorCode  the type
     * @param message    the title
     * @param errorModel the model
     * @param screeName  the screeName
     */
    public void showLoginErrorDialog(String errorCode, String message, ErrorModel errorModel, String screeName) {
        // Passes all four values unchanged to the login view's error dialog; without a view the
        // error is dropped.
        if (mAppLatestDataContainer.getLoginView() != null) {
            mAppLatestDataContainer.getLoginView().showLoginErrorDialog(errorCode, message, errorModel, screeName);
        }
    }

    /**
     * Passes the signup error and its model to the signup fragment when one is registered.
     */
    public void showSignupError(String type, String title, ErrorModel errorModel, String scree) {
        if (mAppLatestDataContainer.getSignUpFragment() != null) {
            mAppLatestDataContainer.getSignUpFragment().handleSignupError(type, title, errorModel, scree);
        }
    }

    /**
     * Logs the state and message, then asks the login fragment to show the social OTP dialog.
     */
    public void showSocialOtpReqDialog(String state, String msg) {
        AppHelper.getInstance().printLog("LoginViewIMPL", "showSocialOtpReqDialog:type:" + state + ",msg:" + msg);
        if (mAppLatestDataContainer.getLoginFragment() != null) {
            mAppLatestDataContainer.getLoginFragment().showSocialOtpDialog(state, msg);
        }
    }

    /**
     * Passes the message and the UUID value to the login fragment's security dialog when one is
     * registered.
     */
    public void showSocialSecurityAlert(String message, String UUID) {
        AppHelper.getInstance().printLog("LoginViewIMPL", "showSocialSecurityAlert");
        if (mAppLatestDataContainer.getLoginFragment() != null) {
            mAppLatestDataContainer.getLoginFragment().showSocialSecurityDialog(message, UUID);
        }
    }

    /**
     * Only an error dialog that exists and is showing receives the message, with an empty type.
     */
    public void showPopupError(String msg) {
        if (AppDataContainer.getInstance().getPopupErrorDialog() != null && AppDataContainer.getInstance().getPopupErrorDialog().isShowing()) {
            AppDataContainer.getInstance().getPopupErrorDialog().showError("", msg);
        }
    }

    /**
     * Shows the existing-account dialog on the login fragment with the given message.
     */
    public void showSocialSignupAlert(String message) {
        AppHelper.getInstance().printLog("LoginViewIMPL", "showSocialSignupAlert:" + message);
        if (mAppLatestDataContainer.getLoginFragment() != null) {
            mAppLatestDataContainer.getLoginFragment().showExistingAccountDialog(message);
        }
    }

    /**
     * Asks the login fragment to show the OTP verification dialog for the given message and
     * screen.
     */
    public void showSocialSignupOTPAlert(String message, String screen) {
        AppHelper.getInstance().printLog("LoginViewIMPL", "showSocialSignupOTPAlert:" + message);
        if (mAppLatestDataContainer.getLoginFragment() != null) {
            mAppLatestDataContainer.getLoginFragment().showOtpVerificationDialog(message, screen);
        }
    }

    /**
     * Hands the banner model to the login fragment's signup banner setup, logging any failure.
     */
    public void showSocialBanner(BannerModel banner) {
        try {
            if (mAppLatestDataContainer.getLoginFragment() != null) {
                mAppLatestDataContainer.getLoginFragment().setupSignupBanner(banner);
            }
        } catch (Exception e) {
            AppHelper.getInstance().logHandledExceptions(null, e);
        }
    }

    /**
     * Hands the banner model to the signup fragment to bind its texts, logging any failure.
     */
    public void showSignupBanner(BannerModel banner) {
        try {
            if (mAppLatestDataContainer.getSignUpFragment() != null) {
                mAppLatestDataContainer.getSignUpFragment().bindBannerTexts(banner);
            }
        } catch (Exception e) {
            AppHelper.getInstance().logHandledExceptions(null, e);
        }
    }

}
