/*
 * Sends the KYC-related backend requests through ServiceCall and routes each asynchronous result
 * to the attached KycPresenterView, to the KYC bottom sheet held by AppDataContainer, or to
 * journey logging on CommunicationHandler. Each public method logs its request as JSON via
 * logRequest, builds a Retrofit call against an absolute URL, and enqueues it so the result
 * arrives later in a callback. The presenter and documentType fields, set by attachPresenter, are
 * shared state that those callbacks read when the response arrives, so attachPresenter has to run
 * before any call whose callback uses the presenter. Document uploads chain two requests:
 * uploadProfileDocument records the file and calls getPresignedImageUrl, whose first returned
 * entry feeds uploadImage4, which sends the raw file and reports the final image URL. Many failure
 * paths stop the shared progress dialog, and several non-success branches either log the user out
 * or finish the KYC activity and clear its references.
 */
package com.a23.games.io.kycio;

import android.content.Context;
import android.view.View;
import android.widget.Toast;

import com.example.games.GamesApplication;
import com.a23.games.Utils.KycAwsHelper;
import com.example.games.Utils.MimeTypeHelper;
import com.a23.games.Utils.VersionUpdateHelper;
import com.a23.games.activity.KycActivity;
import com.a23.games.analytics.clevertap.CleverTapEvents;
import com.a23.games.common.AppDataContainer;
import com.a23.games.common.AppHelper;
import com.app.games.communication.CommunicationHandler;
import com.games.dialogs.KYCVerificationBottomSheet;
import com.a23.games.io.ServiceCall;
import com.a23.games.kyc.kycpresenter.KycPresenterView;
import com.a23.games.kyc.model.CancelPanVerificationAck;
import com.a23.games.kyc.model.DigiLockerModel;
import com.a23.games.kyc.model.EmailVerificationResponse;
import com.a23.games.kyc.model.ImageModel;
import com.a23.games.kyc.model.InitKYCResponseModel;
import com.a23.games.kyc.model.KYCMiniSubmit;
import com.a23.games.kyc.model.KYCMobile;
import com.a23.games.kyc.model.KycRequestParams;
import com.a23.games.kyc.model.MobileVerificationResponse;
import com.a23.games.kyc.model.NewStateModel;
import com.a23.games.kyc.model.OnfidoModel;
import com.a23.games.kyc.model.OnfidoPandetails;
import com.a23.games.kyc.model.SocialLinkModel;
import com.a23.games.kyc.model.StatesListModel;
import com.a23.games.kyc.model.UploadProfilePicresponse;
import com.a23.games.login.model.PseudoBonusModel;
import com.a23.games.login.model.UserModel;
import com.a23.games.preferences.PreferenceHelper;
import com.a23.games.wallet.model.WalletPayloads;
import com.a23.games.wallet.model.WalletRequest;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.google.gson.Gson;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Instances hold mutable public state that the callbacks read at the time a response arrives, not
 * when the request was made. Calling attachPresenter again between a request and its response
 * therefore changes which presenter receives the result and which document type it is given.
 * Nothing here synchronises those fields, so updates and reads need to happen on the same thread
 * as the callbacks.
 */
public class KycApiClient {

    /**
     * Log tag for every debug line this client writes. It comes from getClass() on the instance,
     * so a subclass would log under its own simple name rather than this class's name.
     */
    public String tag = getClass().getSimpleName();

    /**
     * Receiver of most results; stays null until attachPresenter is called. Some callbacks check
     * it for null before use, while others (uploadImage4, submitAadhar, verifyAadhar,
     * initHyperKyc, fetchStates, fetchDigiLockerDetails) call it directly, so for those it must be
     * attached first.
     */
    public KycPresenterView presenter;

    /**
     * Request body set only by the three-argument constructor and otherwise null.
     * executeDigilockerKyc and executeKycMobile send this field as their body; most other methods
     * send the parameters passed to them and only log this field.
     */
    public KycRequestParams requestParams;

    /**
     * Token sent with most requests. getPresignedImageUrl overwrites it with the token stored in
     * PreferenceHelper, so every later call on the same instance sends that value instead of the
     * one given to the constructor.
     */
    public String authToken;

    /**
     * Document kind set by attachPresenter, such as "ID_PROOF", "PAN" or "MY_PROFILE". It is
     * handed back to several presenter callbacks, and extractOnfidoDetails uses it both to choose
     * the endpoint and to route the response.
     */
    public String documentType;

    /**
     * Absolute endpoint URL passed to each ApiService method. getPresignedImageUrl does not use it
     * and builds its own URL from the configured KYC base URL.
     */
    public final String baseUrl;


    /**
     * Leaves requestParams and authToken null. Only methods that take their own body and do not
     * depend on the token, such as fetchDigiLockerDetails or verifyEmail with an explicit token,
     * are meaningful until getPresignedImageUrl fills authToken.
     */
    public KycApiClient(String baseUrl) {
        this.baseUrl = baseUrl;
    }

    /**
     * Stores the default request body, endpoint and token. The presenter still has to be attached
     * separately.
     */
    public KycApiClient(KycRequestParams requestParams, String baseUrl, String authToken) {
        this.requestParams = requestParams;
        this.baseUrl = baseUrl;
        this.authToken = authToken;
    }

    /**
     * Both values are read inside later callbacks rather than copied at request time, so this call
     * should come before enqueuing any request whose result goes to the presenter.
     */
    public void attachPresenter(KycPresenterView presenter, String documentType) {
        this.presenter = presenter;
        this.documentType = documentType;
    }

    /**
     * Second step of a document upload. The file is sent to the presigned URL from
     * getPresignedImageUrl, and on success the presenter receives finalUrl, the stored image URL,
     * rather than the upload URL, together with the storage path. The documentType parameter
     * shadows the field here: the branch below tests the parameter, while the presenter is handed
     * the field's value through getDocumentType.
     */
    public void uploadImage4(String presizedUrl, final File file, final String finalUrl,
                             final String documentType, final String path) {
        try {
            AppHelper.getInstance().logDebug(tag, "uploadImage(): presizedUrl:" + presizedUrl);
            AppHelper.getInstance().logDebug(tag, "uploadImage(): finalUrl:" + finalUrl);
            AppHelper.getInstance().logDebug(tag, "uploadImage(): documentType:" + documentType + " , path: " + path);

            logRequest(requestParams);
            // The Content-Type comes from the file's MIME type. If MediaType.parse cannot parse
            // that string it returns null, and OkHttp then builds the body without a content type.
            MediaType mediaType = MediaType.parse(MimeTypeHelper.getMimeType(file));
            RequestBody reqFile = RequestBody.create(mediaType, file);
            AppHelper.getInstance().logDebug(tag, "presizedUrl:" + presizedUrl);
            // No auth token is sent. The presigned URL is used as the whole request target, with
            // the file bytes as the body.
            ServiceCall.getApiService().uploadRawFile(presizedUrl, reqFile)
                    .enqueue(new Callback<ResponseBody>() {
                        @Override
                        public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                            if (response.isSuccessful()) {
                                AppHelper.getInstance().logDebug(tag, "onResponse:" + response.message());
                                // "MY_PROFILE" goes to the profile callback. Every other type,
                                // including "ID_PROOF", goes to onPanVerified with the literal
                                // status "success".
                                if ("MY_PROFILE".equalsIgnoreCase(documentType)) {
                                    getPresenter(KycApiClient.this).onProfileDocUploaded(getDocumentType(KycApiClient.this), "success", finalUrl, path);
                                } else {
                                    getPresenter(KycApiClient.this).onPanVerified(getDocumentType(KycApiClient.this), "success", finalUrl, path);
                                }
                            } else {
                                AppHelper.getInstance().logDebug(tag, "onResponse: not success:" + response.message());
                                // A non-2xx reply to the raw upload ends the session through
                                // processLogout, records the failure under the "uploadImage"
                                // label, and only then stops the dialog.
                                CommunicationHandler.getInstance().processLogout(GamesApplication.appContext, "API fail");
                                AppDataContainer.getInstance().getAnalyticsManager().logApiFailure("", "API fail", "uploadImage");
                                VersionUpdateHelper.getInstance().stopProgressDialog2();
                            }
                        }

                        // Transport failures only close the progress dialog. The presenter
                        // receives no callback, so the screen learns of the failure only because
                        // the dialog disappears.
                        @Override
                        public void onFailure(Call<ResponseBody> call, Throwable t) {
                            VersionUpdateHelper.getInstance().stopProgressDialog2();
                        }
                    });

        } catch (Exception e) {
            // Reached for errors thrown while building the request, for example from reading the
            // MIME type or creating the body, before anything is enqueued.
            VersionUpdateHelper.getInstance().stopProgressDialog2();
            AppHelper.getInstance().logException(null, e);
        }
    }

    // upload ProfilePic
    public void uploadProfilePic(KycRequestParams requestParams) {
        // Sends the passed params with the stored token. The presenter gets the response message
        // and body only when both the presenter and the body are non-null. Any non-2xx reply is
        // treated as the end of the KYC session rather than as a retryable error.
        try {
            logRequest(requestParams);
            Call<UploadProfilePicresponse> call = ServiceCall.getApiService().uploadProfilePic(baseUrl, authToken, requestParams);
            AppHelper.getInstance().logDebug("uploadProfilepic", "request created");
            call.enqueue(new Callback<UploadProfilePicresponse>() {
                @Override
                public void onResponse(Call<UploadProfilePicresponse> call, Response<UploadProfilePicresponse> response) {
                    // Logged before the success check so both branches record the HTTP message.
                    AppHelper.getInstance().logDebug(tag, "onResponse:" + response.message());
                    if (response.isSuccessful()) {
                        AppHelper.getInstance().logDebug(tag, "onResponse:" + response.message());
                        if (getPresenter(KycApiClient.this) != null && response.body() != null) {
                            getPresenter(KycApiClient.this).onProfilePicUploaded(response.message(), response.body());
                        }
                    } else {
                        // Stops the dialog first so it cannot outlive the activity that is
                        // finished a few lines below.
                        VersionUpdateHelper.getInstance().stopProgressDialog2();
                        // Makes profileEdit visible again, on both the non-success and the failure
                        // path. The chained null checks cover a KYC activity that was never
                        // registered and one whose view is not bound.
                        if (AppDataContainer.getInstance().getKycActivity() != null && AppDataContainer.getInstance().getKycActivity().profileEdit != null) {
                            AppDataContainer.getInstance().getKycActivity().profileEdit.setVisibility(View.VISIBLE);
                        }
                        AppHelper.getInstance().logDebug(tag, "onResponse: not success:" + response.message() );
                        // Finishes the activity before nulling the references, because clearing
                        // them first would lose the only handle to it. Clearing the callback as
                        // well leaves no stale KYC listener in the shared container.
                        if (AppDataContainer.getInstance().getKycActivity() != null) {
                            AppDataContainer.getInstance().getKycActivity().finish();
                            AppDataContainer.getInstance().setKycActivity(null);
                            AppDataContainer.getInstance().setKycCallback(null);
                        }
                        // Reports a forced logout labelled with this call's name. No processLogout
                        // call is made here, unlike the upload and verification paths that use it.
                        CleverTapEvents.getInstance().sendForceLogoutEvent("uploadProfilePic");
                    }
                }

                @Override
                public void onFailure(Call<UploadProfilePicresponse> call, Throwable t) {
                    // On transport failure the KYC screen stays open and profileEdit is restored,
                    // so the user can try again from the same screen.
                    VersionUpdateHelper.getInstance().stopProgressDialog2();
                    if (AppDataContainer.getInstance().getKycActivity() != null && AppDataContainer.getInstance().getKycActivity().profileEdit != null) {
                        AppDataContainer.getInstance().getKycActivity().profileEdit.setVisibility(View.VISIBLE);
                    }
                    String msgError = t.getMessage();
                    t.printStackTrace();
                    AppHelper.getInstance().logDebug(tag, "onFailure: msg:" + msgError);
                }
            });
        } catch (Exception exception) {
            VersionUpdateHelper.getInstance().stopProgressDialog2();
            AppHelper.getInstance().logException(null, exception);
        }
    }

    // submitAadhar
    public void submitAadhar(KycRequestParams requestParams) {
        // Sends the passed params to checkOnfidoPan and logs the constructor's params. On success
        // the whole Retrofit Response goes to the presenter without a null check, so a presenter
        // must be attached.
        try {
            logRequest(this.requestParams);
            ServiceCall.getApiService().checkOnfidoPan(baseUrl, authToken, requestParams)
                    .enqueue(new Callback<OnfidoPandetails>() {
                        @Override
                        public void onResponse(Call<OnfidoPandetails> call, Response<OnfidoPandetails> response) {
                            if (response.isSuccessful()) {
                                // Stops the dialog before handing over the response, so the
                                // presenter starts with no blocking dialog shown.
                                VersionUpdateHelper.getInstance().stopProgressDialog2();
                                AppHelper.getInstance().logDebug(tag, "onResponse:" + response.message());
                                getPresenter(KycApiClient.this).onOnfidoDetailsLoaded(response);
                            } else {
                                AppHelper.getInstance().logDebug(tag, "onResponse: not success:" + response.message() );
                                // Non-success finishes and clears the KYC activity, as in
                                // uploadProfilePic, then sends the force-logout event labelled
                                // "aadharSubmit" and closes the dialog last.
                                if (AppDataContainer.getInstance().getKycActivity() != null) {
                                    AppDataContainer.getInstance().getKycActivity().finish();
                                    AppDataContainer.getInstance().setKycActivity(null);
                                    AppDataContainer.getInstance().setKycCallback(null);
                                }
                                 CleverTapEvents.getInstance().sendForceLogoutEvent("aadharSubmit");
                                VersionUpdateHelper.getInstance().stopProgressDialog2();
                            }
                        }

                        @Override
                        public void onFailure(Call<OnfidoPandetails> call, Throwable t) {
                            VersionUpdateHelper.getInstance().stopProgressDialog2();
                            // The transport failure is only surfaced through logDevToast; the
                            // presenter is not told.
                            AppHelper.getInstance().logDevToast("OnFailure API call", "My account");
                        }
                    });
        } catch (Exception exception) {
            VersionUpdateHelper.getInstance().stopProgressDialog2();
            AppHelper.getInstance().logException(null, exception);
        }

    }

    // aadharVerify
    public void verifyAadhar(KycRequestParams requestParams) {
        // Same shape as submitAadhar but calls fetchOnfidoVerification and reports through
        // onOnfidoPanUpdated. Its non-success branch logs the user out through processLogout
        // instead of finishing the KYC activity.
        try {
            logRequest(this.requestParams);
            ServiceCall.getApiService().fetchOnfidoVerification(baseUrl, authToken, requestParams)
                    .enqueue(new Callback<OnfidoPandetails>() {
                        @Override
                        public void onResponse(Call<OnfidoPandetails> call, Response<OnfidoPandetails> response) {
                            if (response.isSuccessful()) {
                                VersionUpdateHelper.getInstance().stopProgressDialog2();
                                AppHelper.getInstance().logDebug(tag, "onResponse:" + response.message());
                                getPresenter(KycApiClient.this).onOnfidoPanUpdated(response);
                            } else {
                                AppHelper.getInstance().logDebug(tag, "onResponse: not success:" + response.message() );
                                // Session-wide logout labelled "API fail", followed by an
                                // analytics failure record under "aadharVerify".
                                CommunicationHandler.getInstance().processLogout(GamesApplication.appContext, "API fail");
                                AppDataContainer.getInstance().getAnalyticsManager().logApiFailure("", "API fail", "aadharVerify");
                                VersionUpdateHelper.getInstance().stopProgressDialog2();

                            }
                        }

                        @Override
                        public void onFailure(Call<OnfidoPandetails> call, Throwable t) {
                            VersionUpdateHelper.getInstance().stopProgressDialog2();
                            AppHelper.getInstance().logDevToast("OnFailure API call", "My account");
                        }
                    });
        } catch (Exception exception) {
            VersionUpdateHelper.getInstance().stopProgressDialog2();
            AppHelper.getInstance().logException(null, exception);
        }

    }

    /**
     * Has no try/catch, unlike most methods here, so an exception while building or enqueuing the
     * call reaches the caller. The success branch does not stop the progress dialog in this
     * method.
     */
    public void cancelPan(KycRequestParams requestParams) {
        logRequest(requestParams);
        ServiceCall.getApiService()
                .cancelPanVerification(baseUrl, authToken, requestParams)
                .enqueue(new Callback<CancelPanVerificationAck>() {
                    @Override
                    public void onResponse(Call<CancelPanVerificationAck> call, Response<CancelPanVerificationAck> response) {
                        if (response.isSuccessful()) {
                            AppHelper.getInstance().logDebug(tag, "onResponse:" + response.message());
                            // The presenter is given the document type, the HTTP message and the
                            // acknowledgement body, and only when both the presenter and the body
                            // are non-null.
                            if (getPresenter(KycApiClient.this) != null && response.body() != null) {
                                getPresenter(KycApiClient.this).onCancelPanResponse(getDocumentType(KycApiClient.this), response.message(), response.body());
                            }
                        } else {
                            VersionUpdateHelper.getInstance().stopProgressDialog2();
                            AppHelper.getInstance().logDebug(tag, "onResponse: not success:" + response.message() );
                            // A non-2xx reply closes the KYC flow the same way as uploadProfilePic
                            // and reports a forced logout labelled "cancelPAN".
                            if (AppDataContainer.getInstance().getKycActivity() != null) {
                                AppDataContainer.getInstance().getKycActivity().finish();
                                AppDataContainer.getInstance().setKycActivity(null);
                                AppDataContainer.getInstance().setKycCallback(null);
                            }
                            CleverTapEvents.getInstance().sendForceLogoutEvent("cancelPAN");

                        }
                    }

                    @Override
                    public void onFailure(Call<CancelPanVerificationAck> call, Throwable t) {
                        // Transport failure only logs and closes the dialog; the flow stays open.
                        String msgError = t.getMessage();
                        t.printStackTrace();
                        VersionUpdateHelper.getInstance().stopProgressDialog2();
                        AppHelper.getInstance().logDebug(tag, "onFailure: msg:" + msgError);
                    }

                });
    }

    /**
     * Posts the passed params to submitSocialLink. On success the body is forwarded even when it
     * is null, so onSocialLinkSaved has to handle a null model.
     */
    public void fetchSocialLink(KycRequestParams requestParams) {
        try {
            logRequest(this.requestParams);
            ServiceCall.getApiService().submitSocialLink(baseUrl, authToken, requestParams)
                    .enqueue(new Callback<SocialLinkModel>() {
                        @Override
                        public void onResponse(Call<SocialLinkModel> call, Response<SocialLinkModel> response) {
                            if (response.isSuccessful()) {
                                // Both response branches stop the dialog here, unlike
                                // fetchSocialLinkDetails, whose success branch leaves it running.
                                VersionUpdateHelper.getInstance().stopProgressDialog2();
                                AppHelper.getInstance().logDebug(tag, "onResponse:" + response.body() + " ," + response.message());
                                if (getPresenter(KycApiClient.this) != null) {
                                    getPresenter(KycApiClient.this).onSocialLinkSaved(response.body());
                                }
                            } else {
                                VersionUpdateHelper.getInstance().stopProgressDialog2();

                                AppHelper.getInstance().logDebug(tag, "onResponse: not success:" + response.message() );
                            }
                        }

                        @Override
                        public void onFailure(Call<SocialLinkModel> call, Throwable t) {
                            String msgError = t.getMessage();
                            t.printStackTrace();
                            VersionUpdateHelper.getInstance().stopProgressDialog2();

                            AppHelper.getInstance().logDebug(tag, "onFailure: msg:" + msgError );
                        }

                    });
        } catch (Exception exception) {
            // Errors while building the request are only printed, not sent to
            // AppHelper.logException as in most other methods.
            exception.printStackTrace();
        }

    }

    /**
     * Uses the one-argument style: only the endpoint and clientId are sent, no auth token. A
     * usable redirect URL is stored in AppDataContainer for later use, and the presenter is asked
     * to hide its progress.
     */
    public void fetchDigiLockerDetails(String clientId) {
        try {
            ServiceCall.getApiService().getDigiLocker(baseUrl, clientId)
                    .enqueue(new Callback<DigiLockerModel>() {
                        @Override
                        public void onResponse(Call<DigiLockerModel> call, Response<DigiLockerModel> response) {
                            if (response.isSuccessful()) {
                                DigiLockerModel digiLockerModel = response.body();
                                // A redirect URL counts as usable only if it is non-null,
                                // non-empty and not the text "null" in any letter case. Checking
                                // "" first is harmless for null, because equalsIgnoreCase(null)
                                // returns false. For example, a redirect URL of "NULL" takes the
                                // toast branch.
                                if (digiLockerModel != null && !"".equalsIgnoreCase(digiLockerModel.getRedirectUrl()) && digiLockerModel.getRedirectUrl() != null && !"null".equalsIgnoreCase(digiLockerModel.getRedirectUrl())) {
                                    AppDataContainer.getInstance().setDigiLockerModel(response.body());
                                    getPresenter(KycApiClient.this).hideProgress();
                                } else {
                                    // Without a usable redirect the flow is treated as already
                                    // finished: the dialog stops and a short toast is shown from
                                    // the application context.
                                    VersionUpdateHelper.getInstance().stopProgressDialog2();
                                    Toast.makeText(AppDataContainer.getInstance().getAppContext(), "Aadhar Process completed", Toast.LENGTH_SHORT).show();
                                }
                                AppHelper.getInstance().logDebug(tag, "kycDigilocker_onResponse:" + response.body() + "..");
                            } else {
                                // Non-2xx replies are only logged here, so the dialog and the
                                // presenter are left as they were.
                                AppHelper.getInstance().logDebug(tag, "kycDigilocker_onResponse: not success:" + response.message() );
                            }
                        }

                        @Override
                        public void onFailure(Call<DigiLockerModel> call, Throwable t) {
                            // Logs the failed request itself, so the URL that could not be reached
                            // shows up in the debug output.
                            AppHelper.getInstance().logDebug(tag, "kycDigilocker_onResponse:" + call.request());
                            String msgError = t.getMessage();
                            t.printStackTrace();
                            AppHelper.getInstance().logDebug(tag, "kycDigilocker_onFailure: msg:" + msgError );

                        }
                    });
        } catch (Exception exception) {
            AppHelper.getInstance().logException(null, exception);
        }
    }

    /**
     * Submits the constructor's requestParams through the ApiService instance that
     * getApiServiceForUrl returns for baseUrl, and times the round trip. The result goes to the
     * KYC bottom sheet from AppDataContainer, tagged with source "api", instead of to the
     * presenter.
     */
    public void executeDigilockerKyc() {
        try {
            logRequest(requestParams);
            AppHelper.getInstance().logDebug("execute_kyc_mobile", "" + baseUrl);
            // Taken just before enqueue, so the logged time covers queueing, network time and the
            // wait for the callback.
            long startTime = System.currentTimeMillis();
            ServiceCall.getApiServiceForUrl(baseUrl).submitKycDetails(baseUrl, authToken, requestParams)
                    .enqueue(new Callback<KYCMobile>() {
                        @Override
                        public void onResponse(Call<KYCMobile> call, Response<KYCMobile> response) {
                            AppHelper.getInstance().logDebug(tag, "execute_digilocker:" + response.toString());
                            long endTime = System.currentTimeMillis();
                            // Created before the branch so that the success and non-success paths
                            // each fill and send their own journey event from it.
                            JSONObject jsonObject = new JSONObject();
                            if (response.isSuccessful()) {
                                AppHelper.getInstance().logDebug(tag, "execute_digilocker1:" + response.body() + "..");
                                KYCVerificationBottomSheet bottomSheet = AppDataContainer.getInstance().getKycVerificationBottomSheet();
                                if (bottomSheet != null) {
                                    bottomSheet.onDigilockerResponse(response.body(), "api");
                                }
                                try {
                                    // Values are turned into strings by concatenation, so a null
                                    // body is logged as "null". The time is endTime minus
                                    // startTime in milliseconds; for example, 1000 and 1850 give
                                    // "850".
                                    jsonObject.put("kycDigilockerApiResponse", "" + response.body());
                                    jsonObject.put("kycDigilockerApiTime", "" + (endTime - startTime));
                                    CommunicationHandler.getInstance().logKycJourney("kycDigilockerAPISuccess", jsonObject);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            } else {
                                AppHelper.getInstance().logDebug(tag, "execute_kyc_mobileonResponse: not success:" + response);
                                // Non-success closes the bottom sheet if one is registered and
                                // always shows a generic toast, then logs the raw body text.
                                if (AppDataContainer.getInstance().getKycVerificationBottomSheet() != null) {
                                    AppDataContainer.getInstance().getKycVerificationBottomSheet().dismiss();
                                }
                                AppHelper.getInstance().showToast("Sorry something went wrong!!");
                                try {
                                    jsonObject.put("kycDigilockerResponse", "" + String.valueOf(response.body()));
                                    CommunicationHandler.getInstance().logKycJourney("kycDigilockerAPINotSuccess", jsonObject);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }




                            }
                        }

                        @Override
                        public void onFailure(Call<KYCMobile> call, Throwable t) {
                            // Transport failure only records a journey event. The bottom sheet
                            // stays open and no dialog is stopped.
                            try {
                                JSONObject jsonObject = new JSONObject();
                                jsonObject.put("kycDigilockerFailError", "" + t.getMessage());
                                CommunicationHandler.getInstance().logKycJourney("kycDigilockerAPIFail", jsonObject);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }

                        }
                    });
        } catch (Exception exception) {
            // Only errors from building the request arrive here; callback errors are handled
            // inside the callbacks.
            VersionUpdateHelper.getInstance().stopProgressDialog2();
            AppHelper.getInstance().logException(null, exception);
        }
    }

    /**
     * First step of a document upload. ID_PROOF files are also kept in AppDataContainer as the
     * front or back image, chosen by whether the name contains "aadhar1". For example,
     * "aadhar1.jpg" is stored as the front and "aadhar2.jpg" as the back. Any document type other
     * than the three tested still goes ahead, but with an empty name list.
     */
    public void uploadProfileDocument(Context context, File file, String documentType, String userId, String file_name) {
        try {
            AppHelper.getInstance().logDebug("ProfileUpload:", "filePath" + file + " documentType" + documentType + " username:" + userId + " file_name" + file_name);
            List<String> listFiles = new ArrayList<>();
            // A null documentType throws here, and the catch below only logs it, so no upload
            // starts.
            if (documentType.equalsIgnoreCase("ID_PROOF")) {
                if (file_name.contains("aadhar1")) {
                    AppDataContainer.getInstance().setAadharFrontFile(file);
                    listFiles.add(file_name);
                } else {
                    AppDataContainer.getInstance().setAadharBackFile(file);
                    listFiles.add(file_name);
                }
            } else if (documentType.equalsIgnoreCase("MY_PROFILE")) {
                listFiles.add(file_name);
            } else if (documentType.equalsIgnoreCase("PAN")) {
                listFiles.add(file_name);
            }

            // The list holds at most one name, which becomes the image type sent to the presign
            // endpoint. The storage path is built from the user id, the document type and the file
            // name, and is carried through to uploadImage4.
            getPresignedImageUrl(documentType, file, KycAwsHelper.getKycFilePath(userId, documentType, file_name), listFiles.toArray(new String[listFiles.size()]));

        } catch (Exception e) {
            AppHelper.getInstance().logException(null, e);
        }
    }

    /**
     * Sends no body, only the stored token. On success the whole Response is passed on together
     * with the document type and message. A non-2xx reply only stops the dialog.
     */
    public void fetchUser() {
        try {
            System.currentTimeMillis();
            logRequest(requestParams);
            ServiceCall.getApiService().getUserProfile(baseUrl, authToken)
                    .enqueue(new Callback<UserModel>() {
                        @Override
                        public void onResponse(Call<UserModel> call, Response<UserModel> response) {
                            System.currentTimeMillis();
                            if (response.isSuccessful()) {
                                AppHelper.getInstance().logDebug(tag, "onResponse:" + response.message());
                                if (getPresenter(KycApiClient.this) != null) {
                                    getPresenter(KycApiClient.this).onUserProfileFetched(getDocumentType(KycApiClient.this), response.message(), response);
                                }
                            } else {
                                VersionUpdateHelper.getInstance().stopProgressDialog2();
                            }
                        }

                        @Override
                        public void onFailure(Call<UserModel> call, Throwable t) {
                            VersionUpdateHelper.getInstance().stopProgressDialog2();
                            // Transport failure stops the dialog and shows a developer toast; the
                            // presenter is not called.
                            AppHelper.getInstance().logDevToast("OnFailure API call", "My account");
                        }

                    });
        } catch (Exception exception) {
            AppHelper.getInstance().logException(null, exception);
        }
    }

    /**
     * Sends the passed params to initKyc. The same params object is captured by the callback so
     * that its workflow id is handed to the presenter with the response. The presenter is called
     * without a null check.
     */
    public void initHyperKyc(KycRequestParams requestParams) {
        try {
            logRequest(this.requestParams);
            ServiceCall.getApiService().initKyc(baseUrl, authToken, requestParams)
                    .enqueue(new Callback<InitKYCResponseModel>() {
                        @Override
                        public void onResponse(Call<InitKYCResponseModel> call, Response<InitKYCResponseModel> response) {
                            if (response.isSuccessful()) {
                                VersionUpdateHelper.getInstance().stopProgressDialog2();
                                AppHelper.getInstance().logDebug(tag, "onResponse:" + response.message());
                                getPresenter(KycApiClient.this).onInitKycResponse(response, requestParams.getWorkflowId());

                            } else {
                                AppHelper.getInstance().logDebug(tag, "onResponse: not success:" + response.message() );
                                // A non-2xx reply logs the user out and records the failure under
                                // "hyperKYC" before stopping the dialog.
                                CommunicationHandler.getInstance().processLogout(GamesApplication.appContext, "API fail");
                                AppDataContainer.getInstance().getAnalyticsManager().logApiFailure("", "API fail", "hyperKYC");
                                VersionUpdateHelper.getInstance().stopProgressDialog2();
                            }
                        }

                        @Override
                        public void onFailure(Call<InitKYCResponseModel> call, Throwable t) {
                            VersionUpdateHelper.getInstance().stopProgressDialog2();
                            AppHelper.getInstance().logDevToast("OnFailure API call", "My account");
                        }
                    });
        } catch (Exception exception) {
            VersionUpdateHelper.getInstance().stopProgressDialog2();
            AppHelper.getInstance().logException(null, exception);
        }

    }

    /**
     * Same shape as executeDigilockerKyc, but it uses the shared getApiService(), calls
     * submitKycMobile, and passes the body to onKycMobileResponse without a source tag.
     */
    public void executeKycMobile() {
        try {
            logRequest(requestParams);
            AppHelper.getInstance().logDebug("execute_kyc_mobile", "" + baseUrl);
            long startTime = System.currentTimeMillis();
            ServiceCall.getApiService().submitKycMobile(baseUrl, authToken, requestParams)
                    .enqueue(new Callback<KYCMobile>() {
                        @Override
                        public void onResponse(Call<KYCMobile> call, Response<KYCMobile> response) {
                            AppHelper.getInstance().logDebug(tag, "execute_kyc_mobileonResponse1:" + response);
                            long endTime = System.currentTimeMillis();
                            JSONObject jsonObject = new JSONObject();
                            if (response.isSuccessful()) {
                                AppHelper.getInstance().logDebug(tag, "execute_kyc_mobileonResponse:" + response);
                                KYCVerificationBottomSheet bottomSheet = AppDataContainer.getInstance().getKycVerificationBottomSheet();
                                if (bottomSheet != null) {
                                    bottomSheet.onKycMobileResponse(response.body());
                                }
                                try {
                                    // toString() is called on the body directly, so a null body
                                    // throws inside this try and the success journey event is
                                    // skipped. The bottom sheet has already been updated by then.
                                    jsonObject.put("kycMobileResponse", "" + response.body().toString());
                                    jsonObject.put("kycMobileApiTime", "" + (endTime - startTime));
                                    CommunicationHandler.getInstance().logKycJourney("kycMobileAPISuccess", jsonObject);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }

                            } else {
                                AppHelper.getInstance().logDebug(tag, "execute_kyc_mobileonResponse: not success:" + response);
                                // Non-success closes any open bottom sheet and always shows the
                                // generic toast before logging.
                                if (AppDataContainer.getInstance().getKycVerificationBottomSheet() != null) {
                                    AppDataContainer.getInstance().getKycVerificationBottomSheet().dismiss();
                                }
                                AppHelper.getInstance().showToast("Sorry something went wrong!!");
                                try {
                                    jsonObject.put("kycMobileResponse", "" + String.valueOf(response.body()));
                                    CommunicationHandler.getInstance().logKycJourney("kycMobileAPINotSuccess", jsonObject);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        }

                        @Override
                        public void onFailure(Call<KYCMobile> call, Throwable t) {
                            // Failure shows a developer toast containing the throwable and records
                            // the error message as a journey event; the sheet stays open.
                            AppHelper.getInstance().logDevToast("execute_kyc_mobileOnFailure API call", "KYC" + t);
                            try {
                                JSONObject jsonObject = new JSONObject();
                                jsonObject.put("kycMobileResponseError", "" + t.getMessage());
                                CommunicationHandler.getInstance().logKycJourney("kycMobileAPIFail", jsonObject);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    });
        } catch (Exception exception) {
            VersionUpdateHelper.getInstance().stopProgressDialog2();
            AppHelper.getInstance().logException(null, exception);
        }

    }

    /**
     * Sends a KYCMiniSubmit body instead of KycRequestParams, and it is also the object that gets
     * logged. The progress dialog is stopped as soon as any response arrives, before the status is
     * checked.
     */
    public void submitKycMiniMobile(KYCMiniSubmit kycMiniSubmit) {
        try {
            logRequest(kycMiniSubmit);
            AppHelper.getInstance().logDebug("execute_kyc_mobile", "" + baseUrl);
            long startTime = System.currentTimeMillis();
            ServiceCall.getApiService().submitKycMini(baseUrl, authToken, kycMiniSubmit)
                    .enqueue(new Callback<KYCMobile>() {
                        @Override
                        public void onResponse(Call<KYCMobile> call, Response<KYCMobile> response) {

                            VersionUpdateHelper.getInstance().stopProgressDialog2();
                            long endTime = System.currentTimeMillis();
                            JSONObject jsonObject = new JSONObject();
                            if (response.isSuccessful()) {
                                // On success the journey event is recorded before the bottom sheet
                                // is told, so the event is sent even if the sheet's handler
                                // throws.
                                try {
                                    jsonObject.put("kycMobileSubmitAPI", "" + response.body() + "");
                                    jsonObject.put("kycMobileSubmitApiTime", "" + (endTime - startTime));
                                    CommunicationHandler.getInstance().logKycJourney("KycMobileSubmitAPISuccess", jsonObject);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                                AppHelper.getInstance().logDebug(tag, "execute_kyc_mobileonResponse:" + response);
                                KYCVerificationBottomSheet bottomSheet = AppDataContainer.getInstance().getKycVerificationBottomSheet();
                                if (bottomSheet != null) {
                                    bottomSheet.onKycMobileResponse(response.body());
                                }
                            } else {
                                AppHelper.getInstance().logDebug(tag, "execute_kyc_mobileonResponse: not success:" + response);
                                try {
                                    // Here the toast is shown only when a sheet exists to dismiss,
                                    // unlike the other submit methods, which show it in every
                                    // case.
                                    BottomSheetDialogFragment bottomSheet = AppDataContainer.getInstance().getKycVerificationBottomSheet();
                                    if (bottomSheet != null) {
                                        bottomSheet.dismiss();
                                        AppHelper.getInstance().showToast("Sorry something went wrong!!");
                                    }


                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                                try {
                                    jsonObject.put("kycMobileSubmitAPI", "kycMobileSubmitAPIRequest");
                                    // The body is added only when non-null. A failed Retrofit
                                    // response usually carries its payload in the error body, so
                                    // this key is often absent.
                                    if (response.body() != null)
                                        jsonObject.put("response", "" + response.body().toString());
                                    CommunicationHandler.getInstance().logKycJourney("KycMobileSubmitAPINotSuccess", jsonObject);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        }

                        @Override
                        public void onFailure(Call<KYCMobile> call, Throwable t) {
                            // Transport failure shows a developer toast and records a journey
                            // event; the sheet and the dialog are left as they are.
                            AppHelper.getInstance().logDevToast("execute_kyc_mobileOnFailure API call", "My account");


                            try {
                                JSONObject jsonObject = new JSONObject();
                                jsonObject.put("kycMobileSubmitAPIFailMessage", "" + t.getMessage());
                                CommunicationHandler.getInstance().logKycJourney("KycMobileSubmitAPIFail", jsonObject);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }

                        }
                    });
        } catch (Exception exception) {
            VersionUpdateHelper.getInstance().stopProgressDialog2();
            AppHelper.getInstance().logException(null, exception);
        }
    }

    /**
     * Fetches the stored social links with getSocialLinks. On success the dialog is left running
     * and the body, which may be null, goes to onSocialLinkResult when a presenter is attached.
     */
    public void fetchSocialLinkDetails(KycRequestParams requestParams) {
        try {

            logRequest(this.requestParams);
            ServiceCall.getApiService().getSocialLinks(baseUrl, authToken, requestParams)
                    .enqueue(new Callback<SocialLinkModel>() {
                        @Override
                        public void onResponse(Call<SocialLinkModel> call, Response<SocialLinkModel> response) {
                            if (response.isSuccessful()) {
                                AppHelper.getInstance().logDebug(tag, "onResponse:" + response.body() + " ," + response.message());
                                if (getPresenter(KycApiClient.this) != null) {
                                    getPresenter(KycApiClient.this).onSocialLinkResult(response.body());
                                }
                            } else {
                                VersionUpdateHelper.getInstance().stopProgressDialog2();

                                AppHelper.getInstance().logDebug(tag, "onResponse: not success:" + response.message() );
                            }
                        }

                        @Override
                        public void onFailure(Call<SocialLinkModel> call, Throwable t) {
                            String msgError = t.getMessage();
                            t.printStackTrace();
                            VersionUpdateHelper.getInstance().stopProgressDialog2();
                            AppHelper.getInstance().logDebug(tag, "onFailure: msg:" + msgError);
                        }

                    });
        } catch (Exception exception) {
            exception.printStackTrace();
        }
    }

    /**
     * Sends mobile-verification params and returns the body to onMobileOtpVerified. The call is
     * the same request that verifyMobileFrom makes; only the presenter callback differs. A non-2xx
     * reply only stops the dialog.
     */
    public void verifyMobile(KycRequestParams requestParams) {
        try {
            logRequest(requestParams);
            ServiceCall.getApiService().submitMobileVerification(baseUrl, authToken, requestParams).enqueue(new Callback<MobileVerificationResponse>() {
                @Override
                public void onResponse(Call<MobileVerificationResponse> call, Response<MobileVerificationResponse> response) {
                    if (response.isSuccessful()) {
                        VersionUpdateHelper.getInstance().stopProgressDialog2();
                        // The error field is read only when a body exists; otherwise null is
                        // logged in its place.
                        AppHelper.getInstance().logDebug(tag, "onResponse:" + response.message() + "response body error" + (response.body() != null ? response.body().getError() : null) + "...response body" + response.body());
                        if (getPresenter(KycApiClient.this) != null && response.body() != null) {
                            getPresenter(KycApiClient.this).onMobileOtpVerified(getDocumentType(KycApiClient.this), response.message(), response.body());
                        }
                    } else {
                        VersionUpdateHelper.getInstance().stopProgressDialog2();
                        AppHelper.getInstance().logDebug(tag, "onResponse: not success:" + response.message() );
                    }
                }

                @Override
                public void onFailure(Call<MobileVerificationResponse> call, Throwable t) {
                    String msgError = t.getMessage();
                    t.printStackTrace();
                    VersionUpdateHelper.getInstance().stopProgressDialog2();
                    AppHelper.getInstance().logDebug(tag, "onFailure: msg:" + msgError );
                }

            });
        } catch (Exception exception) {
            AppHelper.getInstance().logException(null, exception);
        }
    }

    /**
     * Same endpoint as verifyMobile, but the callback captures context and from and passes them to
     * onMobileVerified, so the context stays referenced until the response arrives. There is no
     * try/catch here, so exceptions while building the request reach the caller.
     */
    public void verifyMobileFrom(Context context, KycRequestParams requestParams, String from) {
        logRequest(requestParams);
        ServiceCall.getApiService().submitMobileVerification(baseUrl, authToken, requestParams).enqueue(new Callback<MobileVerificationResponse>() {
            @Override
            public void onResponse(Call<MobileVerificationResponse> call, Response<MobileVerificationResponse> response) {
                if (response.isSuccessful()) {
                    VersionUpdateHelper.getInstance().stopProgressDialog2();
                    AppHelper.getInstance().logDebug(tag, "onResponse:" + response.message() + "response body error" + (response.body() != null ? response.body().getError() : null) + "...response body" + response.body() + "...from" + from);
                    if (getPresenter(KycApiClient.this) != null && response.body() != null) {
                        getPresenter(KycApiClient.this).onMobileVerified(getDocumentType(KycApiClient.this), response.message(), response.body(), context, from);
                    }
                } else {
                    VersionUpdateHelper.getInstance().stopProgressDialog2();
                    AppHelper.getInstance().logDebug(tag, "onResponse: not success:" + response.message() );
                }
            }

            @Override
            public void onFailure(Call<MobileVerificationResponse> call, Throwable t) {
                String msgError = t.getMessage();
                t.printStackTrace();
                VersionUpdateHelper.getInstance().stopProgressDialog2();
                AppHelper.getInstance().logDebug(tag, "onFailure: msg:" + msgError );
            }

        });
    }

    /**
     * Requests the pseudo bonus with the passed params. Context and from are carried through to
     * showPseudoBonus, the same way verifyMobileFrom passes them. There is no try/catch around
     * building the request.
     */
    public void fetchPseudoBonus(Context context, KycRequestParams requestParams, String from) {
        logRequest(requestParams);
        ServiceCall.getApiService().getPseudoBonus(baseUrl, authToken, requestParams)
                .enqueue(new Callback<PseudoBonusModel>() {
                    @Override
                    public void onResponse(Call<PseudoBonusModel> call, Response<PseudoBonusModel> response) {
                        if (response.isSuccessful()) {
                            VersionUpdateHelper.getInstance().stopProgressDialog2();
                            AppHelper.getInstance().logDebug(tag, "onResponse:" + response.message() + "response body error" + (response.body() != null ? response.body().getError() : null) + "...response body" + response.body() + "...from" + from);
                            if (getPresenter(KycApiClient.this) != null && response.body() != null) {
                                getPresenter(KycApiClient.this).showPseudoBonus(getDocumentType(KycApiClient.this), response.message(), response.body(), context, from);
                            }
                        } else {
                            VersionUpdateHelper.getInstance().stopProgressDialog2();
                            AppHelper.getInstance().logDebug(tag, "onResponse: not success:" + response.message() );
                        }
                    }

                    @Override
                    public void onFailure(Call<PseudoBonusModel> call, Throwable t) {
                        String msgError = t.getMessage();
                        t.printStackTrace();
                        VersionUpdateHelper.getInstance().stopProgressDialog2();
                        AppHelper.getInstance().logDebug(tag, "onFailure: msg:" + msgError );
                    }

                });
    }

    /**
     * Retries the mini KYC submit through the ApiService that getApiServiceForUrl returns for
     * baseUrl, and sends the submit object while logging the constructor's requestParams. The
     * result goes to the bottom sheet through onKycMobileResponse, like the other mini submit.
     */
    public void verifyAadharOkyc(KYCMiniSubmit submit) {
        try {
            logRequest(requestParams);
            AppHelper.getInstance().logDebug("execute_kyc_mobile", "" + baseUrl);
            long startTime = System.currentTimeMillis();
            ServiceCall.getApiServiceForUrl(baseUrl).submitKycMiniRetry(baseUrl, authToken, submit)
                    .enqueue(new Callback<KYCMobile>() {
                        @Override
                        public void onResponse(Call<KYCMobile> call, Response<KYCMobile> response) {
                            // Everything in the callback sits in one try block, so an exception
                            // such as toString() on a null success body is printed and the rest of
                            // the handling is skipped.
                            try {
                                AppHelper.getInstance().logDebug(tag, "execute_verifyAadharokyc:" + response);
                                long endTime = System.currentTimeMillis();
                                JSONObject jsonObject = new JSONObject();
                                if (response.isSuccessful()) {
                                    AppHelper.getInstance().logDebug(tag, "execute_verifyAadharokycResponse:" + response.body().toString());
                                    KYCVerificationBottomSheet bottomSheet = AppDataContainer.getInstance().getKycVerificationBottomSheet();
                                    if (bottomSheet != null) {
                                        bottomSheet.onKycMobileResponse(response.body());
                                    }
                                    try {
                                        jsonObject.put("verifyAadharOkycApiResponse", "" + response.body());
                                        jsonObject.put("verifyAadharOkycTime", "" + (endTime - startTime));
                                        CommunicationHandler.getInstance().logKycJourney("verifyAadharOkycAPISuccess", jsonObject);
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                } else {
                                    AppHelper.getInstance().logDebug(tag, "execute_kyc_mobileonResponse: not success:" + response);
                                    // Non-success dismisses any registered bottom sheet, shows the
                                    // generic toast, and logs the raw body text as a journey
                                    // event.
                                    if (AppDataContainer.getInstance().getKycVerificationBottomSheet() != null) {
                                        AppDataContainer.getInstance().getKycVerificationBottomSheet().dismiss();
                                    }
                                    AppHelper.getInstance().showToast("Sorry something went wrong!!");
                                    try {
                                        jsonObject.put("verifyAadharOkycRes", "" + String.valueOf(response.body()));
                                        CommunicationHandler.getInstance().logKycJourney("verifyAadharOkycResAPINotSuccess", jsonObject);
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }

                        }

                        @Override
                        public void onFailure(Call<KYCMobile> call, Throwable t) {
                            // Transport failure only records the message as a journey event.
                            try {
                                JSONObject jsonObject = new JSONObject();
                                jsonObject.put("verifyAadharOkycFailError", "" + t.getMessage());
                                CommunicationHandler.getInstance().logKycJourney("verifyAadharOkycAPIFail", jsonObject);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    });
        } catch (Exception exception) {
            VersionUpdateHelper.getInstance().stopProgressDialog2();
            AppHelper.getInstance().logException(null, exception);
        }
    }

    /**
     * Posts the passed params to getOnfidoData. On success the whole Response is passed to the
     * presenter's showStateError, if a presenter is attached, and the presenter then decides what
     * the response means. A non-2xx reply logs the user out.
     */
    public void checkPanDetails(KycRequestParams requestParams) {
        try {
            logRequest(this.requestParams);
            ServiceCall.getApiService()
                    .getOnfidoData(baseUrl, authToken, requestParams)
                    .enqueue(new Callback<OnfidoModel>() {
                        @Override
                        public void onResponse(Call<OnfidoModel> call, Response<OnfidoModel> response) {
                            if (response.isSuccessful()) {
                                VersionUpdateHelper.getInstance().stopProgressDialog2();
                                AppHelper.getInstance().logDebug(tag, "onResponse:" + response.message());
                                if (getPresenter(KycApiClient.this) != null) {
                                    getPresenter(KycApiClient.this).showStateError(response);
                                }
                            } else {
                                AppHelper.getInstance().logDebug(tag, "onResponse: not success:" + response.message() );
                                CommunicationHandler.getInstance().processLogout(GamesApplication.appContext, "API fail");
                                // The failure is recorded under "OnfidoCheckPanDetails" before the
                                // dialog stops.
                                AppDataContainer.getInstance().getAnalyticsManager().logApiFailure("", "API fail", "OnfidoCheckPanDetails");
                                VersionUpdateHelper.getInstance().stopProgressDialog2();

                            }
                        }

                        @Override
                        public void onFailure(Call<OnfidoModel> call, Throwable t) {
                            VersionUpdateHelper.getInstance().stopProgressDialog2();
                            AppHelper.getInstance().logDevToast("OnFailure API call", "My account");
                        }

                    });
        } catch (Exception exception) {
            AppHelper.getInstance().logException(null, exception);
        }
    }

    /**
     * The endpoint is chosen from the documentType field when the request is built, while the
     * response is routed by re-reading that field when it arrives. If attachPresenter changes the
     * type in between, the response goes to a callback that does not match the endpoint that was
     * called.
     */
    public void extractOnfidoDetails(KycRequestParams requestParams) {
        try {
            logRequest(this.requestParams);
            Call<OnfidoPandetails> responseCall;
            // "ID_PROOF" in any letter case uses fetchOnfidoDetails; every other value, including
            // null, uses fetchOnfidoPanDetails.
            if ("ID_PROOF".equalsIgnoreCase(documentType)) {
                responseCall = ServiceCall.getApiService().fetchOnfidoDetails(baseUrl, authToken, requestParams);
            } else {
                responseCall = ServiceCall.getApiService().fetchOnfidoPanDetails(baseUrl, authToken, requestParams);
            }

            responseCall
                    .enqueue(new Callback<OnfidoPandetails>() {
                        @Override
                        public void onResponse(Call<OnfidoPandetails> call, Response<OnfidoPandetails> response) {

                            if (response.isSuccessful()) {
                                VersionUpdateHelper.getInstance().stopProgressDialog2();
                                AppHelper.getInstance().logDebug(tag, "onResponse:" + response.message());
                                if (getPresenter(KycApiClient.this) != null) {
                                    if ("ID_PROOF".equalsIgnoreCase(getDocumentType(KycApiClient.this))) {
                                        // For ID proof the temporary image file is deleted before
                                        // the presenter is notified. It is also deleted on a
                                        // non-2xx reply, but not on transport failure.
                                        AppHelper.getInstance().deleteTempFile();
                                        getPresenter(KycApiClient.this).onOnfidoPanFetched(response);
                                    } else {
                                        getPresenter(KycApiClient.this).onOnfidoPanDetails(response);
                                    }
                                }
                            } else {
                                AppHelper.getInstance().logDebug(tag, "onResponse: not success:" + response.message() );
                                // A non-2xx reply logs the user out, records
                                // "OnfidoExtractPandetails", stops the dialog and removes the temp
                                // file.
                                CommunicationHandler.getInstance().processLogout(GamesApplication.appContext, "API fail");
                                AppDataContainer.getInstance().getAnalyticsManager().logApiFailure("", "API fail", "OnfidoExtractPandetails");
                                VersionUpdateHelper.getInstance().stopProgressDialog2();
                                AppHelper.getInstance().deleteTempFile();
                            }
                        }

                        @Override
                        public void onFailure(Call<OnfidoPandetails> call, Throwable t) {
                            VersionUpdateHelper.getInstance().stopProgressDialog2();
                            AppHelper.getInstance().logDevToast("OnFailure API call", "My account");
                        }

                    });
        } catch (Exception exception) {
            AppHelper.getInstance().logException(null, exception);
        }
    }

    /**
     * Fetches the states list with only the token, no body. On success the body, which may be
     * null, goes straight to the presenter without a null check, and the progress dialog is not
     * stopped in this method.
     */
    public void fetchStates() {
        try {
            logRequest(this.requestParams);
            ServiceCall.getApiService()
                    .getStatesList(baseUrl, authToken)
                    .enqueue(new Callback<StatesListModel>() {
                        @Override
                        public void onResponse(Call<StatesListModel> call, Response<StatesListModel> response) {
                            if (response.isSuccessful()) {
                                AppHelper.getInstance().logDebug(tag, "onResponse:" + response.body() + " ," + response.message());
                                getPresenter(KycApiClient.this).onStatesListLoaded(response.body());
                            } else {
                                VersionUpdateHelper.getInstance().stopProgressDialog2();
                                AppHelper.getInstance().logDebug(tag, "onResponse: not success:" + response.message() );
                            }
                        }

                        @Override
                        public void onFailure(Call<StatesListModel> call, Throwable t) {
                            String msgError = t.getMessage();
                            t.printStackTrace();
                            VersionUpdateHelper.getInstance().stopProgressDialog2();
                            AppHelper.getInstance().logDebug(tag, "onFailure: msg:" + msgError );
                        }

                    });
        } catch (Exception exception) {
            exception.printStackTrace();
        }

    }

    /**
     * Posts the passed params to getNewState and, on success, forwards the body to
     * onNewStateLoaded when a presenter is attached. Both response branches stop the dialog.
     */
    public void fetchNewState(KycRequestParams requestParams) {
        try {
            logRequest(this.requestParams);
            ServiceCall.getApiService()
                    .getNewState(baseUrl, authToken, requestParams)
                    .enqueue(new Callback<NewStateModel>() {
                        @Override
                        public void onResponse(Call<NewStateModel> call, Response<NewStateModel> response) {
                            if (response.isSuccessful()) {
                                VersionUpdateHelper.getInstance().stopProgressDialog2();
                                AppHelper.getInstance().logDebug(tag, "onResponse:" + response.body() + " ," + response.message());
                                if (getPresenter(KycApiClient.this) != null) {
                                    getPresenter(KycApiClient.this).onNewStateLoaded(response.body());
                                }
                            } else {
                                VersionUpdateHelper.getInstance().stopProgressDialog2();
                                AppHelper.getInstance().logDebug(tag, "onResponse: not success:" + response.message() );
                            }
                        }

                        @Override
                        public void onFailure(Call<NewStateModel> call, Throwable t) {
                            String msgError = t.getMessage();
                            t.printStackTrace();
                            VersionUpdateHelper.getInstance().stopProgressDialog2();
                            AppHelper.getInstance().logDebug(tag, "onFailure: msg:" + msgError );
                        }

                    });

        } catch (Exception exception) {
            AppHelper.getInstance().logException(null, exception);
        }
    }

    /**
     * Uses the token passed as an argument instead of the authToken field, so it works on an
     * instance built without a token. There is no outer try/catch around building the request.
     */
    public void verifyEmail(KycRequestParams requestParams, String token) {
        logRequest(requestParams);
        ServiceCall.getApiService().verifyEmail(baseUrl, token, requestParams)
                .enqueue(new Callback<EmailVerificationResponse>() {
                    @Override
                    public void onResponse(Call<EmailVerificationResponse> call, Response<EmailVerificationResponse> response) {
                        // Exceptions thrown by the presenter callback are caught here and logged,
                        // so they do not reach the callback executor.
                        try {
                            if (response.isSuccessful()) {
                                AppHelper.getInstance().logDebug(tag, "onResponse:" + response.message());
                                if (getPresenter(KycApiClient.this) != null && response.body() != null) {
                                    getPresenter(KycApiClient.this).onEmailVerificationResult(getDocumentType(KycApiClient.this), response.message(), response.body());
                                }
                            } else {
                                try {
                                    VersionUpdateHelper.getInstance().stopProgressDialog2();
                                    AppHelper.getInstance().logDebug(tag, "onResponse: not success:" + response.message() );
                                } catch (Exception e) {
                                    AppHelper.getInstance().logException(null, e);
                                }
                            }
                        } catch (Exception e) {
                            AppHelper.getInstance().logException(null, e);
                        }
                    }

                    @Override
                    public void onFailure(Call<EmailVerificationResponse> call, Throwable t) {
                        String msgError = t.getMessage();
                        t.printStackTrace();
                        VersionUpdateHelper.getInstance().stopProgressDialog2();
                        AppHelper.getInstance().logDebug(tag, "onFailure: msg:" + msgError );
                    }

                });

    }

    /**
     * Fetches signed wallet payloads using the token carried by the WalletRequest. On success it
     * builds a nested payment request for the presenter: an outer object with requestId, service
     * and payload, where payload holds action, clientId, merchantKeyId, the signature payload and
     * signature from the response, and the configured environment.
     */
    public void requestPaymentSignature(WalletRequest request, final String reqID) {

        ServiceCall.getApiService().getWalletPayloads(baseUrl, request.getToken())
                .enqueue(new Callback<WalletPayloads>() {
                    @Override
                    public void onResponse(Call<WalletPayloads> call, Response<WalletPayloads> response) {

                        if (response.isSuccessful()) {
                            AppHelper.getInstance().logDebug(tag, "onResponse:" + response.message());
                            // The presenter is checked here and again just before the hand-off,
                            // and the body is checked before its getters are used below.
                            if (getPresenter(KycApiClient.this) != null && response.body() != null) {
                                JSONObject jsonData = new JSONObject();
                                // If a put throws partway through, jsonData keeps only the fields
                                // added so far and is still placed into the outer request.
                                try {
                                    jsonData.put("action", "paymentManagement");
                                    jsonData.put("clientId", AppDataContainer.getInstance().getConfig().paymentClientId);
                                    jsonData.put("merchantKeyId", AppDataContainer.getInstance().getConfig().paymentMerchantKeyId);
                                    jsonData.put("signaturePayload", response.body().getInitPayload());
                                    jsonData.put("signature", response.body().getInitSign());
                                    jsonData.put("environment", AppDataContainer.getInstance().getConfig().paymentEnvironment);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }

                                JSONObject paymentRequest = new JSONObject();
                                try {
                                    // reqID is the caller's identifier, copied unchanged so the
                                    // caller can match this request to its response.
                                    paymentRequest.put("requestId", reqID);
                                    paymentRequest.put("service", AppDataContainer.getInstance().getConfig().paymentService);
                                    paymentRequest.put("payload", jsonData);
                                    if (getPresenter(KycApiClient.this) != null) {
                                        getPresenter(KycApiClient.this).onDortarixResponse(paymentRequest);
                                    }
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }

                            }
                        } else {
                            // A non-2xx reply stops the dialog and logs; the presenter gets
                            // nothing.
                            VersionUpdateHelper.getInstance().stopProgressDialog2();
                            AppHelper.getInstance().logDebug(tag, "onResponse: not success:" + response.message() );
                        }
                    }

                    @Override
                    public void onFailure(Call<WalletPayloads> call, Throwable t) {
                        String msgError = t.getMessage();
                        t.printStackTrace();
                        VersionUpdateHelper.getInstance().stopProgressDialog2();
                        AppHelper.getInstance().logDebug(tag, "onFailure: msg:" + msgError );
                    }

                });
    }

    /**
     * Asks the presign endpoint for upload URLs for the given image types, then chains to
     * uploadImage4 using only the first entry returned, even when several names were requested.
     * imgFile and path are captured by the callback and passed through unchanged.
     */
    public void getPresignedImageUrl(final String imageType, File imgFile, final String path, String[] mFileNames) {
        try {
            AppHelper.getInstance().logDebug(tag, "getPresignedImageURL():imageType:" + imageType + ", path:" + path);

            ImageModel imageModel = new ImageModel();
            // The file names become the image types in the request body; an empty array is sent as
            // is.
            imageModel.setImageTypes(mFileNames);

            logRequest(requestParams);
            // Refreshes the token from PreferenceHelper and keeps it in the shared field, so later
            // calls on this instance send it too.
            authToken = PreferenceHelper.getInstance().getToken();
            // The endpoint is the configured KYC base URL plus a fixed path; the instance's
            // baseUrl is not used here.
            String baseURl = AppDataContainer.getInstance().getConfig().kycBaseUrl + "examplekyc/get_presigned_url/";
            AppHelper.getInstance().logDebug(tag, "getPresignedImageURL():baseURl:" + baseURl);
            ServiceCall.getApiService().uploadImages(baseURl, authToken, imageModel)
                    .enqueue(new Callback<ImageModel[]>() {
                        @Override
                        public void onResponse(Call<ImageModel[]> call, Response<ImageModel[]> response) {

                            if (response.isSuccessful()) {
                                ImageModel[] imageModels = response.body();
                                AppHelper.getInstance().logDebug(tag, "onResponse:" + response.message());
                                AppHelper.getInstance().logDebug(tag, "onResponse body():" + response.body());

                                // Continues only when the first entry has a non-empty upload URL.
                                // For example, a body like [{uploadUrl:"u", imageUrl:"i"}] leads
                                // to uploadImage4("u", file, "i", type, path). An empty or null
                                // array goes to the else branch, where indexing it throws into the
                                // empty catch and nothing visible happens.
                                if (imageModels != null && imageModels.length > 0 && imageModels[0] != null && imageModels[0].getUploadUrl() != null && !"".equalsIgnoreCase(imageModels[0].getUploadUrl())) {
                                    uploadImage4(imageModels[0].getUploadUrl(), imgFile, imageModels[0].getImageUrl(), imageType, path);
                                } else {
                                    try {
                                        // error 3157: show the server message and close the KYC screens
                                        if (imageModels[0].getError().getStatusCode().equalsIgnoreCase("3157")) {
                                            // The status code is compared before these checks run,
                                            // so a missing error object throws into the empty
                                            // catch below. The checks here only guard the toast
                                            // text.
                                            if (imageModels[0] != null && imageModels[0].getError() != null && imageModels[0].getError().getMessage() != null)
                                                AppHelper.getInstance().showToast(imageModels[0].getError().getMessage());
                                            // Both KYC screens are finished if present, but unlike
                                            // the other close paths their references in
                                            // AppDataContainer are not cleared here.
                                            if (AppDataContainer.getInstance().getKycDetailsActivity() != null) {
                                                AppDataContainer.getInstance().getKycDetailsActivity().finish();
                                            }
                                            if (AppDataContainer.getInstance().getKycUploadActivity() != null) {
                                                AppDataContainer.getInstance().getKycUploadActivity().finish();
                                            }
                                        }
                                    } catch (Exception e) {
                                    }
                                }
                            } else {
                                // A non-2xx presign reply stops the dialog and logs, without
                                // starting any upload.
                                AppHelper.getInstance().logDebug(tag, "onResponse: not success:" + response.message() );
                                VersionUpdateHelper.getInstance().stopProgressDialog2();
                            }
                        }

                        @Override
                        public void onFailure(Call<ImageModel[]> call, Throwable t) {
                            // Transport failure only stops the dialog.
                            VersionUpdateHelper.getInstance().stopProgressDialog2();
                        }

                    });
        } catch (Exception exception) {
            // Catches errors from building the request, for example if the config or
            // PreferenceHelper fails before the call is enqueued.
            VersionUpdateHelper.getInstance().stopProgressDialog2();
            AppHelper.getInstance().logException(null, exception);
        }
    }

    /**
     * Static accessor used inside the anonymous callbacks with KycApiClient.this. It returns
     * whatever presenter is attached at that moment, which may be null.
     */
    public static KycPresenterView getPresenter(KycApiClient kycApiClient) {
        return kycApiClient.presenter;
    }

    /**
     * Logs baseUrl on every call and, for a non-null model, its JSON form from a new Gson
     * instance. By default Gson leaves null fields out, so unset params do not appear in the log.
     * The method is final, so subclasses cannot change this logging.
     */
    public final void logRequest(Object model) {
        AppHelper.getInstance().logDebug(tag, "url:" + baseUrl);
        if (model != null) {
            Gson gson = new Gson();
            String message = gson.toJson(model);
            AppHelper.getInstance().logDebug(tag, "model:" + message);
        }
    }

    /**
     * Static accessor returning the documentType field as it is when the callback runs, which may
     * be null if attachPresenter was never called.
     */
    public static String getDocumentType(KycApiClient kycApiClient) {
        return kycApiClient.documentType;
    }

}
