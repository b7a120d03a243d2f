/*
 * Abstract binding for bundlemission_communication_item, exposing its bound views as final fields.
 * Its two included layouts, missionPrize and loader, are exposed as nested bindings. The
 * constructor only stores, in parameter order, what a concrete subclass passes in after
 * ViewDataBinding's own setup. The static inflate and bind overloads all target
 * R.layout.bundlemission_communication_item, and those without a component pass DataBindingUtil's
 * default one.
 */
package com.pelnetec.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pelnetec.R;

/**
 * View references of layout bundlemission_communication_item.
 */
public abstract class BundlemissionCommunicationItemBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvBMissionHeader;

  /**
   * An included layout, so this is a nested binding object rather than a view; its views are
   * reached through it, for example missionPrize.tvBmissionPrize.
   */
  @NonNull
  public final BundleStartMissionPrizeImageBinding missionPrize;

  @NonNull
  public final TextView tvBmissionTxt1;

  @NonNull
  public final TextView tvBmissionTxt2;

  /**
   * Typed as plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View btStartBMission;

  @NonNull
  public final TextView tvDayTag;

  @NonNull
  public final TextView tvTimer;

  /**
   * Nested binding of the included bundle_loader layout.
   */
  @NonNull
  public final BundleLoaderBinding loader;

  @NonNull
  public final TextView tvBMissionExpiryText;

  /**
   * A ListView, so its rows come from whatever ListAdapter the caller sets.
   */
  @NonNull
  public final android.widget.ListView bundleMissionList;

  /**
   * Also typed as plain View, whatever the concrete widget in the layout is.
   */
  @NonNull
  public final View startMissionFlow;

  @NonNull
  public final View missionProgressGroup;

  @NonNull
  public final ImageView ivMissionTimer;

  @NonNull
  public final ImageView ivBundleMissionIcon;

  public BundlemissionCommunicationItemBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView tvBMissionHeader, BundleStartMissionPrizeImageBinding missionPrize, TextView tvBmissionTxt1, TextView tvBmissionTxt2, View btStartBMission, TextView tvDayTag, TextView tvTimer, BundleLoaderBinding loader, TextView tvBMissionExpiryText, android.widget.ListView bundleMissionList, View startMissionFlow, View missionProgressGroup, ImageView ivMissionTimer, ImageView ivBundleMissionIcon) {
    // ViewDataBinding is set up before any field here is assigned, so every field is still null
    // during the super call.
    super(_bindingComponent, _root, _localFieldCount);
    this.tvBMissionHeader = tvBMissionHeader;
    this.missionPrize = missionPrize;
    this.tvBmissionTxt1 = tvBmissionTxt1;
    this.tvBmissionTxt2 = tvBmissionTxt2;
    this.btStartBMission = btStartBMission;
    this.tvDayTag = tvDayTag;
    this.tvTimer = tvTimer;
    this.loader = loader;
    this.tvBMissionExpiryText = tvBMissionExpiryText;
    this.bundleMissionList = bundleMissionList;
    this.startMissionFlow = startMissionFlow;
    this.missionProgressGroup = missionProgressGroup;
    this.ivMissionTimer = ivMissionTimer;
    this.ivBundleMissionIcon = ivBundleMissionIcon;
  }

  @NonNull
  public static BundlemissionCommunicationItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Passes the caller's attach flag through; with attachToRoot false, root only supplies layout
    // parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static BundlemissionCommunicationItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return inflateInternal(inflater, R.layout.bundlemission_communication_item, root, attachToRoot, component);
  }

  @NonNull
  public static BundlemissionCommunicationItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static BundlemissionCommunicationItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Has no parent and is never attached, so the caller adds the root view itself.
    return inflateInternal(inflater, R.layout.bundlemission_communication_item, null, false, component);
  }

  public static BundlemissionCommunicationItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BundlemissionCommunicationItemBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the library's result, so view must come from this layout.
    return (BundlemissionCommunicationItemBinding)bind(component, view, R.layout.bundlemission_communication_item);
  }
}
