package com.app.games.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

/**
 * Base binding for the fragment_account layout; FragmentAccountBinding fills its views from the mapped bindings.
 */
public abstract class AccountSettingsBaseBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.Button view8;

    @NonNull
    public final android.widget.ImageView view14;

    @NonNull
    public final android.widget.ImageView view11;

    @NonNull
    public final android.widget.ImageView view3;

    @NonNull
    public final android.widget.ImageView view6;

    @NonNull
    public final android.widget.ImageView view2;

    @NonNull
    public final android.widget.ImageView view5;

    @NonNull
    public final android.widget.LinearLayout view1;

    @NonNull
    public final android.widget.LinearLayout view4;

    @NonNull
    public final android.widget.LinearLayout view12;

    @NonNull
    public final android.widget.LinearLayout view9;

    @NonNull
    public final android.widget.TextView view13;

    @NonNull
    public final android.widget.TextView view10;

    @NonNull
    public final android.widget.TextView view7;

    @NonNull
    public final android.widget.TextView view15;

    protected AccountSettingsBaseBinding(@Nullable Object bindingComponent, @NonNull View root, int localFieldCount, android.widget.Button view8, android.widget.ImageView view14, android.widget.ImageView view11, android.widget.ImageView view3, android.widget.ImageView view6, android.widget.ImageView view2, android.widget.ImageView view5, android.widget.LinearLayout view1, android.widget.LinearLayout view4, android.widget.LinearLayout view12, android.widget.LinearLayout view9, android.widget.TextView view13, android.widget.TextView view10, android.widget.TextView view7, android.widget.TextView view15) {
        super(bindingComponent, root, localFieldCount);
        this.view8 = view8;
        this.view14 = view14;
        this.view11 = view11;
        this.view3 = view3;
        this.view6 = view6;
        this.view2 = view2;
        this.view5 = view5;
        this.view1 = view1;
        this.view4 = view4;
        this.view12 = view12;
        this.view9 = view9;
        this.view13 = view13;
        this.view10 = view10;
        this.view7 = view7;
        this.view15 = view15;
    }

    @NonNull
    public static AccountSettingsBaseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.inflateInternal(inflater, com.example.games.LayoutResources.fragment_account, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static AccountSettingsBaseBinding inflate(@NonNull LayoutInflater inflater) {
        return ViewDataBinding.inflateInternal(inflater, com.example.games.LayoutResources.fragment_account, null, false, DataBindingUtil.getDefaultComponent());
    }

    public static AccountSettingsBaseBinding bind(@NonNull View view) {
        return (AccountSettingsBaseBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, com.example.games.LayoutResources.fragment_account);
    }
}
