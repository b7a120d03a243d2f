/*
 * Binds the bonus dialog layout. The header, bonus image and messages, coin image and the leave
 * and add-cash buttons are passed by slot to BonusDialogBindingBase. It carries no variables, so
 * its one dirty bit only records that a rebind was asked for: invalidateAll sets it and
 * executeBindings clears it.
 */
package com.app.games.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class BonusDialogBinding extends BonusDialogBindingBase {
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;

    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Nine ids fill slots 1 to 9. Slot 0 is the root RelativeLayout, so mapBindings gets a
        // size of 10.
        sViewsWithIds.put(com.example.games.ViewIds.headerRel, 1);
        sViewsWithIds.put(com.example.games.ViewIds.header_title_tv, 2);
        sViewsWithIds.put(com.example.games.ViewIds.pf_bonus_rel, 3);
        sViewsWithIds.put(com.example.games.ViewIds.a23_bonus_iv, 4);
        sViewsWithIds.put(com.example.games.ViewIds.a23_bonus_add_msg_tv, 5);
        sViewsWithIds.put(com.example.games.ViewIds.a23_bonus_get_msg_tv, 6);
        sViewsWithIds.put(com.example.games.ViewIds.a23_bonus_coin_iv, 7);
        sViewsWithIds.put(com.example.games.ViewIds.a23_leave_btn, 8);
        sViewsWithIds.put(com.example.games.ViewIds.a23_addcash_btn, 9);
    }
    /**
     * Every bit is set at creation. The constructor's invalidateAll brings the value to 1.
     */
    public long mDirtyFlags = -1L;

    public BonusDialogBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    public BonusDialogBinding(DataBindingComponent bindingComponent, View root,
            Object[] bindings) {
        // The base takes the views in its own parameter order, with the root from slot 0 among
        // them. contentLayout then has its tag cleared.
        super(bindingComponent, root, 0, (Button) bindings[9], (TextView) bindings[5],
                (ImageView) bindings[7], (TextView) bindings[6], (ImageView) bindings[4],
                (Button) bindings[8], (RelativeLayout) bindings[1], (TextView) bindings[2],
                (RelativeLayout) bindings[0], (RelativeLayout) bindings[3]);
        contentLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        // The flag is read under the same lock that executeBindings and invalidateAll write under,
        // so a flag set on another thread is seen.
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
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Accepts any id and stores nothing.
        return true;
    }
}
