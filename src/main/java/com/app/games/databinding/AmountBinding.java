/*
 * Holds typed references to the views of the kyc_verification_aadhar_card layout and offers static
 * entry points that inflate that layout or bind an already inflated view. Each entry point goes
 * through ViewDataBinding with the same layout id and the default binding component, and the
 * library chooses the concrete binding object it returns. A subclass constructor hands every
 * looked-up view to the protected constructor, which stores each one in a final field exactly
 * once; no field changes after that.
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
 * Base binding for the kyc_verification_aadhar_card layout; KycVerificationAadharCardBinding fills its views from the mapped bindings.
 */
public abstract class AmountBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.ImageView aadharView;

    @NonNull
    public final android.widget.ImageView digilockerView;

    /**
     * Unlike the view fields, this one and digilockerBinding are typed from this same package
     * rather than from a widget library.
     */
    @NonNull
    public final com.app.games.databinding.LeftRightBaseBinding aadharBinding;

    @NonNull
    public final com.app.games.databinding.TwoTextBindingBase digilockerBinding;

    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout kycAadharCl;

    @NonNull
    public final android.widget.LinearLayout view1;

    @NonNull
    public final com.a23.games.common.ProgressButton kycAadharConfirmBtn;

    @NonNull
    public final android.widget.LinearLayout kycAadharErrorLl;

    @NonNull
    public final android.widget.TextView kycAadharErrorTv;

    @NonNull
    public final android.widget.EditText kycAadharEt;

    @NonNull
    public final android.widget.TextView kycAadharHeadingTv;

    @NonNull
    public final android.widget.LinearLayout kycAadharOtpLl;

    @NonNull
    public final android.widget.LinearLayout kycAadharTextFieldLl;

    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout kycDigilockerCl;

    @NonNull
    public final com.a23.games.common.ProgressButton kycDigilockerConfirmBtn;

    @NonNull
    public final android.widget.LinearLayout kycDigilockerErrorLl;

    @NonNull
    public final android.widget.TextView kycDigilockerErrorTv;

    @NonNull
    public final android.widget.TextView kycDigilockerHeadingTv;

    @NonNull
    public final android.widget.LinearLayout kycDigilockerTextFieldLl;

    @NonNull
    public final android.widget.TextView kycDigilockerTv1;

    @NonNull
    public final android.widget.TextView kycDigilockerTv2;

    @NonNull
    public final com.a23.games.common.OtpCodeInput otpCodeInput;

    /**
     * The base constructor must run first and sizes its table of observed fields from
     * localFieldCount. The arguments after it are taken by position, so a subclass that swaps two
     * of the same type, such as the two ProgressButton parameters, still compiles but fills the
     * wrong fields.
     */
    protected AmountBinding(@Nullable Object bindingComponent, @NonNull View root, int localFieldCount, android.widget.ImageView aadharView, android.widget.ImageView digilockerView, com.app.games.databinding.LeftRightBaseBinding aadharBinding, com.app.games.databinding.TwoTextBindingBase digilockerBinding, androidx.constraintlayout.widget.ConstraintLayout kycAadharCl, android.widget.LinearLayout view1, com.a23.games.common.ProgressButton kycAadharConfirmBtn, android.widget.LinearLayout kycAadharErrorLl, android.widget.TextView kycAadharErrorTv, android.widget.EditText kycAadharEt, android.widget.TextView kycAadharHeadingTv, android.widget.LinearLayout kycAadharOtpLl, android.widget.LinearLayout kycAadharTextFieldLl, androidx.constraintlayout.widget.ConstraintLayout kycDigilockerCl, com.a23.games.common.ProgressButton kycDigilockerConfirmBtn, android.widget.LinearLayout kycDigilockerErrorLl, android.widget.TextView kycDigilockerErrorTv, android.widget.TextView kycDigilockerHeadingTv, android.widget.LinearLayout kycDigilockerTextFieldLl, android.widget.TextView kycDigilockerTv1, android.widget.TextView kycDigilockerTv2, com.a23.games.common.OtpCodeInput otpCodeInput) {
        super(bindingComponent, root, localFieldCount);
        // Java requires each final field to get exactly one assignment before the constructor
        // returns; the NonNull marks are annotations only and add no runtime check.
        this.aadharView = aadharView;
        this.digilockerView = digilockerView;
        this.aadharBinding = aadharBinding;
        this.digilockerBinding = digilockerBinding;
        this.kycAadharCl = kycAadharCl;
        this.view1 = view1;
        this.kycAadharConfirmBtn = kycAadharConfirmBtn;
        this.kycAadharErrorLl = kycAadharErrorLl;
        this.kycAadharErrorTv = kycAadharErrorTv;
        this.kycAadharEt = kycAadharEt;
        this.kycAadharHeadingTv = kycAadharHeadingTv;
        this.kycAadharOtpLl = kycAadharOtpLl;
        this.kycAadharTextFieldLl = kycAadharTextFieldLl;
        this.kycDigilockerCl = kycDigilockerCl;
        this.kycDigilockerConfirmBtn = kycDigilockerConfirmBtn;
        this.kycDigilockerErrorLl = kycDigilockerErrorLl;
        this.kycDigilockerErrorTv = kycDigilockerErrorTv;
        this.kycDigilockerHeadingTv = kycDigilockerHeadingTv;
        this.kycDigilockerTextFieldLl = kycDigilockerTextFieldLl;
        this.kycDigilockerTv1 = kycDigilockerTv1;
        this.kycDigilockerTv2 = kycDigilockerTv2;
        this.otpCodeInput = otpCodeInput;
    }

    /**
     * With attachToRoot true the inflated tree is added to root; with it false and a non-null
     * root, root only supplies layout parameters for the top view, and the binding is returned
     * either way.
     */
    @NonNull
    public static AmountBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // The generic return of inflateInternal is inferred as AmountBinding, so no explicit cast
        // is needed here.
        return ViewDataBinding.inflateInternal(inflater, com.example.games.LayoutResources.kyc_verification_aadhar_card, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Same as the three-argument form with a null parent and no attach, so the top view gets no
     * layout parameters from a parent until a caller adds it somewhere.
     */
    @NonNull
    public static AmountBinding inflate(@NonNull LayoutInflater inflater) {
        return ViewDataBinding.inflateInternal(inflater, com.example.games.LayoutResources.kyc_verification_aadhar_card, null, false, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Unlike the inflate methods, this one has no NonNull mark on its result. It casts explicitly
     * because ViewDataBinding.bind returns the base type, and the view should be the root of an
     * inflated kyc_verification_aadhar_card layout.
     */
    public static AmountBinding bind(@NonNull View view) {
        return (AmountBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, com.example.games.LayoutResources.kyc_verification_aadhar_card);
    }
}
