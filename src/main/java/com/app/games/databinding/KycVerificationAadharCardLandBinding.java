/*
 * Binds a landscape verification layout whose own views are plain references, while two included
 * layouts carry the real binding work. mapBindings fills a 23-slot array from the include table
 * and the id map. The second constructor casts each slot into the base type and registers the two
 * included bindings as contained ones. executeBindings, hasPendingBindings, invalidateAll and
 * setLifecycleOwner each pass the call on to both children. mDirtyFlags holds this binding's own
 * state: bit 1 or bit 2 marks a change reported by the first or second child, and bit 4 marks a
 * full invalidation.
 */
package com.app.games.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.example.games.BR;
import com.a23.games.common.OtpCodeInput;
import com.a23.games.common.ProgressButton;

public class KycVerificationAadharCardLandBinding extends AmountBinding {
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(23);

    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Both layouts are included inside the view at slot 1 and land in slots 2 and 3, which the
        // constructor casts to the two child binding types. The name, slot and layout arrays must
        // stay in the same order.
        sIncludes.setIncludes(1,
                new String[]{"kyc_bottom_guarantees_text", "kyc_bottom_otp_bottom_text"},
                new int[]{2, 3},
                new int[]{com.example.games.LayoutResources.kyc_bottom_guarantees_text,
                        com.example.games.LayoutResources.kyc_bottom_otp_bottom_text});
        // Maps view ids to slots 4 to 22; slots 0 to 3 are not id-mapped.
        sViewsWithIds.put(com.example.games.ViewIds.kyc_aadhar_cl, 4);
        sViewsWithIds.put(com.example.games.ViewIds.kyc_aadhar_error_ll, 5);
        sViewsWithIds.put(com.example.games.ViewIds.kyc_aadhar_error_tv, 6);
        sViewsWithIds.put(com.example.games.ViewIds.kyc_aadhar_heading_tv, 7);
        sViewsWithIds.put(com.example.games.ViewIds.kyc_aadhar_otp_ll, 8);
        sViewsWithIds.put(com.example.games.ViewIds.otp_code_input, 9);
        sViewsWithIds.put(com.example.games.ViewIds.kyc_aadhar_text_field_ll, 10);
        sViewsWithIds.put(com.example.games.ViewIds.aadharView, 11);
        sViewsWithIds.put(com.example.games.ViewIds.kyc_aadhar_et, 12);
        sViewsWithIds.put(com.example.games.ViewIds.kyc_aadhar_confirm_btn, 13);
        sViewsWithIds.put(com.example.games.ViewIds.kyc_digilocker_cl, 14);
        sViewsWithIds.put(com.example.games.ViewIds.kyc_digilocker_error_ll, 15);
        sViewsWithIds.put(com.example.games.ViewIds.kyc_digilocker_error_tv, 16);
        sViewsWithIds.put(com.example.games.ViewIds.kyc_digilocker_heading_tv, 17);
        sViewsWithIds.put(com.example.games.ViewIds.kyc_digilocker_text_field_ll, 18);
        sViewsWithIds.put(com.example.games.ViewIds.digilockerView, 19);
        sViewsWithIds.put(com.example.games.ViewIds.kyc_digilocker_tv_1, 20);
        sViewsWithIds.put(com.example.games.ViewIds.kyc_digilocker_tv_2, 21);
        sViewsWithIds.put(com.example.games.ViewIds.kyc_digilocker_confirm_btn, 22);
    }
    /**
     * Starts with every bit set, so the binding reads as pending until the constructor's
     * invalidateAll replaces it with 4.
     */
    public long mDirtyFlags = -1L;

    @NonNull
    public final ConstraintLayout rootLayout;

    public KycVerificationAadharCardLandBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree and returns one view or child binding per slot,
        // which the array constructor below casts.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 23, sIncludes, sViewsWithIds));
    }

    public KycVerificationAadharCardLandBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 2 as the observed-field count because onFieldChange handles local fields 0 and 1.
        // The slot indexes cast here must match the tables above, or a ClassCastException or a
        // wrongly wired view follows.
        super(bindingComponent, root, 2, (ImageView) bindings[11], (ImageView) bindings[19],
                (LeftRightBaseBinding) bindings[2], (TwoTextBindingBase) bindings[3], (ConstraintLayout) bindings[4],
                (LinearLayout) bindings[1], (ProgressButton) bindings[13], (LinearLayout) bindings[5],
                (TextView) bindings[6], (EditText) bindings[12], (TextView) bindings[7],
                (LinearLayout) bindings[8], (LinearLayout) bindings[10], (ConstraintLayout) bindings[14],
                (ProgressButton) bindings[22], (LinearLayout) bindings[15], (TextView) bindings[16],
                (TextView) bindings[17], (LinearLayout) bindings[18], (TextView) bindings[20],
                (TextView) bindings[21], (OtpCodeInput) bindings[9]);
        // Registers both child bindings as contained, so their rebind requests are routed through
        // this binding.
        setContainedBinding(aadharBinding);
        setContainedBinding(digilockerBinding);
        // Clears the tags mapBindings used to find the slot 1 container and the root layout.
        view1.setTag(null);
        rootLayout = (ConstraintLayout) bindings[0];
        rootLayout.setTag(null);
        // Stores this binding on the root view so it can be looked up from that view later.
        setRootTag(root);
        // Marks everything dirty and schedules the first bind; this also invalidates both
        // children.
        invalidateAll();
    }

    /**
     * Reacts only to a whole-object change of the first child (BR.ALL_ID) and sets bit 1 for it.
     * Any other property id returns false, so no rebind is requested.
     */
    private boolean onGuaranteesChanged(LeftRightBaseBinding GuaranteesCL, int fieldId) {
        if (fieldId == BR.ALL_ID) {
            synchronized (this) {
                mDirtyFlags |= 1L;
            }
            return true;
        }
        return false;
    }

    /**
     * Same rule for the second child, with the change recorded in bit 2.
     */
    private boolean onOtpTextChanged(TwoTextBindingBase OtpText, int fieldId) {
        if (fieldId == BR.ALL_ID) {
            synchronized (this) {
                mDirtyFlags |= 2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        // Clears all bits without reading them, because this binding sets no view values of its
        // own. The real work is running the pending bindings of both children.
        synchronized (this) {
            mDirtyFlags = 0L;
        }
        ViewDataBinding.executeBindingsOn(aadharBinding);
        ViewDataBinding.executeBindingsOn(digilockerBinding);
    }

    @Override
    public boolean hasPendingBindings() {
        // Pending if this binding has any bit set or if either child still has pending bindings.
        // The own check runs under the lock; the child checks run outside it.
        synchronized (this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
        }
        if (aadharBinding.hasPendingBindings()) {
            return true;
        }
        if (digilockerBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns 4 rather than OR-ing, which drops bits 1 and 2, since a full rebind covers
            // them.
            mDirtyFlags = 4L;
        }
        aadharBinding.invalidateAll();
        digilockerBinding.invalidateAll();
        // The children are invalidated first, so the scheduled rebind runs both of them.
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the first child and slot 1 the second, matching the casts in the two change
        // handlers. Unknown slots return false.
        switch (localFieldId) {
            case 0:
                return onGuaranteesChanged((LeftRightBaseBinding) object, fieldId);
            case 1:
                return onOtpTextChanged((TwoTextBindingBase) object, fieldId);
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        // Hands the same owner, null included, to both children, so their lifecycle-aware
        // observation follows this binding's owner.
        super.setLifecycleOwner(lifecycleOwner);
        aadharBinding.setLifecycleOwner(lifecycleOwner);
        digilockerBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Reports every variable id as set without storing anything.
        return true;
    }
}
