/*
 * Abstract binding for layout mission_communication_item that holds 24 typed view references: ten
 * TextViews, six ImageViews, five ConstraintLayouts, two LottieAnimationViews and one ProgressBar.
 * The constructor receives these views in a fixed parameter order and stores each one in its final
 * field. MissionCommunicationItemBindingImpl fills that order from slots 1 to 24 of its bindings
 * array. The static inflate and bind methods create or attach a binding for this layout. Each
 * overload that takes no component argument passes DataBindingUtil.getDefaultComponent() on to the
 * overload that does.
 */
package com.pelnetec.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import com.airbnb.lottie.LottieAnimationView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pelnetec.R;

/**
 * View references of layout mission_communication_item.
 */
public abstract class MissionCommunicationItemBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvGamePassDescription;

  @NonNull
  public final TextView tvGamePassContent;

  @NonNull
  public final TextView tvExpiresAndRedeem;

  @NonNull
  public final TextView tvGamePassTitle;

  /**
   * Typed as TextView, like btMissionsPlay, and cast from slot 5 in the Impl. Changing this view's
   * class in the layout means changing this type and that cast together.
   */
  @NonNull
  public final TextView btMissions;

  @NonNull
  public final TextView tvGamepassProgressTxt;

  /**
   * The only ProgressBar reference; the Impl takes it from slot 7, the seventh view parameter of
   * the constructor.
   */
  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final ImageView ivGamepassInfo;

  /**
   * One of five ConstraintLayout references, filled from slots 9, 10, 16, 19 and 23 in the Impl.
   */
  @NonNull
  public final ConstraintLayout clBodyDescriptionData;

  @NonNull
  public final ConstraintLayout clBodyProgressData;

  @NonNull
  public final TextView tvLoaderText;

  @NonNull
  public final ImageView ivErrorTick;

  /**
   * One of two LottieAnimationView references, from slot 13; loaderLottie, from slot 24, is the
   * other, so this layout depends on the Lottie library.
   */
  @NonNull
  public final LottieAnimationView missionCongratsLottie;

  @NonNull
  public final TextView tvExpiryData;

  @NonNull
  public final ImageView ivGamePass;

  @NonNull
  public final ConstraintLayout clBodyLoadaer;

  @NonNull
  public final ImageView ivGamepassTick;

  @NonNull
  public final ImageView ivMissionTimer;

  @NonNull
  public final ConstraintLayout clAnimHolder;

  @NonNull
  public final ImageView ivGamepassBlast;

  @NonNull
  public final TextView tvMissionGameInfo;

  @NonNull
  public final TextView btMissionsPlay;

  @NonNull
  public final ConstraintLayout clHeaderTimerHolder;

  @NonNull
  public final LottieAnimationView loaderLottie;

  /**
   * The view parameters must stay in the same order as the casts in
   * MissionCommunicationItemBindingImpl. Two parameters of the same type, such as the first four
   * TextViews, could be swapped without any compile error, leaving fields pointing at the wrong
   * views.
   */
  public MissionCommunicationItemBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView tvGamePassDescription, TextView tvGamePassContent, TextView tvExpiresAndRedeem, TextView tvGamePassTitle, TextView btMissions, TextView tvGamepassProgressTxt, ProgressBar progressBar, ImageView ivGamepassInfo, ConstraintLayout clBodyDescriptionData, ConstraintLayout clBodyProgressData, TextView tvLoaderText, ImageView ivErrorTick, LottieAnimationView missionCongratsLottie, TextView tvExpiryData, ImageView ivGamePass, ConstraintLayout clBodyLoadaer, ImageView ivGamepassTick, ImageView ivMissionTimer, ConstraintLayout clAnimHolder, ImageView ivGamepassBlast, TextView tvMissionGameInfo, TextView btMissionsPlay, ConstraintLayout clHeaderTimerHolder, LottieAnimationView loaderLottie) {
    // The local field count goes to the base class; the Impl passes 0 because no observable fields
    // are tracked.
    super(_bindingComponent, _root, _localFieldCount);
    this.tvGamePassDescription = tvGamePassDescription;
    this.tvGamePassContent = tvGamePassContent;
    this.tvExpiresAndRedeem = tvExpiresAndRedeem;
    this.tvGamePassTitle = tvGamePassTitle;
    this.btMissions = btMissions;
    this.tvGamepassProgressTxt = tvGamepassProgressTxt;
    this.progressBar = progressBar;
    this.ivGamepassInfo = ivGamepassInfo;
    this.clBodyDescriptionData = clBodyDescriptionData;
    this.clBodyProgressData = clBodyProgressData;
    this.tvLoaderText = tvLoaderText;
    this.ivErrorTick = ivErrorTick;
    this.missionCongratsLottie = missionCongratsLottie;
    this.tvExpiryData = tvExpiryData;
    this.ivGamePass = ivGamePass;
    this.clBodyLoadaer = clBodyLoadaer;
    this.ivGamepassTick = ivGamepassTick;
    this.ivMissionTimer = ivMissionTimer;
    this.clAnimHolder = clAnimHolder;
    this.ivGamepassBlast = ivGamepassBlast;
    this.tvMissionGameInfo = tvMissionGameInfo;
    this.btMissionsPlay = btMissionsPlay;
    this.clHeaderTimerHolder = clHeaderTimerHolder;
    this.loaderLottie = loaderLottie;
  }

  @NonNull
  public static MissionCommunicationItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Supplies the default component and defers to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MissionCommunicationItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.mission_communication_item under root; inflateInternal returns the binding
    // whose fields reference the inflated views.
    return inflateInternal(inflater, R.layout.mission_communication_item, root, attachToRoot, component);
  }

  @NonNull
  public static MissionCommunicationItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MissionCommunicationItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent and no attaching, so the returned root view is detached until the caller adds it
    // somewhere.
    return inflateInternal(inflater, R.layout.mission_communication_item, null, false, component);
  }

  public static MissionCommunicationItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MissionCommunicationItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind resolves the binding for this layout id on an inflated view, and the cast
    // narrows it to this type.
    return (MissionCommunicationItemBinding)bind(component, view, R.layout.mission_communication_item);
  }
}
