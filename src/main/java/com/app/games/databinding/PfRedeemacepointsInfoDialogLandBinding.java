/*
 * Gathers the 14 views of a layout that embeds one shared header layout and passes them, cast to
 * their declared types, to the DetailsLayoutBinding superclass. The static tables give each view a
 * fixed slot in the array that mapBindings fills. The constructor clears lookup tags, registers
 * the header as a contained binding and schedules a first pass. dirtyFlags holds bit 0x1 for a
 * header change and 0x2 for full invalidation. Each pass resets it and runs only the header's
 * bindings.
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

public class PfRedeemacepointsInfoDialogLandBinding extends DetailsLayoutBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts includedLayouts;

    @Nullable
    public static final SparseIntArray viewIds;

    /**
     * All ones until the constructor's invalidateAll sets it to 2. This class touches it only
     * under synchronized(this).
     */
    public long dirtyFlags = -1;

    static {
        // 14 slots: the root at 0, the header's parent at 1, the header binding at 2, and plain
        // views at 3 to 13.
        includedLayouts =
                new ViewDataBinding.IncludedLayouts(14);
        // The header sits in slot 1 and is stored at slot 2, which the constructor casts to
        // AddCashLimitsBinding.
        includedLayouts.setIncludes(1,
                new String[]{"a23_common_header_layout"},
                new int[]{2},
                new int[]{LayoutResources.a23_common_header_layout});
        // Gives each id a fixed slot. The constructor reads these indices, so the two must be kept
        // in step.
        viewIds = new SparseIntArray();
        viewIds.put(ViewIds.rl_acepoints_holder, 3);
        viewIds.put(ViewIds.redeem_details_txt, 4);
        viewIds.put(ViewIds.ll_acepoints_table_holder, 5);
        viewIds.put(ViewIds.tv_ap_table_heading1, 6);
        viewIds.put(ViewIds.rl_acelevel_data, 7);
        viewIds.put(ViewIds.tv_acelevel_value, 8);
        viewIds.put(ViewIds.tv_acepoints_value_heading, 9);
        viewIds.put(ViewIds.rl_acepoints_values_holder, 10);
        viewIds.put(ViewIds.tv_acepoint_value, 11);
        viewIds.put(ViewIds.pl_Acepoints, 12);
        viewIds.put(ViewIds.redeem_ok_btn, 13);
    }


    /**
     * One walk of root fills the 14-slot array before delegating to the array constructor.
     */
    public PfRedeemacepointsInfoDialogLandBinding(@Nullable DataBindingComponent bindingComponent,
                                                  @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14,
                includedLayouts, viewIds));
    }

    public PfRedeemacepointsInfoDialogLandBinding(DataBindingComponent bindingComponent, View root,
                                                  Object[] bindings) {
        // There is 1 observed local field, the header. Argument order is the superclass's, so the
        // header binding from slot 2 comes first and the root from slot 0 comes eighth.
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
        // The header is registered first so its rebinds go through this binding, and then the two
        // tagged containers have their tags cleared.
        setContainedBinding(this.headerInclude);
        this.rlSecond.setTag(null);
        this.rlFourth.setTag(null);
        setRootTag(root);
        // This is the last step, because it invalidates the header registered above.
        invalidateAll();
    }

    /**
     * Flags become exactly 2, and the header is invalidated too so one pass covers both.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 2;
        }
        headerInclude.invalidateAll();
        requestRebind();
    }

    /**
     * True if this word is non-zero or the header has pending work.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        if (headerInclude.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Any variable id is accepted and its value discarded.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        headerInclude.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Local field 0 is the header; everything else reports false.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeHeaderInclude((AddCashLimitsBinding) object, fieldId);
        }
        return false;
    }

    /**
     * BR.ALL_ID sets bit 0x1 and asks for a rebind by returning true; for example, flags of 0
     * become 1. Other field ids change nothing.
     */
    private boolean onChangeHeaderInclude(AddCashLimitsBinding headerInclude, int fieldId) {
        if (fieldId == BR.ALL_ID) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    /**
     * Resets the flags before running the header's bindings immediately, so a header change that
     * arrives during the pass leaves a new bit behind.
     */
    @Override
    public void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }

        ViewDataBinding.executeBindingsOn(headerInclude);
    }
}
