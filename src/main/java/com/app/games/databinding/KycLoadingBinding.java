/*
 * Binds a five-slot layout to KycLoadingBinding2's fields. mapBindings fills slots 1 to 4 from the
 * id table, and slot 0 is the ConstraintLayout root, kept in this class's own rootLayout field.
 * Two slots hold Lottie animation views. No variables are bound, so the dirty flag only tracks
 * whether the first rebind has run.
 */
package com.app.games.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.example.games.ViewIds;

public class KycLoadingBinding extends KycLoadingBinding2  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(ViewIds.pl_req_msg, 1);
        sViewsWithIds.put(ViewIds.kyc_loading_anim, 2);
        sViewsWithIds.put(ViewIds.kyc_digi_loading_anim, 3);
        sViewsWithIds.put(ViewIds.kyc_bottom_text_ll, 4);
    }
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public long mDirtyFlags = -1;

    public KycLoadingBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 5 slots: four listed ids plus the root.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    public KycLoadingBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The superclass takes slots 4, 3, 2 and 1, in that order: the LinearLayout, the
        // kyc_digi_loading_anim view, the kyc_loading_anim view, then the TextView. Swapping the
        // two Lottie slots would still compile but give each field the other animation.
        super(bindingComponent, root, 0, (android.widget.LinearLayout) bindings[4],
                (com.airbnb.lottie.LottieAnimationView) bindings[3]
                , (com.airbnb.lottie.LottieAnimationView) bindings[2], (android.widget.TextView) bindings[1]);
        // The root is cast to ConstraintLayout. If the layout's top view is another type,
        // construction throws ClassCastException.
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);

        setRootTag(root);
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
        // Every variable id is accepted and ignored.
        return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
