/*
 * Builds the landscape add-cash-limits dialog binding with the same 13 parent fields and slot
 * order as the portrait variant. mapBindings fills 14 slots, and the private constructor casts
 * slots 1 to 13 to RecyclerView, TextView, Button and other widget types. A single dirty flag
 * under the instance lock is set by invalidateAll, read by hasPendingBindings and cleared by
 * executeBindings, which binds nothing because there are no variables or observed fields.
 */
package com.app.games.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binding for the layout-land variant of the pk_addcash_limits_dialog layout: the root at slot 0 and the views of AddCashLimitsDialogBinding at
 * slots 1 to 13.
 */
public class PkAddcashLimitsDialogLandBinding extends AddCashLimitsDialogBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    private long mDirtyFlags = -1;

    static {
        // Looks up the title by the underscored id and maps it to slot 3; proceed button and
        // footer icon go to 11 and 13.
        sViewsWithIds.put(com.example.games.ViewIds.title_text, 3);
        sViewsWithIds.put(com.example.games.ViewIds.proceed_button, 11);
        sViewsWithIds.put(com.example.games.ViewIds.footer_icon, 13);
    }

    public PkAddcashLimitsDialogLandBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 14 slots: index 0 for the root and 1 to 13 for the views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }

    private PkAddcashLimitsDialogLandBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.RelativeLayout) bindings[5]
            , (android.widget.RelativeLayout) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.RelativeLayout) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (android.widget.Button) bindings[11]
            , (android.widget.TextView) bindings[12]
            , (android.widget.ImageView) bindings[13]
        );
        ((View) bindings[0]).setTag(null);
        // Registers the binding on the root view before invalidateAll schedules the first rebind.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Sets just bit 0x1; any nonzero value counts as pending.
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // No variable ids exist, so every call returns false.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed (the constructor passes 0), so no change can mark the binding
        // dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
