/*
 * Gives typed access to the views of a bonus details layout; no data expressions are bound. The
 * first constructor has mapBindings fill a 22-slot array, with the root at 0 and the ids from
 * viewIds at 1 to 21. The second constructor hands the cast slots to the base class in its
 * parameter order, then keeps the root in rootLayout. dirtyFlags is the only state: invalidateAll
 * sets it to 1 and requests a rebind, executeBindings resets it to 0, and hasPendingBindings
 * reports whether it is non-zero, each under this object's lock.
 */
package com.app.games.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

public class PfBonusDetailsBinding extends PfBonusDetailsBindingBase {
    /**
     * Null: there are no included layouts.
     */
    @Nullable
    public static final IncludedLayouts includes = null;
    /**
     * Keys are view ids and values are their slots in the bindings array; 21 is the top slot, one
     * less than the size 22.
     */
    @Nullable
    public static final SparseIntArray viewIds = new SparseIntArray();

    /**
     * All bits are set before the constructor's invalidateAll, so the binding reads as pending
     * from the start.
     */
    public long dirtyFlags = -1L;

    @NonNull
    public final RelativeLayout rootLayout;

    static {
        viewIds.put(com.example.games.ViewIds.parentRL, 1);
        viewIds.put(com.example.games.ViewIds.headerRel, 2);
        viewIds.put(com.example.games.ViewIds.header_title_tv, 3);
        viewIds.put(com.example.games.ViewIds.dummyView, 4);
        viewIds.put(com.example.games.ViewIds.closeIv, 5);
        viewIds.put(com.example.games.ViewIds.content_cl, 6);
        viewIds.put(com.example.games.ViewIds.pf_taxable_rel, 7);
        viewIds.put(com.example.games.ViewIds.pf_bonus_rel, 8);
        viewIds.put(com.example.games.ViewIds.pf_bonus_title_tv, 9);
        viewIds.put(com.example.games.ViewIds.pf_applied_bonus_InfoIv, 10);
        viewIds.put(com.example.games.ViewIds.pf_bonus_amount_tv, 11);
        viewIds.put(com.example.games.ViewIds.pf_gst_taxable_rel, 12);
        viewIds.put(com.example.games.ViewIds.pf_special_bonus_tv, 13);
        viewIds.put(com.example.games.ViewIds.pf_special_bonus_InfoIv, 14);
        viewIds.put(com.example.games.ViewIds.pf_special_bonus_amount_tv, 15);
        viewIds.put(com.example.games.ViewIds.pf_instant_bonus_rl, 16);
        viewIds.put(com.example.games.ViewIds.pf_instant_bonus_tv, 17);
        viewIds.put(com.example.games.ViewIds.pf_locked_bonus_InfoIv, 18);
        viewIds.put(com.example.games.ViewIds.pf_instant_bonus_amount_tv, 19);
        viewIds.put(com.example.games.ViewIds.pf_note_special_bonus, 20);
        viewIds.put(com.example.games.ViewIds.pf_bonus_header_tv, 21);
    }

    public PfBonusDetailsBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 22, includes, viewIds));
    }
    public PfBonusDetailsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Views are passed by slot, not by position: dummyView sits at slot 4, is the third
        // argument and is cast only to View. Every other slot must hold a view of the widget type
        // named, or the cast fails with ClassCastException.
        super(bindingComponent, root, 0
            , (ImageView) bindings[5]
            , (RelativeLayout) bindings[6]
            , (View) bindings[4]
            , (RelativeLayout) bindings[2]
            , (TextView) bindings[3]
            , (RelativeLayout) bindings[1]
            , (ImageView) bindings[10]
            , (TextView) bindings[11]
            , (TextView) bindings[21]
            , (RelativeLayout) bindings[8]
            , (TextView) bindings[9]
            , (RelativeLayout) bindings[12]
            , (TextView) bindings[19]
            , (RelativeLayout) bindings[16]
            , (TextView) bindings[17]
            , (ImageView) bindings[18]
            , (TextView) bindings[20]
            , (TextView) bindings[15]
            , (ImageView) bindings[14]
            , (TextView) bindings[13]
            , (RelativeLayout) bindings[7]
            );
        this.rootLayout = (RelativeLayout) bindings[0];
        // Clears the tag on the root; setRootTag then records this binding on the root view.
        this.rootLayout.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x1L;
        }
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
        boolean variableSet = true;

        return variableSet;
    }
    @Override
    public void executeBindings() {
        synchronized(this) {
            // Resetting to 0 ends the pending state; nothing else runs because there are no
            // expressions.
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
