/*
 * Binds the add-cash status screen by mapping a 67-slot view tree once into typed view references
 * and nesting three included layouts as child bindings. The constructor maps views through the
 * static include and id tables, hands them to the base class, registers the children, and ends
 * with invalidateAll so the first pass binds everything. Dirty state lives in mDirtyFlags: bits
 * 0x1, 0x2 and 0x4 are set when a child reports a whole-object change, and 0x8 is set by
 * invalidateAll. executeBindings clears the flags and then runs each child's pending bindings,
 * writing no view properties itself.
 */
package com.app.games.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.example.games.BR;
import com.airbnb.lottie.LottieAnimationView;

/**
 * Subclass of GstAddCashSuccessBinding that owns the slot tables and the dirty tracking, while the
 * view references are held by the base class.
 */
public class AddCashStatusBinding2 extends GstAddCashSuccessBinding {
  /**
   * Records, for each of the 67 binding slots, which included layouts sit inside which parent
   * slot, so mapBindings builds child bindings for them instead of storing plain views.
   */
  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(67);

  @Nullable
  public static final SparseIntArray sViewsWithIds;

  static {
    // The header include is declared inside slot 0 and placed in slot 2, which the constructor
    // reads as AddCashLimitsBinding while slot 4 is read as LimitsDetailBaseBinding; the slot and the
    // cast must name the same generated binding type.
    sIncludes.setIncludes(0, 
        new String[] {"a23_common_header_layout"},
        new int[] {2},
        new int[] {com.example.games.LayoutResources.a23_common_header_layout});
    // The view in slot 1 holds two includes written to slots 3 and 4. The arrays are matched by
    // position, so the scratch layout lands in slot 3 and the limits-details layout in slot 4.
    sIncludes.setIncludes(1, 
        new String[] {"pf_addcash_gstbonus_scratch", "pf_addcash_limits_details_layout"},
        new int[] {3, 4},
        new int[] {com.example.games.LayoutResources.pf_addcash_gstbonus_scratch,
            com.example.games.LayoutResources.pf_addcash_limits_details_layout});
    // Maps view ids to slots 5 through 66, and mapBindings stores each found view at its slot.
    // Slots 0 to 4 are filled from the root and the include table instead, so the slot count of 67
    // must stay at the highest index here plus one (66 + 1).
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(com.example.games.ViewIds.child_rl_success_page, 5);
    sViewsWithIds.put(com.example.games.ViewIds.scrollView, 6);
    sViewsWithIds.put(com.example.games.ViewIds.addcash_status_iv, 7);
    sViewsWithIds.put(com.example.games.ViewIds.addcash_status_msg, 8);
    sViewsWithIds.put(com.example.games.ViewIds.addcash_totalPayable_amount_tv, 9);
    sViewsWithIds.put(com.example.games.ViewIds.deposit_info_ll, 10);
    sViewsWithIds.put(com.example.games.ViewIds.pf_yougot_info_rel, 11);
    sViewsWithIds.put(com.example.games.ViewIds.pf_yougot_tv, 12);
    sViewsWithIds.put(com.example.games.ViewIds.pf_yougot_amount_tv, 13);
    sViewsWithIds.put(com.example.games.ViewIds.deposit_info_rel_1, 14);
    sViewsWithIds.put(com.example.games.ViewIds.pf_gst_wallet_iv_1, 15);
    sViewsWithIds.put(com.example.games.ViewIds.pf_gst_addcash_deposit_tv_1, 16);
    sViewsWithIds.put(com.example.games.ViewIds.pf_gst_addcash_deposit_amount_tv_1, 17);
    sViewsWithIds.put(com.example.games.ViewIds.deposits_locked_rel, 18);
    sViewsWithIds.put(com.example.games.ViewIds.deposit_info_rel, 19);
    sViewsWithIds.put(com.example.games.ViewIds.pf_gst_wallet_iv, 20);
    sViewsWithIds.put(com.example.games.ViewIds.pf_gst_addcash_deposit_amount_tv, 21);
    sViewsWithIds.put(com.example.games.ViewIds.pf_gst_addcash_deposit_tv, 22);
    sViewsWithIds.put(com.example.games.ViewIds.dummyView11, 23);
    sViewsWithIds.put(com.example.games.ViewIds.locked_bonus_info_rel, 24);
    sViewsWithIds.put(com.example.games.ViewIds.pf_gst_locked_bonus_iv, 25);
    sViewsWithIds.put(com.example.games.ViewIds.pf_gst_locked_bonus_amount_tv, 26);
    sViewsWithIds.put(com.example.games.ViewIds.pf_gst_locked_bonus_tv, 27);
    sViewsWithIds.put(com.example.games.ViewIds.instant_bonus_info_rel, 28);
    sViewsWithIds.put(com.example.games.ViewIds.pf_gst_instant_bonus_iv, 29);
    sViewsWithIds.put(com.example.games.ViewIds.pf_gst_instant_bonus_amount_tv, 30);
    sViewsWithIds.put(com.example.games.ViewIds.pf_gst_instant_bonus_tv_1, 31);
    sViewsWithIds.put(com.example.games.ViewIds.pf_gst_addcash_redirection_rel, 32);
    sViewsWithIds.put(com.example.games.ViewIds.pf_gst_addcash_redirection_tv, 33);
    sViewsWithIds.put(com.example.games.ViewIds.pf_gst_addcash_redirection_tv_1, 34);
    sViewsWithIds.put(com.example.games.ViewIds.pf_failure_ll, 35);
    sViewsWithIds.put(com.example.games.ViewIds.pf_failed_error_message_tv, 36);
    sViewsWithIds.put(com.example.games.ViewIds.refresh_ll, 37);
    sViewsWithIds.put(com.example.games.ViewIds.refreshTV, 38);
    sViewsWithIds.put(com.example.games.ViewIds.addcash_pending_msg_tv, 39);
    sViewsWithIds.put(com.example.games.ViewIds.payment_info_ll, 40);
    sViewsWithIds.put(com.example.games.ViewIds.pf_transaction_details_parent_rel, 41);
    sViewsWithIds.put(com.example.games.ViewIds.transaction_details_tv, 42);
    sViewsWithIds.put(com.example.games.ViewIds.addcash_arrow_iv, 43);
    sViewsWithIds.put(com.example.games.ViewIds.transaction_details_info, 44);
    sViewsWithIds.put(com.example.games.ViewIds.transaction_tv, 45);
    sViewsWithIds.put(com.example.games.ViewIds.gstpaid_ll, 46);
    sViewsWithIds.put(com.example.games.ViewIds.gstpaidtv, 47);
    sViewsWithIds.put(com.example.games.ViewIds.surprisebonuslocked_ll, 48);
    sViewsWithIds.put(com.example.games.ViewIds.surprisebonuslockedamounttv, 49);
    sViewsWithIds.put(com.example.games.ViewIds.surprisebonusinstant_ll, 50);
    sViewsWithIds.put(com.example.games.ViewIds.surprisebonusinstantamounttv, 51);
    sViewsWithIds.put(com.example.games.ViewIds.date_ll, 52);
    sViewsWithIds.put(com.example.games.ViewIds.date_tv, 53);
    sViewsWithIds.put(com.example.games.ViewIds.paymentmode_tv, 54);
    sViewsWithIds.put(com.example.games.ViewIds.poker_pl_frame_layout, 55);
    sViewsWithIds.put(com.example.games.ViewIds.pokerAddCashLimits_ll, 56);
    sViewsWithIds.put(com.example.games.ViewIds.text1, 57);
    sViewsWithIds.put(com.example.games.ViewIds.text2, 58);
    sViewsWithIds.put(com.example.games.ViewIds.setlimitsbutton, 59);
    sViewsWithIds.put(com.example.games.ViewIds.lottieAnimationView, 60);
    sViewsWithIds.put(com.example.games.ViewIds.addcash_playnow_btn, 61);
    sViewsWithIds.put(com.example.games.ViewIds.noBonusInfoRel, 62);
    sViewsWithIds.put(com.example.games.ViewIds.addcash_cross_iv, 63);
    sViewsWithIds.put(com.example.games.ViewIds.failed_bonus_tv, 64);
    sViewsWithIds.put(com.example.games.ViewIds.failed_bonus_contact_tv, 65);
    sViewsWithIds.put(com.example.games.ViewIds.failed_bonus_info_tv, 66);
  }

  // views
  @NonNull
  public final LinearLayout rootLayout;

  /**
   * Starts with every bit set, so hasPendingBindings reports true even before the constructor's
   * invalidateAll replaces the value with 8.
   */
  public long mDirtyFlags = -1L;

  /**
   * Used for a freshly inflated root: mapBindings walks the tree once and returns the 67-element
   * array that the other constructor consumes.
   */
  public AddCashStatusBinding2(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 67, sIncludes, sViewsWithIds));
  }

  public AddCashStatusBinding2(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // The third argument, 3, is the local field count, one for each observed child binding and
    // matching the three cases in onFieldChange. Each cast must match the view type found at that
    // slot, or construction fails with ClassCastException.
    super(bindingComponent, root, 3
        , (RelativeLayout) bindings[0]
        , (ImageView) bindings[43]
        , (ImageView) bindings[63]
        , (LimitsDetailBaseBinding) bindings[4]
        , (TextView) bindings[39]
        , (Button) bindings[61]
        , (LottieAnimationView) bindings[7]
        , (TextView) bindings[8]
        , (TextView) bindings[9]
        , (RelativeLayout) bindings[5]
        , (LinearLayout) bindings[52]
        , (TextView) bindings[53]
        , (LinearLayout) bindings[10]
        , (RelativeLayout) bindings[19]
        , (RelativeLayout) bindings[14]
        , (LinearLayout) bindings[18]
        , (View) bindings[23]
        , (TextView) bindings[65]
        , (TextView) bindings[66]
        , (TextView) bindings[64]
        , (ScratchCardBinding2) bindings[3]
        , (LinearLayout) bindings[46]
        , (TextView) bindings[47]
        , (AddCashLimitsBinding) bindings[2]
        , (LinearLayout) bindings[28]
        , (RelativeLayout) bindings[24]
        , (LottieAnimationView) bindings[60]
        , (RelativeLayout) bindings[62]
        , (LinearLayout) bindings[40]
        , (TextView) bindings[54]
        , (TextView) bindings[36]
        , (LinearLayout) bindings[35]
        , (TextView) bindings[21]
        , (TextView) bindings[17]
        , (TextView) bindings[22]
        , (TextView) bindings[16]
        , (RelativeLayout) bindings[32]
        , (TextView) bindings[33]
        , (TextView) bindings[34]
        , (TextView) bindings[30]
        , (ImageView) bindings[29]
        , (TextView) bindings[31]
        , (TextView) bindings[26]
        , (ImageView) bindings[25]
        , (TextView) bindings[27]
        , (ImageView) bindings[20]
        , (ImageView) bindings[15]
        , (RelativeLayout) bindings[41]
        , (TextView) bindings[13]
        , (RelativeLayout) bindings[11]
        , (TextView) bindings[12]
        , (LinearLayout) bindings[56]
        , (FrameLayout) bindings[55]
        , (LinearLayout) bindings[37]
        , (TextView) bindings[38]
        , (NestedScrollView) bindings[6]
        , (Button) bindings[59]
        , (LinearLayout) bindings[50]
        , (TextView) bindings[51]
        , (LinearLayout) bindings[48]
        , (TextView) bindings[49]
        , (TextView) bindings[57]
        , (TextView) bindings[58]
        , (LinearLayout) bindings[44]
        , (TextView) bindings[42]
        , (TextView) bindings[45]
        );
    // Clears the binding tag that inflation left on this view for mapBindings to find it.
    this.topLayout.setTag(null);
    // Registers each included binding as a child of this one. The children must be non-null here
    // because invalidateAll, hasPendingBindings and executeBindings call them without checks.
    setContainedBinding(this.contentBinding);
    setContainedBinding(this.includedBinding);
    setContainedBinding(this.includedBinding2);
    // Slot 1 is not passed to the base class, so this subclass keeps it as the LinearLayout that
    // holds the scratch and limits includes.
    this.rootLayout = (LinearLayout) bindings[1];
    this.rootLayout.setTag(null);
    // Stores this binding as the root view's tag so DataBindingUtil.getBinding(root) can return it
    // later.
    setRootTag(root);
    // Runs last so that every field, including the children, exists before a rebind is scheduled.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Overwrites rather than ORs: 8 is the invalidate-all bit and clears any child bits still
        // set, since the next executeBindings runs all three children anyway.
        mDirtyFlags = 8;
    }
    // Children are invalidated outside the lock, and each schedules its own rebind as well.
    includedBinding2.invalidateAll();
    includedBinding.invalidateAll();
    contentBinding.invalidateAll();
    // Schedules executeBindings for a later frame instead of running it now, so several
    // invalidations collapse into one pass.
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        // Own flags are read under the same lock that the change handlers and executeBindings
        // take. The children are then asked one by one, and any pending child makes the whole
        // screen pending.
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    if (includedBinding2.hasPendingBindings()) {
        return true;
    }
    if (includedBinding.hasPendingBindings()) {
        return true;
    }
    if (contentBinding.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    
    return true;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // localFieldId is the index of the observed child that changed, 0 to 2 for a local field count
    // of 3. Any other id falls through and reports no change.
    switch (localFieldId) {
      case 0 :
        return onHeaderChange((LimitsDetailBaseBinding) object, fieldId);
      case 1 :
        return onScratchChange((ScratchCardBinding2) object, fieldId);
      case 2 :
        return onLimitsChange((AddCashLimitsBinding) object, fieldId);
    }
    return false;
  }
  private boolean onHeaderChange(LimitsDetailBaseBinding HeaderBinding, int fieldId) {
    switch (fieldId) {
      // Only a whole-object change (BR.ALL_ID) sets bit 0x1. A change to a single named property
      // returns false and leaves this binding clean.
      case BR.ALL_ID: {
        synchronized(this) {
          mDirtyFlags |= 0x1L;
        }
        return true;
      }
    }
    return false;
  }
  private boolean onScratchChange(ScratchCardBinding2 ScratchBinding, int fieldId) {
    switch (fieldId) {
      // Same rule as the header handler, setting bit 0x2.
      case BR.ALL_ID: {
        synchronized(this) {
          mDirtyFlags |= 0x2L;
        }
        return true;
      }
    }
    return false;
  }
  private boolean onLimitsChange(AddCashLimitsBinding LimitsBinding, int fieldId) {
    switch (fieldId) {
      // Same rule again, setting bit 0x4.
      case BR.ALL_ID: {
        synchronized(this) {
          mDirtyFlags |= 0x4L;
        }
        return true;
      }
    }
    return false;
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
        // Flags are cleared first so that a change arriving while the children execute sets a
        // fresh bit and causes another pass instead of being lost.
        mDirtyFlags = 0;
    }
    // executeBindingsOn runs each child's pending bindings in this same pass, without waiting for
    // the child's own scheduled frame.
    ViewDataBinding.executeBindingsOn(includedBinding2);
    ViewDataBinding.executeBindingsOn(includedBinding);
    ViewDataBinding.executeBindingsOn(contentBinding);
  }

  @Override
  public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
    // Passes the owner on to every child so that LiveData bound inside the includes follows the
    // same lifecycle as this screen.
    super.setLifecycleOwner(lifecycleOwner);
    includedBinding2.setLifecycleOwner(lifecycleOwner);
    includedBinding.setLifecycleOwner(lifecycleOwner);
    contentBinding.setLifecycleOwner(lifecycleOwner);
  }
}
