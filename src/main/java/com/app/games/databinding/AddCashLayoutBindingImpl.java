/*
 * Connects an inflated view tree to the fields of AddCashLimitsBinding. A static table gives each
 * view id a slot, mapBindings fills an array from the tree using those slots, and the constructor
 * passes the slots to the superclass in its parameter order. With no binding variables, the dirty
 * flag only records whether a bind pass is still pending.
 */
package com.app.games.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class AddCashLayoutBindingImpl extends AddCashLimitsBinding {
    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // Slot 0 is not listed because mapBindings puts the root view there. These ten ids take
        // slots 1 to 10, which is why the array requested below has 11 entries.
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

    /**
     * -1L sets every bit, so the binding reads as pending even before invalidateAll narrows the
     * value to 1. executeBindings resets it to 0.
     */
    public long mDirtyFlags = -1L;

    public AddCashLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull android.view.View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }

    public AddCashLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        // Slots are read out of index order to match the superclass parameters. Each cast throws
        // ClassCastException if the view at that id has another class. Passing 0 means no
        // observable fields are tracked.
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
        this.rootLayout.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 1;
        }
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // no data bindings to execute
    }
}
