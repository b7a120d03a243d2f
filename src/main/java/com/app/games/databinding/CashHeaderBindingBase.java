/*
 * Holds final references to the six views of the pf_chips_info resource and offers two inflate
 * overloads and a bind factory. The protected constructor stores the views a subclass passes in,
 * while the factories hand the layout id and DataBindingUtil's default component to
 * ViewDataBinding and return the binding it creates as this type.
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
 * Base binding for the pf_chips_info layout; WalletHeaderBinding fills its views from the mapped bindings.
 */
public abstract class CashHeaderBindingBase extends ViewDataBinding {

    @NonNull
    public final android.widget.ImageView addChipsIv;

    @NonNull
    public final android.widget.ImageView cashLock;

    @NonNull
    public final android.widget.ImageView lobbyHeaderWalletIv;

    @NonNull
    public final android.widget.TextView realChipsTv;

    @NonNull
    public final android.widget.TextView tvRupee;

    /**
     * Set from a constructor argument like the others, not from root, so it is the root view only
     * if the subclass passes that view here.
     */
    @NonNull
    public final android.widget.RelativeLayout rootLayout;

    /**
     * Subclasses must pass views in this order; three ImageView and two TextView parameters sit
     * side by side, so a swap among them compiles and silently mixes up the fields.
     */
    protected CashHeaderBindingBase(@Nullable Object bindingComponent, @NonNull View root, int localFieldCount, android.widget.ImageView addChipsIv, android.widget.ImageView cashLock, android.widget.ImageView lobbyHeaderWalletIv, android.widget.TextView realChipsTv, android.widget.TextView tvRupee, android.widget.RelativeLayout rootLayout) {
        super(bindingComponent, root, localFieldCount);
        this.addChipsIv = addChipsIv;
        this.cashLock = cashLock;
        this.lobbyHeaderWalletIv = lobbyHeaderWalletIv;
        this.realChipsTv = realChipsTv;
        this.tvRupee = tvRupee;
        this.rootLayout = rootLayout;
    }

    @NonNull
    public static CashHeaderBindingBase inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot true the new layout is added to root; otherwise root only supplies its
        // layout parameters.
        return ViewDataBinding.inflateInternal(inflater, com.example.games.LayoutResources.pf_chips_info, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static CashHeaderBindingBase inflate(@NonNull LayoutInflater inflater) {
        // Inflates detached, with no parent, so the caller must add the view itself.
        return ViewDataBinding.inflateInternal(inflater, com.example.games.LayoutResources.pf_chips_info, null, false, DataBindingUtil.getDefaultComponent());
    }

    public static CashHeaderBindingBase bind(@NonNull View view) {
        // The cast throws ClassCastException if the binding created for this view is not of this
        // type.
        return (CashHeaderBindingBase) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, com.example.games.LayoutResources.pf_chips_info);
    }
}
