/*
 * Wires eight id'd views and the root of one layout, with no variables or observed fields, into
 * HowDoesWorkItemBinding's fields. viewIdMap gives the views slots 1 to 8, mapBindings fills a
 * 9-slot array, and the array constructor casts those slots into the superclass's parameter order,
 * keeps slot 0 as rootLayout and calls invalidateAll.
 */
package com.app.games.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.example.games.ViewIds;

public class PfHowDoesWorkAdapterLandBinding extends HowDoesWorkItemBinding {

    @Nullable
    public static final IncludedLayouts includedLayouts = null;
    /**
     * Slot 0 is reserved for the root view, so view indexes begin at 1.
     */
    @Nullable
    public static final SparseIntArray viewIdMap = new SparseIntArray();

    static {
        viewIdMap.put(ViewIds.number_tv, 1);
        viewIdMap.put(ViewIds.line_iv, 2);
        viewIdMap.put(ViewIds.add_money_wallet, 3);
        viewIdMap.put(ViewIds.needs_add_money_wallet, 4);
        viewIdMap.put(ViewIds.you_earn_cl, 5);
        viewIdMap.put(ViewIds.you_earn, 6);
        viewIdMap.put(ViewIds.info_iv, 7);
        viewIdMap.put(ViewIds.earn_up_to, 8);
    }

    // views
    @NonNull
    public final ConstraintLayout rootLayout;

    /**
     * -1 keeps hasPendingBindings true until executeBindings first runs.
     */
    public long pendingFlags = -1L;

    public PfHowDoesWorkAdapterLandBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 9 is the 8 mapped views plus the root.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, includedLayouts, viewIdMap));
    }

    /**
     * Only clears the flags; there are no expressions to evaluate.
     */
    @Override
    public void executeBindings() {
        synchronized (this) {
            this.pendingFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.pendingFlags != 0;
        }
    }

    /**
     * Every id is reported as handled and nothing is stored.
     */
    @Override
    public boolean setVariable(int localFieldId, @Nullable Object variable) {
        return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * A nonzero flag makes hasPendingBindings true until the requested rebind runs.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.pendingFlags = 1;
        }
        this.requestRebind();
    }

    public PfHowDoesWorkAdapterLandBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts follow the superclass's parameter order: slot 3 (add_money_wallet) comes first as
        // a TextView, and slot 2 (line_iv) is passed as a plain View.
        super(bindingComponent, root, 0

                , (android.widget.TextView) bindings[3]

                , (android.widget.TextView) bindings[8]

                , (android.widget.ImageView) bindings[7]

                , (android.view.View) bindings[2]

                , (android.widget.TextView) bindings[4]

                , (android.widget.TextView) bindings[1]

                , (android.widget.TextView) bindings[6]

                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]

        );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
}
