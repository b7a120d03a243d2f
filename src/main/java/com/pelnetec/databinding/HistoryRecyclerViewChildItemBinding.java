/*
 * Exposes the eleven views of the history_recycler_view_child_item layout as typed fields: seven
 * TextViews, three Guidelines and one untyped View. The static inflate overloads create a new row
 * from the layout, and bind wraps a row view that is already inflated. Both end in
 * ViewDataBinding, which builds the concrete subclass and passes the located views to this
 * constructor in a fixed order.
 */
package com.pelnetec.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.View;
import android.widget.TextView;
import androidx.constraintlayout.widget.Guideline;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pelnetec.R;

/**
 * View references of layout history_recycler_view_child_item.
 */
public abstract class HistoryRecyclerViewChildItemBinding extends ViewDataBinding {
  @NonNull
  public final TextView hSno;

  @NonNull
  public final TextView hGameid;

  @NonNull
  public final TextView hPlayerCount;

  @NonNull
  public final TextView hCount;

  @NonNull
  public final TextView hStatus;

  @NonNull
  public final TextView hBet;

  @NonNull
  public final Guideline lhGuideline2;

  @NonNull
  public final Guideline lhGuideline3;

  @NonNull
  public final Guideline lhGuideline4;

  /**
   * Declared as a plain View rather than a specific widget, so the layout may use any view type
   * for it without breaking the cast.
   */
  @NonNull
  public final View hTrophy;

  @NonNull
  public final TextView hResult;

  /**
   * Parameter order follows slots 1 to 11 in the implementing class. hTrophy is tenth and hResult
   * eleventh, even though hResult is grouped with the text columns.
   */
  public HistoryRecyclerViewChildItemBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView hSno, TextView hGameid, TextView hPlayerCount, TextView hCount, TextView hStatus, TextView hBet, Guideline lhGuideline2, Guideline lhGuideline3, Guideline lhGuideline4, View hTrophy, TextView hResult) {
    super(_bindingComponent, _root, _localFieldCount);
    this.hSno = hSno;
    this.hGameid = hGameid;
    this.hPlayerCount = hPlayerCount;
    this.hCount = hCount;
    this.hStatus = hStatus;
    this.hBet = hBet;
    this.lhGuideline2 = lhGuideline2;
    this.lhGuideline3 = lhGuideline3;
    this.lhGuideline4 = lhGuideline4;
    this.hTrophy = hTrophy;
    this.hResult = hResult;
  }

  @NonNull
  public static HistoryRecyclerViewChildItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses the default component and delegates to the overload that accepts a component
    // explicitly.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static HistoryRecyclerViewChildItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Inflates one row under the given parent; with attachToRoot false the parent only shapes the
    // row's layout params, and the row is not added to it.
    return inflateInternal(inflater, R.layout.history_recycler_view_child_item, root, attachToRoot, component);
  }

  @NonNull
  public static HistoryRecyclerViewChildItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static HistoryRecyclerViewChildItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates a row with no parent and no attachment.
    return inflateInternal(inflater, R.layout.history_recycler_view_child_item, null, false, component);
  }

  public static HistoryRecyclerViewChildItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HistoryRecyclerViewChildItemBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps an existing row view of this layout, which lets a recycled row view be bound again
    // without re-inflating it.
    return (HistoryRecyclerViewChildItemBinding)bind(component, view, R.layout.history_recycler_view_child_item);
  }
}
