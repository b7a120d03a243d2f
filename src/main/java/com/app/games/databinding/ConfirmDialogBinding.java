/*
 * Binds the confirm dialog layout to its views and hands them to the base binding. The
 * two-argument constructor has mapBindings collect the root and eight id-mapped views into a
 * nine-slot array. The array constructor then casts each slot and passes it in the order the base
 * constructor expects. No variables or observables are declared, so the dirty flag is the only
 * state: it is set when the binding is built or invalidated, cleared by executeBindings, and read
 * by hasPendingBindings under the same lock.
 */
package com.app.games.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.example.games.ViewIds;

public class ConfirmDialogBinding extends RealTimeCommunicationDialogBinding {

    /**
     * Null because mapBindings has no included layouts to resolve for this layout.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * Maps each view id to its slot in the bindings array, from 1 to 8; slot 0 is kept for the
     * root view.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ViewIds.dialog_child, 1);
        sViewsWithIds.put(ViewIds.titleText, 2);
        sViewsWithIds.put(ViewIds.pf_banner_iv, 3);
        sViewsWithIds.put(ViewIds.messageText, 4);
        sViewsWithIds.put(ViewIds.confirm_buttons_ll, 5);
        sViewsWithIds.put(ViewIds.yes_button, 6);
        sViewsWithIds.put(ViewIds.no_button, 7);
        sViewsWithIds.put(ViewIds.closeIV, 8);
    }

    /**
     * Starts with every bit set, so the binding counts as dirty even before the constructor's
     * invalidateAll narrows it to 1.
     */
    public long mDirtyFlags = -1L;

    public ConfirmDialogBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The size 9 is the root plus the eight mapped ids; a smaller size would leave slot 8 past
        // the end of the array.
        this(
                bindingComponent,
                root,
                mapBindings(
                        bindingComponent,
                        root,
                        9,
                        sIncludes,
                        sViewsWithIds
                )
        );
    }

    /**
     * Each cast relies on the layout declaring that widget type for that id, and a mismatch throws
     * ClassCastException here. For example, closeIV maps to slot 8, which becomes the first
     * ImageView argument.
     */
    public ConfirmDialogBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(
                bindingComponent,
                root,
                0,
                (ImageView) bindings[8],
                (LinearLayout) bindings[5],
                (RelativeLayout) bindings[1],
                (RelativeLayout) bindings[0],
                (TextView) bindings[4],
                (Button) bindings[7],
                (ImageView) bindings[3],
                (TextView) bindings[2],
                (Button) bindings[6]
        );

        // Clears the binding tag that mapBindings read from the root-level layout.
        bottomRelative.setTag(null);

        // setRootTag records this binding on the root view before invalidateAll schedules the
        // first pass.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any nonzero value counts as pending, including the initial -1.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // No variable fields exist, so the value is dropped and true is returned for any id.
        return true;
    }

    @Override
    public void executeBindings() {
        // With no expressions to evaluate, a pass only clears the flag, so hasPendingBindings
        // returns false until the next invalidateAll.
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
