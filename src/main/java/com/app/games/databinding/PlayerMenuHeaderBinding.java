/*
 * Exposes eighteen views of the pf_playermenu_header layout as final fields; seven are @Nullable
 * and eleven are @NonNull. A subclass supplies the views through the constructor, and the static
 * inflate methods create the binding with the default component and a detached root.
 */
package com.app.games.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;

public abstract class PlayerMenuHeaderBinding extends ViewDataBinding {

    @Nullable
    public final TextView titleText;
    @Nullable
    public final LottieAnimationView lottieAnimation;
    @NonNull
    public final TextView nameText;
    @NonNull
    public final ImageView profileImage;
    @NonNull
    public final TextView descriptionText;
    @NonNull
    public final ImageView leftIcon;
    @NonNull
    public final ImageView rightIcon;
    @NonNull
    public final RelativeLayout containerOne;
    @NonNull
    public final RelativeLayout containerTwo;
    @NonNull
    public final View dividerOne;
    @NonNull
    public final View dividerTwo;
    @NonNull
    public final RelativeLayout containerThree;
    @NonNull
    public final RecyclerView recyclerList;
    @Nullable
    public final RelativeLayout containerFour;
    @Nullable
    public final RelativeLayout containerFive;
    @Nullable
    public final TextView optionalText;
    @Nullable
    public final Button actionButton;
    @Nullable
    public final TextView footerText;

    /**
     * Arguments are stored by position with no null checks. Several share the TextView, ImageView
     * or RelativeLayout types, so reordering the parameters can bind the wrong view without a
     * compile error.
     */
    public PlayerMenuHeaderBinding(Object component, View root, int localFieldCount,
                                      TextView titleText, LottieAnimationView lottieAnimation, TextView nameText,
                                      ImageView profileImage, TextView descriptionText, ImageView leftIcon,
                                      ImageView rightIcon, RelativeLayout containerOne, RelativeLayout containerTwo,
                                      View dividerOne, View dividerTwo, RelativeLayout containerThree,
                                      RecyclerView recyclerList, RelativeLayout containerFour, RelativeLayout containerFive,
                                      TextView optionalText, Button actionButton, TextView footerText) {
        super(component, root, localFieldCount);
        this.titleText = titleText;
        this.lottieAnimation = lottieAnimation;
        this.nameText = nameText;
        this.profileImage = profileImage;
        this.descriptionText = descriptionText;
        this.leftIcon = leftIcon;
        this.rightIcon = rightIcon;
        this.containerOne = containerOne;
        this.containerTwo = containerTwo;
        this.dividerOne = dividerOne;
        this.dividerTwo = dividerTwo;
        this.containerThree = containerThree;
        this.recyclerList = recyclerList;
        this.containerFour = containerFour;
        this.containerFive = containerFive;
        this.optionalText = optionalText;
        this.actionButton = actionButton;
        this.footerText = footerText;
    }

    @NonNull
    public static PlayerMenuHeaderBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses the app-wide default component, which is null unless one was installed with
        // DataBindingUtil.setDefaultComponent.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Deprecated, yet this method still performs the inflation, since the one-argument overload
     * delegates to it.
     */
    @Deprecated
    @NonNull
    public static PlayerMenuHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and attachToParent false, so the caller must attach getRoot() to
        // a container. The generic return of inflateInternal is narrowed to
        // PlayerMenuHeaderBinding.
        return ViewDataBinding.inflateInternal(inflater, com.example.games.LayoutResources.pf_playermenu_header, null, false, component);
    }
}
