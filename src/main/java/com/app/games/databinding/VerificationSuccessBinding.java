/*
 * Concrete binding for a verification-success layout. It places the root ConstraintLayout and five
 * views with ids into a six-slot array and passes the five to LottieDialogBinding. There are no
 * variables or observed fields, so its dirty flag only records whether a rebind is still pending
 * after invalidateAll.
 */
package com.app.games.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.example.games.ViewIds;

public class VerificationSuccessBinding extends LottieDialogBinding  {

    /**
     * No included layouts, so mapBindings receives null and fills only the root slot and the id
     * entries.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;

    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(ViewIds.verification_success_anim, 1);
        sViewsWithIds.put(ViewIds.successfully_verified_tv, 2);
        sViewsWithIds.put(ViewIds.bonus_cash_banner, 3);
        sViewsWithIds.put(ViewIds.auto_redirection_tv, 4);
        sViewsWithIds.put(ViewIds.confirm_btn, 5);
    }



    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public VerificationSuccessBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 6 is the array size: slot 0 for the root plus the five id entries.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    public VerificationSuccessBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observed fields. The casts pick slots 4, 3, 5, 2, 1 in that order, so position in
        // this list, not slot number, decides which superclass parameter gets each view. For
        // example, the LottieAnimationView in slot 1 (verification_success_anim) is passed last.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[4]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.Button) bindings[5]
            , (android.widget.TextView) bindings[2]
            , (com.airbnb.lottie.LottieAnimationView) bindings[1]
            );
        // The root is kept here because the superclass constructor does not take it. Its tag is
        // cleared after mapping.
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites the all-ones start value with one bit that only executeBindings
                // clears. Until then hasPendingBindings returns true.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // The layout declares no variables. Any id is accepted, nothing is stored, and true is
        // returned.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Clearing the flag is the whole job, since no expressions are bound.
            mDirtyFlags = 0;
        }
        // batch finished
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
