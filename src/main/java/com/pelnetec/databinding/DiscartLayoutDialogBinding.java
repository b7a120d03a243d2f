/*
 * Holds typed references to the views of layout discart_layout_dialog, including three nested
 * bindings for the included layouts last_hand_recyclerview, scoreboard_table and history_new. It
 * offers static factories to inflate the layout or wrap an existing view. Overloads without a
 * component argument forward DataBindingUtil's default component to the deprecated ones, which
 * pass R.layout.discart_layout_dialog to inflateInternal or bind. All fields are final and set
 * once by the constructor that subclasses call. The nested bindings let callers reach views inside
 * the included layouts.
 */
package com.pelnetec.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.View;
import android.widget.Button;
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
 * View references of layout discart_layout_dialog.
 */
public abstract class DiscartLayoutDialogBinding extends ViewDataBinding {
  @NonNull
  public final TextView lastHandJokerTv;

  /**
   * lastHandJokerIv is typed as the project's ThreeLayerImageView, so the layout must declare that
   * class for the subclass's cast to succeed.
   */
  @NonNull
  public final ThreeLayerImageView lastHandJokerIv;

  @NonNull
  public final ImageView ivScorecardIcon;

  @NonNull
  public final TextView scoreboardbtn;

  @NonNull
  public final TextView lasthandbtn;

  @NonNull
  public final ConstraintLayout clLastHandHolder;

  @NonNull
  public final ConstraintLayout clScoreboardHolder;

  @NonNull
  public final LinearLayout jokerContainer;

  /**
   * discardsclosebtn is the only field typed as Button.
   */
  @NonNull
  public final Button discardsclosebtn;

  /**
   * lasthandDummyView is a plain View, so only View members are reachable without a cast.
   */
  @NonNull
  public final View lasthandDummyView;

  /**
   * lasthandRL, scoreboardRL and historyRL are bindings, not views. Their views are reached
   * through their own fields, and their roots through getRoot.
   */
  @NonNull
  public final LastHandRecyclerviewBinding lasthandRL;

  @NonNull
  public final ScoreboardTableBinding scoreboardRL;

  @NonNull
  public final LinearLayout llScoreCardGameStartLayout;

  @NonNull
  public final HistoryNewBinding historyRL;

  @NonNull
  public final LinearLayout netLayout;

  @NonNull
  public final TextView msgBeforeGameStart;

  @NonNull
  public final TextView net;

  @NonNull
  public final TextView nettv;

  /**
   * Stores the arguments as given. _localFieldCount goes to ViewDataBinding, and the subclass
   * shown passes 3.
   */
  public DiscartLayoutDialogBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView lastHandJokerTv, ThreeLayerImageView lastHandJokerIv, ImageView ivScorecardIcon, TextView scoreboardbtn, TextView lasthandbtn, ConstraintLayout clLastHandHolder, ConstraintLayout clScoreboardHolder, LinearLayout jokerContainer, Button discardsclosebtn, View lasthandDummyView, LastHandRecyclerviewBinding lasthandRL, ScoreboardTableBinding scoreboardRL, LinearLayout llScoreCardGameStartLayout, HistoryNewBinding historyRL, LinearLayout netLayout, TextView msgBeforeGameStart, TextView net, TextView nettv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.lastHandJokerTv = lastHandJokerTv;
    this.lastHandJokerIv = lastHandJokerIv;
    this.ivScorecardIcon = ivScorecardIcon;
    this.scoreboardbtn = scoreboardbtn;
    this.lasthandbtn = lasthandbtn;
    this.clLastHandHolder = clLastHandHolder;
    this.clScoreboardHolder = clScoreboardHolder;
    this.jokerContainer = jokerContainer;
    this.discardsclosebtn = discardsclosebtn;
    this.lasthandDummyView = lasthandDummyView;
    this.lasthandRL = lasthandRL;
    this.scoreboardRL = scoreboardRL;
    this.llScoreCardGameStartLayout = llScoreCardGameStartLayout;
    this.historyRL = historyRL;
    this.netLayout = netLayout;
    this.msgBeforeGameStart = msgBeforeGameStart;
    this.net = net;
    this.nettv = nettv;
  }

  /**
   * With attachToRoot true the tree is added to root, and a non-null root also gives the tree
   * layout params.
   */
  @NonNull
  public static DiscartLayoutDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DiscartLayoutDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // The concrete binding class, such as DiscartLayoutDialogBindingImpl, is created by the data
    // binding library, not chosen here.
    return inflateInternal(inflater, R.layout.discart_layout_dialog, root, attachToRoot, component);
  }

  /**
   * No parent is given, so the root is detached and gets no layout params from a container.
   */
  @NonNull
  public static DiscartLayoutDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DiscartLayoutDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return inflateInternal(inflater, R.layout.discart_layout_dialog, null, false, component);
  }

  /**
   * Wraps a view that was already inflated from this layout, using the default component.
   */
  public static DiscartLayoutDialogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DiscartLayoutDialogBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast is needed because the base bind returns a general ViewDataBinding.
    return (DiscartLayoutDialogBinding)bind(component, view, R.layout.discart_layout_dialog);
  }
}
