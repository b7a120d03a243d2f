/*
 * Finds the nine views of a layout that includes no other layouts and hands eight of them to the
 * HowDoesWorkItemBinding superclass, keeping the root as its own rootLayout field. With no
 * observed fields, dirtyFlags only ever gets the invalidation bit 1 after construction, and a pass
 * just clears it without binding any values.
 */
package com.app.games.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.example.games.ViewIds;

public class PfHowDoesWorkAdapterBinding extends HowDoesWorkItemBinding {


    @NonNull
    public final ConstraintLayout rootLayout;

    @Nullable
    public static final ViewDataBinding.IncludedLayouts includedLayouts;

    @Nullable
    public static final SparseIntArray viewIds;

    /**
     * Only bit 1 is ever set after construction; the field is read and written under
     * synchronized(this).
     */
    public long dirtyFlags = -1;

    static {
        // Null because nothing is included, so mapBindings relies only on the id table.
        includedLayouts = null;
        // Slots 1 to 8 are for the child views; slot 0 is the root.
        viewIds = new SparseIntArray();
        viewIds.put(ViewIds.number_tv, 1);
        viewIds.put(ViewIds.line_iv, 2);
        viewIds.put(ViewIds.add_money_wallet, 3);
        viewIds.put(ViewIds.needs_add_money_wallet, 4);
        viewIds.put(ViewIds.you_earn_cl, 5);
        viewIds.put(ViewIds.you_earn, 6);
        viewIds.put(ViewIds.info_iv, 7);
        viewIds.put(ViewIds.earn_up_to, 8);
    }


    public PfHowDoesWorkAdapterBinding(@Nullable DataBindingComponent bindingComponent,
                                       @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9,
                includedLayouts, viewIds));
    }

    public PfHowDoesWorkAdapterBinding(DataBindingComponent bindingComponent, View root,
                                       Object[] bindings) {
        // The 0 means there are no observed local fields, which is why onFieldChange always
        // returns false.
        super(bindingComponent, root, 0
                , (TextView) bindings[3]
                , (TextView) bindings[8]
                , (ImageView) bindings[7]
                , (View) bindings[2]
                , (TextView) bindings[4]
                , (TextView) bindings[1]
                , (TextView) bindings[6]
                , (ConstraintLayout) bindings[5]
        );
        // The root in slot 0 is kept on this class rather than passed up, and its lookup tag is
        // cleared.
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Replaces the flags with 1 and schedules a pass.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1;
        }
        requestRebind();
    }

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
     * No fields are registered, so no change ever calls for a rebind.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Only clears the flag, as there are no values or included bindings to apply.
     */
    @Override
    public void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }

    }
}
