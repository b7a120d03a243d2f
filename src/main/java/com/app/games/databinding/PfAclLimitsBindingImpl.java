/*
 * Binds a large layout plus three included layouts, locating 75 slots through mapBindings. The
 * slots hold views found by id, views found by tag, and three child bindings created for the
 * includes. Each child is registered as a contained binding, and onFieldChange handles one local
 * field id per child type. When a child changes as a whole, its dirty bit is set and a rebind is
 * requested on this parent. invalidateAll, hasPendingBindings, setLifecycleOwner and
 * executeBindings each also act on the three children, so parent and children are invalidated,
 * queried, given an owner and executed together.
 */
package com.app.games.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.example.games.BR;

public class PfAclLimitsBindingImpl extends AclLayoutBinding {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The table size matches the 75-slot array. Each setIncludes entry names a container slot,
        // the include tag, the slot that receives the child binding, and the layout resource; for
        // example, the view in slot 1 holds an include whose binding goes to slot 5.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(75);
        sIncludes.setIncludes(1, 
            new String[] {"a23_common_header_layout"},
            new int[] {5},
            new int[] {com.example.games.LayoutResources.a23_common_header_layout});
        sIncludes.setIncludes(3, 
            new String[] {"pf_acl_bank_account_req"},
            new int[] {6},
            new int[] {com.example.games.LayoutResources.pf_acl_bank_account_req});
        sIncludes.setIncludes(4, 
            new String[] {"fragment_rglimits"},
            new int[] {7},
            new int[] {com.example.games.LayoutResources.fragment_rglimits});
        // Id-located views take slots 8 to 74 in insertion order. Slots 0 to 4 are not listed, so
        // mapBindings finds them through their binding tags, and slots 5 to 7 are filled by the
        // includes.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.example.games.ViewIds.banner_divider, 8);
        sViewsWithIds.put(com.example.games.ViewIds.rg_tabLayout_ll, 9);
        sViewsWithIds.put(com.example.games.ViewIds.tabLayout, 10);
        sViewsWithIds.put(com.example.games.ViewIds.dummyView1, 11);
        sViewsWithIds.put(com.example.games.ViewIds.ss_content, 12);
        sViewsWithIds.put(com.example.games.ViewIds.ll_cashlimit_container, 13);
        sViewsWithIds.put(com.example.games.ViewIds.pf_acl_header_tv, 14);
        sViewsWithIds.put(com.example.games.ViewIds.pl_acl_table_ll, 15);
        sViewsWithIds.put(com.example.games.ViewIds.pf_acl_dailylimit_tableheader_tv, 16);
        sViewsWithIds.put(com.example.games.ViewIds.pf_acl_weeklylimit_tableheader_tv, 17);
        sViewsWithIds.put(com.example.games.ViewIds.pf_acl_monthlylimit_tableheader_tv, 18);
        sViewsWithIds.put(com.example.games.ViewIds.dataRow, 19);
        sViewsWithIds.put(com.example.games.ViewIds.pf_acl_dailylimit_tablevalue_tv, 20);
        sViewsWithIds.put(com.example.games.ViewIds.pf_acl_weeklylimit_tablevalue_tv, 21);
        sViewsWithIds.put(com.example.games.ViewIds.pf_acl_monthlylimit_tablevalue_tv, 22);
        sViewsWithIds.put(com.example.games.ViewIds.tv_curent_limit_error, 23);
        sViewsWithIds.put(com.example.games.ViewIds.crnt_limit_divider, 24);
        sViewsWithIds.put(com.example.games.ViewIds.tv_new_al_heading, 25);
        sViewsWithIds.put(com.example.games.ViewIds.ll_al_selection_holder, 26);
        sViewsWithIds.put(com.example.games.ViewIds.ll_salary_selection_holder, 27);
        sViewsWithIds.put(com.example.games.ViewIds.cb_monthly_income, 28);
        sViewsWithIds.put(com.example.games.ViewIds.tv_monthly_text, 29);
        sViewsWithIds.put(com.example.games.ViewIds.ll_custom_al_selection_holder, 30);
        sViewsWithIds.put(com.example.games.ViewIds.cb_custom_limit_selector, 31);
        sViewsWithIds.put(com.example.games.ViewIds.tv_custom_txt, 32);
        sViewsWithIds.put(com.example.games.ViewIds.pf_new_acl_view, 33);
        sViewsWithIds.put(com.example.games.ViewIds.ll_monthly_income_holder, 34);
        sViewsWithIds.put(com.example.games.ViewIds.tv_monthly_income_heading, 35);
        sViewsWithIds.put(com.example.games.ViewIds.rl_salary_spinner_holder, 36);
        sViewsWithIds.put(com.example.games.ViewIds.salary_spinner, 37);
        sViewsWithIds.put(com.example.games.ViewIds.ivDropDown, 38);
        sViewsWithIds.put(com.example.games.ViewIds.tv_recom_monthly_income, 39);
        sViewsWithIds.put(com.example.games.ViewIds.pl_acl_monthly_income_table_ll, 40);
        sViewsWithIds.put(com.example.games.ViewIds.pf_acl_dailylimit_monthly_income_tableheader_tv, 41);
        sViewsWithIds.put(com.example.games.ViewIds.weeklyLimit_headerTV, 42);
        sViewsWithIds.put(com.example.games.ViewIds.pf_acl_monthly_salary_tableheader_tv, 43);
        sViewsWithIds.put(com.example.games.ViewIds.dataRow2, 44);
        sViewsWithIds.put(com.example.games.ViewIds.pf_acl_salary_dailylimit_tablevalue_tv, 45);
        sViewsWithIds.put(com.example.games.ViewIds.weeklyLimit_tableValue_TV, 46);
        sViewsWithIds.put(com.example.games.ViewIds.pf_acl_monthly_income_monthlylimit_tablevalue_tv, 47);
        sViewsWithIds.put(com.example.games.ViewIds.rl_mtly_salary_note_holder, 48);
        sViewsWithIds.put(com.example.games.ViewIds.tv_salary_note, 49);
        sViewsWithIds.put(com.example.games.ViewIds.pf_salary_note_tv, 50);
        sViewsWithIds.put(com.example.games.ViewIds.tv_salaryuser_data, 51);
        sViewsWithIds.put(com.example.games.ViewIds.pf_salary_acl_submit_rl, 52);
        sViewsWithIds.put(com.example.games.ViewIds.pf_salary_acl_submit_button, 53);
        sViewsWithIds.put(com.example.games.ViewIds.ll_custom_limit_holder, 54);
        sViewsWithIds.put(com.example.games.ViewIds.tv_custom_limit_heading, 55);
        sViewsWithIds.put(com.example.games.ViewIds.tv_indicator_text, 56);
        sViewsWithIds.put(com.example.games.ViewIds.pl_acl_custom_limit_table_ll, 57);
        sViewsWithIds.put(com.example.games.ViewIds.pf_acl_custom_dailylimit_tableheader_tv, 58);
        sViewsWithIds.put(com.example.games.ViewIds.custom_weeklyLimit_headerTV, 59);
        sViewsWithIds.put(com.example.games.ViewIds.pf_custom_acl_monthlylimit_tableheader_tv, 60);
        sViewsWithIds.put(com.example.games.ViewIds.dataRow1, 61);
        sViewsWithIds.put(com.example.games.ViewIds.pf_custom_acl_dailylimit_tablevalue_tv, 62);
        sViewsWithIds.put(com.example.games.ViewIds.custom_weeklyLimit_tableValueTV, 63);
        sViewsWithIds.put(com.example.games.ViewIds.pf_custom_acl_monthlylimit_tablevalue_tv, 64);
        sViewsWithIds.put(com.example.games.ViewIds.rl_custom_limit_note_holder, 65);
        sViewsWithIds.put(com.example.games.ViewIds.tv_limit_note, 66);
        sViewsWithIds.put(com.example.games.ViewIds.pf_customlimit_note_tv, 67);
        sViewsWithIds.put(com.example.games.ViewIds.tv_custom_user_data, 68);
        sViewsWithIds.put(com.example.games.ViewIds.table_view_divider, 69);
        sViewsWithIds.put(com.example.games.ViewIds.pf_acl_warning_ll, 70);
        sViewsWithIds.put(com.example.games.ViewIds.pf_acl_bank_warning_tv, 71);
        sViewsWithIds.put(com.example.games.ViewIds.pf_custom_acl_submit_rl, 72);
        sViewsWithIds.put(com.example.games.ViewIds.pf_custom_acl_submit_button, 73);
        sViewsWithIds.put(com.example.games.ViewIds.tab2Scroll, 74);
    }

    public PfAclLimitsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 75 covers slots 0 through 74 and matches the size given to IncludedLayouts above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 75, sIncludes, sViewsWithIds));
    }
    public PfAclLimitsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 is the number of local fields this binding observes, matching the three cases in
        // onFieldChange. The remaining arguments follow the superclass signature rather than slot
        // order: bindings[8] comes first and the root, bindings[0], appears near the end.
        super(bindingComponent, root, 3
            , (android.view.View) bindings[8]
            , (com.app.games.databinding.AddCashLimitsBinding) bindings[5]
            , (android.widget.CheckBox) bindings[31]
            , (android.widget.CheckBox) bindings[28]
            , (android.view.View) bindings[24]
            , (android.widget.TextView) bindings[59]
            , (android.widget.TextView) bindings[63]
            , (android.widget.LinearLayout) bindings[19]
            , (android.widget.LinearLayout) bindings[61]
            , (android.widget.LinearLayout) bindings[44]
            , (android.view.View) bindings[11]
            , (android.widget.ImageView) bindings[38]
            , (android.widget.LinearLayout) bindings[26]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.LinearLayout) bindings[30]
            , (android.widget.LinearLayout) bindings[54]
            , (android.widget.LinearLayout) bindings[34]
            , (android.widget.LinearLayout) bindings[27]
            , (com.app.games.databinding.BankAccountReqBinding) bindings[6]
            , (android.widget.TextView) bindings[71]
            , (android.widget.RelativeLayout) bindings[3]
            , (android.widget.TextView) bindings[58]
            , (android.widget.TextView) bindings[41]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[47]
            , (android.widget.TextView) bindings[43]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[45]
            , (android.widget.RelativeLayout) bindings[2]
            , (android.widget.LinearLayout) bindings[70]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[62]
            , (android.widget.TextView) bindings[60]
            , (android.widget.TextView) bindings[64]
            , (android.widget.Button) bindings[73]
            , (android.widget.RelativeLayout) bindings[72]
            , (android.widget.TextView) bindings[67]
            , (android.widget.RelativeLayout) bindings[33]
            , (android.widget.Button) bindings[53]
            , (android.widget.RelativeLayout) bindings[52]
            , (android.widget.TextView) bindings[50]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[57]
            , (android.widget.LinearLayout) bindings[40]
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.LinearLayout) bindings[15]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.RelativeLayout) bindings[65]
            , (android.widget.RelativeLayout) bindings[48]
            , (android.widget.RelativeLayout) bindings[36]
            , (android.widget.Spinner) bindings[37]
            , (android.widget.ScrollView) bindings[12]
            , (com.app.games.databinding.IncludedBodyBinding) bindings[7]
            , (android.widget.ScrollView) bindings[74]
            , (com.google.android.material.tabs.TabLayout) bindings[10]
            , (android.view.View) bindings[69]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[55]
            , (android.widget.TextView) bindings[32]
            , (android.widget.TextView) bindings[68]
            , (android.widget.TextView) bindings[56]
            , (android.widget.TextView) bindings[66]
            , (android.widget.TextView) bindings[35]
            , (android.widget.TextView) bindings[29]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[39]
            , (android.widget.TextView) bindings[49]
            , (android.widget.TextView) bindings[51]
            , (android.widget.TextView) bindings[42]
            , (android.widget.TextView) bindings[46]
            );
        // Registering a child as contained makes its own rebind requests go through this parent,
        // so the child updates within the parent's pass instead of scheduling its own.
        this.setContainedBinding(this.addCashLayout);
        this.setContainedBinding(this.bankAccountReqLayout);
        // The plain tags on these views are cleared once mapping no longer needs them.
        this.eleventhLinearLayout.setTag(null);
        this.secondRelativeLayout.setTag(null);
        this.firstRelativeLayout.setTag(null);
        this.fifteenthLinearLayout.setTag(null);
        this.firstView.setTag(null);
        this.setContainedBinding(this.includedBodyLayout);

        setRootTag(root);
        // Runs after all three children are contained, so the child invalidations it triggers are
        // routed to this parent.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is the invalidate-all bit. Assigning it rather than OR-ing it drops any
                // per-child bits, which executeBindings never reads individually anyway.
                mDirtyFlags = 0x8L;
        }
        // Each child is invalidated too, so its flags are set before the parent's pass calls
        // executeBindingsOn on it.
        addCashLayout.invalidateAll();
        bankAccountReqLayout.invalidateAll();
        includedBodyLayout.invalidateAll();
        // The parent requests its own rebind last; the child requests made above are forwarded
        // here as well because the children are contained.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Own bits are checked first, then each child in turn, and the first pending one ends
            // the search; for example, a clean parent with a dirty addCashLayout returns true at
            // the first child check.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (addCashLayout.hasPendingBindings()) {
            return true;
        }
        if (bankAccountReqLayout.hasPendingBindings()) {
            return true;
        }
        if (includedBodyLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variables are declared, so nothing is stored and every id is reported as set.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // The owner is passed to each child so that observers in the included layouts follow the
        // same lifecycle as the parent; a null owner is forwarded the same way.
        super.setLifecycleOwner(lifecycleOwner);
        addCashLayout.setLifecycleOwner(lifecycleOwner);
        bankAccountReqLayout.setLifecycleOwner(lifecycleOwner);
        includedBodyLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId selects which child reported the change: 0 is the IncludedBodyBinding, 1
        // the BankAccountReqBinding and 2 the AddCashLimitsBinding. Any other id returns false.
        switch (localFieldId) {
            case 0 :
                // The cast relies on local field 0 carrying the IncludedBodyBinding; any other
                // object there throws ClassCastException.
                return onRgLimitsChange((com.app.games.databinding.IncludedBodyBinding) object, fieldId);
            case 1 :
                return onBankAccountReqChange((com.app.games.databinding.BankAccountReqBinding) object, fieldId);
            case 2 :
                return onCommonHeaderChange((com.app.games.databinding.AddCashLimitsBinding) object, fieldId);
        }
        return false;
    }
    /**
     * The child parameter is not read; only the field id decides the result.
     */
    public final boolean onRgLimitsChange(com.app.games.databinding.IncludedBodyBinding RgLimits, int fieldId) {
        switch (fieldId) {
            // Only a whole-object change, BR.ALL_ID, counts; other field ids return false and
            // request no rebind. Example: with the flags at 0 after a pass, this sets them to 0x1,
            // so hasPendingBindings returns true until the next executeBindings.
            case BR.ALL_ID: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    public final boolean onBankAccountReqChange(com.app.games.databinding.BankAccountReqBinding BankAccountReq, int fieldId) {
        switch (fieldId) {
            case BR.ALL_ID: {
                synchronized(this) {
                        // Sets bit 0x2 without clearing the other bits, so changes from several
                        // children accumulate; for example, 0x1 | 0x2 = 0x3.
                        mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }
    public final boolean onCommonHeaderChange(com.app.games.databinding.AddCashLimitsBinding CommonHeader, int fieldId) {
        switch (fieldId) {
            case BR.ALL_ID: {
                synchronized(this) {
                        // Bit 0x4 marks the AddCashLimitsBinding child; returning true lets
                        // ViewDataBinding schedule a rebind of this parent.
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
            // Flags are cleared under the lock before the children run, so a change raised during
            // the children's pass sets a fresh bit and is not lost.
            mDirtyFlags = 0;
        }
        // executeBindingsOn runs each child's pending bindings immediately within this pass, in a
        // fixed order: addCashLayout, then bankAccountReqLayout, then includedBodyLayout.
        androidx.databinding.ViewDataBinding.executeBindingsOn(addCashLayout);
        androidx.databinding.ViewDataBinding.executeBindingsOn(bankAccountReqLayout);
        androidx.databinding.ViewDataBinding.executeBindingsOn(includedBodyLayout);
    }
    /**
     * All bits are set at construction, so the binding is pending until invalidateAll replaces the
     * value with 0x8.
     */
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): RgLimits
        flag 1 (0x2L): BankAccountReq
        flag 2 (0x4L): CommonHeader
        flag 3 (0x8L): invalidate all
    flag mapping end*/
}
