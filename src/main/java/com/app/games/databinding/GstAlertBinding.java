/*
 * Binds a dialog layout of nine view slots that has no variables, no included layouts and no
 * observed fields. The root sits in slot 0 and the eight other views are found by id through
 * VIEW_IDS. The binding tracks a single dirty bit, which invalidateAll sets and executeBindings
 * clears without writing to any view.
 */
package com.app.games.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.example.games.ViewIds;

public class GstAlertBinding extends DialogActionsBinding {

    @Nullable
    public static final IncludedLayouts INCLUDED_LAYOUTS;
    @Nullable
    public static final SparseIntArray VIEW_IDS;

    public long mDirtyFlags;

    public GstAlertBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The 9 slots cover index 0 for the root plus ids 1 to 8 from VIEW_IDS.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, INCLUDED_LAYOUTS, VIEW_IDS));
    }

    public GstAlertBinding(DataBindingComponent bindingComponent, View root, Object[] map) {
        // Passes 0 observable fields. Arguments follow the superclass parameter order, so map[3]
        // comes before map[8] and the root map[0] comes fifth.
        super(bindingComponent, root, 0, (ImageView) map[3], (Button) map[8], (RelativeLayout) map[1], (TextView) map[2], (RelativeLayout) map[0], (RelativeLayout) map[5], (EditText) map[6], (TextView) map[7], (TextView) map[4]);
        this.mDirtyFlags = -1;
        // Clears the tag that mapBindings used to find the root layout.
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
        // With no observed fields, nothing can mark this binding dirty, so every change is
        // reported as ignored.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
    }

    static {
        // There are no includes, so mapBindings receives null for them.
        INCLUDED_LAYOUTS = null;
        SparseIntArray sparseIntArray = new SparseIntArray();
        VIEW_IDS = sparseIntArray;
        sparseIntArray.put(ViewIds.headerRel, 1);
        VIEW_IDS.put(ViewIds.header_title_tv, 2);
        VIEW_IDS.put(ViewIds.closeIv, 3);
        VIEW_IDS.put(ViewIds.pf_totalpayable_tv, 4);
        VIEW_IDS.put(ViewIds.pf_edit_text_parent, 5);
        VIEW_IDS.put(ViewIds.pf_gst_enter_amount, 6);
        VIEW_IDS.put(ViewIds.pf_gst_tvminmax, 7);
        VIEW_IDS.put(ViewIds.gst_a23_alert_btn, 8);
    }
}
