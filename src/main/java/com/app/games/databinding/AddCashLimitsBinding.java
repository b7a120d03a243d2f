package com.app.games.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

/**
 * Base binding for the a23_common_header_layout layout; AddCashLayoutBindingImpl fills its views from the mapped bindings.
 */
public abstract class AddCashLimitsBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.ImageView view3;

    @NonNull
    public final android.widget.ImageView view6;

    @NonNull
    public final android.widget.TextView view4;

    @NonNull
    public final android.view.View view2;

    @NonNull
    public final android.view.View view5;

    @NonNull
    public final android.widget.ImageView view8;

    @NonNull
    public final android.widget.ImageView view9;

    @NonNull
    public final android.widget.RelativeLayout rootLayout;

    @NonNull
    public final android.widget.RelativeLayout view7;

    @NonNull
    public final android.widget.TextView view10;

    @NonNull
    public final android.widget.FrameLayout view1;

    protected AddCashLimitsBinding(@Nullable Object bindingComponent, @NonNull View root, int localFieldCount, android.widget.ImageView view3, android.widget.ImageView view6, android.widget.TextView view4, android.view.View view2, android.view.View view5, android.widget.ImageView view8, android.widget.ImageView view9, android.widget.RelativeLayout rootLayout, android.widget.RelativeLayout view7, android.widget.TextView view10, android.widget.FrameLayout view1) {
        super(bindingComponent, root, localFieldCount);
        this.view3 = view3;
        this.view6 = view6;
        this.view4 = view4;
        this.view2 = view2;
        this.view5 = view5;
        this.view8 = view8;
        this.view9 = view9;
        this.rootLayout = rootLayout;
        this.view7 = view7;
        this.view10 = view10;
        this.view1 = view1;
    }

    @NonNull
    public static AddCashLimitsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.inflateInternal(inflater, com.example.games.LayoutResources.a23_common_header_layout, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static AddCashLimitsBinding inflate(@NonNull LayoutInflater inflater) {
        return ViewDataBinding.inflateInternal(inflater, com.example.games.LayoutResources.a23_common_header_layout, null, false, DataBindingUtil.getDefaultComponent());
    }

    public static AddCashLimitsBinding bind(@NonNull View view) {
        return (AddCashLimitsBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, com.example.games.LayoutResources.a23_common_header_layout);
    }
}
