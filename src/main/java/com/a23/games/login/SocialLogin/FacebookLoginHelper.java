/*
 * Runs Facebook login and loads the user's profile. loginWithFacebook resets the stored social
 * data, records the caller and an analytics event, then either requests the profile with an
 * existing token or starts the SDK login UI, whose success re-enters loginWithFacebook through
 * FacebookLoginCallback. makeGraphRequest parses the reply into an FbDataModel, stores it in
 * AppDataContainer and routes it to the KYC activity or the social login listener, depending on
 * the caller name.
 */
package com.a23.games.login.SocialLogin;

import android.app.Activity;
import android.os.Bundle;

import com.a23.games.Utils.VersionUpdateHelper;
import com.a23.games.analytics.clevertap.CleverTapEvents;
import com.a23.games.common.AppDataContainer;
import com.a23.games.common.AppHelper;
import com.facebook.AccessToken;
import com.facebook.FacebookSdk;
import com.facebook.GraphRequest;
import com.facebook.GraphResponse;
import com.facebook.login.LoginManager;

import java.util.Arrays;

import org.json.JSONObject;

public class FacebookLoginHelper {
    public static FacebookLoginHelper instance;

    public final AppDataContainer appDataContainer = AppDataContainer.getInstance();
    /**
     * Read permissions requested when no token exists; "email" feeds the loggedIn check in
     * makeGraphRequest.
     */
    public final String[] permissions = new String[]{"email", "public_profile"};

    public static FacebookLoginHelper getInstance() {
        if (instance == null) {
            synchronized (FacebookLoginHelper.class) {
                if (instance == null) {
                    instance = new FacebookLoginHelper();
                }
            }
        }
        return instance;
    }

    /**
     * Returns at once in both branches; the result arrives later through the Graph callback or the
     * SDK login callback.
     */
    public void loginWithFacebook(Activity activity, String callerFragmentName) {
        try {
            this.appDataContainer.setSocialLoginData(null);
            AppDataContainer.getInstance().setCallerFragmentName(callerFragmentName);

            // Only "login" sends "social_login"; any other name, including null, sends
            // "social_signup".
            if ("login".equalsIgnoreCase(callerFragmentName))
                CleverTapEvents.getInstance().sendSocialLoginEvent("FB", VersionUpdateHelper.getInstance().getCurrentDateTime(), "social_login");
            else
                CleverTapEvents.getInstance().sendSocialLoginEvent("FB", VersionUpdateHelper.getInstance().getCurrentDateTime(), "social_signup");
            if (AccessToken.getCurrentAccessToken() != null) {
                getInstance().makeGraphRequest(AccessToken.getCurrentAccessToken(), callerFragmentName);
            } else {
                // The progress dialog is stopped before the SDK's own login UI appears.
                VersionUpdateHelper.getInstance().stopProgressDialog2();
                AppHelper.getInstance().logDebug("FacebookUtils", "loginToFacebook() else");
                LoginManager.getInstance().logInWithReadPermissions(activity, Arrays.asList(this.permissions));
            }
        } catch (Exception e) {
            AppHelper.getInstance().logException(null, e);
        }
    }

    /**
     * Does nothing before the SDK is initialized or when no token exists; otherwise it logs out
     * and clears the current token.
     */
    public void logout() {
        try {
            if (!FacebookSdk.isInitialized()) {
                return;
            }
            AppHelper.getInstance().logDebug("FacebookUtils", "logoutFromFacebook..." + AccessToken.getCurrentAccessToken());
            if (AccessToken.getCurrentAccessToken() != null) {
                LoginManager.getInstance().logOut();
                AccessToken.setCurrentAccessToken(null);
            }
        } catch (Exception e) {
            AppHelper.getInstance().logException(null, e);
        }
    }

    public void makeGraphRequest(final AccessToken accessToken, final String callerFragmentName) {
        try {
            AppHelper.getInstance().logDebug("FacebookUtils", "makeGraphRequest:" + accessToken+" callerFragmentName"+callerFragmentName);
            // The callback runs after executeAsync completes, so everything inside sees the caller
            // name and token captured here.
            GraphRequest request = GraphRequest.newMeRequest(accessToken, new GraphRequest.GraphJSONObjectCallback() {

                @Override
                public void onCompleted(JSONObject jSONObject, GraphResponse response) {
                    AppHelper.getInstance().logDebug("FacebookUtils", "makeGraphRequest.onCompleted():" + jSONObject);
                    if (jSONObject != null) {
                        FbDataModel parseProfile = FacebookLoginData.getInstance().parseProfile(jSONObject);
                        parseProfile.setProvider("Facebook");
                        parseProfile.setAccessToken(accessToken);
                        appDataContainer.setFbData(parseProfile);
                        // The model is marked logged in only when the profile carried a non-empty
                        // email; otherwise loggedIn keeps its false default.
                        if (!(appDataContainer.getFbData().getEmail().equalsIgnoreCase(""))) {
                            appDataContainer.getFbData().setLoggedIn(true);
                        }

                        // For "kyc" the result goes to the KYC activity if one is registered;
                        // other callers need both a current activity and a listener, or nothing is
                        // delivered.
                        if ("kyc".equalsIgnoreCase(callerFragmentName)) {
                            if (appDataContainer.getKycActivity()!= null) {
                                appDataContainer.getKycActivity().handleFacebookResult(callerFragmentName);
                            }
                        } else {
                            if (appDataContainer.getCurrentActivity() != null && appDataContainer.getSocialLoginListener() != null) {
                                AppDataContainer.getInstance().setSocialLoginType("FB");
                                appDataContainer.getSocialLoginListener().onFacebookLoginSuccess(callerFragmentName);
                            }
                        }
                    } else {
                        // A null profile (a failed request) only stops the dialog; no listener is
                        // told.
                        VersionUpdateHelper.getInstance().stopProgressDialog2();
                    }
                }
            });
            Bundle bundle = new Bundle();
            // The requested fields are the keys parseProfile reads.
            bundle.putString("fields", "id,name,first_name,last_name,age_range,gender,locale,timezone,updated_time,verified,email,birthday,location");
            request.setParameters(bundle);
            request.executeAsync();
        } catch (Exception e) {
            AppHelper.getInstance().logException(null, e);
        }
    }

}
