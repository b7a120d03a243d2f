/*
 * Shows a full-screen, non-cancelable dialog that links a social sign-in to an existing account by
 * requesting an OTP. The constructor runs setupViews, which builds the layout, fills the texts
 * from the shared login ack and social login request, and shows itself. In mode "displyUser",
 * showUserView switches to a fixed user panel; otherwise the user types an id. submitOtpRequest
 * validates the id, fills the shared SocialLoginRequestModel and passes it to LoginPresenterImpl.
 * The visibility of linearPanel is the shared state that tells submitOtpRequest where the id comes
 * from.
 */
package com.games.dialogs;

import android.content.Context;
import android.graphics.Point;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;

import com.example.games.ColorResources;
import com.example.games.StringResources2;
import com.a23.games.UIUtils.InputFieldHelper;
import com.a23.games.Utils.VersionUpdateHelper;
import com.a23.games.Validator.LoginValidator;
import com.a23.games.common.AppDataContainer;
import com.a23.games.common.AppHelper;
import com.a23.games.common.BaseDialog;
import com.a23.games.common.FontManager;
import com.app.games.communication.CommunicationHandler;
import com.app.games.databinding.SocialLinkAccountBinding;
import com.a23.games.login.loginpresenters.LoginPresenterImpl;
import com.a23.games.login.model.LoginAckModel;
import com.a23.games.login.model.SocialLoginRequestModel;

public class SocialLoginDialog extends BaseDialog {

    public SocialLinkAccountBinding binding;
    public Context context;
    public AppDataContainer app;
    /**
     * Compared case-insensitively with "displyUser" in setupViews. Any other value, including
     * null, keeps the typed-id view.
     */
    public String mode;

    public SocialLoginDialog(@NonNull Context context, String mode) {
        super(context, android.R.style.Theme_Translucent_NoTitleBar_Fullscreen);
        this.context = context;
        this.app = AppDataContainer.getInstance();
        this.mode = mode;
        setupViews();
    }

    private void setupViews() {
        try {
            // Closes whatever dialog the container holds as the social login dialog before this
            // one is built.
            if (app.getSocialLoginDialog() != null && app.getSocialLoginDialog().isShowing())
                app.getSocialLoginDialog().dismiss();
            // Must come before setContentView, because Android rejects feature requests once
            // content is set.
            requestWindowFeature(Window.FEATURE_NO_TITLE);
            this.binding = SocialLinkAccountBinding.inflate(getLayoutInflater());
            setContentView(binding.getRoot());
            getWindow().setBackgroundDrawableResource(ColorResources.a23_common_dialog_bg);
            getWindow().setGravity(Gravity.CENTER);
            getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            setCanceledOnTouchOutside(false);
            // Neither back nor outside touches close it, so the cancel icon is the user's way out.
            setCancelable(false);
            setupInputs();
            CommunicationHandler.getInstance().sendViewEvent(binding.amountEdit);
            LoginAckModel info = app.getLoginAck();
            // Defaults to an empty name when no login ack is stored, so the placeholder below
            // becomes blank rather than "null".
            String name = "";
            if (info != null)
                name = info.getName();
            // On tablets the panel takes 42% of the oriented screen width, so 1600 px gives 672
            // px.
            if (context.getResources().getString(StringResources2.isTablet).equalsIgnoreCase("tablet")) {
                Point mPoint = AppHelper.getInstance().getOrientedScreenSize(context, true);
                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) binding.rlPanel.getLayoutParams();
                layoutParams.width = (int) (mPoint.x * 0.42F);
                binding.rlPanel.setLayoutParams(layoutParams);
            }
            // The stored request model is required here. If it is null, getSocialType throws, the
            // catch logs it and the dialog is never shown.
            SocialLoginRequestModel model = app.getSocialLoginRequest();
            binding.secondaryText.setText(context.getResources().getString(StringResources2.social_otp_heading).concat(" ").concat(model.getSocialType()));
            String str = "Welcome <STRING_UNAME>,\n\nPlease provide your existing username/mobile number and request OTP to link your <STRING_SOCIAL> and Northwind Arcade accounts.\n";
            // Both placeholders are filled before rebranding, so the social type appears in the
            // body as it does in the heading.
            str = str.replace("<STRING_UNAME>", name);
            str = str.replace("<STRING_SOCIAL>", model.getSocialType());
            binding.valueText.setText("".concat(AppHelper.getInstance().rebrandText(str)));
            AppDataContainer.getInstance().setLoginType("social_login");
            // In user mode the displayed id is the login ack's screen name instead of typed text.
            if ("displyUser".equalsIgnoreCase(mode)) {
                showUserView(info.getScreenName());
            }
            binding.iconImage.setOnClickListener(view -> onCancelClicked(view));
            binding.rlHolder.setOnClickListener(view -> onSocialClicked(view));
            showDialog(this, context);
        } catch (Exception exception) {
            AppHelper.getInstance().logException(context, exception);
        }
    }

    /**
     * Dismisses the container's stored social login dialog, not necessarily this instance. The
     * icon closes this dialog only if the caller stored it there.
     */
    private void onCancelClicked(View view) {
        AppHelper.getInstance().hideKeyboard(context, binding.actionButton);
        if (app.getSocialLoginDialog() != null && app.getSocialLoginDialog().isShowing())
            app.getSocialLoginDialog().dismiss();
    }

    /**
     * Constructing ForgotPasswordDialog with "Social" opens it. Storing it in the container lets
     * other code reach it.
     */
    private void onSocialClicked(View view) {
        try {
            ForgotPasswordDialog dialog = new ForgotPasswordDialog(context, "Social");
            app.setForgotPasswordDialog(dialog);
        } catch (Exception exception) {
            AppHelper.getInstance().logException(context, exception);
        }
    }

    /**
     * Swaps to the fixed-user panel. The input holder turns invisible but keeps its space, the
     * footer is removed, and linearPanel becomes visible, which makes submitOtpRequest read the id
     * from titleText.
     */
    public void showUserView(String name) {
        try {
            binding.labelText.setText("");
            binding.rlHolder.setVisibility(View.INVISIBLE);
            binding.rlFooter.setVisibility(View.GONE);
            binding.linearPanel.setVisibility(View.VISIBLE);
            binding.titleText.setText(name);
            binding.actionButton.setText(context.getResources().getString(StringResources2.req_opt));
            // Only when the ack's status code equals "1153", ignoring case, is the body replaced
            // by the welcome string followed by the ack's name.
            if (app.getLoginAck() != null && app.getLoginAck().getStatusCode() != null && app.getLoginAck().getStatusCode().equalsIgnoreCase("1153"))
                binding.valueText.setText("".concat(context.getResources().getString(StringResources2.pf_welcome)).concat(app.getLoginAck().getName()));
        } catch (Exception exception) {
            AppHelper.getInstance().logException(context, exception);
        }
    }

    public final void onConfirmClicked(View view) {
        try {
            submitOtpRequest();
        } catch (Exception exception) {
            AppHelper.getInstance().logException(context, exception);
        }
    }

    public void setupInputs() {
        try {
            binding.labelText.setText("");
            FontManager.getInstance().applyFont(context, binding.secondaryText, 3);
            FontManager.getInstance().applyFont(context, binding.actionButton, 2);
            FontManager.getInstance().applyFont(context, binding.footerText, 1);
            FontManager.getInstance().applyFont(context, binding.titleText, 3);
            // Starts the field in the non-mobile configuration. The watcher below switches it as
            // the text changes.
            InputFieldHelper.getInstance().setupEditText(binding.amountEdit, 2);
            // afterTextChanged runs after every edit, so the field's mode always follows the
            // current text.
            binding.amountEdit.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
                }

                @Override
                public void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
                }

                @Override
                public void afterTextChanged(Editable s) {
                    // Switch the input mode when the entered id looks like a mobile number
                    String idtype = AppHelper.getInstance().getUserIdType(binding.amountEdit.getText().toString());
                    if ("mobile".equalsIgnoreCase(idtype)) {
                        InputFieldHelper.getInstance().setupEditText(binding.amountEdit, 2023);
                    } else {
                        InputFieldHelper.getInstance().setupEditText(binding.amountEdit, 2);
                    }
                }
            });
            // The action button is wired here rather than in setupViews, so setupInputs must run
            // before the dialog can submit.
            binding.actionButton.setOnClickListener(view -> onConfirmClicked(view));
        } catch (Exception exception) {
            AppHelper.getInstance().logException(context, exception);
        }
    }

    public void showMessage(String errcode, String message) {
        try {
            // Error code "1165" turns the message into clickable contact text; every other code
            // shows it as plain text. A null errcode throws and is logged.
            if (errcode.equalsIgnoreCase("1165")) {
                AppHelper.getInstance().setClickableContactText(context, message, binding.labelText, "");
            } else {
                binding.labelText.setText("".concat(message));
            }
        } catch (Exception exception) {
            AppHelper.getInstance().logException(context, exception);
        }
    }

    /**
     * Uses the same panel swap as showUserView, with the email in titleText and the button
     * relabelled to confirm linking.
     */
    public void showAlreadyRegistered(String email) {
        try {
            binding.labelText.setText("");
            binding.rlFooter.setVisibility(View.GONE);
            binding.linearPanel.setVisibility(View.VISIBLE);
            binding.titleText.setText(email);
            binding.rlHolder.setVisibility(View.INVISIBLE);
            String msg = "Welcome ,\n\nAn account with this <SOCILA_EMAIL> is already registered in Northwind. By clicking on Confirm, link accounts your <SOCIAL_TYPE> account and Northwind Arcade account will be linked successfully.";
            msg = msg.replace("<SOCILA_EMAIL>", AppDataContainer.getInstance().getLoginId().contains("@") ?
                    context.getResources().getString(StringResources2.pf_email) : context.getResources().getString(StringResources2.mob_no_hint));
            msg = msg.replace("<SOCIAL_TYPE>", app.getSocialLoginRequest().getSocialType());
            binding.valueText.setText("".concat(AppHelper.getInstance().rebrandText(msg)));
            binding.actionButton.setText(context.getResources().getString(StringResources2.signup_confirm_link_acc));
        } catch (Exception exception) {
            AppHelper.getInstance().logException(context, exception);
        }
    }

    /**
     * A validation error is shown in labelText and nothing is sent. Otherwise the shared model is
     * filled and sent through the presenter.
     */
    public void submitOtpRequest() {
        try {
            String loginId;
            // Only a GONE panel means the typed-id view. A visible or invisible panel makes
            // titleText the id source.
            if (binding.linearPanel.getVisibility() == View.GONE) {
                loginId = binding.amountEdit.getText().toString();
            } else {
                loginId = binding.titleText.getText().toString();
            }
            binding.labelText.setText("");
            String error = new LoginValidator().validateLoginId(loginId);
            if (error == null) {
                String idtype = AppHelper.getInstance().getUserIdType(loginId);
                SocialLoginRequestModel model = app.getSocialLoginRequest();
                // The progress dialog opens before the request is sent and is not closed in this
                // method.
                VersionUpdateHelper.getInstance().showProgressDialog(context, "Loading..");
                model.setLink(true);
                // In user mode the screen name and token come from the login ack rather than from
                // the typed text.
                if (binding.linearPanel.getVisibility() == View.VISIBLE) {
                    model.setScreenName(AppDataContainer.getInstance().getLoginAck().getScreenName());
                    model.setToken(AppDataContainer.getInstance().getLoginAck().getToken());
                } else {
                    // A mobile-type id is sent as mobile with a "+91" prefix and an empty screen
                    // name. Any other id goes in as the screen name with an empty mobile, so only
                    // one of the two is set.
                    if (idtype.equalsIgnoreCase("mobile")) {
                        model.setMobile("+91" + binding.amountEdit.getText().toString());
                        model.setScreenName("");
                    } else {
                        model.setScreenName(binding.amountEdit.getText().toString());
                        model.setMobile("");
                    }
                }
                // Asks for an OTP to be sent. The otp is empty because none has been entered yet.
                model.setSendOtp(true);
                model.setOtp("");
                LoginPresenterImpl.getInstance().loginWithSocial(model);
            } else {
                binding.labelText.setText("".concat(error));
            }
        } catch (Exception exception) {
            AppHelper.getInstance().logException(context, exception);
        }
    }
}
