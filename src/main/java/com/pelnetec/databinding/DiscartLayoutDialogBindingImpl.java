/*
 * Concrete binding for discart_layout_dialog that also owns three nested bindings for its included
 * layouts. mapBindings fills a 19-entry array. Plain views land in the slots listed in
 * sViewsWithIds, and the included layouts are bound into slots 11, 12 and 14 as bindings. Each
 * call that changes or reads binding state is passed on to the nested bindings: invalidateAll
 * invalidates them, hasPendingBindings checks them, executeBindings runs them after clearing its
 * own flag, and setLifecycleOwner passes the owner down. This binding's own flag is read and
 * written only under its lock.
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
 * Binds layout discart_layout_dialog: the root is index 0 and the bound views follow in field order.
 */
public class DiscartLayoutDialogBindingImpl extends DiscartLayoutDialogBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // 19 equals the size of the bindings array. Index 0 in setIncludes means the included layouts
    // sit in the view at slot 0, the root.
    sIncludes = new ViewDataBinding.IncludedLayouts(19);
    // Layout names, target slots and layout resources are matched by position:
    // last_hand_recyclerview goes to 11, scoreboard_table to 12 and history_new to 14.
    sIncludes.setIncludes(0,
        new String[] {"last_hand_recyclerview", "scoreboard_table", "history_new"},
        new int[] {11, 12, 14},
        new int[] {R.layout.last_hand_recyclerview, R.layout.scoreboard_table, R.layout.history_new});
    // Slots 11, 12 and 14 are skipped here because they hold the nested bindings. Every other slot
    // from 1 to 18 maps a view id.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.lastHandJokerTv, 1);
    sViewsWithIds.put(R.id.lastHandJokerIv, 2);
    sViewsWithIds.put(R.id.ivScorecardIcon, 3);
    sViewsWithIds.put(R.id.scoreboardbtn, 4);
    sViewsWithIds.put(R.id.lasthandbtn, 5);
    sViewsWithIds.put(R.id.clLastHandHolder, 6);
    sViewsWithIds.put(R.id.clScoreboardHolder, 7);
    sViewsWithIds.put(R.id.jokerContainer, 8);
    sViewsWithIds.put(R.id.discardsclosebtn, 9);
    sViewsWithIds.put(R.id.lasthandDummyView, 10);
    sViewsWithIds.put(R.id.llScoreCardGameStartLayout, 13);
    sViewsWithIds.put(R.id.netLayout, 15);
    sViewsWithIds.put(R.id.msgBeforeGameStart, 16);
    sViewsWithIds.put(R.id.net, 17);
    sViewsWithIds.put(R.id.nettv, 18);
  }

  public DiscartLayoutDialogBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 19 is the highest slot, 18, plus one.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
  }

  private DiscartLayoutDialogBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slots 11, 12 and 14 are cast to binding types rather than view types, matching the include
    // table.
    super(bindingComponent, root, 3
        , (android.widget.TextView) bindings[1]
        , (com.pelnetec.game.components.ThreeLayerImageView) bindings[2]
        , (android.widget.ImageView) bindings[3]
        , (android.widget.TextView) bindings[4]
        , (android.widget.TextView) bindings[5]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
        , (android.widget.LinearLayout) bindings[8]
        , (android.widget.Button) bindings[9]
        , (android.view.View) bindings[10]
        , (com.pelnetec.databinding.LastHandRecyclerviewBinding) bindings[11]
        , (com.pelnetec.databinding.ScoreboardTableBinding) bindings[12]
        , (android.widget.LinearLayout) bindings[13]
        , (com.pelnetec.databinding.HistoryNewBinding) bindings[14]
        , (android.widget.LinearLayout) bindings[15]
        , (android.widget.TextView) bindings[16]
        , (android.widget.TextView) bindings[17]
        , (android.widget.TextView) bindings[18]
        );
    ((View) bindings[0]).setTag(null);
    // Links each nested binding to this one, so that its rebind requests are routed through this
    // parent. This is done before invalidateAll, so the children's first requests already go to
    // the parent.
    setContainedBinding(this.lasthandRL);
    setContainedBinding(this.scoreboardRL);
    setContainedBinding(this.historyRL);
    // Stores this binding on the root view, whose tag was cleared above.
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 0x1L;
    }
    // The children are invalidated too, so the first pass rebinds them as well.
    lasthandRL.invalidateAll();
    scoreboardRL.invalidateAll();
    historyRL.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    // The binding is pending if this binding or any nested binding still has work. The checks stop
    // at the first true.
    if (lasthandRL.hasPendingBindings()) {
      return true;
    }
    if (scoreboardRL.hasPendingBindings()) {
      return true;
    }
    if (historyRL.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // No variables exist, so any id and value are ignored and true is returned.
    return true;
  }

  @Override
  public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
    // Forwards the owner so that the nested bindings observe the same lifecycle.
    super.setLifecycleOwner(lifecycleOwner);
    lasthandRL.setLifecycleOwner(lifecycleOwner);
    scoreboardRL.setLifecycleOwner(lifecycleOwner);
    historyRL.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Nothing is observed here, so no change triggers a rebind.
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
    // The nested passes run after this binding's flag is cleared, in the order the fields are
    // declared.
    executeBindingsOn(lasthandRL);
    executeBindingsOn(scoreboardRL);
    executeBindingsOn(historyRL);
  }

  /**
   * All bits stay set until invalidateAll in the constructor lowers the flag to 1.
   */
  private long mDirtyFlags = 0xffffffffffffffffL;
}
