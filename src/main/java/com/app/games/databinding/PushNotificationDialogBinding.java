/*
 * Exposes the push-notification dialog's views as final, typed fields, including a Lottie
 * animation view, and builds instances by inflating the dialog layout. The one-argument inflate
 * fetches the default binding component and delegates to the two-argument form. That form inflates
 * without a parent and casts the result to this type. The returned root is detached, and the
 * caller must show or attach it.
 */
package com.app.games.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.example.games.LayoutResources;

/**
 * Has no view lookup of its own. Instances come from inflate, which creates the concrete binding
 * for this layout.
 */
public abstract class PushNotificationDialogBinding extends ViewDataBinding {

    @NonNull
    public final ConstraintLayout clRoot;
    @NonNull
    public final TextView tvTitle;
    @NonNull
    public final ImageView ivIcon;
    @NonNull
    public final RelativeLayout rlFirst;
    @NonNull
    public final TextView tvMessage;
    @NonNull
    public final ImageView ivSecondary;
    @NonNull
    public final RelativeLayout rlSecond;
    @NonNull
    public final LottieAnimationView lottieView;
    @NonNull
    public final RelativeLayout rlThird;
    @NonNull
    public final RelativeLayout rlFourth;
    @NonNull
    public final TextView tvPrimary;
    @NonNull
    public final TextView tvSecondary;

    /**
     * Stores each argument once with no null check. Four RelativeLayouts, four TextViews and two
     * ImageViews share types, so a misordered argument compiles but binds the wrong view to a
     * field.
     */
    public PushNotificationDialogBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ConstraintLayout clRoot
        , TextView tvTitle
        , ImageView ivIcon
        , RelativeLayout rlFirst
        , TextView tvMessage
        , ImageView ivSecondary
        , RelativeLayout rlSecond
        , LottieAnimationView lottieView
        , RelativeLayout rlThird
        , RelativeLayout rlFourth
        , TextView tvPrimary
        , TextView tvSecondary) {
        // Runs first so the base class holds the root and component before any field is assigned.
        super(_bindingComponent, _root, _localFieldCount);

        this.clRoot = clRoot;
        this.tvTitle = tvTitle;
        this.ivIcon = ivIcon;
        this.rlFirst = rlFirst;
        this.tvMessage = tvMessage;
        this.ivSecondary = ivSecondary;
        this.rlSecond = rlSecond;
        this.lottieView = lottieView;
        this.rlThird = rlThird;
        this.rlFourth = rlFourth;
        this.tvPrimary = tvPrimary;
        this.tvSecondary = tvSecondary;
    }

    @NonNull
    public static PushNotificationDialogBinding inflate(@NonNull LayoutInflater inflater) {
        // The registered default component, possibly null, is passed on unchanged.
        return (PushNotificationDialogBinding) inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static PushNotificationDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // A null parent with attachToParent false returns a detached root with no parent layout
        // parameters. The cast assumes this resource is bound to this class and throws
        // ClassCastException if it is not.
        return (PushNotificationDialogBinding) ViewDataBinding.inflateInternal(inflater, (LayoutResources.a23_push_notification_dialog), null, false, component);
    }
}
