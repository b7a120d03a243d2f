/*
 * Keeps one KYC sheet reachable for asynchronous replies. It registers itself in AppDataContainer
 * when its view is created, clears that entry when the view is destroyed, and receives replies
 * through its public on… and show… methods. Two flags, otpRequested and then verifying, move the
 * Aadhaar flow through three steps. Because of them, onKycMobileResponse reads each reply as the
 * options list, as confirmation that the OTP was sent, or as the OTP verified. The view-updating
 * handlers use the nullable binding and stop when it is null.
 */
package com.games.dialogs

import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.a23.games.common.AppDataContainer
import com.a23.games.io.kycio.KycApiClient
import com.a23.games.kyc.kycpresenter.KycPresenter
import com.a23.games.kyc.model.KYCMiniSubmit
import com.a23.games.kyc.model.KYCMobile
import com.a23.games.kyc.model.KycRequestParams
import com.a23.games.preferences.PreferenceHelper
import com.app.games.databinding.KycVerificationBottomSheetBinding
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

/**
 * The mobile KYC sheet: loads the KYC options (get_kyc_mobilev2), then verifies the Aadhaar number
 * with an OTP (OKYC) or hands off to DigiLocker. KycApiClient and SocketResponseDecoder report
 * their results to the sheet registered in AppDataContainer.
 */
class KYCVerificationBottomSheet @JvmOverloads constructor(
    private val mContext: Context? = null,
    private val flowType: String = "",
    private val actionFrom: String = ""
) : BottomSheetDialogFragment() {

    private var binding: KycVerificationBottomSheetBinding? = null

    /** Set once the Aadhaar number was sent and the OTP is awaited. */
    private var otpRequested = false

    /** Set while the OTP is being verified. */
    private var verifying = false

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState) as BottomSheetDialog
        // Dragging the sheet to hidden or collapsed dismisses the whole fragment instead of
        // leaving it parked.
        dialog.behavior.addBottomSheetCallback(DismissCallback(this))
        return dialog
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val sheetBinding = BindingInflater(this).invoke()
        binding = sheetBinding
        // Registered here, before onViewCreated sends the options request, so the reply can find
        // this sheet.
        AppDataContainer.getInstance().setKycVerificationBottomSheet(this)
        sheetBinding.kycVerificationBottomSheetClose.setOnClickListener { dismiss() }
        val content = sheetBinding.kycVerificationContent
        content.kycAadharConfirmBtn.setOnClickListener { onAadhaarConfirm() }
        content.kycDigilockerConfirmBtn.setOnClickListener { requestDigilocker() }
        return sheetBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        requestKycOptions()
    }

    override fun onDestroyView() {
        // Identity check: a newer sheet may already have registered, and destroying this older one
        // must not clear that entry.
        if (AppDataContainer.getInstance().kycVerificationBottomSheet === this) {
            AppDataContainer.getInstance().setKycVerificationBottomSheet(null)
        }
        // After this point, replies that still arrive hit the null binding and return.
        binding = null
        super.onDestroyView()
    }

    /** Asks the server which KYC options to offer; the answer comes back in onKycMobileResponse. */
    private fun requestKycOptions() {
        showProgress(true)
        val params = KycRequestParams()
        params.setVersion(AppDataContainer.getInstance().appConfig.appVersion)
        params.setIsDigilockerSupported(true)
        params.setIsOkycSupported(true)
        params.setIsAadhaarUploadSupported(true)
        val url = AppDataContainer.getInstance().appConfig.baseUrl + "appkyc/get_kyc_mobilev2/"
        // Declares DigiLocker, OTP and Aadhaar upload support along with the app version. The
        // token comes from preferences.
        KycApiClient(params, url, PreferenceHelper.getInstance().token).executeKycMobile()
    }

    /** Asks for this user's DigiLocker address; the answer comes back in onDigilockerResponse. */
    private fun requestDigilocker() {
        showProgress(true)
        val params = KycRequestParams()
        params.setVersion(AppDataContainer.getInstance().appConfig.appVersion)
        val url = AppDataContainer.getInstance().appConfig.baseUrl + "appkyc/create_phone_digilocker_url/"
        KycApiClient(params, url, PreferenceHelper.getInstance().token).executeDigilockerKyc()
    }

    private fun onAadhaarConfirm() {
        val content = binding?.kycVerificationContent ?: return
        content.kycAadharErrorLl.visibility = View.GONE
        val submit = KYCMiniSubmit()
        submit.setType("aadhaar")
        // Spaces from the formatted input are removed, so 1234 5678 becomes 12345678.
        submit.setAadhaarNumber(content.kycAadharEt.text.toString().replace(" ", ""))
        showProgress(true)
        // The first confirm sends the number alone to request an OTP. Once the OTP field is shown,
        // the next confirm sends the number with the typed OTP and sets verifying, so the reply
        // counts as the verification.
        if (otpRequested) {
            submit.setOtp(content.otpCodeInput.text.toString())
            verifying = true
            KycPresenter.getInstance().onMiniSubmitResult(submit)
        } else {
            KycPresenter.getInstance().submitKycMini(submit)
        }
    }

    private fun showProgress(show: Boolean) {
        binding?.kycVerificationProgress?.root?.visibility = if (show) View.VISIBLE else View.GONE
    }

    /** The KYC options, the OTP step or the OTP verification answered. */
    fun onKycMobileResponse(data: KYCMobile?) {
        showProgress(false)
        val content = binding?.kycVerificationContent ?: return
        // A null reply closes the sheet.
        if (data == null) {
            dismiss()
            return
        }
        if (data.error != null) {
            // Only verifying is reset. otpRequested stays set, so a retry after a wrong OTP sends
            // the OTP again instead of requesting a new one.
            verifying = false
            showFailureMessage(data.message)
            return
        }
        when {
            verifying -> {
                verifying = false
                proceedFromDigilocker(AppDataContainer.getInstance().kycVerificationData)
            }
            // If an Aadhaar number has been entered and no OTP has been requested yet, this reply
            // acknowledges the OTP request, so the OTP field is revealed.
            !otpRequested && content.kycAadharEt.text.isNotEmpty() -> {
                otpRequested = true
                content.kycAadharOtpLl.visibility = View.VISIBLE
            }
            else -> {
                binding?.kycVerificationBottomSheetHeading?.text = data.headingForOkyc
                content.kycAadharHeadingTv.text = data.headingForOkyc
                content.kycDigilockerHeadingTv.text = data.headingForDigilocker
                content.kycDigilockerTv1.text = data.text1ForDigilocker
                content.kycDigilockerTv2.text = data.text2ForDigilocker
            }
        }
    }

    /** DigiLocker's address for this user: opened so the user can share the document there. */
    fun onDigilockerResponse(data: KYCMobile?, from: String?) {
        showProgress(false)
        val url = data?.digilockerUrl
        // A missing or empty address shows the server message instead, or an empty error line if
        // that message is null too.
        if (url.isNullOrEmpty()) {
            showFailureMessage(data?.message)
            return
        }
        // Opened with ACTION_VIEW, so a browser or other app that handles the address shows it
        // outside this sheet.
        startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
    }

    fun showFailureMessage(reason: String?) {
        showProgress(false)
        val content = binding?.kycVerificationContent ?: return
        content.kycAadharErrorLl.visibility = View.VISIBLE
        content.kycAadharErrorTv.text = reason ?: ""
    }

    /** The document was verified (DigiLocker or OTP): the success view replaces the options. */
    fun proceedFromDigilocker(data: String?) {
        showProgress(false)
        val sheetBinding = binding ?: return
        sheetBinding.kycVerificationContent.root.visibility = View.GONE
        sheetBinding.kycVerSheetSuccessBottomSheet.root.visibility = View.VISIBLE
    }

    internal class DismissCallback(
        private val sheet: KYCVerificationBottomSheet
    ) : BottomSheetBehavior.BottomSheetCallback() {
        /**
         * Slide offsets are ignored; only settled states matter.
         */
        override fun onSlide(view: View, slideOffset: Float) = Unit
        override fun onStateChanged(view: View, state: Int) {
            if (
                state == BottomSheetBehavior.STATE_HIDDEN ||
                state == BottomSheetBehavior.STATE_COLLAPSED
            )
                sheet.dismiss()
        }
    }

    private class BindingInflater(
        private val sheet: KYCVerificationBottomSheet
    ) : () -> KycVerificationBottomSheetBinding {
        /**
         * Inflates with the fragment's own layoutInflater and no parent; the dialog hosts the
         * returned root.
         */
        override fun invoke(): KycVerificationBottomSheetBinding =
            KycVerificationBottomSheetBinding.inflate(sheet.layoutInflater)
    }

}
