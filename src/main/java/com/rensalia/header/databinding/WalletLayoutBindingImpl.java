/*
 * Concrete wallet binding: a static id table lets mapBindings place the root and seven views with
 * ids into eight slots. The constructor casts those slots into WalletLayoutBinding's fields. There
 * are no variables, includes or observed fields, so the only state is one dirty bit, set by
 * invalidateAll and cleared by executeBindings.
 */
package com.rensalia.header.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

public class WalletLayoutBindingImpl extends WalletLayoutBinding {
  @Nullable
  public static final IncludedLayouts sIncludes;

  @Nullable
  public static final SparseIntArray sViewsWithIds;

  static {
    // No nested layouts, so mapBindings receives null here.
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

  public WalletLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Eight slots: the root at 0 and the seven ids above at 1 to 7.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
  }

  public WalletLayoutBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Zero local fields, so onFieldChange never has a field to handle.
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

    // Sets bit 0, so the first pass, or a parent's executeBindingsOn, finds pending work.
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
      if (dirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    return variableSet;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observed fields exist, so every change notice is reported as unhandled.
    return false;
  }

  @Override
  public void executeBindings() {

    synchronized(this) {
      // Clearing the bit is the whole pass; no view is updated here.
      dirtyFlags = 0x0l;
    }
  }
}
