/*
 * Keeps final references to a title, an icon and the container holding them, all passed in by a
 * subclass constructor together with the root view.
 */
package com.app.games.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class TitleIconBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout container;
    @NonNull
    public final ImageView iconImage;
    @NonNull
    public final TextView titleText;

    /**
     * The text view comes first here, though the fields list the container first, so subclasses
     * must follow this parameter order.
     */
    public TitleIconBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView titleText
        , ImageView iconImage
        , LinearLayout container
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
        this.iconImage = iconImage;
        this.titleText = titleText;
    }
}
