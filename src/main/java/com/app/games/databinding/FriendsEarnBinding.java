/*
 * Binds a layout with no includes. mapBindings fills six slots from the root: slot 0 is the root
 * ConstraintLayout and slots 1–5 are the five views listed in viewIds, which go to the
 * InfoCardBinding constructor. No field is observed, so onFieldChange always returns false.
 * executeBindings only clears dirtyFlags, so after construction this binding sets no view values.
 */
package com.app.games.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class FriendsEarnBinding extends com.app.games.databinding.InfoCardBinding {
    @Nullable
    public static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    @Nullable
    public static final SparseIntArray viewIds = new SparseIntArray()
    ;static {
        // These slot numbers must match the indexes cast in the second constructor.
        viewIds.put(com.example.games.ViewIds.friends_add_layout, 1);
        viewIds.put(com.example.games.ViewIds.friends_add_tv, 2);
        viewIds.put(com.example.games.ViewIds.you_earn_layout, 3);
        viewIds.put(com.example.games.ViewIds.you_earn_tv, 4);
        viewIds.put(com.example.games.ViewIds.bg_line, 5);
    }

    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public FriendsEarnBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The slot count, 6, is one more than the highest slot, 5.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, includedLayouts, viewIds));
    }

    public FriendsEarnBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means nothing is observed. Slot 5, the background line, comes
        // first because the superclass takes it as its first view.
        super(bindingComponent, root, 0
            , (android.view.View) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (android.widget.TextView) bindings[4]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the tag mapBindings used to find the root.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only bit this class uses.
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
        // Holds no variables: the value is dropped and true is returned for any id.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        // Clearing the flags is all the work done here; hasPendingBindings then reports false
        // until the next invalidateAll.
        synchronized(this) {
            this.dirtyFlags = 0;
        }
    }
    // dirty flag
    public long dirtyFlags = 0xffffffffffffffffL;
}
