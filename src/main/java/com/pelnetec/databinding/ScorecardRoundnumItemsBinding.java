/*
 * Gives typed access to the nine id'd views of layout scorecard_roundnum_items: a round value
 * text, a divider, a score container and six player texts. The concrete subclasses fill the same
 * fields through this constructor. The static inflate and bind methods return whichever one
 * ViewDataBinding's helpers create, so callers only deal with this type.
 */
package com.pelnetec.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pelnetec.R;

/**
 * View references of layout scorecard_roundnum_items.
 */
public abstract class ScorecardRoundnumItemsBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvRoundValue;

  /**
   * Declared as plain View, so only View methods such as setVisibility are available without a
   * cast.
   */
  @NonNull
  public final View headerDivider;

  @NonNull
  public final LinearLayout llScoreContainer;

  @NonNull
  public final TextView tvPlayer1;

  @NonNull
  public final TextView tvPlayer2;

  @NonNull
  public final TextView tvPlayer3;

  @NonNull
  public final TextView tvPlayer4;

  @NonNull
  public final TextView tvPlayer5;

  @NonNull
  public final TextView tvPlayer6;

  /**
   * Parameter order is fixed by the concrete bindings, which pass array slots 1 to 9 in exactly
   * this sequence. Reordering parameters here means reordering their casts too.
   */
  public ScorecardRoundnumItemsBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView tvRoundValue, View headerDivider, LinearLayout llScoreContainer, TextView tvPlayer1, TextView tvPlayer2, TextView tvPlayer3, TextView tvPlayer4, TextView tvPlayer5, TextView tvPlayer6) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvRoundValue = tvRoundValue;
    this.headerDivider = headerDivider;
    this.llScoreContainer = llScoreContainer;
    this.tvPlayer1 = tvPlayer1;
    this.tvPlayer2 = tvPlayer2;
    this.tvPlayer3 = tvPlayer3;
    this.tvPlayer4 = tvPlayer4;
    this.tvPlayer5 = tvPlayer5;
    this.tvPlayer6 = tvPlayer6;
  }

  @NonNull
  public static ScorecardRoundnumItemsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ScorecardRoundnumItemsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return inflateInternal(inflater, R.layout.scorecard_roundnum_items, root, attachToRoot, component);
  }

  @NonNull
  public static ScorecardRoundnumItemsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so layout_ attributes on the layout root are not applied until the
    // caller adds the root to a parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ScorecardRoundnumItemsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return inflateInternal(inflater, R.layout.scorecard_roundnum_items, null, false, component);
  }

  public static ScorecardRoundnumItemsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ScorecardRoundnumItemsBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must come from scorecard_roundnum_items and keep the tag set during inflation. The
    // cast assumes the binding made for that layout id extends this type.
    return (ScorecardRoundnumItemsBinding)bind(component, view, R.layout.scorecard_roundnum_items);
  }
}
