/*
 * Runs the forgot-password step of login as a full-screen dialog, which the constructor builds,
 * wires and shows at once. The user types a login id, or a mobile number when loginType is Social.
 * The send button checks the id locally and hands it to the login presenter. The outcome comes
 * back through the login-dialog callbacks, which open the OTP dialog, show a server error or end
 * the flow. Which instance counts as open is tracked in the shared AppDataContainer, and each
 * dismissal here goes through that record rather than through this.
 */
package com.games.dialogs;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Point;
import android.graphics.Typeface;
import android.os.Handler;
import android.text.Editable;
import android.text.InputType;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.view.Window;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.example.games.ColorResources;
import com.example.games.LayoutResources;
import com.example.games.StringResources2;
import com.example.games.ViewIds;
import com.a23.games.Constants.StringConstants;
import com.example.games.UIUtils.EditTextHelper;
import com.a23.games.Utils.VersionUpdateHelper;
import com.a23.games.Validator.LoginValidator;
import com.a23.games.common.AppDataContainer;
import com.a23.games.common.AppHelper;
import com.a23.games.common.BaseDialog;
import com.a23.games.common.FontManager;
import com.a23.games.common.MLTLoggerHelper;
import com.app.games.communication.CommunicationHandler;
import com.a23.games.login.loginpresenters.LoginPresenterImpl;
import com.a23.games.login.model.LoginAckModel;
import com.a23.games.loginredesign.dialogs.OtpDialog;

public class ForgotPasswordDialog extends BaseDialog implements AppDataContainer.LoginDialog {

    public ImageView closeIcon;

    public RelativeLayout rootLayout;

    public TextView hintText;

    public Button sendOtpButton;

    /**
     * Holds either a mobile number or a login id, depending on loginType; the send handler and
     * onOtpRequested each read its current text again rather than keeping a copy.
     */
    public EditText inputField;

    public Context context;

    public TextView errorText;

    /**
     * Shared singleton taken once at construction. The close icon, showDialog, showError and the
     * signup link all read the current forgot-password dialog from it, so that record decides
     * which instance they close.
     */
    public AppDataContainer session = AppDataContainer.getInstance();

    public TextView otpNumberText;

    /**
     * Compared case-insensitively with "Social" throughout. That value switches the prompt texts,
     * the input rules, the blank-field error text, the OTP dialog mode and what proceed does; any
     * other value, null included, takes the password-reset path.
     */
    public String loginType;

    /**
     * loginType is assigned before showDialog runs because initViews reads it; the dialog is built
     * and displayed as part of construction.
     */
    public ForgotPasswordDialog(@NonNull Context context, String loginType) {
        super(context, android.R.style.Theme_Translucent_NoTitleBar_Fullscreen);
        this.context = context;
        this.loginType = loginType;
        showDialog();
    }

    /***********
     * Initialized the views
     **************/
    public void initViews() {
        // Everything runs inside one try, so a missing view or resource stops the wiring at that
        // point and is only logged; fields not yet looked up stay null.
        try {
            rootLayout = findViewById(ViewIds.VerifymobRL);
            sendOtpButton = findViewById(ViewIds.otp_message_button);

            // The button starts enabled and clickable; enableControls restores this same state
            // after a server error.
            sendOtpButton.setText(context.getResources().getString(StringResources2.send_otp));
            sendOtpButton.setEnabled(true);
            sendOtpButton.setClickable(true);

            closeIcon = findViewById(ViewIds.closeIv);
            inputField = findViewById(ViewIds.editText);
            errorText = findViewById(ViewIds.error_tv);

            hintText = findViewById(ViewIds.otp_hint_view);
            otpNumberText = findViewById(ViewIds.otp_number);

            // Done action without the fullscreen extract editor, so in landscape the dialog's own
            // field stays visible while typing.
            inputField.setImeOptions(EditorInfo.IME_ACTION_DONE
                    | EditorInfo.IME_FLAG_NO_EXTRACT_UI);

            FontManager.getInstance().setFont(getContext(), hintText, 3);
            FontManager.getInstance().setFont(getContext(), otpNumberText, 2);
            FontManager.getInstance().setFont(getContext(), sendOtpButton, 2);
            FontManager.getInstance().setFont(getContext(), inputField, 1);
            CommunicationHandler.getInstance().setupInputField(inputField);

            // In Social mode the prompt and hint ask for a mobile number and the field gets input
            // rule 10 once; the other path instead picks its rule again on every edit.
            if ("Social".equalsIgnoreCase(loginType)) {
                hintText.setText(context.getResources().getString(StringResources2.forgot_uName));
                inputField.setHint(StringResources2.mob_num_hint);
                EditTextHelper.getInstance().applyInputRule(inputField, 10);
                otpNumberText.setText(StringResources2.enter_number_to_reset);
            } else {
                hintText.setText(context.getResources().getString(StringResources2.pf_forgot_pwd_txt));
                inputField.setHint(StringResources2.a23_forgot_pwd_edittext_hint_tv);
                inputField.setInputType(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                otpNumberText.setText(StringResources2.a23_forgot_pwd_alert_tv);
                inputField.addTextChangedListener(new TextWatcher() {

                    public void beforeTextChanged(CharSequence s, int start,
                                                  int count, int after) {

                    }

                    public void onTextChanged(CharSequence s, int start,
                                              int before, int count) {

                    }

                    // Re-classifies the whole current text after each change: rule 2023 when
                    // AppHelper reports the id type as "mobile", otherwise rule 2, so the rule can
                    // switch back and forth as the text changes.
                    public void afterTextChanged(Editable s) {
                        if ("mobile".equalsIgnoreCase(AppHelper.getInstance().getUserIdType(inputField.getText().toString()))) {
                            EditTextHelper.getInstance().applyInputRule(inputField, 2023);
                        } else {
                            EditTextHelper.getInstance().applyInputRule(inputField, 2);

                        }
                    }
                });
            }

            // A separate try, so a layout cast failure on tablets doesn't skip wiring the
            // listeners that follow.
            try {
                if (context.getResources().getString(StringResources2.isTablet).equalsIgnoreCase("tablet")) {

                    Point screenSize = AppHelper.getInstance()
                            .getOrientedScreenSize(context, true);
                    RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) rootLayout
                            .getLayoutParams();
                    // Tablets narrow the card to 42% of the oriented screen width; for example,
                    // 2000 px gives (int)(2000 * 0.42) = 840 px. Phones keep the layout's width.
                    layoutParams.width = (int) (screenSize.x * 0.42f);
                    rootLayout.setLayoutParams(layoutParams);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            // Closes through the session record, not this, and clears that record only when the
            // recorded dialog was showing. A failure while hiding the keyboard or dismissing skips
            // the close event and is logged instead.
            closeIcon.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    try {
                        AppHelper.getInstance().hideKeyboard(context, getSendOtpButton());

                        if (session.getForgotPasswordDialog() != null) {
                            if (session.getForgotPasswordDialog().isShowing()) {
                                session.getForgotPasswordDialog().dismiss();
                                session.setForgotPasswordDialog(null);
                            }
                        }
                        try {
                            long eventValue = System.currentTimeMillis();
                            MLTLoggerHelper.INSTANCE.logLaunchJourneyEvent("frgtPwdClose", eventValue);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    } catch (Exception e) {
                        AppHelper.getInstance().logException(context, e);
                    }
                }
            });

            sendOtpButton.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    try {
                        AppHelper.getInstance().hideKeyboard(context,
                                getSendOtpButton());
                        // Validation is local: validateLoginId returns null for an acceptable id
                        // and otherwise the error text to show.
                        String loginId = inputField.getText().toString();
                        String loginError = new LoginValidator()
                                .validateLoginId(loginId);

                        // Clears any earlier message first, including one left by showError, so a
                        // valid retry shows no stale error.
                        errorText.setText("");

                        // Only a valid id shows the progress dialog and reaches the presenter; the
                        // field is read again for the request, with an empty string as the second
                        // argument.
                        if (null == loginError) {
                            VersionUpdateHelper.getInstance().showProgressDialog(context,
                                    "Loading...");
                            LoginPresenterImpl.getInstance().requestPasswordChange
                                    (inputField.getText().toString(), "");
                        } else {
                            errorText.setVisibility(View.VISIBLE);
                            inputField.setFocusable(true);

                            // In Social mode the validator's generic blank-id message is replaced
                            // with a mobile-specific one. Every other message, and every message
                            // in the other mode, is shown unchanged.
                            if ("Social".equalsIgnoreCase(loginType)) {
                                if (loginError.equalsIgnoreCase(StringConstants.blankMobileOrUsernameMessage)) {
                                    errorText.setText("".concat("Mobile Number cannot be blank"));
                                } else {
                                    errorText.setText("".concat(loginError));

                                }
                            } else {
                                errorText.setText("".concat(loginError));

                            }

                            // Validation failures log their own event, separate from the
                            // server-error event logged in showError.
                            try {
                                long eventValue = System.currentTimeMillis();
                                MLTLoggerHelper.INSTANCE.logLaunchJourneyEvent("frgtPWdPopupError", eventValue);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }

                    } catch (Exception e) {
                        AppHelper.getInstance().logException(context, e);
                    }
                }
            });

            // Logged each time initViews gets through its wiring; an earlier failure skips it.
            try {
                long eventValue = System.currentTimeMillis();
                MLTLoggerHelper.INSTANCE.logLaunchJourneyEvent("forgotPwdPopupShown", eventValue);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } catch (Exception e) {
            AppHelper.getInstance().logException(context, e);
        }
    }

    /**
     * Re-enables the button and the input field; showError calls this before displaying a server
     * error so the user can correct the id and send again.
     */
    public final void enableControls() {
        try {
            sendOtpButton.setEnabled(true);
            sendOtpButton.setClickable(true);
            inputField.setEnabled(true);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /*************
     * To move back to home/login screen
     ************/
    public void proceed() {
        // In Social mode, proceed closes the social account dialog and the recorded
        // forgot-password dialog. It then tells the social login dialog to show the user view for
        // the screen name in the stored login ack. A null ack or social login dialog throws, and
        // the exception is caught and logged.
        try {
            if ("Social".equalsIgnoreCase(loginType)) {
                if (AppDataContainer.getInstance().getSocialAccountDialog() != null)
                    if (AppDataContainer.getInstance().getSocialAccountDialog().isShowing())
                        AppDataContainer.getInstance().getSocialAccountDialog().dismiss();
                if (AppDataContainer.getInstance().getForgotPasswordDialog() != null)
                    if (AppDataContainer.getInstance().getForgotPasswordDialog().isShowing())
                        AppDataContainer.getInstance().getForgotPasswordDialog().dismiss();
                LoginAckModel loginAckModel = AppDataContainer.getInstance().getLoginAck();
                AppDataContainer.getInstance().getSocialLoginDialog().showUserView(loginAckModel.getScreenName());
            } else {
                // The login callback is told first and the dialog dismissed afterwards; a missing
                // callback still lets the dismissal run.
                if (null != session)
                    if (session.getLoginCallback() != null) {
                        session.getLoginCallback().onForgotPasswordDone();
                    }
                if (AppDataContainer.getInstance().getForgotPasswordDialog() != null)
                    if (AppDataContainer.getInstance().getForgotPasswordDialog().isShowing())
                        AppDataContainer.getInstance().getForgotPasswordDialog().dismiss();
            }
        } catch (Exception e) {
            AppHelper.getInstance().logException(context, e);
        }
    }

    /************ To prepare dialog *******************/
    public void showDialog() {
        // Closes any dialog still recorded as the forgot-password dialog so a new instance doesn't
        // open over an old one; the record itself is not replaced here.
        try {
            if (session.getForgotPasswordDialog() != null)
                if (session.getForgotPasswordDialog().isShowing())
                    session.getForgotPasswordDialog().dismiss();
            // The title feature must be requested before setContentView or the platform throws.
            // The content view must exist before initViews looks up its views, and show comes last
            // so the dialog appears already wired.
            requestWindowFeature(Window.FEATURE_NO_TITLE);
            setContentView(LayoutResources.a23_common_dialog);
            getWindow().setBackgroundDrawableResource(
                    ColorResources.a23_dialog_bg);
            getWindow().setGravity(Gravity.CENTER);
            getWindow().setLayout(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
            // Neither outside taps nor the back key close it, which leaves the close icon, proceed
            // and the signup link as the ways out.
            setCanceledOnTouchOutside(false);
            setCancelable(false);
            initViews();
            show();
        } catch (Exception e) {
            AppHelper.getInstance().logException(context, e);
        }
    }

    /******
     * To be called in case of any error checks.
     *******/
    public void showError(String errorCode, String message) {
        // Code 1165 is handled before the visibility check: it shows the clickable contact text
        // even when this isn't the recorded, showing dialog, and it logs no event. A null
        // errorCode throws, and the exception is only printed.
        try {
            if (errorCode.equalsIgnoreCase("1165")) {
                errorText.setVisibility(View.VISIBLE);
                AppHelper.getInstance().setClickableContactText(context, message, errorText, "");
            } else {
                if (null != session) {
                    // Other codes touch the views only while the session's recorded dialog is
                    // showing; otherwise only the analytics event below is logged.
                    if (session.getForgotPasswordDialog() != null && session.getForgotPasswordDialog().isShowing()) {
                        enableControls();
                        String errorMessage = message.split(",")[0];
                        errorText.setVisibility(View.VISIBLE);
                        // For codes 1199 and 1200, a message containing "Signup" goes to
                        // linkSignupText. Codes 2025 and 2026 get the clickable contact text, and
                        // anything else is shown as plain text.
                        if (errorCode.equalsIgnoreCase("1199") || errorCode.equalsIgnoreCase("1200")) {
                            if (message.contains("Signup")) {
                                linkSignupText(message);
                            } else {
                                errorText.setText("".concat(message));
                            }
                        } else if (errorCode.equalsIgnoreCase("2026") || errorCode.equalsIgnoreCase("2025")) {
                            AppHelper.getInstance().setClickableContactText(context, message, errorText, "");
                        } else {
                            errorText.setText("".concat(message));
                        }
                    }
                }
                try {
                    long eventValue = System.currentTimeMillis();
                    MLTLoggerHelper.INSTANCE.logLaunchJourneyEvent("forgotPwdPopupErrorShown", eventValue);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Stores the field's current text as the forgot-password login id and the mobile argument as
     * the OTP reference. It then creates and records an OTP dialog whose mode follows loginType:
     * "Social", or "forgotPwd" otherwise.
     */
    public void onOtpRequested(String token, String mobile) {
        try {
            AppDataContainer.getInstance().setForgotPasswordLoginId(inputField.getText().toString());
            AppDataContainer.getInstance().setOtpReference(mobile);
            if ("Social".equalsIgnoreCase(loginType)) {
                AppDataContainer.getInstance().setOtpDialog(new OtpDialog(context,
                        android.R.style.Theme_Translucent_NoTitleBar_Fullscreen, "Social"));
            } else {
                AppDataContainer.getInstance().setOtpDialog(new OtpDialog(
                        context, android.R.style.Theme_Translucent_NoTitleBar_Fullscreen, "forgotPwd"));
            }
        } catch (Exception e) {
            AppHelper.getInstance().logException(context, e);
        }
    }

    // As the login flow's dialog (AppDataContainer.LoginDialog): the OTP sent opens the OTP
    // dialog, the OTP checked ends this flow.
    @Override
    public void showPopupMessage(String statusCode, String message) {
        // The status code is passed on as the token and the message as the mobile value that
        // onOtpRequested stores as the OTP reference.
        onOtpRequested(statusCode, message);
    }

    @Override
    public void closeLoginFlow() {
        proceed();
    }

    private final Button getSendOtpButton() {
        return this.sendOtpButton;
    }

    private final TextView getErrorText() {
        return this.errorText;
    }

    /**
     * Treats the last six characters of message as the link word and puts a space before them. For
     * "Please Signup" (13 chars), betSignup is "Signup" and beforeSignup is "Please ", so the text
     * becomes "Please  Signup". A message shorter than six characters makes substring throw; that
     * is logged and the error text is left unchanged.
     */
    public final void linkSignupText(String message) {
        try {
            String betSignup = message.substring(message.length() - 6);
            String beforeSignup = message.substring(0, message.length() - betSignup.length());
            message = beforeSignup.concat(" ").concat(betSignup);

            int signupClickableColor = context.getResources().getColor(ColorResources.pf_pl_upload_txt_color_1);
            SpannableString signupSS = new SpannableString(message);

            // The whole text is first given the error color, then the link word's range is
            // recolored and made bold. indexOf locates the first occurrence of those six
            // characters, so every span lands there.
            signupSS.setSpan(new ForegroundColorSpan(context.getResources().getColor(ColorResources.pf_common_error_text_color_1)), 0,
                    message.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            signupSS.setSpan(new ForegroundColorSpan(signupClickableColor), message.indexOf(betSignup),
                    message.indexOf(betSignup) + betSignup.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            signupSS.setSpan(new StyleSpan(Typeface.BOLD), message.indexOf(betSignup), message.indexOf(betSignup) + betSignup.length(),
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            // A tap closes the recorded forgot-password and social login dialogs, then posts
            // openSignup so it runs on a later pass of the current thread's message loop, after
            // this click handling returns. A failure while dismissing is logged and the signup
            // screen is still requested.
            ClickableSpan clickableSpan = new ClickableSpan() {
                public void onClick(View textView) {
                    try {


                        if (session.getForgotPasswordDialog() != null)
                            if (session.getForgotPasswordDialog().isShowing())
                                session.getForgotPasswordDialog().dismiss();
                        if (session.getSocialLoginDialog() != null)
                            if (session.getSocialLoginDialog().isShowing())
                                session.getSocialLoginDialog().dismiss();
                    } catch (Exception e) {
                        AppHelper.getInstance().logException(context, e);
                    }
                    new Handler().post(new Runnable() {
                        @Override
                        public void run() {
                            if (session != null)
                                if (session.getLoginCallback() != null)
                                    session.getLoginCallback().openSignup();
                        }
                    });

                }

                // Replaces the default link look with a transparent background and the link color.
                // It also sets a transparent highlight on the error text so a tap shows no colored
                // flash.
                public void updateDrawState(TextPaint textView) {
                    super.updateDrawState(textView);
                    textView.bgColor = 0x00000000;
                    textView.setColor(context.getResources().getColor(ColorResources.pf_pl_upload_txt_color_1));
                    getErrorText().setHighlightColor(Color.TRANSPARENT);

                }
            };
            /*******************Make Signup clickable*********************/
            signupSS.setSpan(clickableSpan, message.indexOf(betSignup),
                    message.indexOf(betSignup)+betSignup.length(),
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

            errorText.setText(signupSS);
            // LinkMovementMethod routes taps on the text to the ClickableSpan; without it the link
            // would be drawn but wouldn't respond.
            errorText.setMovementMethod(LinkMovementMethod.getInstance());

        } catch (Exception e) {
            AppHelper.getInstance().logException(context, e);
        }
    }
}
