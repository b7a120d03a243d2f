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
    public final android.widget.ImageView view11;

    @NonNull
    public final android.widget.ImageView view19;

    @NonNull
    public final com.app.games.databinding.LeftRightBaseBinding aadharBinding;

    @NonNull
    public final com.app.games.databinding.TwoTextBindingBase digilockerBinding;

    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout view4;

    @NonNull
    public final android.widget.LinearLayout view1;

    @NonNull
    public final com.a23.games.common.ProgressButton view13;

    @NonNull
    public final android.widget.LinearLayout view5;

    @NonNull
    public final android.widget.TextView view6;

    @NonNull
    public final android.widget.EditText view12;

    @NonNull
    public final android.widget.TextView view7;

    @NonNull
    public final android.widget.LinearLayout view8;

    @NonNull
    public final android.widget.LinearLayout view10;

    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout view14;

    @NonNull
    public final com.a23.games.common.ProgressButton view22;

    @NonNull
    public final android.widget.LinearLayout view15;

    @NonNull
    public final android.widget.TextView view16;

    @NonNull
    public final android.widget.TextView view17;

    @NonNull
    public final android.widget.LinearLayout view18;

    @NonNull
    public final android.widget.TextView view20;

    @NonNull
    public final android.widget.TextView view21;

    @NonNull
    public final com.a23.games.common.OtpCodeInput view9;

    protected AmountBinding(@Nullable Object bindingComponent, @NonNull View root, int localFieldCount, android.widget.ImageView view11, android.widget.ImageView view19, com.app.games.databinding.LeftRightBaseBinding aadharBinding, com.app.games.databinding.TwoTextBindingBase digilockerBinding, androidx.constraintlayout.widget.ConstraintLayout view4, android.widget.LinearLayout view1, com.a23.games.common.ProgressButton view13, android.widget.LinearLayout view5, android.widget.TextView view6, android.widget.EditText view12, android.widget.TextView view7, android.widget.LinearLayout view8, android.widget.LinearLayout view10, androidx.constraintlayout.widget.ConstraintLayout view14, com.a23.games.common.ProgressButton view22, android.widget.LinearLayout view15, android.widget.TextView view16, android.widget.TextView view17, android.widget.LinearLayout view18, android.widget.TextView view20, android.widget.TextView view21, com.a23.games.common.OtpCodeInput view9) {
        super(bindingComponent, root, localFieldCount);
        this.view11 = view11;
        this.view19 = view19;
        this.aadharBinding = aadharBinding;
        this.digilockerBinding = digilockerBinding;
        this.view4 = view4;
        this.view1 = view1;
        this.view13 = view13;
        this.view5 = view5;
        this.view6 = view6;
        this.view12 = view12;
        this.view7 = view7;
        this.view8 = view8;
        this.view10 = view10;
        this.view14 = view14;
        this.view22 = view22;
        this.view15 = view15;
        this.view16 = view16;
        this.view17 = view17;
        this.view18 = view18;
        this.view20 = view20;
        this.view21 = view21;
        this.view9 = view9;
    }

    @NonNull
    public static AmountBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.inflateInternal(inflater, com.example.games.LayoutResources.kyc_verification_aadhar_card, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static AmountBinding inflate(@NonNull LayoutInflater inflater) {
        return ViewDataBinding.inflateInternal(inflater, com.example.games.LayoutResources.kyc_verification_aadhar_card, null, false, DataBindingUtil.getDefaultComponent());
    }

    public static AmountBinding bind(@NonNull View view) {
        return (AmountBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, com.example.games.LayoutResources.kyc_verification_aadhar_card);
    }
}
