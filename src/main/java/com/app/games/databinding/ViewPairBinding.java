/*
 * Abstract binding holding references to two plain views and two MaterialTextViews; a subclass
 * supplies them once through the constructor, and they stay fixed.
 */
package com.app.games.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textview.MaterialTextView;

public abstract class ViewPairBinding extends ViewDataBinding {
    @NonNull
    public final View firstView;
    @NonNull
    public final View secondView;
    @NonNull
    public final MaterialTextView firstText;
    @NonNull
    public final MaterialTextView secondText;

    public ViewPairBinding(Object _bindingComponent, View _root, int _localFieldCount
        , View firstView
        , View secondView
        , MaterialTextView firstText
        , MaterialTextView secondText
    ) {
        // The base binding is set up before the four final view fields are assigned from the
        // arguments.
        super(_bindingComponent, _root, _localFieldCount);
        this.firstView = firstView;
        this.secondView = secondView;
        this.firstText = firstText;
        this.secondText = secondText;
    }

}
