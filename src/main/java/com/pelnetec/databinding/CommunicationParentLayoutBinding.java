/*
 * Holds typed references to the five views of layout communication_parent_layout and offers static
 * factories to inflate it or wrap an existing view. Overloads without a component argument forward
 * DataBindingUtil's default component to the deprecated ones. Those pass
 * R.layout.communication_parent_layout to inflateInternal or bind. Fields are final and are set
 * once by the constructor that the subclasses call.
 */
package com.pelnetec.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pelnetec.R;

/**
 * View references of layout communication_parent_layout.
 */
public abstract class CommunicationParentLayoutBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout ccParent;

  @NonNull
  public final TextView tvHeaderCc;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final RecyclerView ccRv;

  @NonNull
  public final TextView tvDefaultText;

  /**
   * _localFieldCount is the number of observable local fields for ViewDataBinding, and the
   * subclasses shown pass 0. The views are stored as given.
   */
  public CommunicationParentLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout ccParent, TextView tvHeaderCc, ImageView ivClose, RecyclerView ccRv, TextView tvDefaultText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ccParent = ccParent;
    this.tvHeaderCc = tvHeaderCc;
    this.ivClose = ivClose;
    this.ccRv = ccRv;
    this.tvDefaultText = tvDefaultText;
  }

  /**
   * With attachToRoot true the tree is added to root, and a non-null root also supplies layout
   * params.
   */
  @NonNull
  public static CommunicationParentLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CommunicationParentLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return inflateInternal(inflater, R.layout.communication_parent_layout, root, attachToRoot, component);
  }

  /**
   * No parent is given, so the root is detached and gets no layout params from a container.
   */
  @NonNull
  public static CommunicationParentLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CommunicationParentLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return inflateInternal(inflater, R.layout.communication_parent_layout, null, false, component);
  }

  /**
   * For a view that was already inflated from this layout. The default component is filled in.
   */
  public static CommunicationParentLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CommunicationParentLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast is needed because the base bind returns a general ViewDataBinding.
    return (CommunicationParentLayoutBinding)bind(component, view, R.layout.communication_parent_layout);
  }
}
