/*
 * Exposes the header, description, logo, "know more" view and dialog button of the hours
 * restriction dialog layout as typed fields. It also offers inflate methods that create the layout
 * without a parent. The one-argument inflate takes the default binding component and forwards it
 * to the deprecated overload, which does the inflation.
 */
package com.app.games.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.example.games.LayoutResources;

public abstract class HoursRestrictionDialogBinding extends ViewDataBinding {
  @NonNull
  public final TextView descriptionText;

  @NonNull
  public final Button dialogButton;

  @NonNull
  public final TextView headerText;

  @NonNull
  public final TextView knowMoreButton;

  @NonNull
  public final ImageView logoImage;

  /**
   * DialogBinding2 passes 0 as the local field count and supplies the views in exactly this
   * parameter order.
   */
  public HoursRestrictionDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView descriptionText, Button dialogButton, TextView headerText, TextView knowMoreButton,
      ImageView logoImage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.descriptionText = descriptionText;
    this.dialogButton = dialogButton;
    this.headerText = headerText;
    this.knowMoreButton = knowMoreButton;
    this.logoImage = logoImage;
  }

  @NonNull
  public static HoursRestrictionDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static HoursRestrictionDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToRoot false, the root view comes back unattached and without
    // layout params from a parent.
    return ViewDataBinding.<HoursRestrictionDialogBinding>inflateInternal(inflater, LayoutResources.blank_hours_restriction_dialog, null, false, component);
  }
}
