/*
 * Abstract binding for layout new_rummy_game_rules_layout with no view fields.
 * NewRummyGameRulesLayoutBindingImpl and NewRummyGameRulesLayoutBindingLandImpl both extend it.
 * The inflate overloads go through inflateInternal with this layout id, and bind wraps an inflated
 * view. The overloads without a component fill in DataBindingUtil.getDefaultComponent().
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
 * View references of layout new_rummy_game_rules_layout.
 */
public abstract class NewRummyGameRulesLayoutBinding extends ViewDataBinding {
  public NewRummyGameRulesLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static NewRummyGameRulesLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Adds the default component and calls the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static NewRummyGameRulesLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates this layout id into root and returns the binding for the new view,
    // typed as this class.
    return inflateInternal(inflater, R.layout.new_rummy_game_rules_layout, root, attachToRoot, component);
  }

  @NonNull
  public static NewRummyGameRulesLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static NewRummyGameRulesLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent and no attachment, so layout parameters from a parent are not
    // applied.
    return inflateInternal(inflater, R.layout.new_rummy_game_rules_layout, null, false, component);
  }

  public static NewRummyGameRulesLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static NewRummyGameRulesLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // Narrows the binding resolved for the view and this layout id; a mismatched type fails the
    // cast.
    return (NewRummyGameRulesLayoutBinding)bind(component, view, R.layout.new_rummy_game_rules_layout);
  }
}
