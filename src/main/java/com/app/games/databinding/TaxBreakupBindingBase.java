package com.app.games.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

/**
 * Base binding for the pf_gst_calculation_dialog layout; TaxableInfoBinding fills its views from the mapped bindings.
 */
public abstract class TaxBreakupBindingBase extends ViewDataBinding {

    @NonNull
    public final android.widget.Button view23;

    @NonNull
    public final android.widget.ImageView view5;

    @NonNull
    public final android.widget.RelativeLayout view6;

    @NonNull
    public final android.view.View view4;

    @NonNull
    public final android.widget.RelativeLayout view2;

    @NonNull
    public final android.widget.TextView view3;

    @NonNull
    public final android.widget.RelativeLayout view1;

    @NonNull
    public final android.widget.TextView view7;

    @NonNull
    public final android.widget.TextView view22;

    @NonNull
    public final android.widget.RelativeLayout view18;

    @NonNull
    public final android.widget.TextView view20;

    @NonNull
    public final android.widget.TextView view21;

    @NonNull
    public final android.widget.TextView view19;

    @NonNull
    public final android.widget.TextView view16;

    @NonNull
    public final android.widget.RelativeLayout view13;

    @NonNull
    public final android.widget.TextView view14;

    @NonNull
    public final android.widget.TextView view15;

    @NonNull
    public final android.widget.RelativeLayout view8;

    @NonNull
    public final android.widget.RelativeLayout view9;

    @NonNull
    public final android.widget.TextView view10;

    @NonNull
    public final android.widget.TextView view11;

    @NonNull
    public final android.view.View view12;

    @NonNull
    public final android.view.View view17;

    protected TaxBreakupBindingBase(@Nullable Object bindingComponent, @NonNull View root, int localFieldCount, android.widget.Button view23, android.widget.ImageView view5, android.widget.RelativeLayout view6, android.view.View view4, android.widget.RelativeLayout view2, android.widget.TextView view3, android.widget.RelativeLayout view1, android.widget.TextView view7, android.widget.TextView view22, android.widget.RelativeLayout view18, android.widget.TextView view20, android.widget.TextView view21, android.widget.TextView view19, android.widget.TextView view16, android.widget.RelativeLayout view13, android.widget.TextView view14, android.widget.TextView view15, android.widget.RelativeLayout view8, android.widget.RelativeLayout view9, android.widget.TextView view10, android.widget.TextView view11, android.view.View view12, android.view.View view17) {
        super(bindingComponent, root, localFieldCount);
        this.view23 = view23;
        this.view5 = view5;
        this.view6 = view6;
        this.view4 = view4;
        this.view2 = view2;
        this.view3 = view3;
        this.view1 = view1;
        this.view7 = view7;
        this.view22 = view22;
        this.view18 = view18;
        this.view20 = view20;
        this.view21 = view21;
        this.view19 = view19;
        this.view16 = view16;
        this.view13 = view13;
        this.view14 = view14;
        this.view15 = view15;
        this.view8 = view8;
        this.view9 = view9;
        this.view10 = view10;
        this.view11 = view11;
        this.view12 = view12;
        this.view17 = view17;
    }

    @NonNull
    public static TaxBreakupBindingBase inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.inflateInternal(inflater, com.example.games.LayoutResources.pf_gst_calculation_dialog, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static TaxBreakupBindingBase inflate(@NonNull LayoutInflater inflater) {
        return ViewDataBinding.inflateInternal(inflater, com.example.games.LayoutResources.pf_gst_calculation_dialog, null, false, DataBindingUtil.getDefaultComponent());
    }

    public static TaxBreakupBindingBase bind(@NonNull View view) {
        return (TaxBreakupBindingBase) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, com.example.games.LayoutResources.pf_gst_calculation_dialog);
    }
}
