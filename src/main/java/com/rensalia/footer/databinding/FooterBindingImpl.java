/*
 * Concrete binding for the footer layout: its two static tables tell mapBindings where the five
 * footer_item includes and the background image sit in a seven-slot array, and the constructor
 * turns that array into typed fields. It owns the five item bindings as children, so
 * invalidateAll, hasPendingBindings, setLifecycleOwner and executeBindings all reach them.
 * dirtyFlags, guarded by the object's lock, keeps one bit per child, 0x1 through 0x10, plus 0x20
 * for a full rebind.
 */
package com.rensalia.footer.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.rensalia.header.BR;
import com.app.footer.ViewIds;
import com.app.footer.LayoutIds;

public class FooterBindingImpl extends FooterBinding {
  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  public static final SparseIntArray sViewsWithIds;
  static {
    // Seven slots match the 7 passed to mapBindings: 0 for the root, 1 to 5 for the includes and 6
    // for the background image.
    sIncludes = new ViewDataBinding.IncludedLayouts(7);
    String[] includeLayoutNames = new String[] {"footer_item", "footer_item", "footer_item", "footer_item", "footer_item"};
    int[] includeLayoutIDs = new int[] {(int) LayoutIds.footer_item, (int) LayoutIds.footer_item, (int) LayoutIds.footer_item, (int) LayoutIds.footer_item, (int) LayoutIds.footer_item};
    int[] includeIndexes = new int[] {1, 2, 3, 4, 5};
    // Index 0 is the root layout that holds all five includes; names, indexes and layout ids are
    // paired by position, so the three arrays must keep the same length and order.
    sIncludes.setIncludes(0, includeLayoutNames, includeIndexes, includeLayoutIDs);
    sViewsWithIds = new SparseIntArray();
    // The background image's view id maps to slot 6, which the second constructor casts to
    // ImageView.
    sViewsWithIds.put(ViewIds.footer_bgIV, 6);
  }
  // views

  @NonNull
  public final ConstraintLayout rootLayout;

  // control flags
  public long dirtyFlags = -1L;
  public FooterBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // mapBindings walks the inflated tree using both tables and returns the seven-element array
    // that the next constructor reads.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }
  public FooterBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The 5 is the local field count, one per child binding; onFieldChange ids 0 to 4 follow the
    // same first-to-fifth order.
    super(bindingComponent, root, 5
        , (ImageView) bindings[6]
        , (FooterItemBinding) bindings[1]
        , (FooterItemBinding) bindings[2]
        , (FooterItemBinding) bindings[3]
        , (FooterItemBinding) bindings[4]
        , (FooterItemBinding) bindings[5]
        );
    // Each child is registered as contained by this binding, tying it to its parent footer.
    setContainedBinding(this.firstItem);
    setContainedBinding(this.secondItem);
    setContainedBinding(this.thirdItem);
    setContainedBinding(this.fourthItem);
    setContainedBinding(this.fifthItem);
    this.rootLayout = (ConstraintLayout) bindings[0];
    // The tag on the root layout is cleared, then setRootTag stores this binding on the root view.
    this.rootLayout.setTag(null);
    setRootTag(root);
    // Sets the full-rebind bit on this binding and its children and schedules the first rebind.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Assignment rather than OR: any pending per-child bits are replaced by 0x20, since every
        // child is invalidated below anyway.
        dirtyFlags = 0x20L;
    }
    firstItem.invalidateAll();
    secondItem.invalidateAll();
    thirdItem.invalidateAll();
    fourthItem.invalidateAll();
    fifthItem.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // Own flags are read under the lock; the children are then asked outside it, in order, and
      // the first with pending work ends the search.
      if (dirtyFlags != 0) {
        return true;
      }
    }
    if (firstItem.hasPendingBindings()) {
      return true;
    }
    if (secondItem.hasPendingBindings()) {
      return true;
    }
    if (thirdItem.hasPendingBindings()) {
      return true;
    }
    if (fourthItem.hasPendingBindings()) {
      return true;
    }
    if (fifthItem.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    return variableSet;
  }

  @Override
  public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    // Each child receives the same owner as the footer, so owner-bound behaviour in the items
    // follows the footer's owner.
    firstItem.setLifecycleOwner(lifecycleOwner);
    secondItem.setLifecycleOwner(lifecycleOwner);
    thirdItem.setLifecycleOwner(lifecycleOwner);
    fourthItem.setLifecycleOwner(lifecycleOwner);
    fifthItem.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Example: localFieldId 3 reaches onFourthItemChanged and, for BR.all, sets bit 0x8; any id
    // outside 0 to 4 falls through to false.
    switch (localFieldId) {
      case 0 :
        return onFirstItemChanged((FooterItemBinding) object, fieldId);
      case 1 :
        return onSecondItemChanged((FooterItemBinding) object, fieldId);
      case 2 :
        return onThirdItemChanged((FooterItemBinding) object, fieldId);
      case 3 :
        return onFourthItemChanged((FooterItemBinding) object, fieldId);
      case 4 :
        return onFifthItemChanged((FooterItemBinding) object, fieldId);
    }
    return false;
  }
  public final boolean onFirstItemChanged(FooterItemBinding FirstItem, int fieldId) {
    // Only a whole-object change (BR.all) marks the item dirty. Any other field id is ignored and
    // returns false.
    if (fieldId == BR.all) {
      synchronized(this) {
        dirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  public final boolean onSecondItemChanged(FooterItemBinding SecondItem, int fieldId) {
    // Same rule as the first item, but with bit 0x2.
    if (fieldId == BR.all) {
      synchronized(this) {
        dirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }
  public final boolean onThirdItemChanged(FooterItemBinding ThirdItem, int fieldId) {
    if (fieldId == BR.all) {
      synchronized(this) {
        dirtyFlags |= 0x4L;
      }
      return true;
    }
    return false;
  }
  public final boolean onFourthItemChanged(FooterItemBinding FourthItem, int fieldId) {
    if (fieldId == BR.all) {
      synchronized(this) {
        dirtyFlags |= 0x8L;
      }
      return true;
    }
    return false;
  }
  public final boolean onFifthItemChanged(FooterItemBinding FifthItem, int fieldId) {
    // The fifth item uses 0x10, the highest child bit, one place below the 0x20 full-rebind bit.
    if (fieldId == BR.all) {
      synchronized(this) {
        dirtyFlags |= 0x10L;
      }
      return true;
    }
    return false;
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
      // Flags are cleared before the children run, so a change that arrives during this pass sets
      // a fresh bit for the next one; every child is executed whichever bits were set.
      this.dirtyFlags = 0;
    }
    executeBindingsOn(firstItem);
    executeBindingsOn(secondItem);
    executeBindingsOn(thirdItem);
    executeBindingsOn(fourthItem);
    executeBindingsOn(fifthItem);
  }
}
