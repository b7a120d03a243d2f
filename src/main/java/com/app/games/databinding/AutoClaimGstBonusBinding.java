/*
 * Holds direct references to the views of one screen layout so callers can use them without
 * looking them up by id. The constructor receives every view and nested binding already created by
 * the data binding runtime and stores each in a final field, and nothing here changes a view. The
 * static inflate methods are the entry point: the one-argument form supplies the default binding
 * component and passes it to the two-argument form, which inflates the layout resource and returns
 * the typed binding.
 */
package com.app.games.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.example.games.LayoutResources;
import com.airbnb.lottie.LottieAnimationView;
import com.rensalia.header.databinding.WalletLayoutBinding;

/**
 * Abstract, so instances come from inflateInternal, which builds a concrete subclass and fills
 * these fields through the constructor below.
 */
public abstract class AutoClaimGstBonusBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout rootLayout;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final View dividerView;

  /**
   * Typed as another binding class, like gstInfoBinding and headerBinding, so the views it wraps
   * are reached through its own fields rather than through this class.
   */
  @NonNull
  public final ChipsInfoBinding toolbarBinding;

  @NonNull
  public final RelativeLayout bannerLayout;

  @NonNull
  public final CashHeaderBindingBase gstInfoBinding;

  @NonNull
  public final WalletLayoutBinding headerBinding;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final LinearLayout bodyLayout;

  @NonNull
  public final TextView amountText;

  @NonNull
  public final RelativeLayout bottomLayout;

  @NonNull
  public final TextView valueText;

  @NonNull
  public final RelativeLayout actionLayout;

  @NonNull
  public final LinearLayout chipLayout;

  @NonNull
  public final TextView statusText;

  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final Button confirmButton;

  @NonNull
  public final ImageView badgeImage;

  @NonNull
  public final LottieAnimationView animationView;

  @NonNull
  public final RelativeLayout overlayLayout;

  @NonNull
  public final TextView primaryText;

  @NonNull
  public final TextView secondaryText;

  /**
   * The first three arguments go to ViewDataBinding and the rest are assigned in the order given.
   * Several parameters share a type, such as the many TextViews, so passing two of them swapped
   * compiles but binds the wrong views.
   */
  public AutoClaimGstBonusBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout rootLayout, LinearLayout contentLayout, TextView titleText, View dividerView,
      ChipsInfoBinding toolbarBinding, RelativeLayout bannerLayout,
      CashHeaderBindingBase gstInfoBinding, WalletLayoutBinding headerBinding, TextView subtitleText,
      LinearLayout bodyLayout, TextView amountText, RelativeLayout bottomLayout, TextView valueText,
      RelativeLayout actionLayout, LinearLayout chipLayout, TextView statusText, ImageView iconImage,
      Button confirmButton, ImageView badgeImage, LottieAnimationView animationView,
      RelativeLayout overlayLayout, TextView primaryText, TextView secondaryText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.contentLayout = contentLayout;
    this.titleText = titleText;
    this.dividerView = dividerView;
    this.toolbarBinding = toolbarBinding;
    this.bannerLayout = bannerLayout;
    this.gstInfoBinding = gstInfoBinding;
    this.headerBinding = headerBinding;
    this.subtitleText = subtitleText;
    this.bodyLayout = bodyLayout;
    this.amountText = amountText;
    this.bottomLayout = bottomLayout;
    this.valueText = valueText;
    this.actionLayout = actionLayout;
    this.chipLayout = chipLayout;
    this.statusText = statusText;
    this.iconImage = iconImage;
    this.confirmButton = confirmButton;
    this.badgeImage = badgeImage;
    this.animationView = animationView;
    this.overlayLayout = overlayLayout;
    this.primaryText = primaryText;
    this.secondaryText = secondaryText;
  }

  @NonNull
  public static AutoClaimGstBonusBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the process-wide default component held by DataBindingUtil, which may be null when none
    // was set.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AutoClaimGstBonusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with a null parent and attachToRoot false, so the returned root view is not
    // attached to any container and has no layout params from one; the caller must add it
    // somewhere, for example as a dialog's content view.
    return ViewDataBinding.<AutoClaimGstBonusBinding>inflateInternal(inflater, LayoutResources.pf_autoclaim_gst_bonus, null, false, component);
  }
}
