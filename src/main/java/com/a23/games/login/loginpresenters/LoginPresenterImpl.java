/*
 * Builds request models for login, signup, OTP, password, token refresh, balance, GPS check,
 * leaderboard and withdrawal actions, hands each to a new LoginService with a listener tag, and
 * handles the responses through the LoginPresenter callbacks. Requests take channel, version and
 * base URLs from the app config in AppDataContainer and device data from AppHelper and
 * CommonMethods, and several store the built model there first. Response handlers write the login
 * acknowledgement, user data, flags, balances and location status back into AppDataContainer and
 * PreferenceHelper. They then drive screens through LoginInteractor, CommunicationHandler, dialogs
 * and DynamicLocationController. The tags registerUser branches on are the same strings the login
 * requests pass to setListener.
 */
package com.a23.games.login.loginpresenters;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;

import androidx.fragment.app.FragmentActivity;

import com.example.games.GamesApplication;
import com.example.games.StringResources2;
import com.a23.games.Utils.LoginUtils;
import com.a23.games.Utils.VersionUpdateHelper;
import com.a23.games.analytics.apxor.ApxorEventTracker;
import com.a23.games.analytics.clevertap.CleverTapEvents;
import com.a23.games.common.AppDataContainer;
import com.a23.games.common.AppHelper;
import com.a23.games.common.CommonMethods;
import com.a23.games.common.LeaderboardListener;
import com.a23.games.common.MLTLoggerHelper;
import com.a23.games.common.PlayerConsentDetails;
import com.app.games.communication.CommunicationHandler;
import com.games.dialogs.OtpVerificationDialog2;
import com.games.dialogs.SocialLoginDialog;
import com.a23.games.gstWallet.GSTWalletActivity;
import com.a23.games.io.ServiceCall;
import com.a23.games.io.loginio.LoginService;
import com.a23.games.login.logininteractors.LoginInteractor;
import com.a23.games.login.model.AppOpenModel;
import com.a23.games.login.model.BannerModel;
import com.a23.games.login.model.BaseResponce;
import com.a23.games.login.model.CancelRedeemReqModel;
import com.a23.games.login.model.ChangePasswordModel;
import com.a23.games.login.model.FooterBannerModel;
import com.a23.games.login.model.GPSCheckRequestModel;
import com.a23.games.login.model.GPSCheckResponseModel;
import com.a23.games.login.model.LBRequestModel;
import com.a23.games.login.model.LoginAckModel;
import com.a23.games.login.model.LoginDetailsModel;
import com.a23.games.login.model.ResetPasswordModel;
import com.a23.games.login.model.SelfExclusionModel;
import com.a23.games.login.model.SetPasswordModel;
import com.a23.games.login.model.SocialLoginRequestModel;
import com.a23.games.login.model.TimeOutModel;
import com.a23.games.login.model.UserBalance;
import com.a23.games.login.model.UserModel;
import com.a23.games.login.model.VerifyPwdModel;
import com.a23.games.loginredesign.A23GamesLoginActivity;
import com.a23.games.permissions.LocationTracker;
import com.a23.games.permissions.NotificationUtils;
import com.a23.games.permissions.model.LocationData;
import com.a23.games.preferences.PreferenceHelper;
import com.app.location.DynamicLocationController;
import com.app.location.DynamicLocationException;
import com.app.location.LocationDataModel;
import com.google.gson.JsonObject;
import com.rensalia.models.ResultCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Keeps no state of its own beyond the log tag and the container reference. Everything a request
 * needs or a response produces lives in AppDataContainer, PreferenceHelper and the other shared
 * singletons, so call order matters through what those stores already hold. For example, a login
 * acknowledgement must be stored before clearSession or fetchGamePasses reads its token.
 */
public class LoginPresenterImpl implements LoginPresenter {
    /**
     * Simple class name used as the debug log tag. Methods with their own parameter called tag
     * shadow this field, which is why they log through this.tag or LoginPresenterImpl.this.tag.
     */
    public final String tag = getClass().getSimpleName();

    /**
     * Container reference taken when the presenter is constructed. Many methods call
     * AppDataContainer.getInstance() directly instead of using this field, and both are used to
     * read the app config, user model and login state.
     */
    public AppDataContainer dataStore = AppDataContainer.getInstance();
    /**
     * Shared presenter, created lazily by getInstance. The field is public and non-final, so code
     * outside this class can also replace or clear it.
     */
    public static LoginPresenter instance;
    /**
     * Singleton method for LoginPresenter
     */
    public static LoginPresenter getInstance() {
        // The unsynchronized first check lets later calls return at once. The second check inside
        // the lock stops two threads that both saw null from each building an instance.
        if (instance == null)
            synchronized (LoginPresenter.class) {
                instance = (instance == null) ? new LoginPresenterImpl() : instance;
            }
        return instance;
    }

    /**
     * Starts a GPS check for a game launch. The request carries disableFlag as its state, the
     * given coordinates and the channel; its game id and ignore-GPS value depend on whether a game
     * id map is stored. It goes to the gpscheck endpoint with the stored session token and the
     * caller's params under the listener tag "checkGPSfromServer", and failures while sending are
     * only logged. The game id set from gameResId first is kept when no map applies or the map's
     * value fails to parse.
     */
    @Override
    public void logGameEvent(Context context, int gameResId, String disableFlag, String loadBalStatus, String connType, String lat, String lng, HashMap<String, String> params) {
        AppHelper.getInstance().logDebug("LOC_CHECK", "checkGPSfromServer():" + params + "...context" + context);
        GPSCheckRequestModel requestModel = new GPSCheckRequestModel();
        requestModel.setState(disableFlag);
        requestModel.setLat(lat);
        requestModel.setLng(lng);
        requestModel.setChannel(dataStore.getAppConfig().channel);
        requestModel.setGameId(gameResId);

        // default game id for the channel, stored when no game id map exists yet
        HashMap<String, String> gameIdMap = AppDataContainer.getInstance().getGameIdMap();
        // A case-insensitive match on the channel picks the id that is stored when no map exists.
        // For example, channel "gaps" yields "123", "PKAPS" yields "125" and any unlisted channel
        // yields "0". The initial value is always replaced by one of the branches.
        String gameId = "123";
        if ("APS".equalsIgnoreCase(dataStore.getAppConfig().channel)) {
            gameId = "123";
        } else if ("OEMAPS1".equalsIgnoreCase(dataStore.getAppConfig().channel)) {
            gameId = "123";
        } else if ("GAPS".equalsIgnoreCase(dataStore.getAppConfig().channel)) {
            gameId = "123";
        } else if ("FAPS".equalsIgnoreCase(dataStore.getAppConfig().channel)) {
            gameId = "124";
        } else if ("GFPS".equalsIgnoreCase(dataStore.getAppConfig().channel)) {
            gameId = "124";
        } else if ("PKAPS".equalsIgnoreCase(dataStore.getAppConfig().channel)) {
            gameId = "125";
        } else if ("IPAPS".equalsIgnoreCase(dataStore.getAppConfig().channel)) {
            gameId = "135";
        } else if ("LAPS".equalsIgnoreCase(dataStore.getAppConfig().channel)) {
            gameId = "129";
        } else {
            gameId = "0";
        }
        // A map is created only when none is stored and the AppHelper flag checked here is false.
        // Once saved, later calls find the map and skip this step, so the first channel value
        // stays. When the flag is true and no map exists, nothing is stored and the request keeps
        // gameResId.
        if (gameIdMap == null && !AppHelper.getInstance().isA23Aps()) {
            gameIdMap = new HashMap<>();
            gameIdMap.put("gameId", gameId);
            AppDataContainer.getInstance().setGameIdMap(gameIdMap);
        }

        HashMap<String, String> tempMap = AppDataContainer.getInstance().getGameIdMap();
        // A stored map with a gameId key overrides the caller's game id and forces ignore-GPS to
        // "false"; a map holding "124" sends game id 124. A value that does not parse as an int
        // throws before either setter runs. The empty catch then leaves gameResId in place, and
        // ignore-GPS is not set here.
        if (tempMap != null && tempMap.containsKey("gameId")) {
            try {
                requestModel.setGameId(Integer.parseInt(tempMap.get("gameId")));
                requestModel.setValue_ignore_gps("false");
            } catch (Exception ex) {
            }
        } else {
            // Without a usable map, the caller's game id stays and loadBalStatus is passed through
            // unchanged as the ignore-GPS value.
            requestModel.setGameId(gameResId);
            requestModel.setValue_ignore_gps(loadBalStatus);
        }
        try {
            AppHelper.getInstance().logDebug(tag, "checkGPSfromServer()");
            String sessionToken = PreferenceHelper.getInstance().getToken();
            // The same gpscheck endpoint is also called by updateLocation, saveGameSession and
            // restoreGameSession, each with its own listener tag and LoginService method.
            String url = dataStore.getAppConfig().baseUrl + "a23gpscheck/gpscheck/";
            LoginService loginService = new LoginService();
            loginService.setListener(this, "checkGPSfromServer");
            loginService.checkGps(context, requestModel, url, sessionToken, params);
        } catch (Exception ex) {
            AppHelper.getInstance().logException(null, ex);
        }
    }


    /**
     * Applies a footer banner response. Signup banners are stored one by one, may open the login
     * dialog or set the signup banner image, and are each passed to showSignupBanner. Active login
     * banners show the login OTP image and the social banner. All UI work is posted to the
     * activity's UI thread, and any exception thrown before or during posting is logged and
     * otherwise ignored.
     */
    @Override
    public void fetchFooterBanners(Context context, Response<FooterBannerModel> response) {
        try {
            // The context must be an Activity. Any other Context throws ClassCastException here,
            // which the outer catch logs, and no banner is applied.
            final Activity fragActivity = (Activity) context;
            // runOnUiThread runs the Runnable at once when called on the UI thread and otherwise
            // queues it. When queued, exceptions inside it are thrown later on the UI thread,
            // outside the surrounding try.
            fragActivity.runOnUiThread(new Runnable() {

                @Override
                public void run() {
                    AppHelper.getInstance().logDebug(tag, "handleFooterBannerResponse:" + response.body());
                    FooterBannerModel model = response.body();
                    // A null body skips both banner lists without any UI change.
                    if (model != null) {
                        AppHelper.getInstance().logDebug(tag, "handleFooterBannerResponse:" + model.getSignupBanners());
                        List<BannerModel> footerBanners = model.getSignupBanners();
                        if (footerBanners != null) {
                            // These reads use the fields directly. A null loginBanners list is
                            // logged as null here and is checked again below.
                            AppHelper.getInstance().logDebug(tag, "handleFooterBannerResponse:signup banner:" + model.signUpBanners.size());
                            AppHelper.getInstance().logDebug(tag, "handleFooterBannerResponse:login banner:" + (model.loginBanners != null ? model.loginBanners.size() : null));
                            for (int i = 0; i < model.signUpBanners.size(); i++) {
                                // Each banner is stored in the container and read back before use,
                                // so after the loop the container's footer signup banner is the
                                // last one in the list.
                                AppDataContainer.getInstance().setFooterSignupBanner(model.getSignupBanners().get(i));
                                BannerModel bannerModel = AppDataContainer.getInstance().getFooterSignupBanner();
                                // active and baActive are string flags compared case-insensitively
                                // with "true". Null or any other value, such as "yes", counts as
                                // off.
                                if (bannerModel.getActive() != null && bannerModel.getActive().equalsIgnoreCase("true")) {
                                    LoginInteractor.getInstance().showLoginDialog(bannerModel.getImage());
                                }
                                // This runs only for the first signup banner, so a stored signup
                                // asset URL is shown and its event sent once.
                                if (i == 0 && dataStore.getSignupAssetUrl() != null) {
                                    LoginInteractor.getInstance().showLoginDialog(dataStore.getSignupAssetUrl());
                                    CleverTapEvents.getInstance().sendSignupAssetLoadEvent(dataStore.getSignupAssetUrl());
                                }
                                if (bannerModel.getBaActive() != null && bannerModel.getBaActive().equalsIgnoreCase("true")) {
                                    LoginInteractor.getInstance().setSignupBanner(bannerModel.getNewBaImage());
                                }
                                // Called for every signup banner whatever its flags, so a list of
                                // three banners produces three calls.
                                LoginInteractor.getInstance().showSignupBanner(bannerModel);
                            }
                        }
                        // Login banners are handled independently of signup banners and still run
                        // when the signup list is null. Only active ones reach the interactor, and
                        // the container again ends up holding the last banner of the list.
                        if (model.getLoginBanners() != null) {
                            for (int i = 0; i < model.loginBanners.size(); i++) {
                                AppDataContainer.getInstance().setFooterLoginBanner(model.getLoginBanners().get(i));
                                BannerModel bannerModel = AppDataContainer.getInstance().getFooterLoginBanner();
                                if (bannerModel.getActive() != null && bannerModel.getActive().equalsIgnoreCase("true")) {
                                    LoginInteractor.getInstance().showLoginOtp(bannerModel.getImage());
                                    LoginInteractor.getInstance().showSocialBanner(bannerModel);
                                }
                            }
                        }
                    }
                }
            });

        } catch (Exception ex) {
            AppHelper.getInstance().logException(null, ex);
        }
    }

    /**
     * Sends a reset-password request carrying the token from the stored login acknowledgement,
     * plus channel, device id, device model and app version. There is no try here, so a missing
     * login acknowledgement or app config throws to the caller. The response is reported under the
     * listener tag "resetPassword".
     */
    @Override
    public void clearSession(String refId, String password) {
        AppHelper.getInstance().logDebug(tag, "resetPassword()");
        ResetPasswordModel resetPasswordModel = new ResetPasswordModel();
        String refOrDocId = AppDataContainer.getInstance().getLoginAck().getToken();
        resetPasswordModel.setToken(refOrDocId);
        // The form's two passwords go out as confirmPassword and password (the first went to a refId
        // member that the model lacked, so the reset had no confirmation; mended).
        resetPasswordModel.setConfirmPassword(refId);
        resetPasswordModel.setPassword(password);
        resetPasswordModel.setChannel(AppDataContainer.getInstance().getAppConfig().channel);
        resetPasswordModel.setDeviceId(CommonMethods.getDeviceId(GamesApplication.appContext));
        String deviceInfo = AppHelper.getInstance().getDeviceInfo();
        // The device model is set only when AppHelper returns device info. The other request
        // builders in this class follow the same rule.
        if (deviceInfo != null) {
            resetPasswordModel.setModel(deviceInfo);
        }
        resetPasswordModel.setVersion(dataStore.getAppConfig().version);
        String url = dataStore.getAppConfig().baseUrl + "a23user/reset_password/v2/";
        LoginService loginService = new LoginService(resetPasswordModel, url);
        loginService.setListener(this, "resetPassword");
        loginService.resetPassword();
    }

    /**
     * Sends only the OTP to verify_user_by_otp under the listener tag "verifypwd"; the model is
     * given both to the constructor and to verifyPassword. Errors while sending are logged, not
     * rethrown.
     */
    @Override
    public void requestLoginOtp(String refNo) {
        try {
            VerifyPwdModel verifyPwdModel = new VerifyPwdModel();
            verifyPwdModel.setOtp(refNo);
            String url = dataStore.getAppConfig().baseUrl + "a23user/verify_user_by_otp/";
            LoginService loginService = new LoginService(verifyPwdModel, url);
            loginService.setListener(this, "verifypwd");
            loginService.verifyPassword(verifyPwdModel);
        } catch (Exception e) {
            AppHelper.getInstance().logException(null, e);
        }
    }

    /**
     * Sends a set-password request under the tag "setPassword". It carries the same password as
     * both password and confirmation, the OTP and the channel. The context is handed to
     * LoginService.setPassword, and send errors are only logged.
     */
    @Override
    public void showMessage(Context context, String password, String otp) {
        try {
            SetPasswordModel setPasswordModel = new SetPasswordModel();
            setPasswordModel.setPassword(password);
            setPasswordModel.setConfirmPassword(password);
            setPasswordModel.setOtp(otp);
            setPasswordModel.setChannel(dataStore.getAppConfig().channel);
            String url = dataStore.getAppConfig().baseUrl + "a23user/set_password/";
            LoginService loginService = new LoginService(setPasswordModel, url);
            loginService.setListener(this, "setPassword");
            loginService.setPassword(context);
        } catch (Exception e) {
            AppHelper.getInstance().logException(null, e);
        }
    }

    /**
     * Starts a forgot-password request with the first argument as the login id, the second sent in
     * the otp field, and the channel. The tag "forgotPassword" matches the forgot-password branch
     * of registerUser, which stops the progress dialog and shows error codes or popups. No try
     * block surrounds this method.
     */
    @Override
    public void requestPasswordChange(String refNo, String screenName) {
        AppHelper.getInstance().logDebug(tag, "forgotPassword()");
        LoginDetailsModel loginDetailsModel = new LoginDetailsModel();
        loginDetailsModel.setLoginId(refNo);
        loginDetailsModel.setOtp(screenName);
        loginDetailsModel.setChannel(dataStore.getAppConfig().channel);
        String url = dataStore.getAppConfig().baseUrl + "a23user/forgot_password/";
        LoginService loginService = new LoginService(loginDetailsModel, url);
        loginService.setListener(this, "forgotPassword");
        loginService.loginByScreenName();
    }

    /**
     * Requests the profile from get_profilev2 for the given user id with an empty screen name. The
     * second argument is not put in the request; it becomes the listener tag, so the caller's
     * string labels the profile response.
     */
    @Override
    public void updatePassword(String refId, String password) {
        LoginDetailsModel loginDetailsModel = new LoginDetailsModel();
        loginDetailsModel.setUserId(refId);
        loginDetailsModel.setScreenName("");
        String url = dataStore.getAppConfig().baseUrl + "a23user/get_profilev2/";
        LoginService loginService = new LoginService(loginDetailsModel, url);
        loginService.setListener(this, password);
        loginService.fetchProfile();
    }

    /**
     * Sends change_password_after_verify under the tag "changepassword". The new password goes in
     * as both the new and the confirmation value, with no current password. Failures while sending
     * are logged only.
     */
    @Override
    public void sendVerificationEmail(String password) {
        try {
            AppHelper.getInstance().logDebug(tag, "changePassword()");
            ChangePasswordModel changePasswordModel = new ChangePasswordModel();
            changePasswordModel.setNewPassword(password);
            changePasswordModel.setConfirmPassword(password);
            String url = dataStore.getAppConfig().baseUrl + "a23user/change_password_after_verify/";
            LoginService loginService = new LoginService(changePasswordModel, url);
            loginService.setListener(this, "changepassword");
            loginService.changePasswordAfterVerify(changePasswordModel);
        } catch (Exception e) {
            AppHelper.getInstance().logException(null, e);
        }
    }

    /**
     * Sends change_password with the first argument as the current password and the second as both
     * the new and confirmation values. It shares the tag "changepassword" with the after-verify
     * variant but has no try block.
     */
    @Override
    public void notifyUser(String refNo, String password) {
        AppHelper.getInstance().logDebug(tag, "changePassword()");
        ChangePasswordModel changePasswordModel = new ChangePasswordModel();
        changePasswordModel.setCurrentPassword(refNo);
        changePasswordModel.setNewPassword(password);
        changePasswordModel.setConfirmPassword(password);
        String url = dataStore.getAppConfig().baseUrl + "a23user/change_password/";
        LoginService loginService = new LoginService(changePasswordModel, url);
        loginService.setListener(this, "changepassword");
        loginService.changePassword();
    }

    /**
     * Signs up by mobile OTP. Mobile, OTP, referral code, device id and login type go into the
     * model, with the signup and KYC consent flags added only for a signup registration source.
     * The model is stored in the container as the current login details and posted to
     * signup_by_mobile_otp under "OtpReceivedForSignup", which registerUser handles with its
     * signup error codes.
     */
    @Override
    public void validateOtp(String refId, String otp, String refKey) {
        AppHelper.getInstance().logDebug("sam api", "checkFor registerationFrom value in registerWithNumberAndEmail method" + AppDataContainer.getInstance().getRegistrationFrom());
        LoginDetailsModel loginDetailsModel = new LoginDetailsModel();
        loginDetailsModel.setMobile(refId);
        loginDetailsModel.setOtp(otp);
        loginDetailsModel.setReferBy(refKey);
        loginDetailsModel.setDeviceId(CommonMethods.getDeviceId(GamesApplication.appContext));
        loginDetailsModel.setType(AppDataContainer.getInstance().getLoginType());
        // The registration source must equal "signup", ignoring case, for the signup flag to be
        // set. KYC consent is copied only when a consent object exists and the channel is GAPS.
        if ("signup".equalsIgnoreCase(AppDataContainer.getInstance().getRegistrationFrom())) {
            loginDetailsModel.setSignup(Boolean.TRUE);
            if (AppDataContainer.getInstance().getKycConsent() != null && "GAPS".equalsIgnoreCase(dataStore.getAppConfig().channel)) {
                loginDetailsModel.setKycConsent(AppDataContainer.getInstance().getKycConsent().consentFlag);
            }
        }
        loginDetailsModel.setChannel(dataStore.getAppConfig().channel);
        String deviceInfo = AppHelper.getInstance().getDeviceInfo();
        if (deviceInfo != null) {
            loginDetailsModel.setModel(deviceInfo);
        }
        loginDetailsModel.setVersion(dataStore.getAppConfig().version);
        boolean isConsentSkipped = AppDataContainer.getInstance().isConsentSkipped();
        // Consent is sent as false only when the journey tracker reports signup locked and consent
        // was not skipped. Locked with consent skipped, or not locked, sends true. The journey
        // tracker must be non-null here, since no null check or try protects the call.
        if (AppDataContainer.getInstance().getJourneyTracker().isSignupLocked() && !isConsentSkipped) {
            loginDetailsModel.setConsentGiven(Boolean.FALSE);
        } else {
            loginDetailsModel.setConsentGiven(Boolean.TRUE);
        }
        AppDataContainer.getInstance().setLoginDetails(loginDetailsModel);
        String url = dataStore.getAppConfig().baseUrl + "a23user/signup_by_mobile_otp/v2/";
        LoginService loginService = new LoginService(loginDetailsModel, url);
        loginService.setListener(this, "OtpReceivedForSignup");
        loginService.loginByScreenName();
    }

    /**
     * Refreshes the session from a stored refresh token. The token, device id, channel, device
     * model and version are posted to refresh_token under "refreshToken", with the context handed
     * to LoginService.
     */
    @Override
    public void openDeepLink(Context context, String token) {
        LoginDetailsModel loginDetailsModel = new LoginDetailsModel();
        loginDetailsModel.setRefreshToken(token);
        loginDetailsModel.setDeviceId(CommonMethods.getDeviceId(GamesApplication.appContext));
        loginDetailsModel.setChannel(dataStore.getAppConfig().channel);
        String deviceInfo = AppHelper.getInstance().getDeviceInfo();
        if (deviceInfo != null) {
            loginDetailsModel.setModel(deviceInfo);
        }
        loginDetailsModel.setVersion(dataStore.getAppConfig().version);
        String url = dataStore.getAppConfig().baseUrl + "a23user/refresh_token/v2/";
        LoginService loginService = new LoginService(loginDetailsModel, url);
        loginService.setListener(this, "refreshToken");
        loginService.refreshToken(context);
    }

    /**
     * Completes an OTP login or signup. Mobile, channel, device id, OTP, referral code, login
     * type, device model and version are set, then the registration source picks the endpoint. A
     * "signup" source adds the signup, KYC consent and consent-given flags and posts to
     * signup_by_mobile_otp; any other source adds the screen name and posts to
     * unified_login_register. Both paths use the tag "OtpReceived", unlike validateOtp, which uses
     * "OtpReceivedForSignup" for the same signup URL.
     */
    @Override
    public void saveProfile(String screenName, String mobile, String otp) {
        try {
            AppHelper.getInstance().logDebug("sam api", "checkFor registerationFrom value in registerUser method" + AppDataContainer.getInstance().getRegistrationFrom());
            LoginDetailsModel loginDetailsModel = new LoginDetailsModel();


            loginDetailsModel.setMobile(mobile);
            loginDetailsModel.setChannel(dataStore.getAppConfig().channel);
            loginDetailsModel.setDeviceId(CommonMethods.getDeviceId(GamesApplication.appContext));
            loginDetailsModel.setOtp(otp);
            if ("signup".equalsIgnoreCase(AppDataContainer.getInstance().getRegistrationFrom())) {
                loginDetailsModel.setSignup(Boolean.TRUE);
                if (AppDataContainer.getInstance().getKycConsent() != null && "GAPS".equalsIgnoreCase(dataStore.getAppConfig().channel)) {
                    loginDetailsModel.setKycConsent(AppDataContainer.getInstance().getKycConsent().consentFlag);
                }
            }
            // The referral code is sent only when the referral data and its code exist and the
            // code is not empty; otherwise referBy is set to an empty string rather than left
            // null. For example, a stored code "" sends "" and a stored code "ABC" sends "ABC".
            if (AppDataContainer.getInstance().getReferralData() != null && AppDataContainer.getInstance().getReferralData().getReferralCode() != null && !"".equalsIgnoreCase(AppDataContainer.getInstance().getReferralData().getReferralCode())) {
                loginDetailsModel.setReferBy(AppDataContainer.getInstance().getReferralData().getReferralCode());
            } else {
                loginDetailsModel.setReferBy("");
            }

            loginDetailsModel.setType(AppDataContainer.getInstance().getLoginType());

            String deviceInfo = AppHelper.getInstance().getDeviceInfo();
            if (deviceInfo != null) {
                loginDetailsModel.setModel(deviceInfo);
            }
            loginDetailsModel.setVersion(dataStore.getAppConfig().version);
            AppDataContainer.getInstance().setLoginDetails(loginDetailsModel);
            String url;
            if ("signup".equalsIgnoreCase(AppDataContainer.getInstance().getRegistrationFrom())) {
                boolean isConsentSkipped = AppDataContainer.getInstance().isConsentSkipped();
                // Same consent rule as validateOtp: false only when signup is locked and consent
                // was not skipped.
                if (AppDataContainer.getInstance().getJourneyTracker().isSignupLocked() && !isConsentSkipped) {
                    loginDetailsModel.setConsentGiven(Boolean.FALSE);
                } else {
                    loginDetailsModel.setConsentGiven(Boolean.TRUE);
                }
                url = dataStore.getAppConfig().baseUrl + "a23user/signup_by_mobile_otp/v2/";
            } else {
                loginDetailsModel.setScreenName(screenName);
                url = dataStore.getAppConfig().baseUrl + "a23user/unified_login_register/v2/";
            }
            LoginService loginService = new LoginService(loginDetailsModel, url);
            loginService.setListener(this, "OtpReceived");
            loginService.loginByScreenName();
        } catch (Exception e) {
            AppHelper.getInstance().logException(null, e);
        }
    }

    /**
     * Fetches the wallet balance from getBalV2 on the dynamo base URL, sending the given token and
     * the user's document id. The call is asynchronous. A successful response goes to
     * updateBalance with this method's tag argument as the source and "fromApi" as the origin; a
     * non-success response or a network failure is only logged. The parameter named tag shadows
     * the field, so logging goes through this.tag.
     */
    @Override
    public void saveToken(String token, String tag) {
        try {
            UserBalance userBalance = new UserBalance();
            // With no user model, the request goes out without a user id instead of failing.
            if (AppDataContainer.getInstance().getUserModel() != null) {
                userBalance.setUserId(AppDataContainer.getInstance().getUserModel().getDocumentId());
            }
            String url = AppDataContainer.getInstance().getAppConfig().dynamoBaseUrl + "JavaDynamo/getBalV2/";
            AppHelper.getInstance().logDebug(this.tag, "getUserBalance.url:" + url);
            AppHelper.getInstance().logDebug(this.tag, "getUserBalance.token:[hidden]");
            AppHelper.getInstance().logDebug(this.tag, "getUserBalance.request:" + userBalance);
            Call<UserBalance> responseCall = ServiceCall.getApiService().getUserBalance(url, token, userBalance);
            // Retrofit's enqueue returns immediately. On Android the callbacks run on the main
            // thread, which is where updateBalance then refreshes dialogs and the wallet screen.
            responseCall.enqueue(new Callback<UserBalance>() {
                @Override
                public void onResponse(Call<UserBalance> call, Response<UserBalance> response) {
                    if (response.isSuccessful()) {
                        AppHelper.getInstance().logDebug(LoginPresenterImpl.this.tag, "getUserBalance.onResponse:" + response.message());
                        AppHelper.getInstance().logDebug(LoginPresenterImpl.this.tag, "getUserBalance.body:" + response.body());
                        updateBalance(response.body(), tag, "fromApi");
                    } else {
                        AppHelper.getInstance().logDebug(LoginPresenterImpl.this.tag, "getUserBalance.onResponse: not success:" + response.headers());
                    }
                }

                @Override
                public void onFailure(Call<UserBalance> call, Throwable t) {
                    String msg = t.getMessage();
                    t.printStackTrace();
                    AppHelper.getInstance().logDebug(LoginPresenterImpl.this.tag, "getUserBalance.onFailure: msg:" + msg);
                }
            });
        } catch (OutOfMemoryError oom) {
            // OutOfMemoryError is not an Exception, so it needs its own catch. In both cases the
            // error is printed and the stored balance stays as it was.
            oom.printStackTrace();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Copies a balance response into the current user model, logs the total, notifies the journey
     * tracker and refreshes an open balance dialog or the wallet screen. Nothing happens unless
     * both the journey tracker and the user model exist. The balance itself must be non-null,
     * since its getters are called without a check.
     */
    @Override
    public void updateBalance(UserBalance balance, String source, String from) {
        if (AppDataContainer.getInstance().getJourneyTracker() != null && AppDataContainer.getInstance().getUserModel() != null) {
            // Null fields leave the previous value in the user model. Total and fun balance are
            // stored as the strings received.
            if (balance.getTotalBalance() != null) {
                AppDataContainer.getInstance().getUserModel().setTotal(balance.getTotalBalance());
            }
            if (balance.getFunBalance() != null) {
                AppDataContainer.getInstance().getUserModel().setFunBalance(balance.getFunBalance());
            }
            try {
            if (balance.getDeposit() != null) {
                // Deposit, withdrawable, bonus and cashback come as strings and are parsed to
                // double. A malformed value stops the remaining parses, but the tracker is still
                // notified.
                AppDataContainer.getInstance().getUserModel().setDepositBalance(Double.parseDouble(balance.getDeposit()));
            }
            // Example: a redeemable of "250.75" becomes 250.75 as the withdrawable balance. A
            // deposit of "abc" throws before this line, leaving withdrawable, bonus and cashback
            // as they were.
            if (balance.getRedeemable() != null) {
                AppDataContainer.getInstance().getUserModel().setWithdrawableBalance(Double.parseDouble(balance.getRedeemable()));
            }
            if (balance.getBonus() != null) {
                AppDataContainer.getInstance().getUserModel().setBonusBalance(Double.parseDouble(balance.getBonus()));
            }
            if (balance.getExtraCash() != null) {
                AppDataContainer.getInstance().getUserModel().setCashbackBalance(Double.parseDouble(balance.getExtraCash()));
            }
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }
            try {
                // The total is logged for the userLogin journey only when it is non-null and
                // non-empty. A JSON failure is printed and does not stop the tracker update.
                if (balance.getTotalBalance() != null && !"".equalsIgnoreCase(balance.getTotalBalance())) {
                    JSONObject object = new JSONObject();
                    object.put("userBalance", balance.getTotalBalance());
                    object.put("from", from);
                    MLTLoggerHelper.INSTANCE.logJsonWithJourney(object, "UserBalance", "userLogin");
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            // Runs after the parse and log steps even when one of them failed, passing the balance
            // as a map and the source given by the caller.
            AppDataContainer.getInstance().getJourneyTracker().onBalanceUpdated("success", balance.toMap(), source);
            try {
                // The balance dialog is refreshed only while it is showing. The wallet screen is
                // refreshed only while the current activity is the GST wallet activity and a
                // wallet activity is registered; instanceof already rejects a null activity.
                if (AppDataContainer.getInstance().getBalanceDialog() != null && AppDataContainer.getInstance().getBalanceDialog().isShowing()) {
                    AppDataContainer.getInstance().getBalanceDialog().refreshBalance(balance.getTotalBalance(), "getBalance");
                }
                FragmentActivity activity = AppDataContainer.getInstance().getCurrentActivity();
                if (activity != null && activity instanceof GSTWalletActivity && AppDataContainer.getInstance().getWalletActivity() != null) {
                    AppDataContainer.getInstance().getWalletActivity().showBalance(balance.getTotalBalance());
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Asks reloadFunBal on the dynamo base URL to reload the user's fun balance, using the given
     * token and the user's document id. On success the journey tracker receives the response map
     * with journeyKey, and the user model's fun balance is set from the map's "funBal" entry.
     * Failures are only logged. A missing user model throws before the call and is printed by the
     * catch.
     */
    @Override
    public void setMobileNumber(String token, String journeyKey) {
        try {
            UserBalance userBalance = new UserBalance();
            userBalance.setUserId(AppDataContainer.getInstance().getUserModel().getDocumentId());
            String url = AppDataContainer.getInstance().getAppConfig().dynamoBaseUrl + "JavaDynamo/reloadFunBal/";
            AppHelper.getInstance().logDebug(tag, "reloadPlayChips.url:" + url);
            AppHelper.getInstance().logDebug(tag, "reloadPlayChips.token:[hidden]");
            AppHelper.getInstance().logDebug(tag, "reloadPlayChips.request:" + userBalance);
            Call<UserBalance> responseCall = ServiceCall.getApiService().updateUserBalance(url, token, userBalance);
            responseCall.enqueue(new Callback<UserBalance>() {
                @Override
                public void onResponse(Call<UserBalance> call, Response<UserBalance> response) {
                    if (response.isSuccessful()) {
                        AppHelper.getInstance().logDebug(tag, "getUserBalance.onResponse:" + response.message());
                        AppHelper.getInstance().logDebug(tag, "getUserBalance.body:" + response.body());
                        if (AppDataContainer.getInstance().getJourneyTracker() != null) {
                            AppDataContainer.getInstance().getJourneyTracker().updateFunBalance(response.body().toMap(), journeyKey);
                        }
                        if (AppDataContainer.getInstance().getUserModel() != null) {
                            AppDataContainer.getInstance().getUserModel().setFunBalance(response.body().toMap().get("funBal"));
                        }
                    } else {
                        AppHelper.getInstance().logDebug(tag, "getUserBalance.onResponse: not success:" + response.headers());
                    }
                }

                @Override
                public void onFailure(Call<UserBalance> call, Throwable t) {
                    String msg = t.getMessage();
                    t.printStackTrace();
                    AppHelper.getInstance().logDebug(tag, "getUserBalance.onFailure: msg:" + msg);
                }
            });
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Handles a BaseResponce by first stopping the progress dialog. An error with a status code
     * goes to handleOtpError; otherwise a non-null message goes to handlePasswordUpdated. With
     * neither, only the logging and the dialog stop happen. A null response throws on the first
     * log line and is logged by the catch.
     */
    @Override
    public void handleErrorResponse(Context context, BaseResponce response) {
        try {
            AppHelper.getInstance().logDebug(tag, "handleSetPasswordResponse:msg:" + response.getMessage());
            AppHelper.getInstance().logDebug(tag, "handleSetPasswordResponse:error:" + response.getError());
            VersionUpdateHelper.getInstance().stopProgressDialog2();
            if (response.getError() != null && response.getError().getStatusCode() != null) {
                CommunicationHandler.getInstance().handleOtpError(context, response.getError().getStatusCode(), response.getError().getMessage());
            } else if (response.getMessage() != null) {
                CommunicationHandler.getInstance().handlePasswordUpdated(context, response.getMessage());
            }
        } catch (Exception ex) {
            AppHelper.getInstance().logException(null, ex);
        }
    }


    /**
     * Handles login acknowledgements for several request kinds, picking the branch from the tag
     * argument: OTP request, OTP login, email registration, OTP signup, forgot password, social
     * login and password login. screenFlag is used only in the first log line. Every branch sets a
     * journey name, and at the end a launch journey event "apiRes_" plus that name is logged with
     * the time taken at entry. Example: tag "loginByPassword" with no error logs
     * "apiRes_loginByPassword" and calls gotoLobby2.
     */
    @Override
    public void registerUser(String tag, String screenFlag, Response<LoginAckModel> response) {
        // Placeholder that every tag branch overwrites. An unknown tag sets it to "", so the event
        // is then just "apiRes_".
        String journeyName = "loginByPassword";
        try {
            // Timestamp taken when handling starts and passed to the journey event as the API end
            // time.
            long apiEnd = System.currentTimeMillis();
            AppHelper.getInstance().logDebug(this.tag, "handleApiResponse(),type:" + tag + ",response:" + screenFlag);
            LoginAckModel body = response.body();
            // response.body() is dereferenced before any null check. A null body throws here and is
            // caught by the outer handler, which skips the journey event as well.
            String msg = response.body().getMessage();
            // The acknowledgement is stored before any branch runs, so error responses also
            // replace the previous one. The success branches store it again.
            AppDataContainer.getInstance().setLoginAck(response.body());
            AppHelper.getInstance().logDebug(this.tag, "handleApiResponse(),body:" + body);
            AppHelper.getInstance().logDebug(this.tag, "body.error:" + body.getError());
            AppHelper.getInstance().logDebug(this.tag, "body.message:" + body.getMessage());
            AppHelper.getInstance().logDebug(this.tag, "Mobile::" + AppDataContainer.getInstance().getLoginAck().getMobile());

            // Version info is present only inside the error object. When it is there, it is saved
            // through the journey tracker, which must exist at this point.
            if (isLoginAllowed(body)) {
                JsonObject versionInfo = buildAckJson(body);
                AppDataContainer.getInstance().getJourneyTracker().saveVersionInfo(AppDataContainer.getInstance().getContext(), versionInfo, "handleApiResponse");
            }
            if ("OtpRequest".equalsIgnoreCase(tag)) {
                journeyName = "OtpRequest";
                VersionUpdateHelper.getInstance().stopProgressDialog2();

                // A non-null status code shows the error dialog. A status of "false" without a
                // status code only sets the OTP screen banner text. Anything else also shows the
                // error dialog, with a null status code.
                if (body.getStatusCode() != null) {
                    LoginInteractor.getInstance().showLoginErrorDialog(body.getStatusCode(), msg, body.getError(), "");
                } else if ("false".equalsIgnoreCase(body.getStatus())) {
                    LoginInteractor.getInstance().setBannerText("OtpScreen", body.getMessage());
                } else {
                    LoginInteractor.getInstance().showLoginErrorDialog(body.getStatusCode(), msg, body.getError(), "");
                }
            } else if ("OtpReceived".equalsIgnoreCase(tag)) {
                journeyName = "OtpReceived";
                // An error with a message shows its dialog. A success is recognised by a null,
                // empty or "Registration Completed!" message; any other message shows the error
                // dialog with the top-level status code.
                if (body.getError() != null && body.getError().getMessage() != null) {
                    VersionUpdateHelper.getInstance().stopProgressDialog2();
                    LoginInteractor.getInstance().showLoginErrorDialog(body.getError().getStatusCode(), body.getError().getMessage(), body.getError(), "");
                } else if (body.getMessage() == null || "Registration Completed!".equalsIgnoreCase(body.getMessage()) || "".equalsIgnoreCase(body.getMessage())) {
                    AppDataContainer.getInstance().getContext();
                    // The static signup flag of the login activity decides whether the journey
                    // name is signupSuccess or loginSuccess.
                    if (A23GamesLoginActivity.isSignUpActive) {
                        journeyName = "signupSuccess";
                    } else {
                        journeyName = "loginSuccess";
                    }
                    // Clears the remembered password, then copies the user's status list (only
                    // when non-empty), refer-by, add-cash and redeem flags and the user into the
                    // container before gotoLobby2. getUser() must be non-null here; a null user
                    // throws and the outer catch skips the journey event. The same sequence
                    // appears in the social, password and verify paths.
                    PreferenceHelper.getInstance().setPassword(null);
                    AppDataContainer.getInstance().setLoginAck(body);
                    if (body.getUser().getStatusList() != null && body.getUser().getStatusList().size() > 0) {
                        AppDataContainer.getInstance().setStatusList(body.getUser().getStatusList());
                    }
                    AppDataContainer.getInstance().setReferBy(body.getUser().getReferBy());
                    AppDataContainer.getInstance().setAddCashFlag(body.getUser().getAddCashFlag());
                    AppDataContainer.getInstance().setRedeemFlag(body.getUser().getRedeemFlag());
                    AppDataContainer.getInstance().setLoginUser(body.getUser());
                    LoginInteractor.getInstance().gotoLobby2(body);
                } else {
                    VersionUpdateHelper.getInstance().stopProgressDialog2();
                    LoginInteractor.getInstance().showLoginErrorDialog(body.getStatusCode(), msg, body.getError(), "");
                }
            } else if ("RegisterWithEmail".equalsIgnoreCase(tag)) {
                // Only stops the progress dialog when an error with a status code arrives. A
                // successful email registration causes no UI call here.
                journeyName = "RegisterWithEmail";
                if (body.getError() != null && body.getError().getStatusCode() != null) {
                    VersionUpdateHelper.getInstance().stopProgressDialog2();
                }
            } else if ("OtpReceivedForSignup".equalsIgnoreCase(tag)) {
                journeyName = "OtpReceivedForSignup";
                AppHelper.getInstance().logDebug(this.tag, "OtpReceivedForSignup if :" + msg);
                // Errors with a status code stop the progress dialog. Code "1130" navigates to the
                // login screen only when the journey tracker reports a pending navigation for the
                // current activity; any other code goes to showSignupError. A response with
                // neither an error status code nor a top-level status code reaches no branch, so
                // the progress dialog is left as it is.
                if (body.getError() != null && body.getError().getStatusCode() != null) {
                    VersionUpdateHelper.getInstance().stopProgressDialog2();
                    if ("1130".equalsIgnoreCase(body.getError().getStatusCode())) {
                        if (AppDataContainer.getInstance().getJourneyTracker().hasPendingNavigation(AppDataContainer.getInstance().getCurrentActivity()))
                            AppDataContainer.getInstance().getJourneyTracker().navigateToScreen(AppDataContainer.getInstance().getCurrentActivity(), "login");
                    } else {
                        LoginInteractor.getInstance().showSignupError(body.getError().getStatusCode(), body.getError().getMessage(), body.getError(), tag);
                    }
                } else if (body.getStatusCode() != null) {
                    VersionUpdateHelper.getInstance().stopProgressDialog2();
                    // Top-level codes "1138", "1145", "1142", "1164" and "1119" go to
                    // showSignupError. A "Registration Completed!" message is ignored, and every
                    // other code returns to the login screen and shows the error dialog.
                    if (body.getStatusCode().equalsIgnoreCase("1138")) {
                        LoginInteractor.getInstance().showSignupError(body.getStatusCode(), msg, body.getError(), tag);
                    } else if ("Registration Completed!".equalsIgnoreCase(msg)) {
                        // registration completed, nothing to show
                    } else if (body.getStatusCode().equalsIgnoreCase("1145")) {
                        LoginInteractor.getInstance().showSignupError(body.getStatusCode(), msg, body.getError(), tag);
                    } else if (body.getStatusCode().equalsIgnoreCase("1142")) {
                        LoginInteractor.getInstance().showSignupError(body.getStatusCode(), msg, body.getError(), tag);
                    } else if (body.getStatusCode().equalsIgnoreCase("1164")) {
                        LoginInteractor.getInstance().showSignupError(body.getStatusCode(), msg, body.getError(), tag);
                    } else if (body.getStatusCode().equalsIgnoreCase("1119")) {
                        LoginInteractor.getInstance().showSignupError(body.getStatusCode(), msg, body.getError(), tag);
                    } else {
                        LoginInteractor.getInstance().showLoginScreen();
                        if (body.getStatusCode() != null) {
                            LoginInteractor.getInstance().showLoginErrorDialog(body.getStatusCode(), msg, body.getError(), "");
                        } else if (msg != null) {
                            LoginInteractor.getInstance().showLoginErrorDialog(body.getStatusCode(), msg, body.getError(), "");
                        }
                    }
                }
            } else if ("forgotPassword".equalsIgnoreCase(tag)) {
                // The progress dialog is always stopped. An error with a message goes to
                // handleErrorCode. Otherwise, code "1138" or "1137" shows a popup only when no
                // active dialog is showing, code "1141" goes to handleErrorCode, and other codes
                // do nothing. An exception in this block is logged and clears the journey name,
                // but the journey event is still sent.
                journeyName = "forgotPassword";
                try {
                    VersionUpdateHelper.getInstance().stopProgressDialog2();
                    if (body.getError() != null && body.getError().getMessage() != null)
                        LoginInteractor.getInstance().handleErrorCode(body.getError().getStatusCode(), body.getError().getMessage());
                    else if (body.getStatusCode() != null) {
                        if (body.getStatusCode().equalsIgnoreCase("1138") || body.getStatusCode().equalsIgnoreCase("1137")) {
                            if (AppDataContainer.getInstance().getActiveDialog() == null || !AppDataContainer.getInstance().getActiveDialog().isShowing())
                                LoginInteractor.getInstance().showPopupMessage(body.getStatusCode(), body.getMessage());
                        } else if (body.getStatusCode().equalsIgnoreCase("1141"))
                            LoginInteractor.getInstance().handleErrorCode(body.getStatusCode(), body.getMessage());
                    }
                } catch (Exception ex) {
                    AppHelper.getInstance().logException(null, ex);
                    journeyName = "";
                }
            } else if ("registerFacbookUser".equalsIgnoreCase(tag) || "registerGoogleUser".equalsIgnoreCase(tag)) {
                // Both social tags share this handling. An error with a status code shows the
                // error dialog; otherwise the acknowledgement and user data are stored, the saved
                // password and user name are cleared, and the lobby opens. The journey name
                // depends only on the tag, not on success.
                if (body.getError() != null && body.getError().getStatusCode() != null) {
                    VersionUpdateHelper.getInstance().stopProgressDialog2();
                    LoginInteractor.getInstance().showLoginErrorDialog(body.getError().getStatusCode(), body.getError().getMessage(), body.getError(), "");
                } else {
                    AppDataContainer.getInstance().setLoginAck(body);
                    if (body.getUser().getStatusList() != null && body.getUser().getStatusList().size() > 0) {
                        AppDataContainer.getInstance().setStatusList(body.getUser().getStatusList());
                    }
                    PreferenceHelper.getInstance().setPassword(null);
                    PreferenceHelper.getInstance().setUserName("");
                    AppDataContainer.getInstance().setReferBy(body.getUser().getReferBy());
                    AppDataContainer.getInstance().setAddCashFlag(body.getUser().getAddCashFlag());
                    AppDataContainer.getInstance().setRedeemFlag(body.getUser().getRedeemFlag());
                    AppDataContainer.getInstance().setLoginUser(body.getUser());
                    LoginInteractor.getInstance().gotoLobby2(body);
                }
                if ("registerFacbookUser".equalsIgnoreCase(tag)) {
                    journeyName = "registerFacbookUser";
                } else {
                    journeyName = "registerGoogleUser";
                }
            } else if ("loginByPassword".equalsIgnoreCase(tag)) {
                journeyName = "loginByPassword";
                if (body.getError() != null && body.getError().getStatusCode() != null) {
                    VersionUpdateHelper.getInstance().stopProgressDialog2();
                    LoginInteractor.getInstance().showLoginErrorDialog(body.getError().getStatusCode(), body.getError().getMessage(), body.getError(), "");
                } else {
                    // With remember-me on, the password held in the container is saved to
                    // preferences before the account check.
                    if (PreferenceHelper.getInstance().isRememberMe()) {
                        PreferenceHelper.getInstance().setPassword(AppDataContainer.getInstance().getSavedPassword());
                    }
                    AppDataContainer.getInstance().setLoginAck(body);
                    // A verifyAccount of "true" stops at an alert instead of the lobby. The
                    // device-verification flag is stored as "true" or "false" through
                    // String.valueOf.
                    if ("true".equalsIgnoreCase(body.getVerifyAccount())) {
                        VersionUpdateHelper.getInstance().stopProgressDialog2();
                        AppDataContainer.getInstance().setDeviceVerificationFlag(String.valueOf(body.isDeviceVerificationRequired()));
                        LoginInteractor.getInstance().showLoginAlert(body.getMessage());
                    } else {
                        if (body.getUser().getStatusList() != null && body.getUser().getStatusList().size() > 0) {
                            AppDataContainer.getInstance().setStatusList(body.getUser().getStatusList());
                        }
                        AppDataContainer.getInstance().setReferBy(body.getUser().getReferBy());
                        AppDataContainer.getInstance().setAddCashFlag(body.getUser().getAddCashFlag());
                        AppDataContainer.getInstance().setRedeemFlag(body.getUser().getRedeemFlag());
                        AppDataContainer.getInstance().setLoginUser(body.getUser());
                        LoginInteractor.getInstance().gotoLobby2(body);
                    }
                }
            } else {
                journeyName = "";
            }
            try {
                // Logging the journey event has its own catch, so a failure here does not reach
                // the outer handler.
                MLTLoggerHelper.INSTANCE.logLaunchJourneyEvent("apiRes_" + journeyName, apiEnd);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } catch (Exception ex) {
            AppHelper.getInstance().logException(null, ex);
        }
    }

    /**
     * Starts a GPS check from the location module. The request comes from buildGpsRequest, and a
     * LocationData with the coordinates as strings, the address as state and the country is stored
     * in the container before sending. Latitude and longitude must be non-null, since toString is
     * called on them outside the try. Send failures are logged and also reported to
     * DynamicLocationController as an API flow exception.
     */
    @Override
    public void updateLocation(int gameResId, LocationDataModel locationData) {
        GPSCheckRequestModel requestModel = buildGpsRequest(gameResId, locationData);
        LocationData data = new LocationData();
        data.setLatitude(locationData.getLatitude().toString());
        data.setLongitude(locationData.getLongitude().toString());
        data.setState(locationData.getAddress());
        data.setCountry(locationData.getCountry());
        AppDataContainer.getInstance().setLocationData(data);
        try {
            AppHelper.getInstance().logDebug(tag, "checkGPSfromServerForStandalone()");
            String sessionToken = PreferenceHelper.getInstance().getToken();
            String url = dataStore.getAppConfig().baseUrl + "a23gpscheck/gpscheck/";
            LoginService loginService = new LoginService();
            loginService.setListener(this, "checkGPSfromServerForStandalone");
            loginService.checkGpsForLocation(requestModel, url, sessionToken);
        } catch (Exception ex) {
            AppHelper.getInstance().logException(null, ex);
            DynamicLocationController.INSTANCE.onApiFlowError((new DynamicLocationException.APIFlowException("Catch Block in checkGPSFromServerForLocationModule",ex)));
        }
    }

    /**
     * Posts a social login or signup to social_login_signup under the tag "registerGoogleUser".
     * The caller's model is changed in place with channel, device model and version.
     * loginWithSocial differs only in its tag, which makes registerUser record a different journey
     * name.
     */
    @Override
    public void socialSignIn(SocialLoginRequestModel model) {
        model.setChannel(dataStore.getAppConfig().channel);
        String deviceInfo = AppHelper.getInstance().getDeviceInfo();
        if (deviceInfo != null) {
            model.setModel(deviceInfo);
        }
        model.setVersion(dataStore.getAppConfig().version);
        String url = dataStore.getAppConfig().baseUrl + "a23user/social_login_signup/v2/";
        LoginService loginService = new LoginService(model, url);
        loginService.setListener(this, "registerGoogleUser");
        loginService.registerFacebookUser();
    }

    /**
     * Same request as socialSignIn but tagged "registerFacbookUser", the exact spelling
     * registerUser checks for.
     */
    @Override
    public void loginWithSocial(SocialLoginRequestModel model) {
        model.setChannel(dataStore.getAppConfig().channel);
        String deviceInfo = AppHelper.getInstance().getDeviceInfo();
        if (deviceInfo != null) {
            model.setModel(deviceInfo);
        }
        model.setVersion(dataStore.getAppConfig().version);
        String url = dataStore.getAppConfig().baseUrl + "a23user/social_login_signup/v2/";
        LoginService loginService = new LoginService(model, url);
        loginService.setListener(this, "registerFacbookUser");
        loginService.registerFacebookUser();
    }

    /**
     * Posts the given map with the stored token to profile/rummy-school on its own base URL under
     * "rummySchoolConfig"; send errors are logged.
     */
    @Override
    public void submitRegistration(HashMap<String, Object> requestModel) {
        try {
            String url = AppDataContainer.getInstance().getAppConfig().rummySchoolBaseUrl + "profile/rummy-school";
            String jwToken = PreferenceHelper.getInstance().getToken();
            LoginService loginService = new LoginService(url);
            loginService.setListener(this, "rummySchoolConfig");
            loginService.executeRummySchool(url, jwToken, requestModel);
        } catch (Exception ex) {
            AppHelper.getInstance().logException(null, ex);
        }
    }

    /**
     * Handles an OTP request response. It stores the acknowledgement and saves version info when
     * present. For screenFlag "OtpRequest" it shows the error dialog for an error status code,
     * sets the OTP screen banner for status "false", or shows the message in the error dialog;
     * other flags only store and log. There is no try, so a null body throws on the mobile log
     * line to the caller. The progress dialog is stopped both before and after logging.
     */
    @Override
    public void loginWithPassword(String screenFlag, String refNo, Response<LoginAckModel> response) {
        AppHelper.getInstance().logDebug(tag, "handleApiResponse(),type:" + screenFlag + ",response:" + response);
        LoginAckModel body = response.body();
        response.message();
        VersionUpdateHelper.getInstance().stopProgressDialog2();
        AppDataContainer.getInstance().setLoginAck(body);
        AppHelper.getInstance().logDebug(tag, "handleApiResponse(),Mobile:" + AppDataContainer.getInstance().getLoginAck().getMobile());
        AppHelper.getInstance().logDebug(tag, "handleApiResponse(),body:" + body);
        AppHelper.getInstance().logDebug(tag, "body.error:" + body.getError());
        AppHelper.getInstance().logDebug(tag, "body.message:" + body.getMessage());
        VersionUpdateHelper.getInstance().stopProgressDialog2();
        if (isLoginAllowed(body)) {
            JsonObject versionInfo = buildAckJson(body);
            AppDataContainer.getInstance().getJourneyTracker().saveVersionInfo(AppDataContainer.getInstance().getContext(), versionInfo, "handleOtpResponse");
        }
        if ("OtpRequest".equalsIgnoreCase(screenFlag)) {
            if (body.getError() != null && body.getError().getStatusCode() != null) {
                LoginInteractor.getInstance().showLoginErrorDialog(body.getError().getStatusCode(), body.getError().getMessage(), body.getError(), "");
            } else if ("false".equalsIgnoreCase(body.getStatus())) {
                LoginInteractor.getInstance().setBannerText("OtpScreen", body.getMessage());
            } else if (body.getError() != null && body.getError().getStatusCode() != null) {
                LoginInteractor.getInstance().showLoginErrorDialog(body.getError().getStatusCode(), body.getError().getMessage(), body.getError(), "");
            } else if (body.getMessage() != null) {
                LoginInteractor.getInstance().showLoginErrorDialog(body.getStatusCode(), body.getMessage(), body.getError(), "");
            }
        }
    }

    /**
     * Handles a login verification response after stopping the progress dialog. An error with a
     * message shows an alert, using the server_error string when the code is "1000". Otherwise,
     * top-level code "1140" saves the remembered password, shows the message, stores the
     * acknowledgement and user data and opens the lobby; other codes do nothing. A null status
     * code in that path throws and is logged.
     */
    @Override
    public void handleLoginVerifyResponse(String screenFlag, String refNo, Response<LoginAckModel> response) {
        try {
            VersionUpdateHelper.getInstance().stopProgressDialog2();
            AppHelper.getInstance().logDebug(tag, "response.body:" + response.body());
            AppHelper.getInstance().logDebug(tag, "response.body.msg:" + response.body().getMessage());
            AppHelper.getInstance().logDebug(tag, "response.body:" + response.body());
            LoginAckModel body = response.body();
            if (response.body().getError() != null && response.body().getError().getMessage() != null) {
                if (response.body().getError().getStatusCode() != null && response.body().getError().getStatusCode().equalsIgnoreCase("1000")) {
                    // Reads the string through the login screen's activity, which must be set;
                    // otherwise the catch logs the exception and no alert appears.
                    LoginInteractor.getInstance().showLoginAlert(AppDataContainer.getInstance().getLoginScreen().activity.getResources().getString(StringResources2.server_error));
                } else {
                    LoginInteractor.getInstance().showLoginAlert(response.body().getError().getMessage());
                }
            } else if (response.body().getStatusCode().equalsIgnoreCase("1140")) {
                if (PreferenceHelper.getInstance().isRememberMe()) {
                    PreferenceHelper.getInstance().setPassword(AppDataContainer.getInstance().getSavedPassword());
                }
                // String concatenation turns a null message into the text "null".
                AppHelper.getInstance().displayMessage("" + response.body().getMessage());
                AppDataContainer.getInstance().setLoginAck(body);
                LoginAckModel model = response.body();
                if (model.getUser().getStatusList() != null && model.getUser().getStatusList().size() > 0) {
                    AppDataContainer.getInstance().setStatusList(model.getUser().getStatusList());
                }
                AppDataContainer.getInstance().setReferBy(model.getUser().getReferBy());
                AppDataContainer.getInstance().setAddCashFlag(model.getUser().getAddCashFlag());
                AppDataContainer.getInstance().setRedeemFlag(model.getUser().getRedeemFlag());
                AppDataContainer.getInstance().setLoginUser(model.getUser());
                LoginInteractor.getInstance().gotoLobby2(model);
            }
        } catch (Exception ex) {
            AppHelper.getInstance().logException(null, ex);
        }
    }

    /**
     * Returns true only when the body, its error and the error's version info are all non-null; no
     * other field is read. Example: a body with an error but no version info returns false.
     */
    @Override
    public boolean isLoginAllowed(LoginAckModel body) {
        AppHelper.getInstance().logDebug(tag, "isVersionCheckFromServer():" + body);
        if (body != null && body.getError() != null && body.getError().getVersionInfo() != null) {
            AppHelper.getInstance().logDebug(tag, "isVersionCheckFromServer(versionInfo):" + body.getError().getVersionInfo());
            return true;
        }
        return false;
    }

    /**
     * Returns the same version info that makes isLoginAllowed true, or null otherwise, so callers
     * check isLoginAllowed first.
     */
    @Override
    public JsonObject buildAckJson(LoginAckModel body) {
        if (body != null && body.getError() != null && body.getError().getVersionInfo() != null) {
            return body.getError().getVersionInfo();
        }
        return null;
    }

    /**
     * Logs in with a password. It stores the login identifier and password in the container and
     * builds a model with login id, device id, password, channel, device model and version. The
     * model is stored as the login details and posted to login_by_password under
     * "loginByPassword", the tag registerUser's password branch handles.
     */
    @Override
    public void storeCredentials(String refId, String password) {
        AppDataContainer.getInstance().setLoginIdentifier(refId);
        LoginDetailsModel loginDetailsModel = new LoginDetailsModel();
        loginDetailsModel.setLoginId(refId);
        loginDetailsModel.setDeviceId(CommonMethods.getDeviceId(GamesApplication.appContext));
        loginDetailsModel.setPassword(password);
        loginDetailsModel.setChannel(dataStore.getAppConfig().channel);
        AppDataContainer.getInstance().setLoginPassword(password);
        String deviceInfo = AppHelper.getInstance().getDeviceInfo();
        if (deviceInfo != null) {
            loginDetailsModel.setModel(deviceInfo);
        }
        loginDetailsModel.setVersion(dataStore.getAppConfig().version);
        AppDataContainer.getInstance().setLoginDetails(loginDetailsModel);
        String url = dataStore.getAppConfig().baseUrl + "a23user/login_by_password/v2/";
        LoginService loginService = new LoginService(loginDetailsModel, url);
        loginService.setListener(this, "loginByPassword");
        loginService.loginByScreenName();
    }

    /**
     * Logs in by screen name and OTP. The second argument travels in the otp field, the screen
     * name is also stored in the container, and the tag "OtpReceived" matches the same
     * registerUser branch as OTP mobile login.
     */
    @Override
    public void setScreenName(String screenNameValue, String screenFlag) {
        LoginDetailsModel loginDetailsModel = new LoginDetailsModel();
        loginDetailsModel.setScreenName(screenNameValue);
        loginDetailsModel.setDeviceId(CommonMethods.getDeviceId(GamesApplication.appContext));
        loginDetailsModel.setOtp(screenFlag);
        loginDetailsModel.setChannel(dataStore.getAppConfig().channel);
        AppDataContainer.getInstance().setScreenNameValue(screenNameValue);
        String deviceInfo = AppHelper.getInstance().getDeviceInfo();
        if (deviceInfo != null) {
            loginDetailsModel.setModel(deviceInfo);
        }
        loginDetailsModel.setVersion(dataStore.getAppConfig().version);
        AppDataContainer.getInstance().setLoginDetails(loginDetailsModel);
        String url = dataStore.getAppConfig().baseUrl + "a23user/login_by_scrname_otp/v2/";
        LoginService loginService = new LoginService(loginDetailsModel, url);
        loginService.setListener(this, "OtpReceived");
        loginService.loginByScreenName();
    }

    /**
     * Handles a token-refresh response, storing the acknowledgement in every case and version info
     * when present. For an error with a message: if the stored refresh-token flag is "true" and a
     * journey tracker exists, the error is counted and passed to the tracker; if the flag is
     * anything else, the refresh-token error dialog is shown. A body with a token instead sets the
     * login source, the session token in container and preferences, the user data and login flag
     * "Y", then opens the lobby.
     */
    @Override
    public void verifyAccount(Context context, String tag, String screenFlag, Response<LoginAckModel> response) {
        try {
            LoginAckModel body = response.body();
            dataStore.setLoginAck(body);
            response.message();
            String isRefreshToken = PreferenceHelper.getInstance().getRefreshTokenOrDefault();
            if (isLoginAllowed(body)) {
                JsonObject json = buildAckJson(body);
                AppDataContainer.getInstance().setVersionInfo(json);
            }
            if (body != null && body.getError() != null && body.getError().getMessage() != null) {
                if ("true".equalsIgnoreCase(isRefreshToken)) {
                    if (AppDataContainer.getInstance().getJourneyTracker() != null) {
                        // Example: a stored count of 2 becomes 3 before handleTokenError is
                        // called.
                        int ct = AppDataContainer.getInstance().getRefreshTokenErrorCount();
                        ct = ct + 1;
                        AppDataContainer.getInstance().setRefreshTokenErrorCount(ct);
                        AppDataContainer.getInstance().getJourneyTracker().handleTokenError(context, "refreshTokenError");
                    }
                } else {
                    LoginUtils.getInstance().showRefreshTokenError(body);
                }
                VersionUpdateHelper.getInstance().stopProgressDialog2();
            } else if (body != null && body.getToken() != null) {
                boolean isShowing = false;
                Dialog pDialog = AppDataContainer.getInstance().getProgressDialog();
                if (pDialog != null && pDialog.isShowing()) {
                    isShowing = true;
                }
                // A progress dialog is shown only when none is already showing and the
                // refresh-token flag equals "false", ignoring case. Any other flag value, "true"
                // included, shows none.
                if (isShowing == false && "false".equalsIgnoreCase(isRefreshToken)) {
                    VersionUpdateHelper.getInstance().showProgressDialog(context, "Loading...");
                }
                dataStore.setLoginSource("login");
                dataStore.setSessionToken(body.getToken());
                PreferenceHelper.getInstance().setToken(body.getToken());

                AppDataContainer.getInstance().setLoginAck(body);
                // getUser() must be non-null. A null user throws after the token has already been
                // saved, and the catch only prints it.
                if (body.getUser().getStatusList() != null && body.getUser().getStatusList().size() > 0) {
                    AppDataContainer.getInstance().setStatusList(body.getUser().getStatusList());
                }
                AppDataContainer.getInstance().setReferBy(body.getUser().getReferBy());
                AppDataContainer.getInstance().setAddCashFlag(body.getUser().getAddCashFlag());
                AppDataContainer.getInstance().setRedeemFlag(body.getUser().getRedeemFlag());
                AppDataContainer.getInstance().setLoginUser(body.getUser());
                AppDataContainer.getInstance().setLoginFlag("Y");
                LoginInteractor.getInstance().gotoLobby2(body);
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Handles a password verification response after stopping the progress dialog. Any error
     * object sends its code and message to resetSession; otherwise the top-level code and message
     * go to handleServerErrorCode with CommunicationHandler's own context.
     */
    @Override
    public void handleFailure(BaseResponce response) {
        try {
            AppHelper.getInstance().logDebug(tag, "handleVerifyPassword:msg:" + response.getMessage());
            AppHelper.getInstance().logDebug(tag, "handleVerifyPassword:error:" + response.getError());
            AppHelper.getInstance().logDebug(tag, "handleVerifyPassword:status code:" + response.getStatusCode());
            VersionUpdateHelper.getInstance().stopProgressDialog2();
            if (response.getError() != null) {

                CommunicationHandler.getInstance().resetSession(response.getError().getStatusCode(), response.getError().getMessage());
            } else {
                CommunicationHandler.getInstance().handleServerErrorCode(CommunicationHandler.getInstance().context, response.getStatusCode(), response.getMessage());
            }
        } catch (Exception ex) {
            AppHelper.getInstance().logException(null, ex);
        }
    }

    /**
     * Handles a change-password response. An error with a status code updates the dialog message;
     * without one, a non-null top-level message goes to resetSession. An error whose status code
     * is null therefore falls through to the message check.
     */
    @Override
    public void onLoginError(BaseResponce response) {
        try {
            AppHelper.getInstance().logDebug(tag, "handelChangePasswordResponse:msg:" + response.getMessage());
            AppHelper.getInstance().logDebug(tag, "handelChangePasswordResponse:error:" + response.getError());
            VersionUpdateHelper.getInstance().stopProgressDialog2();
            if (response.getError() != null && response.getError().getStatusCode() != null) {
                CommunicationHandler.getInstance().updateDialogMessage(response.getError().getStatusCode(), response.getError().getMessage());
            } else if (response.getMessage() != null) {
                CommunicationHandler.getInstance().resetSession(response.getStatusCode(), response.getMessage());
            }
        } catch (Exception ex) {
            AppHelper.getInstance().logException(null, ex);
        }
    }

    /**
     * Same handling as onLoginError, with two differences. Any error object, even one with a null
     * status code, updates the dialog message. And resetSession is called whenever there is no
     * error, even with a null message.
     */
    @Override
    public void onResponseError(BaseResponce response) {
        try {
            AppHelper.getInstance().logDebug(tag, "handleChangePasswordVerify:msg:" + response.getMessage());
            AppHelper.getInstance().logDebug(tag, "handleChangePasswordVerify:error:" + response.getError());
            VersionUpdateHelper.getInstance().stopProgressDialog2();
            if (response.getError() != null) {
                CommunicationHandler.getInstance().updateDialogMessage(response.getError().getStatusCode(), response.getError().getMessage());
            } else {
                CommunicationHandler.getInstance().resetSession(response.getStatusCode(), response.getMessage());
            }
        } catch (Exception ex) {
            AppHelper.getInstance().logException(null, ex);
        }
    }

    /**
     * Posts the given map to campaignOnboardings under "OnBoardingJourney"; failures are printed.
     */
    @Override
    public void onBoardingUser(HashMap<String, Object> appMap) {
        try {
            String url = dataStore.getAppConfig().baseUrl + "a23lobbyconfig/campaignOnboardings/";
            LoginService loginService = new LoginService();
            loginService.setListener(this, "OnBoardingJourney");
            loginService.onBoardingUser(url, appMap);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Requests footer banners for the channel. A FooterBannerModel holding only the channel is
     * posted to lobby_call on the lobby base URL under "footerBanner"; FooterBannerModel is also
     * the response type fetchFooterBanners consumes.
     */
    @Override
    public void fetchLocationConfig(String channel, Context context) {
        try {
            FooterBannerModel footerBananerModel = new FooterBannerModel();
            footerBananerModel.setChannel(channel);
            String url = dataStore.getAppConfig().lobbyBaseUrl + "lobby_call/";
            LoginService loginService = new LoginService(footerBananerModel, url);
            loginService.setListener(this, "footerBanner");
            loginService.fetchFooterBanner(context);
        } catch (Exception ex) {
            AppHelper.getInstance().logException(null, ex);
        }
    }

    /**
     * Handles the location module's GPS check result. With a user model, an allowed result copies
     * the server's state into the stored LocationData, marks status "allow" and completes the
     * controller's fetch. A refusal marks "notAllow" and hands the result to the controller, and
     * either way the journey tracker logs the request coordinates and outcome. Location configs
     * are saved whenever the body is non-null. A null body with a user model throws on isAllow,
     * and the catch reports "API Failed" to the controller.
     */
    @Override
    public void verifyGpsResponse(GPSCheckResponseModel body, GPSCheckRequestModel requestModel) {
        try {
            CommonMethods.logModel(body);
            UserModel model = dataStore.getUserModel();
            if (model != null) {
                if (body.isAllow()) {
                    LocationData data = AppDataContainer.getInstance().getLocationData();
                    if (data != null) {
                        data.setState(body.getState());
                        AppDataContainer.getInstance().setLocationData(data);
                    }

                    AppDataContainer.getInstance().updateLocationStatus("allow");
                    DynamicLocationController.INSTANCE.onFetchComplete();
                } else {
                    AppDataContainer.getInstance().updateLocationStatus("notAllow");
                    DynamicLocationController.INSTANCE.handleFetchResult();
                }
                AppDataContainer.getInstance().getJourneyTracker().logGpsStatus(requestModel.getLat(), requestModel.getLng(), body.getState(), body.isAllow());
            }
            if (body != null) {
                AppDataContainer.getInstance().saveGpsState(body.getLocationUpdatedConfigs(), "gps_check");
            }
        } catch (Exception ex) {
            ex.printStackTrace();
            DynamicLocationController.INSTANCE.onApiFlowError((new DynamicLocationException.APIFlowException("API Failed",ex)));
        }
    }

    /**
     * Requests the game config with the stored token under "validToken"; failures are logged.
     */
    @Override
    public void validateToken() {
        try {
            String url = AppDataContainer.getInstance().getAppConfig().baseUrl + "a23lobbyconfig/get_game_config/";
            LoginService loginService = new LoginService(url);
            loginService.setListener(this, "validToken");
            loginService.validateToken(PreferenceHelper.getInstance().getToken());
        } catch (Exception e) {
            AppHelper.getInstance().logException(null, e);
        }
    }

    /**
     * Handles a social login response. After logging and stopping the progress dialog it stores
     * the acknowledgement and screen name, then splits three ways: verifyAccount "true" opens an
     * OTP verification dialog, while status "true" and any other status are each split by status
     * code and message. Success is either status "true" with no code and no matching message, or a
     * coded response with a non-empty token and a user. It clears saved credentials, stores user
     * data and opens the lobby. Every social dialog is given the provider name "Facebook".
     */
    @Override
    public void resendOtp(final String screenFlag, String refNo, Response<LoginAckModel> response) {
        try {
            AppHelper.getInstance().logDebug(tag, "response.body:" + response.body());
            AppHelper.getInstance().logDebug(tag, "response.body.msg:" + response.body().getMessage());
            AppHelper.getInstance().logDebug(tag, "response.body:" + response.body());
            AppHelper.getInstance().logDebug(tag, "response.body status code:" + response.body().getStatusCode());
            VersionUpdateHelper.getInstance().stopProgressDialog2();
            LoginAckModel body = response.body();
            AppDataContainer.getInstance().setLoginAck(body);
            // The screen name is passed to the session manager only when the body carries one.
            if (body != null && body.getScreenName() != null) {
                AppDataContainer.getInstance().getSessionManager().setScreenName(body.getScreenName());
            }
            if (body != null) {
                if ("true".equalsIgnoreCase(body.getVerifyAccount())) {
                    // The dialog gets the message, the "social" mode and the caller's reference
                    // number.
                    AppDataContainer.getInstance().setOtpDialog(new OtpVerificationDialog2(AppDataContainer.getInstance().getContext(), body.getMessage(), "social", refNo));
                } else if ("true".equalsIgnoreCase(body.getStatus())) {
                    // With status "true" and no code, the message is checked in order: game
                    // security first, then substring matches for the account-exists, OTP-sent,
                    // user-name and referral texts. A message matching none, or a null message,
                    // counts as a successful login.
                    if (body.getStatusCode() == null) {
                        if (body.isGameSecurity()) {
                            LoginInteractor.getInstance().showSocialSecurityAlert(response.body().getStatusCode(), response.body().getMessage());
                        } else if (response.body().getMessage() != null && response.body().getMessage().contains("An account with this mobile number")) {
                            LoginInteractor.getInstance().showSocialOtpReqDialog("Facebook", response.body().getMessage());
                        } else if (response.body().getMessage() != null && response.body().getMessage().contains("OTP has been sent to")) {
                            LoginInteractor.getInstance().showSocialSignupOTPAlert("Facebook", response.body().getMessage());
                        } else if (response.body().getMessage() != null && response.body().getMessage().contains("User name already exists")) {
                            // no action for this message
                        } else if (response.body().getMessage() != null && response.body().getMessage().contains("Referral code")) {
                            // no action for this message
                        } else {
                            // The last login type is saved as the literal "namePWDLoign" before
                            // the user data is copied.
                            PreferenceHelper.getInstance().setLastLoginType("namePWDLoign");
                            PreferenceHelper.getInstance().setUserName("");
                            PreferenceHelper.getInstance().setPassword(null);
                            AppDataContainer.getInstance().setLoginAck(response.body());
                            LoginAckModel model = response.body();
                            if (model.getUser().getStatusList() != null && model.getUser().getStatusList().size() > 0) {
                                AppDataContainer.getInstance().setStatusList(model.getUser().getStatusList());
                            }
                            AppDataContainer.getInstance().setReferBy(model.getUser().getReferBy());
                            AppDataContainer.getInstance().setAddCashFlag(model.getUser().getAddCashFlag());
                            AppDataContainer.getInstance().setRedeemFlag(model.getUser().getRedeemFlag());
                            AppDataContainer.getInstance().setLoginUser(model.getUser());
                            LoginInteractor.getInstance().gotoLobby2(model);
                        }
                    } else if (body.isGameSecurity()) {
                        LoginInteractor.getInstance().showSocialSecurityAlert(response.body().getStatusCode(), response.body().getMessage());
                    } else if (response.body().getStatusCode() != null && response.body().getStatusCode().equalsIgnoreCase("1146") || response.body().getStatusCode() != null && response.body().getStatusCode().equalsIgnoreCase("1143")) {
                        LoginInteractor.getInstance().showSocialOtpReqDialog("Facebook", response.body().getMessage());
                    } else if (response.body().getStatusCode() != null && response.body().getStatusCode().equalsIgnoreCase("1136")) {
                        LoginInteractor.getInstance().showSocialSignupOTPAlert("Facebook", response.body().getMessage());
                    } else {
                        // Codes "1137" and "1138" show the signup OTP alert only when no login
                        // error dialog is showing.
                        if (body.getStatusCode().equalsIgnoreCase("1137")) {
                            if (AppDataContainer.getInstance().getLoginErrorDialog() == null || !AppDataContainer.getInstance().getLoginErrorDialog().isShowing())
                                LoginInteractor.getInstance().showSocialSignupOTPAlert("Facebook", response.body().getMessage());
                        } else if (body.getStatusCode().equalsIgnoreCase("1138")) {
                            if (AppDataContainer.getInstance().getLoginErrorDialog() == null || !AppDataContainer.getInstance().getLoginErrorDialog().isShowing())
                                LoginInteractor.getInstance().showSocialSignupOTPAlert("Facebook", response.body().getMessage());
                        } else if (body.getStatusCode() != null && body.getStatusCode().equalsIgnoreCase("1156")) {
                            // For "1156", an open message dialog is updated first, then an open
                            // login error dialog; only when neither is showing does a new login
                            // message appear.
                            LoginInteractor interactor = LoginInteractor.getInstance();
                            if (AppDataContainer.getInstance().getMessageDialog() != null && AppDataContainer.getInstance().getMessageDialog().isShowing())
                                AppDataContainer.getInstance().getMessageDialog().updateMessage(body.getStatusCode(), body.getMessage());
                            else if (AppDataContainer.getInstance().getLoginErrorDialog() != null && AppDataContainer.getInstance().getLoginErrorDialog().isShowing())
                                AppDataContainer.getInstance().getLoginErrorDialog().setErrorText(body.getMessage());
                            else
                                interactor.showLoginMessage(body.getStatusCode(), body.getMessage());
                        } else if (response.body().getStatusCode() != null && response.body().getStatusCode().equalsIgnoreCase("1142") || response.body().getStatusCode() != null && response.body().getStatusCode().equalsIgnoreCase("1145")) {
                            // no action for these codes
                        } else {
                            // Remaining codes: "1153" opens the social login dialog on the stored
                            // activity context, or on the application context when none is stored.
                            // A non-empty token with a user logs in. Anything else updates
                            // whichever error or message dialog is showing, checking them in the
                            // reverse order from the "1156" case, or shows a new login message.
                            if (body.getStatusCode() != null && body.getStatusCode().equalsIgnoreCase("1153")) {
                                Context context;
                                if (AppDataContainer.getInstance().getActivityContext() != null) {
                                    context = AppDataContainer.getInstance().getActivityContext();
                                } else {
                                    context = AppDataContainer.getInstance().getContext();
                                }
                                AppDataContainer.getInstance().setSocialLoginDialog(new SocialLoginDialog(context, "displyUser"));
                            } else if (body.getToken() != null && !"".equalsIgnoreCase(body.getToken()) && body.getUser() != null) {
                                PreferenceHelper.getInstance().setLastLoginType("namePWDLoign");
                                AppDataContainer.getInstance().setLoginAck(response.body());
                                LoginAckModel model = response.body();
                                PreferenceHelper.getInstance().setUserName("");
                                PreferenceHelper.getInstance().setPassword(null);
                                if (model.getUser().getStatusList() != null && model.getUser().getStatusList().size() > 0) {
                                    AppDataContainer.getInstance().setStatusList(model.getUser().getStatusList());
                                }
                                AppDataContainer.getInstance().setReferBy(model.getUser().getReferBy());
                                AppDataContainer.getInstance().setAddCashFlag(model.getUser().getAddCashFlag());
                                AppDataContainer.getInstance().setRedeemFlag(model.getUser().getRedeemFlag());
                                AppDataContainer.getInstance().setLoginUser(model.getUser());
                                LoginInteractor.getInstance().gotoLobby2(model);
                            } else {
                                if (AppDataContainer.getInstance().getLoginErrorDialog() != null && AppDataContainer.getInstance().getLoginErrorDialog().isShowing()) {
                                    AppDataContainer.getInstance().getLoginErrorDialog().setErrorText(body.getMessage());
                                } else if (AppDataContainer.getInstance().getMessageDialog() != null && AppDataContainer.getInstance().getMessageDialog().isShowing()) {
                                    AppDataContainer.getInstance().getMessageDialog().updateMessage(body.getStatusCode(), body.getMessage());
                                } else
                                    LoginInteractor.getInstance().showLoginMessage(body.getStatusCode(), body.getMessage());
                            }
                        }
                    }
                } else {
                    // When status is not "true": codes "1156" and "1124" show the signup alert if
                    // signup or mobile is required, and otherwise refresh the login view. "1142"
                    // is matched with contains, so any code containing those digits is ignored.
                    // "1138" shows the OTP alert and "1150" a popup error. Game security is
                    // checked before "1144" and "1155", saving the login type and showing its
                    // alert. Unlisted codes do nothing.
                    if (response.body().getStatusCode() != null) {
                        if (response.body().getStatusCode().equalsIgnoreCase("1156") || response.body().getStatusCode().equalsIgnoreCase("1124")) {
                            LoginInteractor interactor = LoginInteractor.getInstance();

                            if (response.body().isSignupRequired() || response.body().isMobileRequired()) {
                                interactor.showSocialSignupAlert("Facebook");
                            } else {
                                interactor.refreshLoginView();
                            }
                        } else if (response.body().getStatusCode() != null && response.body().getStatusCode().contains("1142")) {
                            // no action for this code
                        } else if (response.body().getStatusCode().equalsIgnoreCase("1138")) {
                            LoginInteractor.getInstance().showSocialSignupOTPAlert("Facebook", response.body().getMessage());
                        } else if (body.getStatusCode().equalsIgnoreCase("1150")) {
                            LoginInteractor.getInstance().showPopupError(body.getMessage());
                        } else if (body.isGameSecurity()) {
                            PreferenceHelper.getInstance().setLastLoginType("namePWDLoign");
                            LoginInteractor.getInstance().showSocialSecurityAlert(response.body().getStatusCode(), response.body().getMessage());
                        } else if (body.getStatusCode().equalsIgnoreCase("1144")) {
                            LoginInteractor.getInstance().showPopupError(response.body().getMessage());
                        } else if (body.getStatusCode().equalsIgnoreCase("1155")) {
                            LoginInteractor.getInstance().showPopupError(body.getMessage());
                        } else if (response.body().getStatusCode() != null && response.body().getStatusCode().equalsIgnoreCase("1145")) {
                            // no action for this code
                        } else if (response.body().getStatusCode() != null && response.body().getStatusCode().equalsIgnoreCase("1129")) {
                            // no action for this code
                        }
                    } else {
                        // Without a code, the message is read without a null check, so a null
                        // message throws here and is logged. "Invalid mobile number" shows the
                        // signup alert and "OTP has been sent to" the OTP alert. Here "Referral
                        // code" must match the whole message, while the status-true path matches
                        // it as a substring.
                        if (response.body().getMessage().contains("Invalid mobile number")) {
                            LoginInteractor.getInstance().showSocialSignupAlert("Facebook");
                        } else if (response.body().getMessage() != null && response.body().getMessage().contains("User name already exists")) {
                            // no action for this message
                        } else if (response.body().getMessage() != null && response.body().getMessage().equalsIgnoreCase("Referral code")) {
                            // no action for this message
                        } else if (response.body().getMessage().contains("OTP has been sent to")) {
                            LoginInteractor.getInstance().showSocialSignupOTPAlert("Facebook", response.body().getMessage());
                        } else if (body.isGameSecurity()) {

                            LoginInteractor.getInstance().showSocialSecurityAlert(response.body().getStatusCode(), response.body().getMessage());
                        }
                    }
                }
            }
        } catch (Exception ex) {
            AppHelper.getInstance().logException(null, ex);
        }
    }

    /**
     * Starts a standalone GPS check from raw coordinates, sending disableFlag as the state and
     * "false" as ignore-GPS. On GAPS or GFPS during a signup or social_signup auth flow, the
     * request is marked as coming from registration. The location, with disableFlag as state and
     * the country, is stored in the container. The request goes out under
     * "checkGPSfromServerForStandalone", the same tag updateLocation uses.
     */
    @Override
    public void saveGameSession(int gameResId, String disableFlag, boolean loadBalStatus, String connType, String lat, String lng, String country) {
        GPSCheckRequestModel requestModel = new GPSCheckRequestModel();
        requestModel.setState(disableFlag);
        requestModel.setLat(lat);
        requestModel.setLng(lng);
        requestModel.setChannel(AppDataContainer.getInstance().getAppConfig().channel);
        requestModel.setGameId(gameResId);
        requestModel.setValue_ignore_gps("false");
        String channel = AppDataContainer.getInstance().getAppConfig().channel;
        String authFlow = AppDataContainer.getInstance().getAuthFlow();
        if (("GAPS".equalsIgnoreCase(channel) || "GFPS".equalsIgnoreCase(channel)) && ("signup".equalsIgnoreCase(authFlow) || "social_signup".equalsIgnoreCase(authFlow))) {
            requestModel.setFromRegistration(true);
        }
        LocationData data = new LocationData();
        data.setLatitude(lat);
        data.setLongitude(lng);
        data.setState(disableFlag);
        data.setCountry(country);
        AppDataContainer.getInstance().setLocationData(data);

        try {
            AppHelper.getInstance().logDebug(tag, "checkGPSfromServerForStandalone()");
            String sessionToken = PreferenceHelper.getInstance().getToken();
            String url = dataStore.getAppConfig().baseUrl + "a23gpscheck/gpscheck/";
            LoginService loginService = new LoginService();
            loginService.setListener(this, "checkGPSfromServerForStandalone");
            loginService.checkGpsStandAlone(requestModel, url, sessionToken);
        } catch (Exception ex) {
            AppHelper.getInstance().logException(null, ex);
        }
    }

    /**
     * Handles the standalone GPS check result for a logged-in user. It builds a params map from
     * the user model plus tokens, the allow result, the stored location and several flags. It then
     * sets the location status, notifies the location controller or permission screens, and runs
     * the account restriction checks. Unless those checks stop it, or the permission screen was
     * opened, the params are stored in the location map, channel-specific allow maps are written,
     * and login success is reported or deferred to the notification permission screen. The
     * response string is used only in logs.
     */
    @Override
    public void handleGpsResult(GPSCheckResponseModel body, String response) {
        AppHelper.getInstance().logDebug(tag, "type:" + response + ", body:" + body);
        try {
            CommonMethods.logModel(body);
            UserModel model = dataStore.getUserModel();
            if (model != null) {
                AppHelper.getInstance().logDebug("sam", "type:" + response + ", body:" + body + "...locationdata" + AppDataContainer.getInstance().getLocationData());

                // The params start from the user model's map and gain both stored tokens, the
                // allow result as "true" or "false" text, and the stored state and coordinates
                // when LocationData exists.
                HashMap<String, String> params = model.toMap();
                params.put("token", PreferenceHelper.getInstance().getA23Token());
                params.put("authToken", PreferenceHelper.getInstance().getToken());
                params.put("isAllowLocation", "" + body.isAllow());
                if (AppDataContainer.getInstance().getLocationData() != null) {
                    params.put("gps_state", "" + AppDataContainer.getInstance().getLocationData().getState());
                    params.put("lat", AppDataContainer.getInstance().getLocationData().getLatitude());
                    params.put("lng", AppDataContainer.getInstance().getLocationData().getLongitude());
                }

                if (AppDataContainer.getInstance().getUserModel() != null) {
                    params.put("subscriptionType", AppDataContainer.getInstance().getUserModel().getSubscriptionType());
                    params.put("changePassword", "" + AppDataContainer.getInstance().getUserModel().isChangePassword());
                }

                if (AppDataContainer.getInstance().getLoginAck() != null) {
                    params.put("showHomeLobby", "" + AppDataContainer.getInstance().getLoginAck().isShowHomelobby());
                }

                // When allowed, a stored LocationData with or without a country gives the same
                // result, status "allow"; only a missing LocationData gives "notAllow". The
                // controller is told only when the current user model has both checkGps and
                // postLobbyGpsCheck set, and that model must be non-null.
                if (body.isAllow()) {
                    LocationTracker.getInstance().onLocationAllowed();
                    if (AppDataContainer.getInstance().getLocationData() != null && AppDataContainer.getInstance().getLocationData().getCountry() != null) {
                        AppDataContainer.getInstance().updateLocationStatus("allow");
                        if(AppDataContainer.getInstance().getCurrentUserModel().isCheckGps() && AppDataContainer.getInstance().getCurrentUserModel().isPostLobbyGpsCheck()){
                            DynamicLocationController.INSTANCE.onFetchComplete();
                        }
                    } else if (AppDataContainer.getInstance().getLocationData() != null && AppDataContainer.getInstance().getLocationData().getCountry() == null) {
                        AppDataContainer.getInstance().updateLocationStatus("allow");
                        if(AppDataContainer.getInstance().getCurrentUserModel().isCheckGps() && AppDataContainer.getInstance().getCurrentUserModel().isPostLobbyGpsCheck()){
                            DynamicLocationController.INSTANCE.onFetchComplete();
                        }   
                    } else {
                        AppDataContainer.getInstance().updateLocationStatus("notAllow");
                        if(AppDataContainer.getInstance().getCurrentUserModel().isCheckGps() && AppDataContainer.getInstance().getCurrentUserModel().isPostLobbyGpsCheck()){
                            DynamicLocationController.INSTANCE.handleFetchResult();
                        }   
                    }

                } else {
                    // When refused, the controller path is taken if both flags are set. Otherwise,
                    // on GAPS or APS with permission not yet requested, the permission screen
                    // opens and the method returns before login success is reported. All other
                    // cases show the location-denied screen and continue.
                    AppDataContainer.getInstance().updateLocationStatus("notAllow");
                    String channel = AppDataContainer.getInstance().getAppConfig().channel;

                    if(AppDataContainer.getInstance().getCurrentUserModel().isCheckGps() && AppDataContainer.getInstance().getCurrentUserModel().isPostLobbyGpsCheck()){
                            DynamicLocationController.INSTANCE.handleFetchResult();
                        }else if(("GAPS".equalsIgnoreCase(channel) || "APS".equalsIgnoreCase(channel)) && !LocationTracker.getInstance().permissionRequested){
                            LocationTracker.getInstance().openPermissionScreen();
                            return;
                    }else{
                            LocationTracker.getInstance().showLocationDenied();
                        }
                }

                CommunicationHandler.getInstance().initShieldOnLogin("firstTime");
                // isGpsEnabled returns true, after it has already redirected or shown an alert,
                // when the account is deleted, the app is disabled, or an active self-exclusion,
                // timeout or block applies. Login success is then not reported and the location
                // map is not updated.
                if (isGpsEnabled()) {
                    return;
                }
                AppDataContainer.getInstance().updateLocationMap(params);
                // FAPS, GFPS and PKAPS run the same steps: any pending entries are cleared, then
                // only the allow flag is added to the location map. IPAPS writes the flag to its
                // own map without clearing, and other channels add nothing further.
                if ("FAPS".equalsIgnoreCase(AppDataContainer.getInstance().getAppConfig().channel)) {
                    if (AppDataContainer.getInstance().getPendingMap() != null && AppDataContainer.getInstance().getPendingMap().size() > 0) {
                        AppDataContainer.getInstance().getPendingMap().clear();
                    }
                    HashMap<String, String> allowMap = new HashMap<>();
                    allowMap.put("isAllowLocation", "" + body.isAllow());
                    AppDataContainer.getInstance().updateLocationMap(allowMap);
                } else if ("GFPS".equalsIgnoreCase(AppDataContainer.getInstance().getAppConfig().channel)) {
                    if (AppDataContainer.getInstance().getPendingMap() != null && AppDataContainer.getInstance().getPendingMap().size() > 0) {
                        AppDataContainer.getInstance().getPendingMap().clear();
                    }
                    HashMap<String, String> allowMap = new HashMap<>();
                    allowMap.put("isAllowLocation", "" + body.isAllow());
                    AppDataContainer.getInstance().updateLocationMap(allowMap);
                } else if ("PKAPS".equalsIgnoreCase(AppDataContainer.getInstance().getAppConfig().channel)) {
                    if (AppDataContainer.getInstance().getPendingMap() != null && AppDataContainer.getInstance().getPendingMap().size() > 0) {
                        AppDataContainer.getInstance().getPendingMap().clear();
                    }
                    HashMap<String, String> allowMap = new HashMap<>();
                    allowMap.put("isAllowLocation", "" + body.isAllow());
                    AppDataContainer.getInstance().updateLocationMap(allowMap);
                } else if ("IPAPS".equalsIgnoreCase(AppDataContainer.getInstance().getAppConfig().channel)) {
                    HashMap<String, String> allowMap = new HashMap<>();
                    allowMap.put("isAllowLocation", "" + body.isAllow());
                    AppDataContainer.getInstance().updateIpapsMap(allowMap);
                }
                // A new launch with push permission "DontAllow" parks the params and opens the
                // notification screen for the current activity. Otherwise login success is
                // reported with the params at once.
                if (NotificationUtils.getInstance().isNewLaunch2() && "DontAllow".equalsIgnoreCase(NotificationUtils.getInstance().getPushPermissionStatus())) {
                    NotificationUtils.getInstance().setPendingData(params);
                    NotificationUtils.getInstance().openNotificationActivity2(AppDataContainer.getInstance().getCurrentActivity(), "standAloneLogin");
                } else
                    CommunicationHandler.getInstance().onLoginSuccess(params);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Checks in a fixed order whether the account may not proceed: deleted or toBeDeleted status,
     * a disabled app-open entry for game id "123", then an unexpired self-exclusion, an unexpired
     * timeout, and any block. The last three count only for game type "all" or "Rummy". The first
     * hit returns true after either redirecting to login with a reason, when the refresh-token
     * flag is "true", or showing the matching alert or page. If nothing matches it returns false;
     * there is no try, so parse errors propagate.
     */
    @Override
    public boolean isGpsEnabled() {
        String isRefreshToken = PreferenceHelper.getInstance().getRefreshTokenOrDefault();
        List<TimeOutModel> timeoutList = null;
        List<SelfExclusionModel> blockList;
        List<SelfExclusionModel> selfExclusionList;
        UserModel model = AppDataContainer.getInstance().getUserModel();
        if (AppDataContainer.getInstance().getUserModel() != null) {
            if ("deleted".equalsIgnoreCase(AppDataContainer.getInstance().getUserModel().getPlayerStatus()) || "toBeDeleted".equalsIgnoreCase(AppDataContainer.getInstance().getUserModel().getPlayerStatus())) {
                if ("true".equalsIgnoreCase(isRefreshToken)) {
                    LoginInteractor.getInstance().redirectUserToLogin2(AppDataContainer.getInstance().getCurrentActivity(), "deleted");
                } else {
                    LoginUtils.getInstance().showDeletedAlert(AppDataContainer.getInstance().getContext());
                }
                return true;
            }

        }
        if (AppDataContainer.getInstance().getAppOpenList() != null && AppDataContainer.getInstance().getAppOpenList().size() > 0) {
            List<AppOpenModel> list = AppDataContainer.getInstance().getAppOpenList();
            for (int i = 0; i < list.size(); i++) {
                AppOpenModel mod = list.get(i);
                AppHelper.getInstance().logDebug(tag, "AppOpenModel:" + mod);
                // The game id is turned into a string by concatenation so it can be compared with
                // "123". Only that entry is checked, and only a disabled one blocks.
                if ("123".equalsIgnoreCase(mod.getGameId() + "")) {
                    if (mod.isEnabled() == false) {
                        if ("true".equalsIgnoreCase(isRefreshToken)) {
                            LoginInteractor.getInstance().redirectUserToLogin2(AppDataContainer.getInstance().getCurrentActivity(), "appOpenModelList");
                        } else {
                            LoginUtils.getInstance().showAppOpenAlert(AppDataContainer.getInstance().getContext());
                        }
                        return true;
                    }
                }
            }
        }
        // From here on the user model is dereferenced without a check, so it must be non-null; a
        // null model throws to the caller.
        selfExclusionList = model.getSelfExclusion();
        if (selfExclusionList != null && selfExclusionList.size() > 0) {

            for (int i = 0; i < selfExclusionList.size(); i++) {
                if ("all".equalsIgnoreCase(selfExclusionList.get(i).gameType)
                        || "Rummy".equalsIgnoreCase(selfExclusionList.get(i).gameType)) {
                    String expiryTime = selfExclusionList.get(i).exclusionExpiry;
                    long lessExpiryTime = 0L;
                    long expiryTimeLong = 0L;
                    // Server time and expiry are strings parsed as long and compared directly.
                    // Server time "1000" with expiry "2000" is still excluded, while an expiry of
                    // "1000" or less has passed. A non-numeric value throws NumberFormatException
                    // to the caller.
                    lessExpiryTime = Long.parseLong(model.getServerTime());
                    expiryTimeLong = Long.parseLong(expiryTime);
                    if (lessExpiryTime < expiryTimeLong) {

                        if ("true".equalsIgnoreCase(isRefreshToken)) {
                            LoginInteractor.getInstance().redirectUserToLogin2(AppDataContainer.getInstance().getCurrentActivity(), "selfExclusion");
                        } else {
                            LoginUtils.getInstance().openSelfExclusionPage(AppDataContainer.getInstance().getContext());
                        }
                        return true;
                    }
                }
            }
        }

        timeoutList = model.getTimeOut();
        if (timeoutList != null && timeoutList.size() > 0) {
            for (int i = 0; i < timeoutList.size(); i++) {
                if ("all".equalsIgnoreCase(timeoutList.get(i).gameType)
                        || "Rummy".equalsIgnoreCase(timeoutList.get(i).gameType)) {
                    String timeOutExpiry = timeoutList.get(i).timeOutExpiry;
                    // The expiry of every matching entry is stored before the comparison. The
                    // container therefore holds the active entry's expiry, or the last matching
                    // one when all have passed.
                    AppDataContainer.getInstance().setTimeOutExpiry(timeOutExpiry);
                    long lessExpiryTime = 0L;
                    long expiryTimeLong = 0L;
                    lessExpiryTime = Long.parseLong(model.getServerTime());
                    expiryTimeLong = Long.parseLong(timeOutExpiry);
                    if (lessExpiryTime < expiryTimeLong) {
                        if ("true".equalsIgnoreCase(isRefreshToken)) {
                            LoginInteractor.getInstance().redirectUserToLogin2(AppDataContainer.getInstance().getCurrentActivity(), "timeOut");
                        } else {
                            LoginUtils.getInstance().showSelfExclusionTimeout(AppDataContainer.getInstance().getContext());
                        }
                        return true;
                    }
                }
            }
        }

        blockList = model.getBlock();
        if (blockList != null && blockList.size() > 0) {

            for (int i = 0; i < blockList.size(); i++) {
                // Blocks carry no expiry: any entry for "all" or "Rummy" stops the login, and its
                // message is stored for the alert.
                if ("all".equalsIgnoreCase(blockList.get(i).gameType)
                        || "Rummy".equalsIgnoreCase(blockList.get(i).gameType)) {
                    String blockMessage = blockList.get(i).message;
                    AppDataContainer.getInstance().setBlockMessage(blockMessage);
                    if ("true".equalsIgnoreCase(isRefreshToken)) {
                        LoginInteractor.getInstance().redirectUserToLogin2(AppDataContainer.getInstance().getCurrentActivity(), "blockData");
                    } else {
                        LoginUtils.getInstance().showSelfExclusionAlert(AppDataContainer.getInstance().getContext());
                    }
                    return true;
                }
            }
        }

        return false;
    }

    /**
     * Posts a leaderboard opt-in map under "leaderboardJoinURL", using the second stored token
     * rather than the session token. User id, screen name and channel are added only when the map
     * and a user model exist. The caller's map is changed in place, and a null map is sent as
     * null.
     */
    @Override
    public void trackEvent(HashMap<String, String> map) {
        try {
            String url = AppDataContainer.getInstance().getAppConfig().leaderboardBaseUrl + "leaderboard/optin/";
            if (map != null && AppDataContainer.getInstance().getUserModel() != null) {
                map.put("userId", AppDataContainer.getInstance().getUserModel().getDocumentId());
                map.put("screenName", AppDataContainer.getInstance().getUserModel().getScreenName());
                map.put("channel", AppDataContainer.getInstance().getAppConfig().channel);
            }
            String token = PreferenceHelper.getInstance().getA23Token();
            LoginService loginService = new LoginService(url);
            loginService.setListener(this, "leaderboardJoinURL");
            loginService.sendTargetLbRequest(url, map, token);
        } catch (Exception e) {
            AppHelper.getInstance().logException(null, e);
        }
    }

    /**
     * Opts the user into a leaderboard with a request built from the user's document id and the
     * given game, leaderboard, prize pool, re-opt-in, entry tax and deposit policy values. It uses
     * the same optin URL as trackEvent but goes through fetchLoadBalancer, passing the caller's
     * LeaderboardListener along. A missing user model throws before sending and is logged.
     */
    @Override
    public void submitGameLaunch(String source, LeaderboardListener listener, String gameId, String lbid, String prizePool, boolean autoReOptIn, String entrTax, String depositEligibilityPolicy) {
        try {
            LBRequestModel lbRequestModel = new LBRequestModel();
            String userId = AppDataContainer.getInstance().getUserModel().getDocumentId();
            lbRequestModel.setUserId(userId);
            lbRequestModel.setGameId(gameId);
            lbRequestModel.setLbId(lbid);
            lbRequestModel.setPrizePool(prizePool);
            lbRequestModel.setAutoReOptIn(autoReOptIn);
            lbRequestModel.setEntryTax(entrTax);
            lbRequestModel.setDepositEligibilityPolicy(depositEligibilityPolicy);
            AppHelper.getInstance().logDebug(tag, "Leaderboard");
            String token = PreferenceHelper.getInstance().getA23Token();
            String url = dataStore.getAppConfig().leaderboardBaseUrl + "leaderboard/optin/";
            LoginService lbLoginService = new LoginService();
            lbLoginService.setListener(this, "leaderBoard");
            lbLoginService.fetchLoadBalancer(listener, lbRequestModel, url, token);

        } catch (Exception ex) {
            AppHelper.getInstance().logException(null, ex);
        }
    }

    /**
     * Requests an OTP for mobile login or registration. The model carries the mobile, empty screen
     * name and otp, device id, the stored verify-account flag, channel, login type, device model
     * and version. It is stored as the login details and posted to unified_login_register. The tag
     * "OtpRequest" is the value both registerUser and loginWithPassword check for.
     */
    @Override
    public void requestOtp(String refNo) {
        try {
            AppHelper.getInstance().logDebug(tag, "requestOtpForRegistration()");
            LoginDetailsModel loginDetailsModel = new LoginDetailsModel();
            loginDetailsModel.setMobile(refNo);
            loginDetailsModel.setScreenName("");
            loginDetailsModel.setDeviceId(CommonMethods.getDeviceId(GamesApplication.appContext));
            loginDetailsModel.setOtp("");
            loginDetailsModel.setVerifyAccount(dataStore.getVerifyAccountFlag());
            loginDetailsModel.setChannel(dataStore.getAppConfig().channel);
            loginDetailsModel.setType(AppDataContainer.getInstance().getLoginType());

            String deviceInfo = AppHelper.getInstance().getDeviceInfo();
            if (deviceInfo != null) {
                loginDetailsModel.setModel(deviceInfo);
            }
            loginDetailsModel.setVersion(dataStore.getAppConfig().version);
            AppDataContainer.getInstance().setLoginDetails(loginDetailsModel);
            String url = dataStore.getAppConfig().baseUrl + "a23user/unified_login_register/v2/";
            LoginService loginService = new LoginService(loginDetailsModel, url);
            loginService.setListener(this, "OtpRequest");
            loginService.requestOtp();
        } catch (Exception ex) {
            AppHelper.getInstance().logException(null, ex);
        }
    }

    /**
     * Posts the player's name and age to capture_player_details with the stored token under
     * "validDetails"; failures are logged.
     */
    @Override
    public void checkEmailExists(String name, String age) {
        try {
            String url = AppDataContainer.getInstance().getAppConfig().baseUrl + "a23user/capture_player_details/";
            PlayerConsentDetails details = new PlayerConsentDetails();
            details.setName(name);
            details.setAge(age);
            LoginService loginService = new LoginService(url, details);
            loginService.setListener(this, "validDetails");
            loginService.executePlayerConsent(PreferenceHelper.getInstance().getToken());
        } catch (Exception ex) {
            AppHelper.getInstance().logException(null, ex);
        }
    }

    /**
     * Applies a profile response. It stores the response as the user profile, clears the consent
     * flag for "pseudo" subscribers, copies push-to-KYC into the current user model, tracks the
     * profile, refreshes the user cache and sets the journey tracker's KYC flag. The type then
     * picks the follow-up. "refreshToken" opens the lobby, "lobbyOnResume" updates the profile map
     * and wallet balance, "fromSocket", "thirdPartyGameResult" and "login_GV" only update the
     * profile map, and "RGUpdate" may also show a restriction message. Unknown types stop after
     * the common steps.
     */
    @Override
    public void fetchUserProfile(String type, String source, Response<UserModel> responseCall) {
        try {
            UserModel body = null;
            AppHelper.getInstance().logDebug(tag, "handleUserProfileResponse:" + responseCall.body());
            AppHelper.getInstance().logDebug(tag, "Profile API:::" + responseCall.body());
            body = responseCall.body();
            AppDataContainer.getInstance().setUserProfile(body);
            // Both checks read the container's user model after the profile was stored, not the
            // response body directly.
            if (AppDataContainer.getInstance().getUserModel() != null && "pseudo".equalsIgnoreCase(AppDataContainer.getInstance().getUserModel().getSubscriptionType())) {
                AppDataContainer.getInstance().getUserModel().setUserConsentFlag(false);
            }
            if (AppDataContainer.getInstance().getUserModel() != null && AppDataContainer.getInstance().getCurrentUserModel() != null) {
                AppDataContainer.getInstance().getCurrentUserModel().setPushToKyc(AppDataContainer.getInstance().getUserModel().isPushToKyc());
                AppDataContainer.getInstance().refreshProfileState();
            }
            boolean isKyc = false;

            try {
                ApxorEventTracker.getInstance().trackUserProfile();
            } catch (Exception ex) {
                ex.printStackTrace();
            }

            AppDataContainer.getInstance().refreshUserCache();
            if (AppDataContainer.getInstance().getUserModel() != null) {
                isKyc = AppHelper.getInstance().isKycProcessing(AppDataContainer.getInstance().getUserModel().isPushToKyc(), "profile");

                if (AppDataContainer.getInstance().getJourneyTracker() != null) {
                    AppDataContainer.getInstance().getJourneyTracker().setKycFlag(isKyc);
                }
            }


            // gotoLobby2 is given null here, unlike the login paths, which pass the
            // acknowledgement.
            if ("refreshToken".equalsIgnoreCase(type)) {
                AppDataContainer.getInstance().setLoginFlag("Y");
                LoginInteractor.getInstance().gotoLobby2(null);
            } else if ("lobbyOnResume".equalsIgnoreCase(type)) {
                try {
                    if (responseCall.body() != null) {
                        CommunicationHandler.getInstance().logApiPair("Player_type", responseCall.body().getSubscriptionType());
                        CommunicationHandler.getInstance().logApiPair("channel", dataStore.getAppConfig().channel);
                        if (AppDataContainer.getInstance().getUserModel() != null) {
                            CommunicationHandler.getInstance().logApiPair("Wallet_balance", AppDataContainer.getInstance().getUserModel().getTotal());
                        }
                    }
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
                AppDataContainer.getInstance().refreshUserCache();
                if (AppDataContainer.getInstance().getJourneyTracker() != null) {
                    HashMap<String, String> profileMap = toParamMap(responseCall.body());
                    AppDataContainer.getInstance().getJourneyTracker().updateProfileMap(profileMap);
                }
                if (AppDataContainer.getInstance().getJourneyTracker() != null && AppDataContainer.getInstance().getUserModel() != null) {
                    if (AppDataContainer.getInstance().getUserModel().getTotal() != null) {
                        AppDataContainer.getInstance().getJourneyTracker().updateWalletBalance(AppDataContainer.getInstance().getUserModel().getTotal());
                    }
                }
            } else if ("fromSocket".equalsIgnoreCase(type)) {
                // These branches call the journey tracker without a null check. A missing tracker
                // or a null body throws and is printed by the outer catch.
                HashMap<String, String> profileMap = toParamMap(responseCall.body());
                AppDataContainer.getInstance().getJourneyTracker().updateProfileMap(profileMap);
            } else if ("thirdPartyGameResult".equalsIgnoreCase(type)) {
                HashMap<String, String> profileMap = toParamMap(responseCall.body());
                AppDataContainer.getInstance().getJourneyTracker().updateProfileMap(profileMap);
            } else if ("login_GV".equalsIgnoreCase(type)) {
                HashMap<String, String> profileMap = toParamMap(responseCall.body());
                AppDataContainer.getInstance().getJourneyTracker().updateProfileMap(profileMap);
            } else if ("RGUpdate".equalsIgnoreCase(type)) {
                HashMap<String, String> profileMap = toParamMap(responseCall.body());
                AppDataContainer.getInstance().getJourneyTracker().updateProfileMap(profileMap);
                boolean isSpecified = false;
                // Self-exclusion is checked first and time out only when it is not active, so at
                // most one restriction message is shown.
                isSpecified = isSelfExcluded(responseCall.body());
                if (isSpecified)
                    AppDataContainer.getInstance().getJourneyTracker().showRestrictionMessage("Self exclusion");
                else {
                    if (isTimedOut(responseCall.body()))
                        AppDataContainer.getInstance().getJourneyTracker().showRestrictionMessage("Time Out");
                }
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Returns true when any timeout entry for "all" or "Rummy" has an expiry greater than the
     * body's server time. It uses the same string-to-long comparison as isGpsEnabled, with no UI
     * and nothing stored. Example: server time "500" and expiry "900" returns true. A null or
     * empty list returns false; a non-numeric value throws.
     */
    public final boolean isTimedOut(UserModel body) {
        List<TimeOutModel> timeoutList = null;
        timeoutList = body.getTimeOut();
        if (timeoutList != null && timeoutList.size() > 0) {
            for (int i = 0; i < timeoutList.size(); i++) {
                if ("all".equalsIgnoreCase(timeoutList.get(i).gameType)
                        || "Rummy".equalsIgnoreCase(timeoutList.get(i).gameType)) {

                    String timeOutExpiry = timeoutList.get(i).timeOutExpiry;
                    long lessExpiryTime = 0L;
                    long expiryTimeLong = 0L;

                    lessExpiryTime = Long.parseLong(body.getServerTime());
                    expiryTimeLong = Long.parseLong(timeOutExpiry);
                    if (lessExpiryTime < expiryTimeLong) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    /**
     * Same rule as isTimedOut applied to the self-exclusion list and its exclusion expiry; an
     * entry expiring at exactly the server time does not count.
     */
    public final boolean isSelfExcluded(UserModel body) {
        List<SelfExclusionModel> selfExclusionList = null;
        selfExclusionList = body.getSelfExclusion();
        if (selfExclusionList != null && selfExclusionList.size() > 0) {
            for (int i = 0; i < selfExclusionList.size(); i++) {
                if ("all".equalsIgnoreCase(selfExclusionList.get(i).gameType)
                        || "Rummy".equalsIgnoreCase(selfExclusionList.get(i).gameType)) {

                    String expiryTime = selfExclusionList.get(i).exclusionExpiry;
                    long lessExpiryTime = 0L;
                    long expiryTimeLong = 0L;
                    AppDataContainer.getInstance().getContext();
                    lessExpiryTime = Long.parseLong(body.getServerTime());
                    expiryTimeLong = Long.parseLong(expiryTime);
                    if (lessExpiryTime < expiryTimeLong) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    /**
     * Thin wrapper over the model's own map; a null model throws NullPointerException.
     */
    public final HashMap<String, String> toParamMap(UserModel model) {
        return model.toMap();
    }

    /**
     * Cancels several withdrawal requests at once. The reference ids and channel go into the
     * request, the token comes from the stored login acknowledgement rather than preferences, and
     * the caller's ResultCallback is handed to LoginService. A missing acknowledgement throws and
     * is printed.
     */
    @Override
    public void fetchGamePasses(ArrayList<String> refIdList, String channel, ResultCallback listener) {
        try {
            CancelRedeemReqModel cancelRedeemReqModel = new CancelRedeemReqModel();
            cancelRedeemReqModel.setRefIds(refIdList);
            cancelRedeemReqModel.setChannel(channel);
            String token = AppDataContainer.getInstance().getLoginAck().getToken();
            String redeem_url = dataStore.getAppConfig().baseUrl + "redeem/cancel_multiple_withdrawal_request/";
            LoginService loginService = new LoginService();
            loginService.setListener(this, "cancelRedeemRequest");
            loginService.cancelRedeemRequests(cancelRedeemReqModel, token, redeem_url, listener);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Same standalone GPS check as saveGameSession but without the registration marker, sent
     * through checkGpsForBioChange under "getGPSCheckAfterBioChange". The stored LocationData is
     * replaced before sending.
     */
    @Override
    public void restoreGameSession(int gameResId, String disableFlag, boolean loadBalStatus, String connType, String lat, String lng, String country) {
        GPSCheckRequestModel requestModel = new GPSCheckRequestModel();
        requestModel.setState(disableFlag);
        requestModel.setLat(lat);
        requestModel.setLng(lng);
        requestModel.setChannel(dataStore.getAppConfig().channel);
        requestModel.setGameId(gameResId);
        requestModel.setValue_ignore_gps("false");
        LocationData data = new LocationData();
        data.setLatitude(lat);
        data.setLongitude(lng);
        data.setState(disableFlag);
        data.setCountry(country);
        AppDataContainer.getInstance().setLocationData(data);
        try {
            AppHelper.getInstance().logDebug(tag, "getGPSCheckAfterBioChange()");
            String sessionToken = PreferenceHelper.getInstance().getToken();
            String url = dataStore.getAppConfig().baseUrl + "a23gpscheck/gpscheck/";
            LoginService loginService = new LoginService();
            loginService.setListener(this, "getGPSCheckAfterBioChange");
            loginService.checkGpsForBioChange(requestModel, url, sessionToken);
        } catch (Exception ex) {
            AppHelper.getInstance().logException(null, ex);
        }
    }


    /**
     * Builds a location-module GPS request: the address becomes the state, coordinates are
     * converted with toString and ignore-GPS is "false". Example: channel "GFPS" with auth flow
     * "social_signup" sets fromRegistration; channel "APS" or a login flow leaves it unset.
     */
    public final GPSCheckRequestModel buildGpsRequest(int gameResId, LocationDataModel model) {
        GPSCheckRequestModel requestModel = new GPSCheckRequestModel();
        requestModel.setState(model.getAddress());
        requestModel.setLat(model.getLatitude().toString());
        requestModel.setLng(model.getLongitude().toString());
        requestModel.setChannel(dataStore.getAppConfig().channel);
        requestModel.setGameId(gameResId);
        requestModel.setValue_ignore_gps("false");
        String channel = dataStore.getAppConfig().channel;
        String authFlow = AppDataContainer.getInstance().getAuthFlow();
        if (("GAPS".equalsIgnoreCase(channel) || "GFPS".equalsIgnoreCase(channel)) && ("signup".equalsIgnoreCase(authFlow) || "social_signup".equalsIgnoreCase(authFlow))) {
            requestModel.setFromRegistration(true);
        }
        return requestModel;
    }

    /**
     * Handles a GPS check result for the flow recorded in LocationTracker. It saves location
     * configs, sets the location status and an isAllowLocation entry in the caller's map, then
     * opens the selected app with LocationTracker's fromSource; a null map is first replaced by a
     * new one. When fromSource is 1 and the check refused, add-cash click events are sent with the
     * total balance and the map's addCashSrc. Exceptions, including those from a null body, are
     * printed.
     */
    @Override
    public void showLocationDialog(Context context, GPSCheckResponseModel body, String listener, HashMap<String, String> addCashMap) {
        try {
            AppHelper.getInstance().logDebug(tag, "type:" + listener + ", body:" + body);
            AppHelper.getInstance().logDebug("LOC_CHECK", "handleGPScheckResponse():" + addCashMap);

            if (addCashMap == null) {
                addCashMap = new HashMap<>();
            }

            CommonMethods.logModel(body);
            if (body != null) {
                AppDataContainer.getInstance().saveGpsState(body.getLocationUpdatedConfigs(), "gps_check");
            }

            // With both current-user flags set, the controller decides. Allowed completes the
            // fetch and marks "allow"; refused hands the result over and sets the status to an
            // empty string.
            if(AppDataContainer.getInstance().getCurrentUserModel().isCheckGps() && AppDataContainer.getInstance().getCurrentUserModel().isPostLobbyGpsCheck()){

                if (body.isAllow()) {
                    AppDataContainer.getInstance().updateLocationStatus("allow");
                    DynamicLocationController.INSTANCE.onFetchComplete();
                    addCashMap.put("isAllowLocation", ""+body.isAllow());
                } else {
                    addCashMap.put("isAllowLocation", "false");
                    DynamicLocationController.INSTANCE.handleFetchResult();
                    AppDataContainer.getInstance().updateLocationStatus("");
                }
            } else {
                // Otherwise the map takes the server's result whenever LocationData is stored,
                // country or not, and "false" when it is missing. The status becomes "allow" only
                // for an allowed result and is left unchanged on refusal.
                if (AppDataContainer.getInstance().getLocationData() != null && AppDataContainer.getInstance().getLocationData().getCountry() != null) {
                    if (body.isAllow()){
                        AppDataContainer.getInstance().updateLocationStatus("allow");
                    }
                    addCashMap.put("isAllowLocation", "" + body.isAllow());
                } else if (AppDataContainer.getInstance().getLocationData() != null && AppDataContainer.getInstance().getLocationData().getCountry() == null) {
                    if (body.isAllow()){
                        AppDataContainer.getInstance().updateLocationStatus("allow");
                    }
                    addCashMap.put("isAllowLocation", "" + body.isAllow());
                } else {
                    addCashMap.put("isAllowLocation", "false");
                }
            }
            // The selected app opens whether the check allowed or refused, with the updated map
            // passed along.
            LocationTracker.getInstance().openSelectedApp2(context, LocationTracker.getInstance().fromSource, addCashMap);
            if (LocationTracker.getInstance().fromSource == 1) {
                String result = "success";

                // Events are sent only for a refused check, so the result they carry is always
                // "Blocked_state".
                if (!body.isAllow()) {
                    result = "Blocked_state";
                }
                if (AppDataContainer.getInstance() != null) {
                    if (body.isAllow() == false) {
                        String total_bal = "";
                        if (AppDataContainer.getInstance().getUserModel() != null) {
                            // With no user model the balance stays ""; a null total becomes the
                            // text "null" through concatenation.
                            total_bal = AppDataContainer.getInstance().getUserModel().getTotal();
                        }
                        CleverTapEvents.getInstance().sendAddCashClickEvent(AppDataContainer.getInstance().getSourceScreen(), "" + total_bal, result, addCashMap.get("addCashSrc"));
                        ApxorEventTracker.getInstance().trackAddCashClick(AppDataContainer.getInstance().getSourceScreen(), "" + total_bal, result, addCashMap.get("addCashSrc"));
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
