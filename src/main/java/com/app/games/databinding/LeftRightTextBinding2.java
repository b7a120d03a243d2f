/*
 * Binds a row of two text views. mapBindings fills a 3-slot array with the root LinearLayout at 0
 * and the left and right text views at 1 and 2. The base class receives the two text views, and
 * this class keeps the root. With a local field count of 0 nothing is observed, so invalidateAll
 * and executeBindings only set and clear a single dirty bit.
 */
package com.app.games.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class LeftRightTextBinding2 extends LeftRightBaseBinding {
  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    // Slots 1 and 2 must agree with the indexes read in the constructor, and index 0 stays
    // reserved for the root view.
    sViewsWithIds.put(com.example.games.ViewIds.left_tv, 1);
    sViewsWithIds.put(com.example.games.ViewIds.right_tv, 2);
  }

  // views
  @NonNull
  public final LinearLayout rootLayout;

  /**
   * Every bit is set until the constructor's invalidateAll narrows it to 1.
   */
  public long mDirtyFlags = -1L;

  public LeftRightTextBinding2(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }

  public LeftRightTextBinding2(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (TextView) bindings[1]
        , (TextView) bindings[2]
        );
    this.rootLayout = (LinearLayout) bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 1L;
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
    
    return true;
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
}
