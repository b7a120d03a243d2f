/*
 * Abstract data-binding base that holds two final view references, a frame container and a shaped
 * image view. Subclasses fill them once in the constructor, after the component, root and
 * observed-field count go to ViewDataBinding.
 */
package com.app.games.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.imageview.ShapeableImageView;

public abstract class BottomSheetFrameBindingBase extends ViewDataBinding {
  @NonNull
  public final FrameLayout frameContainer;

  @NonNull
  public final ShapeableImageView avatarImage;

  public BottomSheetFrameBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout frameContainer, ShapeableImageView avatarImage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.frameContainer = frameContainer;
    this.avatarImage = avatarImage;
  }
}
