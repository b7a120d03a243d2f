/*
 * Finds the eleven views of a layout with no included layouts, passes ten of them to the
 * EditScreenBinding superclass and keeps the root as rootLayout. No fields are observed, so
 * dirtyFlags only ever carries the invalidation bit 1 after construction, and a pass clears it
 * without binding any values.
 */
package com.app.games.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.example.games.ViewIds;

public class PfUsernameEditScreenLandBinding extends EditScreenBinding {


    @NonNull
    public final ConstraintLayout rootLayout;

    @Nullable
    public static final ViewDataBinding.IncludedLayouts includedLayouts;

    @Nullable
    public static final SparseIntArray viewIds;

    /**
     * Starts as all ones, becomes 1 in the constructor and 0 after a pass; this class always
     * touches it under synchronized(this).
     */
    public long dirtyFlags = -1;

    static {
        // Nothing is included, so the IncludedLayouts argument to mapBindings is null.
        includedLayouts = null;
        // Slots 1 to 10 are for the children; slot 0 is the root.
        viewIds = new SparseIntArray();
        viewIds.put(ViewIds.old_username_rl, 1);
        viewIds.put(ViewIds.old_username_tv, 2);
        viewIds.put(ViewIds.old_username_sub_tv, 3);
        viewIds.put(ViewIds.change_username_rl, 4);
        viewIds.put(ViewIds.change_username_et, 5);
        viewIds.put(ViewIds.change_username_error, 6);
        viewIds.put(ViewIds.username_note_tv, 7);
        viewIds.put(ViewIds.suggestions_ll, 8);
        viewIds.put(ViewIds.suggested_tv, 9);
        viewIds.put(ViewIds.suggested_names_rv, 10);
    }


    /**
     * Fills an 11-slot array, one more than the highest id slot, so the root fits at index 0.
     */
    public PfUsernameEditScreenLandBinding(@Nullable DataBindingComponent bindingComponent,
                                           @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11,
                includedLayouts, viewIds));
    }

    public PfUsernameEditScreenLandBinding(DataBindingComponent bindingComponent, View root,
                                           Object[] bindings) {
        // The 0 means there are no observed local fields. The casts follow the superclass's
        // parameter order, starting with slot 6.
        super(bindingComponent, root, 0
                , (TextView) bindings[6]
                , (EditText) bindings[5]
                , (RelativeLayout) bindings[4]
                , (RelativeLayout) bindings[1]
                , (TextView) bindings[3]
                , (TextView) bindings[2]
                , (RecyclerView) bindings[10]
                , (TextView) bindings[9]
                , (LinearLayout) bindings[8]
                , (TextView) bindings[7]
        );
        // The root is held on this class, and its lookup tag is cleared after mapBindings has
        // found it.
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Sets the flags to 1 and requests a pass.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1;
        }
        requestRebind();
    }

    /**
     * Pending only while the flags are non-zero, since there are no included bindings to ask.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Every id is reported as handled and the value is dropped.
        return true;
    }


    /**
     * No fields are registered, so nothing ever triggers a rebind.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Just resets the flags; no values are bound.
     */
    @Override
    public void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }

    }
}
