package com.app.games.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

/**
 * Base binding for the pf_addcash_gstbonus_scratch_hidden layout; ScratchBonusBinding fills its views from the mapped bindings.
 */
public abstract class BaseScratchBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.LinearLayout view13;

    @NonNull
    public final android.widget.TextView view14;

    @NonNull
    public final android.view.View view12;

    @NonNull
    public final android.widget.RelativeLayout view1;

    @NonNull
    public final android.widget.TextView view11;

    @NonNull
    public final android.widget.LinearLayout view9;

    @NonNull
    public final android.widget.TextView view10;

    @NonNull
    public final android.widget.TextView view8;

    @NonNull
    public final android.widget.RelativeLayout view5;

    @NonNull
    public final android.widget.LinearLayout view6;

    @NonNull
    public final android.widget.TextView view7;

    @NonNull
    public final android.widget.ImageView view15;

    @NonNull
    public final android.widget.Button view17;

    @NonNull
    public final android.widget.ImageView view16;

    @NonNull
    public final com.airbnb.lottie.LottieAnimationView view2;

    @NonNull
    public final android.widget.TextView view4;

    @NonNull
    public final android.widget.TextView view3;

    protected BaseScratchBinding(@Nullable Object bindingComponent, @NonNull View root, int localFieldCount, android.widget.LinearLayout view13, android.widget.TextView view14, android.view.View view12, android.widget.RelativeLayout view1, android.widget.TextView view11, android.widget.LinearLayout view9, android.widget.TextView view10, android.widget.TextView view8, android.widget.RelativeLayout view5, android.widget.LinearLayout view6, android.widget.TextView view7, android.widget.ImageView view15, android.widget.Button view17, android.widget.ImageView view16, com.airbnb.lottie.LottieAnimationView view2, android.widget.TextView view4, android.widget.TextView view3) {
        super(bindingComponent, root, localFieldCount);
        this.view13 = view13;
        this.view14 = view14;
        this.view12 = view12;
        this.view1 = view1;
        this.view11 = view11;
        this.view9 = view9;
        this.view10 = view10;
        this.view8 = view8;
        this.view5 = view5;
        this.view6 = view6;
        this.view7 = view7;
        this.view15 = view15;
        this.view17 = view17;
        this.view16 = view16;
        this.view2 = view2;
        this.view4 = view4;
        this.view3 = view3;
    }

    @NonNull
    public static BaseScratchBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.inflateInternal(inflater, com.example.games.LayoutResources.pf_addcash_gstbonus_scratch_hidden, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static BaseScratchBinding inflate(@NonNull LayoutInflater inflater) {
        return ViewDataBinding.inflateInternal(inflater, com.example.games.LayoutResources.pf_addcash_gstbonus_scratch_hidden, null, false, DataBindingUtil.getDefaultComponent());
    }

    public static BaseScratchBinding bind(@NonNull View view) {
        return (BaseScratchBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, com.example.games.LayoutResources.pf_addcash_gstbonus_scratch_hidden);
    }
}
