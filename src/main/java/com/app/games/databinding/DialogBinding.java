/*
 * Binds a dialog layout of nine views to typed fields. mapBindings fills a 9-slot array, with slot
 * 0 as the root and slots 1 to 8 taken from viewIndexMap, and the array constructor casts each
 * slot for the superclass. invalidateAll marks one pending rebind and executeBindings only clears
 * it.
 */
package com.app.games.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.example.games.ViewIds;

public class DialogBinding extends RealTimeCommunicationDialogBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    public static final SparseIntArray viewIndexMap = new SparseIntArray();
    static {
        viewIndexMap.put(ViewIds.dialog_child, 1);
        viewIndexMap.put(ViewIds.titleText, 2);
        viewIndexMap.put(ViewIds.pf_banner_iv, 3);
        viewIndexMap.put(ViewIds.messageText, 4);
        viewIndexMap.put(ViewIds.confirm_buttons_ll, 5);
        viewIndexMap.put(ViewIds.yes_button, 6);
        viewIndexMap.put(ViewIds.no_button, 7);
        viewIndexMap.put(ViewIds.closeIV, 8);
    }
    public long dirtyFlags = -1;
    public DialogBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 9 is one more than the highest slot in viewIndexMap; the two must change together.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, includes, viewIndexMap));
    }
    public DialogBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass parameter order: slot 8, mapped from closeIV, comes
        // first as an ImageView, while the root at slot 0 is fourth, as a RelativeLayout.
        super(bindingComponent, root, 0
                , (android.widget.ImageView) bindings[8]
                , (android.widget.LinearLayout) bindings[5]
                , (android.widget.RelativeLayout) bindings[1]
                , (android.widget.RelativeLayout) bindings[0]
                , (android.widget.TextView) bindings[4]
                , (android.widget.Button) bindings[7]
                , (android.widget.ImageView) bindings[3]
                , (android.widget.TextView) bindings[2]
                , (android.widget.Button) bindings[6]
        );
        // bottomRelative is the superclass field holding that slot-0 root; clearing its tag and
        // setting the root tag finish the view lookup.
        this.bottomRelative.setTag(null);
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
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }



    @Override
    public void executeBindings() {
        synchronized(this) {
            this.dirtyFlags = 0;
        }
    }
}
