/*
 * Holds typed references to the views of the carnival challenge banner layout, so callers can
 * reach them without looking them up by id. A caller gets an instance from one of the static
 * inflate methods. These inflate R.layout.carnival_challenge_banner through ViewDataBinding and
 * return the binding tied to that layout. The constructor then stores each view in a final field.
 * The class is abstract: a subclass locates the views and hands them to this constructor, and this
 * class only holds them.
 */
package com.pelnetec.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.helper.widget.Flow;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.pelnetec.R;

public abstract class CarnivalChallengeBannerBinding extends ViewDataBinding {
  @NonNull
  public final LottieAnimationView challengesLottie;

  @NonNull
  public final ConstraintLayout clBannerParent;

  @NonNull
  public final View dummyView;

  /**
   * A ConstraintLayout Guideline positions other views and draws nothing itself.
   */
  @NonNull
  public final Guideline guideline70;

  /**
   * A ConstraintLayout Flow arranges the views it references in a chain or in wrapped rows.
   */
  @NonNull
  public final Flow headerFlow;

  @NonNull
  public final ImageView ivBannerCloseIcons;

  @NonNull
  public final ImageView ivBannerIcons;

  @NonNull
  public final ImageView ivBundleMissionBodyBg;

  @NonNull
  public final ImageView ivHeaderGlow;

  @NonNull
  public final ImageView ivMissionHeaderBg;

  @NonNull
  public final TextView tvChallengeCompletedInfo;

  @NonNull
  public final TextView tvChallengeInfo;

  @NonNull
  public final TextView tvGametypeHeading;

  @NonNull
  public final TextView tvMissionHeading;

  @NonNull
  public final TextView tvViewDetails;

  /**
   * _localFieldCount tells the base class how many observable fields this binding watches. Each
   * view argument lands in a final field that is set only here, so the order of the arguments must
   * match the order of the parameters.
   */
  public CarnivalChallengeBannerBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LottieAnimationView challengesLottie, ConstraintLayout clBannerParent,
      View dummyView, Guideline guideline70, Flow headerFlow, ImageView ivBannerCloseIcons,
      ImageView ivBannerIcons, ImageView ivBundleMissionBodyBg, ImageView ivHeaderGlow,
      ImageView ivMissionHeaderBg, TextView tvChallengeCompletedInfo, TextView tvChallengeInfo,
      TextView tvGametypeHeading, TextView tvMissionHeading, TextView tvViewDetails) {
    super(_bindingComponent, _root, _localFieldCount);
    this.challengesLottie = challengesLottie;
    this.clBannerParent = clBannerParent;
    this.dummyView = dummyView;
    this.guideline70 = guideline70;
    this.headerFlow = headerFlow;
    this.ivBannerCloseIcons = ivBannerCloseIcons;
    this.ivBannerIcons = ivBannerIcons;
    this.ivBundleMissionBodyBg = ivBundleMissionBodyBg;
    this.ivHeaderGlow = ivHeaderGlow;
    this.ivMissionHeaderBg = ivMissionHeaderBg;
    this.tvChallengeCompletedInfo = tvChallengeCompletedInfo;
    this.tvChallengeInfo = tvChallengeInfo;
    this.tvGametypeHeading = tvGametypeHeading;
    this.tvMissionHeading = tvMissionHeading;
    this.tvViewDetails = tvViewDetails;
  }

  @NonNull
  public static CarnivalChallengeBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes the app-wide default component from DataBindingUtil, so a caller need not supply one.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CarnivalChallengeBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // With attachToParent true, the inflated root is added to parent. With false, parent only
    // supplies layout params and may be null.
    return ViewDataBinding.<CarnivalChallengeBannerBinding>inflateInternal(inflater, R.layout.carnival_challenge_banner, parent, attachToParent, component);
  }
}
