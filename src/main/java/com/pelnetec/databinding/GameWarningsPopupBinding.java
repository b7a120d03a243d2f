/*
 * Typed view references for the game_warnings_popup layout, plus static entry points that create
 * or attach them. The ten public final fields are set once by the constructor from views a
 * subclass has already found, and they do not change for the life of the binding. The overloads
 * without a component supply DataBindingUtil's default component and delegate to the deprecated
 * overloads. Those pass this layout's id to ViewDataBinding's inflateInternal or bind.
 */
package com.pelnetec.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import com.pelnetec.game.components.ThreeLayerImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pelnetec.R;

/**
 * View references of layout game_warnings_popup.
 */
public abstract class GameWarningsPopupBinding extends ViewDataBinding {
  /**
   * Each field below is non-null and fixed after construction, filled from the matching
   * constructor argument.
   */
  @NonNull
  public final TextView btnRed;

  @NonNull
  public final TextView btnGreen;

  @NonNull
  public final ConstraintLayout clBottom;

  @NonNull
  public final TextView tvHeader;

  @NonNull
  public final TextView tvContent1;

  @NonNull
  public final ImageView ivWarning;

  @NonNull
  public final TextView tvContent2;

  /**
   * Declared as ThreeLayerImageView, so the view found for this id must be of that class for the
   * subclass cast to succeed.
   */
  @NonNull
  public final ThreeLayerImageView ivWarningCard;

  @NonNull
  public final LinearLayout llCardGroup;

  @NonNull
  public final LinearLayout rlBreakingSetOrSeq;

  /**
   * Parameter order decides which view lands in which field. Swapping two of the same type, such
   * as btnRed and btnGreen, still compiles but wires the wrong view.
   */
  public GameWarningsPopupBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView btnRed, TextView btnGreen, ConstraintLayout clBottom, TextView tvHeader, TextView tvContent1, ImageView ivWarning, TextView tvContent2, ThreeLayerImageView ivWarningCard, LinearLayout llCardGroup, LinearLayout rlBreakingSetOrSeq) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnRed = btnRed;
    this.btnGreen = btnGreen;
    this.clBottom = clBottom;
    this.tvHeader = tvHeader;
    this.tvContent1 = tvContent1;
    this.ivWarning = ivWarning;
    this.tvContent2 = tvContent2;
    this.ivWarningCard = ivWarningCard;
    this.llCardGroup = llCardGroup;
    this.rlBreakingSetOrSeq = rlBreakingSetOrSeq;
  }

  @NonNull
  public static GameWarningsPopupBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Fills in the default component. With attachToRoot true, the inflated view is added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static GameWarningsPopupBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Passing this layout's id makes inflateInternal produce a binding for game_warnings_popup.
    return inflateInternal(inflater, R.layout.game_warnings_popup, root, attachToRoot, component);
  }

  @NonNull
  public static GameWarningsPopupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static GameWarningsPopupBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent is given, so the root element's layout params are not resolved against a
    // container, and the caller must attach the view.
    return inflateInternal(inflater, R.layout.game_warnings_popup, null, false, component);
  }

  public static GameWarningsPopupBinding bind(@NonNull View view) {
    // Uses the default component when attaching to a view that is already inflated.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static GameWarningsPopupBinding bind(@NonNull View view, @Nullable Object component) {
    // bind finds the binding for this layout id, and the cast narrows it to
    // GameWarningsPopupBinding.
    return (GameWarningsPopupBinding)bind(component, view, R.layout.game_warnings_popup);
  }
}
