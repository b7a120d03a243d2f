/*
 * Sends the add-cash-limit, user profile, mobile verification and KYC image upload requests. Each
 * one is queued asynchronously through ServiceCall's API service and answered in a Retrofit
 * callback. The caller builds the object with a request and a base URL, then calls attachPresenter
 * so that callbacks can hand results, together with the stored token, to the AddCashPresenter.
 * Image upload runs as a chain: uploadDocument builds the object path and image-name array,
 * getPresignedImageUrl asks for an upload URL, and uploadImage3 sends the file there and reports
 * back through submitWalletData. Failed calls mostly stop the shared progress dialog. Unsuccessful
 * HTTP answers either close the payment-limit screen and send a force-logout event, or call
 * processLogout.
 */
package com.a23.games.io.addcashlimitio;

import androidx.fragment.app.FragmentActivity;

import com.example.games.GamesApplication;
import com.a23.games.Utils.KycAwsHelper;
import com.example.games.Utils.MimeTypeHelper;
import com.a23.games.Utils.VersionUpdateHelper;
import com.a23.games.activity.PlatformAddcashlimitV2;
import com.a23.games.addcashlimit.addcashpresenter.AddCashPresenter;
import com.a23.games.addcashlimit.model.AddCashLimitRequest;
import com.a23.games.addcashlimit.model.AddCashLimitResponse;
import com.a23.games.analytics.clevertap.CleverTapEvents;
import com.a23.games.common.AppDataContainer;
import com.a23.games.common.AppHelper;
import com.app.games.communication.CommunicationHandler;
import com.a23.games.io.ServiceCall;
import com.a23.games.kyc.model.ImageModel;
import com.a23.games.kyc.model.KycRequestParams;
import com.a23.games.kyc.model.MobileVerificationResponse;
import com.a23.games.login.model.UserModel;
import com.a23.games.preferences.PreferenceHelper;
import com.google.gson.Gson;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AddCashLimitApi{

    /**
     * Target URL for the limit fetch and update, the profile fetch and mobile verification. The
     * presigned-URL request builds its own URL from the app config instead.
     */
    public final String baseUrl;
    /**
     * Read by fetchAddCashLimit for its JWT and sent as the body of updateAddCashLimit, so both
     * calls act on the same request object.
     */
    public final AddCashLimitRequest request;
    /**
     * Set only by attachPresenter and passed back to the presenter in each callback. The tokens
     * sent as request headers come from method arguments, the request or preferences instead.
     */
    public String token;
    /**
     * Stays null until attachPresenter runs. Most callbacks check for null and then drop the
     * result, but the upload callback calls it directly.
     */
    public AddCashPresenter presenter;
    /**
     * Comes from the runtime class, so a subclass logs under its own simple name.
     */
    public String TAG = getClass().getSimpleName();

    /**
     * Sets no presenter, so callbacks have nowhere to deliver results until attachPresenter is
     * called.
     */
    public AddCashLimitApi(AddCashLimitRequest request, String baseUrl) {
        this.request = request;
        this.baseUrl = baseUrl;
    }


    /**
     * Must run before any call whose result matters, because the callbacks read presenter and
     * token when the response arrives, not when the call is made.
     */
    public void attachPresenter(AddCashPresenter presenter, String token) {
        this.presenter = presenter;
        this.token = token;
    }

    /*Get Add Cash Limit*/
    public void fetchAddCashLimit() {

        AppHelper.getInstance().logDebug(TAG, "baseURl:" + baseUrl);
        AppHelper.getInstance().logDebug(TAG, "model:" + request);
        // Only records whether a JWT exists, never its value.
        AppHelper.getInstance().logDebug(TAG, "token:" + (request.getJwtToken() != null ? "<redacted>" : null));

        // The config auth token is sent next to the request's JWT, so getConfig() must already be
        // set when this runs.
        String authToken = AppDataContainer.getInstance().getConfig().authToken;

        ServiceCall.getApiService().getAddCashLimit(baseUrl, request.getJwtToken(), authToken).enqueue(new Callback<AddCashLimitResponse>() {
            @Override
            public void onResponse(Call<AddCashLimitResponse> call, Response<AddCashLimitResponse> response) {

                // Retrofit's isSuccessful is true only for HTTP 2xx. Any other code, such as 401
                // or 500, takes the else branch.
                if (response.isSuccessful()) {

                    AppHelper.getInstance().logDebug(TAG, "onResponse:" + response.message());

                    if (getPresenter() != null) {
                        // Hands over the whole Response, not just the body, so the presenter reads
                        // the body and any status details itself.
                        getPresenter().fetchAddCashLimit(getToken(), response.message(), response);
                    }

                } else {
                    AppHelper.getInstance().logDebug(TAG, "onResponse: not success:" + response.message());
                    // A non-2xx answer closes the stored screen only if it is a
                    // PlatformAddcashlimitV2, then clears both the stored activity and the app
                    // context. The force-logout event tagged "getPL" is sent whenever any
                    // payment-limit activity is stored.
                    FragmentActivity activity = AppDataContainer.getInstance().getPaymentLimitActivity();
                    if (activity != null) {
                        if (activity instanceof PlatformAddcashlimitV2) {
                            // Finishes the screen before clearing the container reference, because
                            // the activity is read back through the getter here.
                            AppDataContainer.getInstance().getPaymentLimitActivity().finish();
                            AppDataContainer.getInstance().setPaymentLimitActivity(null);
                            AppDataContainer.getInstance().setAppContext(null);
                        }

                        CleverTapEvents.getInstance().sendForceLogoutEvent("getPL");
                    }
                }

            }

            @Override
            public void onFailure(Call<AddCashLimitResponse> call, Throwable t) {
                // A network failure here only prints the stack trace. No dialog is stopped and the
                // presenter is not told.
                t.printStackTrace();
            }
        });
    }

    /*Update Add Cash Limit*/
    public void updateAddCashLimit(String userToken) {

        // The JSON string is built only for the debug log. Retrofit serializes the request object
        // itself as the body.
        final String model = new Gson().toJson(request);
        AppHelper.getInstance().logDebug(TAG, "model:" + model);
        AppHelper.getInstance().logDebug(TAG, "userToken:" + (userToken != null ? "<redacted>" : null));

        // The header token is the userToken argument, while the presenter later receives the
        // stored token.
        ServiceCall.getApiService().addCashLimit(baseUrl, userToken, request).enqueue(new Callback<AddCashLimitResponse>() {
            @Override

            public void onResponse(Call<AddCashLimitResponse> call, Response<AddCashLimitResponse> response) {

                if (response.isSuccessful()) {

                    AppHelper.getInstance().logDebug(TAG, "onResponse:" + response.message());
                    AppHelper.getInstance().logDebug(TAG, "onResponse.body():" + response.body());
                    if (getPresenter() != null) {
                        getPresenter().updateAddCashLimit(getToken(), response.message(), response);
                    }

                } else {
                    AppHelper.getInstance().logDebug(TAG, "onResponse: not success:" + response.message());
                    FragmentActivity activity = AppDataContainer.getInstance().getPaymentLimitActivity();

                    if (activity != null) {
                        if (activity instanceof PlatformAddcashlimitV2) {
                            AppDataContainer.getInstance().getPaymentLimitActivity().finish();
                            AppDataContainer.getInstance().setPaymentLimitActivity(null);
                            AppDataContainer.getInstance().setAppContext(null);
                        }

                        // Same close-and-clear handling as the fetch path, tagged "updatePL" so
                        // the two sources can be told apart in events.
                        CleverTapEvents.getInstance().sendForceLogoutEvent("updatePL");
                    }
                }

            }

            @Override
            public void onFailure(Call<AddCashLimitResponse> call, Throwable t) {
                AppHelper.getInstance().logDebug(TAG, "onFailure: msg:" + t.getMessage());
                // Unlike the fetch call, a network failure here stops the progress dialog, so the
                // UI does not stay blocked.
                VersionUpdateHelper.getInstance().stopProgressDialog2();
            }
        });
    }

    /*Get Presigned Image URL*/
    public void getPresignedImageUrl(final String imageType, final File filePath, final String documentId, final String[] imageTypes) {
        // The try only covers building and queuing the call. Exceptions thrown later inside the
        // callbacks happen outside it.
        try {
            // The value logged as "path" is documentId, which from uploadDocument is the KYC file
            // path.
            AppHelper.getInstance().logDebug(TAG, "getPresignedImageURL():" + "imageType:" + imageType + ", path:" + documentId);

            final ImageModel imageModel = new ImageModel();
            imageModel.setImageTypes(imageTypes);

            // The header token comes from preferences, not from the attached token.
            String token = PreferenceHelper.getInstance().getToken();
            String basePreSignedUrl = AppDataContainer.getInstance().getConfig().apiBaseUrl + "a23kyc/get_presigned_url/";
            AppHelper.getInstance().logDebug(TAG, "getPresignedImageURL():baseURl:" + basePreSignedUrl);

            ServiceCall.getApiService().uploadImages(basePreSignedUrl, token, imageModel).enqueue(new Callback<ImageModel[]>() {
                @Override
                public void onResponse(Call<ImageModel[]> call, Response<ImageModel[]> response) {
                    if (response.isSuccessful()) {
                        ImageModel[] imageModelsResponse = response.body();

                        AppHelper.getInstance().logDebug(TAG, "onResponse:" + response.message());
                        AppHelper.getInstance().logDebug(TAG, "onResponse body():" + response.body());

                        // Only element 0 of the reply is used, which matches the single image name
                        // that uploadDocument sends. Its upload URL receives the file, and its
                        // image URL is what the presenter gets after the upload.
                        uploadImage3(imageModelsResponse[0].getUploadUrl(), filePath, imageModelsResponse[0].getImageUrl(), imageType, documentId);
                    } else {
                        AppHelper.getInstance().logDebug(TAG, "onResponse: not success:" + response.message());
                        // A non-2xx presign answer logs the user out, records an "API fail" event
                        // and releases the progress dialog.
                        CommunicationHandler.getInstance().processLogout(GamesApplication.appContext, "API fail");
                        AppDataContainer.getInstance().getEventLogger().logEvent("", "API fail", "preSignedImageURL");
                        VersionUpdateHelper.getInstance().stopProgressDialog2();
                    }
                }

                @Override
                public void onFailure(Call<ImageModel[]> call, Throwable t) {
                    VersionUpdateHelper.getInstance().stopProgressDialog2();
                }
            });
        } catch (Exception e) {
            VersionUpdateHelper.getInstance().stopProgressDialog2();
            AppHelper.getInstance().logException(null, e);
        }
    }

    /*uploadImage*/
    public void uploadImage3(final String preSignedUrl, final File filePath, final String url, final String imageType, final String userId) {
        try {
            AppHelper.getInstance().logDebug(TAG, "uploadImage():" + " presizedUrl:" + preSignedUrl);
            AppHelper.getInstance().logDebug(TAG, "uploadImage():" + " finalUrl:" + url);
            AppHelper.getInstance().logDebug(TAG, "uploadImage():" + " documentType:" + imageType + " , path: " + userId);

            // The MIME type is taken from the file. If MediaType.parse cannot read that string it
            // returns null, and the body is sent without a content type.
            String mediaType = MimeTypeHelper.getMimeType(filePath);

            // OkHttp reads the file contents when the request is written, not here.
            RequestBody imageBody = RequestBody.create(MediaType.parse(mediaType), filePath);
            AppHelper.getInstance().logDebug(TAG, "presizedUrl:" + preSignedUrl);

            // The presigned URL is used as the full target, so this call does not use baseUrl.
            ServiceCall.getApiService().uploadRawFile(preSignedUrl, imageBody).enqueue(new Callback<ResponseBody>() {
                @Override
                public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                    if (response.isSuccessful()) {

                        AppHelper.getInstance().logDebug(TAG, "onResponse:" + response.message());
                        // Trace: uploadDocument passes the KYC path as documentId, which arrives
                        // here as userId. The presenter therefore gets the stored token, the
                        // literal "success", the final image URL and that path.
                        getPresenter().submitWalletData(getToken(), "success", url, userId);

                    } else {
                        AppHelper.getInstance().logDebug(TAG, "onResponse: not success:" + response.message());
                        CommunicationHandler.getInstance().processLogout(GamesApplication.appContext, "API fail");
                        AppDataContainer.getInstance().getEventLogger().logEvent("", "API fail", "uploadImage");
                        VersionUpdateHelper.getInstance().stopProgressDialog2();
                    }
                }

                @Override
                public void onFailure(Call<ResponseBody> call, Throwable t) {
                    VersionUpdateHelper.getInstance().stopProgressDialog2();
                }
            });
        } catch (Exception e) {
            VersionUpdateHelper.getInstance().stopProgressDialog2();
            AppHelper.getInstance().logException(null, e);
        }
    }

    public void uploadDocument(File filePath, String documentType, String userId, String imageName) {
        AppHelper.getInstance().logDebug(TAG, "executeDocUploadQuery:" + "documentType:" + documentType + ", file_name:" + imageName);
        // The object path is built from user, document type and image name. That path travels down
        // the chain as documentId and later as userId.
        String path = KycAwsHelper.getKycFilePath(userId, documentType, imageName);
        AppHelper.getInstance().logDebug(TAG, "executeDocUploadQuery:" + "path:" + path);
        AppHelper.getInstance().logDebug(TAG, "executeDocUploadQuery:" + "filePath:" + filePath);
        List<String> list = new ArrayList<>();
        list.add(imageName);

        // Example: imageName "pan.jpg" gives imageTypes ["pan.jpg"], one entry, which is why only
        // index 0 of the reply is read.
        String[] imageTypes = list.toArray(new String[list.size()]);
        getPresignedImageUrl(documentType, filePath, path, imageTypes);
    }

    /*fetch user model*/
    public void fetchUserModel(String jwtToken) {
        try {
            long starttime = System.currentTimeMillis();

            // The profile is requested from the same baseUrl as the limit calls, with the given
            // JWT as header.
            ServiceCall.getApiService().getUserProfile(baseUrl, jwtToken).enqueue(new Callback<UserModel>() {
                @Override
                public void onResponse(Call<UserModel> call, Response<UserModel> response) {
                    long endtime = System.currentTimeMillis();
                    if (response.isSuccessful()) {
                        AppHelper.getInstance().logDebug(TAG, "onResponse:" + response.message());
                        if (getPresenter() != null)
                            getPresenter().fetchProfile(getToken(), response.message(), response);
                    } else {
                        // A non-2xx profile answer only stops the dialog. It does not log the user
                        // out, unlike the upload and verification paths.
                        VersionUpdateHelper.getInstance().stopProgressDialog2();
                    }
                }

                @Override
                public void onFailure(Call<UserModel> call, Throwable t) {
                    VersionUpdateHelper.getInstance().stopProgressDialog2();
                }
            });
        } catch (Exception e) {
            AppHelper.getInstance().logException(null, e);
        }
    }

    private AddCashPresenter getPresenter() {
        return presenter;
    }

    private String getToken() {
        return token;
    }

    /**
     * The token argument is sent as the header, while the presenter receives the stored token.
     */
    public void verifyMobile(final KycRequestParams params, String token) {
        ServiceCall.getApiService().submitMobileVerification(baseUrl, token, params).enqueue(new Callback<MobileVerificationResponse>() {
            @Override
            public void onResponse(Call<MobileVerificationResponse> call, Response<MobileVerificationResponse> response) {
                if (response.isSuccessful()) {

                    AppHelper.getInstance().logDebug(TAG, "onResponse:" + response.message());
                    // Needs a non-null body as well, and passes the body itself rather than the
                    // Response, unlike the other presenter calls.
                    if (getPresenter() != null && response.body() != null) {
                        getPresenter().handleMobileVerification(getToken(), response.message(), response.body());
                    }

                } else {
                    // The dialog is stopped before logout, so it is released even if logout
                    // changes screens.
                    VersionUpdateHelper.getInstance().stopProgressDialog2();
                    AppHelper.getInstance().logDebug(TAG, "onResponse: not success:" + response.message());
                    CommunicationHandler.getInstance().processLogout(GamesApplication.appContext, "API fail");
                    AppDataContainer.getInstance().getEventLogger().logEvent("", "API fail", "mobileVerification");
                }

            }

            @Override
            public void onFailure(Call<MobileVerificationResponse> call, Throwable t) {
                final String msg = t.getMessage();
                t.printStackTrace();
                AppHelper.getInstance().logDebug(TAG, "onFailure: msg:" + msg);
                VersionUpdateHelper.getInstance().stopProgressDialog2();
            }
        });
    }
}
