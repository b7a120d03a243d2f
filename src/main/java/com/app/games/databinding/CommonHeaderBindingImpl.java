/*
 * Binds a layout with eleven located views and no binding expressions. The two-argument
 * constructor lets mapBindings fill an eleven-slot array from the id table, with slot 0 being the
 * root. The second constructor casts each slot to its widget type and passes the slots in the
 * superclass's parameter order. After the root is tagged and a rebind is requested, the flag
 * methods track one invalidate-all bit, which executeBindings clears without touching any view.
 */
package com.app.games.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class CommonHeaderBindingImpl extends AddCashLimitsBinding  {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Ids take slots 1 to 10 in insertion order; for example, tv_total_amt lands in
        // bindings[10] and is passed last as a TextView, while the root in bindings[0] goes in as
        // the eighth view.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.example.games.ViewIds.up_layout, 1);
        sViewsWithIds.put(com.example.games.ViewIds.dummyBackBtn, 2);
        sViewsWithIds.put(com.example.games.ViewIds.a23_arrow_back_btn, 3);
        sViewsWithIds.put(com.example.games.ViewIds.a23_header_title_tv, 4);
        sViewsWithIds.put(com.example.games.ViewIds.dummyCloseView, 5);
        sViewsWithIds.put(com.example.games.ViewIds.a23_close_tv, 6);
        sViewsWithIds.put(com.example.games.ViewIds.rl_wallet_data_holder, 7);
        sViewsWithIds.put(com.example.games.ViewIds.iv_addcash_cash_lock, 8);
        sViewsWithIds.put(com.example.games.ViewIds.iv_addcash_wallet_icon, 9);
        sViewsWithIds.put(com.example.games.ViewIds.tv_total_amt, 10);
    }

    public CommonHeaderBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    public CommonHeaderBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count is zero, so nothing is observed and onFieldChange has no case to
        // handle.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.TextView) bindings[4]
            , (android.view.View) bindings[2]
            , (android.view.View) bindings[5]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.RelativeLayout) bindings[7]
            , (android.widget.TextView) bindings[10]
            , (android.widget.FrameLayout) bindings[1]
            );
        // rootLayout is inherited; its plain tag is cleared once mapping has located the views.
        this.rootLayout.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // Posts a rebind; the later executeBindings call only resets mDirtyFlags to 0.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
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
            mDirtyFlags = 0;
        }
    }
    public long mDirtyFlags = 0xffffffffffffffffL;
}
