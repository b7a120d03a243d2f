/*
 * Wires bundlemission_communication_item to its binding. mapBindings fills a 15-slot array, the
 * constructor casts each slot into the parent's fields, and the two includes become child
 * bindings. Invalidation, pending checks, the lifecycle owner and executeBindings each reach this
 * binding first, then missionPrize, then loader. Only the two children do binding work; this
 * binding's own state is mDirtyFlags, guarded by its lock.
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
 * Binds layout bundlemission_communication_item: the root is index 0 and the bound views follow in field order.
 */
public class BundlemissionCommunicationItemBindingImpl extends BundlemissionCommunicationItemBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // There are 15 slots: the root at 0, views at 1, 3–7 and 9–14, and the includes at 2 and 8.
    sIncludes = new ViewDataBinding.IncludedLayouts(15);
    // Both includes sit under the root, index 0. The arrays pair by position, so
    // bundle_start_mission_prize_image goes to slot 2 and bundle_loader to slot 8.
    sIncludes.setIncludes(0,
        new String[] {"bundle_start_mission_prize_image", "bundle_loader"},
        new int[] {2, 8},
        new int[] {R.layout.bundle_start_mission_prize_image, R.layout.bundle_loader});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.tvBMissionHeader, 1);
    sViewsWithIds.put(R.id.tvBmissionTxt1, 3);
    sViewsWithIds.put(R.id.tvBmissionTxt2, 4);
    sViewsWithIds.put(R.id.btStartBMission, 5);
    sViewsWithIds.put(R.id.tvDayTag, 6);
    sViewsWithIds.put(R.id.tvTimer, 7);
    sViewsWithIds.put(R.id.tvBMissionExpiryText, 9);
    sViewsWithIds.put(R.id.bundleMissionList, 10);
    sViewsWithIds.put(R.id.startMissionFlow, 11);
    sViewsWithIds.put(R.id.missionProgressGroup, 12);
    sViewsWithIds.put(R.id.ivMissionTimer, 13);
    sViewsWithIds.put(R.id.ivBundleMissionIcon, 14);
  }

  public BundlemissionCommunicationItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
  }

  private BundlemissionCommunicationItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 2
        , (android.widget.TextView) bindings[1]
        , (com.pelnetec.databinding.BundleStartMissionPrizeImageBinding) bindings[2]
        , (android.widget.TextView) bindings[3]
        , (android.widget.TextView) bindings[4]
        , (android.view.View) bindings[5]
        , (android.widget.TextView) bindings[6]
        , (android.widget.TextView) bindings[7]
        , (com.pelnetec.databinding.BundleLoaderBinding) bindings[8]
        , (android.widget.TextView) bindings[9]
        , (android.widget.ListView) bindings[10]
        , (android.view.View) bindings[11]
        , (android.view.View) bindings[12]
        , (android.widget.ImageView) bindings[13]
        , (android.widget.ImageView) bindings[14]
        );
    ((View) bindings[0]).setTag(null);
    // Both children are registered before invalidateAll, so a rebind they request is routed
    // through this binding.
    setContainedBinding(this.missionPrize);
    setContainedBinding(this.loader);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 0x1L;
    }
    // Children are invalidated after the own flag is set and before requestRebind, so one
    // scheduled pass covers all three.
    missionPrize.invalidateAll();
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
    // Checks missionPrize before loader and stops at the first pending one; the children are asked
    // outside this object's lock.
    if (missionPrize.hasPendingBindings()) {
      return true;
    }
    if (loader.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // Every variable id is reported as handled and none is stored.
    return true;
  }

  @Override
  public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    missionPrize.setLifecycleOwner(lifecycleOwner);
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
    // Runs each child's pending bindings, missionPrize first; this binding writes no view itself.
    executeBindingsOn(missionPrize);
    executeBindingsOn(loader);
  }

  /**
   * All bits are set until the constructor's invalidateAll narrows the value to bit 0;
   * executeBindings resets it to 0.
   */
  private long mDirtyFlags = 0xffffffffffffffffL;
}
