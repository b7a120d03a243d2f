/*
 * Starts the referral fetch and takes its result: fetchMyReferrals builds a model holding the
 * token, points a new service at the configured base URL plus the my_referrals path and registers
 * itself as callback. onMyReferralsLoaded stores an error-free body in AppDataContainer and hands
 * it to the interactor; otherwise it stops the progress dialog.
 */
package com.a23.games.refernearn.refernearnPresenters;

import com.a23.games.Utils.VersionUpdateHelper;
import com.a23.games.common.AppDataContainer;
import com.a23.games.refernearn.MyReferralResponseData;
import com.a23.games.refernearn.RefernEarnInteractors.ReferNearnInteractorImpl;
import com.a23.games.refernearn.model.ReferNEarnResponseModel;
import com.a23.games.refernearn.service.ReferNEarnServices;

public class ReferNEarnPresenterImpl implements ReferNEarnPresenter {

    /**
     * Captured once in the constructor, so later URL building reads the config from this same
     * container.
     */
    public AppDataContainer dataManager;
    public static ReferNEarnPresenter instance;

    /**
     * Builds the shared presenter on first call; the second null check inside the lock stops two
     * threads that both saw null from each creating one.
     */
    public static ReferNEarnPresenter getInstance() {
        if (instance == null) {
            synchronized (ReferNEarnPresenter.class) {
                if (instance == null) {
                    instance = new ReferNEarnPresenterImpl();
                }
            }
        }
        return instance;
    }

    /**
     * Public, so code can still make extra instances besides the shared one.
     */
    public ReferNEarnPresenterImpl(){
        dataManager = AppDataContainer.getInstance();
    }

    @Override
    public void fetchMyReferrals(String token) {
        ReferNEarnResponseModel model=new ReferNEarnResponseModel();
        model.setToken(token);
        // The base URL is joined as is, so it must end with a slash: a base of "x/" gives
        // "x/examplereferandearn/my_referrals/".
        String url = dataManager.getConfig().baseUrl+"examplereferandearn/my_referrals/";
        ReferNEarnServices services=new ReferNEarnServices(model,url,token);
        // Without this the service's callback has no presenter and drops successful bodies.
        services.setPresenter(this);
        services.send();
    }

    @Override
    public void onMyReferralsLoaded(MyReferralResponseData data) {
        try {
            // only responses without an error are stored and passed on
            if( null != data && data.getError() == null) {
                AppDataContainer.getInstance().setMyReferralResponseData(data);
                // The data is already in the container when the interactor receives it.
                ReferNearnInteractorImpl.getInstance().handleData(data);
            } else {
                // an error answer or an empty body ends the wait as the service's failures do
                VersionUpdateHelper.getInstance().stopProgressDialog2();
            }
        }catch (Exception e){
            // An exception from storing or the interactor is printed and swallowed, and the
            // progress dialog is not stopped on that path.
            e.printStackTrace();
        }
    }
}
