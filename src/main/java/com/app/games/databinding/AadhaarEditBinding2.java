/*
 * Binds a dialog layout whose view at slot 1 hosts one included layout, and passes invalidation,
 * lifecycle and rebinding on to the child binding aadhaarInput. mapBindings fills a nine-slot
 * array from the include table and the id table. The second constructor hands those slots to the
 * base class, registers the child and marks everything dirty. mDirtyFlags uses bit 0x1 for a
 * change reported by the child and bit 0x2 for a full invalidation. executeBindings clears both
 * bits and then runs the child's pending bindings, and the methods change the flags only under the
 * instance lock.
 */
package com.app.games.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.example.games.BR;

public class AadhaarEditBinding2 extends AadhaarVerifyDialogBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    /**
     * Starts with every bit set; the constructor's invalidateAll then replaces it with 0x2.
     */
    public long mDirtyFlags = -1L;

    static {
        // Nine slots: 0 is the root, 1 the view that hosts the include, 2 the included binding,
        // and 3 to 8 the views mapped by id below.
        sIncludes = new ViewDataBinding.IncludedLayouts(9);
        sIncludes.setIncludes(1, new String[] {"a23_common_header_layout"}, new int[] {2}, new int[] {com.example.games.LayoutResources.a23_common_header_layout});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.example.games.ViewIds.rl_aadhaar_edit_child, 3);
        sViewsWithIds.put(com.example.games.ViewIds.et_aadhaar_number, 4);
        sViewsWithIds.put(com.example.games.ViewIds.tv_aadhaar_num_error, 5);
        sViewsWithIds.put(com.example.games.ViewIds.rl_aadhaar_submit_holder, 6);
        sViewsWithIds.put(com.example.games.ViewIds.loading_progressbar, 7);
        sViewsWithIds.put(com.example.games.ViewIds.bt_kyc_aadhaar_submit, 8);
    }

    public AadhaarEditBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    public AadhaarEditBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // fieldCount 1 matches the single observed child, which onFieldChange handles as local
        // field 0.
        super(bindingComponent, root, 1, (AddCashLimitsBinding) bindings[2], (TextView) bindings[8], (EditText) bindings[4], (ProgressBar) bindings[7], (LinearLayout) bindings[3], (RelativeLayout) bindings[0], (RelativeLayout) bindings[6], (RelativeLayout) bindings[1], (TextView) bindings[5]);

        // Runs before invalidateAll, so the child's own rebind request is routed through this
        // binding.
        this.setContainedBinding(this.aadhaarInput);
        this.headerLayout.setTag(null);
        this.footerLayout.setTag(null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x2 is kept apart from the 0x1 bit that onChangeHeaderBinding sets, so the two
            // causes stay distinguishable.
            mDirtyFlags = 0x2L;
        }
        aadhaarInput.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // The child's state counts too, so this reports pending work even with zero flags while
        // aadhaarInput still has some.
        if (aadhaarInput.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        aadhaarInput.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeHeaderBinding((AddCashLimitsBinding) object, fieldId);
        }
        return false;
    }

    private boolean onChangeHeaderBinding(AddCashLimitsBinding HeaderBinding, int fieldId) {
        // Only a BR.ALL_ID change marks bit 0x1; any other field id returns false and leaves the
        // flags untouched.
        if (fieldId == BR.ALL_ID) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // Flags are cleared before the child runs, so a change it reports during this pass
            // sets a fresh bit for the next pass instead of being wiped.
            mDirtyFlags = 0;
        }
        executeBindingsOn(aadhaarInput);
    }
}
