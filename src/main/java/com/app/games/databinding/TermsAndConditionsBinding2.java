/*
 * Binds a three-view terms and conditions layout: a root LinearLayout, a text view and a plain
 * view. mapBindings fills slots 1 and 2 from ids, the constructor passes them to the base binding,
 * and the dirty flag tracks whether a pass is pending.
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

public class TermsAndConditionsBinding2 extends TermsAndConditionsBaseBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;

    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        // The two ids take slots 1 and 2, and slot 0 is the root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ViewIds.pf_tandc_tv, 1);
        sViewsWithIds.put(ViewIds.pf_tandc_view, 2);
    }

    /**
     * All bits set at first, so the binding is dirty until executeBindings runs.
     */
    public long mDirtyFlags = -1L;

    public TermsAndConditionsBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The size 3 covers the root plus the two mapped slots.
        this(
                bindingComponent,
                root,
                mapBindings(
                        bindingComponent,
                        root,
                        3,
                        sIncludes,
                        sViewsWithIds
                )
        );
    }

    /**
     * Slot 0 must be a LinearLayout and slot 1 a TextView, or the cast throws ClassCastException.
     * Slot 2 accepts any view type.
     */
    public TermsAndConditionsBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(
                bindingComponent,
                root,
                0,
                (LinearLayout) bindings[0],
                (TextView) bindings[1],
                (View) bindings[2]
        );

        // Clears the tag on the base class's rootLayout once mapping is complete.
        rootLayout.setTag(null);

        // The binding is stored on the root before invalidateAll requests the first pass.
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
            // Any nonzero flag, including the initial -1, reports pending work.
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
        // Accepts any id and returns true, keeping nothing.
        return true;
    }

    @Override
    public void executeBindings() {
        // With no expressions to apply, a pass only resets the flag to zero.
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
