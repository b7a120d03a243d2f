/*
 * Shows a full-screen, non-cancellable alert whose title, message, button text and button
 * behaviour are all chosen by one action string, matched without regard to case. configure builds
 * the whole dialog from the constructor and shows it at the end. It first dismisses and forgets
 * any set-password dialog already held in the shared AppDataContainer session. The action button's
 * handler then dismisses the session's dialog and branches on the same action. Depending on the
 * action, it starts the set-password login flow, opens a pending screen, logs the user out after a
 * password change, or opens a ChangePasswordDialog.
 */
package com.games.dialogs;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Point;
import android.view.Gravity;
import android.view.KeyEvent;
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
import com.a23.games.Utils.VersionUpdateHelper;
import com.a23.games.common.AppDataContainer;
import com.a23.games.common.AppHelper;
import com.a23.games.common.BaseDialog;
import com.a23.games.common.FontManager;
import com.app.games.communication.CommunicationHandler;
import com.a23.games.hambergermenu.presenters.LogoutPresenterImpl;
import com.a23.games.kyc.kycpresenter.KycPresenter;
import com.a23.games.login.loginpresenters.LoginPresenterImpl;
import com.a23.games.preferences.PreferenceHelper;

import java.util.HashMap;

public class SetPasswordDialog extends BaseDialog {
    /**
     * Only the three-argument constructor sets this; the "exceededOTPError" action shows it as the
     * message text, so with the two-argument constructor it stays null.
     */
    public String errorMessage;
    public AppDataContainer session;
    public Context context;
    public TextView titleView,messageView;
    public ImageView closeIcon;
    public Button actionButton;

    /**
     * Fields are assigned before configure runs because configure reads context, session and
     * errorMessage while building the views.
     */
    public SetPasswordDialog(@NonNull Context context,String errorMessage, String action) {
        super(context, android.R.style.Theme_Translucent_NoTitleBar_Fullscreen);
        this.context = context;
        this.errorMessage = errorMessage;
        this.session = AppDataContainer.getInstance();
        configure(action);
    }

    public SetPasswordDialog(@NonNull Context context, String action) {
        super(context, android.R.style.Theme_Translucent_NoTitleBar_Fullscreen);
        this.context = context;
        this.session = AppDataContainer.getInstance();
        configure(action);
    }

    /**
     * Must run only once per instance, since it requests a window feature and sets the content
     * view, which the framework allows only before the dialog is first shown.
     */
    public void configure(final String action)
    {
        // Closes a previous set-password dialog still on screen so that two never stack, and
        // clears the session reference so later handlers do not act on the stale one.
        if(session.getSetPasswordDialog()!=null&&session.getSetPasswordDialog().isShowing())
        {
            session.getSetPasswordDialog().dismiss();
            session.setSetPasswordDialog(null);
        }
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(LayoutResources.pf_set_password_alert);
        getWindow().setBackgroundDrawableResource(ColorResources.pf_dialog_trans_bg);
        getWindow().setGravity(Gravity.CENTER);
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        setCanceledOnTouchOutside(false);
        setCancelable(false);
        // Together with setCancelable(false), this keeps the dialog open until a button is
        // pressed: the back key is consumed by returning true, and every other key returns false
        // for default handling.
        setOnKeyListener(new DialogInterface.OnKeyListener() {

            @Override
            public boolean onKey(DialogInterface arg0, int keyCode,
                                 KeyEvent arg2) {
                switch (keyCode) {

                    case KeyEvent.KEYCODE_BACK:
                        return true;
                }
                return false;
            }
        });

        RelativeLayout childLayout = (RelativeLayout)findViewById(ViewIds.rl_set_pwd_child);
        titleView = (TextView)findViewById(ViewIds.pwd_title_tv);
        closeIcon = (ImageView)findViewById(ViewIds.pwd_alert_close_IV);
        messageView = (TextView)findViewById(ViewIds.pf_pwd_msg_tv);
        actionButton = (Button)findViewById(ViewIds.pwd_change_button);

        FontManager.getInstance().applyFont(context,titleView,3);
        FontManager.getInstance().applyFont(context,messageView,1);
        FontManager.getInstance().applyFont(context,actionButton,3);

        // Picks the texts for each action group: "lobby"/"kyc_setpwd" is the set-password prompt,
        // "onsuccess"/"kycsetPwd" is set success, "on_changepwd_success" is change success,
        // "exceededOTPError" shows errorMessage, and any other value, "changepwd" included, falls
        // through to the change-password prompt.
        if("lobby".equalsIgnoreCase(action)||"kyc_setpwd".equalsIgnoreCase(action))
        {

            // The message depends on the platform check: the fantasy text is chosen first, then
            // the poker text, otherwise the generic set-password text.
            String message = AppHelper.getInstance().isFantasyPlatform() ?  context.getResources().getString(StringResources2.pf_setPassword_msg_for_sa) :
                    AppHelper.getInstance().isPokerPlatform() ? context.getResources().getString(StringResources2.pf_setPassword_msg_for_pk) :
                            context.getResources().getString(StringResources2.pf_setPassword);
            messageView.setText(message+"");
            actionButton.setText(""+context.getResources().getString(StringResources2.pf_setPwd));
        }
        else if("onsuccess".equalsIgnoreCase(action) || "kycsetPwd".equalsIgnoreCase(action))
        {

            messageView.setText("Password has been set successfully.");
            actionButton.setText(""+context.getResources().getString(StringResources2.pf_dialog_ok));
            titleView.setText(context.getResources().getString(StringResources2.pf_pwd_success_title_tv)+"");
        }else if("on_changepwd_success".equalsIgnoreCase(action)) {

            messageView.setText(""+context.getResources().getString(StringResources2.pf_change_pwd_msg));
            actionButton.setText(context.getResources().getString(StringResources2.pf_dialog_ok)+"");
            titleView.setText(context.getResources().getString(StringResources2.pf_pwd_success_title_tv)+"");
            // No close icon here, so after a successful change the only way out is the OK button,
            // which logs the user out.
            closeIcon.setVisibility(View.GONE);
        }else if ("exceededOTPError".equalsIgnoreCase(action))
        {
            messageView.setText(errorMessage);
            actionButton.setText(context.getResources().getString(StringResources2.pf_dialog_ok)+"");
            titleView.setText(context.getResources().getString(StringResources2.rg_mobile_verification_dialog_header_tv)+"");
            closeIcon.setVisibility(View.GONE);
        }else
        {
            titleView.setText(context.getResources().getString(StringResources2.pf_changePwd)+"");
            messageView.setText("Keep your account secure, please change your password to continue playing");
            actionButton.setText(context.getResources().getString(StringResources2.pf_change_password)+"");
        }

        // This check runs after the action branches, so whenever the profile's isChangePassword
        // flag is true the close icon is hidden whatever the action.
        if (AppDataContainer.getInstance().getUserProfile().isChangePassword()){
            closeIcon.setVisibility(View.GONE);
        }

        closeIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try{
                    // Dismisses the session's dialog but, unlike the action button, leaves the
                    // session reference in place.
                    if(session.getSetPasswordDialog()!=null&&session.getSetPasswordDialog().isShowing())
                    {
                        session.getSetPasswordDialog().dismiss();
                    }
                    // Only the "kycsetPwd" success case triggers the email-status check on close,
                    // and only when a stored token exists; failures are logged rather than thrown
                    // from the click.
                    if("kycsetPwd".equalsIgnoreCase(action))
                    {
                        try
                        {
                            if(PreferenceHelper.getInstance().getToken()!=null)
                                KycPresenter.getInstance().showEmailStatus(PreferenceHelper.getInstance().getToken());
                        }catch (Exception e)
                        {
                            AppHelper.getInstance().logException(context, e);
                        }
                    }
                }catch (Exception e)
                {
                    AppHelper.getInstance().logException(context, e);
                }
            }
        });

        try {
            // A string resource equal to "tablet" marks tablet layouts, where the card is narrowed
            // to 40% of the oriented screen width (e.g. 1280 px wide gives 512 px); any failure
            // leaves the layout's default width.
            if (context.getResources().getString(StringResources2.isTablet).equalsIgnoreCase("tablet")) {
                Point screenSize = AppHelper.getInstance().getOrientedScreenSize(context, true);
                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) childLayout.getLayoutParams();
                layoutParams.width = (int) (screenSize.x * 0.4f);
                childLayout.setLayoutParams(layoutParams);
            }
        }catch (Exception e){
            e.printStackTrace();
        }

        actionButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Dismisses and clears the session's dialog before branching, so every action
                // starts with the alert gone.
                if(session.getSetPasswordDialog()!=null&&session.getSetPasswordDialog().isShowing())
                {
                    session.getSetPasswordDialog().dismiss();
                    session.setSetPasswordDialog(null);
                }
                // For the OTP error the button only closes the dialog.
                if("exceededOTPError".equalsIgnoreCase(action))
                {
                    return;
                }
                if("lobby".equalsIgnoreCase(action)||"kyc_setpwd".equalsIgnoreCase(action))
                {
                    // Shows a loading indicator before handing off to the login presenter; the KYC
                    // variant also sets a session flag so later code knows the set-password
                    // request came from KYC.
                    VersionUpdateHelper.getInstance().showProgressDialog(context, StringConstants.loadingMessage);
                    LoginPresenterImpl.getInstance().showMessage(context,"","");
                    if ("kyc_setpwd".equalsIgnoreCase(action)) {
                        AppDataContainer.getInstance().setFromKycSetPassword(true);
                    }
                }
                else if("onsuccess".equalsIgnoreCase(action))
                {
                    // Clears the profile's set-password flag, then resumes navigation only if a
                    // pending location was stored, passing it under the "Location" key with the
                    // "fromPwdAlertDialog" source tag.
                    AppDataContainer.getInstance().getUserProfile().setSetPassword(false);
                    if(AppDataContainer.getInstance().getPendingLocation()!=null)
                    {
                        HashMap<String, String> map = new HashMap<>();
                        map.put("Location",AppDataContainer.getInstance().getPendingLocation());
                        CommunicationHandler.getInstance().openSelectedScreenOnAction(context, map, "fromPwdAlertDialog");
                        if(AppDataContainer.getInstance().getKycDetails()!=null)
                            KycPresenter.getInstance().showEmailStatus(PreferenceHelper.getInstance().getToken());
                    }
                }else if("on_changepwd_success".equalsIgnoreCase(action))
                {
                    // The order matters: the login type is recorded, the changed flag set and the
                    // saved password wiped before logout starts, so the next sign-in cannot reuse
                    // the old password.
                    PreferenceHelper.getInstance().setLastLoginType("namePWDLoign");
                    AppDataContainer.getInstance().setPasswordChanged(true);
                    PreferenceHelper.getInstance().setPassword(null);
                    VersionUpdateHelper.getInstance().showProgressDialog(context, "Logging out..");
                    LogoutPresenterImpl.getInstance().logout(context, "");
                } else if("changepwd".equalsIgnoreCase(action)) {
                    // The new dialog is stored in the session, and the "changepwd" action is
                    // passed through to it.
                    session.setChangePasswordDialog(new ChangePasswordDialog(context, "changepwd"));
                } else if("kycsetPwd".equalsIgnoreCase(action)) {
                    try{
                        if(PreferenceHelper.getInstance().getToken()!=null)
                        KycPresenter.getInstance().showEmailStatus(PreferenceHelper.getInstance().getToken());
                    }catch (Exception e)
                    {
                        AppHelper.getInstance().logException(context, e);
                    }
                }else {
                    // Any action not matched above, including unknown values, opens the
                    // change-password dialog in its "kyc" mode.
                    session.setChangePasswordDialog(new ChangePasswordDialog(context, "kyc"));
                }
            }
        });
        // Called last so every view, text and listener is in place before the dialog appears.
        showDialog(this, context);
    }
}
