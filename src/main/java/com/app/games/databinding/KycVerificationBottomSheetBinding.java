/*
 * Declares typed handles to the views of the kyc_verification_bottom_sheet layout, plus static
 * helpers that inflate or bind that layout through the data binding runtime. A concrete subclass
 * passes each view, or the nested binding of an included layout, to the protected constructor.
 * That constructor stores each one in a public final field, and callers read those fields
 * directly. The inflate and bind helpers pass DataBindingUtil's default component and this
 * layout's resource id, and the runtime returns the binding it maps to that layout.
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
 * Base binding for the kyc_verification_bottom_sheet layout; KycVerificationBinding fills its views from the mapped bindings.
 */
public abstract class KycVerificationBottomSheetBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.ImageView a23ArrowBackBtn;

    @NonNull
    public final android.widget.LinearLayout belrabexFlowView;

    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout view1;

    /**
     * This is the binding of an included layout, not a plain view. The included views are reached
     * through this object's own fields.
     */
    @NonNull
    public final com.app.games.databinding.AmountBinding kycVerificationContent;

    @NonNull
    public final com.app.games.databinding.SpinnerFormBinding kycVerSheetLoadingForm;

    @NonNull
    public final android.widget.ImageView kycVerificationBottomSheetClose;

    @NonNull
    public final android.widget.TextView kycVerificationBottomSheetHeading;

    @NonNull
    public final com.app.games.databinding.KycLoadingBinding2 kycVerSheetSuccessBottomSheet;

    @NonNull
    public final android.widget.LinearLayout view2;

    /**
     * The field is typed as ProgressFormBinding, which KycVerificationPanCardLandBinding extends,
     * so an instance of that class fits here.
     */
    @NonNull
    public final com.app.games.databinding.ProgressFormBinding kycVerificationPanCard;

    @NonNull
    public final com.app.games.databinding.LottieDialogBinding kycVerificationProgress;

    /**
     * Four ImageView fields share this type, so the compiler cannot catch two of them passed in
     * each other's place.
     */
    @NonNull
    public final android.widget.ImageView kycVerificationTopBanner;

    @NonNull
    public final android.widget.TextView kycVerificationUseAltCardTv;

    @NonNull
    public final android.widget.ImageView orView;

    /**
     * Arguments after localFieldCount are stored by position. A subclass that swaps two arguments
     * of the same type gets no error, only fields that point at the wrong views.
     */
    protected KycVerificationBottomSheetBinding(@Nullable Object bindingComponent, @NonNull View root, int localFieldCount, android.widget.ImageView a23ArrowBackBtn, android.widget.LinearLayout belrabexFlowView, androidx.constraintlayout.widget.ConstraintLayout view1, com.app.games.databinding.AmountBinding kycVerificationContent, com.app.games.databinding.SpinnerFormBinding kycVerSheetLoadingForm, android.widget.ImageView kycVerificationBottomSheetClose, android.widget.TextView kycVerificationBottomSheetHeading, com.app.games.databinding.KycLoadingBinding2 kycVerSheetSuccessBottomSheet, android.widget.LinearLayout view2, com.app.games.databinding.ProgressFormBinding kycVerificationPanCard, com.app.games.databinding.LottieDialogBinding kycVerificationProgress, android.widget.ImageView kycVerificationTopBanner, android.widget.TextView kycVerificationUseAltCardTv, android.widget.ImageView orView) {
        // The base constructor must run before the fields are set, since it records the root view
        // and how many observed local fields to track.
        super(bindingComponent, root, localFieldCount);
        this.a23ArrowBackBtn = a23ArrowBackBtn;
        this.belrabexFlowView = belrabexFlowView;
        this.view1 = view1;
        this.kycVerificationContent = kycVerificationContent;
        this.kycVerSheetLoadingForm = kycVerSheetLoadingForm;
        this.kycVerificationBottomSheetClose = kycVerificationBottomSheetClose;
        this.kycVerificationBottomSheetHeading = kycVerificationBottomSheetHeading;
        this.kycVerSheetSuccessBottomSheet = kycVerSheetSuccessBottomSheet;
        this.view2 = view2;
        this.kycVerificationPanCard = kycVerificationPanCard;
        this.kycVerificationProgress = kycVerificationProgress;
        this.kycVerificationTopBanner = kycVerificationTopBanner;
        this.kycVerificationUseAltCardTv = kycVerificationUseAltCardTv;
        this.orView = orView;
    }

    @NonNull
    public static KycVerificationBottomSheetBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot true, the inflated tree is added to root. With false, root only
        // supplies layout parameters.
        return ViewDataBinding.inflateInternal(inflater, com.example.games.LayoutResources.kyc_verification_bottom_sheet, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static KycVerificationBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
        // This is the same as passing a null parent and false, so the caller must add the returned
        // root view to a parent itself.
        return ViewDataBinding.inflateInternal(inflater, com.example.games.LayoutResources.kyc_verification_bottom_sheet, null, false, DataBindingUtil.getDefaultComponent());
    }

    public static KycVerificationBottomSheetBinding bind(@NonNull View view) {
        // Wraps a view already inflated from this layout, so nothing is inflated again. The cast
        // assumes the runtime maps this layout to a subclass of this type.
        return (KycVerificationBottomSheetBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, com.example.games.LayoutResources.kyc_verification_bottom_sheet);
    }
}
