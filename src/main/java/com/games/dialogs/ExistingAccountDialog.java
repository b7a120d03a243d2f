/*
 * Shows a full-screen dialog that cannot be cancelled by touch or back. It tells the user that
 * social verification matched an existing account and offers login, close and back actions. The
 * constructor builds the whole view through setupView, which first dismisses any dialog that
 * AppDataContainer already holds as the existing-account dialog. Every click handler works through
 * that shared container. Close and back dismiss the registered dialog, and back also asks the
 * login handler to navigate back. Login writes the link flag on the shared social login request,
 * then stores a new SocialLoginDialog in the container.
 */
package com.games.dialogs;

import android.content.Context;
import android.graphics.Point;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;

import com.example.games.ColorResources;
import com.example.games.StringResources2;
import com.a23.games.common.AppDataContainer;
import com.a23.games.common.AppHelper;
import com.a23.games.common.BaseDialog;
import com.a23.games.common.FontManager;
import com.app.games.databinding.ExistingAccountBinding;
import com.a23.games.login.model.SocialLoginRequestModel;

public class ExistingAccountDialog extends BaseDialog {
    public Context context;
    public AppDataContainer manager;
    public ExistingAccountBinding binding;
    public String phoneNumber;

    /**
     * The constructor runs setupView, so the dialog is fully built before any caller shows it. The
     * translucent full-screen theme is fixed here rather than chosen by the caller.
     */
    public ExistingAccountDialog(@NonNull Context context, String phoneNumber, String message) {
        super(context, android.R.style.Theme_Translucent_NoTitleBar_Fullscreen);
        this.context = context;
        this.manager = AppDataContainer.getInstance();
        this.phoneNumber = phoneNumber;
        setupView(phoneNumber, message);
    }


    public final void onCloseClicked(View v) {
        try {
            // This dismisses the dialog the container has registered, which need not be this
            // instance. The isShowing check skips a dialog that is already hidden, and any
            // exception is logged instead of thrown.
            if (manager.getExistingAccountDialog() != null && manager.getExistingAccountDialog().isShowing())
                manager.getExistingAccountDialog().dismiss();
        } catch (Exception exception) {
            AppHelper.getInstance().logException(context, exception);
        }
    }

    /**
     * The dialog is dismissed first, then the verify-account value is copied into the shared
     * request model, and only then is a new SocialLoginDialog stored in the container.
     * mobileNumber arrives from the link-account listener, which passes the constructor's phone
     * number.
     */
    public final void onLoginClicked(String mobileNumber, View v) {
        if (manager.getExistingAccountDialog() != null && manager.getExistingAccountDialog().isShowing())
            manager.getExistingAccountDialog().dismiss();
        applyVerifiedFlag();
        manager.setSocialLoginDialog( new SocialLoginDialog(context, mobileNumber));
    }

    public void setupView(String phoneNumber, String message) {
        if (manager.getExistingAccountDialog() != null && manager.getExistingAccountDialog().isShowing())
            manager.getExistingAccountDialog().dismiss();
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        binding = ExistingAccountBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        getWindow().setBackgroundDrawableResource(ColorResources.a23_common_dialog_bg);
        getWindow().setGravity(Gravity.CENTER);
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        setCanceledOnTouchOutside(false);
        setCancelable(false);


        // A build counts as a tablet when a resource string equals "tablet", ignoring case. On a
        // tablet the inner card is narrowed to 42% of the oriented screen width, so a
        // 2000-pixel-wide screen gives 840 pixels.
        if (context.getResources().getString(StringResources2.isTablet).equalsIgnoreCase("tablet")) {
            Point point = AppHelper.getInstance().getOrientedScreenSize(context, true);
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) binding.linkAccRlChild.getLayoutParams();
            params.width = (int) (point.x * 0.42f);
            binding.linkAccRlChild.setLayoutParams(params);
        }
        if (AppDataContainer.getInstance().getLoginAck().getName() != null) {
            AppDataContainer.getInstance().getLoginAck().getName();
        }
        // The welcome line joins the social type from the shared request model, a space and the
        // verification-completed text, so social type X gives "X " followed by that text.
        binding.linkAccWelcomeTv.setText(manager.getSocialLoginRequestModel().getSocialType().concat(" ").concat(context.getResources().getString(StringResources2.verification_completed)));
        binding.linkAccUserNoteTv.setText("".concat(context.getResources().getString(StringResources2.existing_account)));

        // The third argument picks a FontManager style: the header gets 3 and every other text
        // gets 2.
        FontManager.getInstance().applyFont(context, binding.linkHeaderTitleTv, 3);
        FontManager.getInstance().applyFont(context, binding.linkAccUserMsgTv, 2);
        FontManager.getInstance().applyFont(context, binding.linkAccWelcomeTv, 2);
        FontManager.getInstance().applyFont(context, binding.linkAccUserNoteTv, 2);
        FontManager.getInstance().applyFont(context, binding.linkAccTv, 2);
        FontManager.getInstance().applyFont(context, binding.socialSignupTv, 2);

        // Close, link-account and social-signup taps map to close, login and back.
        binding.linkDialogCloseIV.setOnClickListener(v -> onCloseClicked(v));
        binding.linkAccTv.setOnClickListener(v -> onLoginClicked(phoneNumber, v));
        binding.socialSignupTv.setOnClickListener(v -> onBackClicked(v));

        // configureDialog from BaseDialog runs last, after the content and listeners are in place.
        configureDialog(this, context);
    }


    /**
     * This method is static, so it reaches everything through the shared container. It dismisses
     * the registered existing-account dialog, then asks the login handler, if one is set, to
     * navigate back. Any exception is only printed.
     */
    public static void onBackClicked(View view) {
        try {
            AppDataContainer manager = AppDataContainer.getInstance();
            if (manager.getExistingAccountDialog() != null && manager.getExistingAccountDialog().isShowing()) {
                manager.getExistingAccountDialog().dismiss();
            }
            if (manager.getLoginHandler() != null) {
                manager.getLoginHandler().navigateBack();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The login acknowledgement's verify-account value sets the request model's link flag. A
     * case-insensitive "true" gives TRUE, and any other value, null included, gives FALSE. A
     * missing acknowledgement or model throws, gets logged, and leaves the flag unchanged.
     */
    public void applyVerifiedFlag() {
        try {
            SocialLoginRequestModel model = AppDataContainer.getInstance().getSocialLoginRequestModel();
            if ("true".equalsIgnoreCase(AppDataContainer.getInstance().getLoginAck().getVerifyAccount())) {
                model.setLink(Boolean.TRUE);
            } else {
                model.setLink(Boolean.FALSE);
            }
        } catch (Exception exception) {
            AppHelper.getInstance().logException(context, exception);
        }
    }
}
