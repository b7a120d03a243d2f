/*
 * Gives typed access to a layout with a ConstraintLayout root, one image view and two text views,
 * and tracks one pending-pass flag. The two-argument constructor maps the root and three id'd
 * views into a four-slot array. The array constructor hands all four to the base type, tags the
 * root with this binding and schedules a first pass. No variable or observed field feeds any view,
 * so a pass only clears the flag.
 */
package com.app.games.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class FaqChildItemBinding extends FaqChildItemBindingBase {
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;

    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Slot numbers here pick the casts in the array constructor: slot 2 must be the image
        // view, and slots 1 and 3 the text views.
        sViewsWithIds.put(com.example.games.ViewIds.tvChildQuestion, 1);
        sViewsWithIds.put(com.example.games.ViewIds.ivArrowDown, 2);
        sViewsWithIds.put(com.example.games.ViewIds.tvChildAnswer, 3);
    }
    /**
     * Starts as all bits set, and invalidateAll in the constructor narrows it to 1.
     */
    public long mDirtyFlags = -1L;

    public FaqChildItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    public FaqChildItemBinding(DataBindingComponent bindingComponent, View root,
            Object[] bindings) {
        super(bindingComponent, root, 0, (ConstraintLayout) bindings[0],
                (AppCompatImageView) bindings[2], (AppCompatTextView) bindings[3],
                (AppCompatTextView) bindings[1]);
        container.setTag(null);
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
        return true;
    }
}
