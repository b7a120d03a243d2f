/*
 * Binds a gift-voucher layout that has no includes and no observed fields, so the binding only
 * locates views and keeps the dirty-flag bookkeeping. mapBindings fills 18 slots: slot 0 is the
 * root and slots 1 to 17 are the views listed in sViewsWithIds. The second constructor passes them
 * to the base class in that class's parameter order. invalidateAll sets bit 0x1 and requests a
 * rebind, and executeBindings clears the flag without setting any view values.
 */
package com.app.games.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public class GiftVoucherBinding extends BaseGiftVoucherBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags = -1L;

    static {
        // No includes, so there are no child bindings to pass invalidation, lifecycle or rebinding
        // on to.
        sIncludes = null;
        // Each entry maps a view id to its slot in the bindings array; changing a slot number also
        // means changing the matching index in the constructor's super call.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.example.games.ViewIds.gv_details_rel, 1);
        sViewsWithIds.put(com.example.games.ViewIds.gifts_banner_heading, 2);
        sViewsWithIds.put(com.example.games.ViewIds.gv_moredetails_tv, 3);
        sViewsWithIds.put(com.example.games.ViewIds.tv_gifts_earned, 4);
        sViewsWithIds.put(com.example.games.ViewIds.total_gifts_earned_tv, 5);
        sViewsWithIds.put(com.example.games.ViewIds.tv_gv_amount_earned, 6);
        sViewsWithIds.put(com.example.games.ViewIds.gifts_earned_amount, 7);
        sViewsWithIds.put(com.example.games.ViewIds.et_gv_parent, 8);
        sViewsWithIds.put(com.example.games.ViewIds.gv_edit_text_parent, 9);
        sViewsWithIds.put(com.example.games.ViewIds.ll_vocher_info, 10);
        sViewsWithIds.put(com.example.games.ViewIds.pf_enter_amount, 11);
        sViewsWithIds.put(com.example.games.ViewIds.pf_gv_apply_btn, 12);
        sViewsWithIds.put(com.example.games.ViewIds.cancel_tv, 13);
        sViewsWithIds.put(com.example.games.ViewIds.gv_error_tv, 14);
        sViewsWithIds.put(com.example.games.ViewIds.gv_recycler_view, 15);
        sViewsWithIds.put(com.example.games.ViewIds.pf_empty_gv_rel, 16);
        sViewsWithIds.put(com.example.games.ViewIds.pf_gv_NoVouchers, 17);
    }

    public GiftVoucherBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }

    public GiftVoucherBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base constructor's parameter order, not slot order: slot 13 comes
        // first and slot 0 is the tenth argument. fieldCount 0 means no observable fields are
        // registered.
        super(bindingComponent, root, 0, (TextView) bindings[13], null, (CardView) bindings[8], (TextView) bindings[2], (TextView) bindings[7], (RelativeLayout) bindings[1], (RelativeLayout) bindings[9], (TextView) bindings[14], (TextView) bindings[3], (RelativeLayout) bindings[0], (RecyclerView) bindings[15], (LinearLayout) bindings[10], (LinearLayout) bindings[16], (EditText) bindings[11], (Button) bindings[12], (TextView) bindings[17], (TextView) bindings[5], (TextView) bindings[4], (TextView) bindings[6]);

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
        // With no children, pending work depends only on this binding's own flag.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // fieldCount is 0, so no local field is ever registered and this always returns false.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // Nothing is bound from expressions; the pass only resets the flag so
            // hasPendingBindings turns false.
            mDirtyFlags = 0;
        }
    }
}
