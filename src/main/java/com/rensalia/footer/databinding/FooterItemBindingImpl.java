/*
 * Concrete binding for one footer item: a static table maps seven view ids to indexes 1 to 7,
 * mapBindings fills an eight-slot array with the root at 0, and the constructor casts each slot
 * into its field. It observes no fields, so its only state is a single dirty bit that
 * invalidateAll sets and executeBindings clears.
 */
package com.rensalia.footer.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.card.MaterialCardView;
import com.app.footer.ViewIds;

public class FooterItemBindingImpl extends FooterItemBinding {
  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  public static final SparseIntArray sViewsWithIds;
  static {
    // An item has no nested includes, so mapBindings receives null here.
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(ViewIds.gl_parent_top, 1);
    sViewsWithIds.put(ViewIds.text, 2);
    sViewsWithIds.put(ViewIds.imageCard, 3);
    sViewsWithIds.put(ViewIds.anim, 4);
    sViewsWithIds.put(ViewIds.anim_big, 5);
    sViewsWithIds.put(ViewIds.notification, 6);
    sViewsWithIds.put(ViewIds.subicon, 7);
  }

  // control flags
  public long dirtyFlags = -1L;
  public FooterItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // The 8 covers the root at index 0 plus the seven views that have ids.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
  }
  public FooterItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // A local field count of 0 means no observed fields, which is why onFieldChange always returns
    // false.
    super(bindingComponent, root, 0
        , (LottieAnimationView) bindings[4]
        , (LottieAnimationView) bindings[5]
        , (Guideline) bindings[1]
        , (MaterialCardView) bindings[3]
        , (Button) bindings[6]
        , (ConstraintLayout) bindings[0]
        , (ImageView) bindings[7]
        , (TextView) bindings[2]
        );
    // this.root is the field taken from bindings[0]; its tag is cleared, then setRootTag stores
    // this binding on the root view passed in.
    this.root.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x1 is the only bit this binding uses; hasPendingBindings just tests for non-zero.
        dirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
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
      // Clearing the flag is all this pass does; afterwards hasPendingBindings returns false until
      // invalidateAll runs again.
      this.dirtyFlags = 0;
    }
  }
}
