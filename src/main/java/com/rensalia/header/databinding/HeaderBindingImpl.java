/*
 * Concrete header binding: a static table tells mapBindings which views of the inflated tree go
 * into which of twenty array slots. The constructor then casts those slots into HeaderBinding's
 * fields. The only observed state is the included wallet binding, tracked in dirtyFlags under the
 * instance lock. invalidateAll, hasPendingBindings, setLifecycleOwner and executeBindings each
 * also reach that child, so the two bindings stay in step.
 */
package com.rensalia.header.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LifecycleOwner;

import com.rensalia.header.BR;

public class HeaderBindingImpl extends HeaderBinding {
  @Nullable
  public static final IncludedLayouts sIncludes;

  @Nullable
  public static final SparseIntArray sViewsWithIds;

  static {
    // Twenty slots: 0 for the root ConstraintLayout, 1 for the include, and 2 to 19 for the
    // eighteen ids below.
    sIncludes = new IncludedLayouts(20);
    // Inside the view at slot 0, the include tagged add_cash becomes a WalletLayoutBinding stored
    // in slot 1.
    sIncludes.setIncludes(0,
        new String[] {"add_cash"},
        new int[] {1},
        new int[] {com.rensalia.header.LayoutIds.add_cash});
    sViewsWithIds = new SparseIntArray();
    // Each id maps to a fixed slot index that the constructor reads back. If an id is absent from
    // the inflated tree, its slot stays null and that null is what reaches the matching @NonNull
    // field.
    sViewsWithIds.put(com.example.games.ViewIds.guideline_top_icons_bottom, 2);
    sViewsWithIds.put(com.example.games.ViewIds.iv_back, 3);
    sViewsWithIds.put(com.example.games.ViewIds.tv_home, 4);
    sViewsWithIds.put(com.example.games.ViewIds.flowHome, 5);
    sViewsWithIds.put(com.example.games.ViewIds.logo, 6);
    sViewsWithIds.put(com.example.games.ViewIds.iv_fence_icon, 7);
    sViewsWithIds.put(com.example.games.ViewIds.iv_club_icon, 8);
    sViewsWithIds.put(com.example.games.ViewIds.tv_club_info, 9);
    sViewsWithIds.put(com.example.games.ViewIds.lc_icon_group, 10);
    sViewsWithIds.put(com.example.games.ViewIds.tv_online_count, 11);
    sViewsWithIds.put(com.example.games.ViewIds.iv_online_count_icon, 12);
    sViewsWithIds.put(com.example.games.ViewIds.v_line, 13);
    sViewsWithIds.put(com.example.games.ViewIds.iv_notification, 14);
    sViewsWithIds.put(com.example.games.ViewIds.iv_notification_tick, 15);
    sViewsWithIds.put(com.example.games.ViewIds.timeNow, 16);
    sViewsWithIds.put(com.example.games.ViewIds.layer_notification, 17);
    sViewsWithIds.put(com.example.games.ViewIds.layer_online_count, 18);
    sViewsWithIds.put(com.example.games.ViewIds.layer_top_items, 19);
  }

  // bit 0: the included add_cash binding changed
  public long dirtyFlags = -1;
  public HeaderBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // mapBindings walks root once and returns the filled slot array before the three-argument
    // constructor runs.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
  }

  public HeaderBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // The 1 is the local field count: one observed field, id 0, which onFieldChange routes to the
    // wallet binding.
    super(bindingComponent, root, 1
        , (androidx.constraintlayout.helper.widget.Flow) bindings[5]
        , (androidx.constraintlayout.widget.Guideline) bindings[2]
        , (com.rensalia.header.databinding.WalletLayoutBinding) bindings[1]
        , (android.widget.ImageView) bindings[3]
        , (android.widget.ImageView) bindings[8]
        , (android.widget.ImageView) bindings[7]
        , (android.widget.ImageView) bindings[14]
        , (android.widget.ImageView) bindings[15]
        , (android.widget.ImageView) bindings[12]
        , (androidx.constraintlayout.helper.widget.Layer) bindings[17]
        , (androidx.constraintlayout.helper.widget.Layer) bindings[18]
        , (androidx.constraintlayout.helper.widget.Layer) bindings[19]
        , (androidx.constraintlayout.widget.Group) bindings[10]
        , (android.widget.ImageView) bindings[6]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
        , (android.widget.TextView) bindings[16]
        , (android.widget.TextView) bindings[9]
        , (android.widget.TextView) bindings[4]
        , (android.widget.TextView) bindings[11]
        , (android.view.View) bindings[13]
        );
    // Links the wallet binding to this one, so a rebind the child requests is routed through the
    // header.
    setContainedBinding(this.addCashLayout);

    // Clears the layout tag that mapBindings used to find the root.
    this.rootLayout.setTag(null);

    setRootTag(root);
    // Schedules the first bind. By now addCashLayout must be non-null, because invalidateAll calls
    // into it.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
            // Sets bit 1, which is separate from the add_cash bit 0. hasPendingBindings reports
            // true until executeBindings clears it.
            dirtyFlags = 0x2l;
    }
    addCashLayout.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    // Pending work in the child alone also counts, even when this binding's own flags are zero.
    if (addCashLayout.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    // No variables are declared for this layout; every id gets true and nothing is stored.
    boolean variableSet = true;
    return variableSet;
  }

  @Override
  public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    addCashLayout.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onAddCashChange((com.rensalia.header.databinding.WalletLayoutBinding) object, fieldId);
    }
    return false;
  }
  private boolean onAddCashChange(WalletLayoutBinding AddCash, int fieldId) {
    // Only a whole-binding change (BR.all) marks bit 0 and is reported as handled. Any other field
    // id returns false and leaves the flags alone.
    if (fieldId == BR.all) {
      synchronized(this) {
          dirtyFlags |= 0x1l;
      }
      return true;
    }
    return false;
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
      // Flags are cleared under the lock before the child runs, so a change flagged while the
      // child binds is kept for the next pass.
      this.dirtyFlags = 0;
    }
    executeBindingsOn(addCashLayout);
  }
}
