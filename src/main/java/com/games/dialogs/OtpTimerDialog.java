/*
 * Shows a full-screen, non-cancellable dialog where the user enters an OTP for their mobile
 * number, with a 60-second countdown that keeps the resend link disabled. The constructor runs
 * initView, which dismisses the dialog held in UserSession, inflates and sizes the layout, starts
 * the OTP reader, wires the listeners, then starts the timer and shows itself. Confirm and resend
 * both store the last ten characters of the session mobile number and call KycPresenter:
 * launchDigilocker for "pseudoUser" and launchKycDocument for any other user type. The caller
 * reports a failed check through showError, which re-enables confirm and clears the input.
 */
package com.games.dialogs;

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
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.example.games.R;
import com.example.games.Utils.OtpReaderManager;
import com.example.games.Utils.SmsReceiver;
import com.a23.games.common.AppHelper;
import com.a23.games.common.BaseDialog;
import com.a23.games.common.ClickGuard;
import com.a23.games.common.FontManager;
import com.a23.games.common.OtpCodeInput;
import com.a23.games.common.SafeClickListener;
import com.a23.common.UserSession;
import com.app.games.communication.CommunicationHandler;
import com.a23.games.kyc.kycpresenter.KycPresenter;

import java.util.Locale;

public class OtpTimerDialog extends BaseDialog {
    /**
     * Cast to Activity in initView, so the constructor needs an Activity; any other Context throws
     * there, the outer catch swallows it, and the dialog is never shown.
     */
    public Context context;
    public String userType = null;
    public ProgressBar timerBar;
    public TextView timerText, errorText, resendText;
    public TextView itemText, manualRequestText, numberText;
    public ImageView editNumberIcon;
    public OtpCodeInput otpInput;
    public Button confirmButton;
    public String mobileNumber = null;
    public boolean kycFlag = false;
    /**
     * Created near the end of initView and used by the close listener and restartTimer; it stays
     * null if initView fails before reaching that point.
     */
    public CountDownTimer timer;
    public SmsReceiver smsReceiver;
    public RelativeLayout timerLayout, receiveLayout;
    public UserSession userSession;


    /**
     * initView runs from the constructor, so building the dialog also shows it. userSession must
     * be assigned first because initView reads it on its first line.
     */
    public OtpTimerDialog(Context context, boolean kycFlag, String userType) {
        super(context, android.R.style.Theme_Translucent_NoTitleBar_Fullscreen);
        this.context = context;
        this.userType = userType;
        this.kycFlag = kycFlag;
        userSession = UserSession.getInstance();
        initView();
    }


    /**
     * Called on a confirm tap so the code cannot be submitted twice. The button stays disabled
     * until showError or a text change to a full-length code enables it again. Font style 2 pairs
     * with the disabled look and style 3 with the enabled one.
     */
    private void disableConfirmButton() {
        try {
            confirmButton.setBackgroundResource(R.drawable.confirm_otp_btn_green_disable);
            confirmButton.setClickable(false);
            confirmButton.setEnabled(false);
            confirmButton.setAlpha(0.6f);
            FontManager.getInstance().applyFont(context, confirmButton, 2);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Uses a different drawable from the text watcher's enabled state; only showError calls it.
     */
    private void enableConfirmButton() {
        try {
            confirmButton.setBackgroundResource(R.drawable.pf_confirm_otp_btn_green);
            confirmButton.setClickable(true);
            confirmButton.setEnabled(true);
            confirmButton.setAlpha(1.0f);
            FontManager.getInstance().applyFont(context, confirmButton, 3);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void initView() {
        try {
            // Only one such dialog should be visible, so whatever dialog UserSession reports as
            // current is dismissed before this one is built.
            if (userSession.getCurrentDialog() != null && userSession.getCurrentDialog().isShowing()) {
                userSession.getCurrentDialog().dismiss();
            }

            AppHelper.getInstance().logMessage("checkfor mobile number in otp timer dialog at start" + userSession.getMobileNumber());
            // Consuming the back key leaves the close icon as the only way out, because
            // setCancelable(false) below also blocks cancel.
            setOnKeyListener(new DialogInterface.OnKeyListener() {
                @Override
                public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                    if (keyCode == KeyEvent.KEYCODE_BACK) {
                        return true; // Disable the built-in android back key event
                    }
                    return false;
                }
            });
            // The display width is used only in the phone branch, where the layout spans the full
            // width minus a _25sdp margin on each side.
            int width = ((Activity)context).getWindowManager().getDefaultDisplay().getWidth();
            int height = ((Activity)context).getWindowManager().getDefaultDisplay().getHeight();
            requestWindowFeature(Window.FEATURE_NO_TITLE);
            getWindow().setGravity(Gravity.CENTER);
            this.setContentView(R.layout.verify_mobile_number);
            setCanceledOnTouchOutside(false);
            setCancelable(false);
            RelativeLayout verifyMobLayout = (RelativeLayout) findViewById(R.id.VerifymobRL);
            timerLayout = (RelativeLayout) findViewById(R.id.otp_progress_timer_layout);
            receiveLayout = (RelativeLayout) findViewById(R.id.dintreceiveLayout);
            getWindow().setBackgroundDrawableResource(R.color.pf_dialog_trans_bg);
            CommunicationHandler.getInstance().registerInputLayout(findViewById(R.id.inputLayout));
            try {

                // On tablets the width comes from the screen height rather than the width: a
                // height of 1200 px gives a 720 px wide box (1200 * 0.6), centred in the parent.
                if (context.getResources().getString(R.string.isTablet).equalsIgnoreCase("tablet")) {
                    Point point = AppHelper.getInstance().getScreenSize(getContext(), true);
                    int windowWidth = point.x;
                    int windowHeight = point.y;
                    AppHelper.getInstance().log("OTPTimerDialogForRG", "windowwidth : " + windowWidth + " | windowheight : " + windowHeight);
                    RelativeLayout.LayoutParams layoutParams =
                            new RelativeLayout.LayoutParams((int) (windowHeight * 0.6f), FrameLayout.LayoutParams.WRAP_CONTENT);
                    layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);

                    verifyMobLayout.setLayoutParams(layoutParams);
                } else {
                    RelativeLayout.LayoutParams layoutParams =
                            new RelativeLayout.LayoutParams(width,FrameLayout.LayoutParams.WRAP_CONTENT);
                    layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
                    layoutParams.setMargins((int) context.getResources().getDimension(R.dimen._25sdp), 0, (int) context.getResources().getDimension(R.dimen._25sdp), 0);
                    verifyMobLayout.setLayoutParams(layoutParams);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            timerBar = (ProgressBar) findViewById(R.id.otp_progress_timer_bar);
            TextView back = (TextView) findViewById(R.id.backTv);
            timerText = (TextView) findViewById(R.id.otp_progress_timer);
            RelativeLayout divider = (RelativeLayout) findViewById(R.id.otp_divider);
            resendText = (TextView) findViewById(R.id.otp_message_resend);
            itemText = (TextView) findViewById(R.id.otp_item);
            manualRequestText = (TextView) findViewById(R.id.otp_manual_request);
            manualRequestText.setVisibility(View.GONE);
            TextView headerText = (TextView) findViewById(R.id.headerText);
            numberText = (TextView) findViewById(R.id.otp_number);
            editNumberIcon = (ImageView) findViewById(R.id.editNumber);
            FontManager.getInstance().applyFont(context, headerText, 3);
            itemText.setVisibility(View.VISIBLE);
            smsReceiver = new SmsReceiver(context);
            // otpInput is looked up from the layout before the reader starts, so the reader
            // receives the input field.
            otpInput = (OtpCodeInput) findViewById(R.id.otp_message_entry);
            OtpReaderManager.getInstance().startOtpReader((Activity) context, otpInput, userType, smsReceiver);
            // Keeps only the last ten characters, so a 13-character value of "+91" plus ten digits
            // becomes the ten digits from index 3. A value shorter than ten characters throws
            // here, the outer catch swallows it, and the dialog is not shown.
            mobileNumber = userSession.getMobileNumber().substring(userSession.getMobileNumber().length() - 10);
            userSession.setOtpMobileNumber(mobileNumber);
            numberText.setText(context.getResources().getString(R.string.pf_otp_msg));
            // For digits d0..d9 the label reads " +91 d0d1d2 xxx xxxd9". If maskMobile returns
            // null, string concatenation shows " +91 null".
            itemText.setText(" +91 " + maskMobile(userSession.getOtpMobileNumber()));
            ImageView closeButton = (ImageView) findViewById(R.id.closeIv);
            errorText = (TextView) findViewById(R.id.error_tv);
            errorText.setText("");
            errorText.setVisibility(View.GONE);
            confirmButton = (Button) findViewById(R.id.otp_message_button);
            otpInput = (OtpCodeInput) findViewById(R.id.otp_message_entry);
            // Starting state: confirm waits for the text watcher to see a full code, and resend
            // waits for the countdown's onFinish.
            confirmButton.setEnabled(false);
            confirmButton.setBackgroundResource(R.drawable.disable_button_gradient);
            confirmButton.setAlpha(0.6f);
            FontManager.getInstance().applyFont(getContext(), headerText, 3);
            FontManager.getInstance().applyFont(getContext(), confirmButton, 2);
            resendText.setEnabled(false);
            resendText.setClickable(false);
            resendText.setTextColor(context.getResources().getColor(R.color.pf_opt_inactive));
            AppHelper.getInstance().logMessage("checkfor mobile number in otp timer dialog::::" + userSession.getMobileNumber());
            // Resend clears the input, which runs the text watcher and disables confirm, greys out
            // the link and clears the error text. It then calls KycPresenter with an empty OTP and
            // restarts the 60-second countdown.
            resendText.setOnClickListener(new SafeClickListener(ClickGuard.getDefault()) {
                @Override
                public void onSafeClick(View v) throws Exception {
                    try {
                        otpInput.setText("");
                        confirmButton.setEnabled(false);
                        confirmButton.setBackgroundResource(R.drawable.disable_button_gradient);
                        confirmButton.setAlpha(0.6f);
                        resendText.setEnabled(false);
                        resendText.setClickable(false);
                        resendText.setTextColor(context.getResources().getColor(R.color.pf_opt_inactive));
                        errorText.setText("");
                        // Resend and confirm both store the 10-digit number shown in the dialog,
                        // without a prefix.
                        UserSession.getInstance().setOtpMobileNumber(mobileNumber);
                        // The pseudoUser branch passes the full session mobile number, while the
                        // other branch builds "+91" plus the stored ten digits.
                        if ("pseudoUser".equalsIgnoreCase(userType)) {
                            KycPresenter.getInstance().launchDigilocker(context, userSession.getMobileNumber(), "", userType);
                        } else {
                            KycPresenter.getInstance().launchKycDocument(context,
                                    "+91" + userSession.getOtpMobileNumber(),
                                    "",
                                    userType);
                        }
                        restartTimer();
                    } catch (Exception e) {
                        AppHelper.getInstance().handleException(context, e);
                    }
                }
            });
            // The button is enabled only when the length equals OtpCodeInput.MAX_DIGITS exactly.
            // Any other length, including zero after a programmatic clear, disables it again.
            otpInput.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                    if (otpInput.length() == OtpCodeInput.MAX_DIGITS) {
                        confirmButton.setEnabled(true);
                        confirmButton.setBackgroundResource(R.drawable.pf_confirm_green_button_selector);
                        confirmButton.setAlpha(1.0f);
                    } else {
                        confirmButton.setEnabled(false);
                        confirmButton.setBackgroundResource(R.drawable.disable_button_gradient);
                        confirmButton.setAlpha(0.6f);
                    }
                }

                @Override
                public void afterTextChanged(Editable s) {
                }
            });
            // The entered code is read at tap time. Exceptions are only printed, so a failed
            // launch leaves the button disabled until showError or an edit re-enables it.
            confirmButton.setOnClickListener(new SafeClickListener(ClickGuard.getDefault()) {
                @Override
                public void onSafeClick(View v) throws Exception {
                    try {

                        disableConfirmButton();
                        // Stores the 10-digit number shown in the dialog. The non-pseudo branch
                        // below reads it back and prefixes "+91" once.
                        UserSession.getInstance().setOtpMobileNumber(mobileNumber);
                        if ("pseudoUser".equalsIgnoreCase(userType)) {
                            KycPresenter.getInstance().launchDigilocker(context, userSession.getMobileNumber(), otpInput.getText().toString(), userType);
                        } else {
                            KycPresenter.getInstance().launchKycDocument(context, "+91" + userSession.getOtpMobileNumber(), otpInput.getText().toString(), userType);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
            otpInput.setOnEditorActionListener(new TextView.OnEditorActionListener() {
                @Override
                public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                    if (actionId == EditorInfo.IME_ACTION_DONE) {
                        AppHelper.getInstance().hideKeyboard(getContext(), confirmButton);
                        // performClick runs the throttled click listener, so it follows the same
                        // rules as a tap. It only runs when the button is enabled.
                        if (confirmButton.isEnabled()) {
                            confirmButton.performClick();
                        }
                        // Returning true consumes the done action even when the button is
                        // disabled, so the default editor handling does not run.
                        return true;
                    }
                    return false;
                }
            });

            // The close tap cancels and dismisses only when UserSession holds a current dialog
            // that is showing; otherwise it does nothing.
            closeButton.setOnClickListener(new SafeClickListener(ClickGuard.getDefault()) {
                @Override
                public void onSafeClick(View v) throws Exception {
                    try {
                        if (UserSession.getInstance().getCurrentDialog() != null && UserSession.getInstance().getCurrentDialog().isShowing()) {
                            timer.cancel();
                            dismiss();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });

            // Counts down 60000 ms in 1000 ms steps. onTick turns the remaining time into whole
            // seconds for both the bar and the label.
            timer = new CountDownTimer(60000, 1000) {
                @Override
                public void onTick(long millisUntilFinished) {

                    // Integer division truncates: 45300 ms left gives progress 45 and label "45".
                    // A reading of 60 seconds would show "00" because of the modulo 60.
                    long progress = millisUntilFinished / 1000;
                    timerBar.setVisibility(View.VISIBLE);
                    timerBar.setProgress((int) progress);
                    // Resend is disabled again on every tick, so a countdown restarted after
                    // onFinish keeps it off until the next onFinish.
                    resendText.setEnabled(false);
                    resendText.setClickable(false);
                    timerText.setVisibility(View.VISIBLE);
                    divider.setVisibility(View.VISIBLE);
                    timerText.setText(String.format(Locale.ENGLISH, "%02d", progress % 60));
                }

                @Override
                public void onFinish() {
                    // Runs only when the countdown reaches zero, not after cancel(). Resend
                    // becomes tappable with the active colour, and the bar and label are hidden
                    // until restartTimer shows the bar again.
                    resendText.setClickable(true);
                    resendText.setTextColor(context.getResources().getColor(R.color.pf_footer_login_txt_bg));
                    timerBar.setProgress(0);
                    resendText.setEnabled(true);
                    resendText.setAlpha(1);
                    timerBar.setVisibility(View.GONE);
                    timerText.setText("");
                    timerText.setVisibility(View.GONE);
                    // The divider is hidden here and shown again by onTick when a restarted
                    // countdown runs.
                    divider.setVisibility(View.GONE);
                }
            };
            // The timer starts before show(), so the first tick is already queued when the dialog
            // appears.
            timer.start();
            show();
        } catch (Exception e) {
            try {
                e.printStackTrace();
            } catch (Exception e1) {
                e1.printStackTrace();
            }
        }
    }

    // Keeps the first three digits and the last digit visible
    public String maskMobile(String mob) {
        // Null input returns null. A string shorter than ten characters throws in substring, is
        // caught, and also returns null. Characters after index 9 are dropped.
        if (mob != null) {
            try {
                return mob.substring(0, 3) + " xxx xxx" + mob.substring(9, 10);
            } catch (Exception e) {
                e.printStackTrace();
                return null;
            }
        } else {
            return null;
        }
    }

    /**
     * Cancelling and then starting again restarts the same timer from the full 60 seconds. The bar
     * is made visible at once, and onTick refills the label on the next tick.
     */
    public void restartTimer() {
        try {
            timer.cancel();
            timer.start();
            timerBar.setVisibility(View.VISIBLE);
            timerText.setText("");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Confirm is always re-enabled first so the user can retry. An error is shown only when the
     * message is non-null, non-empty and not the text "null" (case-insensitive).
     */
    public void showError(String errorMsg) {
        try {
            enableConfirmButton();
            AppHelper.getInstance().log("OTP DIALOG", "Error " + errorMsg);
            if (errorMsg != null && !errorMsg.equalsIgnoreCase("") && !errorMsg.equalsIgnoreCase("null")) {
                errorText.setText(errorMsg);
                errorText.setVisibility(View.VISIBLE);
                AppHelper.getInstance().log("OTP DIALOG", "Error 4");
                // Clearing the input runs the text watcher, which disables confirm again until a
                // full code is typed, so after a real error the enable above does not last.
                otpInput.setText("");
            } else {
                // With no usable message, the error line is hidden and the entered code is kept,
                // so confirm stays enabled for an immediate retry.
                errorText.setText("");
                errorText.setVisibility(View.GONE);
                AppHelper.getInstance().log("OTP DIALOG", "Error 5");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
