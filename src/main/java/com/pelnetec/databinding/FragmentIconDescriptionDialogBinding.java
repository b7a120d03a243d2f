/*
 * Holds typed references to the views of layout fragment_icon_description_dialog, among them a
 * WebView and a close icon. Its inflate factories forward DataBindingUtil's default component to
 * inflateInternal with R.layout.fragment_icon_description_dialog.
 */
package com.pelnetec.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pelnetec.R;

/**
 * Views of the web pop-up: title with its background, close icon and the web view.
 */
public abstract class FragmentIconDescriptionDialogBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clRvParent;

  @NonNull
  public final ImageView ivClose;

  /**
   * The field named root is a ConstraintLayout from the layout and is a separate member from the
   * base class's getRoot accessor.
   */
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final TextView tvGameRules;

  @NonNull
  public final View tvGameRulesBg;

  @NonNull
  public final WebView webview;

  /**
   * Stores each view as given. _localFieldCount goes to ViewDataBinding as the number of
   * observable local fields.
   */
  public FragmentIconDescriptionDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clRvParent,
      ImageView ivClose,
      ConstraintLayout root,
      TextView tvGameRules,
      View tvGameRulesBg,
      WebView webview) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clRvParent = clRvParent;
    this.ivClose = ivClose;
    this.root = root;
    this.tvGameRules = tvGameRules;
    this.tvGameRulesBg = tvGameRulesBg;
    this.webview = webview;
  }

  /**
   * With attachToRoot true the tree is added to root, and a non-null root also supplies layout
   * params.
   */
  @NonNull
  public static FragmentIconDescriptionDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentIconDescriptionDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // The concrete binding class is created by the data binding library for the inflated layout,
    // not chosen here.
    return inflateInternal(inflater, R.layout.fragment_icon_description_dialog, root, attachToRoot, component);
  }
}
