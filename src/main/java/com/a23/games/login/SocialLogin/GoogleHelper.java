package com.a23.games.login.SocialLogin;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.a23.games.Utils.VersionUpdateHelper;
import com.example.games.GamesApplication;
import com.a23.games.analytics.clevertap.CleverTapEvents;
import com.a23.games.common.CommonMethods;
import com.a23.games.common.AppDataContainer;
import com.a23.games.common.AppHelper;
import com.a23.games.kyc.kycpresenter.KycPresenter;
import com.a23.games.login.loginpresenters.LoginPresenter;
import com.a23.games.login.loginpresenters.LoginPresenterImpl;
import com.a23.games.login.model.SocialLoginRequestModel;
import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

/**
 * Drives Google sign-in. init builds the options and client, and signIn tries a silent sign-in for
 * an existing account or falls back to the interactive intent, whose result returns through
 * onActivityResult and handleSignInResult. handleSignInAccount then sends the ID token to
 * KycPresenter for the "kyc" caller, or builds a SocialLoginRequestModel for LoginPresenter. init
 * must run before signIn, and setCallBackListener before a silent sign-in, or results are lost.
 */
public class GoogleHelper {


    public static GoogleHelper googleHelper;
    private static final int RC_SIGN_IN = 100;
    public GoogleCallBackListener callBackListener;
    public GoogleSignInClient signInClient;
    public GoogleSignInOptions signInOptions;

    public static GoogleHelper getInstance() {
        if (googleHelper == null) {
            googleHelper = new GoogleHelper();
        }
        return googleHelper;
    }

    public GoogleSignInClient getSignInClient() {
        return this.signInClient;
    }


    public void handleSignInAccount(GoogleSignInAccount googleSignInAccount) {

        try {

            // The caller name is read from AppDataContainer, where the sign-in screens store it.
            if ("kyc".equalsIgnoreCase(AppDataContainer.getInstance().getCallerFragmentName())){
                VersionUpdateHelper.getInstance().stopProgressDialog2();
                KycPresenter.getInstance().onPanSubmitted(googleSignInAccount.getIdToken(), "android", "Google");
            }
            else
            {
                LoginPresenter preSignin = LoginPresenterImpl.getInstance();
                SocialLoginRequestModel requestModel = new SocialLoginRequestModel();
                requestModel.setIdToken(googleSignInAccount.getIdToken());
                requestModel.setPlatform("android");
                requestModel.setDeviceId(CommonMethods.getDeviceId(GamesApplication.appContext));
                // No account link, screen name, mobile or OTP: a plain social sign-in request.
                requestModel.setLink(false);
                requestModel.setScreenName("");
                requestModel.setMobile("");
                requestModel.setOtp("");
                requestModel.setSendOtp(false);
                requestModel.setSocialType("Google");
                requestModel.setChannel(AppDataContainer.getInstance().getAppConfig().channel);
                AppDataContainer.getInstance().setSocialLoginType("G");
                // The login type "G" and the request are stored so later login steps can read them
                // from AppDataContainer.
                AppDataContainer.getInstance().setSocialLoginRequest(requestModel);
                preSignin.socialSignIn(requestModel);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * On an ApiException nothing is forwarded; onActivityResult has already stopped the progress
     * dialog.
     */
    public final void handleSignInResult(Task<GoogleSignInAccount> task) {
        try {
            handleSignInAccount(task.getResult(ApiException.class));
        } catch (ApiException e) {
            new StringBuilder().append("signInResult:failed code=").append(e.getStatusCode());
        }
    }


    /**
     * The activity argument is ignored; only the listener is kept.
     */
    public void setCallBackListener(Activity currentActivity, GoogleCallBackListener googleCallBackListener) {
        try {
            this.callBackListener = googleCallBackListener;

        } catch (Exception e) {
        }
    }

    public void release() {
    }

    public void init(Context context) {
        try {
            // The ID token requested here is what handleSignInAccount sends to the server.
            this.signInOptions = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN).requestIdToken("YOUR_WEB_CLIENT_ID.apps.googleusercontent.com").requestEmail().build();
            this.signInClient = GoogleSignIn.getClient(context, this.signInOptions);
        } catch (Exception e) {
            AppHelper.getInstance().logException(context,e);
        }
    }

    public void  signIn(Activity currentActivity, Context context) {
        try {
            // A previously signed-in account decides between the silent and interactive paths.
            GoogleSignInAccount account = GoogleSignIn.getLastSignedInAccount(context);

            if ("login".equalsIgnoreCase(AppDataContainer.getInstance().getCallerFragmentName()))
                CleverTapEvents.getInstance().sendSocialLoginEvent("Google", VersionUpdateHelper.getInstance().getCurrentDateTime(), "social_login");
            else
                CleverTapEvents.getInstance().sendSocialLoginEvent("Google", VersionUpdateHelper.getInstance().getCurrentDateTime(), "social_signup");

            if (account != null) {
                // A fresh client is built on the activity with the stored options, so
                // signInOptions must already be set by init.
                GoogleSignInClient signInClient = GoogleSignIn.getClient(currentActivity, signInOptions);
                Task<GoogleSignInAccount> task = signInClient.silentSignIn();
                // silentSignIn may already be complete when the account is cached; otherwise the
                // listener handles it later.
                if (task.isSuccessful()) {
                    GoogleSignInAccount signInAccount = task.getResult();
                    if (this.callBackListener != null) {
                        this.callBackListener.onSignInSuccess(currentActivity, signInAccount);
                    }
                } else {
                    task.addOnCompleteListener(new OnCompleteListener<GoogleSignInAccount>() {
                        @Override
                        public void onComplete(Task<GoogleSignInAccount> task) {
                            try {
                                GoogleSignInAccount googleSignInAccount = task.getResult(ApiException.class);
                                if (callBackListener != null) {
                                    callBackListener.onSignInSuccess(currentActivity, googleSignInAccount);
                                }
                            } catch (ApiException e) {
                                // A failed silent sign-in falls back to the interactive intent.
                                e.printStackTrace();
                                VersionUpdateHelper.getInstance().stopProgressDialog2();
                                currentActivity.startActivityForResult(signInClient.getSignInIntent(), RC_SIGN_IN);
                            }
                        }
                    });
                }
            } else {
                VersionUpdateHelper.getInstance().stopProgressDialog2();
                // If init never ran, signInClient is null here; the catch below then stops the
                // dialog.
                currentActivity.startActivityForResult(this.signInClient.getSignInIntent(), 100);
            }
        } catch (Exception e) {
            // Any failure stops the progress dialog so the screen is not left waiting.
            VersionUpdateHelper.getInstance().stopProgressDialog2();
            e.printStackTrace();
        }
    }


    public void signOut() {
        try {
            if (this.signInClient != null) {
                this.signInClient.signOut();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    public void onActivityResult(int requestCode, Intent data) {
        // Results with other request codes are ignored.
        if (requestCode == RC_SIGN_IN) {
            try {

                VersionUpdateHelper.getInstance().stopProgressDialog2();
                handleSignInResult(GoogleSignIn.getSignedInAccountFromIntent(data));
            } catch (Exception e) {
                try {
                    e.printStackTrace();
                } catch (Exception e2) {
                    e2.printStackTrace();
                }
            }
        }
    }
}
