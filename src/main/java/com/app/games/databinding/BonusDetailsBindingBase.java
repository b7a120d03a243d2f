package com.app.games.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

/**
 * Base binding for the pf_addcash_bonus_card_layout layout; BonusDetailsBinding fills its views from the mapped bindings.
 */
public abstract class BonusDetailsBindingBase extends ViewDataBinding {

    @NonNull
    public final android.widget.Button view20;

    @NonNull
    public final android.widget.RelativeLayout view2;

    @NonNull
    public final android.widget.RelativeLayout rootLayout;

    @NonNull
    public final android.view.View view19;

    @NonNull
    public final android.widget.TextView view3;

    @NonNull
    public final android.widget.TextView view7;

    @NonNull
    public final android.widget.ImageView view15;

    @NonNull
    public final android.widget.ImageView view10;

    @NonNull
    public final android.widget.RelativeLayout view4;

    @NonNull
    public final android.widget.ImageView view23;

    @NonNull
    public final android.widget.TextView view24;

    @NonNull
    public final android.widget.ImageView view5;

    @NonNull
    public final android.widget.TextView view6;

    @NonNull
    public final android.widget.RelativeLayout view21;

    @NonNull
    public final android.widget.TextView view13;

    @NonNull
    public final android.widget.TextView view11;

    @NonNull
    public final android.widget.TextView view12;

    @NonNull
    public final android.widget.TextView view18;

    @NonNull
    public final android.widget.TextView view16;

    @NonNull
    public final android.widget.TextView view17;

    @NonNull
    public final android.widget.TextView view22;

    @NonNull
    public final android.widget.TextView view8;

    @NonNull
    public final android.widget.RelativeLayout view9;

    @NonNull
    public final android.widget.RelativeLayout view14;

    @NonNull
    public final android.widget.RelativeLayout view1;

    protected BonusDetailsBindingBase(@Nullable Object bindingComponent, @NonNull View root, int localFieldCount, android.widget.Button view20, android.widget.RelativeLayout view2, android.widget.RelativeLayout rootLayout, android.view.View view19, android.widget.TextView view3, android.widget.TextView view7, android.widget.ImageView view15, android.widget.ImageView view10, android.widget.RelativeLayout view4, android.widget.ImageView view23, android.widget.TextView view24, android.widget.ImageView view5, android.widget.TextView view6, android.widget.RelativeLayout view21, android.widget.TextView view13, android.widget.TextView view11, android.widget.TextView view12, android.widget.TextView view18, android.widget.TextView view16, android.widget.TextView view17, android.widget.TextView view22, android.widget.TextView view8, android.widget.RelativeLayout view9, android.widget.RelativeLayout view14, android.widget.RelativeLayout view1) {
        super(bindingComponent, root, localFieldCount);
        this.view20 = view20;
        this.view2 = view2;
        this.rootLayout = rootLayout;
        this.view19 = view19;
        this.view3 = view3;
        this.view7 = view7;
        this.view15 = view15;
        this.view10 = view10;
        this.view4 = view4;
        this.view23 = view23;
        this.view24 = view24;
        this.view5 = view5;
        this.view6 = view6;
        this.view21 = view21;
        this.view13 = view13;
        this.view11 = view11;
        this.view12 = view12;
        this.view18 = view18;
        this.view16 = view16;
        this.view17 = view17;
        this.view22 = view22;
        this.view8 = view8;
        this.view9 = view9;
        this.view14 = view14;
        this.view1 = view1;
    }

    @NonNull
    public static BonusDetailsBindingBase inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.inflateInternal(inflater, com.example.games.LayoutResources.pf_addcash_bonus_card_layout, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static BonusDetailsBindingBase inflate(@NonNull LayoutInflater inflater) {
        return ViewDataBinding.inflateInternal(inflater, com.example.games.LayoutResources.pf_addcash_bonus_card_layout, null, false, DataBindingUtil.getDefaultComponent());
    }

    public static BonusDetailsBindingBase bind(@NonNull View view) {
        return (BonusDetailsBindingBase) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, com.example.games.LayoutResources.pf_addcash_bonus_card_layout);
    }
}
