/*
 * Fetches main-menu, player-menu, Play Store config and contact-us data from backend endpoints,
 * and keeps the results in the shared AppDataContainer. Each load method builds its request from
 * the configured channel and a URL formed from a base URL in the app config. It hands a new
 * HambergerMenuService this presenter plus a request name. The matching on…Loaded or on…Submitted
 * methods store the returned model and, for some, update ContactUsActivity, ProfileRepository or a
 * registered listener. Every method catches any exception and only prints or logs it, so no
 * failure reaches the caller. One shared instance is reached through getInstance.
 */
package com.a23.games.hambergermenu.presenters;

import android.content.Context;

import com.a23.games.Utils.VersionUpdateHelper;
import com.a23.games.common.AppDataContainer;
import com.a23.games.common.AppHelper;
import com.a23.games.common.PlayAppConfig;
import com.a23.games.hambergermenu.ContactUsActivity;
import com.a23.games.hambergermenu.model.ContactUsDataModal;
import com.a23.games.hambergermenu.model.ContactUsSubmitRequestModel;
import com.a23.games.hambergermenu.model.ContactUsSubmitResponseModel;
import com.a23.games.hambergermenu.model.HambergerMenuRequestModel;
import com.a23.games.hambergermenu.model.MenuDataModel;
import com.a23.games.hambergermenu.model.NewContactUsDataModel;
import com.a23.games.hambergermenu.services.HambergerMenuService;
import com.a23.games.kyc.kycinteractors.KycInteractor;
import com.a23.games.playermenu.model.PlayerMenuDataModel;
import com.a23.games.playermenu.repository.ProfileApiState;
import com.a23.games.playermenu.repository.ProfileRepository;
import com.a23.games.preferences.PreferenceHelper;

import java.io.File;

public class HamburgerMenuPresenterImpl implements
        HamburgerMenuPresenter {
    /**
     * Simple class name, used as the log tag in the document-upload methods.
     */
    public final String tag = this.getClass().getSimpleName();
    /**
     * Captured once at construction; used here for base URLs and the current activity, while other
     * methods call AppDataContainer.getInstance() directly.
     */
    public AppDataContainer appState;
    public static HamburgerMenuPresenterImpl instance = null;

    /**
     * Lazy creation with a second null check inside the lock, so the lock is taken only while no
     * instance exists yet. The constructor is public, so callers can still build separate
     * instances.
     */
    public static HamburgerMenuPresenterImpl getInstance(){
        if(instance == null) {
            synchronized (HamburgerMenuPresenterImpl.class) {
                if (instance == null) {
                    instance = new HamburgerMenuPresenterImpl();
                }
            }
        }
        return instance;
    }

    public HamburgerMenuPresenterImpl() {
        appState = AppDataContainer.getInstance();

    }

    /** Forgets the menu and player-menu data loaded so far, so the next load fetches them again. */
    public void clearCache() {
        AppDataContainer.getInstance().setMenuData(null);
        AppDataContainer.getInstance().setPlayerMenuData(null);
    }

    @Override
    public void loadPlayerMenu() {
        try {
            HambergerMenuRequestModel hambergerMenuRequestModel = new HambergerMenuRequestModel();
            // The lobby endpoints get the raw preference token, while the platform contact-us
            // calls prefix it with "Bearer ".
            hambergerMenuRequestModel.setChannel(AppDataContainer.getInstance().getAppConfig().channel);
            String token = PreferenceHelper.getInstance().getToken();
            String customUrl = appState.getAppConfig().lobbyBaseUrl + "lobby_call/";

            HambergerMenuService hambergerMenuService = new HambergerMenuService(hambergerMenuRequestModel, customUrl, token);
            hambergerMenuService.setPresenter(this, "getPlayerMenuData");

            // The player menu endpoint version depends on the channel
            if("IPAPS".equalsIgnoreCase(AppDataContainer.getInstance().getAppConfig().channel))
            {
                hambergerMenuService.fetchPlayerMenu(AppDataContainer.getInstance().getAppConfig().playerMenuParam, "getMenuV2");
            } else {
                // Any channel other than IPAPS takes V4, compared case-insensitively, and that
                // includes a null channel, because equalsIgnoreCase(null) is false.
                hambergerMenuService.fetchPlayerMenu(AppDataContainer.getInstance().getAppConfig().playerMenuParam, "getMenuV4");

            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void onMenuDataLoaded(MenuDataModel menuDataModel) {
        try {
            // Stores the model as given, null included, replacing any cached menu.
            AppDataContainer.getInstance().setMenuData(menuDataModel);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    public void onPlayStoreConfigLoaded(PlayAppConfig playAppConfig) {
        try{
            AppHelper.getInstance().logMessage("checkfor playstoreconfigdata:::"+playAppConfig);
            AppDataContainer.getInstance().setPlayAppConfig(playAppConfig);
            // Only the GFPS channel applies the Play Store config right away; every other channel
            // just keeps it stored.
            if ("GFPS".equalsIgnoreCase(AppDataContainer.getInstance().getAppConfig().channel)) {
                AppDataContainer.getInstance().applyPlayStoreConfig();
            }
        }
        catch (Exception e){
            e.printStackTrace();
        }
    }

    public void onPlayerMenuDataLoaded(PlayerMenuDataModel playerMenuDataModel) {
        try {
            // A non-null model is cached and published as Success. A null model leaves the
            // previously cached player menu in place and publishes an Error with an empty message.
            if (playerMenuDataModel != null) {
                AppDataContainer.getInstance().setPlayerMenuData(playerMenuDataModel);
                ProfileRepository.INSTANCE.setProfileState(new ProfileApiState.Success(playerMenuDataModel));
            } else {
                ProfileRepository.INSTANCE.setProfileState(new ProfileApiState.Error(""));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void loadMenu() {
        try {
            HambergerMenuRequestModel hambergerMenuRequestModel = new HambergerMenuRequestModel();
            hambergerMenuRequestModel.setChannel(AppDataContainer.getInstance().getAppConfig().channel);
            String token = PreferenceHelper.getInstance().getToken();
            String customUrl = appState.getAppConfig().lobbyBaseUrl + "lobby_call/";

            AppHelper.getInstance().logDebug("HamburgerMenu", "customUrl:" + customUrl);
            AppHelper.getInstance().logDebug("HamburgerMenu", "model:" + hambergerMenuRequestModel);
            AppHelper.getInstance().logDebug("HamburgerMenu", "channel:" + AppDataContainer.getInstance().getAppConfig().channel);

            HambergerMenuService hambergerMenuService = new HambergerMenuService(hambergerMenuRequestModel, customUrl, token);
            hambergerMenuService.setPresenter(this, "getMenuData");
            String menuType = "";
            // A23APS maps to getMenuV1 and HPS to getMenu, case-insensitively. Any other channel
            // keeps the empty string set above, and fetchMenu is still called with it.
            if ("A23APS".equalsIgnoreCase(AppDataContainer.getInstance().getAppConfig().channel)) {
                menuType = "getMenuV1";
            } else if ("HPS".equalsIgnoreCase(AppDataContainer.getInstance().getAppConfig().channel)) {
                menuType = "getMenu";
            }

            hambergerMenuService.fetchMenu(menuType);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void loadPlayStoreConfig() {
        try {
            HambergerMenuRequestModel hambergerMenuRequestModel = new HambergerMenuRequestModel();
            hambergerMenuRequestModel.setChannel(AppDataContainer.getInstance().getAppConfig().channel);
            // Unlike the menu calls, this endpoint is built from apiBaseUrl rather than
            // lobbyBaseUrl.
            String customUrl = appState.getAppConfig().apiBaseUrl + "a23lobbyconfig/play_store_config/";
            HambergerMenuService hambergerMenuService = new HambergerMenuService(hambergerMenuRequestModel, customUrl, PreferenceHelper.getInstance().getToken());
            hambergerMenuService.setPresenter(this, "getPlayStoreConfigData");
            hambergerMenuService.fetchPlayStoreConfig();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void loadContactUsData(Context context, String type) {
        try {
            // The platform-service contact endpoint needs the token in "Bearer <token>" form.
            String token = "Bearer " + PreferenceHelper.getInstance().getToken();
            String customUrl = AppDataContainer.getInstance().getAppConfig().platformBaseUrl + "PlatformService/support/contact/";

            // The two-argument service constructor carries no request model, only the URL and
            // token.
            HambergerMenuService hambergerMenuService = new HambergerMenuService(customUrl, token);
            hambergerMenuService.setPresenter(this, "getContactUsData");

            // The context and type are passed to the service; onContactUsDataLoaded takes the same
            // pair.
            hambergerMenuService.fetchContactUsData(context, type);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void onContactUsDataLoaded(ContactUsDataModal contactUsDataModal, Context context, String type) {
        try {
            AppDataContainer.getInstance().setContactUsData(contactUsDataModal);
            // A "lobbyInit" type only stores the data. Any other type requires context to be a
            // ContactUsActivity, whose spinners are then refreshed; any other context throws
            // ClassCastException, which is caught after the data is already stored.
            if (!"lobbyInit".equalsIgnoreCase(type)) {
                ((ContactUsActivity) context).refreshSpinnersIfEmpty(type);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void loadNewContactUsData(Context context, String type) {
        try {
            String token = PreferenceHelper.getInstance().getToken();
            String customUrl = AppDataContainer.getInstance().getAppConfig().apiBaseUrl + "a23lobbyconfig/contact_us/";

            HambergerMenuService hambergerMenuService = new HambergerMenuService(customUrl, token);
            hambergerMenuService.setPresenter(this, "getNewContactUsData");
            hambergerMenuService.fetchNewContactUs(context, type);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void onNewContactUsDataLoaded(NewContactUsDataModel newContactUsDataModel, Context context, String type) {
        try {
            AppDataContainer.getInstance().setNewContactUsData(newContactUsDataModel);
            // The data is stored whether or not a listener is registered; the listener is only
            // notified when present.
            if (AppDataContainer.getInstance().getNewContactUsListener() != null)
                AppDataContainer.getInstance().getNewContactUsListener().updateNewContactUsData(newContactUsDataModel);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Builds the write-to-us request from the channel, the current user id and the form fields,
     * where dataType goes into setDataMap. If getUserData() returns null, the user-id line throws,
     * the exception is printed, and no request is sent.
     */
    public void submitContactUs(String gameType, String subject, String files, String msg, String dataType) {
        try {
            ContactUsSubmitRequestModel contactUsSubmitRequestModel = new ContactUsSubmitRequestModel();
            String token = "Bearer " + PreferenceHelper.getInstance().getToken();

            contactUsSubmitRequestModel.setChannel(AppDataContainer.getInstance().getAppConfig().channel);
            contactUsSubmitRequestModel.setUserId(AppDataContainer.getInstance().getUserData().getUserId());
            contactUsSubmitRequestModel.setGameType(gameType);
            contactUsSubmitRequestModel.setSubject(subject);
            contactUsSubmitRequestModel.setFiles(files);
            contactUsSubmitRequestModel.setMessage(msg);
            contactUsSubmitRequestModel.setDataMap(dataType);

            // Same platform base URL and Bearer token as loadContactUsData, with the writeToUs
            // path.
            String customUrl = AppDataContainer.getInstance().getAppConfig().platformBaseUrl + "PlatformService/support/writeToUs/";
            HambergerMenuService hambergerMenuService = new HambergerMenuService(contactUsSubmitRequestModel, customUrl, token);
            hambergerMenuService.setPresenter(this, "getContactUsSubmitData");
            hambergerMenuService.submitContactUs();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void onContactUsSubmitted(ContactUsSubmitResponseModel contactUsSubmitResponseModel) {
        try {
            // A null response is dropped without feedback. A non-null one requires the current
            // activity to be a ContactUsActivity to receive it.
            if (contactUsSubmitResponseModel != null) {
                AppHelper.getInstance().logMessage("checkfor contactusresponse::"+contactUsSubmitResponseModel.getMessage());
                ((ContactUsActivity) AppDataContainer.getInstance().getCurrentActivity()).handleSubmitResponse(contactUsSubmitResponseModel);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Adds the given image reference, which handleUploadedContactDoc passes as the uploaded file's
     * key URL, to the current ContactUsActivity. Failures are logged through logException instead
     * of printed.
     */
    public void showContactUsMessage(String selectedImage) {
        try {
            ((ContactUsActivity) appState.getCurrentActivity()).addSelectedImage(selectedImage);
        } catch (Exception e) {
            AppHelper.getInstance().logException(null, e);
        }
    }

    public void handleUploadedContactDoc(String serverUrl, String error, String keyUrl,
                                         String fileName) {
        try {
            AppHelper.getInstance().logDebug(tag, "handleuploadContactUsDoc::" + serverUrl + "message" + error + "url" + keyUrl + "imageName" + fileName);
            // A missing url means the upload failed
            if (keyUrl == null) {
                // On failure, the progress dialog is stopped first and the error text is then
                // shown through KycInteractor.showKycProgress.
                VersionUpdateHelper.getInstance().stopProgressDialog2();
                KycInteractor.getInstance().showKycProgress(error);
            } else {
                // On success, the URL and file name are stored in AppDataContainer before the
                // image is added to the activity. The call goes through the shared instance, not
                // this object.
                AppDataContainer.getInstance().setContactUsDocUrl(keyUrl);
                AppDataContainer.getInstance().setContactUsDocName(fileName);
                HamburgerMenuPresenterImpl.getInstance().showContactUsMessage(keyUrl);
            }
        } catch (Exception e) {
            AppHelper.getInstance().logException(null, e);
        }
    }

    public void uploadDocument(File file, String serverUrl, String fileName) {
        try {
            AppHelper.getInstance().logDebug(tag, "uploadingDocumentAwsBucket->" + file);
            AppHelper.getInstance().logDebug(tag, "uploadingDocumentype->" + serverUrl);
            AppHelper.getInstance().logDebug(tag, "uploadingDocumenfilename->" + fileName);
            // The service is built with a null URL and token; the target serverUrl is passed to
            // uploadDocument instead.
            HambergerMenuService hambergerMenuService = new HambergerMenuService(null, null);
            hambergerMenuService.setPresenter(this, "fileuploaddoc");
            hambergerMenuService.uploadDocument(file, serverUrl, fileName);
        } catch (Exception e) {
            AppHelper.getInstance().logException(null, e);
        }
    }
}
