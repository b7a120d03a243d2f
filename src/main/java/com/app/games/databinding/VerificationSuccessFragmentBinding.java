/*
 * Concrete binding for a verification-success layout. It places the root ConstraintLayout and five
 * views with ids into a six-slot array and hands the five to LottieDialogBinding in that
 * constructor's order. Nothing is bound from variables or observed fields, so the dirty flag only
 * shows whether the rebind requested by invalidateAll is still outstanding.
 */
package com.app.games.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.example.games.ViewIds;

public class VerificationSuccessFragmentBinding extends LottieDialogBinding  {

    /**
     * With no included layouts, mapBindings receives null and fills only the root slot and the id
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

    public VerificationSuccessFragmentBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots: one for the root and one for each of the five id entries.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    public VerificationSuccessFragmentBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // No observed fields are declared. The casts read slots 4, 3, 5, 2, 1 in that order, so
        // list position decides which superclass parameter gets each view. The confirm_btn Button
        // in slot 5, for example, is the third argument.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[4]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.Button) bindings[5]
            , (android.widget.TextView) bindings[2]
            , (com.airbnb.lottie.LottieAnimationView) bindings[1]
            );
        // The root is kept in this class because the superclass constructor does not receive it.
        // Its tag is cleared once mapping is done.
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the all-ones start value with a single bit. hasPendingBindings reports
                // true until executeBindings clears it.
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
        // No variables exist in this layout. Any id and value are accepted without being stored,
        // and true is returned.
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
            // Resetting the flag is the only work, since this layout binds no expressions.
            mDirtyFlags = 0;
        }
        // batch finished
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
