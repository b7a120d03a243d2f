/*
 * Abstract binding for the header layout: it exposes one final field per view of interest, plus
 * the nested wallet binding. It also offers static inflate helpers that build an instance from
 * LayoutIds.header. A subclass such as HeaderBindingImpl locates the views and hands them to the
 * constructor, after which the references never change. The ViewDataBinding base keeps the root
 * and the rebind machinery.
 */
package com.rensalia.header.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.helper.widget.Flow;
import androidx.constraintlayout.helper.widget.Layer;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class HeaderBinding extends ViewDataBinding {
  @NonNull
  public final Flow flowHome;

  @NonNull
  public final Guideline guidelineTopIcons;

  /**
   * This field holds the binding of the included wallet layout, not a view. HeaderBindingImpl
   * registers it as a contained binding, and forwards invalidation, pending checks and lifecycle
   * owner to it.
   */
  @NonNull
  public final WalletLayoutBinding addCashLayout;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivClubIcon;

  @NonNull
  public final ImageView ivFenceIcon;

  @NonNull
  public final ImageView ivNotification;

  @NonNull
  public final ImageView ivNotificationTick;

  @NonNull
  public final ImageView ivOnlineCountIcon;

  @NonNull
  public final Layer layerNotification;

  @NonNull
  public final Layer layerOnlineCount;

  @NonNull
  public final Layer layerTopItems;

  @NonNull
  public final Group lcIconGroup;

  @NonNull
  public final ImageView logo;

  /**
   * The outermost ConstraintLayout; HeaderBindingImpl fills it from slot 0, the root of the
   * inflated tree.
   */
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final TextView timeNow;

  @NonNull
  public final TextView tvClubInfo;

  @NonNull
  public final TextView tvHome;

  @NonNull
  public final TextView tvOnlineCount;

  @NonNull
  public final View vLine;

  /**
   * Stores the views exactly as passed. _localFieldCount tells the base class how many observed
   * fields to track; HeaderBindingImpl passes 1, for the included wallet binding.
   */
  public HeaderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Flow flowHome, Guideline guidelineTopIcons, WalletLayoutBinding addCashLayout,
      ImageView ivBack, ImageView ivClubIcon, ImageView ivFenceIcon, ImageView ivNotification,
      ImageView ivNotificationTick, ImageView ivOnlineCountIcon, Layer layerNotification,
      Layer layerOnlineCount, Layer layerTopItems, Group lcIconGroup, ImageView logo,
      ConstraintLayout rootLayout, TextView timeNow, TextView tvClubInfo, TextView tvHome,
      TextView tvOnlineCount, View vLine) {
    super(_bindingComponent, _root, _localFieldCount);
    this.flowHome = flowHome;
    this.guidelineTopIcons = guidelineTopIcons;
    this.addCashLayout = addCashLayout;
    this.ivBack = ivBack;
    this.ivClubIcon = ivClubIcon;
    this.ivFenceIcon = ivFenceIcon;
    this.ivNotification = ivNotification;
    this.ivNotificationTick = ivNotificationTick;
    this.ivOnlineCountIcon = ivOnlineCountIcon;
    this.layerNotification = layerNotification;
    this.layerOnlineCount = layerOnlineCount;
    this.layerTopItems = layerTopItems;
    this.lcIconGroup = lcIconGroup;
    this.logo = logo;
    this.rootLayout = rootLayout;
    this.timeNow = timeNow;
    this.tvClubInfo = tvClubInfo;
    this.tvHome = tvHome;
    this.tvOnlineCount = tvOnlineCount;
    this.vLine = vLine;
  }

  @NonNull
  public static HeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with DataBindingUtil's default component, which the overload below accepts even
    // when it is null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates LayoutIds.header under root, attaching only when attachToRoot is true, and returns
    // it typed as HeaderBinding. The library chooses the concrete class from the layout id.
    return ViewDataBinding.<HeaderBinding>inflateInternal(inflater, com.rensalia.header.LayoutIds.header, root, attachToRoot, component);
  }
}
