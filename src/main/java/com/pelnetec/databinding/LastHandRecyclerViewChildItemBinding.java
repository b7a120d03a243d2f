/*
 * Keeps typed references to the ten identified views of layout last_hand_recycler_view_child_item
 * and offers static ways to obtain them. Every inflate overload without a component argument
 * fetches DataBindingUtil.getDefaultComponent() and hands it to the overload that takes one, which
 * calls inflateInternal with the layout id. bind follows the same two-step path for a view that
 * already exists. The concrete subclass supplies the views through the constructor, so each field
 * is set once and cannot change afterwards.
 */
package com.pelnetec.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.constraintlayout.widget.Guideline;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pelnetec.R;

/**
 * View references of layout last_hand_recycler_view_child_item.
 */
public abstract class LastHandRecyclerViewChildItemBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView lhName;

  @NonNull
  public final android.widget.RelativeLayout playerNameLayout;

  @NonNull
  public final android.widget.RelativeLayout lhCardsLayout;

  @NonNull
  public final android.widget.TextView lhTScore;

  @NonNull
  public final android.widget.TextView lhCScore;

  @NonNull
  public final Guideline lhGuideline3;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout algoSuggestedCardsLayout;

  @NonNull
  public final TextView lhResult;

  @NonNull
  public final View lhTrophy;

  @NonNull
  public final TextView lhDealWinner;

  /**
   * Passes component, root and local field count up to ViewDataBinding, then stores each view
   * argument in the field of the same name. The arguments are positional, so the subclass must
   * pass them in exactly this order.
   */
  public LastHandRecyclerViewChildItemBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.TextView lhName, android.widget.RelativeLayout playerNameLayout, android.widget.RelativeLayout lhCardsLayout, android.widget.TextView lhTScore, android.widget.TextView lhCScore, Guideline lhGuideline3, androidx.constraintlayout.widget.ConstraintLayout algoSuggestedCardsLayout, TextView lhResult, View lhTrophy, TextView lhDealWinner) {
    super(_bindingComponent, _root, _localFieldCount);
    this.lhName = lhName;
    this.playerNameLayout = playerNameLayout;
    this.lhCardsLayout = lhCardsLayout;
    this.lhTScore = lhTScore;
    this.lhCScore = lhCScore;
    this.lhGuideline3 = lhGuideline3;
    this.algoSuggestedCardsLayout = algoSuggestedCardsLayout;
    this.lhResult = lhResult;
    this.lhTrophy = lhTrophy;
    this.lhDealWinner = lhDealWinner;
  }

  @NonNull
  public static LastHandRecyclerViewChildItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LastHandRecyclerViewChildItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // root may be null; attachToRoot decides whether the inflated view is added to it.
    return inflateInternal(inflater, R.layout.last_hand_recycler_view_child_item, root, attachToRoot, component);
  }

  @NonNull
  public static LastHandRecyclerViewChildItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LastHandRecyclerViewChildItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Uses a null parent and false, so the returned root view has no parent and the caller must
    // attach it.
    return inflateInternal(inflater, R.layout.last_hand_recycler_view_child_item, null, false, component);
  }

  public static LastHandRecyclerViewChildItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LastHandRecyclerViewChildItemBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps a view that is already inflated, so nothing is inflated here; the layout id tells the
    // superclass which binding to build.
    return (LastHandRecyclerViewChildItemBinding)bind(component, view, R.layout.last_hand_recycler_view_child_item);
  }
}
