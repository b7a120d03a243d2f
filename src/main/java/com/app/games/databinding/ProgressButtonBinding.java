/*
 * Declares the abstract binding for the progress button layout, holding an animation view and two
 * text views that subclasses supply through the constructor. The static inflate methods inflate
 * LayoutResources.progress_button and return the binding the data binding library creates for it.
 */
package com.app.games.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.example.games.LayoutResources;

public abstract class ProgressButtonBinding extends ViewDataBinding {

    @NonNull
    public final LottieAnimationView animationView;
    @NonNull
    public final TextView firstText;
    @NonNull
    public final TextView secondText;


    public ProgressButtonBinding(Object bindingComponent, View root, int localFieldCount
        , TextView firstText, TextView secondText, LottieAnimationView animationView
    ) {
        super(bindingComponent, root, localFieldCount);
        this.firstText = firstText;
        this.secondText = secondText;
        this.animationView = animationView;
    }

    @NonNull
    public static ProgressButtonBinding inflate(@NonNull LayoutInflater inflater
             , @Nullable ViewGroup root,  boolean attachToRoot) {
        // Uses the application-wide default binding component from DataBindingUtil, which is null
        // unless one was set.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ProgressButtonBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,  boolean attachToRoot,
        @Nullable Object bindingComponent) {
        // With attachToRoot true the inflated view is added to root; the cast relies on the
        // library creating a ProgressButtonBinding subclass for this layout.
        return (ProgressButtonBinding)ViewDataBinding.inflateInternal(inflater, LayoutResources.progress_button, root, attachToRoot, bindingComponent);
    }

}
