/*
 * Binds the payment bonus layout to its views for the bonus details base binding. mapBindings
 * walks the root and fills a twenty-five-slot array from twenty-four id mappings plus the root.
 * The array constructor casts each slot and passes it in the base constructor's parameter order.
 * With no variables or observed fields, the binding's only state is the dirty flag. Creation and
 * invalidateAll set the flag, executeBindings clears it, and hasPendingBindings reads it, all
 * under the instance lock.
 */
package com.app.games.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.example.games.ViewIds;

public class PaymentBonusBinding extends BonusDetailsBindingBase {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;

    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        // Twenty-four ids fill slots 1 to 24; slot 0 stays reserved for the root view.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ViewIds.pf_parent_rel, 1);
        sViewsWithIds.put(ViewIds.bonusCodeIV, 2);
        sViewsWithIds.put(ViewIds.pf_bonus_code_tv, 3);
        sViewsWithIds.put(ViewIds.pf_bonus_info_rel, 4);
        sViewsWithIds.put(ViewIds.pf_bonus_worth_icon, 5);
        sViewsWithIds.put(ViewIds.pf_bonus_worth_tv, 6);
        sViewsWithIds.put(ViewIds.pf_bonus_details_tv, 7);
        sViewsWithIds.put(ViewIds.pf_min_purchase_amount_tv, 8);
        sViewsWithIds.put(ViewIds.pf_offers_instant_bonus_rel, 9);
        sViewsWithIds.put(ViewIds.pf_bonus_icon_1, 10);
        sViewsWithIds.put(ViewIds.pf_instant_bonus_tv, 11);
        sViewsWithIds.put(ViewIds.pf_instant_bonus_upto_tv, 12);
        sViewsWithIds.put(ViewIds.pf_instant_bonus_amount_tv, 13);
        sViewsWithIds.put(ViewIds.pf_offers_locked_bonus_rel, 14);
        sViewsWithIds.put(ViewIds.pf_bonus_icon, 15);
        sViewsWithIds.put(ViewIds.pf_locked_bonus_tv, 16);
        sViewsWithIds.put(ViewIds.pf_locked_bonus_upto_tv, 17);
        sViewsWithIds.put(ViewIds.pf_locked_bonus_amount_tv, 18);
        sViewsWithIds.put(ViewIds.dummyView, 19);
        sViewsWithIds.put(ViewIds.bonus_apply_btn, 20);
        sViewsWithIds.put(ViewIds.pf_bottom_rel, 21);
        sViewsWithIds.put(ViewIds.pf_maxbonus_tv, 22);
        sViewsWithIds.put(ViewIds.pf_bonus_remove_iv, 23);
        sViewsWithIds.put(ViewIds.pf_bonus_remove_tv, 24);
    }

    /**
     * Initially all bits set, so a freshly built binding counts as having pending work.
     */
    public long mDirtyFlags = -1L;

    public PaymentBonusBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The size 25 must exceed the highest mapped slot, 24; the extra slot holds the root.
        this(
                bindingComponent,
                root,
                mapBindings(
                        bindingComponent,
                        root,
                        25,
                        sIncludes,
                        sViewsWithIds
                )
        );
    }

    /**
     * Slots are consumed in the base's order. For example, bonus_apply_btn maps to slot 20, which
     * is cast to Button and passed first. The root in slot 0 is passed third, and dummyView in
     * slot 19 is taken as a plain View. A layout widget whose type differs from its cast throws
     * ClassCastException during construction.
     */
    public PaymentBonusBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(
                bindingComponent,
                root,
                0,
                (Button) bindings[20],
                (RelativeLayout) bindings[2],
                (RelativeLayout) bindings[0],
                (View) bindings[19],
                (TextView) bindings[3],
                (TextView) bindings[7],
                (ImageView) bindings[15],
                (ImageView) bindings[10],
                (RelativeLayout) bindings[4],
                (ImageView) bindings[23],
                (TextView) bindings[24],
                (ImageView) bindings[5],
                (TextView) bindings[6],
                (RelativeLayout) bindings[21],
                (TextView) bindings[13],
                (TextView) bindings[11],
                (TextView) bindings[12],
                (TextView) bindings[18],
                (TextView) bindings[16],
                (TextView) bindings[17],
                (TextView) bindings[22],
                (TextView) bindings[8],
                (RelativeLayout) bindings[9],
                (RelativeLayout) bindings[14],
                (RelativeLayout) bindings[1]
        );

        // Clears the mapping tag on the base class's rootLayout after all views are resolved.
        rootLayout.setTag(null);

        // Storing the binding on the root must happen before invalidateAll, which requests the
        // first pass.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Setting the flag to 1 under the lock keeps hasPendingBindings and executeBindings
            // from seeing a half-updated value.
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Returns true for any nonzero flag, so even the initial -1 reads as pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No field is observed, so changes never trigger a rebind.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Any variable id is accepted and true returned, with the value discarded.
        return true;
    }

    @Override
    public void executeBindings() {
        // There are no expressions to evaluate; clearing the flag is the whole pass.
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
