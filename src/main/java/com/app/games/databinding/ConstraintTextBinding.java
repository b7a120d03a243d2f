/*
 * Declares the abstract data-binding base for a layout with a ConstraintLayout container and a
 * title TextView, and holds both as final, non-null view references for subclasses and callers.
 */
package com.app.games.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class ConstraintTextBinding extends ViewDataBinding {

    @NonNull
    public final ConstraintLayout container;
    @NonNull
    public final TextView titleText;

    /**
     * Passes the binding component, root view and observed-field count to ViewDataBinding, then
     * stores the two views.
     */
    public ConstraintTextBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                    ConstraintLayout container, TextView titleText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
        this.titleText = titleText;
    }
}
