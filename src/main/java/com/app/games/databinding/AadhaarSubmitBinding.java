/*
 * Binds a layout with one included header layout and six views mapped by id, and passes them to
 * the AadhaarVerifyDialogBinding constructor. The two static tables tell mapBindings which slot
 * each view goes into. The constructors then link the included binding (aadhaarInput) and mark
 * everything dirty. dirtyFlags gets bit 0x1 when the included binding reports a change and 0x2
 * from invalidateAll. executeBindings clears the flags and only forwards to the included binding,
 * setting no view values itself.
 */
package com.app.games.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.example.games.BR;

public class AadhaarSubmitBinding extends AadhaarVerifyDialogBinding  {


    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Nine slots: slot 0 is the root, slot 2 is the include, and slots 1 and 3–8 are views, so
        // adding a view means raising this count and the one in the first constructor.
        sIncludes = new ViewDataBinding.IncludedLayouts(9);
        // The view in slot 1 hosts the a23_common_header_layout include, and its binding goes into
        // slot 2; the name, slot and layout arrays must line up index by index.
        sIncludes.setIncludes(1, 
            new String[] {"a23_common_header_layout"},
            new int[] {2},
            new int[] {com.example.games.LayoutResources.a23_common_header_layout});
        // Maps each view id to its slot; the casts in the second constructor rely on these
        // numbers.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.example.games.ViewIds.rl_aadhaar_edit_child, 3);
        sViewsWithIds.put(com.example.games.ViewIds.et_aadhaar_number, 4);
        sViewsWithIds.put(com.example.games.ViewIds.tv_aadhaar_num_error, 5);
        sViewsWithIds.put(com.example.games.ViewIds.rl_aadhaar_submit_holder, 6);
        sViewsWithIds.put(com.example.games.ViewIds.loading_progressbar, 7);
        sViewsWithIds.put(com.example.games.ViewIds.bt_kyc_aadhaar_submit, 8);
    }

    public AadhaarSubmitBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    public AadhaarSubmitBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 reserves id 0 for the included binding, which onFieldChange
        // routes to onChangeCommonHeader. The arguments follow the superclass parameter order, not
        // slot order.
        super(bindingComponent, root, 1
            , (com.app.games.databinding.AddCashLimitsBinding) bindings[2]
            , (android.widget.TextView) bindings[8]
            , (android.widget.EditText) bindings[4]
            , (android.widget.ProgressBar) bindings[7]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.RelativeLayout) bindings[6]
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.TextView) bindings[5]
            );
        // Registers aadhaarInput as contained in this binding so that it is rebound through it.
        setContainedBinding(this.aadhaarInput);
        // Clears the tags mapBindings used to locate these views.
        this.footerLayout.setTag(null);
        this.headerLayout.setTag(null);
        setRootTag(root);
        // Starts fully dirty so the first pass also binds the included layout.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs: 0x2 replaces any pending 0x1, which makes no difference
                // because executeBindings does not read which bit is set.
                dirtyFlags = 0x2L;
        }
        aadhaarInput.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // A dirty included binding also counts as pending, even when this binding's own flags are
        // 0.
        if (aadhaarInput.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Holds no variables: the value is dropped and true is returned for any id.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local id 0, the included binding, is the only observed field; any other id reports no
        // change.
        switch (localFieldId) {
            case 0 :
                return onChangeCommonHeader((com.app.games.databinding.AddCashLimitsBinding) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeCommonHeader(com.app.games.databinding.AddCashLimitsBinding CommonHeader, int fieldId) {
        // Returning true lets the base class request a rebind; any other fieldId leaves the flags
        // unchanged.
        if (fieldId == BR.ALL_ID) {
            synchronized(this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the owner on so that the included binding observes with the same lifecycle.
        aadhaarInput.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // The flags are cleared under the lock before the child runs, so a change that arrives
            // meanwhile sets a new bit instead of being wiped.
            this.dirtyFlags = 0;
        }
        executeBindingsOn(aadhaarInput);
    }
    // dirty flag
    public long dirtyFlags = 0xffffffffffffffffL;
}
