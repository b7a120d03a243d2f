/*
 * Binds the signup OTP dialog layout, handing its thirteen views with ids plus the root to
 * SignupOtpDialogBinding. mapBindings fills a fourteen-slot array from viewIdMap, and the second
 * constructor casts each slot to the type the superclass parameter expects, including an
 * OtpCodeInput in slot 8. Nothing is data-bound, so dirtyFlags only records whether a rebind is
 * pending.
 */
package com.app.games.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class SignupOtpBinding extends SignupOtpDialogBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts includedLayouts = null;

    @Nullable
    public static final SparseIntArray viewIdMap = new SparseIntArray();

    /**
     * All bits are set until invalidateAll narrows the value to 0x1 in the constructor.
     */
    public long dirtyFlags = -1;

    static {
        // Slots run from 1 to 13; slot 0 is the root, so the count passed to mapBindings is 14.
        viewIdMap.put(com.example.games.ViewIds.social_otp_child, 1);
        viewIdMap.put(com.example.games.ViewIds.social_signup_header_rl, 2);
        viewIdMap.put(com.example.games.ViewIds.social_signup_OTP_title_tv, 3);
        viewIdMap.put(com.example.games.ViewIds.social_signup_OTP_close_IV, 4);
        viewIdMap.put(com.example.games.ViewIds.social_login_otp_rl, 5);
        viewIdMap.put(com.example.games.ViewIds.otp_number_tv, 6);
        viewIdMap.put(com.example.games.ViewIds.singup_otp_inputLayout, 7);
        viewIdMap.put(com.example.games.ViewIds.signup_opt_tv, 8);
        viewIdMap.put(com.example.games.ViewIds.error_tv, 9);
        viewIdMap.put(com.example.games.ViewIds.signup_resend_rl, 10);
        viewIdMap.put(com.example.games.ViewIds.signup_resend_tv, 11);
        viewIdMap.put(com.example.games.ViewIds.otp_message_resend_tv, 12);
        viewIdMap.put(com.example.games.ViewIds.otp_message_button, 13);
    }

    public SignupOtpBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 14, includedLayouts, viewIdMap));
    }

    public SignupOtpBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow the superclass parameter order, not slot order; swapping two
        // RelativeLayout slots would compile but connect the wrong views.
        super(bindingComponent, root, 0
                , (android.widget.TextView) bindings[9]
                , (android.widget.Button) bindings[13]
                , (android.widget.TextView) bindings[12]
                , (android.widget.TextView) bindings[6]
                , (com.a23.games.common.OtpCodeInput) bindings[8]
                , (android.widget.RelativeLayout) bindings[10]
                , (android.widget.TextView) bindings[11]
                , (android.widget.RelativeLayout) bindings[7]
                , (android.widget.RelativeLayout) bindings[5]
                , (android.widget.RelativeLayout) bindings[1]
                , (android.widget.RelativeLayout) bindings[0]
                , (android.widget.RelativeLayout) bindings[2]
                , (android.widget.ImageView) bindings[4]
                , (android.widget.TextView) bindings[3]);

        // rootLayout is a superclass field; its binding tag is cleared here.
        this.rootLayout.setTag(null);

        setRootTag(root);
        // Marks the binding dirty and schedules the first executeBindings.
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Reports every variable as accepted without storing it.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Clears the pending state; no view values are set.
            this.dirtyFlags = 0;
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so field changes are ignored.
        return false;
    }
}
