/*
 * Declares the view references of the real-time communication dialog and the ways to inflate it.
 * Concrete bindings generated for the layout pass nine views into the constructor, which only
 * stores them. Every inflate overload ends in inflateInternal with the
 * pf_real_time_communication_dialog layout, and the shorter overloads supply DataBindingUtil's
 * default component.
 */
package com.app.games.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class RealTimeCommunicationDialogBinding extends ViewDataBinding {
  @NonNull
  public final ImageView logoImage;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final RelativeLayout topRelative;

  @NonNull
  public final RelativeLayout bottomRelative;

  @NonNull
  public final TextView messageText;

  @NonNull
  public final Button actionButton;

  @NonNull
  public final ImageView statusImage;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final Button secondaryButton;

  /**
   * _localFieldCount is passed unchanged to ViewDataBinding, where it sizes the table of observed
   * fields; the subclass chooses the value.
   */
  public RealTimeCommunicationDialogBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView logoImage, LinearLayout contentLayout,
      RelativeLayout topRelative, RelativeLayout bottomRelative, TextView messageText,
      Button actionButton, ImageView statusImage, TextView titleText, Button secondaryButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.logoImage = logoImage;
    this.contentLayout = contentLayout;
    this.topRelative = topRelative;
    this.bottomRelative = bottomRelative;
    this.messageText = messageText;
    this.actionButton = actionButton;
    this.statusImage = statusImage;
    this.titleText = titleText;
    this.secondaryButton = secondaryButton;
  }

  @NonNull
  public static RealTimeCommunicationDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static RealTimeCommunicationDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false and a non-null root, the parent is used only to build layout
    // parameters and the view is not added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static RealTimeCommunicationDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // DataBindingUtil picks the binding class registered for this layout resource, and the result
    // is returned as this type.
    return ViewDataBinding.<RealTimeCommunicationDialogBinding>inflateInternal(inflater, com.example.games.LayoutResources.pf_real_time_communication_dialog, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static RealTimeCommunicationDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Matches the one-argument form, but lets the caller supply the binding component.
    return ViewDataBinding.<RealTimeCommunicationDialogBinding>inflateInternal(inflater, com.example.games.LayoutResources.pf_real_time_communication_dialog, null, false, component);
  }
}
