/*
 * Passes presenter results on to the screen object that the shared AppDataContainer holds, so the
 * presenter never calls the view directly. Each method reads getAppContext() again at call time
 * and does nothing when it is null, so a result that arrives after the screen is gone is dropped
 * without an error. One instance is created lazily and shared by every caller.
 */
package com.a23.games.addcashlimit.addcashlimitinteractors;

import com.a23.games.activity.PlatformAddcashlimitV2;
import com.a23.games.addcashlimit.model.AddCashLimitResponse;
import com.a23.games.common.AppDataContainer;

public class AddCashLimitInteractor
{
     /**
      * Read once when the interactor is built; because the interactor is a process-wide singleton,
      * this container reference is kept for as long as the process runs.
      */
     public final AppDataContainer dataManager=AppDataContainer.getInstance();
     public static AddCashLimitInteractor instance;

    /**
     * Double-checked lazy creation: the outer null test avoids locking once the instance exists,
     * and the inner test stops two threads that both saw null from building two instances.
     */
    public static AddCashLimitInteractor getInstance()
    {
        if(instance==null)
        {
            synchronized (AddCashLimitInteractor.class)
            {
                if (instance == null)
                {
                    instance = new AddCashLimitInteractor();
                }
            }
        }
        return instance;
    }

    public void showMessage(String method)
    {
        if(dataManager.getAppContext()!=null)
        {
            dataManager.getAppContext().retryBankUpdate(method);
        }
    }

    public void refreshLimits()
    {
        if(dataManager.getAppContext()!=null)
        {
            dataManager.getAppContext().checkPanStatus();
        }
    }

    public void showErrorMessage(String message)
    {
        if(dataManager.getAppContext()!=null)
        {
            dataManager.getAppContext().showLimitDialogIfNotShown(message);
        }
    }

    public void showOtpResult(String mobile,String message)
    {
        if(dataManager.getAppContext()!=null)
        {
            dataManager.getAppContext().onRequestResult(mobile,message);
        }
    }

    public void showLimitsUpdated(AddCashLimitResponse addCashLimitResponse)
    {
        if(dataManager.getAppContext()!=null)
        {
            dataManager.getAppContext().reloadLimits();
        }
    }

    public void showPurchaseLimits(AddCashLimitResponse addCashLimitResponse)
    {
        if(dataManager.getAppContext()!=null)
        {
            dataManager.getAppContext().showLimitResponse(addCashLimitResponse);
        }
    }

    public void showDialogMessage(String message)
    {
        if(dataManager.getAppContext()!=null)
        {
            dataManager.getAppContext().showError(message);
        }
    }



}
