/*
 * Declares an abstract binding that holds a LinearLayout and two text views, passed in by a
 * subclass, on top of the base ViewDataBinding state.
 */
package com.app.games.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ThreeViewBindingBase extends ViewDataBinding {

    @NonNull
    public final LinearLayout container;
    @NonNull
    public final TextView firstText;
    @NonNull
    public final TextView secondText;


    public ThreeViewBindingBase(Object bindingComponent, View root, int localFieldCount
        , LinearLayout container, TextView firstText, TextView secondText
    ) {
        // localFieldCount is the number of observed fields, passed straight to ViewDataBinding.
        super(bindingComponent, root, localFieldCount);
        this.container = container;
        this.firstText = firstText;
        this.secondText = secondText;
    }

}
