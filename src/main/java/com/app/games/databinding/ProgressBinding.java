/*
 * Holds typed references to a message text, its LinearLayout and a Lottie animation view of one
 * layout, supplied by a subclass through the constructor.
 */
package com.app.games.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;

public abstract class ProgressBinding extends ViewDataBinding {

    @NonNull
    public final TextView messageText;
    @NonNull
    public final LinearLayout messageLayout;
    @NonNull
    public final LottieAnimationView lottieView;

    /**
     * ViewDataBinding is set up first; each view is then kept in a final field as passed.
     */
    public ProgressBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView messageText, LinearLayout messageLayout, LottieAnimationView lottieView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.messageText = messageText;
        this.messageLayout = messageLayout;
        this.lottieView = lottieView;
    }
}
