/*
 * Abstract binding base that keeps final references to seventeen views of one dialog layout, each
 * assigned once in the constructor. It offers static inflate helpers that return the binding the
 * data binding runtime creates for that layout, typed as this base. The one-argument inflate hands
 * off to the two-argument form with the default binding component.
 */
package com.app.games.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Subclasses supply every view through the constructor; the class declares no variables or binding
 * logic of its own.
 */
public abstract class PendingRedeemBindingBase extends ViewDataBinding {
  @NonNull
  public final ImageView leftIcon;

  @NonNull
  public final ImageView rightIcon;

  @NonNull
  public final RelativeLayout headerLayout;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final ImageView closeIcon;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final RelativeLayout bodyLayout;

  @NonNull
  public final TextView valueText;

  @NonNull
  public final RelativeLayout footerLayout;

  @NonNull
  public final TextView labelText;

  @NonNull
  public final ImageView statusIcon;

  @NonNull
  public final RelativeLayout buttonLayout;

  @NonNull
  public final TextView messageText;

  @NonNull
  public final LinearLayout listContainer;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView actionText;

  @NonNull
  public final RelativeLayout rootLayout;

  /**
   * Takes the views in the order the subclass casts them from its slot array. Swapping two
   * arguments of the same type still compiles but wires the wrong view.
   */
  public PendingRedeemBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView leftIcon, ImageView rightIcon, RelativeLayout headerLayout, TextView titleText,
      ImageView closeIcon, TextView subtitleText, RelativeLayout bodyLayout, TextView valueText,
      RelativeLayout footerLayout, TextView labelText, ImageView statusIcon,
      RelativeLayout buttonLayout, TextView messageText, LinearLayout listContainer,
      RecyclerView recyclerView, TextView actionText, RelativeLayout rootLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.leftIcon = leftIcon;
    this.rightIcon = rightIcon;
    this.headerLayout = headerLayout;
    this.titleText = titleText;
    this.closeIcon = closeIcon;
    this.subtitleText = subtitleText;
    this.bodyLayout = bodyLayout;
    this.valueText = valueText;
    this.footerLayout = footerLayout;
    this.labelText = labelText;
    this.statusIcon = statusIcon;
    this.buttonLayout = buttonLayout;
    this.messageText = messageText;
    this.listContainer = listContainer;
    this.recyclerView = recyclerView;
    this.actionText = actionText;
    this.rootLayout = rootLayout;
  }

  /**
   * Uses DataBindingUtil's default component, which is null unless the app has set one.
   */
  @NonNull
  public static PendingRedeemBindingBase inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Deprecated overload that takes an explicit binding component, which may be null.
   */
  @Deprecated
  @NonNull
  public static PendingRedeemBindingBase inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null parent with attach set to false means the returned root view is detached and gets no
    // layout parameters from a parent, so the caller must attach it.
    return ViewDataBinding.<PendingRedeemBindingBase>inflateInternal(inflater, com.example.games.LayoutResources.a23_redeem_info_dialog, null, false, component);
  }
}
