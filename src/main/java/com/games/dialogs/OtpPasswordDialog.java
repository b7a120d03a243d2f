/*
 * Full-screen, non-cancelable dialog where the user sets a new password together with an OTP sent
 * to the given phone number. setupDialog closes any account-password dialog already held in
 * AppDataContainer, inflates the layout and calls initViews. initViews binds the views, wires the
 * toggles, submit and resend controls, and starts a 60-second countdown that keeps resend
 * disabled. Submitting validates the two password fields, then the OTP, and passes the confirm
 * password and OTP to LoginPresenterImpl.showMessage; resend uses the same call with empty
 * arguments. Failures appear in newPasswordError and are reported to the analytics tracker, and
 * dismissal cancels the countdown.
 */
package com.games.dialogs;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Point;
import android.os.CountDownTimer;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.a23.games.Constants.StringConstants;
import com.example.games.R;
import com.a23.games.UIUtils.InputFieldHelper;
import com.a23.games.Utils.VersionUpdateHelper;
import com.a23.games.Validator.LoginValidator;
import com.a23.games.Validator.PasswordValidator;
import com.a23.games.analytics.apxor.ApxorEventTracker;
import com.a23.games.common.AppDataContainer;
import com.a23.games.common.AppHelper;
import com.a23.games.common.BaseDialog;
import com.a23.games.common.ClickGuard;
import com.a23.games.common.CommonMethods;
import com.a23.games.common.FontManager;
import com.a23.games.common.OtpCodeInput;
import com.a23.games.common.SafeClickListener;
import com.app.games.communication.CommunicationHandler;
import com.a23.games.login.loginpresenters.LoginPresenterImpl;
import com.a23.games.tooltip.Tooltip;

public class OtpPasswordDialog extends BaseDialog {
    /**
     * Submit and OTP failures are shown in newPasswordError, not otpError; otpError is cleared and
     * hidden at setup.
     */
    public TextView titleText, resendOtpText, otpError, newPasswordErrorText ,confirmPasswordError, messageText, newPasswordError;
    public ImageView closeIcon, confirmPasswordToggle, newPasswordToggle;
    public EditText newPasswordField, confirmPasswordField;
    public Button createPasswordButton;
    public Context context;
    public AppDataContainer session;
    public String phoneNumber;
    public OtpCodeInput otpInput;
    /**
     * Created and started at the end of initViews, then cancelled and restarted by the resend link
     * and cancelled on dismiss.
     */
    public CountDownTimer resendTimer;
    /**
     * Visibility flag for the new-password toggle, replaced on each click by the value
     * togglePasswordVisibility returns.
     */
    public boolean passwordValid = false;
    private boolean confirmPasswordVisible = false;

    /**
     * All setup runs from the constructor through setupDialog, so the views and countdown exist as
     * soon as the instance does.
     */
    public OtpPasswordDialog(@NonNull Context context, String phoneNumber) {
        super(context, android.R.style.Theme_Translucent_NoTitleBar_Fullscreen);
        this.context = context;
        this.session = AppDataContainer.getInstance();
        this.phoneNumber = phoneNumber;
        setupDialog();
    }

    /**
     * Unlike the setup in ChangePasswordDialog, this method has no try/catch, so an exception
     * propagates out through setupDialog to the constructor.
     */
    public void initViews() {

        titleText = findViewById(R.id.pwd_acc_title_tv);
        closeIcon = findViewById(R.id.pwd_acc_close_IV);
        newPasswordError = findViewById(R.id.new_pwd_error);
        newPasswordField = findViewById(R.id.new_pwd_et);
        newPasswordErrorText = findViewById(R.id.tv_new_pwd_error);
        newPasswordToggle = findViewById(R.id.tv_new_pwd_show);
        confirmPasswordField = findViewById(R.id.confirm_pwd_et);
        confirmPasswordError = findViewById(R.id.tv_pwd_error);
        confirmPasswordToggle = findViewById(R.id.tvpwd_show);
        resendOtpText= findViewById(R.id.otp_resend_tv);
        otpError= findViewById(R.id.otp_pwd_error);
        createPasswordButton = findViewById(R.id.create_pwd_button);
        messageText= findViewById(R.id.new_pwd_msg);
        otpInput = findViewById(R.id.otp_message_entry);

        // String concatenation turns phoneNumber into text; a null value would show as "null".
        messageText.setText(""+phoneNumber);
        newPasswordError.setText("");
        newPasswordErrorText.setText("");
        otpError.setText("");

        confirmPasswordError.setText("");
        // The OTP error view is hidden from the start.
        otpError.setVisibility(View.GONE);
        // Resend begins in its inactive colour, and the countdown's onFinish switches it to the
        // active colour.
        resendOtpText.setTextColor(context.getResources().getColor(R.color.pf_opt_inactive));

        FontManager.getInstance().applyFont(context, titleText, 3);
        FontManager.getInstance().applyFont(context, createPasswordButton, 3);
        FontManager.getInstance().applyFont(context, newPasswordField, 1);
        FontManager.getInstance().applyFont(context, confirmPasswordField, 1);
        FontManager.getInstance().applyFont(context, messageText, 3);
        InputFieldHelper.getInstance().setupEditText(newPasswordField,3);
        InputFieldHelper.getInstance().setupEditText(confirmPasswordField,3);

        CommunicationHandler.getInstance().sendViewEvent(findViewById(R.id.set_password_rel));
        CommunicationHandler.getInstance().sendViewEvent(findViewById(R.id.confirm_pwd_rel));
        CommunicationHandler.getInstance().sendViewEvent(findViewById(R.id.enter_otp_rl));
        // When the profile flags a required password change, the close icon is hidden. Because
        // cancelation is also disabled, the dialog then has no close control of its own.
        if(AppDataContainer.getInstance().getUserProfile().isChangePassword()){
            closeIcon.setVisibility(View.GONE);
        }
        RelativeLayout rl=(RelativeLayout) findViewById(R.id.rl_acc_pwd_child);

        // Tablet width is 48% of the oriented screen width, truncated. For example, a 1280 px
        // screen gives (int)(1280 * 0.48f) = 614 px.
        if (context.getResources().getString(R.string.isTablet).equalsIgnoreCase("tablet") ) {

            Point size = AppHelper.getInstance().getOrientedScreenSize(getContext(), true);

            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams((int) (size.x * 0.48f), RelativeLayout.LayoutParams.WRAP_CONTENT);
            layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
            rl.setLayoutParams(layoutParams);
        }

        // Closes the dialog that AppDataContainer holds as the account-password dialog, and also
        // clears that reference and resets the active flag.
        closeIcon.setOnClickListener(new SafeClickListener(ClickGuard.getInstance()) {
            @Override
            public void onSafeClick(View v) throws Exception {
                if (session.getAccountPasswordDialog() != null &&
                        session.getAccountPasswordDialog().isShowing()) {
                    session.getAccountPasswordDialog().dismiss();
                    session.setAccountPasswordDialog(null);
                    session.setAccountPasswordActive(false);
                }
            }
        });

        newPasswordToggle.setOnClickListener(new SafeClickListener(ClickGuard.getInstance()) {
            @Override
            public void onSafeClick(View v) throws Exception {
                try {
                    // Each toggle keeps its own visibility flag, so toggling one field does not
                    // affect the other.
                    passwordValid = CommonMethods.togglePasswordVisibility(newPasswordField, passwordValid, null, newPasswordToggle,"");
                    // The font is reapplied after each toggle so both the masked and the visible
                    // state use the same font.
                    FontManager.getInstance().applyFont(context,newPasswordField,1);

                } catch (Exception e) {
                    AppHelper.getInstance().logException(context, e);
                }
            }
        });

        confirmPasswordToggle.setOnClickListener(new SafeClickListener(ClickGuard.getInstance()) {
            @Override
            public void onSafeClick(View v) throws Exception {
                // There is no try/catch here; exceptions leave onSafeClick, which is declared to
                // throw.
                confirmPasswordVisible = CommonMethods.togglePasswordVisibility(confirmPasswordField, confirmPasswordVisible, null, confirmPasswordToggle,"");
                FontManager.getInstance().applyFont(context,confirmPasswordField,1);
            }
        });

        // Both keyboard Done actions below route through this button via performClick, so they
        // share its click guard, keyboard hiding and submit path.
        createPasswordButton.setOnClickListener(new SafeClickListener(ClickGuard.getInstance()) {
            @Override
            public void onSafeClick(View v) throws Exception {
                AppHelper.getInstance().hideKeyboard(context, createPasswordButton);
                newPasswordError.setText("");
                submitPassword();
            }
        });


        otpInput.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Done on the OTP entry acts like tapping the create button. Returning true
                // consumes the action, and any other action returns false so the keyboard handles
                // it.
                if (actionId == EditorInfo.IME_ACTION_DONE ) {

                    AppHelper.getInstance().hideKeyboard(getContext(),createPasswordButton);
                    createPasswordButton.performClick();

                    return true;
                }
                return false;
            }

        });


        confirmPasswordField.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Done on the confirm field behaves the same way.
                if (actionId == EditorInfo.IME_ACTION_DONE ) {

                    CommonMethods.hideKeyboard(getContext(),confirmPasswordField);
                    createPasswordButton.performClick();

                    return true;
                }
                return false;
            }

        });


        // Resend clears the OTP and error texts and disables the link until the countdown ends. It
        // then shows progress and calls the presenter again with empty password and OTP arguments.
        resendOtpText.setOnClickListener(new SafeClickListener(ClickGuard.getInstance()) {
            @Override
            public void onSafeClick(View v) throws Exception {

                newPasswordErrorText.setText("");
                otpInput.setText("");
                newPasswordError.setText("");
                resendOtpText.setTextColor(context.getResources().getColor(R.color.pf_opt_inactive));
                resendOtpText.setEnabled(false);
                resendOtpText.setClickable(false);
                VersionUpdateHelper.getInstance().showProgressDialog(context, StringConstants.loadingMessage);

                LoginPresenterImpl.getInstance().showMessage(context, "", "");
                // Restarting gives a fresh 60 seconds before resend becomes clickable again.
                restartResendTimer();

            }
        });

        // The focus tooltip uses the create-password message, while showTooltip below uses
        // pf_tooltip_msg.
        String message1 = context.getResources().getString(R.string.pf_create_pwd_tooltip_msg);
        AppHelper.getInstance().attachFocusTooltip(context, newPasswordField, message1);

        // Runs 60000 ms in 1000 ms ticks. Each tick re-disables resend, and onFinish, after about
        // 60 seconds, enables it and restores the active colour and full opacity.
        resendTimer = new CountDownTimer(60000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                resendOtpText.setEnabled(false);
                resendOtpText.setClickable(false);
            }

            @Override
            public void onFinish() {
                resendOtpText.setClickable(true);
                resendOtpText.setTextColor(context.getResources().getColor(R.color.pf_footer_login_txt_bg));
                resendOtpText.setEnabled(true);
                resendOtpText.setAlpha((float)1);
            }
        }.start();


    }

    /**
     * Order matters: the window feature is requested before setContentView, views are bound only
     * after the layout is set, and initDialog runs last.
     */
    public void setupDialog() {

        // Dismisses and forgets any account-password dialog that is showing; unlike the close
        // icon, this leaves the active flag as it is.
        if (session.getAccountPasswordDialog() != null &&
                session.getAccountPasswordDialog().isShowing()) {
            session.getAccountPasswordDialog().dismiss();
            session.setAccountPasswordDialog(null);
        }
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.pf_account_password);
        getWindow().setBackgroundDrawableResource(R.color.pf_dialog_trans_bg);
        getWindow().setGravity(Gravity.CENTER);
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        setCanceledOnTouchOutside(false);
        setCancelable(false);
        initViews();
        initDialog(this, context);
    }

    /**
     * Shows a submit failure under the new-password field and clears the OTP entry so it must be
     * typed again.
     */
    public void showOtpError(String code, String message) {
        try {

            // One specific code is replaced by a fixed string resource, and any other code shows
            // the given message. A null code throws inside the try and is only logged.
            if(code.equalsIgnoreCase("1123")){
                newPasswordError.setText("" + context.getResources().getString(R.string.pf_incrt_otp));
            }else {
                newPasswordError.setText("" + message);
            }
            otpInput.setText("");
            // The tracked reason is always the original message, even when the resource text was
            // shown instead.
            ApxorEventTracker.getInstance().trackPasswordSet(message,"fail");
        } catch (Exception e) {
            AppHelper.getInstance().logException(null, e);
        }
    }


    /**
     * This override only cancels the resend countdown, so dismissing this dialog does not reset
     * the AppDataContainer reference or the active flag; only the close icon does that.
     */
    @Override
    public void onDismiss(DialogInterface dialog)
    {
        resendTimer.cancel();
    }

    public void restartResendTimer() {
        try {
            // Cancel comes first, then start, so counting begins again from the full 60 seconds.
            resendTimer.cancel();
            resendTimer.start();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Replaces any open tooltip with one anchored to whichever password field has focus; if
     * neither field has focus, only the dismissal happens.
     */
    public void showTooltip() {
        String message = "";
        Tooltip tooltip = CommonMethods.tooltip;
        if (tooltip != null)
            tooltip.dismiss();


        if (newPasswordField.isFocused()) {
            message = context.getResources().getString(R.string.pf_tooltip_msg);
            CommonMethods.showTooltip(context, newPasswordField, message);
            // Relies on showTooltip having stored the new tooltip in CommonMethods.tooltip before
            // show() is called.
            CommonMethods.tooltip.show();
        }
        if (confirmPasswordField.isFocused()) {
            message = context.getResources().getString(R.string.pf_tooltip_msg);
            CommonMethods.showTooltip(context, confirmPasswordField, message);
            CommonMethods.tooltip.show();
        }

    }

    /**
     * Checks the passwords first and then the OTP, so an OTP problem is reported only after both
     * password fields pass. All four error views are cleared first so no old message stays beside
     * a new one.
     */
    public void submitPassword() {
        try {
            String password = newPasswordField.getText().toString();
            String retypePassword = confirmPasswordField.getText().toString();
            String otp = otpInput.getText().toString();

            newPasswordErrorText.setText("");
            confirmPasswordError.setText("");
            otpError.setText("");
            newPasswordError.setText("");
            LoginValidator loginValidator = new LoginValidator();

    // newPasswordError is the error view handed to the validator, so password failures appear in
    // the same place as OTP failures.
    if (PasswordValidator.getInstance().validateChangePassword(null, newPasswordField, confirmPasswordField, newPasswordError)) {
                // This local String shadows the otpError TextView field. Inside this block
                // otpError is the validator's message, which is null when the OTP is acceptable.
                String otpError = loginValidator.checkOtpLogin(otp);
                if (otpError == null) {
                    VersionUpdateHelper.getInstance().showProgressDialog(context, StringConstants.loadingMessage);

                    session.setNewPassword(newPasswordField.getText().toString());

                    // Sends the confirm-field text, not the new-field text, along with the OTP;
                    // the new-field text has already been cached in the session.
                    LoginPresenterImpl.getInstance().showMessage(context, confirmPasswordField.getText().toString(), otpInput.getText().toString());

                } else {
                    newPasswordError.setText("" + otpError);
                    Tooltip tooltip = CommonMethods.tooltip;
                    if (tooltip != null)
                        tooltip.dismiss();
                    ApxorEventTracker.getInstance().trackPasswordSet(otpError,"fail");
                }
            } else {
                // A failure is tracked only when the validator left text in newPasswordError.
                if(newPasswordError.length()>0)     ApxorEventTracker.getInstance().trackPasswordSet(newPasswordError.getText().toString(),"fail");

                Tooltip tooltip = CommonMethods.tooltip;
                if (tooltip != null)
                    tooltip.dismiss();

            }
        } catch (Exception e) {
            // Exceptions are only printed, and no error is shown to the user.
            e.printStackTrace();
        }
    }
}
