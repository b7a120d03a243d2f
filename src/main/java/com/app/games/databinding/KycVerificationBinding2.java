/*
 * Binds a bottom-sheet layout of sixteen slots and passes them to the
 * KycVerificationBottomSheetBinding constructor. Three container views (slots 1–3) host five
 * included layouts in slots 4–8, and seven views mapped by id fill slots 9–15. Each include is an
 * observed field with its own dirty bit, 0x1 to 0x10 for local ids 0 to 4, and invalidateAll sets
 * 0x20 above them. invalidateAll, hasPendingBindings, setLifecycleOwner and executeBindings each
 * fan out to all five includes, so a new include must be added to each of them and to
 * onFieldChange.
 */
package com.app.games.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.example.games.BR;

public class KycVerificationBinding2 extends KycVerificationBottomSheetBinding  {


    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Sixteen slots: 0 is the root, 1–3 are containers, 4–8 are includes and 9–15 are mapped
        // views; adding a view means raising this count and the one in the first constructor.
        sIncludes = new ViewDataBinding.IncludedLayouts(16);
        // Container slot 1 holds the kyc_verification_loading include, which is bound into slot 4.
        sIncludes.setIncludes(1, 
            new String[] {"kyc_verification_loading"},
            new int[] {4},
            new int[] {com.example.games.LayoutResources.kyc_verification_loading});
        // Container slot 2 holds two includes, in slots 5 and 6; the name, slot and layout arrays
        // must line up index by index.
        sIncludes.setIncludes(2, 
            new String[] {"kyc_bottom_sheet_verification_success", "kyc_age_state_form_card"},
            new int[] {5, 6},
            new int[] {com.example.games.LayoutResources.kyc_bottom_sheet_verification_success,
                com.example.games.LayoutResources.kyc_age_state_form_card});
        // Container slot 3 holds the pan and aadhar card includes, in slots 7 and 8.
        sIncludes.setIncludes(3, 
            new String[] {"kyc_verification_pan_card", "kyc_verification_aadhar_card"},
            new int[] {7, 8},
            new int[] {com.example.games.LayoutResources.kyc_verification_pan_card,
                com.example.games.LayoutResources.kyc_verification_aadhar_card});
        // Maps view ids to slots 9–15, matching the casts in the second constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.example.games.ViewIds.a23_arrow_back_btn, 9);
        sViewsWithIds.put(com.example.games.ViewIds.kyc_verification_bottom_sheet_heading, 10);
        sViewsWithIds.put(com.example.games.ViewIds.kyc_verification_bottom_sheet_close, 11);
        sViewsWithIds.put(com.example.games.ViewIds.kyc_verification_top_banner, 12);
        sViewsWithIds.put(com.example.games.ViewIds.orView, 13);
        sViewsWithIds.put(com.example.games.ViewIds.belrabexFlowView, 14);
        sViewsWithIds.put(com.example.games.ViewIds.kyc_verification_use_alt_card_tv, 15);
    }
    // views
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final ConstraintLayout footerLayout;

    public KycVerificationBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    public KycVerificationBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 5 gives the five includes ids 0–4. The arguments follow the
        // superclass parameter order, so the slots appear out of sequence (9, 14, 1, 8, 6, …).
        super(bindingComponent, root, 5
            , (android.widget.ImageView) bindings[9]
            , (android.widget.LinearLayout) bindings[14]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (com.app.games.databinding.AmountBinding) bindings[8]
            , (com.app.games.databinding.SpinnerFormBinding) bindings[6]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.TextView) bindings[10]
            , (com.app.games.databinding.KycLoadingBinding2) bindings[4]
            , (android.widget.LinearLayout) bindings[3]
            , (com.app.games.databinding.ProgressFormBinding) bindings[7]
            , (com.app.games.databinding.LottieDialogBinding) bindings[5]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.TextView) bindings[15]
            , (android.widget.ImageView) bindings[13]
            );
        // Clears the tags mapBindings used to find these container views.
        this.view1.setTag(null);
        // Each of the five includes is registered as contained so that it is rebound through this
        // binding.
        setContainedBinding(this.kycVerSheetSuccessBottomSheet);
        setContainedBinding(this.kycVerificationProgress);
        setContainedBinding(this.kycVerSheetLoadingForm);
        this.view2.setTag(null);
        setContainedBinding(this.kycVerificationPanCard);
        setContainedBinding(this.kycVerificationContent);
        // The root and the slot-2 container are kept in this class's own fields rather than passed
        // to the superclass.
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.footerLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[2];
        this.footerLayout.setTag(null);
        setRootTag(root);
        // Starts fully dirty so the first pass binds every include.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x20 is bit 5, just above the five include bits; assigning it replaces any
                // pending include bits rather than adding to them.
                dirtyFlags = 0x20L;
        }
        // Every include is invalidated as well, so none keeps stale state after a full
        // invalidation.
        kycVerSheetLoadingForm.invalidateAll();
        kycVerificationContent.invalidateAll();
        kycVerificationProgress.invalidateAll();
        kycVerificationPanCard.invalidateAll();
        kycVerSheetSuccessBottomSheet.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // The includes are checked in a fixed order, and the first dirty one ends the scan; false
        // comes back only if the flags are 0 and all five are clean.
        if (kycVerSheetLoadingForm.hasPendingBindings()) {
            return true;
        }
        if (kycVerificationContent.hasPendingBindings()) {
            return true;
        }
        if (kycVerificationProgress.hasPendingBindings()) {
            return true;
        }
        if (kycVerificationPanCard.hasPendingBindings()) {
            return true;
        }
        if (kycVerSheetSuccessBottomSheet.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Holds no variables: the value is dropped and true is returned for any id.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId selects the include: 0 is LottieDialogBinding, 1 AmountBinding, 2
        // ProgressFormBinding, 3 SpinnerFormBinding and 4 KycLoadingBinding2. Each handler sets
        // bit 1 << id, so id 3 gives 0x8; any other id reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeBottomSheetSuccess((com.app.games.databinding.LottieDialogBinding) object, fieldId);
            case 1 :
                return onChangeAadhaarCard((com.app.games.databinding.AmountBinding) object, fieldId);
            case 2 :
                return onChangePanCard((com.app.games.databinding.ProgressFormBinding) object, fieldId);
            case 3 :
                return onChangeAgeStateForm((com.app.games.databinding.SpinnerFormBinding) object, fieldId);
            case 4 :
                return onChangeKycLoading((com.app.games.databinding.KycLoadingBinding2) object, fieldId);
        }
        return false;
    }
    private boolean onChangeBottomSheetSuccess(com.app.games.databinding.LottieDialogBinding BottomSheetSuccess, int fieldId) {
        // Only a whole-object change (BR.ALL_ID) marks the bit. Changes to a single field of the
        // child are ignored.
        if (fieldId == BR.ALL_ID) {
            synchronized(this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Local id 1 follows the same pattern: a change with fieldId equal to BR.ALL_ID sets 0x2 and
     * returns true, so the base class requests a rebind.
     */
    private boolean onChangeAadhaarCard(com.app.games.databinding.AmountBinding AadhaarCard, int fieldId) {
        if (fieldId == BR.ALL_ID) {
            synchronized(this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Local id 2 sets bit 0x4.
     */
    private boolean onChangePanCard(com.app.games.databinding.ProgressFormBinding PanCard, int fieldId) {
        if (fieldId == BR.ALL_ID) {
            synchronized(this) {
                dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Local id 3 sets bit 0x8.
     */
    private boolean onChangeAgeStateForm(com.app.games.databinding.SpinnerFormBinding AgeStateForm, int fieldId) {
        if (fieldId == BR.ALL_ID) {
            synchronized(this) {
                dirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Local id 4 sets bit 0x10, the highest include bit.
     */
    private boolean onChangeKycLoading(com.app.games.databinding.KycLoadingBinding2 KycLoading, int fieldId) {
        if (fieldId == BR.ALL_ID) {
            synchronized(this) {
                dirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // Each include gets the same owner so that all of them observe with one lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        kycVerSheetLoadingForm.setLifecycleOwner(lifecycleOwner);
        kycVerificationContent.setLifecycleOwner(lifecycleOwner);
        kycVerificationProgress.setLifecycleOwner(lifecycleOwner);
        kycVerificationPanCard.setLifecycleOwner(lifecycleOwner);
        kycVerSheetSuccessBottomSheet.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // The flags are cleared under the lock before the includes run, so a change reported
            // during their pass sets a fresh bit instead of being wiped.
            this.dirtyFlags = 0;
        }
        // The includes run in the same fixed order as in invalidateAll; this binding sets no views
        // itself.
        executeBindingsOn(kycVerSheetLoadingForm);
        executeBindingsOn(kycVerificationContent);
        executeBindingsOn(kycVerificationProgress);
        executeBindingsOn(kycVerificationPanCard);
        executeBindingsOn(kycVerSheetSuccessBottomSheet);
    }
    // dirty flag
    public long dirtyFlags = 0xffffffffffffffffL;
}
