/*
 * Binds the leaderboard winnings layout to its views for the base binding class. The two-argument
 * constructor asks mapBindings for a fourteen-slot array: the root plus thirteen id-mapped views.
 * The array constructor casts every slot to the base's parameter types, including two Lottie
 * animation views. Nothing is observed or evaluated, so the only state is the dirty flag. It is
 * set on creation and invalidation, cleared by executeBindings, and reported by
 * hasPendingBindings.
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

public class LeaderboardWinningsBinding extends LuckyBonusBaseBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;

    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        // Thirteen ids fill slots 1 to 13; slot 0 is left for the root view.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ViewIds.pk_rl_gv_cardlayout, 1);
        sViewsWithIds.put(ViewIds.pk_lb_anim_bg, 2);
        sViewsWithIds.put(ViewIds.pk_lb_gv_sparkle_anim, 3);
        sViewsWithIds.put(ViewIds.pk_lb_gv_congrats_anim, 4);
        sViewsWithIds.put(ViewIds.pk_lb_winnings_details_ll, 5);
        sViewsWithIds.put(ViewIds.pk_lb_youGetTV, 6);
        sViewsWithIds.put(ViewIds.pk_lb_amount_details_rel, 7);
        sViewsWithIds.put(ViewIds.pk_lb_rupee_TV, 8);
        sViewsWithIds.put(ViewIds.pk_lb_winnings_amount_TV, 9);
        sViewsWithIds.put(ViewIds.pk_lb_shine, 10);
        sViewsWithIds.put(ViewIds.pk_lb_bal_add_msg, 11);
        sViewsWithIds.put(ViewIds.pk_lb_winnings_claim_rel, 12);
        sViewsWithIds.put(ViewIds.pk_lb_winnings_claim_btn, 13);
    }

    /**
     * Begins as all bits set, so the binding reads as dirty until the first executeBindings.
     */
    public long mDirtyFlags = -1L;

    public LeaderboardWinningsBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The size 14 is the root plus thirteen mapped ids; it must cover the highest index, 13.
        this(
                bindingComponent,
                root,
                mapBindings(
                        bindingComponent,
                        root,
                        14,
                        sIncludes,
                        sViewsWithIds
                )
        );
    }

    /**
     * Arguments follow the base constructor's order, not slot order. Slot 7 is passed first as a
     * RelativeLayout, and the root in slot 0 is passed sixth. Slots 3 and 4 must be
     * LottieAnimationView, and slot 10 is taken as a plain View, so any widget type fits there.
     */
    public LeaderboardWinningsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(
                bindingComponent,
                root,
                0,
                (RelativeLayout) bindings[7],
                (ImageView) bindings[2],
                (TextView) bindings[11],
                (LottieAnimationView) bindings[4],
                (LottieAnimationView) bindings[3],
                (RelativeLayout) bindings[0],
                (TextView) bindings[8],
                (View) bindings[10],
                (TextView) bindings[9],
                (Button) bindings[13],
                (RelativeLayout) bindings[12],
                (LinearLayout) bindings[5],
                (TextView) bindings[6],
                (RelativeLayout) bindings[1]
        );

        // rootLayout is declared in the base class; its binding tag is cleared once mapping is
        // done.
        rootLayout.setTag(null);

        // The binding is recorded on the root before invalidateAll requests the first pass.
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
            // Nonzero means pending, so the initial -1 and the 1 set by invalidateAll both report
            // true.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no change is ever treated as requiring a rebind.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Reports success for any id without keeping the value, because there is nothing to bind
        // it to.
        return true;
    }

    @Override
    public void executeBindings() {
        // Only resets the flag, since there are no binding expressions to apply.
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
