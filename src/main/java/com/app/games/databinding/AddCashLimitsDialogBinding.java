/*
 * Gives typed field access to the views of the limits dialog layout it inflates: a list, a close
 * icon, a title, a row of buttons, text areas, a proceed button and a footer. A subclass passes
 * all thirteen views to the constructor, which forwards the base arguments to ViewDataBinding
 * before storing each view. The static inflate methods build the view tree and return the binding.
 */
package com.app.games.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

abstract public class AddCashLimitsDialogBinding extends ViewDataBinding {
  /**
   * Empty until a caller gives it an adapter; this class sets none.
   */
  @NonNull
  public final RecyclerView offersList;

  @NonNull
  public final ImageView closeIcon;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final LinearLayout buttonsLayout;

  @NonNull
  public final RelativeLayout firstLayout;

  @NonNull
  public final RelativeLayout secondLayout;

  @NonNull
  public final TextView firstText;

  @NonNull
  public final RelativeLayout thirdLayout;

  @NonNull
  public final TextView secondText;

  @NonNull
  public final TextView thirdText;

  @NonNull
  public final Button proceedButton;

  @NonNull
  public final TextView footerText;

  @NonNull
  public final ImageView footerIcon;

  /**
   * Parameters follow field order, and a subclass passes views by position. Reordering parameters
   * of the same type, such as the three TextViews or the three RelativeLayouts, compiles but
   * silently swaps views.
   */
  public AddCashLimitsDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView offersList, ImageView closeIcon, TextView titleText, LinearLayout buttonsLayout,
      RelativeLayout firstLayout, RelativeLayout secondLayout, TextView firstText,
      RelativeLayout thirdLayout, TextView secondText, TextView thirdText, Button proceedButton,
      TextView footerText, ImageView footerIcon) {
    super(_bindingComponent, _root, _localFieldCount);
    this.offersList = offersList;
    this.closeIcon = closeIcon;
    this.titleText = titleText;
    this.buttonsLayout = buttonsLayout;
    this.firstLayout = firstLayout;
    this.secondLayout = secondLayout;
    this.firstText = firstText;
    this.thirdLayout = thirdLayout;
    this.secondText = secondText;
    this.thirdText = thirdText;
    this.proceedButton = proceedButton;
    this.footerText = footerText;
    this.footerIcon = footerIcon;
  }

  @NonNull
  public static AddCashLimitsDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Supplies the default component and returns a new binding over a freshly inflated tree on
    // each call.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AddCashLimitsDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null parent and attachToParent false: the root is returned detached, and the caller must
    // place binding.getRoot(), for example as a dialog's content.
    return ViewDataBinding.<AddCashLimitsDialogBinding>inflateInternal(inflater, com.example.games.LayoutResources.pk_addcash_limits_dialog, null, false, component);
  }
}
