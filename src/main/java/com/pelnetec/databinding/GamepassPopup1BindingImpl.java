/*
 * Concrete binding for gamepass_popup1. mapBindings walks the inflated tree once into a
 * thirteen-slot array, and the private constructor casts slots 1 to 12 into the superclass fields
 * in order. It then tags the root with this binding and marks it dirty. Nothing is data-bound, so
 * the dirty word is the only state, and executeBindings just resets it.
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
 * Binds layout gamepass_popup1: the root is index 0 and the bound views follow in field order.
 */
public class GamepassPopup1BindingImpl extends GamepassPopup1Binding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // Null because no included layout contributes a nested binding.
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Id-to-slot table read by mapBindings. Each slot matches the constructor argument position;
    // for example, tvGamepassProgressTxt takes slot 11 and is cast to TextView.
    sViewsWithIds.put(R.id.rlBannerContainer, 1);
    sViewsWithIds.put(R.id.rlRedirectContainer, 2);
    sViewsWithIds.put(R.id.confiteeLottieAnim, 3);
    sViewsWithIds.put(R.id.tvGpHeading1, 4);
    sViewsWithIds.put(R.id.tvGpHeading2, 5);
    sViewsWithIds.put(R.id.tvViewDetails, 6);
    sViewsWithIds.put(R.id.ivGamepassClose, 7);
    sViewsWithIds.put(R.id.ivGamepass, 8);
    sViewsWithIds.put(R.id.clBodyProgressbarHolder, 9);
    sViewsWithIds.put(R.id.clDescriptionContainer, 10);
    sViewsWithIds.put(R.id.tvGamepassProgressTxt, 11);
    sViewsWithIds.put(R.id.progressBar, 12);
  }

  public GamepassPopup1BindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Thirteen slots: the root at 0 plus the twelve ids listed above.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
  }

  private GamepassPopup1BindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Zero local fields, so no observable objects are tracked.
    super(bindingComponent, root, 0
        , (android.widget.RelativeLayout) bindings[1]
        , (android.widget.RelativeLayout) bindings[2]
        , (com.airbnb.lottie.LottieAnimationView) bindings[3]
        , (android.widget.TextView) bindings[4]
        , (android.widget.TextView) bindings[5]
        , (android.widget.TextView) bindings[6]
        , (android.widget.ImageView) bindings[7]
        , (android.widget.ImageView) bindings[8]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[10]
        , (android.widget.TextView) bindings[11]
        , (android.widget.ProgressBar) bindings[12]
        );
    ((View) bindings[0]).setTag(null);
    // Attaches this binding to the root so a later bind on that view returns the same object.
    setRootTag(root);
    // Sets the dirty word and requests a rebind, so a binding is pending right after construction.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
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
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // True for any id. No variable is kept and no view changes.
    return true;
  }

  @Override
  public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
    // Only forwards to the base class, since there is no nested binding to receive the owner.
    super.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observed fields exist, so this never asks for a rebind.
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      // Resetting the flag is the whole rebind, because no view reads a bound value.
      mDirtyFlags = 0;
    }
  }

  /**
   * All bits set initially. The constructor's invalidateAll sets it to 1, and executeBindings sets
   * it to 0, the only value meaning nothing is pending.
   */
  private long mDirtyFlags = 0xffffffffffffffffL;
}
