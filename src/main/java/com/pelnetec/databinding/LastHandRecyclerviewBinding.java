/*
 * Holds the two identified views of layout last_hand_recyclerview, a LinearLayout and a
 * RecyclerView, and the static factories that produce this binding. Inflate calls without a
 * component fetch the default one from DataBindingUtil and forward to the overload that does the
 * work through inflateInternal, while bind wraps a view tree that already exists. Both fields are
 * final and set only by the constructor the subclass calls.
 */
package com.pelnetec.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pelnetec.R;

/**
 * View references of layout last_hand_recyclerview.
 */
public abstract class LastHandRecyclerviewBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout lasthandParent;

  @NonNull
  public final RecyclerView lastHandRecyclerview;

  /**
   * View arguments are positional; the subclass passes the LinearLayout first and the RecyclerView
   * second.
   */
  public LastHandRecyclerviewBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout lasthandParent, RecyclerView lastHandRecyclerview) {
    super(_bindingComponent, _root, _localFieldCount);
    this.lasthandParent = lasthandParent;
    this.lastHandRecyclerview = lastHandRecyclerview;
  }

  @NonNull
  public static LastHandRecyclerviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LastHandRecyclerviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, root may still be given, and the returned view is not added to
    // it.
    return inflateInternal(inflater, R.layout.last_hand_recyclerview, root, attachToRoot, component);
  }

  @NonNull
  public static LastHandRecyclerviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LastHandRecyclerviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent, so the result is a detached view tree.
    return inflateInternal(inflater, R.layout.last_hand_recyclerview, null, false, component);
  }

  public static LastHandRecyclerviewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LastHandRecyclerviewBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds to a view tree already inflated from last_hand_recyclerview instead of creating a new
    // one.
    return (LastHandRecyclerviewBinding)bind(component, view, R.layout.last_hand_recyclerview);
  }
}
