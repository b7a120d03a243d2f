package com.a23.games.loginredesign;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;

import com.a23.games.common.AppDataContainer;
import com.a23.games.common.AppHelper;
import com.a23.games.login.SocialLogin.FacebookLoginCallback;
import com.a23.games.login.SocialLogin.GoogleCallBackListener;
import com.a23.games.login.SocialLogin.GoogleHelper;
import com.a23.games.login.loginpresenters.LoginPresenterImpl;
import com.a23.games.loginredesign.dialogs.OtpDialog;
import com.a23.games.upgrade.PF_UpgradeAppListener;
import com.example.games.LayoutResources;
import com.example.games.ViewIds;
import com.facebook.login.LoginManager;

/**
 * Login screen: hosts LoginFragment and SignUpFragment (nav_graph) under the login or the sign-up
 * banner, and sends the OTP logins that its fragments and dialogs hand to it.
 */
public class A23GamesLoginActivity extends AppCompatActivity implements AppDataContainer.LoginView, AppDataContainer.LoginCallback {

    /** True while the sign-up fragment is the one shown. */
    public static boolean isSignUpActive;

    public View loginParent;
    public View loginBanner;
    public View signUpBanner;
    public FacebookLoginCallback facebookLoginCallback;
    /** Starts the system's location-settings dialog (LocationTracker). */
    public androidx.activity.result.ActivityResultLauncher<androidx.activity.result.IntentSenderRequest> intentSenderLauncher;
    public final String tag = getClass().getSimpleName();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        try {
            FacebookInitializer.INSTANCE.initFacebookSdk(this);
        } catch (Exception e) {
            e.printStackTrace();
        }
        super.onCreate(savedInstanceState);
        intentSenderLauncher = registerForActivityResult(new androidx.activity.result.contract.ActivityResultContracts.StartIntentSenderForResult(), result -> {
            // The location-settings answer goes to the handler that asked for it.
            if (AppDataContainer.getInstance().locationResultHandler != null) {
                AppDataContainer.getInstance().locationResultHandler.handleResult(result);
            }
        });
        setContentView(LayoutResources.a23loginactivity);
        AppDataContainer.getInstance().setLoginActivity(this);
        AppDataContainer.getInstance().setLoginView(this);
        AppDataContainer.getInstance().setLoginCallback(this);
        AppDataContainer.getInstance().setTopActivity(this);
        loginParent = findViewById(ViewIds.login_parent_rel);
        loginBanner = findViewById(ViewIds.iv_brand_ambassador_banner_login);
        signUpBanner = findViewById(ViewIds.iv_brand_ambassador_banner_signup);
        updateBannerVisibility(isSignUpActive);
        // Google sign-in: the client that the login fragment's Google button signs in with, and the
        // listener of its silent sign-in
        GoogleHelper.getInstance().init(this);
        GoogleHelper.getInstance().setCallBackListener(this, new GoogleCallBackListener());
        // the login's version check (the upgrade check names this screen "login"; its answer, kept
        // for the screens that read it, ends in the upgrade dialog, the maintenance dialog or auto-login)
        new PF_UpgradeAppListener().checkUpgrade(this, "login");
    }

    @Override
    protected void onResume() {
        super.onResume();
        AppDataContainer.getInstance().setTopActivity(this);
    }

    @Override
    protected void onDestroy() {
        if (AppDataContainer.getInstance().getLoginActivity() == this) {
            AppDataContainer.getInstance().setLoginActivity(null);
        }
        if (AppDataContainer.getInstance().getLoginView() == this) {
            AppDataContainer.getInstance().setLoginView(null);
            AppDataContainer.getInstance().setLoginCallback(null);
        }
        if (AppDataContainer.getInstance().getTopActivity() == this) {
            AppDataContainer.getInstance().setTopActivity(null);
        }
        super.onDestroy();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (facebookLoginCallback != null && facebookLoginCallback.getCallbackManager() != null) {
            facebookLoginCallback.getCallbackManager().onActivityResult(requestCode, resultCode, data);
        }
        // the Google sign-in screen's answer (GoogleHelper takes its own request code)
        GoogleHelper.getInstance().onActivityResult(requestCode, data);
    }

    /** Shows the sign-up banner while sign-up is active, the login banner otherwise. */
    public void updateBannerVisibility(boolean signUpActive) {
        if (loginBanner != null) {
            loginBanner.setVisibility(signUpActive ? View.GONE : View.VISIBLE);
        }
        if (signUpBanner != null) {
            signUpBanner.setVisibility(signUpActive ? View.VISIBLE : View.GONE);
        }
    }

    public NavController getNavController() {
        Fragment host = getSupportFragmentManager().findFragmentById(ViewIds.nav_host_fragment_container);
        return host instanceof NavHostFragment ? ((NavHostFragment) host).getNavController() : null;
    }

    public void switchToSignUp() {
        NavController navController = getNavController();
        if (navController != null && navController.getCurrentDestination() != null
                && navController.getCurrentDestination().getId() == ViewIds.loginFragment) {
            navController.navigate(ViewIds.action_move_to_signup);
        }
        isSignUpActive = true;
        updateBannerVisibility(true);
    }

    /** Stores the number for the dialog and opens the OTP dialog unless one is showing. */
    public void showOtpDialog(String loginPrompt, String mobileNumber, String type) {
        try {
            AppDataContainer.getInstance().setMobileNumber(mobileNumber);
            if (AppDataContainer.getInstance().getOtpDialog() == null || !AppDataContainer.getInstance().getOtpDialog().isShowing()) {
                AppDataContainer.getInstance().setOtpDialog(new OtpDialog(this, android.R.style.Theme_Translucent_NoTitleBar_Fullscreen, type));
                // the showing OTP dialog is the alert dialog that the login screen's answers write into
                AppDataContainer.getInstance().setAlertDialog((OtpDialog) AppDataContainer.getInstance().getOtpDialog());
            }
        } catch (Exception e) {
            AppHelper.getInstance().logException(this, e);
        }
    }

    /** Sends the OTP the player typed for the number; the login flow answers with its result. */
    public void submitLogin(String screenName, String mobileNumber, String otp) {
        AppHelper.getInstance().logDebug(tag, "submitLogin");
        LoginPresenterImpl.getInstance().saveProfile(screenName, mobileNumber, otp);
    }

    /** With no OTP yet, asks for one to be sent to the number; with the OTP, logs in. */
    public void mobileOtpLogin(String screenName, String mobileNumber, String otp) {
        if (otp == null || otp.isEmpty()) {
            LoginPresenterImpl.getInstance().requestOtp(mobileNumber);
        } else {
            submitLogin(screenName, mobileNumber, otp);
        }
    }

    /** Passes a failed login request's message to the sign-up fragment. */
    public void forwardToSignUpFragment(String message, String requestType) {
        if (AppDataContainer.getInstance().getSignUpFragment() != null && AppDataContainer.getInstance().getSignUpFragment().isAdded()) {
            AppDataContainer.getInstance().getSignUpFragment().showNetworkError(message, requestType);
        }
    }

    /** Routes the Facebook login result of this screen to the login flow. */
    public void registerFacebookCallback() {
        facebookLoginCallback = new FacebookLoginCallback(this);
        LoginManager.getInstance().registerCallback(facebookLoginCallback.getCallbackManager(), facebookLoginCallback);
    }

    // LoginView: the login flow's answers reach the fragment that is shown.

    @Override
    public void showLoginErrorDialog(String code, String message, com.a23.games.login.model.ErrorModel error, String screen) {
        if (isSignUpActive && AppDataContainer.getInstance().getSignUpFragment() != null) {
            AppDataContainer.getInstance().getSignUpFragment().handleSignupError(code, message, error, screen);
        } else if (AppDataContainer.getInstance().getLoginFragment() != null) {
            AppDataContainer.getInstance().getLoginFragment().showLoginError(code, message, error);
        }
    }

    @Override
    public void showLoginErrorDialog(String code, String message, Object error, String screen) {
        showLoginErrorDialog(code, message, (com.a23.games.login.model.ErrorModel) error, screen);
    }

    @Override
    public void showLoginError(String code, String message) {
        showLoginErrorDialog(code, message, (com.a23.games.login.model.ErrorModel) null, "");
    }

    @Override
    public void showLoginDialog(String message) {
        if (AppDataContainer.getInstance().getLoginFragment() != null) {
            AppDataContainer.getInstance().getLoginFragment().showLoginAlert(message);
        }
    }

    @Override
    public void showLoginOtp(String type) {
        showOtpDialog("", AppDataContainer.getInstance().getMobileNumber(), type);
    }

    @Override
    public void showScreen(String screen) {
        NavController navController = getNavController();
        if ("login".equalsIgnoreCase(screen) && navController != null && navController.getCurrentDestination() != null
                && navController.getCurrentDestination().getId() == ViewIds.signUpFragment) {
            navController.navigate(ViewIds.action_move_to_login);
        }
        isSignUpActive = !"login".equalsIgnoreCase(screen) && isSignUpActive;
        updateBannerVisibility(isSignUpActive);
    }

    @Override
    public void refreshView() {
        updateBannerVisibility(isSignUpActive);
    }

    // LoginCallback: the forgot-password dialog's ends.

    /** The forgot flow's OTP is checked: the reset form takes the new password for the number. */
    @Override
    public void onForgotPasswordDone() {
        AppDataContainer.getInstance().setResetPasswordDialog(new com.games.dialogs.ResetPasswordDialog(this, AppDataContainer.getInstance().getMobileNumber(), "login"));
    }

    @Override
    public void openScreen(String screen) {
        showScreen(screen);
    }

    @Override
    public void openSignup() {
        switchToSignUp();
    }
}
