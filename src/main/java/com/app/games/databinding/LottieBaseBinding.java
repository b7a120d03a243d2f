/*
 * Abstract binding that holds a Lottie animation view and a ConstraintLayout, with static helpers
 * that inflate the lottie_anim layout through data binding.
 */
package com.app.games.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.example.games.LayoutResources;

public abstract class LottieBaseBinding extends ViewDataBinding {
    @NonNull
    public final LottieAnimationView lottieAnimationView;
    @NonNull
    public final ConstraintLayout constraintLayout;

    public LottieBaseBinding(final Object bindingComponent, final View view, final int n, final LottieAnimationView lottieAnimationView, final ConstraintLayout constraintLayout) {
        super(bindingComponent, view, n);
        this.lottieAnimationView = lottieAnimationView;
        this.constraintLayout = constraintLayout;
    }

    @NonNull
    public static LottieBaseBinding inflate(@NonNull final LayoutInflater layoutInflater) {
        // Uses the default component set on DataBindingUtil, which is null when none has been set.
        return inflate(layoutInflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static LottieBaseBinding inflate(@NonNull final LayoutInflater layoutInflater, @Nullable final Object o) {
        // Inflates without a parent and without attaching, so the caller places the root view; the
        // cast relies on the layout's binding class extending this one.
        return (LottieBaseBinding) ViewDataBinding.inflateInternal(layoutInflater, LayoutResources.lottie_anim, null, false, o);
    }
}
