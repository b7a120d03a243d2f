/*
 * Binds a verification screen that nests five included layouts, each with its own binding, inside
 * two container views. The constructor maps fifteen slots, hands views and nested bindings to the
 * base class, links each nested binding to this one and schedules a full rebind. Invalidation,
 * pending checks, the lifecycle owner and executeBindings all fan out to the five nested bindings
 * in one fixed order. This class binds no variables of its own.
 */
package com.app.games.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LifecycleOwner;

import com.example.games.BR;

public class KycVerificationBinding extends KycVerificationBottomSheetBinding {
    @Nullable
    public static final IncludedLayouts includes = new IncludedLayouts(15);
    static {
        // Layouts included under the view in slot 1 become nested bindings in slots 3, 4 and 5,
        // paired by position across the three arrays, which must stay aligned.
        includes.setIncludes(1,
            new String[] {"kyc_verification_loading","kyc_bottom_sheet_verification_success","kyc_age_state_form_card"},
            new int[] {3,4,5},
            new int[] {com.example.games.LayoutResources.kyc_verification_loading,
                com.example.games.LayoutResources.kyc_bottom_sheet_verification_success,
                com.example.games.LayoutResources.kyc_age_state_form_card});
        // The view in slot 2 hosts two more includes, placed in slots 6 and 7.
        includes.setIncludes(2,
            new String[] {"kyc_verification_pan_card","kyc_verification_aadhar_card"},
            new int[] {6,7},
            new int[] {com.example.games.LayoutResources.kyc_verification_pan_card,
                com.example.games.LayoutResources.kyc_verification_aadhar_card});
    }
    @Nullable
    public static final SparseIntArray viewIds;
    static {
        // Views found by id fill slots 8 to 14. With the root at 0, the containers at 1 and 2 and
        // the includes at 3 to 7, every one of the fifteen slots is covered.
        viewIds = new SparseIntArray();
            viewIds.put(com.example.games.ViewIds.a23_arrow_back_btn, 8);
            viewIds.put(com.example.games.ViewIds.kyc_verification_bottom_sheet_heading, 9);
            viewIds.put(com.example.games.ViewIds.kyc_verification_bottom_sheet_close, 10);
            viewIds.put(com.example.games.ViewIds.kyc_verification_top_banner, 11);
            viewIds.put(com.example.games.ViewIds.orView, 12);
            viewIds.put(com.example.games.ViewIds.belrabexFlowView, 13);
            viewIds.put(com.example.games.ViewIds.kyc_verification_use_alt_card_tv, 14);
    }

    // Each included binding has its own dirty bit (0x1..0x10); 0x20 marks a full rebind.
    public long dirtyFlags = -1L;
    @NonNull
    public final ConstraintLayout rootLayout;

    public KycVerificationBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 15 must exceed the highest slot used. A smaller count would make the casts
        // below throw ArrayIndexOutOfBoundsException.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, includes, viewIds));
    }
    public KycVerificationBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A localFieldCount of 5 gives one local field per nested binding, matching cases 0 to 4
        // in onFieldChange. Slots are taken out of numeric order to follow the base constructor's
        // parameters.
        super(bindingComponent, root, 5
            , (ImageView) bindings[8]
            , (LinearLayout) bindings[13]
            , (ConstraintLayout) bindings[1]
            , (AmountBinding) bindings[7]
            , (SpinnerFormBinding) bindings[5]
            , (ImageView) bindings[10]
            , (TextView) bindings[9]
            , (KycLoadingBinding2) bindings[3]
            , (LinearLayout) bindings[2]
            , (ProgressFormBinding) bindings[6]
            , (LottieDialogBinding) bindings[4]
            , (ImageView) bindings[11]
            , (TextView) bindings[14]
            , (ImageView) bindings[12]
            );
        this.view1.setTag(null);
        // Linking each nested binding routes its rebind requests through this binding.
        setContainedBinding(this.kycVerificationContent);
        setContainedBinding(this.kycVerSheetLoadingForm);
        setContainedBinding(this.kycVerSheetSuccessBottomSheet);
        this.view2.setTag(null);
        setContainedBinding(this.kycVerificationPanCard);
        setContainedBinding(this.kycVerificationProgress);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);

        setRootTag(root);
        // Runs last, so every nested binding is already linked before the first rebind is
        // requested.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces rather than ORs: any bits set by the onChange handlers are dropped,
                // leaving only the full-rebind bit.
                dirtyFlags = 0x20L;
        }
        kycVerSheetSuccessBottomSheet.invalidateAll();
        kycVerificationProgress.invalidateAll();
        kycVerSheetLoadingForm.invalidateAll();
        kycVerificationPanCard.invalidateAll();
        kycVerificationContent.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Own flags are checked first. The nested checks run only when the flags are zero, and
            // the first nested binding with pending work ends the scan.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        if (kycVerSheetSuccessBottomSheet.hasPendingBindings()) {
            return true;
        }
        if (kycVerificationProgress.hasPendingBindings()) {
            return true;
        }
        if (kycVerSheetLoadingForm.hasPendingBindings()) {
            return true;
        }
        if (kycVerificationPanCard.hasPendingBindings()) {
            return true;
        }
        if (kycVerificationContent.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;

        return variableSet;
    }
    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the same owner, including null, to each nested binding so they all follow one
        // lifecycle.
        kycVerSheetSuccessBottomSheet.setLifecycleOwner(lifecycleOwner);
        kycVerificationProgress.setLifecycleOwner(lifecycleOwner);
        kycVerSheetLoadingForm.setLifecycleOwner(lifecycleOwner);
        kycVerificationPanCard.setLifecycleOwner(lifecycleOwner);
        kycVerificationContent.setLifecycleOwner(lifecycleOwner);
    }
    @Override
    public void executeBindings() {
        synchronized(this) {
            // Flags are cleared before the nested bindings run, so a change flagged while they
            // execute stays set for the next pass.
            dirtyFlags = 0L;
        }
        executeBindingsOn(kycVerSheetSuccessBottomSheet);
        executeBindingsOn(kycVerificationProgress);
        executeBindingsOn(kycVerSheetLoadingForm);
        executeBindingsOn(kycVerificationPanCard);
        executeBindingsOn(kycVerificationContent);
    }
    public final boolean onChangeAadhaarCard(LottieDialogBinding AadhaarCard, int fieldId) {
        // Only the catch-all id marks the field dirty. A change to one specific property returns
        // false and leaves the flags as they were.
        if (fieldId == BR.ALL_ID) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeLoadingState(AmountBinding LoadingState, int fieldId) {
        if (fieldId == BR.ALL_ID) {
            synchronized(this) {
                    dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangePanCard(ProgressFormBinding PanCard, int fieldId) {
        if (fieldId == BR.ALL_ID) {
            synchronized(this) {
                    dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeBottomSheetSuccess(SpinnerFormBinding BottomSheetSuccess, int fieldId) {
        if (fieldId == BR.ALL_ID) {
            synchronized(this) {
                    dirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeAgeStateForm(KycLoadingBinding2 AgeStateForm, int fieldId) {
        if (fieldId == BR.ALL_ID) {
            synchronized(this) {
                    dirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Routes each local field id to the handler that owns one dirty bit. For example, id 2
        // with BR.ALL_ID calls onChangePanCard, which ORs 0x4 into the 0x20 left by invalidateAll
        // to give 0x24 and returns true. Ids outside 0 to 4 return false.
        switch (localFieldId) {
            case 0 :
                return onChangeAadhaarCard((LottieDialogBinding) object, fieldId);
            case 1 :
                return onChangeLoadingState((AmountBinding) object, fieldId);
            case 2 :
                return onChangePanCard((ProgressFormBinding) object, fieldId);
            case 3 :
                return onChangeBottomSheetSuccess((SpinnerFormBinding) object, fieldId);
            case 4 :
                return onChangeAgeStateForm((KycLoadingBinding2) object, fieldId);
        }
        return false;
    }
}
