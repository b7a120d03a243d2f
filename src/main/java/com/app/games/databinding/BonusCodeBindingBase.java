package com.app.games.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

/**
 * Base binding for the pf_addcash_offers_layout layout; BonusCodeOffersBinding fills its views from the mapped bindings.
 */
public abstract class BonusCodeBindingBase extends ViewDataBinding {

    @NonNull
    public final android.widget.ImageView view18;

    @NonNull
    public final android.widget.TextView view16;

    @NonNull
    public final android.view.View view17;

    @NonNull
    public final android.widget.LinearLayout view4;

    @NonNull
    public final android.widget.EditText view5;

    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout view14;

    @NonNull
    public final android.view.View view8;

    @NonNull
    public final com.airbnb.lottie.LottieAnimationView view15;

    @NonNull
    public final android.widget.RelativeLayout view1;

    @NonNull
    public final android.widget.TextView view7;

    @NonNull
    public final android.widget.Button view6;

    @NonNull
    public final android.widget.RelativeLayout view2;

    @NonNull
    public final android.widget.RelativeLayout view10;

    @NonNull
    public final android.widget.TextView view11;

    @NonNull
    public final android.widget.TextView view12;

    @NonNull
    public final android.widget.TextView view9;

    @NonNull
    public final android.widget.TextView view3;

    @NonNull
    public final androidx.recyclerview.widget.RecyclerView view13;

    protected BonusCodeBindingBase(@Nullable Object bindingComponent, @NonNull View root, int localFieldCount, android.widget.ImageView view18, android.widget.TextView view16, android.view.View view17, android.widget.LinearLayout view4, android.widget.EditText view5, androidx.constraintlayout.widget.ConstraintLayout view14, android.view.View view8, com.airbnb.lottie.LottieAnimationView view15, android.widget.RelativeLayout view1, android.widget.TextView view7, android.widget.Button view6, android.widget.RelativeLayout view2, android.widget.RelativeLayout view10, android.widget.TextView view11, android.widget.TextView view12, android.widget.TextView view9, android.widget.TextView view3, androidx.recyclerview.widget.RecyclerView view13) {
        super(bindingComponent, root, localFieldCount);
        this.view18 = view18;
        this.view16 = view16;
        this.view17 = view17;
        this.view4 = view4;
        this.view5 = view5;
        this.view14 = view14;
        this.view8 = view8;
        this.view15 = view15;
        this.view1 = view1;
        this.view7 = view7;
        this.view6 = view6;
        this.view2 = view2;
        this.view10 = view10;
        this.view11 = view11;
        this.view12 = view12;
        this.view9 = view9;
        this.view3 = view3;
        this.view13 = view13;
    }

    @NonNull
    public static BonusCodeBindingBase inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.inflateInternal(inflater, com.example.games.LayoutResources.pf_addcash_offers_layout, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static BonusCodeBindingBase inflate(@NonNull LayoutInflater inflater) {
        return ViewDataBinding.inflateInternal(inflater, com.example.games.LayoutResources.pf_addcash_offers_layout, null, false, DataBindingUtil.getDefaultComponent());
    }

    public static BonusCodeBindingBase bind(@NonNull View view) {
        return (BonusCodeBindingBase) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, com.example.games.LayoutResources.pf_addcash_offers_layout);
    }
}
