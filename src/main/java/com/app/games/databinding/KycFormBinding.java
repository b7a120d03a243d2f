/*
 * Binds a form with age and state spinners, an error area and a confirm button, plus one included
 * layout holding the bottom guarantees text. The included binding is both a view slot and observed
 * field 0. Its changes set a flag here, and invalidateAll, hasPendingBindings, setLifecycleOwner
 * and executeBindings each forward to it so parent and include stay in step. Bit 0x2 means a full
 * refresh and bit 0x1 means the include changed.
 */
package com.app.games.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.example.games.BR;
import com.example.games.LayoutResources;
import com.example.games.ViewIds;

public class KycFormBinding extends SpinnerFormBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts includes;
    @Nullable
    public static final SparseIntArray viewIds;
    static {
        // Eleven slots in total. setIncludes(0, ...) states that the view in slot 0, the root,
        // contains one include with the given tag, bound into slot 1 and inflated from the given
        // layout.
        includes = new ViewDataBinding.IncludedLayouts(11);
        includes.setIncludes(0
            , new String[] {"kyc_bottom_guarantees_text"}
            , new int[] {1}
            , new int[] {LayoutResources.kyc_bottom_guarantees_text});
        viewIds = new SparseIntArray();
        // The plain ids fill slots 2 to 10, after the include's slot 1.
        viewIds.put(ViewIds.age_heading_tv, 2);
        viewIds.put(ViewIds.error_ll, 3);
        viewIds.put(ViewIds.kyc_aadhar_error_tv, 4);
        viewIds.put(ViewIds.age_spinner, 5);
        viewIds.put(ViewIds.age_arrow_iv, 6);
        viewIds.put(ViewIds.state_heading_tv, 7);
        viewIds.put(ViewIds.state_spinner, 8);
        viewIds.put(ViewIds.state_arrow_iv, 9);
        viewIds.put(ViewIds.confirm_btn, 10);
    }
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    public KycFormBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, includes, viewIds));
    }
    public KycFormBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the local field count: one observed field, the include, which onFieldChange
        // handles as case 0. Slot 1 arrives as a binding object rather than a view and is cast to
        // LeftRightBaseBinding.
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
        // headerInclude is the inherited field filled by super. Registering it as contained makes
        // this binding the receiver of its rebind requests.
        setContainedBinding(this.headerInclude);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning rather than OR-ing drops a pending 0x1. The full refresh that 0x2
                // stands for covers the include as well.
                dirtyFlags = 0x2L;
        }
        // The include is invalidated too, so its own views refresh in the same pass.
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
        // Pending work in the include counts as pending here, even when this binding's own flags
        // are clear.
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
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        headerInclude.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onGuaranteesChanged((com.app.games.databinding.LeftRightBaseBinding) object, fieldId);
        }
        return false;
    }
    public final boolean onGuaranteesChanged(com.app.games.databinding.LeftRightBaseBinding guarantees, int fieldId) {
        // Only a whole-object change (BR.ALL_ID) marks the include dirty. For example, flags at
        // 0x2 become 0x3, and executeBindings later resets them to 0. Any other field id returns
        // false and leaves the flags unchanged.
        if (fieldId == BR.ALL_ID) {
            synchronized(this) {
                dirtyFlags |= 0x1L;
                return true;
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            dirtyFlags = 0L;
        }
        // Flags are cleared before the include runs. A change raised during that pass therefore
        // sets a fresh bit instead of being wiped.
        executeBindingsOn(headerInclude);
    }
    // dirty flag
    public long dirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): guarantees
        flag 1 (0x2L): null
    flag mapping end*/
}
