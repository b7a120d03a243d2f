/*
 * Binds a screen layout of 75 view slots that embeds three child layouts, of types
 * IncludedBodyBinding, BankAccountReqBinding and AddCashLimitsBinding, and keeps their binding
 * state in step with its own. The static block records which slots hold the included layouts and
 * which view ids map to the other slots. The constructor passes those tables to mapBindings and
 * hands the resulting views to the superclass. A long of dirty bits tracks pending work: bit 8
 * marks a full invalidation, and bits 1, 2 and 4 mark whole-binding changes in the three children.
 * Invalidation, pending checks, lifecycle owner and execution are each forwarded to all three
 * children.
 */
package com.app.games.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.example.games.BR;
import com.example.games.LayoutResources;
import com.example.games.ViewIds;
import com.google.android.material.tabs.TabLayout;

public class AclLimitsBinding extends AclLayoutBinding {

    /**
     * Lists, by slot index, which child layouts are included inside which parent views; it is
     * filled once in the static block below.
     */
    @Nullable
    public static final IncludedLayouts INCLUDED_LAYOUTS;
    /**
     * Maps each untagged view id to its slot in the 75-entry array, using slots 8 up to 74.
     */
    @Nullable
    public static final SparseIntArray VIEW_IDS;

    /**
     * Pending-work bits, read and written under synchronized(this). Bits 1, 2 and 4 come from
     * onFieldChange for the three children and bit 8 comes from invalidateAll; zero means there is
     * nothing to rebind.
     */
    public long mDirtyFlags;

    public AclLimitsBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree once and returns an array of 75 slots, so index 74
        // (tab2Scroll) is the highest usable one. The count must exceed every slot index used in
        // VIEW_IDS and INCLUDED_LAYOUTS.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 75, INCLUDED_LAYOUTS, VIEW_IDS));
    }

    public AclLimitsBinding(DataBindingComponent bindingComponent, View root, Object[] map) {
        // Arguments follow the superclass parameter order, not slot order, so map[8] comes first.
        // The 3 declares three observable local fields, numbered 0 to 2 in onFieldChange, which
        // are the three included bindings.
        super(bindingComponent, root, 3, (View) map[8], (AddCashLimitsBinding) map[5], (CheckBox) map[31], (CheckBox) map[28], (View) map[24], (TextView) map[59], (TextView) map[63], (LinearLayout) map[19], (LinearLayout) map[61], (LinearLayout) map[44], (View) map[11], (ImageView) map[38], (LinearLayout) map[26], (LinearLayout) map[13], (LinearLayout) map[30], (LinearLayout) map[54], (LinearLayout) map[34], (LinearLayout) map[27], (BankAccountReqBinding) map[6], (TextView) map[71], (RelativeLayout) map[3], (TextView) map[58], (TextView) map[41], (TextView) map[16], (TextView) map[20], (TextView) map[14], (TextView) map[47], (TextView) map[43], (TextView) map[18], (TextView) map[22], (TextView) map[45], (RelativeLayout) map[2], (LinearLayout) map[70], (TextView) map[17], (TextView) map[21], (TextView) map[62], (TextView) map[60], (TextView) map[64], (Button) map[73], (RelativeLayout) map[72], (TextView) map[67], (RelativeLayout) map[33], (Button) map[53], (RelativeLayout) map[52], (TextView) map[50], (LinearLayout) map[1], (LinearLayout) map[57], (LinearLayout) map[40], (RelativeLayout) map[0], (LinearLayout) map[15], (LinearLayout) map[4], (LinearLayout) map[9], (RelativeLayout) map[65], (RelativeLayout) map[48], (RelativeLayout) map[36], (Spinner) map[37], (ScrollView) map[12], (IncludedBodyBinding) map[7], (ScrollView) map[74], (TabLayout) map[10], (View) map[69], (TextView) map[23], (TextView) map[55], (TextView) map[32], (TextView) map[68], (TextView) map[56], (TextView) map[66], (TextView) map[35], (TextView) map[29], (TextView) map[25], (TextView) map[39], (TextView) map[49], (TextView) map[51], (TextView) map[42], (TextView) map[46]);
        // All bits stay set only until invalidateAll below replaces them with the single
        // full-rebind bit 8.
        this.mDirtyFlags = -1;
        // Registers each included binding as a contained child of this one; includedBodyLayout
        // gets the same call after the tag resets.
        setContainedBinding(this.addCashLayout);
        setContainedBinding(this.bankAccountReqLayout);
        // Clears the tags that mapBindings used to find these views, so the tag slot is free again
        // for application use.
        this.eleventhLinearLayout.setTag((Object) null);
        this.secondRelativeLayout.setTag((Object) null);
        this.firstRelativeLayout.setTag((Object) null);
        this.fifteenthLinearLayout.setTag((Object) null);
        this.firstView.setTag((Object) null);
        setContainedBinding(this.includedBodyLayout);
        // Attaches this binding to the root view so it can be looked up from that view later.
        setRootTag(root);
        // Must come last, because it calls invalidateAll on the three children, which are set only
        // once super has stored them, and then schedules the first rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Plain assignment, not OR: any bits from child changes are replaced because a full
            // rebind covers them.
            this.mDirtyFlags = 8;
        }
        // Each child gets its own full invalidation, so one pass over this binding refreshes the
        // whole tree.
        this.addCashLayout.invalidateAll();
        this.bankAccountReqLayout.invalidateAll();
        this.includedBodyLayout.invalidateAll();
        // Schedules a later binding pass instead of calling executeBindings directly.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Own bits are checked first under the lock, then each child is asked in turn and the
            // first true answer is returned. False therefore means this binding and all three
            // children are idle.
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        if (this.addCashLayout.hasPendingBindings()) {
            return true;
        }
        if (this.bankAccountReqLayout.hasPendingBindings()) {
            return true;
        }
        if (this.includedBodyLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        // The same owner is handed to every child, so the whole binding tree shares one lifecycle
        // owner.
        super.setLifecycleOwner(lifecycleOwner);
        this.addCashLayout.setLifecycleOwner(lifecycleOwner);
        this.bankAccountReqLayout.setLifecycleOwner(lifecycleOwner);
        this.includedBodyLayout.setLifecycleOwner(lifecycleOwner);
    }
    @Override
    public void executeBindings() {
        synchronized (this) {
            // Flags are cleared before the children run, so a change reported while they execute
            // sets fresh bits and is picked up by the next pass instead of being lost.
            this.mDirtyFlags = 0;
        }
        // executeBindingsOn runs each child's pending bindings; this binding writes no view values
        // of its own.
        executeBindingsOn(this.addCashLayout);
        executeBindingsOn(this.bankAccountReqLayout);
        executeBindingsOn(this.includedBodyLayout);
    }
    @Override
    public boolean setVariable(int i, @Nullable Object obj) {
        // Stores nothing and returns true for any variable id.
        return true;
    }

    private boolean onRglimitsChanged(IncludedBodyBinding rglimitsBinding, int i) {
        // Only a whole-binding change (BR.ALL_ID) of the child marks this binding dirty;
        // property-level changes are left to the child.
        if (i != BR.ALL_ID) {
            return false;
        }
        synchronized (this) {
            // Example: with flags at 0, a whole change of the body child gives 0 | 1 = 1, so
            // hasPendingBindings returns true until executeBindings resets the flags to 0.
            this.mDirtyFlags |= 1;
        }
        return true;
    }

    private boolean onBankAccountReqChanged(BankAccountReqBinding bankAccountReqBinding, int i) {
        // Same rule as onRglimitsChanged, using bit 2 for the BankAccountReqBinding child.
        if (i != BR.ALL_ID) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        return true;
    }

    private boolean onCommonHeaderChanged(AddCashLimitsBinding headerBaseBinding, int i) {
        // Same rule again, using bit 4 for the AddCashLimitsBinding child.
        if (i != BR.ALL_ID) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 4;
        }
        return true;
    }

    @Override
    public boolean onFieldChange(int i, Object obj, int i2) {
        // The local field id selects the child: 0 is IncludedBodyBinding, 1 is
        // BankAccountReqBinding and 2 is AddCashLimitsBinding. Any other id is reported as no
        // change. The third argument is the property id passed on to the handler.
        if (i == 0) {
            return onRglimitsChanged((IncludedBodyBinding) obj, i2);
        }
        if (i == 1) {
            return onBankAccountReqChanged((BankAccountReqBinding) obj, i2);
        }
        if (i != 2) {
            return false;
        }
        return onCommonHeaderChanged((AddCashLimitsBinding) obj, i2);
    }

    static {
        // 75 matches the slot count passed to mapBindings in the constructor.
        IncludedLayouts includedLayouts = new IncludedLayouts(75);
        INCLUDED_LAYOUTS = includedLayouts;
        // Slot 1 holds an include whose single layout binds into slot 5. In the same way, slot 3
        // includes slot 6 and slot 4 includes slot 7, and those are the map entries cast to the
        // three child binding types in the constructor.
        includedLayouts.setIncludes(1, new String[]{"a23_common_header_layout"}, new int[]{5}, new int[]{LayoutResources.a23_common_header_layout});
        INCLUDED_LAYOUTS.setIncludes(3, new String[]{"pf_acl_bank_account_req"}, new int[]{6}, new int[]{LayoutResources.pf_acl_bank_account_req});
        INCLUDED_LAYOUTS.setIncludes(4, new String[]{"fragment_rglimits"}, new int[]{7}, new int[]{LayoutResources.fragment_rglimits});
        SparseIntArray sparseIntArray = new SparseIntArray();
        VIEW_IDS = sparseIntArray;
        // Ids start at 8 because slots 0 to 4 are tagged views and slots 5 to 7 are the includes.
        // Each id is put once, because a repeated key in a SparseIntArray would overwrite the
        // earlier slot.
        sparseIntArray.put(ViewIds.banner_divider, 8);
        VIEW_IDS.put(ViewIds.rg_tabLayout_ll, 9);
        VIEW_IDS.put(ViewIds.tabLayout, 10);
        VIEW_IDS.put(ViewIds.dummyView1, 11);
        VIEW_IDS.put(ViewIds.ss_content, 12);
        VIEW_IDS.put(ViewIds.ll_cashlimit_container, 13);
        VIEW_IDS.put(ViewIds.pf_acl_header_tv, 14);
        VIEW_IDS.put(ViewIds.pl_acl_table_ll, 15);
        VIEW_IDS.put(ViewIds.pf_acl_dailylimit_tableheader_tv, 16);
        VIEW_IDS.put(ViewIds.pf_acl_weeklylimit_tableheader_tv, 17);
        VIEW_IDS.put(ViewIds.pf_acl_monthlylimit_tableheader_tv, 18);
        VIEW_IDS.put(ViewIds.dataRow, 19);
        VIEW_IDS.put(ViewIds.pf_acl_dailylimit_tablevalue_tv, 20);
        VIEW_IDS.put(ViewIds.pf_acl_weeklylimit_tablevalue_tv, 21);
        VIEW_IDS.put(ViewIds.pf_acl_monthlylimit_tablevalue_tv, 22);
        VIEW_IDS.put(ViewIds.tv_curent_limit_error, 23);
        VIEW_IDS.put(ViewIds.crnt_limit_divider, 24);
        VIEW_IDS.put(ViewIds.tv_new_al_heading, 25);
        VIEW_IDS.put(ViewIds.ll_al_selection_holder, 26);
        VIEW_IDS.put(ViewIds.ll_salary_selection_holder, 27);
        VIEW_IDS.put(ViewIds.cb_monthly_income, 28);
        VIEW_IDS.put(ViewIds.tv_monthly_text, 29);
        VIEW_IDS.put(ViewIds.ll_custom_al_selection_holder, 30);
        VIEW_IDS.put(ViewIds.cb_custom_limit_selector, 31);
        VIEW_IDS.put(ViewIds.tv_custom_txt, 32);
        VIEW_IDS.put(ViewIds.pf_new_acl_view, 33);
        VIEW_IDS.put(ViewIds.ll_monthly_income_holder, 34);
        VIEW_IDS.put(ViewIds.tv_monthly_income_heading, 35);
        VIEW_IDS.put(ViewIds.rl_salary_spinner_holder, 36);
        VIEW_IDS.put(ViewIds.salary_spinner, 37);
        VIEW_IDS.put(ViewIds.ivDropDown, 38);
        VIEW_IDS.put(ViewIds.tv_recom_monthly_income, 39);
        VIEW_IDS.put(ViewIds.pl_acl_monthly_income_table_ll, 40);
        VIEW_IDS.put(ViewIds.pf_acl_dailylimit_monthly_income_tableheader_tv, 41);
        VIEW_IDS.put(ViewIds.weeklyLimit_headerTV, 42);
        VIEW_IDS.put(ViewIds.pf_acl_monthly_salary_tableheader_tv, 43);
        VIEW_IDS.put(ViewIds.dataRow2, 44);
        VIEW_IDS.put(ViewIds.pf_acl_salary_dailylimit_tablevalue_tv, 45);
        VIEW_IDS.put(ViewIds.weeklyLimit_tableValue_TV, 46);
        VIEW_IDS.put(ViewIds.pf_acl_monthly_income_monthlylimit_tablevalue_tv, 47);
        VIEW_IDS.put(ViewIds.rl_mtly_salary_note_holder, 48);
        VIEW_IDS.put(ViewIds.tv_salary_note, 49);
        VIEW_IDS.put(ViewIds.pf_salary_note_tv, 50);
        VIEW_IDS.put(ViewIds.tv_salaryuser_data, 51);
        VIEW_IDS.put(ViewIds.pf_salary_acl_submit_rl, 52);
        VIEW_IDS.put(ViewIds.pf_salary_acl_submit_button, 53);
        VIEW_IDS.put(ViewIds.ll_custom_limit_holder, 54);
        VIEW_IDS.put(ViewIds.tv_custom_limit_heading, 55);
        VIEW_IDS.put(ViewIds.tv_indicator_text, 56);
        VIEW_IDS.put(ViewIds.pl_acl_custom_limit_table_ll, 57);
        VIEW_IDS.put(ViewIds.pf_acl_custom_dailylimit_tableheader_tv, 58);
        VIEW_IDS.put(ViewIds.custom_weeklyLimit_headerTV, 59);
        VIEW_IDS.put(ViewIds.pf_custom_acl_monthlylimit_tableheader_tv, 60);
        VIEW_IDS.put(ViewIds.dataRow1, 61);
        VIEW_IDS.put(ViewIds.pf_custom_acl_dailylimit_tablevalue_tv, 62);
        VIEW_IDS.put(ViewIds.custom_weeklyLimit_tableValueTV, 63);
        VIEW_IDS.put(ViewIds.pf_custom_acl_monthlylimit_tablevalue_tv, 64);
        VIEW_IDS.put(ViewIds.rl_custom_limit_note_holder, 65);
        VIEW_IDS.put(ViewIds.tv_limit_note, 66);
        VIEW_IDS.put(ViewIds.pf_customlimit_note_tv, 67);
        VIEW_IDS.put(ViewIds.tv_custom_user_data, 68);
        VIEW_IDS.put(ViewIds.table_view_divider, 69);
        VIEW_IDS.put(ViewIds.pf_acl_warning_ll, 70);
        VIEW_IDS.put(ViewIds.pf_acl_bank_warning_tv, 71);
        VIEW_IDS.put(ViewIds.pf_custom_acl_submit_rl, 72);
        VIEW_IDS.put(ViewIds.pf_custom_acl_submit_button, 73);
        VIEW_IDS.put(ViewIds.tab2Scroll, 74);
    }
}
