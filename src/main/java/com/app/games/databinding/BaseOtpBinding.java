package com.app.games.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

/**
 * Base binding for the pf_retriveaccount layout; OtpVerifyBinding fills its views from the mapped bindings.
 */
public abstract class BaseOtpBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.TextView view6;

    @NonNull
    public final android.widget.ImageView view2;

    @NonNull
    public final android.widget.RelativeLayout view10;

    @NonNull
    public final android.widget.TextView view7;

    @NonNull
    public final android.widget.RelativeLayout view8;

    @NonNull
    public final android.widget.LinearLayout view5;

    @NonNull
    public final com.a23.games.common.OtpCodeInput view9;

    @NonNull
    public final android.widget.TextView view3;

    @NonNull
    public final android.widget.TextView view12;

    @NonNull
    public final android.widget.TextView view4;

    @NonNull
    public final android.widget.TextView view11;

    @NonNull
    public final android.widget.Button view13;

    @NonNull
    public final android.widget.RelativeLayout rootLayout;

    @NonNull
    public final android.widget.RelativeLayout view1;

    protected BaseOtpBinding(@Nullable Object bindingComponent, @NonNull View root, int localFieldCount, android.widget.TextView view6, android.widget.ImageView view2, android.widget.RelativeLayout view10, android.widget.TextView view7, android.widget.RelativeLayout view8, android.widget.LinearLayout view5, com.a23.games.common.OtpCodeInput view9, android.widget.TextView view3, android.widget.TextView view12, android.widget.TextView view4, android.widget.TextView view11, android.widget.Button view13, android.widget.RelativeLayout rootLayout, android.widget.RelativeLayout view1) {
        super(bindingComponent, root, localFieldCount);
        this.view6 = view6;
        this.view2 = view2;
        this.view10 = view10;
        this.view7 = view7;
        this.view8 = view8;
        this.view5 = view5;
        this.view9 = view9;
        this.view3 = view3;
        this.view12 = view12;
        this.view4 = view4;
        this.view11 = view11;
        this.view13 = view13;
        this.rootLayout = rootLayout;
        this.view1 = view1;
    }

    @NonNull
    public static BaseOtpBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.inflateInternal(inflater, com.example.games.LayoutResources.pf_retriveaccount, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static BaseOtpBinding inflate(@NonNull LayoutInflater inflater) {
        return ViewDataBinding.inflateInternal(inflater, com.example.games.LayoutResources.pf_retriveaccount, null, false, DataBindingUtil.getDefaultComponent());
    }

    public static BaseOtpBinding bind(@NonNull View view) {
        return (BaseOtpBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, com.example.games.LayoutResources.pf_retriveaccount);
    }
}
