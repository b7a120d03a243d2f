/*
 * Binds a Lottie animation inside a ConstraintLayout. A 3-slot map puts the root at 0, the inner
 * container at 1 and the animation view at 2. With no observed fields, the dirty flag only records
 * whether the single scheduled rebind has run.
 */
package com.app.games.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;

public class LottieLayoutBinding2 extends LottieBaseBinding {
  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    sViewsWithIds.put(com.example.games.ViewIds.lottie_layout, 1);
    sViewsWithIds.put(com.example.games.ViewIds.lottie_anim, 2);
  }

  // views
  @NonNull
  public final ConstraintLayout rootLayout;

  /**
   * -1 marks every bit dirty until the constructor's invalidateAll narrows it to 1.
   */
  public long mDirtyFlags = -1L;

  public LottieLayoutBinding2(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }

  public LottieLayoutBinding2(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // The base constructor takes the animation view before its container, so slot 2 is passed
    // ahead of slot 1. Swapping them would fail the casts.
    super(bindingComponent, root, 0
        , (LottieAnimationView) bindings[2]
        , (ConstraintLayout) bindings[1]
        );
    this.rootLayout = (ConstraintLayout) bindings[0];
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
