/*
 * Receives the Facebook SDK's login outcome and passes each successful login back to
 * FacebookLoginHelper.loginWithFacebook, using the caller fragment name saved in AppDataContainer.
 * Authorization errors log the user out; cancellations are only logged. The CallbackManager built
 * in the constructor is exposed through getCallbackManager for whoever registers this callback.
 */
package com.a23.games.login.SocialLogin;

import android.app.Activity;

import com.a23.games.common.AppDataContainer;
import com.a23.games.common.AppHelper;
import com.facebook.CallbackManager;
import com.facebook.FacebookAuthorizationException;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.login.LoginResult;

public class FacebookLoginCallback implements FacebookCallback<LoginResult> {
    public Activity activity;
    public CallbackManager callbackManager;
    public String className = getClass().getSimpleName();


    public CallbackManager getCallbackManager() {
        return this.callbackManager;
    }

    public final void logMessage(String str) {
        AppHelper.getInstance().logDebug(this.className, str);
    }

    public FacebookLoginCallback(Activity activity) {
        this.activity = activity;
        if (this.callbackManager == null) {
            this.callbackManager = CallbackManager.Factory.create();
        }
    }

    @Override
    public void onSuccess(LoginResult loginResult) {
        logMessage(loginResult.toString());
        // After a successful login the SDK holds a current access token, so loginWithFacebook
        // takes its Graph request branch instead of starting another login.
        FacebookLoginHelper.getInstance().loginWithFacebook(activity, AppDataContainer.getInstance().getCallerFragmentName());

    }


    @Override
    public void onError(FacebookException facebookException) {
        logMessage("onError():" + facebookException.toString());
        // Only authorization failures clear the session; other errors leave any existing token in
        // place.
        if (facebookException instanceof FacebookAuthorizationException) {
            FacebookLoginHelper.getInstance().logout();
        }
    }

    @Override
    public void onCancel() {
        logMessage("onCancel()");
    }
}
