/*
 * Declares an abstract binding holding fourteen view references, including two Lottie animation
 * views and several layout, text, image and button views. Its constructor forwards the binding
 * component, root and observed-field count to ViewDataBinding and then stores each view in a final
 * field. A subclass must therefore supply every view, once, at construction, in the exact
 * parameter order.
 */
package com.app.games.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;

public abstract class LottieLayoutBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout contentLayout;

  @NonNull
  public final ImageView iconImageView;

  @NonNull
  public final TextView infoTextView;

  @NonNull
  public final LottieAnimationView primaryLottieView;

  @NonNull
  public final LottieAnimationView secondaryLottieView;

  @NonNull
  public final RelativeLayout footerLayout;

  @NonNull
  public final TextView noteTextView;

  @NonNull
  public final View dividerView;

  @NonNull
  public final TextView footSubtitleTextView;

  @NonNull
  public final Button actionButton;

  @NonNull
  public final RelativeLayout headerLayout;

  @NonNull
  public final LinearLayout footButtonsContainer;

  @NonNull
  public final TextView titleTextView;

  @NonNull
  public final RelativeLayout rootLayout;

  /**
   * Parameter order fixes which view lands in which field. Several parameters share a type, so two
   * swapped TextViews compile but wire the wrong views.
   */
  public LottieLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout contentLayout, ImageView iconImageView, TextView infoTextView,
      LottieAnimationView primaryLottieView, LottieAnimationView secondaryLottieView,
      RelativeLayout footerLayout, TextView noteTextView, View dividerView,
      TextView footSubtitleTextView, Button actionButton, RelativeLayout headerLayout,
      LinearLayout footButtonsContainer, TextView titleTextView, RelativeLayout rootLayout) {
    // The count tells ViewDataBinding how many observable local fields a subclass will handle.
    super(_bindingComponent, _root, _localFieldCount);
    this.contentLayout = contentLayout;
    this.iconImageView = iconImageView;
    this.infoTextView = infoTextView;
    this.primaryLottieView = primaryLottieView;
    this.secondaryLottieView = secondaryLottieView;
    this.footerLayout = footerLayout;
    this.noteTextView = noteTextView;
    this.dividerView = dividerView;
    this.footSubtitleTextView = footSubtitleTextView;
    this.actionButton = actionButton;
    this.headerLayout = headerLayout;
    this.footButtonsContainer = footButtonsContainer;
    this.titleTextView = titleTextView;
    this.rootLayout = rootLayout;
  }
}
