/*
 * Builds the child-item binding from an inflated view tree. The static id table tells mapBindings
 * which views to collect into an array, and the private constructor casts each slot into its
 * field. Rebind state is a single long, mDirtyFlags, read and written under the object's lock:
 * invalidateAll sets it and requests a rebind, hasPendingBindings reports it, and executeBindings
 * clears it without touching a view, since no variables are bound.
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
 * Binds layout last_hand_recycler_view_child_item: the root is index 0 and the bound views follow in field order.
 */
public class LastHandRecyclerViewChildItemBindingImpl extends LastHandRecyclerViewChildItemBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    // Maps each view id to its slot in the bindings array; slot 0 holds the root, so ids start at
    // 1.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.lhName, 1);
    sViewsWithIds.put(R.id.playerNameLayout, 2);
    sViewsWithIds.put(R.id.lhCardsLayout, 3);
    sViewsWithIds.put(R.id.lhTScore, 4);
    sViewsWithIds.put(R.id.lhCScore, 5);
    sViewsWithIds.put(R.id.lhGuideline3, 6);
    sViewsWithIds.put(R.id.algoSuggestedCardsLayout, 7);
    sViewsWithIds.put(R.id.lhResult, 8);
    sViewsWithIds.put(R.id.lhTrophy, 9);
    sViewsWithIds.put(R.id.lhDealWinner, 10);
  }

  public LastHandRecyclerViewChildItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 11 is the root slot plus the ten ids put into sViewsWithIds.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
  }

  private LastHandRecyclerViewChildItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // A local field count of 0 means no observable fields are tracked; slots 1 to 10 are cast in
    // the order the superclass constructor expects.
    super(bindingComponent, root, 0
        , (android.widget.TextView) bindings[1]
        , (android.widget.RelativeLayout) bindings[2]
        , (android.widget.RelativeLayout) bindings[3]
        , (android.widget.TextView) bindings[4]
        , (android.widget.TextView) bindings[5]
        , (androidx.constraintlayout.widget.Guideline) bindings[6]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
        , (android.widget.TextView) bindings[8]
        , (android.view.View) bindings[9]
        , (android.widget.TextView) bindings[10]
        );
    ((View) bindings[0]).setTag(null);
    setRootTag(root);
    // Runs after super() and the field initializer, so it replaces the all-ones start value with 1
    // and schedules the first binding pass.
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
    // Returns true for any id without storing the value.
    return true;
  }

  @Override
  public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      // Clearing the flags makes hasPendingBindings return false until the next invalidateAll.
      mDirtyFlags = 0;
    }
  }

  private long mDirtyFlags = 0xffffffffffffffffL;
}
