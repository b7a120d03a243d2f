/*
 * Shows a dialog that the user cannot cancel, where they type a one-time code, and sends that code
 * to a login, signup, password, KYC or add-cash-limit handler chosen by the requestFrom string
 * given to the constructor. The constructor builds the whole dialog through initView. initView
 * replaces any dialog already held in the shared AppDataContainer session, registers this one
 * there, wires the close, submit and resend controls, starts an SMS listener and starts a
 * 60-second countdown that keeps resend locked. Submit stays disabled until the input reaches
 * OtpCodeInput.MAX_DIGITS, is disabled again on each tap, and comes back through showError or a
 * failed check in submitOtp. Analytics events go out on view, close, resend and confirm for the
 * signup and login flows.
 */
package com.games.dialogs;

import android.annotation.SuppressLint;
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
import android.view.Window;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.example.games.ColorResources;
import com.example.games.DimenIds;
import com.example.games.DrawableIds;
import com.example.games.LayoutResources;
import com.example.games.StringResources2;
import com.example.games.ViewIds;
import com.example.games.Utils.OtpSmsListener;
import com.a23.games.Utils.VersionUpdateHelper;
import com.a23.games.Validator.LoginValidator;
import com.a23.games.activity.KycActivity;
import com.a23.games.activity.PlatformAddcashlimitV2;
import com.a23.games.addcashlimit.addcashpresenter.AddCashPresenterImpl;
import com.a23.games.analytics.clevertap.CleverTapEvents;
import com.a23.games.common.AppDataContainer;
import com.a23.games.common.AppHelper;
import com.a23.games.common.BaseDialog;
import com.a23.games.common.ClickGuard;
import com.a23.games.common.FontManager;
import com.a23.games.common.OtpCodeInput;
import com.a23.games.common.SafeClickListener;
import com.app.games.communication.CommunicationHandler;
import com.a23.games.kyc.kycpresenter.KycPresenter;
import com.a23.games.login.loginpresenters.LoginPresenterImpl;
import com.a23.games.login.model.LoginDetailsModel;
import com.a23.games.login.model.UserModel;
import com.a23.games.loginredesign.A23GamesLoginActivity;

import java.util.Locale;

/**
 * The Context passed in must be an Activity, because initView casts it to read the display and to
 * start the SMS listener. Some requestFrom values also cast it to specific activity classes when
 * the code is submitted.
 */
public class OtpDialog2 extends BaseDialog {

    public final Context context;
    /**
     * Case-insensitive key that picks the header text, the submit target, the resend request and
     * which analytics events fire. In the header setup, in resend and in submitOtp, a value that
     * no branch matches takes the plain mobile-login path. In the submit listener, only the listed
     * values lead to any call.
     */
    public  String requestFrom;
    public AppDataContainer session;
    public TextView errorText,manualRequestText;
    public ProgressBar timerBar;
    /**
     * Countdown of 60000 ms with ticks every 1000 ms, created and started at the end of initView.
     * restartTimer and the close icon reuse this same instance, so both need initView to have
     * reached that point.
     */
    public CountDownTimer timer;
    public TextView timerText,itemText,resendText,numberText;
    public RelativeLayout progressTimerLayout,receiveLayout;
    public Button submitButton;
    public ImageView editNumberIv;
    public String TAG = getClass().getSimpleName();
    public OtpCodeInput otpInput;
    public boolean startTimer,autoSend;
    /**
     * mobileNumber is filled only by the two KYC mobile flows (from session.getKycVerifyValue())
     * and by VerifyPwd (from the trimmed session number). emailAddress is filled only by the two
     * email flows; for every other flow both stay null.
     */
    public String mobileNumber, emailAddress;
    public boolean verified = false;
    public boolean active = false;
    public String pendingInput = "";
    /**
     * Built in initView and passed, together with otpInput and requestFrom, to
     * VersionUpdateHelper.startSmsOtpListener.
     */
    public OtpSmsListener smsListener;

    /**
     * initView runs inside the constructor, so the dialog is laid out, registered in the session
     * and counting down as soon as it is constructed, before show() is called.
     */
    public OtpDialog2(Context context, int themeResId, boolean startTimer, boolean autoSend, String requestFrom) {
        super(context, themeResId);
        this.session  = AppDataContainer.getInstance();
        this.context = context;
        this.startTimer = startTimer;
        this.autoSend = autoSend;
        this.requestFrom = requestFrom;
        initView();
    }

    /**
     * Sets clickable, enabled and a dimmed 0.6 alpha together. It runs at the start of every
     * submit tap, so a second tap cannot send the code again while the first request is pending.
     */
    public final void disableSubmitButton(){
        submitButton.setBackgroundResource(DrawableIds.confirm_otp_btn_green_disable);
        submitButton.setClickable(false);
        submitButton.setEnabled(false);
        submitButton.setAlpha(0.6f);
    }

    /**
     * Reverses disableSubmitButton so the user can retry. submitOtp calls it when validation
     * fails, and showError calls it. Its background drawable differs from the one the text watcher
     * uses for the enabled state.
     */
    public final void enableSubmitButton(){
        submitButton.setBackgroundResource(DrawableIds.pf_confirm_otp_btn_green);
        submitButton.setClickable(true);
        submitButton.setEnabled(true);
        submitButton.setAlpha(1.0f);
    }

    /**
     * Builds the dialog inside two nested try blocks. A failure part-way is logged and leaves the
     * dialog partly built rather than throwing out of the constructor. The order matters: views
     * are looked up before the listeners that use them are attached, and the old dialog is cleared
     * before this one registers itself in the session.
     */
    @SuppressLint("SetTextI18n")
    public final void initView() {
        try {
            // The session holds one OTP dialog at a time. A previous one that is still showing is
            // dismissed and its slot cleared; setOtpDialog(this) further down then stores this
            // dialog.
            if (session.getOtpDialog() != null && session.getOtpDialog().isShowing()) {
                session.getOtpDialog().dismiss();
                session.setOtpDialog(null);
            }

            try {
                // Consumes the back key. Together with setCancelable(false) and
                // setCanceledOnTouchOutside(false), this means the dialog closes only through the
                // close icon or code that dismisses it.
                setOnKeyListener(new DialogInterface.OnKeyListener(){
                    @Override
                    public boolean onKey (DialogInterface dialog, int keyCode, KeyEvent event){
                        if (keyCode ==  KeyEvent.KEYCODE_BACK) {
                            return true; // Consumed.
                        } else {
                            return false; // Not consumed.
                        }
                    }
                });
                // Display width in pixels, used below as the card width on phones.
                int width = ((Activity) context).getWindowManager().getDefaultDisplay().getWidth();
                int height = ((Activity) context).getWindowManager().getDefaultDisplay().getHeight();

                // requestWindowFeature has to run before setContentView; Android throws if a
                // window feature is requested after content has been added.
                requestWindowFeature(Window.FEATURE_NO_TITLE);
                getWindow().setGravity(Gravity.CENTER);
                setContentView(LayoutResources.verify_mobile_number);
                setCancelable(false);
                setCanceledOnTouchOutside(false);
                @SuppressLint({"NewApi", "LocalSuppress"})
                RelativeLayout layout = findViewById(ViewIds.VerifymobRL);
                progressTimerLayout = findViewById(ViewIds.otp_progress_timer_layout);
                receiveLayout = findViewById(ViewIds.dintreceiveLayout);

                getWindow().setBackgroundDrawableResource( ColorResources.pf_dialog_trans_bg);
                CommunicationHandler.getInstance().sendViewEvent(findViewById(ViewIds.inputLayout) );


                try {
                    // Tablet builds, marked by the isTablet string resource, size the card from
                    // the oriented screen height. For a height of 1200 px, the width is (int)(1200
                    // * 0.60f) = 720 px. Phones use the full display width with 25sdp margins on
                    // the left and right. If this fails, the card keeps the size from the layout
                    // file.
                    if (context.getResources().getString(StringResources2.isTablet).equalsIgnoreCase("tablet")) {
                        Point point = AppHelper.getInstance().getOrientedScreenSize(getContext(), true);
                        int windowwidth = point.x;
                        int windowheight = point.y;
                        AppHelper.getInstance().logDebug(TAG, "windowwidth : " + windowwidth + " | windowheight : " + windowheight);
                        RelativeLayout.LayoutParams relParms = new RelativeLayout.LayoutParams((int) (windowheight * 0.60f), RelativeLayout.LayoutParams.WRAP_CONTENT);
                        relParms.addRule(RelativeLayout.CENTER_IN_PARENT);
                        layout.setLayoutParams(relParms);
                    } else {
                        RelativeLayout.LayoutParams relParms = new RelativeLayout.LayoutParams(width, RelativeLayout.LayoutParams.WRAP_CONTENT);
                        relParms.addRule(RelativeLayout.CENTER_IN_PARENT);
                        relParms.setMargins((int) context.getResources().getDimension(DimenIds._25sdp), 0, (int) context.getResources().getDimension(DimenIds._25sdp), 0);
                        layout.setLayoutParams(relParms);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }


                timerBar = findViewById(ViewIds.otp_progress_timer_bar);
                TextView backView = findViewById(ViewIds.backTv);
                timerText = findViewById(ViewIds.otp_progress_timer);

                RelativeLayout dividerLayout = findViewById(ViewIds.otp_divider);
                resendText = findViewById(ViewIds.otp_message_resend);

                itemText = findViewById(ViewIds.otp_item);
                manualRequestText = findViewById(ViewIds.otp_manual_request);
                manualRequestText.setVisibility(View.GONE);
                TextView headerText = findViewById(ViewIds.headerText);
                numberText = findViewById(ViewIds.otp_number);
                editNumberIv = (ImageView) findViewById(ViewIds.editNumber);
                FontManager.getInstance().applyFont(context, headerText, 3);
                itemText.setVisibility(View.VISIBLE);


                try {
                    AppHelper.getInstance().logMessage("requestFrom:::" + requestFrom);
                    // The signup view event is sent only when a LoginDetailsModel is already in
                    // the session. Any exception from this analytics block is logged and does not
                    // stop the dialog build.
                    if ("signup".equalsIgnoreCase(requestFrom)) {
                        if (AppDataContainer.getInstance().getLoginDetailsModel() != null) {
                            LoginDetailsModel loginDetailsModel = AppDataContainer.getInstance().getLoginDetailsModel();
                            CleverTapEvents.getInstance().sendSignupOtpEvent(loginDetailsModel.getScreenName(), loginDetailsModel.getMobile(), loginDetailsModel.getReferBy(), VersionUpdateHelper.getInstance().getCurrentDateTime(), null, "signup_otpView", null);
                        }
                    }

                    // MobileOtp, nameOTPLoign and login all count as login flows for analytics.
                    // They send a view event that also carries the user's current level name from
                    // the session UserModel.
                    if (("MobileOtp".equalsIgnoreCase(requestFrom)||"nameOTPLoign".equalsIgnoreCase(requestFrom)||"login".equalsIgnoreCase(requestFrom))) {
                        if (AppDataContainer.getInstance().getLoginDetailsModel() != null) {
                            AppHelper.getInstance().logMessage("requestFrom:::" + requestFrom);
                            LoginDetailsModel loginDetailsModel = AppDataContainer.getInstance().getLoginDetailsModel();
                            UserModel userModel = AppDataContainer.getInstance().getUserModel();
                            if(loginDetailsModel != null) {
                                String screenName = null;
                                // Screen names of one character or fewer are sent as null. "A"
                                // gives null, while "Al" is sent as is.
                                if (loginDetailsModel.getScreenName() != null && !"".equalsIgnoreCase(loginDetailsModel.getScreenName()) && loginDetailsModel.getScreenName().length() > 1) {
                                    screenName = loginDetailsModel.getScreenName();
                                }
                                CleverTapEvents.getInstance().sendLoginOtpViewEvent(screenName, loginDetailsModel.getMobile(), VersionUpdateHelper.getInstance().getCurrentDateTime(), userModel.getCurrentAceLevelName(), null, "login_otp_view");
                            }
                        }
                    }
                } catch (Exception e) {
                    AppHelper.getInstance().logException(context,e);
                }
                try {
                    // Chooses the header line and the masked target for each flow. The two KYC
                    // flows show the session mobile number and blank the item line. The two dialog
                    // flows show the standard prompt with a masked email or a +91-prefixed masked
                    // mobile.
                    if ("kyc_email_verify".equalsIgnoreCase(requestFrom)) {
                        emailAddress = session.getKycVerifyValue();
                        numberText.setText(AppDataContainer.getInstance().getMobileNumber());
                        itemText.setText("");
                    } else if ("emailVerifyDialog".equalsIgnoreCase(requestFrom)) {
                        emailAddress = session.getKycVerifyValue();
                        numberText.setText(context.getResources().getString(StringResources2.pf_otp_msg));
                        itemText.setText( "" + maskEmail(emailAddress));
                    } else if ("kyc_mobile_verify".equalsIgnoreCase(requestFrom)) {
                        mobileNumber = session.getKycVerifyValue();
                        numberText.setText(AppDataContainer.getInstance().getMobileNumber());
                        itemText.setText("");
                    } else if ("mobileVerifyDialog".equalsIgnoreCase(requestFrom)) {
                        mobileNumber = session.getKycVerifyValue();
                        numberText.setText(context.getResources().getString(StringResources2.pf_otp_msg));
                        itemText.setText(" +91 " + maskMobile(mobileNumber));
                    } else if ("VerifyPwd".equalsIgnoreCase(requestFrom)) {
                        // Keeps the last 10 characters of the stored number. For a 13-character
                        // value, the first 3 are dropped. The result is written back to the
                        // session so that resend and submit use the bare number. A stored value
                        // shorter than 10 characters throws here; the exception is caught below
                        // and the header lines are left unset.
                        mobileNumber = session.getMobileNumber().substring(session.getMobileNumber().length() - 10);
                        session.setMobileNumber(mobileNumber);
                        numberText.setText(context.getResources().getString(StringResources2.pf_otp_msg));
                        itemText.setText(" +91 " + maskMobile(session.getMobileNumber()));
                    } else if ("forgotPwd".equalsIgnoreCase(requestFrom) || "Social".equalsIgnoreCase(requestFrom)) {
                        numberText.setText(AppDataContainer.getInstance().getOtpHeaderMessage());
                        itemText.setVisibility(View.INVISIBLE);
                    } else {
                        try {
                            // Default path: a session value containing "@" is treated as an email
                            // and masked with maskEmail; anything else is treated as a mobile
                            // number and shown with a +91 prefix.
                            if (session.getMobileNumber().contains("@")) {
                                numberText.setText(context.getResources().getString(StringResources2.pf_otp_mobile_msg));
                                itemText.setText( "" + maskEmail(session.getMobileNumber()));
                            } else {
                                numberText.setText(context.getResources().getString(StringResources2.pf_otp_msg));
                                itemText.setText( " +91 " + maskMobile(session.getMobileNumber()));
                            }
                        } catch (Exception e) {
                            AppHelper.getInstance().logException(context,e);
                        }

                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

                ImageView imageClose = (ImageView) findViewById(ViewIds.closeIv);
                // Dismisses through the reference held in the session rather than through this, so
                // it acts only when the registered dialog is still showing. The timer is cancelled
                // at the same time so its ticks stop updating the closed views, and the session
                // slot is then cleared.
                imageClose.setOnClickListener(new SafeClickListener(ClickGuard.getInstance()) {
                    @Override
                    public void onSafeClick(View view) throws Exception {
                        try {
                            if (AppDataContainer.getInstance().getOtpDialog() != null && AppDataContainer.getInstance().getOtpDialog().isShowing()) {
                                AppDataContainer.getInstance().getOtpDialog().dismiss();
                                timer.cancel();
                                AppDataContainer.getInstance().setOtpDialog(null);
                            }

                            // Close events are sent after dismissal, so an analytics failure
                            // cannot keep the dialog open.
                            if ("signup".equalsIgnoreCase(requestFrom)) {
                                if (AppDataContainer.getInstance().getLoginDetailsModel() != null) {
                                    LoginDetailsModel loginDetailsModel = AppDataContainer.getInstance().getLoginDetailsModel();
                                    CleverTapEvents.getInstance().sendSignupOtpEvent(loginDetailsModel.getScreenName(), loginDetailsModel.getMobile(), loginDetailsModel.getReferBy(), VersionUpdateHelper.getInstance().getCurrentDateTime(), null, "signup_otp_close", null);
                                }
                            }

                            if (("MobileOtp".equalsIgnoreCase(requestFrom)||"nameOTPLoign".equalsIgnoreCase(requestFrom)||"login".equalsIgnoreCase(requestFrom))) {
                                if (AppDataContainer.getInstance().getLoginDetailsModel() != null) {
                                    LoginDetailsModel loginDetailsModel = AppDataContainer.getInstance().getLoginDetailsModel();
                                    if(loginDetailsModel != null) {
                                        String screenName = null;
                                        if (loginDetailsModel.getScreenName() != null && !"".equalsIgnoreCase(loginDetailsModel.getScreenName()) && loginDetailsModel.getScreenName().length() > 1) {
                                            screenName = loginDetailsModel.getScreenName();
                                        }
                                        // The close event passes null for the level name, whereas
                                        // the view event sends the UserModel value.
                                        CleverTapEvents.getInstance().sendLoginOtpViewEvent(screenName, loginDetailsModel.getMobile(), VersionUpdateHelper.getInstance().getCurrentDateTime(), null, null, "login_otp_close");
                                    }
                                }
                            }
                        }
                        catch (Exception ex){
                            AppHelper.getInstance().logException(context,ex);
                        }
                    }
                });
                // The error line starts empty and hidden. submitOtp and showError fill it and make
                // it visible; the countdown's onFinish hides it again.
                errorText = (TextView) findViewById(ViewIds.error_tv);
                errorText.setText("");
                errorText.setVisibility(View.GONE);

                submitButton = (Button) findViewById(ViewIds.otp_message_button);

                submitButton.setOnClickListener(new SafeClickListener(ClickGuard.getInstance()) {
                    @Override
                    public void onSafeClick(View v) throws Exception {
                        // The button is disabled before any routing. It comes back through
                        // enableSubmitButton, which showError and a failed check in submitOtp both
                        // call.
                        disableSubmitButton();
                        // LOGIN and SIGNUP match case-insensitively, so the lower-case values used
                        // elsewhere also land here. The KYC and PL routes pass the raw code
                        // straight to the hosting activity and skip submitOtp's validator. All
                        // other routes go through submitOtp with source "Manual", which reaches
                        // only the signup analytics event.
                        if (requestFrom.equalsIgnoreCase("LOGIN") || requestFrom.equalsIgnoreCase("SIGNUP")) {
                            submitOtp("Manual");

                        }
                        else if (requestFrom.equalsIgnoreCase("mobileVerifyDialog") || requestFrom.equalsIgnoreCase("kyc_mobile_verify")) {
                            ((KycActivity) context).verifyMobileOtp("+91" + mobileNumber, otpInput.getText().toString());
                        }
                        else if (requestFrom.equalsIgnoreCase("PL")) {
                            ((PlatformAddcashlimitV2) context).verifyOtp("+91" + session.getMobileNumber(), otpInput.getText().toString());
                        } else if (requestFrom.equalsIgnoreCase("forgotPwd") || requestFrom.equalsIgnoreCase("Social")) {
                            submitOtp("Manual");

                        } else if (requestFrom.equalsIgnoreCase("nameOTPLoign")) {
                           submitOtp("Manual");
                        } else if(requestFrom.equalsIgnoreCase("emailVerifyDialog") || requestFrom.equalsIgnoreCase("kyc_email_verify")){
                            ((KycActivity) context).verifyEmailOtp(emailAddress, otpInput.getText().toString());
                        }else if("VerifyPwd".equalsIgnoreCase(requestFrom)) {
                            submitOtp("Manual");

                        }
                    }
                });

                // Looked up after the submit listener is attached. That listener reads otpInput
                // only when the button is tapped, and by then this assignment has run.
                otpInput = (OtpCodeInput) findViewById(ViewIds.otp_message_entry);

                // Initial disabled look. It uses a different drawable from disableSubmitButton but
                // matches what the text watcher sets for a short input.
                submitButton.setEnabled(false);
                submitButton.setBackgroundResource(DrawableIds.disable_button_gradient);
                submitButton.setAlpha(0.6f);


                FontManager.getInstance().applyFont(getContext(), headerText, 3);
                FontManager.getInstance().applyFont(getContext(), submitButton, 3);

                // Resend stays locked and greyed out until the countdown's onFinish enables it.
                resendText.setEnabled(false);
                resendText.setClickable(false);
                resendText.setTextColor(context.getResources().getColor(ColorResources.pf_opt_inactive));

                smsListener = new OtpSmsListener(context);
                // Registered before the SMS listener starts, so anything that looks up the dialog
                // through the session during that call finds this instance.
                AppDataContainer.getInstance().setOtpDialog(this);

                // Casts context to Activity, which is one reason the dialog needs an Activity as
                // its context.
                VersionUpdateHelper.getInstance().startSmsOtpListener(((Activity)context),otpInput, requestFrom, smsListener);

                // The password-reset flow swaps in its own header title and confirm label; every
                // other flow keeps the layout's text.
                if ("forgotPwd".equalsIgnoreCase(requestFrom)) {
                    headerText.setText("" + context.getResources().getString(StringResources2.forgot_username_password_header_title_text));
                    submitButton.setText("" + context.getResources().getString(StringResources2.pf_acl_confirm));
                }

                resendText.setOnClickListener(new SafeClickListener(ClickGuard.getInstance()) {
                    @Override
                    public void onSafeClick(View view) throws Exception {
                        try {


                            // Clearing the input also fires the text watcher, which disables
                            // submit. The explicit lines below set the same disabled state and
                            // lock resend until the restarted countdown ends.
                            otpInput.setText("");
                            submitButton.setEnabled(false);
                            submitButton.setBackgroundResource(DrawableIds.disable_button_gradient);
                            submitButton.setAlpha(0.6f);

                            resendText.setEnabled(false);
                            resendText.setClickable(false);
                            resendText.setTextColor(context.getResources().getColor(ColorResources.pf_opt_inactive));
                            errorText.setText("");

                            // Each flow asks its own presenter for a new code. Where a method also
                            // takes a code, an empty string is passed in its place, unlike
                            // submitOtp, which passes the typed code.
                            if ("forgotPwd".equalsIgnoreCase(requestFrom) || "Social".equalsIgnoreCase(requestFrom)) {


                                LoginPresenterImpl.getInstance().requestPasswordChange(session.getMobileNumber(), "");
                            } else if ("nameOTPLoign".equalsIgnoreCase(requestFrom)) {

                                // The input was cleared a few lines above, so this reads and sends
                                // an empty string as the code.
                                LoginPresenterImpl.getInstance().setScreenName(session.getScreenName(), otpInput.getText().toString());
                            }
                            else if("signup".equalsIgnoreCase(requestFrom)){
                                AppDataContainer.getInstance().setLoginType("signup");
                                AppDataContainer.getInstance().setSignupType("signup");

                                // The login and signup types are stored in the session before the
                                // request. The code argument is empty, so this call asks for a new
                                // code rather than checking one.
                                LoginPresenterImpl.getInstance().validateOtp("+91" + session.getMobileNumber(), "",null);
                                if (AppDataContainer.getInstance().getLoginDetailsModel() != null) {
                                    LoginDetailsModel loginDetailsModel = AppDataContainer.getInstance().getLoginDetailsModel();
                                    CleverTapEvents.getInstance().sendSignupOtpEvent(loginDetailsModel.getScreenName(), loginDetailsModel.getMobile(), loginDetailsModel.getReferBy(), VersionUpdateHelper.getInstance().getCurrentDateTime(), null, "signup_otp_resend",null);

                                }
                            }
                            else if ("emailVerifyDialog".equalsIgnoreCase(requestFrom)) {
                                KycPresenter.getInstance().onEmailVerified(emailAddress, "", "");
                            } else if ("mobileVerifyDialog".equalsIgnoreCase(requestFrom)) {
                                KycPresenter.getInstance().showPhoneError("+91" + mobileNumber);
                            } else if ("kyc_email_verify".equalsIgnoreCase(requestFrom)) {
                                // The KYC and VerifyPwd resends show a loading dialog; the
                                // emailVerifyDialog and mobileVerifyDialog resends do not.
                                VersionUpdateHelper.getInstance().showProgressDialog(context, "Loading");
                                KycPresenter.getInstance().onEmailVerified(emailAddress, "", "");
                            } else if ("kyc_mobile_verify".equalsIgnoreCase(requestFrom)) {

                                VersionUpdateHelper.getInstance().showProgressDialog(context, "Loading");
                                KycPresenter.getInstance().showPhoneError("+91" + mobileNumber);
                            } else if("VerifyPwd".equalsIgnoreCase(requestFrom)) {
                                VersionUpdateHelper.getInstance().showProgressDialog(context, "Loading");
                                LoginPresenterImpl.getInstance().requestLoginOtp("");
                            } else if("PL".equalsIgnoreCase(requestFrom)) {
                                AddCashPresenterImpl.getInstance().requestMobileOtp("+91" + session.getMobileNumber());
                            } else {

                                LoginPresenterImpl.getInstance().requestOtp("+91" + session.getMobileNumber());
                            }

                            // This check is separate from the chain above, so nameOTPLoign sends
                            // this resend event as well as its own request.
                            if (("MobileOtp".equalsIgnoreCase(requestFrom)||"nameOTPLoign".equalsIgnoreCase(requestFrom)||"login".equalsIgnoreCase(requestFrom))) {
                                if (AppDataContainer.getInstance().getLoginDetailsModel() != null) {
                                    LoginDetailsModel loginDetailsModel = AppDataContainer.getInstance().getLoginDetailsModel();
                                    String screenName = null;
                                    if(loginDetailsModel.getScreenName() != null && !"".equalsIgnoreCase(loginDetailsModel.getScreenName())  && loginDetailsModel.getScreenName().length() > 1 ){
                                        screenName = loginDetailsModel.getScreenName();
                                    }
                                    CleverTapEvents.getInstance().sendLoginOtpViewEvent(screenName, loginDetailsModel.getMobile(), VersionUpdateHelper.getInstance().getCurrentDateTime(), null, null, "login_otp_resend");
                                }
                            }

                            // Starts the full 60 seconds again from this moment, even if a request
                            // above threw, because the catch only covers errors that occur before
                            // this line.
                            restartTimer();
                        }
                        catch (Exception ex){
                            AppHelper.getInstance().logException(context,ex);
                        }
                    }
                });

                otpInput.setOnEditorActionListener(new TextView.OnEditorActionListener() {
                    @Override
                    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                        // The keyboard's Done action submits only when the code is complete, by
                        // hiding the keyboard and calling performClick so the normal submit
                        // listener runs. For a shorter code it returns false, and the editor's
                        // default handling applies.
                        if (actionId == EditorInfo.IME_ACTION_DONE && otpInput.length() == OtpCodeInput.MAX_DIGITS) {
                            AppHelper.getInstance().hideKeyboard(getContext(),submitButton);
                            submitButton.performClick();
                            return true;
                        }
                        return false;
                    }
                });

                otpInput.addTextChangedListener(new TextWatcher() {
                    public void afterTextChanged(Editable s) {
                    }

                    public void beforeTextChanged(CharSequence s, int start,
                                                  int count, int after) {
                    }

                    public void onTextChanged(CharSequence s, int start,
                                              int before, int count) {
                        // Runs on every edit, including the setText("") calls in resend and
                        // showError, so submit is enabled exactly while the length equals
                        // MAX_DIGITS. Typing the last digit enables it; deleting one digit
                        // disables it again.
                        if (otpInput.length() == OtpCodeInput.MAX_DIGITS) {
                            submitButton.setEnabled(true);
                            submitButton.setBackgroundResource(DrawableIds.pf_confirm_green_button_selector);
                            submitButton.setAlpha(1.0f);

                        } else {
                            submitButton.setEnabled(false);
                            submitButton.setBackgroundResource(DrawableIds.disable_button_gradient);
                            submitButton.setAlpha(0.6f);
                        }
                    }
                });

                timer = new CountDownTimer(60000, 1000) {
                    public void onFinish() {

                        // When the countdown ends, resend becomes clickable and takes the active
                        // colour. The timer bar, the timer text and the divider are hidden, and
                        // any error message is cleared.
                        resendText.setClickable(true);
                        resendText.setTextColor(context.getResources().getColor(ColorResources.pf_footer_login_txt_bg));
                        timerBar.setProgress(0);
                        resendText.setEnabled(true);
                        resendText.setAlpha(1f);
                        timerBar.setVisibility(View.GONE);
                        timerText.setText("");
                        timerText.setVisibility(View.GONE);
                        dividerLayout.setVisibility(View.GONE);
                        errorText.setText("");
                        errorText.setVisibility(View.GONE);
                    }

                    @SuppressLint("DefaultLocale")
                    public void onTick(long millisUntilFinished) {
                        // Whole seconds left, rounded down: a tick at 45500 ms gives 45. The
                        // progress bar gets this raw count, so it fills against whatever maximum
                        // the layout sets.
                        long progress = (millisUntilFinished) / 1000;
                        timerBar.setVisibility(View.VISIBLE);
                        timerBar.setProgress((int) progress);
                        // Resend is locked again on every tick, so it stays off for the whole
                        // countdown even after restartTimer.
                        resendText.setEnabled(false);
                        resendText.setClickable(false);
                        timerText.setVisibility(View.VISIBLE);
                        // Shows the seconds padded to two digits with English digits: 9 appears as
                        // 09. The % 60 keeps the label to two digits.
                        timerText.setText(String.format(Locale.ENGLISH,"%02d", progress % 60));
                    }
                }.start();

                applyDialogSettings(this, context);
            } catch (Exception e) {
                AppHelper.getInstance().logException(context,e);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Keeps up to three characters of the part before "@", then adds "xxxx@" and the domain. A
     * local part "abcdef" gives "abcxxxx@" plus the domain, and "ab" gives "abxxxx@" plus the
     * domain. Only the second "@"-separated piece is used as the domain. Input without "@" or null
     * input throws; the exception is logged and null is returned.
     */
    public String maskEmail(String emailId) {
        try {
            String[] userId = emailId.split("@");
            String maskEmailId = "";
            if (userId[0].length()>3) {
                maskEmailId = userId[0].substring(0, 3) + "xxxx@" + userId[1];
            } else {
                maskEmailId = userId[0] + "xxxx@" + userId[1];
            }

            return maskEmailId;
        }
        catch(Exception e){
            AppHelper.getInstance().logException(context,e);
        }
        return null;
    }

    // Keeps the first three digits and the tenth digit visible.
    public String maskMobile(String number) {
        // Needs at least 10 characters and produces the first three, " xxx xxx", then the
        // character at index 9. For "0123456789" it returns "012 xxx xxx9". A shorter string
        // throws StringIndexOutOfBoundsException, which the calls in initView catch.
        if (number != null) {
            return number.substring(0, 3) + " xxx xxx" + number.substring(9, 10);
        }
        return null;
    }

    /**
     * cancel before start makes the 60-second span begin again from now. The bar is made visible
     * again because onFinish hides it, and the timer text is cleared until the next tick fills it.
     */
    public void restartTimer() {
        timer.cancel();
        timer.start();
        timerBar.setVisibility(View.VISIBLE);
        timerText.setText("");
    }

    /**
     * Re-enables submit and logs a confirm analytics event carrying the message for signup or
     * login flows. It shows the message unless the message is null, empty or the text "null" in
     * any case; in those cases the error line is hidden instead.
     */
    public void showError(String message) {
        try {
            enableSubmitButton();
            AppHelper.getInstance().logDebug("OTP DIALOG", "Error " + message);
            // Signup and the login flows are handled as mutually exclusive branches here, so only
            // one confirm event is sent per error.
            if ("signup".equalsIgnoreCase(requestFrom)) {
                if (AppDataContainer.getInstance().getLoginDetailsModel() != null) {
                    LoginDetailsModel loginDetailsModel = AppDataContainer.getInstance().getLoginDetailsModel();
                    String referBy = null;
                    // A referral code of one character or fewer is sent as null.
                    if (loginDetailsModel.getReferBy() != null && loginDetailsModel.getReferBy().length() > 1) {
                        referBy = loginDetailsModel.getReferBy();
                    }
                    CleverTapEvents.getInstance().sendSignupOtpEvent(loginDetailsModel.getScreenName(), loginDetailsModel.getMobile(), referBy, VersionUpdateHelper.getInstance().getCurrentDateTime(), message, "signup_otp_confirm", null);
                }
            } else {
                if (("MobileOtp".equalsIgnoreCase(requestFrom)||"nameOTPLoign".equalsIgnoreCase(requestFrom)||"login".equalsIgnoreCase(requestFrom))) {
                    if (AppDataContainer.getInstance().getLoginDetailsModel() != null) {
                        LoginDetailsModel loginDetailsModel = AppDataContainer.getInstance().getLoginDetailsModel();
                        String screenName = null;
                        if (loginDetailsModel.getScreenName() != null && !"".equalsIgnoreCase(loginDetailsModel.getScreenName()) && loginDetailsModel.getScreenName().length() > 1) {
                            screenName = loginDetailsModel.getScreenName();
                        }
                        CleverTapEvents.getInstance().sendLoginOtpViewEvent(screenName, loginDetailsModel.getMobile(), VersionUpdateHelper.getInstance().getCurrentDateTime(), null, message, "login_otp_confirm");
                    }
                }
            }
            if (message != null && !message.equalsIgnoreCase("") && !message.equalsIgnoreCase("null")) {
                errorText.setText(message);
                errorText.setVisibility(View.VISIBLE);
                AppHelper.getInstance().logDebug("OTP DIALOG", "Error 4");
                // Clearing the input after a shown error makes the text watcher disable submit
                // again, overriding enableSubmitButton above until a full code is typed.
                otpInput.setText("");
            } else {
                errorText.setText("");
                errorText.setVisibility(View.GONE);
                AppHelper.getInstance().logDebug("OTP DIALOG", "Error 5");
            }
        }
        catch (Exception ex){
            AppHelper.getInstance().logException(context,ex);
        }

    }
    /**
     * Checks the typed code with LoginValidator.checkOtpLogin, where a null result means the code
     * is valid. On success it shows a loading dialog and sends the code on according to
     * requestFrom. source is forwarded only to the signup analytics event.
     */
    public void submitOtp(String source){
        try {

            String otp = otpInput.getText().toString();
            LoginValidator loginValidator = new LoginValidator();
            // Only the text is cleared here; the error line's visibility changes only on the
            // failure path below.
            errorText.setText("");
            String error = "";
            error = loginValidator.checkOtpLogin(otp);
            // screenName stays empty when the session holds no LoginDetailsModel.
            LoginDetailsModel loginDetailsModel = AppDataContainer.getInstance().getLoginDetailsModel();
            String screenName ="";
            if(loginDetailsModel != null) {
                screenName = loginDetailsModel.getScreenName();
            }

            // A null error means valid; any non-null string, even an empty one, takes the failure
            // branch and is shown as the message.
            if (null == error) {
                VersionUpdateHelper.getInstance().showProgressDialog(context, "Loading..");
                // The login and signup types are written to the session before submitLogin is
                // called, and the signup confirm event is sent first.
                if ("signup".equalsIgnoreCase(requestFrom)) {
                    AppDataContainer.getInstance().setLoginType("signup");
                    String referBy = null;
                    if (loginDetailsModel.getReferBy() != null && loginDetailsModel.getReferBy().length() > 1) {
                        referBy = loginDetailsModel.getReferBy();
                    }
                    CleverTapEvents.getInstance().sendSignupOtpEvent(loginDetailsModel.getScreenName(), loginDetailsModel.getMobile(), referBy, VersionUpdateHelper.getInstance().getCurrentDateTime(), null, "signup_otp_confirm", source);
                    AppDataContainer.getInstance().setSignupType("signup");

                    ((A23GamesLoginActivity) context).submitLogin(screenName, session.getMobileNumber(), otpInput.getText().toString());
                }

                else if ("forgotPwd".equalsIgnoreCase(requestFrom) || "Social".equalsIgnoreCase(requestFrom)) {

                    // Same call as the resend path, but with the typed code instead of an empty
                    // string.
                    LoginPresenterImpl.getInstance().requestPasswordChange(session.getMobileNumber(), otpInput.getText().toString());
                } else if ("nameOTPLoign".equalsIgnoreCase(requestFrom)) {
                    // The confirm event for this flow sends the session screen name and no mobile
                    // number.
                    LoginPresenterImpl.getInstance().setScreenName(session.getScreenName(), otpInput.getText().toString());
                    CleverTapEvents.getInstance().sendLoginOtpViewEvent(session.getScreenName(), null, VersionUpdateHelper.getInstance().getCurrentDateTime(), null, null, "login_otp_confirm");
                }
                else if ("kyc_email_verify".equalsIgnoreCase(requestFrom) || "emailVerifyDialog".equalsIgnoreCase(requestFrom)) {
                    KycPresenter.getInstance().onEmailVerified(emailAddress, otpInput.getText().toString(), "");
                } else if (requestFrom.equalsIgnoreCase("mobileVerifyDialog") || requestFrom.equalsIgnoreCase("kyc_mobile_verify")) {
                    ((KycActivity) context).verifyMobileOtp("+91" + mobileNumber, otpInput.getText().toString());
                }  else if("VerifyPwd".equalsIgnoreCase(requestFrom)) {
                    LoginPresenterImpl.getInstance().requestLoginOtp(otpInput.getText().toString());
                }else {
                    // Default route: login type is stored and signup type is cleared before
                    // submitLogin. The confirm event is sent after submitLogin, so an exception
                    // from that call skips the event.
                    AppDataContainer.getInstance().setLoginType("login");
                    AppDataContainer.getInstance().setSignupType("");
                    ((A23GamesLoginActivity) context).submitLogin(screenName, session.getMobileNumber(), otpInput.getText().toString());
                    CleverTapEvents.getInstance().sendLoginOtpViewEvent(screenName, session.getMobileNumber(), VersionUpdateHelper.getInstance().getCurrentDateTime(), null, null, "login_otp_confirm");
                }

            } else {
                // When validation fails, submit is enabled again and the validator's message is
                // shown.
                enableSubmitButton();
                errorText.setText("" + error);
                errorText.setVisibility(View.VISIBLE);
            }

        } catch (Exception ex) {
            AppHelper.getInstance().logException(null,ex);
        }
    }
}
