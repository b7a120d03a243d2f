/*
 * Binds a username-edit dialog whose LinearLayout at slot 1 hosts four included layouts, each held
 * by a child binding: headerBinding, sheetBinding, contentBinding and footerBinding. The
 * constructor registers all four as contained bindings. invalidateAll, hasPendingBindings,
 * setLifecycleOwner and executeBindings pass on to them in that header, sheet, content, footer
 * order. Changes reported by the children arrive through onFieldChange as local fields 0 to 3 and
 * set dirty bits 0x1, 0x2, 0x4 and 0x8, while a full invalidation sets 0x10.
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
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.example.games.BR;
import com.games.dialogs.A23DialogHeader;

public class UsernameEditDialogBinding extends DialogLayoutBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags = -1L;

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(9);
        // Slots follow the arrays position by position: pf_username_edit_success is slot 2,
        // unavailable slot 3, final_confirm_screen slot 4 and edit_screen slot 5. The constructor
        // casts these to ProgressBinding, TitleIconBinding, ThreeViewBindingBase and
        // EditScreenBinding respectively.
        sIncludes.setIncludes(1,
                new String[] {"pf_username_edit_success", "pf_username_edit_unavailable", "pf_username_edit_final_confirm_screen", "pf_username_edit_screen"},
                new int[] {2, 3, 4, 5},
                new int[] {com.example.games.LayoutResources.pf_username_edit_success, com.example.games.LayoutResources.pf_username_edit_unavailable, com.example.games.LayoutResources.pf_username_edit_final_confirm_screen, com.example.games.LayoutResources.pf_username_edit_screen});
        // Views found by id fill slots 6 to 8, which the constructor casts to A23DialogHeader,
        // RelativeLayout and Button.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.example.games.ViewIds.edit_username_dialog_header, 6);
        sViewsWithIds.put(com.example.games.ViewIds.change_username_child, 7);
        sViewsWithIds.put(com.example.games.ViewIds.dialog_button, 8);
    }

    public UsernameEditDialogBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    public UsernameEditDialogBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // fieldCount 4 matches the four children that onFieldChange handles as local fields 0 to
        // 3.
        super(bindingComponent, root, 4, (RelativeLayout) bindings[7], (RelativeLayout) bindings[0], (Button) bindings[8], (A23DialogHeader) bindings[6], (EditScreenBinding) bindings[5], (ProgressBinding) bindings[2], (LinearLayout) bindings[1], (ThreeViewBindingBase) bindings[4], (TitleIconBinding) bindings[3]);

        this.bottomLayout.setTag(null);
        this.setContainedBinding(this.contentBinding);
        this.setContainedBinding(this.footerBinding);
        this.topLayout.setTag(null);
        this.setContainedBinding(this.headerBinding);
        this.setContainedBinding(this.sheetBinding);
        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x10 sits above the four child bits, so a full invalidation never collides with a
            // child-change bit.
            mDirtyFlags = 0x10L;
        }
        headerBinding.invalidateAll();
        sheetBinding.invalidateAll();
        contentBinding.invalidateAll();
        footerBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Checks stop at the first child with pending work, so the later children are not queried.
        if (headerBinding.hasPendingBindings()) {
            return true;
        }
        if (sheetBinding.hasPendingBindings()) {
            return true;
        }
        if (contentBinding.hasPendingBindings()) {
            return true;
        }
        if (footerBinding.hasPendingBindings()) {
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
        headerBinding.setLifecycleOwner(lifecycleOwner);
        sheetBinding.setLifecycleOwner(lifecycleOwner);
        contentBinding.setLifecycleOwner(lifecycleOwner);
        footerBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Each case casts to a different child type; a local field id outside 0 to 3 reports no
        // change.
        switch (localFieldId) {
            case 0:
                return onChangeSuccessBinding((ThreeViewBindingBase) object, fieldId);
            case 1:
                return onChangeUnavailableBinding((EditScreenBinding) object, fieldId);
            case 2:
                return onChangeFinalConfirmBinding((ProgressBinding) object, fieldId);
            case 3:
                return onChangeScreenBinding((TitleIconBinding) object, fieldId);
        }
        return false;
    }

    public final boolean onChangeSuccessBinding(ThreeViewBindingBase successBinding, int fieldId) {
        // Only BR.ALL_ID marks the child dirty; a change to a single property gives false, so no
        // rebind is scheduled.
        if (fieldId == BR.ALL_ID) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    public final boolean onChangeUnavailableBinding(EditScreenBinding unavailableBinding, int fieldId) {
        if (fieldId == BR.ALL_ID) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    public final boolean onChangeFinalConfirmBinding(ProgressBinding finalConfirmBinding, int fieldId) {
        if (fieldId == BR.ALL_ID) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    /**
     * The parameter named footerBinding is the TitleIconBinding passed for local field 3, and it
     * hides the footerBinding field inside this method.
     */
    public final boolean onChangeScreenBinding(TitleIconBinding footerBinding, int fieldId) {
        if (fieldId == BR.ALL_ID) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // Flags are cleared before the children run, so changes they report during this pass
            // set fresh bits for the next one.
            mDirtyFlags = 0;
        }
        executeBindingsOn(headerBinding);
        executeBindingsOn(sheetBinding);
        executeBindingsOn(contentBinding);
        executeBindingsOn(footerBinding);
    }
}
