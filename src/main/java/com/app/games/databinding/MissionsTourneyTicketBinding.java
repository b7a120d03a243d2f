/*
 * Wraps an already inflated view tree for AvatarDialogBinding: mapBindings gathers seven views
 * into an array, and the private constructor hands slots 1 to 6 to the base class. The rest tracks
 * one dirty bit, since there are no variables or observed fields. executeBindings writes nothing
 * to the views; it only clears the flag that invalidateAll sets.
 */
package com.app.games.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binding for the layout variant of the a23_missions_tourney_ticket_alert layout: the root at slot 0 and the views of AvatarDialogBinding at
 * slots 1 to 6.
 */
public class MissionsTourneyTicketBinding extends AvatarDialogBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    private long mDirtyFlags = -1;

    static {
        // Only slots 4 and 5 are found by view id here, and the private constructor casts both to
        // TextView.
        sViewsWithIds.put(com.example.games.ViewIds.titleText, 4);
        sViewsWithIds.put(com.example.games.ViewIds.messageText, 5);
    }

    public MissionsTourneyTicketBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Size 7 covers the root at slot 0 plus slots 1 to 6.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private MissionsTourneyTicketBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (com.google.android.material.imageview.ShapeableImageView) bindings[2]
            , (android.widget.Button) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
        );
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        // Sets the dirty bit and schedules the first rebind, so hasPendingBindings is true until
        // executeBindings runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns false, so no variable id is reported as handled.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
