/*
 * Locates nine views of a layout, the root plus eight found by id, and hands them to its
 * superclass; nothing is bound from data. The first constructor has mapBindings fill the nine
 * slots, and the second casts them in the superclass's parameter order. The flag methods read and
 * write mDirtyFlags under the object's lock, so a mark made on one thread and a check made on
 * another see the same value.
 */
package com.app.games.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class LobbyChipsBindingImpl extends ChipsInfoBinding  {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Example: wallet_balance maps to slot 3, which is cast to RelativeLayout and passed as
        // the eighth view.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.example.games.ViewIds.lobby_chips_rel, 1);
        sViewsWithIds.put(com.example.games.ViewIds.cash_lock, 2);
        sViewsWithIds.put(com.example.games.ViewIds.wallet_balance, 3);
        sViewsWithIds.put(com.example.games.ViewIds.lobby_header_wallet_iv, 4);
        sViewsWithIds.put(com.example.games.ViewIds.tv_rupee, 5);
        sViewsWithIds.put(com.example.games.ViewIds.ff_real_chips_tv, 6);
        sViewsWithIds.put(com.example.games.ViewIds.add_cash_tv, 7);
        sViewsWithIds.put(com.example.games.ViewIds.add_chips_iv, 8);
    }

    public LobbyChipsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    public LobbyChipsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[7]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[6]
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.RelativeLayout) bindings[3]
            , (android.widget.RelativeLayout) bindings[0]
            );
        // Clears the inherited rootLayout's plain tag after mapping.
        this.rootLayout.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero value counts as pending, whether it is the initial all-ones value or the
            // 0x1 set by invalidateAll.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns true for every variable id without storing anything.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // With no expressions there is nothing to write to views, so clearing the flags is the
            // whole pass.
            mDirtyFlags = 0;
        }
    }
    public long mDirtyFlags = 0xffffffffffffffffL;
}
