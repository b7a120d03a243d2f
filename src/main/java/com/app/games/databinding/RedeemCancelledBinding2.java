/*
 * Binds a dialog layout of twenty views to typed fields. The root-only constructor has mapBindings
 * fill a 20-slot array, with slot 0 as the root and slots 1 to 19 taken from viewIndexMap. The
 * array constructor then casts each slot, passes nineteen views to the superclass and keeps the
 * root itself. invalidateAll marks one pending rebind and executeBindings only clears it.
 */
package com.app.games.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.example.games.ViewIds;

public class RedeemCancelledBinding2 extends RedeemCancelDialogBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    public static final SparseIntArray viewIndexMap = new SparseIntArray();
    static {
        viewIndexMap.put(ViewIds.parentRL, 1);
        viewIndexMap.put(ViewIds.headerRel, 2);
        viewIndexMap.put(ViewIds.header_title_tv, 3);
        viewIndexMap.put(ViewIds.closeIv, 4);
        viewIndexMap.put(ViewIds.lottie_anim_iv, 5);
        viewIndexMap.put(ViewIds.pf_redeem_cancelled_successful_tv, 6);
        viewIndexMap.put(ViewIds.redeem_request_ll, 7);
        viewIndexMap.put(ViewIds.pf_info_icon, 8);
        viewIndexMap.put(ViewIds.pf_redeem_cancel_msg_tv, 9);
        viewIndexMap.put(ViewIds.pf_wallet_rel, 10);
        viewIndexMap.put(ViewIds.pf_add_wallet_tv, 11);
        viewIndexMap.put(ViewIds.pf_add_wallet_amount_tv, 12);
        viewIndexMap.put(ViewIds.pf_gst_rel, 13);
        viewIndexMap.put(ViewIds.pf_gst_saved_tv, 14);
        viewIndexMap.put(ViewIds.pf_gst_amount_tv, 15);
        viewIndexMap.put(ViewIds.pf_buttons_rel, 16);
        viewIndexMap.put(ViewIds.pf_continue_addcash_tv, 17);
        viewIndexMap.put(ViewIds.dummyView, 18);
        viewIndexMap.put(ViewIds.pf_go_to_lobby_btn, 19);
    }
    /**
     * Slot 0 of the bindings array, held here rather than in the superclass, which receives only
     * slots 1 to 19.
     */
    @NonNull
    public final android.widget.RelativeLayout rootLayout;
    public long dirtyFlags = -1;
    public RedeemCancelledBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 20 covers slots 0 to 19; adding a view to viewIndexMap at slot 20 needs this raised to
        // 21.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 20, includes, viewIndexMap));
    }
    public RedeemCancelledBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow superclass parameter order: slot 4 from closeIv comes first as an
        // ImageView, slot 5 from lottie_anim_iv is a LottieAnimationView, and slot 16 from
        // pf_buttons_rel is cast to LinearLayout. A layout view of another type throws
        // ClassCastException at construction.
        super(bindingComponent, root, 0
                , (android.widget.ImageView) bindings[4]
                , (android.view.View) bindings[18]
                , (android.widget.RelativeLayout) bindings[2]
                , (android.widget.TextView) bindings[3]
                , (com.airbnb.lottie.LottieAnimationView) bindings[5]
                , (android.widget.RelativeLayout) bindings[1]
                , (android.widget.TextView) bindings[12]
                , (android.widget.TextView) bindings[11]
                , (android.widget.LinearLayout) bindings[16]
                , (android.widget.TextView) bindings[17]
                , (android.widget.Button) bindings[19]
                , (android.widget.TextView) bindings[15]
                , (android.widget.RelativeLayout) bindings[13]
                , (android.widget.TextView) bindings[14]
                , (android.widget.ImageView) bindings[8]
                , (android.widget.TextView) bindings[9]
                , (android.widget.TextView) bindings[6]
                , (android.widget.RelativeLayout) bindings[10]
                , (android.widget.LinearLayout) bindings[7]
        );
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        // Clearing the root's tag after mapping, then calling setRootTag, links the root view to
        // this binding; invalidateAll then schedules the first rebind.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x1L;
        }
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
        synchronized(this) {
            this.dirtyFlags = 0;
        }
    }
}
