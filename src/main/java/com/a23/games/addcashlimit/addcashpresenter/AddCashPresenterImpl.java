/*
 * Runs the add-cash limit flow. Request methods build a KycRequestParams or AddCashLimitRequest,
 * append an endpoint path to the configured base URL, and pass the call to a new AddCashLimitApi
 * with this presenter and a tag string attached. The methods that take a reply store what they
 * need in the AppDataContainer singleton and report to the screen through AddCashLimitInteractor.
 * State moves between calls only through that container: fetchAddCashLimit must have cached a
 * limits response before updateLimitRequest or getPurchaseLimitsConfig can use it.
 */
package com.a23.games.addcashlimit.addcashpresenter;

import com.a23.games.Utils.VersionUpdateHelper;
import com.a23.games.addcashlimit.addcashlimitinteractors.AddCashLimitInteractor;
import com.a23.games.addcashlimit.model.AddCashLimitRequest;
import com.a23.games.addcashlimit.model.AddCashLimitResponse;
import com.a23.games.addcashlimit.model.PurchaseLimitsConfig;
import com.a23.games.common.AppDataContainer;
import com.a23.games.common.AppHelper;
import com.a23.games.io.addcashlimitio.AddCashLimitApi;
import com.a23.games.kyc.model.KycRequestParams;
import com.a23.games.kyc.model.MobileVerificationResponse;
import com.a23.games.login.model.UserModel;
import com.a23.games.preferences.PreferenceHelper;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import retrofit2.Response;

public class AddCashPresenterImpl implements AddCashPresenter
{
    /**
     * Simple class name, used as the tag for this class's debug log lines.
     */
    public final String tag=this.getClass().getSimpleName();
    public static AddCashPresenter instance;
    public AppDataContainer dataManager=AppDataContainer.getInstance();
    /**
     * Same double-checked lazy singleton as the interactor. The lock is taken on the interface
     * class, and the field is typed as the interface, so callers see only AddCashPresenter.
     */
    public static AddCashPresenter getInstance()
    {
        if(instance==null)
        {
            synchronized (AddCashPresenter.class)
            {
                if (instance == null)
                {
                    instance = new AddCashPresenterImpl();
                }
            }
        }
        return instance;
    }
    /**
     * Handles the profile reply. The body is stored as the current user model even when it is
     * null. Its push-to-KYC flag is copied into the session and saved only when both the model and
     * the session exist. The method then calls refreshLimits on the interactor. Any exception,
     * such as one from a null response, is logged and not rethrown.
     */
    @Override
    public void fetchProfile(String jwtToken, String loginId, Response<UserModel> response)
    {
        try
        {

            AppHelper.getInstance().logDebug(tag, "Profile API:::" + response.body());
            AppDataContainer.getInstance().setUserModel(response.body());

            if(AppDataContainer.getInstance().getUserModel()!=null && AppDataContainer.getInstance().getUserSession()!=null)
            {
                AppDataContainer.getInstance().getUserSession().setPushToKyc(AppDataContainer.getInstance().getUserModel().isPushToKyc());
                AppDataContainer.getInstance().saveUserSession();
            }
            AddCashLimitInteractor.getInstance().refreshLimits();

        }
        catch (Exception e)
        {
            AppHelper.getInstance().logException(null,e);
        }
    }

    /**
     * Routes a verify-mobile reply. The tag parameter hides the class's log tag field inside this
     * method. With no error, an OTP-request reply (tag "mobileverificationRequest") shows its
     * message through showErrorMessage, and a reply with any other tag shows the mobile and the
     * message as an OTP result. The progress dialog is stopped on both the success and the error
     * path.
     */
    @Override
    public void handleMobileVerification(String tag, String requestType, MobileVerificationResponse mobileVerificationResponse)
    {
        try
        {
            if(mobileVerificationResponse.getError()==null)
            {
                VersionUpdateHelper.getInstance().stopProgressDialog2();

                // The first argument carries the tag the request was sent with
                if(tag.equalsIgnoreCase("mobileverificationRequest"))
                {
                    AddCashLimitInteractor.getInstance().showErrorMessage(mobileVerificationResponse.getMessage());


                }
                else
                {
                    AddCashLimitInteractor.getInstance().showOtpResult(mobileVerificationResponse.getMobile(),mobileVerificationResponse.getMessage());
                }
            }
            else
            {
                VersionUpdateHelper.getInstance().stopProgressDialog2();
                // On error, the message goes to the first of these that is showing: the OTP
                // dialog, then the mobile dialog, and otherwise the screen's error dialog. So if
                // both dialogs are open, only the OTP dialog shows the error.
                if(AppDataContainer.getInstance().getOtpDialog()!=null && AppDataContainer.getInstance().getOtpDialog().isShowing())
                {
                    AppDataContainer.getInstance().getOtpDialog().showError(mobileVerificationResponse.getError().getMessage());
                }
                else
                {
                    if(AppDataContainer.getInstance().getMobileDialog()!=null && AppDataContainer.getInstance().getMobileDialog().isShowing())
                    {
                        AppDataContainer.getInstance().getMobileDialog().showMessage(mobileVerificationResponse.getError().getMessage());
                    }
                    else
                    {
                        AddCashLimitInteractor.getInstance().showDialogMessage(mobileVerificationResponse.getError().getMessage());
                    }
                }
            }
        }
        catch (Exception e)
        {
            AppHelper.getInstance().logException(null,e);
        }
    }

    /**
     * The progress dialog is stopped first in every case. A null panNum shows the visibility
     * argument as dialog text. Otherwise panNum goes to showMessage and the user model is marked
     * as PAN-submitted.
     */
    @Override
    public void submitWalletData(String tag, String visibility, String panNum, String bank_name)
    {
        VersionUpdateHelper.getInstance().stopProgressDialog2();
        if (panNum==null)
        {
            AddCashLimitInteractor.getInstance().showDialogMessage(visibility);
        }
        else
        {
            AddCashLimitInteractor.getInstance().showMessage(panNum);
            // Needs a loaded user model; there is no try block here, so a null model would throw
            // to the caller.
            AppDataContainer.getInstance().getUserModel().setPanSubmitted("true");

        }
    }

    /**
     * Starts the get_profilev2 request, using the auth token held by the data container and the
     * tag "getProfile". An exception while building the call is logged and not rethrown.
     */
    @Override
    public void requestProfile(String token)
    {

        try
        {
            KycRequestParams kycRequestParams = new KycRequestParams();
            kycRequestParams.setToken(AppDataContainer.getInstance().getAuthToken());

            String customUrl= dataManager.getAppConfig().baseUrl+"platformuser/get_profilev2/";
            AddCashLimitApi pcl=new AddCashLimitApi(null,customUrl);
            pcl.attachPresenter(AddCashPresenterImpl.this,"getProfile");
            pcl.fetchUserModel(AppDataContainer.getInstance().getAuthToken());


        }
        catch (Exception e)
        {
            AppHelper.getInstance().logException(null,e);
        }

    }

    /**
     * Sends the entered OTP for checking. The checks run in the order mobile, OTP, token, and the
     * first null or empty value shows its message and stops the method. For example, with both
     * mobile and OTP blank, only "Please enter mobile number" appears. The token here comes from
     * preferences, not from the data container.
     */
    @Override
    public void requestMobileVerification(String phoneNumber, String otp)
    {
        String token=PreferenceHelper.getInstance().getToken();
        String customUrl= dataManager.getAppConfig().baseUrl+"platformkyc/verify_mobile/";
        KycRequestParams kycRequestParams = new KycRequestParams();
        kycRequestParams.setToken(token);
        kycRequestParams.setMobile(phoneNumber);
        kycRequestParams.setVerify("false");
        kycRequestParams.setOtp(otp);
        if (kycRequestParams.getMobile()==null  || kycRequestParams.getMobile().equals(""))
        {
            AddCashLimitInteractor.getInstance().showDialogMessage("Please enter mobile number");
            return;
        }
        if (kycRequestParams.getOtp()==null  || kycRequestParams.getOtp().equals(""))
        {
            AddCashLimitInteractor.getInstance().showDialogMessage("Please enter otp");
            return;
        }
        if (kycRequestParams.getToken()==null  || kycRequestParams.getToken().equals(""))
        {
            AddCashLimitInteractor.getInstance().showDialogMessage("invalid token");
            return;
        }
        else
        {
            AddCashLimitApi pcl=new AddCashLimitApi(null,customUrl);
            pcl.attachPresenter(AddCashPresenterImpl.this,"mobileverification");
            pcl.verifyMobile(kycRequestParams,token);
        }
    }

    /**
     * Asks for an OTP to be sent. It uses the same endpoint and parameters as verification, but
     * with an empty OTP and the tag "mobileverificationRequest", which handleMobileVerification
     * uses to tell the two replies apart. No input is checked before the call.
     */
    @Override
    public void requestMobileOtp(String phoneNumber)
    {
        String token=PreferenceHelper.getInstance().getToken();
        String customUrl= dataManager.getAppConfig().baseUrl+"platformkyc/verify_mobile/";
        KycRequestParams kycRequestParams = new KycRequestParams();
        kycRequestParams.setToken(token);
        kycRequestParams.setMobile(phoneNumber);
        kycRequestParams.setVerify("false");
        kycRequestParams.setOtp("");
        AddCashLimitApi pcl=new AddCashLimitApi(null,customUrl);
        pcl.attachPresenter(AddCashPresenterImpl.this,"mobileverificationRequest");
        pcl.verifyMobile(kycRequestParams,token);
    }

    /**
     * Handles the get_pl reply in one of three ways. A body with no error is cached and shown as
     * purchase limits. A body that carries an error shows that error's message. A null body is
     * handled as the comment below describes. Only the success branch stops the progress dialog.
     */
    @Override
    public void fetchAddCashLimit(String jwtToken, String loginId, Response<AddCashLimitResponse> response)
    {
        AppHelper.getInstance().logDebug("Add cash limit::", "resonse::" + response.body());
        // A null body (for example on a non-2xx reply) shows response.errorBody() as text instead of an
        // error message.
        if (response.body() == null)
        {
            AddCashLimitInteractor.getInstance().showDialogMessage(response.errorBody().toString());
        } else if (response.body().getError() == null)
        {
            VersionUpdateHelper.getInstance().stopProgressDialog2();
            AppHelper.getInstance().logMessage("AddCashLimitResponse:"+response.body());
            // updateLimitRequest and getPurchaseLimitsConfig read this cached response later, so a
            // limits fetch must succeed before an update can be built.
            AppDataContainer.getInstance().setAddCashLimitResponse(response.body());
            AddCashLimitInteractor.getInstance().showPurchaseLimits(response.body());
        }
        else
        {
            AddCashLimitInteractor.getInstance().showDialogMessage(response.body().getError().getMessage());
        }
    }

    /**
     * Scans the slabs in list order and returns the first one where dailyLimits <= amount <=
     * upperLimit. Both ends are inclusive and the values are compared as doubles. For example,
     * with slabs 0–10000 and 10000–50000, the amount "10000" matches the first slab. A parse
     * failure (such as "10,000" with a grouping comma, or a null bound) or a missing cached
     * response is caught and gives null, the same result as no match.
     */
    @Override
    public PurchaseLimitsConfig getPurchaseLimitsConfig(String amount)
    {
        try
        {
            // Returns the slab whose range contains the amount
            List<PurchaseLimitsConfig> configList = AppDataContainer.getInstance().getAddCashLimitResponse().getPurchaseLimitsConfig();
            for(int i=0;i<configList.size();i++)
            {
                String lowerLimit=configList.get(i).getDailyLimits();
                String upperLimit=configList.get(i).getUpperLimit();
                if(Double.parseDouble(lowerLimit)<=Double.parseDouble(amount) && Double.parseDouble(amount)<=Double.parseDouble(upperLimit))
                {
                    return configList.get(i);
                }
            }
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }


        return null;
    }

    @Override
    public void uploadDocument(File file, String docType, String customFolder)
    {
        String username=AppDataContainer.getInstance().getUserModel().getUsername();
        AppHelper.getInstance().logDebug(tag,"uploadingDocumentAwsBucket->"+file);
        AppHelper.getInstance().logDebug(tag,"uploadingDocumentype->"+ docType);
        AppHelper.getInstance().logDebug(tag,"uploadingDocumenusername->"+username);
        AddCashLimitApi pcl=new AddCashLimitApi(null,null);
        pcl.attachPresenter(AddCashPresenterImpl.this,"WalletDataRequest");
        pcl.uploadDocument(file,docType,username,customFolder);
    }

    /**
     * Handles the update_pl reply. The progress dialog is stopped before any branch runs. A status
     * of "100" counts as success and asks the screen to reload limits. Any other status sets the
     * add-cash limit status in the data container to 0 and shows the server message; the ""+
     * prefix turns a null message into the text "null".
     */
    @Override
    public void updateAddCashLimit(String jwtToken, String loginId, Response<AddCashLimitResponse> response)
    {
        VersionUpdateHelper.getInstance().stopProgressDialog2();
        if (response.body() == null)
        {
            AddCashLimitInteractor.getInstance().showDialogMessage("ApI Status- "+ response.errorBody().toString());
        }
        else if(response.body().getStatus().equals("100"))
        {
            AddCashLimitInteractor.getInstance().showLimitsUpdated(response.body());

        }
        else
        {
            AppDataContainer.getInstance().setAddCashLimitStatus(0);
            AddCashLimitInteractor.getInstance().showDialogMessage(""+response.body().getMessage());
        }
    }
    /**
     * Requests the current limits from get_pl, with the preferences token as jwtToken in the
     * request body. A null or empty token shows "invalid token." and makes no network call.
     */
    @Override
    public void fetchPurchaseLimits()
    {
        AddCashLimitRequest addCashLimitRequest=new AddCashLimitRequest();
        addCashLimitRequest.setJwtToken(PreferenceHelper.getInstance().getToken());
        if (!(addCashLimitRequest.getJwtToken()==null || addCashLimitRequest.getJwtToken().equals("")))
        {
            String customUrl= dataManager.getAppConfig().baseUrl+"addcash/get_pl/";
            AddCashLimitApi pcl=new AddCashLimitApi(addCashLimitRequest,customUrl);
            pcl.attachPresenter(AddCashPresenterImpl.this,"addcash limit");
            pcl.fetchAddCashLimit();
        }
        else
        {
            AddCashLimitInteractor.getInstance().showDialogMessage("invalid token.");
        }
    }

    /**
     * Builds and sends a limit change. The amount, with commas removed, becomes customDailyPL. The
     * current and max slab come from the cached limits response, and the new slab name comes from
     * the slab that getPurchaseLimitsConfig matches. With no matching slab, nothing is sent. The
     * method needs a cached limits response and a loaded user model before it runs.
     */
    @Override
    public void updateLimitRequest(String amount, boolean elementValue, String monthlyIncomeSlabId)
    {
        // The dialog opened here is closed on the no-slab path below.
        VersionUpdateHelper.getInstance().showProgressDialog(AppDataContainer.getInstance().getAppContext(),"updating..");
        AddCashLimitRequest addCashLimitRequest=new AddCashLimitRequest();
        addCashLimitRequest.setMaxSlabStatus(AppDataContainer.getInstance().getAddCashLimitResponse().getMaxSlabStatus());
        // For example, "25,000 " becomes "25000".
        addCashLimitRequest.setCustomDailyPL(amount.replaceAll(",","").trim());
        addCashLimitRequest.setAceLevel(AppDataContainer.getInstance().getUserModel().getCurrentAceLevelName());
        addCashLimitRequest.setCurrentSlab(AppDataContainer.getInstance().getAddCashLimitResponse().getCurrentSlabStatus());
        addCashLimitRequest.setMonthlyIncomeSlabId(monthlyIncomeSlabId);
        PurchaseLimitsConfig purchaseLimitsConfig = getPurchaseLimitsConfig(amount);
        if(purchaseLimitsConfig!=null)
        {
            addCashLimitRequest.setNewSlab(purchaseLimitsConfig.getSlabName());
            addCashLimitRequest.setChannel(AppDataContainer.getInstance().getAppConfig().channel);
            addCashLimitRequest.setFilePath(AppDataContainer.getInstance().getUploadedFilePaths());
            // A null list and an empty list both become a new empty list, so Gson writes filePath
            // as [] instead of leaving it out as it does for null fields.
            if(addCashLimitRequest.getFilePath()==null)
            {
                addCashLimitRequest.setFilePath(new ArrayList<String>());
            }
            else if(addCashLimitRequest.getFilePath().size()==0)
            {
                addCashLimitRequest.setFilePath(new ArrayList<String>());
            }
            // The response's boolean flag is sent as the string "true" or "false".
            if(AppDataContainer.getInstance().getAddCashLimitResponse().getIncomeDocFlag())
            {
                addCashLimitRequest.setIncomeDocFlag("true");
            }
            else
            {
                addCashLimitRequest.setIncomeDocFlag("false");
            }


            // This uses the data container's auth token, while fetchPurchaseLimits reads its token
            // from preferences.
            if (!(AppDataContainer.getInstance().getAuthToken() == null || AppDataContainer.getInstance().getAuthToken().equals("")))
            {
                String customUrl= dataManager.getAppConfig().baseUrl+"addcash/update_pl/";
                AppHelper.getInstance().logDebug(tag,"customUrl:"+customUrl);
                AppHelper.getInstance().logDebug(tag,"addCashLimitRequest:"+addCashLimitRequest);
                AddCashLimitApi pcl=new AddCashLimitApi(addCashLimitRequest,customUrl);
                pcl.attachPresenter(AddCashPresenterImpl.this,"addcash limit");
                pcl.updateAddCashLimit(AppDataContainer.getInstance().getAuthToken());
            }
            else
            {
                AddCashLimitInteractor.getInstance().showDialogMessage("invalid token.");
            }
        }
        else
        {
            VersionUpdateHelper.getInstance().stopProgressDialog2();
            AppHelper.getInstance().logDebug(tag," purchaseLimitConfig null");
        }
    }
}
