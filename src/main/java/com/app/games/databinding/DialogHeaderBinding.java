package com.app.games.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

/**
 * Base binding for the a23_dialog_header layout; DialogHeaderAltBinding fills its views from the mapped bindings.
 */
public abstract class DialogHeaderBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.RelativeLayout view1;

    @NonNull
    public final android.widget.ImageView view3;

    @NonNull
    public final android.widget.ImageView view4;

    @NonNull
    public final android.widget.TextView view2;

    protected DialogHeaderBinding(@Nullable Object bindingComponent, @NonNull View root, int localFieldCount, android.widget.RelativeLayout view1, android.widget.ImageView view3, android.widget.ImageView view4, android.widget.TextView view2) {
        super(bindingComponent, root, localFieldCount);
        this.view1 = view1;
        this.view3 = view3;
        this.view4 = view4;
        this.view2 = view2;
    }

    @NonNull
    public static DialogHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.inflateInternal(inflater, com.example.games.LayoutResources.a23_dialog_header, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DialogHeaderBinding inflate(@NonNull LayoutInflater inflater) {
        return ViewDataBinding.inflateInternal(inflater, com.example.games.LayoutResources.a23_dialog_header, null, false, DataBindingUtil.getDefaultComponent());
    }

    public static DialogHeaderBinding bind(@NonNull View view) {
        return (DialogHeaderBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, com.example.games.LayoutResources.a23_dialog_header);
    }
}
