/*
 * Binds the OTP verification layout with no variables or observed data; it only resolves fourteen
 * views into typed references. The static table maps view ids to slots in the array that
 * mapBindings fills, and the constructor casts each slot to the matching superclass field.
 * dirtyFlags tracks whether a rebind is pending: invalidateAll sets it, hasPendingBindings reads
 * it, and executeBindings clears it without touching any view.
 */
package com.app.games.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.example.games.ViewIds;
import com.a23.games.common.OtpCodeInput;

public class OtpVerifyBinding2 extends BaseOtpBinding {

    /**
     * Null because this layout includes no other layouts, so mapBindings creates no child
     * bindings.
     */
    @Nullable
    public static final IncludedLayouts INCLUDED_LAYOUTS;
    @Nullable
    public static final SparseIntArray VIEWS_WITH_IDS;

    /**
     * Starts with every bit set, so the binding counts as pending until the first executeBindings;
     * every later read and write here happens under synchronized(this).
     */
    public long dirtyFlags = -1L;
    static {
        INCLUDED_LAYOUTS = null;
        
        // Each id maps to an index in the bindings array. Index 0 is the root, which mapBindings
        // fills without an entry here, so the indexes run from 1 to 13 and the array needs 14
        // slots.
        VIEWS_WITH_IDS = new SparseIntArray();
        VIEWS_WITH_IDS.put(ViewIds.retrieve_ll, 1);
        VIEWS_WITH_IDS.put(ViewIds.closeIv, 2);
        VIEWS_WITH_IDS.put(ViewIds.otp_hint_view, 3);
        VIEWS_WITH_IDS.put(ViewIds.otp_number, 4);
        VIEWS_WITH_IDS.put(ViewIds.ll, 5);
        VIEWS_WITH_IDS.put(ViewIds.a23_mobile_alert_tv, 6);
        VIEWS_WITH_IDS.put(ViewIds.error_tv, 7);
        VIEWS_WITH_IDS.put(ViewIds.inputLayout, 8);
        VIEWS_WITH_IDS.put(ViewIds.otp_code_input, 9);
        VIEWS_WITH_IDS.put(ViewIds.dintreceiveLayout, 10);
        VIEWS_WITH_IDS.put(ViewIds.otp_resend, 11);
        VIEWS_WITH_IDS.put(ViewIds.otp_message_resend_tv, 12);
        VIEWS_WITH_IDS.put(ViewIds.otp_verify_button, 13);
    }
    
    public OtpVerifyBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 14 is the highest slot, 13, plus one for the root at slot 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, INCLUDED_LAYOUTS, VIEWS_WITH_IDS));
    }
    
    public OtpVerifyBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The slot order in this call must follow the superclass constructor's parameter order,
        // and each cast must match the view type found at that slot, or construction throws
        // ClassCastException; the 0 means no observed local fields.
        super(bindingComponent, root, 0,
            (TextView) bindings[6],
            (ImageView) bindings[2],
            (RelativeLayout) bindings[10],
            (TextView) bindings[7],
            (RelativeLayout) bindings[8],
                (LinearLayout) bindings[5],
                (OtpCodeInput) bindings[9],
            (TextView) bindings[3],
            (TextView) bindings[12],
            (TextView) bindings[4],
            (TextView) bindings[11],
            (Button) bindings[13],
            (RelativeLayout) bindings[0],
            (RelativeLayout) bindings[1]
			);
        rootLayout.setTag(null);
        // Tags the root with this binding so the data-binding library can find the binding from
        // the view.
        setRootTag(root);
        invalidateAll();
    }
    
    @Override
    public void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 1;
        }
        requestRebind();
    }
    
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Reports any variable id as handled, although nothing is stored.
        return true;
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
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable local fields are registered, so no field change leads to a rebind.
        return false;
    }
    
    @Override
    public void executeBindings() {
        synchronized(this) {
            // Only resets the pending state, because there are no expressions to evaluate.
            this.dirtyFlags = 0;
        }
    }
    
}
