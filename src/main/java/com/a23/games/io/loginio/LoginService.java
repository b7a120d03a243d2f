/*
 * Sends the app's login, account, consent, leaderboard, GPS-check and token-validation requests as
 * asynchronous Retrofit calls built through ServiceCall, and routes each reply to a presenter, a
 * callback or shared app state. An instance is built with a URL and usually one request model, is
 * given a LoginPresenter and a request-type tag through setListener, and then one of its methods
 * enqueues the matching call. Most callbacks time the call from a start timestamp taken before
 * enqueue, report it through sendApiTimeEvent, log status or errors to MLTLoggerHelper and
 * CleverTap, stop the progress dialog on failure, and update AppDataContainer or the dialogs it
 * holds. The baseUrl, listener and requestType fields are shared by these methods, and most
 * callbacks read them when the reply arrives, not when the request is sent.
 */
package com.a23.games.io.loginio;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;

import com.example.games.GamesApplication;
import com.example.games.StringResources2;
import com.a23.games.Utils.VersionUpdateHelper;
import com.a23.games.analytics.clevertap.CleverTapEvents;
import com.a23.games.common.AppDataContainer;
import com.a23.games.common.AppHelper;
import com.a23.games.common.CommonMethods;
import com.a23.games.common.LeaderboardListener;
import com.a23.games.common.MLTLoggerHelper;
import com.a23.games.common.PlayerConsentDetails;
import com.a23.games.common.SignatureHelper;
import com.app.games.communication.CommunicationHandler;
import com.a23.games.gstWallet.GSTWalletActivity;
import com.a23.games.io.ApiRetryHelper;
import com.a23.games.io.ServiceCall;
import com.a23.games.login.logininteractors.LoginInteractor;
import com.a23.games.login.loginpresenters.LoginPresenter;
import com.a23.games.login.loginpresenters.LoginPresenterImpl;
import com.a23.games.login.model.BaseResponce;
import com.a23.games.login.model.CancelRedeemReqModel;
import com.a23.games.login.model.ChangePasswordModel;
import com.a23.games.login.model.FooterBannerModel;
import com.a23.games.login.model.GPSCheckRequestModel;
import com.a23.games.login.model.GPSCheckResponseModel;
import com.a23.games.login.model.LBRequestModel;
import com.a23.games.login.model.LoginAckModel;
import com.a23.games.login.model.LoginDetailsModel;
import com.a23.games.login.model.OnBoardingUserData;
import com.a23.games.login.model.ResetPasswordModel;
import com.a23.games.login.model.SetPasswordModel;
import com.a23.games.login.model.SocialLoginRequestModel;
import com.a23.games.login.model.UserModel;
import com.a23.games.login.model.ValidTokenResponseModel;
import com.a23.games.login.model.VerifyPwdModel;
import com.a23.games.loginredesign.A23GamesLoginActivity;
import com.a23.games.preferences.PreferenceHelper;
import com.a23.games.upgrade.PlatformVersionDetailsModel;
import com.app.location.DynamicLocationController;
import com.app.location.DynamicLocationException;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.rensalia.models.ResultCallback;
import com.rensalia.models.rummySchool.RummySchoolConfig;
import com.rensalia.models.rummySchool.RummySchoolLanguageModel;

import java.util.HashMap;

import okhttp3.Headers;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Every constructor except the no-argument one sets baseUrl and at most one request model, and
 * each request method reads only its own model. A method run on an instance built with a different
 * constructor therefore sends a null model for its body.
 */
public class LoginService {

    /**
     * Status labels passed to sendApiTimeEvent for HTTP replies. Transport failures do not use
     * failedStatus; they use "FAILED - " followed by the throwable's localized message, together
     * with status code -1.
     */
    public final String successStatus = "SUCCESS";
    public final String failedStatus = "FAILED";
    /**
     * Presenter that receives results, set together with requestType by setListener. Some
     * callbacks check it for null, but changePasswordAfterVerify, verifyPassword, changePassword,
     * setPassword and checkGps call it directly, so for those it must be set before the reply
     * arrives.
     */
    public LoginPresenter listener;
    /**
     * Tag handed back unchanged to the presenter and to forwardToSignUpFragment along with each
     * result. fetchProfile also compares it with "refreshToken", ignoring case, to decide whether
     * a transport failure marks the session for a forced refresh.
     */
    public String requestType;
    /**
     * Uses the runtime class's simple name, so a subclass logs under its own name.
     */
    public String tag = getClass().getSimpleName();
    /**
     * Request body for loginByScreenName, requestOtp and refreshToken, and the source of the token
     * that fetchProfile sends. Only the LoginDetailsModel constructor sets it.
     */
    public LoginDetailsModel loginDetailsModel;
    public SocialLoginRequestModel socialLoginModel;
    public SetPasswordModel setPasswordModel;
    /**
     * Full endpoint URL. It selects the Retrofit service and is also passed as the request URL.
     * fetchLoadBalancer, cancelRedeemRequests and the four GPS checks overwrite it. Callbacks read
     * the field when they run, so a later call on the same instance changes the URL that an
     * earlier, still pending request reports in its time event.
     */
    public String baseUrl;
    public ChangePasswordModel changePasswordModel;
    public ResetPasswordModel resetPasswordModel;
    public FooterBannerModel footerBannerModel;
    public VerifyPwdModel verifyPasswordModel;
    /**
     * Body of executePlayerConsent. Only the (String, PlayerConsentDetails) constructor sets it.
     */
    public PlayerConsentDetails playerConsentDetails;

    /**
     * For calls that need only the URL, such as validateToken. Every model field stays null.
     */
    public LoginService(String baseUrl) {
        this.baseUrl = baseUrl;
    }

    /**
     * Gives registerFacebookUser its body. The parameter name does not match its type, but it is
     * stored in socialLoginModel.
     */
    public LoginService(SocialLoginRequestModel loginDetailsModel, String baseUrl) {
        this.baseUrl = baseUrl;
        this.socialLoginModel = loginDetailsModel;
    }

    /**
     * Gives setPassword its body.
     */
    public LoginService(SetPasswordModel setPasswordModel, String baseUrl) {
        this.baseUrl = baseUrl;
        this.setPasswordModel = setPasswordModel;
    }

    /**
     * Gives changePassword its body. changePasswordAfterVerify ignores this field and uses its own
     * argument.
     */
    public LoginService(ChangePasswordModel changePasswordModel, String baseUrl) {
        this.baseUrl = baseUrl;
        this.changePasswordModel = changePasswordModel;
    }

    /**
     * Gives resetPassword its body.
     */
    public LoginService(ResetPasswordModel resetPasswordModel, String baseUrl) {
        this.baseUrl = baseUrl;
        this.resetPasswordModel = resetPasswordModel;
    }

    /**
     * Sets the footer model, which fetchFooterBanner only logs. The banner request itself is built
     * from the login details' channel.
     */
    public LoginService(FooterBannerModel footerBannerModel, String baseUrl) {
        this.baseUrl = baseUrl;
        this.footerBannerModel = footerBannerModel;
    }

    /**
     * Sets the field, but verifyPassword sends the model passed to it as an argument, not this
     * field.
     */
    public LoginService(VerifyPwdModel verifyPwdModel, String baseUrl) {
        this.baseUrl = baseUrl;
        this.verifyPasswordModel = verifyPwdModel;
    }

    /**
     * Leaves baseUrl null. The methods that take their URL as an argument either set the field
     * first or never read it, so they are the ones that work on such an instance.
     */
    public LoginService() {
    }

    /**
     * Gives executePlayerConsent its consent body. The URL comes first here, unlike the other
     * constructors.
     */
    public LoginService(String baseUrl, PlayerConsentDetails consentDetails) {
        this.baseUrl = baseUrl;
        playerConsentDetails = consentDetails;
    }

    /**
     * Needed by loginByScreenName, requestOtp, refreshToken and fetchProfile, which all read
     * loginDetailsModel.
     */
    public LoginService(LoginDetailsModel loginDetailsModel, String baseUrl) {
        this.loginDetailsModel = loginDetailsModel;
        this.baseUrl = baseUrl;
    }

    /**
     * Sends the login or registration request in loginDetailsModel, with the common headers, to
     * baseUrl. The journey marker, the MLT status and the time event use the short API name
     * derived from baseUrl, not the URL. A 2xx reply goes to listener.registerUser. Any non-2xx
     * reply, transport failure or thrown exception sends a message to forwardToSignUpFragment
     * instead, provided the login activity is current.
     */
    public void loginByScreenName() {
        try {
            // Stays empty when none of the checked fields is filled, so the journey topic is then
            // just the "ApiReq_" prefix.
            String marker = "";
            // Taken once and captured by both callbacks, so the reported time covers queueing as
            // well as the network round trip.
            long apiStartTime = System.currentTimeMillis();
            // Journey logging is kept in its own try, so an exception here, such as a null
            // loginDetailsModel, is printed and the method goes on to build the request.
            try {
                // The branches are checked in order and only the first non-empty field picks the
                // marker, so a request with both an OTP and a screen name is logged as the OTP
                // one. A null field counts as empty and does not select its branch.
                if (!TextUtils.isEmpty(loginDetailsModel.getOtp())) {
                    marker = "loginbyScreenOtp";
                } else if (!TextUtils.isEmpty(loginDetailsModel.getScreenName())) {
                    marker = "loginbyScreenName";
                } else if (!TextUtils.isEmpty(loginDetailsModel.getReferBy())) {
                    marker = "loginbyRefer";
                } else if (!TextUtils.isEmpty(loginDetailsModel.getIdentity())) {
                    marker = "loginbyIdentity";
                } else if (!TextUtils.isEmpty(loginDetailsModel.getPassword())) {
                    marker = "loginbyPwd";
                } else if (!TextUtils.isEmpty(loginDetailsModel.getPassword())) {
                    marker = "ForgetPwdApi";
                }
                // Example: a model with OTP "4821" and a screen name gives
                // "ApiReq_loginbyScreenOtp". A model with only a password gives
                // "ApiReq_loginbyPwd".
                String topic = "ApiReq_" + marker;
                MLTLoggerHelper.INSTANCE.logLaunchJourneyEvent(topic, apiStartTime);
            } catch (Exception exception) {
                exception.printStackTrace();
            }
            // Writes the URL and the model's Gson JSON to the debug log before the call is built.
            logRequest(loginDetailsModel);

            // Common headers from CommonMethods travel with this call. The token-based calls below
            // send the stored token instead.
            HashMap<String, String> headers = CommonMethods.getCommonHeaders();
            Call<LoginAckModel> call = ServiceCall.getApiServiceForUrl(baseUrl).loginWithMobile(baseUrl, headers, loginDetailsModel);
            // Resolved once before enqueue and captured by both callbacks. It is null for a URL
            // that matches none of the known paths. In that case the CleverTap round-trip event
            // below is skipped, while the MLT calls and the time event receive null as the name.
            String methodName = apiNameFromUrl(baseUrl);
            call.enqueue(new Callback<LoginAckModel>() {
                @Override
                public void onResponse(Call<LoginAckModel> call, Response<LoginAckModel> response) {
                    try {
                        long apiEndTime = System.currentTimeMillis();
                        // isSuccessful means HTTP 2xx. A business error returned with 2xx still
                        // takes this branch and is left to the presenter.
                        if (response.isSuccessful()) {
                            AppHelper.getInstance().logDebug(tag, "onResponse:" + response.message());
                            // The presenter gets the whole Retrofit response, so it can read the
                            // body, code and headers itself.
                            if (listener != null) {
                                listener.registerUser(requestType, response.message(), response);
                            }
                            // body() can be null even on a 2xx reply, for example one with no
                            // content. The status log then falls back to the literal "null" code
                            // and the HTTP reason phrase.
                            if (response.body() != null) {
                                MLTLoggerHelper.INSTANCE.logApiStatus(methodName, PreferenceHelper.getInstance().getUserName(), "Success", response.body().statusCode, response.body().message);
                            } else {
                                MLTLoggerHelper.INSTANCE.logApiStatus(methodName, PreferenceHelper.getInstance().getUserName(), "Success", "null", response.message());
                            }
                            // Unlike most methods here, this time event carries the API name, not
                            // baseUrl, in its url field.
                            sendApiTimeEvent(methodName, successStatus, response.code(), apiEndTime - apiStartTime);
                        } else {
                            // The presenter is not called on this path, so the progress dialog is
                            // stopped here. The reason phrase goes to the sign-up fragment only
                            // while A23GamesLoginActivity is the current activity.
                            VersionUpdateHelper.getInstance().stopProgressDialog2();
                            AppHelper.getInstance().logDebug(tag, "onResponse: not success:" + response.message());
                            if (GamesApplication.getInstance().currentActivity != null && GamesApplication.getInstance().currentActivity instanceof A23GamesLoginActivity) {
                                ((A23GamesLoginActivity) GamesApplication.getInstance().currentActivity).forwardToSignUpFragment(response.message(), requestType);


                            }
                            // Retrofit leaves body() null for non-2xx replies and keeps the
                            // payload in errorBody(), so the reason-phrase branch is the one
                            // normally taken.
                            try {
                                if (response.body() != null && response.body().getError() != null) {
                                    MLTLoggerHelper.INSTANCE.logApiError(methodName, PreferenceHelper.getInstance().getUserName(), response.body().getError().getMessage(), response.body().getError().getStatusCode());
                                } else {
                                    MLTLoggerHelper.INSTANCE.logApiError(methodName, PreferenceHelper.getInstance().getUserName(), response.message(), "null");
                                }

                                sendApiTimeEvent(methodName, failedStatus, response.code(), apiEndTime - apiStartTime);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                        // Runs after both branches, so the round-trip event is sent for every HTTP
                        // reply, successful or not, whenever the URL mapped to a name.
                        // buildRoundTripTimes combines the two timestamps with the response
                        // headers.
                        if (methodName != null) {
                            Headers responseHeaders = response.headers();
                            HashMap<String, String> roundTripParams = AppHelper.getInstance().buildRoundTripTimes(apiStartTime, apiEndTime, responseHeaders);
                            CleverTapEvents.getInstance().sendApiCallSuccessEvent(methodName, PreferenceHelper.getInstance().getUserName(), roundTripParams);
                        }
                    } catch (Exception exception) {
                        // Any exception while handling the reply, including one thrown by the
                        // presenter, becomes a sign-up-fragment message prefixed "Exception Caught
                        // ", followed by an MLT error entry.
                        if (GamesApplication.getInstance().currentActivity != null && GamesApplication.getInstance().currentActivity instanceof A23GamesLoginActivity) {
                            ((A23GamesLoginActivity) GamesApplication.getInstance().currentActivity).forwardToSignUpFragment("Exception Caught " + exception.getMessage(), requestType);
                        }
                        MLTLoggerHelper.INSTANCE.logApiError(methodName, PreferenceHelper.getInstance().getUserName(), exception.getMessage(), "null");
                    }
                }

                @Override
                public void onFailure(Call<LoginAckModel> call, Throwable t) {
                    // A throwable's message may be null. null is then what gets forwarded and
                    // logged.
                    String msg = null;
                    try {
                        VersionUpdateHelper.getInstance().stopProgressDialog2();
                        msg = t.getMessage();
                        t.printStackTrace();
                        if (GamesApplication.getInstance().currentActivity != null && GamesApplication.getInstance().currentActivity instanceof A23GamesLoginActivity) {
                            ((A23GamesLoginActivity) GamesApplication.getInstance().currentActivity).forwardToSignUpFragment(msg, requestType);
                        }
                    } catch (Exception exception) {
                        if (GamesApplication.getInstance().currentActivity != null && GamesApplication.getInstance().currentActivity instanceof A23GamesLoginActivity) {
                            ((A23GamesLoginActivity) GamesApplication.getInstance().currentActivity).forwardToSignUpFragment("Exception Caught " + exception.getMessage(), requestType);
                        }
                        exception.printStackTrace();
                    }
                    // These lines run outside the try above, so the failure is logged to MLT even
                    // if forwarding to the fragment threw.
                    AppHelper.getInstance().logDebug(tag, "onFailure: msg:" + msg);
                    MLTLoggerHelper.INSTANCE.logApiError(methodName, PreferenceHelper.getInstance().getUserName(), msg, "null");
                    long apiEndTime = System.currentTimeMillis();
                    try {
                        MLTLoggerHelper.INSTANCE.logLaunchJourneyEvent("loginbyScreenNameApiFail", apiEndTime);
                        // The status becomes, for example, "FAILED - timeout", and -1 marks that
                        // no HTTP reply arrived.
                        sendApiTimeEvent(methodName, "FAILED - " + t.getLocalizedMessage(), -1, apiEndTime - apiStartTime);
                    } catch (Exception exception) {
                        exception.printStackTrace();
                    }
                }
            });
        } catch (Exception e) {
            AppHelper.getInstance().logException(null, e);
            // Catches synchronous errors while building or enqueuing the call, for example a URL
            // that Retrofit rejects, and reports them to the fragment the same way as callback
            // exceptions.
            if (GamesApplication.getInstance().currentActivity != null && GamesApplication.getInstance().currentActivity instanceof A23GamesLoginActivity) {
                ((A23GamesLoginActivity) GamesApplication.getInstance().currentActivity).forwardToSignUpFragment("Exception Caught " + e.getMessage(), requestType);

            }
        }


    }

    /**
     * Posts resetPasswordModel with the session token stored in PreferenceHelper, not a token from
     * the model. Time events carry the full baseUrl, while MLT entries use the fixed name
     * "reset_password". A non-2xx reply or a transport failure stops the progress dialog and is
     * only logged; the presenter hears only about 2xx replies.
     */
    public void resetPassword() {
        long apiStartTime = System.currentTimeMillis();
        logRequest(resetPasswordModel);
        // The call is built and enqueued in one expression, with no surrounding try. An exception
        // while building it propagates to the caller.
        ServiceCall.getApiServiceForUrl(baseUrl).resetPassword(baseUrl, PreferenceHelper.getInstance().getToken(), resetPasswordModel).enqueue(new retrofit2.Callback<LoginAckModel>() {
            @Override
            public void onResponse(Call<LoginAckModel> call, Response<LoginAckModel> response) {
                // The end time is taken separately in each branch, so each duration ends when that
                // branch starts.
                if (response.isSuccessful()) {
                    long apiEndTime = System.currentTimeMillis();
                    sendApiTimeEvent(baseUrl, successStatus, response.code(), apiEndTime - apiStartTime);
                    AppHelper.getInstance().logDebug(tag, "onResponse:" + response.message());
                    if (listener != null) {
                        // The reset's answer (1140, password updated) is the login-verify one; it went
                        // to the social-login handler, which took no 1140 (mended).
                        listener.handleLoginVerifyResponse(requestType, response.message(), response);
                    }

                    try {
                        // The MLT status needs a body. A 2xx reply without one is still passed to
                        // the presenter above but not logged here.
                        if (response.body() != null) {
                            MLTLoggerHelper.INSTANCE.logApiStatus("reset_password", PreferenceHelper.getInstance().getUserName(), "Success", response.body().statusCode, response.body().message);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                } else {
                    VersionUpdateHelper.getInstance().stopProgressDialog2();
                    long apiEndTime = System.currentTimeMillis();
                    AppHelper.getInstance().logDebug(tag, "onResponse: not success:" + response.message());
                    sendApiTimeEvent(baseUrl, failedStatus, response.code(), apiEndTime - apiStartTime);
                    try {
                        if (response.body() != null && response.body().getError() != null) {
                            MLTLoggerHelper.INSTANCE.logApiError("reset_password", PreferenceHelper.getInstance().getUserName(), response.body().getError().getMessage(), response.body().getError().getStatusCode());
                        } else {
                            MLTLoggerHelper.INSTANCE.logApiError("reset_password", PreferenceHelper.getInstance().getUserName(), response.message(), "null");
                        }

                    } catch (Exception e) {
                        throw new RuntimeException(e);
                    }

                }

            }

            @Override
            public void onFailure(Call<LoginAckModel> call, Throwable t) {
                // The dialog is stopped before anything else, so it closes even if a later logging
                // call throws.
                VersionUpdateHelper.getInstance().stopProgressDialog2();
                String msg = t.getMessage();
                t.printStackTrace();

                AppHelper.getInstance().logDebug(tag, "onFailure: msg:" + msg);
                // The " onFailure" suffix keeps transport failures apart from HTTP errors, which
                // are logged as plain "reset_password".
                MLTLoggerHelper.INSTANCE.logApiError("reset_password onFailure", PreferenceHelper.getInstance().getUserName(), msg, "null");
                long apiEndTime = System.currentTimeMillis();
                sendApiTimeEvent(baseUrl, failedStatus, -1, apiEndTime - apiStartTime);
            }
        });
    }

    public final String apiNameFromUrl(String value) {
        AppHelper.getInstance().logDebug("MLT API Name >>>>", value);
        if (value.contains("a23user/refresh_token/v2/")) return "refresh_token";
        else if (value.contains("a23user/signup_by_mobile_otp/v2/")) return "signup_by_mobile_otp";
        else if (value.contains("a23user/forgot_password/")) return "forgot_password";
        else if (value.contains("a23user/login_by_scrname_otp/v2/"))
            return "login_by_scrname_otp";
        else if (value.contains("a23user/login_by_password/v2/")) return "login_by_password";
        else if (value.contains("a23user/social_login_signup/v2/")) return "social_login_signup";
        else if (value.contains("a23user/unified_login_register/v2")) return "unified_login_register";
        return null;
    }

    /**
     * Sends a signed onboarding payload to the URL passed in, which shadows the baseUrl field, and
     * stores any session token that comes back. reqModel is turned into a JSONObject. Its text is
     * both signed and placed in the campaign-source field of a fresh LoginDetailsModel, so the
     * x-signature header matches the text carried in the body.
     */
    public void onBoardingUser(String baseUrl, HashMap<String, Object> reqModel) {
        try {
            long apiStartTime = System.currentTimeMillis();
            // Only the signature header is sent here. The common headers used by the login calls
            // are not added.
            HashMap<String, String> headers = new HashMap<String, String>();
            JSONObject obj = new JSONObject(reqModel);
            AppHelper.getInstance().logDebug(tag, "JSON:" + obj);
            AppHelper.getInstance().logDebug(tag, "JSON toString():" + obj.toString());
            AppHelper.getInstance().logDebug(tag, "JSON map():" + reqModel.toString());
            // The signed string and the sent string both come from toString on the same unchanged
            // JSONObject, so they are identical. Changing obj between the two calls would break
            // that match.
            String cryptoMac = SignatureHelper.getInstance().generateSignature(obj.toString());
            AppHelper.getInstance().logDebug(tag, "JSON cryptoMac:" + cryptoMac);
            headers.put("x-signature", cryptoMac);
            LoginDetailsModel loginDetailsModel = new LoginDetailsModel();
            // A new model is built here, so this call never touches the loginDetailsModel field.
            loginDetailsModel.setCampaignSourceObj(obj.toString());

            ServiceCall.getApiServiceForUrl(baseUrl).onboardUser(baseUrl, headers, loginDetailsModel).enqueue(new Callback<OnBoardingUserData>() {
                @Override
                public void onResponse(Call<OnBoardingUserData> call, Response<OnBoardingUserData> response) {
                    AppHelper.getInstance().logDebug(tag, "onResponse():" + response.body());
                    // Starts as success and is downgraded for any non-2xx reply. Unlike other
                    // methods, this one has a single time event call for both outcomes.
                    String status = successStatus;
                    if (!response.isSuccessful()) {
                        status = failedStatus;
                    }
                    long apiEndTime = System.currentTimeMillis();
                    // Inside the callback, baseUrl is the method parameter, not the field, so a
                    // concurrent change to the field does not affect this event.
                    sendApiTimeEvent(baseUrl, status, response.code(), apiEndTime - apiStartTime);
                    // The token is saved only when the body, its data and the token are all
                    // non-null. Otherwise nothing is stored and no listener is told.
                    if (response.body() != null && response.body().data != null && response.body().data.getSessionToken() != null) {
                        saveSessionToken(response.body().data.getSessionToken());
                    }

                }

                @Override
                public void onFailure(Call<OnBoardingUserData> call, Throwable t) {
                    long apiEndTime = System.currentTimeMillis();
                    // Transport failures are recorded only as a time event. No listener or dialog
                    // is involved in this method.
                    sendApiTimeEvent(baseUrl, "FAILED - " + t.getLocalizedMessage(), -1, apiEndTime - apiStartTime);
                }
            });
        } catch (Exception e) {
        }
    }

    /**
     * Fetches the user profile using the token carried in loginDetailsModel, not the stored
     * preference token, and hands a 2xx reply to listener.fetchUserProfile. A CleverTap init event
     * is sent before the call is built.
     */
    public void fetchProfile() {


        try {
            long apiStartTime = System.currentTimeMillis();
            // The init event uses a fixed path string, independent of baseUrl.
            CleverTapEvents.getInstance().sendApiCallInitEvent("a23user/get_profilev2/", PreferenceHelper.getInstance().getUserName(), "");
            logRequest(loginDetailsModel);
            ServiceCall.getApiServiceForUrl(baseUrl).getUserProfile(baseUrl, loginDetailsModel.getToken()).enqueue(new retrofit2.Callback<UserModel>() {
                @Override
                public void onResponse(Call<UserModel> call, Response<UserModel> response) {
                    // A non-2xx reply only stops the progress dialog. No time event, MLT entry or
                    // listener call is made for it.
                    if (response.isSuccessful()) {
                        long apiEndTime = System.currentTimeMillis();
                        AppHelper.getInstance().logDebug(tag, "onResponse::::" + response.message());
                        sendApiTimeEvent(baseUrl, successStatus, response.code(), apiEndTime - apiStartTime);
                        if (listener != null) {
                            listener.fetchUserProfile(requestType, response.message(), response);
                        }
                    } else {
                        VersionUpdateHelper.getInstance().stopProgressDialog2();
                    }

                }

                @Override
                public void onFailure(Call<UserModel> call, Throwable t) {
                    VersionUpdateHelper.getInstance().stopProgressDialog2();
                    String msg = t.getMessage();
                    long apiEndTime = System.currentTimeMillis();
                    t.printStackTrace();
                    AppHelper.getInstance().logDebug("alex", "getprofile onfailure type::" + requestType);
                    // Only a profile fetch made under the "refreshToken" request type marks the
                    // session: it sets the "getProfileFailure" flag and forceRefresh in
                    // AppDataContainer. Other request types only log the failure.
                    if ("refreshToken".equalsIgnoreCase(requestType)) {
                        AppDataContainer.getInstance().setFailureFlag("getProfileFailure");
                        AppDataContainer.getInstance().setForceRefresh(true);
                    }
                    AppHelper.getInstance().logDebug(tag, "onFailure: msg:" + msg);
                    sendApiTimeEvent(baseUrl, "FAILED - " + t.getLocalizedMessage(), -1, apiEndTime - apiStartTime);
                }
            });
        } catch (OutOfMemoryError oom) {
            // OutOfMemoryError is an Error, not an Exception, so it needs its own catch to be
            // absorbed here instead of reaching the caller.
            oom.printStackTrace();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Submits playerConsentDetails with the given token. From the reply it updates the cached
     * UserModel's consent flag, CommunicationHandler.consentSkipped and the showing dialogs. A
     * non-2xx reply, a transport failure or a synchronous exception all force the consent flag to
     * true and consentSkipped to false.
     */
    public void executePlayerConsent(String token) {
        try {
            long apiStartTime = System.currentTimeMillis();
            AppHelper.getInstance().logDebug(tag, "executePlayerConsentAPI()");
            ServiceCall.getApiServiceForUrl(baseUrl).submitPlayerConsent(baseUrl, token, playerConsentDetails).enqueue(new retrofit2.Callback<JsonObject>() {
                @Override
                public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                    // The progress dialog is stopped first, for 2xx and error replies alike.
                    VersionUpdateHelper.getInstance().stopProgressDialog2();
                    // May be null when no user is cached. Every write to it below is guarded.
                    UserModel userModel = AppDataContainer.getInstance().getUserModel();
                    if (response.isSuccessful()) {
                        long apiEndTime = System.currentTimeMillis();
                        sendApiTimeEvent(baseUrl, successStatus, response.code(), apiEndTime - apiStartTime);
                        // Set for any 2xx reply, even one whose body carries an error object.
                        CommunicationHandler.getInstance().consentSkipped = true;
                        boolean errorShown = false;
                        JsonObject jsonObject = response.body();
                        if (jsonObject != null) {
                            boolean isUserConsentFlag;
                            // userConsentFlag takes priority. When it is present, an error object
                            // in the same body is ignored.
                            if (jsonObject.has("userConsentFlag")) {
                                isUserConsentFlag = jsonObject.get("userConsentFlag").getAsBoolean();
                                if (userModel != null) {
                                    userModel.setUserConsentFlag(isUserConsentFlag);
                                }
                            } else if (jsonObject.has("error")) {
                                JsonObject error = jsonObject.get("error").getAsJsonObject();
                                // An empty error object shows nothing and leaves errorShown false,
                                // so the dialog is dismissed below as on a clean success.
                                if (error != null && error.size() > 0) {
                                    String errorMessage = String.valueOf(error.get("message"));
                                    // The message goes into the message dialog only if that dialog
                                    // is already showing. No new dialog is opened.
                                    if (AppDataContainer.getInstance().getMessageDialog() != null) {
                                        if (AppDataContainer.getInstance().getMessageDialog().isShowing()) {
                                            AppDataContainer.getInstance().getMessageDialog().showMessage(errorMessage);
                                            errorShown = true;
                                        }
                                    }
                                }
                            }
                        }

                        // When no error was shown, a showing message dialog is reset and then
                        // dismissed. When an error was shown, the dialog stays open with that
                        // message.
                        if (!errorShown && AppDataContainer.getInstance().getMessageDialog() != null) {
                            if (AppDataContainer.getInstance().getMessageDialog().isShowing()) {
                                AppDataContainer.getInstance().getMessageDialog().resetDialog();
                                AppDataContainer.getInstance().getMessageDialog().dismiss();
                            }
                        }
                        // Session listeners are notified only on 2xx replies, after the dialog has
                        // been handled.
                        AppDataContainer.getInstance().onSessionUpdated();

                    } else {
                        // A non-2xx reply is treated locally like a transport failure: the flag
                        // becomes true and consentSkipped false.
                        if (userModel != null) {
                            userModel.setUserConsentFlag(true);
                        }
                        CommunicationHandler.getInstance().consentSkipped = false;
                        long apiEndTime = System.currentTimeMillis();
                        sendApiTimeEvent(baseUrl, failedStatus, response.code(), apiEndTime - apiStartTime);
                    }

                    try {
                        // Runs after both branches of onResponse, but not on transport failure. If
                        // the GST wallet screen is current, the activity from getActivityOrNull
                        // closes its wallet and finishes; otherwise a showing loading dialog is
                        // dismissed. A null activity throws here and the exception is caught
                        // below.
                        if (GamesApplication.getInstance().currentActivity instanceof GSTWalletActivity) {
                            AppDataContainer.getInstance().getActivityOrNull().closeWallet();
                            AppDataContainer.getInstance().getActivityOrNull().finish();
                        } else {
                            if (AppDataContainer.getInstance().getLoadingDialog() != null && AppDataContainer.getInstance().getLoadingDialog().isShowing()) {
                                AppDataContainer.getInstance().getLoadingDialog().dismiss();
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                }

                @Override
                public void onFailure(Call<JsonObject> call, Throwable t) {
                    // Mirrors the non-2xx branch, but does not handle the wallet screen or the
                    // loading dialog, and does not notify session listeners.
                    VersionUpdateHelper.getInstance().stopProgressDialog2();
                    String msg = t.getMessage();
                    UserModel userModel = AppDataContainer.getInstance().getUserModel();
                    if (userModel != null) {
                        userModel.setUserConsentFlag(true);
                    }
                    CommunicationHandler.getInstance().consentSkipped = false;
                    long apiEndTime = System.currentTimeMillis();
                    sendApiTimeEvent(baseUrl, "FAILED - " + t.getLocalizedMessage(), -1, apiEndTime - apiStartTime);

                    AppHelper.getInstance().logDebug(tag, "onFailure: msg:" + msg);
                }


            });
        } catch (Exception exception) {
            // A synchronous failure while building the call gets the same local fallback as a
            // failed reply, so the flags are left in a defined state even though no request went
            // out.
            VersionUpdateHelper.getInstance().stopProgressDialog2();
            UserModel userModel = AppDataContainer.getInstance().getUserModel();
            if (userModel != null) {
                userModel.setUserConsentFlag(true);
            }
            CommunicationHandler.getInstance().consentSkipped = false;
            AppHelper.getInstance().logException(null, exception);
        }
    }

    /**
     * Sends the ChangePasswordModel passed in, not the field of the same name, with the stored
     * session token. A 2xx body goes to listener.onResponseError. MLT entries use the name
     * "change_password_after_verify", and time events carry the full baseUrl.
     */
    public void changePasswordAfterVerify(ChangePasswordModel changePasswordModel) {
        try {
            long apiStartTime = System.currentTimeMillis();
            logRequest(changePasswordModel);
            ServiceCall.getApiServiceForUrl(baseUrl).updatePassword(baseUrl, PreferenceHelper.getInstance().getToken(), changePasswordModel).enqueue(new Callback<BaseResponce>() {
                @Override
                public void onResponse(Call<BaseResponce> call, Response<BaseResponce> response) {
                    if (response.isSuccessful()) {
                        long apiEndTime = System.currentTimeMillis();
                        sendApiTimeEvent(baseUrl, successStatus, response.code(), apiEndTime - apiStartTime);
                        // The presenter receives only the body, which may be null, not the whole
                        // response.
                        listener.onResponseError(response.body());
                        try {

                            if (response.body() != null) {
                                MLTLoggerHelper.INSTANCE.logApiStatus("change_password_after_verify", PreferenceHelper.getInstance().getUserName(), "Success", response.body().statusCode, response.body().message);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }


                    } else {
                        VersionUpdateHelper.getInstance().stopProgressDialog2();
                        long apiEndTime = System.currentTimeMillis();
                        AppHelper.getInstance().logDebug(tag, "onResponse: not success:" + response.message());
                        sendApiTimeEvent(baseUrl, failedStatus, response.code(), apiEndTime - apiStartTime);
                        try {
                            // On the error path, the body's own error is preferred for MLT when
                            // Retrofit parsed one; otherwise the HTTP reason phrase is logged with
                            // the code "null".
                            if (response.body() != null && response.body().getError() != null) {
                                MLTLoggerHelper.INSTANCE.logApiError("change_password_after_verify", PreferenceHelper.getInstance().getUserName(), response.body().getError().getMessage(), response.body().getError().getStatusCode());
                            } else {
                                MLTLoggerHelper.INSTANCE.logApiError("change_password_after_verify", PreferenceHelper.getInstance().getUserName(), response.message(), "null");
                            }

                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                }

                @Override
                public void onFailure(Call<BaseResponce> call, Throwable t) {
                    VersionUpdateHelper.getInstance().stopProgressDialog2();
                    String msg = t.getMessage();
                    t.printStackTrace();
                    AppHelper.getInstance().logDebug(tag, "onFailure: msg:" + msg);
                    MLTLoggerHelper.INSTANCE.logApiError("change_password_after_verify onFailure", PreferenceHelper.getInstance().getUserName(), msg, "null");
                    long apiEndTime = System.currentTimeMillis();
                    sendApiTimeEvent(baseUrl, "FAILED - " + t.getLocalizedMessage(), -1, apiEndTime - apiStartTime);

                }
            });
        } catch (Exception e) {
            AppHelper.getInstance().logException(null, e);
        }
    }

    /**
     * The listener parameter is a LeaderboardListener and shadows the presenter field, so results
     * reach only it. On 2xx it gets onSuccess with the body's JSON text; otherwise it gets
     * onFailure with the body text or the throwable's message. baseurl is written into the baseUrl
     * field first, and the callbacks read that field when they run.
     */
    public void fetchLoadBalancer(LeaderboardListener listener, LBRequestModel reqModel, String baseurl, String token) {
        long apiStartTime = System.currentTimeMillis();
        this.baseUrl = baseurl;
        AppHelper.getInstance().logDebug(tag, "baseURL:" + baseUrl);
        // Logging happens before the try, so it runs even when building the call later throws.
        logRequest(reqModel);
        try {
            ServiceCall.getApiServiceForUrl(baseUrl).submitLeaderboardRequest(baseUrl, token, reqModel).enqueue(new Callback<JsonObject>() {
                @Override
                public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                    if (response.isSuccessful()) {
                        long apiEndTime = System.currentTimeMillis();
                        sendApiTimeEvent(baseUrl, successStatus, response.code(), apiEndTime - apiStartTime);
                        AppHelper.getInstance().logDebug(" LB Response:::", response.body().toString());
                        listener.onSuccess(response.body().toString());
                    } else {
                        long apiEndTime = System.currentTimeMillis();
                        sendApiTimeEvent(baseUrl, failedStatus, response.code(), apiEndTime - apiStartTime);
                        // The listener is told about a non-2xx reply only when a body is present.
                        // Without one, only the time event records it.
                        if (response.body() != null) {
                            AppHelper.getInstance().logDebug(tag, "onResponse: not success:" + response.message());
                            listener.onFailure(response.body().toString());
                        }
                    }

                }

                @Override
                public void onFailure(Call<JsonObject> call, Throwable t) {
                    String msg = t.getMessage();
                    t.printStackTrace();
                    long apiEndTime = System.currentTimeMillis();
                    sendApiTimeEvent(baseUrl, "FAILED - " + t.getLocalizedMessage(), -1, apiEndTime - apiStartTime);
                    AppHelper.getInstance().logDebug(tag, "LB onFailure: msg:" + msg);
                    // The message can be null, and it is passed on as is.
                    listener.onFailure(msg);
                }
            });
        } catch (Exception e) {
            AppHelper.getInstance().logException(null, e);
        }
    }

    /**
     * Sends loginDetailsModel with the common headers through the service's loginWithEmail call
     * and hands a 2xx reply to listener.loginWithPassword. Journey events mark the request start,
     * the response time and the failure time, and the time events use the short API name from
     * apiNameFromUrl, as loginByScreenName does.
     */
    public void requestOtp() {
        long apiStartTime = System.currentTimeMillis();
        try {
            MLTLoggerHelper.INSTANCE.logLaunchJourneyEvent("otpRequestStartTime", apiStartTime);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Unlike loginByScreenName, this method has no outer try, so an exception while building
        // the call reaches the caller.
        logRequest(loginDetailsModel);
        HashMap<String, String> headers = CommonMethods.getCommonHeaders();
        Call<LoginAckModel> call = ServiceCall.getApiServiceForUrl(baseUrl).loginWithEmail(baseUrl, headers, loginDetailsModel);
        String methodName = apiNameFromUrl(baseUrl);
        call.enqueue(new Callback<LoginAckModel>() {
            @Override
            public void onResponse(Call<LoginAckModel> call, Response<LoginAckModel> response) {
                // Taken before any logging, so the duration excludes the journey-event call below.
                long apiEndTime = System.currentTimeMillis();
                try {
                    MLTLoggerHelper.INSTANCE.logLaunchJourneyEvent("otpResponseStartTime", apiEndTime);

                } catch (Exception e) {
                    e.printStackTrace();
                }
                if (response.isSuccessful()) {
                    AppHelper.getInstance().logDebug(tag, "onResponse:" + response.message());
                    if (listener != null) {
                        // The presenter is called before the MLT status and time event are
                        // written.
                        listener.loginWithPassword(requestType, response.message(), response);
                    }
                    MLTLoggerHelper.INSTANCE.logApiStatus(methodName, PreferenceHelper.getInstance().getUserName(), "Success", response.body().statusCode, response.body().message);
                    sendApiTimeEvent(methodName, successStatus, response.code(), apiEndTime - apiStartTime);
                } else {
                    VersionUpdateHelper.getInstance().stopProgressDialog2();
                    AppHelper.getInstance().logDebug(tag, "onResponse: not success:" + response.message());
                    try {
                        if (response.body() != null && response.body().getError() != null) {
                            MLTLoggerHelper.INSTANCE.logApiError(methodName, PreferenceHelper.getInstance().getUserName(), response.body().getError().getMessage(), response.body().getError().getStatusCode());
                        } else {
                            MLTLoggerHelper.INSTANCE.logApiError(methodName, PreferenceHelper.getInstance().getUserName(), response.message(), "null");
                        }

                        // Inside the try, so a failure in the MLT call above also skips this time
                        // event.
                        sendApiTimeEvent(methodName, failedStatus, response.code(), apiEndTime - apiStartTime);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

            }

            @Override
            public void onFailure(Call<LoginAckModel> call, Throwable t) {
                VersionUpdateHelper.getInstance().stopProgressDialog2();
                String msg = t.getMessage();
                t.printStackTrace();
                AppHelper.getInstance().logDebug(tag, "onFailure: msg:" + msg);
                MLTLoggerHelper.INSTANCE.logApiError(methodName, PreferenceHelper.getInstance().getUserName(), msg, "null");

                try {
                    // A separate end timestamp is taken inside the try, so the fail-time journey
                    // event and the duration share the same instant.
                    long apiEndTime1 = System.currentTimeMillis();
                    MLTLoggerHelper.INSTANCE.logLaunchJourneyEvent("otpRequestFailTime", apiEndTime1);
                    sendApiTimeEvent(methodName, "FAILED - " + t.getLocalizedMessage(), -1, apiEndTime1 - apiStartTime);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Asks the server to refresh the session from loginDetailsModel and passes a 2xx reply,
     * together with the given Context, to listener.verifyAccount. Timing markers in
     * AppDataContainer bracket the call. Every HTTP reply also produces a CleverTap round-trip
     * event named "refresh_token".
     */
    public void refreshToken(Context context) {
        long apiStartTime = System.currentTimeMillis();
        try {
            MLTLoggerHelper.INSTANCE.logLaunchJourneyEvent("apiReq_refreshToken", apiStartTime);
        } catch (Exception exception) {
            exception.printStackTrace();
        }
        AppDataContainer.getInstance().logTimingMarker("Refresh_token start");
        logRequest(loginDetailsModel);
        CleverTapEvents.getInstance().sendApiCallInitEvent("a23user/refresh_token/", PreferenceHelper.getInstance().getUserName(), "");
        // No header map is sent. The request carries only baseUrl and loginDetailsModel.
        ServiceCall.getApiServiceForUrl(baseUrl).loginWithDetails(baseUrl, loginDetailsModel).enqueue(new Callback<LoginAckModel>() {
            @Override
            public void onResponse(Call<LoginAckModel> call, Response<LoginAckModel> response) {
                long apiEndTime = System.currentTimeMillis();
                try {
                    MLTLoggerHelper.INSTANCE.logLaunchJourneyEvent("apiRes_refreshToken", apiEndTime);
                } catch (Exception exception) {
                    exception.printStackTrace();
                }
                if (response.isSuccessful()) {
                    sendApiTimeEvent(baseUrl, successStatus, response.code(), apiEndTime - apiStartTime);
                    if (listener != null) {
                        // The Context is captured by the callback and used only when the reply
                        // arrives, so it has to remain usable until then.
                        listener.verifyAccount(context, requestType, response.message(), response);
                    }
                    try {
                        if (response.body() != null) {
                            MLTLoggerHelper.INSTANCE.logApiStatus("refresh_token", PreferenceHelper.getInstance().getUserName(), "Success", response.body().statusCode, response.body().message);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    VersionUpdateHelper.getInstance().stopProgressDialog2();
                    // Both failure paths, a non-2xx reply and a transport failure, set
                    // "getRefreshTokenFailure" and forceRefresh in AppDataContainer.
                    AppDataContainer.getInstance().setFailureFlag("getRefreshTokenFailure");
                    AppDataContainer.getInstance().setForceRefresh(true);
                    try {
                        if (response.body() != null && response.body().getError() != null) {
                            MLTLoggerHelper.INSTANCE.logApiError("refresh_token", PreferenceHelper.getInstance().getUserName(), response.body().getError().getMessage(), response.body().getError().getStatusCode());
                        } else {
                            MLTLoggerHelper.INSTANCE.logApiError("refresh_token", PreferenceHelper.getInstance().getUserName(), response.message(), "null");
                        }
                        sendApiTimeEvent(baseUrl, failedStatus, response.code(), apiEndTime - apiStartTime);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                // These run for every HTTP reply, success or not. Transport failures skip them.
                AppDataContainer.getInstance().logTimingMarker("Refresh_token response");
                Headers success_head = response.headers();
                HashMap<String, String> RTT_QueryParams = AppHelper.getInstance().buildRoundTripTimes(apiStartTime, apiEndTime, success_head);
                CleverTapEvents.getInstance().sendApiCallSuccessEvent("refresh_token", PreferenceHelper.getInstance().getUserName(), RTT_QueryParams);
            }

            @Override
            public void onFailure(Call<LoginAckModel> call, Throwable t) {
                VersionUpdateHelper.getInstance().stopProgressDialog2();
                String msg = t.getMessage();
                t.printStackTrace();
                AppDataContainer.getInstance().setFailureFlag("getRefreshTokenFailure");
                AppDataContainer.getInstance().setForceRefresh(true);
                AppHelper.getInstance().logDebug(tag, "onFailure: msg:" + msg);
                MLTLoggerHelper.INSTANCE.logApiError("refresh_token", PreferenceHelper.getInstance().getUserName(), msg, "null");
                long apiEndTime = System.currentTimeMillis();
                sendApiTimeEvent(baseUrl, "FAILED - " + t.getLocalizedMessage(), -1, apiEndTime - apiStartTime);
            }
        });
    }

    /**
     * Sends the VerifyPwdModel passed in, which shadows the field, with the stored session token.
     * A 2xx body goes to listener.handleFailure, and MLT logs it under "verify_user_by_password".
     * Non-2xx replies and transport failures only stop the progress dialog and record a time
     * event.
     */
    public void verifyPassword(VerifyPwdModel verifyPasswordModel) {
        try {
            long apiStartTime = System.currentTimeMillis();
            logRequest(verifyPasswordModel);
            ServiceCall.getApiServiceForUrl(baseUrl).verifyPassword(baseUrl, PreferenceHelper.getInstance().getToken(), verifyPasswordModel).enqueue(new Callback<BaseResponce>() {
                @Override
                public void onResponse(Call<BaseResponce> call, Response<BaseResponce> response) {
                    if (response.isSuccessful()) {
                        listener.handleFailure(response.body());
                        MLTLoggerHelper.INSTANCE.logApiStatus("verify_user_by_password", PreferenceHelper.getInstance().getUserName(), "Success", response.body().statusCode, response.body().message);
                        // The duration is computed inline from a fresh clock read after the
                        // presenter and MLT calls, so it includes their running time.
                        sendApiTimeEvent(baseUrl, successStatus, response.code(), System.currentTimeMillis() - apiStartTime);
                    } else {
                        VersionUpdateHelper.getInstance().stopProgressDialog2();
                        AppHelper.getInstance().logDebug(tag, "onResponse: not success:" + response.message());
                        sendApiTimeEvent(baseUrl, failedStatus, response.code(), System.currentTimeMillis() - apiStartTime);
                    }

                }

                @Override
                public void onFailure(Call<BaseResponce> call, Throwable t) {
                    VersionUpdateHelper.getInstance().stopProgressDialog2();
                    String msg = t.getMessage();
                    t.printStackTrace();
                    AppHelper.getInstance().logDebug(tag, "onFailure: msg:" + msg);
                    long apiEndTime = System.currentTimeMillis();
                    sendApiTimeEvent(baseUrl, "FAILED - " + t.getLocalizedMessage(), -1, apiEndTime - apiStartTime);
                }
            });
        } catch (Exception e) {
            AppHelper.getInstance().logException(null, e);
        }
    }

    /**
     * Sends socialLoginModel with the common headers to the social-login endpoint. On 2xx it saves
     * the user profile when LoginPresenterImpl allows the login. If the body carries an error, the
     * error is routed by status code to whichever dialogs are showing. Only an error-free 2xx
     * reply reaches listener.resendOtp. There is no surrounding try, so an exception while
     * building the call reaches the caller.
     */
    public void registerFacebookUser() {
        long apiStartTime = System.currentTimeMillis();
        logRequest(socialLoginModel);
        HashMap<String, String> headers = CommonMethods.getCommonHeaders();
        ServiceCall.getApiServiceForUrl(baseUrl).socialLogin(baseUrl, headers, socialLoginModel).enqueue(new Callback<LoginAckModel>() {
            @Override
            public void onResponse(Call<LoginAckModel> call, Response<LoginAckModel> response) {
                long apiEndTime = System.currentTimeMillis();

                try {
                    // Worked out inside the callback. It is null unless baseUrl contains one of
                    // the paths known to apiNameFromUrl, and MLT then receives null as the name.
                    String methodName = apiNameFromUrl(baseUrl);
                    if (response.isSuccessful()) {
                        AppHelper.getInstance().logDebug(tag, "onResponse:" + response.message());
                        sendApiTimeEvent(baseUrl, successStatus, response.code(), apiEndTime - apiStartTime);
                        try {
                            if (response.body() != null) {
                                MLTLoggerHelper.INSTANCE.logApiStatus(methodName, PreferenceHelper.getInstance().getUserName(), "Success", response.body().statusCode, response.message());
                            }
                        } catch (
                                Exception e) {
                            e.printStackTrace();
                        }

                        // The profile is saved before the error check below, whenever
                        // LoginPresenterImpl accepts the body. The JSON that gets stored comes
                        // from buildAckJson, not from the raw body.
                        if (LoginPresenterImpl.getInstance().isLoginAllowed(response.body())) {
                            JsonObject jsonObject = LoginPresenterImpl.getInstance().buildAckJson(response.body());
                            AppDataContainer.getInstance().getDataStore().saveUserProfile(AppDataContainer.getInstance().getAppContext(), jsonObject, "executeRegisterFacebookUserRequest");

                        }
                        // An error object in a 2xx body is dispatched by status code, then logged,
                        // and the method returns without calling the listener.
                        if (response.body() != null && response.body().getError() != null) {
                            VersionUpdateHelper.getInstance().stopProgressDialog2();
                            AppHelper.getInstance().logDebug(tag, "onResponse:error:" + response.body().getError());
                            // Codes are compared as strings, ignoring case. 1123 puts the message
                            // on the OTP dialog, and 1117 dismisses that dialog instead; both act
                            // only when the OTP dialog is showing. A null status code throws and
                            // is caught by the outer catch, so nothing is shown and no MLT error
                            // is logged.
                            if (response.body().getError().getStatusCode().equalsIgnoreCase("1123")) {

                                if (AppDataContainer.getInstance().getOtpDialog() != null) {
                                    if (AppDataContainer.getInstance().getOtpDialog().isShowing()) {
                                        AppDataContainer.getInstance().getOtpDialog().setError(response.body().getError().getMessage());
                                    }
                                }
                            } else if (response.body().getError().getStatusCode().equalsIgnoreCase("1117")) {
                                if (AppDataContainer.getInstance().getOtpDialog() != null) {
                                    if (AppDataContainer.getInstance().getOtpDialog().isShowing()) {
                                        AppDataContainer.getInstance().getOtpDialog().dismiss();
                                    }
                                }
                            } else if (response.body().getError().getStatusCode().equalsIgnoreCase("1144")) {
                                // 1144 always raises a popup through LoginInteractor, whatever
                                // dialogs are showing.
                                LoginInteractor.getInstance().showPopupError(response.body().getError().getMessage());
                            } else if (response.body().getError().getStatusCode().equalsIgnoreCase("1155")) {
                                // 1155 updates only a showing error dialog. 1156 below updates
                                // both the error dialog and the snack dialog, each only if it is
                                // showing.
                                if (AppDataContainer.getInstance().getErrorDialog() != null) {
                                    if (AppDataContainer.getInstance().getErrorDialog().isShowing()) {
                                        AppDataContainer.getInstance().getErrorDialog().showError(response.body().getError().getStatusCode(), response.body().getError().getMessage());
                                    }
                                }
                            } else if (response.body().getError().getStatusCode().equalsIgnoreCase("1156")) {
                                if (AppDataContainer.getInstance().getErrorDialog() != null) {
                                    if (AppDataContainer.getInstance().getErrorDialog().isShowing()) {
                                        AppDataContainer.getInstance().getErrorDialog().showError(response.body().getError().getStatusCode(), response.body().getError().getMessage());
                                    }
                                }
                                if (AppDataContainer.getInstance().getSnackDialog() != null) {
                                    if (AppDataContainer.getInstance().getSnackDialog().isShowing()) {
                                        AppDataContainer.getInstance().getSnackDialog().showSnack(response.body().getError().getMessage());
                                    }
                                }
                            } else if (response.body().getError().getStatusCode().equalsIgnoreCase("1142")) {
                                // 1142 shows the message on both the OTP dialog and the error
                                // dialog, again only where they are showing.
                                if (AppDataContainer.getInstance().getOtpDialog() != null) {
                                    if (AppDataContainer.getInstance().getOtpDialog().isShowing()) {
                                        AppDataContainer.getInstance().getOtpDialog().setError(response.body().getError().getMessage());
                                    }
                                }
                                if (AppDataContainer.getInstance().getErrorDialog() != null) {
                                    if (AppDataContainer.getInstance().getErrorDialog().isShowing()) {
                                        AppDataContainer.getInstance().getErrorDialog().showError(response.body().getError().getStatusCode(), response.body().getError().getMessage());
                                    }
                                }
                            } else if (response.body().getError().getStatusCode().equalsIgnoreCase("1000")) {
                                // For 1000 the server's message is replaced by the server_error
                                // string. It is shown on the first showing dialog, checked in the
                                // order OTP, error, snack. The first two take resources from the
                                // dialog's own context.
                                if (AppDataContainer.getInstance().getOtpDialog() != null && AppDataContainer.getInstance().getOtpDialog().isShowing()) {
                                    AppDataContainer.getInstance().getOtpDialog().setError(AppDataContainer.getInstance().getOtpDialog().getContext().getResources().getString(StringResources2.server_error));
                                } else if (AppDataContainer.getInstance().getErrorDialog() != null && AppDataContainer.getInstance().getErrorDialog().isShowing()) {
                                    AppDataContainer.getInstance().getErrorDialog().showError("", AppDataContainer.getInstance().getErrorDialog().context.getResources().getString(StringResources2.server_error));
                                } else if (AppDataContainer.getInstance().getSnackDialog() != null && AppDataContainer.getInstance().getSnackDialog().isShowing()) {
                                    // This takes the context from the application, so it does not
                                    // depend on the error dialog.
                                    AppDataContainer.getInstance().getSnackDialog().showSnack(GamesApplication.appContext.getResources().getString(StringResources2.server_error));
                                }
                            } else if (!response.body().getError().getStatusCode().equalsIgnoreCase("1129")) {
                                if (response.body().getError().getStatusCode().equalsIgnoreCase("1165")) {
                                    // For 1165 the error dialog is preferred when it is showing.
                                    // Otherwise the login view is told through LoginInteractor, so
                                    // this code is always surfaced somewhere.
                                    if (AppDataContainer.getInstance().getErrorDialog() != null && AppDataContainer.getInstance().getErrorDialog().isShowing()) {
                                        AppDataContainer.getInstance().getErrorDialog().showError(response.body().getError().getStatusCode(), response.body().getError().getMessage());
                                    } else {
                                        LoginInteractor.getInstance().notifyLoginView(response.body().getError().getStatusCode(), response.body().getError().getMessage());
                                    }
                                } else if (!response.body().getError().getStatusCode().equalsIgnoreCase("1164")) {
                                    // 2023 closes all three dialogs and moves the message onto the
                                    // home banner's error text, which is made visible. If no
                                    // banner is held, the message is not displayed anywhere.
                                    if (response.body().getError().getStatusCode().equalsIgnoreCase("2023")) {
                                        if (AppDataContainer.getInstance().getOtpDialog() != null) {
                                            if (AppDataContainer.getInstance().getOtpDialog().isShowing()) {
                                                AppDataContainer.getInstance().getOtpDialog().dismiss();
                                            }
                                        }
                                        if (AppDataContainer.getInstance().getErrorDialog() != null) {
                                            if (AppDataContainer.getInstance().getErrorDialog().isShowing()) {
                                                AppDataContainer.getInstance().getErrorDialog().dismiss();
                                            }
                                        }
                                        if (AppDataContainer.getInstance().getSnackDialog() != null) {
                                            if (AppDataContainer.getInstance().getSnackDialog().isShowing()) {
                                                AppDataContainer.getInstance().getSnackDialog().dismiss();
                                            }
                                        }
                                        if (AppDataContainer.getInstance().getHomeBanner() != null) {
                                            AppDataContainer.getInstance().getHomeBanner().errorText.setText(response.body().getError().getMessage());
                                            AppDataContainer.getInstance().getHomeBanner().errorText.setVisibility(View.VISIBLE);
                                        }
                                    } else {
                                        // Any other code is shown on every dialog that is showing.
                                        // If none is showing, the message is not displayed at all,
                                        // though it is still logged.
                                        if (AppDataContainer.getInstance().getOtpDialog() != null) {
                                            if (AppDataContainer.getInstance().getOtpDialog().isShowing()) {
                                                AppDataContainer.getInstance().getOtpDialog().setError(response.body().getError().getMessage());
                                            }
                                        }
                                        if (AppDataContainer.getInstance().getErrorDialog() != null) {
                                            if (AppDataContainer.getInstance().getErrorDialog().isShowing()) {
                                                AppDataContainer.getInstance().getErrorDialog().showError(response.body().getError().getStatusCode(), response.body().getError().getMessage());
                                            }
                                        }
                                        if (AppDataContainer.getInstance().getSnackDialog() != null) {
                                            if (AppDataContainer.getInstance().getSnackDialog().isShowing()) {
                                                AppDataContainer.getInstance().getSnackDialog().showSnack(response.body().getError().getMessage());
                                            }
                                        }
                                    }
                                }
                            }
                            // Logged with the server's message and code even when no dialog
                            // displayed them.
                            MLTLoggerHelper.INSTANCE.logApiError(methodName, PreferenceHelper.getInstance().getUserName(), response.body().getError().getMessage(), response.body().getError().getStatusCode());
                            return;
                        }
                        if (listener != null) {
                            listener.resendOtp(requestType, response.message(), response);  // the social login's answer goes to its handler (fault mended: it went to the login-verify one, which takes only 1140)
                        }
                    } else {

                        // A non-2xx reply only stops the dialog and records the time. No error
                        // text is shown, nothing goes to MLT and the listener is not called.
                        VersionUpdateHelper.getInstance().stopProgressDialog2();
                        AppHelper.getInstance().logDebug(tag, "onResponse: not success:" + response.message());
                        sendApiTimeEvent(baseUrl, failedStatus, response.code(), apiEndTime - apiStartTime);
                    }

                } catch (Exception e) {
                    // Catches anything thrown while handling the reply, including exceptions from
                    // dialogs and the presenter, so the callback never propagates an exception.
                    AppHelper.getInstance().logException(null, e);
                }
            }

            @Override
            public void onFailure(Call<LoginAckModel> call, Throwable t) {
                // A transport failure is recorded only as a time event. There is no MLT error,
                // dialog message or listener call.
                long apiEndTime = System.currentTimeMillis();
                VersionUpdateHelper.getInstance().stopProgressDialog2();
                sendApiTimeEvent(baseUrl, "FAILED - " + t.getLocalizedMessage(), -1, apiEndTime - apiStartTime);
            }
        });
    }

    /**
     * Sends changePasswordModel, the field set by its constructor, with the stored session token.
     * A 2xx body goes to listener.onLoginError. MLT entries use the name "change_password", and
     * time events carry the full baseUrl.
     */
    public void changePassword() {
        try {
            long apiStartTime = System.currentTimeMillis();
            logRequest(changePasswordModel);
            ServiceCall.getApiServiceForUrl(baseUrl).changePassword(baseUrl, PreferenceHelper.getInstance().getToken(), changePasswordModel).enqueue(new Callback<BaseResponce>() {
                @Override
                public void onResponse(Call<BaseResponce> call, Response<BaseResponce> response) {
                    // One end timestamp serves both branches, taken before any presenter or
                    // logging work.
                    long apiEndTime = System.currentTimeMillis();
                    if (response.isSuccessful()) {
                        sendApiTimeEvent(baseUrl, successStatus, response.code(), apiEndTime - apiStartTime);
                        listener.onLoginError(response.body());
                        try {

                            if (response.body() != null) {
                                MLTLoggerHelper.INSTANCE.logApiStatus("change_password", PreferenceHelper.getInstance().getUserName(), "Success", response.body().statusCode, response.body().message);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    } else {
                        VersionUpdateHelper.getInstance().stopProgressDialog2();
                        AppHelper.getInstance().logDebug(tag, "onResponse: not success:" + response.message());
                        try {
                            if (response.body() != null && response.body().getError() != null) {
                                MLTLoggerHelper.INSTANCE.logApiError("change_password", PreferenceHelper.getInstance().getUserName(), response.body().getError().getMessage(), response.body().getError().getStatusCode());
                            } else {
                                MLTLoggerHelper.INSTANCE.logApiError("change_password", PreferenceHelper.getInstance().getUserName(), response.message(), "null");
                            }
                            // Inside the try, so a failure in the MLT call above also skips this
                            // time event.
                            sendApiTimeEvent(baseUrl, failedStatus, response.code(), apiEndTime - apiStartTime);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                    }
                }

                @Override
                public void onFailure(Call<BaseResponce> call, Throwable t) {
                    VersionUpdateHelper.getInstance().stopProgressDialog2();
                    String msg = t.getMessage();
                    t.printStackTrace();
                    AppHelper.getInstance().logDebug(tag, "onFailure: msg:" + msg);
                    MLTLoggerHelper.INSTANCE.logApiError("change_password", PreferenceHelper.getInstance().getUserName(), msg, "null");

                    long apiEndTime = System.currentTimeMillis();
                    sendApiTimeEvent(baseUrl, "FAILED - " + t.getLocalizedMessage(), -1, apiEndTime - apiStartTime);
                }
            });
        } catch (Exception e) {
            AppHelper.getInstance().logException(null, e);
        }
    }

    /**
     * Sends setPasswordModel with the stored session token and passes the given Context and the
     * 2xx body to listener.handleErrorResponse. A non-2xx reply stops the progress dialog and logs
     * to MLT under "set_password". There is no surrounding try, so an exception while building the
     * call reaches the caller.
     */
    public void setPassword(Context context) {
        long apiStartTime = System.currentTimeMillis();
        logRequest(setPasswordModel);
        ServiceCall.getApiServiceForUrl(baseUrl).setPassword(baseUrl, PreferenceHelper.getInstance().getToken(), setPasswordModel).enqueue(new Callback<BaseResponce>() {
            @Override
            public void onResponse(Call<BaseResponce> call, Response<BaseResponce> response) {
                long apiEndTime = System.currentTimeMillis();
                if (response.isSuccessful()) {
                    sendApiTimeEvent(baseUrl, successStatus, response.code(), apiEndTime - apiStartTime);
                    // The Context is captured by the callback and used only when the reply
                    // arrives.
                    listener.handleErrorResponse(context, response.body());
                    try {
                        if (response.body() != null) {
                            MLTLoggerHelper.INSTANCE.logApiStatus("set_password", PreferenceHelper.getInstance().getUserName(), "Success", response.body().statusCode, response.body().message);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    VersionUpdateHelper.getInstance().stopProgressDialog2();
                    AppHelper.getInstance().logDebug(tag, "onResponse: not success:" + response.message());
                    try {
                        if (response.body() != null && response.body().getError() != null) {
                            MLTLoggerHelper.INSTANCE.logApiError("set_password", PreferenceHelper.getInstance().getUserName(), response.body().getError().getMessage(), response.body().getError().getStatusCode());
                        } else {
                            MLTLoggerHelper.INSTANCE.logApiError("set_password", PreferenceHelper.getInstance().getUserName(), response.message(), "null");
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onFailure(Call<BaseResponce> call, Throwable t) {
                long apiEndTime = System.currentTimeMillis();
                VersionUpdateHelper.getInstance().stopProgressDialog2();
                // The raw throwable message is logged, and it may be null.
                MLTLoggerHelper.INSTANCE.logApiError("set_password", PreferenceHelper.getInstance().getUserName(), t.getMessage(), "null");
                sendApiTimeEvent(baseUrl, "FAILED - " + t.getLocalizedMessage(), -1, apiEndTime - apiStartTime);
            }
        });
    }

    /**
     * Requests the footer banners for the logged-in user's channel and passes the Context and the
     * 2xx response to listener.fetchFooterBanners. footerBannerModel is only logged; it is not
     * sent.
     */
    public void fetchFooterBanner(Context context) {
        try {
            long apiStartTime = System.currentTimeMillis();
            logRequest(footerBannerModel);
            // The login details' channel is sent as the user id of the "getBanner" action. A null
            // login details object throws here and is caught below, so no request goes out.
            String userID = AppDataContainer.getInstance().getLoginDetails().getChannel();
            // The loader is shown with the application context before the request is queued. This
            // method never hides that loader itself; on errors it calls stopProgressDialog2
            // instead.
            CommonMethods.showLoader(GamesApplication.appContext);
            ServiceCall.getApiServiceForUrl(baseUrl).getFooterBanner(baseUrl, "getBanner", userID).enqueue(new retrofit2.Callback<FooterBannerModel>() {
                @Override
                public void onResponse(Call<FooterBannerModel> call, Response<FooterBannerModel> response) {
                    // A 2xx reply goes to the presenter with the Context and the full response. On
                    // the error paths the Context is cast to Activity so that the dialog is
                    // stopped on its UI thread; any other Context type throws ClassCastException
                    // inside the callback.
                    if (response.isSuccessful()) {
                        AppHelper.getInstance().logDebug(tag, "onResponse:" + response.message());
                        long apiEndTime = System.currentTimeMillis();
                        sendApiTimeEvent(baseUrl, successStatus, response.code(), apiEndTime - apiStartTime);
                        if (listener != null) {
                            listener.fetchFooterBanners(context, response);
                        }

                    } else {
                        ((Activity) context).runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                VersionUpdateHelper.getInstance().stopProgressDialog2();
                            }
                        });
                        AppHelper.getInstance().logDebug(tag, "onResponse: not success:" + response.message());
                        long apiEndTime = System.currentTimeMillis();
                        // Recorded straight after posting the dialog stop, so the Runnable may run
                        // after this event is logged.
                        sendApiTimeEvent(baseUrl, failedStatus, response.code(), apiEndTime - apiStartTime);
                    }

                }

                @Override
                public void onFailure(Call<FooterBannerModel> call, Throwable t) {
                    ((Activity) context).runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            VersionUpdateHelper.getInstance().stopProgressDialog2();
                        }
                    });

                    String msg = t.getMessage();
                    t.printStackTrace();
                    AppHelper.getInstance().logDebug(tag, "onFailure: msg:" + msg);
                    long apiEndTime = System.currentTimeMillis();
                    sendApiTimeEvent(baseUrl, "FAILED - " + t.getLocalizedMessage(), -1, apiEndTime - apiStartTime);
                }
            });
        } catch (Exception e) {
            AppHelper.getInstance().logException(null, e);
        }
    }

    /**
     * Posts params as a data map with the token to apiEndPoint, which is both the service base and
     * the request URL; the baseUrl field is neither read nor changed. The reply body is flattened
     * into a JSONObject, tagged with the request's lbId, and logged to MLT under the "TargetLBAPI"
     * topic.
     */
    public void sendTargetLbRequest(String apiEndPoint, HashMap<String, String> params, String token) {

        try {
            long apiStartTime = System.currentTimeMillis();
            ServiceCall.getApiServiceForUrl(apiEndPoint).submitDataMap(apiEndPoint, token, params).enqueue(new retrofit2.Callback<JsonObject>() {
                @Override
                public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                    try {

                        long apiEndTime = System.currentTimeMillis();

                        // The status reflects isSuccessful, but the body is still parsed below on
                        // failure when present. An error response usually has a null body, and
                        // then only the lbId is logged.
                        sendApiTimeEvent(apiEndPoint, response.isSuccessful() ? successStatus : failedStatus, response.code(), apiEndTime - apiStartTime);

                        // Logs the body whatever the status. On error replies Retrofit leaves it
                        // null.
                        AppHelper.getInstance().logDebug(tag, "onResponse() success:" + response.body());
                        // Example: body {"status":"OK","rank":5,"meta":{}} with params lbId "L1"
                        // becomes {"status":"OK","rank":"5","meta":"","lbId":"L1"}.
                        JSONObject jsonObject = new JSONObject();
                        String status;
                        if (response.body() != null) {
                            for (String key : response.body().keySet()) {
                                AppHelper.getInstance().logDebug(tag, "onResponse() success one:" + response.body().get(key));
                                JsonElement element = response.body().get(key);
                                status = "";
                                // Primitive values are flattened through getAsString. Null, array
                                // and nested object values are recorded as "".
                                if (element.isJsonPrimitive()) {
                                    status = element.getAsString();
                                }
                                jsonObject.put(key, status);
                            }
                        }
                        // Added after the body keys, so the request's lbId overwrites any "lbId"
                        // the server returned.
                        if (params.containsKey("lbId")) {
                            jsonObject.put("lbId", params.get("lbId"));
                        }
                        if (response.isSuccessful()) {
                            MLTLoggerHelper.INSTANCE.logJsonWithJourney(jsonObject, "TargetLBAPI", "targetLBApi");
                        } else {
                            MLTLoggerHelper.INSTANCE.logJsonWithJourney(jsonObject, "TargetLBAPI", "targetLBApi");
                        }
                    } catch (Exception e) {
                        // Catches JSONException from put as well as anything thrown by the MLT
                        // logger, so the callback never propagates an exception.
                        e.printStackTrace();
                    }
                }

                @Override
                public void onFailure(Call<JsonObject> call, Throwable t) {
                    try {
                        AppHelper.getInstance().logDebug(tag, "onResponse() failure:");
                        JSONObject jsonObject = new JSONObject();
                        // A transport failure still produces one MLT entry, with an empty object
                        // and no lbId.
                        MLTLoggerHelper.INSTANCE.logJsonWithJourney(jsonObject, "TargetLBAPI", "targetLBApi");
                        long apiEndTime = System.currentTimeMillis();
                        sendApiTimeEvent(apiEndPoint, "FAILED - " + t.getLocalizedMessage(), -1, apiEndTime - apiStartTime);

                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Posts requestMap as form data with the session token to the rummy-school URL given as an
     * argument, which shadows the field. On status 3110 it stores the preferred language and the
     * parsed RummySchoolConfig. Any other reply, or a transport failure, only produces a debug
     * log, and no time event is recorded.
     */
    public void executeRummySchool(String baseUrl, String sessionToken, HashMap<String, Object> requestMap) {
        // Fault mended: Retrofit refuses a base URL not ending in "/" (".../profile/rummy-school"), so the school
        // was never asked; the client is built on the URL's folder and the call's own URL names the endpoint.
        Call<JsonObject> call = ServiceCall.getApiServiceForUrl(baseUrl.substring(0, baseUrl.lastIndexOf('/') + 1)).submitFormData(baseUrl, sessionToken, requestMap);
        call.enqueue(new retrofit2.Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                // Retrofit also leaves the body null for non-2xx replies, so this return covers
                // them as well.
                if (response.body() == null) {
                    return;
                }
                AppHelper.getInstance().logDebug(tag, "onResponse():" + response.body());
                // The config is saved only for status 3110. A body without statusCode is skipped.
                if (response.body().has("statusCode") && response.body().get("statusCode").getAsInt() == 3110) {
                    // The language is set before the config is parsed, so a config that fails to
                    // parse leaves the new language in place. The exception then propagates out of
                    // the callback.
                    RummySchoolLanguageModel.Companion.setCurrentLanguage(response.body().get("learnRummyPreferredLanguage").getAsString());
                    RummySchoolConfig rummySchoolConfig = new Gson().fromJson(response.body().get("rummySchoolConfig"), RummySchoolConfig.class);
                    AppDataContainer.getInstance().getDataStore().saveRummySchoolConfig(rummySchoolConfig);
                }
            }

            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {
                // The failure is written only to the debug log. No retry is made and nothing is
                // stored.
                AppHelper.getInstance().logDebug(tag, "onResponse() failure: executeRummySchoolAPI" + t);
            }
        });
    }

    /**
     * Stores the token in AppDataContainer, passes it to LoginInteractor's dialog update, then
     * fires the signup asset-load event. Any exception along the way is logged and absorbed, so
     * callbacks can call this method without their own try.
     */
    public final void saveSessionToken(final String tokenId) {
        try {
            AppDataContainer sessionDataContainer = AppDataContainer.getInstance();
            sessionDataContainer.setLoginToken(tokenId);
            LoginInteractor.getInstance().updateDialogMessage(tokenId);
            // Reads the token back from the container instead of using tokenId, so the event
            // reflects what the container holds after setLoginToken. A null or empty token sends
            // nothing.
            if (!TextUtils.isEmpty(sessionDataContainer.getLoginToken())) {
                CleverTapEvents.getInstance().sendSignupAssetLoadEvent(sessionDataContainer.getLoginToken());
            }

        } catch (Exception ex) {
            AppHelper.getInstance().logException(null, ex);
        }
    }


    /**
     * Sends a request to cancel the user's redeem requests and reports the result to the callback.
     **/
    public void cancelRedeemRequests(CancelRedeemReqModel cancelRedeemModel, String token, String bUrl, ResultCallback resultListener) {
        // Both a synchronous failure while building the call and an exception thrown in the
        // callbacks leave resultListener uninformed, because only the outcomes handled below call
        // it.
        try {
            long apiStartTime = System.currentTimeMillis();
            // bUrl replaces the baseUrl field before the call is built, and the callbacks report
            // that field in their time events.
            baseUrl = bUrl;
            Call<JsonObject> call = ServiceCall.getApiServiceForUrl(baseUrl).cancelRedeem(baseUrl, token, cancelRedeemModel);
            call.enqueue(new retrofit2.Callback<JsonObject>() {
                @Override
                public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                    if (response.isSuccessful()) {
                        // The progress dialog is stopped on every outcome before the callback is
                        // told.
                        VersionUpdateHelper.getInstance().stopProgressDialog2();
                        long apiEndTime = System.currentTimeMillis();
                        sendApiTimeEvent(baseUrl, successStatus, response.code(), apiEndTime - apiStartTime);
                        // A 2xx reply with no body throws here, so the callback is never told.
                        // A refusal comes back as an error body: it is a failure, with the
                        // server's message.
                        if (response.body().has("error")) {
                            JsonElement error = response.body().get("error");
                            // Example: {"error":{"message":"Limit reached"}} gives
                            // onFailure("Limit reached"). {"error":"x"}, or an error object
                            // without a message, gives the default text.
                            resultListener.onFailure(error.isJsonObject() && error.getAsJsonObject().has("message") ? error.getAsJsonObject().get("message").getAsString() : "Redeem Request(s) could\u2019t be cancelled due to technical issues");
                            return;
                        }
                        resultListener.onSuccess(response.body().toString());
                    } else {
                        VersionUpdateHelper.getInstance().stopProgressDialog2();
                        long apiEndTime = System.currentTimeMillis();
                        AppHelper.getInstance().logDebug(tag, "onResponse: not success:" + response.message());
                        sendApiTimeEvent(baseUrl, failedStatus, response.code(), apiEndTime - apiStartTime);
                        // The same default text serves non-2xx replies and transport failures, so
                        // resultListener cannot tell them apart from the message alone.
                        resultListener.onFailure("Redeem Request(s) could\u2019t be cancelled due to technical issues");
                    }
                }

                @Override
                public void onFailure(Call<JsonObject> call, Throwable t) {
                    VersionUpdateHelper.getInstance().stopProgressDialog2();
                    String msg = t.getMessage();
                    t.printStackTrace();
                    AppHelper.getInstance().logDebug(tag, "onFailure: msg:" + msg);
                    long apiEndTime = System.currentTimeMillis();
                    sendApiTimeEvent(baseUrl, "FAILED - " + t.getLocalizedMessage(), -1, apiEndTime - apiStartTime);
                    resultListener.onFailure("Redeem Request(s) could\u2019t be cancelled due to technical issues");
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Writes the current baseUrl and, when a model is given, its Gson JSON to the debug log. With
     * a null model only the URL line is written.
     */
    public final void logRequest(Object requestModel) {
        AppHelper.getInstance().logDebug(tag, "url:" + baseUrl);
        if (requestModel != null) {
            String output = new Gson().toJson(requestModel);
            AppHelper.getInstance().logDebug(tag, "model:" + output);
        }
    }

    /**
     * Builds {url, status, statusCode, responseTime} and logs it under the "ApiTime" topic with
     * the "Journey" tag. Example: sendApiTimeEvent(url, "SUCCESS", 200, 350) logs a 350 ms
     * success. Transport failures pass -1 and a "FAILED - " status.
     */
    public final void sendApiTimeEvent(String url, String status, int statusCode, long timeTook) {
        JSONObject apiTimeJson = new JSONObject();
        try {
            apiTimeJson.put("url", url);
            apiTimeJson.put("status", status);
            apiTimeJson.put("statusCode", statusCode);
            apiTimeJson.put("responseTime", timeTook);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Logged even if a put failed, carrying whatever keys were added before the JSONException.
        MLTLoggerHelper.INSTANCE.logJsonWithJourney(apiTimeJson, "ApiTime", "Journey");
    }

    /**
     * Both values are stored in fields and read by callbacks when replies arrive. Calling this
     * again while a request is pending redirects that request's result to the new presenter and
     * tag.
     */
    public void setListener(LoginPresenter listener, String requestType) {
        this.listener = listener;
        this.requestType = requestType;
    }

    /**
     * Runs a GPS check for the location module. It saves any returned location configs, then hands
     * the 2xx result to listener.verifyGpsResponse on the main thread. A non-2xx reply, a
     * transport failure, a synchronous exception or an exception from the presenter is each
     * reported to DynamicLocationController as an APIFlowException.
     */
    public void checkGpsForLocation(GPSCheckRequestModel gpsCheckRequestModel, String baseUrl, String token) {
        this.baseUrl = baseUrl;
        logRequest(gpsCheckRequestModel);
        final long apiStartTime = System.currentTimeMillis();
        try {
            MLTLoggerHelper.INSTANCE.logLaunchJourneyEvent("ApiReq_gpsCheckForLocModule", apiStartTime);
        } catch (Exception exception) {
            exception.printStackTrace();
        }

        try {
            ServiceCall.getApiServiceForUrl(this.baseUrl).checkGpsLocation(this.baseUrl, token, gpsCheckRequestModel).enqueue(new Callback<GPSCheckResponseModel>() {
                @Override
                public void onResponse(Call<GPSCheckResponseModel> call, Response<GPSCheckResponseModel> response) {
                    // Feeds the journey event and the round-trip event. The time events below take
                    // a fresh clock read instead, so their durations end slightly later.
                    final long apiEndTime = System.currentTimeMillis();
                    try {
                        MLTLoggerHelper.INSTANCE.logLaunchJourneyEvent("ApiRes_gpsCheckForLocModule", apiEndTime);
                    } catch (Exception exception) {
                        exception.printStackTrace();
                    }
                    if (response.isSuccessful()) {
                        sendApiTimeEvent(baseUrl, successStatus, response.code(), System.currentTimeMillis() - apiStartTime);
                        if (response.body() != null) {
                            // Configs are saved under the source "gps_check" before the presenter
                            // runs, so it sees them already stored.
                            AppDataContainer.getInstance().saveLocationUpdatedConfigs(response.body().getLocationUpdatedConfigs(), "gps_check");
                        }

                        // Posted to the main looper, so the presenter runs after this callback
                        // returns and reads the listener field at that point. The body passed may
                        // be null.
                        new Handler(Looper.getMainLooper()).post(() -> {
                            try {
                                listener.verifyGpsResponse(response.body(), gpsCheckRequestModel);
                            } catch (Exception e) {
                                DynamicLocationController.INSTANCE.onApiFlowError(
                                        new DynamicLocationException.APIFlowException("API Failed", null));
                            }
                        });
                    } else {
                        // A non-2xx reply gets a flow error without a cause. Transport failures
                        // below attach the throwable.
                        sendApiTimeEvent(baseUrl, failedStatus, response.code(), System.currentTimeMillis() - apiStartTime);
                        DynamicLocationController.INSTANCE.onApiFlowError(
                                new DynamicLocationException.APIFlowException("API Failed", null));
                    }
                    // Sent for every HTTP reply, successful or not. Transport failures skip it.
                    Headers success_head = response.headers();
                    HashMap<String, String> RTT_QueryParams = AppHelper.getInstance().buildRoundTripTimes(apiStartTime, apiEndTime, success_head);
                    CleverTapEvents.getInstance().sendApiCallSuccessEvent("gpscheck", PreferenceHelper.getInstance().getUserName(), RTT_QueryParams);
                }

                @Override
                public void onFailure(Call<GPSCheckResponseModel> call, Throwable t) {
                    long apiEndTime = System.currentTimeMillis();
                    sendApiTimeEvent(baseUrl, "FAILED - " + t.getLocalizedMessage(), -1, apiEndTime - apiStartTime);
                    DynamicLocationController.INSTANCE.onApiFlowError(
                            new DynamicLocationException.APIFlowException("API Failed", t));
                }
            });
        } catch (Exception e) {
            AppHelper.getInstance().logException(null, e);
            DynamicLocationController.INSTANCE.onApiFlowError(
                    new DynamicLocationException.APIFlowException("Catch Block Executed in executeGPSCheckRequestForLocationModule", e));
        }
    }

    /**
     * Runs the GPS check that follows a bio change. It saves any returned location configs and
     * passes the 2xx body to LoginInteractor.setGPSCheckAfterBioChange. A non-2xx reply or a
     * transport failure is only logged; no flow error is raised and nobody is told.
     */
    public void checkGpsForBioChange(GPSCheckRequestModel gpsCheckRequestModel, String baseUrl, String token) {
        final long apiStartTime = System.currentTimeMillis();
        try {
            MLTLoggerHelper.INSTANCE.logLaunchJourneyEvent("ApiReq_gpsCheckForBioChange", apiStartTime);
        } catch (Exception exception) {
            exception.printStackTrace();
        }
        // Set after the journey event but before logRequest, so the log shows the new URL.
        this.baseUrl = baseUrl;
        AppHelper.getInstance().logDebug(tag, "baseURL:" + this.baseUrl);
        logRequest(gpsCheckRequestModel);
        try {
            ServiceCall.getApiServiceForUrl(this.baseUrl).checkGpsLocation(this.baseUrl, token, gpsCheckRequestModel).enqueue(new Callback<GPSCheckResponseModel>() {
                @Override
                public void onResponse(Call<GPSCheckResponseModel> call, Response<GPSCheckResponseModel> response) {
                    final long apiEndTime = System.currentTimeMillis();
                    try {
                        MLTLoggerHelper.INSTANCE.logLaunchJourneyEvent("ApiRes_gpsCheckForBioChange", apiEndTime);
                    } catch (Exception exception) {
                        exception.printStackTrace();
                    }
                    if (response.isSuccessful()) {
                        sendApiTimeEvent(baseUrl, successStatus, response.code(), System.currentTimeMillis() - apiStartTime);
                        if (response.body() != null) {
                            AppDataContainer.getInstance().saveLocationUpdatedConfigs(response.body().getLocationUpdatedConfigs(), "gps_check");
                        }
                        // Called for every 2xx reply, directly on the callback thread, and the
                        // body may be null.
                        LoginInteractor.getInstance().setGPSCheckAfterBioChange(response.body());
                    } else {
                        sendApiTimeEvent(baseUrl, failedStatus, response.code(), System.currentTimeMillis() - apiStartTime);
                        AppHelper.getInstance().logDebug(tag, "onResponse: not success:" + response.message());
                    }
                    // Sent for every HTTP reply under the "gpscheck" name shared with the other
                    // GPS checks.
                    Headers success_head = response.headers();
                    HashMap<String, String> RTT_QueryParams = AppHelper.getInstance().buildRoundTripTimes(apiStartTime, apiEndTime, success_head);
                    CleverTapEvents.getInstance().sendApiCallSuccessEvent("gpscheck", PreferenceHelper.getInstance().getUserName(), RTT_QueryParams);
                }

                @Override
                public void onFailure(Call<GPSCheckResponseModel> call, Throwable t) {
                    String msg = t.getMessage();
                    t.printStackTrace();
                    long apiEndTime = System.currentTimeMillis();
                    sendApiTimeEvent(baseUrl, "FAILED - " + t.getLocalizedMessage(), -1, apiEndTime - apiStartTime);
                    AppHelper.getInstance().logDebug(tag, "onFailure: msg:" + msg);
                }
            });
        } catch (Exception e) {
            AppHelper.getInstance().logException(null, e);
        }
    }

    /**
     * Runs the GPS check and passes a successful result to the listener.
     */

    public void checkGps(final Context context, final GPSCheckRequestModel gpsCheckRequestModel, String brUrl, String token, final HashMap<String, String> params) {
        // Marks the start in AppDataContainer's timing log. The matching end marker is written
        // only when an HTTP reply arrives.
        AppDataContainer.getInstance().logTimingMarker("PL Gps_check api start");
        long apiStartTime = System.currentTimeMillis();
        CleverTapEvents.getInstance().sendApiCallInitEvent("a23gpscheck/gpscheck/", PreferenceHelper.getInstance().getUserName(), "");
        AppHelper.getInstance().logDebug("LOC_CHECK", "executeGPSCheckRequest():" + params + "..context" + context);
        try {
            MLTLoggerHelper.INSTANCE.logLaunchJourneyEvent("ApiReq_gpsCheck", apiStartTime);
        } catch (Exception exception) {
            exception.printStackTrace();
        }
        // Set after the journey event, so logRequest and the call use the new URL.
        this.baseUrl = brUrl;
        logRequest(gpsCheckRequestModel);
        AppHelper.getInstance().logDebug(tag, "executeGPScheckRequest");
        try {
            ServiceCall.getApiServiceForUrl(baseUrl).checkGpsLocation(baseUrl, token, gpsCheckRequestModel).enqueue(new Callback<GPSCheckResponseModel>() {
                @Override
                public void onResponse(Call<GPSCheckResponseModel> call, Response<GPSCheckResponseModel> response) {
                    long apiEndTime = System.currentTimeMillis();
                    try {
                        MLTLoggerHelper.INSTANCE.logLaunchJourneyEvent("ApiRes_gpsCheck", apiEndTime);
                    } catch (Exception exception) {
                        exception.printStackTrace();
                    }
                    if (response.isSuccessful()) {
                        // The 2xx result goes to the presenter with the captured Context,
                        // requestType and params. This branch logs an MLT status but records no
                        // time event.
                        listener.showLocationDialog(context, response.body(), requestType, params);
                        MLTLoggerHelper.INSTANCE.logApiStatus("gpscheck", PreferenceHelper.getInstance().getUserName(), "Success", "null", response.message());
                    } else {
                        VersionUpdateHelper.getInstance().stopProgressDialog2();
                        AppHelper.getInstance().logDebug(tag, "onResponse: not success:" + response.message());
                        MLTLoggerHelper.INSTANCE.logApiError("gpscheck", PreferenceHelper.getInstance().getUserName(), response.message(), "null");
                        // Inside this branch only, so for this method time events exist only for
                        // failed calls.
                        sendApiTimeEvent(baseUrl, failedStatus, response.code(), System.currentTimeMillis() - apiStartTime);
                    }
                    // The end marker and the round-trip event run for every HTTP reply. Transport
                    // failures skip both.
                    AppDataContainer.getInstance().logTimingMarker("PL Gps_check api end");
                    Headers success_head = response.headers();
                    HashMap<String, String> RTT_QueryParams = AppHelper.getInstance().buildRoundTripTimes(apiStartTime, apiEndTime, success_head);
                    CleverTapEvents.getInstance().sendApiCallSuccessEvent("gpscheck", PreferenceHelper.getInstance().getUserName(), RTT_QueryParams);

                }

                @Override
                public void onFailure(Call<GPSCheckResponseModel> call, Throwable t) {
                    VersionUpdateHelper.getInstance().stopProgressDialog2();
                    String msg = t.getMessage();
                    t.printStackTrace();
                    AppHelper.getInstance().logDebug(tag, "onFailure: msg:" + msg);
                    MLTLoggerHelper.INSTANCE.logApiError("gpscheck", PreferenceHelper.getInstance().getUserName(), msg, "null");

                    long apiEndTime = System.currentTimeMillis();
                    sendApiTimeEvent(baseUrl, "FAILED - " + t.getLocalizedMessage(), -1, apiEndTime - apiStartTime);

                }

            });
        } catch (Exception e) {
            AppHelper.getInstance().logException(null, e);
        }
    }

    /**
     * Runs a standalone GPS check and hands the result to the listener on the resumed activity's UI thread.
     */

    public void checkGpsStandAlone(GPSCheckRequestModel gpsCheckRequestModel, String brUrl, String token) {
        // Runs a GPS check outside the other flows. It saves any returned configs, hands the
        // result to the presenter on the resumed activity's UI thread, and flags the session for a
        // forced refresh on failure when session data is on.
        this.baseUrl = brUrl;
        logRequest(gpsCheckRequestModel);
        try {
            long apiStartTime = System.currentTimeMillis();
            // The request journey event is logged once with the start timestamp.
            try {
                // Kept in its own try, so a logging failure does not prevent the request.
                MLTLoggerHelper.INSTANCE.logLaunchJourneyEvent("ApiReq_gpsCheckForStandAlone", apiStartTime);
            } catch (Exception exception) {
                exception.printStackTrace();
            }
            ServiceCall.getApiServiceForUrl(baseUrl).checkGpsLocation(baseUrl, token, gpsCheckRequestModel).enqueue(new retrofit2.Callback<GPSCheckResponseModel>() {
                @Override
                public void onResponse(Call<GPSCheckResponseModel> call, Response<GPSCheckResponseModel> response) {
                    long apiEndTime = System.currentTimeMillis();
                    try {
                        MLTLoggerHelper.INSTANCE.logLaunchJourneyEvent("ApiRes_gpsCheckForStandAlone", apiEndTime);
                    } catch (
                            Exception exception) {
                        exception.printStackTrace();
                    }
                    if (response.isSuccessful()) {
                        sendApiTimeEvent(baseUrl, successStatus, response.code(), System.currentTimeMillis() - apiStartTime);
                        if (response.body() != null) {
                            AppDataContainer.getInstance().saveLocationUpdatedConfigs(response.body().getLocationUpdatedConfigs(), "gps_check");
                        }
                        // The listener is reached only through the resumed activity's UI thread.
                        // With no resumed activity the result is dropped, although the configs
                        // have already been saved.
                        Activity activity = AppDataContainer.getInstance().getResumedActivity();
                        if (activity != null) {
                            activity.runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    // The body may be null. listener and requestType are read when
                                    // the Runnable runs, not when the reply arrived.
                                    listener.handleGpsResult(response.body(), requestType);
                                }
                            });

                        }
                        MLTLoggerHelper.INSTANCE.logApiStatus("gpscheck", PreferenceHelper.getInstance().getUserName(), "Success", "null", response.message());
                    } else {
                        VersionUpdateHelper.getInstance().stopProgressDialog2();
                        // Only when the stored session data equals "true", ignoring case, does a
                        // failure set the "locationFailure" flag and forceRefresh. The
                        // transport-failure path below applies the same rule.
                        if ("true".equalsIgnoreCase(PreferenceHelper.getInstance().getSessionData())) {
                            AppDataContainer.getInstance().setFailureFlag("locationFailure");
                            AppDataContainer.getInstance().setForceRefresh(true);
                        }
                        AppHelper.getInstance().logDebug(tag, "onResponse: not success:" + response.message());
                        MLTLoggerHelper.INSTANCE.logApiError("gpscheck", PreferenceHelper.getInstance().getUserName(), response.message(), "null");
                        sendApiTimeEvent(baseUrl, failedStatus, response.code(), System.currentTimeMillis() - apiStartTime);
                    }
                    Headers success_head = response.headers();
                    HashMap<String, String> RTT_QueryParams = AppHelper.getInstance().buildRoundTripTimes(apiStartTime, apiEndTime, success_head);
                    // Sent for every HTTP reply. Transport failures skip it.
                    CleverTapEvents.getInstance().sendApiCallSuccessEvent("gpscheck", PreferenceHelper.getInstance().getUserName(), RTT_QueryParams);
                }

                @Override
                public void onFailure(Call<GPSCheckResponseModel> call, Throwable t) {
                    VersionUpdateHelper.getInstance().stopProgressDialog2();
                    if ("true".equalsIgnoreCase(PreferenceHelper.getInstance().getSessionData())) {
                        AppDataContainer.getInstance().setFailureFlag("locationFailure");
                        AppDataContainer.getInstance().setForceRefresh(true);
                    }
                    String msg = t.getMessage();
                    t.printStackTrace();
                    AppHelper.getInstance().logDebug(tag, "onFailure: msg:" + msg);
                    MLTLoggerHelper.INSTANCE.logApiError("gpscheck", PreferenceHelper.getInstance().getUserName(), msg, "null");
                    long apiEndTime = System.currentTimeMillis();
                    sendApiTimeEvent(baseUrl, "FAILED - " + t.getLocalizedMessage(), -1, apiEndTime - apiStartTime);
                }
            });
        } catch (Exception e) {
            AppHelper.getInstance().logException(null, e);

        }
    }

    /**
     * Checks a session token with a per-call timeout and reports the outcome through
     * CommunicationHandler.onSilentLoginResult. Retry and timeout settings come from the stored
     * platform version JSON when present. A failure with retry on is handed to ApiRetryHelper
     * instead of being reported.
     */
    public void validateToken(final String token) {
        long apiStartTime = System.currentTimeMillis();

        // Defaults used when no platform version JSON is stored or it fails to parse. An exception
        // part-way through keeps the default for any value not yet assigned.
        int timeOutDuration_val = 10;
        boolean retryEnable_val = true;
        try {
            String platformVersionJson = AppDataContainer.getInstance().getPlatformVersionJson();
            // Both a null and an empty string skip parsing, so the defaults stay.
            if (platformVersionJson != null && platformVersionJson.length() > 0) {
                PlatformVersionDetailsModel platformBasicDetails = new Gson().fromJson(platformVersionJson, PlatformVersionDetailsModel.class);
                timeOutDuration_val = platformBasicDetails.getTimeOutDuration();
                retryEnable_val = platformBasicDetails.isRetryEnable();
            }

        } catch (Exception e) {

        }


        try {
            AppHelper.getInstance().logDebug(tag, "timeOutDuration:" + timeOutDuration_val + " ," + "retryEnable:" + retryEnable_val + " ," + "executeTokenValidationCheckAPI()");
            // Creating a JsonObject
            JsonObject rootObj = new JsonObject();
            rootObj.addProperty("gameId", 123);

            // Copied into a final local because retryEnable_val is reassigned above and an
            // anonymous class can capture only an effectively final local.
            final boolean retryEnabled = retryEnable_val;
            // The timeout value goes to ServiceCall.getApiServiceWithTimeout, which decides its
            // unit. Game id 123 is passed as an argument of the validateToken call.
            ServiceCall.getApiServiceWithTimeout(baseUrl, timeOutDuration_val).validateToken(baseUrl, token, 123).enqueue(new retrofit2.Callback<ValidTokenResponseModel>() {
                @Override
                public void onResponse(Call<ValidTokenResponseModel> call, Response<ValidTokenResponseModel> response) {
                    if (response.isSuccessful()) {
                        long apiEndTime = System.currentTimeMillis();
                        sendApiTimeEvent(baseUrl, successStatus, response.code(), apiEndTime - apiStartTime);
                        AppHelper.getInstance().logDebug(tag, "executeTokenValidationCheckAPI:" + response.body());
                        // A 2xx reply carrying an error object still reports silent login as
                        // failed, with the error appended after the "get_game_config, " prefix.
                        if (response.body().getError() != null) {
                            CommunicationHandler.getInstance().onSilentLoginResult(false, "get_game_config, " + response.body().getError());
                        } else {
                            CommunicationHandler.getInstance().onSilentLoginResult(true, "success");
                        }

                    } else {
                        long apiEndTime = System.currentTimeMillis();
                        sendApiTimeEvent(baseUrl, failedStatus, response.code(), apiEndTime - apiStartTime);
                        AppHelper.getInstance().logDebug(tag, "onResponse: not success:" + response.message());
                        // The reason phrase is appended after the fixed "onResponse.else" marker,
                        // so log readers can tell this path apart from the error-object one.
                        CommunicationHandler.getInstance().onSilentLoginResult(false, "get_game_config, " + "onResponse.else" + response.message());
                    }

                }

                @Override
                public void onFailure(Call<ValidTokenResponseModel> call, Throwable t) {
                    long apiEndTime = System.currentTimeMillis();
                    sendApiTimeEvent(baseUrl, "FAILED - " + t.getLocalizedMessage(), -1, apiEndTime - apiStartTime);

                    // With retry on, the failed call goes to ApiRetryHelper.fetchDataWithRetry2
                    // and no silent-login result is reported from here. With retry off the result
                    // is false.
                    if (retryEnabled) {
                        ApiRetryHelper apiRetryHelper = new ApiRetryHelper();
                        apiRetryHelper.fetchDataWithRetry2(call);
                    } else {
                        String msg = t.getMessage();
                        AppHelper.getInstance().logDebug(tag, "onFailure: msg:" + msg);
                        CommunicationHandler.getInstance().onSilentLoginResult(false, "get_game_config, " + "onFailure()");
                    }

                }
            });
        } catch (Exception e) {

            // Only exceptions raised while building or enqueuing the call reach this catch. In
            // that case no silent-login result is reported.
            AppHelper.getInstance().logException(null, e);
        }
    }

}
