/*
 * Entry points for inflating or attaching the game_pass_available_header layout. Overloads without
 * a component fill in DataBindingUtil's default component and forward to the deprecated overloads.
 * These pass the layout id to ViewDataBinding's inflateInternal or bind. The class declares no
 * view fields, so a caller gets only the root through the base binding.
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
 * View references of layout game_pass_available_header.
 */
public abstract class GamePassAvailableHeaderBinding extends ViewDataBinding {
  /**
   * Forwards the local field count that the subclass chooses to ViewDataBinding.
   */
  public GamePassAvailableHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static GamePassAvailableHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // With attachToRoot true, the inflated view is added to root; with false, root only supplies
    // layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static GamePassAvailableHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // The layout id fixes which layout is inflated and which binding type comes back.
    return inflateInternal(inflater, R.layout.game_pass_available_header, root, attachToRoot, component);
  }

  @NonNull
  public static GamePassAvailableHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static GamePassAvailableHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent and attachToRoot false, so the caller must add the returned root to
    // a view group itself.
    return inflateInternal(inflater, R.layout.game_pass_available_header, null, false, component);
  }

  public static GamePassAvailableHeaderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static GamePassAvailableHeaderBinding bind(@NonNull View view, @Nullable Object component) {
    // bind looks up the binding for this layout id from the view, and the cast narrows it to this
    // type.
    return (GamePassAvailableHeaderBinding)bind(component, view, R.layout.game_pass_available_header);
  }
}
