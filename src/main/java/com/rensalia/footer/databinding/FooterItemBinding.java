/*
 * Abstract binding for one footer item, holding its eight views as final fields assigned once by
 * the constructor; FooterBinding keeps five of these, one per slot.
 */
package com.rensalia.footer.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.card.MaterialCardView;

public abstract class FooterItemBinding extends ViewDataBinding {
  @NonNull
  public final LottieAnimationView anim;

  @NonNull
  public final LottieAnimationView animBig;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final MaterialCardView imageCard;

  @NonNull
  public final Button notification;

  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final ImageView subicon;

  @NonNull
  public final TextView text;

  /**
   * Parameters follow alphabetical field order, not the layout's binding indexes;
   * FooterItemBindingImpl reorders bindings[] to fit, for example anim from index 4 and guideline
   * from index 1.
   */
  public FooterItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LottieAnimationView anim, LottieAnimationView animBig, Guideline guideline,
      MaterialCardView imageCard, Button notification, ConstraintLayout root, ImageView subicon,
      TextView text) {
    super(_bindingComponent, _root, _localFieldCount);
    this.anim = anim;
    this.animBig = animBig;
    this.guideline = guideline;
    this.imageCard = imageCard;
    this.notification = notification;
    this.root = root;
    this.subicon = subicon;
    this.text = text;
  }
}
