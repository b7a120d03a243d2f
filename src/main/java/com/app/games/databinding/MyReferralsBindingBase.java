package com.app.games.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

/**
 * Base binding for the pf_my_referrals layout; ReferralsBinding fills its views from the mapped bindings.
 */
public abstract class MyReferralsBindingBase extends ViewDataBinding {

    @NonNull
    public final android.widget.ImageView view16;

    @NonNull
    public final android.widget.LinearLayout view27;

    @NonNull
    public final android.widget.Button view30;

    @NonNull
    public final android.widget.ImageView view2;

    @NonNull
    public final android.widget.TextView view3;

    @NonNull
    public final android.widget.TextView view11;

    @NonNull
    public final android.widget.ImageView view4;

    @NonNull
    public final android.widget.LinearLayout view26;

    @NonNull
    public final android.widget.TextView view29;

    @NonNull
    public final android.widget.TextView view28;

    @NonNull
    public final android.widget.ProgressBar view5;

    @NonNull
    public final android.widget.LinearLayout view32;

    @NonNull
    public final com.airbnb.lottie.LottieAnimationView view8;

    @NonNull
    public final android.widget.RelativeLayout view6;

    @NonNull
    public final com.airbnb.lottie.LottieAnimationView view25;

    @NonNull
    public final android.widget.ImageView view23;

    @NonNull
    public final android.widget.RelativeLayout view12;

    @NonNull
    public final android.widget.TextView view18;

    @NonNull
    public final android.widget.TextView view17;

    @NonNull
    public final android.widget.RelativeLayout view7;

    @NonNull
    public final android.widget.RelativeLayout view1;

    @NonNull
    public final android.widget.TextView view21;

    @NonNull
    public final android.widget.TextView view22;

    @NonNull
    public final android.widget.TextView view14;

    @NonNull
    public final android.widget.TextView view15;

    @NonNull
    public final android.widget.TextView view24;

    @NonNull
    public final android.widget.ImageView view20;

    @NonNull
    public final androidx.core.widget.NestedScrollView view31;

    @NonNull
    public final android.view.View view19;

    @NonNull
    public final android.widget.ImageView view13;

    @NonNull
    public final android.widget.LinearLayout view9;

    @NonNull
    public final android.widget.TextView view10;

    protected MyReferralsBindingBase(@Nullable Object bindingComponent, @NonNull View root, int localFieldCount, android.widget.ImageView view16, android.widget.LinearLayout view27, android.widget.Button view30, android.widget.ImageView view2, android.widget.TextView view3, android.widget.TextView view11, android.widget.ImageView view4, android.widget.LinearLayout view26, android.widget.TextView view29, android.widget.TextView view28, android.widget.ProgressBar view5, android.widget.LinearLayout view32, com.airbnb.lottie.LottieAnimationView view8, android.widget.RelativeLayout view6, com.airbnb.lottie.LottieAnimationView view25, android.widget.ImageView view23, android.widget.RelativeLayout view12, android.widget.TextView view18, android.widget.TextView view17, android.widget.RelativeLayout view7, android.widget.RelativeLayout view1, android.widget.TextView view21, android.widget.TextView view22, android.widget.TextView view14, android.widget.TextView view15, android.widget.TextView view24, android.widget.ImageView view20, androidx.core.widget.NestedScrollView view31, android.view.View view19, android.widget.ImageView view13, android.widget.LinearLayout view9, android.widget.TextView view10) {
        super(bindingComponent, root, localFieldCount);
        this.view16 = view16;
        this.view27 = view27;
        this.view30 = view30;
        this.view2 = view2;
        this.view3 = view3;
        this.view11 = view11;
        this.view4 = view4;
        this.view26 = view26;
        this.view29 = view29;
        this.view28 = view28;
        this.view5 = view5;
        this.view32 = view32;
        this.view8 = view8;
        this.view6 = view6;
        this.view25 = view25;
        this.view23 = view23;
        this.view12 = view12;
        this.view18 = view18;
        this.view17 = view17;
        this.view7 = view7;
        this.view1 = view1;
        this.view21 = view21;
        this.view22 = view22;
        this.view14 = view14;
        this.view15 = view15;
        this.view24 = view24;
        this.view20 = view20;
        this.view31 = view31;
        this.view19 = view19;
        this.view13 = view13;
        this.view9 = view9;
        this.view10 = view10;
    }

    @NonNull
    public static MyReferralsBindingBase inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.inflateInternal(inflater, com.example.games.LayoutResources.pf_my_referrals, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static MyReferralsBindingBase inflate(@NonNull LayoutInflater inflater) {
        return ViewDataBinding.inflateInternal(inflater, com.example.games.LayoutResources.pf_my_referrals, null, false, DataBindingUtil.getDefaultComponent());
    }

    public static MyReferralsBindingBase bind(@NonNull View view) {
        return (MyReferralsBindingBase) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, com.example.games.LayoutResources.pf_my_referrals);
    }
}
