/*
 * Gives typed access to the views of a limits layout, with no data bound. The first constructor
 * has mapBindings fill a 16-slot array from VIEW_IDS. The second constructor passes the slots,
 * cast, to the base class, which receives the root as map[0]. mDirtyFlags is set by invalidateAll,
 * tested by hasPendingBindings and reset by executeBindings under this object's lock.
 */
package com.app.games.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.example.games.ViewIds;

public class PfLimitsBinding extends LimitsDetailBaseBinding {

    @Nullable
    public static final IncludedLayouts INCLUDED_LAYOUTS;
    @Nullable
    public static final SparseIntArray VIEW_IDS;

    /**
     * Has no initializer: it is 0 while the super constructor runs and is set to -1 in the
     * constructor body.
     */
    public long mDirtyFlags;

    public PfLimitsBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, INCLUDED_LAYOUTS, VIEW_IDS));
    }

    public PfLimitsBinding(DataBindingComponent bindingComponent, View root, Object[] map) {
        // The root, map[0], is passed as the second argument; the rootLayout used below is
        // declared in the base class, not here.
        super(bindingComponent, root, 0, (TextView) map[1], (RelativeLayout) map[0], (TextView) map[14], (TextView) map[7], (TextView) map[5], (TextView) map[6], (TextView) map[15], (TextView) map[4], (TextView) map[13], (TextView) map[11], (TextView) map[12], (TextView) map[2], (TextView) map[3], (TextView) map[10], (TextView) map[8], (TextView) map[9]);
        this.mDirtyFlags = -1;
        // Clears the root's tag, then setRootTag ties this binding to root.
        this.rootLayout.setTag((Object) null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean setVariable(int i, @Nullable Object obj) {
        return true;
    }

    @Override
    public boolean onFieldChange(int i, Object obj, int i2) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
    }

    static {
        // This static block sits at the end of the class but still runs before any instance
        // exists; slots 1 to 15 need the array size 16 used above.
        INCLUDED_LAYOUTS = null;
        SparseIntArray sparseIntArray = new SparseIntArray();
        VIEW_IDS = sparseIntArray;
        sparseIntArray.put(ViewIds.limits_description_tv, 1);
        VIEW_IDS.put(ViewIds.pf_period_tv, 2);
        VIEW_IDS.put(ViewIds.pf_used_tv, 3);
        VIEW_IDS.put(ViewIds.pf_limit_tv, 4);
        VIEW_IDS.put(ViewIds.pf_daily_limit_tv, 5);
        VIEW_IDS.put(ViewIds.pf_daily_running_amount_tv, 6);
        VIEW_IDS.put(ViewIds.pf_daily_consumable_amount_tv, 7);
        VIEW_IDS.put(ViewIds.pf_weekly_limit_tv, 8);
        VIEW_IDS.put(ViewIds.pf_weekly_running_amount_tv, 9);
        VIEW_IDS.put(ViewIds.pf_weekly_consumable_amount_tv, 10);
        VIEW_IDS.put(ViewIds.pf_monthly_limit_tv, 11);
        VIEW_IDS.put(ViewIds.pf_monthly_running_amount_tv, 12);
        VIEW_IDS.put(ViewIds.pf_monthly_consumable_amount_tv, 13);
        VIEW_IDS.put(ViewIds.pf_addcash_limits_info_tv, 14);
        VIEW_IDS.put(ViewIds.pf_knowmore_tv, 15);
    }
}
