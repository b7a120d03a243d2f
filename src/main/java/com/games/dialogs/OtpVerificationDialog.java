/*
 * Shows a full-screen dialog that collects an OTP for a social login, built entirely by initView
 * from the constructor. State is shared through AppDataContainer: confirm and resend both fill the
 * container's social login request and send it through LoginPresenterImpl, and the login ack
 * decides which mobile is sent and what status text is shown. A 60-second CountDownTimer keeps the
 * resend link disabled until it finishes. The confirm button is enabled only while the field holds
 * exactly OtpCodeInput.MAX_DIGITS characters, and setError shows a server message and clears the
 * field.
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
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.example.games.ColorResources;
import com.example.games.DrawableIds;
import com.example.games.StringResources;
import com.example.games.StringResources2;
import com.a23.games.Constants.StringConstants;
import com.example.games.Utils.OtpSmsListener;
import com.a23.games.Utils.VersionUpdateHelper;
import com.a23.games.common.AppDataContainer;
import com.a23.games.common.AppHelper;
import com.a23.games.common.BaseDialog;
import com.a23.games.common.FontManager;
import com.a23.games.common.OtpCodeInput;
import com.app.games.communication.CommunicationHandler;
import com.app.games.databinding.SignupOtpDialogBinding;
import com.a23.games.login.loginpresenters.LoginPresenter;
import com.a23.games.login.loginpresenters.LoginPresenterImpl;
import com.a23.games.login.model.BaseResponce;
import com.a23.games.login.model.LoginAckModel;
import com.a23.games.login.model.SocialLoginRequestModel;

/* Common dialog for entering an OTP, with error handling
 **/
public class OtpVerificationDialog extends BaseDialog {
    public String mobileNumber;
    public SignupOtpDialogBinding binding;
    /**
     * Created and started in initView. restartTimer and onCancelClick depend on it, and
     * restartTimer expects it to be non-null.
     */
    public CountDownTimer resendTimer;
    /**
     * Holds the last ten characters of the mobile number taken from the request or the ack,
     * depending on the ack's status code.
     */
    public String otpSuffix;
    public AppDataContainer dataManager;
    public OtpSmsListener otpAutoFill;
    /**
     * Has the phrase "OTP has been sent to" stripped in one ack status branch of initView.
     */
    public String sentMessage;
    public Context context;
    /**
     * Builds the whole dialog through initView but does not call show().
     */
    public OtpVerificationDialog(@NonNull Context context, String mobileNumber, String sentMessage)
    {
        super(context, android.R.style.Theme_Translucent_NoTitleBar_Fullscreen);
        this.context = context;
        this.mobileNumber = mobileNumber;
        this.sentMessage = sentMessage;
        dataManager = AppDataContainer.getInstance();
        initView();
    }
    /* set title text status of dialog and clear OTP fields
     * @param status : title of the dialog
     */
    public void setStatusText(String status) {
        try {
            binding.errorTv.setText(""+status);
            binding.signupOptTv.setText("");
        }catch (Exception e)
        {
            AppHelper.getInstance().logException(context,e);
        }
    }
    /* the server's message for the OTP sent (a wrong OTP), shown as the status text */
    @Override
    public void setError(String message) {
        setStatusText(message);
    }
    /* editor action listener for OTP Field with specific length check
     * @param v : Textview
     * @param actionId : editor action id
     * @param event : key event of the action
     */
    public final boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        if (actionId == EditorInfo.IME_ACTION_DONE && binding.signupOptTv.length()==OtpCodeInput.MAX_DIGITS) {
            AppHelper.getInstance().hideKeyboard(getContext(),binding.otpMessageButton);
            binding.otpMessageButton.performClick();
            return true;
        }
        return false;
    }
    /* listener for Confirm button
     * @param v : Button
     */
    public final void onConfirmClick(View v) {
        try {
            binding.errorTv.setText("");
            VersionUpdateHelper.getInstance().showProgressDialog(context, StringConstants.loadingMessage);

            AppHelper.getInstance().hideKeyboard(context, binding.otpMessageButton);
            //login with social call
            LoginPresenter loginPresenter = LoginPresenterImpl.getInstance();
            SocialLoginRequestModel model = AppDataContainer.getInstance().getSocialLoginRequest();
            model.setOtp(""+binding.signupOptTv.getText().toString());

            // set mobile
            LoginAckModel loginAckModel = AppDataContainer.getInstance().getLoginAck();
            // A mobile is sent only when the ack's mobile is longer than ten characters, e.g. a
            // 12-character number is sent, but a bare 10-digit number has length 10 and is
            // replaced by an empty string.
            if (loginAckModel != null && loginAckModel.getMobile() != null && loginAckModel.getMobile().length() > 10) {
                model.setMobile(loginAckModel.getMobile());
            } else {
                model.setMobile("");
            }

            // The link flag is true only when the ack's registered value is "true" in any case.
            if ("true".equalsIgnoreCase(loginAckModel.getRegistered())) {
                model.setLink(true);
            } else {
                model.setLink(false);
            }
            loginPresenter.loginWithSocial(model);
        }catch (Exception e)
        {
            AppHelper.getInstance().logException(context,e);
        }
    }

    /* listener for Cancel button
     * @param v : Button
     */
    public final void onCancelClick(View v) {
        AppHelper.getInstance().hideKeyboard(context, binding.otpMessageButton);
        if (resendTimer != null)
            resendTimer.cancel();
        if(dataManager.getOtpDialog()!=null&&dataManager.getOtpDialog().isShowing())
            dataManager.getOtpDialog().dismiss();
    }
    /* restart resend timer
     */
    public void restartTimer() {
        resendTimer.cancel();
        resendTimer.start();
    }
    /**
     * Everything after setContentView depends on the binding created here. Any uncaught exception
     * is logged with a null context, and the remaining setup, including the listeners and
     * registerDialog, is skipped.
     */
    public void initView() {
        try {
            // Closes any OTP dialog the container already holds so that only one stays on screen.
            if(dataManager.getOtpDialog()!=null&&dataManager.getOtpDialog().isShowing())
                dataManager.getOtpDialog().dismiss();
            // A window feature must be requested before setContentView, or Android throws.
            requestWindowFeature(Window.FEATURE_NO_TITLE);
            binding = SignupOtpDialogBinding.inflate(getLayoutInflater());
            setContentView(binding.getRoot());
            getWindow().setBackgroundDrawableResource(ColorResources.a23_common_dialog_bg);
            getWindow().setGravity(Gravity.CENTER);
            getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
            // The dialog cannot be cancelled by back presses or outside touches, so the close icon
            // is the only way out.
            setCanceledOnTouchOutside(false);
            setCancelable(false);

            otpAutoFill = new OtpSmsListener(context);
            // The cast requires the context to be an Activity. Otherwise the ClassCastException
            // aborts the rest of initView through the outer catch.
            VersionUpdateHelper.getInstance().startSmsOtpListener((Activity) context, binding.signupOptTv, "retriveacc", otpAutoFill);
            // set button text
            if (AppDataContainer.getInstance().getLoginAck() != null && "".equalsIgnoreCase(AppDataContainer.getInstance().getLoginAck().getRegistered())) {
                binding.otpMessageButton.setText("".concat(context.getResources().getString(StringResources2.pf_pl_confimr_txt)));
            }
            try {
                // This check uses an exact case-insensitive match, unlike the contains check in
                // the voucher dialog. The input block gets 50% of the oriented width, e.g. 1280 px
                // gives 640 px, and its own try block keeps a layout failure from stopping the
                // rest of setup.
                if (context.getResources().getString(StringResources2.isTablet).equalsIgnoreCase("tablet")) {
                    Point point = AppHelper.getInstance().getOrientedScreenSize(context, true);
                    ViewGroup.LayoutParams layoutParams = binding.singupOtpInputLayout.getLayoutParams();
                    RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) layoutParams;
                    params.width = (int) ((float) point.x * 0.50f);
                    binding.singupOtpInputLayout.setLayoutParams(params);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            CommunicationHandler.getInstance().sendViewEvent(binding.socialLoginOtpRl);
            // set typeface for components
            FontManager.getInstance().applyFont(context, binding.socialSignupOTPTitleTv, 3);
            FontManager.getInstance().applyFont(context, binding.otpMessageButton, 2);
            // Resend starts disabled until the timer finishes, and confirm starts disabled and
            // dimmed until the TextWatcher sees a full-length entry.
            binding.signupResendTv.setEnabled(false);
            binding.signupResendTv.setClickable(false);
            binding.signupResendTv.setTextColor(context.getResources().getColor(ColorResources.pf_pl_upload_txt_color));
            binding.otpMessageButton.setEnabled(false);
            binding.otpMessageButton.setClickable(false);
            binding.otpMessageButton.setAlpha(0.5f);
            binding.otpMessageButton.setBackgroundResource(DrawableIds.disable_button_gradient);
            binding.errorTv.setText("");
            // Linking an account shows the link-confirm label and a heading that ends with the
            // request's mobile. Otherwise the generic confirm label and OTP heading are used.
            if (dataManager.getSocialLoginRequest().isLinkAccount()) {
                binding.otpMessageButton.setText(""+context.getResources().getString(StringResources2.pf_confirm_link_act_txt));
                binding.socialSignupOTPTitleTv.setText(context.getResources().getString(StringResources2.social_otp_heading).concat(" ").concat(dataManager.getSocialLoginRequest().getMobile()));
            } else {
                binding.otpMessageButton.setText(""+context.getResources().getString(StringResources2.confirm_txt));
                binding.socialSignupOTPTitleTv.setText(context.getResources().getString(StringResources2.otp_txt));
            }


            try {
                // The ack's status code picks the source of otpSuffix: "1138" uses the request's
                // mobile, "1137" uses the ack's mobile when it is longer than ten characters, and
                // every other code uses the request's mobile. Every branch shows the ack's message
                // in the number line.
                BaseResponce responce = dataManager.getLoginAck();
                if (responce != null) {
                    if (responce.getStatusCode().equalsIgnoreCase("1138")) {
                        if(AppDataContainer.getInstance().getSocialLoginRequest()!=null)
                            otpSuffix = AppDataContainer.getInstance().getSocialLoginRequest().getMobile().substring(AppDataContainer.getInstance().getSocialLoginRequest().getMobile().length() - 10);
                        binding.otpNumberTv.setText(AppDataContainer.getInstance().getLoginAck().getMessage());
                    } else if (responce.getStatusCode().equalsIgnoreCase("1137")) {
                        if (AppDataContainer.getInstance().getLoginAck() != null && AppDataContainer.getInstance().getLoginAck().getMobile() != null && AppDataContainer.getInstance().getLoginAck().getMobile().length() > 10 && !"".equalsIgnoreCase(AppDataContainer.getInstance().getLoginAck().getMobile())) {
                            otpSuffix = AppDataContainer.getInstance().getLoginAck().getMobile().substring(AppDataContainer.getInstance().getLoginAck().getMobile().length() - 10);
                            // Only the stored sentMessage is changed here. The text that is shown
                            // comes from the ack's message.
                            sentMessage = sentMessage.replace("OTP has been sent to", "");
                            binding.otpNumberTv.setText(AppDataContainer.getInstance().getLoginAck().getMessage());
                        } else {
                            sentMessage = sentMessage.replace("OTP has been sent to", "");
                            binding.otpNumberTv.setText(AppDataContainer.getInstance().getLoginAck().getMessage());
                        }

                    } else {
                        otpSuffix = AppDataContainer.getInstance().getSocialLoginRequest().getMobile().substring(AppDataContainer.getInstance().getSocialLoginRequest().getMobile().length() - 10);
                        binding.otpNumberTv.setText(AppDataContainer.getInstance().getLoginAck().getMessage());
                    }
                } else {
                    otpSuffix = AppDataContainer.getInstance().getSocialLoginRequest().getMobile().substring(AppDataContainer.getInstance().getSocialLoginRequest().getMobile().length() - 10);
                    binding.otpNumberTv.setText(AppDataContainer.getInstance().getLoginAck().getMessage());
                }
            } catch (Exception ex) {
                AppHelper.getInstance().logException(context, ex);
            }

            // The timer counts down 60 seconds in one-second ticks. Integer division truncates,
            // e.g. 59,400 ms remaining shows as 59 Sec(s). Each tick also re-disables the resend
            // link in case something re-enabled it early.
            resendTimer = new CountDownTimer(60000, 1000) {
                @Override
                public void onTick(long millisUntilFinished) {
                    long lasdSec = millisUntilFinished / 1000;
                    binding.otpMessageResendTv.setVisibility(View.VISIBLE);
                    binding.otpMessageResendTv.setEnabled(false);
                    binding.otpMessageResendTv.setClickable(false);
                    binding.signupResendTv.setText(context.getResources().getString(StringResources2.a23_resend_otp_tv));
                    binding.signupResendTv.setEnabled(false);
                    binding.signupResendTv.setClickable(false);
                    binding.signupResendTv.setTextColor(context.getResources().getColor(ColorResources.contact_us_light_gray));
                    binding.otpMessageResendTv.setTextColor(context.getResources().getColor(ColorResources.contact_us_light_gray));
                    binding.otpMessageResendTv.setText(" " + lasdSec + " " + "Sec(s)");

                }

                @Override
                public void onFinish() {
                    binding.errorTv.setText("");
                    binding.signupOptTv.setText("");
                    binding.signupResendTv.setEnabled(true);
                    binding.signupResendTv.setClickable(true);
                    binding.signupOptTv.setAlpha(1.0f);
                    binding.otpMessageResendTv.setEnabled(true);
                    binding.otpMessageResendTv.setClickable(true);
                    binding.signupResendTv.setTextColor(context.getResources().getColor(ColorResources.lh_fun_chips_text_color));
                    binding.signupResendTv.setText("".concat(context.getResources().getString(StringResources2.pf_resend_otp)));
                    binding.otpMessageResendTv.setText("");
                    binding.otpMessageResendTv.setVisibility(View.GONE);

                }
            }.start();
            //add textchangelistener for OTP field with specific length check
            binding.signupOptTv.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }


                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    // The length is read from the widget rather than from s, and only an exact
                    // match enables confirm, so a partial entry, or more than MAX_DIGITS
                    // characters if the field allows it, keeps the button disabled.
                    if (binding.signupOptTv.length() == OtpCodeInput.MAX_DIGITS) {
                        binding.otpMessageButton.setEnabled(true);
                        binding.otpMessageButton.setBackgroundResource(DrawableIds.pf_confirm_green_button_selector);
                        binding.otpMessageButton.setAlpha(1.0f);
                    } else {
                        binding.otpMessageButton.setEnabled(false);
                        binding.otpMessageButton.setBackgroundResource(DrawableIds.disable_button_gradient);
                        binding.otpMessageButton.setAlpha(0.5f);
                    }
                }

                @Override
                public void afterTextChanged(Editable s) {
                }
            });
            //add textview onclick listener for resending OTP
            binding.signupResendTv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        VersionUpdateHelper.getInstance().showProgressDialog(context, "".concat("Processing..."));
                        AppHelper.getInstance().hideKeyboard(context, binding.signupResendTv);
                        binding.signupOptTv.setText("");
                        binding.otpMessageButton.setEnabled(false);
                        binding.otpMessageButton.setBackgroundResource(DrawableIds.disable_button_gradient);
                        binding.otpMessageButton.setAlpha(0.5f);
                        binding.signupResendTv.setEnabled(false);
                        binding.signupResendTv.setClickable(false);
                        binding.signupResendTv.setTextColor(context.getResources().getColor(ColorResources.contact_us_light_gray));
                        binding.errorTv.setText("");
                        restartTimer();
                        // resend the OTP with the current social login request
                        SocialLoginRequestModel socialLoginRequestModel = AppDataContainer.getInstance().getSocialLoginRequest();
                        if (AppDataContainer.getInstance().getLoginAck() != null && AppDataContainer.getInstance().getLoginAck().getMobile() != null && AppDataContainer.getInstance().getLoginAck().getMobile().length() > 10) {
                            socialLoginRequestModel.setMobile(AppDataContainer.getInstance().getLoginAck().getMobile());
                        } else {
                            socialLoginRequestModel.setMobile("");
                        }
                        socialLoginRequestModel.setOtp("");
                        socialLoginRequestModel.setScreenName(socialLoginRequestModel.getScreenName());
                        LoginPresenter loginPresenter = LoginPresenterImpl.getInstance();
                        loginPresenter.loginWithSocial(socialLoginRequestModel);
                    } catch (Exception ex) {
                        AppHelper.getInstance().logException(context, ex);
                    }
                }
            });
            // The Done key, the confirm button and the close icon are wired to the methods above.
            // They are wired last so that all views and the timer exist before any callback can
            // fire.
            binding.signupOptTv.setOnEditorActionListener((v, actionId, event) -> onEditorAction(v, actionId, event));
            binding.otpMessageButton.setOnClickListener(v -> onConfirmClick(v));
            binding.socialSignupOTPCloseIV.setOnClickListener(v -> onCancelClick(v));
            // Registration happens only when every earlier setup step has succeeded.
            registerDialog(this, context);
        }catch (Exception e)
        {
            AppHelper.getInstance().logException(null,e);
        }

    }


}
