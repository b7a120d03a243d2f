package com.app.games.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

/**
 * Base binding for the poker_lb_winnings layout; LeaderboardWinningsBinding fills its views from the mapped bindings.
 */
public abstract class LuckyBonusBaseBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.RelativeLayout view7;

    @NonNull
    public final android.widget.ImageView view2;

    @NonNull
    public final android.widget.TextView view11;

    @NonNull
    public final com.airbnb.lottie.LottieAnimationView view4;

    @NonNull
    public final com.airbnb.lottie.LottieAnimationView view3;

    @NonNull
    public final android.widget.RelativeLayout rootLayout;

    @NonNull
    public final android.widget.TextView view8;

    @NonNull
    public final android.view.View view10;

    @NonNull
    public final android.widget.TextView view9;

    @NonNull
    public final android.widget.Button view13;

    @NonNull
    public final android.widget.RelativeLayout view12;

    @NonNull
    public final android.widget.LinearLayout view5;

    @NonNull
    public final android.widget.TextView view6;

    @NonNull
    public final android.widget.RelativeLayout view1;

    protected LuckyBonusBaseBinding(@Nullable Object bindingComponent, @NonNull View root, int localFieldCount, android.widget.RelativeLayout view7, android.widget.ImageView view2, android.widget.TextView view11, com.airbnb.lottie.LottieAnimationView view4, com.airbnb.lottie.LottieAnimationView view3, android.widget.RelativeLayout rootLayout, android.widget.TextView view8, android.view.View view10, android.widget.TextView view9, android.widget.Button view13, android.widget.RelativeLayout view12, android.widget.LinearLayout view5, android.widget.TextView view6, android.widget.RelativeLayout view1) {
        super(bindingComponent, root, localFieldCount);
        this.view7 = view7;
        this.view2 = view2;
        this.view11 = view11;
        this.view4 = view4;
        this.view3 = view3;
        this.rootLayout = rootLayout;
        this.view8 = view8;
        this.view10 = view10;
        this.view9 = view9;
        this.view13 = view13;
        this.view12 = view12;
        this.view5 = view5;
        this.view6 = view6;
        this.view1 = view1;
    }

    @NonNull
    public static LuckyBonusBaseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.inflateInternal(inflater, com.example.games.LayoutResources.poker_lb_winnings, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static LuckyBonusBaseBinding inflate(@NonNull LayoutInflater inflater) {
        return ViewDataBinding.inflateInternal(inflater, com.example.games.LayoutResources.poker_lb_winnings, null, false, DataBindingUtil.getDefaultComponent());
    }

    public static LuckyBonusBaseBinding bind(@NonNull View view) {
        return (LuckyBonusBaseBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, com.example.games.LayoutResources.poker_lb_winnings);
    }
}
