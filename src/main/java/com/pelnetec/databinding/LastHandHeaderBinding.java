/*
 * Exposes the views of the last_hand_header layout as typed fields: one ConstraintLayout Guideline
 * followed by five TextView column headers. The static inflate overloads inflate the layout under
 * an optional parent, and bind wraps an already inflated view. Both pass through ViewDataBinding,
 * which builds the concrete subclass; that subclass supplies the located views to this constructor
 * in slot order.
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
 * View references of layout last_hand_header.
 */
public abstract class LastHandHeaderBinding extends ViewDataBinding {
  /**
   * Comes first in the constructor and in the slot map, taking slot 1, ahead of the text headers.
   */
  @NonNull
  public final Guideline guideline3;

  @NonNull
  public final TextView headerCScore;

  @NonNull
  public final TextView headerName;

  @NonNull
  public final TextView headerResult;

  @NonNull
  public final TextView headerCards;

  @NonNull
  public final TextView headerTScore;

  /**
   * The parameters follow slots 1 to 6 of the implementing class. For example, headerCards is
   * fifth and is read from bindings[5].
   */
  public LastHandHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount, Guideline guideline3, TextView headerCScore, TextView headerName, TextView headerResult, TextView headerCards, TextView headerTScore) {
    super(_bindingComponent, _root, _localFieldCount);
    this.guideline3 = guideline3;
    this.headerCScore = headerCScore;
    this.headerName = headerName;
    this.headerResult = headerResult;
    this.headerCards = headerCards;
    this.headerTScore = headerTScore;
  }

  @NonNull
  public static LastHandHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Adds the default component and defers to the overload that takes it explicitly.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LastHandHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Inflates last_hand_header under the given parent and attaches it only if attachToRoot is
    // true.
    return inflateInternal(inflater, R.layout.last_hand_header, root, attachToRoot, component);
  }

  @NonNull
  public static LastHandHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LastHandHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates without a parent, so the returned root is not attached anywhere.
    return inflateInternal(inflater, R.layout.last_hand_header, null, false, component);
  }

  public static LastHandHeaderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LastHandHeaderBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds an existing last_hand_header view instead of inflating one and narrows the result to
    // this type.
    return (LastHandHeaderBinding)bind(component, view, R.layout.last_hand_header);
  }
}
