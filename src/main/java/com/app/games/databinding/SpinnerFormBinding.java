package com.app.games.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

/**
 * Base binding for the kyc_age_state_form_card layout; KycAgeStateBinding fills its views from the mapped bindings.
 */
public abstract class SpinnerFormBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.ImageView view6;

    @NonNull
    public final android.widget.TextView view2;

    @NonNull
    public final android.widget.Spinner view5;

    @NonNull
    public final com.a23.games.common.ProgressButton view10;

    @NonNull
    public final android.widget.LinearLayout view3;

    @NonNull
    public final com.app.games.databinding.LeftRightBaseBinding headerInclude;

    @NonNull
    public final android.widget.TextView view4;

    @NonNull
    public final android.widget.ImageView view9;

    @NonNull
    public final android.widget.TextView view7;

    @NonNull
    public final android.widget.Spinner view8;

    protected SpinnerFormBinding(@Nullable Object bindingComponent, @NonNull View root, int localFieldCount, android.widget.ImageView view6, android.widget.TextView view2, android.widget.Spinner view5, com.a23.games.common.ProgressButton view10, android.widget.LinearLayout view3, com.app.games.databinding.LeftRightBaseBinding headerInclude, android.widget.TextView view4, android.widget.ImageView view9, android.widget.TextView view7, android.widget.Spinner view8) {
        super(bindingComponent, root, localFieldCount);
        this.view6 = view6;
        this.view2 = view2;
        this.view5 = view5;
        this.view10 = view10;
        this.view3 = view3;
        this.headerInclude = headerInclude;
        this.view4 = view4;
        this.view9 = view9;
        this.view7 = view7;
        this.view8 = view8;
    }

    @NonNull
    public static SpinnerFormBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.inflateInternal(inflater, com.example.games.LayoutResources.kyc_age_state_form_card, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static SpinnerFormBinding inflate(@NonNull LayoutInflater inflater) {
        return ViewDataBinding.inflateInternal(inflater, com.example.games.LayoutResources.kyc_age_state_form_card, null, false, DataBindingUtil.getDefaultComponent());
    }

    public static SpinnerFormBinding bind(@NonNull View view) {
        return (SpinnerFormBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, com.example.games.LayoutResources.kyc_age_state_form_card);
    }
}
