/*
 * Full-screen, non-cancelable dialog for setting a new password, whose behaviour depends on the
 * mode string passed in. In "account" or "kyc" mode (any case) it shows a current-password field
 * and starts with submit disabled. PasswordTextWatcher and PasswordCheckTask enable submit once
 * all three fields are long enough, and submit then hands both passwords to
 * LoginPresenter.notifyUser. In any other mode the current-password row and close icon are hidden,
 * submit is enabled from the start, and submit sends only the new password through
 * sendVerificationEmail. The new password is stored in AppDataContainer before either presenter
 * call, and setup errors are logged, not thrown.
 */
package com.games.dialogs;

import android.content.Context;
import android.graphics.Point;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.example.games.R;
import com.a23.games.UIUtils.InputFieldHelper;
import com.a23.games.Utils.VersionUpdateHelper;
import com.a23.games.Validator.PasswordValidator;
import com.a23.games.common.AppDataContainer;
import com.a23.games.common.AppHelper;
import com.a23.games.common.BaseDialog;
import com.a23.games.common.ClickGuard;
import com.a23.games.common.CommonMethods;
import com.a23.games.common.FontManager;
import com.a23.games.common.SafeClickListener;
import com.app.games.communication.CommunicationHandler;
import com.a23.games.login.loginpresenters.LoginPresenter;
import com.a23.games.login.loginpresenters.LoginPresenterImpl;
import com.a23.games.tooltip.Tooltip;

public class ChangePasswordDialog extends BaseDialog {



    /**
     * Visibility flag for the new-password toggle; each click feeds it into
     * togglePasswordVisibility and replaces it with the value returned.
     */
    public boolean passwordValid = false;
    /**
     * The current and confirm toggles keep separate flags, and all three start as false.
     */
    private boolean currentPasswordVisible = false;
    private boolean confirmPasswordVisible = false;
    /**
     * Public because PasswordCheckTask reads resources through this context.
     */
    public Context context;

    /**
     * Public because PasswordCheckTask reads the text of all three fields directly.
     */
    public EditText currentPasswordField, newPasswordField, confirmPasswordField;
    public ImageView closeIcon,currentPasswordToggle, newPasswordToggle, confirmPasswordToggle, passwordIcon, confirmIcon;
    /**
     * submitButton is also enabled, disabled and restyled from PasswordCheckTask.
     */
    public TextView submitButton, headerTitle;

    public TextView changePasswordError, currentPasswordError, generalError, confirmPasswordError;

    public RelativeLayout currentPasswordLayout;

    public AppDataContainer session;

    public RelativeLayout mainLayout;

    /**
     * Selects the flow: "account" or "kyc", compared ignoring case, means a change that needs the
     * current password; anything else, including null, takes the new-password-only path.
     */
    public String mode = "";

    /**
     * The second argument becomes mode, and all view setup runs from here through initViews, so
     * the views exist as soon as the constructor returns.
     */
    public ChangePasswordDialog( @NonNull Context context, String context_event) {
        super(context, android.R.style.Theme_Translucent_NoTitleBar_Fullscreen);
        this.context = context;
        this.session = AppDataContainer.getInstance();
        this.mode = context_event;
        initViews(context);
    }

    /**
     * Attaches a fresh PasswordTextWatcher bound to this dialog. Every watched field re-runs the
     * same three-field check, so the order in which fields are attached does not matter.
     */
    public void watchPasswordField(EditText field, TextView button) {
        try {
            field.addTextChangedListener(new PasswordTextWatcher(this, button));
        } catch (Exception e) {
            AppHelper.getInstance().logException(context, e);
        }
    }


    /**
     * Builds the whole UI once per instance. It closes any change-password dialog already held by
     * AppDataContainer, inflates the layout, binds views, applies the mode, wires listeners and
     * finally calls initDialog. Any exception aborts the remaining steps and is only logged,
     * leaving later views unbound.
     */
    private void initViews(Context context) {
        try {
            // Whatever instance AppDataContainer currently holds as the change-password dialog is
            // dismissed, if showing, before this one is built.
            if (AppDataContainer.getInstance().getChangePasswordDialog() != null &&
                    AppDataContainer.getInstance().getChangePasswordDialog().isShowing()) {
                AppDataContainer.getInstance().getChangePasswordDialog().dismiss();
            }

            if (context != null) {

                // Window features must be requested before setContentView; Android rejects
                // requestWindowFeature once content has been added.
                requestWindowFeature(Window.FEATURE_NO_TITLE);
                setContentView(R.layout.pf_changepassworddialog);
                getWindow().setBackgroundDrawableResource(R.color.pf_dialog_trans_bg);
                getWindow().setGravity(Gravity.CENTER);
                getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                // Outside touches and the back key are both ignored, so the dialog closes only
                // through the close icon or an explicit dismiss call.
                setCanceledOnTouchOutside(false);
                setCancelable(false);
                newPasswordToggle = findViewById(R.id.change_pwd_iv);
                confirmPasswordToggle = findViewById(R.id.confirm_change_pwd_iv);
                closeIcon = findViewById(R.id.pf_tvCloseDialog);
                headerTitle = findViewById(R.id.pf_header_title_tv);
                newPasswordField = findViewById(R.id.change_pwd_et);
                confirmPasswordField = findViewById(R.id.confirm_change_pwd_et);
                submitButton = findViewById(R.id.pf_tvSubmitChangePassword);
                changePasswordError = findViewById(R.id.change_pwd_error_tv);
                confirmPasswordError = findViewById(R.id.confirm_pwd_error);
                generalError = findViewById(R.id.tv_change_pwd_error);
                currentPasswordLayout = findViewById(R.id.pf_current_pwd_rel);
                currentPasswordField = findViewById(R.id.current_pwd_et);
                currentPasswordToggle = findViewById(R.id.current_pwd_iv);
                currentPasswordError = findViewById(R.id.tv_current_pwd_error);

                mainLayout =  findViewById(R.id.pf_changepassword_main_rl);
                passwordIcon = findViewById(R.id.iv_pwd);
                confirmIcon = findViewById(R.id.iv_cnf_pwd);

                // Both icons get the same drawable here; the non-account branch below swaps them
                // for the inactive icon.
                passwordIcon.setImageResource(R.drawable.pf_kyc_new_pwd);
                confirmIcon.setImageResource(R.drawable.pf_kyc_new_pwd);

                // On tablets the card is limited to half the oriented screen width and centred.
                // For example, a 1280 px wide screen gives (int)(1280 * 0.5f) = 640 px; phones
                // keep the layout's own size.
                if (context.getResources().getString(R.string.isTablet).equalsIgnoreCase("tablet") ) {

                    Point size = AppHelper.getInstance().getOrientedScreenSize(getContext(), true);

                    RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams((int) (size.x * 0.5f), RelativeLayout.LayoutParams.WRAP_CONTENT);
                    layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
                    mainLayout.setLayoutParams(layoutParams);
                }


                // Account/KYC path: submit starts disabled with inactive styling, and only
                // PasswordCheckTask re-enables it.
                if ("account".equalsIgnoreCase(mode) || "kyc".equalsIgnoreCase(mode)) {
                    currentPasswordLayout.setVisibility(View.VISIBLE);
                    submitButton.setBackgroundResource(R.drawable.otpbtn);
                    submitButton.setText(context.getResources().getString(R.string.pf_submit));
                    submitButton.setTextColor(context.getResources().getColor(R.color.pf_login_inactive_color));
                    submitButton.setClickable(false);
                    submitButton.setEnabled(false);
                } else {

                    // Other modes need no current password, so the row is hidden and submit is
                    // enabled immediately. No text watchers are attached later, so validation
                    // happens only when submit is tapped. The close icon is hidden as well.
                    passwordIcon.setImageResource(R.drawable.pf_password_icon_inactive);
                    confirmIcon.setImageResource(R.drawable.pf_password_icon_inactive);
                    currentPasswordLayout.setVisibility(View.GONE);
                    submitButton.setBackgroundResource(R.drawable.pf_confirm_green_button_selector);
                    submitButton.setText(context.getResources().getString(R.string.confirm_txt));
                    submitButton.setTextColor(context.getResources().getColor(R.color.pf_common_button_text_color));
                    submitButton.setClickable(true);
                    submitButton.setEnabled(true);
                    closeIcon.setVisibility(View.GONE);

                }
                // Every error view starts empty on each new instance.
                changePasswordError.setText("");
                confirmPasswordError.setText("");
                generalError.setText("");
                currentPasswordError.setText("");


                CommunicationHandler.getInstance().sendViewEvent(currentPasswordField);
                CommunicationHandler.getInstance().sendViewEvent(newPasswordField);
                CommunicationHandler.getInstance().sendViewEvent(confirmPasswordField);

                FontManager.getInstance().applyFont(context,currentPasswordField,1);
                FontManager.getInstance().applyFont(context,newPasswordField,1);
                // The confirm field uses a different font id from the other two, and its toggle
                // reapplies that same id so the field keeps it.
                FontManager.getInstance().applyFont(context,confirmPasswordField,2);
                FontManager.getInstance().applyFont(context,submitButton,3);

                InputFieldHelper.getInstance().setupEditText(newPasswordField,3);
                InputFieldHelper.getInstance().setupEditText(confirmPasswordField,3);
                InputFieldHelper.getInstance().setupEditText(currentPasswordField,3);

                // Logs the same null-safe condition that the check below uses.
                AppHelper.getInstance().logDebug("ChangePassword","is ChangePassword:"+ (AppDataContainer.getInstance().getUserProfile() != null && AppDataContainer.getInstance().getUserProfile().isChangePassword()));

                // When the profile flags a required password change, the close icon is hidden in
                // every mode, leaving the dialog with no close control of its own.
                if(AppDataContainer.getInstance().getUserProfile() != null && AppDataContainer.getInstance().getUserProfile().isChangePassword()){
                    closeIcon.setVisibility(View.GONE);
                }

                newPasswordToggle.setOnClickListener(new SafeClickListener(ClickGuard.getInstance()) {
                    @Override
                    public void onSafeClick(View v) throws Exception {
                        try {

                            // Each toggle keeps its own visibility flag, so toggling one
                            // field does not change the state of the others.
                            passwordValid = CommonMethods.togglePasswordVisibility(newPasswordField, passwordValid, null, newPasswordToggle,"");
                            // The font is reapplied after every toggle so the field keeps this
                            // dialog's font whether the text is shown or masked.
                            FontManager.getInstance().applyFont(context,newPasswordField,1);

                        } catch (Exception e) {
                            AppHelper.getInstance().logException(context, e);
                        }
                    }
                });

                currentPasswordToggle.setOnClickListener(new SafeClickListener(ClickGuard.getInstance()) {
                    @Override
                    public void onSafeClick(View v) throws Exception {
                        try {

                            // Same pattern as the new-password toggle, using
                            // currentPasswordVisible.
                            currentPasswordVisible = CommonMethods.togglePasswordVisibility(currentPasswordField, currentPasswordVisible, null, currentPasswordToggle,"");
                            FontManager.getInstance().applyFont(context,currentPasswordField,1);

                        } catch (Exception e) {
                            AppHelper.getInstance().logException(context, e);
                        }
                    }
                });

                // Shows the password-rule tooltip when the new-password field gains focus;
                // submit() dismisses the shared CommonMethods.tooltip when validation fails.
                String message = context.getResources().getString(R.string.pf_tooltip_msg);
                AppHelper.getInstance().attachFocusTooltip(context, newPasswordField, message);


                confirmPasswordToggle.setOnClickListener(new SafeClickListener(ClickGuard.getInstance()) {
                    @Override
                    public void onSafeClick(View v) throws Exception {
                        // Unlike the other toggles there is no try/catch here, so an exception
                        // leaves onSafeClick, which is declared to throw.
                        confirmPasswordVisible = CommonMethods.togglePasswordVisibility(confirmPasswordField, confirmPasswordVisible, null, confirmPasswordToggle,"");
                        FontManager.getInstance().applyFont(context,confirmPasswordField,2);
                    }
                });



                closeIcon.setOnClickListener(new SafeClickListener(ClickGuard.getInstance()) {
                    @Override
                    public void onSafeClick(View v) throws Exception {
                        // Dismisses the dialog that AppDataContainer holds as the change-password
                        // dialog, so this closes the instance on screen only when that reference
                        // points to it. Nothing happens if the reference is null or not showing.
                        if (AppDataContainer.getInstance().getChangePasswordDialog() != null &&
                                AppDataContainer.getInstance().getChangePasswordDialog().isShowing()) {
                            AppDataContainer.getInstance().getChangePasswordDialog().dismiss();
                        }
                    }
                });


                try {
                    // Watchers are attached only in account/KYC mode, where each keystroke in any
                    // of the three fields re-evaluates whether submit may be enabled.
                    if ("account".equalsIgnoreCase(mode) || "kyc".equalsIgnoreCase(mode)) {
                        watchPasswordField(currentPasswordField, submitButton);
                        watchPasswordField(confirmPasswordField, submitButton);
                        watchPasswordField(newPasswordField, submitButton);
                    }

                } catch (Exception e) {
                    AppHelper.getInstance().logException(context, e);
                }

                // This is a plain OnClickListener, not a SafeClickListener, so every tap on an
                // enabled button calls submit().
                submitButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        submit();
                    }
                });
                // Called last, after all views and listeners exist.
                initDialog(this, context);
            }
        } catch (Exception ex) {
            AppHelper.getInstance().logException(context, ex);
        }
    }

    /**
     * Writes the message into the same error view that submit() passes to the validator; any
     * failure is only printed.
     */
    public void showChangeError(String message) {
        try {
            changePasswordError.setText(message);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Validates the fields and then starts the request for the current mode; results are handled
     * outside this class. On success the progress dialog is shown before the presenter call, and
     * on failure the tooltip is dismissed.
     */
    public void submit() {
        try {
            if ("account".equalsIgnoreCase(mode) || "kyc".equalsIgnoreCase(mode)) {
                // The validator receives all three fields plus changePasswordError; a false result
                // skips the request entirely.
                if (PasswordValidator.getInstance().validateChangePassword(currentPasswordField, newPasswordField, confirmPasswordField, changePasswordError)) {
                    changePasswordError.setText("");
                    VersionUpdateHelper.getInstance().showProgressDialog(context, "Loading...");
                    LoginPresenter presenter = LoginPresenterImpl.getInstance();

                    // The new password is cached in AppDataContainer before notifyUser, and the
                    // mode is stored as the change source right after that call.
                    AppDataContainer.getInstance().setNewPassword(newPasswordField.getText().toString());
                    presenter.notifyUser(currentPasswordField.getText().toString(),newPasswordField.getText().toString());
                    AppDataContainer.getInstance().setPasswordChangeSource(mode);

                } else {
                    Tooltip tooltip = CommonMethods.tooltip;
                    if (tooltip != null)
                        tooltip.dismiss();

                }


            }else{
                // No current-password field is passed in this mode, only new and confirm.
                if (PasswordValidator.getInstance().validateChangePassword(null, newPasswordField, confirmPasswordField, changePasswordError)) {
                    // Here the source is recorded before the profile check, so it is set even when
                    // no request is sent.
                    AppDataContainer.getInstance().setPasswordChangeSource(mode);
                    changePasswordError.setText("");
                    LoginPresenter presenter = LoginPresenterImpl.getInstance();
                    // Without a user profile in the session, validation can pass but no progress
                    // dialog or email request follows.
                    if(session.getUserProfile()!=null){
                        AppDataContainer.getInstance().setNewPassword(newPasswordField.getText().toString());
                        VersionUpdateHelper.getInstance().showProgressDialog(context, "Loading...");
                        presenter.sendVerificationEmail(newPasswordField.getText().toString());

                    }
                } else {

                    // Dismisses the shared tooltip, which may still be open from the field's
                    // focus.
                    Tooltip tooltip = CommonMethods.tooltip;
                    if (tooltip != null)
                        tooltip.dismiss();

                }
            }
        } catch (Exception ex) {
            AppHelper.getInstance().logException(context, ex);
        }
    }
}
