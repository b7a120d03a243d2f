/*
 * Binds a 20-slot layout to BaseGiftVoucherBinding. mapBindings places each listed view at its
 * slot, 1 to 19, and the root at slot 0, which this class keeps as rootLayout. The other views are
 * cast and passed to the superclass in its own parameter order. With no variables or observable
 * fields, the class only tracks whether a rebind is pending.
 */
package com.app.games.databinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.example.games.ViewIds;

public class VoucherDialogBinding extends BaseGiftVoucherBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(ViewIds.gv_parent_rel, 1);
        sViewsWithIds.put(ViewIds.gv_details_rel, 2);
        sViewsWithIds.put(ViewIds.gifts_banner_heading, 3);
        sViewsWithIds.put(ViewIds.gv_moredetails_tv, 4);
        sViewsWithIds.put(ViewIds.tv_gifts_earned, 5);
        sViewsWithIds.put(ViewIds.total_gifts_earned_tv, 6);
        sViewsWithIds.put(ViewIds.tv_gv_amount_earned, 7);
        sViewsWithIds.put(ViewIds.gifts_earned_amount, 8);
        sViewsWithIds.put(ViewIds.divider, 9);
        sViewsWithIds.put(ViewIds.et_gv_parent, 10);
        sViewsWithIds.put(ViewIds.gv_edit_text_parent, 11);
        sViewsWithIds.put(ViewIds.ll_vocher_info, 12);
        sViewsWithIds.put(ViewIds.pf_enter_amount, 13);
        sViewsWithIds.put(ViewIds.pf_gv_apply_btn, 14);
        sViewsWithIds.put(ViewIds.cancel_tv, 15);
        sViewsWithIds.put(ViewIds.gv_error_tv, 16);
        sViewsWithIds.put(ViewIds.gv_recycler_view, 17);
        sViewsWithIds.put(ViewIds.pf_empty_gv_rel, 18);
        sViewsWithIds.put(ViewIds.pf_gv_NoVouchers, 19);
    }
    @NonNull
    public final RelativeLayout rootLayout;

    public long mDirtyFlags = -1;

    public VoucherDialogBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 20 slots: nineteen listed ids plus the root.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }

    public VoucherDialogBinding(DataBindingComponent bindingComponent, View root,
                                 Object[] bindings) {
        // The arguments take slots 15, 9, 10, 3, 8, 2, 11, 16, 4, 1, 17, 12, 18, 13, 14, 19, 6, 5
        // and 7. Each cast fixes a view type: et_gv_parent is slot 10 and must be a CardView,
        // pf_enter_amount is slot 13 and must be an EditText, and pf_gv_apply_btn is slot 14 and
        // must be a Button. A layout change that alters one of these types makes the constructor
        // throw ClassCastException.
        super(bindingComponent, root, 0, (android.widget.TextView) bindings[15], (android.view.View) bindings[9]
                , (androidx.cardview.widget.CardView) bindings[10], (android.widget.TextView) bindings[3]
                , (android.widget.TextView) bindings[8], (android.widget.RelativeLayout) bindings[2], (android.widget.RelativeLayout) bindings[11]
                , (android.widget.TextView) bindings[16], (android.widget.TextView) bindings[4], (android.widget.RelativeLayout) bindings[1]
                , (androidx.recyclerview.widget.RecyclerView) bindings[17], (android.widget.LinearLayout) bindings[12], (android.widget.LinearLayout) bindings[18]
                , (android.widget.EditText) bindings[13], (android.widget.Button) bindings[14], (android.widget.TextView) bindings[19]
                , (android.widget.TextView) bindings[6], (android.widget.TextView) bindings[5], (android.widget.TextView) bindings[7]);
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        // Clears the root's mapping tag once the slots have been taken.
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
        // Returns true for every id without storing the value, so the call has no effect on views.
        return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        // Resets the flag to 0. This is the only step that clears it, so hasPendingBindings stays
        // true until a rebind has run.
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
