/*
 * Abstract binding for the wallet layout, holding final references to its eight views once a
 * subclass has found them; it adds nothing beyond the ViewDataBinding base.
 */
package com.rensalia.header.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.helper.widget.Layer;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class WalletLayoutBinding extends ViewDataBinding {
  /**
   * The header reaches these views through HeaderBinding.addCashLayout.
   */
  @NonNull
  public final TextView addCashButton;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final ImageView walletIcon;

  @NonNull
  public final Layer walletLayer;

  @NonNull
  public final ImageView pseudoLock;

  @NonNull
  public final TextView amountText;

  @NonNull
  public final View walletClick;

  @NonNull
  public final View walletLine;

  /**
   * Assigns each view as given. WalletLayoutBindingImpl passes 0 for _localFieldCount, since this
   * layout observes nothing.
   */
  public WalletLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView addCashButton, ConstraintLayout rootLayout, ImageView walletIcon, Layer walletLayer,
      ImageView pseudoLock, TextView amountText, View walletClick, View walletLine) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addCashButton = addCashButton;
    this.rootLayout = rootLayout;
    this.walletIcon = walletIcon;
    this.walletLayer = walletLayer;
    this.pseudoLock = pseudoLock;
    this.amountText = amountText;
    this.walletClick = walletClick;
    this.walletLine = walletLine;
  }
}
