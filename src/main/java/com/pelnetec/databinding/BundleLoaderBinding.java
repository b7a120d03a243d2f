/*
 * Holds typed references to a loading layout's views, including two Lottie animations and an error
 * container. A subclass constructor sets them once, so callers avoid id lookups.
 */
package com.pelnetec.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;

public abstract class BundleLoaderBinding extends ViewDataBinding {
  /**
   * This is the layout's root; BundleLoaderBindingImpl fills it from slot 0.
   */
  @NonNull
  public final RelativeLayout clBodyLoadaer;

  @NonNull
  public final LottieAnimationView congratzLottie;

  @NonNull
  public final ImageView ivBmissionStartLoadingIcon;

  @NonNull
  public final LottieAnimationView loaderLottie;

  @NonNull
  public final LinearLayout rlErrorContainer;

  @NonNull
  public final TextView tvBmissionStartLoaderText;

  /**
   * Arguments come in field order. _localFieldCount goes to ViewDataBinding as the number of
   * observed fields, and BundleLoaderBindingImpl passes 0.
   */
  public BundleLoaderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout clBodyLoadaer, LottieAnimationView congratzLottie,
      ImageView ivBmissionStartLoadingIcon, LottieAnimationView loaderLottie,
      LinearLayout rlErrorContainer, TextView tvBmissionStartLoaderText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clBodyLoadaer = clBodyLoadaer;
    this.congratzLottie = congratzLottie;
    this.ivBmissionStartLoadingIcon = ivBmissionStartLoadingIcon;
    this.loaderLottie = loaderLottie;
    this.rlErrorContainer = rlErrorContainer;
    this.tvBmissionStartLoaderText = tvBmissionStartLoaderText;
  }
}
