/*
 * Abstract binding for layout mya23_item with no view fields. The inflate overloads create the
 * view and binding through inflateInternal, and bind attaches to an existing view; the overloads
 * without a component use DataBindingUtil.getDefaultComponent().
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
 * View references of layout mya23_item.
 */
public abstract class Mya23ItemBinding extends ViewDataBinding {
  public Mya23ItemBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static Mya23ItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Delegates with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static Mya23ItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.mya23_item into root, attaching it only when attachToRoot is true.
    return inflateInternal(inflater, R.layout.mya23_item, root, attachToRoot, component);
  }

  @NonNull
  public static Mya23ItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static Mya23ItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Parent null and attachToRoot false: the caller receives a detached root view.
    return inflateInternal(inflater, R.layout.mya23_item, null, false, component);
  }

  public static Mya23ItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static Mya23ItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast fails if the binding found for this view and layout id is not a Mya23ItemBinding.
    return (Mya23ItemBinding)bind(component, view, R.layout.mya23_item);
  }
}
