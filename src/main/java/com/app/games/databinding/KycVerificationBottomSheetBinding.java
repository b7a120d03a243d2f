package com.app.games.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

/**
 * Base binding for the kyc_verification_bottom_sheet layout; KycVerificationBinding fills its views from the mapped bindings.
 */
public abstract class KycVerificationBottomSheetBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.ImageView view8;

    @NonNull
    public final android.widget.LinearLayout view13;

    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout view1;

    @NonNull
    public final com.app.games.databinding.AmountBinding kycVerificationContent;

    @NonNull
    public final com.app.games.databinding.SpinnerFormBinding kycVerSheetLoadingForm;

    @NonNull
    public final android.widget.ImageView view10;

    @NonNull
    public final android.widget.TextView view9;

    @NonNull
    public final com.app.games.databinding.KycLoadingBinding2 kycVerSheetSuccessBottomSheet;

    @NonNull
    public final android.widget.LinearLayout view2;

    @NonNull
    public final com.app.games.databinding.ProgressFormBinding kycVerificationPanCard;

    @NonNull
    public final com.app.games.databinding.LottieDialogBinding kycVerificationProgress;

    @NonNull
    public final android.widget.ImageView view11;

    @NonNull
    public final android.widget.TextView view14;

    @NonNull
    public final android.widget.ImageView view12;

    protected KycVerificationBottomSheetBinding(@Nullable Object bindingComponent, @NonNull View root, int localFieldCount, android.widget.ImageView view8, android.widget.LinearLayout view13, androidx.constraintlayout.widget.ConstraintLayout view1, com.app.games.databinding.AmountBinding kycVerificationContent, com.app.games.databinding.SpinnerFormBinding kycVerSheetLoadingForm, android.widget.ImageView view10, android.widget.TextView view9, com.app.games.databinding.KycLoadingBinding2 kycVerSheetSuccessBottomSheet, android.widget.LinearLayout view2, com.app.games.databinding.ProgressFormBinding kycVerificationPanCard, com.app.games.databinding.LottieDialogBinding kycVerificationProgress, android.widget.ImageView view11, android.widget.TextView view14, android.widget.ImageView view12) {
        super(bindingComponent, root, localFieldCount);
        this.view8 = view8;
        this.view13 = view13;
        this.view1 = view1;
        this.kycVerificationContent = kycVerificationContent;
        this.kycVerSheetLoadingForm = kycVerSheetLoadingForm;
        this.view10 = view10;
        this.view9 = view9;
        this.kycVerSheetSuccessBottomSheet = kycVerSheetSuccessBottomSheet;
        this.view2 = view2;
        this.kycVerificationPanCard = kycVerificationPanCard;
        this.kycVerificationProgress = kycVerificationProgress;
        this.view11 = view11;
        this.view14 = view14;
        this.view12 = view12;
    }

    @NonNull
    public static KycVerificationBottomSheetBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.inflateInternal(inflater, com.example.games.LayoutResources.kyc_verification_bottom_sheet, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static KycVerificationBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
        return ViewDataBinding.inflateInternal(inflater, com.example.games.LayoutResources.kyc_verification_bottom_sheet, null, false, DataBindingUtil.getDefaultComponent());
    }

    public static KycVerificationBottomSheetBinding bind(@NonNull View view) {
        return (KycVerificationBottomSheetBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, com.example.games.LayoutResources.kyc_verification_bottom_sheet);
    }
}
