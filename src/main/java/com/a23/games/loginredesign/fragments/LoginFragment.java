/*
 * Runs the login screen: the id and password fields, a switch between OTP and password sign-in,
 * Google and Facebook sign-in, forgot password and sign-up, plus display of whatever the server
 * sends back. onViewCreated registers the fragment with AppDataContainer, then initViews looks up
 * the views, restores the last login mode and binds the click handlers; onDestroyView undoes these
 * registrations and the layout listener. Sign-in requests go to LoginPresenterImpl, and results
 * come back through showLoginError, showFieldError and showLoginAlert, which route each code to a
 * dialog or to the inline error lines. The login button's label holds the current mode.
 * PreferenceHelper's last login type and the container's login mode carry state from one call to
 * the next.
 */
package com.a23.games.loginredesign.fragments;

import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.navigation.Navigation;

import com.a23.games.Utils.AutofillMobileHintDialog;
import com.a23.games.Utils.VersionUpdateHelper;
import com.a23.games.Validator.AbstractValidator;
import com.a23.games.Validator.LoginValidator;
import com.example.games.GamesApplication;
import com.example.games.LayoutResources;
import com.example.games.ColorResources;
import com.example.games.DrawableIds;
import com.example.games.ViewIds;
import com.example.games.StringResources2;
import com.a23.games.UIUtils.InputFieldHelper;
import com.a23.games.common.CommonMethods;
import com.a23.games.common.AccountAlertDialog;
import com.a23.games.common.AppDataContainer;
import com.a23.games.common.AppHelper;
import com.a23.games.common.MLTLoggerHelper;
import com.a23.games.common.SafeClickListener;
import com.a23.games.common.ClickGuard;
import com.a23.games.common.FontManager;
import com.app.games.communication.CommunicationHandler;
import com.games.dialogs.ForgotPasswordDialog;
import com.games.dialogs.SocialSignupSecurityDialog;
import com.games.dialogs.ExistingAccountDialog;
import com.games.dialogs.OtpVerificationDialog;
import com.games.dialogs.SocialOtpDialog;
import com.games.dialogs.WebTermsDialog;
import com.games.dialogs.OtpVerificationDialog2;
import com.a23.games.login.SocialLogin.FbDataModel;
import com.a23.games.login.SocialLogin.GoogleHelper;
import com.a23.games.login.SocialLogin.FacebookLoginHelper;
import com.a23.games.login.model.BannerModel;
import com.a23.games.login.model.ErrorModel;
import com.a23.games.login.model.LoginDetailsModel;
import com.a23.games.login.model.SocialLoginRequestModel;
import com.a23.games.loginredesign.A23GamesLoginActivity;
import com.a23.games.analytics.clevertap.CleverTapEvents;
import com.a23.games.preferences.PreferenceHelper;
import com.a23.games.login.loginpresenters.LoginPresenterImpl;

/**
 * Listens to global layout passes so the form can be lifted while the keyboard is open, and
 * receives the Facebook result as AppDataContainer's social-login listener; both registrations
 * last only from onViewCreated to onDestroyView.
 */
public class LoginFragment extends Fragment implements ViewTreeObserver.OnGlobalLayoutListener, AppDataContainer.SocialLoginListener {


    /**
     * View references filled by initViews; the click handlers and the error methods read them, so
     * they stay null and unusable until initViews has run.
     */
    public TextView loginTv, useOtpTv, forgotPasswordTv, notRegisteredTv,
            createAccountTv, orTvSignup, mustBe18Tv, userErrorTv, pwdErrorTv, loginErrorTv;
    public Button loginButton;
    public EditText loginIdField, pwdField;
    public RelativeLayout pwdRelLayout;
    public ImageView pwdShowIcon;
    /**
     * Holds whether the password is shown. The eye icon passes it to
     * CommonMethods.togglePasswordVisibility and stores back the value that call returns.
     */
    public boolean passwordVisible = false;

    /**
     * loginParentLayout is measured by onGlobalLayout and carries the layout listener;
     * contentLayout is the block that is moved up and back.
     */
    public RelativeLayout loginParentLayout, contentLayout;
    public ImageView fbLoginIcon, googleLoginIcon;

    /**
     * Both are hidden together when social login is disabled (see initViews).
     */
    public RelativeLayout orViewLayout, fbLoginMockLayout;


    /**
     * Inflates with attachToRoot false because the fragment manager adds the returned view itself;
     * the lookups happen later, in onViewCreated through initViews.
     */
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        return inflater.inflate(LayoutResources.fragment_login, container, false);
    }


    /**
     * Undoes what onViewCreated and initViews set up: it removes the global layout listener and
     * passes null to the same container setters that received this fragment and its social-login
     * listener.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        removeLayoutListener();
        AppDataContainer.getInstance().setLoginFragment(null);
        AppDataContainer.getInstance().setSocialLoginListener(null);
    }

    /**
     * Runs on every layout pass of loginParentLayout. It subtracts the bottom of the visible
     * window frame from the parent's height, and the difference is the part of the screen covered
     * from below. Tablets skip the whole check. Any exception is rethrown unchecked.
     */
    @Override
    public void onGlobalLayout() {
        try {
            if (!AppHelper.getInstance().isTablet()) {
                Rect r = new Rect();
                contentLayout.getWindowVisibleDisplayFrame(r);
                int h = loginParentLayout.getHeight();
                // Example: a parent height of 2000 and a visible bottom of 1200 give h1 = 800,
                // above 2000 * 0.15 = 300, so the content is moved; a bottom of 1900 gives h1 =
                // 100, below 300, and the position is reset.
                int h1 = h - r.bottom;
                AppHelper.getInstance().logMessage("checkfor height in login" + h + "....rect.bottom" + r.bottom + "...h1" + h1);
                // Shift the content up while the soft keyboard covers more than 15% of the screen
                if (h1 > h * 0.15) {
                    (contentLayout).animate().y(-contentLayout.getHeight() * 0.2f).setDuration(200).start();
                    // y() sets an absolute position: a content height of 1500 puts the block's top
                    // at -300 px. resetContentPosition works on translationY instead.
                    AppHelper.getInstance().logMessage("checkfor height if::" + contentLayout.getHeight());
                } else {
                    AppHelper.getInstance().logMessage("checkfor height else::" + contentLayout.getHeight());

                    // resetContentPosition posts its animation to a Handler, so the move starts
                    // after this layout pass has finished rather than inside it.
                    resetContentPosition();

                }
            }


        } catch (Exception e) {
            throw new RuntimeException(e);
        }

    }


    /**
     * Shows the restriction dialog, tagged "login", only when the restriction manager has a
     * pending check and also agrees it should show for this context. Failures are only printed, so
     * a problem here never stops the login screen from setting up.
     */
    public final void checkRestriction() {
        try {
            if (AppDataContainer.getInstance().getRestrictionManager().isPendingCheck() && AppDataContainer.getInstance().getRestrictionManager().shouldShow(getContext())) {
                AppDataContainer.getInstance().getRestrictionManager().showRestrictionDialog(getContext(), "login");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * loginParentLayout is null until initViews assigns it, so the check covers a view torn down
     * before that point. Any other failure is rethrown unchecked.
     */
    public void removeLayoutListener() {
        try {
            if (loginParentLayout != null)
                loginParentLayout.getViewTreeObserver().removeOnGlobalLayoutListener(this);
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }


    /**
     * Puts a server field error under the matching field and hides the other field's line: code
     * "1" goes to the password line, "6" and "7" to the user line. Any other code leaves both
     * lines alone, but the analytics below still run. A null code throws inside the try and goes
     * to handleException.
     */
    public void showFieldError(String pErrorStr, String pErrorCode) {
        try {
            if (pErrorCode.equalsIgnoreCase("1")) {
                pwdErrorTv.setText("".concat(pErrorStr));
                pwdErrorTv.setVisibility(View.VISIBLE);
                userErrorTv.setVisibility(View.GONE);
            } else if (pErrorCode.equalsIgnoreCase("6")) {
                userErrorTv.setText("".concat(pErrorStr));
                userErrorTv.setVisibility(View.VISIBLE);
                pwdErrorTv.setVisibility(View.GONE);
            } else if (pErrorCode.equalsIgnoreCase("7")) {
                userErrorTv.setText("".concat(pErrorStr));
                userErrorTv.setVisibility(View.VISIBLE);
                pwdErrorTv.setVisibility(View.GONE);
            }
            // The event depends on the last login type saved when the request was made. Mobile OTP
            // sends the mobile, name OTP sends the identity, and either password type sends the
            // login id, each with the screen label "otp_login" or "pwd_login". With no login
            // details or any other type, nothing is sent.
            LoginDetailsModel loginDetails = AppDataContainer.getInstance().getLoginDetails();

            if (loginDetails != null) {

                if ("MobileOtp".equalsIgnoreCase(PreferenceHelper.getInstance().getLastLoginType())) {
                    CleverTapEvents.getInstance().sendLoginOtpEvent(null, loginDetails.getMobile(), pErrorStr, VersionUpdateHelper.getInstance().getSessionId(), "otp_login");
                } else if ("nameOTPLoign".equalsIgnoreCase(PreferenceHelper.getInstance().getLastLoginType())) {
                    CleverTapEvents.getInstance().sendLoginOtpEvent(loginDetails.getIdentity(), null, pErrorStr, VersionUpdateHelper.getInstance().getSessionId(), "otp_login");
                } else if ("numPwdLogin".equalsIgnoreCase(PreferenceHelper.getInstance().getLastLoginType()) || "namePWDLoign".equalsIgnoreCase(PreferenceHelper.getInstance().getLastLoginType()))
                    CleverTapEvents.getInstance().sendLoginOtpEvent(loginDetails.getLoginId(), null, pErrorStr, VersionUpdateHelper.getInstance().getSessionId(), "pwd_login");


            }

        } catch (Exception e) {
            AppHelper.getInstance().handleException(getActivity(), e);
        }
    }

    /**
     * Passes pTitle on to requestOtpLogin, which stores it as the OTP token; showLoginAlert calls
     * this with the server message when device verification is flagged.
     */
    public void startOtpLogin(String pTitle) {
        try {

            requestOtpLogin(pTitle);

        } catch (Exception e) {
            AppHelper.getInstance().handleException(getActivity(), e);

        }
    }

    /**
     * Binds the handlers for the OTP/password switch, the Google and Facebook icons, forgot
     * password, the login button and create account. It reads the view fields, so initViews calls
     * it only after the lookups. Every handler except the mode switch is a SafeClickListener built
     * with ClickGuard's default interval.
     */
    public void setupClickListeners() {
        try {

            //USE OTP CLICK

            useOtpTv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {

                        // Any error left from an earlier attempt is hidden before the form changes
                        // shape.
                        loginErrorTv.setVisibility(View.GONE);
                        userErrorTv.setVisibility(View.GONE);
                        pwdErrorTv.setVisibility(View.GONE);


                        // The label holds the mode. If it reads a23_useOTP_tv, password mode is
                        // on, and the click switches to OTP mode: it swaps the label, hides forgot
                        // password and the password row, and sets the button to login_with_otp.
                        // The login button handler later reads that button text to choose its
                        // path.
                        if (getContext().getResources().getString(StringResources2.a23_useOTP_tv).equalsIgnoreCase(useOtpTv.getText().toString())) {
                            useOtpTv.setText("" + getContext().getResources().getString(StringResources2.a23_usePassword_tv));
                            forgotPasswordTv.setVisibility(View.INVISIBLE);
                            loginButton.setText(getContext().getResources().getString(StringResources2.login_with_otp));
                            // The keyboard is closed before the password field it may belong to is
                            // hidden.
                            AppHelper.getInstance().hideKeyboard(getActivity(), pwdField);

                            pwdField.setVisibility(View.GONE);
                            pwdRelLayout.setVisibility(View.GONE);

                        } else {
                            useOtpTv.setText("" + getContext().getResources().getString(StringResources2.a23_useOTP_tv));
                            forgotPasswordTv.setVisibility(View.VISIBLE);
                            loginButton.setText(getContext().getResources().getString(StringResources2.pf_login_pwd));
                            pwdField.setVisibility(View.VISIBLE);
                            pwdRelLayout.setVisibility(View.VISIBLE);

                        }

                        try {
                            // The label is checked again here, after the switch above has already
                            // changed it.
                            long l = System.currentTimeMillis();
                            if (getContext().getResources().getString(StringResources2.a23_useOTP_tv).equalsIgnoreCase(useOtpTv.getText().toString())) {
                                MLTLoggerHelper.INSTANCE.logLaunchJourneyEvent("LoginOtpTvClick", l);
                            } else {
                                MLTLoggerHelper.INSTANCE.logLaunchJourneyEvent("LoginPwdTvClick", l);
                            }

                        } catch (Exception exc) {
                            exc.printStackTrace();
                        }

                    } catch (Exception e) {
                        throw new RuntimeException(e);
                    }
                }
            });

            //GOOGLE LOGIN CLICK

            googleLoginIcon.setOnClickListener(new SafeClickListener(ClickGuard.getDefaultInterval()) {
                @Override
                public void onSafeClick(View v) throws Exception {
                    try {
                        // Starts a login flow under the "login" key, logs out any current user and
                        // shows a progress dialog, all before Google sign-in begins.
                        CommunicationHandler.getInstance().sendPlayerEvent("Google Login");
                        AppDataContainer.getInstance().startLoginFlow("login");
                        // A true result from performLogoutIfUserExists delays sign-in by 20 ms.
                        // With 0 the runnable still waits for a later pass of the current thread's
                        // message queue, after this click has returned.
                        int howLong = 0;
                        if (AppHelper.getInstance().performLogoutIfUserExists(getActivity(), "googlelogin"))
                            howLong = 20;
                        VersionUpdateHelper.getInstance().showProgressDialog(getActivity(), "Connecting to Google..");

                        new Handler().postDelayed(new Runnable() {
                            public void run() {
                                GoogleHelper.getInstance().signIn(getActivity(), getContext());
                                // stopLoginProgress is called as soon as signIn returns, inside
                                // the same runnable.
                                AppDataContainer.getInstance().stopLoginProgress("login");

                                try {
                                    long l = System.currentTimeMillis();
                                    MLTLoggerHelper.INSTANCE.logLaunchJourneyEvent("LoginGoogleClick", l);
                                } catch (Exception exc) {
                                    exc.printStackTrace();
                                }
                            }
                        }, howLong);
                    } catch (Exception e) {
                        AppHelper.getInstance().handleException(getActivity(), e);
                    }
                }
            });


            //FB LOGIN CLICK

            fbLoginIcon.setOnClickListener(new SafeClickListener(ClickGuard.getDefaultInterval()) {
                @Override
                public void onSafeClick(View v) throws Exception {

                    try {
                        // The login activity's Facebook callback is registered before the login
                        // starts, and only when the container holds an activity.
                        if (AppDataContainer.getInstance().getLoginActivity() != null)
                            AppDataContainer.getInstance().getLoginActivity().registerFacebookCallback();
                        CommunicationHandler.getInstance().sendPlayerEvent("FB Login");
                        AppDataContainer.getInstance().startLoginFlow("login");
                        int howLong = 0;
                        if (AppHelper.getInstance().performLogoutIfUserExists(getActivity(), "fblogin"))
                            howLong = 20;

                        // Unlike the Google path, this runnable makes no stopLoginProgress call;
                        // on the under-age and failure paths, handleFacebookResult stops a
                        // progress dialog itself.
                        VersionUpdateHelper.getInstance().showProgressDialog(getActivity(), "Connecting to Facebook..");

                        new Handler().postDelayed(new Runnable() {
                            public void run() {
                                FacebookLoginHelper.getInstance().loginWithFacebook(getActivity(), "login");

                                try {
                                    long l = System.currentTimeMillis();
                                    MLTLoggerHelper.INSTANCE.logLaunchJourneyEvent("LoginFBClick", l);
                                } catch (Exception exc) {
                                    exc.printStackTrace();
                                }
                            }
                        }, howLong);
                    } catch (Exception e) {

                        AppHelper.getInstance().handleException(getActivity(), e);
                    }
                }
            });


            //FRG PASSWORD CLICK

            forgotPasswordTv.setOnClickListener(new SafeClickListener(ClickGuard.getDefaultInterval()) {
                @Override
                public void onSafeClick(View v) throws Exception {

                    try {

                        // The result is ignored here: the dialog opens at once, with no delay,
                        // whether or not a user was logged out.
                        AppHelper.getInstance().performLogoutIfUserExists(getActivity(), "forgotpwd");

                        // The form is moved back before the dialog opens, so it is not left lifted
                        // underneath it.
                        resetContentPosition();

                        AppDataContainer.getInstance().showForgotPasswordDialog(new ForgotPasswordDialog(getActivity(), "login"));

                        CleverTapEvents.getInstance().sendTroubleLoginEvent(VersionUpdateHelper.getInstance().getSessionId(), "", "troubleLogin");

                        try {
                            long l = System.currentTimeMillis();
                            MLTLoggerHelper.INSTANCE.logLaunchJourneyEvent("frgpwdClick", l);
                        } catch (Exception exc) {
                            exc.printStackTrace();
                        }
                    } catch (Exception e) {
                        throw new RuntimeException(e);
                    }
                }
            });


            //LOGIN BUTTON CLICK

            loginButton.setOnClickListener(new SafeClickListener(ClickGuard.getDefaultInterval()) {
                @Override
                public void onSafeClick(View v) throws Exception {

                    try {
                        // Each attempt first stops any login progress under "login" and clears the
                        // error lines. It then gives loginErrorTv its error colour and border
                        // again, because initViews may have styled that line as the
                        // password-changed success note.
                        AppDataContainer.getInstance().stopLoginProgress("login");

                        userErrorTv.setText("");
                        loginErrorTv.setText("");

                        loginErrorTv.setVisibility(View.GONE);

                        loginErrorTv.setTextColor(getActivity().getResources().getColor(ColorResources.pf_menu_kyc_pending_tv_color));

                        loginErrorTv.setBackgroundResource(DrawableIds.a23_error_border_bg);

                        AppHelper.getInstance().hideKeyboard(getActivity(), loginIdField);

                        String lCleverTapScreen = "";

                        // The button text chooses the path: login_with_otp means OTP login, and
                        // any other text means password login. The same value labels the analytics
                        // events further down.
                        if (getContext().getResources().getString(StringResources2.login_with_otp).equalsIgnoreCase(loginButton.getText().toString())) {
                            lCleverTapScreen = "otp_login";
                        } else {
                            lCleverTapScreen = "pwd_login";
                        }

                        String lKey = loginIdField.getText().toString();

                        // With an empty id the method returns before validation and analytics. The
                        // event sends the message just shown in loginErrorTv.
                        if (lKey != null && loginIdField.getText().toString().length() == 0) {
                            loginErrorTv.setVisibility(View.VISIBLE);
                            loginErrorTv.setText("Please provide Mobile Number / Username");


                            CleverTapEvents.getInstance().sendLoginOtpEvent(null, null, loginErrorTv.getText().toString(), VersionUpdateHelper.getInstance().getSessionId(), lCleverTapScreen);

                            return;
                        }

                        String lCleverTapError = "";

                        // A new LoginValidator checks the id, and also the password in password
                        // mode. A null result is treated as passing, and any other value is shown
                        // as the error text.
                        AbstractValidator lValidator = new LoginValidator();

                        String lLoginKeyError = null, lLoginPasswordError = null;

                        if ("otp_login".equalsIgnoreCase(lCleverTapScreen)) {

                            // In OTP mode only the id is validated. Its error, or null on success,
                            // is what the analytics event reports.
                            lLoginKeyError = lValidator.validateLoginId(loginIdField.getText().toString());

                            lCleverTapError = lLoginKeyError;

                            userErrorTv.setText("");
                            loginErrorTv.setText("");

                            if (lLoginKeyError == null) {
                                // The progress dialog appears before the delay, so it is already
                                // visible while the runnable waits.
                                VersionUpdateHelper.getInstance().showProgressDialog(getActivity(), "Please wait....");

                                int howLong = 0;
                                if (AppHelper.getInstance().performLogoutIfUserExists(getActivity(), "loginWithOTPButton"))
                                    howLong = 20;


                                new Handler().postDelayed(new Runnable() {
                                    public void run() {


                                        // The key type is worked out again inside the runnable
                                        // from the field's current text, so any edit made during
                                        // the delay is what gets sent.
                                        String lLoginKeyType = AppHelper.getInstance().getLoginKeyType(loginIdField.getText().toString());

                                        userErrorTv.setVisibility(View.GONE);
                                        loginErrorTv.setVisibility(View.GONE);

                                        // A mobile-type id sets last type MobileOtp and login
                                        // source "login", then requests an OTP with "+91" put
                                        // before the digits. Any other id is saved as nameOTPLoign
                                        // and handed to setScreenName with an empty second
                                        // argument.
                                        if ("mobile".equalsIgnoreCase(lLoginKeyType)) {

                                            PreferenceHelper.getInstance().setLastLoginType("MobileOtp");

                                            AppDataContainer.getInstance().setLoginSource("login");

                                            LoginPresenterImpl.getInstance().requestOtp("+91" + loginIdField.getText().toString());
                                        } else {

                                            PreferenceHelper.getInstance().setLastLoginType("nameOTPLoign");

                                            LoginPresenterImpl.getInstance().setScreenName(loginIdField.getText().toString(), "");
                                        }
                                    }
                                }, howLong);

                            } else {

                                // In OTP mode a failing id is shown in the general error line, not
                                // in userErrorTv.
                                loginErrorTv.setText("" + lLoginKeyError);
                                loginErrorTv.setVisibility(View.VISIBLE);


                            }

                        } else {

                            // Both id and password are validated. The id error is recorded for
                            // analytics first and is replaced by the password error when there is
                            // one, so when both fail the event reports the password message.
                            lLoginKeyError = lValidator.validateLoginId(loginIdField.getText().toString());

                            lLoginPasswordError = lValidator.validatePassword(pwdField.getText().toString());

                            lCleverTapError = lLoginKeyError;

                            if (lLoginKeyError == null && lLoginPasswordError == null) {

                                // The logout tag is the same one the OTP path uses.
                                int howLong = 0;
                                if (AppHelper.getInstance().performLogoutIfUserExists(getActivity(), "loginWithOTPButton"))
                                    howLong = 20;


                                new Handler().postDelayed(new Runnable() {
                                    public void run() {


                                        String lLoginKeyType = AppHelper.getInstance().getLoginKeyType(loginIdField.getText().toString());

                                        // The saved type is read later by showFieldError,
                                        // showLoginError and requestOtpLogin to choose analytics
                                        // fields and OTP flows.
                                        if ("mobile".equalsIgnoreCase(lLoginKeyType))
                                            PreferenceHelper.getInstance().setLastLoginType("numPwdLogin");
                                        else
                                            PreferenceHelper.getInstance().setLastLoginType("namePWDLoign");

                                        userErrorTv.setVisibility(View.GONE);


                                        userErrorTv.setVisibility(View.GONE);

                                        userErrorTv.setText("");
                                        pwdErrorTv.setText("");

                                        loginErrorTv.setVisibility(View.GONE);


                                        // The password is handed to the container before the
                                        // presenter receives the credentials.
                                        AppDataContainer.getInstance().setPasswordForLogin(pwdField.getText().toString());


                                        // On this path the progress dialog starts inside the
                                        // runnable, after the delay, unlike the OTP path.
                                        VersionUpdateHelper.getInstance().showProgressDialog(getActivity(), getActivity().getResources().getString(StringResources2.pf_login_loading));

                                        AppHelper.getInstance().hideKeyboard(getActivity(), pwdField);
                                        LoginPresenterImpl.getInstance().storeCredentials(loginIdField.getText().toString(), pwdField.getText().toString());
                                    }
                                }, howLong);

                                // A valid form reports an empty error string. This line runs at
                                // click time, before the posted runnable.
                                lCleverTapError = "";

                            } else {

                                // Each failing field shows its error under itself, and a passing
                                // field's line is hidden.
                                if (lLoginKeyError != null) {
                                    userErrorTv.setText(lLoginKeyError);

                                    userErrorTv.setVisibility(View.VISIBLE);

                                } else

                                    userErrorTv.setVisibility(View.GONE);


                                if (lLoginPasswordError != null) {
                                    pwdErrorTv.setText(lLoginPasswordError);
                                    pwdErrorTv.setVisibility(View.VISIBLE);
                                    lCleverTapError = lLoginPasswordError;

                                } else
                                    pwdErrorTv.setVisibility(View.GONE);


                            }

                        }

                        // The analytics event fires for every attempt that gets past the empty-id
                        // check, valid or not, and before the posted request runs. A mobile-type
                        // id is reported with "+91" in front, and any other id as a name.
                        String lTypeOfKey = AppHelper.getInstance().getLoginKeyType(loginIdField.getText().toString());

                        if ("mobile".equalsIgnoreCase(lTypeOfKey)) {


                            String lMobileKey = "";

                            if ("".equalsIgnoreCase(loginIdField.getText().toString()))
                                lMobileKey = null;
                            else
                                lMobileKey = "+91" + loginIdField.getText().toString();

                            CleverTapEvents.getInstance().sendLoginOtpEvent(null, lMobileKey, lCleverTapError, VersionUpdateHelper.getInstance().getSessionId(), lCleverTapScreen);

                        } else {

                            String lNameKey = "";

                            lNameKey = loginIdField.getText().toString();

                            CleverTapEvents.getInstance().sendLoginOtpEvent(lNameKey, null, lCleverTapError, VersionUpdateHelper.getInstance().getSessionId(), lCleverTapScreen);

                        }

                        try {
                            long l = System.currentTimeMillis();
                            // The journey event name follows the same mode as the click.
                            if ("otp_login".equalsIgnoreCase(lCleverTapScreen)) {
                                MLTLoggerHelper.INSTANCE.logLaunchJourneyEvent("otp_login_click", l);
                            } else {
                                MLTLoggerHelper.INSTANCE.logLaunchJourneyEvent("pwd_login_click", l);
                            }
                        } catch (Exception exc) {
                            exc.printStackTrace();
                        }

                    } catch (Exception e) {
                        throw new RuntimeException(e);
                    }
                }
            });


            //CREATE ACCOUNT CLICK

            createAccountTv.setOnClickListener(new SafeClickListener(ClickGuard.getDefaultInterval()) {
                @Override
                public void onSafeClick(View v) throws Exception {

                    try {
                        AppDataContainer.getInstance().getLoginActivity();
                        // isSignUpActive is a static flag on A23GamesLoginActivity. It is set and
                        // passed to updateBannerVisibility before navigating away.
                        A23GamesLoginActivity.isSignUpActive = true;

                        AppDataContainer.getInstance().getLoginActivity().updateBannerVisibility(AppDataContainer.getInstance().getLoginActivity().isSignUpActive);

                        // findNavController is found from the clicked view; if
                        // action_move_to_signup is not an action reachable from the current
                        // destination, navigate throws and the catch rethrows.
                        Navigation.findNavController(v).navigate(ViewIds.action_move_to_signup);

                        CleverTapEvents.getInstance().sendSignupPageView("signup");

                        try {
                            long l = System.currentTimeMillis();
                            MLTLoggerHelper.INSTANCE.logLaunchJourneyEvent("createAccountTV", l);
                        } catch (Exception exc) {
                            exc.printStackTrace();
                        }
                    } catch (Exception e) {
                        throw new RuntimeException(e);
                    }
                }
            });


        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /** Shows a login message in the error line under the fields. */
    public void showLoginAlert(String message) {
        // a login that asks to verify the device goes on with an OTP to the player's mobile
        if ("true".equalsIgnoreCase(AppDataContainer.getInstance().getDeviceVerificationFlag())) { startOtpLogin(message); return; }
        // When the device-verification flag is "true", the message goes to startOtpLogin as pTitle
        // and is stored as the OTP token instead of being shown. Otherwise a null message shows as
        // an empty line, not as the text "null".
        loginErrorTv.setText("".concat(message == null ? "" : message));
        loginErrorTv.setVisibility(View.VISIBLE);
    }

    /**
     * Shows the message in a fullscreen translucent AccountAlertDialog tagged
     * "multipleFailedLoginAttempts"; showLoginError calls it for code "1173".
     */
    public void showMultipleFailedAttemptsDialog(String msg) {
        try {
            AccountAlertDialog alert = new AccountAlertDialog(getActivity(), android.R.style.Theme_Translucent_NoTitleBar_Fullscreen, msg, "multipleFailedLoginAttempts");
            AppDataContainer.getInstance().showDialog(alert);
        } catch (Exception e) {
            AppHelper.getInstance().handleException(getActivity(), e);
        }
    }


    /** The Facebook profile has come back (FacebookLoginHelper.makeGraphRequest): sign in with its token. */
    @Override
    public void onFacebookLoginSuccess(String pFrom) {
        // pFrom is only logged by handleFacebookResult and does not change the request.
        handleFacebookResult(pFrom);
    }

    /**
     * Checks the Facebook age, then builds the social login request from the stored Facebook data.
     * An age below 18 shows the under-age alert and stops the progress dialog. An age of 18 or
     * more, or no age at all, builds the same request in both branches. Example: "17" gives the
     * alert and "18" the request. A non-numeric age throws NumberFormatException, and a null
     * access token throws too; both land in the catch.
     */
    public void handleFacebookResult(String pFrom) {
        try {

            AppHelper.getInstance().logWithTag("handleFacebookResponse", "fromScreen" + pFrom);
            if (AppDataContainer.getInstance().getFbData().getAge() != null) {
                if (Integer.parseInt(AppDataContainer.getInstance().getFbData().getAge()) < 18) {
                    AccountAlertDialog alert = new AccountAlertDialog(getActivity(), android.R.style.Theme_Translucent_NoTitleBar_Fullscreen, "Sorry! Your Signup / Login couldn't be processed. You must be at least 18 years old to play on Zephyr Arena.\n\nTo know more, please read our T&C", "socialAlert");
                    AppDataContainer.getInstance().showDialog(alert);
                    VersionUpdateHelper.getInstance().stopProgressDialog2();
                } else {
                    FbDataModel fbData = AppDataContainer.getInstance().getFbData();
                    SocialLoginRequestModel lSocialLoginRequestModel1 = new SocialLoginRequestModel();

                    // The request carries the Facebook access token as its id token, platform
                    // "android", this device's id, no account link, an empty screen name and
                    // mobile, no OTP, social type "Facebook" and the configured channel.
                    lSocialLoginRequestModel1.setIdToken(fbData.accessToken.getToken());
                    lSocialLoginRequestModel1.setPlatform("android");
                    lSocialLoginRequestModel1.setDeviceId(CommonMethods.getDeviceId(GamesApplication.appContext));
                    lSocialLoginRequestModel1.setLink(false);
                    lSocialLoginRequestModel1.setScreenName("");


                    lSocialLoginRequestModel1.setMobile("");

                    lSocialLoginRequestModel1.setSendOtp(false);
                    lSocialLoginRequestModel1.setSocialType("Facebook");
                    lSocialLoginRequestModel1.setChannel(AppDataContainer.getInstance().getConfig().channel);

                    // The request is stored in AppDataContainer and also sent to the presenter.
                    AppDataContainer.getInstance().setSocialLoginRequest(lSocialLoginRequestModel1);


                    LoginPresenterImpl.getInstance().loginWithSocial(lSocialLoginRequestModel1);

                }

            } else {
                // Builds the same request as the adult branch, used when Facebook returned no age.
                FbDataModel fbData = AppDataContainer.getInstance().getFbData();
                SocialLoginRequestModel lSocialLoginRequestModel1 = new SocialLoginRequestModel();

                lSocialLoginRequestModel1.setIdToken(fbData.accessToken.getToken());
                lSocialLoginRequestModel1.setPlatform("android");
                lSocialLoginRequestModel1.setDeviceId(CommonMethods.getDeviceId(GamesApplication.appContext));
                lSocialLoginRequestModel1.setLink(false);
                lSocialLoginRequestModel1.setScreenName("");


                lSocialLoginRequestModel1.setMobile("");

                lSocialLoginRequestModel1.setSendOtp(false);
                lSocialLoginRequestModel1.setSocialType("Facebook");
                lSocialLoginRequestModel1.setChannel(AppDataContainer.getInstance().getConfig().channel);

                AppDataContainer.getInstance().setSocialLoginRequest(lSocialLoginRequestModel1);


                LoginPresenterImpl.getInstance().loginWithSocial(lSocialLoginRequestModel1);

            }
        } catch (Exception e) {
            // On any failure the progress dialog is stopped first; handleException receives null
            // instead of an activity.
            VersionUpdateHelper.getInstance().stopProgressDialog2();
            AppHelper.getInstance().handleException(null, e);
        }

    }

    /*route a login error code to the matching dialog or inline message*/

    public void showLoginError(String pCode, String pMessage, ErrorModel pErrorResponse) {


        // The journey event name includes the code, for example "ErrorShowinLogin1138". A logging
        // failure is printed and does not stop the routing below.
        try {

            long l = System.currentTimeMillis();

            MLTLoggerHelper.INSTANCE.logLaunchJourneyEvent("ErrorShowinLogin" + pCode, l);

        } catch (Exception exc) {
            exc.printStackTrace();
        }

        try {
            // Code "2023" shows the message inline and dismisses any progress, alert and info
            // dialog. It then returns before the field-error and analytics steps.
            if (pCode.equalsIgnoreCase("2023")) {
                loginErrorTv.setVisibility(View.VISIBLE);
                loginErrorTv.setText("".concat(pMessage));

                if (AppDataContainer.getInstance().getProgressDialog() != null && AppDataContainer.getInstance().getProgressDialog().isShowing()) {
                    AppDataContainer.getInstance().getProgressDialog().dismiss();
                }
                if ((AppDataContainer.getInstance().getAlertDialog() != null && AppDataContainer.getInstance().getAlertDialog().isShowing())) {
                    AppDataContainer.getInstance().getAlertDialog().dismiss();
                }

                if ((AppDataContainer.getInstance().getInfoDialog() != null && AppDataContainer.getInstance().getInfoDialog().isShowing())) {
                    AppDataContainer.getInstance().getInfoDialog().dismiss();
                }
                return;
            } else if (!pCode.equalsIgnoreCase("1138")) {
                // Every code other than "1138" clears the login mode. "1138" keeps it because its
                // branch below reads the "VA" mode set by requestOtpLogin.
                AppDataContainer.getInstance().setLoginMode("");
            }

            // When there is an error response and the stored login ack reports status "false", the
            // ack's own error code chooses the field through showFieldError. In that case none of
            // the code branches below run, nor do the closing analytics.
            if (pErrorResponse != null && AppDataContainer.getInstance().getLoginAck() != null && AppDataContainer.getInstance().getLoginAck().getErrorDetails() != null && AppDataContainer.getInstance().getLoginAck().getErrorDetails().getStatus() != null && "false".equalsIgnoreCase(AppDataContainer.getInstance().getLoginAck().getErrorDetails().getStatus())) {

                showFieldError(pMessage, AppDataContainer.getInstance().getLoginAck().getErrorDetails().getErrorCode());
            } else {

                // userErrorTv is centred for every code routed below, though most branches write
                // to loginErrorTv.
                userErrorTv.setGravity(Gravity.CENTER);

                // Code "1138" opens an OTP dialog only when neither an alert nor a progress dialog
                // is showing; otherwise it does nothing.
                if (pCode.equalsIgnoreCase("1138")) {

                    if ((AppDataContainer.getInstance().getAlertDialog() != null && AppDataContainer.getInstance().getAlertDialog().isShowing()) || (AppDataContainer.getInstance().getProgressDialog() != null && AppDataContainer.getInstance().getProgressDialog().isShowing())) {

                    } else {

                        // In "VA" mode OtpVerificationDialog2 opens with the stored mobile, or
                        // with an empty string when the stored value is null, empty or the text
                        // "null". The mode is then cleared, so a later "1138" takes the other
                        // path.
                        if ("VA".equalsIgnoreCase(AppDataContainer.getInstance().getLoginMode())) {
                            if (AppDataContainer.getInstance().getStoredMobile() == null || "".equalsIgnoreCase(AppDataContainer.getInstance().getStoredMobile()) || "null".equalsIgnoreCase(AppDataContainer.getInstance().getStoredMobile())) {
                                OtpVerificationDialog2 lAppOtpVerificationDialog2 = new OtpVerificationDialog2(getActivity(), "", PreferenceHelper.getInstance().getLastLoginType(), pMessage);
                                AppDataContainer.getInstance().showOtpVerificationDialog2(lAppOtpVerificationDialog2);
                            } else {
                                OtpVerificationDialog2 lAppOtpVerificationDialog2 = new OtpVerificationDialog2(getActivity(), AppDataContainer.getInstance().getStoredMobile(), PreferenceHelper.getInstance().getLastLoginType(), pMessage);
                                AppDataContainer.getInstance().showOtpVerificationDialog2(lAppOtpVerificationDialog2);
                            }

                            AppDataContainer.getInstance().setLoginMode("");
                        } else {

                            // Outside "VA" mode the activity's OTP dialog opens. The number shown
                            // is the id field's text when a login response exists.
                            String pLastLoginType = PreferenceHelper.getInstance().getLastLoginType();

                            String lMobileNumberToShow = "";

                            // Without a login response the mobile number is taken from the last 10 characters of the message
                            if (AppDataContainer.getInstance().getLoginResponse() != null) {
                                lMobileNumberToShow = loginIdField.getText().toString();
                            } else {
                                // Example: for a 30-character message this takes characters 20 to
                                // 29. A message shorter than 10 characters throws
                                // StringIndexOutOfBoundsException, which the outer catch rethrows
                                // unchecked.
                                lMobileNumberToShow = pMessage.substring(pMessage.length() - 10);
                            }

                            if (pLastLoginType != null) {
                                // For a name-based OTP login the number always comes from the end
                                // of the message, because the field holds a non-mobile id. The
                                // getContext() casts need the host activity to be
                                // A23GamesLoginActivity.
                                if ("nameOTPLoign".equalsIgnoreCase(pLastLoginType)) {
                                    String lMobileno = pMessage.substring(pMessage.length() - 10);
                                    ((A23GamesLoginActivity) getContext()).showOtpDialog("", lMobileno, "nameOTPLoign");
                                } else
                                    ((A23GamesLoginActivity) getContext()).showOtpDialog("", lMobileNumberToShow, "login");

                            } else
                                ((A23GamesLoginActivity) getContext()).showOtpDialog("", lMobileNumberToShow, "login");

                        }
                    }
                } else if (pCode.equalsIgnoreCase("1123")) {
                    // Codes such as 1123, 1125, 1124, 1144, 1142, 1157, 1155, 1000 and 1203 first
                    // update a dialog already on screen. Code 1123 updates the progress and alert
                    // messages independently and never falls back to the inline line.
                    if (AppDataContainer.getInstance().getProgressDialog() != null && AppDataContainer.getInstance().getProgressDialog().isShowing())
                        AppDataContainer.getInstance().getProgressDialog().setMessage("" + pMessage);

                    if (AppDataContainer.getInstance().getAlertDialog() != null && AppDataContainer.getInstance().getAlertDialog().isShowing())
                        AppDataContainer.getInstance().getAlertDialog().setMessage("" + pMessage);

                } else if (pCode.equalsIgnoreCase("1125")) {
                    // Both dialogs may take the message. The inline line is used only when no
                    // alert is showing, even if the progress dialog already took it.
                    if (AppDataContainer.getInstance().getProgressDialog() != null && AppDataContainer.getInstance().getProgressDialog().isShowing())
                        AppDataContainer.getInstance().getProgressDialog().setMessage("" + pMessage);

                    if (AppDataContainer.getInstance().getAlertDialog() != null && AppDataContainer.getInstance().getAlertDialog().isShowing())
                        AppDataContainer.getInstance().getAlertDialog().setMessage("" + pMessage);
                    else {
                        loginErrorTv.setText("".concat(pMessage));
                        loginErrorTv.setVisibility(View.VISIBLE);
                    }

                } else if (pCode.equalsIgnoreCase("1124")) {
                    // Here only the progress dialog is considered before the inline line; a
                    // showing alert is left unchanged.
                    if (AppDataContainer.getInstance().getProgressDialog() != null && AppDataContainer.getInstance().getProgressDialog().isShowing())
                        AppDataContainer.getInstance().getProgressDialog().setMessage("" + pMessage);
                    else {
                        loginErrorTv.setText("".concat(pMessage));
                        loginErrorTv.setVisibility(View.VISIBLE);
                    }
                } else if (pCode.equalsIgnoreCase("1144")) {
                    // The order is progress dialog, then the info dialog's showError with the
                    // code, then the inline line.
                    if (AppDataContainer.getInstance().getProgressDialog() != null && AppDataContainer.getInstance().getProgressDialog().isShowing()) {
                        AppDataContainer.getInstance().getProgressDialog().setMessage(pMessage);
                    } else if (AppDataContainer.getInstance().getInfoDialog() != null && AppDataContainer.getInstance().getInfoDialog().isShowing()) {
                        AppDataContainer.getInstance().getInfoDialog().showError(pCode, pMessage);
                    } else {
                        loginErrorTv.setText("".concat(pMessage));
                        loginErrorTv.setVisibility(View.VISIBLE);
                    }
                } else if (pCode.equalsIgnoreCase("1142")) {
                    // Only the first showing dialog, progress before alert, gets the message; with
                    // neither showing, it goes inline.
                    if (AppDataContainer.getInstance().getProgressDialog() != null && AppDataContainer.getInstance().getProgressDialog().isShowing())
                        AppDataContainer.getInstance().getProgressDialog().setMessage("" + pMessage);
                    else if (AppDataContainer.getInstance().getAlertDialog() != null && AppDataContainer.getInstance().getAlertDialog().isShowing())
                        AppDataContainer.getInstance().getAlertDialog().setMessage("" + pMessage);
                    else {
                        loginErrorTv.setText("".concat(pMessage));
                        loginErrorTv.setVisibility(View.VISIBLE);
                    }
                } else if (pCode.equalsIgnoreCase("1157")) {

                    // Same order as 1142, but the inline fallback turns the end of the message
                    // into a sign-up link.
                    if (AppDataContainer.getInstance().getProgressDialog() != null && AppDataContainer.getInstance().getProgressDialog().isShowing())
                        AppDataContainer.getInstance().getProgressDialog().setMessage("" + pMessage);

                    else if (AppDataContainer.getInstance().getAlertDialog() != null && AppDataContainer.getInstance().getAlertDialog().isShowing())
                        AppDataContainer.getInstance().getAlertDialog().setMessage("" + pMessage);
                    else {
                        try {
                            // The last 13 characters of the message become a bold clickable link
                            String pTemp = pMessage.substring(pMessage.length() - 13).replace(".", "");

                            // pRemain keeps the first length minus pTemp.length characters.
                            // Example: a 40-character message with no dot in its tail gives pTemp
                            // as characters 27 to 39 and pRemain as 0 to 26, joined by an added
                            // space. A message shorter than 13 characters throws, and the inner
                            // catch passes it to handleException.
                            String pRemain = pMessage.substring(0, pMessage.length() - pTemp.length());

                            pMessage = pRemain + " " + pTemp;

                            int lColor = getResources().getColor(ColorResources.pf_pl_upload_txt_color_1);

                            SpannableString lSignUpTxt = new SpannableString(pMessage);

                            // The whole message gets the error colour. The spans after it colour,
                            // bold and make clickable the first occurrence of pTemp in the rebuilt
                            // message.
                            lSignUpTxt.setSpan(new ForegroundColorSpan(getResources().getColor(ColorResources.pf_common_error_text_color_1)), 0, pMessage.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

                            lSignUpTxt.setSpan(new ForegroundColorSpan(lColor), pMessage.indexOf(pTemp), pMessage.indexOf(pTemp) + pTemp.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

                            lSignUpTxt.setSpan(new StyleSpan(Typeface.BOLD), pMessage.indexOf(pTemp), pMessage.indexOf(pTemp) + pTemp.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

                            lSignUpTxt.setSpan(new ClickableSpan() {
                                @Override
                                public void onClick(View widget) {

                                    // switchToSignUp is posted, so it runs after the current touch
                                    // handling has finished. getActivity() must be an
                                    // A23GamesLoginActivity for the cast.
                                    new Handler().post(new Runnable() {
                                        public void run() {
                                            ((A23GamesLoginActivity) getActivity()).switchToSignUp();

                                        }
                                    });

                                }

                                @Override
                                public void updateDrawState(TextPaint ds) {
                                    super.updateDrawState(ds);
                                    // The link is drawn on a transparent background in
                                    // pf_pl_upload_txt_color_1, overriding the colour super has
                                    // just set.
                                    ds.bgColor = Color.TRANSPARENT;
                                    ds.setColor(getResources().getColor(ColorResources.pf_pl_upload_txt_color_1));
                                    loginErrorTv.setHighlightColor(Color.TRANSPARENT); // prevent TextView change background when hightlight
                                }
                            }, pMessage.indexOf(pTemp), pMessage.indexOf(pTemp) + pTemp.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

                            loginErrorTv.setText(lSignUpTxt);
                            // LinkMovementMethod is what lets the ClickableSpan receive taps in
                            // the TextView.
                            loginErrorTv.setMovementMethod(LinkMovementMethod.getInstance());
                            loginErrorTv.setVisibility(View.VISIBLE);
                        } catch (Exception e) {
                            AppHelper.getInstance().handleException(getActivity(), e);
                        }
                    }
                } else if (pCode.equalsIgnoreCase("1165")) {


                    // Code 1165 dismisses progress and shows the message centred. It passes the
                    // message to setClickableContactText to restyle loginErrorTv, then records a
                    // "loginDelete" login event.
                    if (AppDataContainer.getInstance().getProgressDialog() != null && AppDataContainer.getInstance().getProgressDialog().isShowing())
                        AppDataContainer.getInstance().getProgressDialog().dismiss();


                    loginErrorTv.setText("" + pMessage);
                    loginErrorTv.setGravity(Gravity.CENTER);
                    loginErrorTv.setVisibility(View.VISIBLE);


                    AppHelper.getInstance().setClickableContactText(getActivity(), pMessage, loginErrorTv, "");

                    AppDataContainer.getInstance().trackLoginEvent("loginDelete");

                } else if (pCode.equalsIgnoreCase("1155")) {

                    // Code 1155 updates a showing alert, otherwise it goes inline; the progress
                    // dialog is not considered.
                    if (AppDataContainer.getInstance().getAlertDialog() != null && AppDataContainer.getInstance().getAlertDialog().isShowing())
                        AppDataContainer.getInstance().getAlertDialog().setMessage(pMessage);
                    else {
                        loginErrorTv.setText("".concat(pMessage));
                        loginErrorTv.setVisibility(View.VISIBLE);
                    }

                } else if (pCode.equalsIgnoreCase("1000")) {
                    // The dialogs show the server_error string instead of pMessage; only the
                    // inline fallback shows pMessage itself.
                    if (AppDataContainer.getInstance().getProgressDialog() != null && AppDataContainer.getInstance().getProgressDialog().isShowing()) {
                        AppDataContainer.getInstance().getProgressDialog().setMessage("" + getActivity().getResources().getString(StringResources2.server_error));
                    } else if (AppDataContainer.getInstance().getAlertDialog() != null && AppDataContainer.getInstance().getAlertDialog().isShowing()) {
                        AppDataContainer.getInstance().getAlertDialog().setMessage("" + getActivity().getResources().getString(StringResources2.server_error));
                    } else {
                        loginErrorTv.setText("".concat(pMessage));
                        loginErrorTv.setVisibility(View.VISIBLE);
                    }
                } else if (pCode.equalsIgnoreCase("2025")) {
                    // Codes 2025 and 2026 differ only in the dialog tag. requireActivity throws
                    // IllegalStateException when the fragment is not attached, and the outer catch
                    // rethrows it.
                    AccountAlertDialog alertDialog = new AccountAlertDialog(requireActivity(), android.R.style.Theme_Translucent_NoTitleBar_Fullscreen, pMessage, "registrationBlocked");
                    AppDataContainer.getInstance().showDialog(alertDialog);
                } else if (pCode.equalsIgnoreCase("2026")) {
                    AccountAlertDialog alertDialog = new AccountAlertDialog(requireActivity(), android.R.style.Theme_Translucent_NoTitleBar_Fullscreen, pMessage, "registrationBlockedForA23");
                    AppDataContainer.getInstance().showDialog(alertDialog);
                } else if (pCode.equalsIgnoreCase("1173")) {
                    showMultipleFailedAttemptsDialog(pMessage);
                } else if (pCode.equalsIgnoreCase("1118")) {
                    // Code 1118 always lands inline, after any progress dialog is dismissed.
                    if (AppDataContainer.getInstance().getProgressDialog() != null && AppDataContainer.getInstance().getProgressDialog().isShowing())
                        AppDataContainer.getInstance().getProgressDialog().dismiss();
                    loginErrorTv.setText("".concat(pMessage));
                    loginErrorTv.setVisibility(View.VISIBLE);
                } else if (pCode.equalsIgnoreCase("1203")) {
                    // Code 1203 only updates a showing dialog; with none showing, nothing is
                    // displayed.
                    if (AppDataContainer.getInstance().getProgressDialog() != null && AppDataContainer.getInstance().getProgressDialog().isShowing())
                        AppDataContainer.getInstance().getProgressDialog().setMessage("" + pMessage);
                    else if (AppDataContainer.getInstance().getAlertDialog() != null && AppDataContainer.getInstance().getAlertDialog().isShowing())
                        AppDataContainer.getInstance().getAlertDialog().setMessage("" + pMessage);
                } else {
                    // Any other code shows inline, then dismisses the progress dialog, or the
                    // alert if no progress dialog is showing.
                    loginErrorTv.setText("".concat(pMessage));
                    loginErrorTv.setVisibility(View.VISIBLE);
                    if (AppDataContainer.getInstance().getProgressDialog() != null && AppDataContainer.getInstance().getProgressDialog().isShowing()) {
                        AppDataContainer.getInstance().getProgressDialog().dismiss();
                    } else if ((AppDataContainer.getInstance().getAlertDialog() != null && AppDataContainer.getInstance().getAlertDialog().isShowing())) {
                        AppDataContainer.getInstance().getAlertDialog().dismiss();
                    }
                }

                // Analytics fire only when loginErrorTv holds more than one character and an
                // error response exists.
                if (loginErrorTv != null && loginErrorTv.getText().toString().length() > 1) {

                    // The length check reads loginErrorTv as it stands, so text left from an
                    // earlier call also passes when a branch such as 1123 or 1203 did not write
                    // the line. The event sends pErrorResponse's message, chosen by last login
                    // type as in showFieldError. Nothing is sent without login details or for
                    // other types.
                    LoginDetailsModel loginDetails = AppDataContainer.getInstance().getLoginDetails();

                    if (loginDetails != null && pErrorResponse != null) {

                        if ("MobileOtp".equalsIgnoreCase(PreferenceHelper.getInstance().getLastLoginType()))
                            CleverTapEvents.getInstance().sendLoginOtpEvent(null, loginDetails.getMobile(), pErrorResponse.getMessage(), VersionUpdateHelper.getInstance().getSessionId(), "otp_login");
                        else if ("nameOTPLoign".equalsIgnoreCase(PreferenceHelper.getInstance().getLastLoginType()))
                            CleverTapEvents.getInstance().sendLoginOtpEvent(loginDetails.getIdentity(), null, pErrorResponse.getMessage(), VersionUpdateHelper.getInstance().getSessionId(), "otp_login");
                        else if ("numPwdLogin".equalsIgnoreCase(PreferenceHelper.getInstance().getLastLoginType()) || "namePWDLoign".equalsIgnoreCase(PreferenceHelper.getInstance().getLastLoginType()))
                            CleverTapEvents.getInstance().sendLoginOtpEvent(loginDetails.getLoginId(), null, pErrorResponse.getMessage(), VersionUpdateHelper.getInstance().getSessionId(), "pwd_login");

                    }

                }
            }

        } catch (Exception e) {
            // Any failure in routing, including the substring and cast cases above, is rethrown as
            // a RuntimeException.
            throw new RuntimeException(e);
        }
    }

    /**
     * Moves the current id to OTP login. It sets login mode "VA", which showLoginError's "1138"
     * branch reads, stores pTitle as the OTP token and shows a progress dialog. A last type of
     * namePWDLoign becomes a name OTP login through setScreenName. Any other last type becomes
     * MobileOtp, and only a mobile-type id gets the "+91" OTP request; other ids go to
     * setScreenName.
     */
    public void requestOtpLogin(String pTitle) {
        try {

            String lValue = loginIdField.getText().toString();

            AppDataContainer.getInstance().setLoginMode("VA");

            AppDataContainer.getInstance().setOtpToken(pTitle);

            VersionUpdateHelper.getInstance().showProgressDialog(getActivity(), getActivity().getResources().getString(StringResources2.pf_loading));

            if ("namePWDLoign".equalsIgnoreCase(PreferenceHelper.getInstance().getLastLoginType())) {

                PreferenceHelper.getInstance().setLastLoginType("nameOTPLoign");

                AppDataContainer.getInstance().setUserNameForLogin(lValue);

                LoginPresenterImpl.getInstance().setScreenName(lValue, "");
            } else {

                // The type is set to MobileOtp before the key type is checked, so a non-mobile id
                // on this branch is still saved as MobileOtp.
                PreferenceHelper.getInstance().setLastLoginType("MobileOtp");

                AppDataContainer.getInstance().setMobileForLogin(lValue);

                String mode = AppHelper.getInstance().getLoginKeyType(lValue);

                if ("mobile".equalsIgnoreCase(mode)) {

                    AppDataContainer.getInstance().setLoginSource("login");

                    AppDataContainer.getInstance().setMobileOtpFlow(true);
                    LoginPresenterImpl.getInstance().requestOtp("+91" + lValue);
                } else {

                    LoginPresenterImpl.getInstance().setScreenName(lValue, "");

                }

            }
        } catch (Exception e) {

            AppHelper.getInstance().handleException(getActivity(), e);
        }
    }

    /**
     * Shows ExistingAccountDialog for pEmail through the container, passing the app_name string as
     * the third argument.
     */
    public void showExistingAccountDialog(String pEmail) {

        ExistingAccountDialog lExistingAccountDialog = new ExistingAccountDialog(getActivity(), pEmail, getActivity().getResources().getString(StringResources2.app_name));

        AppDataContainer.getInstance().showExistingAccountDialog(lExistingAccountDialog);
    }

    /*show the OTP verification dialog*/

    public void showOtpVerificationDialog(String pLoginSrc, String pLoginKey) {

        // The dialog is built from the login source and key, and AppDataContainer.showOtpDialog
        // shows it.
        OtpVerificationDialog lOtpVerificationDialog = new OtpVerificationDialog(getActivity(), pLoginSrc, pLoginKey);

        AppDataContainer.getInstance().showOtpDialog(lOtpVerificationDialog);
    }

    /*show the OTP dialog for social login*/

    public void showSocialOtpDialog(String pData, String pToken) {

        // pData and pToken go to SocialOtpDialog with an empty third string, in a fullscreen
        // translucent theme.
        SocialOtpDialog lSocialOtpDialog = new SocialOtpDialog(getActivity(), android.R.style.Theme_Translucent_NoTitleBar_Fullscreen, pData, "", pToken);

        AppDataContainer.getInstance().showSocialOtpDialog(lSocialOtpDialog);


    }

    public void showSocialSecurityDialog(String pScreenName, String pIdToken) {

        // The argument order is reversed: the dialog takes the id token before the screen name,
        // the opposite of this method's parameters.
        SocialSignupSecurityDialog lSocialLoginSecurityDialog = new SocialSignupSecurityDialog(getActivity(), pIdToken, pScreenName);

        AppDataContainer.getInstance().showSocialSignupDialog(lSocialLoginSecurityDialog);
    }

    /*build the banner text with a clickable terms link*/

    public void setupSignupBanner(BannerModel pBannerModel) {
        // Runs only when banners are enabled and a model is given. Any failure is printed, and
        // mustBe18Tv keeps its earlier text because it is set only at the end.
        try {

            if (AppHelper.getInstance().isBannerEnabled() && pBannerModel != null) {

                // pMsg_2 is read from pf_signup_txt_msg_3 and pMsg_3 from pf_signup_txt_msg_2.
                // pMsg_3 is the part that becomes the terms link.
                String pMsg_1 = getContext().getResources().getString(StringResources2.pf_signup_txt_msg_1);
                String pMsg_2 = getContext().getResources().getString(StringResources2.pf_signup_txt_msg_3);
                String pMsg_3 = getContext().getResources().getString(StringResources2.pf_signup_txt_msg_2);
                String pMsg_4 = getContext().getResources().getString(StringResources2.pf_signup_txt_msg_4);
                String lSignUpText = "";

                // The link opens the terms page in a fullscreen WebTermsDialog. Store builds use
                // the configured termsUrl; other builds use a terms page under baseUrl. Both get
                // header=N appended.
                ClickableSpan spanWebView = new ClickableSpan() {
                    @Override
                    public void onClick(@NonNull View widget) {


                        String lSignUpUrl = "";

                        if (AppHelper.getInstance().isStoreBuild()) {
                            lSignUpUrl = AppDataContainer.getInstance().getConfig().termsUrl + "&header=N";
                        } else
                            lSignUpUrl = AppDataContainer.getInstance().getConfig().baseUrl + "termsandconditions.html?src=mapp&platformapp=Y" + "&header=N";


                        WebTermsDialog lWebTermsDialog = new WebTermsDialog(getActivity(), android.R.style.Theme_Black_NoTitleBar_Fullscreen, lSignUpUrl, "");

                        AppDataContainer.getInstance().showWebTermsDialog(lWebTermsDialog);


                    }

                    @Override
                    public void updateDrawState(@NonNull TextPaint ds) {
                        // The background is cleared before super and the colour set after it, so
                        // the link keeps pf_otp_number_tv_color instead of the default link
                        // colour.
                        ds.bgColor = Color.TRANSPARENT;
                        super.updateDrawState(ds);
                        ds.setColor(getResources().getColor(ColorResources.pf_otp_number_tv_color));
                        mustBe18Tv.setHighlightColor(Color.TRANSPARENT);
                    }
                };

                SpannableString lSignUpTxt;

                // Server text is used only when it contains pMsg_3. Otherwise lSignUpText stays
                // empty and indexOf below returns -1; setSpan then throws on the negative start,
                // and the catch leaves the banner unchanged.
                if (pBannerModel.getText() != null) {
                    AppHelper.getInstance().logMessage("alex checkfor login first if:::");
                    if (pBannerModel.getText().contains(pMsg_3)) {
                        AppHelper.getInstance().logMessage("alex checkfor login second if:::");
                        lSignUpText = pBannerModel.getText().trim();
                    }
                    lSignUpTxt = new SpannableString(lSignUpText.trim());
                } else {
                    AppHelper.getInstance().logMessage("alex checkfor login else:::");
                    // The default text is the four strings joined together. pMsg_1 and pMsg_2 are
                    // coloured here, pMsg_3 is coloured and linked below, and pMsg_4 keeps the
                    // view's own colour.
                    lSignUpText = pMsg_1 + pMsg_2 + pMsg_3 + pMsg_4;
                    lSignUpTxt = new SpannableString(lSignUpText.trim());

                    lSignUpTxt.setSpan(new ForegroundColorSpan(getContext().getResources().getColor(ColorResources.pf_otp_number_tv_color)), lSignUpText.indexOf(pMsg_1), lSignUpText.indexOf(pMsg_1) + pMsg_1.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    lSignUpTxt.setSpan(new ForegroundColorSpan(getContext().getResources().getColor(ColorResources.pf_otp_number_tv_color)), lSignUpText.indexOf(pMsg_2), lSignUpText.indexOf(pMsg_2) + pMsg_2.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);


                }


                // indexOf is taken on lSignUpText; server text is trimmed first so the ranges
                // match the span text.
                lSignUpTxt.setSpan(new ForegroundColorSpan(getContext().getResources().getColor(ColorResources.pf_otp_number_tv_color)), lSignUpText.indexOf(pMsg_3), lSignUpText.indexOf(pMsg_3) + pMsg_3.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                lSignUpTxt.setSpan(spanWebView, lSignUpText.indexOf(pMsg_3), lSignUpText.indexOf(pMsg_3) + pMsg_3.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

                // Without the movement method the span would be drawn but would ignore touches.
                mustBe18Tv.setText(lSignUpTxt);
                mustBe18Tv.setMovementMethod(LinkMovementMethod.getInstance());


            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Sets up the whole screen from the inflated root, in order: view lookups, banner, social row,
     * fonts, starting mode, prefilled id, field listeners, layout listener, and finally the click
     * handlers and the restriction check. Any failure is rethrown unchecked, so a null view from a
     * missing id stops the screen from opening.
     */
    public void initViews(View lRoot) {

        try {

            loginTv = lRoot.findViewById(ViewIds.loginTV);

            loginButton = lRoot.findViewById(ViewIds.loginButton);

            loginIdField = lRoot.findViewById(ViewIds.etLoginID);

            pwdField = lRoot.findViewById(ViewIds.pwdTv);

            useOtpTv = lRoot.findViewById(ViewIds.useOTPTV);

            forgotPasswordTv = lRoot.findViewById(ViewIds.forgot_password_tv);

            notRegisteredTv = lRoot.findViewById(ViewIds.a23_not_registered_tv);

            createAccountTv = lRoot.findViewById(ViewIds.createAccountTV);

            orTvSignup = lRoot.findViewById(ViewIds.or_tv_signup);

            mustBe18Tv = lRoot.findViewById(ViewIds.must_be_18);

            userErrorTv = lRoot.findViewById(ViewIds.tv_login_user_error);

            pwdErrorTv = lRoot.findViewById(ViewIds.tv_login_pwd_error);

            loginErrorTv = lRoot.findViewById(ViewIds.a23_login_error_tv);

            pwdRelLayout = lRoot.findViewById(ViewIds.pwd_rel);

            pwdShowIcon = lRoot.findViewById(ViewIds.tvpwd_show);


            loginParentLayout = lRoot.findViewById(ViewIds.login_parent_rel);

            contentLayout = lRoot.findViewById(ViewIds.test1);


            fbLoginIcon = lRoot.findViewById(ViewIds.iv_fb_login);
            googleLoginIcon = lRoot.findViewById(ViewIds.iv_google_login);

            orViewLayout = lRoot.findViewById(ViewIds.or_view_rel);
            fbLoginMockLayout = lRoot.findViewById(ViewIds.fb_login_mock_rl);


            // The banner needs mustBe18Tv, so it is built only after the lookups.
            setupSignupBanner(AppDataContainer.getInstance().getLoginBanner());

            try {
                AppHelper.getInstance().logWithTag("Channel>>>", AppDataContainer.getInstance().getConfig().channel);
                // The "or" row and the social block are hidden with INVISIBLE, which keeps their
                // space in the layout. A failure here is only printed.
                if (AppHelper.getInstance().isSocialLoginDisabled()) {
                    orViewLayout.setVisibility(View.INVISIBLE);
                    fbLoginMockLayout.setVisibility(View.INVISIBLE);
                } else {
                    orViewLayout.setVisibility(View.VISIBLE);
                    fbLoginMockLayout.setVisibility(View.VISIBLE);
                }


            } catch (Exception exc) {
                exc.printStackTrace();
            }

            // The third argument chooses a font per view; pwdField gets its font applied again
            // after each visibility toggle below.
            FontManager.getInstance().applyFont(getActivity(), loginTv, 3);
            FontManager.getInstance().applyFont(getActivity(), loginButton, 2);


            FontManager.getInstance().applyFont(getActivity(), loginIdField, 1);
            FontManager.getInstance().applyFont(getActivity(), pwdField, 1);
            FontManager.getInstance().applyFont(getActivity(), useOtpTv, 1);
            FontManager.getInstance().applyFont(getActivity(), forgotPasswordTv, 1);
            FontManager.getInstance().applyFont(getActivity(), notRegisteredTv, 1);
            FontManager.getInstance().applyFont(getActivity(), createAccountTv, 2);
            FontManager.getInstance().applyFont(getActivity(), orTvSignup, 2);
            FontManager.getInstance().applyFont(getActivity(), mustBe18Tv, 2);
            FontManager.getInstance().applyFont(getActivity(), userErrorTv, 1);
            FontManager.getInstance().applyFont(getActivity(), pwdErrorTv, 1);
            FontManager.getInstance().applyFont(getActivity(), loginErrorTv, 1);

            loginIdField.setFocusableInTouchMode(true);
            loginIdField.setFocusable(true);

            // Both fields end input with the Done action, which the editor listeners below handle.
            loginIdField.setImeOptions(EditorInfo.IME_ACTION_DONE);
            pwdField.setImeOptions(EditorInfo.IME_ACTION_DONE);

            // The last login type chooses the starting mode: null, MobileOtp or nameOTPLoign open
            // in OTP mode, and any other value opens in password mode. The button text set here is
            // what the login button handler reads later.
            String pLastLoginType = PreferenceHelper.getInstance().getLastLoginType();

            if ("MobileOtp".equalsIgnoreCase(pLastLoginType) || pLastLoginType == null || "nameOTPLoign".equalsIgnoreCase(pLastLoginType)) {

                loginButton.setText(getContext().getResources().getString(StringResources2.login_with_otp));
                useOtpTv.setText("" + getContext().getResources().getString(StringResources2.a23_usePassword_tv));
                forgotPasswordTv.setVisibility(View.INVISIBLE);
                pwdRelLayout.setVisibility(View.GONE);

            } else {

                loginButton.setText(getContext().getResources().getString(StringResources2.pf_login_pwd));
                useOtpTv.setText("" + getContext().getResources().getString(StringResources2.a23_useOTP_tv));
                forgotPasswordTv.setVisibility(View.VISIBLE);
                pwdRelLayout.setVisibility(View.VISIBLE);
            }

            // Adds the underline to the existing paint flags instead of replacing them.
            useOtpTv.setPaintFlags(useOtpTv.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);

            if (AppHelper.getInstance().isStoreBuild()) {

                //Hide Banner
                mustBe18Tv.setVisibility(View.INVISIBLE);
            }


            // InputFieldHelper sets up each field by a type number. The text watcher below changes
            // the id field's number again as its content turns into a mobile number or back.
            InputFieldHelper.getInstance().setupEditText(loginIdField, 2);
            InputFieldHelper.getInstance().setupEditText(pwdField, 3);


            // After a password change the error line is restyled as a success note, the password
            // is cleared and the container flag is set back with setPasswordChangeSuccess(false).
            // The login button handler later restores the error style.
            if (AppDataContainer.getInstance().isPasswordChanged()) {

                //PASSWORD CHANGE SUCCESS MESSAGE
                pwdField.setText("");

                loginErrorTv.setTextColor(getActivity().getResources().getColor(ColorResources.pf_pl_upload_txt_color));

                loginErrorTv.setText(getActivity().getResources().getString(StringResources2.pf_success_change_pwd));

                loginErrorTv.setBackgroundResource(DrawableIds.a23_pwd_change_login_bg);

                loginErrorTv.setVisibility(View.VISIBLE);

                AppDataContainer.getInstance().setPasswordChangeSuccess(false);

            } else {

                // Otherwise the lines start empty and hidden, in the error style.
                loginErrorTv.setTextColor(getActivity().getResources().getColor(ColorResources.pf_menu_kyc_pending_tv_color));

                loginErrorTv.setBackgroundResource(DrawableIds.a23_error_border_bg);

                userErrorTv.setText("");
                pwdErrorTv.setText("");
                loginErrorTv.setText("");
                loginErrorTv.setVisibility(View.GONE);

            }

            // A saved mobile takes priority over a saved user name when prefilling the id.
            if (PreferenceHelper.getInstance().getSavedMobile() != null) {
                loginIdField.setText("" + PreferenceHelper.getInstance().getSavedMobile());
            } else if (PreferenceHelper.getInstance().getUserName() != null) {
                loginIdField.setText("" + PreferenceHelper.getInstance().getUserName());
            }

            // Focusing an empty id field requests a mobile hint, passing 1003, and hides the
            // keyboard. A field that already has text keeps normal typing.
            loginIdField.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                @Override
                public void onFocusChange(View v, boolean hasFocus) {
                    try {
                        if (hasFocus) {

                            if (loginIdField.getText().toString().length() <= 0) {
                                AutofillMobileHintDialog.getInstance().requestMobileHint(getContext(), getActivity(), 1003);
                                AppHelper.getInstance().hideKeyboard(getActivity(), loginIdField);
                            }
                        }

                    } catch (Exception e) {
                        AppHelper.getInstance().handleException(getActivity(), e);
                    }
                }
            });


            // The eye icon starts in the hidden state to match passwordVisible = false. It is
            // brought to the front so it is drawn above its siblings and receives taps.
            pwdShowIcon.setImageResource(DrawableIds.a23_pwd_hide);
            pwdShowIcon.bringToFront();
            pwdShowIcon.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    try {

                        // togglePasswordVisibility receives the current state and returns the new
                        // one, which is stored back in passwordVisible.
                        passwordVisible = CommonMethods.togglePasswordVisibility(pwdField, passwordVisible, null, pwdShowIcon, "login");

                        FontManager.getInstance().applyFont(getActivity(), pwdField, 1);

                        try {
                            long l = System.currentTimeMillis();
                            MLTLoggerHelper.INSTANCE.logLaunchJourneyEvent("LoginpwdTvClick", l);
                        } catch (Exception exc) {
                            exc.printStackTrace();
                        }
                    } catch (Exception e) {
                        throw new RuntimeException(e);
                    }
                }
            });


            //TEXT CHANGE LISTENER

            loginIdField.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }


                @Override
                public void afterTextChanged(Editable s) {

                    try {

                        // Runs after each edit: a mobile-type id gets field type 2023 and anything
                        // else type 2, so the field's setup follows what has been typed.
                        if ("mobile".equalsIgnoreCase(AppHelper.getInstance().getLoginKeyType(loginIdField.getText().toString())))
                            InputFieldHelper.getInstance().setupEditText(loginIdField, 2023);
                        else
                            InputFieldHelper.getInstance().setupEditText(loginIdField, 2);

                    } catch (Exception e) {
                        throw new RuntimeException(e);
                    }
                }
            });


            // Registered here and removed in onDestroyView through removeLayoutListener; until
            // then onGlobalLayout runs on every layout pass.
            loginParentLayout.getViewTreeObserver().addOnGlobalLayoutListener(this);

            loginIdField.setOnEditorActionListener(new TextView.OnEditorActionListener() {

                @Override
                public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                    // On Done the keyboard closes and the form moves back to an almost-zero offset
                    // at once, without the Handler post that resetContentPosition uses. Returning
                    // true marks the action as handled.
                    if (actionId == EditorInfo.IME_ACTION_DONE) {
                        AppHelper.getInstance().hideKeyboard(getContext(), loginIdField);
                        contentLayout.animate().translationY(-contentLayout.getHeight() * 0.0005f).setDuration(200).start();
                        return true;
                    }
                    return false;
                }

            });


            pwdField.setOnEditorActionListener(new TextView.OnEditorActionListener() {

                @Override
                public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                    if (actionId == EditorInfo.IME_ACTION_DONE) {
                        // Handled the same way as the id field's Done action.
                        AppHelper.getInstance().hideKeyboard(getContext(), loginIdField);
                        contentLayout.animate().translationY(-contentLayout.getHeight() * 0.0005f).setDuration(200).start();
                        return true;
                    }
                    return false;
                }

            });


            // Logs the page call and view events for both fields each time the view is created.
            CommunicationHandler.getInstance().logApiCall("Login_Page");

            CommunicationHandler.getInstance().sendViewEvent(loginIdField);
            CommunicationHandler.getInstance().sendViewEvent(pwdField);

            //BIND THE CLICK EVENT
            setupClickListeners();


            // The click handlers are bound only after every view above exists, and the restriction
            // check comes last, once the screen is fully set up.
            checkRestriction();


        } catch (Exception e) {
            throw new RuntimeException(e);
        }


    }

    /**
     * Oriented screen size taken in onViewCreated, with false passed to getOrientedScreenSize.
     */
    public Point screenSize;


    /**
     * Registers this fragment and its social-login listener with AppDataContainer before
     * initViews, so both are in place while initViews runs; onDestroyView clears them.
     */
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        AppHelper.getInstance().logMessage("onviewoncreated in login()");

        AppDataContainer.getInstance().setLoginFragment(this);
        AppDataContainer.getInstance().setSocialLoginListener(this);

        screenSize = AppHelper.getInstance().getOrientedScreenSize(getContext(), false);

        initViews(view);
    }

    /**
     * Posts the move to a Handler so it runs after the current layout pass or click. translationY
     * goes to -0.0005 of the content height, for example -0.75 px for a height of 1500, which puts
     * the form back at almost no offset.
     */
    public void resetContentPosition() {
        try {
            new Handler().post(new Runnable() {
                public void run() {

                    contentLayout.animate().translationY(-contentLayout.getHeight() * 0.0005f).setDuration(200).start();
                }
            });
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }
}
