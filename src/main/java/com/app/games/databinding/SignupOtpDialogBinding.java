/*
 * Holds typed references to the fourteen views of the pf_signup_otp_dialog layout and creates
 * bindings for it. inflate builds the tree from the layout resource and binds it; bind wraps a
 * tree that already exists; both use the default DataBindingComponent. SignupOtpBinding maps slots
 * 0 to 13 and passes them to the protected constructor in its parameter order, and each final
 * field then keeps its view.
 */
package com.app.games.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

/**
 * Base binding for the pf_signup_otp_dialog layout; OtpSignupBinding fills its views from the mapped bindings.
 */
public abstract class SignupOtpDialogBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.TextView errorTv;

    @NonNull
    public final android.widget.Button otpMessageButton;

    @NonNull
    public final android.widget.TextView otpMessageResendTv;

    @NonNull
    public final android.widget.TextView otpNumberTv;

    /**
     * Typed as OtpCodeInput rather than TextView: SignupOtpBinding casts slot 8, the signup_opt_tv
     * view, to this type, so that view in the layout must be an OtpCodeInput or the cast fails
     * during construction.
     */
    @NonNull
    public final com.a23.games.common.OtpCodeInput signupOptTv;

    @NonNull
    public final android.widget.RelativeLayout signupResendRl;

    @NonNull
    public final android.widget.TextView signupResendTv;

    @NonNull
    public final android.widget.RelativeLayout singupOtpInputLayout;

    @NonNull
    public final android.widget.RelativeLayout socialLoginOtpRl;

    @NonNull
    public final android.widget.RelativeLayout socialOtpChild;

    /**
     * Receives slot 0, the root view itself, and SignupOtpBinding clears its tag right after the
     * super call.
     */
    @NonNull
    public final android.widget.RelativeLayout rootLayout;

    @NonNull
    public final android.widget.RelativeLayout socialSignupHeaderRl;

    @NonNull
    public final android.widget.ImageView socialSignupOTPCloseIV;

    @NonNull
    public final android.widget.TextView socialSignupOTPTitleTv;

    /**
     * Order matters more than types here: SignupOtpBinding passes slots 9, 13, 12, 6, 8, 10, 11,
     * 7, 5, 1, 0, 2, 4, 3 in this order, so reordering parameters without changing that call binds
     * the wrong views, and the many same-typed RelativeLayouts and TextViews give no compile
     * error.
     */
    protected SignupOtpDialogBinding(@Nullable Object bindingComponent, @NonNull View root, int localFieldCount, android.widget.TextView errorTv, android.widget.Button otpMessageButton, android.widget.TextView otpMessageResendTv, android.widget.TextView otpNumberTv, com.a23.games.common.OtpCodeInput signupOptTv, android.widget.RelativeLayout signupResendRl, android.widget.TextView signupResendTv, android.widget.RelativeLayout singupOtpInputLayout, android.widget.RelativeLayout socialLoginOtpRl, android.widget.RelativeLayout socialOtpChild, android.widget.RelativeLayout rootLayout, android.widget.RelativeLayout socialSignupHeaderRl, android.widget.ImageView socialSignupOTPCloseIV, android.widget.TextView socialSignupOTPTitleTv) {
        super(bindingComponent, root, localFieldCount);
        this.errorTv = errorTv;
        this.otpMessageButton = otpMessageButton;
        this.otpMessageResendTv = otpMessageResendTv;
        this.otpNumberTv = otpNumberTv;
        this.signupOptTv = signupOptTv;
        this.signupResendRl = signupResendRl;
        this.signupResendTv = signupResendTv;
        this.singupOtpInputLayout = singupOtpInputLayout;
        this.socialLoginOtpRl = socialLoginOtpRl;
        this.socialOtpChild = socialOtpChild;
        this.rootLayout = rootLayout;
        this.socialSignupHeaderRl = socialSignupHeaderRl;
        this.socialSignupOTPCloseIV = socialSignupOTPCloseIV;
        this.socialSignupOTPTitleTv = socialSignupOTPTitleTv;
    }

    @NonNull
    public static SignupOtpDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // attachToRoot true adds the tree to root; false with a non-null root only borrows its
        // layout parameters.
        return ViewDataBinding.inflateInternal(inflater, com.example.games.LayoutResources.pf_signup_otp_dialog, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static SignupOtpDialogBinding inflate(@NonNull LayoutInflater inflater) {
        return ViewDataBinding.inflateInternal(inflater, com.example.games.LayoutResources.pf_signup_otp_dialog, null, false, DataBindingUtil.getDefaultComponent());
    }

    public static SignupOtpDialogBinding bind(@NonNull View view) {
        return (SignupOtpDialogBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, com.example.games.LayoutResources.pf_signup_otp_dialog);
    }
}
