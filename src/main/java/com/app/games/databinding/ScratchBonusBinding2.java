/*
 * Binds an inflated layout to its base class's typed view fields and keeps the root layout as a
 * field of its own. mapBindings walks the root into an 18-slot array, with slot 0 for the root and
 * slots 1 to 17 for the ids in sViewsWithIds. The second constructor casts slots 1 to 17 into the
 * base and slot 0 into rootLayout. The dirty flags only mark a pending rebind, since
 * executeBindings updates no views.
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

public class ScratchBonusBinding2 extends BaseScratchBinding {

    /**
     * No layouts are included, so no nested bindings are created.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts INCLUDES = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        // Each id is paired with the array slot the constructor later reads. The largest slot, 17,
        // fixes the array size at 18.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ViewIds.gst_info_rel, 1);
        sViewsWithIds.put(ViewIds.pf_gstbonus_scratch_confetti, 2);
        sViewsWithIds.put(ViewIds.surprisebonusTV, 3);
        sViewsWithIds.put(ViewIds.surprisebonusAmountTV, 4);
        sViewsWithIds.put(ViewIds.lockedInstantBonusInfoRel, 5);
        sViewsWithIds.put(ViewIds.locked_ll, 6);
        sViewsWithIds.put(ViewIds.lockedTv, 7);
        sViewsWithIds.put(ViewIds.lockedAmountTV, 8);
        sViewsWithIds.put(ViewIds.instant_ll, 9);
        sViewsWithIds.put(ViewIds.instantTv, 10);
        sViewsWithIds.put(ViewIds.instantAmountTV, 11);
        sViewsWithIds.put(ViewIds.dummyView, 12);
        sViewsWithIds.put(ViewIds.bonusReleaseRatioLL, 13);
        sViewsWithIds.put(ViewIds.bonusReleaseRatioTV, 14);
        sViewsWithIds.put(ViewIds.pf_addcash_bonus_info_iv, 15);
        sViewsWithIds.put(ViewIds.pf_addcash_close_iv, 16);
        sViewsWithIds.put(ViewIds.pf_addcash_claim_now_tv, 17);
    }

    /**
     * All bits are set at construction, so the binding is pending until executeBindings first
     * runs.
     */
    public long mDirtyFlags = -1;

    // views
    @NonNull
    public final RelativeLayout rootLayout;

    public ScratchBonusBinding2(
            @Nullable DataBindingComponent bindingComponent,
            @NonNull View root
    ) {
        this(
                bindingComponent,
                root,
                mapBindings(
                        bindingComponent,
                        root,
                        18,
                        INCLUDES,
                        sViewsWithIds
                )
        );
    }

    public ScratchBonusBinding2(
            @Nullable DataBindingComponent bindingComponent,
            View root,
            Object[] bindings
    ) {
        // Order follows the base constructor's parameters: slot 13 is first and slot 3 last. Slot
        // 2 must be a LottieAnimationView and slot 17 a Button, or the casts fail here. Slot 12 is
        // taken as a plain View.
        super(
                bindingComponent,
                root,
                0,
                (LinearLayout) bindings[13],
                (TextView) bindings[14],
                (View) bindings[12],
                (RelativeLayout) bindings[1],
                (TextView) bindings[11],
                (LinearLayout) bindings[9],
                (TextView) bindings[10],
                (TextView) bindings[8],
                (RelativeLayout) bindings[5],
                (LinearLayout) bindings[6],
                (TextView) bindings[7],
                (ImageView) bindings[15],
                (Button) bindings[17],
                (ImageView) bindings[16],
                (LottieAnimationView) bindings[2],
                (TextView) bindings[4],
                (TextView) bindings[3]
        );
        // views
        rootLayout = (RelativeLayout) bindings[0];
        // Clears the root layout's tag, then setRootTag attaches this binding to root.
        rootLayout.setTag(null);
        setRootTag(root);
        // Sets the flags to 1 and requests the first rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No local fields are observed, so no change is reported.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns true for any id and stores nothing.
        return true;
    }

    @Override
    public void executeBindings() {
        // No views are updated; clearing the flags only ends the pending state that
        // hasPendingBindings reports.
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
