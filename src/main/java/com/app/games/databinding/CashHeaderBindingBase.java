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
    public final android.widget.ImageView view5;

    @NonNull
    public final android.widget.ImageView view1;

    @NonNull
    public final android.widget.ImageView view4;

    @NonNull
    public final android.widget.TextView view3;

    @NonNull
    public final android.widget.TextView view2;

    @NonNull
    public final android.widget.RelativeLayout rootLayout;

    protected CashHeaderBindingBase(@Nullable Object bindingComponent, @NonNull View root, int localFieldCount, android.widget.ImageView view5, android.widget.ImageView view1, android.widget.ImageView view4, android.widget.TextView view3, android.widget.TextView view2, android.widget.RelativeLayout rootLayout) {
        super(bindingComponent, root, localFieldCount);
        this.view5 = view5;
        this.view1 = view1;
        this.view4 = view4;
        this.view3 = view3;
        this.view2 = view2;
        this.rootLayout = rootLayout;
    }

    @NonNull
    public static CashHeaderBindingBase inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.inflateInternal(inflater, com.example.games.LayoutResources.pf_chips_info, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static CashHeaderBindingBase inflate(@NonNull LayoutInflater inflater) {
        return ViewDataBinding.inflateInternal(inflater, com.example.games.LayoutResources.pf_chips_info, null, false, DataBindingUtil.getDefaultComponent());
    }

    public static CashHeaderBindingBase bind(@NonNull View view) {
        return (CashHeaderBindingBase) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, com.example.games.LayoutResources.pf_chips_info);
    }
}
