/*
 * Holds typed references to the views of the carnival challenge child item layout: name, text,
 * timer, status and progress views, plus their layout helpers. The static inflate methods inflate
 * R.layout.carnival_challenges_child_item through ViewDataBinding and return that layout's
 * binding. The constructor stores each located view in a final field. The class is abstract: a
 * subclass locates the views and passes them in, and this class only holds them.
 */
package com.pelnetec.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.helper.widget.Flow;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pelnetec.R;

public abstract class CarnivalChallengesChildItemBinding extends ViewDataBinding {
  @NonNull
  public final Flow carnivalTimerFlow;

  /**
   * This container is also the layout's root, since the subclass passes slot 0 here.
   */
  @NonNull
  public final ConstraintLayout clChallengeParentContainer;

  @NonNull
  public final Guideline guideline60;

  @NonNull
  public final ImageView ivCarnivalStatus;

  @NonNull
  public final ProgressBar progressBar;

  /**
   * A ConstraintLayout Group applies visibility and elevation to every view it references, so
   * hiding the group hides each of them.
   */
  @NonNull
  public final Group progressGroup;

  @NonNull
  public final TextView tvCarnivalName;

  @NonNull
  public final TextView tvCarnivalStatus;

  @NonNull
  public final TextView tvCarnivalText;

  @NonNull
  public final TextView tvCarnivalTimerText;

  @NonNull
  public final TextView tvProgressInfo;

  @NonNull
  public final Flow viewDetailsFlow;

  /**
   * Each argument is stored unchanged in its final field. The subclass passes 0 for
   * _localFieldCount, so no field here is observed.
   */
  public CarnivalChallengesChildItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Flow carnivalTimerFlow, ConstraintLayout clChallengeParentContainer,
      Guideline guideline60, ImageView ivCarnivalStatus, ProgressBar progressBar,
      Group progressGroup, TextView tvCarnivalName, TextView tvCarnivalStatus,
      TextView tvCarnivalText, TextView tvCarnivalTimerText, TextView tvProgressInfo,
      Flow viewDetailsFlow) {
    super(_bindingComponent, _root, _localFieldCount);
    this.carnivalTimerFlow = carnivalTimerFlow;
    this.clChallengeParentContainer = clChallengeParentContainer;
    this.guideline60 = guideline60;
    this.ivCarnivalStatus = ivCarnivalStatus;
    this.progressBar = progressBar;
    this.progressGroup = progressGroup;
    this.tvCarnivalName = tvCarnivalName;
    this.tvCarnivalStatus = tvCarnivalStatus;
    this.tvCarnivalText = tvCarnivalText;
    this.tvCarnivalTimerText = tvCarnivalTimerText;
    this.tvProgressInfo = tvProgressInfo;
    this.viewDetailsFlow = viewDetailsFlow;
  }

  @NonNull
  public static CarnivalChallengesChildItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes the default component from DataBindingUtil, so a caller need not supply one.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CarnivalChallengesChildItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // inflateInternal returns the binding that data binding ties to the layout resource given
    // here.
    return ViewDataBinding.<CarnivalChallengesChildItemBinding>inflateInternal(inflater, R.layout.carnival_challenges_child_item, parent, attachToParent, component);
  }
}
