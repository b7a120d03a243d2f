/*
 * Keeps final references to an icon, a shapeable avatar image, a button and three text views so
 * callers can use them without a lookup by id; the constructor only stores what it receives, and
 * there is no inflate helper.
 */
package com.app.games.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.imageview.ShapeableImageView;

public abstract class AvatarDialogBinding extends ViewDataBinding {
  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final ShapeableImageView avatarImage;

  @NonNull
  public final Button actionButton;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView messageText;

  @NonNull
  public final TextView footerText;

  /**
   * Stores each view as given; the three TextViews share a type, so swapping them compiles but
   * binds the wrong views.
   */
  public AvatarDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView iconImage, ShapeableImageView avatarImage, Button actionButton, TextView titleText,
      TextView messageText, TextView footerText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.iconImage = iconImage;
    this.avatarImage = avatarImage;
    this.actionButton = actionButton;
    this.titleText = titleText;
    this.messageText = messageText;
    this.footerText = footerText;
  }
}
