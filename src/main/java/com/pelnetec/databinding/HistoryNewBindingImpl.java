/*
 * Creates a HistoryNewBinding from an inflated history_new root by locating the container and the
 * RecyclerView by id and handing them to the parent constructor. The layout carries no
 * expressions, so the binding cycle only maintains one dirty flag. invalidateAll sets it and
 * requests a rebind, executeBindings clears it, and hasPendingBindings reports whether it is set.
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
 * Binds layout history_new: the root is index 0 and the bound views follow in field order.
 */
public class HistoryNewBindingImpl extends HistoryNewBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Two views take slots 1 and 2 after the root in slot 0, so mapBindings is asked for an array
    // of 3.
    sViewsWithIds.put(R.id.historyParent, 1);
    sViewsWithIds.put(R.id.historyRecyclerview, 2);
  }

  public HistoryNewBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }

  private HistoryNewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The first slot must hold a LinearLayout and the second a RecyclerView; the cast fails if the
    // layout's view types change without matching changes here.
    super(bindingComponent, root, 0
        , (android.widget.LinearLayout) bindings[1]
        , (androidx.recyclerview.widget.RecyclerView) bindings[2]
        );
    ((View) bindings[0]).setTag(null);
    // Tags the root with this binding after its layout tag was cleared above, so the view can be
    // mapped back to this instance.
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 0x1L;
    }
    // Asks the base class to schedule executeBindings; the flag set above keeps hasPendingBindings
    // true until that pass runs.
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
    // Returns true for any variable id and keeps nothing, since history_new declares no variables.
    return true;
  }

  @Override
  public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      // Nothing is evaluated here; clearing the flag is the whole rebind.
      mDirtyFlags = 0;
    }
  }

  /**
   * Begins with every bit set and is narrowed to 0x1 by invalidateAll in the constructor.
   */
  private long mDirtyFlags = 0xffffffffffffffffL;
}
