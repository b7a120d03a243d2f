/*
 * Binds an amount-entry dialog: a header with a title and close icon, a total text, an amount
 * EditText inside a container, a min/max text and a button. It maps nine slots and passes all of
 * them, the root in slot 0 included, to DialogActionsBinding. Because the layout binds no
 * variables, the rest is dirty-flag bookkeeping.
 */
package com.app.games.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.example.games.ViewIds;

public class GstAmountBinding extends DialogActionsBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts includes;
    @Nullable
    public static final SparseIntArray viewIds;
    static {
        includes = null;
        // The ids take slots 1 to 8 in the listed order, for example the amount input at 6 and the
        // button at 8.
        viewIds = new SparseIntArray();
        viewIds.put(ViewIds.headerRel, 1);
        viewIds.put(ViewIds.header_title_tv, 2);
        viewIds.put(ViewIds.closeIv, 3);
        viewIds.put(ViewIds.pf_totalpayable_tv, 4);
        viewIds.put(ViewIds.pf_edit_text_parent, 5);
        viewIds.put(ViewIds.pf_gst_enter_amount, 6);
        viewIds.put(ViewIds.pf_gst_tvminmax, 7);
        viewIds.put(ViewIds.gst_a23_alert_btn, 8);
    }
    public GstAmountBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, includes, viewIds));
    }
    public GstAmountBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The fifth argument is slot 0, the root view itself. No root field is declared in this
        // class, so the rootLayout used below belongs to DialogActionsBinding.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[3]
            , (android.widget.Button) bindings[8]
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.RelativeLayout) bindings[5]
            , (android.widget.EditText) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[4]
            );
        // This runs after super returns, so the inherited field already holds whatever the
        // superclass stored there.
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
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    public void executeBindings() {
        // Clearing the flag under the lock makes hasPendingBindings false. No view update is
        // needed, because nothing is bound.
        synchronized(this) {
            dirtyFlags = 0L;
        }
    }
    // dirty flag
    public long dirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
