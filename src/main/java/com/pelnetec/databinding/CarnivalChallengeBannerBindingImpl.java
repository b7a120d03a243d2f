/*
 * Concrete banner binding: it finds the layout's views once, at construction, and passes them to
 * the abstract parent's fields. mapBindings walks the inflated tree into a 16-slot array, putting
 * the root at slot 0 and each id in sViewsWithIds at its listed slot. The second constructor then
 * casts each slot to its field. The layout binds no variables or expressions, so executeBindings
 * only clears the dirty flag. That flag is what hasPendingBindings reads and what invalidateAll
 * sets before it requests a rebind.
 */
package com.pelnetec.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.pelnetec.R;

public class CarnivalChallengeBannerBindingImpl extends CarnivalChallengeBannerBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Maps each view id to its slot in the bindings array. The ids here fill slots 1 to 15, and slot
   * 0 is the root, so the array size of 16 must stay one more than the highest slot.
   */
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.dummyView, 1);
    sViewsWithIds.put(R.id.cl_banner_parent, 2);
    sViewsWithIds.put(R.id.iv_mission_header_bg, 3);
    sViewsWithIds.put(R.id.iv_header_glow, 4);
    sViewsWithIds.put(R.id.iv_banner_icons, 5);
    sViewsWithIds.put(R.id.iv_banner_close_icons, 6);
    sViewsWithIds.put(R.id.tv_mission_heading, 7);
    sViewsWithIds.put(R.id.tv_gametype_heading, 8);
    sViewsWithIds.put(R.id.header_flow, 9);
    sViewsWithIds.put(R.id.iv_bundleMission_body_bg, 10);
    sViewsWithIds.put(R.id.tv_challenge_completed_info, 11);
    sViewsWithIds.put(R.id.tv_challenge_info, 12);
    sViewsWithIds.put(R.id.guideline70, 13);
    sViewsWithIds.put(R.id.tv_viewDetails, 14);
    sViewsWithIds.put(R.id.challenges_lottie, 15);
  }
  // views
  @NonNull
  private final ConstraintLayout mboundView0;

  public CarnivalChallengeBannerBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // 16 slots cover indexes 0 through 15; adding an id at slot 16 would also need this count
    // raised.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
  }
  public CarnivalChallengeBannerBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Zero local fields means nothing is observed, which is why onFieldChange returns false for
    // every input.
    super(bindingComponent, root, 0
        , (com.airbnb.lottie.LottieAnimationView) bindings[15]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
        , (android.view.View) bindings[1]
        , (androidx.constraintlayout.widget.Guideline) bindings[13]
        , (androidx.constraintlayout.helper.widget.Flow) bindings[9]
        , (android.widget.ImageView) bindings[6]
        , (android.widget.ImageView) bindings[5]
        , (android.widget.ImageView) bindings[10]
        , (android.widget.ImageView) bindings[4]
        , (android.widget.ImageView) bindings[3]
        , (android.widget.TextView) bindings[11]
        , (android.widget.TextView) bindings[12]
        , (android.widget.TextView) bindings[8]
        , (android.widget.TextView) bindings[7]
        , (android.widget.TextView) bindings[14]
        );
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    // Clears the root's layout tag now that mapBindings has used it to place the view.
    this.mboundView0.setTag(null);
    // Records this binding on the root view, so it can later be fetched from that view.
    setRootTag(root);
    // Marks the binding dirty and schedules a rebind; since no expressions are bound, the rebind
    // only resets the flag.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x1 is the only dirty bit this binding sets.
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
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
      // No variable is stored; the method returns true for any id.
      return variableSet;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
        mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
