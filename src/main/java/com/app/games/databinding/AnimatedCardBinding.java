/*
 * Abstract holder for four views: a Lottie animation, an icon, a title and the root
 * ConstraintLayout. The constructor stores each one once in a final field.
 */
package com.app.games.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;

public abstract class AnimatedCardBinding extends ViewDataBinding {
  @NonNull
  public final LottieAnimationView animationView;

  @NonNull
  public final ImageView iconView;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final TextView titleView;

  /**
   * The parameters come as icon, title, animation, root, which differs from the field order, so
   * subclasses must pass views by this position.
   */
  public AnimatedCardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView iconView, TextView titleView, LottieAnimationView animationView,
      ConstraintLayout rootLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.animationView = animationView;
    this.iconView = iconView;
    this.rootLayout = rootLayout;
    this.titleView = titleView;
  }
}
