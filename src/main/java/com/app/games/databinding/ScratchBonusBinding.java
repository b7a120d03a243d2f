/*
 * Binds an 18-slot layout to BaseScratchBinding. The id table assigns slots 1 to 17, mapBindings
 * fills them from the inflated root, and slot 0 becomes this class's RelativeLayout rootLayout.
 * The rest go to the superclass in its parameter order. The binding carries no variables, so
 * invalidateAll, hasPendingBindings and executeBindings only move mDirtyFlags between 1 and 0.
 */
package com.app.games.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.example.games.ViewIds;

public class ScratchBonusBinding extends BaseScratchBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slots follow id-table order, not the order the superclass expects. The super call picks
        // them by index.
        sViewsWithIds = new android.util.SparseIntArray();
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
    @NonNull
    public final android.widget.RelativeLayout rootLayout;

    public long mDirtyFlags = -1;

    public ScratchBonusBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 18 is the highest slot, 17, plus one. A new id needs a slot here and a matching argument
        // in the super call.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }

    public ScratchBonusBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The superclass arguments take slots 13, 14, 12, 1, 11, 9, 10, 8, 5, 6, 7, 15, 17, 16, 2,
        // 4 and 3, in that order. For example, pf_addcash_claim_now_tv is slot 17 and is cast to
        // Button, so that view must be a Button or this throws ClassCastException. Slot 12 is cast
        // to plain View, which any view satisfies.
        super(bindingComponent, root, 0, (android.widget.LinearLayout) bindings[13],
                (android.widget.TextView) bindings[14]
                , (android.view.View) bindings[12], (android.widget.RelativeLayout) bindings[1]
                , (android.widget.TextView) bindings[11]
                , (android.widget.LinearLayout) bindings[9]
                , (android.widget.TextView) bindings[10]
                , (android.widget.TextView) bindings[8]
                , (android.widget.RelativeLayout) bindings[5]
                , (android.widget.LinearLayout) bindings[6]
                , (android.widget.TextView) bindings[7]
                , (android.widget.ImageView) bindings[15]
                , (android.widget.Button) bindings[17]
                , (android.widget.ImageView) bindings[16]
                , (com.airbnb.lottie.LottieAnimationView) bindings[2]
                , (android.widget.TextView) bindings[4]
                , (android.widget.TextView) bindings[3]);
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        // Clears the root's tag so the marker data binding used for mapping does not stay on the
        // view.
        this.rootLayout.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Setting 1 under the lock flags a rebind. requestRebind then schedules
            // executeBindings, which resets the flag to 0.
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
        return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
