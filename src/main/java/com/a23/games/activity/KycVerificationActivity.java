/*
 * Runs the KYC verification screen and sends its checks through the shared KycPresenter. It
 * registers itself with AppDataContainer as the active verification screen, the verification
 * screen and the top activity, and unregisters in onDestroy. Both PAN paths end in submitKycForm
 * with the stored login token. The Aadhaar path asks for a DigiLocker request, whose address
 * launchDigilocker later opens, and DigiLocker errors come back as the heading's text.
 */
package com.a23.games.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.a23.games.common.AppDataContainer;
import com.a23.games.common.AppHelper;
import com.a23.games.kyc.kycpresenter.KycPresenter;
import com.a23.games.kyc.model.OnfidoPandetails;
import com.a23.games.preferences.PreferenceHelper;
import com.app.games.databinding.KycVerificationBottomSheetBinding;

/**
 * KYC verification screen: the PAN check (name and date of birth as on the PAN) and the Aadhaar
 * route through DigiLocker, on the kyc_verification_bottom_sheet views.
 */
public class KycVerificationActivity extends AppCompatActivity implements AppDataContainer.VerificationScreen {

    public KycVerificationBottomSheetBinding binding;
    public String from;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = KycVerificationBottomSheetBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        from = getIntent().getStringExtra("from");
        // Both slots point at this screen; onDestroy clears each one only while it still does.
        AppDataContainer.getInstance().setActiveVerificationScreen(this);
        AppDataContainer.getInstance().setVerificationScreen(this);
        AppDataContainer.getInstance().setTopActivity(this);
        binding.a23ArrowBackBtn.setOnClickListener(v -> finish());
        binding.kycVerificationBottomSheetClose.setOnClickListener(v -> finish());
        binding.kycVerificationPanCard.submitButton.setOnClickListener(v -> submitPan());
        // The link under the card asks the presenter for a DigiLocker request instead of the PAN
        // check.
        binding.kycVerificationUseAltCardTv.setOnClickListener(v -> presenter().requestPhoneDigilocker());
    }

    @Override
    protected void onDestroy() {
        // A newer screen that has already taken a slot keeps it.
        if (AppDataContainer.getInstance().getActiveVerificationScreen() == this) {
            AppDataContainer.getInstance().setActiveVerificationScreen(null);
        }
        if (AppDataContainer.getInstance().getVerificationScreen() == this) {
            AppDataContainer.getInstance().setVerificationScreen(null);
        }
        super.onDestroy();
    }

    /**
     * Casts the presenter singleton on each call, so callers get KycPresenter's own methods.
     */
    public static KycPresenter presenter() {
        return (KycPresenter) KycPresenter.getInstance();
    }

    /** Checks the name typed against the PAN details held and sends the PAN check. */
    public void submitPan() {
        String name = binding.kycVerificationPanCard.inputEt.getText().toString().trim();
        // A blank or spaces-only name stops here with the error shown, and nothing is sent.
        if (name.isEmpty()) {
            binding.kycVerificationPanCard.errorTv.setText("Please enter your name as on your PAN");
            binding.kycVerificationPanCard.errorTv.setVisibility(View.VISIBLE);
            return;
        }
        binding.kycVerificationPanCard.errorTv.setVisibility(View.GONE);
        OnfidoPandetails details = AppDataContainer.getInstance().getOnfidoPandetails();
        // Stored PAN details win over the typed input: with no details and a typed name N, the
        // call sends N as both names and an empty date of birth in both date slots.
        String panName = details != null && details.getPanName() != null ? details.getPanName() : name;
        String dob = details != null && details.getDob() != null ? details.getDob() : "";
        presenter().submitKycForm(PreferenceHelper.getInstance().getToken(), panName, dob, name, dob);
    }

    /** Sends the PAN details read from the card after the player has reviewed them. */
    public void validateAndSubmit(OnfidoPandetails details) {
        if (details == null) {
            AppHelper.getInstance().showToast("Please upload your PAN again");
            return;
        }
        // The reviewed name falls back to the PAN name when the details carry none; the same date
        // of birth is sent in both date slots.
        String name = details.getName() != null ? details.getName() : details.getPanName();
        presenter().submitKycForm(PreferenceHelper.getInstance().getToken(), details.getPanName(), details.getDob(), name, details.getDob());
    }

    /** Opens the DigiLocker page whose address the last DigiLocker request returned. */
    public void launchDigilocker() {
        // Without a DigiLocker result or its address, nothing is opened.
        if (AppDataContainer.getInstance().getDigiLockerModel() != null && AppDataContainer.getInstance().getDigiLockerModel().getRedirectUrl() != null) {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(AppDataContainer.getInstance().getDigiLockerModel().getRedirectUrl())));
        }
    }

    public void showDigilockerMessage(String message) {
        binding.kycVerificationBottomSheetHeading.setText(message);
    }

    /** The Aadhaar check's error (DigiLocker could not verify): shown on this screen as its message. */
    @Override
    public void showDigilockerError(String message, String statusCode) {
        // The status code is not used; only the message reaches the heading.
        showDigilockerMessage(message);
    }
}
