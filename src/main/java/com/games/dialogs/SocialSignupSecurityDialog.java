/*
 * Presents a server message after a social sign-in attempt and offers one follow-up action chosen
 * by an error code: the login screen, or an OTP request on the stored social login request. The
 * constructor builds the full-screen layout, greets the user by the stored screen name when there
 * is one, and sets the button label. The click handler reads that label back to decide what to do.
 * Before acting, it closes the recorded signup security dialog and the social login dialog.
 */
package com.games.dialogs;

import android.content.Context;
import android.graphics.Point;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.example.games.LayoutResources;
import com.example.games.StringResources2;
import com.example.games.ViewIds;
import com.a23.games.common.AppDataContainer;
import com.a23.games.common.AppHelper;
import com.a23.games.common.BaseDialog;
import com.a23.games.common.FontManager;
import com.app.games.communication.CommunicationHandler;
import com.a23.games.login.loginpresenters.LoginPresenterImpl;
import com.a23.games.login.model.SocialLoginRequestModel;

public class SocialSignupSecurityDialog extends BaseDialog {

    public RelativeLayout childLayout;

    public TextView seqTitle;

    public Context context;

    public ImageView closeIcon;

    public TextView messageText;

    public Button loginButton;

    public String message;

    public String errorCode;

    /**
     * Shared container holding the recorded signup security and social login dialogs, the social
     * login request and the login callback.
     */
    public AppDataContainer session;

    /**
     * message and errorCode are stored before initViews, which needs both. A null errorCode makes
     * the label check throw; the exception is caught and logged, and the login listener is left
     * unset.
     */
    public SocialSignupSecurityDialog(@NonNull Context context, String message, String errorCode) {
        super(context, android.R.style.Theme_Translucent_NoTitleBar_Fullscreen);
        this.context = context;
        session = AppDataContainer.getInstance();
        this.message = message;
        this.errorCode = errorCode;
        initViews();
    }

    /*********** Initializes the views *************/
    public void initViews() {
        try {
            // Closes any instance still recorded as the signup security dialog before this one
            // takes the screen; the record is not replaced here.
            if (session.getSignupSecurityDialog() != null)
                if (session.getSignupSecurityDialog().isShowing())
                    session.getSignupSecurityDialog().dismiss();
            requestWindowFeature(Window.FEATURE_NO_TITLE);
            setContentView(LayoutResources.pf_signup_security_dialog);
            getWindow().setBackgroundDrawableResource(
                    com.example.games.ColorResources.a23_common_dialog_bg);
            getWindow().setGravity(Gravity.CENTER);
            getWindow().setLayout(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
            setCanceledOnTouchOutside(false);
            setCancelable(false);

            childLayout = findViewById(ViewIds.social_game_seq_child);
            seqTitle = findViewById(ViewIds.social_seq_title);
            closeIcon = findViewById(ViewIds.social_game_seq_close_IV);
            messageText = findViewById(ViewIds.msg_tv);
            loginButton = findViewById(ViewIds.social_login_btn);
            CommunicationHandler.getInstance().setAccessibilityTag("close icon");
            // Tablets narrow the card to 40% of the oriented screen width; for example, 2000 px
            // gives 800 px.
            if (context.getResources().getString(StringResources2.isTablet).equalsIgnoreCase("tablet")) {
                Point screenSize = AppHelper.getInstance().getOrientedScreenSize(context, true);
                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) childLayout
                        .getLayoutParams();
                layoutParams.width = (int) (screenSize.x * 0.4f);
                childLayout.setLayoutParams(layoutParams);
            }

            FontManager.getInstance().setFont(context, seqTitle, 3);
            FontManager.getInstance().setFont(context, loginButton, 3);
            closeIcon.setOnClickListener(this::onCloseClicked);

            // A screen name counts as present only when it is non-null, non-empty and not the
            // literal text "null". In that case the text is the welcome string, a space, the name,
            // " ," and a blank line, then the message. Otherwise the other welcome string is
            // joined directly to the message.
            if (session.getSocialLoginRequest() != null && session.getSocialLoginRequest().getScreenName() != null && !"".equalsIgnoreCase(session.getSocialLoginRequest().getScreenName()) &&
                    !"null".equalsIgnoreCase(session.getSocialLoginRequest().getScreenName())) {

                messageText.setText("".concat(context.getResources().getString(StringResources2.welcome)).concat(" ")
                        .concat(session.getSocialLoginRequest().getScreenName()).concat(" ,\n\n").concat(message));

            } else {
                messageText.setText("".concat(context.getResources().getString(StringResources2.pf_welcome)).concat(message));
            }


            // Only codes 1147 and 1143 set a label; any other code keeps the layout's text, and
            // the click handler acts only if that text equals one of the two strings.
            if (errorCode.equalsIgnoreCase("1147")) {
                loginButton.setText("".concat(context.getResources().getString(StringResources2.loginText)));
            } else if (errorCode.equalsIgnoreCase("1143")) {
                loginButton.setText("".concat(context.getResources().getString(StringResources2.pf_request_otp)));
            }

            applyWindowStyle(this, context);

           loginButton.setOnClickListener(this::onLoginClicked);
        } catch (Exception e) {
            AppHelper.getInstance().logException(context, e);
        }
    }

    /**
     * Closes through the session record rather than this dialog.
     */
    public final void onCloseClicked(View view) {
        if (session.getSignupSecurityDialog() != null)
            if (session.getSignupSecurityDialog().isShowing())
                session.getSignupSecurityDialog().dismiss();
    }

    /**
     * Both dialogs are closed before acting, so whatever opens next isn't left behind them. The
     * choice compares the button text, ignoring case, with the same two strings initViews set.
     */
    public final void onLoginClicked(View view) {
        try {
            if (session.getSignupSecurityDialog() != null)
                if (session.getSignupSecurityDialog().isShowing())
                    session.getSignupSecurityDialog().dismiss();
            if (session.getSocialLoginDialog() != null)
                if (session.getSocialLoginDialog().isShowing())
                    session.getSocialLoginDialog().dismiss();
            if (loginButton.getText().toString().equalsIgnoreCase(context.getResources().getString(StringResources2.loginText))) {
                // Throws if no login callback is set; the exception is only printed and no screen
                // opens.
                session.getLoginCallback().openScreen("login");
            } else if (loginButton.getText().toString().equalsIgnoreCase(context.getResources().getString(StringResources2.pf_request_otp))) {
                // Reuses the stored social login request: it clears the otp, sets the sendOtp and
                // link flags to true, and passes the same object to loginWithSocial. A null stored
                // request throws at the log line, and nothing is sent.
                SocialLoginRequestModel model = AppDataContainer.getInstance().getSocialLoginRequest();
                AppHelper.getInstance().logMessage("socialLoginModel::"+model.getMobile());
                model.setMobile(model.getMobile());
                model.setOtp("");
                model.setSendOtp(true);
                model.setLink(true);
                LoginPresenterImpl.getInstance().loginWithSocial(model);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
