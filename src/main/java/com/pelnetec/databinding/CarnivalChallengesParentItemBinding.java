/*
 * Holds typed references to the views of the carnival challenges parent item layout. These include
 * a RecyclerView for the challenge list, a play button, timer and header views, and a nested
 * binding for an included loader layout. The static inflate methods inflate
 * R.layout.carnival_challenges_parent_item through ViewDataBinding and return that layout's
 * binding. The constructor stores every located view, and the nested loader binding, in final
 * fields. The class is abstract: a subclass locates the views and passes them in, and that
 * subclass also forwards invalidation, lifecycle and rebinds to the loader.
 */
package com.pelnetec.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.helper.widget.Flow;
import androidx.constraintlayout.helper.widget.Layer;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.pelnetec.R;

public abstract class CarnivalChallengesParentItemBinding extends ViewDataBinding {
  @NonNull
  public final Button btPlayChallenge;

  @NonNull
  public final LottieAnimationView challengeActivationLottie;

  /**
   * A ConstraintLayout Layer can rotate, scale or translate the views it references as one group,
   * and can draw a shared background behind them.
   */
  @NonNull
  public final Layer challengeTimerLayer;

  @NonNull
  public final LinearLayout challengesHolder;

  /**
   * This binding sets neither an adapter nor a layout manager on the list, so it shows no items
   * until a caller does.
   */
  @NonNull
  public final RecyclerView challengesList;

  @NonNull
  public final ConstraintLayout clChallengeParentContainer;

  @NonNull
  public final ConstraintLayout clHeaderHolder;

  @NonNull
  public final Guideline guideline60;

  @NonNull
  public final ImageView ivChallengesMissionIcon;

  @NonNull
  public final ImageView ivMissionTimer;

  @NonNull
  public final ImageView ivViewdetailsIndicator;

  /**
   * This is the binding of the included bundle_loader layout, not a view. Its views are reached
   * through this object and its root through getRoot().
   */
  @NonNull
  public final BundleLoaderBinding loader;

  @NonNull
  public final LinearLayout textHeaderHolder;

  @NonNull
  public final TextView tvCarnivalViewDetails;

  @NonNull
  public final TextView tvChallengeEntry;

  @NonNull
  public final TextView tvChallengeTimer;

  @NonNull
  public final TextView tvChallengesGameType;

  @NonNull
  public final TextView tvChallengesHeader;

  @NonNull
  public final View vertLine;

  @NonNull
  public final Flow viewDetailsFlow;

  /**
   * The subclass passes 1 for _localFieldCount, because the loader binding is observed as a local
   * field.
   */
  public CarnivalChallengesParentItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button btPlayChallenge, LottieAnimationView challengeActivationLottie,
      Layer challengeTimerLayer, LinearLayout challengesHolder, RecyclerView challengesList,
      ConstraintLayout clChallengeParentContainer, ConstraintLayout clHeaderHolder,
      Guideline guideline60, ImageView ivChallengesMissionIcon, ImageView ivMissionTimer,
      ImageView ivViewdetailsIndicator, BundleLoaderBinding loader,
      LinearLayout textHeaderHolder, TextView tvCarnivalViewDetails, TextView tvChallengeEntry,
      TextView tvChallengeTimer, TextView tvChallengesGameType, TextView tvChallengesHeader,
      View vertLine, Flow viewDetailsFlow) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btPlayChallenge = btPlayChallenge;
    this.challengeActivationLottie = challengeActivationLottie;
    this.challengeTimerLayer = challengeTimerLayer;
    this.challengesHolder = challengesHolder;
    this.challengesList = challengesList;
    this.clChallengeParentContainer = clChallengeParentContainer;
    this.clHeaderHolder = clHeaderHolder;
    this.guideline60 = guideline60;
    this.ivChallengesMissionIcon = ivChallengesMissionIcon;
    this.ivMissionTimer = ivMissionTimer;
    this.ivViewdetailsIndicator = ivViewdetailsIndicator;
    this.loader = loader;
    this.textHeaderHolder = textHeaderHolder;
    this.tvCarnivalViewDetails = tvCarnivalViewDetails;
    this.tvChallengeEntry = tvChallengeEntry;
    this.tvChallengeTimer = tvChallengeTimer;
    this.tvChallengesGameType = tvChallengesGameType;
    this.tvChallengesHeader = tvChallengesHeader;
    this.vertLine = vertLine;
    this.viewDetailsFlow = viewDetailsFlow;
  }

  @NonNull
  public static CarnivalChallengesParentItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes the default component from DataBindingUtil, so a caller need not supply one.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CarnivalChallengesParentItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // With attachToParent false, parent only supplies layout params and the caller must add the
    // root itself.
    return ViewDataBinding.<CarnivalChallengesParentItemBinding>inflateInternal(inflater, R.layout.carnival_challenges_parent_item, parent, attachToParent, component);
  }
}
