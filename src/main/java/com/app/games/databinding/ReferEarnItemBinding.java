package com.app.games.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

/**
 * Base binding for the pf_contacts_list_item layout; ReferEarnItemBindingImpl fills its views from the mapped bindings.
 */
public abstract class ReferEarnItemBinding extends ViewDataBinding {

    @NonNull
    public final android.view.View view10;

    @NonNull
    public final android.widget.RelativeLayout view5;

    @NonNull
    public final android.widget.LinearLayout view7;

    @NonNull
    public final android.widget.TextView view3;

    @NonNull
    public final android.widget.TextView view4;

    @NonNull
    public final android.widget.LinearLayout view1;

    @NonNull
    public final android.widget.TextView view6;

    @NonNull
    public final android.widget.TextView view9;

    @NonNull
    public final android.widget.ImageView view2;

    @NonNull
    public final android.widget.ImageView view8;

    protected ReferEarnItemBinding(@Nullable Object bindingComponent, @NonNull View root, int localFieldCount, android.view.View view10, android.widget.RelativeLayout view5, android.widget.LinearLayout view7, android.widget.TextView view3, android.widget.TextView view4, android.widget.LinearLayout view1, android.widget.TextView view6, android.widget.TextView view9, android.widget.ImageView view2, android.widget.ImageView view8) {
        super(bindingComponent, root, localFieldCount);
        this.view10 = view10;
        this.view5 = view5;
        this.view7 = view7;
        this.view3 = view3;
        this.view4 = view4;
        this.view1 = view1;
        this.view6 = view6;
        this.view9 = view9;
        this.view2 = view2;
        this.view8 = view8;
    }

    @NonNull
    public static ReferEarnItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.inflateInternal(inflater, com.example.games.LayoutResources.pf_contacts_list_item, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ReferEarnItemBinding inflate(@NonNull LayoutInflater inflater) {
        return ViewDataBinding.inflateInternal(inflater, com.example.games.LayoutResources.pf_contacts_list_item, null, false, DataBindingUtil.getDefaultComponent());
    }

    public static ReferEarnItemBinding bind(@NonNull View view) {
        return (ReferEarnItemBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, com.example.games.LayoutResources.pf_contacts_list_item);
    }
}
