/*
 * Gives typed access to the four views of the gamerules_parent_layout layout: a LinearLayout, a
 * header TextView, an ImageView and a WebView. Every static inflate and bind overload ends in
 * ViewDataBinding, which resolves the layout id to a concrete subclass, and that subclass feeds
 * the found views into this constructor. Callers get instances from these factories instead of
 * calling the constructor themselves.
 */
package com.pelnetec.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pelnetec.R;

/**
 * View references of layout gamerules_parent_layout.
 */
public abstract class GamerulesParentLayoutBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout ccParent;

  @NonNull
  public final TextView tvHeaderCc;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final WebView webview;

  /**
   * The parameter order is a contract with the subclasses, which pass the views read from binding
   * slots 1 to 4 in exactly this order.
   */
  public GamerulesParentLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout ccParent, TextView tvHeaderCc, ImageView ivClose, WebView webview) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ccParent = ccParent;
    this.tvHeaderCc = tvHeaderCc;
    this.ivClose = ivClose;
    this.webview = webview;
  }

  @NonNull
  public static GamerulesParentLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Fills in DataBindingUtil's default component and then defers to the overload that takes the
    // component explicitly.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static GamerulesParentLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Inflates gamerules_parent_layout under the given parent; when attachToRoot is true the new
    // root is added to that parent as well.
    return inflateInternal(inflater, R.layout.gamerules_parent_layout, root, attachToRoot, component);
  }

  @NonNull
  public static GamerulesParentLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static GamerulesParentLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent and attachToRoot false, so the caller must attach the returned root
    // to a container itself.
    return inflateInternal(inflater, R.layout.gamerules_parent_layout, null, false, component);
  }

  public static GamerulesParentLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static GamerulesParentLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps a view that is already inflated from this layout instead of inflating a new one, then
    // narrows the result to this type.
    return (GamerulesParentLayoutBinding)bind(component, view, R.layout.gamerules_parent_layout);
  }
}
