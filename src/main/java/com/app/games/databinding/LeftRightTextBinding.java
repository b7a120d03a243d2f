/*
 * Binds a layout made of a root LinearLayout and two TextViews, with no includes and no observed
 * fields. The constructor maps three slots, passes the two text views up and schedules one binding
 * pass, which only clears dirtyFlags.
 */
package com.app.games.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.example.games.ViewIds;

public class LeftRightTextBinding extends LeftRightBaseBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        (sViewsWithIds = new SparseIntArray()).put(ViewIds.left_tv, 1);
        LeftRightTextBinding.sViewsWithIds.put(ViewIds.right_tv, 2);
    }

    @NonNull
    public final LinearLayout rootLayout;
    public long dirtyFlags;

    public LeftRightTextBinding(@Nullable final DataBindingComponent bindingComponent, @NonNull final View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 3, LeftRightTextBinding.sIncludes, LeftRightTextBinding.sViewsWithIds));
    }

    public LeftRightTextBinding(final DataBindingComponent bindingComponent, final View view, final Object[] array) {
        // A local field count of 0 means nothing is observed, and onFieldChange returns false for
        // every id.
        super(bindingComponent, view, 0, (TextView) array[1], (TextView) array[2]);
        this.dirtyFlags = -1L;
        (this.rootLayout = (LinearLayout) array[0]).setTag(null);
        this.setRootTag(view);
        this.invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x1, meaning full invalidation, is the only flag this binding uses; the
            // constructor's all-ones value is narrowed to it here.
            this.dirtyFlags = 1L;
        }
        this.requestRebind();
    }

    @Override
    public boolean setVariable(final int n, @Nullable final Object o) {
        return true;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0L;

        }
    }

    @Override
    public boolean onFieldChange(final int n, final Object o, final int n2) {
        return false;
    }
}
