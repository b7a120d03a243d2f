/*
 * Binds the bonus-code screen. The header include, code entry field, apply button, error text,
 * no-active-bonus block, offers list and a Lottie animation view reach BonusCodeBindingBase by
 * slot, and the root RelativeLayout stays in rootLayout. There are no variables or observed
 * fields, so the single dirty bit only tracks a requested rebind. invalidateAll sets it and
 * requests the rebind, executeBindings clears it, and hasPendingBindings reads it under the same
 * lock.
 */
package com.app.games.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class BonusCodeBinding extends BonusCodeBindingBase {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts includes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // No included layouts are bound separately. include_addcash_header is looked up by id as a
        // plain ConstraintLayout in slot 14.
        includes = null;
        sViewsWithIds = new SparseIntArray();
        // Eighteen ids fill slots 1 to 18. Slot 0 is the root, which gives the array size of 19
        // used by the first constructor.
        sViewsWithIds.put(com.example.games.ViewIds.parent_rl_no_header, 1);
        sViewsWithIds.put(com.example.games.ViewIds.pf_have_bonus_code_RL, 2);
        sViewsWithIds.put(com.example.games.ViewIds.pf_ofers_have_bonus_code_tv, 3);
        sViewsWithIds.put(com.example.games.ViewIds.enter_bonus_code_ll, 4);
        sViewsWithIds.put(com.example.games.ViewIds.enter_code_edit_text, 5);
        sViewsWithIds.put(com.example.games.ViewIds.pf_gv_apply_btn, 6);
        sViewsWithIds.put(com.example.games.ViewIds.pf_bonus_error_tv, 7);
        sViewsWithIds.put(com.example.games.ViewIds.left_view, 8);
        sViewsWithIds.put(com.example.games.ViewIds.pf_ofers_available_bonus_code_tv, 9);
        sViewsWithIds.put(com.example.games.ViewIds.pf_no_active_bonus_rl, 10);
        sViewsWithIds.put(com.example.games.ViewIds.pf_no_active_bonus_tv, 11);
        sViewsWithIds.put(com.example.games.ViewIds.pf_no_active_bonus_tv2, 12);
        sViewsWithIds.put(com.example.games.ViewIds.pf_offers_rc_view, 13);
        sViewsWithIds.put(com.example.games.ViewIds.include_addcash_header, 14);
        sViewsWithIds.put(com.example.games.ViewIds.offers_lottie_animation, 15);
        sViewsWithIds.put(com.example.games.ViewIds.a23_header_title_tv, 16);
        sViewsWithIds.put(com.example.games.ViewIds.dummyView, 17);
        sViewsWithIds.put(com.example.games.ViewIds.a23_close_tv, 18);
    }
    // views
    @NonNull
    public final android.widget.RelativeLayout rootLayout;

    public BonusCodeBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, includes, sViewsWithIds));
    }
    public BonusCodeBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The order follows the base constructor's parameters. For example, the close image in
        // slot 18 comes first and the offers RecyclerView in slot 13 comes last.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[18]
            , (android.widget.TextView) bindings[16]
            , (android.view.View) bindings[17]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.EditText) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[14]
            , (android.view.View) bindings[8]
            , (com.airbnb.lottie.LottieAnimationView) bindings[15]
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.TextView) bindings[7]
            , (android.widget.Button) bindings[6]
            , (android.widget.RelativeLayout) bindings[2]
            , (android.widget.RelativeLayout) bindings[10]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[13]
            );
        // The root view is kept here rather than passed to the base. Its tag is cleared after
        // mapping.
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // The field initializer at the foot of the class has already run by now, because Java runs
        // instance initializers right after the super constructor returns. So invalidateAll
        // replaces that all-ones value with 1.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This sets bit 0 alone, replacing whatever the field held. The flag mapping below
                // names no property for it.
                dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero value counts, so both the all-ones start value and bit 0 report a
            // pending rebind.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Any id is accepted and nothing is stored. The result is true in each case.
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
            // This only clears the bit. No view values are written.
            dirtyFlags = 0;
        }
    }
    // dirty flag
    public  long dirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
