/*
 * Presents a full-screen form where a user types and confirms a new password, then validates it
 * and hands it to LoginPresenterImpl to finish the reset. The constructor calls setupDialog, which
 * closes any reset dialog registered in AppDataContainer and sets up the window. It then runs
 * initViews to find the views and wire the listeners, shows the dialog and logs a launch-journey
 * event. The reset button leads to submitPasswordReset, which on valid input stores the password
 * in AppDataContainer, shows a progress dialog and calls clearSession. setServerError writes
 * messages into the server error line, and static getters expose the views to the anonymous
 * listeners.
 */
package com.games.dialogs;

import android.content.Context;
import android.graphics.Point;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.example.games.ColorResources;
import com.example.games.DrawableIds;
import com.example.games.LayoutResources;
import com.example.games.StringResources2;
import com.example.games.ViewIds;
import com.a23.games.Utils.VersionUpdateHelper;
import com.a23.games.Validator.PasswordValidator;
import com.a23.games.analytics.clevertap.CleverTapEvents;
import com.a23.games.common.AppDataContainer;
import com.a23.games.common.AppHelper;
import com.a23.games.common.BaseDialog;
import com.a23.games.common.ClickGuard;
import com.a23.games.common.CommonMethods;
import com.a23.games.common.FontManager;
import com.a23.games.common.MLTLoggerHelper;
import com.a23.games.common.SafeClickListener;
import com.app.games.communication.CommunicationHandler;
import com.a23.games.login.loginpresenters.LoginPresenterImpl;
import com.a23.games.preferences.PreferenceHelper;
import com.a23.games.UIUtils.InputFieldHelper;

public class ResetPasswordDialog extends BaseDialog {

    public TextView usernameText;
    public String userName;

    public EditText newPasswordField;
    public TextView passwordError;
    public ImageView showPasswordIcon;
    public EditText confirmPasswordField;
    public TextView confirmPasswordError;
    public ImageView showConfirmPasswordIcon;
    public ImageView rememberCheckIcon;
    public TextView rememberMeText;
    public Button resetButton;

    public TextView otpHintView;
    public TextView otpNumberText;

    /**
     * Each eye icon keeps its own flag, so toggling one field does not change the other's state.
     */
    public Boolean passwordVisible = false;    /// for initiallizing password as invisible
    private Boolean confirmPasswordVisible = false;
    public boolean isLoading = false;

    public ImageView closeIcon;
    public Context context;

    public RelativeLayout rememberMeLayout;
    public RelativeLayout helpInfoLayout;
    public TextView helpInfoText;
    public TextView serverErrorText;
    public AppDataContainer appState;
    /**
     * Mirrors the check icon; updateRememberMe sets it and writes it to PreferenceHelper.
     */
    public boolean rememberMe;
    public RelativeLayout verifyMobileLayout;


    /**
     * source reaches initViews as usrInfo, where only the value login, in any case, shows the help
     * panel.
     */
    public ResetPasswordDialog(@NonNull Context context, String userName, String source) {
        super(context, android.R.style.Theme_Translucent_NoTitleBar_Fullscreen);
        this.context = context;
        this.appState = AppDataContainer.getInstance();
        this.userName = userName;
        setupDialog(source);
    }


    // ---------------- Event handlers and helper functions ---------------- //
    public void initViews(String usrInfo) {

        // Every view is looked up first because the listeners and helpers below use these fields.
        // Any exception is logged and stops the rest of the method, which leaves the later
        // listeners unset.
        try {
            otpHintView = findViewById(ViewIds.otp_hint_view);
            otpNumberText = findViewById(ViewIds.otp_number);
            closeIcon = findViewById(ViewIds.closeIv);
            usernameText = findViewById(ViewIds.tv_reset_pwd_username);
            newPasswordField = (EditText) findViewById(ViewIds.reset_pwd_et);
            passwordError = findViewById(ViewIds.tv_pwd_error);
            showPasswordIcon = findViewById(ViewIds.tvpwd_show);
            confirmPasswordField = findViewById(ViewIds.confirm_reset_pwd_et);
            confirmPasswordError = findViewById(ViewIds.tv_confirm_pwd_error);
            showConfirmPasswordIcon = findViewById(ViewIds.tv_confirm_pwd_show);
            rememberCheckIcon = findViewById(ViewIds.remember_iv);
            rememberMeText = findViewById(ViewIds.remember_me_tv);
            resetButton = findViewById(ViewIds.reset_loginbtn);
            rememberMeLayout = findViewById(ViewIds.reset_pwd_remember_me_layout);
            helpInfoLayout=findViewById(ViewIds.rl_help_info);
            helpInfoText=findViewById(ViewIds.help_info_tv);
            serverErrorText=(TextView)findViewById(ViewIds.tv_server_pwd_error);
            // The server error line starts empty; each reset tap clears it again, and
            // setServerError fills it.
            serverErrorText.setText("");
            verifyMobileLayout=(RelativeLayout)findViewById(ViewIds.VerifymobRL);

            // rememberCheckIcon is already set here, so opening the dialog checks the box and
            // writes remember-me true to PreferenceHelper. The row is hidden on the next line, so
            // the user can't toggle it.
            updateRememberMe(true);

            rememberMeLayout.setVisibility(View.GONE); // don't remove this one --for hide remember me check

            CommunicationHandler.getInstance().sendViewEvent(findViewById(ViewIds.reset_password_rel));
            CommunicationHandler.getInstance().sendViewEvent(findViewById(ViewIds.confirm_reset_password_rel));

            FontManager.getInstance().applyFont(context,otpHintView, 3);
            FontManager.getInstance().applyFont(context,resetButton, 2);
            otpHintView.setText(context.getResources().getString(StringResources2.pf_reset_password));
            otpNumberText.setText(context.getResources().getString(StringResources2.a23_reset_pwd_tv_alert_msg));

            InputFieldHelper.getInstance().setupEditText(newPasswordField, 3);
            InputFieldHelper.getInstance().setupEditText(confirmPasswordField, 3);

            // The literal is the receiver, so a null usrInfo hides the help panel instead of
            // throwing.
            if("login".equalsIgnoreCase(usrInfo)){
                helpInfoLayout.setVisibility(View.VISIBLE);
            }else{
                helpInfoLayout.setVisibility(View.GONE);
            }
            showPasswordIcon.setImageResource(DrawableIds.a23_pwd_hide);
            try{
                // On tablets the form card narrows to 40 percent of the oriented screen width,
                // e.g. 1600 px gives 640. A failure here is printed and the rest of initViews
                // continues.
                if(context.getResources().getString(StringResources2.isTablet).equalsIgnoreCase("tablet")){
                    Point screenSize = AppHelper.getInstance().getOrientedScreenSize(context,true);
                    RelativeLayout.LayoutParams llayout = (RelativeLayout.LayoutParams)verifyMobileLayout.getLayoutParams();
                    llayout.width = (int)(screenSize.x * 0.4f);
                    verifyMobileLayout.setLayoutParams(llayout);
                }
            }catch(Exception ex){
                ex.printStackTrace();
            }

            showPasswordIcon.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // togglePasswordVisibility returns the new state, which is stored back so the
                    // next tap flips from it; the field's font is then set again after every
                    // toggle.
                    passwordVisible = CommonMethods.togglePasswordVisibility(getNewPasswordField(ResetPasswordDialog.this), passwordVisible, null, getShowPasswordIcon(ResetPasswordDialog.this), "resetPassword");
                    FontManager.getInstance().applyFont(context,getNewPasswordField(ResetPasswordDialog.this), 1);
                }
            });

            showConfirmPasswordIcon.setImageResource(DrawableIds.a23_pwd_hide);
            showConfirmPasswordIcon.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Works like the listener above for the confirm field, using its own flag and
                    // icon, so the two fields toggle independently.
                    confirmPasswordVisible = CommonMethods.togglePasswordVisibility(getConfirmPasswordField(ResetPasswordDialog.this), confirmPasswordVisible, null, getShowConfirmPasswordIcon(ResetPasswordDialog.this), "resetPassword");
                    FontManager.getInstance().applyFont(context,getConfirmPasswordField(ResetPasswordDialog.this), 1);
                }
            });

            closeIcon.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Hides the keyboard using the reset button as the anchor view, then dismisses
                    // the dialog held in AppDataContainer and clears its registration.
                    AppHelper.getInstance().hideKeyboard(context, getResetButton(ResetPasswordDialog.this));
                    if (appState.getResetPasswordDialog() != null && appState.getResetPasswordDialog().isShowing()) {
                        appState.getResetPasswordDialog().dismiss();
                        appState.setResetPasswordDialog(null);
                    }
                }
            });

            FontManager.getInstance().applyFont(getContext(),newPasswordField,1);
            FontManager.getInstance().applyFont(getContext(),confirmPasswordField,1);


            confirmPasswordError.setText("");
            passwordError.setText("");
            // The tooltip text is attached to the new-password field for focus. After a failed
            // validation, submitPasswordReset shows CommonMethods.tooltip when it is set.
            String tooltipMessage = context.getResources().getString(StringResources2.pf_tooltip_msg);
            AppHelper.getInstance().attachFocusTooltip(context,newPasswordField,
                    tooltipMessage);


            rememberMeLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Flips the stored flag and redraws the icon; unchecking also clears the saved
                    // password in preferences.
                    boolean isRememberMe = !isRememberMeChecked();
                    updateRememberMe(isRememberMe);
                }
            });

//-------------------------remember me end----------------------------------

            resetButton.setOnClickListener(new SafeClickListener(ClickGuard.getInstance()) {
                @Override
                public void onSafeClick(View v) throws Exception {
                    // The order on each guarded tap: clear the old server error, hide the
                    // keyboard, send an analytics event with the current date-time and the user
                    // name, then submit.
                    getServerErrorText(ResetPasswordDialog.this).setText("");
                    AppHelper.getInstance().hideKeyboard(context, getResetButton(ResetPasswordDialog.this));
                    CleverTapEvents.getInstance().sendTroubleLoginEvent(VersionUpdateHelper.getInstance().getCurrentDateTime(), userName, "troubleLoginnxt");
                    submitPasswordReset();
                }
            });

            usernameText.setText(""+userName);

            // Both placeholders are replaced, first with the brand support email and then with the
            // default support phone, and the text is made clickable inside the help panel.
            String contactSupportStr = "For any help, drop an email to <SUPPORT_EMAIL> from your registered email or call <SUPPORT_NUMBER>(call charge apply)".replace("<SUPPORT_EMAIL>", AppHelper.getInstance().getSupportEmailByBrand());
            contactSupportStr = contactSupportStr.replace("<SUPPORT_NUMBER>", AppHelper.getInstance().getDefaultSupportPhone());
            AppHelper.getInstance().setClickableContactText(context,contactSupportStr,helpInfoText,"resetPWD");

        } catch (Exception ex) {
            AppHelper.getInstance().logException(context, ex);
        }
    }
    // ---------------- Event handlers and helper functions ---------------- //

    public void setupDialog(String usrInfo) {
        try {
            // Any reset dialog still showing is closed and unregistered first, so this path leaves
            // at most one such form on screen.
            if (appState.getResetPasswordDialog() != null && appState.getResetPasswordDialog().isShowing()) {
                appState.getResetPasswordDialog().dismiss();
                appState.setResetPasswordDialog(null);
            }
            requestWindowFeature(Window.FEATURE_NO_TITLE);
            setContentView(LayoutResources.pf_reset_password);
            getWindow().setBackgroundDrawableResource(ColorResources.a23_dialog_bg);
            getWindow().setGravity(Gravity.CENTER);
            getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
            setCanceledOnTouchOutside(false);
            setCancelable(false);

            // initViews has to run after setContentView, because findViewById finds the views only
            // once the layout is set. It also has to run before show, so the form is wired when it
            // appears.
            initViews(usrInfo);
            show();
            try {
                // The launch event is logged after show with the current wall-clock time; its own
                // catch keeps a logging failure from reaching the outer handler.
                long startTime = System.currentTimeMillis();
                MLTLoggerHelper.INSTANCE.logLaunchJourneyEvent("ResetPwdDialogShown",startTime);
            } catch (Exception e) {
                e.printStackTrace();
            }

        } catch (Exception ex) {
            AppHelper.getInstance().logException(context, ex);
        }
    }

    /**
     * Writes a server message into the error line under the form; any failure is logged with a
     * null context.
     */
    public void setServerError(String error) {

        try {
            serverErrorText.setText(error);
        } catch (Exception ex) {
            AppHelper.getInstance().logException(null, ex);
        }
    }

    //----------------------------------remember Me--------------------------

    public boolean isRememberMeChecked() {
        return rememberMe;
    }

    public void setRememberMe(boolean rememberMeFlag) {
        this.rememberMe = rememberMeFlag;
    }

    /**
     * Does nothing while the check icon is missing, so before initViews finds the views neither
     * the flag nor the preference changes. Checked sets the flag, and unchecked also sets the
     * saved password to null; in both cases the final flag is written to PreferenceHelper.
     */
    public void updateRememberMe(boolean isRememberMe) {
        try {
            if (rememberCheckIcon != null) {
                if (isRememberMe) {
                    rememberCheckIcon.setImageResource(DrawableIds.pf_new_check_box_checked);
                    setRememberMe(true);
                } else {
                    rememberCheckIcon.setImageResource(DrawableIds.pf_new_check_box_unchecked);
                    setRememberMe(false);
                    PreferenceHelper.getInstance().setPassword(null);
                }
                PreferenceHelper.getInstance().setRememberMe(isRememberMeChecked());
            }
        } catch (Exception ex) {
            AppHelper.getInstance().logException(context,ex);
        }
    }

    /**
     * Marks the current flow as login before validating; validateChangePassword receives both
     * fields and the server error view. On success the new password is kept in AppDataContainer, a
     * Loading progress dialog appears and clearSession gets both field values, while the form
     * itself stays open.
     */
    public  void submitPasswordReset() {
        try {
            AppDataContainer.getInstance().setCurrentFlow("login");
            if (PasswordValidator.getInstance().validateChangePassword(null, newPasswordField, confirmPasswordField, serverErrorText)) {
                appState.setResetPassword(newPasswordField.getText().toString());
                VersionUpdateHelper.getInstance().showProgressDialog(context, "Loading...");
                LoginPresenterImpl.getInstance().clearSession(newPasswordField.getText().toString(), confirmPasswordField.getText().toString());
            } else {
                if (CommonMethods.tooltip != null) {
                    CommonMethods.tooltip.show();
                }
            }
        } catch (Exception ex) {
            AppHelper.getInstance().logException(context,ex);
        }
    }

    /**
     * These static getters return the view fields of the given dialog; the anonymous listeners in
     * initViews reach the views through them.
     */
    public static EditText getNewPasswordField(ResetPasswordDialog resetpwderr){
        return resetpwderr.newPasswordField;
    }

    public static ImageView getShowPasswordIcon(ResetPasswordDialog resetpwderr){
        return resetpwderr.showPasswordIcon;
    }

    public static EditText getConfirmPasswordField(ResetPasswordDialog resetpwderr){
        return resetpwderr.confirmPasswordField;
    }

    public static ImageView getShowConfirmPasswordIcon(ResetPasswordDialog resetpwderr){
        return resetpwderr.showConfirmPasswordIcon;
    }

    public static Button getResetButton(ResetPasswordDialog resetpwderr){
        return resetpwderr.resetButton;
    }

    public static TextView getServerErrorText(ResetPasswordDialog resetpwderr){
        return resetpwderr.serverErrorText;
    }

}
