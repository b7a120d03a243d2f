/*
 * Declares final typed references to ten views of one item layout, plus two inflate factories for
 * it. A concrete subclass calls the constructor with views taken from the inflated tree, and each
 * reference is assigned once. Among the views are a CardView, a LottieAnimationView and a
 * Guideline.
 */
package com.pelnetec.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import com.airbnb.lottie.LottieAnimationView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pelnetec.R;

/**
 * Views of one game pass row: name, description, apply button, tag and the applied animation.
 */
public abstract class GamePaasItemLayoutBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clGamePassItem;

  @NonNull
  public final ConstraintLayout clTag;

  @NonNull
  public final CardView cvParent;

  /**
   * A LottieAnimationView, so animation playback is controlled through this field.
   */
  @NonNull
  public final LottieAnimationView gamePassAppliedAnimation;

  /**
   * A Guideline only positions constraints and draws nothing.
   */
  @NonNull
  public final Guideline guideline1;

  @NonNull
  public final ImageView ivPlayPass;

  @NonNull
  public final TextView tvApply;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final TextView tvGetOff;

  @NonNull
  public final TextView tvTag;

  /**
   * Parameters are in alphabetical field order, and four of them are TextView, so a swapped
   * argument compiles but binds the wrong view.
   */
  public GamePaasItemLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clGamePassItem,
      ConstraintLayout clTag,
      CardView cvParent,
      LottieAnimationView gamePassAppliedAnimation,
      Guideline guideline1,
      ImageView ivPlayPass,
      TextView tvApply,
      TextView tvDescription,
      TextView tvGetOff,
      TextView tvTag) {
    // The local field count passed here is the number of observed fields the base tracks.
    super(_bindingComponent, _root, _localFieldCount);
    this.clGamePassItem = clGamePassItem;
    this.clTag = clTag;
    this.cvParent = cvParent;
    this.gamePassAppliedAnimation = gamePassAppliedAnimation;
    this.guideline1 = guideline1;
    this.ivPlayPass = ivPlayPass;
    this.tvApply = tvApply;
    this.tvDescription = tvDescription;
    this.tvGetOff = tvGetOff;
    this.tvTag = tvTag;
  }

  @NonNull
  public static GamePaasItemLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Fills in the default component and delegates to the overload below.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static GamePaasItemLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.game_paas_item_layout, attaching it to root only when attachToRoot is
    // true, and returns the binding cast to this type.
    return inflateInternal(inflater, R.layout.game_paas_item_layout, root, attachToRoot, component);
  }
}
