package com.app.games.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

/**
 * Base binding for the pf_social_link_account_dialog layout; LinkAccountBindingImpl fills its views from the mapped bindings.
 */
public abstract class ExistingAccountBinding extends ViewDataBinding {

    @NonNull
    public final android.view.View view12;

    @NonNull
    public final android.widget.LinearLayout view9;

    @NonNull
    public final android.widget.LinearLayout view5;

    @NonNull
    public final android.widget.RelativeLayout view1;

    @NonNull
    public final android.widget.RelativeLayout rootLayout;

    @NonNull
    public final android.widget.TextView view10;

    @NonNull
    public final android.widget.TextView view7;

    @NonNull
    public final android.widget.TextView view8;

    @NonNull
    public final android.widget.TextView view6;

    @NonNull
    public final android.widget.ImageView view4;

    @NonNull
    public final android.widget.RelativeLayout view2;

    @NonNull
    public final android.widget.TextView view3;

    @NonNull
    public final android.widget.RelativeLayout view11;

    @NonNull
    public final android.widget.TextView view13;

    @NonNull
    public final android.view.View view14;

    @NonNull
    public final android.widget.TextView view15;

    protected ExistingAccountBinding(@Nullable Object bindingComponent, @NonNull View root, int localFieldCount, android.view.View view12, android.widget.LinearLayout view9, android.widget.LinearLayout view5, android.widget.RelativeLayout view1, android.widget.RelativeLayout rootLayout, android.widget.TextView view10, android.widget.TextView view7, android.widget.TextView view8, android.widget.TextView view6, android.widget.ImageView view4, android.widget.RelativeLayout view2, android.widget.TextView view3, android.widget.RelativeLayout view11, android.widget.TextView view13, android.view.View view14, android.widget.TextView view15) {
        super(bindingComponent, root, localFieldCount);
        this.view12 = view12;
        this.view9 = view9;
        this.view5 = view5;
        this.view1 = view1;
        this.rootLayout = rootLayout;
        this.view10 = view10;
        this.view7 = view7;
        this.view8 = view8;
        this.view6 = view6;
        this.view4 = view4;
        this.view2 = view2;
        this.view3 = view3;
        this.view11 = view11;
        this.view13 = view13;
        this.view14 = view14;
        this.view15 = view15;
    }

    @NonNull
    public static ExistingAccountBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.inflateInternal(inflater, com.example.games.LayoutResources.pf_social_link_account_dialog, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ExistingAccountBinding inflate(@NonNull LayoutInflater inflater) {
        return ViewDataBinding.inflateInternal(inflater, com.example.games.LayoutResources.pf_social_link_account_dialog, null, false, DataBindingUtil.getDefaultComponent());
    }

    public static ExistingAccountBinding bind(@NonNull View view) {
        return (ExistingAccountBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, com.example.games.LayoutResources.pf_social_link_account_dialog);
    }
}
