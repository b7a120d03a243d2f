/*
 * Abstract data-binding base for one item in a step list, with a number, several texts, an info
 * icon, a line view and a container. A concrete subclass finds the eight views while mapping the
 * layout and passes them to the protected constructor in its parameter order. The static inflate
 * and bind methods pass this layout's id to ViewDataBinding, which creates the matching concrete
 * binding or looks up an existing one.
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
 * Base binding for the pf_how_does_work_adapter layout; PfHowDoesWorkAdapterBinding fills its views from the mapped bindings.
 */
public abstract class HowDoesWorkItemBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.TextView addMoneyWallet;

    @NonNull
    public final android.widget.TextView earnUpTo;

    @NonNull
    public final android.widget.ImageView infoIv;

    /**
     * Typed as a plain View, so only generic View calls such as visibility changes are available
     * on it.
     */
    @NonNull
    public final android.view.View lineIv;

    @NonNull
    public final android.widget.TextView needsAddMoneyWallet;

    @NonNull
    public final android.widget.TextView numberTv;

    @NonNull
    public final android.widget.TextView youEarn;

    /**
     * A ConstraintLayout container; the other fields are separate view references and none is
     * derived from this one.
     */
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout youEarnCl;

    /**
     * Eight views are assigned by position. Several share the TextView type, so a wrong order in
     * the subclass call is not caught by the compiler.
     */
    protected HowDoesWorkItemBinding(@Nullable Object bindingComponent, @NonNull View root, int localFieldCount, android.widget.TextView addMoneyWallet, android.widget.TextView earnUpTo, android.widget.ImageView infoIv, android.view.View lineIv, android.widget.TextView needsAddMoneyWallet, android.widget.TextView numberTv, android.widget.TextView youEarn, androidx.constraintlayout.widget.ConstraintLayout youEarnCl) {
        super(bindingComponent, root, localFieldCount);
        this.addMoneyWallet = addMoneyWallet;
        this.earnUpTo = earnUpTo;
        this.infoIv = infoIv;
        this.lineIv = lineIv;
        this.needsAddMoneyWallet = needsAddMoneyWallet;
        this.numberTv = numberTv;
        this.youEarn = youEarn;
        this.youEarnCl = youEarnCl;
    }

    @NonNull
    public static HowDoesWorkItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // An item view would usually be inflated with its list as root and attachToRoot false,
        // leaving the list to add the view.
        return ViewDataBinding.inflateInternal(inflater, com.example.games.LayoutResources.pf_how_does_work_adapter, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static HowDoesWorkItemBinding inflate(@NonNull LayoutInflater inflater) {
        // Without a parent, the item's root layout parameters are not resolved, so a caller that
        // needs them should use the three-argument form.
        return ViewDataBinding.inflateInternal(inflater, com.example.games.LayoutResources.pf_how_does_work_adapter, null, false, DataBindingUtil.getDefaultComponent());
    }

    public static HowDoesWorkItemBinding bind(@NonNull View view) {
        // Gets the binding for a view already inflated from this layout, such as one being reused.
        return (HowDoesWorkItemBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, com.example.games.LayoutResources.pf_how_does_work_adapter);
    }
}
