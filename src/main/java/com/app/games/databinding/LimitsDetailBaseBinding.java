package com.app.games.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

/**
 * Base binding for the pf_addcash_limits_details_layout layout; LimitsDetailBinding fills its views from the mapped bindings.
 */
public abstract class LimitsDetailBaseBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.TextView view1;

    @NonNull
    public final android.widget.RelativeLayout rootLayout;

    @NonNull
    public final android.widget.TextView view14;

    @NonNull
    public final android.widget.TextView view7;

    @NonNull
    public final android.widget.TextView view5;

    @NonNull
    public final android.widget.TextView view6;

    @NonNull
    public final android.widget.TextView view15;

    @NonNull
    public final android.widget.TextView view4;

    @NonNull
    public final android.widget.TextView view13;

    @NonNull
    public final android.widget.TextView view11;

    @NonNull
    public final android.widget.TextView view12;

    @NonNull
    public final android.widget.TextView view2;

    @NonNull
    public final android.widget.TextView view3;

    @NonNull
    public final android.widget.TextView view10;

    @NonNull
    public final android.widget.TextView view8;

    @NonNull
    public final android.widget.TextView view9;

    protected LimitsDetailBaseBinding(@Nullable Object bindingComponent, @NonNull View root, int localFieldCount, android.widget.TextView view1, android.widget.RelativeLayout rootLayout, android.widget.TextView view14, android.widget.TextView view7, android.widget.TextView view5, android.widget.TextView view6, android.widget.TextView view15, android.widget.TextView view4, android.widget.TextView view13, android.widget.TextView view11, android.widget.TextView view12, android.widget.TextView view2, android.widget.TextView view3, android.widget.TextView view10, android.widget.TextView view8, android.widget.TextView view9) {
        super(bindingComponent, root, localFieldCount);
        this.view1 = view1;
        this.rootLayout = rootLayout;
        this.view14 = view14;
        this.view7 = view7;
        this.view5 = view5;
        this.view6 = view6;
        this.view15 = view15;
        this.view4 = view4;
        this.view13 = view13;
        this.view11 = view11;
        this.view12 = view12;
        this.view2 = view2;
        this.view3 = view3;
        this.view10 = view10;
        this.view8 = view8;
        this.view9 = view9;
    }

    @NonNull
    public static LimitsDetailBaseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.inflateInternal(inflater, com.example.games.LayoutResources.pf_addcash_limits_details_layout, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static LimitsDetailBaseBinding inflate(@NonNull LayoutInflater inflater) {
        return ViewDataBinding.inflateInternal(inflater, com.example.games.LayoutResources.pf_addcash_limits_details_layout, null, false, DataBindingUtil.getDefaultComponent());
    }

    public static LimitsDetailBaseBinding bind(@NonNull View view) {
        return (LimitsDetailBaseBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, com.example.games.LayoutResources.pf_addcash_limits_details_layout);
    }
}
