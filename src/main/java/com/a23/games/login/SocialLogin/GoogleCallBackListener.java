/*
 * Hands a signed-in Google account to GoogleHelper.handleSignInAccount, which chooses the KYC or
 * login path. Any exception is only printed.
 */
package com.a23.games.login.SocialLogin;

import android.app.Activity;

import com.a23.games.common.AppDataContainer;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;

public class GoogleCallBackListener {
    public AppDataContainer preferences = AppDataContainer.getInstance();


    public void onSignInSuccess(Activity activity, GoogleSignInAccount result) {
        try {
            new StringBuilder().append("OnGSignSuccess: AccessToken ").append(result.getId());
            new StringBuilder().append("OnGSignSuccess: Server Auth Code ").append(result.getServerAuthCode());
            GoogleHelper.getInstance().handleSignInAccount(result);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
