/*
 * Gives typed access to the views of layout new_switch_window_bg. The static inflate methods pass
 * that layout id to ViewDataBinding.inflateInternal. The concrete subclass then hands the views
 * found during inflation to the constructor, which stores them in final fields.
 */
package com.pelnetec.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pelnetec.R;

/**
 * The draggable game switch window; its root holds the switch views.
 */
public abstract class NewSwitchWindowBgBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout switchParent;

  public NewSwitchWindowBgBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout switchParent) {
    super(_bindingComponent, _root, _localFieldCount);
    this.switchParent = switchParent;
  }

  @NonNull
  public static NewSwitchWindowBgBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // With no component given, DataBindingUtil's process-wide default component is used, which is
    // the same as calling the deprecated overload with that component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static NewSwitchWindowBgBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return inflateInternal(inflater, R.layout.new_switch_window_bg, root, attachToRoot, component);
  }
}
