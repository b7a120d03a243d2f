/*
 * Abstract data-binding base for a dialog header made of a container, two image views and a title
 * text view. A subclass finds these views while mapping the inflated layout and passes them to the
 * protected constructor, which keeps them in public final fields. The static inflate and bind
 * methods hand the layout id to ViewDataBinding, which creates the concrete binding for that
 * layout and returns it typed as this base.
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
 * Base binding for the a23_dialog_header layout; DialogHeaderAltBinding fills its views from the mapped bindings.
 */
public abstract class DialogHeaderBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.RelativeLayout dialogHeaderRl;

    @NonNull
    public final android.widget.ImageView headerBack;

    @NonNull
    public final android.widget.ImageView headerClose;

    @NonNull
    public final android.widget.TextView headerTitle;

    /**
     * The views arrive already found, so the constructor only stores them once the superclass has
     * recorded the root and the count of observed local fields.
     */
    protected DialogHeaderBinding(@Nullable Object bindingComponent, @NonNull View root, int localFieldCount, android.widget.RelativeLayout dialogHeaderRl, android.widget.ImageView headerBack, android.widget.ImageView headerClose, android.widget.TextView headerTitle) {
        super(bindingComponent, root, localFieldCount);
        this.dialogHeaderRl = dialogHeaderRl;
        this.headerBack = headerBack;
        this.headerClose = headerClose;
        this.headerTitle = headerTitle;
    }

    @NonNull
    public static DialogHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot true the new view is added to root. A null root gives a detached view
        // whose layout parameters are not resolved against any parent.
        return ViewDataBinding.inflateInternal(inflater, com.example.games.LayoutResources.a23_dialog_header, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DialogHeaderBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as the three-argument form with no parent and no attaching, so the caller must add
        // the returned root view to a hierarchy itself.
        return ViewDataBinding.inflateInternal(inflater, com.example.games.LayoutResources.a23_dialog_header, null, false, DataBindingUtil.getDefaultComponent());
    }

    public static DialogHeaderBinding bind(@NonNull View view) {
        // Binds an already inflated view instead of inflating a new one; the view must be the root
        // of this layout for the cast result to match.
        return (DialogHeaderBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, com.example.games.LayoutResources.a23_dialog_header);
    }
}
