/*
 * Connects the bundle_missions_item layout to its binding. mapBindings walks the inflated view
 * tree into an 18-slot array, and the private constructor casts each slot into the parent's view
 * fields. Its only binding work is forwarding to the included bundle_loader binding, held in
 * loader. That binding is invalidated, rebound, checked for pending work and given the lifecycle
 * owner alongside this one. mDirtyFlags, guarded by this object's lock, records whether a rebind
 * is pending.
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
 * Binds layout bundle_missions_item: the root is index 0 and the bound views follow in field order.
 */
public class BundleMissionsItemBindingImpl extends BundleMissionsItemBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // There are 18 slots: the root at 0, the ids in sViewsWithIds at 1–9 and 11–17, and the
    // bundle_loader include at 10.
    sIncludes = new ViewDataBinding.IncludedLayouts(18);
    // The include sits under the view at index 0, the root, and its binding object is stored in
    // slot 10 rather than a view.
    sIncludes.setIncludes(0,
        new String[] {"bundle_loader"},
        new int[] {10},
        new int[] {R.layout.bundle_loader});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.BMissionItemParent, 1);
    sViewsWithIds.put(R.id.btBMissionPlay, 2);
    sViewsWithIds.put(R.id.claimedGroup, 3);
    sViewsWithIds.put(R.id.dView, 4);
    sViewsWithIds.put(R.id.divider, 5);
    sViewsWithIds.put(R.id.guideline50, 6);
    sViewsWithIds.put(R.id.guideline75, 7);
    sViewsWithIds.put(R.id.ivBmissionVoucherType, 8);
    sViewsWithIds.put(R.id.ivBundleMissionBodyBg, 9);
    sViewsWithIds.put(R.id.progressBar, 11);
    sViewsWithIds.put(R.id.progressGroup, 12);
    sViewsWithIds.put(R.id.tvBMissionPrizeInfo, 13);
    sViewsWithIds.put(R.id.tvProgressInfo, 14);
    sViewsWithIds.put(R.id.tvTitle1, 15);
    sViewsWithIds.put(R.id.tvTitle2, 16);
    sViewsWithIds.put(R.id.tvTitle3, 17);
  }

  public BundleMissionsItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // mapBindings fills the array before the private constructor runs, so every cast there reads a
    // view or included binding that has already been resolved.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
  }

  private BundleMissionsItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 1
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
        , (android.widget.Button) bindings[2]
        , (androidx.constraintlayout.widget.Group) bindings[3]
        , (android.view.View) bindings[4]
        , (android.view.View) bindings[5]
        , (androidx.constraintlayout.widget.Guideline) bindings[6]
        , (androidx.constraintlayout.widget.Guideline) bindings[7]
        , (android.widget.ImageView) bindings[8]
        , (android.widget.ImageView) bindings[9]
        , (com.pelnetec.databinding.BundleLoaderBinding) bindings[10]
        , (android.widget.ProgressBar) bindings[11]
        , (androidx.constraintlayout.widget.Group) bindings[12]
        , (android.widget.TextView) bindings[13]
        , (android.widget.TextView) bindings[14]
        , (android.widget.TextView) bindings[15]
        , (android.widget.TextView) bindings[16]
        , (android.widget.TextView) bindings[17]
        );
    ((View) bindings[0]).setTag(null);
    // Registers loader as a child binding, so a rebind it requests is routed through this binding.
    setContainedBinding(this.loader);
    setRootTag(root);
    // Marks the binding dirty and schedules the first executeBindings pass.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Bit 0 is the only flag this binding sets; any non-zero value means a rebind is pending.
      mDirtyFlags = 0x1L;
    }
    loader.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    if (loader.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // Reports every variable id as handled but stores nothing, so no variable affects what
    // executeBindings does.
    return true;
  }

  @Override
  public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    loader.setLifecycleOwner(lifecycleOwner);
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
    // The only work in each pass is running the included loader's pending bindings; no view of
    // this layout is written here.
    executeBindingsOn(loader);
  }

  /**
   * Starts with every bit set, so the binding reads as pending until the constructor's
   * invalidateAll narrows it to bit 0 and executeBindings clears it.
   */
  private long mDirtyFlags = 0xffffffffffffffffL;
}
