/*
 * Declares what a login screen's presenter must do: OTP and password login, registration, social
 * sign-in, profile and balance requests, GPS location checks, game launch and session steps, and
 * error and message display. Only isLoginAllowed, isGpsEnabled and buildAckJson return a value;
 * every other method returns void, so its outcome reaches the caller however the implementation
 * chooses. Several methods take an already finished retrofit Response instead of making a request,
 * so the network call has completed before they run. The interface itself fixes no order of calls.
 */
package com.a23.games.login.loginpresenters;

import android.content.Context;

import com.a23.games.common.LeaderboardListener;
import com.a23.games.login.model.BaseResponce;
import com.a23.games.login.model.FooterBannerModel;
import com.a23.games.login.model.GPSCheckRequestModel;
import com.a23.games.login.model.GPSCheckResponseModel;
import com.a23.games.login.model.LoginAckModel;
import com.a23.games.login.model.SocialLoginRequestModel;
import com.a23.games.login.model.UserBalance;
import com.a23.games.login.model.UserModel;
import com.app.location.LocationDataModel;
import com.google.gson.JsonObject;
import com.rensalia.models.ResultCallback;

import java.util.ArrayList;
import java.util.HashMap;

import retrofit2.Response;

public interface LoginPresenter {
    void requestOtp(String mobileNumber);

    /**
     * Despite its name, callback is a completed retrofit Response, not a listener. Its body()
     * holds the parsed LoginAckModel only when the HTTP status was successful and is null
     * otherwise, with the failure left in errorBody().
     */
    void handleLoginVerifyResponse(String mobileNumber, String otp, Response<LoginAckModel> callback);

    void loginWithPassword(String mobileNumber, String password, Response<LoginAckModel> callback);

    void registerUser(String mobileNumber, String password, Response<LoginAckModel> callback);

    /**
     * Same pattern for footer banners: the reply arrives already fetched, so the request has been
     * made before this is called.
     */
    void fetchFooterBanners(Context context, Response<FooterBannerModel> callback);

    void openDeepLink(Context context, String deepLink);


    void socialSignIn(SocialLoginRequestModel socialLoginRequestModel);

    void resendOtp(String mobileNumber, String s, Response<LoginAckModel> callback);

    void fetchUserProfile(String userId, String authToken, Response<UserModel> callback);

    void saveGameSession(int gameId, String channel, boolean status, String userId, String authToken, String screenName, String url);

    void fetchGamePasses(ArrayList<String> gameIds, String type, ResultCallback resultCallback);

    void loginWithSocial(SocialLoginRequestModel request);

    void requestLoginOtp(String mobile);

    void validateOtp(String otp, String mobile, String referralCode);

    /**
     * Returns its verdict directly instead of through a callback, so callers can branch on it
     * inline.
     */
    boolean isLoginAllowed(LoginAckModel responce);

    void verifyAccount(Context context, String mob, String otp, Response<LoginAckModel> callback);

    void validateToken();
    boolean isGpsEnabled();

    void submitGameLaunch(String slugGame, LeaderboardListener leaderboardListener, String mMobileNumberEdittext, String code, String referralCode, boolean b, String name, String s);

    void restoreGameSession(int gameId, String slugGame, boolean b, String trimmedMobileNumberEdittext, String regionCode, String name, String s);

    void sendVerificationEmail(String emailId);

    void checkEmailExists(String emailId, String s);

    void submitRegistration(HashMap<String, Object> params);

    void handleFailure(BaseResponce error);

    void fetchLocationConfig(String googleApiClientBaseTag, Context startGoogleLocation);

    void storeCredentials(String mMobileNumberEdittext, String code);

    void handleGpsResult(GPSCheckResponseModel responseModel, String userId);

    void clearSession(String googleApiClientApiTrigger, String gameSession);

    void logGameEvent(Context context, int gameId, String slugGame, String googleApiClientApiTrigger, String mobileNumberEdittext, String code, String referralCode, HashMap<String, String> stringStringHashMap);

    void handleErrorResponse(Context context, BaseResponce responce);

    void notifyUser(String title, String message);

    void onLoginError(BaseResponce error);

    void trackEvent(HashMap<String, String> stringGenericAnalyticsHashMap);

    void updatePassword(String userName, String currentPassword);

    void onBoardingUser(HashMap<String, Object> params);

    void showMessage(Context context, String message, String mLoginAck);

    void requestPasswordChange(String name, String s);

    /**
     * One of the three members that returns something: a Gson JsonObject tree made from the given
     * acknowledgement.
     */
    JsonObject buildAckJson(LoginAckModel loginAckModel);

    void saveToken(String mobileBuilded, String mLoginAck);

    void onResponseError(BaseResponce responce);

    void setMobileNumber(String fcmToken, String country_code);

    void saveProfile(String email, String password, String uid);


    void updateLocation(int gameId, LocationDataModel locationDataModel);

    void updateBalance(UserBalance userBalance, String userId, String token);

    /**
     * Receives a GPS answer together with a GPS request model from this package.
     */
    void verifyGpsResponse(GPSCheckResponseModel gpsCheckResponseModel, GPSCheckRequestModel gpsCheckRequestModel);


    void showLocationDialog(Context startGoogleLocation, GPSCheckResponseModel responseModel, String slugGame, HashMap<String, String> payload);

    void setScreenName(String userId, String screeName);
}
