/*
 * Gives typed access to the auto-claim dialog layout. This includes two Lottie animation views, a
 * progress bar and three nested bindings. The constructor stores each reference once.
 * inflate(inflater) fetches the default binding component and hands off to inflate(inflater,
 * component), which inflates the layout with no parent and casts the result. The root returned by
 * either method is not attached and must be added by the caller.
 */
package com.app.games.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.example.games.LayoutResources;
import com.rensalia.header.databinding.WalletLayoutBinding;

public abstract class AutoClaimGvBinding extends ViewDataBinding {


    @NonNull
    public final LottieAnimationView lottieLoader;
    @NonNull
    public final TextView tvTitle;
    @NonNull
    public final TextView tvSubtitle;
    @NonNull
    public final ConstraintLayout clContent;
    @NonNull
    public final LottieAnimationView lottieSecondary;
    @NonNull
    public final View viewDivider;
    @NonNull
    public final RelativeLayout rlTop;
    /**
     * itemOne and itemTwo are two separate instances of the same included binding type. Swapping
     * their constructor arguments would compile and silently exchange which one each field refers
     * to.
     */
    @NonNull
    public final ChipsInfoBinding itemOne;
    @NonNull
    public final ChipsInfoBinding itemTwo;
    /**
     * The header binding's type comes from a different package than the other nested bindings.
     * Code that reaches into it depends on that package's type, not on the types declared in this
     * package.
     */
    @NonNull
    public final WalletLayoutBinding headerInclude;
    @NonNull
    public final ConstraintLayout clFooter;
    @NonNull
    public final TextView tvFooter;
    @NonNull
    public final ImageView ivIcon;
    @NonNull
    public final ProgressBar progressBar;
    @NonNull
    public final ConstraintLayout clBody;
    @NonNull
    public final RelativeLayout rlBottom;
    @NonNull
    public final ConstraintLayout clActions;
    @NonNull
    public final RelativeLayout rlExtra;

    /**
     * Stores every argument once without null checks. Repeated types make wrong ordering easy to
     * miss: there are four ConstraintLayouts, three TextViews, three RelativeLayouts and two
     * LottieAnimationViews.
     */
    public AutoClaimGvBinding(Object _bindingComponent, View _root, int _localFieldCount
        , LottieAnimationView lottieLoader
        , TextView tvTitle
        , TextView tvSubtitle
        , ConstraintLayout clContent
        , LottieAnimationView lottieSecondary
        , View viewDivider
        , RelativeLayout rlTop
        , ChipsInfoBinding itemOne
        , ChipsInfoBinding itemTwo
        , WalletLayoutBinding headerInclude
        , ConstraintLayout clFooter
        , TextView tvFooter
        , ImageView ivIcon
        , ProgressBar progressBar
        , ConstraintLayout clBody
        , RelativeLayout rlBottom
        , ConstraintLayout clActions
        , RelativeLayout rlExtra) {
        super(_bindingComponent, _root, _localFieldCount);

        this.lottieLoader = lottieLoader;
        this.tvTitle = tvTitle;
        this.tvSubtitle = tvSubtitle;
        this.clContent = clContent;
        this.lottieSecondary = lottieSecondary;
        this.viewDivider = viewDivider;
        this.rlTop = rlTop;
        this.itemOne = itemOne;
        this.itemTwo = itemTwo;
        this.headerInclude = headerInclude;
        this.clFooter = clFooter;
        this.tvFooter = tvFooter;
        this.ivIcon = ivIcon;
        this.progressBar = progressBar;
        this.clBody = clBody;
        this.rlBottom = rlBottom;
        this.clActions = clActions;
        this.rlExtra = rlExtra;
    }

    @NonNull
    public static AutoClaimGvBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes the registered default component, which may be null, to the two-argument form.
        return (AutoClaimGvBinding) inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static AutoClaimGvBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // The parent is null and attachToParent is false, so the returned binding's root is
        // detached. The cast only works while this resource is bound to this class.
        return (AutoClaimGvBinding) ViewDataBinding.inflateInternal(inflater, (LayoutResources.pf_autoclaimgv_dialog_v2), null, false, component);
    }
}
