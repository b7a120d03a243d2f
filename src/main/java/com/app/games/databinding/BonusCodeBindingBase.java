/*
 * Keeps final typed references to the views of the pf_addcash_offers_layout layout and exposes
 * static methods that inflate it or bind an existing one through ViewDataBinding with the default
 * binding component. BonusCodeBinding is one subclass: it maps view ids to slots 1 to 18, looks
 * the views up once, and passes them in here with a localFieldCount of 0. This class only stores
 * the views; the dirty flags and rebinding live in the subclass.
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
 * Base binding for the pf_addcash_offers_layout layout; BonusCodeOffersBinding fills its views from the mapped bindings.
 */
public abstract class BonusCodeBindingBase extends ViewDataBinding {

    /**
     * BonusCodeBinding fills this from slot 18, which its id table assigns to the a23_close_tv id.
     */
    @NonNull
    public final android.widget.ImageView a23CloseTv;

    @NonNull
    public final android.widget.TextView a23HeaderTitleTv;

    @NonNull
    public final android.view.View dummyView;

    @NonNull
    public final android.widget.LinearLayout enterBonusCodeLl;

    @NonNull
    public final android.widget.EditText enterCodeEditText;

    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout includeAddcashHeader;

    @NonNull
    public final android.view.View leftView;

    @NonNull
    public final com.airbnb.lottie.LottieAnimationView offersLottieAnimation;

    @NonNull
    public final android.widget.RelativeLayout parentRlNoHeader;

    @NonNull
    public final android.widget.TextView pfBonusErrorTv;

    @NonNull
    public final android.widget.Button pfGvApplyBtn;

    @NonNull
    public final android.widget.RelativeLayout pfHaveBonusCodeRL;

    @NonNull
    public final android.widget.RelativeLayout pfNoActiveBonusRl;

    @NonNull
    public final android.widget.TextView pfNoActiveBonusTv;

    @NonNull
    public final android.widget.TextView pfNoActiveBonusTv2;

    @NonNull
    public final android.widget.TextView pfOfersAvailableBonusCodeTv;

    @NonNull
    public final android.widget.TextView pfOfersHaveBonusCodeTv;

    @NonNull
    public final androidx.recyclerview.widget.RecyclerView pfOffersRcView;

    /**
     * Parameters follow the alphabetical order of the field names, which is not slot order, so
     * BonusCodeBinding passes bindings[18], [16], [17] and [4] for the first four. Swapping two
     * arguments of the same type still compiles but wires the wrong view.
     */
    protected BonusCodeBindingBase(@Nullable Object bindingComponent, @NonNull View root, int localFieldCount, android.widget.ImageView a23CloseTv, android.widget.TextView a23HeaderTitleTv, android.view.View dummyView, android.widget.LinearLayout enterBonusCodeLl, android.widget.EditText enterCodeEditText, androidx.constraintlayout.widget.ConstraintLayout includeAddcashHeader, android.view.View leftView, com.airbnb.lottie.LottieAnimationView offersLottieAnimation, android.widget.RelativeLayout parentRlNoHeader, android.widget.TextView pfBonusErrorTv, android.widget.Button pfGvApplyBtn, android.widget.RelativeLayout pfHaveBonusCodeRL, android.widget.RelativeLayout pfNoActiveBonusRl, android.widget.TextView pfNoActiveBonusTv, android.widget.TextView pfNoActiveBonusTv2, android.widget.TextView pfOfersAvailableBonusCodeTv, android.widget.TextView pfOfersHaveBonusCodeTv, androidx.recyclerview.widget.RecyclerView pfOffersRcView) {
        // Java requires super to come first; when BonusCodeBinding passes 0 here, the base class
        // tracks no observed fields for this layout.
        super(bindingComponent, root, localFieldCount);
        this.a23CloseTv = a23CloseTv;
        this.a23HeaderTitleTv = a23HeaderTitleTv;
        this.dummyView = dummyView;
        this.enterBonusCodeLl = enterBonusCodeLl;
        this.enterCodeEditText = enterCodeEditText;
        this.includeAddcashHeader = includeAddcashHeader;
        this.leftView = leftView;
        this.offersLottieAnimation = offersLottieAnimation;
        this.parentRlNoHeader = parentRlNoHeader;
        this.pfBonusErrorTv = pfBonusErrorTv;
        this.pfGvApplyBtn = pfGvApplyBtn;
        this.pfHaveBonusCodeRL = pfHaveBonusCodeRL;
        this.pfNoActiveBonusRl = pfNoActiveBonusRl;
        this.pfNoActiveBonusTv = pfNoActiveBonusTv;
        this.pfNoActiveBonusTv2 = pfNoActiveBonusTv2;
        this.pfOfersAvailableBonusCodeTv = pfOfersAvailableBonusCodeTv;
        this.pfOfersHaveBonusCodeTv = pfOfersHaveBonusCodeTv;
        this.pfOffersRcView = pfOffersRcView;
    }

    /**
     * With attachToRoot true the inflated tree is added to root; with it false, a non-null root
     * only lends layout parameters to the top view.
     */
    @NonNull
    public static BonusCodeBindingBase inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.inflateInternal(inflater, com.example.games.LayoutResources.pf_addcash_offers_layout, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * A null parent and no attach leave the top view without parent-derived layout parameters
     * until it is added.
     */
    @NonNull
    public static BonusCodeBindingBase inflate(@NonNull LayoutInflater inflater) {
        return ViewDataBinding.inflateInternal(inflater, com.example.games.LayoutResources.pf_addcash_offers_layout, null, false, DataBindingUtil.getDefaultComponent());
    }

    /**
     * The cast narrows the base type returned by ViewDataBinding.bind; the view should be the root
     * of an inflated pf_addcash_offers_layout.
     */
    public static BonusCodeBindingBase bind(@NonNull View view) {
        return (BonusCodeBindingBase) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, com.example.games.LayoutResources.pf_addcash_offers_layout);
    }
}
