/*
 * Wallet binding that sends the root and seven views with ids into eight slots for mapBindings,
 * then casts them in the parent constructor's order. Nothing is observed or bound. A single dirty
 * bit, raised by invalidateAll and dropped by executeBindings, is the class's whole state.
 */
package com.rensalia.header.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

public class WalletLayoutBindingImplCopy extends WalletLayoutBinding {
  @Nullable
  public static final IncludedLayouts sIncludes;

  @Nullable
  public static final SparseIntArray sViewsWithIds;

  static {
    // Null include table, because this layout nests no other binding.
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(com.example.games.ViewIds.btn_add_cash, 1);
    sViewsWithIds.put(com.example.games.ViewIds.tv_amount, 2);
    sViewsWithIds.put(com.example.games.ViewIds.iv_wallet, 3);
    sViewsWithIds.put(com.example.games.ViewIds.pseudo_lock, 4);
    sViewsWithIds.put(com.example.games.ViewIds.wallet_line, 5);
    sViewsWithIds.put(com.example.games.ViewIds.layer_wallet, 6);
    sViewsWithIds.put(com.example.games.ViewIds.wallet_click, 7);
  }

  public long dirtyFlags = -1;

  public WalletLayoutBindingImplCopy(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // The array size 8 must exceed the largest slot index used in the id table, which is 7.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
  }

  public WalletLayoutBindingImplCopy(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Slot 1 goes to addCashButton and slot 2 to amountText. The casts follow the parent
    // constructor's parameter order, not the slot order.
    super(bindingComponent, root, 0
        , (android.widget.TextView) bindings[1]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
        , (android.widget.ImageView) bindings[3]
        , (androidx.constraintlayout.helper.widget.Layer) bindings[6]
        , (android.widget.ImageView) bindings[4]
        , (android.widget.TextView) bindings[2]
        , (android.view.View) bindings[7]
        , (android.view.View) bindings[5]
        );

    this.rootLayout.setTag(null);

    setRootTag(root);

    // Runs last, once setRootTag has attached this binding to root.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
            dirtyFlags = 0x1l;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // True from construction until the first executeBindings, because invalidateAll leaves bit 0
      // set.
      if (dirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    // Returns true for every id without keeping the value.
    boolean variableSet = true;
    return variableSet;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void executeBindings() {

    synchronized(this) {
      // Only the flag is reset; no view changes.
      dirtyFlags = 0x0l;
    }
  }
}
