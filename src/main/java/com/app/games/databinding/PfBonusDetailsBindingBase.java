package com.app.games.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

/**
 * Base binding for the pf_instant_locked_bonus_dialo layout; PfBonusDetailsBinding2 fills its views from the mapped bindings.
 */
public abstract class PfBonusDetailsBindingBase extends ViewDataBinding {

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
    public final android.widget.ImageView view10;

    @NonNull
    public final android.widget.TextView view11;

    @NonNull
    public final android.widget.TextView view21;

    @NonNull
    public final android.widget.RelativeLayout view8;

    @NonNull
    public final android.widget.TextView view9;

    @NonNull
    public final android.widget.RelativeLayout view12;

    @NonNull
    public final android.widget.TextView view19;

    @NonNull
    public final android.widget.RelativeLayout view16;

    @NonNull
    public final android.widget.TextView view17;

    @NonNull
    public final android.widget.ImageView view18;

    @NonNull
    public final android.widget.TextView view20;

    @NonNull
    public final android.widget.TextView view15;

    @NonNull
    public final android.widget.ImageView view14;

    @NonNull
    public final android.widget.TextView view13;

    @NonNull
    public final android.widget.RelativeLayout view7;

    protected PfBonusDetailsBindingBase(@Nullable Object bindingComponent, @NonNull View root, int localFieldCount, android.widget.ImageView view5, android.widget.RelativeLayout view6, android.view.View view4, android.widget.RelativeLayout view2, android.widget.TextView view3, android.widget.RelativeLayout view1, android.widget.ImageView view10, android.widget.TextView view11, android.widget.TextView view21, android.widget.RelativeLayout view8, android.widget.TextView view9, android.widget.RelativeLayout view12, android.widget.TextView view19, android.widget.RelativeLayout view16, android.widget.TextView view17, android.widget.ImageView view18, android.widget.TextView view20, android.widget.TextView view15, android.widget.ImageView view14, android.widget.TextView view13, android.widget.RelativeLayout view7) {
        super(bindingComponent, root, localFieldCount);
        this.view5 = view5;
        this.view6 = view6;
        this.view4 = view4;
        this.view2 = view2;
        this.view3 = view3;
        this.view1 = view1;
        this.view10 = view10;
        this.view11 = view11;
        this.view21 = view21;
        this.view8 = view8;
        this.view9 = view9;
        this.view12 = view12;
        this.view19 = view19;
        this.view16 = view16;
        this.view17 = view17;
        this.view18 = view18;
        this.view20 = view20;
        this.view15 = view15;
        this.view14 = view14;
        this.view13 = view13;
        this.view7 = view7;
    }

    @NonNull
    public static PfBonusDetailsBindingBase inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.inflateInternal(inflater, com.example.games.LayoutResources.pf_instant_locked_bonus_dialo, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static PfBonusDetailsBindingBase inflate(@NonNull LayoutInflater inflater) {
        return ViewDataBinding.inflateInternal(inflater, com.example.games.LayoutResources.pf_instant_locked_bonus_dialo, null, false, DataBindingUtil.getDefaultComponent());
    }

    public static PfBonusDetailsBindingBase bind(@NonNull View view) {
        return (PfBonusDetailsBindingBase) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, com.example.games.LayoutResources.pf_instant_locked_bonus_dialo);
    }
}
