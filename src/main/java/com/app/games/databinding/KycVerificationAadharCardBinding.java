/*
 * Binds a layout holding two groups of inputs, error texts and confirm buttons plus two included
 * sub-layouts, each with its own child binding. Its only observed fields are those two child
 * bindings: a whole-object change from either sets a pendingFlags bit, and executeBindings clears
 * the flags and then runs both children. invalidateAll, hasPendingBindings and setLifecycleOwner
 * also forward to the two children, so the included parts stay in step with this binding.
 */
package com.app.games.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.example.games.BR;
import com.example.games.LayoutResources;
import com.example.games.ViewIds;

public class KycVerificationAadharCardBinding extends AmountBinding {

    @Nullable
    public static final IncludedLayouts includedLayouts;
    @Nullable
    public static final SparseIntArray viewIdMap;

    static {
        // 23 covers slots 0 to 22 of the bindings array.
        includedLayouts = new IncludedLayouts(23);
        // The view in slot 1 holds two includes, whose child bindings go to slots 2 and 3 with the
        // matching layout resources.
        includedLayouts.setIncludes(1, new String[]{"kyc_bottom_guarantees_text", "kyc_bottom_otp_bottom_text"}, new int[]{2, 3}, new int[]{LayoutResources.kyc_bottom_guarantees_text, LayoutResources.kyc_bottom_otp_bottom_text});
        // Ids map to slots 4 to 22; slots 0 to 3 are the root, the include holder and the two
        // includes.
        viewIdMap = new SparseIntArray();
        viewIdMap.put(ViewIds.kyc_aadhar_cl, 4);
        viewIdMap.put(ViewIds.kyc_aadhar_error_ll, 5);
        viewIdMap.put(ViewIds.kyc_aadhar_error_tv, 6);
        viewIdMap.put(ViewIds.kyc_aadhar_heading_tv, 7);
        viewIdMap.put(ViewIds.kyc_aadhar_otp_ll, 8);
        viewIdMap.put(ViewIds.otp_code_input, 9);
        viewIdMap.put(ViewIds.kyc_aadhar_text_field_ll, 10);
        viewIdMap.put(ViewIds.aadharView, 11);
        viewIdMap.put(ViewIds.kyc_aadhar_et, 12);
        viewIdMap.put(ViewIds.kyc_aadhar_confirm_btn, 13);
        viewIdMap.put(ViewIds.kyc_digilocker_cl, 14);
        viewIdMap.put(ViewIds.kyc_digilocker_error_ll, 15);
        viewIdMap.put(ViewIds.kyc_digilocker_error_tv, 16);
        viewIdMap.put(ViewIds.kyc_digilocker_heading_tv, 17);
        viewIdMap.put(ViewIds.kyc_digilocker_text_field_ll, 18);
        viewIdMap.put(ViewIds.digilockerView, 19);
        viewIdMap.put(ViewIds.kyc_digilocker_tv_1, 20);
        viewIdMap.put(ViewIds.kyc_digilocker_tv_2, 21);
        viewIdMap.put(ViewIds.kyc_digilocker_confirm_btn, 22);
    }

    // views
    @NonNull
    public final ConstraintLayout rootLayout;

    /**
     * Bit 1 marks a change in the first included binding, bit 2 in the second, and bit 4 comes
     * from invalidateAll; -1 starts with every bit set.
     */
    public long pendingFlags = -1L;

    public KycVerificationAadharCardBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 23, includedLayouts, viewIdMap));
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            this.pendingFlags = 0;
        }
        // The children run after the flags are cleared and outside the lock, so their views update
        // in the same pass as this binding.
        executeBindingsOn(aadharBinding);
        executeBindingsOn(digilockerBinding);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (pendingFlags != 0) {
                return true;
            }
        }
        // Children are checked outside the lock; true from either one means the whole layout still
        // needs a pass.
        if (aadharBinding.hasPendingBindings()) {
            return true;
        }
        if (digilockerBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int localFieldId, @Nullable Object variable) {
        return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field ids follow the count of 2 given to the superclass: 0 is the aadhar include,
        // 1 the digilocker include.
        switch (localFieldId) {
            case 0: {
                return onAadharChanged((LeftRightBaseBinding) object, fieldId);
            }
            case 1: {
                return onDigilockerChanged((TwoTextBindingBase) object, fieldId);
            }
        }
        return false;
    }

    private boolean onAadharChanged(LeftRightBaseBinding aadhar, int fieldId) {
        // Only a whole-object change (BR.ALL_ID) marks work. Other field ids return false and set no
        // bit.
        if (fieldId == BR.ALL_ID) {
            synchronized (this) {
                pendingFlags |= 1;
            }
            return true;
        }
        return false;
    }

    public final boolean onDigilockerChanged(TwoTextBindingBase digilocker, int fieldId) {
        // Bits accumulate: if both includes report BR.ALL_ID, pendingFlags becomes 1 | 2 = 3.
        if (fieldId == BR.ALL_ID) {
            synchronized (this) {
                pendingFlags |= 2;
            }
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // An assignment, not an OR: bits 1 and 2 are replaced by 4, and the children are
            // invalidated right after.
            this.pendingFlags = 4;
        }
        aadharBinding.invalidateAll();
        digilockerBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        // The children get the same owner, so any LiveData in their layouts is observed with this
        // binding's lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        aadharBinding.setLifecycleOwner(lifecycleOwner);
        digilockerBinding.setLifecycleOwner(lifecycleOwner);
    }

    public KycVerificationAadharCardBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 2

                , (android.widget.ImageView) bindings[11]

                , (android.widget.ImageView) bindings[19]

                , (com.app.games.databinding.LeftRightBaseBinding) bindings[2]

                , (com.app.games.databinding.TwoTextBindingBase) bindings[3]

                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]

                , (android.widget.LinearLayout) bindings[1]

                , (com.a23.games.common.ProgressButton) bindings[13]

                , (android.widget.LinearLayout) bindings[5]

                , (android.widget.TextView) bindings[6]

                , (android.widget.EditText) bindings[12]

                , (android.widget.TextView) bindings[7]

                , (android.widget.LinearLayout) bindings[8]

                , (android.widget.LinearLayout) bindings[10]

                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[14]

                , (com.a23.games.common.ProgressButton) bindings[22]

                , (android.widget.LinearLayout) bindings[15]

                , (android.widget.TextView) bindings[16]

                , (android.widget.TextView) bindings[17]

                , (android.widget.LinearLayout) bindings[18]

                , (android.widget.TextView) bindings[20]

                , (android.widget.TextView) bindings[21]

                , (com.a23.games.common.OtpCodeInput) bindings[9]

        );
        // Registers each child as contained in this binding, so a rebind the child requests goes
        // through this binding.
        setContainedBinding(this.aadharBinding);
        setContainedBinding(this.digilockerBinding);
        this.view1.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Sets bit 4 and invalidates both children, so the first pass binds everything.
        invalidateAll();
    }
}
