/*
 * Shows a full-screen, non-cancellable dialog where the user types a one-time code for the phone
 * given to the constructor and submits it for login. The constructor calls setUpView, which
 * dismisses and clears any OTP dialog registered in AppDataContainer, then shows this dialog. It
 * also starts an SMS code listener on the input and a 60-second countdown that keeps Resend
 * disabled. The verify button, or the keyboard Done action through it, runs submitOtp, which
 * validates the code and hands phone and code to the hosting login activity. Resend asks
 * LoginPresenterImpl again and restarts the same countdown, and showError displays rejections and
 * clears the input.
 */
package com.games.dialogs;

import android.app.Activity;
import android.content.Context;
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.example.games.ColorResources;
import com.example.games.DrawableIds;
import com.example.games.StringResources2;
import com.example.games.Utils.OtpSmsListener;
import com.a23.games.Utils.VersionUpdateHelper;
import com.a23.games.Validator.LoginValidator;
import com.a23.games.common.AppDataContainer;
import com.a23.games.common.AppHelper;
import com.a23.games.common.BaseDialog;
import com.a23.games.common.ClickGuard;
import com.a23.games.common.FontManager;
import com.a23.games.common.OtpCodeInput;
import com.a23.games.common.SafeClickListener;
import com.app.games.communication.CommunicationHandler;
import com.app.games.databinding.BaseOtpBinding;
import com.a23.games.login.loginpresenters.LoginPresenterImpl;
import com.a23.games.login.model.BaseResponce;
import com.a23.games.loginredesign.A23GamesLoginActivity;
import com.a23.games.preferences.PreferenceHelper;

public class OtpDialog extends BaseDialog {
    public BaseOtpBinding binding;
    public Context context;
    public String phone ;
    public AppDataContainer appState;
    /**
     * Created once in setUpView. restartTimer reuses this instance and onCloseClicked cancels it.
     */
    public CountDownTimer countDownTimer;

    /**
     * Passed to startSmsOtpListener together with the code input.
     */
    public OtpSmsListener otpReceiver;



    /**
     * theme is forwarded to BaseDialog, and phone is stored as given. Resend prefixes it with
     * "+91", while submitOtp passes it unchanged.
     */
    public OtpDialog(@NonNull Context context, int theme, String phone) {
        super(context,theme);
        this.context = context;
        this.appState = AppDataContainer.getInstance();
        this.phone = phone;
        setUpView();
    }

    /**
     * Sets up the initial View
     */
    public void resetViews() {
        try {
            // Verify and Resend both start disabled, and Resend is made clickable again only in
            // the countdown's onFinish.
            binding.errorTv.setText("");
            binding.otpVerifyButton.setEnabled(false);
            binding.otpVerifyButton.setBackgroundResource(DrawableIds.disable_button_gradient);
            binding.otpVerifyButton.setTextColor(context.getResources().getColor(ColorResources.verify_button_text_color));
            binding.otpVerifyButton.setAlpha(0.6f);
            binding.otpResend.setClickable(false);
            binding.otpResend.setEnabled(false);
            binding.otpResend.setTextColor(context.getResources().getColor(ColorResources.pf_opt_inactive));
            CommunicationHandler.getInstance().sendViewEvent(binding.inputLayout);
            FontManager.getInstance().applyFont(context, binding.otpNumber, 3);
            FontManager.getInstance().applyFont(context, binding.a23MobileAlertTv, 2);
            FontManager.getInstance().applyFont(context, binding.otpHintView, 1);
            FontManager.getInstance().applyFont(context, binding.otpMessageResendTv, 2);
            FontManager.getInstance().applyFont(context, binding.otpResend, 2);
            FontManager.getInstance().applyFont(context, binding.otpVerifyButton, 2);
        } catch (Exception e) {
            AppHelper.getInstance().logException(context, e);
        }
    }

    public void setUpView() {

            try {

                // An OTP dialog that is already showing and registered in AppDataContainer is
                // dismissed and its reference cleared before this one is built.
                if (appState.getOtpDialog() != null && appState.getOtpDialog().isShowing()) {
                    appState.getOtpDialog().dismiss();
                    appState.setOtpDialog(null);
                }
                requestWindowFeature(Window.FEATURE_NO_TITLE);
                binding = BaseOtpBinding.inflate(getLayoutInflater());
                setContentView(binding.getRoot());
                getWindow().setBackgroundDrawableResource(ColorResources.a23_dialog_bg);
                getWindow().setGravity(Gravity.CENTER);
                getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                setCanceledOnTouchOutside(false);
                setCancelable(false);
                resetViews();

                // The dialog becomes visible before the login message, SMS listener and click
                // handlers below are filled in.
                show();
                // The alert text comes from the stored login acknowledgement when one exists,
                // otherwise the layout's own text remains.
                BaseResponce response = AppDataContainer.getInstance().getLoginAck();
                if (response != null) {
                    binding.a23MobileAlertTv.setText(response.getMessage());
                }

                otpReceiver = new OtpSmsListener(context);

                // The cast requires the context to be an Activity. If it is not, the exception
                // goes to the outer catch and the remaining listeners and the countdown are not
                // set up.
                VersionUpdateHelper.getInstance().startSmsOtpListener((Activity)context,binding.otpCodeInput,"retriveacc",otpReceiver);

            binding.closeIv.setOnClickListener(this::onCloseClicked);
            binding.otpVerifyButton.setText(context.getResources().getString(StringResources2.a23_otp_dialog_btn_text));
            try {
                // On tablets the retrieve block is narrowed to half the oriented screen width,
                // e.g. 1600 px gives 800 px. Its existing params are cast, so its parent must be a
                // RelativeLayout.
                if (context.getResources().getString(StringResources2.isTablet).equalsIgnoreCase("tablet")) {
                    Point p = AppHelper.getInstance().getOrientedScreenSize(context, true);
                    RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) binding.retrieveLl.getLayoutParams();
                    params.width = (int) (p.x * 0.50f);
                    binding.retrieveLl.setLayoutParams(params);

                }
            } catch (Exception e) {
                AppHelper.getInstance().logException(context, e);
            }
            binding.otpVerifyButton.setOnClickListener(this::onVerifyClicked);
            binding.otpCodeInput.setOnEditorActionListener(this::onEditorAction);

            binding.otpCodeInput.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                    // Verify is enabled only when the input length equals OtpCodeInput.MAX_DIGITS,
                    // and every other length restores the disabled look at 0.6 alpha.
                    if (binding.otpCodeInput.length() == OtpCodeInput.MAX_DIGITS) {
                        binding.otpVerifyButton.setEnabled(true);
                        binding.otpVerifyButton.setBackgroundResource(DrawableIds.pf_confirm_green_button_selector);
                        binding.otpVerifyButton.setTextColor(context.getResources().getColor(ColorResources.pf_common_button_text_color));
                        binding.otpVerifyButton.setAlpha(1.0f);
                    } else {
                        binding.otpVerifyButton.setEnabled(false);
                        binding.otpVerifyButton.setBackgroundResource(DrawableIds.disable_button_gradient);
                        binding.otpVerifyButton.setTextColor(context.getResources().getColor(ColorResources.verify_button_text_color));
                        binding.otpVerifyButton.setAlpha(0.6f);
                    }
                }

                @Override
                public void afterTextChanged(Editable s) {

                }
            });

            binding.otpResend.setOnClickListener(new SafeClickListener(ClickGuard.getDefault()) {
                @Override
                public void onSafeClick(View view) throws Exception {
                    try {
                        // The entered code is cleared, and Verify, Resend and the countdown label
                        // are disabled before the new request. This stops a stale code being
                        // submitted and stops Resend being pressed again during the wait.
                        binding.otpCodeInput.setText("");
                        binding.otpVerifyButton.setEnabled(false);
                        binding.otpVerifyButton.setBackgroundResource(DrawableIds.disable_button_gradient);
                        binding.otpVerifyButton.setTextColor(context.getResources().getColor(ColorResources.verify_button_text_color));
                        binding.otpVerifyButton.setAlpha(0.6f);
                        binding.otpResend.setClickable(false);
                        binding.otpResend.setEnabled(false);
                        binding.otpMessageResendTv.setEnabled(false);
                        binding.otpMessageResendTv.setClickable(false);
                        binding.otpResend.setTextColor(context.getResources().getColor(ColorResources.pf_opt_inactive));
                        // Flow type "login" and source type "signup" are stored before the
                        // presenter call. The phone is prefixed with "+91" and passed with an
                        // empty code and a null third argument.
                        AppDataContainer.getInstance().setFlowType("login");
                        AppDataContainer.getInstance().setSourceType("signup");
                        LoginPresenterImpl.getInstance().validateOtp("+91"+getPhone(OtpDialog.this),"", null);
                        // Restarts the 60-second countdown, and Resend is enabled again only when
                        // it finishes.
                        restartTimer();
                    } catch (Exception e) {
                        AppHelper.getInstance().logException(context, e);
                    }
                }
            });
            // The countdown runs 60000 ms in 1000 ms ticks. Each tick shows the remaining whole
            // seconds, e.g. 45300 ms left gives 45 and the label " 45 Sec(s)".
            countDownTimer = new CountDownTimer(60000, 1000) {

                @Override
                public void onTick(long millisUntilFinished) {
                    long totalSecond = millisUntilFinished / 1000;
                    binding.otpMessageResendTv.setVisibility(View.VISIBLE);
                    binding.otpMessageResendTv.setEnabled(false);
                    binding.otpMessageResendTv.setClickable(false);
                    binding.otpResend.setText(context.getResources().getString(StringResources2.a23_resend_otp_tv));
                    binding.otpResend.setTextColor(context.getResources().getColor(ColorResources.resend_otp_text_color));
                    binding.otpMessageResendTv.setTextColor(context.getResources().getColor(ColorResources.resend_otp_text_color));
                    binding.otpMessageResendTv.setText("".concat(" ".concat(String.valueOf(totalSecond).concat(" ".concat("Sec(s)")))));
                }

                @Override
                public void onFinish() {
                    // When the countdown ends, Resend becomes clickable with the resend text, the
                    // seconds label is hidden and the error text is cleared.
                    binding.otpResend.setClickable(true);
                    binding.otpResend.setTextColor(context.getResources().getColor(ColorResources.pf_pl_upload_txt_color));
                    binding.otpMessageResendTv.setTextColor(context.getResources().getColor(ColorResources.lh_fun_chips_text_color));
                    binding.otpResend.setEnabled(true);
                    binding.otpMessageResendTv.setEnabled(true);
                    binding.otpMessageResendTv.setClickable(true);
                    binding.otpResend.setAlpha(1.0f);
                    binding.otpResend.setText("".concat(context.getResources().getString(StringResources2.pf_resend_otp)));
                    binding.otpMessageResendTv.setText("");
                    binding.errorTv.setText("");
                    binding.otpMessageResendTv.setVisibility(View.GONE);
                }
            };
            countDownTimer.start();

        } catch(
        Exception e)

        {
            // Setup failures are printed here rather than logged through AppHelper.
            e.printStackTrace();
        }
    }

    /**
     * Close the dialog on click of cancel
     * @param textView2
     */
    public final void onCloseClicked(View textView2) {
        // Closing goes through the dialog registered in AppDataContainer, which is dismissed and
        // its reference cleared. The countdown is cancelled first so its callbacks stop updating
        // the views.
        AppHelper.getInstance().hideKeyboard(context,binding.otpVerifyButton);
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        if (appState.getOtpDialog() != null && appState.getOtpDialog().isShowing()) {
            appState.getOtpDialog().dismiss();
            appState.setOtpDialog(null);
        }
    }

    /**
     * Verify Otp on click of the verify button
     * @param resend
     */
    public final void onVerifyClicked(View resend) {
        // Both the verify button and the keyboard Done action end up here.
        submitOtp();//Submitting the Otp
    }

    /**
     * To submit the Otp on Enter key click
     * @param v
     * @param actionId
     * @param event
     * @return
     */
    public final boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // Only IME_ACTION_DONE is consumed. It hides the keyboard and clicks Verify so the normal
        // submit path runs, while other actions return false and keep their default handling.
        boolean ret = false;
        switch (actionId) {
            case EditorInfo.IME_ACTION_DONE:
                ret = true;
                AppHelper.getInstance().hideKeyboard(getContext(),binding.otpCodeInput);
                binding.otpVerifyButton.performClick();
                break;
        }
        return ret;
    }


    /**
     * Handle Error when invalid OTP
     * @param message Validation Message
     */
    public void showError(String message) {
        // Shows the rejection text and empties the input, which also disables Verify again through
        // the watcher.
        try {
            binding.errorTv.setText("".concat(message));
            binding.errorTv.setVisibility(View.VISIBLE);
            binding.otpCodeInput.setText("");
        } catch (Exception e) {
            AppHelper.getInstance().logException(context, e);
        }
    }


    /**
     * Start resend otp timer
     */
    public void restartTimer() {
        // Calling cancel and then start on the same timer begins a fresh 60 seconds. Nothing
        // happens if setUpView never created the timer.
        binding.errorTv.setText("");
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer.start();
        }

    }

    /**
     * To submit the otp after validation
     */
    public void submitOtp() {
        try {
            // LoginValidator returns null for a valid code, otherwise a message that is shown in
            // errorTv.
            String otp = binding.otpCodeInput.getText().toString();
            binding.errorTv.setText("");
            LoginValidator loginValidator = new LoginValidator();
            String message = loginValidator.validateOtp(otp);
            if (message == null) {
                AppHelper.getInstance().hideKeyboard(context, binding.otpVerifyButton);
                // Before handing off, the last login type is stored as "MobileOtp", and the flow,
                // login flow and source type are set in AppDataContainer.
                PreferenceHelper.getInstance().setLastLoginType("MobileOtp");
                AppDataContainer.getInstance().setFlowType("login");
                AppDataContainer.getInstance().setLoginFlow("login");
                AppDataContainer.getInstance().setSourceType("signup");
                // The context must be the login activity, because it is cast to call submitLogin
                // with an empty first argument, the stored phone and the typed code. A failed cast
                // is logged by the catch below.
                binding.errorTv.setVisibility(View.GONE);
                ((A23GamesLoginActivity)context).submitLogin("",phone,binding.otpCodeInput.getText().toString());

            } else {
                binding.errorTv.setText("".concat(message));
                binding.errorTv.setVisibility(View.VISIBLE);
            }
        } catch (Exception e) {
            AppHelper.getInstance().logException(context, e);
        }
    }

    /**
     * Static accessor that the Resend listener uses to read phone.
     */
    public static String getPhone(OtpDialog otpdialog){
        return otpdialog.phone;
    }
}
