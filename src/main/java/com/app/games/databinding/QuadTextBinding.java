/*
 * Abstract base binding that holds four TextViews, handed in by a subclass constructor and kept as
 * final fields.
 */
package com.app.games.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class QuadTextBinding extends ViewDataBinding {
    @NonNull
    public final TextView labelFour;
    @NonNull
    public final TextView labelOne;
    @NonNull
    public final TextView labelThree;
    @NonNull
    public final TextView labelTwo;


    public QuadTextBinding(Object obj, View view, int i, TextView textView, TextView textView2, TextView textView3, TextView textView4) {
        // The int passed up is the count of observable local fields. The four views are stored in
        // constructor order, one to four, which differs from the field declaration order.
        super(obj, view, i);
        this.labelOne = textView;
        this.labelTwo = textView2;
        this.labelThree = textView3;
        this.labelFour = textView4;
    }
}
