/*
 * Holds references to a quick-menu item's icon, Lottie animation view, root constraint layout and
 * label, and inflates that item layout through static factories. inflate takes the app's default
 * binding component and delegates to inflateWithComponent. That method inflates the layout
 * resource and casts the result to this type.
 */
package com.app.games.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.example.games.LayoutResources;
import com.airbnb.lottie.LottieAnimationView;

public abstract class PfQuickMenuItemBinding extends ViewDataBinding {
    @NonNull
    public final ImageView iconImage;

    @NonNull
    public final LottieAnimationView lottieView;

    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final TextView labelText;

    public PfQuickMenuItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ImageView iconImage, LottieAnimationView lottieView, ConstraintLayout rootLayout,
            TextView labelText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.iconImage = iconImage;
        this.lottieView = lottieView;
        this.rootLayout = rootLayout;
        this.labelText = labelText;
    }

    @NonNull
    public static PfQuickMenuItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflateWithComponent(inflater,DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static PfQuickMenuItemBinding inflateWithComponent(@NonNull LayoutInflater inflater,
            @Nullable Object bindingComponent) {
        // With a null parent and attachToParent false, the view comes back detached and the caller
        // must add it to a hierarchy. The cast throws ClassCastException if the resource yields
        // another binding type.
        return ((PfQuickMenuItemBinding) ViewDataBinding.inflateInternal(inflater, LayoutResources.pf_quick_menu_item, null, false, bindingComponent));
    }
}
