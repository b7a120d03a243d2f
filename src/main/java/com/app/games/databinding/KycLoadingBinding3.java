/*
 * Binds a loading layout made of a ConstraintLayout root and four views found by id, with no
 * includes or observed fields. The constructor passes slots 1 to 4 to the base class, keeps slot 0
 * itself as rootLayout, clears that view's tag and registers root. The dirty flag only records
 * whether a rebind is outstanding, and executeBindings just clears it.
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

public class KycLoadingBinding3 extends KycLoadingBinding2 {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    /**
     * All bits set until the constructor's invalidateAll replaces it with 0x1.
     */
    public long mDirtyFlags = -1L;
    /**
     * Slot 0 of the mapped bindings, held here instead of being passed to the base class.
     */
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.example.games.ViewIds.pl_req_msg, 1);
        sViewsWithIds.put(com.example.games.ViewIds.kyc_loading_anim, 2);
        sViewsWithIds.put(com.example.games.ViewIds.kyc_digi_loading_anim, 3);
        sViewsWithIds.put(com.example.games.ViewIds.kyc_bottom_text_ll, 4);
    }

    public KycLoadingBinding3(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: 0 for the root and 1 to 4 from the view ids mapped above.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    public KycLoadingBinding3(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots go to the base class in reverse order, 4 down to 1; fieldCount 0 means nothing is
        // observed.
        super(bindingComponent, root, 0, (LinearLayout) bindings[4], (com.airbnb.lottie.LottieAnimationView) bindings[3], (com.airbnb.lottie.LottieAnimationView) bindings[2], (TextView) bindings[1]);

        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.setRootTag(root);
        this.invalidateAll();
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
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed, so this always returns false.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
