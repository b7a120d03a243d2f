/*
 * Declares the callbacks through which KYC work is reported to a screen: progress control
 * (showLoading, hideProgress, hideDialog), user messages (showToast, showSnackbar, showMessage and
 * the error variants), results of server calls, and launches of document, Digilocker and SDK
 * flows. Some results arrive as a raw retrofit Response, so the implementer must check
 * isSuccessful() and a possibly null body() itself. Others arrive as an already parsed model from
 * the kyc.model package. The interface fixes no call order.
 */
package com.a23.games.kyc.kycpresenter;

import android.content.Context;

import com.a23.games.kyc.model.CancelPanVerificationAck;
import com.a23.games.kyc.model.EmailVerificationResponse;
import com.a23.games.kyc.model.InitKYCResponseModel;
import com.a23.games.kyc.model.KYCMiniSubmit;
import com.a23.games.kyc.model.MobileVerificationResponse;
import com.a23.games.kyc.model.NewStateModel;
import com.a23.games.kyc.model.OnfidoModel;
import com.a23.games.kyc.model.OnfidoPandetails;
import com.a23.games.kyc.model.SocialLinkModel;
import com.a23.games.kyc.model.StatesListModel;
import com.a23.games.kyc.model.UploadProfilePicresponse;
import com.a23.games.login.model.PseudoBonusModel;
import com.a23.games.login.model.UserModel;

import java.io.File;

import org.json.JSONObject;

import retrofit2.Response;

public interface KycPresenterView {
    void showPseudoBonus(String title, String body, PseudoBonusModel model, Context applicationContext, String source);

    void requestHyperKycMobile();

    void onNewStateLoaded(NewStateModel model);

    void hideDialog();

    /**
     * The ack's status reads false when the server omits it, so a missing flag and an explicit
     * false look the same to this callback.
     */
    void onCancelPanResponse(String panTxnId, String accessToken, CancelPanVerificationAck cancelPanVerificationAck);

    /**
     * Overloaded with showStateError(Response<OnfidoModel>); a String argument binds here, and a
     * bare null literal is ambiguous between the two and needs a cast.
     */
    void showStateError(String idToken);

    void onMobileVerified(String message, String isCallback, MobileVerificationResponse model, Context context, String source);

    void launchDigilocker(Context applicationContext, String redirectUrl, String callback, String workflowId);

    void showToast(String message);

    void launchKycDocument(Context applicationContext, String kycUrl, String docType, String kyc);

    void showEmailStatus(String message);

    /** Fetches the profile again with the given token ("getProfileForRG"), without a progress dialog. */
    void showErrorMessage(String token);

    void showLoading();

    /**
     * Four callbacks take Response<OnfidoPandetails>; each gets the raw response, and retrofit's
     * body() is null for an unsuccessful HTTP status.
     */
    void onOnfidoDetailsLoaded(Response<OnfidoPandetails> onfidoPandetailsResponse);

    void startOnfidoSdk(String imageName, Context context, String workflow);

    void onDortarixResponse(JSONObject payoutResponse);

    /**
     * InitKYCResponseModel exposes only getHyperToken and getTransactionId, so the workflowId is
     * passed beside the response rather than read from its body.
     */
    void onInitKycResponse(Response<InitKYCResponseModel> initKycResponse, String workflowId);

    void onProfileDocUploaded(String finalConsent, String url, String gateway, String txnid);

    void hideProgress();

    /**
     * Chosen over the String overload whenever the argument is typed as Response<OnfidoModel>;
     * getStatus and getSelfieKyc are the body's only accessor methods.
     */
    void showStateError(Response<OnfidoModel> onfidoModelResponse);

    void showPhoneError(String message);

    void finishKyc();

    void requestPhoneDigilocker();

    void onSocialLinkResult(SocialLinkModel socialLinkModel);

    void onUserProfileFetched(String parentWorkflowId, String bottomSheetPriorityConfig, Response<UserModel> model);

    void onMobileOtpVerified(String otp, String isCallback, MobileVerificationResponse mobileVerificationResponse);

    void onPanVerified(String panNumber, String branchCode, String builderUrl, String serviceProvider);

    void showMessage(String message);

    void onFieldValidated(String email, String emailToken);

    void showSnackbar(String message);

    void onOtpSubmitted(String otp, String mobile, String token);

    void onPanSubmitted(String kycKey, String seamlessSetup, String flow);

    void onSocialLinkSaved(SocialLinkModel socialLinkModel);

    void onBackPressed();

    void onOnfidoPanFetched(Response<OnfidoPandetails> onfidoPandetailsResponse);

    void setPanVerificationState(boolean inCompleteWithSuggestions, OnfidoPandetails suggestions);

    void onEmailVerified(String url, String gateway, String txnid);

    void openStatePicker(Context context);

    /**
     * UploadProfilePicresponse does not extend BaseResponce; its status code, message and nested
     * ErrorModel come from its own getters.
     */
    void onProfilePicUploaded(String bucketName, UploadProfilePicresponse uploadProfilePicresponse);

    void onMiniSubmitResult(KYCMiniSubmit kycMiniSubmit);

    void uploadAadhaarImage(Context context, File imageFile, String workflowId, String imageName);

    void uploadPanImage(Context context, File imageFile, String documentType, String documentDesc);

    void navigateToStep(String newState);

    void onEmailVerificationResult(String email, String otp, EmailVerificationResponse emailVerificationResponse);

    void onStateSelected(String state, String imageURL);

    void submitKycForm(String name, String selectedState, String validatedPan, String panDob, String ageRange);

    void onOnfidoPanUpdated(Response<OnfidoPandetails> onfidoPandetailsResponse);

    void onOnfidoPanDetails(Response<OnfidoPandetails> onfidoPandetailsResponse);

    /**
     * StatesListModel.getStateList() is null when the "stateList" key is absent, so an implementer
     * cannot assume a list.
     */
    void onStatesListLoaded(StatesListModel statesListModel);

    void submitKycMini(KYCMiniSubmit kycMiniSubmit);
}
