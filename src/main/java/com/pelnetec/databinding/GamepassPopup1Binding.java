/*
 * Typed view references for the gamepass_popup1 layout, plus the static inflate and bind entry
 * points. The twelve public final fields are assigned once by the constructor from views a
 * subclass has already found, so they stay fixed for the binding's life. The overloads without a
 * component use DataBindingUtil's default component and call the deprecated overloads, which pass
 * this layout's id to ViewDataBinding's inflateInternal or bind.
 */
package com.pelnetec.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import com.airbnb.lottie.LottieAnimationView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pelnetec.R;

/**
 * View references of layout gamepass_popup1.
 */
public abstract class GamepassPopup1Binding extends ViewDataBinding {
  /**
   * This and the fields below are non-null and never reassigned after the constructor.
   */
  @NonNull
  public final RelativeLayout rlBannerContainer;

  @NonNull
  public final RelativeLayout rlRedirectContainer;

  /**
   * A LottieAnimationView, so the view with this id must be of that class for the subclass cast to
   * succeed.
   */
  @NonNull
  public final LottieAnimationView confiteeLottieAnim;

  @NonNull
  public final TextView tvGpHeading1;

  @NonNull
  public final TextView tvGpHeading2;

  @NonNull
  public final TextView tvViewDetails;

  @NonNull
  public final ImageView ivGamepassClose;

  @NonNull
  public final ImageView ivGamepass;

  /**
   * This field and clDescriptionContainer are both ConstraintLayout, so only argument order tells
   * them apart.
   */
  @NonNull
  public final ConstraintLayout clBodyProgressbarHolder;

  @NonNull
  public final ConstraintLayout clDescriptionContainer;

  @NonNull
  public final TextView tvGamepassProgressTxt;

  /**
   * The standard ProgressBar widget found under id progressBar.
   */
  @NonNull
  public final ProgressBar progressBar;

  /**
   * Arguments must come in this exact order. Same-typed neighbours, such as tvGpHeading1 and
   * tvGpHeading2 or ivGamepassClose and ivGamepass, would silently swap if reordered.
   */
  public GamepassPopup1Binding(Object _bindingComponent, View _root, int _localFieldCount, RelativeLayout rlBannerContainer, RelativeLayout rlRedirectContainer, LottieAnimationView confiteeLottieAnim, TextView tvGpHeading1, TextView tvGpHeading2, TextView tvViewDetails, ImageView ivGamepassClose, ImageView ivGamepass, ConstraintLayout clBodyProgressbarHolder, ConstraintLayout clDescriptionContainer, TextView tvGamepassProgressTxt, ProgressBar progressBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rlBannerContainer = rlBannerContainer;
    this.rlRedirectContainer = rlRedirectContainer;
    this.confiteeLottieAnim = confiteeLottieAnim;
    this.tvGpHeading1 = tvGpHeading1;
    this.tvGpHeading2 = tvGpHeading2;
    this.tvViewDetails = tvViewDetails;
    this.ivGamepassClose = ivGamepassClose;
    this.ivGamepass = ivGamepass;
    this.clBodyProgressbarHolder = clBodyProgressbarHolder;
    this.clDescriptionContainer = clDescriptionContainer;
    this.tvGamepassProgressTxt = tvGamepassProgressTxt;
    this.progressBar = progressBar;
  }

  @NonNull
  public static GamepassPopup1Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses the default component. With attachToRoot true, the new view is added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static GamepassPopup1Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // This layout id decides which layout inflateInternal inflates and which binding type it
    // returns.
    return inflateInternal(inflater, R.layout.gamepass_popup1, root, attachToRoot, component);
  }

  @NonNull
  public static GamepassPopup1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static GamepassPopup1Binding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent, so the root element's layout params are left unresolved and the
    // caller must attach the view.
    return inflateInternal(inflater, R.layout.gamepass_popup1, null, false, component);
  }

  public static GamepassPopup1Binding bind(@NonNull View view) {
    // Attaches to an already inflated view using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static GamepassPopup1Binding bind(@NonNull View view, @Nullable Object component) {
    // bind finds the binding for this layout id, and the cast narrows it to GamepassPopup1Binding.
    return (GamepassPopup1Binding)bind(component, view, R.layout.gamepass_popup1);
  }
}
