/*
 * Holds typed references to the terms-and-conditions layout's root LinearLayout, its text view and
 * a plain view, with static factories that inflate or attach that layout through the data binding
 * runtime. A subclass supplies the three views through the constructor, which stores them
 * unchanged.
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
 * Base binding for the pf_tandc_inflate layout; TermsAndConditionsBinding fills its views from the mapped bindings.
 */
public abstract class TermsAndConditionsBaseBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.LinearLayout rootLayout;

    @NonNull
    public final android.widget.TextView pfTandcTv;

    @NonNull
    public final android.view.View pfTandcView;

    protected TermsAndConditionsBaseBinding(@Nullable Object bindingComponent, @NonNull View root, int localFieldCount, android.widget.LinearLayout rootLayout, android.widget.TextView pfTandcTv, android.view.View pfTandcView) {
        // localFieldCount tells ViewDataBinding how many observables the subclass will register.
        super(bindingComponent, root, localFieldCount);
        this.rootLayout = rootLayout;
        this.pfTandcTv = pfTandcTv;
        this.pfTandcView = pfTandcView;
    }

    @NonNull
    public static TermsAndConditionsBaseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // A non-null root lets the inflater apply the layout's root layout parameters;
        // attachToRoot decides whether the view is also added to it.
        return ViewDataBinding.inflateInternal(inflater, com.example.games.LayoutResources.pf_tandc_inflate, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static TermsAndConditionsBaseBinding inflate(@NonNull LayoutInflater inflater) {
        return ViewDataBinding.inflateInternal(inflater, com.example.games.LayoutResources.pf_tandc_inflate, null, false, DataBindingUtil.getDefaultComponent());
    }

    public static TermsAndConditionsBaseBinding bind(@NonNull View view) {
        // The view must be the root of an inflated pf_tandc_inflate layout, otherwise the cast or
        // the binding lookup fails.
        return (TermsAndConditionsBaseBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, com.example.games.LayoutResources.pf_tandc_inflate);
    }
}
