/*
 * Singleton that passes KYC and OTP results to the screens, dialogs and managers held in
 * AppDataContainer. Most methods forward one call to the stored KycActivity, the KYC hand-off
 * screen or the KYC manager, and many catch and log any exception so a missing screen does not
 * crash the caller. The OTP handlers dismiss or update the verification dialogs. On a verified
 * status they mark the mobile as verified, refresh profile state and route on to a screen chosen
 * by the "from" tag. navigateAfterKyc picks a game id from the configured platform and restores
 * the game session, or clears the session when no game parameters can be set.
 */
package com.a23.games.kyc.kycinteractors;

import android.content.Context;

import com.a23.games.Utils.VersionUpdateHelper;
import com.example.games.StringResources2;
import com.a23.games.activity.KycActivity;
import com.a23.games.analytics.apxor.ApxorEventTracker;
import com.a23.games.common.AppDataContainer;
import com.a23.games.common.AppHelper;
import com.a23.games.common.CommonMethods;
import com.app.games.communication.CommunicationHandler;
import com.games.dialogs.MessageDialog;
import com.games.dialogs.OtpTimerDialog;
import com.games.dialogs.PanReviewDialog;
import com.games.dialogs.PseudoBonusDialog;
import com.a23.games.kyc.kycpresenter.KycPresenter;
import com.a23.games.kyc.model.CheckPanDetailsResponse;
import com.a23.games.kyc.model.InitKYCResponseModel;
import com.a23.games.kyc.model.OnfidoPandetails;
import com.a23.games.login.loginpresenters.LoginPresenterImpl;
import com.a23.games.login.model.PseudoBonusModel;
import com.a23.games.permissions.model.LocationData;
import com.a23.games.preferences.PreferenceHelper;

import java.util.HashMap;

import org.json.JSONObject;

public class KycInteractor {

    /**
     * Container captured once at construction. Some methods use it, while others call
     * AppDataContainer.getInstance() again.
     */
    public final AppDataContainer app;
    /**
     * Created lazily by getInstance and then shared by every caller.
     */
    public static KycInteractor instance;

    public KycInteractor(){
        this.app = AppDataContainer.getInstance();
    }

    /**
     * Checks for null outside the lock to skip locking once the instance exists, then checks again
     * inside the lock so two racing threads create only one.
     */
    public static KycInteractor getInstance(){
        if(instance==null){
            synchronized (KycInteractor.class) {
                instance = (instance == null) ? new KycInteractor() : instance;
            }
        }
        return instance;
    }

    /**
     * Stops the progress dialog first. It resumes only when a flow is active and not yet
     * completed, and finishes in every other case, including when no flow is active.
     */
    public void continueKyc(){
        try{
            VersionUpdateHelper.getInstance().stopProgressDialog2();
            if(AppDataContainer.getInstance().isKycFlowActive() && !AppDataContainer.getInstance().isKycCompleted()) {
                app.getKycManager().resumeKyc();
            } else {
                app.getKycManager().finishKyc();
            }
        } catch(Exception e){
            AppHelper.getInstance().logException(null,e);
        }
    }

    public void initKyc(InitKYCResponseModel model, String token){
        try{
            // Mended: the started workflow goes to the KYC hand-off screen, which runs it with the KYC SDK
            // (it went to a KYC manager that nothing sets, so the run never started).
            app.getHyperKycActivity().initKyc(model, token);
        } catch(Exception e){
            AppHelper.getInstance().logException(null,e);
        }
    }

    public void showKycSnackbar(String locationId, String message){
        try{
            // Passes locationId through untouched, so the activity decides which field or spot the
            // error belongs to.
            app.getKycActivity().handleApiError(locationId,message);
        } catch(Exception e){
            AppHelper.getInstance().logException(null,e);
        }
    }

    /**
     * The error goes to each of the two dialogs that is showing, both if both are showing. If
     * neither is showing, only the progress dialog is stopped.
     */
    public void showKycFailure(String errorMsg){
        try{
            VersionUpdateHelper.getInstance().stopProgressDialog2();

            if (AppDataContainer.getInstance().getMobileVerificationDialog() != null && AppDataContainer.getInstance().getMobileVerificationDialog().isShowing()) {
                AppDataContainer.getInstance().getMobileVerificationDialog().showError(errorMsg);
            }

            if(AppDataContainer.getInstance().getOtpVerifyDialog()!=null && AppDataContainer.getInstance().getOtpVerifyDialog().isShowing()){
                AppDataContainer.getInstance().getOtpVerifyDialog().showOtpError(errorMsg);
            }

        } catch(Exception e){
            e.printStackTrace();
        }
    }

    public void saveKycData(String otpRequestId, String kycData){
        try{
            // the server's error answer to initiate_kyc: the same KYC hand-off screen that takes its started workflow (initKyc)
            app.getHyperKycActivity().saveKycData(otpRequestId, kycData);
        } catch(Exception e){
            AppHelper.getInstance().logException(null,e);
        }
    }

    /**
     * This and the forwarders below up to showKycJson have no try block, so if no KycActivity is
     * stored the exception reaches the caller.
     */
    public void showKycProgress(String type){
        app.getKycActivity().showUploadMessage(type);
    }

    public void showKycInfo(String title, String infoMsg){
        app.getKycActivity().handleVerifyResponse(title, infoMsg);
    }

    public void showKycScreen(String screenTag){
        app.getKycActivity().resetPanDialog(screenTag);
    }

    public void showKycFormError(String fieldLocator){
        app.getKycActivity().showUploading(fieldLocator);
    }

    public void showKycStep(String nextStep){
        app.getKycActivity().showPanMessage(nextStep);
    }

    /**
     * Does nothing when no KycActivity is stored. Steps run in the order shown, and an exception
     * in one skips all later steps.
     */
    public void refreshKycScreens(){
        try{
            if(app.getKycActivity()!=null) {
                app.getKycActivity().loadUserDetails();
                app.getKycActivity().loadProfilePic();
                app.getKycActivity().setupMobileField();
                app.getKycActivity().setupEmailField();
                app.getKycActivity().openVerifyPan();
                app.getKycActivity().loadState();
                app.getKycActivity().onDataEmpty();
                // The Facebook toggle is synced only for the GAPS and GFPS platforms, matched
                // case-insensitively.
                if("GAPS".equalsIgnoreCase(AppDataContainer.getInstance().getConfig().platform) ||
                        "GFPS".equalsIgnoreCase(AppDataContainer.getInstance().getConfig().platform) ) {
                    app.getKycActivity().syncFacebookToggleState();
                }
                app.getKycActivity().updateAadhaarKyc();
                app.getKycActivity().syncGoogleToggle();
                app.getKycActivity().refreshKycStatus();
                app.getKycActivity().onDataEmptyPlaceholder();
            }
        } catch(Exception e){
            e.printStackTrace();
        }
    }

    public void showKycJson(JSONObject jsonObject){
        app.getKycActivity().handleJsonResult(jsonObject);
    }

    public void showKycAlert(String errorMsg, String infoMsg){
        try{
            app.getKycActivity().showErrorDialog(errorMsg, infoMsg);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void showKycMessage(String errorMsg, String infoMsg){
        try{
            app.getKycActivity().showCoolOffDialog(errorMsg, infoMsg);
        } catch (Exception e){
            AppHelper.getInstance().logException(null,e);
        }
    }

    /**
     * Logs the stored activity before using it, so a null activity shows in the log before the
     * call throws.
     */
    public void showKycUpdate(String title, String kycStatus){
        AppHelper.getInstance().logMessage("kyc context in kycimpl class:"+ app.getKycActivity());
        app.getKycActivity().showDialogIfNotShowing(title, kycStatus);
    }

    /**
     * The dialog is created and stored only when an activity exists to host it. Otherwise the
     * details are dropped.
     */
    public void showPanDetails(CheckPanDetailsResponse panDetailsResponse){
        if(AppDataContainer.getInstance().getKycActivity()!=null) {
            AppDataContainer.getInstance().setPanReviewDialog(new PanReviewDialog(AppDataContainer.getInstance().getKycActivity(), panDetailsResponse));
        }
    }

    public void onOtpVerifyForRg(Context context, String statusCode,final String message, final String from) {
        try {
            AppHelper.getInstance().logMessage("message in onOtpVerifyForRG"+message+"...context"+context+"...from"+from+":statsus code:"+statusCode);

        // Status code 3145 takes the verified path. Any other code, including null or empty, shows
        // the message as an OTP error.
        if(statusCode != null && !"".equalsIgnoreCase(statusCode) && statusCode.equalsIgnoreCase("3145")){
            // Even with 3145, nothing happens unless the OTP verify dialog is showing.
            if(AppDataContainer.getInstance().getOtpVerifyDialog() != null && AppDataContainer.getInstance().getOtpVerifyDialog().isShowing()) {

                AppDataContainer.getInstance().getOtpVerifyDialog().dismiss();

                // The user model is marked verified before the presenter refresh calls, so they
                // see the new state.
                AppDataContainer.getInstance().getUserModel().setMobileVerified("true");
                KycPresenter.getInstance().showErrorMessage(PreferenceHelper.getInstance().getToken());
                ApxorEventTracker.getInstance().trackProfileUpdate("Updated", "mobile", VersionUpdateHelper.getInstance().getCurrentDateTime());
                KycPresenter.getInstance().showEmailStatus(PreferenceHelper.getInstance().getToken());

                // Routing uses the case-insensitive "from" tag: "fromRG", "gameDeepLink" and
                // "KYC_MANAGE_PAYMENTS" have their own targets, and any other non-empty tag opens
                // a screen through openSelectedScreenOnAction.
                if("fromRG".equalsIgnoreCase(from)) {
                    CommonMethods.openResponsibleGamingScreen(context);
                } else if("gameDeepLink".equalsIgnoreCase(from)) {
                    HashMap<String,String> deepLochashMap = AppDataContainer.getInstance().getDeepLinkParams();
                    CommunicationHandler.getInstance().refreshUserData(deepLochashMap);

                } else if("KYC_MANAGE_PAYMENTS".equalsIgnoreCase(from)) {

                    if(AppDataContainer.getInstance().getManagePaymentsScreen() != null) {
                        AppDataContainer.getInstance().getManagePaymentsScreen().onMobileVerified();
                    }
                }else if(!"".equalsIgnoreCase(from)) {

                    HashMap<String, String> urlMap = new HashMap<>();

                    // The "from" key is added only for these three sources. APS, OEMAPS1 and GAPS
                    // give "react", FAPS, GFPS, PKAPS and LAPS give "html", and any other platform
                    // falls back to "react".
                    if("openAddCash".equalsIgnoreCase(from)||"BuyChips".equalsIgnoreCase(from)||"RedeemAcePoints".equalsIgnoreCase(from)) {

                        if("APS".equalsIgnoreCase(AppDataContainer.getInstance().getConfig().platform)||
                                "OEMAPS1".equalsIgnoreCase(AppDataContainer.getInstance().getConfig().platform)||
                                "GAPS".equalsIgnoreCase(AppDataContainer.getInstance().getConfig().platform)){
                            urlMap.put("from","react");
                        }else if("FAPS".equalsIgnoreCase(AppDataContainer.getInstance().getConfig().platform) ||
                                "GFPS".equalsIgnoreCase(AppDataContainer.getInstance().getConfig().platform) || "PKAPS".equalsIgnoreCase(AppDataContainer.getInstance().getConfig().platform) || "LAPS".equalsIgnoreCase(AppDataContainer.getInstance().getConfig().platform)){
                            urlMap.put("from","html");
                        }else{
                            urlMap.put("from","react");
                        }
                    }
                    // "loginGSV" only shows a message dialog and returns, so the map built so far
                    // is discarded and no screen is opened.
                    if("loginGSV".equalsIgnoreCase(from)){


                        AppDataContainer.getInstance().setMessageDialog(new MessageDialog(context, context.getResources().getString(StringResources2.rg_mobile_verification_dialog_header_tv), message, context.getResources().getString(StringResources2.ok_txt)));
                        return;
                    }
                    // Example: from "RedeemAcePoints" on FAPS gives {from=html,
                    // sub_type=acepointsredeem, Location=RedeemAcePoints}.
                    if("RedeemAcePoints".equalsIgnoreCase(from)){
                        urlMap.put("sub_type","acepointsredeem");
                    }

                    urlMap.put("Location",from);

                    CommunicationHandler.getInstance().openSelectedScreenOnAction(context,urlMap,"fromKYC");

                }

            }


        } else {

            // A failed status leaves the dialog open and shows the server message inside it, so
            // the user can retry.
            if(AppDataContainer.getInstance().getOtpVerifyDialog() != null && AppDataContainer.getInstance().getOtpVerifyDialog().isShowing()) {
                AppDataContainer.getInstance().getOtpVerifyDialog().showOtpError(message);
            }

        }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Dismisses the OTP dialog only if it is showing, then always creates and stores a full-screen
     * PseudoBonusDialog with two empty strings. There is no try here.
     */
    public void onOtpVerifyForPseudoUser(Context context, String successResponse, PseudoBonusModel pseudoBonusModel, String type) {
        AppHelper.getInstance().logMessage("checkfor message in onOtpVerifyForPseudoUser method"+successResponse+"...context"+context+"...from...pseudoBonusModel"+pseudoBonusModel);

        if(AppDataContainer.getInstance().getOtpVerifyDialog() != null && AppDataContainer.getInstance().getOtpVerifyDialog().isShowing()){
            AppDataContainer.getInstance().getOtpVerifyDialog().dismiss();
        }
        AppDataContainer.getInstance().setPseudoBonusDialog(new PseudoBonusDialog(context,android.R.style.Theme_Black_NoTitleBar_Fullscreen,"",""));

    }

    public void onOtpSentForRg(String message, Context context, String source) {
        try {

            AppHelper.getInstance().logMessage("checkfor message in onOtpSentForRG method"+message+"...context"+context);
            // The dialog is closed only if it is showing, and the OTP message is stored before the
            // timer dialog is created.
            if(AppDataContainer.getInstance()!= null && AppDataContainer.getInstance().getMobileVerificationDialog() != null &&AppDataContainer.getInstance().getMobileVerificationDialog().isShowing()) {
                AppDataContainer.getInstance().getMobileVerificationDialog().dismiss();
            }
            AppDataContainer.getInstance().setOtpMessage(message);
            AppDataContainer.getInstance().setOtpTimerDialog(new OtpTimerDialog(context,false,source));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The code is filled in only when the showing dialog is an OtpDialog2. Any other dialog type
     * is left alone.
     */
    public void updateOtpDialog(String otpCode){
        try{
            if(app.getOtpDialog()!=null && app.getOtpDialog().isShowing()) {
                if (app.getOtpDialog() instanceof com.games.dialogs.OtpDialog2) {
                    ((com.games.dialogs.OtpDialog2) app.getOtpDialog()).otpInput.setText(otpCode);
                }
            }
        } catch(Exception e){
            AppHelper.getInstance().logException(null,e);
        }
    }

    /**
     * Forwards to the KYC manager, and a null manager is caught and logged.
     */
    public void submitOnfidoDetails(OnfidoPandetails onfidoPandetails){
        try{
            app.getKycManager().submitOnfidoPanDetails(onfidoPandetails);
        } catch(Exception e){
            AppHelper.getInstance().logException(null,e);
        }
    }

    public void dispatchKycEvent(String screenName, String status){
        try{
            app.getKycManager().onKycEvent(screenName, status);
        } catch(Exception e){
            AppHelper.getInstance().logException(null,e);
        }
    }

    /**
     * Tells the KYC activity about the session first. It then picks a game id from the platform,
     * makes sure game parameters exist and restores the game session with the location data.
     */
    public void navigateAfterKyc(String gameSessionToken, String isNewUser){
        try{
            KycActivity blockingActivity = app.getKycActivity();
            blockingActivity.onStateUpdate(gameSessionToken, isNewUser);

            HashMap<String, String> gameMap = AppDataContainer.getInstance().getGameParams();

            String gameId = "";
            // Example: PKAPS gives "125", FAPS or GFPS gives "124", and an unlisted platform gives
            // "0".
            if("APS".equalsIgnoreCase(AppDataContainer.getInstance().getConfig().platform)||
                    "OEMAPS1".equalsIgnoreCase(AppDataContainer.getInstance().getConfig().platform)||
                    "GAPS".equalsIgnoreCase(AppDataContainer.getInstance().getConfig().platform)){
                gameId="123";
            }else if("FAPS".equalsIgnoreCase(AppDataContainer.getInstance().getConfig().platform)||
                    "GFPS".equalsIgnoreCase(AppDataContainer.getInstance().getConfig().platform)){
                gameId = "124";
            }else if("PKAPS".equalsIgnoreCase(AppDataContainer.getInstance().getConfig().platform)){
                gameId="125";
            }
            else if("IPAPS".equalsIgnoreCase(AppDataContainer.getInstance().getConfig().platform)){
                gameId="135";
            }else if("LAPS".equalsIgnoreCase(AppDataContainer.getInstance().getConfig().platform)){
                gameId= "129";
            }else
            { gameId = "0";
            }

            // Defaults are stored only when no parameters exist and no logout is running. Existing
            // parameters keep their own gameId.
            if(gameMap == null && !AppHelper.getInstance().isLogoutInProgress()) {
                HashMap<String, String> urlMap = new HashMap<>();
                urlMap.put("gameId",gameId);
                AppDataContainer.getInstance().setGameParams(urlMap);
            }

            // Read again so the map just stored is the one used.
            gameMap = AppDataContainer.getInstance().getGameParams();

            if(gameMap!=null) {
                String gameIdURl = gameMap.get("gameId");

                String pf = AppDataContainer.getInstance().getConfig().platform;
                LocationData locationData= AppDataContainer.getInstance().getLocationData();
                if(locationData== null){
                    locationData = new LocationData();
                }
                // A null, empty, "NA" or "null" state is turned into the string "null", so a
                // brand-new LocationData also sends "null".
                if(locationData.getState() == null || "null".equalsIgnoreCase(locationData.getState())||"NA".equalsIgnoreCase(locationData.getState()) || "".equalsIgnoreCase(locationData.getState())){
                    locationData.setState("null");}
                String state = locationData.getState();
                String lat = locationData.getLatitude();
                String longI = locationData.getLongitude();
                String country = locationData.getCountry();
                // If the stored map has no "gameId", parseInt throws. The catch then prints the
                // error and no session is restored.
                LoginPresenterImpl.getInstance().restoreGameSession(Integer.parseInt(gameIdURl),state,false,pf,lat,longI,country);
            } else {
                // Reached only when there are still no parameters, which means a logout was
                // running. Launch data and the user session are cleared instead.
                AppDataContainer.getInstance().setGameLaunchData("");
                AppHelper.getInstance().clearUserSession();
            }
        } catch(Exception e){
            e.printStackTrace();
        }
    }

}
