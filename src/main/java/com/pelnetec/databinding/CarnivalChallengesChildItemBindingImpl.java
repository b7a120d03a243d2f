/*
 * Concrete child item binding that locates the layout's views once and hands them to the abstract
 * parent. mapBindings fills a 12-slot array. Slot 0 is the root, which is also
 * clChallengeParentContainer, and slots 1 to 11 come from sViewsWithIds. No variables or
 * expressions are bound, so executeBindings only resets the dirty flag that invalidateAll sets and
 * hasPendingBindings reads.
 */
package com.pelnetec.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.pelnetec.R;

public class CarnivalChallengesChildItemBindingImpl extends CarnivalChallengesChildItemBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Lists slots 1 to 11, one per id. The root takes slot 0 and needs no entry here.
   */
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.tv_carnival_name, 1);
    sViewsWithIds.put(R.id.tv_carnival_timer_text, 2);
    sViewsWithIds.put(R.id.carnival_timer_flow, 3);
    sViewsWithIds.put(R.id.guideline60, 4);
    sViewsWithIds.put(R.id.tv_carnival_text, 5);
    sViewsWithIds.put(R.id.progress_bar, 6);
    sViewsWithIds.put(R.id.tv_progress_info, 7);
    sViewsWithIds.put(R.id.progress_group, 8);
    sViewsWithIds.put(R.id.tv_carnival_status, 9);
    sViewsWithIds.put(R.id.iv_carnival_status, 10);
    sViewsWithIds.put(R.id.viewDetails_flow, 11);
  }

  public CarnivalChallengesChildItemBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // 12 is one more than the highest slot, 11.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
  }
  public CarnivalChallengesChildItemBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (androidx.constraintlayout.helper.widget.Flow) bindings[3]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
        , (androidx.constraintlayout.widget.Guideline) bindings[4]
        , (android.widget.ImageView) bindings[10]
        , (android.widget.ProgressBar) bindings[6]
        , (androidx.constraintlayout.widget.Group) bindings[8]
        , (android.widget.TextView) bindings[1]
        , (android.widget.TextView) bindings[9]
        , (android.widget.TextView) bindings[5]
        , (android.widget.TextView) bindings[2]
        , (android.widget.TextView) bindings[7]
        , (androidx.constraintlayout.helper.widget.Flow) bindings[11]
        );
    // The root is reached through its own field rather than a separate mboundView0, because slot 0
    // is this container. Its layout tag is cleared once mapping is done.
    this.clChallengeParentContainer.setTag(null);
    setRootTag(root);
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
    // No variable is stored; the method returns true for any id.
    boolean variableSet = true;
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
