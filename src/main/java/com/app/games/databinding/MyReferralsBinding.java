/*
 * Binds a referrals screen's views to typed fields with no data expressions. The short constructor
 * has mapBindings walk the inflated tree into a 33-slot array, placing each view found in
 * sViewsWithIds at its index and the root at slot 0. The long constructor casts those slots for
 * the base class. mDirtyFlags, guarded by this object's lock, is set by invalidateAll, read by
 * hasPendingBindings and cleared by executeBindings.
 */
package com.app.games.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.example.games.ViewIds;
import com.airbnb.lottie.LottieAnimationView;

public class MyReferralsBinding extends MyReferralsBindingBase {

    /**
     * Null: the layout has no included sub-layouts for mapBindings to bind.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts INCLUDES = null;
    /**
     * Maps view ids to array slots; slot 0 is kept for the root, so the highest slot here, 32,
     * must stay below the size 33 given to mapBindings.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ViewIds.referrals_header_rel, 1);
        sViewsWithIds.put(ViewIds.myreferrals_arrow_back_btn, 2);
        sViewsWithIds.put(ViewIds.myreferrals_header_title_tv, 3);
        sViewsWithIds.put(ViewIds.myreferrals_ts_iv, 4);
        sViewsWithIds.put(ViewIds.pf_myreferral_progressbar, 5);
        sViewsWithIds.put(ViewIds.referral_details_rel, 6);
        sViewsWithIds.put(ViewIds.referrals_earnings_rel, 7);
        sViewsWithIds.put(ViewIds.referral_coin_iv, 8);
        sViewsWithIds.put(ViewIds.totalEarnings_ll, 9);
        sViewsWithIds.put(ViewIds.total_earnings_tv, 10);
        sViewsWithIds.put(ViewIds.myreferrals_totalEarnings_amount_tv, 11);
        sViewsWithIds.put(ViewIds.referral_signup_rel, 12);
        sViewsWithIds.put(ViewIds.signup_iv, 13);
        sViewsWithIds.put(ViewIds.referrals_signup_amount_tv, 14);
        sViewsWithIds.put(ViewIds.referrals_signup_tv, 15);
        sViewsWithIds.put(ViewIds.deposits_iv, 16);
        sViewsWithIds.put(ViewIds.referrals_deposits_amount_tv, 17);
        sViewsWithIds.put(ViewIds.referrals_deposit_tv, 18);
        sViewsWithIds.put(ViewIds.seperator2, 19);
        sViewsWithIds.put(ViewIds.rewards_iv, 20);
        sViewsWithIds.put(ViewIds.referrals_rewards_amount_tv, 21);
        sViewsWithIds.put(ViewIds.referrals_rewards_tv, 22);
        sViewsWithIds.put(ViewIds.referral_info_icon, 23);
        sViewsWithIds.put(ViewIds.referrals_tv_count, 24);
        sViewsWithIds.put(ViewIds.referral_gv_anim, 25);
        sViewsWithIds.put(ViewIds.myrefrral_ll, 26);
        sViewsWithIds.put(ViewIds.myreferral_nodata_ll, 27);
        sViewsWithIds.put(ViewIds.no_referrals_title_tv, 28);
        sViewsWithIds.put(ViewIds.no_referrals_msg_tv, 29);
        sViewsWithIds.put(ViewIds.myreferral_referral_btn, 30);
        sViewsWithIds.put(ViewIds.scrollView, 31);
        sViewsWithIds.put(ViewIds.refereeListLL, 32);
    }

    // views
    @NonNull
    public final RelativeLayout rootLayout;

    /**
     * All bits are set, so bindings count as pending from the moment the super constructor returns
     * until invalidateAll narrows this to 1.
     */
    public long mDirtyFlags = -1;

    public MyReferralsBinding(
            @Nullable DataBindingComponent bindingComponent,
            @NonNull View root
    ) {
        this(
                bindingComponent,
                root,
                mapBindings(bindingComponent, root, 33,
                        INCLUDES,
                        sViewsWithIds
                )
        );
    }

    public MyReferralsBinding(
            @Nullable DataBindingComponent bindingComponent,
            View root,
            Object[] binding
    ) {
        // Slots are cast in the base constructor's parameter order, not slot order, so
        // binding[16], the deposits_iv view, comes first. An id absent from the tree leaves its
        // slot null, and a view of another type throws ClassCastException.
        super(bindingComponent, root, 0 /*_localFieldCount*/,
                (ImageView) binding[16],
                (LinearLayout) binding[27],
                (Button) binding[30],
                (ImageView) binding[2],
                (TextView) binding[3],
                (TextView) binding[11],
                (ImageView) binding[4],
                (LinearLayout) binding[26],
                (TextView) binding[29],
                (TextView) binding[28],
                (ProgressBar) binding[5],
                (LinearLayout) binding[32],
                (LottieAnimationView) binding[8],
                (RelativeLayout) binding[6],
                (LottieAnimationView) binding[25],
                (ImageView) binding[23],
                (RelativeLayout) binding[12],
                (TextView) binding[18],
                (TextView) binding[17],
                (RelativeLayout) binding[7],
                (RelativeLayout) binding[1],
                (TextView) binding[21],
                (TextView) binding[22],
                (TextView) binding[14],
                (TextView) binding[15],
                (TextView) binding[24],
                (ImageView) binding[20],
                (NestedScrollView) binding[31],
                (View) binding[19],
                (ImageView) binding[13],
                (LinearLayout) binding[9],
                (TextView) binding[10]
        );

        // views
        rootLayout = (RelativeLayout) binding[0];
        // Clears the root view's tag; setRootTag then ties this binding to the view passed in so
        // it can be looked up from that view.
        rootLayout.setTag(null);
        setRootTag(root);

        // Sets the flag and requests a rebind so executeBindings runs once after construction.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Flag reads and writes share this lock so calls from different threads see each other's
        // updates.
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

    /**
     * No observable fields are registered, so a change never calls for a rebind.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * This layout has no variables; nothing is stored and true comes back for any id.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    @Override
    public void executeBindings() {
        // Clearing to 0 makes hasPendingBindings false until the next invalidateAll; no view
        // property is set.
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

}
