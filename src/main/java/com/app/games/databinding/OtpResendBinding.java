/*
 * Concrete binding for a layout whose LinearLayout root holds two text views with ids. mapBindings
 * places the root at slot 0 and the views at slots 1 and 2, and the constructor passes the two
 * text views to the superclass and keeps the root itself. The dirty-flag cycle carries no data:
 * invalidateAll sets one bit and schedules a pass, and executeBindings resets it to 0 without
 * touching any view.
 */
package com.app.games.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class OtpResendBinding extends com.app.games.databinding.TwoTextBindingBase  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    // maps view ids to their index in the bindings array
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.example.games.ViewIds.didnt_receive_otp_tv, 1);
        sViewsWithIds.put(com.example.games.ViewIds.resend_otp_tv, 2);
    }
    // views
    @NonNull
    public final android.widget.LinearLayout rootLayout;

    public OtpResendBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The size 3 is the two ids in sViewsWithIds plus the root in slot 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    public OtpResendBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // didnt_receive_otp_tv in slot 1 is passed before resend_otp_tv in slot 2, matching the
        // superclass parameter order; both are TextViews, so swapping them would compile but bind
        // them wrongly.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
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
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            this.dirtyFlags = 0;
        }
    }
    // dirty flag
    public  long dirtyFlags = 0xffffffffffffffffL;
}
