/*
 * Exposes the views of the history_header layout as typed fields: seven TextView column headers
 * and three ConstraintLayout Guidelines. The static inflate overloads either inflate
 * history_header under an optional parent or, through bind, wrap a view that is already inflated.
 * In both cases ViewDataBinding chooses the concrete subclass, which passes the located views to
 * this constructor. The overloads that take no component supply DataBindingUtil's default one.
 */
package com.pelnetec.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.constraintlayout.widget.Guideline;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pelnetec.R;

/**
 * View references of layout history_header.
 */
public abstract class HistoryHeaderBinding extends ViewDataBinding {
  @NonNull
  public final TextView headerSno;

  @NonNull
  public final TextView headerGameid;

  @NonNull
  public final TextView noOfPlayers;

  @NonNull
  public final TextView headerResult;

  @NonNull
  public final TextView headerCount;

  @NonNull
  public final TextView headerStatus;

  @NonNull
  public final TextView headerBet;

  /**
   * The three guidelines are exposed like the text views, so code can read or move the column
   * boundaries they mark.
   */
  @NonNull
  public final Guideline guideline2;

  @NonNull
  public final Guideline guideline3;

  @NonNull
  public final Guideline guideline4;

  /**
   * The ten view parameters come in the same order as slots 1 to 10 in the implementing class. For
   * example, headerBet is the seventh argument and is read from bindings[7].
   */
  public HistoryHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView headerSno, TextView headerGameid, TextView noOfPlayers, TextView headerResult, TextView headerCount, TextView headerStatus, TextView headerBet, Guideline guideline2, Guideline guideline3, Guideline guideline4) {
    super(_bindingComponent, _root, _localFieldCount);
    this.headerSno = headerSno;
    this.headerGameid = headerGameid;
    this.noOfPlayers = noOfPlayers;
    this.headerResult = headerResult;
    this.headerCount = headerCount;
    this.headerStatus = headerStatus;
    this.headerBet = headerBet;
    this.guideline2 = guideline2;
    this.guideline3 = guideline3;
    this.guideline4 = guideline4;
  }

  @NonNull
  public static HistoryHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Delegates with the default component, so this overload differs from the deprecated one only
    // in not needing a component argument.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static HistoryHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Inflates history_header under the given parent and attaches the result to it only when
    // attachToRoot is true.
    return inflateInternal(inflater, R.layout.history_header, root, attachToRoot, component);
  }

  @NonNull
  public static HistoryHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static HistoryHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates history_header with no parent and leaves the returned root unattached.
    return inflateInternal(inflater, R.layout.history_header, null, false, component);
  }

  public static HistoryHeaderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HistoryHeaderBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds an existing history_header view instead of inflating one, and narrows the generic
    // result to this type.
    return (HistoryHeaderBinding)bind(component, view, R.layout.history_header);
  }
}
