package com.app.games.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

/**
 * Base binding for the pf_username_edit_screen layout; PfUsernameEditScreenBinding fills its views from the mapped bindings.
 */
public abstract class EditScreenBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.TextView view6;

    @NonNull
    public final android.widget.EditText view5;

    @NonNull
    public final android.widget.RelativeLayout view4;

    @NonNull
    public final android.widget.RelativeLayout view1;

    @NonNull
    public final android.widget.TextView view3;

    @NonNull
    public final android.widget.TextView view2;

    @NonNull
    public final androidx.recyclerview.widget.RecyclerView view10;

    @NonNull
    public final android.widget.TextView view9;

    @NonNull
    public final android.widget.LinearLayout view8;

    @NonNull
    public final android.widget.TextView view7;

    protected EditScreenBinding(@Nullable Object bindingComponent, @NonNull View root, int localFieldCount, android.widget.TextView view6, android.widget.EditText view5, android.widget.RelativeLayout view4, android.widget.RelativeLayout view1, android.widget.TextView view3, android.widget.TextView view2, androidx.recyclerview.widget.RecyclerView view10, android.widget.TextView view9, android.widget.LinearLayout view8, android.widget.TextView view7) {
        super(bindingComponent, root, localFieldCount);
        this.view6 = view6;
        this.view5 = view5;
        this.view4 = view4;
        this.view1 = view1;
        this.view3 = view3;
        this.view2 = view2;
        this.view10 = view10;
        this.view9 = view9;
        this.view8 = view8;
        this.view7 = view7;
    }

    @NonNull
    public static EditScreenBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.inflateInternal(inflater, com.example.games.LayoutResources.pf_username_edit_screen, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static EditScreenBinding inflate(@NonNull LayoutInflater inflater) {
        return ViewDataBinding.inflateInternal(inflater, com.example.games.LayoutResources.pf_username_edit_screen, null, false, DataBindingUtil.getDefaultComponent());
    }

    public static EditScreenBinding bind(@NonNull View view) {
        return (EditScreenBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, com.example.games.LayoutResources.pf_username_edit_screen);
    }
}
