package com.a23.games.activity;

import android.content.Intent;
import android.os.Bundle;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AppCompatActivity;

import co.belrabex.hyperkyc.core.models.HyperKycConfig;
import co.belrabex.hyperkyc.webCore.ui.HKConfigLoadingActivity;

import com.a23.games.Utils.VersionUpdateHelper;
import com.a23.games.common.AppDataContainer;
import com.a23.games.common.AppHelper;
import com.a23.games.kyc.kycpresenter.KycPresenter;
import com.a23.games.kyc.model.InitKYCResponseModel;

/**
 * Document-KYC hand-off: starts the KYC workflow of the "kyc_type" extra (PAN or AADHAR) on the
 * platform, which answers with the workflow's transaction; the KYC SDK runs it and its status ends the hand-off.
 */
public class HyperKYCActivity extends AppCompatActivity {

    public String kycType;
    public String fromAction;
    public InitKYCResponseModel kycSession;
    /** The status the KYC ended with ("auto_approved", "error"…), from the SDK's run or the server. */
    public String kycStatus;

    private final ActivityResultLauncher<Intent> kycRun = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(),
            result -> updateStatusForKycType(result.getData() != null ? result.getData().getStringExtra("status") : "user_cancelled", kycType,
                    result.getData() != null ? result.getData().getStringExtra("errorMessage") : null));

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        kycType = getIntent().getStringExtra("kyc_type");
        fromAction = getIntent().getStringExtra("fromAction");
        AppDataContainer.getInstance().setHyperKycActivity(this);
        AppDataContainer.getInstance().setTopActivity(this);
        VersionUpdateHelper.getInstance().showProgress(this, "Loading..");
        ((KycPresenter) KycPresenter.getInstance()).showMessage(kycType == null ? "PAN" : kycType);
    }

    @Override
    protected void onDestroy() {
        if (AppDataContainer.getInstance().getHyperKycActivity() == this) {
            AppDataContainer.getInstance().setHyperKycActivity(null);
        }
        super.onDestroy();
    }

    /** The platform started the workflow: the KYC SDK runs its transaction with the platform's access token. */
    public void initKyc(InitKYCResponseModel model, String workflow) {
        VersionUpdateHelper.getInstance().stopProgressDialog2();
        kycSession = model;
        AppHelper.getInstance().logDebug("HyperKYCActivity", "KYC " + kycType + " transaction " + (model != null ? model.getTransactionId() : null) + " for " + workflow);
        kycRun.launch(new Intent(this, HKConfigLoadingActivity.class)
                .putExtra("hyperKycConfig", new HyperKycConfig(model.getHyperToken(), workflow, model.getTransactionId())));
    }

    /** The platform refused to start the workflow (its error's message and status code): the hand-off ends in error with that message. */
    public void saveKycData(String message, String statusCode) {
        AppHelper.getInstance().logDebug("HyperKYCActivity", "KYC " + kycType + " not started: " + statusCode);
        updateStatusForKycType("error", kycType, message);
    }

    /** The KYC status of a document (kycType) changed on the server: the hand-off ends with its message. */
    public void updateStatusForKycType(String kycDocStatus, String kycDocType, String message) {
        VersionUpdateHelper.getInstance().stopProgressDialog2();
        kycStatus = kycDocStatus;
        AppHelper.getInstance().logDebug("HyperKYCActivity", "KYC " + kycDocType + " status " + kycDocStatus);
        if (message != null && !message.isEmpty()) {
            AppHelper.getInstance().showCustomToast(this, message);
        }
        finish();
    }
}
