/*
 * Binds the root of a progress-button layout and its two text views and one Lottie animation view,
 * with no data expressions. mapBindings fills a 4-slot array, and the second constructor casts the
 * slots for the base class. dirtyFlags, declared last, is set, tested and cleared under this
 * object's lock.
 */
package com.app.games.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class ProgressButtonBinding3 extends ProgressButtonBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    // maps view ids to their index in the bindings array
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.example.games.ViewIds.button_text, 1);
        sViewsWithIds.put(com.example.games.ViewIds.progress_indicator, 2);
        sViewsWithIds.put(com.example.games.ViewIds.in_progress_button_text, 3);
    }
    // views
    @NonNull
    public final RelativeLayout rootLayout;

    /**
     * Size 4: the root at slot 0 and three ids at slots 1 to 3.
     */
    public ProgressButtonBinding3(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    public ProgressButtonBinding3(DataBindingComponent bindingComponent, View root,
            Object[] bindings) {
        // in_progress_button_text (slot 3) comes before progress_indicator (slot 2) because the
        // base constructor takes the two text views first.
        super(bindingComponent, root, 0,
                (android.widget.TextView) bindings[1],
                (android.widget.TextView) bindings[3],
                (com.airbnb.lottie.LottieAnimationView) bindings[2]);

        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }
    // dirty flag
    public  long dirtyFlags = 0xffffffffffffffffL;
}
