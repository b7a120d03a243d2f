package com.games.dialogs

import android.view.View
import com.app.games.databinding.KycVerificationBottomSheetBinding
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

class KYCVerificationBottomSheet : BottomSheetDialogFragment() {

    /**
     * Dismisses the sheet once it is hidden or collapsed, so a partly dragged-down sheet closes
     * instead of staying collapsed.
     */
    internal class DismissCallback(
        private val sheet: KYCVerificationBottomSheet
    ) : BottomSheetBehavior.BottomSheetCallback() {
        override fun onSlide(view: View, slideOffset: Float) = Unit
        override fun onStateChanged(view: View, state: Int) {
            if (
                state == BottomSheetBehavior.STATE_HIDDEN ||
                state == BottomSheetBehavior.STATE_COLLAPSED
            )
                sheet.dismiss()
        }
    }

    /**
     * Builds the binding from the sheet's layoutInflater, so it must not be invoked before the
     * fragment can supply one.
     */
    private class BindingInflater(
        private val sheet: KYCVerificationBottomSheet
    ) : () -> KycVerificationBottomSheetBinding {
        override fun invoke(): KycVerificationBottomSheetBinding =
            KycVerificationBottomSheetBinding.inflate(sheet.layoutInflater)
    }

}
