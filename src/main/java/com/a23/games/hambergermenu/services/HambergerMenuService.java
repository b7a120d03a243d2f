/*
 * Fetches contact-us content, submits contact-us forms, loads the menu, play store configuration
 * and player menu, and uploads documents, all as asynchronous Retrofit calls. Each call uses the
 * endpoint URL and token fields set by one of three constructors, and some also read session data
 * from AppDataContainer. Successful bodies go to the HamburgerMenuPresenterImpl given to
 * setPresenter, so setPresenter must run before any response arrives. Most outcomes stop the
 * shared progress dialog, and several HTTP error branches force a logout and log an API error. A
 * document upload runs uploadDocument, then requestPresignedUrl, then uploadImage2, then
 * presenter.handleUploadedContactDoc.
 */
package com.a23.games.hambergermenu.services;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;

import com.example.games.GamesApplication;
import com.a23.games.Utils.KycAwsHelper;
import com.example.games.Utils.MimeTypeHelper;
import com.a23.games.Utils.VersionUpdateHelper;
import com.a23.games.analytics.clevertap.CleverTapEvents;
import com.a23.games.common.AppDataContainer;
import com.a23.games.common.AppHelper;
import com.a23.games.common.PlayAppConfig;
import com.app.games.communication.CommunicationHandler;
import com.a23.games.hambergermenu.ContactUsActivity;
import com.a23.games.hambergermenu.model.ContactUsDataModal;
import com.a23.games.hambergermenu.model.ContactUsSubmitRequestModel;
import com.a23.games.hambergermenu.model.ContactUsSubmitResponseModel;
import com.a23.games.hambergermenu.model.HambergerMenuRequestModel;
import com.a23.games.hambergermenu.model.MenuDataModel;
import com.a23.games.hambergermenu.model.NewContactUsDataModel;
import com.a23.games.hambergermenu.presenters.HamburgerMenuPresenterImpl;
import com.a23.games.io.ServiceCall;
import com.a23.games.kyc.model.ImageModel;
import com.a23.games.login.model.UserModel;
import com.a23.games.playermenu.model.PlayerMenuDataModel;
import com.a23.games.playermenu.repository.ProfileApiState;
import com.a23.games.playermenu.repository.ProfileRepository;
import com.a23.games.preferences.PreferenceHelper;
import com.google.gson.Gson;

import java.io.File;
import java.util.ArrayList;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class HambergerMenuService {
    /**
     * Simple class name, used as the tag for every debug log in this class.
     */
    public String logTag= getClass().getSimpleName();
    /**
     * Set only by the first constructor; fetchMenu, fetchPlayStoreConfig and fetchPlayerMenu pass
     * it only to logRequest and never send it.
     */
    public HambergerMenuRequestModel menuRequest;
    /**
     * Set only by the third constructor; submitContactUs sends it as the request body, so calling
     * that method on another instance sends null.
     */
    public ContactUsSubmitRequestModel contactUsRequest;
    public HamburgerMenuPresenterImpl presenter;
    /**
     * callbackTag is handed back unchanged to the presenter when a contact-us document upload
     * succeeds.
     */
    public String customUrl, token,callbackTag;

    /**
     * Instance for the menu, play store config and player menu calls; contactUsRequest stays null.
     */
    public HambergerMenuService(HambergerMenuRequestModel menuRequest, String customUrl, String token) {
        this.menuRequest = menuRequest;
        this.customUrl = customUrl;
        this.token = token;
    }

    /**
     * Instance without a request model, for the fetch methods that need only the URL and token.
     */
    public HambergerMenuService(String customUrl, String token) {

        this.customUrl = customUrl;
        this.token = token;
    }

    /**
     * Instance for submitContactUs; menuRequest stays null, so logRequest in the menu calls logs
     * only the URL line.
     */
    public HambergerMenuService(ContactUsSubmitRequestModel contactUsRequest, String customUrl, String token) {
        this.contactUsRequest = contactUsRequest;
        this.customUrl = customUrl;
        this.token = token;
    }

    /**
     * Logs the URL with the token masked, then the request as JSON when it is non-null; any
     * exception is caught so logging can never abort the caller.
     */
    public final void logRequest(Object request) {
        try {
            AppHelper.getInstance().logDebug(logTag,"url:" + customUrl + ".." + "token" + "<hidden>");
            if (request != null) {
                Gson gson = new Gson();
                String modellog = gson.toJson(request);
                AppHelper.getInstance().logDebug(logTag, "model:" + modellog);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    /**
     * Stores the presenter that every response callback calls and the tag passed back after an
     * upload; it must be called before a response arrives.
     */
    public  void setPresenter(HamburgerMenuPresenterImpl presenter, String callbackTag){
        this.presenter = presenter;
        this.callbackTag = callbackTag;

    }

    /*
     * when we call service for contact us page
     * */
    public void fetchContactUsData( final Context context, final String callingScreen) {
        try {
            // With no user model the ace level stays null and is passed to the API as null rather
            // than skipped.
            UserModel userModel=  AppDataContainer.getInstance().getUserModel();
            String aceLevelName=null;
            if(userModel!=null)
            {
                aceLevelName=userModel.getCurrentAceLevelName();
            }


            AppHelper.getInstance().logMessage("token:"+"<hidden>" +".."+"custom url"+customUrl+"..."+
                    "currentAceLevelName"+aceLevelName);
            // Throws if getSessionData() returns null; the outer catch then hides the progress UI
            // instead of sending the request.
            String sessionId = AppDataContainer.getInstance().getSessionData().sessionId;
            Call<ContactUsDataModal> call = ServiceCall.getApiService().getContactUs(
                    customUrl, token,sessionId,aceLevelName);
            call.enqueue(new Callback<ContactUsDataModal>() {
                @Override
                public void onResponse(Call<ContactUsDataModal> call, Response<ContactUsDataModal> response) {
                    // Progress is hidden on both branches, but only success reaches the presenter;
                    // an HTTP error only logs.
                    if (response.isSuccessful()) {
                        hideProgress(context, callingScreen);
                        AppHelper.getInstance().logMessage("response.body" + response.body() +
                                "..."+"message"+response.message()+".."+callingScreen);
                        // Context and callingScreen are passed through so the presenter can act on
                        // the same screen that started the request.
                        presenter.onContactUsDataLoaded(response.body(), context, callingScreen);
                    } else {
                        hideProgress(context,callingScreen);
                        AppHelper.getInstance().logDebug(logTag, "onResponse: not success:" + response.message());
                    }
                }

                @Override
                public void onFailure(Call<ContactUsDataModal> call, Throwable t) {
                    AppHelper.getInstance().logDebug(logTag, "executeDynamicMenuQuery() onFailure: msg:" + t.getMessage());
                    // A transport failure also hides the progress UI, so the screen never stays
                    // blocked waiting for a reply.
                    hideProgress(context, callingScreen);
                    t.printStackTrace();
                }
            });
        } catch (Exception e) {
            hideProgress(context, callingScreen);
            e.printStackTrace();
        }
    }


    /*
     * when we call service for submitting  contact us content
     * */
    public void  submitContactUs() {
        try {
            // Logs the contact-us body before sending it, with the token masked.
            logRequest(contactUsRequest);
            Call<ContactUsSubmitResponseModel> call = ServiceCall.getApiService().submitContactUs(
                    customUrl, token, contactUsRequest);
            call.enqueue(new Callback<ContactUsSubmitResponseModel>() {
                @Override
                public void onResponse(Call<ContactUsSubmitResponseModel> call, Response<ContactUsSubmitResponseModel> response) {
                    if (response.isSuccessful()) {
                        AppHelper.getInstance().logMessage("response.body" + response.body() +
                                "..."+"message"+response.message());
                        // The dialog is stopped before the presenter is told, so any UI the
                        // presenter opens is not covered by it.
                        VersionUpdateHelper.getInstance().stopProgressDialog2();
                        presenter.onContactUsSubmitted(
                                response.body());
                    } else {
                     // An HTTP error stops the dialog and logs; the presenter is not informed.
                     VersionUpdateHelper.getInstance().stopProgressDialog2();
                        AppHelper.getInstance().logDebug(logTag, "onResponse: not success:" + response.message());
                    }
                }

                @Override
                public void onFailure(Call<ContactUsSubmitResponseModel> call, Throwable t) {
                    AppHelper.getInstance().logDebug(logTag, "executeDynamicMenuQuery() onFailure: msg:" + t.getMessage());
                    VersionUpdateHelper.getInstance().stopProgressDialog2();
                    t.printStackTrace();
                }
            });
        } catch (Exception e) {
            VersionUpdateHelper.getInstance().stopProgressDialog2();
            e.printStackTrace();
        }
    }

    /**
     * The username goes straight to getMenuData and menuRequest is only logged; the session access
     * token is read fresh on each call.
     */
    public void fetchMenu(String username) {
        try {
            logRequest(menuRequest);
            String accessToken = AppDataContainer.getInstance().getSessionData().accessToken;
            Call<MenuDataModel> call = ServiceCall.getApiService().getMenuData(customUrl, username,accessToken);
            call.enqueue(new Callback<MenuDataModel>() {
                @Override
                public void onResponse(Call<MenuDataModel> call, Response<MenuDataModel> response) {
                    if (response.isSuccessful()) {
                        AppHelper.getInstance().logMessage("response.body" + response.body() +
                                "..."+"message"+response.message());

                        // Only the success branch delivers menu data to the presenter.
                        presenter.onMenuDataLoaded(
                                response.body());
                    } else {
                        AppHelper.getInstance().logDebug(logTag, "onResponse: not success:" + response.message());
                        // An HTTP error forces a logout through CommunicationHandler and records
                        // an API error tagged getMenu.
                        CommunicationHandler.getInstance().processLogout(GamesApplication.appContext, "API fail");
                        AppDataContainer.getInstance().getAnalyticsTracker().logApiError("", "API fail", "getMenu");
                    }
                }

                @Override
                public void onFailure(Call<MenuDataModel> call, Throwable t) {
                    // A transport failure only logs, so unlike an HTTP error it does not log the
                    // user out.
                    AppHelper.getInstance().logDebug(logTag, "executeDynamicMenuQuery() onFailure: msg:" + t.getMessage());
                    t.printStackTrace();
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /*
     * when we call service for contact us page
     * */
    public void fetchNewContactUs( final Context context, final String callingScreen) {
        // Unlike fetchContactUsData, this sends the session access token rather than the session
        // id and ace level, and it stops the dialog directly instead of calling hideProgress.
        try {

            AppHelper.getInstance().logMessage("token:"+"<hidden>" +".."+"custom url"+customUrl);
            String accessToken = AppDataContainer.getInstance().getSessionData().accessToken;
              Call<NewContactUsDataModel> call = ServiceCall.getApiService().getNewContactUs(
                    customUrl, token,accessToken);
            call.enqueue(new Callback<NewContactUsDataModel>() {
                @Override
                public void onResponse(@NonNull Call<NewContactUsDataModel> call, @NonNull Response<NewContactUsDataModel> response) {
                    if (response.isSuccessful()) {
                        AppHelper.getInstance().logMessage("response.body" + response.body() +
                                "..."+"message"+response.message()+".."+callingScreen);
                        VersionUpdateHelper.getInstance().stopProgressDialog2();
                        presenter.onNewContactUsDataLoaded(response.body(), context, callingScreen);
                    } else {
                        AppHelper.getInstance().logDebug(logTag, "onResponse: not success:" + response.message());
                        VersionUpdateHelper.getInstance().stopProgressDialog2();
                        // On an HTTP error the top activity is finished, then the stored top
                        // activity and pending state are cleared; the null check skips this when
                        // no activity is recorded.
                        if(AppDataContainer.getInstance().getTopActivity()!=null) {
                            AppDataContainer.getInstance().getTopActivity().finish();
                            AppDataContainer.getInstance().setTopActivity(null);
                            AppDataContainer.getInstance().clearPendingState(null);
                        }
                        // A force-logout analytics event with the contactUS source is sent on
                        // every HTTP error, even when no top activity was recorded.
                        CleverTapEvents.getInstance().sendForceLogoutEvent("contactUS");
                    }
                }
                @Override
                public void onFailure(@NonNull Call<NewContactUsDataModel> call, @NonNull Throwable t) {
                    AppHelper.getInstance().logDebug(logTag, "executeDynamicMenuNewContactUs() onFailure: msg:" + t.getMessage());
                    VersionUpdateHelper.getInstance().stopProgressDialog2();
                    t.printStackTrace();

                }
            });
        } catch (Exception e) {
          VersionUpdateHelper.getInstance().stopProgressDialog2();
            e.printStackTrace();
        }
    }

    /*
     * when we hide progress dialog
     * */
    public void hideProgress(Context context, String callingScreen) {
        try {
            // Case-insensitive match, so "LOBBYINIT" is also skipped.
            if (!"lobbyInit".equalsIgnoreCase(callingScreen)) {
                VersionUpdateHelper.getInstance().stopProgressDialog2();
                 ((ContactUsActivity) context).getChildLayout().setVisibility(View.VISIBLE);
           ((ContactUsActivity) context).getSubmitButton().setVisibility(View.VISIBLE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /*
     *
     * when we hit service for play store configuration
     * */

    public void fetchPlayStoreConfig() {
        try {
            // Like fetchMenu, menuRequest is only logged; the request sends the URL, the stored
            // token and the session access token.
            logRequest(menuRequest);
            String accessToken = AppDataContainer.getInstance().getSessionData().accessToken;
            Call<PlayAppConfig> call = ServiceCall.getApiService().getPlayAppConfig(customUrl, token,accessToken);
            call.enqueue(new Callback<PlayAppConfig>() {
                @Override
                public void onResponse(Call<PlayAppConfig> call, Response<PlayAppConfig> response) {
                    if (response.isSuccessful()) {
                        AppHelper.getInstance().logMessage("response.body" + response.body() +
                                "..."+"message"+response.message());
                        presenter.onPlayStoreConfigLoaded(
                                response.body());
                    } else {
                        AppHelper.getInstance().logDebug(logTag, "onResponse: not success:" + response.message());
                        // An HTTP error forces a logout and records an API error tagged
                        // playStoreConfig; a transport failure below only logs.
                        CommunicationHandler.getInstance().processLogout(GamesApplication.appContext, "API fail");
                        AppDataContainer.getInstance().getAnalyticsTracker().logApiError("", "API fail", "playStoreConfig");
                    }
                }

                @Override
                public void onFailure(Call<PlayAppConfig> call, Throwable t) {
                    AppHelper.getInstance().logDebug(logTag, "executeDynamicPlayStoreConfigQuery() onFailure: msg:" + t.getMessage());
                    t.printStackTrace();
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /*
     *
     * when we hit service for player menu
     * */

    public void fetchPlayerMenu(String platFormName, String username) {
        // The platform name and username are sent with the session access token; the call also
        // reports its progress through the shared ProfileRepository state.
        try {
            logRequest(menuRequest);
            String accessToken = AppDataContainer.getInstance().getSessionData().accessToken;
            Call<PlayerMenuDataModel> call = ServiceCall.getApiService().getPlayerMenu(customUrl, username,accessToken,platFormName);
            // Loading is published before the enqueue, so observers see it before either callback
            // can run.
            ProfileRepository.INSTANCE.setProfileState(new ProfileApiState.Loading());
            call.enqueue(new Callback<PlayerMenuDataModel>() {
                @Override
                public void onResponse(@NonNull Call<PlayerMenuDataModel> call, @NonNull Response<PlayerMenuDataModel> response) {
                    if (response.isSuccessful()) {
                        AppHelper.getInstance().logMessage("response.body" + response.body() +
                                "..."+"message"+response.message());

                        // The success branch does not change the profile state here; only the
                        // presenter is called.
                        presenter.onPlayerMenuDataLoaded(
                                response.body());
                    } else {
                        // An HTTP error publishes Error with the response message and then forces
                        // a logout; unlike fetchMenu, no API error is logged.
                        ProfileRepository.INSTANCE.setProfileState(new ProfileApiState.Error(response.message()));
                        AppHelper.getInstance().logDebug(logTag, "onResponse: not success:" + response.message());
                        CommunicationHandler.getInstance().processLogout(GamesApplication.appContext, "API fail");
                    }
                }

                @Override
                public void onFailure(@NonNull Call<PlayerMenuDataModel> call, @NonNull Throwable t) {
                    // A transport failure publishes Error with the throwable's message but does
                    // not log the user out.
                    ProfileRepository.INSTANCE.setProfileState(new ProfileApiState.Error(t.getMessage()));
                    AppHelper.getInstance().logDebug(logTag, "executeDynamicPlayerMenuQuery() onFailure: msg:" + t.getMessage());
                    t.printStackTrace();
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /*
     * when we call service for presigned url
     * */

    public void  requestPresignedUrl( final String type, final File imageFile, final String filePath, final String[] imageTypesList) {
        try {
            AppHelper.getInstance().logDebug(logTag, "getPresignedImageURL():imageType:" + type+", path:"+filePath);
            ImageModel awsReuest = new ImageModel();
            awsReuest.setImageTypes(imageTypesList);
            // Replaces the instance token with the stored preference token, so later calls on this
            // instance also use it.
            token = PreferenceHelper.getInstance().getToken();
          String baseUrl= AppDataContainer.getInstance().getSessionData().baseUrl;

           // The path is appended with no separator, so baseUrl must end with a slash; a baseUrl
           // of "host/" gives "host/gamekyc/get_presigned_url/".
           String url = baseUrl +"gamekyc/get_presigned_url/";

            AppHelper.getInstance().logDebug(logTag,"getPresignedImageURL():baseURl:" +url);

            Call<ImageModel[]> call = ServiceCall.getApiService().uploadImages(url, token, awsReuest);
            call.enqueue(new Callback<ImageModel[]>() {
                @Override
                public void onResponse(Call<ImageModel[]> call, Response<ImageModel[]> response) {
                    if (response.isSuccessful()) {
                        ImageModel[] body = response.body();

                        AppHelper.getInstance().logDebug(logTag, "onResponse:" + response.message());
                        AppHelper.getInstance().logDebug(logTag, "onResponse body():" + response.body());
                        // Only the first returned ImageModel is used: its upload URL is the target
                        // of the raw upload and its image URL is the file's final location.
                        uploadImage2(body[0].getUploadUrl(),imageFile,body[0].getImageUrl(),type,filePath);
                    } else {
                        AppHelper.getInstance().logDebug(logTag, "onResponse: not success:" + response.message());
                        // An HTTP error forces a logout, records an API error tagged
                        // presignedImageURL and stops the dialog.
                        CommunicationHandler.getInstance().processLogout(GamesApplication.appContext, "API fail");
                        AppDataContainer.getInstance().getAnalyticsTracker().logApiError("", "API fail", "presignedImageURL");
                        VersionUpdateHelper.getInstance().stopProgressDialog2();
                    }
                }

                @Override
                public void onFailure(Call<ImageModel[]> call, Throwable t) {
                      // A transport failure only stops the dialog, with no logout and no log
                      // entry.
                      VersionUpdateHelper.getInstance().stopProgressDialog2();
                }
            });
        } catch (Exception e) {
            // Exceptions raised while building the request stop the dialog and go to logException
            // rather than printStackTrace.
            VersionUpdateHelper.getInstance().stopProgressDialog2();

            AppHelper.getInstance().logException(null, e);
        }
    }

    /*********
     * we are uploading new image to server
     * on aws bucket
     */
    public void uploadImage2(String uploadURl, final File filePath,
                             final String uploadedImageURl, final String documentType, final String path) {
        try {
            AppHelper.getInstance().logDebug(logTag, "uploadImage(): presizedUrl:" + uploadURl);
            AppHelper.getInstance().logDebug(logTag, "uploadImage(): finalUrl:" + uploadedImageURl);
            AppHelper.getInstance().logDebug(logTag, "uploadImage(): documentType:" + documentType +" , path: " + path);
            File file = filePath;
            // The media type comes from MimeTypeHelper for this file and is used as the body's
            // content type.
            RequestBody uploadedFile = RequestBody.create(MediaType.parse(MimeTypeHelper.getMimeType(file)),
                    file);

            AppHelper.getInstance().logDebug(logTag, "presizedUrl:" + uploadURl);

            Call<ResponseBody> call = ServiceCall.getApiService().uploadRawFile(uploadURl, uploadedFile);
            call.enqueue(new Callback<ResponseBody>() {
                @Override
                public void onResponse(Call<ResponseBody> call, Response < ResponseBody > response) {
                    if (response.isSuccessful()) {
                        AppHelper.getInstance().logDebug(logTag, "onResponse:" + response.message());
                        AppHelper.getInstance().logMessage("uploadedDocUrl:::" + uploadedImageURl);
                        // Only the CONTACTUS document type, matched case-insensitively, is
                        // reported to the presenter. For other types a successful upload makes no
                        // callback and does not stop the dialog here.
                        if ("CONTACTUS".equalsIgnoreCase(documentType)) {
                            // Passes the tag from setPresenter, the literal status "success", the
                            // final image URL and the KYC path.
                            presenter.handleUploadedContactDoc
                                    ( callbackTag, "success", uploadedImageURl,path);
                        }
                    }else{
                        AppHelper.getInstance().logDebug(logTag, "onResponse: not success:" + response.message());
                        // An HTTP error on the raw upload forces a logout, records an API error
                        // tagged uploadImage and stops the dialog.
                        CommunicationHandler.getInstance().processLogout(GamesApplication.appContext, "API fail");

                        AppDataContainer.getInstance().getAnalyticsTracker().logApiError("", "API fail", "uploadImage");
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

    /**
     * Entry point of the upload chain. The filePath parameter is used as the file's name: it
     * becomes part of the KYC path, the stored uploaded-file name and the single entry of the
     * image type list.
     */
    public void uploadDocument(File file, String type, String filePath) {
        try {
            AppHelper.getInstance().logDebug(logTag, "executeDocUploadQuery2() filePath:" + file + " documentType:" +
                    type + " file_name:" + filePath);


             // Throws when no user model is set; the catch below logs it and no request is sent.
             String uploadPath = KycAwsHelper.getKycFilePath((AppDataContainer.getInstance().getUserModel().getUsername()),
                    type, filePath);
            // Stores the file name in AppDataContainer before the network calls start, so it is
            // set even if the upload later fails.
            AppDataContainer.getInstance().setUploadedFileName(filePath);

            ArrayList<String> imageTypesList = new ArrayList<>();
            // The list always holds one entry; for filePath "doc.jpg" the server is asked for one
            // presigned URL for ["doc.jpg"].
            imageTypesList.add(filePath);
            requestPresignedUrl(type, file, uploadPath, imageTypesList.toArray(new String[imageTypesList.size()]));




        } catch (Exception e) {
            AppHelper.getInstance().logException(null, e);
        }
    }

}
