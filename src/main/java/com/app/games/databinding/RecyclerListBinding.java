/*
 * Holds typed references to one layout's start and end icons, title text, ConstraintLayout
 * container and RecyclerView, so code can reach them without id lookups; a subclass supplies them
 * through the constructor.
 */
package com.app.games.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class RecyclerListBinding extends ViewDataBinding {

    @NonNull
    public final ImageView startIcon;
    @NonNull
    public final ImageView endIcon;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final ConstraintLayout listContainer;
    @NonNull
    public final RecyclerView recyclerView;

    /**
     * After ViewDataBinding's constructor runs, each of the five views goes into its final field
     * unchanged, null included.
     */
    public RecyclerListBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView startIcon, ImageView endIcon, TextView titleText, ConstraintLayout listContainer, RecyclerView recyclerView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.startIcon = startIcon;
        this.endIcon = endIcon;
        this.titleText = titleText;
        this.listContainer = listContainer;
        this.recyclerView = recyclerView;
    }
}
