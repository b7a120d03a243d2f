/*
 * Abstract data-binding base for a list header row with left and right text, two line views and a
 * root container. A concrete subclass maps the inflated layout and passes these views to the
 * protected constructor, where they become final public fields. The static inflate and bind
 * methods give ViewDataBinding this layout's id so it can create the concrete binding or find the
 * one already attached to a view.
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
 * Base binding for the loss_protection_list_header_layout layout; TextItemBinding fills its views from the mapped bindings.
 */
public abstract class HeaderRowBinding extends ViewDataBinding {

    /**
     * A field separate from the root view passed to the superclass, set to whichever mapped view
     * the subclass supplies.
     */
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    @NonNull
    public final android.view.View lineSegment;

    @NonNull
    public final android.view.View lineView;

    @NonNull
    public final com.google.android.material.textview.MaterialTextView txtItemLeft;

    @NonNull
    public final com.google.android.material.textview.MaterialTextView txtItemRight;

    /**
     * The two MaterialTextView parameters are told apart only by their position, so passing them
     * in the wrong order compiles but swaps the left and right text.
     */
    protected HeaderRowBinding(@Nullable Object bindingComponent, @NonNull View root, int localFieldCount, androidx.constraintlayout.widget.ConstraintLayout rootLayout, android.view.View lineSegment, android.view.View lineView, com.google.android.material.textview.MaterialTextView txtItemLeft, com.google.android.material.textview.MaterialTextView txtItemRight) {
        super(bindingComponent, root, localFieldCount);
        this.rootLayout = rootLayout;
        this.lineSegment = lineSegment;
        this.lineView = lineView;
        this.txtItemLeft = txtItemLeft;
        this.txtItemRight = txtItemRight;
    }

    @NonNull
    public static HeaderRowBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // For a row in a list, root is normally the parent list with attachToRoot false, so that
        // the parent's layout parameters apply without the row being added twice.
        return ViewDataBinding.inflateInternal(inflater, com.example.games.LayoutResources.loss_protection_list_header_layout, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static HeaderRowBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so width and height set on the layout's root element are not
        // applied against a parent.
        return ViewDataBinding.inflateInternal(inflater, com.example.games.LayoutResources.loss_protection_list_header_layout, null, false, DataBindingUtil.getDefaultComponent());
    }

    public static HeaderRowBinding bind(@NonNull View view) {
        // Reuses a view that is already inflated; the view must come from this layout for the cast
        // to succeed.
        return (HeaderRowBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, com.example.games.LayoutResources.loss_protection_list_header_layout);
    }
}
