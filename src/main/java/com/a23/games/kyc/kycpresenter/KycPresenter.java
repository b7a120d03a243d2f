/*
 * Builds and sends the app's KYC requests and routes their answers back to the screens. Each
 * request method reads the stored session token, appends an endpoint path to the configured base
 * URL, fills a KycRequestParams, and registers this presenter with a tag string through
 * attachPresenter before starting the call. The response callbacks stop the shared progress
 * dialog, branch on an error object or a numeric status code, and pass the outcome to
 * KycInteractor or to screens held in the AppDataContainer singleton. Many successful outcomes end
 * in showEmailStatus, which fetches the profile again so that onUserProfileFetched can store it
 * and refresh the profile and KYC views.
 */
package com.a23.games.kyc.kycpresenter;

import android.content.Context;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.a23.games.Constants.StringConstants;
import com.example.games.StringResources;
import com.example.games.StringResources2;
import com.a23.games.Utils.VersionUpdateHelper;
import com.a23.games.activity.KycActivity;
import com.a23.games.activity.KycVerificationActivity;
import com.a23.games.analytics.apxor.ApxorEventTracker;
import com.a23.games.common.AppDataContainer;
import com.a23.games.common.AppHelper;
import com.app.games.communication.CommunicationHandler;
import com.a23.games.io.kycio.KycApiClient;
import com.a23.games.kyc.kycinteractors.KycInteractor;
import com.a23.games.kyc.model.CancelPanVerificationAck;
import com.a23.games.kyc.model.CheckPanDetailsResponse;
import com.a23.games.kyc.model.EmailVerificationResponse;
import com.a23.games.kyc.model.InitKYCResponseModel;
import com.a23.games.kyc.model.KYCMiniSubmit;
import com.a23.games.kyc.model.KycRequestParams;
import com.a23.games.kyc.model.MobileVerificationResponse;
import com.a23.games.kyc.model.NewStateModel;
import com.a23.games.kyc.model.OnfidoModel;
import com.a23.games.kyc.model.OnfidoPandetails;
import com.a23.games.kyc.model.SocialLinkModel;
import com.a23.games.kyc.model.StatesListModel;
import com.a23.games.kyc.model.UploadProfilePicresponse;
import com.a23.games.login.model.BaseResponce;
import com.a23.games.login.model.ErrorModel;
import com.a23.games.login.model.PseudoBonusModel;
import com.a23.games.login.model.UserModel;
import com.a23.games.preferences.PreferenceHelper;
import com.a23.games.wallet.model.WalletRequest;

import java.io.File;
import java.util.UUID;

import org.json.JSONObject;

import retrofit2.Response;

/**
 * getInstance hands out one shared instance, but the constructor is public, so callers can still
 * make others. Every request passes this to attachPresenter, so responses go to whichever instance
 * sent the request. Two callbacks instead call getInstance(), which reaches the shared instance.
 */
public class KycPresenter implements KycPresenterView {

    /**
     * Holds the runtime simple class name, so debug lines from this class are tagged
     * "KycPresenter".
     */
    public final String logTag = getClass().getSimpleName();
    /**
     * Captured once in the constructor. Every request method builds its endpoint URL from
     * appState.getAppConfig().baseUrl, so a null config makes those methods throw before any
     * request is built.
     */
    public AppDataContainer appState;
    /**
     * Public and typed as the interface, so code outside this class can read or replace the shared
     * presenter.
     */
    public static KycPresenterView instance;

    public KycPresenter() {
        this.appState = AppDataContainer.getInstance();
    }

    /**
     * Double-checked creation. The outer null test skips locking once the instance exists. The
     * inner test, run under the lock on the interface's class object, stops two threads that both
     * saw null from each building a presenter.
     */
    public static KycPresenterView getInstance() {
        if (instance == null) {
            synchronized (KycPresenterView.class) {
                if (instance == null) instance = new KycPresenter();
            }
        }
        return instance;

    }

    @Override
    public void showPseudoBonus(String successMessage, String status, PseudoBonusModel pseudoBonusModel, Context context, String comingFrom) {
        try {
            AppHelper.getInstance().logDebug(logTag, " type" + successMessage + " handelVerificatioMobileResponseForPsuedoUser" + pseudoBonusModel.getMessage() + "  mobileVerificationResponse.error()" + pseudoBonusModel.getError() + "...context" + context + "...from" + comingFrom + "..pseudoBonusModel" + pseudoBonusModel);
            VersionUpdateHelper.getInstance().stopProgressDialog2();
            // An error object wins over any message: its text goes to showKycFailure, and the
            // successMessage check is skipped.
            if (pseudoBonusModel.getError() == null) {
                if (successMessage.equalsIgnoreCase("mobileverificationForPseudouser")) {
                    // a message mentioning the OTP needs no further step here
                    if (pseudoBonusModel.getMessage() == null || !pseudoBonusModel.getMessage().contains("OTP")) {
                        // A null message also reaches this call, because the null test above lets
                        // it through without a contains check.
                        KycInteractor.getInstance().onOtpVerifyForPseudoUser(context, pseudoBonusModel.getMessage(), pseudoBonusModel, comingFrom);
                    }
                }
            } else {
                KycInteractor.getInstance().showKycFailure(pseudoBonusModel.getError().getMessage());
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideProgress() {
        try {
            KycVerificationActivity kyc = AppDataContainer.getInstance().getActiveVerificationScreen();
            kyc.launchDigilocker();
        } catch (Exception e) {
            AppHelper.getInstance().logException(null, e);

        }
    }

    @Override
    public void onCancelPanResponse(String successMessage, String status, CancelPanVerificationAck cancelPanVerificationAck) {
        try {
            VersionUpdateHelper.getInstance().stopProgressDialog2();
            if (AppDataContainer.getInstance().getCurrentActivity() != null) {
                if (cancelPanVerificationAck.getMessage() == null) {
                    FragmentActivity activity = AppDataContainer.getInstance().getCurrentActivity();
                    if (activity instanceof KycVerificationActivity) {
                        // This branch runs only when the message is null, so dispatchKycEvent
                        // receives null text together with the status code.
                        if (!cancelPanVerificationAck.isSuccess()) {
                            KycInteractor.getInstance().dispatchKycEvent(cancelPanVerificationAck.getMessage(), cancelPanVerificationAck.getStatusCode());
                        } else {
                            CommunicationHandler.getInstance().onPanCancelled();
                        }
                    } else if (activity instanceof KycActivity) {
                        if (cancelPanVerificationAck.isSuccess()) {
                            // On success from the plain KYC screen, the profile is fetched again
                            // with the stored token instead of showing a message.
                            showEmailStatus(PreferenceHelper.getInstance().getToken());
                        } else {
                            // Here the message is known to be null, so showKycStep receives null.
                            KycInteractor.getInstance().showKycStep(cancelPanVerificationAck.getMessage());
                        }
                    }
                } else {
                    KycInteractor.getInstance().showKycStep(cancelPanVerificationAck.getMessage());
                }
            }
        } catch (Exception e) {
            AppHelper.getInstance().logException(null, e);
        }
    }

    @Override
    public void showStateError(Response<OnfidoModel> onfidoModel) {
        try {
            AppHelper.getInstance().logDebug(logTag, "Onfido handleKYCChecks API:::" + onfidoModel.body());
            if (onfidoModel.body() != null) {
                OnfidoModel responce = onfidoModel.body();
                if (responce != null) {
                    if (responce.getError() != null) {
                        KycInteractor.getInstance().showKycProgress(responce.getError().getMessage());
                    } else {
                        // the check's answer carries the selfie KYC setting that the KYC screen reads
                        AppDataContainer.getInstance().setSelfieKycConfig(responce);
                        if (responce.getStatus().equalsIgnoreCase("201")) {
                            showEmailStatus(PreferenceHelper.getInstance().getToken());
                        }
                    }
                }
            } else {
                VersionUpdateHelper.getInstance().stopProgressDialog2();
            }
        } catch (Exception e) {
            AppHelper.getInstance().logException(null, e);

        }
    }

    @Override
    public void showSnackbar(String token) {
        try {
            KycRequestParams fetchStatesRequestParams = new KycRequestParams();
            String statUrl = appState.getAppConfig().baseUrl + "appuser/stateList/";
            KycApiClient apiClient = new KycApiClient(fetchStatesRequestParams, statUrl, token);
            apiClient.attachPresenter(this, "getStates");
            apiClient.fetchStates();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void showToast(String socialType) {
        try {
            KycRequestParams kycRequestParams = new KycRequestParams();
            String token = PreferenceHelper.getInstance().getToken();
            kycRequestParams.setSocialType(socialType);
            String url = appState.getAppConfig().baseUrl + "appkyc/social_delink/";
            KycApiClient apiClient = new KycApiClient(kycRequestParams, url, token);
            apiClient.attachPresenter(this, "delinksocialaccount");
            apiClient.fetchSocialLink(kycRequestParams);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void navigateToStep(String newState) {
        try {
            KycRequestParams kycRequestParams = new KycRequestParams();
            kycRequestParams.setNewState(newState);
            String token = PreferenceHelper.getInstance().getToken();
            String url = appState.getAppConfig().baseUrl + "appuser/stateUpdate/";
            KycApiClient apiClient = new KycApiClient(kycRequestParams, url, token);
            apiClient.attachPresenter(this, "updateState");
            // The chosen state is recorded before the call starts, so AppDataContainer keeps it
            // even if the request later fails.
            AppDataContainer.getInstance().setSelectedState(newState);
            apiClient.fetchNewState(kycRequestParams);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onProfilePicUploaded(String fieldName, UploadProfilePicresponse adharResponce) {
        try {
            AppHelper.getInstance().logDebug(logTag, "handelUploadProfileResponse" + adharResponce);
            AppHelper.getInstance().logDebug(logTag, "handelUploadProfileResponse" + adharResponce.getMessage());
            VersionUpdateHelper.getInstance().stopProgressDialog2();
            if (adharResponce.getError() != null) {
                KycInteractor.getInstance().showKycProgress(adharResponce.getError().getMessage());
                // Guards both the KYC screen and its profileEdit view, so a missing screen or view
                // skips the visibility change silently.
                if (AppDataContainer.getInstance().getKycActivity() != null && AppDataContainer.getInstance().getKycActivity().profileEdit != null)
                    AppDataContainer.getInstance().getKycActivity().profileEdit.setVisibility(View.VISIBLE);
            } else if (adharResponce.getStatusCode() != null && adharResponce.getStatusCode().equalsIgnoreCase("1160")) {
                showEmailStatus(PreferenceHelper.getInstance().getToken());
            } else if (adharResponce.getStatusCode() != null && adharResponce.getStatusCode().equalsIgnoreCase("1159")) {
                showEmailStatus(PreferenceHelper.getInstance().getToken());
            } else {
                KycInteractor.getInstance().showKycProgress(adharResponce.getMessage());
                if (AppDataContainer.getInstance().getKycActivity() != null && AppDataContainer.getInstance().getKycActivity().profileEdit != null)
                    AppDataContainer.getInstance().getKycActivity().profileEdit.setVisibility(View.VISIBLE);
            }
        } catch (Exception e) {
            // The dialog is stopped again here because an exception thrown before the normal stop,
            // such as one from a null response in the log lines, would otherwise leave it on
            // screen.
            VersionUpdateHelper.getInstance().stopProgressDialog2();
            AppHelper.getInstance().logException(null, e);

        }
    }


    @Override
    public void launchDigilocker(Context context, String mobileNum, String otpnum, String comingFrom) {
        String token = PreferenceHelper.getInstance().getToken();
        String checkProfiles = appState.getAppConfig().baseUrl + "appuser/pseudo_verification/";
        KycRequestParams mobileVerificationParams = new KycRequestParams();
        mobileVerificationParams.setMobile(mobileNum);
        mobileVerificationParams.setOtp(otpnum);
        mobileVerificationParams.setChannel(AppDataContainer.getInstance().getAppConfig().channel);
        KycApiClient apiClient = new KycApiClient(mobileVerificationParams, checkProfiles, token);
        apiClient.attachPresenter(this, "mobileverificationForPseudouser");
        apiClient.fetchPseudoBonus(context, mobileVerificationParams, comingFrom);
    }

    @Override
    public void launchKycDocument(Context context, String mobileNum, String otpnum, String comingFrom) {
        String token = PreferenceHelper.getInstance().getToken();
        String checkProfiles = appState.getAppConfig().baseUrl + "appkyc/verify_mobile/";
        KycRequestParams mobileVerificationParams = new KycRequestParams();
        mobileVerificationParams.setMobile(mobileNum);
        mobileVerificationParams.setOtp(otpnum);
        mobileVerificationParams.setVerify("false");
        KycApiClient apiClient = new KycApiClient(mobileVerificationParams, checkProfiles, token);
        apiClient.attachPresenter(this, "mobileverificationForRG");
        apiClient.verifyMobileFrom(context, mobileVerificationParams, comingFrom);
    }

    @Override
    public void onDortarixResponse(JSONObject dortarixRegisterCustomerResponse) {
        KycInteractor.getInstance().showKycJson(dortarixRegisterCustomerResponse);
    }

    @Override
    public void onInitKycResponse(Response<InitKYCResponseModel> initKYCResponseModel, String value) {
        InitKYCResponseModel kycResponse = initKYCResponseModel.body();
        AppHelper.getInstance().logDebug(logTag, "handleHyperKYCInitResponse:()" + kycResponse);
        // An empty response body has nothing to hand on, so it is ignored.
        if (kycResponse == null)
            return;
        ErrorModel errorModel = kycResponse.error;
        if (errorModel != null) {
            KycInteractor.getInstance().saveKycData(errorModel.getMessage(),errorModel.getStatusCode());
        } else {
            KycInteractor.getInstance().initKyc(kycResponse, value);
        }
    }

    @Override
    public void onMobileVerified(String successMessage, String status, MobileVerificationResponse mobileVerificationResponse, Context context, String comingFrom) {
        try {
            AppHelper.getInstance().logDebug(logTag, " type" + successMessage + " mobileVerificationResponse" + mobileVerificationResponse.getMessage() + "  mobileVerificationResponse.error()" + mobileVerificationResponse.getError() + "...context" + context + "...from" + comingFrom);
            VersionUpdateHelper.getInstance().stopProgressDialog2();
            if (mobileVerificationResponse.getError() == null) {
                if (successMessage.equalsIgnoreCase("mobileverificationRequestForRG")) {
                    KycInteractor.getInstance().onOtpSentForRg(mobileVerificationResponse.getMessage(), context, comingFrom);
                } else if (successMessage.equalsIgnoreCase("mobileverificationForRG")) {
                    KycInteractor.getInstance().onOtpVerifyForRg(context, mobileVerificationResponse.getErrorCode(), mobileVerificationResponse.getMessage(), comingFrom);
                }
            } else {
                KycInteractor.getInstance().showKycFailure(mobileVerificationResponse.getError().getMessage());
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onUserProfileFetched(String successMessage, String status, Response<UserModel> userProfileResponse) {
        try {
            AppHelper.getInstance().logDebug(logTag, "Profile API:::" + userProfileResponse.body());
            AppDataContainer.getInstance().setUserModel(userProfileResponse.body());
            if (AppDataContainer.getInstance().getUserModel() != null && AppDataContainer.getInstance().getAppUserModel() != null) {
                // Both models must exist. Otherwise the flag copy and refreshProfileView are
                // skipped, while the fragment steps below still run.
                AppDataContainer.getInstance().getAppUserModel().setPushToKyc(AppDataContainer.getInstance().getUserModel().isPushToKyc());
                AppDataContainer.getInstance().refreshProfileView();
            }
            if (AppDataContainer.getInstance().getUserModel() != null) {
                // The display name is editable only as isKycProcessing reports for the push-to-KYC
                // flag in the "profile" context, so the fragment's edit state follows the freshly
                // stored model.
                boolean kycVerified = AppHelper.getInstance().isKycProcessing(AppDataContainer.getInstance().getUserModel().isPushToKyc(), "profile");
                if (AppDataContainer.getInstance().getProfileFragment() != null)
                    AppDataContainer.getInstance().getProfileFragment().setDisplayNameEditable(kycVerified);
            }

            // Analytics runs in its own try so that a tracking failure cannot skip the fragment
            // update and the screen refresh that follow.
            try {
                ApxorEventTracker.getInstance().trackUserProfile();
            } catch (Exception e) {
                e.printStackTrace();
            }
            // toMap() is called on the raw body. A null body throws here, so the outer catch skips
            // refreshKycScreens as well.
            if (AppDataContainer.getInstance().getProfileFragment() != null)
                AppDataContainer.getInstance().getProfileFragment().updateUserData(userProfileResponse.body().toMap());
            // The "getProfileForRG" tag comes from showErrorMessage, and for it only the stored
            // profile and fragment are updated.
            if ("getProfileForRG".equalsIgnoreCase(successMessage))
                return;
            KycInteractor.getInstance().refreshKycScreens();
        } catch (Exception e) {
            AppHelper.getInstance().logException(null, e);
        }
    }

    @Override
    public void onMobileOtpVerified(String successMessage, String status, MobileVerificationResponse mobileVerificationResponse) {
        try {
            AppHelper.getInstance().logDebug(logTag, " type" + successMessage + " mobileVerificationResponse" + mobileVerificationResponse.getMessage() + "  mobileVerificationResponse.error()" + mobileVerificationResponse.getError());
            if (mobileVerificationResponse.getError() == null) {
                VersionUpdateHelper.getInstance().stopProgressDialog2();
                if (mobileVerificationResponse.getErrorCode().equalsIgnoreCase("3115")) {
                    KycInteractor.getInstance().showKycUpdate(mobileVerificationResponse.getMessage(), AppDataContainer.getInstance().getKycAction());
                } else {
                    KycInteractor.getInstance().showKycInfo(mobileVerificationResponse.getErrorCode(), mobileVerificationResponse.getMessage());
                }

            } else {
                VersionUpdateHelper.getInstance().stopProgressDialog2();
                // With an error, status 3148 goes to showKycMessage with code and text. Every
                // other status shows only the text through showKycProgress. A null status code
                // throws here.
                if (mobileVerificationResponse.getError().getStatusCode().equalsIgnoreCase("3148")) {
                    KycInteractor.getInstance().showKycMessage(mobileVerificationResponse.getError().getStatusCode(), mobileVerificationResponse.getError().getMessage());
                } else {
                    KycInteractor.getInstance().showKycProgress(mobileVerificationResponse.getError().getMessage());
                }

            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    @Override
    public void onEmailVerificationResult(String successMessage, String status, EmailVerificationResponse emailVerificationResponse) {
        try {
            if (emailVerificationResponse.getError() == null) {
                CommunicationHandler.getInstance().sendPlayerEvent("kyc email true");
                VersionUpdateHelper.getInstance().stopProgressDialog2();
                if (emailVerificationResponse.getErrorCode().equalsIgnoreCase("3115")) {
                    KycInteractor.getInstance().showKycUpdate(emailVerificationResponse.getMessage(), AppDataContainer.getInstance().getKycAction());
                } else if (emailVerificationResponse.getErrorCode().equalsIgnoreCase("3126")) {
                    KycInteractor.getInstance().showKycUpdate(emailVerificationResponse.getMessage(), AppDataContainer.getInstance().getKycAction());

                } else {
                    KycInteractor.getInstance().showKycInfo(emailVerificationResponse.getErrorCode(), emailVerificationResponse.getMessage());
                }
            } else {
                VersionUpdateHelper.getInstance().stopProgressDialog2();
                // Error status 3149 goes to showKycMessage with code and text. Every other error
                // status shows only the text.
                if (emailVerificationResponse.getError().getStatusCode().equalsIgnoreCase("3149")) {
                    KycInteractor.getInstance().showKycMessage(emailVerificationResponse.getError().getStatusCode(), emailVerificationResponse.getError().getMessage());
                } else {
                    KycInteractor.getInstance().showKycProgress(emailVerificationResponse.getError().getMessage());
                }
            }
        } catch (Exception e) {
            AppHelper.getInstance().logException(null, e);

        }
    }


    @Override
    public void onProfileDocUploaded(String status, String errorMessage, String imgUrl, String imageName) {
        try {
            AppHelper.getInstance().logDebug(logTag, "handeluploadProfileDoc" + status + "message" + errorMessage + "url" + imgUrl + "imageName" + imageName);
            if (imgUrl == null) {
                VersionUpdateHelper.getInstance().stopProgressDialog2();
                KycInteractor.getInstance().showKycProgress(errorMessage);
                if (AppDataContainer.getInstance().getKycActivity() != null && AppDataContainer.getInstance().getKycActivity().profileEdit != null)
                    AppDataContainer.getInstance().getKycActivity().profileEdit.setVisibility(View.VISIBLE);
            } else {
                AppDataContainer.getInstance().setUploadedImageUrl(imgUrl);
                AppDataContainer.getInstance().setUploadedImageName(imageName);
                KycInteractor.getInstance().showKycFormError(imgUrl);
            }

        } catch (Exception e) {
            AppHelper.getInstance().logException(null, e);
        }
    }

    @Override
    public void onPanVerified(String statusMessage, String errorMessage, String imgUrl, String imageName) {
        try {
            AppHelper.getInstance().logDebug(logTag, "handeluploadKycDoc" + statusMessage + "message" + errorMessage + "url" + imgUrl + "imageName" + imageName);
            if (imgUrl == null) {
                VersionUpdateHelper.getInstance().stopProgressDialog2();
                AppHelper.getInstance().deleteTempFile();
                if ("ID_PROOF".equalsIgnoreCase(statusMessage)) {
                    KycInteractor.getInstance().dispatchKycEvent(errorMessage, "");
                } else {
                    KycInteractor.getInstance().showKycStep(errorMessage);
                }
            } else if ("ID_PROOF".equalsIgnoreCase(statusMessage)) {
                // Sides are told apart by substring, and "aadhar1" is tested first. A name
                // containing neither marker stores nothing and does not continue. A null imageName
                // throws and is logged. This branch keeps the temp file and leaves the dialog
                // running.
                if (imageName.contains("aadhar1")) {
                    AppDataContainer.getInstance().setAadhaarFrontUrl(imgUrl);
                    AppDataContainer.getInstance().setAadhaarFrontUploaded(true);
                    KycInteractor.getInstance().continueKyc();
                } else if (imageName.contains("aadhar2")) {
                    AppDataContainer.getInstance().setAadhaarBackUrl(imgUrl);
                    AppDataContainer.getInstance().setAadhaarBackUploaded(true);
                    KycInteractor.getInstance().continueKyc();
                }

            } else {
                // For other document types the temp file is removed once the upload URL exists.
                // The URL and name become the current uploaded image, and showKycScreen continues
                // with the URL.
                AppHelper.getInstance().deleteTempFile();
                AppDataContainer.getInstance().setUploadedImageUrl(imgUrl);
                AppDataContainer.getInstance().setUploadedImageName(imageName);
                KycInteractor.getInstance().showKycScreen(imgUrl);
            }

        } catch (Exception e) {
            AppHelper.getInstance().logException(null, e);

        }
    }


    @Override
    public void showEmailStatus(String token) {
        try {
            if (AppDataContainer.getInstance().getKycActivity() != null)
                VersionUpdateHelper.getInstance().showProgressDialog(AppDataContainer.getInstance().getKycActivity(), StringConstants.loadingMessage);
            String kycStatus = token;
            KycRequestParams profileRequestParams = new KycRequestParams();
            profileRequestParams.setToken(kycStatus);
            String profileUrl = appState.getAppConfig().baseUrl + "appuser/get_profilev2/";
            KycApiClient apiClient = new KycApiClient(profileRequestParams, profileUrl, kycStatus);
            apiClient.attachPresenter(this, "getProfile");
            apiClient.fetchUser();
        } catch (Exception e) {
            AppHelper.getInstance().logException(null, e);
        }
    }

    @Override
    public void showErrorMessage(String token) {
        try {
            String kycStatus = token;
            KycRequestParams profileRequestParams = new KycRequestParams();
            profileRequestParams.setToken(kycStatus);
            String profileUrl = appState.getAppConfig().baseUrl + "appuser/get_profilev2/";
            KycApiClient apiClient = new KycApiClient(profileRequestParams, profileUrl, kycStatus);
            apiClient.attachPresenter(this, "getProfileForRG");
            apiClient.fetchUser();

        } catch (Exception e) {
            AppHelper.getInstance().logException(null, e);
        }

    }

    @Override
    public void submitKycForm(String token, String panName, String dob, String name, String dobPan) {
        try {

            // This starting value never reaches the request, because the if/else below always
            // assigns dobChanged.
            String dobChanged = "false";
            String nameChanged = "false";
            if (!name.equalsIgnoreCase(panName)) {
                nameChanged = "true";
            }
            if (dobPan.equalsIgnoreCase(dob)) {
                dobChanged = "false";
            } else {
                dobChanged = "true";
            }
            VersionUpdateHelper.getInstance().showProgressDialog(AppDataContainer.getInstance().getKycActivity(), StringConstants.loadingMessage);
            KycRequestParams kycFormParams = new KycRequestParams();
            // The request carries dob as the PAN date of birth and panName as the name. The
            // user-entered name and the PAN date are used only for the changed flags.
            kycFormParams.setPanDOB(dob);
            kycFormParams.setPanName(panName);
            kycFormParams.setIsDobEdited(dobChanged);
            kycFormParams.setIsNameEdited(nameChanged);
            String kycURL = appState.getAppConfig().baseUrl + "app-kyc/create_check_v2/";
            KycApiClient apiClient = new KycApiClient(kycFormParams, kycURL, token);
            apiClient.attachPresenter(this, "kyccheck");
            apiClient.checkPanDetails(kycFormParams);
        } catch (Exception e) {
            AppHelper.getInstance().logException(null, e);
        }
    }


    @Override
    public void onOtpSubmitted(String mAWSUrl, String imageUrl, String docType) {
        try {
            String kycStatus = PreferenceHelper.getInstance().getToken();
            String onFidoUrl;
            KycRequestParams otpRequestParams = new KycRequestParams();
            if ("ID_PROOF".equalsIgnoreCase(docType)) {
                otpRequestParams.setKycImageUrl1(mAWSUrl);
                otpRequestParams.setKycImageUrl2(imageUrl);
                onFidoUrl = appState.getAppConfig().baseUrl + "app-kyc/upload_identity_docv2/";
            } else {
                otpRequestParams.setImageURL(mAWSUrl);
                onFidoUrl = appState.getAppConfig().baseUrl + "app-kyc/extract_pan_details_v2/";
            }
            KycApiClient apiClient = new KycApiClient(otpRequestParams, onFidoUrl, kycStatus);
            apiClient.attachPresenter(this, docType);
            apiClient.extractOnfidoDetails(otpRequestParams);
        } catch (Exception e) {
            AppHelper.getInstance().logException(null, e);

        }

    }


    @Override
    public void onPanSubmitted(String tokenID, String uuid, String socialType) {
        try {
            KycRequestParams kycRequestParams = new KycRequestParams();
            String token = PreferenceHelper.getInstance().getToken();
            kycRequestParams.setIdToken(tokenID);
            kycRequestParams.setPlatform(uuid);
            kycRequestParams.setSocialType(socialType);
            String url = appState.getAppConfig().baseUrl + "appkyc/social_link/";
            KycApiClient apiClient = new KycApiClient(kycRequestParams, url, token);
            apiClient.attachPresenter(this, "linksocialaccount");
            apiClient.fetchSocialLinkDetails(kycRequestParams);
        } catch (Exception e) {
            AppHelper.getInstance().logException(null, e);

        }
    }

    @Override
    public void setPanVerificationState(boolean toggleChecked, OnfidoPandetails image) {
        try {
            String token = PreferenceHelper.getInstance().getToken();
            String onFidoUrl = appState.getAppConfig().baseUrl + "app-kyc/submit_identity_doc/";
            KycRequestParams otpRequestParams = new KycRequestParams();
            otpRequestParams.setDetailsEdited(toggleChecked);
            otpRequestParams.setName(image.getName());
            otpRequestParams.setDob(image.getDob());
            otpRequestParams.setGender(image.getGender());
            otpRequestParams.setAadharNumber(image.getAadharNumber());
            KycApiClient apiClient = new KycApiClient(otpRequestParams, onFidoUrl, token);
            apiClient.attachPresenter(this, "aadhaar_upload");
            apiClient.submitAadhar(otpRequestParams);
        } catch (Exception e) {
            AppHelper.getInstance().logException(null, e);
        }
    }

    @Override
    public void openStatePicker(Context context) {
        try {
            VersionUpdateHelper.getInstance().showProgressDialog(context, context.getString(StringResources2.pf_loading));
            String token = PreferenceHelper.getInstance().getToken();
            String url = appState.getAppConfig().baseUrl + "app-kyc/cancel_pan_from_user/";
            KycRequestParams kycRequestParams = new KycRequestParams();
            if (AppDataContainer.getInstance().getAppConfig() != null)
                kycRequestParams.setChannel(AppDataContainer.getInstance().getAppConfig().channel);
            kycRequestParams.setCancelOtp(AppDataContainer.getInstance().getOtp());
            KycApiClient apiClient = new KycApiClient(kycRequestParams, url, token);
            apiClient.attachPresenter(this, "cancelPanVerificationRequest");
            apiClient.cancelPan(kycRequestParams);
        } catch (Exception e) {
            AppHelper.getInstance().logException(null, e);
        }
    }

    @Override
    public void showMessage(String message) {
        try {
            String token = PreferenceHelper.getInstance().getToken();
            String url = appState.getAppConfig().baseUrl + "appkyc/initiate_kyc/";
            KycRequestParams kycRequestParams = new KycRequestParams();
            if (message.equalsIgnoreCase("PAN")) {
                kycRequestParams.setWorkflowId(appState.getUserModel().getPanWorkflowId());
            } else if (message.equalsIgnoreCase("uploadAadhaar")) {
                if (appState.getAadhaarUpload() != null)
                    kycRequestParams.setWorkflowId(appState.getAadhaarUpload().getWorkflowId());
            } else {
                kycRequestParams.setWorkflowId(appState.getUserModel().getNewAadhaarWorkflowId());
            }
            KycApiClient apiClient = new KycApiClient(kycRequestParams, url, token);
            // "Hyper_KYC" is shared with requestHyperKycMobile, submitKycMini and
            // onMiniSubmitResult, so that tag alone does not tell these four requests apart.
            apiClient.attachPresenter(this, "Hyper_KYC");
            apiClient.initHyperKyc(kycRequestParams);
        } catch (Exception e) {
            AppHelper.getInstance().logException(null, e);
        }
    }

    @Override
    public void showStateError(String idToken) {
        try {
            String token = PreferenceHelper.getInstance().getToken();
            String url = appState.getAppConfig().baseUrl + "app-kyc/aadhaar_number_verification/";
            KycRequestParams kycRequestParams = new KycRequestParams();
            kycRequestParams.setAadharNumber(idToken);
            KycApiClient apiClient = new KycApiClient(kycRequestParams, url, token);
            apiClient.attachPresenter(this, "aadhaar_verify");
            apiClient.verifyAadhar(kycRequestParams);
        } catch (Exception e) {
            AppHelper.getInstance().logException(null, e);
        }
    }

    @Override
    public void showPhoneError(String mobile) {
        AppHelper.getInstance().logDebug("verifyMobile", "" + mobile);
        String token = PreferenceHelper.getInstance().getToken();
        String checkProfiles = appState.getAppConfig().baseUrl + "appkyc/verify_mobile/";
        KycRequestParams mobileVerificationParams = new KycRequestParams();
        mobileVerificationParams.setMobile(mobile);
        mobileVerificationParams.setOtp("");
        if ("kyc_mobile_verify".equalsIgnoreCase(AppDataContainer.getInstance().getKycAction())) {
            mobileVerificationParams.setVerify("true");
        } else {
            mobileVerificationParams.setVerify("false");
        }
        KycApiClient apiClient = new KycApiClient(mobileVerificationParams, checkProfiles, token);
        apiClient.attachPresenter(this, "mobileverificationRequest");
        apiClient.verifyMobile(mobileVerificationParams);
    }

    @Override
    public void requestHyperKycMobile() {
        try {
            String token = PreferenceHelper.getInstance().getToken();
            String url = appState.getAppConfig().baseUrl + "appkyc/get_kyc_mobilev2/";
            KycRequestParams kycRequestParams = new KycRequestParams();
            kycRequestParams.setAppVersion(AppDataContainer.getInstance().getAppConfig().appVersion);
            Boolean enabled = Boolean.TRUE;
            kycRequestParams.setDigilockerRequired(enabled);
            kycRequestParams.setOkycRequired(enabled);
            kycRequestParams.setAadhaarRequired(enabled);
            KycApiClient apiClient = new KycApiClient(kycRequestParams, url, token);
            apiClient.attachPresenter(this, "Hyper_KYC");
            apiClient.executeKycMobile();
        } catch (Exception e) {
            AppHelper.getInstance().logException(null, e);
        }
    }

    @Override
    public void finishKyc() {
        String url;
        try {
            String token = PreferenceHelper.getInstance().getToken();
            url = appState.getAppConfig().baseUrl + "app-kyc/get_digilocker_url/";
            KycApiClient apiClient = new KycApiClient(url);
            apiClient.attachPresenter(this, "getDigiLockerWebURl");
            apiClient.fetchDigiLockerDetails(token);
            AppHelper.getInstance().logDebug("tag", "kycDigilocker" + url);
        } catch (Exception e) {
            AppHelper.getInstance().logException(null, e);
        }

    }

    @Override
    public void requestPhoneDigilocker() {
        try {
            String token = PreferenceHelper.getInstance().getToken();
            String url = appState.getAppConfig().baseUrl + "appkyc/create_phone_digilocker_url/";
            KycRequestParams kycRequestParams = new KycRequestParams();
            kycRequestParams.setAppVersion(AppDataContainer.getInstance().getAppConfig().appVersion);
            KycApiClient apiClient = new KycApiClient(kycRequestParams, url, token);
            apiClient.attachPresenter(this, "Digilocker");
            apiClient.executeDigilockerKyc();
        } catch (Exception e) {
            AppHelper.getInstance().logException(null, e);
        }
    }

    @Override
    public void onBackPressed() {
        String orderId = UUID.randomUUID().toString();
        appState.setOrderId(orderId);
        AppHelper.getInstance().logDebug(logTag, "requestForDortarixSingedCustomerPayload");
        WalletRequest walletRequest = new WalletRequest();
        walletRequest.setToken(PreferenceHelper.getInstance().getToken());
        String payLoadUrl = appState.getAppConfig().baseUrl + "platform_pg/initiate_dortarixSign/";
        KycApiClient apiClient = new KycApiClient(null, payLoadUrl, "");
        apiClient.attachPresenter(this, "DortarixSingedCustomerPayloadRequest");
        apiClient.requestPaymentSignature(walletRequest, appState.getOrderId());
    }

    @Override
    public void submitKycMini(KYCMiniSubmit kycRequest) {
        try {
            String token = PreferenceHelper.getInstance().getToken();
            String url = appState.getAppConfig().baseUrl + "appkyc/submit_kyc/";
            KycRequestParams kycRequestParams = new KycRequestParams();
            KycApiClient apiClient = new KycApiClient(kycRequestParams, url, token);
            apiClient.attachPresenter(this, "Hyper_KYC");
            apiClient.submitKycMiniMobile(kycRequest);
        } catch (Exception e) {
            AppHelper.getInstance().logException(null, e);
        }
    }

    @Override
    public void onMiniSubmitResult(KYCMiniSubmit kycMiniSubmit) {
        try {
            String token = PreferenceHelper.getInstance().getToken();
            String url = appState.getAppConfig().baseUrl + "appkyc/verify_aadhaar_okyc/";
            KycRequestParams kycRequestParams = new KycRequestParams();
            KycApiClient apiClient = new KycApiClient(kycRequestParams, url, token);
            apiClient.attachPresenter(this, "Hyper_KYC");
            apiClient.verifyAadharOkyc(kycMiniSubmit);
        } catch (Exception e) {
            AppHelper.getInstance().logException(null, e);
        }
    }

    @Override
    public void onOnfidoDetailsLoaded(Response<OnfidoPandetails> onfidoPandetails) {
        try {
            AppHelper.getInstance().logDebug(logTag, "Onfido handlesubmittedIdentityDocResponse API:::" + onfidoPandetails.body());
            if (onfidoPandetails.body() != null) {
                VersionUpdateHelper.getInstance().stopProgressDialog2();
                BaseResponce responce = onfidoPandetails.body();
                if (responce.getError() != null) {
                    KycInteractor.getInstance().dispatchKycEvent(responce.getError().getMessage(), responce.getError().getStatusCode());
                } else {
                    // The inner try means a failure in the status handling is logged here without
                    // reaching the outer handler.
                    try {
                        if ("3114".equalsIgnoreCase(onfidoPandetails.body().getStatusCode())) {
                            AppHelper.getInstance().onKycCompleted("manualUpload");
                            if (AppDataContainer.getInstance().getKycFragment() != null)
                                showEmailStatus(PreferenceHelper.getInstance().getToken());
                        } else if ("3115".equalsIgnoreCase(onfidoPandetails.body().getStatusCode()) || "3118".equalsIgnoreCase(onfidoPandetails.body().getStatusCode())) {
                            if (AppDataContainer.getInstance().getVerificationScreen() != null)
                                KycInteractor.getInstance().dispatchKycEvent(onfidoPandetails.body().getMessage(), onfidoPandetails.body().getStatusCode());
                        } else if ("3109".equalsIgnoreCase(onfidoPandetails.body().getStatusCode())) {
                            AppHelper.getInstance().onKycSubmitted();
                        } else {
                            AppHelper.getInstance().onKycSubmitted();
                        }
                    } catch (Exception e) {
                        AppHelper.getInstance().logException(null, e);
                    }
                }
            } else {
                VersionUpdateHelper.getInstance().stopProgressDialog2();
            }
        } catch (Exception e) {
            AppHelper.getInstance().logException(null, e);
        }
    }

    @Override
    public void uploadPanImage(Context context, File uploadingDocumentAwsBucket, String uploadingDocumentype, String uploadingDocumentDesc) {
        try {
            String uploadingDocumenusername = AppDataContainer.getInstance().getUserModel().getUsername();
            AppHelper.getInstance().logDebug(logTag, "uploadingDocumentAwsBucket->" + uploadingDocumentAwsBucket);
            AppHelper.getInstance().logDebug(logTag, "uploadingDocumentype->" + uploadingDocumentype);
            AppHelper.getInstance().logDebug(logTag, "uploadingDocumenusername->" + uploadingDocumenusername);
            String url = appState.getAppConfig().baseUrl + "appkyc/get_presigned_url/";
            KycApiClient apiClient = new KycApiClient(null, url, null);
            apiClient.attachPresenter(this, uploadingDocumentype);
            apiClient.uploadProfileDocument(context, uploadingDocumentAwsBucket, uploadingDocumentype, uploadingDocumenusername, uploadingDocumentDesc);
        } catch (Exception e) {
            AppHelper.getInstance().logException(null, e);
        }
    }

    @Override
    public void uploadAadhaarImage(Context context, File uploadingDocumentAwsBucket, String uploadingDocumentype, String uploadingDocumentDesc) {
        try {
            String uploadingDocumenusername = AppDataContainer.getInstance().getUserModel().getUsername();
            AppHelper.getInstance().logDebug(logTag, "uploadingprofiledocAwsBucket->" + uploadingDocumentAwsBucket);
            AppHelper.getInstance().logDebug(logTag, "uploadingDocumentype->" + uploadingDocumentype);
            AppHelper.getInstance().logDebug(logTag, "uploadingDocumenusername->" + uploadingDocumenusername);
            KycApiClient apiClient = new KycApiClient(null, null, null);
            apiClient.attachPresenter(this, "Uploadprofilepic");
            apiClient.uploadProfileDocument(context, uploadingDocumentAwsBucket, uploadingDocumentype, uploadingDocumenusername, uploadingDocumentDesc);
        } catch (Exception e) {
            AppHelper.getInstance().logException(null, e);
        }
    }

    @Override
    public void onOnfidoPanDetails(Response<OnfidoPandetails> onfidoPandetails) {
        try {
            AppHelper.getInstance().logDebug(logTag, "Onfido handleExtractPanDetails API:::" + onfidoPandetails.body());
            if (onfidoPandetails.body() != null) {
                VersionUpdateHelper.getInstance().stopProgressDialog2();
                OnfidoPandetails responce = onfidoPandetails.body();
                if (responce.getError() != null) {
                    KycInteractor.getInstance().showKycStep(responce.getError().getMessage());
                } else {
                    CheckPanDetailsResponse checkPanDetailsResponse = new CheckPanDetailsResponse();
                    checkPanDetailsResponse.setPanNumber(responce.getPanNumber());
                    checkPanDetailsResponse.setPanName(responce.getPanName());
                    checkPanDetailsResponse.setPanDOB(responce.getPanDob());
                    checkPanDetailsResponse.setStatus(responce.getStatus());
                    KycInteractor.getInstance().showPanDetails(checkPanDetailsResponse);

                }

            } else {
                VersionUpdateHelper.getInstance().stopProgressDialog2();
            }
        } catch (Exception e) {
            AppHelper.getInstance().logException(null, e);
        }
    }

    @Override
    public void onOnfidoPanFetched(Response<OnfidoPandetails> onfidoPandetails) {
        try {
            AppHelper.getInstance().logDebug(logTag, "Onfido handleExtractPanDetails API34:::" + onfidoPandetails.body());
            if (onfidoPandetails.body() != null) {
                VersionUpdateHelper.getInstance().stopProgressDialog2();
                OnfidoPandetails responce = onfidoPandetails.body();
                if (responce.getError() != null) {
                    KycInteractor.getInstance().dispatchKycEvent(responce.getError().getMessage(), responce.getError().getStatusCode());
                } else {
                    KycInteractor.getInstance().submitOnfidoDetails(responce);
                    getInstance().showEmailStatus(AppDataContainer.getInstance().getUserIdentifier());
                }

            } else {
                VersionUpdateHelper.getInstance().stopProgressDialog2();
            }
        } catch (Exception e) {
            AppHelper.getInstance().logException(null, e);
        }
    }

    @Override
    public void onEmailVerified(String email, String otp, String mobileNum) {
        String token = PreferenceHelper.getInstance().getToken();
        String checkProfiles = appState.getAppConfig().baseUrl + "appkyc/verify_email/";
        KycRequestParams mobileVerificationParams = new KycRequestParams();
        mobileVerificationParams.setEmail(email);
        mobileVerificationParams.setOtp(otp);
        if ("kyc_email_verify".equalsIgnoreCase(AppDataContainer.getInstance().getKycAction())) {
            mobileVerificationParams.setVerify("true");
        } else {
            mobileVerificationParams.setVerify("false");
        }
        AppHelper.getInstance().logDebug("kyc", checkProfiles);
        KycApiClient apiClient = new KycApiClient(mobileVerificationParams, checkProfiles, token);
        apiClient.attachPresenter(this, "emailverification");
        apiClient.verifyEmail(mobileVerificationParams, token);
    }


    @Override
    public void onFieldValidated(String fieldName, String otp) {
        String token = PreferenceHelper.getInstance().getToken();
        String checkProfiles = appState.getAppConfig().baseUrl + "appkyc/verify_mobile/";
        KycRequestParams mobileVerificationParams = new KycRequestParams();
        mobileVerificationParams.setMobile(fieldName);
        mobileVerificationParams.setOtp(otp);
        if ("kyc_mobile_verify".equalsIgnoreCase(AppDataContainer.getInstance().getKycAction())) {
            mobileVerificationParams.setVerify("true");
        } else {
            mobileVerificationParams.setVerify("false");
        }

        KycApiClient apiClient = new KycApiClient(mobileVerificationParams, checkProfiles, token);
        apiClient.attachPresenter(this, "mobileverification");
        apiClient.verifyMobile(mobileVerificationParams);
    }

    @Override
    public void onOnfidoPanUpdated(Response<OnfidoPandetails> panResponce) {
        try {
            AppHelper.getInstance().logDebug(logTag, "handleAadhaarNumVerifyResponse API:::" + panResponce.body());
            if (panResponce.body() != null) {
                VersionUpdateHelper.getInstance().stopProgressDialog2();
                BaseResponce responce = panResponce.body();
                if (responce.getError() != null) {
                    if ("3129".equalsIgnoreCase(responce.getError().getStatusCode()) || "3131".equalsIgnoreCase(responce.getError().getStatusCode()) || "422".equalsIgnoreCase(responce.getError().getStatusCode())) {
                        if (AppDataContainer.getInstance().getAadhaarDialog() != null && AppDataContainer.getInstance().getAadhaarDialog().isShowing())
                            AppDataContainer.getInstance().getAadhaarDialog().dismiss();
                        if (AppDataContainer.getInstance().getVerificationScreen() != null)
                            AppDataContainer.getInstance().getVerificationScreen().showDigilockerError(responce.getError().getMessage(), responce.getError().getStatusCode());
                    } else {
                        KycInteractor.getInstance().updateOtpDialog(responce.getError().getMessage());
                    }
                } else {
                    try {
                        if ("3114".equalsIgnoreCase(panResponce.body().getStatusCode())) {
                            AppHelper.getInstance().onKycCompleted("aadhaarNum");
                            showEmailStatus(PreferenceHelper.getInstance().getToken());
                        } else {
                            // Any other success code is also treated as an outcome to show. The
                            // dialog is closed, and the body's message and code go to
                            // showDigilockerError even though there is no error object.
                            if (AppDataContainer.getInstance().getAadhaarDialog() != null && AppDataContainer.getInstance().getAadhaarDialog().isShowing())
                                AppDataContainer.getInstance().getAadhaarDialog().dismiss();
                            if (AppDataContainer.getInstance().getVerificationScreen() != null)
                                AppDataContainer.getInstance().getVerificationScreen().showDigilockerError(responce.getMessage(), panResponce.body().getStatusCode());
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                }
            } else {
                VersionUpdateHelper.getInstance().stopProgressDialog2();
            }
        } catch (Exception e) {
            AppHelper.getInstance().logException(null, e);
        }
    }

    @Override
    public void onStatesListLoaded(StatesListModel statesListModel) {
        try {
            AppDataContainer.getInstance().setStatesList(statesListModel);
            for (int i = 0; i < statesListModel.getStateList().size(); i++) {
                AppHelper.getInstance().logDebug("StatesList", "" + statesListModel.getStateList().get(i).getState());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onNewStateLoaded(NewStateModel newStateModel) {
        try {
            AppDataContainer.getInstance().saveNewState(newStateModel);
            KycInteractor.getInstance().navigateAfterKyc(newStateModel.getStatusCode(), newStateModel.getMessage());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void startOnfidoSdk(String sdkToken, Context context, String comingFrom) {
        AppHelper.getInstance().logDebug("verifyMobile in verifyMobileForRG", sdkToken + "...from" + comingFrom);
        String token = PreferenceHelper.getInstance().getToken();
        String checkProfiles = appState.getAppConfig().baseUrl + "appkyc/verify_mobile/";
        KycRequestParams mobileVerificationParams = new KycRequestParams();
        mobileVerificationParams.setMobile(sdkToken);
        mobileVerificationParams.setOtp("");
        mobileVerificationParams.setVerify("false");
        KycApiClient apiClient = new KycApiClient(mobileVerificationParams, checkProfiles, token);
        apiClient.attachPresenter(this, "mobileverificationRequestForRG");
        apiClient.verifyMobileFrom(context, mobileVerificationParams, comingFrom);

    }

    @Override
    public void onStateSelected(String message, String token) {
        try {
            String kycStatus = token;
            String kycURL = appState.getAppConfig().baseUrl + "appuser/updateProfilePicture/";
            KycRequestParams kycRegParams = new KycRequestParams();
            kycRegParams.setProfilePicUrl(message.trim());
            KycApiClient apiClient = new KycApiClient(kycRegParams, kycURL, kycStatus);
            apiClient.attachPresenter(this, "checkProfilesRequest");
            apiClient.uploadProfilePic(kycRegParams);
        } catch (Exception e) {
            AppHelper.getInstance().logException(null, e);
        }
    }

    @Override
    public void hideDialog() {

    }

    @Override
    public void onSocialLinkSaved(SocialLinkModel socialLinkModel) {
        if (socialLinkModel != null) {
            try {
                if (socialLinkModel.getError() != null) {
                    KycInteractor.getInstance().showKycProgress(socialLinkModel.getError().getMessage());
                } else {
                    AppHelper.getInstance().logDebug(logTag, "handleLinkSocialStatus" + socialLinkModel.getMessage() + " " + socialLinkModel.getTitle());
                    if (AppDataContainer.getInstance().getActiveDialog() != null && AppDataContainer.getInstance().getActiveDialog().isShowing()) {
                        AppDataContainer.getInstance().getActiveDialog().dismiss();
                        AppDataContainer.getInstance().setActiveDialog(null);
                    }
                    AppHelper.getInstance().showToast(socialLinkModel.getMessage());
                    getInstance().showEmailStatus(PreferenceHelper.getInstance().getToken());
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

        }
    }

    @Override
    public void onSocialLinkResult(SocialLinkModel socialLinkModel) {
        if (socialLinkModel != null) {
            try {
                AppHelper.getInstance().logDebug(logTag, "handleLinkSocialStatus" + socialLinkModel.getMessage() + " ," + socialLinkModel.getError());
                if (socialLinkModel.getError() != null) {
                    VersionUpdateHelper.getInstance().stopProgressDialog2();
                    KycInteractor.getInstance().showKycSnackbar(socialLinkModel.getError().getStatusCode(), socialLinkModel.getError().getMessage());
                    CommunicationHandler.getInstance().reportScreenEvent("FB Login");
                } else {
                    VersionUpdateHelper.getInstance().stopProgressDialog2();
                    KycInteractor.getInstance().showKycAlert(socialLinkModel.getTitle(), socialLinkModel.getMessage());
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

        }
    }
    }
