/*
 * Second concrete binding for communication_item. It uses the same id-to-slot table, with slots 1
 * to 20 and the root at 0, so both classes expose identical fields. mapBindings walks the inflated
 * tree into a 21-entry array, and the private constructor casts each entry into the matching base
 * field. With no variables declared, the binding's only state is a dirty flag. invalidateAll
 * raises the flag to 1 and schedules a rebind, executeBindings lowers it to 0, and
 * hasPendingBindings reports it, all under the binding's lock.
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
 * Binds layout communication_item: the root is index 0 and the bound views follow in field order.
 */
public class CommunicationItemBindingSw600dpImpl extends CommunicationItemBinding {

  /**
   * No included layouts, so mapBindings receives null.
   */
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  /**
   * The root owns slot 0. The twenty ids take slots 1 through 20, so the array passed to
   * mapBindings needs 21 entries.
   */
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.tvGamePassDescription, 1);
    sViewsWithIds.put(R.id.tvGamePassContent, 2);
    sViewsWithIds.put(R.id.tvExpiresAndRedeem, 3);
    sViewsWithIds.put(R.id.tvGamePassTitle, 4);
    sViewsWithIds.put(R.id.tvGamePassHeadingContent, 5);
    sViewsWithIds.put(R.id.tvGamepassProgressTxt, 6);
    sViewsWithIds.put(R.id.btPlaypass, 7);
    sViewsWithIds.put(R.id.ccCardParent, 8);
    sViewsWithIds.put(R.id.ivGamePassUtilizedIcon, 9);
    sViewsWithIds.put(R.id.ccBodyDescriptionData, 10);
    sViewsWithIds.put(R.id.ivGamepassTick, 11);
    sViewsWithIds.put(R.id.ivGamepassTimer, 12);
    sViewsWithIds.put(R.id.clBodyProgressbarHolder, 13);
    sViewsWithIds.put(R.id.ivGamepassBlast, 14);
    sViewsWithIds.put(R.id.ivProgressIcon, 15);
    sViewsWithIds.put(R.id.ivGamepassInfo, 16);
    sViewsWithIds.put(R.id.progressBar, 17);
    sViewsWithIds.put(R.id.clBodyGamepassHeadingHolder, 18);
    sViewsWithIds.put(R.id.clBodyProgressData, 19);
    sViewsWithIds.put(R.id.clHeaderTimerHolder, 20);
  }

  /**
   * mapBindings places each view found under a mapped id into its slot. Its count argument must be
   * one more than the highest slot used.
   */
  public CommunicationItemBindingSw600dpImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
  }

  private CommunicationItemBindingSw600dpImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Zero observable fields. A view whose type differs from the declared field type would throw
    // ClassCastException in these casts.
    super(bindingComponent, root, 0
        , (android.widget.TextView) bindings[1]
        , (android.widget.TextView) bindings[2]
        , (android.widget.TextView) bindings[3]
        , (android.widget.TextView) bindings[4]
        , (android.widget.TextView) bindings[5]
        , (android.widget.TextView) bindings[6]
        , (android.widget.TextView) bindings[7]
        , (android.view.View) bindings[8]
        , (android.widget.ImageView) bindings[9]
        , (android.view.View) bindings[10]
        , (android.widget.ImageView) bindings[11]
        , (android.widget.ImageView) bindings[12]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[13]
        , (android.widget.ImageView) bindings[14]
        , (android.widget.ImageView) bindings[15]
        , (android.widget.ImageView) bindings[16]
        , (android.widget.ProgressBar) bindings[17]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[18]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[19]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[20]
        );
    ((View) bindings[0]).setTag(null);
    // Stores this binding on the root view, whose tag was cleared on the previous line, so the
    // view can be mapped back to the binding.
    setRootTag(root);
    // Raises the flag so that a first pass gets scheduled.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Only bit 1 is used, and hasPendingBindings treats any nonzero value as pending.
      mDirtyFlags = 0x1L;
    }
    // Defers executeBindings to the base class's scheduling rather than running it inline.
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // Takes the same lock as the writers before reading the flag.
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // No variables are declared, so every id and value is ignored while true is returned.
    return true;
  }

  @Override
  public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Nothing is observed, so no change ever asks for a rebind.
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      // Clearing the flag is all the pass does. hasPendingBindings then stays false until the next
      // invalidateAll.
      mDirtyFlags = 0;
    }
  }

  /**
   * All bits start set. The constructor's invalidateAll, which runs after this initializer, lowers
   * the flag to 1.
   */
  private long mDirtyFlags = 0xffffffffffffffffL;
}
