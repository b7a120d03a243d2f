/*
 * Offers the static ways to obtain a binding for layout learn_rummy_start_layout, which has no
 * identified views and therefore no fields. Overloads lacking a component fetch DataBindingUtil's
 * default and forward; the overloads taking one call inflateInternal or the superclass bind with
 * the layout id.
 */
package com.pelnetec.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pelnetec.R;

/**
 * View references of layout learn_rummy_start_layout.
 */
public abstract class LearnRummyStartLayoutBinding extends ViewDataBinding {
  /**
   * Forwards all three values to ViewDataBinding; there are no views to keep.
   */
  public LearnRummyStartLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static LearnRummyStartLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LearnRummyStartLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // root may be null; the view is attached to it only if attachToRoot is true.
    return inflateInternal(inflater, R.layout.learn_rummy_start_layout, root, attachToRoot, component);
  }

  @NonNull
  public static LearnRummyStartLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LearnRummyStartLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With no parent and false, the returned root is not attached anywhere.
    return inflateInternal(inflater, R.layout.learn_rummy_start_layout, null, false, component);
  }

  public static LearnRummyStartLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LearnRummyStartLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // Builds the binding around an existing view instead of inflating one.
    return (LearnRummyStartLayoutBinding)bind(component, view, R.layout.learn_rummy_start_layout);
  }
}
