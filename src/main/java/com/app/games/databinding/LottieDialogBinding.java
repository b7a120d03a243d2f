/*
 * Holds final references to a title, a message, an icon, an action button and a Lottie animation
 * view of one dialog layout; the constructor stores them as given, and the class adds no inflate
 * helper or behavior.
 */
package com.app.games.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;

public abstract class LottieDialogBinding extends ViewDataBinding {
  @NonNull
  public final TextView titleText;

  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final Button actionButton;

  @NonNull
  public final TextView messageText;

  @NonNull
  public final LottieAnimationView animationView;

  /**
   * titleText and messageText share a type, so swapping them compiles but binds each field to the
   * wrong view.
   */
  public LottieDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView titleText, ImageView iconImage, Button actionButton, TextView messageText,
      LottieAnimationView animationView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleText = titleText;
    this.iconImage = iconImage;
    this.actionButton = actionButton;
    this.messageText = messageText;
    this.animationView = animationView;
  }
}
