/*
 * Holds typed references to the 25 views of the pf_addcash_bonus_card_layout resource and gives
 * three static ways to obtain a binding for it. A subclass constructor passes in views it has
 * already found, and the protected constructor stores each one in a public final field, so no
 * reference can change once the binding exists. The two inflate overloads and bind all hand the
 * layout id and DataBindingUtil's default component to ViewDataBinding, which creates the concrete
 * binding and returns it as this type.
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
 * Base binding for the pf_addcash_bonus_card_layout layout; BonusDetailsBinding fills its views from the mapped bindings.
 */
public abstract class BonusDetailsBindingBase extends ViewDataBinding {

    /**
     * The NonNull marks on these fields are annotations only; the constructor stores whatever it
     * is given without a check, so a null passed by a subclass would reach callers.
     */
    @NonNull
    public final android.widget.Button bonusApplyBtn;

    @NonNull
    public final android.widget.RelativeLayout bonusCodeIV;

    @NonNull
    public final android.widget.RelativeLayout rootLayout;

    /**
     * Declared as a plain View, so callers get no widget-specific methods on it without a cast.
     */
    @NonNull
    public final android.view.View dummyView;

    @NonNull
    public final android.widget.TextView pfBonusCodeTv;

    @NonNull
    public final android.widget.TextView pfBonusDetailsTv;

    @NonNull
    public final android.widget.ImageView pfBonusIcon;

    @NonNull
    public final android.widget.ImageView pfBonusIcon1;

    @NonNull
    public final android.widget.RelativeLayout pfBonusInfoRel;

    @NonNull
    public final android.widget.ImageView pfBonusRemoveIv;

    @NonNull
    public final android.widget.TextView pfBonusRemoveTv;

    @NonNull
    public final android.widget.ImageView pfBonusWorthIcon;

    @NonNull
    public final android.widget.TextView pfBonusWorthTv;

    @NonNull
    public final android.widget.RelativeLayout pfBottomRel;

    @NonNull
    public final android.widget.TextView pfInstantBonusAmountTv;

    @NonNull
    public final android.widget.TextView pfInstantBonusTv;

    @NonNull
    public final android.widget.TextView pfInstantBonusUptoTv;

    @NonNull
    public final android.widget.TextView pfLockedBonusAmountTv;

    @NonNull
    public final android.widget.TextView pfLockedBonusTv;

    @NonNull
    public final android.widget.TextView pfLockedBonusUptoTv;

    @NonNull
    public final android.widget.TextView pfMaxbonusTv;

    @NonNull
    public final android.widget.TextView pfMinPurchaseAmountTv;

    @NonNull
    public final android.widget.RelativeLayout pfOffersInstantBonusRel;

    @NonNull
    public final android.widget.RelativeLayout pfOffersLockedBonusRel;

    @NonNull
    public final android.widget.RelativeLayout pfParentRel;

    /**
     * Parameter order is the contract with subclasses, and views must arrive in exactly this
     * sequence. Many neighbours share a type, such as the twelve TextView parameters, so passing
     * two of them swapped compiles and runs but leaves each field pointing at the other view.
     */
    protected BonusDetailsBindingBase(@Nullable Object bindingComponent, @NonNull View root, int localFieldCount, android.widget.Button bonusApplyBtn, android.widget.RelativeLayout bonusCodeIV, android.widget.RelativeLayout rootLayout, android.view.View dummyView, android.widget.TextView pfBonusCodeTv, android.widget.TextView pfBonusDetailsTv, android.widget.ImageView pfBonusIcon, android.widget.ImageView pfBonusIcon1, android.widget.RelativeLayout pfBonusInfoRel, android.widget.ImageView pfBonusRemoveIv, android.widget.TextView pfBonusRemoveTv, android.widget.ImageView pfBonusWorthIcon, android.widget.TextView pfBonusWorthTv, android.widget.RelativeLayout pfBottomRel, android.widget.TextView pfInstantBonusAmountTv, android.widget.TextView pfInstantBonusTv, android.widget.TextView pfInstantBonusUptoTv, android.widget.TextView pfLockedBonusAmountTv, android.widget.TextView pfLockedBonusTv, android.widget.TextView pfLockedBonusUptoTv, android.widget.TextView pfMaxbonusTv, android.widget.TextView pfMinPurchaseAmountTv, android.widget.RelativeLayout pfOffersInstantBonusRel, android.widget.RelativeLayout pfOffersLockedBonusRel, android.widget.RelativeLayout pfParentRel) {
        // Must run first; localFieldCount sizes the base class's table of observed fields, and the
        // root is kept as the view this binding owns.
        super(bindingComponent, root, localFieldCount);
        // The fields are final, so this constructor is the only place each view reference is set.
        this.bonusApplyBtn = bonusApplyBtn;
        this.bonusCodeIV = bonusCodeIV;
        this.rootLayout = rootLayout;
        this.dummyView = dummyView;
        this.pfBonusCodeTv = pfBonusCodeTv;
        this.pfBonusDetailsTv = pfBonusDetailsTv;
        this.pfBonusIcon = pfBonusIcon;
        this.pfBonusIcon1 = pfBonusIcon1;
        this.pfBonusInfoRel = pfBonusInfoRel;
        this.pfBonusRemoveIv = pfBonusRemoveIv;
        this.pfBonusRemoveTv = pfBonusRemoveTv;
        this.pfBonusWorthIcon = pfBonusWorthIcon;
        this.pfBonusWorthTv = pfBonusWorthTv;
        this.pfBottomRel = pfBottomRel;
        this.pfInstantBonusAmountTv = pfInstantBonusAmountTv;
        this.pfInstantBonusTv = pfInstantBonusTv;
        this.pfInstantBonusUptoTv = pfInstantBonusUptoTv;
        this.pfLockedBonusAmountTv = pfLockedBonusAmountTv;
        this.pfLockedBonusTv = pfLockedBonusTv;
        this.pfLockedBonusUptoTv = pfLockedBonusUptoTv;
        this.pfMaxbonusTv = pfMaxbonusTv;
        this.pfMinPurchaseAmountTv = pfMinPurchaseAmountTv;
        this.pfOffersInstantBonusRel = pfOffersInstantBonusRel;
        this.pfOffersLockedBonusRel = pfOffersLockedBonusRel;
        this.pfParentRel = pfParentRel;
    }

    /**
     * With attachToRoot true the inflated layout is added to root; with false, root only supplies
     * layout parameters for the new view.
     */
    @NonNull
    public static BonusDetailsBindingBase inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.inflateInternal(inflater, com.example.games.LayoutResources.pf_addcash_bonus_card_layout, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Passes no parent and false, so the layout is inflated detached with no parent to build
     * layout parameters from, and the caller must add the view itself.
     */
    @NonNull
    public static BonusDetailsBindingBase inflate(@NonNull LayoutInflater inflater) {
        return ViewDataBinding.inflateInternal(inflater, com.example.games.LayoutResources.pf_addcash_bonus_card_layout, null, false, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Builds a binding for a view already inflated from this layout; the explicit cast throws
     * ClassCastException if the library returns a binding of another type.
     */
    public static BonusDetailsBindingBase bind(@NonNull View view) {
        return (BonusDetailsBindingBase) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, com.example.games.LayoutResources.pf_addcash_bonus_card_layout);
    }
}
