/*
 * Gives typed access to the push-notifications bottom sheet's views: text views, an icon, a Lottie
 * animation and a Flow helper. It inflates the sheet's layout on request. inflate(inflater) adds
 * the default binding component and hands off to inflate(inflater, component), which inflates with
 * no parent and casts the result. The root comes back detached for the caller to attach.
 */
package com.app.games.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.helper.widget.Flow;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.example.games.LayoutResources;

public abstract class PushNotificationsBottomSheetBinding extends ViewDataBinding {

    @NonNull
    public final ConstraintLayout clRoot;
    @NonNull
    public final TextView tvTitle;
    @NonNull
    public final ConstraintLayout clContent;
    @NonNull
    public final ImageView ivIcon;
    @NonNull
    public final LottieAnimationView lottieAnimation;
    /**
     * A ConstraintLayout Flow helper that arranges the views it references inside its parent,
     * rather than a container holding them.
     */
    @NonNull
    public final Flow flowButtons;
    @NonNull
    public final TextView tvMessage;
    @NonNull
    public final TextView tvPrimary;
    @NonNull
    public final TextView tvSecondary;
    @NonNull
    public final TextView tvFooter;

    /**
     * Stores every argument once with no null check. Four TextViews and two ConstraintLayouts
     * share types, so reordering them would compile and silently swap fields.
     */
    public PushNotificationsBottomSheetBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ConstraintLayout clRoot
        , TextView tvTitle
        , ConstraintLayout clContent
        , ImageView ivIcon
        , LottieAnimationView lottieAnimation
        , Flow flowButtons
        , TextView tvMessage
        , TextView tvPrimary
        , TextView tvSecondary
        , TextView tvFooter) {
        super(_bindingComponent, _root, _localFieldCount);

        this.clRoot = clRoot;
        this.tvTitle = tvTitle;
        this.clContent = clContent;
        this.ivIcon = ivIcon;
        this.lottieAnimation = lottieAnimation;
        this.flowButtons = flowButtons;
        this.tvMessage = tvMessage;
        this.tvPrimary = tvPrimary;
        this.tvSecondary = tvSecondary;
        this.tvFooter = tvFooter;
    }

    @NonNull
    public static PushNotificationsBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes the registered default component, which may be null, to the two-argument form.
        return (PushNotificationsBottomSheetBinding) inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static PushNotificationsBottomSheetBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // The parent is null and attachToParent is false, so the binding's root is detached. The
        // cast only holds while this layout resource is bound to this class.
        return (PushNotificationsBottomSheetBinding) ViewDataBinding.inflateInternal(inflater, (LayoutResources.push_notifications_bottom_sheet_fragment), null, false, component);
    }
}
