/*
 * Binds an info dialog layout with one included header layout. The view at slot 1 contains the
 * include, whose binding fills slot 2, and eleven ids map to slots 3 to 13 of a 14-slot array. The
 * constructor casts the slots into the superclass, links the include as a child and invalidates
 * everything. mDirtyFlags uses 0x1 for the one observed field and 0x2 for full invalidation.
 * invalidateAll, hasPendingBindings, setLifecycleOwner and executeBindings also act on the
 * included binding.
 */
package com.app.games.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.example.games.BR;
import com.example.games.LayoutResources;
import com.example.games.ViewIds;

public class PfRedeemacepointsInfoDialogBinding extends DetailsLayoutBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts includedLayouts;
    @Nullable
    public static final SparseIntArray viewIdsMap;

    static {
        // Sized 14 to match mapBindings. Slot 2 is filled from the include rather than from
        // viewIdsMap, whose entries start at 3.
        includedLayouts = new ViewDataBinding.IncludedLayouts(14);
        includedLayouts.setIncludes(1,
                new String[]{"a23_common_header_layout"},
                new int[]{2}, new int[]{LayoutResources.a23_common_header_layout});
        viewIdsMap = new SparseIntArray();
        viewIdsMap.put(ViewIds.rl_acepoints_holder, 3);
        viewIdsMap.put(ViewIds.redeem_details_txt, 4);
        viewIdsMap.put(ViewIds.ll_acepoints_table_holder, 5);
        viewIdsMap.put(ViewIds.tv_ap_table_heading1, 6);
        viewIdsMap.put(ViewIds.rl_acelevel_data, 7);
        viewIdsMap.put(ViewIds.tv_acelevel_value, 8);
        viewIdsMap.put(ViewIds.tv_acepoints_value_heading, 9);
        viewIdsMap.put(ViewIds.rl_acepoints_values_holder, 10);
        viewIdsMap.put(ViewIds.tv_acepoint_value, 11);
        viewIdsMap.put(ViewIds.pl_Acepoints, 12);
        viewIdsMap.put(ViewIds.redeem_ok_btn, 13);
    }

    /**
     * Stays -1 until the first pass. Afterwards, 0x1 means the header field changed and 0x2 means
     * everything is stale.
     */
    public long mDirtyFlags = -1;

    public PfRedeemacepointsInfoDialogBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 14, includedLayouts, viewIdsMap));
    }

    public PfRedeemacepointsInfoDialogBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 reserves one observed-field slot. The first cast takes slot 2 as the included
        // binding, so its type must match the included layout.
        super(bindingComponent, root, 1
                , (AddCashLimitsBinding) bindings[2]
                , (LinearLayout) bindings[5]
                , (LinearLayout) bindings[12]
                , (TextView) bindings[4]
                , (Button) bindings[13]
                , (RelativeLayout) bindings[7]
                , (LinearLayout) bindings[3]
                , (RelativeLayout) bindings[0]
                , (RelativeLayout) bindings[10]
                , (RelativeLayout) bindings[1]
                , (TextView) bindings[8]
                , (TextView) bindings[11]
                , (TextView) bindings[9]
                , (TextView) bindings[6]
                );
        // The child is linked before invalidateAll below so that its rebind request is forwarded
        // through this binding. The two tagged containers then lose the tags mapBindings used to
        // find them.
        setContainedBinding(this.headerInclude);
        this.rlSecond.setTag(null);
        this.rlFourth.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces any earlier bits with 0x2, then invalidates the header and schedules a
                // single pass.
                mDirtyFlags = 0x2L;
        }
        this.headerInclude.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Either this binding's flags or pending work in the header makes the answer true.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (this.headerInclude.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns true for any id; the value is neither stored nor read.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        // Keeps the header's lifecycle owner in step with this binding's.
        super.setLifecycleOwner(lifecycleOwner);
        this.headerInclude.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId 0 is the only field declared to the superclass; other ids fall through to
        // false.
        switch (localFieldId) {
            case 0 :
                return onChangeCommonHeader((AddCashLimitsBinding) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeCommonHeader(AddCashLimitsBinding CommonHeader, int fieldId) {
        // Only ALL_ID counts. It ORs in 0x1, so flags of 0x2 become 0x3, and returning true asks
        // ViewDataBinding for a rebind.
        if (fieldId == BR.ALL_ID) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        // The flags are cleared before delegating, so a change made during the header's pass is
        // kept for the next one.
        synchronized(this) {
            mDirtyFlags = 0;
        }
        ViewDataBinding.executeBindingsOn(this.headerInclude);
    }
}
