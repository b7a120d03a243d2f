/*
 * Binds a ConstraintLayout holding a title and three text views, passing them to the parent as
 * typed references and keeping the root here. mapBindings fills five slots from the id table, and
 * the constructor casts and forwards them, then invalidates. No values are bound, so a rebind only
 * clears the single dirty bit.
 */
package com.app.games.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class LimitsBinding2 extends QuadTextBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts includes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        includes = null;
        // Slot 0 is the root, so these four ids take slots 1 to 4.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.example.games.ViewIds.limits_title, 1);
        sViewsWithIds.put(com.example.games.ViewIds.daily_limits_view, 2);
        sViewsWithIds.put(com.example.games.ViewIds.weekly_limits_view, 3);
        sViewsWithIds.put(com.example.games.ViewIds.monthly_limits_view, 4);
    }
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public LimitsBinding2(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, includes, sViewsWithIds));
    }
    public LimitsBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The parent expects the views in its own order. For example, daily_limits_view is slot 2
        // and is passed first, limits_title is slot 1 and is passed second, and
        // monthly_limits_view in slot 4 comes third.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the root's plain tag after mapping; setRootTag then associates this binding with
        // the root.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Moves dirtyFlags from all ones to 0x1 and schedules the first rebind.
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Stores nothing and returns true for any variable id.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // The rebind consists only of clearing the flag, leaving hasPendingBindings false
            // until invalidateAll is called again.
            dirtyFlags = 0;
        }
    }
    // dirty flag
    public  long dirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
