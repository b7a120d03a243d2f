/*
 * Offers typed fields for the views of the player details layout, among them a name text field, a
 * country Spinner, an avatar image, a close icon and a submit button. A subclass supplies all
 * thirteen views to the constructor, which first passes the base arguments to ViewDataBinding. The
 * static inflate methods build the view tree from the layout resource and return this binding.
 */
package com.app.games.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

abstract public class PlayerDetailsBinding extends ViewDataBinding {
  @NonNull
  public final TextView titleText;

  @NonNull
  public final Button submitButton;

  @NonNull
  public final TextView firstText;

  @NonNull
  public final TextView secondText;

  @NonNull
  public final ImageView avatarImage;

  @NonNull
  public final View divider;

  @NonNull
  public final RelativeLayout firstLayout;

  @NonNull
  public final TextView thirdText;

  @NonNull
  public final RelativeLayout secondLayout;

  /**
   * Shows no entries until a caller sets an adapter; this class sets none.
   */
  @NonNull
  public final Spinner countrySpinner;

  @NonNull
  public final ImageView closeIcon;

  /**
   * Typed text is never read or checked here; callers handle empty input.
   */
  @NonNull
  public final EditText nameInput;

  @NonNull
  public final TextView footerText;

  /**
   * Parameters match field order, and a subclass passes views by position. Reordering any two of
   * the same type, such as the four TextViews, compiles but swaps them silently.
   */
  public PlayerDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView titleText, Button submitButton, TextView firstText, TextView secondText,
      ImageView avatarImage, View divider, RelativeLayout firstLayout, TextView thirdText,
      RelativeLayout secondLayout, Spinner countrySpinner, ImageView closeIcon, EditText nameInput,
      TextView footerText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleText = titleText;
    this.submitButton = submitButton;
    this.firstText = firstText;
    this.secondText = secondText;
    this.avatarImage = avatarImage;
    this.divider = divider;
    this.firstLayout = firstLayout;
    this.thirdText = thirdText;
    this.secondLayout = secondLayout;
    this.countrySpinner = countrySpinner;
    this.closeIcon = closeIcon;
    this.nameInput = nameInput;
    this.footerText = footerText;
  }

  @NonNull
  public static PlayerDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default component, and each call returns a new binding over a new view tree.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static PlayerDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and attachToParent false, so the root comes back detached and the
    // caller must add binding.getRoot() itself.
    return ViewDataBinding.<PlayerDetailsBinding>inflateInternal(inflater, com.example.games.LayoutResources.pf_player_details, null, false, component);
  }
}
