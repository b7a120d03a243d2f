/*
 * Another concrete ScorecardRoundnumItemsBinding, with the same id-to-index map and casts as
 * ScorecardRoundnumItemsBindingImpl, so both expose identical fields and code holding the abstract
 * type works with either. Construction maps the views, clears the root's tag, registers this
 * binding on the root and requests a rebind. executeBindings then only zeroes the dirty flag.
 */
package com.pelnetec.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.pelnetec.R;

/**
 * Binds layout scorecard_roundnum_items: the root is index 0 and the bound views follow in field order.
 */
public class ScorecardRoundnumItemsBindingLandImpl extends ScorecardRoundnumItemsBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // No included layouts, so mapBindings only collects plain views by id.
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.tvRoundValue, 1);
    sViewsWithIds.put(R.id.headerDivider, 2);
    sViewsWithIds.put(R.id.llScoreContainer, 3);
    sViewsWithIds.put(R.id.tvPlayer1, 4);
    sViewsWithIds.put(R.id.tvPlayer2, 5);
    sViewsWithIds.put(R.id.tvPlayer3, 6);
    sViewsWithIds.put(R.id.tvPlayer4, 7);
    sViewsWithIds.put(R.id.tvPlayer5, 8);
    sViewsWithIds.put(R.id.tvPlayer6, 9);
  }

  public ScorecardRoundnumItemsBindingLandImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
  }

  private ScorecardRoundnumItemsBindingLandImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slot 2 is cast to plain View because headerDivider is declared that way, so a divider of any
    // view class fits.
    super(bindingComponent, root, 0
        , (android.widget.TextView) bindings[1]
        , (android.view.View) bindings[2]
        , (android.widget.LinearLayout) bindings[3]
        , (android.widget.TextView) bindings[4]
        , (android.widget.TextView) bindings[5]
        , (android.widget.TextView) bindings[6]
        , (android.widget.TextView) bindings[7]
        , (android.widget.TextView) bindings[8]
        , (android.widget.TextView) bindings[9]
        );
    ((View) bindings[0]).setTag(null);
    setRootTag(root);
    // Sets the flag to 0x1 and calls requestRebind. hasPendingBindings then reports true until the
    // first executeBindings clears the flag to 0.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    return true;
  }

  @Override
  public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No field is observed, so a change reported for any localFieldId never marks the binding
    // dirty.
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }

  private long mDirtyFlags = 0xffffffffffffffffL;
}
