/*
 * Concrete binding for the suggested username layout: it maps the view tree into a three-slot
 * array, passes the block and text view to the base class and keeps the root itself. With no
 * variables or observed fields, its only state is a dirty flag that invalidateAll sets,
 * hasPendingBindings reads and executeBindings clears, each under the object's lock.
 */
package com.app.games.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.example.games.ViewIds;

/**
 * Binding for the suggested username item, with two id'd views under a ConstraintLayout root.
 */
public class SuggestedUsernameBinding2 extends SuggestedUsernameBaseBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts INCLUDES = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        // Slots 1 and 2; slot 0 is the root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ViewIds.suggested_username_block, 1);
        sViewsWithIds.put(ViewIds.suggested_username_tv, 2);
    }

    // views
    @NonNull
    public final ConstraintLayout rootLayout;

    /**
     * Starts at -1, all bits set, so the binding reports pending work until executeBindings first
     * runs.
     */
    public long mDirtyFlags = -1;

    public SuggestedUsernameBinding2(
            @Nullable DataBindingComponent bindingComponent,
            @NonNull View root
    ) {
        // A size of 3 is the root plus the two mapped ids.
        this(
                bindingComponent,
                root,
                mapBindings(bindingComponent, root, 3,
                        INCLUDES,
                        sViewsWithIds)
        );
    }

    public SuggestedUsernameBinding2(
            @Nullable DataBindingComponent bindingComponent,
            View root,
            Object[] bindings
    ) {
        // Zero local fields: nothing observable is tracked.
        super(bindingComponent, root, 0/*_localFieldCount*/,
                (ConstraintLayout) bindings[1],
                (TextView) bindings[2]
        );
        // views
        rootLayout = (ConstraintLayout) bindings[0];
        // Clears the tag that the mapping step read from the root, then setRootTag stores this
        // binding on the root view instead.
        rootLayout.setTag(null);
        setRootTag(root);

        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // A single dirty bit is enough because there are no expressions to track.
            mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Read under the same lock that invalidateAll and executeBindings write under.
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Accepts every variable id and stores nothing.
        return true;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
