package com.app.games.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

/**
 * Base binding for the pf_gst_addcash_edit_dialog layout; GstAlertBinding fills its views from the mapped bindings.
 */
public abstract class DialogActionsBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.ImageView view3;

    @NonNull
    public final android.widget.Button view8;

    @NonNull
    public final android.widget.RelativeLayout view1;

    @NonNull
    public final android.widget.TextView view2;

    @NonNull
    public final android.widget.RelativeLayout rootLayout;

    @NonNull
    public final android.widget.RelativeLayout view5;

    @NonNull
    public final android.widget.EditText view6;

    @NonNull
    public final android.widget.TextView view7;

    @NonNull
    public final android.widget.TextView view4;

    protected DialogActionsBinding(@Nullable Object bindingComponent, @NonNull View root, int localFieldCount, android.widget.ImageView view3, android.widget.Button view8, android.widget.RelativeLayout view1, android.widget.TextView view2, android.widget.RelativeLayout rootLayout, android.widget.RelativeLayout view5, android.widget.EditText view6, android.widget.TextView view7, android.widget.TextView view4) {
        super(bindingComponent, root, localFieldCount);
        this.view3 = view3;
        this.view8 = view8;
        this.view1 = view1;
        this.view2 = view2;
        this.rootLayout = rootLayout;
        this.view5 = view5;
        this.view6 = view6;
        this.view7 = view7;
        this.view4 = view4;
    }

    @NonNull
    public static DialogActionsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.inflateInternal(inflater, com.example.games.LayoutResources.pf_gst_addcash_edit_dialog, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DialogActionsBinding inflate(@NonNull LayoutInflater inflater) {
        return ViewDataBinding.inflateInternal(inflater, com.example.games.LayoutResources.pf_gst_addcash_edit_dialog, null, false, DataBindingUtil.getDefaultComponent());
    }

    public static DialogActionsBinding bind(@NonNull View view) {
        return (DialogActionsBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, com.example.games.LayoutResources.pf_gst_addcash_edit_dialog);
    }
}
