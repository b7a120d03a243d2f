/*
 * Binds the redeem cancelled dialog layout to its views for the redeem cancel dialog base binding.
 * mapBindings fills a twenty-slot array: the root plus nineteen id-mapped views. The array
 * constructor passes slots 1 to 19 to the base, then keeps the root from slot 0 in a field of its
 * own and clears its tag. The dirty flag is the binding's only state. It is set on creation and
 * invalidation, cleared by executeBindings, and read by hasPendingBindings under the instance
 * lock.
 */
package com.app.games.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.example.games.ViewIds;
import com.airbnb.lottie.LottieAnimationView;

public class RedeemCancelledBinding extends RedeemCancelDialogBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;

    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        // Nineteen ids fill slots 1 to 19, and the root takes slot 0.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ViewIds.parentRL, 1);
        sViewsWithIds.put(ViewIds.headerRel, 2);
        sViewsWithIds.put(ViewIds.header_title_tv, 3);
        sViewsWithIds.put(ViewIds.closeIv, 4);
        sViewsWithIds.put(ViewIds.lottie_anim_iv, 5);
        sViewsWithIds.put(ViewIds.pf_redeem_cancelled_successful_tv, 6);
        sViewsWithIds.put(ViewIds.redeem_request_ll, 7);
        sViewsWithIds.put(ViewIds.pf_info_icon, 8);
        sViewsWithIds.put(ViewIds.pf_redeem_cancel_msg_tv, 9);
        sViewsWithIds.put(ViewIds.pf_wallet_rel, 10);
        sViewsWithIds.put(ViewIds.pf_add_wallet_tv, 11);
        sViewsWithIds.put(ViewIds.pf_add_wallet_amount_tv, 12);
        sViewsWithIds.put(ViewIds.pf_gst_rel, 13);
        sViewsWithIds.put(ViewIds.pf_gst_saved_tv, 14);
        sViewsWithIds.put(ViewIds.pf_gst_amount_tv, 15);
        sViewsWithIds.put(ViewIds.pf_buttons_rel, 16);
        sViewsWithIds.put(ViewIds.pf_continue_addcash_tv, 17);
        sViewsWithIds.put(ViewIds.dummyView, 18);
        sViewsWithIds.put(ViewIds.pf_go_to_lobby_btn, 19);
    }

    /**
     * All bits set at first, so the binding counts as dirty until a pass clears it.
     */
    public long mDirtyFlags = -1L;

    /**
     * Holds the root view from slot 0, which the base constructor never receives.
     */
    @NonNull
    public final RelativeLayout rootRelativeLayout;

    public RedeemCancelledBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The size 20 covers the root plus the highest mapped slot, 19.
        this(
                bindingComponent,
                root,
                mapBindings(
                        bindingComponent,
                        root,
                        20,
                        sIncludes,
                        sViewsWithIds
                )
        );
    }

    /**
     * Arguments follow the base's order. For example, closeIv maps to slot 4 and is passed first
     * as an ImageView, and slot 5 must be a LottieAnimationView. Slots 16 and 7 are cast to
     * LinearLayout, and slot 18 is taken as a plain View.
     */
    public RedeemCancelledBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(
                bindingComponent,
                root,
                0,
                (ImageView) bindings[4],
                (View) bindings[18],
                (RelativeLayout) bindings[2],
                (TextView) bindings[3],
                (LottieAnimationView) bindings[5],
                (RelativeLayout) bindings[1],
                (TextView) bindings[12],
                (TextView) bindings[11],
                (LinearLayout) bindings[16],
                (TextView) bindings[17],
                (Button) bindings[19],
                (TextView) bindings[15],
                (RelativeLayout) bindings[13],
                (TextView) bindings[14],
                (ImageView) bindings[8],
                (TextView) bindings[9],
                (TextView) bindings[6],
                (RelativeLayout) bindings[10],
                (LinearLayout) bindings[7]
        );

        // This can only be assigned after super returns, since Java allows no field writes before
        // the superclass constructor call.
        this.rootRelativeLayout = (RelativeLayout) bindings[0];
        // Clears the tag mapBindings left on the root so it carries no stale value.
        this.rootRelativeLayout.setTag(null);

        // The binding is recorded on the root before invalidateAll schedules the first pass.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Nonzero, including -1 from construction, means a pass is still pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields exist, so no change ever requests a rebind.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns true for any id; the value is not stored anywhere.
        return true;
    }

    @Override
    public void executeBindings() {
        // Only resets the flag, because there are no binding expressions.
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
