/*
 * Holds the references for the gamerules_container layout: a nested binding for its included
 * layout and one plain view. Both fields are set once by the constructor from objects a subclass
 * has already built. The overloads without a component supply DataBindingUtil's default component
 * and call the deprecated overloads, which pass this layout's id to ViewDataBinding.
 */
package com.pelnetec.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pelnetec.R;

/**
 * View references of layout gamerules_container.
 */
public abstract class GamerulesContainerBinding extends ViewDataBinding {
  /**
   * A nested binding object rather than a view. The included layout's views are reached through
   * its own fields.
   */
  @NonNull
  public final GamerulesParentLayoutBinding includeCcContainer;

  /**
   * Typed as plain View, so only View methods are available without a cast.
   */
  @NonNull
  public final View vTransparent;

  /**
   * Order matters: the included binding comes first, then the view.
   */
  public GamerulesContainerBinding(Object _bindingComponent, View _root, int _localFieldCount, GamerulesParentLayoutBinding includeCcContainer, View vTransparent) {
    super(_bindingComponent, _root, _localFieldCount);
    this.includeCcContainer = includeCcContainer;
    this.vTransparent = vTransparent;
  }

  @NonNull
  public static GamerulesContainerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Default component. With attachToRoot true, the new view is added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static GamerulesContainerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Passing this layout id makes inflateInternal return a binding for gamerules_container.
    return inflateInternal(inflater, R.layout.gamerules_container, root, attachToRoot, component);
  }

  @NonNull
  public static GamerulesContainerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static GamerulesContainerBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent is given, so the caller must attach the returned root itself.
    return inflateInternal(inflater, R.layout.gamerules_container, null, false, component);
  }

  public static GamerulesContainerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static GamerulesContainerBinding bind(@NonNull View view, @Nullable Object component) {
    // bind looks up the binding for this layout id, and the cast narrows it to
    // GamerulesContainerBinding.
    return (GamerulesContainerBinding)bind(component, view, R.layout.gamerules_container);
  }
}
