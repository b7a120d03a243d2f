/*
 * Binds a dialog layout with a root constraint layout and five id-mapped views. The base type
 * receives slots 1 to 5, while the root in slot 0 is kept in this class's own rootLayout field.
 * There are no variables or observed fields, so mDirtyFlags only tracks whether a rebind is
 * pending: it is 1 after invalidateAll and 0 after executeBindings.
 */
package com.app.games.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public class PfBonusRatioInfoDialogBinding extends RecyclerListBinding {
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;

    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(com.example.games.ViewIds.arrow_img, 1);
        sViewsWithIds.put(com.example.games.ViewIds.arrow_img_reversed, 2);
        sViewsWithIds.put(com.example.games.ViewIds.parentCL_bonus_ratio_info, 3);
        sViewsWithIds.put(com.example.games.ViewIds.recyclerView_bonus_ratio_info, 4);
        sViewsWithIds.put(com.example.games.ViewIds.expiry_date_tv, 5);
    }
    /**
     * Every bit is set until the constructor's invalidateAll sets the value to 1.
     */
    public long mDirtyFlags = -1L;

    @NonNull
    public final ConstraintLayout rootLayout;

    public PfBonusRatioInfoDialogBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    public PfBonusRatioInfoDialogBinding(DataBindingComponent bindingComponent, View root,
            Object[] bindings) {
        // The slot order here is 1, 2, 5, 3, 4, which follows the base constructor's parameters
        // rather than the id table.
        super(bindingComponent, root, 0, (ImageView) bindings[1], (ImageView) bindings[2],
                (TextView) bindings[5], (ConstraintLayout) bindings[3], (RecyclerView) bindings[4]);
        // The root is not passed to the base type, so this class keeps its own reference to it.
        rootLayout = (ConstraintLayout) bindings[0];
        // Clears the tag mapBindings used to locate the root.
        rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // Only resets the flag; this layout has no expressions to evaluate.
            mDirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so field changes never request a rebind.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Reports any variable id as set without storing it.
        return true;
    }
}
