/*
 * Supplies the static factories for layout lr_language_option_block, which has no identified views
 * and so no fields. Overloads without a component look up DataBindingUtil's default and forward;
 * the component-taking ones call inflateInternal or the superclass bind with this layout's id.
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
 * View references of layout lr_language_option_block.
 */
public abstract class LrLanguageOptionBlockBinding extends ViewDataBinding {
  /**
   * Forwards to ViewDataBinding; there are no views to store.
   */
  public LrLanguageOptionBlockBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static LrLanguageOptionBlockBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LrLanguageOptionBlockBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Attaches the new view to root only when attachToRoot is true.
    return inflateInternal(inflater, R.layout.lr_language_option_block, root, attachToRoot, component);
  }

  @NonNull
  public static LrLanguageOptionBlockBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LrLanguageOptionBlockBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent and false, so the returned view is detached.
    return inflateInternal(inflater, R.layout.lr_language_option_block, null, false, component);
  }

  public static LrLanguageOptionBlockBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LrLanguageOptionBlockBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps an existing lr_language_option_block view and casts the looked-up binding to this
    // type.
    return (LrLanguageOptionBlockBinding)bind(component, view, R.layout.lr_language_option_block);
  }
}
