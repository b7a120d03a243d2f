/*
 * Holds typed references to four views of one item layout: a ConstraintLayout container, an
 * AppCompat icon, and title and subtitle texts. A subclass finds the views and passes them to the
 * constructor.
 */
package com.app.games.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class FaqChildItemBindingBase extends ViewDataBinding {

    @NonNull
    public final ConstraintLayout container;
    @NonNull
    public final AppCompatImageView icon;
    @NonNull
    public final AppCompatTextView titleText;
    @NonNull
    public final AppCompatTextView subtitleText;

    /**
     * ViewDataBinding sets up the root before the four final fields are assigned.
     */
    public FaqChildItemBindingBase(Object _bindingComponent, View _root, int _localFieldCount, ConstraintLayout container, AppCompatImageView icon, AppCompatTextView titleText, AppCompatTextView subtitleText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
        this.icon = icon;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }
}
