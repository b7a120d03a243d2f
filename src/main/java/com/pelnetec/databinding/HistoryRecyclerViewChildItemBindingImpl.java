/*
 * Creates a HistoryRecyclerViewChildItemBinding from an inflated row root. It finds eleven views
 * by id, casts each to the type its slot expects and passes them up in slot order. The layout has
 * no expressions, so rebinding is reduced to a dirty flag. invalidateAll sets it and schedules a
 * rebind, executeBindings clears it, and hasPendingBindings tests it.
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
 * Binds layout history_recycler_view_child_item: the root is index 0 and the bound views follow in field order.
 */
public class HistoryRecyclerViewChildItemBindingImpl extends HistoryRecyclerViewChildItemBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Slots 1 to 11 follow the parent's constructor order, and slot 0 is the root. Eleven views
    // plus the root give the size of 12 passed to mapBindings.
    sViewsWithIds.put(R.id.hSno, 1);
    sViewsWithIds.put(R.id.hGameid, 2);
    sViewsWithIds.put(R.id.hPlayerCount, 3);
    sViewsWithIds.put(R.id.hCount, 4);
    sViewsWithIds.put(R.id.hStatus, 5);
    sViewsWithIds.put(R.id.hBet, 6);
    sViewsWithIds.put(R.id.lhGuideline2, 7);
    sViewsWithIds.put(R.id.lhGuideline3, 8);
    sViewsWithIds.put(R.id.lhGuideline4, 9);
    sViewsWithIds.put(R.id.hTrophy, 10);
    sViewsWithIds.put(R.id.hResult, 11);
  }

  public HistoryRecyclerViewChildItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // mapBindings fills the array by walking the view tree under root; each view whose id is in
    // the map lands in its slot.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
  }

  private HistoryRecyclerViewChildItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slot 10 is cast only to View, so any widget type works there. Every other slot requires its
    // exact TextView or Guideline type. For example, R.id.hBet maps to slot 6, which must be a
    // TextView.
    super(bindingComponent, root, 0
        , (android.widget.TextView) bindings[1]
        , (android.widget.TextView) bindings[2]
        , (android.widget.TextView) bindings[3]
        , (android.widget.TextView) bindings[4]
        , (android.widget.TextView) bindings[5]
        , (android.widget.TextView) bindings[6]
        , (androidx.constraintlayout.widget.Guideline) bindings[7]
        , (androidx.constraintlayout.widget.Guideline) bindings[8]
        , (androidx.constraintlayout.widget.Guideline) bindings[9]
        , (android.view.View) bindings[10]
        , (android.widget.TextView) bindings[11]
        );
    ((View) bindings[0]).setTag(null);
    // Records this binding on the row's root after clearing the root's layout tag, so a later bind
    // on that view can find it again.
    setRootTag(root);
    // Sets the dirty flag and requests a rebind, so a new row reports pending bindings until the
    // first executeBindings.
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
    // Reports any variable as accepted and ignores its value, because the row layout declares
    // none.
    return true;
  }

  @Override
  public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable fields are tracked (the local field count passed up is 0), so this never asks
    // for a rebind.
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }

  /**
   * Starts with all bits set until the constructor's invalidateAll sets it to 0x1.
   */
  private long mDirtyFlags = 0xffffffffffffffffL;
}
