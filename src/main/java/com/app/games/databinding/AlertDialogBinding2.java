/*
 * Binds the alert dialog layout. Its header, message, amount text, close icon and three buttons
 * are handed to AlertDialogBinding by slot, and the root RelativeLayout is kept in this class's
 * own rootLayout field. It has no variables, so the dirty flag only records that a rebind was
 * asked for: invalidateAll sets it and executeBindings clears it.
 */
package com.app.games.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class AlertDialogBinding2 extends AlertDialogBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts includedLayouts = null;

    @Nullable
    public static final SparseIntArray viewIdMap = new SparseIntArray();

    /**
     * -1 sets every bit. The constructor's invalidateAll lowers it to 1, and hasPendingBindings
     * stays true until executeBindings runs.
     */
    public long dirtyFlags = -1;

    // views
    @NonNull
    public final RelativeLayout rootLayout;

    static {
        // These ids map to slots 1 to 10. Slot 0 is the root, which is why mapBindings sizes the
        // array at 11.
        viewIdMap.put(com.example.games.ViewIds.parentRL, 1);
        viewIdMap.put(com.example.games.ViewIds.headerRel, 2);
        viewIdMap.put(com.example.games.ViewIds.header_title_tv, 3);
        viewIdMap.put(com.example.games.ViewIds.dummyView, 4);
        viewIdMap.put(com.example.games.ViewIds.closeIv, 5);
        viewIdMap.put(com.example.games.ViewIds.a23_alert_msg_tv, 6);
        viewIdMap.put(com.example.games.ViewIds.a23_alert_amount_text, 7);
        viewIdMap.put(com.example.games.ViewIds.a23_limits_btn, 8);
        viewIdMap.put(com.example.games.ViewIds.a23_proceed_btn, 9);
        viewIdMap.put(com.example.games.ViewIds.a23_alert_btn, 10);
    }

    public AlertDialogBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, includedLayouts, viewIdMap));
    }

    public AlertDialogBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments follow the base constructor's parameter order, so the slots appear out of
        // sequence. Slot 0 is not passed here but kept below.
        super(bindingComponent, root, 0
                , (android.widget.TextView) bindings[7]
                , (android.widget.Button) bindings[10]
                , (android.widget.TextView) bindings[6]
                , (android.widget.Button) bindings[8]
                , (android.widget.Button) bindings[9]
                , (android.widget.ImageView) bindings[5]
                , (android.view.View) bindings[4]
                , (android.widget.RelativeLayout) bindings[2]
                , (android.widget.TextView) bindings[3]
                , (android.widget.RelativeLayout) bindings[1]);

        // This is the layout's root view. setTag(null) clears its tag once mapping is done.
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // This sets bit 0 alone, replacing whatever the field held, so the binding shows as
            // pending until executeBindings clears it.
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Clearing the flag is the whole pass, because no view takes a value from a variable.
            this.dirtyFlags = 0;
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
