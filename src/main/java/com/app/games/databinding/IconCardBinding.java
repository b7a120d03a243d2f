/*
 * Declares the four views of an icon card layout, a primary and a secondary icon each with its own
 * container, as final fields. A concrete subclass resolves the views and passes them in.
 */
package com.app.games.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class IconCardBinding extends ViewDataBinding {

    // Non-nullable view references
    @NonNull
    public final ImageView primaryIcon;
    @NonNull
    public final ImageView secondaryIcon;
    @NonNull
    public final RelativeLayout primaryContainer;
    @NonNull
    public final RelativeLayout secondaryContainer;

    // Constructor
    public IconCardBinding(Object bindingComponent, View root, int localFieldCount,
                           ImageView primaryIcon,
                           ImageView secondaryIcon,
                           RelativeLayout primaryContainer,
                           RelativeLayout secondaryContainer) {

        // Passes the component, the root and the observable-field count to ViewDataBinding before
        // the four references are stored.
        super(bindingComponent, root, localFieldCount);

        // Each field is assigned exactly once, so the references stay fixed for the binding's
        // lifetime.
        this.primaryIcon = primaryIcon;
        this.secondaryIcon = secondaryIcon;
        this.primaryContainer = primaryContainer;
        this.secondaryContainer = secondaryContainer;
    }
}
