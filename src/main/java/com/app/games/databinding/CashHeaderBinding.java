/*
 * Gives typed access to the views of one inflated layout and tracks whether a binding pass is
 * pending. The two-argument constructor has mapBindings gather the root and five views found by id
 * into a six-slot array, which the array constructor hands to the base type. invalidateAll raises
 * the dirty flag and requests a rebind, executeBindings lowers it, and hasPendingBindings reads
 * it, all under the same lock. No variable feeds any view.
 */
package com.app.games.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class CashHeaderBinding extends CashHeaderBindingBase  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts includedLayouts = null;

    /**
     * Values are slots in the bindings array. Slot 0 is the root, so these run 1 to 5, and each
     * must match a cast in the array constructor.
     */
    @Nullable
    public static final SparseIntArray viewIdMap = new SparseIntArray();

    public long dirtyFlags = -1;

    static {
        viewIdMap.put(com.example.games.ViewIds.cash_lock, 1);
        viewIdMap.put(com.example.games.ViewIds.tv_rupee, 2);
        viewIdMap.put(com.example.games.ViewIds.real_chips_tv, 3);
        viewIdMap.put(com.example.games.ViewIds.lobby_header_wallet_iv, 4);
        viewIdMap.put(com.example.games.ViewIds.add_chips_iv, 5);
    }

    public CashHeaderBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, includedLayouts, viewIdMap));
    }

    public CashHeaderBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (android.widget.ImageView) bindings[5]
                , (android.widget.ImageView) bindings[1]
                , (android.widget.ImageView) bindings[4]
                , (android.widget.TextView) bindings[3]
                , (android.widget.TextView) bindings[2]
                , (android.widget.RelativeLayout) bindings[0]);

        this.rootLayout.setTag(null);

        setRootTag(root);
        // Runs last so the first pass is scheduled only after every view field is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            this.dirtyFlags = 0;
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
