/*
 * Binds a ConstraintLayout form that contains one included layout, and keeps that include in step
 * with this binding. mapBindings fills eleven slots: the root in slot 0, the include in slot 1 and
 * nine id-mapped views in slots 2 to 10. The constructor registers the include as a contained
 * binding. After that, invalidation, pending checks, lifecycle owner and rebinds all pass through
 * to it. A whole-object change from the include sets bit 0x1 and triggers a rebind;
 * executeBindings clears every bit and runs the include's own pending bindings.
 */
package com.app.games.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.example.games.BR;

public class KycAgeStateBinding extends SpinnerFormBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts includes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Eleven matches the slot count passed to mapBindings: root, one include and nine ids.
        includes = new ViewDataBinding.IncludedLayouts(11);
        // The root (slot 0) holds one include, which is placed in slot 1 and later cast to
        // LeftRightBaseBinding as headerInclude.
        includes.setIncludes(0, 
            new String[] {"kyc_bottom_guarantees_text"},
            new int[] {1},
            new int[] {com.example.games.LayoutResources.kyc_bottom_guarantees_text});
        sViewsWithIds = new SparseIntArray();
        // Numbering starts at 2 because slot 1 is taken by the include.
        sViewsWithIds.put(com.example.games.ViewIds.age_heading_tv, 2);
        sViewsWithIds.put(com.example.games.ViewIds.error_ll, 3);
        sViewsWithIds.put(com.example.games.ViewIds.kyc_aadhar_error_tv, 4);
        sViewsWithIds.put(com.example.games.ViewIds.age_spinner, 5);
        sViewsWithIds.put(com.example.games.ViewIds.age_arrow_iv, 6);
        sViewsWithIds.put(com.example.games.ViewIds.state_heading_tv, 7);
        sViewsWithIds.put(com.example.games.ViewIds.state_spinner, 8);
        sViewsWithIds.put(com.example.games.ViewIds.state_arrow_iv, 9);
        sViewsWithIds.put(com.example.games.ViewIds.confirm_btn, 10);
    }
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public KycAgeStateBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, includes, sViewsWithIds));
    }
    public KycAgeStateBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 reserves one observed local field. onFieldChange routes it as localFieldId 0, the
        // include. The include in bindings[1] is passed to the parent as its sixth view argument.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[6]
            , (android.widget.TextView) bindings[2]
            , (android.widget.Spinner) bindings[5]
            , (com.a23.games.common.ProgressButton) bindings[10]
            , (android.widget.LinearLayout) bindings[3]
            , (com.app.games.databinding.LeftRightBaseBinding) bindings[1]
            , (android.widget.TextView) bindings[4]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.TextView) bindings[7]
            , (android.widget.Spinner) bindings[8]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Registers the include as a child of this binding, so its rebind requests are handled
        // through this one instead of being scheduled on their own.
        setContainedBinding(this.headerInclude);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is flag 1 in the mapping below; invalidating also clears the include's state
                // so both bind again on the next pass.
                dirtyFlags = 0x2L;
        }
        headerInclude.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // The form counts as pending while the include still has work, even if this binding's own
        // flags are clear.
        if (headerInclude.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwards the same owner so the include observes with the same lifecycle as this binding.
        headerInclude.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Returning true from here makes the base binding request a rebind; any other
                // local field id falls through to false.
                return onBottomTextChanged((com.app.games.databinding.LeftRightBaseBinding) object, fieldId);
        }
        return false;
    }
    /**
     * Only a BR.ALL_ID change from the include marks flag 0x1; other field ids are ignored.
     */
    private boolean onBottomTextChanged(com.app.games.databinding.LeftRightBaseBinding BottomText, int fieldId) {
        switch (fieldId) {
            case BR.ALL_ID: {
                synchronized(this) {
                        dirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Every bit, including 0x1 set by the include, is cleared without binding any
            // expression of this layout.
            dirtyFlags = 0;
        }
        // Runs the include's pending bindings as part of this pass, since the include was
        // registered as a contained binding.
        executeBindingsOn(headerInclude);
    }
    // dirty flag
    public  long dirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): BottomText
        flag 1 (0x2L): null
    flag mapping end*/
}
