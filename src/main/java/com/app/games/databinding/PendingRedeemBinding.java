/*
 * Holds typed references to the views of a pending-redeem layout and binds no data to them. The
 * first constructor asks mapBindings for an 18-slot array, with the root at slot 0 and the ids
 * from viewIds at slots 1 to 17. The second constructor casts each slot for the base class and
 * keeps the root in rootLayout. invalidateAll, hasPendingBindings and executeBindings set, test
 * and clear dirtyFlags under this object's lock.
 */
package com.app.games.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

public class PendingRedeemBinding extends PendingRedeemBindingBase {
    /**
     * No included layouts, so mapBindings is given null.
     */
    @Nullable
    public static final IncludedLayouts includes = null;
    /**
     * Slot numbers run from 1 to 17 and are filled in the static block below; the array size 18 in
     * the first constructor has to exceed the top slot.
     */
    @Nullable
    public static final SparseIntArray viewIds = new SparseIntArray();

    /**
     * -1 marks every bit dirty until the constructor's invalidateAll sets it to 1.
     */
    public long dirtyFlags = -1L;

    @NonNull
    public final RelativeLayout rootLayout;

    static {
        viewIds.put(com.example.games.ViewIds.parentRL, 1);
        viewIds.put(com.example.games.ViewIds.headerRel, 2);
        viewIds.put(com.example.games.ViewIds.header_title_tv, 3);
        viewIds.put(com.example.games.ViewIds.closeDummyIv, 4);
        viewIds.put(com.example.games.ViewIds.closeIv, 5);
        viewIds.put(com.example.games.ViewIds.pending_redeem_amt_rl, 6);
        viewIds.put(com.example.games.ViewIds.pending_redeem_TV, 7);
        viewIds.put(com.example.games.ViewIds.pending_redeem_amt, 8);
        viewIds.put(com.example.games.ViewIds.redeem_info_tv, 9);
        viewIds.put(com.example.games.ViewIds.redeemDetailsLL, 10);
        viewIds.put(com.example.games.ViewIds.redeemRL, 11);
        viewIds.put(com.example.games.ViewIds.redeemInfoRV, 12);
        viewIds.put(com.example.games.ViewIds.process_rl, 13);
        viewIds.put(com.example.games.ViewIds.pointerIV, 14);
        viewIds.put(com.example.games.ViewIds.processingtime_tv, 15);
        viewIds.put(com.example.games.ViewIds.note_pointerIV, 16);
        viewIds.put(com.example.games.ViewIds.note_tv, 17);
    }

    public PendingRedeemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, includes, viewIds));
    }
    public PendingRedeemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Order is the base constructor's, not slot order: closeDummyIv at slot 4 is the first
        // argument and closeIv at slot 5 is the second. Slots for ids not found in the tree stay
        // null.
        super(bindingComponent, root, 0
            , (ImageView) bindings[4]
            , (ImageView) bindings[5]
            , (RelativeLayout) bindings[2]
            , (TextView) bindings[3]
            , (ImageView) bindings[16]
            , (TextView) bindings[17]
            , (RelativeLayout) bindings[1]
            , (TextView) bindings[8]
            , (RelativeLayout) bindings[6]
            , (TextView) bindings[7]
            , (ImageView) bindings[14]
            , (RelativeLayout) bindings[13]
            , (TextView) bindings[15]
            , (LinearLayout) bindings[10]
            , (RecyclerView) bindings[12]
            , (TextView) bindings[9]
            , (RelativeLayout) bindings[11]
            );
        this.rootLayout = (RelativeLayout) bindings[0];
        // Drops the root's tag before setRootTag attaches this binding to root.
        this.rootLayout.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x1L;
        }
        // Called after releasing the lock; it schedules the pass that reaches executeBindings.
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
        // No layout variables exist; every id is accepted and nothing is stored.
        boolean variableSet = true;

        return variableSet;
    }
    @Override
    public void executeBindings() {
        synchronized(this) {
            dirtyFlags = 0L;
        }
    }
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            default:
                return false;
        }
    }
}
