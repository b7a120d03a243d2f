/*
 * Binds the GST calculation dialog layout: twenty-three views with ids go to
 * TaxBreakupBindingBase, and the root RelativeLayout is kept in this class. mapBindings places
 * each view in the slot sViewsWithIds gives it, in a 24-slot array with the root at slot 0. The
 * constructor then passes the slots to the base in its own parameter order. Because nothing is
 * data-bound, the dirty-flag methods only track whether a rebind is pending.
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
import androidx.databinding.ViewDataBinding;

import com.example.games.ViewIds;

public class TaxBreakupBinding extends TaxBreakupBindingBase {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots 1 to 23; slot 0 is reserved for the root and is read separately into rootLayout.
        TaxBreakupBinding.sViewsWithIds.put(ViewIds.parentRL, 1);
        TaxBreakupBinding.sViewsWithIds.put(ViewIds.headerRel, 2);
        TaxBreakupBinding.sViewsWithIds.put(ViewIds.header_title_tv, 3);
        TaxBreakupBinding.sViewsWithIds.put(ViewIds.dummyView, 4);
        TaxBreakupBinding.sViewsWithIds.put(ViewIds.closeIv, 5);
        TaxBreakupBinding.sViewsWithIds.put(ViewIds.content_cl, 6);
        TaxBreakupBinding.sViewsWithIds.put(ViewIds.pf_gst_effective_tv, 7);
        TaxBreakupBinding.sViewsWithIds.put(ViewIds.pf_taxable_rel, 8);
        TaxBreakupBinding.sViewsWithIds.put(ViewIds.pf_total_amount_rel, 9);
        TaxBreakupBinding.sViewsWithIds.put(ViewIds.pf_total_amount_title_tv, 10);
        TaxBreakupBinding.sViewsWithIds.put(ViewIds.pf_total_amount_tv, 11);
        TaxBreakupBinding.sViewsWithIds.put(ViewIds.pf_view1, 12);
        TaxBreakupBinding.sViewsWithIds.put(ViewIds.pf_taxable_deposit_rel, 13);
        TaxBreakupBinding.sViewsWithIds.put(ViewIds.pf_taxable_deposit_tv, 14);
        TaxBreakupBinding.sViewsWithIds.put(ViewIds.pfTaxableDepositTv1, 15);
        TaxBreakupBinding.sViewsWithIds.put(ViewIds.pf_taxable_deposit_amount_tv, 16);
        TaxBreakupBinding.sViewsWithIds.put(ViewIds.pf_view2, 17);
        TaxBreakupBinding.sViewsWithIds.put(ViewIds.pf_gst_taxable_rel, 18);
        TaxBreakupBinding.sViewsWithIds.put(ViewIds.pf_gst_tv, 19);
        TaxBreakupBinding.sViewsWithIds.put(ViewIds.pf_gst_taxable_tv, 20);
        TaxBreakupBinding.sViewsWithIds.put(ViewIds.pfGstTaxableTv1, 21);
        TaxBreakupBinding.sViewsWithIds.put(ViewIds.pf_gst_taxable_amount_tv, 22);
        TaxBreakupBinding.sViewsWithIds.put(ViewIds.btn_understand, 23);
    }

    @NonNull
    public final RelativeLayout rootLayout;
    /**
     * Starts at 0 by default, is set to -1 in the constructor, then becomes 1 in invalidateAll,
     * and goes back to 0 once executeBindings runs.
     */
    public long dirtyFlags;

    public TaxBreakupBinding(@Nullable final DataBindingComponent bindingComponent, @NonNull final View view) {
        // 24 is the highest slot (23) plus one for the root.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 24, TaxBreakupBinding.sIncludes, TaxBreakupBinding.sViewsWithIds));
    }

    public TaxBreakupBinding(final DataBindingComponent bindingComponent, final View view, final Object[] array) {
        // Arguments follow the base constructor's parameter order; for example, the button in slot
        // 23 comes first because btnUnderstand is its first view parameter. Two views of the same
        // type passed in the wrong order would still compile but end up in the wrong fields.
        super(bindingComponent, view, 0, (Button)array[23], (ImageView) array[5], (RelativeLayout) array[6], (View) array[4], (RelativeLayout) array[2], (TextView) array[3], (RelativeLayout) array[1], (TextView) array[7], (TextView) array[22], (RelativeLayout) array[18], (TextView) array[20], (TextView) array[21], (TextView) array[19], (TextView) array[16], (RelativeLayout) array[13], (TextView) array[14], (TextView) array[15], (RelativeLayout) array[8], (RelativeLayout) array[9], (TextView) array[10], (TextView) array[11], (View) array[12], (View) array[17]);
        this.dirtyFlags = -1L;
        (this.rootLayout = (RelativeLayout) array[0]).setTag(null);
        this.setRootTag(view);
        // Replaces -1 with 1 and schedules the first executeBindings.
        this.invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True from construction until executeBindings has run.
            return this.dirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1L;
        }
        this.requestRebind();
    }

    @Override
    public boolean setVariable(final int n, @Nullable final Object o) {
        // Any variable id is reported as set, though none is stored.
        return true;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // Only resets the flag; no view is changed.
            this.dirtyFlags = 0L;

        }
    }

    @Override
    public boolean onFieldChange(final int n, final Object o, final int n2) {
        // No observables are registered, so this always reports no change.
        return false;
    }
}
