/*
 * Holds the views of layout play_pass_default_item. inflate passes the layout id to
 * ViewDataBinding.inflateInternal, which builds the view tree and returns the matching concrete
 * binding. That binding fills tvDontHavePlayPass through the constructor.
 */
package com.pelnetec.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pelnetec.R;

/**
 * The play-pass strip shown when the player has no pass: its message text.
 */
public abstract class PlayPassDefaultItemBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvDontHavePlayPass;

  public PlayPassDefaultItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvDontHavePlayPass) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvDontHavePlayPass = tvDontHavePlayPass;
  }

  @NonNull
  public static PlayPassDefaultItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Without an explicit component, the default one from DataBindingUtil is used. The deprecated
    // four-argument overload still does the actual inflation.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static PlayPassDefaultItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return inflateInternal(inflater, R.layout.play_pass_default_item, root, attachToRoot, component);
  }
}
