/*
 * Binds one inflated layout of 67 slots to typed view references held by its superclass, and keeps
 * three included sub-layout bindings in step with it. The static tables tell
 * ViewDataBinding.mapBindings where each view and include sits in the slot array. The
 * three-argument constructor then casts the slots and passes them up. One dirtyFlags word records
 * pending work, and invalidation, pending checks, the lifecycle owner and the binding pass are
 * each forwarded to the three included bindings.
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
import com.example.games.LayoutResources;
import com.example.games.ViewIds;
import com.airbnb.lottie.LottieAnimationView;

public class AlignmentParser extends GstAddCashSuccessBinding {

    /**
     * Include table for mapBindings: the view in slot 0 holds one include, placed in slot 2, and
     * the view in slot 1 holds two includes, placed in slots 3 and 4, each paired with the layout
     * resource it is bound with.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids to slots 5 through 66 of the array filled by mapBindings; slots 0 to 4 are
     * filled through the include table and the layout's binding tags instead.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        // The size 67 must equal the slot count passed to mapBindings; every slot index used in
        // both tables lies in 0..66.
        sIncludes = new ViewDataBinding.IncludedLayouts(67);
        AlignmentParser.sIncludes.setIncludes(0,
                new String[] {"a23_common_header_layout"},
                new int[] {2}, new int[] {
                        LayoutResources.a23_common_header_layout});
        AlignmentParser.sIncludes.setIncludes(1,
                new String[] {"pf_addcash_gstbonus_scratch", "pf_addcash_limits_details_layout"},
                new int[] {3, 4}, new int[] {LayoutResources.pf_addcash_gstbonus_scratch,
                        LayoutResources.pf_addcash_limits_details_layout});
        sViewsWithIds = new SparseIntArray();
        AlignmentParser.sViewsWithIds.put(ViewIds.child_rl_success_page, 5);
        AlignmentParser.sViewsWithIds.put(ViewIds.scrollView, 6);
        AlignmentParser.sViewsWithIds.put(ViewIds.addcash_status_iv, 7);
        AlignmentParser.sViewsWithIds.put(ViewIds.addcash_status_msg, 8);
        AlignmentParser.sViewsWithIds.put(ViewIds.addcash_totalPayable_amount_tv, 9);
        AlignmentParser.sViewsWithIds.put(ViewIds.deposit_info_ll, 10);
        AlignmentParser.sViewsWithIds.put(ViewIds.pf_yougot_info_rel, 11);
        AlignmentParser.sViewsWithIds.put(ViewIds.pf_yougot_tv, 12);
        AlignmentParser.sViewsWithIds.put(ViewIds.pf_yougot_amount_tv, 13);
        AlignmentParser.sViewsWithIds.put(ViewIds.deposit_info_rel_1, 14);
        AlignmentParser.sViewsWithIds.put(ViewIds.pf_gst_wallet_iv_1, 15);
        AlignmentParser.sViewsWithIds.put(ViewIds.pf_gst_addcash_deposit_tv_1, 16);
        AlignmentParser.sViewsWithIds.put(ViewIds.pf_gst_addcash_deposit_amount_tv_1, 17);
        AlignmentParser.sViewsWithIds.put(ViewIds.deposits_locked_rel, 18);
        AlignmentParser.sViewsWithIds.put(ViewIds.deposit_info_rel, 19);
        AlignmentParser.sViewsWithIds.put(ViewIds.pf_gst_wallet_iv, 20);
        AlignmentParser.sViewsWithIds.put(ViewIds.pf_gst_addcash_deposit_amount_tv, 21);
        AlignmentParser.sViewsWithIds.put(ViewIds.pf_gst_addcash_deposit_tv, 22);
        AlignmentParser.sViewsWithIds.put(ViewIds.dummyView11, 23);
        AlignmentParser.sViewsWithIds.put(ViewIds.locked_bonus_info_rel, 24);
        AlignmentParser.sViewsWithIds.put(ViewIds.pf_gst_locked_bonus_iv, 25);
        AlignmentParser.sViewsWithIds.put(ViewIds.pf_gst_locked_bonus_amount_tv, 26);
        AlignmentParser.sViewsWithIds.put(ViewIds.pf_gst_locked_bonus_tv, 27);
        AlignmentParser.sViewsWithIds.put(ViewIds.instant_bonus_info_rel, 28);
        AlignmentParser.sViewsWithIds.put(ViewIds.pf_gst_instant_bonus_iv, 29);
        AlignmentParser.sViewsWithIds.put(ViewIds.pf_gst_instant_bonus_amount_tv, 30);
        AlignmentParser.sViewsWithIds.put(ViewIds.pf_gst_instant_bonus_tv_1, 31);
        AlignmentParser.sViewsWithIds.put(ViewIds.pf_gst_addcash_redirection_rel, 32);
        AlignmentParser.sViewsWithIds.put(ViewIds.pf_gst_addcash_redirection_tv, 33);
        AlignmentParser.sViewsWithIds.put(ViewIds.pf_gst_addcash_redirection_tv_1, 34);
        AlignmentParser.sViewsWithIds.put(ViewIds.pf_failure_ll, 35);
        AlignmentParser.sViewsWithIds.put(ViewIds.pf_failed_error_message_tv, 36);
        AlignmentParser.sViewsWithIds.put(ViewIds.refresh_ll, 37);
        AlignmentParser.sViewsWithIds.put(ViewIds.refreshTV, 38);
        AlignmentParser.sViewsWithIds.put(ViewIds.addcash_pending_msg_tv, 39);
        AlignmentParser.sViewsWithIds.put(ViewIds.payment_info_ll, 40);
        AlignmentParser.sViewsWithIds.put(ViewIds.pf_transaction_details_parent_rel, 41);
        AlignmentParser.sViewsWithIds.put(ViewIds.transaction_details_tv, 42);
        AlignmentParser.sViewsWithIds.put(ViewIds.addcash_arrow_iv, 43);
        AlignmentParser.sViewsWithIds.put(ViewIds.transaction_details_info, 44);
        AlignmentParser.sViewsWithIds.put(ViewIds.transaction_tv, 45);
        AlignmentParser.sViewsWithIds.put(ViewIds.gstpaid_ll, 46);
        AlignmentParser.sViewsWithIds.put(ViewIds.gstpaidtv, 47);
        AlignmentParser.sViewsWithIds.put(ViewIds.surprisebonuslocked_ll, 48);
        AlignmentParser.sViewsWithIds.put(ViewIds.surprisebonuslockedamounttv, 49);
        AlignmentParser.sViewsWithIds.put(ViewIds.surprisebonusinstant_ll, 50);
        AlignmentParser.sViewsWithIds.put(ViewIds.surprisebonusinstantamounttv, 51);
        AlignmentParser.sViewsWithIds.put(ViewIds.date_ll, 52);
        AlignmentParser.sViewsWithIds.put(ViewIds.date_tv, 53);
        AlignmentParser.sViewsWithIds.put(ViewIds.paymentmode_tv, 54);
        AlignmentParser.sViewsWithIds.put(ViewIds.poker_pl_frame_layout, 55);
        AlignmentParser.sViewsWithIds.put(ViewIds.pokerAddCashLimits_ll, 56);
        AlignmentParser.sViewsWithIds.put(ViewIds.text1, 57);
        AlignmentParser.sViewsWithIds.put(ViewIds.text2, 58);
        AlignmentParser.sViewsWithIds.put(ViewIds.setlimitsbutton, 59);
        AlignmentParser.sViewsWithIds.put(ViewIds.lottieAnimationView, 60);
        AlignmentParser.sViewsWithIds.put(ViewIds.addcash_playnow_btn, 61);
        AlignmentParser.sViewsWithIds.put(ViewIds.noBonusInfoRel, 62);
        AlignmentParser.sViewsWithIds.put(ViewIds.addcash_cross_iv, 63);
        AlignmentParser.sViewsWithIds.put(ViewIds.failed_bonus_tv, 64);
        AlignmentParser.sViewsWithIds.put(ViewIds.failed_bonus_contact_tv, 65);
        AlignmentParser.sViewsWithIds.put(ViewIds.failed_bonus_info_tv, 66);
    }

    /**
     * Slot 1 of the mapped array: the LinearLayout whose two includes fill slots 3 and 4.
     */
    @NonNull
    public final LinearLayout rootLayout;
    /**
     * Pending-work bits guarded by this object's monitor: 0x1 for the LimitsDetailBaseBinding
     * include, 0x2 for the ScratchCardBinding2 include, 0x4 for the AddCashLimitsBinding include,
     * and 0x8 for full invalidation. Zero means there is nothing to rebind.
     */
    public long dirtyFlags;

    /**
     * Inflation entry point: mapBindings walks the view tree once, using both static tables, and
     * returns the 67-slot array that the other constructor consumes.
     */
    public AlignmentParser(@Nullable final DataBindingComponent bindingComponent, @NonNull final View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 67, AlignmentParser.sIncludes, AlignmentParser.sViewsWithIds));
    }

    public AlignmentParser(final DataBindingComponent bindingComponent, final View view, final Object[] array) {
        // The 3 passed up is the number of observed local fields, matching onFieldChange ids 0 to
        // 2. Each slot is cast to the type the superclass constructor expects, so the parameter
        // order there and the slot numbers here must change together; a wrong slot shows up as a
        // ClassCastException at inflation.
        super(bindingComponent, view, 3, (RelativeLayout) array[0], (ImageView) array[43], (ImageView) array[63], (LimitsDetailBaseBinding) array[4], (TextView) array[39], (Button) array[61], (LottieAnimationView) array[7], (TextView) array[8], (TextView) array[9], (RelativeLayout) array[5], (LinearLayout) array[52], (TextView) array[53], (LinearLayout) array[10], (RelativeLayout) array[19], (RelativeLayout) array[14], (LinearLayout) array[18], (View) array[23], (TextView) array[65], (TextView) array[66], (TextView) array[64], (ScratchCardBinding2) array[3], (LinearLayout) array[46], (TextView) array[47], (AddCashLimitsBinding) array[2], (LinearLayout) array[28], (RelativeLayout) array[24], (LottieAnimationView) array[60], (RelativeLayout) array[62], (LinearLayout) array[40], (TextView) array[54], (TextView) array[36], (LinearLayout) array[35], (TextView) array[21], (TextView) array[17], (TextView) array[22], (TextView) array[16], (RelativeLayout) array[32], (TextView) array[33], (TextView) array[34], (TextView) array[30], (ImageView) array[29], (TextView) array[31], (TextView) array[26], (ImageView) array[25], (TextView) array[27], (ImageView) array[20], (ImageView) array[15], (RelativeLayout) array[41], (TextView) array[13], (RelativeLayout) array[11], (TextView) array[12], (LinearLayout) array[56], (FrameLayout) array[55], (LinearLayout) array[37], (TextView) array[38], (NestedScrollView) array[6], (Button) array[59], (LinearLayout) array[50], (TextView) array[51], (LinearLayout) array[48], (TextView) array[49], (TextView) array[57], (TextView) array[58], (LinearLayout) array[44], (TextView) array[42], (TextView) array[45]);
        // With every bit set, the binding counts as pending until invalidateAll at the end of the
        // constructor replaces the flags with 0x8.
        this.dirtyFlags = -1L;
        // Clears the binding tag that mapBindings used to find this view, so no binding marker is
        // left on it.
        this.topLayout.setTag(null);
        // Registering the includes as contained bindings routes their rebind requests through this
        // binding, so one pass covers the whole tree.
        this.setContainedBinding(this.contentBinding);
        this.setContainedBinding(this.includedBinding);
        this.setContainedBinding(this.includedBinding2);
        (this.rootLayout = (LinearLayout) array[1]).setTag(null);
        // Stores this binding as the root view's tag so it can be found again from the view.
        this.setRootTag(view);
        // Schedules the first binding pass; it also invalidates the three includes.
        this.invalidateAll();
    }

    /**
     * Reports pending work if this binding or any include has some. The lock covers only the read
     * of dirtyFlags; each include is then asked in turn without holding it.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }
        }
        if (this.includedBinding2.hasPendingBindings()) {
            return true;
        }
        if (this.includedBinding.hasPendingBindings()) {
            return true;
        }
        if (this.contentBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Resets dirtyFlags to the full-invalidation bit 0x8, dropping any per-include bits. It then
     * invalidates each include before requesting a single rebind of this binding.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 8L;
        }
        this.includedBinding2.invalidateAll();
        this.includedBinding.invalidateAll();
        this.contentBinding.invalidateAll();
        this.requestRebind();
    }

    /**
     * Receives a local field id, the observed object and the id of the property that changed. Ids
     * 0, 1 and 2 go to the handler for the include of the matching type; any other id returns
     * false, and false requests no rebind. A true result makes the caller schedule a rebind.
     */
    @Override
    public boolean onFieldChange(final int n, final Object o, final int n2) {
        switch (n) {
            default: {
                return false;
            }
            case 2: {
                return this.onChangeCommonHeader((AddCashLimitsBinding) o, n2);
            }
            case 1: {
                return this.onChangeGstBonusScratch((ScratchCardBinding2) o, n2);
            }
            case 0: {
                return this.onChangeLimitsDetails((LimitsDetailBaseBinding) o, n2);
            }
        }
    }

    /**
     * The owner is set on this binding first and then on each include, so observers in the
     * included layouts follow the same lifecycle.
     */
    @Override
    public void setLifecycleOwner(@Nullable final LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.includedBinding2.setLifecycleOwner(lifecycleOwner);
        this.includedBinding.setLifecycleOwner(lifecycleOwner);
        this.contentBinding.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Returns true for any variable id and keeps no value, so calls neither fail nor have any
     * effect here.
     */
    @Override
    public boolean setVariable(final int n, @Nullable final Object o) {
        return true;
    }

    /**
     * All bits are cleared under the lock before the pass, so a change reported during the pass
     * sets fresh bits and requests another pass. No view of this layout is written here; the work
     * is the includes' own binding passes, run in a fixed order.
     */
    @Override
    public void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0L;

        }
        ViewDataBinding.executeBindingsOn(this.includedBinding2);
        ViewDataBinding.executeBindingsOn(this.includedBinding);
        ViewDataBinding.executeBindingsOn(this.contentBinding);
    }

    /**
     * Sets bit 0x1 only when the include reports BR.ALL_ID, a change to the whole object; a
     * single-property id returns false and is ignored. Example: flags of 0x0 become 0x1, and
     * hasPendingBindings then returns true.
     */
    public final boolean onChangeLimitsDetails(final LimitsDetailBaseBinding commonHeaderBinding, final int n) {
        if (n == BR.ALL_ID) {
            synchronized (this) {
                this.dirtyFlags |= 0x1L;
                return true;
            }
        }
        return false;
    }

    /**
     * Same rule as the handler above, but for the ScratchCardBinding2 include and bit 0x2; with
     * 0x1 already set, the flags become 0x3.
     */
    public final boolean onChangeGstBonusScratch(final ScratchCardBinding2 gstBonusScratchBinding, final int n) {
        if (n == BR.ALL_ID) {
            synchronized (this) {
                this.dirtyFlags |= 0x2L;
                return true;
            }
        }
        return false;
    }

    /**
     * Same rule for the AddCashLimitsBinding include, which is local field id 2 and fills slot 2;
     * it sets bit 0x4.
     */
    public final boolean onChangeCommonHeader(final AddCashLimitsBinding commonHeaderBinding, final int n) {
        if (n == BR.ALL_ID) {
            synchronized (this) {
                this.dirtyFlags |= 0x4L;
                return true;
            }
        }
        return false;
    }
}
