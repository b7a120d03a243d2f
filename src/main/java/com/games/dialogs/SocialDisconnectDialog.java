/*
 * Shows a full-screen, non-cancelable confirmation for unlinking a Google or Facebook sign-in,
 * with the caller's social type filling the message and header. The constructor stores the
 * context, container and type, then setupViews closes any earlier instance the container holds,
 * inflates the layout, fills the text and wires three buttons before showing itself. Close and
 * cancel both dismiss the container's registered dialog and clear that reference. Disconnect shows
 * a progress dialog, signs out through the helper matching the type and asks KycPresenter to show
 * a toast.
 */
package com.games.dialogs;

import android.content.Context;
import android.graphics.Point;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.example.games.ColorResources;
import com.a23.games.Constants.StringConstants;
import com.example.games.LayoutResources;
import com.example.games.StringResources;
import com.example.games.StringResources2;
import com.a23.games.Utils.VersionUpdateHelper;
import com.example.games.ViewIds;
import com.a23.games.common.AppDataContainer;
import com.a23.games.common.AppHelper;
import com.a23.games.common.BaseDialog;
import com.a23.games.common.FontManager;
import com.a23.games.kyc.kycpresenter.KycPresenter;
import com.a23.games.login.SocialLogin.FacebookLoginHelper;
import com.a23.games.login.SocialLogin.GoogleHelper;

/**
 * The SocialDisconnectDialog displays a confirmation dialog for disconnecting the user from their social media accounts.
 */
public class SocialDisconnectDialog extends BaseDialog{
    public Context context;
    /**
     * Shared container holding the registered disconnect dialog, which the close and cancel
     * handlers dismiss and clear.
     */
    public AppDataContainer gameManager;
    /**
     * Used both as display text and, case ignored, to pick google or facebook on disconnect.
     */
    public String socialType;
    public TextView headerTv,messageTv,noteTv;
    public Button disconnectButton,cancelButton;
    public ImageView closeButton;
    public RelativeLayout parentLayout;
    /**
     * Constructor for the SocialDisconnectDialog.
     *
     * @param context The application context.
     * @param socialType A string identifying the type of social media to disconnect.
     */
    public SocialDisconnectDialog(@NonNull Context context, String socialType) {
        super(context, android.R.style.Theme_Translucent_NoTitleBar_Fullscreen);
        this.context = context;
        this.gameManager = AppDataContainer.getInstance();
        this.socialType = socialType;
        setupViews();
    }

    /**
     * Sets up the user interface components of the dialog.
     */
    public void setupViews() {
        try {
            // A showing earlier instance is closed and unregistered so two confirmations do not
            // stack.
            if (gameManager.getSocialDisconnectDialog() != null && gameManager.getSocialDisconnectDialog().isShowing()) {
                gameManager.getSocialDisconnectDialog().dismiss();
                gameManager.setSocialDisconnectDialog(null);
            }

            // requestWindowFeature has to come before setContentView.
            requestWindowFeature(Window.FEATURE_NO_TITLE);
            getWindow().setGravity(Gravity.CENTER);
            setContentView(LayoutResources.pf_social_disconnection_dialog);
            getWindow().setBackgroundDrawableResource(ColorResources.pf_dialog_trans_bg);
            getWindow().setGravity(Gravity.CENTER);
            getWindow().setLayout(android.view.ViewGroup.LayoutParams.MATCH_PARENT, android.view.ViewGroup.LayoutParams.MATCH_PARENT);
            setCanceledOnTouchOutside(false);
            setCancelable(false);

            headerTv = findViewById(ViewIds.social_disconn_header_tv);
            closeButton = findViewById(ViewIds.close_iv);
            messageTv = findViewById(ViewIds.tv_social_disconnnect_msg);
            noteTv = findViewById(ViewIds.tv_social_disconnnect_note);
            disconnectButton = findViewById(ViewIds.bt_social_disconn);
            cancelButton = findViewById(ViewIds.btn_social_cancel_disconn);
            parentLayout = findViewById(ViewIds.social_discon_parent_rl);
            // The close icon starts hidden, so cancel is the visible way out; its listener below
            // stays attached but a GONE view receives no taps.
            closeButton.setVisibility(View.GONE);

            FontManager.getInstance().applyFont(context, disconnectButton, 3);
            FontManager.getInstance().applyFont(context, cancelButton, 2);
            FontManager.getInstance().applyFont(context, headerTv, 3);
            FontManager.getInstance().applyFont(context, messageTv, 1);
            FontManager.getInstance().applyFont(context, noteTv, 1);

            // The placeholder is swapped for the type, e.g. Google yields a question about your
            // Google account; a null socialType makes replace throw, which the outer catch logs.
            String message = "Are you sure you want to disconnect your <SOCIAL_TYPE> account from Example Arcade?".replace("<SOCIAL_TYPE>", socialType);
            messageTv.setText("" + AppHelper.getInstance().rebrandText(message));
            noteTv.setText("" + AppHelper.getInstance().rebrandText("Note: After disconnection you can continue to access this account using your Example Arcade credentials."));
            // Header is the localized prefix, a space, then the raw type string.
            headerTv.setText(context.getResources().getString(StringResources2.pf_disconn_from) +" "+socialType);
            if (context.getResources().getString(StringResources2.isTablet).equalsIgnoreCase("tablet")) {
                Point size = AppHelper.getInstance().getOrientedScreenSize(context, true);
                RelativeLayout.LayoutParams param = (RelativeLayout.LayoutParams) parentLayout.getLayoutParams();
                // Tablets widen this card to 60% of the oriented width, e.g. 1280 px gives 768 px.
                param.width = (int) (size.x * .60f);
                parentLayout.setLayoutParams(param);
            }
            closeButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (gameManager.getSocialDisconnectDialog() != null && gameManager.getSocialDisconnectDialog().isShowing()) {
                        gameManager.getSocialDisconnectDialog().dismiss();
                        gameManager.setSocialDisconnectDialog(null);
                    }
                }
            });
            cancelButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Dismisses and clears the container's registered dialog; if none is
                    // registered or it is not showing, the tap does nothing.
                    if (gameManager.getSocialDisconnectDialog() != null && gameManager.getSocialDisconnectDialog().isShowing()) {
                        gameManager.getSocialDisconnectDialog().dismiss();
                        gameManager.setSocialDisconnectDialog(null);
                    }
                }
            });
            disconnectButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        // The progress dialog appears before sign-out starts; this handler neither
                        // hides it nor closes the confirmation.
                        VersionUpdateHelper.getInstance().showProgressDialog(context, StringConstants.loadingMessage);
                        // Matching ignores case; any type other than google or facebook only shows
                        // the progress dialog.
                        if ("google".equalsIgnoreCase(socialType)) {
                            GoogleHelper.getInstance().signOut();
                            // The toast is given the provider's display name.
                            KycPresenter.getInstance().showToast("Google");
                        } else if ("facebook".equalsIgnoreCase(socialType)) {
                            FacebookLoginHelper.getInstance().logout();
                            KycPresenter.getInstance().showToast("Facebook");
                        }
                    } catch (Exception ex) {
                        AppHelper.getInstance().logException(context, ex);
                    }
                }
            });
            // Errors anywhere in setup are logged through AppHelper and leave the dialog unshown.
            showDialog(this,context);
        } catch (Exception ex) {
            AppHelper.getInstance().logException(context, ex);
        }
    }
}
