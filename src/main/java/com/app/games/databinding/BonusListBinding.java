/*
 * Concrete binding with no variables: it maps the inflated layout into a 15-slot array, hands
 * slots 1 to 14 to the base constructor and afterwards only tracks a dirty flag. mDirtyFlags
 * starts with every bit set, invalidateAll sets it to 1 and schedules a rebind, executeBindings
 * resets it to 0, and hasPendingBindings reports whether it is non-zero. All three touch the flag
 * under the object's own lock.
 */
package com.app.games.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binding for the layout-land variant of the pf_addcash_bonus_details_dialog layout: the root at slot 0 and the views of LottieLayoutBinding at
 * slots 1 to 14.
 */
public class BonusListBinding extends LottieLayoutBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    /**
     * Non-zero from the start, so hasPendingBindings is already true before the constructor
     * reaches invalidateAll.
     */
    private long mDirtyFlags = -1;

    static {
        // Only slots 8 and 14 come from this id map; a slot that mapBindings leaves empty reaches
        // the base constructor as null, since casting null never fails.
        sViewsWithIds.put(com.example.games.ViewIds.divider_view, 8);
        sViewsWithIds.put(com.example.games.ViewIds.rootLayout, 14);
    }

    /**
     * 15 is one root slot plus the fourteen slots the private constructor reads.
     */
    public BonusListBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }

    private BonusListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots go in the base parameter order, and each cast throws ClassCastException if the
        // view at that slot is of another type.
        super(bindingComponent, root, 0
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (com.airbnb.lottie.LottieAnimationView) bindings[4]
            , (com.airbnb.lottie.LottieAnimationView) bindings[5]
            , (android.widget.RelativeLayout) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.view.View) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.Button) bindings[10]
            , (android.widget.RelativeLayout) bindings[11]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.TextView) bindings[13]
            , (android.widget.RelativeLayout) bindings[14]
        );
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Same lock as hasPendingBindings and executeBindings, so a reader never sees the flag
        // mid-update.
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
        // Returns false for every id, so any attempt to set a variable is reported as not
        // accepted.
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
