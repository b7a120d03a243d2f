/*
 * Shows a non-cancelable prompt asking the user to link a social sign-in to an existing account by
 * requesting an OTP. The constructor stores its arguments and calls setupViews. setupViews first
 * closes any social OTP dialog already registered, then fills the views from the
 * SocialLoginRequestModel held in AppDataContainer. That includes masking the account's mobile
 * number into a templated message. The request button flags that shared model for linking and OTP
 * sending, then passes it to one of two LoginPresenter sign-in calls, chosen by the social type
 * string.
 */
package com.games.dialogs;

import android.content.Context;
import android.graphics.Point;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.example.games.ColorResources;
import com.a23.games.Constants.StringConstants;
import com.example.games.LayoutResources;
import com.example.games.StringResources2;
import com.example.games.ViewIds;
import com.a23.games.common.AppDataContainer;
import com.a23.games.common.AppHelper;
import com.a23.games.common.BaseDialog;
import com.a23.games.common.FontManager;
import com.app.games.communication.CommunicationHandler;
import com.a23.games.login.loginpresenters.LoginPresenter;
import com.a23.games.login.loginpresenters.LoginPresenterImpl;
import com.a23.games.login.model.SocialLoginRequestModel;

public class SocialOtpDialog extends BaseDialog {
    public Context context;
    public String requestToken, mobile,requestSource;
    public AppDataContainer appController = AppDataContainer.getInstance();
    public Button requestOtpButton;
    /**
     * Holds the raw number from the request model at first, then its masked form. It is set to ""
     * when the model gives no number.
     */
    public String maskedMobile;
    public RelativeLayout childContainer;
    public ImageView closeIcon;
    public TextView messageText, titleText, welcomeText;

    /**
     * The msg argument is stored as mobile but is normally replaced by the social type during
     * setup.
     */
    public SocialOtpDialog(@NonNull Context context, int theme, String msg, String requestToken, String requesSource) {
        super(context, theme);
        this.context = context;
        this.mobile = msg;
        this.requestToken = requestToken;
        this.requestSource = requesSource;
        setupViews();
    }

    public void setupViews() {
        try {
            if (appController.getSocialOtpDialog() != null && appController.getSocialOtpDialog().isShowing()) {
                appController.getSocialOtpDialog().dismiss();
            }
            requestWindowFeature(Window.FEATURE_NO_TITLE);
            setContentView(LayoutResources.pf_social_req_otp_dialog);
            getWindow().setBackgroundDrawableResource(ColorResources.a23_common_dialog_bg);
            getWindow().setGravity(Gravity.CENTER);
            getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            setCanceledOnTouchOutside(false);
            // Back presses and outside taps are ignored, so only the close icon or the request
            // button closes the prompt.
            setCancelable(false);
            childContainer = findViewById(ViewIds.social_login_req_opt_child);
            closeIcon = findViewById(ViewIds.social_signup_OTP_close_IV);
            titleText = findViewById(ViewIds.social_signup_OTP_title_tv);
            welcomeText = findViewById(ViewIds.otp_req_welcome_tv);
            messageText = findViewById(ViewIds.otp_req_msg_tv);
            requestOtpButton = findViewById(ViewIds.req_otp_btn);

            FontManager.getInstance().applyFont(context, titleText, 3);
            FontManager.getInstance().applyFont(context, requestOtpButton, 3);

            // On tablets the card is limited to 40% of the oriented screen width. For example, a
            // width of 1600 gives 640. Phones keep the layout's width.
            if (context.getResources().getString(StringResources2.isTablet).equalsIgnoreCase("tablet")) {
                Point size = AppHelper.getInstance().getOrientedScreenSize(context, true);
                RelativeLayout.LayoutParams layout = (RelativeLayout.LayoutParams) childContainer.getLayoutParams();
                layout.width = (int) (size.x * 0.4f);
                childContainer.setLayoutParams(layout);
            }
            CommunicationHandler.getInstance().sendViewEvent(welcomeText);
            try {
                // This overwrites the mobile argument with the social type, for example "Google".
                // The request button later uses that value to pick the sign-in path. A null model
                // leaves the argument and the title as they are.
                if (AppDataContainer.getInstance().getSocialLoginRequestModel() != null) {
                    mobile = AppDataContainer.getInstance().getSocialLoginRequestModel().getSocialType();
                    titleText.setText(context.getResources().getString(StringResources2.social_otp_heading).concat(" ").concat(mobile));
                }

                SocialLoginRequestModel bean = appController.getSocialLoginRequestModel();
                if (bean != null) {
                    // Without a model, the greeting falls back to a plain "Welcome,".
                    welcomeText.setText("Welcome ".concat(bean.getScreenName()).concat(","));
                    maskedMobile = bean.getMobile();
                } else {
                    welcomeText.setText("Welcome,");
                }
                if (maskedMobile != null) {
                    // Keeps the last ten characters before masking. For example, "551234567890"
                    // becomes "1234567890" and then "123 xxx xxx0". A number shorter than ten
                    // characters throws here. The catch below logs it, and the message keeps its
                    // layout text.
                    String mobileText = maskedMobile.substring(maskedMobile.length() - 10);
                    maskedMobile = maskMobile(mobileText);
                } else {
                    maskedMobile = "";
                }
                String mess = StringConstants.linkAccountMessage;
                mess = mess.replace("<SUPPORT_MOBILE>", maskedMobile);
                // The placeholders are filled with the masked number and the social type held in
                // mobile.
                mess = mess.replace("<STRING_SOCIAL_LOGIN>", mobile);
                messageText.setText("".concat(AppHelper.getInstance().rebrandText(mess)));

            } catch (Exception e) {
                AppHelper.getInstance().logException(context, e);
            }


            closeIcon.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Reports a screen event before closing, so closing counts as a return to the
                    // social sign-in screen.
                    CommunicationHandler.getInstance().reportScreenEvent("Social Logins");
                    if (appController.getSocialOtpDialog() != null && appController.getSocialOtpDialog().isShowing()) {
                        appController.getSocialOtpDialog().dismiss();
                    }
                }
            });

            requestOtpButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        // Both the OTP prompt and the social login dialog are closed before the
                        // sign-in request starts.
                        if (appController.getSocialOtpDialog() != null && appController.getSocialOtpDialog().isShowing())
                            appController.getSocialOtpDialog().dismiss();
                        if (appController.getSocialLoginDialog() != null && appController.getSocialLoginDialog().isShowing())
                            appController.getSocialLoginDialog().dismiss();
                        AppDataContainer.getInstance().setLoginSource("social_login");
                        LoginPresenter loginPresenter = LoginPresenterImpl.getInstance();
                        SocialLoginRequestModel loginModel = AppDataContainer.getInstance().getSocialLoginRequestModel();
                        // The shared model is changed in place, so the flags stay set for anything
                        // else that reads it from AppDataContainer. A null model throws here, and
                        // the exception is logged.
                        loginModel.setLink(true);
                        loginModel.setSendOtp(true);
                        loginModel.setScreenName(loginModel.getScreenName());
                        // Matching is case-insensitive. Any other social type only closes the
                        // dialogs and sends nothing.
                        if ("Google".equalsIgnoreCase(mobile)) {

                            loginPresenter.socialSignIn(loginModel);
                        } else if ("Facebook".equalsIgnoreCase(mobile)) {

                            loginPresenter.loginWithSocial(loginModel);
                        }
                    } catch (Exception e) {
                        AppHelper.getInstance().logException(context, e);
                    }
                }
            });
            showDialog(this, context);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // Keeps the first three and the last digit of a ten-digit number
    public String maskMobile(String mobile) {
        // For example, "9876543210" gives "987 xxx xxx0". The input needs at least ten characters.
        if (mobile != null) {
            return mobile.substring(0, 3) + " xxx xxx" + mobile.substring(9, 10);
        }
        return null;
    }
}
