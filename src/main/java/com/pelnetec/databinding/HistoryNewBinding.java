/*
 * Exposes the two views of the history_new layout, a LinearLayout container and a RecyclerView, as
 * typed fields. Instances come from the static inflate overloads or from bind on an existing view.
 * Both paths go through ViewDataBinding, which creates the concrete subclass for history_new, and
 * that subclass supplies the two views to this constructor.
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
 * View references of layout history_new.
 */
public abstract class HistoryNewBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout historyParent;

  @NonNull
  public final RecyclerView historyRecyclerview;

  /**
   * The two view parameters correspond to binding slots 1 and 2 of the implementing class, in that
   * order.
   */
  public HistoryNewBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout historyParent, RecyclerView historyRecyclerview) {
    super(_bindingComponent, _root, _localFieldCount);
    this.historyParent = historyParent;
    this.historyRecyclerview = historyRecyclerview;
  }

  @NonNull
  public static HistoryNewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Supplies the default component and forwards to the overload that accepts it explicitly.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static HistoryNewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Inflates history_new under the optional parent and attaches it only if attachToRoot is true.
    return inflateInternal(inflater, R.layout.history_new, root, attachToRoot, component);
  }

  @NonNull
  public static HistoryNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static HistoryNewBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates without a parent. The caller owns attaching the returned root.
    return inflateInternal(inflater, R.layout.history_new, null, false, component);
  }

  public static HistoryNewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HistoryNewBinding bind(@NonNull View view, @Nullable Object component) {
    // Builds or retrieves the binding for an already inflated history_new view, then casts it to
    // this type.
    return (HistoryNewBinding)bind(component, view, R.layout.history_new);
  }
}
