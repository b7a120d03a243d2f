/*
 * Groups the views of a screen built around a RecyclerView into final fields: title, message, hint
 * and caption texts, an action button, header and footer rows, containers and a nested toolbar
 * binding. The constructor stores each reference as given, and the class has no inflate helper.
 */
package com.app.games.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class RecyclerScreenBinding extends ViewDataBinding {
  @NonNull
  public final TextView titleText;

  @NonNull
  public final RelativeLayout containerLayout;

  @NonNull
  public final Button actionButton;

  /**
   * Typed as another binding class, so the views it wraps are reached through its own fields.
   */
  @NonNull
  public final AddCashLimitsBinding toolbarBinding;

  @NonNull
  public final TextView messageText;

  @NonNull
  public final TextView hintText;

  @NonNull
  public final TextView captionText;

  @NonNull
  public final LinearLayout listHeaderLayout;

  @NonNull
  public final RecyclerView itemsList;

  @NonNull
  public final LinearLayout footerLayout;

  @NonNull
  public final RelativeLayout rootLayout;

  /**
   * Four TextViews and several layouts share types, so the order of the arguments is the only
   * thing that ties each field to the right view.
   */
  public RecyclerScreenBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView titleText, RelativeLayout containerLayout, Button actionButton,
      AddCashLimitsBinding toolbarBinding, TextView messageText, TextView hintText,
      TextView captionText, LinearLayout listHeaderLayout, RecyclerView itemsList,
      LinearLayout footerLayout, RelativeLayout rootLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleText = titleText;
    this.containerLayout = containerLayout;
    this.actionButton = actionButton;
    this.toolbarBinding = toolbarBinding;
    this.messageText = messageText;
    this.hintText = hintText;
    this.captionText = captionText;
    this.listHeaderLayout = listHeaderLayout;
    this.itemsList = itemsList;
    this.footerLayout = footerLayout;
    this.rootLayout = rootLayout;
  }
}
