/*
 * Binds a layout that has four views looked up by id and no variables or observed fields. The
 * constructor maps the views into slots, passes them to the base class and schedules one rebind.
 * The rebind cycle only tracks one dirty flag, which executeBindings clears without writing to any
 * view. As a result, hasPendingBindings reports true from construction until the first
 * executeBindings run.
 */
package com.app.games.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

public class BonusRatioInfoItemBinding extends SimpleLayoutBinding {
    @Nullable
    public static final IncludedLayouts includes = null;
    @Nullable
    public static final SparseIntArray viewIds = new SparseIntArray();
    static {
        // Maps each view id to its slot in the bindings array. Slot 0 is the root, so these fill
        // slots 1 to 4 of the five requested below.
        viewIds.put(com.example.games.ViewIds.dividing_line, 1);
            viewIds.put(com.example.games.ViewIds.textCL_info_item, 2);
            viewIds.put(com.example.games.ViewIds.bonus_ratio_info_itemName, 3);
            viewIds.put(com.example.games.ViewIds.bonus_ratio_info_itemRatio, 4);
    }

    /**
     * Starts with every bit set, then invalidateAll in the constructor replaces it with 0x1. Any
     * nonzero value counts as pending.
     */
    public long dirtyFlags = -1L;

    public BonusRatioInfoItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, includes, viewIds));
    }
    public BonusRatioInfoItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A localFieldCount of 0 means nothing is observed, which matches onFieldChange refusing
        // every id.
        super(bindingComponent, root, 0
            , (TextView) bindings[3]
            , (TextView) bindings[4]
            , (ConstraintLayout) bindings[0]
            , (View) bindings[1]
            , (ConstraintLayout) bindings[2]
            );
        // Clears the tag that mapBindings used to find the root layout.
        this.rootLayout.setTag(null);

        // Stores this binding on the root view so it can be looked up from the view later.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Every access to the 64-bit flag takes the object's lock, because plain long writes are
        // not guaranteed atomic in Java.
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
        // Stores nothing and reports true for every id and value.
        boolean variableSet = true;

        return variableSet;
    }
    @Override
    public void executeBindings() {
        synchronized(this) {
            dirtyFlags = 0L;
        }
    }
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No local fields were registered, so every change notice is refused.
        switch (localFieldId) {
            default:
                return false;
        }
    }
}
