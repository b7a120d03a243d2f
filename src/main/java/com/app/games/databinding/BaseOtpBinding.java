/*
 * Gathers final typed references to the pf_retriveaccount layout's views and exposes static
 * methods that inflate that layout or bind one already inflated, all through ViewDataBinding with
 * the default binding component. A subclass looks up the views and passes them to the protected
 * constructor, which stores each one once.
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
 * Base binding for the pf_retriveaccount layout; OtpVerifyBinding fills its views from the mapped bindings.
 */
public abstract class BaseOtpBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.TextView a23MobileAlertTv;

    @NonNull
    public final android.widget.ImageView closeIv;

    @NonNull
    public final android.widget.RelativeLayout dintreceiveLayout;

    @NonNull
    public final android.widget.TextView errorTv;

    @NonNull
    public final android.widget.RelativeLayout inputLayout;

    @NonNull
    public final android.widget.LinearLayout ll;

    @NonNull
    public final com.a23.games.common.OtpCodeInput otpCodeInput;

    @NonNull
    public final android.widget.TextView otpHintView;

    @NonNull
    public final android.widget.TextView otpMessageResendTv;

    @NonNull
    public final android.widget.TextView otpNumber;

    @NonNull
    public final android.widget.TextView otpResend;

    @NonNull
    public final android.widget.Button otpVerifyButton;

    @NonNull
    public final android.widget.RelativeLayout rootLayout;

    @NonNull
    public final android.widget.RelativeLayout retrieveLl;

    /**
     * Views are matched to fields by position, so swapping two of the same type, such as among the
     * six TextView or four RelativeLayout parameters, compiles yet wires the wrong field.
     */
    protected BaseOtpBinding(@Nullable Object bindingComponent, @NonNull View root, int localFieldCount, android.widget.TextView a23MobileAlertTv, android.widget.ImageView closeIv, android.widget.RelativeLayout dintreceiveLayout, android.widget.TextView errorTv, android.widget.RelativeLayout inputLayout, android.widget.LinearLayout ll, com.a23.games.common.OtpCodeInput otpCodeInput, android.widget.TextView otpHintView, android.widget.TextView otpMessageResendTv, android.widget.TextView otpNumber, android.widget.TextView otpResend, android.widget.Button otpVerifyButton, android.widget.RelativeLayout rootLayout, android.widget.RelativeLayout retrieveLl) {
        // Java needs super first; the base class sizes its observed-field table from
        // localFieldCount before these assignments run.
        super(bindingComponent, root, localFieldCount);
        this.a23MobileAlertTv = a23MobileAlertTv;
        this.closeIv = closeIv;
        this.dintreceiveLayout = dintreceiveLayout;
        this.errorTv = errorTv;
        this.inputLayout = inputLayout;
        this.ll = ll;
        this.otpCodeInput = otpCodeInput;
        this.otpHintView = otpHintView;
        this.otpMessageResendTv = otpMessageResendTv;
        this.otpNumber = otpNumber;
        this.otpResend = otpResend;
        this.otpVerifyButton = otpVerifyButton;
        this.rootLayout = rootLayout;
        this.retrieveLl = retrieveLl;
    }

    /**
     * With attachToRoot true the inflated tree is added to root; with it false, a non-null root
     * only lends layout parameters to the top view.
     */
    @NonNull
    public static BaseOtpBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.inflateInternal(inflater, com.example.games.LayoutResources.pf_retriveaccount, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Passes a null parent and no attach, so the top view has no parent-derived layout parameters
     * yet.
     */
    @NonNull
    public static BaseOtpBinding inflate(@NonNull LayoutInflater inflater) {
        return ViewDataBinding.inflateInternal(inflater, com.example.games.LayoutResources.pf_retriveaccount, null, false, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Casts the base-type result of ViewDataBinding.bind; the view should be the root of an
     * inflated pf_retriveaccount layout.
     */
    public static BaseOtpBinding bind(@NonNull View view) {
        return (BaseOtpBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, com.example.games.LayoutResources.pf_retriveaccount);
    }
}
