/*
 * Shows a modal OTP entry dialog on the login screen and drives one of several flows chosen by the
 * requestFrom string: signup, login, MobileOtp, nameOTPLoign, forgotPwd or Social. Building the
 * object lays out the views, wires the listeners, starts a 60-second resend countdown and shows
 * the dialog in one step. The verify button turns on only when the input holds
 * OtpCodeInput.MAX_DIGITS characters. submitOtp then checks the code with LoginValidator and sends
 * it either to the login activity or to LoginPresenterImpl, depending on the flow. Replies come
 * back through showError, showNetworkError or setMessage, which turn the button back on and show
 * the text, while the shared AppDataContainer singleton holds the login details, the mobile
 * number, the current dialog and the login and signup types.
 */
package com.a23.games.loginredesign.dialogs;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Point;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.example.games.Utils.OtpSmsListener;
import com.a23.games.Utils.VersionUpdateHelper;
import com.a23.games.Validator.LoginValidator;
import com.a23.games.common.AppDataContainer;
import com.a23.games.common.AppHelper;
import com.a23.games.common.BaseDialog;
import com.a23.games.common.ClickGuard;
import com.a23.games.common.FontManager;
import com.a23.games.common.MLTLoggerHelper;
import com.a23.games.common.OtpCodeInput;
import com.a23.games.common.SafeClickListener;
import com.app.games.communication.CommunicationHandler;
import com.example.games.ColorResources;
import com.example.games.DimenIds;
import com.example.games.DrawableIds;
import com.example.games.ViewIds;
import com.example.games.LayoutResources;
import com.a23.games.login.loginpresenters.LoginPresenterImpl;
import com.a23.games.login.model.BaseResponce;
import com.a23.games.login.model.LoginDetailsModel;
import com.a23.games.login.model.UserModel;
import com.a23.games.loginredesign.A23GamesLoginActivity;
import com.example.games.StringResources2;
import com.a23.games.analytics.clevertap.CleverTapEvents;

/**
 * Acts as the login screen's AppDataContainer.AlertDialog, so replies from the server reach this
 * instance through setMessage.
 */
public class OtpDialog extends BaseDialog implements AppDataContainer.AlertDialog {

    /**
     * The host screen, used for resources and to show progress. It is also cast to Activity for
     * the SMS listener and to A23GamesLoginActivity when a login or signup is submitted, so it
     * must be that activity for those paths.
     */
    public Context context;
    /**
     * Created and started near the end of setupAndShow, so it stays null if setup fails early;
     * dismiss and restartResendTimer check for null before using it.
     */
    public CountDownTimer resendTimer;
    public Button verifyButton;
    /**
     * Handed to VersionUpdateHelper.startSmsOtpListener together with the input view and the flow
     * name.
     */
    public OtpSmsListener smsReceiver;
    public OtpCodeInput otpInput;
    /**
     * The app-wide session singleton, read for the login details, the mobile number and screen
     * name, and written with the login and signup type before each submit.
     */
    public AppDataContainer userSession;
    public TextView errorText;
    public TextView resendText, resendTimerText, hintText, numberText;
    /**
     * Flow key compared without regard to case. Most checks put the literal first, so a null value
     * simply matches no flow, but the verify click handler calls equalsIgnoreCase on it directly,
     * so it must be non-null there.
     */
    public String requestFrom;

    /**
     * Setup and show() both run inside the constructor, so creating the dialog puts it on screen
     * with no further call.
     */
    public OtpDialog(Context context, int themeResId, String requestFrom) {
        super(context, themeResId);
        this.context = context;
        this.userSession = AppDataContainer.getInstance();
        this.requestFrom = requestFrom;

        setupAndShow();
    }

    /**
     * Called at the start of a verify tap so that a second tap cannot submit again before a reply
     * arrives. showError, showNetworkError and a failed local check in submitOtp turn the button
     * back on.
     */
    private void disableVerifyButton() {
        if (verifyButton != null) {

            verifyButton.setBackgroundResource(DrawableIds.confirm_otp_btn_green_disable);
            verifyButton.setTextColor(this.context.getResources().getColor(ColorResources.verify_button_text_color));
            verifyButton.setClickable(false);
            verifyButton.setEnabled(false);
            verifyButton.setAlpha(0.6f);
        }
    }

    /**
     * Restores the active look and lets the user submit again. This is the counterpart of
     * disableVerifyButton and leaves the input untouched.
     */
    private void enableVerifyButton() {
        if (verifyButton != null) {
            verifyButton.setBackgroundResource(DrawableIds.pf_confirm_green_button_selector);
            verifyButton.setTextColor(this.context.getResources().getColor(ColorResources.send_otp_btn_color));
            verifyButton.setClickable(true);
            verifyButton.setEnabled(true);
            verifyButton.setAlpha(1f);
        }
    }


    /**
     * Stopping the timer first keeps onTick and onFinish from updating views once the dialog has
     * closed.
     */
    @Override
    public void dismiss() {
        if (resendTimer != null) {
            resendTimer.cancel();
        }
        super.dismiss();
        // Clears the shared slot only while it still points at this instance, so a newer dialog
        // stored there is left in place.
        if (AppDataContainer.getInstance().getCurrentDialog() != null && AppDataContainer.getInstance().getCurrentDialog() == this) {
            AppDataContainer.getInstance().setCurrentDialog(null);

        }

    }

    /**
     * Cancelling and then starting runs the countdown again from the full 60 seconds. Before the
     * timer exists this does nothing.
     */
    public void restartResendTimer() {
        if (resendTimer != null) {
            resendTimer.cancel();
            resendTimer.start();
        }
    }

    /**
     * Handles a failed verify or a server message. It turns the button back on, records the reason
     * in the signup or login analytics for the flow, and then shows or hides the error text.
     */
    public void showError(String error) {
        try {
            enableVerifyButton();
            AppHelper.getInstance().logDebug("OTP DIALOG", "Error " + error);
            if ("signup".equalsIgnoreCase(requestFrom)) {
                if (userSession.getLoginDetails() != null) {
                    LoginDetailsModel model = userSession.getLoginDetails();
                    String refer = null;
                    // A referral code of one character or fewer is sent as null. For example, "A"
                    // becomes null while "AB" is kept.
                    if (model.getReferBy() != null && model.getReferBy().length() > 1) {
                        refer = model.getReferBy();
                    }
                    CleverTapEvents.getInstance().sendSignupOtpEvent(model.getScreenName(), model.getMobile(),
                            refer, VersionUpdateHelper.getInstance().getAppVersion(), error, "signup_otp_confirm", null);
                }

            } else if ("MobileOtp".equalsIgnoreCase(requestFrom) || "nameOTPLoign".equalsIgnoreCase(requestFrom) || "login".equalsIgnoreCase(requestFrom)) {
                if (userSession.getLoginDetails() != null) {
                    LoginDetailsModel model = userSession.getLoginDetails();
                    String screename = null;

                    // A screen name is kept only when it has more than one character, so "" or "x"
                    // goes to analytics as null.
                    if (model.getScreenName() != null && !"".equalsIgnoreCase(model.getScreenName()) && model.getScreenName().length() > 1) {
                        screename = model.getScreenName();
                    }
                    CleverTapEvents.getInstance().sendLoginOtpViewEvent(screename,
                            model.getMobile(), VersionUpdateHelper.getInstance().getAppVersion(), null, error, "login_otp_confirm");

                }


            }

            // The literal text "null", which can come from concatenating a null value, counts as
            // no error, just like null and "". For a real error, clearing the input fires the text
            // watcher with length 0, which disables the button again even though
            // enableVerifyButton ran above, so the user must type a full code once more.
            if (error != null && !error.equalsIgnoreCase("") && !error.equalsIgnoreCase("null")) {
                errorText.setText(error);
                errorText.setVisibility(View.VISIBLE);
                AppHelper.getInstance().logDebug("OTP DIALOG", "Error " + "4");
                otpInput.setText("");
            } else {
                errorText.setText("");
                errorText.setVisibility(View.GONE);
                AppHelper.getInstance().logDebug("OTP DIALOG", "Error " + "5");
            }
        } catch (Exception e) {
            // Any failure in the analytics or view updates goes to the app's shared exception
            // handler instead of escaping to the caller.
            AppHelper.getInstance().handleException(context, e);
        }

    }


    /**
     * Works like showError for analytics, which get the raw error, but shows the fixed localized
     * network message in place of the server text.
     */
    public void showNetworkError(String error) {
        try {
            enableVerifyButton();
            AppHelper.getInstance().logDebug("OTP DIALOG", "Error " + error);
            if ("signup".equalsIgnoreCase(requestFrom)) {
                if (userSession.getLoginDetails() != null) {
                    LoginDetailsModel model = userSession.getLoginDetails();
                    String refer = null;
                    if (model.getReferBy() != null && model.getReferBy().length() > 1) {
                        refer = model.getReferBy();
                    }
                    CleverTapEvents.getInstance().sendSignupOtpEvent(model.getScreenName(), model.getMobile(),
                            refer, VersionUpdateHelper.getInstance().getAppVersion(), error, "signup_otp_confirm", null);
                }

            } else if ("MobileOtp".equalsIgnoreCase(requestFrom) || "nameOTPLoign".equalsIgnoreCase(requestFrom) || "login".equalsIgnoreCase(requestFrom)) {
                if (userSession.getLoginDetails() != null) {
                    LoginDetailsModel model = userSession.getLoginDetails();
                    String screename = null;

                    if (model.getScreenName() != null && !"".equalsIgnoreCase(model.getScreenName()) && model.getScreenName().length() > 1) {
                        screename = model.getScreenName();
                    }
                    CleverTapEvents.getInstance().sendLoginOtpViewEvent(screename,
                            model.getMobile(), VersionUpdateHelper.getInstance().getAppVersion(), null, error, "login_otp_confirm");

                }


            }

            // The same presence check as in showError decides whether the fixed message is shown.
            // A null, empty or "null" error hides the error line instead.
            if (error != null && !error.equalsIgnoreCase("") && !error.equalsIgnoreCase("null")) {
                String errormessage = context.getResources().getString(StringResources2.pf_signup_network_error_message);
                errorText.setText(errormessage);
                errorText.setVisibility(View.VISIBLE);
                AppHelper.getInstance().logDebug("OTP DIALOG", "Error " + "4");
                otpInput.setText("");
            } else {
                errorText.setText("");
                errorText.setVisibility(View.GONE);
                AppHelper.getInstance().logDebug("OTP DIALOG", "Error " + "5");
            }
            // Kept in its own try so that a logging failure only prints a stack trace and does not
            // reach the outer handler.
            try {
                long milliseconds = System.currentTimeMillis();
                MLTLoggerHelper.INSTANCE.logLaunchJourneyEvent("A23OTPPopupError", milliseconds);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } catch (Exception e) {
            AppHelper.getInstance().handleException(context, e);
        }

    }


    /**
     * Builds the whole dialog. It replaces any showing dialog, inflates the layout and sizes it,
     * fills the texts for the flow, wires close, verify, resend, editor-action and text listeners,
     * starts the resend countdown and finally calls show().
     */
    public void setupAndShow() {
        try {
            // With a null context nothing is built and the dialog is never shown, so every view
            // field stays null.
            if (context != null) {
                // Only one dialog stays on screen: whatever the session reports as current and
                // showing is closed first.
                if (userSession.getCurrentDialog() != null && userSession.getCurrentDialog().isShowing()) {
                    userSession.getCurrentDialog().dismiss();
                }
                // swallow the back key so the dialog stays open
                this.setOnKeyListener(new DialogInterface.OnKeyListener() {
                    @Override
                    public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                        if (keyCode == KeyEvent.KEYCODE_BACK) {
                            return true;
                        }
                        return false;
                    }
                });
                // Window features must be requested before setContentView, or Android throws when
                // the content is added.
                requestWindowFeature(Window.FEATURE_NO_TITLE);
                getWindow().setGravity(Gravity.CENTER);
                setContentView(LayoutResources.a23_otp_layout);

                // Together with the back-key listener above, this leaves the close icon, a
                // successful flow or an outside dismiss call as the only ways to close the dialog.
                setCancelable(false);
                setCanceledOnTouchOutside(false);
                getWindow().setBackgroundDrawableResource(ColorResources.a23_common_dialog_bg);

                RelativeLayout verifymobRL = (RelativeLayout) findViewById(ViewIds.VerifymobRL);
                resendText = (TextView) findViewById(ViewIds.otp_message_resend);
                hintText = (TextView) findViewById(ViewIds.otp_hint_view);
                numberText = (TextView) findViewById(ViewIds.otp_number);


                resendTimerText = (TextView) findViewById(ViewIds.otp_message_resend_tv);
                errorText = (TextView) findViewById(ViewIds.error_tv);
                errorText.setText("");
                errorText.setVisibility(View.GONE);
                verifyButton = (Button) findViewById(ViewIds.otp_message_button);
                // The layout is chosen from a resource string, so the value "tablet" in the
                // resources picks the tablet sizing.
                String checkTab = context.getResources().getString(StringResources2.isTablet);
                if (checkTab.equalsIgnoreCase("tablet")) {
                    Point point = AppHelper.getInstance().getScreenSize(context, true);
                    AppHelper.getInstance().logDebug("ZetaOTPDIalog", "windowwidth : " + point.x + " | " + "windowheight : " + point.y);
                    // On tablets the card is 60% of the screen height wide. For example, a 1200 px
                    // height gives 720 px.
                    float size = (float) point.y * 0.6f;
                    RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams((int) size, ViewGroup.LayoutParams.WRAP_CONTENT);
                    params.addRule(RelativeLayout.CENTER_IN_PARENT);
                    verifymobRL.setLayoutParams(params);
                } else {
                    // On phones the card spans the full screen width, with a _25sdp margin on each
                    // side.
                    Point point = AppHelper.getInstance().getScreenSize(context, false);
                    RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(point.x, ViewGroup.LayoutParams.WRAP_CONTENT);
                    params.addRule(RelativeLayout.CENTER_IN_PARENT);
                    params.setMargins((int) context.getResources().getDimension(DimenIds._25sdp), 0, (int) context.getResources().getDimension(DimenIds._25sdp), 0);
                    verifymobRL.setLayoutParams(params);
                }

                CommunicationHandler.getInstance().sendViewEvent(findViewById(ViewIds.inputLayout));

                // Custom font typefaces
                FontManager.getInstance().applyFont(context, hintText, 3);
                FontManager.getInstance().applyFont(context, numberText, 2);

                FontManager.getInstance().applyFont(context, resendTimerText, 2);
                FontManager.getInstance().applyFont(context, resendText, 2);

                FontManager.getInstance().applyFont(context, verifyButton, 2);


                // Analytics Screen View
                if ("signup".equalsIgnoreCase(requestFrom)) {
                    if (userSession.getLoginDetails() != null) {
                        LoginDetailsModel model = userSession.getLoginDetails();
                        CleverTapEvents.getInstance().sendSignupOtpEvent(model.getScreenName(), model.getMobile(),
                                model.getReferBy(), VersionUpdateHelper.getInstance().getAppVersion(), null, "signup_otpView", null);
                    }

                }
                verifyButton.setText(context.getResources().getString(StringResources2.a23_otp_dialog_btn_text));

                //Analytics Screen View
                if ("MobileOtp".equalsIgnoreCase(requestFrom) || "nameOTPLoign".equalsIgnoreCase(requestFrom) || "login".equalsIgnoreCase(requestFrom)) {

                    if (userSession.getLoginDetails() != null) {
                        AppHelper.getInstance().logInfo("requestFrom:::" + requestFrom);
                        LoginDetailsModel model = userSession.getLoginDetails();
                        UserModel userModel = userSession.getUserModel();
                        if (model != null) {
                            String screename = null;
                            if (model.getScreenName() != null && !"".equalsIgnoreCase(model.getScreenName()) && model.getScreenName().length() > 1) {
                                screename = model.getScreenName();
                            }
                            CleverTapEvents.getInstance().sendLoginOtpViewEvent(screename,
                                    model.getMobile(), VersionUpdateHelper.getInstance().getAppVersion(), userModel == null ? null : userModel.getCurrentAceLevelName(), null, "login_otp_view");
                        }
                    }


                }
                AppHelper.getInstance().logInfo("checkfor from value in otp dialog" + requestFrom);
                // The message from the last base response is shown in the number line. Each flow
                // reports its own page name to logApiCall and picks a login or signup hint.
                BaseResponce responce = AppDataContainer.getInstance().getBaseResponse();
                if ("forgotPwd".equalsIgnoreCase(requestFrom)) {
                    CommunicationHandler.getInstance().logApiCall("Forgot_Password_OTP_Page");
                    hintText.setText(context.getResources().getString(StringResources2.a23_otp_tv_login));
                    if (responce != null && responce.getMessage() != null) {
                        AppHelper.getInstance().logInfo("checkfor message in otp dialog" + responce.getMessage() + "...." + responce);
                        // A null message is skipped, so the text from the layout stays as it is.
                        numberText.setText("".concat(responce.getMessage()));
                    }
                } else if ("Social".equalsIgnoreCase(requestFrom)) {
                    CommunicationHandler.getInstance().logApiCall("Social_OTP_Page");
                    hintText.setText(context.getResources().getString(StringResources2.a23_otp_tv_login));
                    if (responce != null && responce.getMessage() != null) {
                        AppHelper.getInstance().logInfo("checkfor message in otp dialog" + responce.getMessage() + "...." + responce);
                        numberText.setText("".concat(responce.getMessage()));
                    }
                } else if ("signup".equalsIgnoreCase(requestFrom)) {

                    CommunicationHandler.getInstance().logApiCall("Signup_OTP_Page");
                    hintText.setText(context.getResources().getString(StringResources2.a23_otp_tv_signup));
                    if (responce != null && responce.getMessage() != null) {
                        AppHelper.getInstance().logInfo("checkfor message in otp dialog" + responce.getMessage() + "...." + responce);
                        numberText.setText("".concat(responce.getMessage()));
                    }
                } else {
                    CommunicationHandler.getInstance().logApiCall("Login_OTP_Page");
                    hintText.setText(context.getResources().getString(StringResources2.a23_otp_tv_login));
                    if (responce != null && responce.getMessage() != null) {
                        AppHelper.getInstance().logInfo("checkfor message in otp dialog" + responce.getMessage() + "...." + responce);
                        numberText.setText("".concat(responce.getMessage()));
                    }

                }
                // The close icon is the only control in the layout that dismisses this dialog from
                // the UI.
                ImageView closeIv = (ImageView) findViewById(ViewIds.closeIv);

                // close icon: dismiss the current dialog and log the close event
                closeIv.setOnClickListener(new SafeClickListener(ClickGuard.getInstance()) {


                    @Override
                    public void onSafeClick(View view) throws Exception {
                        try {
                            // The logging is wrapped so that a failure there cannot stop the
                            // dismissal below.
                            long milliseconds = System.currentTimeMillis();
                            MLTLoggerHelper.INSTANCE.logLaunchJourneyEvent("A23OTPPopupClose", milliseconds);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        CommunicationHandler.getInstance().reportScreenEvent("Otp Screen");
                        AppHelper.getInstance().hideKeyboard(context,verifyButton);
                        // This closes whatever dialog is current, normally this one. The dismiss
                        // override then also cancels the timer and clears the shared slot.
                        if (userSession.getCurrentDialog() != null && userSession.getCurrentDialog().isShowing()) {
                            userSession.getCurrentDialog().dismiss();
                            resendTimer.cancel();
                        }
                        // A close event goes to signup analytics or to login analytics, depending
                        // on the flow; forgotPwd and Social send neither.
                        if ("signup".equalsIgnoreCase(requestFrom)) {
                            if (userSession.getLoginDetails() != null) {
                                LoginDetailsModel model = userSession.getLoginDetails();
                                CleverTapEvents.getInstance().sendSignupOtpEvent(model.getScreenName(), model.getMobile(),
                                        model.getReferBy(), VersionUpdateHelper.getInstance().getAppVersion(), null, "signup_otp_close", null);
                            }

                        }
                        // Analytics close event

                        if ("MobileOtp".equalsIgnoreCase(requestFrom) || "nameOTPLoign".equalsIgnoreCase(requestFrom) || "login".equalsIgnoreCase(requestFrom)) {

                            if (userSession.getLoginDetails() != null) {
                                LoginDetailsModel model = userSession.getLoginDetails();
                                if (model != null) {
                                    String screename = null;
                                    if (model.getScreenName() != null && !"".equalsIgnoreCase(model.getScreenName()) && model.getScreenName().length() > 1) {
                                        screename = model.getScreenName();
                                    }
                                    CleverTapEvents.getInstance().sendLoginOtpViewEvent(screename,
                                            model.getMobile(), VersionUpdateHelper.getInstance().getAppVersion(), null, null, "login_otp_close");
                                }
                            }


                        }
                    }
                });

                //submit otp on click verify button
                verifyButton.setOnClickListener(new SafeClickListener(ClickGuard.getInstance()) {


                    @Override
                    public void onSafeClick(View view) throws Exception {
                        // Disabled before submitting so that repeated taps are ignored. A reply
                        // arriving through showError or setMessage turns it back on.
                        disableVerifyButton();
                        // Each of the six known flows submits with mode "Manual". Any other
                        // requestFrom submits nothing and leaves the button disabled.
                        if (requestFrom.equalsIgnoreCase("LOGIN") || requestFrom.equalsIgnoreCase("SIGNUP") || requestFrom.equalsIgnoreCase("MobileOtp")) {
                            submitOtp("Manual");
                        } else {
                            if (requestFrom.equalsIgnoreCase("forgotPwd") || requestFrom.equalsIgnoreCase("Social")) {
                                submitOtp("Manual");
                            } else if (requestFrom.equalsIgnoreCase("nameOTPLoign")) {
                                submitOtp("Manual");
                            }
                        }
                        try {
                            long milliseconds = System.currentTimeMillis();
                            MLTLoggerHelper.INSTANCE.logLaunchJourneyEvent("A23OTPPopupSubmitClick", milliseconds);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
                // enter otp
                otpInput = (OtpCodeInput) findViewById(ViewIds.otp_message_entry);
                // Verify starts disabled until a full code is typed, and resend stays disabled
                // until the countdown's onFinish turns it on.
                verifyButton.setEnabled(false);
                verifyButton.setBackgroundResource(DrawableIds.disable_button_gradient);
                verifyButton.setTextColor(this.context.getResources().getColor(ColorResources.verify_button_text_color));
                verifyButton.setAlpha(0.6f);
                resendText.setEnabled(false);
                resendText.setClickable(false);
                smsReceiver = new OtpSmsListener(context);

                // The cast requires the context to be an Activity.
                VersionUpdateHelper.getInstance().startSmsOtpListener((Activity) context, otpInput, requestFrom, smsReceiver);

                //resend otp
                resendText.setOnClickListener(new SafeClickListener(ClickGuard.getInstance()) {

                    @Override
                    public void onSafeClick(View view) throws Exception {
                        try {
                            long milliseconds = System.currentTimeMillis();
                            MLTLoggerHelper.INSTANCE.logLaunchJourneyEvent("A23OTPPopupResendOtp", milliseconds);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        otpInput.setText("");
                        verifyButton.setEnabled(false);
                        verifyButton.setBackgroundResource(DrawableIds.disable_button_gradient);
                        verifyButton.setTextColor(context.getResources().getColor(ColorResources.verify_button_text_color));
                        verifyButton.setAlpha(0.6f);
                        resendText.setEnabled(false);
                        resendText.setClickable(false);
                        resendTimerText.setEnabled(false);
                        resendTimerText.setClickable(false);
                        errorText.setText("");
                        if ("forgotPwd".equalsIgnoreCase(requestFrom) || "Social".equalsIgnoreCase(requestFrom)) {
                            // The password-change request is sent with an empty OTP, and the same
                            // call with the typed code is what submitOtp uses to verify.
                            LoginPresenterImpl.getInstance().requestPasswordChange(userSession.getMobileNumber(), "");
                        } else if ("nameOTPLoign".equalsIgnoreCase(requestFrom)) {
                            // The input was cleared just above, so the OTP passed here is the
                            // empty string.
                            LoginPresenterImpl.getInstance().setScreenName(userSession.getScreenName(), otpInput.getText().toString());
                        } else if ("signup".equalsIgnoreCase(requestFrom)) {
                            userSession.setLoginType("signup");
                            userSession.setSignupType("signup");
                            // The stored number gets a "+91" prefix; for example, "9000000000" is
                            // sent as "+919000000000", with an empty OTP.
                            LoginPresenterImpl.getInstance().validateOtp("+91" + userSession.getMobileNumber(), "", null);
                            if (userSession.getLoginDetails() != null) {
                                LoginDetailsModel model = userSession.getLoginDetails();
                                CleverTapEvents.getInstance().sendSignupOtpEvent(model.getScreenName(), model.getMobile(),
                                        model.getReferBy(), VersionUpdateHelper.getInstance().getAppVersion(), null, "signup_otp_resend", null);
                            }

                        } else {
                            // Login and MobileOtp, and any unlisted flow, ask for a fresh OTP for
                            // the prefixed number.
                            LoginPresenterImpl.getInstance().requestOtp("+91" + userSession.getMobileNumber());
                        }

                        // Analytics resend event
                        if ("MobileOtp".equalsIgnoreCase(requestFrom) || "nameOTPLoign".equalsIgnoreCase(requestFrom) || "login".equalsIgnoreCase(requestFrom)) {

                            if (userSession.getLoginDetails() != null) {
                                LoginDetailsModel model = userSession.getLoginDetails();

                                String screename = null;
                                if (model.getScreenName() != null && !"".equalsIgnoreCase(model.getScreenName()) && model.getScreenName().length() > 1) {
                                    screename = model.getScreenName();
                                }
                                CleverTapEvents.getInstance().sendLoginOtpViewEvent(screename,
                                        model.getMobile(), VersionUpdateHelper.getInstance().getAppVersion(), null, null, "login_otp_resend");

                            }


                        }
                        // Restarting the countdown keeps resend disabled for another 60 seconds,
                        // since only onFinish turns it back on.
                        restartResendTimer();
                    }
                });
                // Pressing Done on the keyboard with a full-length code goes through the same
                // verify click handler as a tap. In every other case it returns false, so the
                // keyboard's default handling runs.
                otpInput.setOnEditorActionListener(new TextView.OnEditorActionListener() {
                    @Override
                    public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
                        if (actionId == EditorInfo.IME_ACTION_DONE && otpInput.length() == OtpCodeInput.MAX_DIGITS) {
                            AppHelper.getInstance().hideKeyboard(context, verifyButton);
                            verifyButton.performClick();
                            return true;
                        }
                        return false;
                    }
                });

                otpInput.addTextChangedListener(new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {
                        // The button is enabled only at exactly MAX_DIGITS characters; any shorter
                        // input, including after a clear, disables it again.
                        if (otpInput != null && otpInput.length() == OtpCodeInput.MAX_DIGITS) {
                            verifyButton.setEnabled(true);
                            verifyButton.setBackgroundResource(DrawableIds.pf_confirm_green_button_selector);
                            verifyButton.setTextColor(context.getResources().getColor(ColorResources.send_otp_btn_color));

                            verifyButton.setAlpha(1f);
                        } else {
                            verifyButton.setEnabled(false);
                            verifyButton.setBackgroundResource(DrawableIds.disable_button_gradient);
                            verifyButton.setTextColor(context.getResources().getColor(ColorResources.verify_button_text_color));
                            verifyButton.setAlpha(0.6f);
                        }
                    }

                    @Override
                    public void afterTextChanged(Editable s) {
                    }
                });


                // A 60-second countdown that ticks about once a second. Each tick disables resend
                // again, so a stray click cannot slip through during the wait.
                resendTimer = new CountDownTimer(60000, 1000) {
                    @Override
                    public void onTick(long millisUntilFinished) {
                        // Integer division drops the fraction. For example, 59400 ms left shows "
                        // 59 Sec(s)".
                        long time = millisUntilFinished / 1000;
                        resendText.setEnabled(false);
                        resendText.setClickable(false);
                        resendTimerText.setVisibility(View.VISIBLE);

                        resendTimerText.setEnabled(false);
                        resendTimerText.setClickable(false);
                        resendText.setText("" + context.getResources().getString(StringResources2.a23_resend_otp_tv));
                        resendText.setTextColor(context.getResources().getColor(ColorResources.verify_account_resent_otp_color));
                        resendTimerText.setTextColor(context.getResources().getColor(ColorResources.verify_account_resent_otp_color));
                        resendTimerText.setText(" " + time + " Sec(s)");
                    }

                    @Override
                    public void onFinish() {
                        resendText.setClickable(true);
                        resendText.setEnabled(true);
                        resendText.setText("" + context.getResources().getString(StringResources2.pf_resend_otp));
                        resendText.setTextColor(context.getResources().getColor(ColorResources.lh_fun_chips_text_color));
                        resendTimerText.setTextColor(context.getResources().getColor(ColorResources.lh_fun_chips_text_color));
                        resendTimerText.setClickable(true);
                        resendTimerText.setEnabled(true);
                        resendTimerText.setVisibility(View.GONE);
                        resendText.setAlpha(1f);
                        resendTimerText.setAlpha(1.0f);
                        errorText.setText("");
                        errorText.setVisibility(View.GONE);
                    }
                }.start();
                try {
                    long milliseconds = System.currentTimeMillis();
                    MLTLoggerHelper.INSTANCE.logLaunchJourneyEvent("A23OTPPopupShown", milliseconds);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // Shown only after every view and listener is ready, so the first frame already
                // has the flow's texts and a running countdown.
                show();
                try {
                    long milliseconds = System.currentTimeMillis();
                    MLTLoggerHelper.INSTANCE.logLaunchJourneyEvent("A23OTPPopupShown", milliseconds);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

        } catch (Exception e) {
            // A failure during setup is only printed, so a half-built dialog may never be shown
            // and some fields may stay null.
            e.printStackTrace();
        }

    }


    /** As the login screen's alert dialog: the server's message for the OTP shows as its error. */
    @Override
    public void setMessage(String message) {
        // Because this routes through showError, every effect of an error applies here too:
        // analytics, the button turning back on and, for a non-empty message, the input being
        // cleared.
        showError(message);
    }

    /**
     * Checks the typed code locally, then sends it along the path for the flow. The mode value
     * reaches only the signup analytics event.
     */
    public void submitOtp(String mode) {
        try {
            String otp = otpInput.getText().toString();
            LoginValidator login = new LoginValidator();
            errorText.setText("");
            // The validator returns null for a valid code; any other value is a message shown to
            // the user below.
            String error = login.validateOtp(otp);
            LoginDetailsModel model = userSession.getLoginDetails();
            // With no login details in the session, an empty screen name is passed to submitLogin.
            String screename = "";
            if (model != null) {
                screename = model.getScreenName();
            }
            if (error == null) {
                AppHelper.getInstance().hideKeyboard(context, verifyButton);
                // The progress indicator appears only after the local check passes, just before
                // the request for the flow is sent.
                VersionUpdateHelper.getInstance().showProgress(context, "Loading..");
                if ("signup".equalsIgnoreCase(requestFrom)) {
                    // The login and signup types are set before submitLogin runs, so the shared
                    // session marks this as a signup while the request is handled.
                    userSession.setLoginType("signup");
                    String refer = null;
                    if (model.getReferBy() != null && model.getReferBy().length() > 1) {
                        refer = model.getReferBy();
                    }
                    CleverTapEvents.getInstance().sendSignupOtpEvent(model.getScreenName(), model.getMobile(),
                            refer, VersionUpdateHelper.getInstance().getAppVersion(), null, "signup_otp_confirm", mode);
                    userSession.setSignupType("signup");

                    ((A23GamesLoginActivity) context).submitLogin(screename, userSession.getMobileNumber(), otpInput.getText().toString());
                    AppHelper.getInstance().logMessage("after clicking signup with otp in the signup otp popup\n");
                } else if ("forgotPwd".equalsIgnoreCase(requestFrom) || "Social".equalsIgnoreCase(requestFrom)) {
                    LoginPresenterImpl.getInstance().requestPasswordChange(userSession.getMobileNumber(), otpInput.getText().toString());
                } else if ("nameOTPLoign".equalsIgnoreCase(requestFrom)) {
                    LoginPresenterImpl.getInstance().setScreenName(userSession.getScreenName(), otpInput.getText().toString());
                    CleverTapEvents.getInstance().sendLoginOtpViewEvent(userSession.getScreenName(),
                            null, VersionUpdateHelper.getInstance().getAppVersion(), null, null, "login_otp_confirm");
                } else {
                    // Every other flow is marked as a plain login with an empty signup type before
                    // the activity submits the screen name, the number and the code.
                    userSession.setLoginType("login");
                    userSession.setSignupType("");
                    ((A23GamesLoginActivity) context).submitLogin(screename, userSession.getMobileNumber(), otpInput.getText().toString());
                    CleverTapEvents.getInstance().sendLoginOtpViewEvent(screename,
                            userSession.getMobileNumber(), VersionUpdateHelper.getInstance().getAppVersion(), null, null, "login_otp_confirm");
                }
            } else {
                // The verify click turned the button off, so it is turned back on here to let the
                // user correct the code and retry.
                enableVerifyButton();
                errorText.setText("" + error);
                errorText.setVisibility(View.VISIBLE);
            }
        } catch (Exception e) {
            // Failures go to the shared handler with a null context rather than the dialog's
            // context.
            AppHelper.getInstance().handleException(null, e);
        }

    }


}
