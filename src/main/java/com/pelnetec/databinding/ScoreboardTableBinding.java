/*
 * Exposes the six id'd views of layout scoreboard_table and offers three ways to obtain them:
 * inflate into an optional parent, inflate detached, or bind a view tree already inflated from
 * that layout. Each public method without a component supplies DataBindingUtil's default
 * component. It then forwards to a deprecated overload that calls the ViewDataBinding helper.
 */
package com.pelnetec.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pelnetec.R;

/**
 * View references of layout scoreboard_table.
 */
public abstract class ScoreboardTableBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout scoreHolderParent;

  @NonNull
  public final LinearLayout llHeaderContainer;

  @NonNull
  public final LinearLayout llFooterContainer;

  @NonNull
  public final RecyclerView scorecardsRecyclerview;

  @NonNull
  public final TextView tvHeaderValue;

  @NonNull
  public final TextView tvFooterValue;

  /**
   * Called by the concrete binding, which passes views cast from the mapped array in the same
   * order as these parameters.
   */
  public ScoreboardTableBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout scoreHolderParent, LinearLayout llHeaderContainer, LinearLayout llFooterContainer, RecyclerView scorecardsRecyclerview, TextView tvHeaderValue, TextView tvFooterValue) {
    super(_bindingComponent, _root, _localFieldCount);
    this.scoreHolderParent = scoreHolderParent;
    this.llHeaderContainer = llHeaderContainer;
    this.llFooterContainer = llFooterContainer;
    this.scorecardsRecyclerview = scorecardsRecyclerview;
    this.tvHeaderValue = tvHeaderValue;
    this.tvFooterValue = tvFooterValue;
  }

  @NonNull
  public static ScoreboardTableBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ScoreboardTableBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return inflateInternal(inflater, R.layout.scoreboard_table, root, attachToRoot, component);
  }

  @NonNull
  public static ScoreboardTableBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ScoreboardTableBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // The parent is null and attachToRoot is false, so the returned root is attached to nothing.
    // The caller must add binding.getRoot() to a parent itself.
    return inflateInternal(inflater, R.layout.scoreboard_table, null, false, component);
  }

  public static ScoreboardTableBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ScoreboardTableBinding bind(@NonNull View view, @Nullable Object component) {
    // ViewDataBinding.bind needs a view inflated from scoreboard_table that still carries the
    // layout's binding tag. The cast assumes the binding returned for that layout id is of this
    // type.
    return (ScoreboardTableBinding)bind(component, view, R.layout.scoreboard_table);
  }
}
