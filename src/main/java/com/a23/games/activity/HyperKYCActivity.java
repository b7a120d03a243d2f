package com.a23.games.activity;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.a23.games.Utils.VersionUpdateHelper;
import com.a23.games.common.AppDataContainer;
import com.a23.games.common.AppHelper;
import com.a23.games.kyc.kycpresenter.KycPresenter;
import com.a23.games.kyc.model.InitKYCResponseModel;

/**
 * Document-KYC hand-off: starts the KYC workflow of the "kyc_type" extra (PAN or AADHAR) on the
 * platform, which answers with the workflow's transaction for the KYC SDK.
 */
public class HyperKYCActivity extends AppCompatActivity {

    public String kycType;
    public String fromAction;
    public InitKYCResponseModel kycSession;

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

    /** The platform started the workflow: its transaction is kept for the KYC SDK step. */
    public void initKyc(InitKYCResponseModel model, String workflow) {
        VersionUpdateHelper.getInstance().stopProgressDialog2();
        kycSession = model;
        AppHelper.getInstance().logDebug("HyperKYCActivity", "KYC " + kycType + " transaction " + (model != null ? model.getTransactionId() : null) + " for " + workflow);
        finish();
    }

    /** The KYC status of a document (kycType) changed on the server: the hand-off ends with its message. */
    public void updateStatusForKycType(String kycDocStatus, String kycDocType, String message) {
        VersionUpdateHelper.getInstance().stopProgressDialog2();
        AppHelper.getInstance().logDebug("HyperKYCActivity", "KYC " + kycDocType + " status " + kycDocStatus);
        if (message != null && !message.isEmpty()) {
            AppHelper.getInstance().showCustomToast(this, message);
        }
        finish();
    }
}
