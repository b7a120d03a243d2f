/*
 * Declares typed references to 28 views of one layout plus the binding of a layout included in it.
 * All of them are final and set once by the constructor. The subclasses in this package gather
 * these objects from the inflated tree and pass them in. The only factories are two inflate
 * overloads, both inflating R.layout.game_confirmation_bottom_sheet_layout.
 */
package com.pelnetec.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pelnetec.R;

/**
 * Views of the game join confirmation sheet: title, status, play passes, game rules, notes and the play button.
 */
public abstract class GameConfirmationBottomSheetLayoutBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnPlayText;

  @NonNull
  public final ConstraintLayout clArrow;

  @NonNull
  public final ConstraintLayout clBtnNext;

  @NonNull
  public final ConstraintLayout clGameRules;

  @NonNull
  public final ConstraintLayout clParent;

  @NonNull
  public final TextView dialogRule1;

  @NonNull
  public final TextView dialogRule2;

  @NonNull
  public final TextView dialogRule3;

  @NonNull
  public final TextView dialogRule4;

  @NonNull
  public final TextView dialogRule5;

  @NonNull
  public final TextView dialogRule6;

  @NonNull
  public final TextView dialogRule7;

  @NonNull
  public final TextView dialogRule8;

  @NonNull
  public final LinearLayout dotsLayout;

  @NonNull
  public final RecyclerView gamePassViewpager;

  /**
   * This is not a view but the nested binding of the included layout, and its own views are
   * reached through it. The subclasses invalidate it, check it, rebind it and hand it the
   * lifecycle owner together with themselves.
   */
  @NonNull
  public final PlayPassDefaultItemBinding includeDefault;

  @NonNull
  public final ImageView ivArrow;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivPlayIcon;

  @NonNull
  public final ConstraintLayout newClGamePass;

  @NonNull
  public final TextView noCutJokerTV;

  @NonNull
  public final TextView sngRule;

  @NonNull
  public final TextView tvConfirmation;

  @NonNull
  public final TextView tvDropRule;

  @NonNull
  public final TextView tvErrorText;

  @NonNull
  public final TextView tvGpAvailableText;

  @NonNull
  public final TextView tvNoteText;

  @NonNull
  public final TextView tvStatusAlert;

  /**
   * Typed as plain View, so only View methods such as visibility apply without a cast.
   */
  @NonNull
  public final View vGap;

  /**
   * Parameters follow the field names in alphabetical order. Each object must be passed in its
   * exact position: neighbours such as dialogRule1 to dialogRule8 share a type, so a swap would
   * compile but bind the wrong view.
   */
  public GameConfirmationBottomSheetLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView btnPlayText,
      ConstraintLayout clArrow,
      ConstraintLayout clBtnNext,
      ConstraintLayout clGameRules,
      ConstraintLayout clParent,
      TextView dialogRule1,
      TextView dialogRule2,
      TextView dialogRule3,
      TextView dialogRule4,
      TextView dialogRule5,
      TextView dialogRule6,
      TextView dialogRule7,
      TextView dialogRule8,
      LinearLayout dotsLayout,
      RecyclerView gamePassViewpager,
      PlayPassDefaultItemBinding includeDefault,
      ImageView ivArrow,
      ImageView ivClose,
      ImageView ivPlayIcon,
      ConstraintLayout newClGamePass,
      TextView noCutJokerTV,
      TextView sngRule,
      TextView tvConfirmation,
      TextView tvDropRule,
      TextView tvErrorText,
      TextView tvGpAvailableText,
      TextView tvNoteText,
      TextView tvStatusAlert,
      View vGap) {
    // _localFieldCount is the number of observed fields the base tracks; every subclass shown
    // passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    // Each reference is stored once, and the fields are final, so a binding never points at a
    // different view later.
    this.btnPlayText = btnPlayText;
    this.clArrow = clArrow;
    this.clBtnNext = clBtnNext;
    this.clGameRules = clGameRules;
    this.clParent = clParent;
    this.dialogRule1 = dialogRule1;
    this.dialogRule2 = dialogRule2;
    this.dialogRule3 = dialogRule3;
    this.dialogRule4 = dialogRule4;
    this.dialogRule5 = dialogRule5;
    this.dialogRule6 = dialogRule6;
    this.dialogRule7 = dialogRule7;
    this.dialogRule8 = dialogRule8;
    this.dotsLayout = dotsLayout;
    this.gamePassViewpager = gamePassViewpager;
    this.includeDefault = includeDefault;
    this.ivArrow = ivArrow;
    this.ivClose = ivClose;
    this.ivPlayIcon = ivPlayIcon;
    this.newClGamePass = newClGamePass;
    this.noCutJokerTV = noCutJokerTV;
    this.sngRule = sngRule;
    this.tvConfirmation = tvConfirmation;
    this.tvDropRule = tvDropRule;
    this.tvErrorText = tvErrorText;
    this.tvGpAvailableText = tvGpAvailableText;
    this.tvNoteText = tvNoteText;
    this.tvStatusAlert = tvStatusAlert;
    this.vGap = vGap;
  }

  @NonNull
  public static GameConfirmationBottomSheetLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // DataBindingUtil's default component is null unless the app installed one with
    // setDefaultComponent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static GameConfirmationBottomSheetLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Inflates the layout, attaches it to root only when attachToRoot is true, and returns the
    // binding built for the inflated tree, cast to this type.
    return inflateInternal(inflater, R.layout.game_confirmation_bottom_sheet_layout, root, attachToRoot, component);
  }
}
