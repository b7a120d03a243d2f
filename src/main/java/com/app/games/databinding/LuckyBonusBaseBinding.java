/*
 * Holds typed handles to the views of the poker_lb_winnings layout, including two Lottie animation
 * views and a button, plus static helpers that inflate or bind it. A subclass hands fourteen views
 * to the protected constructor, which keeps each in a final field by argument position. Callers
 * use these fields to reach the amount text, animations and claim button directly. The inflate and
 * bind helpers get the concrete subclass from the data binding runtime through DataBindingUtil's
 * default component.
 */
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
    public final android.widget.RelativeLayout pkLbAmountDetailsRel;

    @NonNull
    public final android.widget.ImageView pkLbAnimBg;

    @NonNull
    public final android.widget.TextView pkLbBalAddMsg;

    /**
     * The layout must declare this exact Lottie view type at this place, or the subclass's cast
     * fails at construction.
     */
    @NonNull
    public final com.airbnb.lottie.LottieAnimationView pkLbGvCongratsAnim;

    @NonNull
    public final com.airbnb.lottie.LottieAnimationView pkLbGvSparkleAnim;

    @NonNull
    public final android.widget.RelativeLayout rootLayout;

    @NonNull
    public final android.widget.TextView pkLbRupeeTV;

    /**
     * This field is typed as a plain View, so anything beyond View methods needs a cast.
     */
    @NonNull
    public final android.view.View pkLbShine;

    @NonNull
    public final android.widget.TextView pkLbWinningsAmountTV;

    /**
     * Nothing here sets a listener, so callers attach any click handling through this field.
     */
    @NonNull
    public final android.widget.Button pkLbWinningsClaimBtn;

    @NonNull
    public final android.widget.RelativeLayout pkLbWinningsClaimRel;

    @NonNull
    public final android.widget.LinearLayout pkLbWinningsDetailsLl;

    @NonNull
    public final android.widget.TextView pkLbYouGetTV;

    @NonNull
    public final android.widget.RelativeLayout pkRlGvCardlayout;

    /**
     * Four RelativeLayout arguments sit among the parameters. Swapping two of them compiles, and
     * the mistake only shows when a caller works on the wrong view.
     */
    protected LuckyBonusBaseBinding(@Nullable Object bindingComponent, @NonNull View root, int localFieldCount, android.widget.RelativeLayout pkLbAmountDetailsRel, android.widget.ImageView pkLbAnimBg, android.widget.TextView pkLbBalAddMsg, com.airbnb.lottie.LottieAnimationView pkLbGvCongratsAnim, com.airbnb.lottie.LottieAnimationView pkLbGvSparkleAnim, android.widget.RelativeLayout rootLayout, android.widget.TextView pkLbRupeeTV, android.view.View pkLbShine, android.widget.TextView pkLbWinningsAmountTV, android.widget.Button pkLbWinningsClaimBtn, android.widget.RelativeLayout pkLbWinningsClaimRel, android.widget.LinearLayout pkLbWinningsDetailsLl, android.widget.TextView pkLbYouGetTV, android.widget.RelativeLayout pkRlGvCardlayout) {
        // Must run before the fields are assigned. localFieldCount sizes the base class's table of
        // observed local fields.
        super(bindingComponent, root, localFieldCount);
        this.pkLbAmountDetailsRel = pkLbAmountDetailsRel;
        this.pkLbAnimBg = pkLbAnimBg;
        this.pkLbBalAddMsg = pkLbBalAddMsg;
        this.pkLbGvCongratsAnim = pkLbGvCongratsAnim;
        this.pkLbGvSparkleAnim = pkLbGvSparkleAnim;
        this.rootLayout = rootLayout;
        this.pkLbRupeeTV = pkLbRupeeTV;
        this.pkLbShine = pkLbShine;
        this.pkLbWinningsAmountTV = pkLbWinningsAmountTV;
        this.pkLbWinningsClaimBtn = pkLbWinningsClaimBtn;
        this.pkLbWinningsClaimRel = pkLbWinningsClaimRel;
        this.pkLbWinningsDetailsLl = pkLbWinningsDetailsLl;
        this.pkLbYouGetTV = pkLbYouGetTV;
        this.pkRlGvCardlayout = pkRlGvCardlayout;
    }

    @NonNull
    public static LuckyBonusBaseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot false, root only lends layout parameters and the new tree stays
        // detached.
        return ViewDataBinding.inflateInternal(inflater, com.example.games.LayoutResources.poker_lb_winnings, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static LuckyBonusBaseBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses a null parent and no attaching, so the caller places the returned root view itself.
        return ViewDataBinding.inflateInternal(inflater, com.example.games.LayoutResources.poker_lb_winnings, null, false, DataBindingUtil.getDefaultComponent());
    }

    public static LuckyBonusBaseBinding bind(@NonNull View view) {
        // Wraps a view already inflated from poker_lb_winnings. The cast assumes the runtime maps
        // that layout to a subclass of this type.
        return (LuckyBonusBaseBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, com.example.games.LayoutResources.poker_lb_winnings);
    }
}
