/*
 * Binds layout mission_communication_item by finding 24 views with ids and handing them to the
 * abstract constructor, which stores them in typed fields. A static SparseIntArray maps each view
 * id to a slot from 1 to 24. mapBindings fills a 25-slot array with slot 0 as the root, and the
 * private constructor casts each slot to the field's type in parameter order. No variables or
 * observed fields exist, so the dirty flag is the only state: invalidateAll sets it and requests a
 * rebind, and executeBindings clears it.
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
 * Binds layout mission_communication_item: the root is index 0 and the bound views follow in field order.
 */
public class MissionCommunicationItemBindingImpl extends MissionCommunicationItemBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    // Every id below must map to the slot whose cast in the private constructor matches that
    // view's class, and slot numbers must stay below the 25 passed to mapBindings.
    sViewsWithIds = new SparseIntArray();
    // For example, R.id.progressBar maps to 7, so mapBindings places that view in bindings[7], the
    // constructor casts it to ProgressBar as the seventh view argument, and it ends up in the
    // progressBar field.
    sViewsWithIds.put(R.id.tvGamePassDescription, 1);
    sViewsWithIds.put(R.id.tvGamePassContent, 2);
    sViewsWithIds.put(R.id.tvExpiresAndRedeem, 3);
    sViewsWithIds.put(R.id.tvGamePassTitle, 4);
    sViewsWithIds.put(R.id.btMissions, 5);
    sViewsWithIds.put(R.id.tvGamepassProgressTxt, 6);
    sViewsWithIds.put(R.id.progressBar, 7);
    sViewsWithIds.put(R.id.ivGamepassInfo, 8);
    sViewsWithIds.put(R.id.clBodyDescriptionData, 9);
    sViewsWithIds.put(R.id.clBodyProgressData, 10);
    sViewsWithIds.put(R.id.tvLoaderText, 11);
    sViewsWithIds.put(R.id.ivErrorTick, 12);
    sViewsWithIds.put(R.id.missionCongratsLottie, 13);
    sViewsWithIds.put(R.id.tvExpiryData, 14);
    sViewsWithIds.put(R.id.ivGamePass, 15);
    sViewsWithIds.put(R.id.clBodyLoadaer, 16);
    sViewsWithIds.put(R.id.ivGamepassTick, 17);
    sViewsWithIds.put(R.id.ivMissionTimer, 18);
    sViewsWithIds.put(R.id.clAnimHolder, 19);
    sViewsWithIds.put(R.id.ivGamepassBlast, 20);
    sViewsWithIds.put(R.id.tvMissionGameInfo, 21);
    sViewsWithIds.put(R.id.btMissionsPlay, 22);
    sViewsWithIds.put(R.id.clHeaderTimerHolder, 23);
    sViewsWithIds.put(R.id.loaderLottie, 24);
  }

  public MissionCommunicationItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 25 slots: index 0 for the root plus one for each of the 24 ids in the table, the highest
    // being 24.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 25, sIncludes, sViewsWithIds));
  }

  private MissionCommunicationItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Zero local fields, then the casts in the exact order of the abstract constructor's
    // parameters. A slot whose view has a different class fails here with a ClassCastException.
    super(bindingComponent, root, 0
        , (android.widget.TextView) bindings[1]
        , (android.widget.TextView) bindings[2]
        , (android.widget.TextView) bindings[3]
        , (android.widget.TextView) bindings[4]
        , (android.widget.TextView) bindings[5]
        , (android.widget.TextView) bindings[6]
        , (android.widget.ProgressBar) bindings[7]
        , (android.widget.ImageView) bindings[8]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[10]
        , (android.widget.TextView) bindings[11]
        , (android.widget.ImageView) bindings[12]
        , (com.airbnb.lottie.LottieAnimationView) bindings[13]
        , (android.widget.TextView) bindings[14]
        , (android.widget.ImageView) bindings[15]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[16]
        , (android.widget.ImageView) bindings[17]
        , (android.widget.ImageView) bindings[18]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[19]
        , (android.widget.ImageView) bindings[20]
        , (android.widget.TextView) bindings[21]
        , (android.widget.TextView) bindings[22]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[23]
        , (com.airbnb.lottie.LottieAnimationView) bindings[24]
        );
    ((View) bindings[0]).setTag(null);
    setRootTag(root);
    // Called after the tags are settled, so the first rebind request comes from a complete
    // binding.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 0x1L;
    }
    // Requested outside the synchronized block, so the lock covers only the flag write.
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
    // No variables exist for this layout, so any id is ignored and still reported as set.
    return true;
  }

  @Override
  public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // With zero local fields nothing is observed, so no change can ever require a rebind.
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      // None of the 24 views is written; clearing the flag only marks the pending rebind as done.
      mDirtyFlags = 0;
    }
  }

  /**
   * The all-ones initial value never survives construction, because the constructor's
   * invalidateAll call sets it to 0x1.
   */
  private long mDirtyFlags = 0xffffffffffffffffL;
}
