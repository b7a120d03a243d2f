/*
 * Binds the add-cash bonus layout's views to the fields of AddCashBonusBindingBase and tracks
 * whether a rebind is pending. It holds no variables, so a rebind only clears the dirty flag. The
 * two-argument constructor has mapBindings find the views, and the three-argument one hands them
 * to the base by slot. invalidateAll then marks the binding dirty and asks for a rebind.
 */
package com.app.games.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public class AddCashBonusBinding extends AddCashBonusBindingBase {
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;

    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Each entry maps a view id to its slot in the bindings array. Slot 0 is kept for the
        // root, so these nine ids fill slots 1 to 9.
        sViewsWithIds.put(com.example.games.ViewIds.add_cash_not_allowed_child, 1);
        sViewsWithIds.put(com.example.games.ViewIds.toolbar, 2);
        sViewsWithIds.put(com.example.games.ViewIds.title_tv, 3);
        sViewsWithIds.put(com.example.games.ViewIds.closeImg, 4);
        sViewsWithIds.put(com.example.games.ViewIds.rl_acepoints_holder, 5);
        sViewsWithIds.put(com.example.games.ViewIds.friend_adds_tv, 6);
        sViewsWithIds.put(com.example.games.ViewIds.you_earn_tv, 7);
        sViewsWithIds.put(com.example.games.ViewIds.recyclerViewBonusList, 8);
        sViewsWithIds.put(com.example.games.ViewIds.bonus_apply_btn, 9);
    }
    /**
     * Every bit is set until the constructor's invalidateAll replaces the value with 1. Any
     * nonzero value means a rebind is pending.
     */
    public long mDirtyFlags = -1L;

    public AddCashBonusBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 10 is the array size: the root in slot 0 plus the nine mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    public AddCashBonusBinding(DataBindingComponent bindingComponent, View root,
            Object[] bindings) {
        // The base takes the views in its own parameter order, not in slot order, so a slot and
        // its cast must change together.
        super(bindingComponent, root, 0, (RelativeLayout) bindings[1], (TextView) bindings[9],
                (ImageView) bindings[4], (TextView) bindings[6], (RecyclerView) bindings[8],
                (LinearLayout) bindings[5], (RelativeLayout) bindings[0], (TextView) bindings[3],
                (ConstraintLayout) bindings[2], (TextView) bindings[7]);
        footerLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // There is nothing to write to the views. Clearing the flag under the lock is what
            // makes hasPendingBindings report false afterwards.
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
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Accepts any id without storing the value and returns true in each case.
        return true;
    }
}
