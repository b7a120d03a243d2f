/*
 * Holds typed references to each view with an id in the GST calculation dialog layout, with static
 * factories that inflate or attach that layout. inflate passes the layout resource and the default
 * component to ViewDataBinding.inflateInternal, and bind wraps an existing view through
 * ViewDataBinding.bind. A concrete subclass fills every field through the one constructor, which
 * takes the views in a fixed order.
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
 * Base binding for the pf_gst_calculation_dialog layout; TaxableInfoBinding fills its views from the mapped bindings.
 */
public abstract class TaxBreakupBindingBase extends ViewDataBinding {

    @NonNull
    public final android.widget.Button btnUnderstand;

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
    public final android.widget.TextView pfGstEffectiveTv;

    @NonNull
    public final android.widget.TextView pfGstTaxableAmountTv;

    @NonNull
    public final android.widget.RelativeLayout pfGstTaxableRel;

    @NonNull
    public final android.widget.TextView pfGstTaxableTv;

    @NonNull
    public final android.widget.TextView pfGstTaxableTv1;

    @NonNull
    public final android.widget.TextView pfGstTv;

    @NonNull
    public final android.widget.TextView pfTaxableDepositAmountTv;

    @NonNull
    public final android.widget.RelativeLayout pfTaxableDepositRel;

    @NonNull
    public final android.widget.TextView pfTaxableDepositTv;

    @NonNull
    public final android.widget.TextView pfTaxableDepositTv1;

    @NonNull
    public final android.widget.RelativeLayout pfTaxableRel;

    @NonNull
    public final android.widget.RelativeLayout pfTotalAmountRel;

    @NonNull
    public final android.widget.TextView pfTotalAmountTitleTv;

    @NonNull
    public final android.widget.TextView pfTotalAmountTv;

    @NonNull
    public final android.view.View pfView1;

    @NonNull
    public final android.view.View pfView2;

    /**
     * bindingComponent is typed Object and passed straight to ViewDataBinding; localFieldCount is
     * the number of observables the subclass tracks, 0 for TaxBreakupBinding. Every parameter is
     * assigned to its field with no null check, so a subclass must pass views in exactly this
     * order.
     */
    protected TaxBreakupBindingBase(@Nullable Object bindingComponent, @NonNull View root, int localFieldCount, android.widget.Button btnUnderstand, android.widget.ImageView closeIv, android.widget.RelativeLayout contentCl, android.view.View dummyView, android.widget.RelativeLayout headerRel, android.widget.TextView headerTitleTv, android.widget.RelativeLayout parentRL, android.widget.TextView pfGstEffectiveTv, android.widget.TextView pfGstTaxableAmountTv, android.widget.RelativeLayout pfGstTaxableRel, android.widget.TextView pfGstTaxableTv, android.widget.TextView pfGstTaxableTv1, android.widget.TextView pfGstTv, android.widget.TextView pfTaxableDepositAmountTv, android.widget.RelativeLayout pfTaxableDepositRel, android.widget.TextView pfTaxableDepositTv, android.widget.TextView pfTaxableDepositTv1, android.widget.RelativeLayout pfTaxableRel, android.widget.RelativeLayout pfTotalAmountRel, android.widget.TextView pfTotalAmountTitleTv, android.widget.TextView pfTotalAmountTv, android.view.View pfView1, android.view.View pfView2) {
        super(bindingComponent, root, localFieldCount);
        this.btnUnderstand = btnUnderstand;
        this.closeIv = closeIv;
        this.contentCl = contentCl;
        this.dummyView = dummyView;
        this.headerRel = headerRel;
        this.headerTitleTv = headerTitleTv;
        this.parentRL = parentRL;
        this.pfGstEffectiveTv = pfGstEffectiveTv;
        this.pfGstTaxableAmountTv = pfGstTaxableAmountTv;
        this.pfGstTaxableRel = pfGstTaxableRel;
        this.pfGstTaxableTv = pfGstTaxableTv;
        this.pfGstTaxableTv1 = pfGstTaxableTv1;
        this.pfGstTv = pfGstTv;
        this.pfTaxableDepositAmountTv = pfTaxableDepositAmountTv;
        this.pfTaxableDepositRel = pfTaxableDepositRel;
        this.pfTaxableDepositTv = pfTaxableDepositTv;
        this.pfTaxableDepositTv1 = pfTaxableDepositTv1;
        this.pfTaxableRel = pfTaxableRel;
        this.pfTotalAmountRel = pfTotalAmountRel;
        this.pfTotalAmountTitleTv = pfTotalAmountTitleTv;
        this.pfTotalAmountTv = pfTotalAmountTv;
        this.pfView1 = pfView1;
        this.pfView2 = pfView2;
    }

    @NonNull
    public static TaxBreakupBindingBase inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // With a null parent, LayoutInflater cannot resolve the root's layout_ attributes; passing
        // the dialog's parent with attachToRoot false keeps them without attaching the view.
        return ViewDataBinding.inflateInternal(inflater, com.example.games.LayoutResources.pf_gst_calculation_dialog, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static TaxBreakupBindingBase inflate(@NonNull LayoutInflater inflater) {
        // Same as the three-argument form with no parent and no attach.
        return ViewDataBinding.inflateInternal(inflater, com.example.games.LayoutResources.pf_gst_calculation_dialog, null, false, DataBindingUtil.getDefaultComponent());
    }

    public static TaxBreakupBindingBase bind(@NonNull View view) {
        // The cast assumes the binding made for this layout resource is a TaxBreakupBindingBase;
        // the view must be the root of an inflated copy of that layout.
        return (TaxBreakupBindingBase) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, com.example.games.LayoutResources.pf_gst_calculation_dialog);
    }
}
