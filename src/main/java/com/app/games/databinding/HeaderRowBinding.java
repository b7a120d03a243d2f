package com.app.games.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

/**
 * Base binding for the loss_protection_list_header_layout layout; TextItemBinding fills its views from the mapped bindings.
 */
public abstract class HeaderRowBinding extends ViewDataBinding {

    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    @NonNull
    public final android.view.View view3;

    @NonNull
    public final android.view.View view4;

    @NonNull
    public final com.google.android.material.textview.MaterialTextView view1;

    @NonNull
    public final com.google.android.material.textview.MaterialTextView view2;

    protected HeaderRowBinding(@Nullable Object bindingComponent, @NonNull View root, int localFieldCount, androidx.constraintlayout.widget.ConstraintLayout rootLayout, android.view.View view3, android.view.View view4, com.google.android.material.textview.MaterialTextView view1, com.google.android.material.textview.MaterialTextView view2) {
        super(bindingComponent, root, localFieldCount);
        this.rootLayout = rootLayout;
        this.view3 = view3;
        this.view4 = view4;
        this.view1 = view1;
        this.view2 = view2;
    }

    @NonNull
    public static HeaderRowBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.inflateInternal(inflater, com.example.games.LayoutResources.loss_protection_list_header_layout, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static HeaderRowBinding inflate(@NonNull LayoutInflater inflater) {
        return ViewDataBinding.inflateInternal(inflater, com.example.games.LayoutResources.loss_protection_list_header_layout, null, false, DataBindingUtil.getDefaultComponent());
    }

    public static HeaderRowBinding bind(@NonNull View view) {
        return (HeaderRowBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, com.example.games.LayoutResources.loss_protection_list_header_layout);
    }
}
