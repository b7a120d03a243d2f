/*
 * Holds the 21 views of the pf_instant_locked_bonus_dialo layout as public final fields and offers
 * static entry points that inflate or bind that layout. Those entry points go through
 * ViewDataBinding with the default binding component, which creates the concrete binding for the
 * layout. A subclass such as PfBonusDetailsBinding maps the tagged views and passes them to the
 * protected constructor, which only stores them.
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
 * Base binding for the pf_instant_locked_bonus_dialo layout; PfBonusDetailsBinding2 fills its views from the mapped bindings.
 */
public abstract class PfBonusDetailsBindingBase extends ViewDataBinding {

    /**
     * Each field is assigned once in the constructor and holds whatever view the subclass passed,
     * so the subclass's cast must match the view in the layout.
     */
    @NonNull
    public final android.widget.ImageView closeIv;

    @NonNull
    public final android.widget.RelativeLayout contentCl;

    @NonNull
    public final android.view.View dummyView;

    @NonNull
    public final android.widget.RelativeLayout headerRel;

    @NonNull
    public final android.widget.TextView headerTitleTv;

    @NonNull
    public final android.widget.RelativeLayout parentRL;

    @NonNull
    public final android.widget.ImageView pfAppliedBonusInfoIv;

    @NonNull
    public final android.widget.TextView pfBonusAmountTv;

    @NonNull
    public final android.widget.TextView pfBonusHeaderTv;

    @NonNull
    public final android.widget.RelativeLayout pfBonusRel;

    @NonNull
    public final android.widget.TextView pfBonusTitleTv;

    @NonNull
    public final android.widget.RelativeLayout pfGstTaxableRel;

    @NonNull
    public final android.widget.TextView pfInstantBonusAmountTv;

    @NonNull
    public final android.widget.RelativeLayout pfInstantBonusRl;

    @NonNull
    public final android.widget.TextView pfInstantBonusTv;

    @NonNull
    public final android.widget.ImageView pfLockedBonusInfoIv;

    @NonNull
    public final android.widget.TextView pfNoteSpecialBonus;

    @NonNull
    public final android.widget.TextView pfSpecialBonusAmountTv;

    @NonNull
    public final android.widget.ImageView pfSpecialBonusInfoIv;

    @NonNull
    public final android.widget.TextView pfSpecialBonusTv;

    @NonNull
    public final android.widget.RelativeLayout pfTaxableRel;

    /**
     * Parameters run in name order, not slot order. PfBonusDetailsBinding, for example, passes
     * bindings[5] first as closeIv and bindings[7] last as pfTaxableRel, so a caller must line the
     * views up by name.
     */
    protected PfBonusDetailsBindingBase(@Nullable Object bindingComponent, @NonNull View root, int localFieldCount, android.widget.ImageView closeIv, android.widget.RelativeLayout contentCl, android.view.View dummyView, android.widget.RelativeLayout headerRel, android.widget.TextView headerTitleTv, android.widget.RelativeLayout parentRL, android.widget.ImageView pfAppliedBonusInfoIv, android.widget.TextView pfBonusAmountTv, android.widget.TextView pfBonusHeaderTv, android.widget.RelativeLayout pfBonusRel, android.widget.TextView pfBonusTitleTv, android.widget.RelativeLayout pfGstTaxableRel, android.widget.TextView pfInstantBonusAmountTv, android.widget.RelativeLayout pfInstantBonusRl, android.widget.TextView pfInstantBonusTv, android.widget.ImageView pfLockedBonusInfoIv, android.widget.TextView pfNoteSpecialBonus, android.widget.TextView pfSpecialBonusAmountTv, android.widget.ImageView pfSpecialBonusInfoIv, android.widget.TextView pfSpecialBonusTv, android.widget.RelativeLayout pfTaxableRel) {
        // localFieldCount sets how many observed fields ViewDataBinding tracks, and
        // PfBonusDetailsBinding passes 0.
        super(bindingComponent, root, localFieldCount);
        this.closeIv = closeIv;
        this.contentCl = contentCl;
        this.dummyView = dummyView;
        this.headerRel = headerRel;
        this.headerTitleTv = headerTitleTv;
        this.parentRL = parentRL;
        this.pfAppliedBonusInfoIv = pfAppliedBonusInfoIv;
        this.pfBonusAmountTv = pfBonusAmountTv;
        this.pfBonusHeaderTv = pfBonusHeaderTv;
        this.pfBonusRel = pfBonusRel;
        this.pfBonusTitleTv = pfBonusTitleTv;
        this.pfGstTaxableRel = pfGstTaxableRel;
        this.pfInstantBonusAmountTv = pfInstantBonusAmountTv;
        this.pfInstantBonusRl = pfInstantBonusRl;
        this.pfInstantBonusTv = pfInstantBonusTv;
        this.pfLockedBonusInfoIv = pfLockedBonusInfoIv;
        this.pfNoteSpecialBonus = pfNoteSpecialBonus;
        this.pfSpecialBonusAmountTv = pfSpecialBonusAmountTv;
        this.pfSpecialBonusInfoIv = pfSpecialBonusInfoIv;
        this.pfSpecialBonusTv = pfSpecialBonusTv;
        this.pfTaxableRel = pfTaxableRel;
    }

    /**
     * Inflates the layout and returns its binding. With attachToRoot false the view is not added
     * to root, and root only supplies layout parameters.
     */
    @NonNull
    public static PfBonusDetailsBindingBase inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.inflateInternal(inflater, com.example.games.LayoutResources.pf_instant_locked_bonus_dialo, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Passes no parent, so the root view's layout parameters are not resolved against any
     * container and the view stays unattached.
     */
    @NonNull
    public static PfBonusDetailsBindingBase inflate(@NonNull LayoutInflater inflater) {
        return ViewDataBinding.inflateInternal(inflater, com.example.games.LayoutResources.pf_instant_locked_bonus_dialo, null, false, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Wraps a view already inflated from this layout using the default component, instead of
     * inflating a new one.
     */
    public static PfBonusDetailsBindingBase bind(@NonNull View view) {
        return (PfBonusDetailsBindingBase) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, com.example.games.LayoutResources.pf_instant_locked_bonus_dialo);
    }
}
