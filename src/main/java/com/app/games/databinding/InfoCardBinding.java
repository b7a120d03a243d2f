/*
 * Keeps final references to the views of a card layout, all handed in once by a subclass
 * constructor, so code holding the binding can update them directly.
 */
package com.app.games.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class InfoCardBinding extends ViewDataBinding {
    @NonNull
    public final ConstraintLayout bottomContainer;
    @NonNull
    public final TextView amountText;
    @NonNull
    public final ConstraintLayout container;
    @NonNull
    public final View divider;
    @NonNull
    public final TextView titleText;

    /**
     * Parameters come in a different order than the field declarations. Because two pairs share a
     * type (the ConstraintLayouts and the TextViews), a swapped argument still compiles and binds
     * the wrong view.
     */
    public InfoCardBinding(Object _bindingComponent, View _root, int _localFieldCount
        , View divider
        , ConstraintLayout container
        , TextView titleText
        , ConstraintLayout bottomContainer
        , TextView amountText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.divider = divider;
        this.container = container;
        this.titleText = titleText;
        this.bottomContainer = bottomContainer;
        this.amountText = amountText;
    }
}
