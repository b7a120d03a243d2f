/*
 * Binds the username-edit dialog layout, whose LinearLayout at slot 1 hosts four included layouts
 * (success, unavailable, final confirm and edit screen) that become child bindings. The
 * constructor registers each child with setContainedBinding. invalidateAll, hasPendingBindings,
 * setLifecycleOwner and executeBindings each handle this binding's own dirtyFlags or owner and
 * then forward the call to all four children. Changes reported for the four observed local fields
 * each set their own dirty bit.
 */
package com.app.games.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LifecycleOwner;

import com.example.games.BR;
import com.example.games.LayoutResources;
import com.example.games.ViewIds;
import com.games.dialogs.A23DialogHeader;

public class UsernameEditDialogBinding2 extends DialogLayoutBinding {

    @Nullable
    public static final IncludedLayouts INCLUDED_LAYOUTS;
    @Nullable
    public static final SparseIntArray VIEWS_WITH_IDS;

    public long dirtyFlags = -1L;

    static {
        // Nine slots: 0 is the root, 1 the host LinearLayout, 2 to 5 the included layouts in the
        // order of the arrays below, and 6 to 8 the views with ids.
        INCLUDED_LAYOUTS = new IncludedLayouts(9);
        // The three arrays line up by index, so name i, slot i and layout resource i describe the
        // same include; for example, pf_username_edit_screen goes to slot 5, which the constructor
        // casts to EditScreenBinding.
        INCLUDED_LAYOUTS.setIncludes(1,
                new String[]{"pf_username_edit_success", "pf_username_edit_unavailable", "pf_username_edit_final_confirm_screen", "pf_username_edit_screen"},
                new int[]{2, 3, 4, 5},
                new int[]{LayoutResources.pf_username_edit_success, LayoutResources.pf_username_edit_unavailable, LayoutResources.pf_username_edit_final_confirm_screen, LayoutResources.pf_username_edit_screen});
        VIEWS_WITH_IDS = new SparseIntArray();
        VIEWS_WITH_IDS.put(ViewIds.edit_username_dialog_header, 6);
        VIEWS_WITH_IDS.put(ViewIds.change_username_child, 7);
        VIEWS_WITH_IDS.put(ViewIds.dialog_button, 8);
    }

    public UsernameEditDialogBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, INCLUDED_LAYOUTS, VIEWS_WITH_IDS));
    }

    public UsernameEditDialogBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 4 is the number of observed local fields, ids 0 to 3, one for each included binding
        // as dispatched in onFieldChange.
        super(bindingComponent, root, 4,
                (RelativeLayout) bindings[7],
                (RelativeLayout) bindings[0],
                (Button) bindings[8],
                (A23DialogHeader) bindings[6],
                (EditScreenBinding) bindings[5],
                (ProgressBinding) bindings[2],
                (LinearLayout) bindings[1],
                (ThreeViewBindingBase) bindings[4],
                (TitleIconBinding) bindings[3]);

        linearLayout2.setTag(null);
        // Each included binding is registered with this one as its containing binding, which
        // places it in this binding's hierarchy.
        setContainedBinding(contentBinding);
        setContainedBinding(sheetBinding);
        dialogHeader.setTag(null);
        setContainedBinding(footerBinding);
        setContainedBinding(headerBinding);

        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 16 is bit 4, which lies above the per-field bits 1, 2, 4 and 8, so a full
            // invalidation uses a bit that no single field change sets.
            dirtyFlags = 16L;
        }
        // Each child is invalidated too, so the next executeBindings refreshes the whole tree and
        // not just this level.
        footerBinding.invalidateAll();
        headerBinding.invalidateAll();
        contentBinding.invalidateAll();
        sheetBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // Returns true as soon as this binding or any child has pending work; the children are
        // checked in the same order in which they are executed.
        if (footerBinding.hasPendingBindings()) {
            return true;
        }
        if (headerBinding.hasPendingBindings()) {
            return true;
        }
        if (contentBinding.hasPendingBindings()) {
            return true;
        }
        if (sheetBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Any variable id is reported as handled, because this layout keeps no variables.
        return true;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner owner) {
        super.setLifecycleOwner(owner);
        // Forwards the owner so that each child uses the same lifecycle as the dialog binding.
        footerBinding.setLifecycleOwner(owner);
        headerBinding.setLifecycleOwner(owner);
        contentBinding.setLifecycleOwner(owner);
        sheetBinding.setLifecycleOwner(owner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field id 0 is the final-confirm binding, 1 the edit screen, 2 success and 3
        // unavailable; any other id is ignored and returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeFinalConfirm((ThreeViewBindingBase) object, fieldId);
            case 1 :
                return onChangeEditScreen((EditScreenBinding) object, fieldId);
            case 2 :
                return onChangeSuccess((ProgressBinding) object, fieldId);
            case 3 :
                return onChangeUnavailable((TitleIconBinding) object, fieldId);
        }
        return false;
    }

    private boolean onChangeFinalConfirm(ThreeViewBindingBase mFinalConfirm, int fieldId) {
        // Only a whole-object change (BR.ALL_ID) sets bit 1; a change to a single property returns
        // false, while true tells the library that the change needs a rebind.
        if (fieldId == BR.ALL_ID) {
            synchronized (this) {
                dirtyFlags |= 1;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeEditScreen(EditScreenBinding mEditScreen, int fieldId) {
        // Same rule as the final-confirm handler, using bit 2.
        if (fieldId == BR.ALL_ID) {
            synchronized (this) {
                dirtyFlags |= 2;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeSuccess(ProgressBinding mSuccess, int fieldId) {
        // Same rule, using bit 4.
        if (fieldId == BR.ALL_ID) {
            synchronized (this) {
                dirtyFlags |= 4;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeUnavailable(TitleIconBinding mUnavailable, int fieldId) {
        // Same rule, using bit 8.
        if (fieldId == BR.ALL_ID) {
            synchronized (this) {
                dirtyFlags |= 8;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // The flags are cleared before the children run, so a change that arrives during their
            // execution sets a fresh bit and is kept.
            this.dirtyFlags = 0;
        }
        executeBindingsOn(footerBinding);
        executeBindingsOn(headerBinding);
        executeBindingsOn(contentBinding);
        executeBindingsOn(sheetBinding);
    }

}
