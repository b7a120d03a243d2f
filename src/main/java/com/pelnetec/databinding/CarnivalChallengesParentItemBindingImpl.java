/*
 * Concrete parent item binding that locates the layout's views, wraps the included bundle_loader
 * layout in its own binding, and keeps the two in step. mapBindings fills 21 slots: slot 0 is the
 * root, slot 1 is the loader binding declared in sIncludes, and slots 2 to 20 hold the ids in
 * sViewsWithIds. The loader is watched as local field 0, so its change notices reach onFieldChange
 * and set dirty bit 0x1, while invalidateAll sets bit 0x2. invalidateAll, hasPendingBindings,
 * setLifecycleOwner and executeBindings each also act on the loader, so the outer and nested
 * bindings are invalidated, checked and run together.
 */
package com.pelnetec.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.pelnetec.BR;
import com.pelnetec.R;

public class CarnivalChallengesParentItemBindingImpl extends CarnivalChallengesParentItemBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // 21 slots, matching the size of the bindings array that mapBindings fills.
    sIncludes = new ViewDataBinding.IncludedLayouts(21);
    // Declares that the root, slot 0, includes one layout, bundle_loader. Its binding goes in slot
    // 1 and is later cast to the loader field.
    sIncludes.setIncludes(0, 
        new String[] {"bundle_loader"},
        new int[] {1},
        new int[] {R.layout.bundle_loader});
    // Ids start at slot 2 because slot 0 is the root and slot 1 is the include.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.cl_challenge_parent_container, 2);
    sViewsWithIds.put(R.id.cl_header_holder, 3);
    sViewsWithIds.put(R.id.iv_challenges_mission_icon, 4);
    sViewsWithIds.put(R.id.text_header_holder, 5);
    sViewsWithIds.put(R.id.tv_challenges_header, 6);
    sViewsWithIds.put(R.id.tv_challenges_gameType, 7);
    sViewsWithIds.put(R.id.tv_challenge_entry, 8);
    sViewsWithIds.put(R.id.guideline60, 9);
    sViewsWithIds.put(R.id.bt_play_challenge, 10);
    sViewsWithIds.put(R.id.challenge_activation_lottie, 11);
    sViewsWithIds.put(R.id.challenge_timer_layer, 12);
    sViewsWithIds.put(R.id.tv_challenge_timer, 13);
    sViewsWithIds.put(R.id.iv_mission_timer, 14);
    sViewsWithIds.put(R.id.vert_line, 15);
    sViewsWithIds.put(R.id.challenges_holder, 16);
    sViewsWithIds.put(R.id.challenges_list, 17);
    sViewsWithIds.put(R.id.tv_carnival_viewDetails, 18);
    sViewsWithIds.put(R.id.iv_viewdetails_indicator, 19);
    sViewsWithIds.put(R.id.viewDetails_flow, 20);
  }
  // views
  @NonNull
  private final ConstraintLayout mboundView0;

  public CarnivalChallengesParentItemBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
  }
  public CarnivalChallengesParentItemBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // 1 local field: index 0 is the loader, the only object this binding observes.
    super(bindingComponent, root, 1
        , (android.widget.Button) bindings[10]
        , (com.airbnb.lottie.LottieAnimationView) bindings[11]
        , (androidx.constraintlayout.helper.widget.Layer) bindings[12]
        , (android.widget.LinearLayout) bindings[16]
        , (androidx.recyclerview.widget.RecyclerView) bindings[17]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
        , (androidx.constraintlayout.widget.Guideline) bindings[9]
        , (android.widget.ImageView) bindings[4]
        , (android.widget.ImageView) bindings[14]
        , (android.widget.ImageView) bindings[19]
        , (com.pelnetec.databinding.BundleLoaderBinding) bindings[1]
        , (android.widget.LinearLayout) bindings[5]
        , (android.widget.TextView) bindings[18]
        , (android.widget.TextView) bindings[8]
        , (android.widget.TextView) bindings[13]
        , (android.widget.TextView) bindings[7]
        , (android.widget.TextView) bindings[6]
        , (android.view.View) bindings[15]
        , (androidx.constraintlayout.helper.widget.Flow) bindings[20]
        );
    // Makes this binding the loader's container, so a rebind the loader requests is routed through
    // this binding.
    setContainedBinding(this.loader);
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Bit 0x2 marks a full invalidation; bit 0x1 is kept for loader changes.
        mDirtyFlags = 0x2L;
    }
    // The nested binding keeps its own dirty flags, so it must be invalidated too.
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
    // Pending work in the loader also counts as pending here, because executeBindings is what runs
    // it.
    if (loader.hasPendingBindings()) {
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
    // Hands the same owner to the included layout, so both bindings follow one lifecycle.
    loader.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Only local field 0, the loader, is observed; any other id falls through and returns false.
    switch (localFieldId) {
      case 0 :
        return onChangeLoader((com.pelnetec.databinding.BundleLoaderBinding) object, fieldId);
    }
    return false;
  }
  private boolean onChangeLoader(BundleLoaderBinding Loader, int fieldId) {
    // Only a whole-object change, BR._all, sets bit 0x1; any other fieldId returns false and
    // leaves the flags alone. For example, flags of 0x2 after construction become 0x3 when the
    // loader reports BR._all.
    if (fieldId == BR._all) {
      synchronized(this) {
              mDirtyFlags |= 0x1L;
          }
          return true;
    }
    return false;
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
        mDirtyFlags = 0;
    }
    // Runs the loader's pending bindings after clearing this binding's own flags, since the loader
    // is contained in this binding.
    executeBindingsOn(loader);
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
