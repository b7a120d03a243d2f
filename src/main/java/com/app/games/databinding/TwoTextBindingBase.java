/*
 * Declares an abstract binding holding two text views that a subclass supplies, on top of
 * ViewDataBinding.
 */
package com.app.games.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class TwoTextBindingBase extends ViewDataBinding {

    @NonNull
    public final TextView firstText;
    @NonNull
    public final TextView secondText;


    public TwoTextBindingBase(Object bindingComponent, View root, int localFieldCount
        , TextView firstText, TextView secondText
    ) {
        // localFieldCount goes to ViewDataBinding as the observed-field count.
        super(bindingComponent, root, localFieldCount);
        this.firstText = firstText;
        this.secondText = secondText;
    }

}
