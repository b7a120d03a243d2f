/*
 * Binds a menu layout of 18 slots: a RelativeLayout root at slot 0 and seventeen views found by
 * id, among them a RecyclerView, a LottieAnimationView and a Button. It has no variables, included
 * layouts or observed fields. invalidateAll sets dirty bit 1 and schedules a pass, and
 * executeBindings clears that bit without changing any view.
 */
package com.app.games.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.example.games.ViewIds;

public class QuickAccessMenuBinding2 extends PlayerMenuHeaderBinding {

    @Nullable
    public static final IncludedLayouts INCLUDED_LAYOUTS;
    @Nullable
    public static final SparseIntArray VIEW_IDS;

    public long mDirtyFlags;

    public QuickAccessMenuBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 18 covers the root slot 0 and ids 1 to 17.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, INCLUDED_LAYOUTS, VIEW_IDS));
    }

    public QuickAccessMenuBinding2(DataBindingComponent bindingComponent, View root, Object[] map) {
        // Passes 0 observable fields. Arguments follow the superclass parameter order, so slot 9
        // comes first and the root slot 0 is the ninth argument.
        super(bindingComponent, root, 0, (TextView) map[9], (LottieAnimationView) map[5], (TextView) map[13], (ImageView) map[14], (TextView) map[15], (ImageView) map[16], (ImageView) map[12], (RelativeLayout) map[11], (RelativeLayout) map[0], (View) map[17], (View) map[3], (RelativeLayout) map[1], (RecyclerView) map[2], (RelativeLayout) map[4], (RelativeLayout) map[6], (TextView) map[7], (Button) map[10], (TextView) map[8]);
        this.mDirtyFlags = -1;
        // Clears the tag that mapBindings used to find this view.
        this.containerTwo.setTag((Object) null);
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
            // Only this binding's own flag is checked, because it has no child bindings.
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
        // Nothing is observed, so no change can mark this binding dirty.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
    }

    static {
        INCLUDED_LAYOUTS = null;
        SparseIntArray sparseIntArray = new SparseIntArray();
        VIEW_IDS = sparseIntArray;
        // Slots 1 to 17 each receive exactly one id; slot 0 is the root and needs no entry.
        sparseIntArray.put(ViewIds.pf_quick_access_menu, 1);
        VIEW_IDS.put(ViewIds.pf_quick_access_menu_rv, 2);
        VIEW_IDS.put(ViewIds.pf_menu_view_quick_access_menu, 3);
        VIEW_IDS.put(ViewIds.pf_referandearn_rl, 4);
        VIEW_IDS.put(ViewIds.gift_view, 5);
        VIEW_IDS.put(ViewIds.refer_rel, 6);
        VIEW_IDS.put(ViewIds.refernearn_tv, 7);
        VIEW_IDS.put(ViewIds.upto_tv, 8);
        VIEW_IDS.put(ViewIds.amount_tv, 9);
        VIEW_IDS.put(ViewIds.refernow_btn, 10);
        VIEW_IDS.put(ViewIds.pf_menu_item_rl, 11);
        VIEW_IDS.put(ViewIds.pf_menu_icon_iv, 12);
        VIEW_IDS.put(ViewIds.pf_headerItemtv, 13);
        VIEW_IDS.put(ViewIds.pf_kyc_alert, 14);
        VIEW_IDS.put(ViewIds.pf_kyc_label, 15);
        VIEW_IDS.put(ViewIds.pf_menu_download_iv, 16);
        VIEW_IDS.put(ViewIds.pf_menu_view, 17);
    }
}
