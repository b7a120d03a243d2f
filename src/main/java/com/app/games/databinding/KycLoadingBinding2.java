/*
 * Abstract holder for a loading panel: a LinearLayout container, two Lottie animations (loading
 * and success) and a text label. The constructor stores each one in a final field.
 */
package com.app.games.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;

public abstract class KycLoadingBinding2 extends ViewDataBinding {
  @NonNull
  public final LottieAnimationView animLoading;

  @NonNull
  public final LottieAnimationView animSuccess;

  @NonNull
  public final LinearLayout llLoading;

  @NonNull
  public final TextView tvLoading;

  /**
   * The parameters arrive as container, loading animation, success animation, label, and
   * subclasses must pass them in this order.
   */
  public KycLoadingBinding2(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout llLoading, LottieAnimationView animLoading, LottieAnimationView animSuccess,
      TextView tvLoading) {
    super(_bindingComponent, _root, _localFieldCount);
    this.animLoading = animLoading;
    this.animSuccess = animSuccess;
    this.llLoading = llLoading;
    this.tvLoading = tvLoading;
  }
}
