/*
 * Abstract binding for the bundle_start_mission_prize_image layout, holding its one bound view,
 * tvBmissionPrize. Each inflate overload ends in inflateInternal with that layout id, and each
 * bind overload ends in the library's bind with the same id. Which concrete subclass comes back is
 * therefore decided inside the data binding library. The overloads without a component pass
 * DataBindingUtil's default component.
 */
package com.pelnetec.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pelnetec.R;

/**
 * View references of layout bundle_start_mission_prize_image.
 */
public abstract class BundleStartMissionPrizeImageBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvBmissionPrize;

  /**
   * The super call runs before tvBmissionPrize is assigned, so the field is still null during
   * ViewDataBinding's own setup.
   */
  public BundleStartMissionPrizeImageBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView tvBmissionPrize) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvBmissionPrize = tvBmissionPrize;
  }

  @NonNull
  public static BundleStartMissionPrizeImageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static BundleStartMissionPrizeImageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return inflateInternal(inflater, R.layout.bundle_start_mission_prize_image, root, attachToRoot, component);
  }

  @NonNull
  public static BundleStartMissionPrizeImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static BundleStartMissionPrizeImageBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates without a parent and never attaches, so the caller must add the returned root view
    // to a hierarchy itself.
    return inflateInternal(inflater, R.layout.bundle_start_mission_prize_image, null, false, component);
  }

  public static BundleStartMissionPrizeImageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BundleStartMissionPrizeImageBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes view was inflated from this layout.
    return (BundleStartMissionPrizeImageBinding)bind(component, view, R.layout.bundle_start_mission_prize_image);
  }
}
