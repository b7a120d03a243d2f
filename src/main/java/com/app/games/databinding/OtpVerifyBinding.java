/*
 * Binds an inflated OTP verification layout to the typed view fields of its base class and holds
 * no bound data. mapBindings fills a 14-slot array: slot 0 is the root and slots 1 to 13 are the
 * ids listed in sViewsWithIds. The second constructor casts those slots into the base constructor.
 * The dirty flags only track whether a rebind is pending, since executeBindings updates no views.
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

public class OtpVerifyBinding extends BaseOtpBinding {

    @Nullable
    public static final IncludedLayouts INCLUDES = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ViewIds.retrieve_ll, 1);
        sViewsWithIds.put(ViewIds.closeIv, 2);
        sViewsWithIds.put(ViewIds.otp_hint_view, 3);
        sViewsWithIds.put(ViewIds.otp_number, 4);
        sViewsWithIds.put(ViewIds.ll, 5);
        sViewsWithIds.put(ViewIds.a23_mobile_alert_tv, 6);
        sViewsWithIds.put(ViewIds.error_tv, 7);
        sViewsWithIds.put(ViewIds.inputLayout, 8);
        sViewsWithIds.put(ViewIds.otp_code_input, 9);
        sViewsWithIds.put(ViewIds.dintreceiveLayout, 10);
        sViewsWithIds.put(ViewIds.otp_resend, 11);
        sViewsWithIds.put(ViewIds.otp_message_resend_tv, 12);
        sViewsWithIds.put(ViewIds.otp_verify_button, 13);
    }

    /**
     * All bits are set until the first executeBindings, so the binding reads as pending from the
     * start.
     */
    public long mDirtyFlags = -1;

    public OtpVerifyBinding(
            @Nullable DataBindingComponent bindingComponent,
            @NonNull View root
    ) {
        // 14 is one more than the largest slot index, 13, so every mapped view fits.
        this(
                bindingComponent,
                root,
                mapBindings(
                        bindingComponent,
                        root,
                        14,
                        INCLUDES,
                        sViewsWithIds
                )
        );
    }

    public OtpVerifyBinding(
            @Nullable DataBindingComponent bindingComponent,
            View root,
            Object[] binding
    ) {
        // Arguments follow the base constructor's parameter order, so slot 6 goes first and slot
        // 0, the root, comes near the end. Slot 9 must hold an OtpCodeInput, or the cast fails
        // during construction.
        super(
                bindingComponent,
                root,
                0,
                (TextView) binding[6],
                (ImageView) binding[2],
                (RelativeLayout) binding[10],
                (TextView) binding[7],
                (RelativeLayout) binding[8],
                (LinearLayout) binding[5],
                (OtpCodeInput) binding[9],
                (TextView) binding[3],
                (TextView) binding[12],
                (TextView) binding[4],
                (TextView) binding[11],
                (Button) binding[13],
                (RelativeLayout) binding[0],
                (RelativeLayout) binding[1]
        );
        // Clears the tag on the root layout, then setRootTag attaches this binding to root so it
        // can be found from the view.
        rootLayout.setTag(null);
        setRootTag(root);

        // Sets the flags to 1 and schedules the first rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count is 0, so no field change can arrive and none is reported.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

}
