/*
 * Wires communication_center_container to its binding. mapBindings fills four slots: the root at
 * 0, ccGuideline at 1, the communication_parent_layout include at 2 and vTransparent at 3. The
 * constructor casts them into the parent's fields. The included binding, includeCcContainer, is
 * the only one that does binding work. Invalidation, pending checks, the lifecycle owner and
 * executeBindings are each passed to it after this binding's own step.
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
 * Binds layout communication_center_container: the root is index 0 and the bound views follow in field order.
 */
public class CommunicationCenterContainerBindingImpl extends CommunicationCenterContainerBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // Size 4 must cover the highest slot used, vTransparent at 3.
    sIncludes = new ViewDataBinding.IncludedLayouts(4);
    // The include hangs off the root at index 0, and its binding is placed in slot 2.
    sIncludes.setIncludes(0,
        new String[] {"communication_parent_layout"},
        new int[] {2},
        new int[] {R.layout.communication_parent_layout});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.ccGuideline, 1);
    sViewsWithIds.put(R.id.vTransparent, 3);
  }

  public CommunicationCenterContainerBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }

  private CommunicationCenterContainerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 1
        , (androidx.constraintlayout.widget.Guideline) bindings[1]
        , (com.pelnetec.databinding.CommunicationParentLayoutBinding) bindings[2]
        , (android.view.View) bindings[3]
        );
    ((View) bindings[0]).setTag(null);
    // Makes includeCcContainer a child, so its rebind requests go through this binding.
    setContainedBinding(this.includeCcContainer);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 0x1L;
    }
    includeCcContainer.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    // Pending if either this binding's flag or the included binding has work.
    if (includeCcContainer.hasPendingBindings()) {
      return true;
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
    includeCcContainer.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
    // The only update in a pass is the included binding's own pending work.
    executeBindingsOn(includeCcContainer);
  }

  /**
   * Every bit is set until the constructor's invalidateAll narrows it to bit 0.
   */
  private long mDirtyFlags = 0xffffffffffffffffL;
}
