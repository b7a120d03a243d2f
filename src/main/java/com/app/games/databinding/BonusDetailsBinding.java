/*
 * Binds a bonus details layout to typed view fields. The root-only constructor runs
 * ViewDataBinding.mapBindings over the inflated tree, which fills a 25-slot array with the root at
 * slot 0 and each view listed in viewIndexMap at its mapped slot. It then delegates to the array
 * constructor, which casts the slots and passes them to the superclass. executeBindings only
 * clears dirtyFlags, so after setup the binding writes nothing to the views.
 */
package com.app.games.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.example.games.ViewIds;

public class BonusDetailsBinding extends BonusDetailsBindingBase {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts includes = null;
    /**
     * Slots run 1 to 24 with 0 kept for the root, so the array size passed to mapBindings must
     * stay one more than the highest slot.
     */
    @Nullable
    public static final SparseIntArray viewIndexMap = new SparseIntArray();
    static {
        viewIndexMap.put(ViewIds.pf_parent_rel, 1);
        viewIndexMap.put(ViewIds.bonusCodeIV, 2);
        viewIndexMap.put(ViewIds.pf_bonus_code_tv, 3);
        viewIndexMap.put(ViewIds.pf_bonus_info_rel, 4);
        viewIndexMap.put(ViewIds.pf_bonus_worth_icon, 5);
        viewIndexMap.put(ViewIds.pf_bonus_worth_tv, 6);
        viewIndexMap.put(ViewIds.pf_bonus_details_tv, 7);
        viewIndexMap.put(ViewIds.pf_min_purchase_amount_tv, 8);
        viewIndexMap.put(ViewIds.pf_offers_instant_bonus_rel, 9);
        viewIndexMap.put(ViewIds.pf_bonus_icon_1, 10);
        viewIndexMap.put(ViewIds.pf_instant_bonus_tv, 11);
        viewIndexMap.put(ViewIds.pf_instant_bonus_upto_tv, 12);
        viewIndexMap.put(ViewIds.pf_instant_bonus_amount_tv, 13);
        viewIndexMap.put(ViewIds.pf_offers_locked_bonus_rel, 14);
        viewIndexMap.put(ViewIds.pf_bonus_icon, 15);
        viewIndexMap.put(ViewIds.pf_locked_bonus_tv, 16);
        viewIndexMap.put(ViewIds.pf_locked_bonus_upto_tv, 17);
        viewIndexMap.put(ViewIds.pf_locked_bonus_amount_tv, 18);
        viewIndexMap.put(ViewIds.dummyView, 19);
        viewIndexMap.put(ViewIds.bonus_apply_btn, 20);
        viewIndexMap.put(ViewIds.pf_bottom_rel, 21);
        viewIndexMap.put(ViewIds.pf_maxbonus_tv, 22);
        viewIndexMap.put(ViewIds.pf_bonus_remove_iv, 23);
        viewIndexMap.put(ViewIds.pf_bonus_remove_tv, 24);
    }
    /**
     * Nonzero means a rebind is pending; the constructor replaces the initial -1 through
     * invalidateAll, and each access in this class takes this object's lock.
     */
    public long dirtyFlags = -1;
    public BonusDetailsBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 25, includes, viewIndexMap));
    }
    public BonusDetailsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass parameter order, not slot order: slot 20, mapped from
        // bonus_apply_btn, is passed first as a Button. A layout view of another type throws
        // ClassCastException here, and swapping two same-typed entries binds the wrong views. The
        // 0 is the observed-field count, matching onFieldChange, which handles none.
        super(bindingComponent, root, 0
                , (android.widget.Button) bindings[20]
                , (android.widget.RelativeLayout) bindings[2]
                , (android.widget.RelativeLayout) bindings[0]
                , (android.view.View) bindings[19]
                , (android.widget.TextView) bindings[3]
                , (android.widget.TextView) bindings[7]
                , (android.widget.ImageView) bindings[15]
                , (android.widget.ImageView) bindings[10]
                , (android.widget.RelativeLayout) bindings[4]
                , (android.widget.ImageView) bindings[23]
                , (android.widget.TextView) bindings[24]
                , (android.widget.ImageView) bindings[5]
                , (android.widget.TextView) bindings[6]
                , (android.widget.RelativeLayout) bindings[21]
                , (android.widget.TextView) bindings[13]
                , (android.widget.TextView) bindings[11]
                , (android.widget.TextView) bindings[12]
                , (android.widget.TextView) bindings[18]
                , (android.widget.TextView) bindings[16]
                , (android.widget.TextView) bindings[17]
                , (android.widget.TextView) bindings[22]
                , (android.widget.TextView) bindings[8]
                , (android.widget.RelativeLayout) bindings[9]
                , (android.widget.RelativeLayout) bindings[14]
                , (android.widget.RelativeLayout) bindings[1]
        );
        // rootLayout is the slot-0 view stored by the superclass; its mapping tag is cleared once
        // the views are found, and setRootTag links the root view back to this binding.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x1L;
        }
        // Runs outside the lock and schedules executeBindings through the ViewDataBinding rebind
        // machinery.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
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
        // Clearing the flags is the whole rebind, so hasPendingBindings returns false until the
        // next invalidateAll.
        synchronized(this) {
            this.dirtyFlags = 0;
        }
    }
}
